package com.dianping.nvnetwork.util;

import android.content.Context;
import android.provider.Settings;

/**
 * Stand-in for the networking library's device facts (maker's library, not in the tree): the
 * device id is the Android id, "" when there is none.
 */
public class DeviceInfo {
    private final Context context;

    public DeviceInfo(Context context) {
        this.context = context.getApplicationContext();
    }

    public String getDeviceId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
