package com.meituan.android.mtnb.storage;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.interfaces.CommandResult;
import com.meituan.android.interfaces.IBridgeHost;
import com.meituan.android.mtnb.WebViewCommand;

/**
 * storage.retrieve: answers the value kept under the call's {"key":..} ("" when none is kept).
 * A call without a key, or with no screen to read for, is answered with code 1.
 */
public class RetrieveCommand extends WebViewCommand {

    @Override
    protected Object buildResult(CommandResult response) {
        StoreCommand.StorageData data = null;
        try {
            data = new Gson().fromJson(request.getArguments(), StoreCommand.StorageData.class);
        } catch (Exception e) {
            //ignore
        }
        IBridgeHost host = getHost();
        Activity activity = host == null ? null : host.getActivity();
        RetrieveResponse result = new RetrieveResponse();
        if (data == null || TextUtils.isEmpty(data.key) || activity == null) {
            result.code = 1;
            result.message = "key or activity null";
        } else {
            result.code = 0;
            result.message = "ok";
            result.value = StorageUtil.getString2(activity.getApplicationContext(), data.key);
        }
        response.setStatus(10);
        return result;
    }

    static class RetrieveResponse {
        int code;
        String message;
        String value;
    }
}
