/*
 * Starts verification for a request code and routes it to the matching UI. sendRequest reads
 * verify type, extra and progress listener from LaunchConfigHolder, signals progress 0, fetches
 * the request data, and signals 1 when a reply or error arrives. A good reply is stored in
 * VerifyDataStore, and handleResult chooses between a default screen, a type-specific action,
 * YodaConfirmActivity and a widget. Failures show a toast and reach the listener through
 * notifyError.
 */
package com.meituan.android.yoda.callbacks;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.yoda.R;
import com.meituan.android.yoda.YodaListener;
import com.meituan.android.yoda.action.ActionFactory;
import com.meituan.android.yoda.activity.YodaConfirmActivity;
import com.meituan.android.yoda.bean.YodaResult;
import com.meituan.android.yoda.config.ResultCodes;
import com.meituan.android.yoda.config.launch.LaunchConfigHolder;
import com.meituan.android.yoda.data.VerifyData;
import com.meituan.android.yoda.data.VerifyDataStore;
import com.meituan.android.yoda.interfaces.Callback2;
import com.meituan.android.yoda.interfaces.ResponseCallback;
import com.meituan.android.yoda.model.ViewModelProvider;
import com.meituan.android.yoda.model.report.ModelReporter;
import com.meituan.android.yoda.network.ImageDownloader;
import com.meituan.android.yoda.util.YodaUtils;
import com.meituan.android.yoda.widget.tool.WidgetFactory;

public final class VerifyCallback extends BaseCallback {

    private static final String TAG = VerifyCallback.class.getSimpleName();

    /**
     * Set at the start of each sendRequest. It is the VerifyDataStore key and the request code
     * handed to every screen and error.
     */
    private String requestId;

    /**
     * With 0, non-action types launch through YodaConfirmActivity. Any other value goes to
     * ActionFactory or WidgetFactory.
     */
    private int verifyType = 0;

    /**
     * Passed unchanged to actions and widgets. It stays -1 until the first request runs.
     */
    private int extra = -1;

    /**
     * 把进度信息通知给外部
     */
    private Callback2<Integer> progressListener;

    private VerifyCallback(FragmentActivity activity, YodaListener listener) {
        super(activity);
        this.callback = createListener(listener);
    }

    /**
     * 通用创建方法
     */
    public static VerifyCallback create(FragmentActivity activity, YodaListener listener) {
        return new VerifyCallback(activity, listener);
    }

    @Override
    public void sendRequest(final String requestCode) {
        this.requestId = requestCode;
        // The config is read again on every request, so changes to LaunchConfigHolder between
        // requests take effect.
        verifyType = LaunchConfigHolder.getConfig().getVerifyType();
        extra = LaunchConfigHolder.getConfig().getExtra();
        progressListener = LaunchConfigHolder.getConfig().getProgressListener();

        if (progressListener != null) {
            // Progress is reported as 0 before the network call and as 1 once either handler runs.
            progressListener.onCallback(0);
        }

        ImageDownloader.getInstance().sendRequest(requestCode, new ResponseCallback<YodaResult>() {
            @Override
            public void onSuccess(String requestCode, @NonNull YodaResult data) {
                if (progressListener != null) {
                    progressListener.onCallback(1);
                }

                // A missing or dead activity aborts with a context error, because every later
                // branch needs an activity to show UI.
                if (getActivity() == null) {
                    com.meituan.android.yoda.retrofit.Error e = YodaUtils.createContextError();
                    YodaUtils.showToast(getActivity(), e.message);
                    notifyError(e);
                    return;
                }

                // The do/while(false) lets the handled branches return early, while the remaining
                // cases fall into the shared parse-error tail below.
                do {
                    // The tail is reached when status is 1 but handleResult returns false, or when
                    // status is not 1 and no error is set.
                    if (data.status == 1 && data.data != null) {
                        if (handleResult(data)) {
                            return;
                        }
                    } else if (data.error != null) {
                        YodaUtils.showToast(getActivity(), data.error.message);
                        notifyError(data.error);
                        return;
                    }

                    com.meituan.android.yoda.retrofit.Error e = YodaUtils.createDataParseError();
                    YodaUtils.showToast(getActivity(), e.message);
                    notifyError(e);
                    // The full reply text is reported with the error, for diagnosis.
                    ModelReporter.getInstance().report(e, VerifyCallback.this, 100, data.toString());
                } while (false);
            }

            @Override
            public void onError(String requestCode, @NonNull com.meituan.android.yoda.retrofit.Error error) {
                if (progressListener != null) {
                    progressListener.onCallback(1);
                }

                // Errors that ResultCodes marks as special show the generic network string instead
                // of their own message.
                if (ResultCodes.isSpecialError(error)) {
                    YodaUtils.showToast(getActivity(), R.string.yoda_error_net);
                } else {
                    YodaUtils.showToast(getActivity(), error.message);
                }

                notifyError(error);
            }
        });
    }

    private boolean handleResult(YodaResult data) {
        VerifyData verify = new VerifyData();
        verify.listener = callback;
        verify.result = data;
        // Stored under requestId, the same id handed to every screen launched below.
        VerifyDataStore.put(requestId, verify);

        // Three cases, decided by the type groups. With no groups, the default screen opens and
        // the method returns true. With a single group whose first id is a success code, it
        // returns false, so the caller shows a parse error. Otherwise the first id of the first
        // group is launched.
        if (verify.types.size() == 0) {
            ModelReporter.getInstance().report("完全不支持的验证类型", this, null);
            launchDefault();
        } else if (verify.types.size() == 1 && ResultCodes.isSuccessCode(verify.types.get(0).get(0))) {
            ModelReporter.getInstance().report("根本不需要验证", this, null);
            return false;
        } else {
            try {
                verifyByType(verify.types.get(0).get(0));
            } catch (Exception e) {
                // On any launch failure the stored entry is removed. Returning false then sends
                // the caller down the parse-error path.
                VerifyDataStore.remove(requestId);
                ModelReporter.getInstance().report("wtf", this, null);
                e.printStackTrace();
                return false;
            }
        }

        return true;
    }

    /**
     * 没有支持的验证方式时，启动默认验证
     */
    private void launchDefault() {
        if (verifyType == 0) {
            // The same fixed id, 2147483646, is used on both default paths.
            YodaConfirmActivity.launch(getActivity(), requestId, 2147483646);
        } else {
            ActionFactory.createAction(2147483646).show(verifyType, requestId, getActivity(), extra, callback, null);
        }
    }

    /**
     * 按验证方式id启动验证
     *
     * @param type 验证方式id
     */
    private void verifyByType(int type) {
        // Ids 1 and 71 always go through ActionFactory, whatever verifyType is, and they are the
        // only types that receive progressListener.
        if (type == 1 || type == 71) {
            ActionFactory.createAction(type).show(verifyType, requestId, getActivity(), extra, callback, progressListener);
        } else {
            if (verifyType == 0) {
                YodaConfirmActivity.launch(getActivity(), requestId, type);
            } else {
                launchWidget(type);
            }
        }
    }

    /**
     * 通过独立的验证插件方案，启动指定验证方式
     *
     * @param type 验证方式id
     */
    private void launchWidget(int type) {
        // The widget is built for requestId with extra, and its results go to callback.
        WidgetFactory.create(requestId, getActivity(), extra)
                     .setCallback(callback)
                     .launch(requestId, type, null);
    }

    private void notifyError(com.meituan.android.yoda.retrofit.Error error) {
        // callback is null when create received a null listener.
        if (callback != null) {
            callback.handleError(requestId, error);
        }
    }
}
