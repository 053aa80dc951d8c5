/*
 * SMS-code login presenter for the normal mode. initLoginInfo turns MobileLoginInfo into
 * mobileMap, and generateRequest sends that map to mobileLoginV3 on the injected PassportApi. The
 * weak-password hook is on.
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
 * ePassport汇总登录方式，动态短信登录方式实现
 * 1. implement method {@link #initLoginInfo(MobileLoginInfo)}
 * 2. Dagger need to @Inject mEPassportApi;
 */
public class V2LoginMobilePresenter extends AbsMobilePresenter {

    /**
     * Set by injection, which must happen before generateRequest runs.
     */
    @Inject
    protected PassportApi mEPassportApi;

    public V2LoginMobilePresenter(LoadingView<BizApiResponse<User>> ownerView) {
        super(ownerView);
    }

    @Override
    protected void initLoginInfo(@NonNull MobileLoginInfo loginInfo) {
        // A null input changes nothing. Otherwise the info is stored and the map is cleared, then
        // refilled, so earlier keys never leak into this request.
        if (loginInfo != null) {
            this.loginInfo = loginInfo;
            mobileMap.clear();
            // The toString calls need a non-null mobile number and SMS code.
            // LoginMethodProvider.Mobile rejects empty ones before reaching here.
            mobileMap.put("mobile", this.loginInfo.getMobile().toString());
            mobileMap.put("sms_code", loginInfo.getSmsCode().toString());
            mobileMap.put("intercode", String.valueOf(loginInfo.getInterCode()));
            mobileMap.put("part_type", String.valueOf(loginInfo.getPartType()));
            // Sent as an empty string in this mode. The verification variant sends "3" instead.
            mobileMap.put("dynamic_bg_source", "");
            if (loginInfo.isWaiMaiLogin()) {
                mobileMap.put("isWaiMaiLogin", "isWaiMaiLogin");
            }
        }
    }

    @Override
    protected boolean isNeedWeakPassWord() {
        return true;
    }

    @Override
    protected Observable<BizApiResponse<User>> generateRequest() {
        // Sends whatever mobileMap holds at that moment, so it must follow initLoginInfo.
        return mEPassportApi.mobileLoginV3(mobileMap);
    }
}
