/*
 * Holds one order's invoice record, with tenant and poi ids, buyer details, amount, timestamps and
 * operator; Lombok supplies accessors, equality and toString, and the Swagger annotations document
 * each field.
 */
package com.sankuai.sjst.ls.to.invoice;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.ToString;

@Data
@ToString
@ApiModel
public class OrderInvoiceTO {

    private Long id;

    @ApiModelProperty(value = "订单ID")
    private String orderId;

    private Integer tenantId;

    private Integer poiId;

    @ApiModelProperty(value = "抬头")
    private String title;

    @ApiModelProperty(value = "税号")
    private String taxNo;

    /**
     * Primitive int, so an unset type reads as 0, which is neither listed value.
     */
    @ApiModelProperty(value = "类型 1: 个人 2: 企业")
    private int type;

    @ApiModelProperty(value = "邮箱")
    private String email;

    @ApiModelProperty(value = "金额，单位分")
    private Integer amount;

    @ApiModelProperty(value = "创建时间")
    private Long createdTime;

    @ApiModelProperty(value = "最后修改时间")
    private Long modifyTime;

    /**
     * 操作人ID
     */
    @ApiModelProperty(value = "操作人ID")
    private Integer accountId;

    /**
     * 操作人姓名
     */
    @ApiModelProperty(value = "操作人姓名")
    private String accountName;
}
