package com.meituan.android.yoda.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;

import com.google.gson.Gson;
import com.meituan.android.yoda.R;
import com.meituan.android.yoda.bean.Prompt;
import com.meituan.android.yoda.bean.YodaResult;
import com.meituan.android.yoda.config.ResultCodes;
import com.meituan.android.yoda.data.VerifyData;
import com.meituan.android.yoda.data.VerifyDataStore;
import com.meituan.android.yoda.data.VerifyType;
import com.meituan.android.yoda.interfaces.ActionCallback;
import com.meituan.android.yoda.interfaces.Callback2;
import com.meituan.android.yoda.interfaces.DescriptionCallback;
import com.meituan.android.yoda.interfaces.ResponseCallback;
import com.meituan.android.yoda.model.behavior.BehaviorManager;
import com.meituan.android.yoda.network.ImageDownloader;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.android.yoda.util.YodaConstants;
import com.meituan.android.yoda.util.YodaUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the full-screen verification steps: loads the step's info, sends the answer of the step
 * (type getRequestCode()) and hands the outcome to the flow's DescriptionCallback.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set by the action that creates the fragment; the whole flow listens here.
     */
    public DescriptionCallback callback;

    public Callback2<Integer> resultCallback;

    protected String requestCode;

    /**
     * The verification this step belongs to (the service's reply and the listener), if stored.
     */
    protected VerifyData dataBean;

    private Runnable reloadAction;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Map<View, String> bids = new HashMap<>();

    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (requestCode == null && getArguments() != null) {
            requestCode = getArguments().getString("request_code");
        }
        dataBean = VerifyDataStore.get(requestCode);
    }

    /**
     * Loads what the request code needs for this step ("prompt" and the like in data).
     */
    void loadInfo(Map<String, String> params, ResponseCallback<YodaResult> responseCallback) {
        showProgress();
        ImageDownloader.getInstance().sendRequest(requestCode, params, responseCallback);
    }

    void requestInfo(Map<String, String> params, ResponseCallback<YodaResult> responseCallback) {
        loadInfo(params, responseCallback);
    }

    /**
     * Sends the answer of this step. A next method wins over response_code; neither gives an empty
     * response code.
     */
    void verify(Map<String, String> params, final DescriptionCallback verifyCallback) {
        // The answer carries the touch-behaviour token, signed over the answer's fields.
        HashMap<String, String> signed = new HashMap<>();
        if (params != null) {
            signed.putAll(params);
        }
        BehaviorManager.signParams(signed);
        String token = signed.remove("_token");
        ImageDownloader.getInstance().sendVerifyRequest(getClass().getSimpleName(), getRequestCode(), token,
                requestCode, "0", signed, new ResponseCallback<YodaResult>() {
                    @Override
                    public void onSuccess(String requestCode, YodaResult data) {
                        if (data != null && data.data != null) {
                            Object next = data.data.get("nextVerifyMethodId");
                            if (next != null) {
                                int nextId = YodaUtils.parseInt(next.toString(), YodaConstants.INT_ERROR_SENTINEL);
                                if (nextId != YodaConstants.INT_ERROR_SENTINEL) {
                                    verifyCallback.onNextMethod(requestCode, nextId, null);
                                    return;
                                }
                            }
                            Object responseCode = data.data.get("response_code");
                            if (responseCode != null) {
                                verifyCallback.handleResponseCode(requestCode, responseCode.toString());
                                return;
                            }
                        }
                        if (data != null && data.status == 0 && data.error != null) {
                            verifyCallback.handleError(requestCode, data.error);
                            return;
                        }
                        verifyCallback.handleResponseCode(requestCode, "");
                    }

                    @Override
                    public void onError(String requestCode, Error error) {
                        verifyCallback.handleError(requestCode, error);
                    }
                });
    }

    /**
     * A known error code ends the flow: it goes to the flow's callback and true is returned. Any
     * other error only shows its message (when showToast) and false is returned.
     */
    boolean handleError(String requestCode, Error error, boolean showToast) {
        if (error != null && ResultCodes.isKnownErrorCode(error.code)) {
            if (getActivity() != null) {
                YodaUtils.showToast(getActivity(), error.message);
            }
            if (callback != null) {
                callback.handleError(requestCode, error);
            }
            return true;
        }
        if (showToast && getActivity() != null) {
            if (error == null || error.message == null) {
                YodaUtils.showToast(getActivity(), R.string.yoda_error_net);
            } else {
                YodaUtils.showToast(getActivity(), error.message);
            }
        }
        return false;
    }

    void showError(String message, Error error) {
        if (getActivity() != null) {
            YodaUtils.showToast(getActivity(), message != null ? message : error != null ? error.message : "");
        }
    }

    /**
     * The "prompt" of a reply, given as JSON text or as an already parsed object of promptType.
     * Null when there is none or it does not parse.
     */
    Prompt parsePrompt(YodaResult result, Class<?> promptType) {
        Object raw = result == null || result.data == null ? null : result.data.get("prompt");
        if (raw == null || !(raw instanceof String || promptType.isInstance(raw))) {
            return null;
        }
        try {
            Gson gson = new Gson();
            return gson.fromJson(raw instanceof String ? (String) raw : gson.toJson(raw), Prompt.class);
        } catch (Exception e) {
            return null;
        }
    }

    boolean isActivityFinishing() {
        return getActivity() == null || getActivity().isFinishing();
    }

    /**
     * The statistics fields of a click on this step: its id, the page and the request code.
     */
    Map<String, String> buildReportParams(String bid) {
        Map<String, String> params = new HashMap<>();
        params.put("bid", bid);
        params.put("cid", getFragmentId());
        params.put("requestCode", requestCode);
        return params;
    }

    /**
     * What loads this step's content: it runs now and again each time the step comes back to the
     * front.
     */
    void setReloadAction(Runnable action) {
        reloadAction = action;
        if (action != null) {
            runOnUiThread(action);
        }
    }

    void showProgress() {
        if (getActivity() == null) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
        onLoadingResult(true);
    }

    void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        onLoadingResult(false);
    }

    void setButtonEnabled(Button button, boolean enabled) {
        if (button != null) {
            button.setEnabled(enabled);
        }
    }

    /**
     * Remembers the statistics id of a view; a click on it is reported with this id.
     */
    void setBid(View view, String bid) {
        if (view != null) {
            bids.put(view, bid);
        }
    }

    String getBid(View view) {
        return bids.get(view);
    }

    /**
     * The "choose another way" link: runs the given action, then opens the list of methods.
     */
    View initChooseOtherType(View root, int id, String bid, ActionCallback action) {
        View view = root.findViewById(id);
        if (view != null) {
            setBid(view, bid);
            view.setOnClickListener(FragmentClickListener.create(this, action));
        }
        return view;
    }

    static void dispatchClick(BaseFragment fragment, ActionCallback action, View view) {
        if (action != null) {
            action.onAction();
        }
        if (fragment.callback != null) {
            fragment.callback.onNextMethod(fragment.requestCode, VerifyType.RESERVED_MAX, null);
        }
    }

    void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        hideProgress();
        releaseViews();
        bids.clear();
        super.onDestroyView();
    }

    protected void onLoadingResult(boolean loading) {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && reloadAction != null) {
            reloadAction.run();
        }
        onVisibleChanged(!hidden);
    }

    /**
     * The step came to the front (true) or went behind another one (false).
     */
    protected void onVisibleChanged(boolean visibleForUser) {
    }

    /**
     * Work a step puts off until later (after a delay or once a view is ready).
     */
    interface DeferredCallback {
        void runDeferred();
    }

    abstract int getRequestCode();

    abstract String getFragmentId();

    protected abstract int getLayoutId();

    abstract void releaseViews();
}
