/*
 * Code-sending presenter for the third-party verification mode. It builds the inherited
 * retrieveCodeMap with part_type fixed to 0 and dynamic_bg_source to "3", then posts it to
 * sendMobileLoginSmsV2.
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

public class V2VerificationSMSPresenter extends AbsSendSMSPresenter<SendSmsResult, RetrieveInfo>{
    /**
     * Set by injection before any fetchData call.
     */
    @Inject
    PassportApi mEPassportApi;

    public V2VerificationSMSPresenter(LoadingView<SendSmsResult> owner, int event) {
        super(owner, event);
    }

    @Override
    protected void initInfo(RetrieveInfo info) {
        // A null info keeps the current body. Otherwise the clear drops every earlier key,
        // including Yoda tokens from a previous round.
        if (info != null) {
            retrieveCodeMap.clear();
            this.info = info;
            retrieveCodeMap.put("mobile", info.getMobile());
            retrieveCodeMap.put("intercode", String.valueOf(info.getIntercode()));
            // Always "0", ignoring the part type in the info.
            retrieveCodeMap.put("part_type", String.valueOf(0));
            // Fixed at "3", where the normal variant sends an empty string.
            retrieveCodeMap.put("dynamic_bg_source", "3");
            if (info.isWaiMaiLogin()) {
                retrieveCodeMap.put("isWaiMaiLogin", "isWaiMaiLogin");
            }
        }
    }

    @Override
    protected Observable<BizApiResponse<SendSmsResult>> fetchData(Map<String, String> requestBody) {
        // The body passed in is the inherited retrieveCodeMap, unchanged.
        return mEPassportApi.sendMobileLoginSmsV2(requestBody);
    }
}
