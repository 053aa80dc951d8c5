package com.meituan.android.common.unionid;

import java.util.Map;

/**
 * Sends the union id and statistics requests; the app picks the transport by subclassing.
 */
public abstract class AbsNetworkHandler {

    /**
     * Receives the answer to one request.
     */
    public interface INetworkCallback {
        void onSuccess(String response);

        void onFailure(Exception error);
    }

    public abstract void sendRequest(String url, Map<String, ?> params, INetworkCallback callback);
}
