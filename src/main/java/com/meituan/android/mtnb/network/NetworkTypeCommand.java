package com.meituan.android.mtnb.network;

import android.app.Activity;

import com.meituan.android.interfaces.CommandResult;
import com.meituan.android.interfaces.IBridgeHost;
import com.meituan.android.mtnb.WebViewCommand;

/**
 * network.getNetworkType: answers the network type ("none", "wifi", "2g", "3g", "4g", "unknown").
 */
public class NetworkTypeCommand extends WebViewCommand {

    @Override
    protected Object buildResult(CommandResult response) {
        IBridgeHost host = getHost();
        Activity activity = host == null ? null : host.getActivity();
        NetworkTypeResponse result = new NetworkTypeResponse();
        result.code = 0;
        result.message = "ok";
        result.type = NetworkUtil.getNetworkTypeName(activity == null ? null : activity.getApplicationContext());
        response.setStatus(10);
        return result;
    }

    static class NetworkTypeResponse {
        int code;
        String message;
        String type;
    }
}
