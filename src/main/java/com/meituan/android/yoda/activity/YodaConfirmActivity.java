package com.meituan.android.yoda.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;

import com.meituan.android.yoda.R;
import com.meituan.android.yoda.action.Action;
import com.meituan.android.yoda.action.ActionFactory;
import com.meituan.android.yoda.config.ui.UiConfigManager;
import com.meituan.android.yoda.data.VerifyData;
import com.meituan.android.yoda.data.VerifyDataStore;
import com.meituan.android.yoda.interfaces.DescriptionCallback;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.android.yoda.util.FragmentStackManager;
import com.meituan.android.yoda.util.YodaUtils;

/**
 * The screen that hosts the full-screen verification steps of one request code. It shows the
 * first step, follows the service from step to step and hands the outcome (response code, cancel
 * or error) to the listener stored for the request code, then closes.
 */
public class YodaConfirmActivity extends BaseActivity implements DescriptionCallback {

    private static final String KEY_REQUEST_CODE = "request_code";
    private static final String KEY_TYPE = "type";

    private String requestCode;
    private boolean finished;

    public static void launch(Context context, String requestCode, int type) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, YodaConfirmActivity.class);
        intent.putExtra(KEY_REQUEST_CODE, requestCode);
        intent.putExtra(KEY_TYPE, type);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestCode = getIntent().getStringExtra(KEY_REQUEST_CODE);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null && !TextUtils.isEmpty(UiConfigManager.getConfig().getTitleText())) {
            actionBar.setTitle(UiConfigManager.getConfig().getTitleText());
        }
        if (savedInstanceState == null) {
            FragmentStackManager.getInstance().clearStack();
            show(getIntent().getIntExtra(KEY_TYPE, 2147483646), null);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.yoda_activity_confirm;
    }

    private void show(int type, Bundle args) {
        Action action = ActionFactory.createAction(type, args);
        if (action == null) {
            handleError(requestCode, YodaUtils.createDataParseError());
            return;
        }
        action.show(type, requestCode, this, R.id.yoda_activity_container, this, null);
    }

    @Override
    public void onStart(String requestCode, int step, Bundle args) {
        show(step, args);
    }

    @Override
    public void onNextMethod(String requestCode, int next, Bundle args) {
        show(next, args);
    }

    @Override
    public void handleResponseCode(String requestCode, String responseCode) {
        DescriptionCallback listener = takeListener();
        finishFlow();
        if (listener != null) {
            listener.handleResponseCode(requestCode, responseCode);
        }
    }

    @Override
    public void handleCancel(String requestCode) {
        DescriptionCallback listener = takeListener();
        finishFlow();
        if (listener != null) {
            listener.handleCancel(requestCode);
        }
    }

    @Override
    public void handleError(String requestCode, Error e) {
        DescriptionCallback listener = takeListener();
        finishFlow();
        if (listener != null) {
            listener.handleError(requestCode, e);
        }
    }

    @Override
    public void onBackPressed() {
        if (!FragmentStackManager.getInstance().handleBackPressed(this)) {
            handleCancel(requestCode);
        }
    }

    /**
     * The listener is told once: the stored verification is taken out of the store.
     */
    private DescriptionCallback takeListener() {
        VerifyData data = finished ? null : VerifyDataStore.remove(requestCode);
        return data == null ? null : data.listener;
    }

    private void finishFlow() {
        finished = true;
        FragmentStackManager.getInstance().clearStack();
        finish();
    }
}
