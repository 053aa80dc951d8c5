/*
 * SMS-code login presenter for the third-party verification mode. It builds mobileMap from
 * MobileLoginInfo with dynamic_bg_source fixed to "3", posts the map to mobileLoginV3, and turns
 * off the weak-password hook.
 */
package com.meituan.epassport.core.presenter;

import android.support.annotation.NonNull;

import com.meituan.epassport.core.basis.LoadingView;
import com.meituan.epassport.modules.login.model.MobileLoginInfo;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.network.restfulapi.PassportApi;

import javax.inject.Inject;

import rx.Observable;

/**
 * 验证登录模式使用的短信验证码登录,与普通的短信验证码登录流程不同
 */
public class V2VerificationMobilePresenter extends AbsMobilePresenter {

    /**
     * Set by injection before generateRequest can be used.
     */
    @Inject
    protected PassportApi mEPassportApi;

    public V2VerificationMobilePresenter(LoadingView<BizApiResponse<User>> ownerView) {
        super(ownerView);
    }

    @Override
    protected void initLoginInfo(@NonNull MobileLoginInfo loginInfo) {
        // Only the map is refilled here; the loginInfo field is left untouched, unlike the normal
        // variant. A null input keeps the previous map.
        if (loginInfo != null) {
            mobileMap.clear();
            mobileMap.put("mobile", loginInfo.getMobile().toString());
            mobileMap.put("sms_code", loginInfo.getSmsCode().toString());
            mobileMap.put("intercode", String.valueOf(loginInfo.getInterCode()));
            mobileMap.put("part_type", String.valueOf(loginInfo.getPartType()));
            // Fixed at "3" here, where the normal variant sends an empty string.
            mobileMap.put("dynamic_bg_source", "3");
            if (loginInfo.isWaiMaiLogin()) {
                mobileMap.put("isWaiMaiLogin", "isWaiMaiLogin");
            }
        }
    }

    @Override
    protected Observable<BizApiResponse<User>> generateRequest() {
        // Sends the map exactly as the last initLoginInfo left it.
        return mEPassportApi.mobileLoginV3(mobileMap);
    }

    @Override
    protected boolean isNeedWeakPassWord() {
        // False turns the weak-password handling off in this mode.
        return false;
    }
}
