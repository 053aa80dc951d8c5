package com.sankuai.erp.waiter.net.interceptor;

import android.text.TextUtils;

import com.sankuai.erp.platform.component.envconfig.EnvEntity;
import com.sankuai.erp.platform.component.envconfig.EnvManager;

/**
 * Host switch of the test environment. UrlHostInterceptor sends a request to the URL that the environment last
 * chosen in the configure screen (EnvConfigStore) names for the request's host, e.g. cloud-erp.example ->
 * http://127.0.0.1; a host the environment does not name keeps its own address.
 */
public class EnvSwitcher {

    public static String resolveUrl(String host) {
        EnvEntity env = EnvManager.getContext() == null ? null : EnvManager.getLastConfigure();
        String url = env == null || env.getHosts() == null ? null : env.getHosts().get(host);
        return TextUtils.isEmpty(url) ? "http://" + host : url;
    }
}
