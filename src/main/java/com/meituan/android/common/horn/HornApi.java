package com.meituan.android.common.horn;

import com.google.gson.JsonObject;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Path;
import com.sankuai.meituan.retrofit2.http.QueryMap;

import java.util.Map;

/**
 * The remote config service: the config of a key (answer {"enable": .., "config": {..}}) and the
 * upload of fetch logs (answer {"code": 200} when taken).
 */
public interface HornApi {
    @GET("horn/v1/config/{key}")
    Call<JsonObject> getConfig(@Path("key") String key, @QueryMap Map<String, Object> params);

    @POST("horn/v1/log")
    Call<BaseResponse> postLogData(@Body RequestBody body);

    class BaseResponse {
        public int code;
    }
}
