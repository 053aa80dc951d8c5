package com.sankuai.erp.waiter.vippay.verify;

import com.sankuai.erp.waiter.vip.entity.VipPhonePickerItemVO;
import com.sankuai.erp.waiter.vippay.ResultVipPayDetail;

import java.util.List;

/**
 * 会员支付验证的回调
 */
public interface VipPayVerifyCallback {
    /**
     * 验证码发送后的回调
     *
     * @param rawPhone                手机号码
     * @param countdownLeftSeconds    倒计时剩余时间，单位：秒
     */
    void onVerifyCodeSent(String rawPhone, int countdownLeftSeconds);

    /**
     * 会员支付详情返回之后的回调
     *
     * @param paymentDetail 会员支付信息
     */
    void onPayDetailReceived(ResultVipPayDetail paymentDetail);

    /**
     * 手机号码选择项目清单返回之后的回调
     *
     * @param phoneItemVOS 手机号码选择项目清单
     */
    void onPhonePickerItems(List<VipPhonePickerItemVO> phoneItemVOS);
}
