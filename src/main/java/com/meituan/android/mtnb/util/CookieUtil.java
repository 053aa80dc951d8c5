/*
 * Writes one HttpCookie into the WebView cookie store, once for each domain in DOMAINS, and reads
 * back the cookie header for a URL through the platform CookieManager.
 */
package com.meituan.android.mtnb.util;

import android.text.TextUtils;
import android.webkit.CookieManager;

import java.net.HttpCookie;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class CookieUtil {

    /**
     * The domains the bridge writes its cookies for and trusts without a remote check.
     */
    public static final List<String> DOMAINS = Arrays.asList("meituan.com",
            "maoyan.com",
            "sankuai.com",
            "sankuai.info",
            "dianping.com",
            "51ping.com",
            "alpha.dp");

    /**
     * Does nothing for a null cookie. Otherwise each domain gets its own string; for example, name
     * token, value v, path "/", max age 60 and secure give "token=v; Domain=.<domain>; Path=/;
     * Expires=<now plus 60 s in GMT>; Secure; HttpOnly".
     */
    public static void setCookies(HttpCookie cookie) {
        final List<String> domains = DOMAINS;
        CookieManager cookieManager = CookieManager.getInstance();
        if (cookie != null && cookieManager != null) {
            for (String domain : domains) {
                StringBuilder parameter = new StringBuilder();
                parameter.append(cookie.getName() + "=" + cookie.getValue())
                        .append("; Domain=." + domain);
                if (!TextUtils.isEmpty(cookie.getPath())) {
                    parameter.append("; Path=" + cookie.getPath());
                }
                // A max age of zero or less adds no Expires, so the cookie lasts only for the
                // session; positive seconds become an absolute GMT date.
                if (cookie.getMaxAge() > 0) {
                    SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                    format.setTimeZone(TimeZone.getTimeZone("GMT"));
                    parameter.append("; Expires=" + format.format(new Date(System.currentTimeMillis() + cookie.getMaxAge() * 1000)));
                }
                if (cookie.getSecure()) {
                    parameter.append("; Secure");
                }

                // Only a cookie named token is marked HttpOnly, which hides it from page scripts.
                if ("token".equals(cookie.getName())) {
                    parameter.append("; HttpOnly");
                }

                // A failure for one domain is swallowed, so the remaining domains are still
                // written.
                try {
                    cookieManager.setCookie(domain, parameter.toString());
                } catch (Exception e) {
                }
            }
        }
    }

    public static String getCookie(String url) {
        String cookie = null;
        CookieManager cookieManager = CookieManager.getInstance();
        if (cookieManager != null) {
            try {
                // Stays null when nothing is stored for the URL or the lookup throws.
                cookie = cookieManager.getCookie(url);
            } catch (Exception e) {
            }
        }

        return cookie;
    }
}
