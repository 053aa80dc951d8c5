/*
 * Turns a request code into a verification screen. sendRequest fetches the request's data through
 * ImageDownloader. When the reply's type is 1 or 71 and the activity is alive, it stores the
 * result in VerifyDataStore under the request code and shows the matching action. Any other
 * outcome reaches the listener as an error: the server's own error if one is present, otherwise a
 * data-parse error after reporting to ModelReporter.
 */
package com.meituan.android.yoda.callbacks;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.android.yoda.YodaListener;
import com.meituan.android.yoda.action.ActionFactory;
import com.meituan.android.yoda.bean.YodaResult;
import com.meituan.android.yoda.data.VerifyData;
import com.meituan.android.yoda.data.VerifyDataStore;
import com.meituan.android.yoda.interfaces.ResponseCallback;
import com.meituan.android.yoda.model.ViewModelProvider;
import com.meituan.android.yoda.model.report.ModelReporter;
import com.meituan.android.yoda.network.ImageDownloader;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.android.yoda.util.YodaUtils;

public final class SmsCallback extends BaseCallback {

    private static final String TAG = SmsCallback.class.getSimpleName();

    public SmsCallback(FragmentActivity activity, YodaListener listener) {
        super(activity);
        // callback is null when listener is null, which is why every use below is null-checked.
        this.callback = createListener(listener);
    }

    @Override
    public void sendRequest(final String requestCode) {
        ImageDownloader.getInstance().sendRequest(requestCode, new ResponseCallback<YodaResult>() {
            @Override
            public void onSuccess(String requestCode, @NonNull YodaResult data) {
                if (data.data != null) {
                    Object typeStr = data.data.get("type");
                    // A missing type, or one whose text is empty, skips straight to the error
                    // handling below.
                    String type = typeStr == null ? null : typeStr.toString();
                    if (!TextUtils.isEmpty(type)) {
                        try {
                            // An exception from parsing or from showing the action is printed and
                            // swallowed. Control then falls through to the same error path as an
                            // unsupported type.
                            int typeId = YodaUtils.parseInt(type);
                            if ((typeId == 1 || typeId == 71) && getActivity() != null) {
                                VerifyData verify = new VerifyData();
                                verify.result = data;
                                verify.listener = callback;
                                // The stored entry is keyed by requestCode, the same id passed to
                                // show on the next line.
                                VerifyDataStore.put(requestCode, verify);
                                // Called with verify type 0, extra -1 and no progress listener,
                                // unlike VerifyCallback, which passes values from its launch
                                // config.
                                ActionFactory.createAction(typeId).show(0, requestCode, getActivity(), -1, callback, null);
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // A server error takes precedence. Without one, the type was missing or
                // unsupported, so the case is reported to ModelReporter and surfaced as a
                // data-parse error.
                if (data.error != null) {
                    if (callback != null) {
                        callback.handleError(requestCode, data.error);
                    }
                } else {
                    ModelReporter.getInstance().report("短信唤起了不支持的验证类型", SmsCallback.this, null);
                    if (callback != null) {
                        callback.handleError(requestCode, YodaUtils.createDataParseError());
                    }
                }
            }

            @Override
            public void onError(String requestCode, @NonNull Error error) {
                if (callback != null) {
                    callback.handleError(requestCode, error);
                }
            }
        });
    }
}
