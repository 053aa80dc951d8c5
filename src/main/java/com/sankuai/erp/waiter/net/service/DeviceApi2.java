/*
 * Retrofit declarations to register the device for a poiId with a force flag and to unregister it;
 * each returns an Observable wrapping an ApiResponse.
 */
package com.sankuai.erp.waiter.net.service;

import com.sankuai.erp.platform.component.net.base.ApiResponse;

import retrofit2.http.DELETE;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DeviceApi2 {

    @Headers("Content-Type: application/json")
    @POST("/api/v1/devices")
    rx.Observable<ApiResponse<String>> registerDevice(@Query("poiId") int poiId, @Query("force") boolean force);

    @DELETE("/api/v1/devices")
    rx.Observable<ApiResponse<Boolean>> unregisterDevice();
}
