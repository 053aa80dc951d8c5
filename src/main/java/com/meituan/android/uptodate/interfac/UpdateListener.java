package com.meituan.android.uptodate.interfac;

import com.meituan.android.uptodate.model.VersionInfo;

/**
 * Update states: 2 APK already downloaded, 3 update available, 4 downloading, 5 download ended,
 * 6 patch downloaded, 7 patch applied or given up, 8 download failed, 9 download timed out,
 * 10 no storage.
 */
public interface UpdateListener {
    void onStatusChanged(int state, VersionInfo versionInfo);

    void onProgress(long total, long current);

    /** Whether the listener's screen still wants to hear of an available update. */
    boolean isActive();
}
