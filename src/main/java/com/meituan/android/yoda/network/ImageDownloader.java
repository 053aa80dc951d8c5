package com.meituan.android.yoda.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.meituan.android.yoda.bean.CountryGroup;
import com.meituan.android.yoda.bean.YodaResult;
import com.meituan.android.yoda.interfaces.ResponseCallback;
import com.meituan.android.yoda.plugins.YodaPlugins;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.android.yoda.util.YodaConstants;
import com.meituan.android.yoda.util.YodaUtils;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Callback;
import com.sankuai.meituan.retrofit2.Header;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.callfactory.okhttp3.OkHttp3CallFactory;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

/**
 * The network layer of the verification SDK: asks the service what a request code needs, sends
 * the answer of one method and loads the captcha and other images. Every answer arrives on the
 * main thread.
 */
public final class ImageDownloader {

    private static final ImageDownloader INSTANCE = new ImageDownloader();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService imageExecutor = Executors.newCachedThreadPool();
    private Context appContext;
    private String baseUrl;
    private Retrofit retrofit;
    private YodaApiService service;

    public static final class ImageResult {
        public Bitmap bitmap;
        public String title;
    }

    private ImageDownloader() {
    }

    public static ImageDownloader getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        appContext = context.getApplicationContext();
    }

    private synchronized YodaApiService service() {
        String url = YodaPlugins.getInstance().getBaseUrl();
        if (service == null || !url.equals(baseUrl)) {
            baseUrl = url;
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .callFactory(OkHttp3CallFactory.create(new OkHttpClient()))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            service = retrofit.create(YodaApiService.class);
        }
        return service;
    }

    private Map<String, String> baseParams(String requestCode) {
        Map<String, String> params = new HashMap<>();
        params.put(YodaConstants.REQUEST_CODE_KEY, requestCode);
        params.put("yodaVersion", YodaUtils.getVersion());
        String account = YodaPlugins.getInstance().getAccountInfo();
        if (account != null) {
            params.put("account", account);
        }
        return params;
    }

    /**
     * Asks which verification methods the request code needs.
     */
    public void sendRequest(String requestCode, ResponseCallback<YodaResult> callback) {
        sendRequest(requestCode, null, callback);
    }

    /**
     * The same with extra fields for the step (e.g. the number a code is sent to).
     */
    public void sendRequest(String requestCode, Map<String, String> extra, ResponseCallback<YodaResult> callback) {
        Map<String, String> params = baseParams(requestCode);
        if (extra != null) {
            params.putAll(extra);
        }
        enqueue(requestCode, service().info(params), callback);
    }

    /**
     * Sends the answer of one method (type) with the touch-behaviour token and extra fields.
     */
    public void sendVerifyRequest(String tag, int type, String token, String requestCode, String fingerprint,
                                  Map<String, String> extra, ResponseCallback<YodaResult> callback) {
        Map<String, String> params = baseParams(requestCode);
        params.put("_token", token);
        params.put(YodaConstants.FINGERPRINT_KEY, fingerprint);
        if (extra != null) {
            params.putAll(extra);
        }
        enqueue(requestCode, service().verify(String.valueOf(type), params), callback);
    }

    /**
     * Loads the country codes, grouped by title.
     */
    public void requestCountryList(ResponseCallback<List<CountryGroup>> callback) {
        enqueue("country", service().countryList(), callback);
    }

    /**
     * Loads the picture captcha of a request code.
     */
    public void downloadCaptcha(String requestCode, String token, ResponseCallback<ImageResult> callback) {
        String url = YodaPlugins.getInstance().getBaseUrl() + "v2/captcha?" + YodaConstants.REQUEST_CODE_KEY + "="
                + YodaUtils.urlEncode(requestCode) + "&_token=" + YodaUtils.urlEncode(token);
        load(requestCode, url, callback);
    }

    public void download(String url, ResponseCallback<ImageResult> callback) {
        load(url, url, callback);
    }

    private void load(final String tag, final String url, final ResponseCallback<ImageResult> callback) {
        service();
        imageExecutor.execute(() -> {
            try {
                Request request = new Request.Builder().url(url).method("GET", null).build();
                RawResponse response = retrofit.callFactory().get(request).execute();
                if (response.code() < 200 || response.code() >= 300 || response.body() == null) {
                    if (response.body() != null) {
                        response.body().close();
                    }
                    deliverError(tag, YodaUtils.createImageError(), callback);
                    return;
                }
                byte[] bytes = response.body().bytes();
                ImageResult result = new ImageResult();
                result.bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (result.bitmap == null) {
                    deliverError(tag, YodaUtils.createImageError(), callback);
                    return;
                }
                if (response.headers() != null) {
                    for (Header header : response.headers()) {
                        if ("title".equalsIgnoreCase(header.getName())) {
                            result.title = YodaUtils.urlDecode(header.getValue());
                        }
                    }
                }
                mainHandler.post(() -> callback.onSuccess(tag, result));
            } catch (Exception e) {
                deliverError(tag, YodaUtils.createNetworkError(e), callback);
            }
        });
    }

    private <T> void enqueue(final String requestCode, Call<T> call, final ResponseCallback<T> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful() && response.body() != null) {
                    mainHandler.post(() -> callback.onSuccess(requestCode, response.body()));
                } else {
                    deliverError(requestCode, YodaUtils.createNetworkErrorFromObject(response.message()), callback);
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                deliverError(requestCode, YodaUtils.createNetworkError(t), callback);
            }
        });
    }

    private void deliverError(String tag, Error error, ResponseCallback<?> callback) {
        mainHandler.post(() -> callback.onError(tag, error));
    }
}
