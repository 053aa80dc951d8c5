package com.meituan.android.mtnb.storage;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.interfaces.CommandResult;
import com.meituan.android.interfaces.IBridgeHost;
import com.meituan.android.mtnb.BridgeResponse;
import com.meituan.android.mtnb.WebViewCommand;

/**
 * storage.store: keeps the call's {"key":..,"value":..} in the bridge's storage. A call without a
 * key, or with no screen to store for, is answered with code 1.
 */
public class StoreCommand extends WebViewCommand {

    @Override
    protected Object buildResult(CommandResult response) {
        StorageData data = null;
        try {
            data = new Gson().fromJson(request.getArguments(), StorageData.class);
        } catch (Exception e) {
            //ignore
        }
        IBridgeHost host = getHost();
        Activity activity = host == null ? null : host.getActivity();
        BridgeResponse result = new BridgeResponse();
        if (data == null || TextUtils.isEmpty(data.key) || activity == null) {
            result.code = 1;
            result.message = "key or activity null";
        } else {
            StorageUtil.putString(activity.getApplicationContext(), data.key, data.value == null ? "" : data.value);
            result.code = 0;
            result.message = "ok";
        }
        response.setStatus(10);
        return result;
    }

    static class StorageData {
        String key;
        String value;
    }
}
