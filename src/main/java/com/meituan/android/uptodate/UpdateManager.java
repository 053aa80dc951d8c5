/*
 * Runs an app self-update flow through one shared instance. DownloadTask fetches version info;
 * then DownloadController downloads either a full APK or a diff patch, and progress and numeric
 * status codes go to a single UpdateListener. Callers set options through chained setters and pass
 * the info to handleVersionInfo; after that, either autoUpdate or a call to startUpdate begins the
 * download, and startUpdate needs versionInfo already set. A downloaded patch is checked by MD5, a
 * source APK is prepared, PatchService merges them, and the output is MD5-checked and given a
 * channel; every failure on that path, including the 300000 ms timeout, falls back to the full
 * APK. The fields state, downloadUrl, dismissed and cancelled are shared by all callbacks and
 * decide whether new version info cancels a running download.
 */
package com.meituan.android.uptodate;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.support.annotation.RestrictTo;
import android.text.TextUtils;
import android.widget.Toast;

import com.meituan.android.downloadmanager.DownloadController;
import com.meituan.android.downloadmanager.callback.DownloadCallback;
import com.meituan.android.patch_service.PatchService;
import com.meituan.android.uptodate.constant.UpdateModeConstants;
import com.meituan.android.uptodate.download.DownloadTask;
import com.meituan.android.uptodate.interfac.UpdateCallback;
import com.meituan.android.uptodate.interfac.UpdateListener;
import com.meituan.android.uptodate.model.VersionInfo;
import com.meituan.android.uptodate.util.FileSignatureUtils;
import com.meituan.android.uptodate.util.UpdateFileUtil;
import com.meituan.android.uptodate.util.UpdateUtil;
import com.sankuai.erp.waiter.R;

import java.io.File;

/**
 * 版本升级管理类
 */
public class UpdateManager {
    /**
     * Passed to DownloadController.download as the tag for every package download, alongside the
     * caller's sourceTag.
     */
    private static final String DOWNLOAD_TAG = "meituan_platform";

    /**
     * Sent as the first argument of listener.onProgress right after a download starts, with the
     * total size as the second.
     */
    private static final long PROGRESS_CODE = 63L;

    /**
     * 单实例
     */
    private static UpdateManager instance;
    /**
     * Application Context
     */
    private Context appContext;
    /**
     * 监听器
     */
    private UpdateListener listener;
    /**
     * 版本信息
     */
    private VersionInfo versionInfo;

    /**
     * 当前下载是否已结束
     */
    private boolean dismissed;

    /**
     * 当前下载任务是否被取消
     */
    private boolean cancelled;

    /**
     * 渠道
     */
    private String channel;

    /**
     * 当前升级的模式
     */
    private int updateType;

    /* 下载MT时的urlStr */
    private String downloadUrl;

    /* 是否静默，不回调下载状态 */
    private boolean silent;

    /* 来源标记 */
    private String sourceTag;

    /* 当前的升级状态 */
    private int state;

    /* 打点统计标记 */
    private String statTag;

    /**
     * Bound to the looper of the thread that first calls getInstance; it only carries the patch
     * timeout runnable, which applyPatch clears with removeCallbacksAndMessages(null) once a
     * result arrives.
     */
    private Handler handler;

    /* 补丁合成是否已超时 */
    private boolean timedOut = false;
    /* 是否已收到补丁合成结果 */
    private boolean resultReceived = false;

    /**
     * Delay before applyPatch stops waiting for PatchService: 5 * 60 * 1000 = 300000 ms, shared by
     * every instance because it is static.
     */
    private static long patchTimeoutMillis = 5 * 60 * 1000;

    /**
     * Passed into each DownloadTask built by downloadApk and downloadApkBlocking.
     */
    private boolean useCache;

    /**
     * When true, neither a finished full download nor a successful patch shows the install prompt;
     * it is set only through startUpdateQuietly.
     */
    private boolean noPrompt;

    /* 有新版本时是否自动下载 */
    private boolean autoUpdate;

    /* 升级包签名的MD5, 为空时不校验 */
    private String signMd5;

    public static final boolean DEBUG = false;

    /**
     * Keeps only the application context, so the singleton does not hold on to the caller's
     * context.
     */
    private UpdateManager(Context appContext) {
        handler = new Handler();
        this.appContext = appContext.getApplicationContext();
    }

    /**
     * 获取单实例
     *
     * @param context Context
     * @return 版本升级单实例
     */
    public static UpdateManager getInstance(Context context) {
        // Returns the cached instance once it exists, so the context passed on later calls is
        // ignored.
        if (instance == null) {
            synchronized (UpdateManager.class) {
                instance = new UpdateManager(context);
            }
        }
        return instance;
    }

    /**
     * 设置打点参数
     *
     * @param tag 打点参数
     * @return UpdateManager实例, 用于Fluent Interface
     */
    public UpdateManager setStatTag(String tag) {
        // statTag is sent only with the patch results that applyPatch reports.
        this.statTag = tag;
        return this;
    }

    /**
     * Read in handleVersionInfo, where true starts a non-silent download whenever the APK for the
     * new version is not yet on disk.
     */
    public UpdateManager setAutoUpdate(boolean autoUpdate) {
        this.autoUpdate = autoUpdate;
        return this;
    }

    public UpdateManager setUseCache(boolean useCache) {
        this.useCache = useCache;
        return instance;
    }

    /**
     * 设置Channel
     *
     * @param channel 渠道
     * @return UpdateManager实例, 用于Fluent Interface
     */
    public UpdateManager setChannel(String channel) {
        this.channel = channel;
        return instance;
    }

    /**
     * 获取设置的Channel
     *
     * @return Channel
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public String getChannel() {
        return channel;
    }

    /**
     * 设置升级类型
     *
     * @param type 升级类型
     * @return UpdateManager实例, 用于Fluent Interface
     */
    public UpdateManager setUpdateType(int type) {
        // Read only in startUpdate, where MODE_PATCH makes a non-silent call download the full APK
        // even when a patch is possible.
        this.updateType = type;
        return this;
    }

    /**
     * check update
     *
     * @param appKey app key
     * @param channel 该产品的渠道
     * @param callback UpdateCallback
     */
    public void checkUpdate(String appKey, String channel, UpdateCallback callback) {
        // A versionCode of -1 makes downloadApk look up the installed versionCode; the timeout and
        // interval of -1 are passed to DownloadTask unchanged.
        downloadApk(-1, appKey, channel, -1, -1, false, callback);
    }

    /**
     * check update with flag
     *
     * @param appKey app key
     * @param channel 该产品的渠道
     * @param isDebug fromDebug
     * @param callback UpdateCallback
     */
    public void checkUpdateWithFlag(String appKey, String channel, boolean isDebug, UpdateCallback callback) {
        // Same as checkUpdate, except isDebug is forwarded as fromDebug.
        downloadApk(-1 , appKey, channel, -1, -1, isDebug, callback);
    }

    /**
     * 取回软件版本升级信息
     * @param timeout timeout
     * @param appKey  app key
     * @param callback UpdateCallback
     */
    public void downloadApk(int versionCode, final String appKey, final String channel, long timeout, long interval, boolean fromDebug, final UpdateCallback callback) {
        // Returns without any callback when the callback is null or appKey or channel is empty.
        if (callback == null || TextUtils.isEmpty(appKey)  || TextUtils.isEmpty(channel)) {
            return;
        }
        // A versionCode of zero or less is replaced by the installed package's versionCode; if
        // that lookup throws, the original value, for example -1, is sent as is.
        if (versionCode <= 0) {
            try {
                PackageInfo info = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
                versionCode = info.versionCode;
            } catch (Exception e) {
                // ignore
            }
        }
        // Runs asynchronously; the override routes the result through deliver so the base
        // onPostExecute runs before the callback receives the VersionInfo.
        new DownloadTask(appContext, versionCode, appKey, channel, timeout, interval, fromDebug, useCache) {
            @Override
            protected void onPostExecute(VersionInfo result) {
                deliver(result);
            }

            protected void deliver(VersionInfo result) {
                super.onPostExecute(result);
                if (callback != null) {
                    callback.onResult(result);
                }
            }
        }.execute();
    }
    /**
     * 同步取回软件版本升级信息
     *
     * @param appKey app key
     * @param timeout timeout
     * @return VersionInfo
     */
    public VersionInfo downloadApkBlocking(int versionCode, String appKey, String channel, long timeout, long interval, boolean fromDebug) {
        // Same validation and versionCode fallback as downloadApk, but loadVersionInfo is called
        // directly on the calling thread, and empty input returns null.
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(channel)) {
            return null;
        }
        if (versionCode <= 0) {
            try {
                PackageInfo info = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
                versionCode = info.versionCode;
            } catch (Exception e) {
                // ignore
            }
        }
        return new DownloadTask(appContext, versionCode, appKey, channel, timeout, interval, fromDebug, useCache).loadVersionInfo();
    }

    /**
     * 取消当前下载(强制升级时不取消)
     */
    public void cancelDownload() {
        // The cancel runs unless the current info has forceupdate equal to 1, and it also runs
        // when there is no versionInfo; the listener hears 5 if state was 4 and 7 if it was 6,
        // while state itself is left as it was.
        if (versionInfo == null || versionInfo.forceupdate != 1) {
            DownloadController.getInstance(appContext)
                    .cancel(downloadUrl);
            cancelled = true;
            if (listener != null) {
                if (state == 4)
                    listener.onStatusChanged(5, versionInfo);
                else if (state == 6)
                    listener.onStatusChanged(7, versionInfo);
            }
        }
    }

    /**
     * 设置升级情况
     *
     * @param context Context
     */
    public void notifyUpdate(Context context) {
        // Installs from the full-APK path, which is also where a successfully merged patch is
        // renamed to.
        UpdateUtil.installApk(context, UpdateFileUtil.getApkPath(context.getApplicationContext()), listener);
    }

    /**
     * 开始下载升级包
     *
     * @param silentInstall 是否静默，不回调下载状态
     */
    public void startUpdateQuietly(boolean silentInstall, String sourceTag, boolean noPrompt) {
        // noPrompt stays set for all later downloads until another call here changes it.
        this.noPrompt = noPrompt;
        startUpdate(silentInstall, sourceTag);
    }

    /**
     * 开始下载升级包
     *
     * @param silentInstall    是否静默，不回调下载状态
     */
    public void startUpdate(boolean silentInstall, final String sourceTag) {
        // silent is a field read by every download callback, so it also changes how a download
        // already running reports.
        silent = silentInstall;
        // Same rule as in handleVersionInfo: a live download whose URL matches neither the full
        // nor the diff URL of versionInfo is cancelled and marked dismissed; versionInfo is
        // dereferenced here, so it must be set first.
        if (!dismissed) {
            if (!cancelled) {
                if (!TextUtils.equals(downloadUrl, versionInfo.appHttpsUrl)) {
                    if (versionInfo.diffInfo != null) {
                        if (!TextUtils.equals(downloadUrl, versionInfo.diffInfo.diffHttpsUrl)) {
                            cancelDownload();
                            dismissed = true;
                        }
                    } else {
                        cancelDownload();
                        dismissed = true;
                    }
                }
            }
        }

        // Checks in order: with a listener and state 6, the patch status is only sent again; an
        // APK already on disk for currentVersion reports 2; otherwise a non-empty full URL starts
        // a download, and an empty one does nothing.
        if (state == 6 && listener != null) {
            if (!silentInstall) {
                listener.onStatusChanged(6, versionInfo);
                state = 6;
            }
        } else if (UpdateUtil.isApkDownloaded(appContext, versionInfo.currentVersion)) {
            if (!silentInstall && listener != null) {
                listener.onStatusChanged(2, versionInfo);
            }
        } else if (!TextUtils.isEmpty(versionInfo.appHttpsUrl)) {
            // Without an SD card nothing is downloaded; a non-silent call reports 10 to the
            // listener, or shows a toast when there is no listener.
            if (!UpdateFileUtil.isSdCardAvailable()) {
                if (!silentInstall) {
                    if (listener != null) {
                        listener.onStatusChanged(10, null);
                    } else {
                        Toast.makeText(appContext, appContext.getString(R.string.update_no_sdcard), Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            // Runs the patch-support check off the main thread, then chooses the URL in
            // onPostExecute on the main thread.
            new AsyncTask<Void, Void, Boolean>() {
                @Override
                protected Boolean doInBackground(Void... params) {
                    boolean supportPatch = false;
                    try {
                        // The boolean this check returns becomes supportPatch; any exception
                        // counts as no patch support.
                        com.google.archivepatcher.shared.c patchChecker = new com.google.archivepatcher.shared.c();
                        supportPatch = patchChecker.c();
                    } catch (Exception e) {
                        supportPatch = false;
                    }
                    return supportPatch;
                }

                @Override
                protected void onPostExecute(Boolean result) {
                    super.onPostExecute(result);

                    boolean supportPatch = result;

                    String url = versionInfo.appHttpsUrl;
                    if (supportPatch) {
                        // The full APK is chosen when the call is non-silent and updateType equals
                        // MODE_PATCH, or when there is no diffInfo or no diff URL; otherwise the
                        // diff URL is downloaded with withPatch true. For example, a silent call
                        // with a non-empty diff URL takes the patch.
                        if ((!silentInstall && (silentInstall || updateType == UpdateModeConstants.MODE_PATCH)) || versionInfo.diffInfo == null || TextUtils.isEmpty(versionInfo.diffInfo.diffHttpsUrl)) {
                            downloadPackage(url, false, sourceTag);
                        } else {
                            url = versionInfo.diffInfo.diffHttpsUrl;
                            downloadPackage(url, true, sourceTag);
                        }
                    } else {
                        downloadPackage(url, false, sourceTag);
                    }

                }
            }.execute();
        }
    }

    /**
     * Notify update status
     *
     * @param type 类型
     */
    public void notifyStatus(int type) {
        // Delegates to UpdateUtil with the application context.
        UpdateUtil.notifyStatus(appContext, type);
    }

    /**
     * 设置监听器
     *
     * @param listener 监听器
     */
    public void setListener(UpdateListener listener) {
        this.listener = listener;
    }

    /**
     * reset update manager
     */
    public void reset() {
        // Clearing cancelled lets the next handleVersionInfo or startUpdate cancel a stale
        // download again; state, dismissed and downloadUrl are kept.
        cancelled = false;
        if (listener != null) {
            listener = null;
        }
    }

    public void resetState() {
        // With state back at 0, neither startUpdate nor handleVersionInfo re-sends the download or
        // patch status.
        state = 0;
    }

    /**
     * handle version info; a downloaded APK whose signer's MD5 is not signMd5 counts as a failed download
     */
    public void handleVersionInfo(VersionInfo versionInfo, String sourceTag, String signMd5) {
        // Kept for all later full-APK downloads; an empty value turns the signature check off.
        this.signMd5 = signMd5;
        handleVersionInfo(versionInfo, sourceTag);
    }

    /**
     * handle version info
     *
     * @param versionInfo versionInfo
     */
    public void handleVersionInfo(VersionInfo versionInfo, String sourceTag) {
        // The info and tag are stored even when the info is null or isUpdated is false, so later
        // startUpdate calls use them; nothing else happens in that case.
        this.versionInfo = versionInfo;
        this.sourceTag = sourceTag;
        if (versionInfo != null && versionInfo.isUpdated) {
            if (!dismissed) {
                if (!cancelled) {
                    // For example, with downloadUrl a, appHttpsUrl b and no diffInfo, the running
                    // download is cancelled and dismissed is set to true.
                    if (!TextUtils.equals(downloadUrl, versionInfo.appHttpsUrl)) {
                        if (versionInfo.diffInfo != null) {
                            if (!TextUtils.equals(downloadUrl, versionInfo.diffInfo.diffHttpsUrl)) {
                                cancelDownload();
                                dismissed = true;
                            }
                        } else {
                            cancelDownload();
                            dismissed = true;
                        }
                    }
                }
            }

            // While a download is in state 4 or a patch is in state 6, a non-silent, non-cancelled
            // manager only re-sends that status and returns, so no second download is started.
            if (!silent && !cancelled) {
                if (state == 4 && listener != null) {
                    listener.onStatusChanged(4, versionInfo);
                    state = 4;
                    return;
                } else if (state == 6 && listener != null) {
                    listener.onStatusChanged(6, versionInfo);
                    state = 6;
                    return;
                }
            }
            // Only an active listener is told: 2 if the APK for currentVersion is already on disk,
            // otherwise 3.
            if (listener != null && listener.isActive()) {
                if (UpdateUtil.isApkDownloaded(appContext, versionInfo.currentVersion)) {
                    listener.onStatusChanged(2, versionInfo);
                } else {
                    listener.onStatusChanged(3, versionInfo);
                }
            }
            // startUpdate is given the sourceTag from this call, the same value just stored in the
            // field.
            if (autoUpdate && !UpdateUtil.isApkDownloaded(appContext, versionInfo.currentVersion)) {
                startUpdate(false, sourceTag);
            }
        }
    }

    private void downloadPackage(String url, final boolean withPatch, final String sourceTag) {
        // Moving to a different URL cancels the previous download first; the same URL skips the
        // cancel.
        if (!TextUtils.equals(url, downloadUrl)) {
            cancelDownload();
        }
        // Marks the new download as live, so its callbacks report and the next handleVersionInfo
        // can cancel it.
        dismissed = false;
        downloadUrl = url;
        cancelled = false;
        // Full APKs and patches both land on the same download path before moveToTargetFile moves
        // them.
        final String filePath = UpdateFileUtil.getDownloadPath(appContext);
        DownloadController.getInstance(appContext)
                .download(url, filePath, sourceTag, DOWNLOAD_TAG, new DownloadCallback() {

                    @Override
                    public void onStart(final long total) {
                        // Clears the patch flags so that a timeout from an earlier applyPatch does
                        // not make the next patch result be ignored.
                        timedOut = false;
                        resultReceived = false;
                        if (listener != null && !silent && !cancelled) {
                            listener.onStatusChanged(4, versionInfo);
                            // The first progress call is posted to the main looper with
                            // PROGRESS_CODE and the total; state becomes 4 even when nothing is
                            // reported.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    if (listener != null) {
                                        listener.onProgress(PROGRESS_CODE, total);
                                    }
                                }
                            });
                        }
                        state = 4;
                    }

                    @Override
                    public void onProgress(long count, long current) {
                        if (listener != null && !silent) {
                            listener.onProgress(count, current);
                        }
                    }

                    @Override
                    public void onSuccess(final String result) {
                        // An empty result path is ignored, and state stays at 4.
                        if (!TextUtils.isEmpty(result)) {
                            File target = moveToTargetFile(result, withPatch);
                            // Only full APKs get the signature check; on a mismatch the file is
                            // deleted and the onFail path runs. Patches are checked by MD5 in
                            // isPatchVerified instead.
                            if (!withPatch && !TextUtils.isEmpty(signMd5) && !FileSignatureUtils.verifyFile(appContext, target.getPath(), signMd5)) {
                                target.delete();
                                onFail();
                                return;
                            }
                            if (listener != null && !silent) {
                                listener.onStatusChanged(5, versionInfo);
                            }
                            state = 5;
                            // A patch with a matching MD5 moves to state 6 and prepares the source
                            // APK off the main thread; if that returns null, the full APK is
                            // downloaded and 7 is reported. A patch with a wrong MD5 has its files
                            // cleaned up and the full APK is downloaded.
                            if (withPatch) {
                                if (isPatchVerified(versionInfo)) {
                                    if (listener != null && !silent && !cancelled) {
                                        listener.onStatusChanged(6, versionInfo);
                                    }
                                    state = 6;
                                    new AsyncTask<Void, Void, Boolean>() {
                                        @Override
                                        protected Boolean doInBackground(Void... params) {
                                            return UpdateFileUtil.prepareSourceApk(appContext, true) != null;
                                        }

                                        @Override
                                        protected void onPostExecute(Boolean result) {
                                            super.onPostExecute(result);
                                            if (result) {
                                                applyPatch(versionInfo, sourceTag);
                                            } else {
                                                downloadPackage(versionInfo.appHttpsUrl, false, sourceTag);
                                                if (listener != null && !silent) {
                                                    listener.onStatusChanged(7, versionInfo);
                                                }
                                                new CleanupTask(null).execute();
                                                state = 7;
                                            }
                                        }
                                    }.execute();
                                } else {
                                    new CleanupTask(null).execute();
                                    downloadPackage(versionInfo.appHttpsUrl, false, sourceTag);
                                }
                            } else {
                                // A full APK ends the flow; dismissed stops the next
                                // handleVersionInfo from cancelling it, and the install prompt
                                // shows unless the call is silent or noPrompt is set.
                                dismissed = true;
                                if (listener != null && !silent) {
                                    listener.onStatusChanged(5, versionInfo);
                                }
                                state = 5;
                                if (!silent && !noPrompt) {
                                    UpdateUtil.showInstallPrompt(appContext, UpdateManager.this.sourceTag, versionInfo.currentVersion, listener);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail() {
                        // Sets state 5 and dismissed; a failed patch falls back to downloading the
                        // full APK, while a failed full download reports 8 to the listener or
                        // shows a toast when not silent.
                        state = 5;
                        dismissed = true;
                        if (listener != null && !silent) {
                            listener.onStatusChanged(5, versionInfo);
                        }
                        if (withPatch) {
                            downloadPackage(versionInfo.appHttpsUrl, false, sourceTag);
                        } else if (!silent) {
                            if (listener != null) {
                                listener.onStatusChanged(8, null);
                            } else {
                                Toast.makeText(appContext, R.string.update_download_failed, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onTimeout() {
                        // Handled like onFail, except a failed full download reports 9 or shows
                        // the timeout toast.
                        state = 5;
                        dismissed = true;
                        if (listener != null && !silent) {
                            listener.onStatusChanged(5, versionInfo);
                        }
                        if (withPatch) {
                            downloadPackage(versionInfo.appHttpsUrl, false, sourceTag);
                        } else if (!silent) {
                            if (listener != null) {
                                listener.onStatusChanged(9, null);
                            } else {
                                Toast.makeText(appContext, R.string.update_download_timeout, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                });
    }

    /**
     * Full APKs go to the APK path and patches to the patch path; an existing target is deleted
     * first so the rename can take its place.
     */
    private File moveToTargetFile(String path, boolean withPatch) {
        File download = new File(path);
        File target;
        if (!withPatch) {
            target = new File(UpdateFileUtil.getApkPath(appContext));
        } else {
            target = new File(UpdateFileUtil.getPatchFilePath(appContext));
        }
        target.delete();
        download.renameTo(target);
        return target;
    }

    /**
     * Compares the downloaded patch file's MD5 with diffInfo.md5Diff, using an empty expected
     * value when diffInfo or md5Diff is missing.
     */
    private boolean isPatchVerified(VersionInfo versionInfo) {
        String md5New;
        if (versionInfo != null && versionInfo.diffInfo != null && !TextUtils.isEmpty(versionInfo.diffInfo.md5Diff)) {
            md5New = versionInfo.diffInfo.md5Diff;
        } else {
            md5New = "";
        }
        String targetPath = UpdateFileUtil.getPatchFilePath(appContext);
        String md5 = UpdateUtil.getFileMd5(new File(targetPath));
        return TextUtils.equals(md5New, md5);
    }

    private void applyPatch(final VersionInfo info, final String sourceTag) {
        String oldApk = UpdateFileUtil.getSourceApkPath(appContext, true);
        String outputApk = UpdateFileUtil.getPatchedApkPath(appContext);
        String patch = UpdateFileUtil.getPatchFilePath(appContext);
        String workDir = UpdateFileUtil.getPatchWorkDir(appContext);
        // Posted before the patch starts: if no result arrives within patchTimeoutMillis, it sets
        // timedOut, reports 7, cleans up the patch files and downloads the full APK, and any later
        // result is ignored.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (!resultReceived) {
                    timedOut = true;
                    state = 7;
                    if (listener != null && !silent) {
                        listener.onStatusChanged(7, info);
                    }
                    new CleanupTask(null).execute();
                    downloadPackage(info.appHttpsUrl, false, sourceTag);
                }
            }
        }, patchTimeoutMillis);
        // The ResultReceiver is delivered on the main looper; once timedOut is set, its whole body
        // is skipped.
        PatchService.startPatch(appContext, oldApk, outputApk, patch, workDir, new ResultReceiver(new Handler(appContext.getMainLooper())) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                super.onReceiveResult(resultCode, resultData);
                if (!timedOut) {
                    // Removes the pending timeout first so it cannot start a second fallback
                    // download.
                    handler.removeCallbacksAndMessages(null);
                    resultReceived = true;
                    try {
                        String newApk = PatchService.getResultPath(resultData);
                        File newFile = new File(newApk);
                        String md5 = UpdateUtil.getFileMd5(newFile);
                        // The merged file must match md5New; then the channel and extra info from
                        // diffInfo are written into it before it is renamed onto the APK path.
                        if (TextUtils.equals(info.diffInfo.md5New, md5)) {
                            VersionInfo.DiffInfo diffInfo = info.diffInfo;
                            try {
                                com.meituan.android.walle.ChannelWriter.put(new File(newApk), diffInfo.channel, diffInfo.extraInfo, true);
                                state = 7;
                                new File(newApk).renameTo(new File(UpdateFileUtil.getApkPath(appContext)));
                                new CleanupTask(newApk).execute();
                                // Success reports 7, the same code the failure paths send, then
                                // prompts for install unless the manager is silent, cancelled or
                                // noPrompt is set.
                                UpdateUtil.reportPatchResult("success", 1, statTag);
                                if (listener != null && !silent) {
                                    listener.onStatusChanged(7, info);
                                }
                                if (!silent && !cancelled && !noPrompt) {
                                    UpdateUtil.showInstallPrompt(appContext, UpdateManager.this.sourceTag, info.currentVersion, listener);
                                }
                                return;
                            } catch (Exception e) {
                                UpdateUtil.logException(e);
                                UpdateUtil.reportPatchResult("walle", 0, statTag);
                            }
                        } else {
                            UpdateUtil.reportPatchResult("md5new", 0, statTag);
                        }
                    } catch (Exception e) {
                        UpdateUtil.logException(e);
                        UpdateUtil.reportPatchResult("dopatch", 0, statTag);
                    }
                    // Reached after an MD5 mismatch, a channel write error or any exception: it
                    // reports 7, deletes the merged output along with the patch files, and
                    // downloads the full APK.
                    if (listener != null && !silent) {
                        listener.onStatusChanged(7, info);
                    }
                    state = 7;
                    new CleanupTask(UpdateFileUtil.getPatchedApkPath(appContext)).execute();
                    downloadPackage(info.appHttpsUrl, false, sourceTag);
                }
            }
        });
    }

    /**
     * Off the main thread, deletes an optional extra file, then clears the prepared source APK and
     * the patch files; a null or empty path skips only the extra delete.
     */
    private class CleanupTask extends AsyncTask<Void, Void, Void> {
        private String path;
        public CleanupTask(String path) {
            this.path = path;
        }

        @Override
        protected Void doInBackground(Void... params) {
            if (!TextUtils.isEmpty(path)) {
                UpdateFileUtil.deleteFile(appContext, path);
            }
            UpdateFileUtil.clearSourceApk(appContext, true);
            UpdateFileUtil.deletePatchFiles(appContext);
            return null;
        }
    }
}
