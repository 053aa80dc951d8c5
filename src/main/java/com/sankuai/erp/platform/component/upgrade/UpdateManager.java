/*
 * Checks a remote service for a newer app version, downloads the package and hands it to the
 * system installer. requestUpdate sends device and version parameters through the Retrofit API
 * built by createApi, saves the parsed version info into UpdateInfoStore and reports to an
 * UpdateListener. startUpdate then downloads either through ApkDownloader or through UpdateService
 * and records which one in updateStrategy, so cancelDownload and installUpdate must come after it
 * to act on the right path. startDownload wraps startUpdate and turns DownloadListener events into
 * UpdateListener download events. The single shared instance holds one download id, mode and
 * listener pair, so only one download is tracked at a time.
 */
package com.sankuai.erp.platform.component.upgrade;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.sankuai.erp.platform.DeviceInfo2;
import com.sankuai.erp.platform.PlatformConfig;
import okhttp3.logging.HttpLoggingInterceptor;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public class UpdateManager {

    /**
     * Retrofit endpoint for the version check; the map entries become URL query parameters and the
     * reply is read as a raw Gson JsonObject.
     */
    public interface UpdateApi {

        @GET("/appupdate/legacy/appstatus")
        Call<JsonObject> checkVersion(@QueryMap Map<String, String> map);

    }

    /**
     * Events of the update check (UpdateChecker) and of the download (UpdateDialog, UpdateService);
     * a listener overrides the ones it follows.
     */
    public interface UpdateListener {
        /**
         * A newer version exists; its details are in UpdateInfoStore.
         *
         * @param reportLastVersion 更新标识（1 为强制更新）
         * @param apkSize           更新说明
         * @param apkMd5            更新包下载地址
         * @param isForceUpgrade    是否强制更新
         */
        default void onCheckSuccess(int reportLastVersion, String apkSize, String apkMd5, boolean isForceUpgrade) {
        }

        default void onCheckError(String errorMsg) {
        }

        default void onDownloadPrepared(long size) {
        }

        default void onDownloadProgress(long progress, long size) {
        }

        default void onDownloadSuccess(String filePath) {
        }

        default void onDownloadError(String errorMsg) {
        }

        default void onDownloadCancelled() {
        }
    }

    /**
     * 获取更新下载状态的监听接口：onStart 开始下载，onProgress 返回下载进度，
     * onComplete 返回下载包的文件路径，onFailed 返回下载失败信息，onAbort 下载终止
     */
    public interface DownloadListener {

        /**
         * downloadWithDownloadManager passes 0 here; the enqueued id is kept in downloadId
         * instead.
         */
        void onStart(long downloadId);

        void onProgress(long downloaded, long total);

        void onComplete(Uri path);

        void onFailed(String msg);

        void onAbort();
    }

    /**
     * Host for the update API: debug builds use a separate test server, release builds the public
     * host. createApi reads it on every call, so a change applies to the next request.
     */
    public static String baseUrl = PlatformConfig.debugMode ? "http://10.4.239.113:9000" : "https://api.mobile.example";

    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    private static volatile UpdateManager instance;
    private DownloadListener downloadListener;
    /**
     * Id returned when ApkDownloader enqueues the task; cancelDownload and installUpdate pass it
     * to removeTask.
     */
    private long downloadId;
    /**
     * Kept from startUpdate so the UpdateService fallback in onError and installUpdate start the
     * service with the same flag.
     */
    private boolean forceUpdate;
    /**
     * Recomputed inside each onFailed call: true for reasons that end in onAbort, false for those
     * reported through onFailed with a message.
     */
    private boolean downloadFailed;

    /**
     * Which path the current download runs on; null until startUpdate first runs, and in that
     * state cancelDownload and installUpdate take the UpdateService branch.
     */
    private EUpdadeStrategy updateStrategy;

    public enum EUpdadeStrategy {DOWNLOADMANAGER, UPDATESERVICE}

    private UpdateManager() {

    }

    /**
     * The unsynchronized check skips the lock once the instance exists; the second check inside
     * the lock stops two threads that both saw null from each building one.
     */
    public static UpdateManager getInstance() {
        if (instance == null) {
            synchronized (UpdateManager.class) {
                if (instance == null) {
                    instance = new UpdateManager();
                }
            }
        }
        return instance;
    }

    /**
     * Builds a new OkHttp client and Retrofit instance on every call, with 10 s connect and 15 s
     * read timeouts; debug mode also logs full request and response bodies.
     */
    public static UpdateApi createApi() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Interceptor.Chain chain) throws IOException {
                        Response response;
                        // A SecurityException thrown while proceeding is rethrown as IOException
                        // so Retrofit delivers it to onFailure rather than letting it escape the
                        // call.
                        try {
                            //正常的请求
                            response = chain.proceed(chain.request());
                        } catch (SecurityException e) {
                            throw new IOException(e.getMessage());
                        }
                        return response;
                    }
                });
        if (PlatformConfig.debugMode) {
            HttpLoggingInterceptor loggerInterceptor = new HttpLoggingInterceptor();
            loggerInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(loggerInterceptor);
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(builder.build())
                .build();
        return retrofit.create(UpdateApi.class);
    }

    public DownloadListener getDownloadListener() {
        return downloadListener;
    }

    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    /**
     * 检查更新
     */
    public void checkUpdate(final UpdateListener updateListener, int bid, String name) {
        // Same as requestUpdate with ci fixed at -1, which is sent as the string "-1".
        requestUpdate(name, bid, -1, updateListener);
    }

    /**
     * @param name           包名
     * @param bid            用户Id，为0时不上传
     */
    public void requestUpdate(String name, int bid, int ci,
                              final UpdateListener updateListener) {

        // Query parameters: platform, package name, this build's version code and channel, SDK
        // level and ci; userid is added only for a nonzero bid, so bid 0 sends no userid key at
        // all.
        Map<String, String> params = new HashMap<>();

        params.put("type", "android");
        params.put("name", name);
        params.put("version", String.valueOf(DeviceInfo2.versionCode));
        params.put("channel", DeviceInfo2.channel);
        params.put("apilevel", String.valueOf(Build.VERSION.SDK_INT));
        if (bid != 0) {
            params.put("userid", String.valueOf(bid));
        }
        params.put("ci", String.valueOf(ci));

        //创建Call类，并植入参数
        Call<JsonObject> fileListCall = createApi().checkVersion(params);
        //发起请求
        fileListCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                // Any exception here, including a null body or a missing or mistyped field inside
                // versioninfo, is caught and reported with the same result2 message as a reply
                // without versioninfo.
                try {
                    //请求成功,进行解析
                    JsonObject jsonObject = response.body();
                    if (PlatformConfig.debugMode) {
                        Log.i("UpdateManager", "jsonObject : " + jsonObject);
                    }
                    //3种不同的场景,版本无更新,有更新,有强制更新
                    if (jsonObject.has("versioninfo")) {
                        // All six fields must be present; they are saved to UpdateInfoStore before
                        // any callback, so the listener and openInBrowser read them from there.
                        JsonObject versionInfoJo = jsonObject.getAsJsonObject("versioninfo");
                        boolean isUpdate = versionInfoJo.get("isUpdated").getAsBoolean();
                        String updateInfo = versionInfoJo.get("changeLog").getAsString();
                        String versionName = versionInfoJo.get("versionname").getAsString();
                        String downUrl = versionInfoJo.get("appurl").getAsString();
                        int versionCode = versionInfoJo.get("currentVersion").getAsInt();
                        int updateId = versionInfoJo.get("forceupdate").getAsInt();
                        UpdateInfoStore.saveUpdateInfo(updateInfo, versionName, downUrl,
                                updateId, versionCode, isUpdate);
                        // Arguments come from UpdateInfoStore as just saved: fileSize,
                        // lastVersionName and appUrl, with the last argument true when fileSize is
                        // nonzero. isUpdated false also ends in onCheckError, so "no update"
                        // arrives as an error.
                        if (isUpdate && updateListener != null) {
                            updateListener.onCheckSuccess(UpdateInfoStore.fileSize,
                                    UpdateInfoStore.lastVersionName,
                                    UpdateInfoStore.appUrl,
                                    UpdateInfoStore.fileSize != 0);
                        } else if (updateListener != null) {
                            updateListener.onCheckError("result1: 您当前软件为最新版本，不需要更新");
                        }
                    } else if (updateListener != null) {
                        updateListener.onCheckError("result2: 您当前软件为最新版本，不需要更新");
                    }
                } catch (Exception e) {
                    if (updateListener != null) {
                        updateListener.onCheckError("result2: 您当前软件为最新版本，不需要更新");
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // The three codes separate the cases: result1 means isUpdated was false, result2 a
                // reply without versioninfo or one that failed to parse, result3 a request that
                // failed outright.
                if (updateListener != null) {
                    updateListener.onCheckError("result3: 您当前软件为最新版本，不需要更新");
                }
            }

        });
    }

    /**
     * 启动更新
     *
     * @param forceUpdate 强制更新
     */
    public void startUpdate(Context context, boolean forceUpdate, String downloadUrl, DownloadListener downloadListener) {
        // Stored before the download starts because the ApkDownloader callbacks and the
        // UpdateService fallback read these fields.
        this.downloadListener = downloadListener;
        this.forceUpdate = forceUpdate;
        // HONEYCOMB_MR1 is API 12; from there ApkDownloader is used, while older systems go
        // straight to UpdateService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            updateStrategy = EUpdadeStrategy.DOWNLOADMANAGER;
            downloadWithDownloadManager(context, downloadUrl);
        } else {
            UpdateService.start(context, forceUpdate);
            updateStrategy = EUpdadeStrategy.UPDATESERVICE;
        }
    }

    /**
     * In DownloadManager mode this calls removeTask on the recorded id with true; otherwise it
     * starts UpdateService again with the stored forceUpdate flag.
     */
    public void installUpdate(Context context) {
        if (updateStrategy == EUpdadeStrategy.DOWNLOADMANAGER) {
            ApkDownloader.getInstance(context).removeTask(downloadId, true);
        } else {
            UpdateService.start(context, forceUpdate);
        }
    }

    /**
     * 使用DownloadManager方式下载
     */
    private void downloadWithDownloadManager(final Context context, String downloadUrl) {
        // An empty or null URL starts nothing and sends no event to the listener.
        if (!TextUtils.isEmpty(downloadUrl)) {
            ApkDownloader.DownloadTask task = new ApkDownloader.DownloadTask(Uri.parse(downloadUrl), new ApkDownloader.DownloadListener2() {
                @Override
                public void onEnqueued(long id) {
                    // Remembered so cancelDownload and installUpdate can address this task later.
                    downloadId = id;
                    if (downloadListener != null) {
                        downloadListener.onStart(0);
                    }
                }

                @Override
                public void onProgress(long id, int max, int prog) {
                    if (downloadListener != null) {
                        downloadListener.onProgress(max, prog);
                    }
                }

                @Override
                public void onSuccess(long id, String filepath) {
                    if (downloadListener != null) {
                        downloadListener.onComplete(Uri.parse(filepath));
                    }
                }

                @Override
                public void onRemoved(long id) {
                    // Removal of the task reaches the listener as a failure carrying the timeout
                    // message.
                    if (downloadListener != null) {
                        downloadListener.onFailed("网络请求超时");
                    }
                }

                @Override
                public void onFailed(long id, int reason) {
                    String errorMsg;
                    // Reset on each call so an earlier abort does not carry over. Reasons 1002,
                    // 1004, 1005 and any unlisted code set it and end in onAbort only; the rest go
                    // to onFailed with their text, e.g. 1006 reports the storage-full message and
                    // no abort.
                    downloadFailed = false;
                    switch (reason) {
                        case 1001: {
                            errorMsg = "文件错误";
                            break;
                        }
                        case 1002: {
                            errorMsg = "Http响应状态码错误";
                            downloadFailed = true;
                            break;
                        }
                        case 1004: {
                            errorMsg = "网络请求数据错误";
                            downloadFailed = true;
                            break;
                        }
                        case 1005: {
                            errorMsg = "重定向过多";
                            downloadFailed = true;
                            break;
                        }
                        case 1006: {
                            errorMsg = "SD卡空间不足";
                            break;
                        }
                        case 1007: {
                            errorMsg = "SD卡不存在";
                            break;
                        }
                        case 1008: {
                            errorMsg = "网络异常";
                            break;
                        }
                        case 1009: {
                            errorMsg = "下载的文件已经存在";
                            break;
                        }
                        default: {
                            errorMsg = "未知错误";
                            downloadFailed = true;
                            break;
                        }
                    }
                    if (downloadListener != null && !downloadFailed) {
                        downloadListener.onFailed(errorMsg);
                    }

                    if (downloadFailed && downloadListener != null) {
                        downloadListener.onAbort();
                    }
                }

                @Override
                public void onError() {
                    // The download falls back to UpdateService, and updateStrategy is switched so
                    // later cancel and install calls go to the service rather than to
                    // ApkDownloader.
                    UpdateService.start(context, forceUpdate);
                    updateStrategy = EUpdadeStrategy.UPDATESERVICE;
                }

            });
            task.setAllowedOverMetered(true);//走流量下载
            // 超时30分钟
            task.setTimeoutMs(1800000);

            ApkDownloader.getInstance(context).startDownload(task);
        }
    }

    /**
     * Opens UpdateInfoStore.appUrl in a browser; FLAG_ACTIVITY_NEW_TASK lets a non-Activity
     * context start it. A null context does nothing and any exception from startActivity is
     * ignored.
     */
    public void openInBrowser(Context context) {
        if (context != null) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse(UpdateInfoStore.appUrl));
                context.startActivity(intent);
            } catch (Exception e) {

            }
        }
    }

    /**
     * 安装软件，失败时改用浏览器下载
     */
    public void installApk(Context context, Uri path) {
        // Both path and context must be non-null or nothing happens; the package-archive MIME type
        // routes the URI to the system installer.
        if (path != null && context != null) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(path,
                        "application/vnd.android.package-archive");
                context.startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(context, "安装失败,请使用浏览器重新下载并安装", Toast.LENGTH_LONG).show();
                openInBrowser(context);
            }
        }
    }


    /**
     * Target of the adapter built in startDownload; it is read at every event, so clearing it
     * stops further events without touching the download itself.
     */
    private UpdateListener listener;

    public UpdateListener getListener() {
        return listener;
    }

    public void setListener(UpdateListener listener) {
        this.listener = listener;
    }

    /**
     * Downloads the package at url and reports to the listener: prepared, progress, then success
     * (the file's path), an error, or cancelled.
     */
    public void startDownload(Context context, boolean inBackground, String url, UpdateListener updateListener) {
        // inBackground is handed to startUpdate as its forceUpdate flag. The adapter maps onStart
        // to onDownloadPrepared(0), onFailed to onDownloadError and onAbort to
        // onDownloadCancelled.
        this.listener = updateListener;
        startUpdate(context, inBackground, url, new DownloadListener() {
            @Override
            public void onStart(long downloadId) {
                if (listener != null) {
                    listener.onDownloadPrepared(0);
                }
            }

            @Override
            public void onProgress(long downloaded, long total) {
                if (listener != null) {
                    listener.onDownloadProgress(downloaded, total);
                }
            }

            @Override
            public void onComplete(Uri path) {
                if (listener != null) {
                    // getPath() of the Uri parsed from the downloader's file path, so a plain path
                    // such as /sdcard/a.apk comes back unchanged.
                    listener.onDownloadSuccess(path.getPath());
                }
            }

            @Override
            public void onFailed(String msg) {
                if (listener != null) {
                    listener.onDownloadError(msg);
                }
            }

            @Override
            public void onAbort() {
                if (listener != null) {
                    listener.onDownloadCancelled();
                }
            }
        });
    }

    /**
     * Stops the running download and drops what it wrote.
     */
    public void cancelDownload(Context context) {
        // Chooses by the mode set in startUpdate or switched by the onError fallback; before any
        // startUpdate the mode is null and UpdateService.cancel runs.
        if (updateStrategy == EUpdadeStrategy.DOWNLOADMANAGER) {
            ApkDownloader.getInstance(context).removeTask(downloadId, true);
        } else {
            UpdateService.cancel(context);
        }
    }

    /**
     * After the dialog closed on a cancelled download: no more events go to it.
     */
    public void handleDownloadCancelled(Context context) {
        // Cancels first, then clears listener so any download events arriving afterwards are
        // dropped by the adapter's null checks.
        cancelDownload(context);
        listener = null;
    }
}
