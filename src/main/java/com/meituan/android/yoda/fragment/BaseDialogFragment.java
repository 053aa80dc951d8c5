package com.meituan.android.yoda.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.meituan.android.yoda.interfaces.Callback2;
import com.meituan.android.yoda.interfaces.DescriptionCallback;
import com.meituan.android.yoda.model.ViewModelProvider;
import com.meituan.android.yoda.model.behavior.BehaviorManager;

import java.util.HashMap;

/**
 * Base of the verification steps shown as dialogs (picture captcha, slider). The action that
 * creates the dialog sets the flow's callbacks; the request code comes from the arguments. A
 * subclass that answers the flow itself (implements DescriptionCallback) gets the start, next
 * method and cancel hand-over from here.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public DescriptionCallback callback;

    public Callback2<Integer> resultCallback;

    protected String requestCode;

    /**
     * The touch-behaviour token this dialog's requests carry ("_token").
     */
    protected String token;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            requestCode = getArguments().getString("request_code");
        }
        HashMap<String, String> params = new HashMap<>();
        BehaviorManager.signParams(params);
        token = params.get("_token");
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            BehaviorManager.attachDialog(getDialog());
        }
    }

    public void onStart(String requestCode, int step, Bundle args) {
        if (callback != null) {
            callback.onStart(requestCode, step, args);
        }
    }

    public void onNextMethod(String requestCode, int next, Bundle args) {
        dismissDialog();
        if (callback != null) {
            callback.onNextMethod(requestCode, next, args);
        }
    }

    public void handleCancel(String requestCode) {
        dismissDialog();
        if (callback != null) {
            callback.handleCancel(requestCode);
        }
    }

    /**
     * The user gave up: the dialog goes and the flow is cancelled.
     */
    void close() {
        handleCancel(requestCode);
    }

    void dismissDialog() {
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }

    boolean isActivityFinishing() {
        return getActivity() == null || getActivity().isFinishing();
    }

    /**
     * Counts a view of this dialog under its statistics id once it takes focus.
     */
    void reportView(View view, String bid) {
        if (view != null) {
            view.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    ViewModelProvider.of(buildReportKey(bid)).report();
                }
            });
        }
    }

    String buildReportKey(String bid) {
        return getPageName() + ":" + bid;
    }

    @Override
    public void onDestroyView() {
        releaseViews();
        super.onDestroyView();
    }

    abstract int getStyleType();

    abstract String getPageName();

    abstract void releaseViews();
}
