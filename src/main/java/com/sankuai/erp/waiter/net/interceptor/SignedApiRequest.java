package com.sankuai.erp.waiter.net.interceptor;

import com.sankuai.erp.platform.component.net.base.SignInterceptor;
import com.sankuai.erp.waiter.sdk.PassportParams;

/**
 * Signs every cloud request with the app's key and secret (the ones the sign-in SDK is set up with).
 */
public class SignedApiRequest extends SignInterceptor {

    private final PassportParams params = new PassportParams();

    @Override
    public String getAppKey() {
        return params.getAppKey();
    }

    @Override
    public String getSecret() {
        return params.getAppSecret();
    }
}
