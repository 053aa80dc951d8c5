/*
 * Rewrites each outgoing request before passing it down the chain: query parameters come from the
 * token manager's options, a Cookie header is assembled from its params plus device and login
 * identifiers, and its extras become further headers. A SecurityException raised along the way is
 * rethrown as an IOException carrying only its message.
 */
package com.sankuai.erp.xpush.net;

import android.net.Uri;
import android.text.TextUtils;

import com.sankuai.erp.xpush.XPushManager;
import com.sankuai.erp.xpush.XPushProvider;
import com.sankuai.erp.xpush.login.PassportActions;
import com.sankuai.erp.xpush.token.TokenParams;
import com.sankuai.erp.xpush.util.XPushSettingsHelper;
import com.sankuai.meituan.retrofit2.Interceptor;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.IOException;

/**
 * Interceptor that encodes parameters to the URL.
 */
public class CookieInterceptor implements Interceptor {

    @Override
    public RawResponse intercept(Chain chain) throws IOException {

        XPushProvider globalConfig = XPushManager.getInstance().getGlobalConfig();
        TokenParams tParams = globalConfig.getTokenManager();

        Request request = chain.request();
        try {

            Uri originalUrl = Uri.parse(request.url());
            Uri.Builder uriBuilder = originalUrl.buildUpon();

            //判断是否已经存在v/s,没有则设置原始值
            String v = originalUrl.getQueryParameter("v");
            // appendQueryParameter only adds and never replaces, so v and s are appended when the
            // URL lacks them or has them empty.
            if (TextUtils.isEmpty(v)) {
                // String.valueOf turns a missing option into the text null, giving v=null.
                uriBuilder.appendQueryParameter("v", String.valueOf(tParams.getOption("v")));
            }
            String s = originalUrl.getQueryParameter("s");
            if (TextUtils.isEmpty(s)) {
                uriBuilder.appendQueryParameter("s", String.valueOf(tParams.getOption("s")));
            }
            //设置APP非公共入参
            for (String key : tParams.getOptions().keySet()) {
                // toString is called on each option value, so every value must be non-null.
                uriBuilder.appendQueryParameter(key, tParams.getOption(key).toString());
            }

            // Pairs are written as key=value; with no spaces, e.g. params a=1 and b=2 yield
            // a=1;b=2; before device_id.
            StringBuilder cookie = new StringBuilder();
            for (String key : tParams.getParams().keySet()) {
                cookie.append(key).append("=").append(tParams.getParam(key)).append(";");
            }
            // device_id is added unconditionally, unlike login_token and uuid below, which are
            // skipped when empty.
            cookie.append("device_id").append("=").append(XPushSettingsHelper.getServerDeviceId()).append(";");

            PassportActions passport = XPushManager.getInstance().getGlobalConfig().getLoginProvider();
            if (passport != null && !TextUtils.isEmpty(passport.getToken()))
                cookie.append("login_token").append("=").append(passport.getToken()).append(";");
            if (!TextUtils.isEmpty(globalConfig.getDeviceId()))
                cookie.append("uuid").append("=").append(globalConfig.getDeviceId()).append(";");

            Request.Builder newRequestBuilder = request.newBuilder()
                    .url(uriBuilder.toString());

            newRequestBuilder.addHeader("Cookie", cookie.toString());

            // Extras become request headers, and their values must be non-null for the same
            // toString reason.
            for (String key : tParams.getExtras().keySet()) {
                newRequestBuilder.addHeader(key, tParams.getExtra(key).toString());
            }

            return chain.proceed(newRequestBuilder.build());
        } catch (SecurityException e) {
            //转为IOException抛给调用者
            throw new IOException(e.getMessage());
        } catch (IOException e) {
            // This also catches an IOException from the proceed call above. It is passed on to
            // the caller.
            e.printStackTrace();
            throw e;
        }
    }
}
