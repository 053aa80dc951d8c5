/*
 * Opens the system SMS composer filled in from the request arguments. buildResult parses them into
 * SmsData, calls addListener and always answers at once with status 10 and code 0. The message is
 * "success" whenever parsing yields an object, even if no composer was opened.
 */
package com.meituan.android.mtnb.system;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.interfaces.IBridgeHost;
import com.meituan.android.interfaces.CommandResult;
import com.meituan.android.mtnb.BridgeResponse;
import com.meituan.android.mtnb.WebViewCommand;

/**
 * 短信handler
 */
public class SmsHandler extends WebViewCommand {
    /**
     * 构造方法
     */
    SmsHandler() {
    }

    @Override
    protected Object buildResult(CommandResult response) {
        SmsData data = new Gson().fromJson(request.getArguments(), SmsData.class);
        BridgeResponse result = new BridgeResponse();
        if (data != null) {
            addListener(data);
            result.message = "success";
        } else {
            result.message = "failed";
        }
        response.setStatus(10);
        result.code = 0;
        return result;
    }

    private void addListener(SmsData data) {
        // Phone and body must both be non-empty and a host activity must exist; otherwise no
        // intent is started.
        if (data != null && !TextUtils.isEmpty(data.body) && !TextUtils.isEmpty(data.phone)) {
            IBridgeHost callback = getHost();
            if (callback == null) {
                return;
            }

            // The smsto: scheme with ACTION_SENDTO targets messaging apps, and the sms_body extra
            // fills in the text. For example, phone 123 gives smsto:123.
            Uri smsToUri = Uri.parse("smsto:" + data.phone);
            Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
            intent.putExtra("sms_body", data.body);

            Activity activity = callback.getActivity();
            if (activity != null) {
                activity.startActivity(intent);
            }
        }
    }

    static class SmsData {
        String phone;
        String body;
    }
}
