/*
 * Downloads APK files through the system DownloadManager and reports their progress to per-task
 * listeners by polling. startDownload enqueues a request built by DownloadManagerWrapper into the
 * public Downloads directory. It stores the returned id with its DownloadTask in the shared tasks
 * map and starts a CountDownTimer that ticks every 500 ms. Each tick queries all tracked ids in
 * one cursor and turns each row's status into a DownloadListener2 callback, dropping the task from
 * the map on success, on failure or once its deadline has passed. Polling stops when the map
 * empties, whether the poller or removeTask empties it.
 */
package com.sankuai.erp.platform.component.upgrade;

import android.annotation.TargetApi;
import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * DownloadManager兼容类
 */
public class ApkDownloader {

    private static final String TAG = "DownloadManagerCompat";
    /**
     * Hook read by every PatchProxy.isSupport check in this class; when a check reports support,
     * the call goes to PatchProxy.accessDispatch and the method body after it is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    // poll的间隔
    private static final long POLL_INTERVAL_MS = 500;
    // 超时时间(ms)
    private static final long TIMEOUT_MS = 3 * 60 * 1000;
    /**
     * volatile so that a thread seeing a non-null instance in the unlocked check of getInstance
     * also sees it fully constructed.
     */
    private static volatile ApkDownloader instance;

    /**
     * Created only when available is true; the public calls check available before touching it,
     * and the poller only reaches it through tasks that startDownload registered after that check.
     */
    private DownloadManagerWrapper manager;
    private Context appContext;
    private CountDownTimer pollTimer;
    /**
     * Maps each download id to its task. startDownload, removeTask and the poll timer write it,
     * and every tick reads it. A ConcurrentHashMap lets the timer copy its keys while other calls
     * change it, and its size decides whether the timer runs.
     */
    private Map<Long, DownloadTask> tasks;
    // 是否支持DownloadManager
    private boolean available;

    /**
     * Keeps the application context rather than ctx itself, so the singleton does not hold on to
     * an Activity passed by the first caller.
     */
    public ApkDownloader(Context ctx) {
        if (PatchProxy.isSupportConstructor(new Object[]{ctx}, this, patchRedirect, false, "d5b31ea1b8ae66ea1e08fa568f3f9296", new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ctx}, this, patchRedirect, false, "d5b31ea1b8ae66ea1e08fa568f3f9296", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // When the class lookup fails, manager stays null and startDownload only reports onError,
        // while removeTask does nothing.
        available = findDownloadManagerClass() != null;
        tasks = new ConcurrentHashMap<>();
        appContext = ctx.getApplicationContext();
        if (available) {
            manager = new DownloadManagerWrapper(appContext);
        }
    }

    /**
     * Double-checked locking: ctx is used only by the call that creates the instance, and later
     * calls get that same instance whatever context they pass.
     */
    public static ApkDownloader getInstance(Context ctx) {
        if (PatchProxy.isSupport(new Object[]{ctx}, null, patchRedirect, true, "00e1705fcf8beae401fa399d084c4fdf", new Class[]{Context.class}, ApkDownloader.class)) {
            return (ApkDownloader) PatchProxy.accessDispatch(new Object[]{ctx}, null, patchRedirect, true, "00e1705fcf8beae401fa399d084c4fdf", new Class[]{Context.class}, ApkDownloader.class);
        }
        if (instance == null) {
            synchronized (ApkDownloader.class) {
                if (instance == null) {
                    instance = new ApkDownloader(ctx);
                }
            }
        }
        return instance;
    }

    /**
     * 检测系统是否支持DownloadManager
     *
     * @return DownloadManager类，不支持时返回null
     */
    private static Class findDownloadManagerClass() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "af745dfc59d9b87e6bf5cf70c2c2c28f", new Class[0], Class.class)) {
            return (Class) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "af745dfc59d9b87e6bf5cf70c2c2c28f", new Class[0], Class.class);
        }
        // Stays null when the lookup throws, which makes the constructor mark the downloader
        // unavailable; the stack trace is printed and nothing is rethrown.
        Class ret = null;
        try {
            ret = Class.forName("android.app.DownloadManager");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 开始下载
     *
     * @param req 创建请求对象
     * @return 下载id；不支持DownloadManager时返回0，出错时返回-1
     */
    public long startDownload(DownloadTask req) {
        if (PatchProxy.isSupport(new Object[]{req}, this, patchRedirect, false, "7ae18bab9ee9f3dea5e98f68ed0337b5", new Class[]{DownloadTask.class}, Long.TYPE)) {
            return (long) PatchProxy.accessDispatch(new Object[]{req}, this, patchRedirect, false, "7ae18bab9ee9f3dea5e98f68ed0337b5", new Class[]{DownloadTask.class}, Long.TYPE);
        }
        // A positive id is registered and passed to onEnqueued. A non-positive id from enqueue
        // (the wrapper gives -1 when the Downloads directory can't be found or made) triggers
        // onError and is returned. An Exception or Error thrown anywhere in the try also triggers
        // onError and returns -1, and without DownloadManager onError is called and 0 is returned.
        if (available) {
            try {
                long id = manager.enqueue(req.getUri(), req.isAllowedOverMetered(), req.isAllowedOverRoaming());
                if (id > 0) {
                    // Registering first means the id is already tracked when onEnqueued runs, so a
                    // removeTask call from inside the listener finds it.
                    registerTask(id, req);
                    req.getListener().onEnqueued(id);
                } else {
                    req.getListener().onError();
                }
                return id;
            } catch (Exception e) {
            } catch (Error error) {
            }
            req.getListener().onError();
            return -1;
        } else {
            req.getListener().onError();
            return 0;
        }
    }

    /**
     * Does nothing when DownloadManager is unsupported or id is not positive, so the 0 and -1
     * results of startDownload can be passed back without effect.
     */
    public void removeTask(long id, boolean alsoRemoveFile) {
        if (PatchProxy.isSupport(new Object[]{new Long(id), new Byte(alsoRemoveFile ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "a6a523b195f8b99ed3f5bea01d85eb75", new Class[]{Long.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(id), new Byte(alsoRemoveFile ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "a6a523b195f8b99ed3f5bea01d85eb75", new Class[]{Long.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (available && id > 0) {
            unregisterTask(id, alsoRemoveFile);
        }
    }

    private void registerTask(long id, DownloadTask req) {
        if (PatchProxy.isSupport(new Object[]{new Long(id), req}, this, patchRedirect, false, "2f784ce9505af9cd0434561b3b856427", new Class[]{Long.TYPE, DownloadTask.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(id), req}, this, patchRedirect, false, "2f784ce9505af9cd0434561b3b856427", new Class[]{Long.TYPE, DownloadTask.class}, Void.TYPE);
            return;
        }
        // put replaces any task already stored under this id; startPolling only creates a timer
        // when none exists, so calling it once per registered task still leaves a single timer.
        tasks.put(id, req);
        // 如果开始下载任务，开始轮询
        if (tasks.size() >= 1) {
            startPolling();
        }
    }

    private void unregisterTask(long id, boolean alsoRemoveFile) {
        if (PatchProxy.isSupport(new Object[]{new Long(id), new Byte(alsoRemoveFile ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "75dff8d60290a23152a5d876395b2871", new Class[]{Long.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(id), new Byte(alsoRemoveFile ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "75dff8d60290a23152a5d876395b2871", new Class[]{Long.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The download is removed from DownloadManager, which also deletes its file, only for a
        // task still tracked here with alsoRemoveFile true. Every call from the poll timer passes
        // false, so finished, failed and timed-out downloads keep their system entries and files.
        if (tasks.get(id) != null && alsoRemoveFile) {
            manager.removeDownloads(id);
        }
        tasks.remove(id);
        // Once the map is empty the timer is cancelled, and the next registerTask starts a fresh
        // one.
        if (tasks.size() == 0) {
            stopPolling();
        }
    }

    private synchronized void startPolling() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9ed8ee13bcb341b19ff9caf558860686", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9ed8ee13bcb341b19ff9caf558860686", new Class[0], Void.TYPE);
            return;
        }
        // synchronized together with stopPolling so that a register and an unregister on different
        // threads act on the same pollTimer value. The Long.MAX_VALUE duration keeps the countdown
        // from running out, so the timer ticks every POLL_INTERVAL_MS until stopPolling cancels
        // it.
        if (pollTimer == null) {
            pollTimer = new DownloadPollTimer(Long.MAX_VALUE, POLL_INTERVAL_MS);
            pollTimer.start();
        }
    }

    private synchronized void stopPolling() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "66daabb5531ded66a7c6c34ef6ac8ff6", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "66daabb5531ded66a7c6c34ef6ac8ff6", new Class[0], Void.TYPE);
            return;
        }
        if (pollTimer != null) {
            pollTimer.cancel();
            // Clearing the field after cancel is what lets startPolling create a new timer later.
            pollTimer = null;
        }
    }

    public boolean isAvailable() {
        return available;
    }

    /**
     * DownloadManager9以上query的包装器
     */
    public final static class DownloadManagerWrapper {
        public static ChangeQuickRedirect patchRedirect;
        private DownloadManager downloadManager;

        public DownloadManagerWrapper(Context ctx) {
            if (PatchProxy.isSupportConstructor(new Object[]{ctx}, this, patchRedirect, false, "f0b19d8cc6195027714a676d49a5f90d", new Class[]{Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{ctx}, this, patchRedirect, false, "f0b19d8cc6195027714a676d49a5f90d", new Class[]{Context.class}, Void.TYPE);
                return;
            }
            // Every method of the wrapper forwards straight to this system service; only enqueue
            // adds logic, building the destination, network flags and notification setting from
            // two booleans.
            downloadManager = (DownloadManager) ctx.getSystemService(Context.DOWNLOAD_SERVICE);
        }

        @TargetApi(Build.VERSION_CODES.GINGERBREAD)
        public long enqueue(Uri uri, boolean allowedOverMetered, boolean allowedOverRoaming) {
            if (PatchProxy.isSupport(new Object[]{uri, new Byte(allowedOverMetered ? (byte) 1 : (byte) 0), new Byte(allowedOverRoaming ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "3b10100fd9b35e2a2d6653a6dc6dcf1a", new Class[]{Uri.class, Boolean.TYPE, Boolean.TYPE}, Long.TYPE)) {
                return (long) PatchProxy.accessDispatch(new Object[]{uri, new Byte(allowedOverMetered ? (byte) 1 : (byte) 0), new Byte(allowedOverRoaming ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "3b10100fd9b35e2a2d6653a6dc6dcf1a", new Class[]{Uri.class, Boolean.TYPE, Boolean.TYPE}, Long.TYPE);
            }
            DownloadManager.Request request = new DownloadManager.Request(uri);
            File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            // Returns -1 without enqueueing when the public Downloads directory is null or cannot
            // be created.
            if (file != null && (file.exists() || file.mkdirs())) {
                // The file name is the current millisecond time, then the URI's last path segment,
                // then .apk. A URI ending in /app.apk enqueued at time 123 gives 123app.apk.apk,
                // and a URI with no path segment gives 123null.apk. The time prefix gives
                // different names to downloads of the same URI started in different milliseconds.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, System.currentTimeMillis() + uri.getLastPathSegment() + ".apk");
                request.setAllowedOverMetered(allowedOverMetered);
                request.setAllowedOverRoaming(allowedOverRoaming);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    // Metered and roaming both allowed gives VISIBLE_NOTIFY_COMPLETED, metered
                    // only gives VISIBLE, roaming only gives VISIBLE_NOTIFY_ONLY_COMPLETION, and
                    // neither gives HIDDEN.
                    int visibility = allowedOverMetered ? allowedOverRoaming ? DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED : DownloadManager.Request.VISIBILITY_VISIBLE : allowedOverRoaming ? DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_ONLY_COMPLETION : DownloadManager.Request.VISIBILITY_HIDDEN;
                    try {
                        // An exception from the setter is printed and the request is still
                        // enqueued, with the platform's default visibility.
                        request.setNotificationVisibility(visibility);
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }
                } else {
                    // Before Honeycomb only the metered flag decides whether a running
                    // notification is shown.
                    request.setShowRunningNotification(allowedOverMetered);
                }
                return downloadManager.enqueue(request);
            } else {
                return -1;
            }
        }

        @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
        public long addCompletedDownload(String title, String description, boolean isMediaScannerScannable, String mimeType, String path, long length, boolean showNotification) {
            if (PatchProxy.isSupport(new Object[]{title, description, new Byte(isMediaScannerScannable ? (byte) 1 : (byte) 0), mimeType, path, new Long(length), new Byte(showNotification ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "d65918f5531b7558038b2e155bfb62a8", new Class[]{String.class, String.class, Boolean.TYPE, String.class, String.class, Long.TYPE, Boolean.TYPE}, Long.TYPE)) {
                return (long) PatchProxy.accessDispatch(new Object[]{title, description, new Byte(isMediaScannerScannable ? (byte) 1 : (byte) 0), mimeType, path, new Long(length), new Byte(showNotification ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "d65918f5531b7558038b2e155bfb62a8", new Class[]{String.class, String.class, Boolean.TYPE, String.class, String.class, Long.TYPE, Boolean.TYPE}, Long.TYPE);
            }
            return downloadManager.addCompletedDownload(title, description, isMediaScannerScannable, mimeType, path, length, showNotification);
        }

        @TargetApi(Build.VERSION_CODES.GINGERBREAD)
        public ParcelFileDescriptor openDownloadedFile(long id) throws FileNotFoundException {
            if (PatchProxy.isSupport(new Object[]{new Long(id)}, this, patchRedirect, false, "77523837f2c5bd4033f8fcbf8a9fa396", new Class[]{Long.TYPE}, ParcelFileDescriptor.class)) {
                return (ParcelFileDescriptor) PatchProxy.accessDispatch(new Object[]{new Long(id)}, this, patchRedirect, false, "77523837f2c5bd4033f8fcbf8a9fa396", new Class[]{Long.TYPE}, ParcelFileDescriptor.class);
            }
            return downloadManager.openDownloadedFile(id);
        }

        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        public String getMimeType(long id) {
            if (PatchProxy.isSupport(new Object[]{new Long(id)}, this, patchRedirect, false, "3a82a73730d549b9085d730017617ed4", new Class[]{Long.TYPE}, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[]{new Long(id)}, this, patchRedirect, false, "3a82a73730d549b9085d730017617ed4", new Class[]{Long.TYPE}, String.class);
            }
            return downloadManager.getMimeTypeForDownloadedFile(id);
        }

        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        public Uri getUriForDownloadedFile(long id) {
            if (PatchProxy.isSupport(new Object[]{new Long(id)}, this, patchRedirect, false, "c6400a8904e60e83528eaf0f5b5b4ceb", new Class[]{Long.TYPE}, Uri.class)) {
                return (Uri) PatchProxy.accessDispatch(new Object[]{new Long(id)}, this, patchRedirect, false, "c6400a8904e60e83528eaf0f5b5b4ceb", new Class[]{Long.TYPE}, Uri.class);
            }
            return downloadManager.getUriForDownloadedFile(id);
        }

        @TargetApi(Build.VERSION_CODES.GINGERBREAD)
        public Cursor query(DownloadManager.Query query) {
            if (PatchProxy.isSupport(new Object[]{query}, this, patchRedirect, false, "4dec18a5a23dfb3abf1be586296d1efd", new Class[]{DownloadManager.Query.class}, Cursor.class)) {
                return (Cursor) PatchProxy.accessDispatch(new Object[]{query}, this, patchRedirect, false, "4dec18a5a23dfb3abf1be586296d1efd", new Class[]{DownloadManager.Query.class}, Cursor.class);
            }
            return downloadManager.query(query);
        }

        @TargetApi(Build.VERSION_CODES.GINGERBREAD)
        public int removeDownloads(long... ids) {
            if (PatchProxy.isSupport(new Object[]{ids}, this, patchRedirect, false, "300fd96437b9c30f1ab263d7eb469e7f", new Class[]{long[].class}, Integer.TYPE)) {
                return (int) PatchProxy.accessDispatch(new Object[]{ids}, this, patchRedirect, false, "300fd96437b9c30f1ab263d7eb469e7f", new Class[]{long[].class}, Integer.TYPE);
            }
            // Returns the number of entries DownloadManager reports as removed.
            return downloadManager.remove(ids);
        }
    }

    /**
     * 下载任务
     */
    public static final class DownloadTask {
        public static ChangeQuickRedirect patchRedirect;
        private Uri uri;
        private DownloadListener2 listener;
        private boolean allowedOverMetered;
        private boolean allowedOverRoaming;
        /**
         * Set when the task object is built, not when it is enqueued, so time spent before
         * startDownload counts against the timeout.
         */
        private long startTime;
        private long timeoutMs;

        public DownloadTask(Uri uri, DownloadListener2 listener) {
            if (PatchProxy.isSupportConstructor(new Object[]{uri, listener}, this, patchRedirect, false, "181112362d31cc230ff147e45ed0055e", new Class[]{Uri.class, DownloadListener2.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{uri, listener}, this, patchRedirect, false, "181112362d31cc230ff147e45ed0055e", new Class[]{Uri.class, DownloadListener2.class}, Void.TYPE);
                return;
            }
            startTime = System.currentTimeMillis();
            timeoutMs = TIMEOUT_MS;
            this.uri = uri;
            this.listener = listener;
        }

        /**
         * Takes an int, so the longest timeout is Integer.MAX_VALUE ms; it returns this for
         * chaining. A change made after startDownload still applies, because getDeadline is read
         * on every tick.
         */
        public DownloadTask setTimeoutMs(int timeoutMs) {
            if (PatchProxy.isSupport(new Object[]{new Integer(timeoutMs)}, this, patchRedirect, false, "9d68c3f966dfd09832fa5c4b206623f3", new Class[]{Integer.TYPE}, DownloadTask.class)) {
                return (DownloadTask) PatchProxy.accessDispatch(new Object[]{new Integer(timeoutMs)}, this, patchRedirect, false, "9d68c3f966dfd09832fa5c4b206623f3", new Class[]{Integer.TYPE}, DownloadTask.class);
            }
            this.timeoutMs = timeoutMs;
            return this;
        }

        public DownloadTask setAllowedOverMetered(boolean val) {
            this.allowedOverMetered = val;
            return this;
        }

        public DownloadTask setAllowedOverRoaming(boolean val) {
            this.allowedOverRoaming = val;
            return this;
        }

        /**
         * Absolute wall-clock time in ms: a task built at 1000 with the default timeout gets
         * 181000, and the poller compares System.currentTimeMillis() against it.
         */
        public long getDeadline() {
            return startTime + timeoutMs;
        }

        public Uri getUri() {
            return uri;
        }

        public boolean isAllowedOverMetered() {
            return allowedOverMetered;
        }

        public boolean isAllowedOverRoaming() {
            return allowedOverRoaming;
        }

        public DownloadListener2 getListener() {
            return listener;
        }
    }

    /**
     * onEnqueued and onError come from startDownload on its caller's thread, and onError carries
     * no id; the other callbacks come from poll timer ticks. After onRemoved, onFailed or
     * onSuccess the poller stops tracking that id.
     */
    public interface DownloadListener2 {
        void onEnqueued(long id);

        void onRemoved(long id);

        void onProgress(long id, int downloaded, int total);

        void onSuccess(long id, String localUri);

        void onFailed(long id, int reason);

        void onError();
    }

    /**
     * 轮询下载状态的计时器任务
     */
    private class DownloadPollTimer extends CountDownTimer {
        public static ChangeQuickRedirect patchRedirect;

        public DownloadPollTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            if (PatchProxy.isSupportConstructor(new Object[]{ApkDownloader.this, new Long(millisInFuture), new Long(countDownInterval)}, this, patchRedirect, false, "330002afadd86aad78f1c7e7db62f256", new Class[]{ApkDownloader.class, Long.TYPE, Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{ApkDownloader.this, new Long(millisInFuture), new Long(countDownInterval)}, this, patchRedirect, false, "330002afadd86aad78f1c7e7db62f256", new Class[]{ApkDownloader.class, Long.TYPE, Long.TYPE}, Void.TYPE);
            }
        }

        @Override
        @TargetApi(Build.VERSION_CODES.GINGERBREAD)
        public void onTick(long millisUntilFinished) {
            if (PatchProxy.isSupport(new Object[]{new Long(millisUntilFinished)}, this, patchRedirect, false, "d31abc86a40e5c710a0a7c3b421c1fe6", new Class[]{Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(millisUntilFinished)}, this, patchRedirect, false, "d31abc86a40e5c710a0a7c3b421c1fe6", new Class[]{Long.TYPE}, Void.TYPE);
                return;
            }
            // The ids are copied out of the map into a long[] because Query.setFilterById takes
            // primitive ids, so one cursor covers every tracked download per tick.
            int taskCount = tasks.size();
            if (taskCount > 0) {
                List taskIds_List = new ArrayList<>(tasks.keySet());
                long[] taskIds = new long[taskCount];
                for (int i = 0; i < taskCount; i++) {
                    taskIds[i] = (long) taskIds_List.get(i);
                }
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(taskIds);
                Cursor cursor = null;
                try {
                    cursor = manager.query(query);
                    // 更新各下载的状态
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
                        int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                        // A row whose id has left the map since the snapshot, for example through
                        // removeTask, gets no callback.
                        DownloadTask task = tasks.get(id);
                        if (task != null) {
                            DownloadListener2 listener = task.getListener();
                            long currTime = System.currentTimeMillis();
                            // 检验下载任务的超时时间
                            if (currTime > task.getDeadline()) {
                                if (status != DownloadManager.STATUS_SUCCESSFUL) {
                                    // 超时处理
                                    listener.onRemoved(id);
                                    // 停止轮询该任务
                                    unregisterTask(id, false);
                                    continue;
                                }
                            }
                            // STATUS_PENDING has no case, so a queued download, like a paused one,
                            // gets no callback and stays tracked until its status changes or its
                            // deadline passes.
                            switch (status) {
                                case DownloadManager.STATUS_PAUSED: {
                                    // 暂停等待网络或重试，继续轮询
                                    break;
                                }
                                case DownloadManager.STATUS_FAILED: {
                                    // 失败回调
                                    listener.onFailed(id, cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON)));
                                    // 停止轮询该任务
                                    unregisterTask(id, false);
                                    break;
                                }
                                case DownloadManager.STATUS_SUCCESSFUL: {
                                    // 成功回调
                                    listener.onSuccess(id, cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)));
                                    // 停止轮询该任务
                                    unregisterTask(id, false);
                                    break;
                                }
                                case DownloadManager.STATUS_RUNNING: {
                                    int downloaded = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                                    int total = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                                    // A RUNNING row counts as finished once the byte count reaches
                                    // a known total: 2048 of 2048 gives onSuccess. A total of 0 or
                                    // less, as before the size is known, gives onProgress with
                                    // that total.
                                    if (downloaded >= total && total > 0) {
                                        listener.onSuccess(id, cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)));
                                        // 停止轮询该任务
                                        unregisterTask(id, false);
                                    } else {
                                        // 进度回调
                                        listener.onProgress(id, downloaded, total);
                                    }
                                    break;
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    // Any exception from the query, the cursor or a listener ends this tick's loop
                    // early, and rows still tracked are queried again on the next tick; finally
                    // closes the cursor either way.
                    e.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }

        /**
         * Nothing happens if the countdown runs out; polling is ended by stopPolling.
         */
        @Override
        public void onFinish() {

        }
    }
}
