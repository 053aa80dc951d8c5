package com.sankuai.erp.waiter.net.interceptor;

import com.sankuai.erp.waiter.bean.WaiterUser;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Adds the signed-in waiter's store to each request's query, unless the request names one itself.
 */
public class UserParamInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        WaiterUser user = WaiterUser.getInstance();
        HttpUrl url = chain.request().url();
        if (!user.isLogin() || url.queryParameter("poiId") != null) {
            return chain.proceed(chain.request());
        }
        HttpUrl signed = url.newBuilder().addQueryParameter("poiId", String.valueOf(user.getPoiId())).build();
        return chain.proceed(chain.request().newBuilder().url(signed).build());
    }
}
