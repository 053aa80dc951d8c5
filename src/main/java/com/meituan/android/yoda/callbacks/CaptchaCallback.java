/*
 * Submits a captcha code entered by the user, with type id 1 and the given token, and passes the
 * server reply to the DescriptionCallback. A usable nextVerifyMethodId moves the flow to that
 * method. Otherwise response_code is reported, and an empty code is sent when neither is present.
 */
package com.meituan.android.yoda.callbacks;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.yoda.bean.YodaResult;
import com.meituan.android.yoda.interfaces.DescriptionCallback;
import com.meituan.android.yoda.interfaces.ResponseCallback;
import com.meituan.android.yoda.network.ImageDownloader;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.android.yoda.util.YodaConstants;
import com.meituan.android.yoda.util.YodaUtils;

import java.util.HashMap;
import java.util.Map;

public final class CaptchaCallback extends BaseCallback {

    private static final String TAG = CaptchaCallback.class.getSimpleName();

    /**
     * 用户输入的验证码
     */
    private String captchaCode;

    private String token;

    /**
     * 这里必须是非null的
     */
    public CaptchaCallback(FragmentActivity activity, DescriptionCallback callback, String captchaCode, String token) {
        super(activity);
        this.callback = callback;
        this.captchaCode = captchaCode;
        this.token = token;
    }

    @Override
    public void sendRequest(final String requestCode) {
        Map<String, String> extra = new HashMap<>();
        // The captcha text is sent under the key captchacode. A null code is put into the map as
        // null.
        extra.put("captchacode", captchaCode);
        // Type id 1 is one of the two ids that SmsCallback and VerifyCallback hand to
        // ActionFactory.
        ImageDownloader.getInstance().sendVerifyRequest(TAG, 1, token, requestCode, "0", extra, new ResponseCallback<YodaResult>() {
            @Override
            public void onSuccess(String requestCode, @NonNull YodaResult data) {
                if (data.data != null) {
                    Object next = data.data.get("nextVerifyMethodId");
                    if (next != null) {
                        // Same order as BehaviorCallback: a next method id other than the sentinel
                        // wins. For example, "3" becomes onNextMethod(requestCode, 3, null).
                        int nextId = YodaUtils.parseInt(next.toString(), YodaConstants.INT_ERROR_SENTINEL);

                        if (nextId != YodaConstants.INT_ERROR_SENTINEL) {
                            callback.onNextMethod(requestCode, nextId, null);
                            return;
                        }
                    }

                    Object responseCode = data.data.get("response_code");
                    if (responseCode != null) {
                        callback.handleResponseCode(requestCode, responseCode.toString());
                        return;
                    }
                }

                // Null data, or data with no usable key, ends with an empty response code instead
                // of an error.
                callback.handleResponseCode(requestCode, "");
            }

            @Override
            public void onError(String requestCode, @NonNull Error error) {
                // Errors are passed through unchanged. callback is used without a null check here,
                // so the constructor must receive one.
                callback.handleError(requestCode, error);
            }
        });
    }
}
