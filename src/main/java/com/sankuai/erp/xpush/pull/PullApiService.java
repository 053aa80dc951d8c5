/*
 * HTTP endpoints for polling. A GET fetches instructions for a lastTime query value, and a DELETE
 * to the same path, with the id list as body, acknowledges them and answers true or false.
 */
package com.sankuai.erp.xpush.pull;

import com.sankuai.erp.xpush.pull.bean.PullResult;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.HTTP;
import com.sankuai.meituan.retrofit2.http.Query;

import java.util.List;

import rx.Observable;

/**
 * 轮询请求service.
 * <p/>
 */
public interface PullApiService {

    @GET("/api/v3/pushes/instructions")
    Call<PullResult> getPushesMessages(@Query("lastTime") long lastTime);

    @HTTP(hasBody = true, path = "/api/v3/pushes/instructions", method = "DELETE")
    Observable<Boolean> ackMessages(@Body List<String> ids);
}
