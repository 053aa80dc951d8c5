/*
 * Downloads an update package over HTTP into the app cache directory, reporting progress and the
 * outcome to the listener held by UpdateManager and through a notification. Callers use the static
 * start, startWithUrl and cancel helpers, which send intents to this IntentService. onStartCommand
 * runs on the main thread and flips the shared cancelled flag at once, while onHandleIntent runs
 * queued intents one at a time on the worker thread. The worker calls downloadFile, which streams
 * to disk, throttles progress updates through updateProgress and finishes in
 * notifyDownloadComplete. That step builds an install intent for the saved file. Every
 * notification uses id 0, so progress, completion and cancel all act on the same entry.
 */
package com.sankuai.erp.platform.component.upgrade;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.R;
import com.sankuai.erp.platform.util.StorageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateService extends IntentService {
    /**
     * Each method first asks PatchProxy whether this redirect handles the call; if it does, the
     * body below is skipped and PatchProxy.accessDispatch runs instead.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * 启动Action
     */
    public static final String ACTION_START = "action_start";
    /**
     * 取消Action
     */
    public static final String ACTION_CANCEL = "action_cancel";

    /**
     * 下载的URL
     */
    public static final String URL_KEY = "url_key";
    /**
     * 是否后台更新
     */
    public static final String BACKGROUND_KEY = "background_key";

    /**
     * Minimum gap in milliseconds between two progress notifications. The constructor sets it to
     * 300, and it is public so callers can change it.
     */
    public int progressInterval;
    /**
     * Upper bound on the bytes taken by one read call; a read may return fewer.
     */
    private static final int BUFFER_SIZE = 10 * 1024; // 10k

    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    private UpdateManager.UpdateListener listener;

    private String url;
    private boolean background;
    /**
     * Written on the main thread by onStartCommand and read by the worker loop after every chunk;
     * this is how a cancel request reaches a running download.
     */
    private boolean cancelled;

    public UpdateService() {
        super("DownloadService");
        if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "b7e06804a003ca5a8d2e3208a14e7ade", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b7e06804a003ca5a8d2e3208a14e7ade", new Class[0], Void.TYPE);
            return;
        }
        progressInterval = 300;
    }

    /**
     * Downloads the URL currently held in UpdateInfoStore.appUrl; background true suppresses
     * progress notifications but not the completion one.
     */
    public static void start(Context ctx, boolean background) {
        if (PatchProxy.isSupport(new Object[]{ctx, new Byte(background ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, "32f02d22c47f305ec6e33ea8fee3e0af", new Class[]{Context.class, boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{ctx, new Byte(background ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, "32f02d22c47f305ec6e33ea8fee3e0af", new Class[]{Context.class, boolean.class}, void.class);
            return;
        }
        Intent intent = new Intent(ctx, UpdateService.class);
        intent.setAction(ACTION_START);
        intent.putExtra(URL_KEY, UpdateInfoStore.appUrl);
        intent.putExtra(BACKGROUND_KEY, background);
        ctx.startService(intent);
    }

    public static void startWithUrl(Context ctx, boolean background, String url) {
        if (PatchProxy.isSupport(new Object[]{ctx, new Byte(background ? (byte) 1 : (byte) 0), url}, null, patchRedirect, true, "d764ce3e3b3c3a4033215b0564a84b0d", new Class[]{Context.class, boolean.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{ctx, new Byte(background ? (byte) 1 : (byte) 0), url}, null, patchRedirect, true, "d764ce3e3b3c3a4033215b0564a84b0d", new Class[]{Context.class, boolean.class, String.class}, void.class);
            return;
        }
        Intent intent = new Intent(ctx, UpdateService.class);
        intent.setAction(ACTION_START);
        intent.putExtra(URL_KEY, url);
        intent.putExtra(BACKGROUND_KEY, background);
        ctx.startService(intent);
    }

    /**
     * Sends an ACTION_CANCEL intent. The flag is set before the intent is queued, so the running
     * download stops after its current chunk.
     */
    public static void cancel(Context ctx) {
        if (PatchProxy.isSupport(new Object[]{ctx}, null, patchRedirect, true, "3c342e0cbc91e760c6ca855c59c635b1", new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{ctx}, null, patchRedirect, true, "3c342e0cbc91e760c6ca855c59c635b1", new Class[]{Context.class}, void.class);
            return;
        }
        Intent intent = new Intent(ctx, UpdateService.class);
        intent.setAction(ACTION_CANCEL);
        ctx.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (PatchProxy.isSupport(new Object[]{intent, new Integer(flags), new Integer(startId)}, this, patchRedirect, false, "572ecb2d11e981cf327234e2e99c5c9e", new Class[]{Intent.class, int.class, int.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{intent, new Integer(flags), new Integer(startId)}, this, patchRedirect, false, "572ecb2d11e981cf327234e2e99c5c9e", new Class[]{Intent.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE)).intValue();
        }
        // A null intent is handled without touching the cancelled flag.
        if (intent == null) {
            return -1;
        }
        String action = intent.getAction();
        // ACTION_START clears the flag so that a new download after a cancel can run. Any other
        // action leaves the flag unchanged, and the intent is still queued for onHandleIntent.
        if (ACTION_START.equals(action)) {
            cancelled = false;
        } else if (ACTION_CANCEL.equals(action)) {
            cancelled = true;
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, patchRedirect, false, "46b66a9dda4e3eb14513b808e9aa47b2", new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, patchRedirect, false, "46b66a9dda4e3eb14513b808e9aa47b2", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        // The notification builder is recreated for each handled intent. Title and small icon come
        // from the application label and icon, so labelRes must be a valid string resource or
        // getString throws.
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationBuilder = new NotificationCompat.Builder(this);
        listener = UpdateManager.getInstance().getListener();
        String name = getString(getApplicationInfo().labelRes);
        int icon = getApplicationInfo().icon;
        notificationBuilder.setContentTitle(name).setSmallIcon(icon);
        url = intent.getStringExtra(URL_KEY);
        // A cancel intent carries no URL, so downloadFile gets a null url. The resulting exception
        // is caught there, and it is not reported while cancelled is true.
        background = intent.getBooleanExtra(BACKGROUND_KEY, false);
        downloadFile();
    }

    private void downloadFile() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "350ca8741ae032dc3daa7b3124bf73eb", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "350ca8741ae032dc3daa7b3124bf73eb", new Class[0], Void.TYPE);
            return;
        }
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            URL u = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) u.openConnection();
            conn.setDoOutput(false);
            conn.setConnectTimeout(30 * 1000);
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("Charset", "UTF-8");
            conn.setRequestProperty("Accept-Encoding", "application/vnd.android.package-archive");
            // Any status other than 200 is reported through the listener only; no notification is
            // posted and no file is written.
            if (HttpURLConnection.HTTP_OK != conn.getResponseCode()) {
                reportError("网络异常");
                return;
            }
            // getContentLength is -1 when the server sends no length; that value goes unchanged to
            // onDownloadPrepared and into the progress division.
            int totalSize = conn.getContentLength();
            File outFile = new File(StorageUtils.getCacheDirectory(this), UpdateInfoStore.apkFileName);
            // Deletes any earlier file of the same name first, so a partial or stale package never
            // mixes with the new bytes.
            if (outFile.exists()) {
                outFile.delete();
            }
            if (listener != null) {
                listener.onDownloadPrepared(totalSize);
            }
            int oldProgress = 0;
            int downloadSize = 0;
            long lastUpdateTime = System.currentTimeMillis();
            byte[] buffer = new byte[BUFFER_SIZE];
            int len = 0;
            is = conn.getInputStream();
            fos = new FileOutputStream(outFile);
            while ((len = is.read(buffer)) != -1) {
                downloadSize += len;
                fos.write(buffer, 0, len);
                // The 100L makes the product a long. For example, 30 MB already read is 31,457,280
                // * 100 = 3,145,728,000, which is past Integer.MAX_VALUE; for 5,242,880 of
                // 10,485,760 bytes the result is 50.
                int progress = (int) (downloadSize * 100L / totalSize);
                // A notification is posted only when not in background mode, more than
                // progressInterval ms have passed and the whole percent has risen. If chunks
                // arrive faster than that, several percents can be skipped between updates.
                if (!background && System.currentTimeMillis() - lastUpdateTime > progressInterval && progress > oldProgress) {
                    lastUpdateTime = System.currentTimeMillis();
                    updateProgress(downloadSize, totalSize);
                }
                // oldProgress tracks the last computed percent even when no update was posted, so
                // the next post needs a further rise.
                oldProgress = progress;
                // Cancel is checked only between chunks. On cancel the partial file is deleted and
                // the notification removed, and the method returns without calling any listener
                // callback.
                if (cancelled) {
                    outFile.delete();
                    if (notificationManager != null) {
                        notificationManager.cancel(0);
                    }
                    return;
                }
            }
            notifyDownloadComplete(totalSize, outFile);
        } catch (Exception e) {
            // Errors raised after a cancel are not reported, so the listener does not see a
            // cancelled download as a failure.
            if (!cancelled && listener != null) {
                listener.onDownloadError(String.valueOf(e.getMessage()));
            }
        } finally {
            // Both streams are closed on every path, including the early returns for a bad status
            // or a cancel.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void reportError(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, patchRedirect, false, "a2e2ea51e838061030e2076c9a0cb3af", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, patchRedirect, false, "a2e2ea51e838061030e2076c9a0cb3af", new Class[]{String.class}, Void.TYPE);
        } else if (listener != null) {
            listener.onDownloadError(text);
        }
    }

    /**
     * Runs only after the stream reaches end of data, so the file on disk is complete as far as
     * the server sent it.
     */
    private void notifyDownloadComplete(int totalSize, File outFile) throws IOException {
        if (PatchProxy.isSupport(new Object[]{new Integer(totalSize), outFile}, this, patchRedirect, false, "952bef60498bd4f1d92fa0927c544949", new Class[]{Integer.TYPE, File.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(totalSize), outFile}, this, patchRedirect, false, "952bef60498bd4f1d92fa0927c544949", new Class[]{Integer.TYPE, File.class}, Void.TYPE);
            return;
        }
        notificationBuilder.setContentText(getString(R.string.platform_download_success)).setProgress(0, 0, false);
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        // chmod 644 leaves the owner read-write access and gives group and others read access, so
        // the installer, running as another app, can open the file through a plain file URI. The
        // caller waits for the process to finish before going on.
        ProcessBuilder builder = new ProcessBuilder(new String[]{"chmod", "644", outFile.toString()});
        Process process = builder.start();
        try {
            process.waitFor();
        } catch (InterruptedException e) {
            // Restores the interrupt status rather than swallowing it, and the finally block still
            // destroys the process.
            Thread.currentThread().interrupt();
        } finally {
            process.destroy();
        }

        // The listener learns the absolute path before the notification is posted, whether or not
        // the download ran in background mode.
        if (listener != null) {
            listener.onDownloadSuccess(outFile.getAbsolutePath());
        }
        final Uri installApkUri;
        // From Android N onward a file URI cannot be handed to another app, so a content URI from
        // FileProvider is used instead. The authority string must match a provider the app
        // declares, and the read-grant flag lets the installer open it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            installApkUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".android.upgrade.fileprovider.platform", outFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            installApkUri = Uri.fromFile(outFile);
        }
        intent.setDataAndType(installApkUri, "application/vnd.android.package-archive");
        PendingIntent notifyIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setContentIntent(notifyIntent);
        Notification notification = notificationBuilder.build();
        // This assignment replaces the flags the builder set, leaving only auto-cancel, so tapping
        // the notification dismisses it.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(0, notification);
    }

    private void updateProgress(int downloaded, int totalSize) {
        if (PatchProxy.isSupport(new Object[]{new Integer(downloaded), new Integer(totalSize)}, this, patchRedirect, false, "933a2891faf8e6ef36c7a9dee1829cab", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(downloaded), new Integer(totalSize)}, this, patchRedirect, false, "933a2891faf8e6ef36c7a9dee1829cab", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Computed the same way as in the download loop, so with the 5,242,880 of 10,485,760 byte
        // example this shows 50 on a bar of 100.
        int progress = (int) (downloaded * 100L / totalSize);
        notificationBuilder.setContentText(getString(R.string.platform_download_progress, progress)).setProgress(100, progress, false);
        // The content intent wraps an empty Intent. FLAG_CANCEL_CURRENT replaces the earlier
        // PendingIntent with request code 0 at each update.
        PendingIntent notifyIntent = PendingIntent.getActivity(this, 0, new Intent(), PendingIntent.FLAG_CANCEL_CURRENT);
        notificationBuilder.setContentIntent(notifyIntent);
        notificationManager.notify(0, notificationBuilder.build());
        // The listener gets raw byte counts rather than the percent, and only at the same
        // throttled rate as the notification.
        if (listener != null) {
            listener.onDownloadProgress(downloaded, totalSize);
        }
    }

}
