/*
 * Reads this app's network bytes by uid from TrafficStats and returns received plus sent bytes, or
 * -1 when either counter is unavailable.
 */
package com.meituan.android.common.performance.statistics.traffic;

import android.net.TrafficStats;

public class TrafficCounter {

    private static final int INVALID_UID = -1;

    /*
     * uid 为本地缓存
     */
    private int uid = getUid();

    public int getUid() {
        return android.os.Process.myUid();
    }

    public long getTotalBytes() {
        long totalTraffic = INVALID_UID;
        // The uid cached at construction is fetched again when it is 0 or -1.
        if(uid == 0 || uid == INVALID_UID) {
            uid = getUid();
        }
        long bytesRx = TrafficStats.getUidRxBytes(uid);
        long bytesTx = TrafficStats.getUidTxBytes(uid);


        // TrafficStats returns -1 (UNSUPPORTED) when it cannot report; both counters must be valid
        // for a total to be returned.
        if (bytesRx != INVALID_UID && bytesTx != INVALID_UID) {
            totalTraffic = bytesRx + bytesTx;
        }

        return totalTraffic;
    }
}
