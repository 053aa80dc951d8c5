/*
 * Declares the device endpoints: fetch the server device id, bind, and unbind. Each returns an
 * RxJava Observable, and poiId and force are sent as query parameters.
 */
package com.sankuai.erp.xpush.device;

import com.sankuai.meituan.retrofit2.http.DELETE;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Query;

import rx.Observable;

public interface DeviceApi {
    @GET("/api/v1/devices/id")
    Observable<String> getDeviceId();

    @POST("/api/v1/devices")
    Observable<String> bind(@Query("poiId") String poiId, @Query(value = "force") boolean force);

    @DELETE("/api/v1/devices")
    Observable<Boolean> unbind(@Query("poiId") String poiId);
}
