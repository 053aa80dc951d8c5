/*
 * Logs a user in with a mobile number and a voice verification code. initLoginInfo copies the
 * login form into mobileMap, and generateRequest then posts that map through
 * PassportApi.mobileLoginViaVoiceV2. restApi must be injected before the request is built.
 */
package com.meituan.epassport.component.voice;

import android.support.annotation.NonNull;

import com.meituan.epassport.core.basis.LoadingView;
import com.meituan.epassport.core.presenter.AbsMobilePresenter;
import com.meituan.epassport.modules.login.model.MobileLoginInfo;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.network.restfulapi.PassportApi;

import javax.inject.Inject;

public class VoiceLoginPresenter extends AbsMobilePresenter {

    @Inject
    protected PassportApi restApi;

    public VoiceLoginPresenter(LoadingView<BizApiResponse<User>> callback) {
        super(callback);
    }

    @Override
    protected void initLoginInfo(@NonNull MobileLoginInfo object) {
        // 记住loginInfo
        this.loginInfo = object;
        // The map is cleared first so that a key from an earlier attempt, such as isWaiMaiLogin,
        // does not carry over into this one.
        mobileMap.clear();
        mobileMap.put("mobile", object.getMobile().toString());
        mobileMap.put("voice_code", object.getSmsCode().toString());
        mobileMap.put("intercode", object.getInterCode() + "");
        mobileMap.put("part_type", object.getPartType() + "");
        // dynamic_bg_source is sent on every request, always as an empty value.
        mobileMap.put("dynamic_bg_source", "");
        if (object.isWaiMaiLogin()) {
            mobileMap.put("isWaiMaiLogin", "isWaiMaiLogin");
        }
    }

    @Override
    protected rx.Observable<BizApiResponse<User>> generateRequest() {
        return restApi.mobileLoginViaVoiceV2(mobileMap);
    }

    @Override
    protected boolean isNeedWeakPassWord() {
        return false;
    }
}
