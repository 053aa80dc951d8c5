package com.sankuai.erp.waiter.net.interceptor;

import com.sankuai.erp.platform.DeviceInfo2;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Adds the app's version to each request to the master POS, which answers by it when the app is too
 * old or too new for it.
 */
public class CommonParamInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        HttpUrl url = chain.request().url();
        if (url.queryParameter("app_version") != null) {
            return chain.proceed(chain.request());
        }
        HttpUrl withVersion = url.newBuilder()
                .addQueryParameter("app_version", String.valueOf(DeviceInfo2.versionCode))
                .build();
        return chain.proceed(chain.request().newBuilder().url(withVersion).build());
    }
}
