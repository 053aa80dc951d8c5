package com.sankuai.erp.waiter.net.interceptor;

import android.text.TextUtils;

import com.sankuai.erp.platform.TestEnvironment;

/**
 * Host switch of the test environment. UrlHostInterceptor (added only while the test flag is set) sends a request
 * to the URL that the test environment's parameter named after the request's host gives, e.g.
 * TestEnvironment.addParam("cloud-erp.example", "http://127.0.0.1"); a host without one keeps its own address.
 */
public class EnvSwitcher {

    public static String resolveUrl(String host) {
        String url = TestEnvironment.getParam(host);
        return TextUtils.isEmpty(url) ? "http://" + host : url;
    }
}
