/*
 * Prepares a web page URL for the waiter app. It writes device and user identity cookies for the
 * URL into the WebView cookie store. It then appends version, app, token and store query
 * parameters, plus an HMAC-SHA1 signature over the path and those parameters. The cookies and the
 * signed query travel separately, and only the query is signed. getPageCount is a separate paging
 * helper.
 */
package com.sankuai.erp.waiter.scanorder.utils;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.sankuai.erp.platform.DeviceInfo2;
import com.sankuai.erp.platform.util.HmacUtils;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.bean.WaiterUser;
import com.sankuai.erp.waiter.localServer.LocalServerUtil;
import com.sankuai.erp.waiter.net.NetModule;
import com.sankuai.erp.waiter.net.interceptor.SignedApiRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.List;

import sankuai.erp.actions.scan.DeviceInfo;

public class SignedUrlBuilder {
    private static final String platformParam = "platform=2";
    private static final String osTypeParam = "os_type=2";
    private static final String roleParam = "role=Waiter";
    private static final String osParam = "os=android";
    private static final String uuidParam = "uuid=";
    private static final String deviceIdParam = "device_id=";
    private static final String mposIdParam = "mpos_id=";
    private static final String loginTokenParam = "login_token=";

    private static final String versionParam = "v=";
    private static final String appSuffixParam = "&s=androidwaiter";
    private static final String tokenParam = "&token=";
    private static final String poiIdParam = "&poiId=";
    private static final String signParam = "&sign=";

    /**
     * The signing key is read once from SignedApiRequest, when the class loads.
     */
    private final static String signSecret = new SignedApiRequest().getSecret();

    public SignedUrlBuilder() {
    }

    /**
     * 为url拼接必要参数，并给出签名sig，返回最终可用的完整url；签名编码失败时返回null。
     *
     * @param baseUrl 如没有query部分（"?"号及其后面的部分），则不应该包含"?"
     */
    public static String buildSignedUrl(Context context, String baseUrl, String token, int poiId) {
        // The sync manager instance must exist before sync() is called at the end of the cookie
        // block.
        CookieSyncManager.createInstance(context.getApplicationContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Session cookies are cleared first, then each identity pair is set separately for
        // baseUrl.
        cookieManager.removeSessionCookie();
        String uuidParamValue = DeviceInfo2.getDeviceUuid();
        String cookieUuidParam = uuidParam + uuidParamValue;
        // getWaiterUser() must return non-null, because the device id, login state and token all
        // come from it.
        WaiterUser waiterUser = ComponentHolder.getComponent().getWaiterUser();
        String cookieDeviceIdParu = deviceIdParam + waiterUser.getDeviceId();
        DeviceInfo deviceInfo = LocalServerUtil.getDeviceInfo();
        // Without device info, or when logged out, the cookie is still set with an empty value,
        // e.g. "mpos_id=" or "login_token=".
        String cookieMposIdPara = deviceInfo != null ? mposIdParam + deviceInfo.posId : mposIdParam;
        String cookieLoginTokenParu = waiterUser.isLogin() ? loginTokenParam + waiterUser.getToken() : loginTokenParam;
        cookieManager.setCookie(baseUrl, platformParam);
        cookieManager.setCookie(baseUrl, osTypeParam);
        cookieManager.setCookie(baseUrl, roleParam);
        cookieManager.setCookie(baseUrl, osParam);
        cookieManager.setCookie(baseUrl, cookieUuidParam);
        cookieManager.setCookie(baseUrl, cookieDeviceIdParu);
        cookieManager.setCookie(baseUrl, cookieMposIdPara);
        cookieManager.setCookie(baseUrl, cookieLoginTokenParu);
        CookieSyncManager.getInstance().sync();
        StringBuilder builder = new StringBuilder();
        // Adds to an existing query with "&", otherwise starts one with "?". This is why a baseUrl
        // without a query must not contain "?".
        String separator = baseUrl.contains("?") ? "&" : "?";
        builder.append(separator);
        // The version code is turned into a String first so MessageFormat does not group its
        // digits. For example, name 3.2.0 and code 3200 give "v=3.2.0:3200", not "3,200".
        String verBuildPair = MessageFormat.format("{0}:{1}", DeviceInfo2.versionName, String.valueOf(DeviceInfo2.versionCode));
        builder.append(versionParam + verBuildPair);
        builder.append(appSuffixParam);
        builder.append(tokenParam + token);
        builder.append(poiIdParam + poiId);

        // The signed text is baseUrl with the platform base URL replaced by "/", followed by the
        // query built so far. A URL outside the platform base is signed unchanged.
        String strToSignUpper = baseUrl.replace(NetModule.platformBaseUrl(), "/") + builder.toString();

        // The sign parameter is appended only after signing, so it is never part of its own input.
        final String sig = HmacUtils.hmacSha1(strToSignUpper, signSecret);
        String sigUrlPart;
        try {
            // The signature is URL-encoded so it stays intact as a query value. If encoding fails,
            // the method returns null.
            sigUrlPart = URLEncoder.encode(sig, "utf-8");
            builder.append(signParam + sigUrlPart);
            return baseUrl + builder.toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * 计算页码数
     *
     * @param list     list集合
     * @param pageSize 页面显示数据条数
     * @return 页码数
     */
    public static <T> int getPageCount(List<T> list, int pageSize) {
        // A null or empty list counts as one page. pageSize must be nonzero, or the division below
        // throws.
        if (list == null || list.size() == 0) {
            return 1;
        }
        return (list.size() - 1) / pageSize + 2;
    }
}
