/*
 * Binds and unbinds the device's push token with the backend through PushApi. Each call reads the
 * token from PushController, sends nothing when it is null or empty, and enqueues an asynchronous
 * Retrofit call. The outcome of that call is only logged, and the tunnel list passed in is not
 * read. The API client is taken from the component graph once, at construction.
 */
package com.sankuai.erp.waiter.xpush;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.dianping.base.push.pushservice.PushController;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.waiter.WaiterApplication;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.net.service.PushApi;
import com.sankuai.erp.xpush.token.TokenBinder;
import com.sankuai.erp.xpush.tunnel.IPushTunnel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WaiterPushTokenHandler implements TokenBinder {
    public static final String LOG_TAG = "WaiterPushTokenHandler";

    /**
     * Set in the constructor from ComponentHolder, so the component must already exist when this
     * handler is created.
     */
    private PushApi tokenService;

    public WaiterPushTokenHandler()
    {
        tokenService = ComponentHolder.getComponent().getPushApi();
    }

    /**
     * 将手机端和Push端的token关联
     * @param tunnels 隧道类型列表
     */
    @Override
    public void bindTunnels(List<IPushTunnel.TunnelType> tunnels) {
        final String token = PushController.getPushToken(WaiterApplication.getInstance());
        ErpLog.trace(LOG_TAG, "bindToken: token = " + token);
        // TextUtils.isEmpty covers both null and "", so no request is sent and nothing here
        // retries later.
        if(!TextUtils.isEmpty(token)) {
            tokenService.bindPushToken(token).enqueue(new Callback<ApiResponse<JsonElement>>() {

                @Override
                public void onResponse(Call<ApiResponse<JsonElement>> call, Response<ApiResponse<JsonElement>> response) {
                    // Success needs a non-null response, an HTTP success code, a non-null body and
                    // a body that reports success. Any other case calls onFailure with a null
                    // throwable, so both failure paths end in the same log line.
                    if (response == null || !response.isSuccessful()
                            || response.body() == null || !response.body().isSuccess()) {
                        onFailure(call,null);
                        return;
                    }
                    ErpLog.trace(LOG_TAG, "bind token success");
                }

                @Override
                public void onFailure(Call<ApiResponse<JsonElement>> call, Throwable t) {
                    ErpLog.trace(LOG_TAG, "bind token failure");
                }
            });
        }
    }

    /**
     * 取消手机端和Push端的token的关联
     * @param tunnels 取消关联的隧道列表
     */
    @Override
    public void unbindTunnels(List<IPushTunnel.TunnelType> tunnels) {
        // Same steps as bindTunnels, with the unbind endpoint, the same empty-token guard and the
        // same success test.
        final String token = PushController.getPushToken(WaiterApplication.getInstance());
        ErpLog.trace(LOG_TAG, "unbindToken: token = " + token);
        if(!TextUtils.isEmpty(token)) {
            tokenService.unbindPushToken(token).enqueue(new Callback<ApiResponse<JsonElement>>() {

                @Override
                public void onResponse(Call<ApiResponse<JsonElement>> call, Response<ApiResponse<JsonElement>> response) {
                    if (response == null || !response.isSuccessful()
                            || response.body() == null || !response.body().isSuccess()) {
                        onFailure(call,null);
                        return;
                    }
                    ErpLog.trace(LOG_TAG, "unbind token success");
                }

                @Override
                public void onFailure(Call<ApiResponse<JsonElement>> call, Throwable t) {
                    // Failures are only logged; there is no retry.
                    ErpLog.trace(LOG_TAG, "unbind token failure");
                }
            });

        }
    }
}
