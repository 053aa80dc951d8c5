/*
 * Retrofit call that uploads one multipart file part to /api/v2/files, sending the scene string as
 * the "type" query parameter.
 */
package com.sankuai.erp.platform.component.upload;

import com.sankuai.erp.platform.component.net.base.ApiResponse;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface FileUploadApi {

    @Multipart
    @POST("/api/v2/files")
    Call<ApiResponse<Boolean>> uploadFile(@Query("type") String scene, @Part MultipartBody.Part file);
}
