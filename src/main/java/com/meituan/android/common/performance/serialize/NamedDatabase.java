/*
 * Environment whose app name, device id, app key and token come from the constructor. Only the app
 * name has a fallback: a null or empty name defers to the DefaultEnvironment value, while the
 * other three are returned as given, null included.
 */
package com.meituan.android.common.performance.serialize;

import android.content.Context;
import android.text.TextUtils;

public class NamedDatabase extends DefaultEnvironment {

    private String name;

    private String deviceId;

    private String appKey;

    private String token;

    public NamedDatabase(final Context context, String name,
                         String deviceId, String appKey, String token) {
        super(context);
        this.name = name;
        this.deviceId = deviceId;
        this.appKey = appKey;
        this.token = token;
    }

    @Override
    public String getAppName() {
        return TextUtils.isEmpty(name) ? super.getAppName() : name;
    }

    @Override
    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public String getAppKey() {
        return appKey;
    }

    @Override
    public String getToken() {
        return token;
    }
}
