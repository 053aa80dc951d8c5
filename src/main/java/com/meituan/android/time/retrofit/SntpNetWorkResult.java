package com.meituan.android.time.retrofit;

import com.google.gson.annotations.SerializedName;

/** The time service's answer: the server clock in epoch milliseconds. */
public class SntpNetWorkResult {
    @SerializedName("data")
    public long serverTime;

    public long getServerTime() {
        return serverTime;
    }
}
