package com.meituan.android.time;

/** Told once per sync attempt whether the clock offset could be fetched. */
public interface TimeSyncCallback {
    void onSyncResult(boolean isCompleted);
}
