/*
 * Holds one order's debtor record as a plain data object: Lombok generates its getters, setters,
 * equals, hashCode and toString, and the Swagger annotations describe each field in the published
 * API model.
 */
package com.sankuai.sjst.ls.to.order;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel
public class OrderDebtorTO {
    @ApiModelProperty(value = "主键id")
    private Long id;
    @ApiModelProperty(value = "订单ID")
    private String orderId;
    @ApiModelProperty(value = "租户ID")
    private Integer tenantId;
    @ApiModelProperty(value = "挂帐个人姓名")
    private String name;
    @ApiModelProperty(value = "联系方式,一般是电话")
    private String contact;
    @ApiModelProperty(value = "门店ID")
    private Integer poiId;
    @ApiModelProperty(value = "类型 公司or个人")
    private Integer type;
    @ApiModelProperty(value = "公司名称")
    private String companyName;
    @ApiModelProperty(value = "支付的挂账金额")
    private Long payDebtorAmount;
    @ApiModelProperty(value = "挂账iD")
    private Integer individualId;
    /**
     * Unlike the fields above, these three have no Swagger property annotation, so they appear in
     * the API model without a description.
     */
    private Integer limitType;
    private Long limitAmount;
    private Long debtAmount;

}
