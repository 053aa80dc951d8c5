/*
 * Implements ResponseHandler by logging only, under the tag MTGuard. A response whose code is not
 * 200 is logged at info, and a failure is logged through logThrowable.
 */
package com.meituan.android.common.utils.mtguard.network;

import com.meituan.android.common.utils.mtguard.MTGLog.MTGLogger;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class LogResponseHandler implements ResponseHandler {

    public LogResponseHandler() {
        tag = "MTGuard";
    }

    private final String tag;

    @Override
    public boolean onResponse(Response response) {
        int code = 0;
        boolean ret;

        // Returns true whenever a response object is present, whatever its status code.
        if (null == response) {
            ret = false;
        } else {
            ret = true;
            code = response.code();
            // Only exactly 200 is silent, so other success codes such as 204 are still logged.
            if (code != 200) {
                MTGLogger.logInfo(tag, "response code = " + code);
            }
        }

        return ret;
    }

    @Override
    public boolean onFailure(Call call, IOException e) {
        MTGLogger.logThrowable(e);

        return false;
    }
}
