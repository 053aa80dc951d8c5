/*
 * Holds the member data linked to an order as a Lombok @Data model documented for Swagger.
 */
package com.sankuai.sjst.ls.to.order;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel
@Data
public class OrderVipTO {

    private Long id;
    @ApiModelProperty(value = "订单id")
    private String orderId;
    /**
     * Unlabelled and boxed, like createdTime and modifyTime, so each stays null until set.
     */
    private Integer tenantId;
    private Integer poiId;
    @ApiModelProperty(value = "会员ID-customerId")
    private Long vipId;
    @ApiModelProperty(value = "会员卡号")
    private String vipNo;
    @ApiModelProperty(value = "会员姓名")
    private String name;
    @ApiModelProperty(value = "手机号")
    private String mobile;
    private Long createdTime;
    private Long modifyTime;
    /**
     * Typed Long here, while OrderRefundVO keeps its trade number as a String.
     */
    @ApiModelProperty(value = "流水号")
    private Long tradeNo;
    /**
     * Labelled as not recommended for use, as is isVip2.
     */
    @ApiModelProperty(value = "不建议使用")
    private Integer type;
    @ApiModelProperty(value = "不建议使用")
    private Boolean isVip2;
}
