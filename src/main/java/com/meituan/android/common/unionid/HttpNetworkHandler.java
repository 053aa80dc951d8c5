package com.meituan.android.common.unionid;

import java.util.Map;

public class HttpNetworkHandler extends AbsNetworkHandler {

    private final String TAG_LOG = HttpNetworkHandler.class.getSimpleName();

    public HttpNetworkHandler() {
    }

    @Override
    public void sendRequest(String url, Map<String, ?> params, INetworkCallback callback) {
        // 空实现，不发送请求
    }

    /**
     * The wait doubles with each retry: a retryCount of 0 gives 1000 ms and 3 gives 8000 ms.
     */
    private long getWaitTimeExp(int retryCount) {
        return (long) Math.pow(2, retryCount) * 1000L;
    }

}
