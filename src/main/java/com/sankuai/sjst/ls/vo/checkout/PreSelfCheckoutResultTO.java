package com.sankuai.sjst.ls.vo.checkout;

import io.swagger.annotations.e;

import lombok.Data;

@io.swagger.annotations.d
@Data
public class PreSelfCheckoutResultTO {

    @e(a = "本地订单id")
    private String localId;

    @e(a = "云端订单id")
    private Long cloudOrderId;

    /**
     * This status is boxed, unlike OrderSelfCheckoutTO.status, so null marks a missing status
     * rather than success.
     */
    @e(a = "自助结账状态", c = "0: 结账成功, 1: 重复支付, 2: 多付款, 3: 少付款")
    private Integer status;

    @e(a = "tips", j = "您的订单还差 22元 未付款，请联系服务员付款")
    private String tips;

    @e(a = "是否登录会员,用于pos处理流程")
    private boolean vipLogin;

    /**
     * Prints cloudOrderId under the label orderId and vipLogin as isVipLogin.
     */
    @Override
    public String toString() {
        return "PreSelfCheckoutResultTO(localId=" + getLocalId() + ", orderId=" + getCloudOrderId() + ", status="
                + getStatus() + ", tips=" + getTips() + ", isVipLogin=" + isVipLogin() + ")";
    }
}
