package com.meituan.android.uptodate.interfac;

import com.meituan.android.uptodate.model.VersionInfo;

/**
 * Result of an update check; versionInfo is null when the check failed.
 */
public interface UpdateCallback {
    void onResult(VersionInfo versionInfo);
}
