package com.sankuai.erp.xpush.token;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.http.DELETE;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Path;
import com.sankuai.meituan.retrofit2.http.Query;

/**
 * 设备token接口.
 */
public interface TokenApi {
    /**
     * 获取时间token.
     *
     * @return 时间token
     */
    @GET("/api/v1/signature/token")
    Call<String> getTimeToken();

    /**
     * 绑定收信设备token和主账号.
     *
     * @param token           单个收信设备token
     * @param appId           应用appId
     * @param applicationName 应用名
     * @param pushPlatform    收信设备类型
     * @param poiId           主账号id
     * @param deviceUuid      设备id
     * @param appVersion      应用版本号
     * @return true: 成功; false: 失败.
     */
    @POST("/api/v1/mixpushes/tokens/{token}")
    rx.Observable<Boolean> bindToken(@Path("token") String token,
                            @Query("appId") String appId,
                            @Query("applicationName") int applicationName,
                            @Query("pushPlatform") int pushPlatform,
                            @Query("poiId") String poiId,
                            @Query("deviceUuid") String deviceUuid,
                            @Query("appVersion") String appVersion);

    /**
     * 解绑收信设备token和主账号.
     *
     * @param token           单个收信设备token
     * @param appId           应用appId
     * @param applicationName 应用名
     * @param pushPlatform    收信设备类型
     * @param poiId           主账号id
     * @param deviceUuid      设备id
     * @param appVersion      应用版本号
     * @return true: 成功; false: 失败.
     */
    @DELETE("/api/v1/mixpushes/tokens/{token}")
    rx.Observable<Boolean> unbindToken(@Path("token") String token,
                              @Query("appId") String appId,
                              @Query("applicationName") int applicationName,
                              @Query("pushPlatform") int pushPlatform,
                              @Query("poiId") String poiId,
                              @Query("deviceUuid") String deviceUuid,
                              @Query("appVersion") String appVersion);
}
