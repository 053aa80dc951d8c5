package com.meituan.android.uptodate.retrofit;

import android.content.Context;

import com.meituan.android.uptodate.download.DownloadTask;
import com.meituan.android.uptodate.model.VersionInfo;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.callfactory.urlconnection.UrlConnectionCallFactory;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Query;

import java.io.IOException;

/**
 * The update SDK's version request. An app may put its own client in the field "retrofit"; until
 * then each request goes to DownloadTask.host with the caller's timeout.
 */
public class UpdateRequest {
    private static UpdateRequest instance;

    private Retrofit retrofit;

    /** Sent as "debug": whether the check comes from a debug build. */
    private boolean debug;

    private UpdateRequest() {
    }

    public static synchronized UpdateRequest getInstance(Context context, boolean debug) {
        if (instance == null) {
            instance = new UpdateRequest();
        }
        instance.debug = debug;
        return instance;
    }

    /**
     * Blocking request; null when the host answers with an error status.
     */
    public VersionInfo getVersionInfo(int versionCode, String appKey, String channel, long timeout) throws IOException {
        Retrofit client = retrofit != null ? retrofit : new Retrofit.Builder()
                .baseUrl(DownloadTask.host)
                .callFactory(UrlConnectionCallFactory.create((int) timeout, (int) timeout))
                .addConverterFactory(VersionInfoConverterFactory.create())
                .build();
        Response<VersionInfo> response = client.create(Api.class).versionInfo(appKey, channel, versionCode, debug).execute();
        return response.isSuccessful() ? response.body() : null;
    }

    interface Api {
        @GET("appupdate/legacy/appstatus")
        Call<VersionInfo> versionInfo(@Query("name") String name, @Query("channel") String channel,
                                      @Query("version") int version, @Query("debug") boolean debug);
    }
}
