/*
 * Result of the pre-checkout step returned to the POS, holding the order ids, status, a message
 * and whether a member logged in.
 */
package com.sankuai.sjst.ls.vo.checkout;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@io.swagger.annotations.ApiModel
@Data
public class PreSelfCheckoutResultTO {

    @ApiModelProperty(value = "本地订单id")
    private String localId;

    @ApiModelProperty(value = "云端订单id")
    private Long cloudOrderId;

    /**
     * Unlike the int in OrderSelfCheckoutTO, this is a boxed Integer, so null here means no status
     * was set.
     */
    @ApiModelProperty(value = "自助结账状态", allowableValues = "0: 结账成功, 1: 重复支付, 2: 多付款, 3: 少付款")
    private Integer status;

    @ApiModelProperty(value = "tips", example = "您的订单还差 22元 未付款，请联系服务员付款")
    private String tips;

    @ApiModelProperty(value = "是否登录会员,用于pos处理流程")
    private boolean vipLogin;

    @Override
    public String toString() {
        // cloudOrderId prints under the label orderId.
        return "PreSelfCheckoutResultTO(localId=" + getLocalId() + ", orderId=" + getCloudOrderId() + ", status="
                + getStatus() + ", tips=" + getTips() + ", isVipLogin=" + isVipLogin() + ")";
    }
}
