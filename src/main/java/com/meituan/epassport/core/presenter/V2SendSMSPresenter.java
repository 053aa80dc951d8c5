/*
 * Code-sending presenter for the normal mode. initInfo rebuilds the inherited retrieveCodeMap from
 * a RetrieveInfo, and fetchData posts that map to sendMobileLoginSmsV2 on the injected
 * PassportApi.
 */
package com.meituan.epassport.core.presenter;

import com.meituan.epassport.core.basis.LoadingView;
import com.meituan.epassport.modules.login.model.RetrieveInfo;
import com.meituan.epassport.modules.login.model.SendSmsResult;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.network.restfulapi.PassportApi;

import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

/**
 * 发送手机验证码presenter实现
 */

public class V2SendSMSPresenter extends AbsSendSMSPresenter<SendSmsResult, RetrieveInfo>{

    /**
     * Set by injection. It is needed before the first fetchData call.
     */
    @Inject
    PassportApi mEPassportApi;

    public V2SendSMSPresenter(LoadingView<SendSmsResult> owner, int event) {
        super(owner, event);
    }

    @Override
    protected void initInfo(RetrieveInfo info) {
        // A null info keeps the current body. Otherwise the map is cleared, which also removes
        // request_code and response_code from an earlier Yoda round, because execute(Map) adds
        // those only after calling this method.
        if (info != null) {
            retrieveCodeMap.clear();
            this.info = info;
            // The mobile number goes in as is, with no conversion.
            retrieveCodeMap.put("mobile", info.getMobile());
            retrieveCodeMap.put("part_type", String.valueOf(info.getPartType()));
            retrieveCodeMap.put("intercode", String.valueOf(info.getIntercode()));
            // Empty in this mode. The verification variant sends "3".
            retrieveCodeMap.put("dynamic_bg_source", "");
            if(info.isWaiMaiLogin()) {
                retrieveCodeMap.put("isWaiMaiLogin", "isWaiMaiLogin");
            }
        }

    }

    @Override
    protected Observable<BizApiResponse<SendSmsResult>> fetchData(Map<String, String> requestBody) {
        // requestBody here is the base class's retrieveCodeMap.
        return mEPassportApi.sendMobileLoginSmsV2(requestBody);
    }


}
