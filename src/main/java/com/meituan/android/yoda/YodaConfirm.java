/*
 * Runs one risk-verification request for a confirm dialog and passes its outcome to a listener the
 * caller supplies. create checks the activity and listener, initializes YodaSdk and builds an
 * instance whose VerifyCallback reports back to this object. verify installs launch and UI configs
 * into YodaSdk's global state, then sends the request. Whichever result callback arrives passes it
 * on and calls release, which drops the activity, listener and callback manager and resets all SDK
 * state, so an instance serves a single verification.
 */
package com.meituan.android.yoda;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.android.yoda.callbacks.VerifyCallback;
import com.meituan.android.yoda.config.ResultCodes;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.android.yoda.util.ViewUtils;
import com.meituan.android.yoda.util.YodaLog;

import java.lang.ref.WeakReference;

/**
 * 为“确认弹层”场景设计的验证弹层实现版本
 *
 * <pre>客户端调用示例:
 *      YodaConfirm.create(...)
 *                 .setUiConfig(...)
 *                 .verify(...);
 * </pre>
 */
public final class YodaConfirm implements YodaListener {

    private static final String TAG = YodaConfirm.class.getSimpleName();

    private VerifyCallback mCallbackManager;

    private UiConfig mUiConfig;
    private int mTitleResId = -1;
    private String mTitle;
    private ViewVerifyConfig mLaunchConfig;

    /**
     * Held weakly so a pending verification does not keep the activity alive; verify rechecks it
     * before use.
     */
    private WeakReference<FragmentActivity> mActivityRef;

    /**
     * 供回调给用户使用
     */
    private YodaListener mListener;

    private YodaConfirm(FragmentActivity activity, YodaListener listener) {
        mActivityRef = new WeakReference<>(activity);
        mListener = listener;
        // Passing this makes the callback manager deliver results to the YodaListener methods
        // below, which forward them to mListener.
        mCallbackManager = VerifyCallback.create(activity, this);
    }

    /**
     * 创建入口
     *
     * @param activity activity
     * @param listener listener
     * @return YodaConfirm
     */
    public static YodaConfirm create(@NonNull FragmentActivity activity, @NonNull YodaListener listener) throws Exception {
        if (ViewUtils.isActivityDead(activity)) {
            throw new Exception("YodaConfirm init failed due to a destroyed activity !");
        }
        if (listener == null) {
            throw new Exception("YodaConfirm init failed due to a null listener !");
        }
        // 初始化
        YodaSdk.initialize(activity);
        return new YodaConfirm(activity, listener);
    }

    /**
     * @param config config
     * @return this
     */
    private YodaConfirm setLaunchConfig(ViewVerifyConfig config) {
        mLaunchConfig = config;
        return this;
    }

    public YodaConfirm setUiConfig(UiConfig config) {
        mUiConfig = config;
        return this;
    }

    @Deprecated
    public YodaConfirm setTitleResId(@StyleRes int resId) {
        mTitleResId = resId;
        return this;
    }

    @Deprecated
    public YodaConfirm setTitle(@Nullable String title) {
        mTitle = title;
        return this;
    }

    /**
     * 风控入口
     */
    public void verify(@NonNull String requestCode) {
        FragmentActivity activity = mActivityRef == null ? null : mActivityRef.get();
        // Returns silently after release has cleared the callback manager, for an empty request
        // code, or when the activity is gone or destroyed.
        if (mCallbackManager == null
                || TextUtils.isEmpty(requestCode)
                || ViewUtils.isActivityDead(activity)) {
            return;
        }
        /*
         * 启动弹层
         */
        launch(activity);
        /*
         * 执行业务请求
         */
        executeRequest(requestCode);
    }

    /**
     * 应用启动配置与 UI 配置
     */
    private void launch(FragmentActivity activity) {
        YodaSdk.setLaunchConfig(mLaunchConfig);

        YodaSdk.setUiConfig(activity, buildUiConfig());

        // Cleared after installing, so a later verify on the same instance would install a null
        // launch config; mTitleResId and mTitle are not cleared here.
        mLaunchConfig = null;
        mUiConfig = null;
    }

    private UiConfig buildUiConfig() {
        UiConfig uiConfig = mUiConfig;
        // The deprecated title setters override the given config: with no UiConfig set and mTitle
        // "Pay", a new UiConfig titled "Pay" is returned; with one set, its title fields are
        // overwritten in place.
        if (mTitleResId != -1 || !TextUtils.isEmpty(mTitle)) {
            uiConfig = uiConfig == null ? UiConfig.create() : uiConfig;
            if (mTitleResId != -1) {
                uiConfig.setTitleResId(mTitleResId);
            }
            if (!TextUtils.isEmpty(mTitle)) {
                uiConfig.setTitle(mTitle);
            }
        }
        return uiConfig;
    }

    /**
     * 发起验证请求
     */
    private void executeRequest(String requestCode) {
        mCallbackManager.sendRequest(requestCode);
    }

    @Override
    public void onYodaResponse(String requestCode, String data) {
        YodaLog.logDebug(TAG, "onYodaResponse,requestCode:" + requestCode + ",responseCode:" + data);
        if (mListener != null) {
            mListener.onYodaResponse(requestCode, data);
        }
        release();
    }

    @Override
    public void onCancel(String requestCode) {
        YodaLog.logDebug(TAG, "onCancel,requestCode:" + requestCode);
        if (mListener != null) {
            mListener.onCancel(requestCode);
        }
        release();
    }

    @Override
    public void onError(String requestCode, Error error) {
        YodaLog.logDebug(TAG, "onError,requestCode:" + requestCode);
        if (mListener != null) {
            // The code is rewritten only when a listener is present, just before the error is
            // passed on.
            if (ResultCodes.isSpecialError(error)) {
                error.code = 121000;
            }
            mListener.onError(requestCode, error);
        }
        release();
    }

    /**
     * 释放
     */
    private void release() {
        // Nulling the callback manager makes any later verify return early, and resetAll clears
        // the global configs that launch installed.
        mActivityRef = null;
        mListener = null;
        mCallbackManager = null;
        YodaSdk.resetAll();
    }
}
