package com.meituan.android.mtnb.checkauth;

import android.text.TextUtils;

import com.meituan.android.mtnb.util.CookieUtil;

/**
 * Pages the bridge trusts without asking the server: those on one of the bridge's cookie domains
 * or a subdomain of one.
 */
public final class AuthChecker {

    private AuthChecker() {
    }

    public static boolean isAllowed(String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        String h = host.toLowerCase();
        for (String domain : CookieUtil.DOMAINS) {
            if (h.equals(domain) || h.endsWith("." + domain)) {
                return true;
            }
        }
        return false;
    }
}
