package com.meituan.android.common.dfingerprint;

import android.content.Context;

import com.meituan.android.common.dfingerprint.store.LocalDfpStore;
import com.meituan.android.common.utils.mtguard.MTGLog.MTGLogger;
import com.meituan.android.common.utils.mtguard.network.ResponseHandler;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Reads the sign endpoint's answer to a fingerprint upload, {"code":0,"data":{"dfp":..,"expire":..}}
 * (expire in epoch ms): keeps the id in the local store until it expires and hands it to the
 * callback. Any other answer goes to onFailure with the HTTP or reply code.
 */
public class DfpResponseHandler implements ResponseHandler {
    public static final int ERROR_NETWORK = -1;
    public static final int ERROR_BAD_REPLY = -2;

    private final Context context;
    private final DfpIdCallback callback;

    public DfpResponseHandler(Context context, DfpIdCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public boolean onResponse(Response response) {
        if (response == null || !response.isSuccessful() || response.body() == null) {
            return false;
        }
        try {
            JSONObject json = new JSONObject(response.body().string());
            int code = json.optInt("code", ERROR_BAD_REPLY);
            JSONObject data = json.optJSONObject("data");
            String dfp = data == null ? null : data.optString("dfp", null);
            if (code != 0 || dfp == null || dfp.isEmpty()) {
                callback.onFailure(code != 0 ? code : ERROR_BAD_REPLY, json.optString("message", "no dfp in reply"));
                return false;
            }
            long expire = data.optLong("expire", 0L);
            LocalDfpStore.getInstance(context).saveDfp(dfp, expire);
            callback.onSuccess(dfp, expire, "server");
            return true;
        } catch (Exception e) {
            MTGLogger.logThrowable(e);
            callback.onFailure(ERROR_BAD_REPLY, String.valueOf(e.getMessage()));
            return false;
        }
    }

    @Override
    public boolean onFailure(Call call, IOException e) {
        MTGLogger.logThrowable(e);
        callback.onFailure(ERROR_NETWORK, String.valueOf(e.getMessage()));
        return false;
    }
}
