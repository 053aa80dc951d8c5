/*
 * Default SDK listener that maps numeric download states onto hooks that subclasses can override.
 * It installs the package once the download completes, while the other hooks and progress reports
 * do nothing.
 */
package com.sankuai.erp.platform.component.upgrade.sdk;

import com.meituan.android.uptodate.model.VersionInfo;

public class UpdateStateListener implements com.meituan.android.uptodate.interfac.UpdateListener {

    @Override
    public void onStatusChanged(int state, VersionInfo versionInfp) {
        // Only states 2 to 5 are dispatched; any other value falls through and is ignored.
        switch (state) {
            case 2:
                onDownloadStart(versionInfp);
                break;
            case 3:
                onUpdateAvailable(versionInfp);
                break;
            case 4:
                onDownloadError(versionInfp);
                break;
            case 5:
                onDownloadComplete(versionInfp);
                break;
        }
    }

    @Override
    public boolean isActive() {
        // Always reports inactive, whatever the download state.
        return false;
    }

    @Override
    public void onProgress(long total, long current) {
    }

    public void onUpdateAvailable(VersionInfo versionInfo) {
    }

    public void onDownloadStart(VersionInfo versionInfo) {
    }

    public void onDownloadError(VersionInfo versionInfo) {
    }

    public void onDownloadComplete(VersionInfo versionInfo) {
        // 下载完毕自动安装
        AppUpdateManager.installUpdate();
    }
}
