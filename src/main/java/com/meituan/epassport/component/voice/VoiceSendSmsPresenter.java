/*
 * Requests a voice verification code. initInfo casts its argument to RetrieveInfo and copies the
 * phone number, part type and international code into retrieveCodeMap. fetchData sends a parameter
 * map through PassportApi.sendMobileLoginVoiceCode. restApi is set by injection, not by the
 * constructor.
 */
package com.meituan.epassport.component.voice;

import com.meituan.epassport.core.basis.LoadingView;
import com.meituan.epassport.core.presenter.AbsSendSMSPresenter;
import com.meituan.epassport.modules.login.model.RetrieveInfo;
import com.meituan.epassport.network.restfulapi.PassportApi;

import java.util.Map;

import javax.inject.Inject;

public class VoiceSendSmsPresenter extends AbsSendSMSPresenter {

    @Inject
    PassportApi restApi;

    @Override
    protected void initInfo(Object object) {
        // Any argument that is not a RetrieveInfo throws ClassCastException here.
        bindRetrieveInfo((RetrieveInfo) object);
    }

    public VoiceSendSmsPresenter(LoadingView mCallBackLoadingView, int type) {
        super(mCallBackLoadingView, type);
    }

    protected void bindRetrieveInfo(RetrieveInfo info) {
        // Clearing first keeps an isWaiMaiLogin key from an earlier call out of a later call where
        // that flag is false.
        retrieveCodeMap.clear();
        this.info = info;
        retrieveCodeMap.put("mobile", info.getMobile());
        retrieveCodeMap.put("part_type", info.getPartType() + "");
        retrieveCodeMap.put("intercode", info.getIntercode() + "");
        retrieveCodeMap.put("dynamic_bg_source", "");
        if (info.isWaiMaiLogin()) {
            retrieveCodeMap.put("isWaiMaiLogin", "isWaiMaiLogin");
        }
    }

    @Override
    protected rx.Observable fetchData(Map params) {
        return restApi.sendMobileLoginVoiceCode(params);
    }

}
