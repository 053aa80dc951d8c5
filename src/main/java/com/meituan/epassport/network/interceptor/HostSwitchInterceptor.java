/*
 * Rewrites the host, scheme and, when set, the port of every outgoing request from static fields
 * that all instances share. Each call first runs applyHostSwitch, which acts only once
 * currentScheme holds something other than "http". It then picks the secondary host for part types
 * 10 to 13 and the primary host for any other type, always with "https". If host or scheme is
 * still empty, the request passes through unchanged.
 */
package com.meituan.epassport.network.interceptor;

import android.text.TextUtils;

import com.meituan.epassport.constants.AccountGlobal;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HostSwitchInterceptor implements Interceptor {

    private static final String PRIMARY_HOST = "account.primary.example";
    private static final String SECONDARY_HOST = "account.secondary.example";
    /**
     * Part types that send requests to the secondary host; matching is exact equality, checked one
     * by one.
     */
    private static final int[] SECONDARY_PART_TYPES = new int[]{10, 11, 12, 13};
    /**
     * Public and static, so every instance and thread reads the same value, and any code may set
     * it between requests.
     */
    public static String currentHost;
    public static String currentScheme;
    /** The port to switch to; -1 keeps the request's own. */
    public static int currentPort = -1;


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        applyHostSwitch();
        // Both values must be non-empty. Rewriting only the host or only the scheme would mix the
        // request's own value with the switched one.
        if (TextUtils.isEmpty(currentHost) || TextUtils.isEmpty(currentScheme)) {
            return chain.proceed(request);
        } else {
            HttpUrl.Builder builder = chain.request().url().newBuilder();
            builder.host(currentHost);
            builder.scheme(currentScheme);
            if (currentPort != -1) {
                builder.port(currentPort);
            }
            HttpUrl httpUrl = builder.build();
            return chain.proceed(request.newBuilder().url(httpUrl).build());
        }
    }

    private boolean isHttp() {
        // A null scheme counts as http, so no switch happens until some code sets currentScheme to
        // a non-http value.
        return currentScheme == null || currentScheme.equals("http");
    }

    private void applyHostSwitch() {
        if (!isHttp()) {
            int partType = AccountGlobal.INSTANCE.getAccountParams().getPartType();
            for (int secondaryType : SECONDARY_PART_TYPES) {
                if (partType == secondaryType) {
                    currentHost = SECONDARY_HOST;
                    currentScheme = "https";
                    return;
                }
            }
            // Reached only when no secondary type matched, for example a part type of 9 or 14.
            currentHost = PRIMARY_HOST;
            currentScheme = "https";
        }
    }
}
