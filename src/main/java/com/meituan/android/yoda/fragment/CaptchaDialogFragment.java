/*
 * Shows a dialog where the user types the text from a downloaded captcha image and submits it.
 * newInstance puts the request code in the arguments bundle and sets the two callbacks on the
 * instance. onViewCreated binds the views, then setUpListeners reads the request code back, wires
 * the clicks and starts the first download. Confirm sends the trimmed input through a
 * CaptchaCallback with this fragment as its DescriptionCallback, so the outcome returns to
 * handleResponseCode or handleError, which re-enable confirm and then close, reload or show a
 * toast.
 */
package com.meituan.android.yoda.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.yoda.R;
import com.meituan.android.yoda.callbacks.CaptchaCallback;
import com.meituan.android.yoda.config.ResultCodes;
import com.meituan.android.yoda.config.ui.UiConfigManager;
import com.meituan.android.yoda.interfaces.Callback2;
import com.meituan.android.yoda.interfaces.DescriptionCallback;
import com.meituan.android.yoda.interfaces.ResponseCallback;
import com.meituan.android.yoda.model.ViewModelProvider;
import com.meituan.android.yoda.network.ImageDownloader;
import com.meituan.android.yoda.util.YodaUtils;
import com.meituan.android.yoda.util.ViewUtils;
import com.meituan.android.yoda.widget.view.BaseEditText;
import com.meituan.android.yoda.widget.view.BaseImageView;

/**
 * Dialog showing a captcha image, a captcha {@link com.meituan.android.yoda.widget.view.BaseEditText}
 * and cancel and confirm buttons. Tapping the image reloads the captcha.
 */
public final class CaptchaDialogFragment extends BaseDialogFragment implements DescriptionCallback {

    private TextView titleView;
    private BaseImageView captchaImage;
    private View loadingView;
    private BaseEditText captchaInput;
    private TextView leftButton;
    private TextView rightButton;

    /**
     * The request code goes through the arguments bundle, which setUpListeners reads before the
     * first download; the two callbacks are assigned straight to the instance.
     */
    public static CaptchaDialogFragment newInstance(String requestCode,
            DescriptionCallback descriptionCallback, Callback2<Integer> callback) {
        CaptchaDialogFragment fragment = new CaptchaDialogFragment();
        fragment.callback = descriptionCallback;
        fragment.resultCallback = callback;

        Bundle args = new Bundle();
        args.putString("request_code", requestCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog theme is set in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.YodaAlertDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment attaches the returned view itself.
        return inflater.inflate(R.layout.yoda_fragment_captcha, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound first: setUpListeners sets listeners on them and starts loadCaptcha,
        // which toggles loadingView and captchaImage.
        initViews(view);
        setUpListeners();
    }

    private void initViews(View view) {
        titleView = (TextView) view.findViewById(R.id.yoda_captcha_title);
        // captcha image
        captchaImage = (BaseImageView) view.findViewById(R.id.yoda_captcha_image);
        loadingView = view.findViewById(R.id.yoda_captcha_loading_progress);
        // captcha input
        captchaInput = (BaseEditText) view.findViewById(R.id.yoda_captcha_input);
        // button padding
        int buttonPadding = (int) YodaUtils.dpToPx(10);

        // left button
        leftButton = (TextView) view.findViewById(R.id.yoda_captcha_left_btn);
        leftButton.setText("取消");
        leftButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        leftButton.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding);
        // Both buttons take their text color from the shared UI config, read once when the views
        // are created.
        leftButton.setTextColor(UiConfigManager.getConfig().getTextColor());

        // right button
        rightButton = (TextView) view.findViewById(R.id.yoda_captcha_right_btn);
        rightButton.setText("确定");
        rightButton.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding);
        rightButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightButton.setTextColor(UiConfigManager.getConfig().getTextColor());
    }

    private void setUpListeners() {
        // requestCode has to be set here, before loadCaptcha passes it to the downloader.
        requestCode = getArguments().getString("request_code");

        reportView(captchaImage, "b_luhnbo0a");
        reportView(captchaInput, "b_ns7kwk2a");

        // Tapping the image starts a new download with the same request code and token.
        captchaImage.setOnClickListener(this::onRefreshClick);
        leftButton.setOnClickListener(this::onCancelClick);
        rightButton.setOnClickListener(this::onConfirmClick);

        loadCaptcha();
    }

    void onRefreshClick(View v) {
        loadCaptcha();
    }

    void onCancelClick(View v) {
        close();
    }

    void onConfirmClick(View v) {
        // The blank check runs on the trimmed text, the same text that gets sent, so input made
        // only of spaces counts as empty.
        String captcha = captchaInput == null ? "" : captchaInput.getText().toString().trim();
        // blank check.
        if (TextUtils.isEmpty(captcha)) {
            ViewModelProvider.of(buildReportKey("b_08apldau")).report();
            YodaUtils.showToast(rightButton, R.string.yoda_captcha_is_null);
        } else {
            ViewModelProvider.of(buildReportKey("b_08apldau")).report();
            // Confirm stays disabled until handleResponseCode or handleError re-enables it, so the
            // same input cannot be submitted twice while a request is pending.
            setConfirmEnabled(false);
            // Passing this fragment as the DescriptionCallback routes the result back into
            // handleResponseCode or handleError below.
            CaptchaCallback captchaCallback = new CaptchaCallback(getActivity(), this, captcha.trim(), token);
            captchaCallback.sendRequest(requestCode);
        }
    }

    private void loadCaptcha() {
        // show the loading view while the captcha downloads.
        showLoading(true);

        // Loading is shown before this check, so when the activity is finishing the dialog stays
        // in its loading state and no download starts.
        if (isActivityFinishing()) {
            return;
        }

        ImageDownloader.getInstance().downloadCaptcha(requestCode, token, new ResponseCallback<ImageDownloader.ImageResult>() {

            @Override
            public void onSuccess(String requestCode, @NonNull ImageDownloader.ImageResult result) {
                // set the bitmap and clear the captcha input text,
                if (null != captchaImage) {
                    // Each view is null-checked because releaseViews may clear these fields before
                    // the download returns.
                    captchaImage.setImageBitmap(result.bitmap);
                }
                if (null != captchaInput) {
                    // Clearing the input keeps text typed for the old image from being sent with
                    // the new one.
                    captchaInput.setText("");
                }
                if (null != titleView) {
                    titleView.setText(result.title);
                }
                // hide the loading view and show the image.
                showLoading(false);
            }

            @Override
            public void onError(String requestCode, @NonNull com.meituan.android.yoda.retrofit.Error error) {
                // Only the loading state is cleared: the image view shows whatever bitmap it
                // already held, and no message appears.
                showLoading(false);
            }
        });
    }

    private void showLoading(boolean show) {
        // show=true makes the progress view visible and takes the image out of the layout with
        // GONE; false does the reverse.
        loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (captchaImage != null) {
            captchaImage.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void handleResponseCode(String requestCode, String successMsg) {
        // The dialog is dismissed first, then confirm is re-enabled and the outer callback gets
        // the same request code and message.
        dismissDialog();
        setConfirmEnabled(true);
        if (callback != null) {
            callback.handleResponseCode(requestCode, successMsg);
        }
    }

    @Override
    public void handleError(String requestCode, com.meituan.android.yoda.retrofit.Error error) {
        // re-enable the confirm button.
        setConfirmEnabled(true);
        // show the message and reload the captcha
        if (error.code == 121020) {
            // For code 121020 the server message is shown next to the confirm button and a fresh
            // captcha loads, so the dialog stays open for another attempt.
            YodaUtils.showToast(rightButton, error.message);
            loadCaptcha();
        } else if (ResultCodes.isKnownErrorCode(error.code)) {
            // A known error code ends the flow: the dialog closes, the toast is shown on the
            // activity instead of the button, and the error is passed on.
            dismissDialog();
            YodaUtils.showToast(getActivity(), error.message);
            if (callback != null) {
                callback.handleError(requestCode, error);
            }
        } else if (ResultCodes.isSpecialError(error)) {
            // Special errors show a fixed network message instead of the server text; the dialog
            // stays open and the current captcha is kept.
            YodaUtils.showToast(rightButton, R.string.yoda_error_net);
        } else {
            // Any other error only shows the server message; the same captcha stays, with the
            // input unchanged.
            YodaUtils.showToast(rightButton, error.message);
        }
    }

    private void setConfirmEnabled(boolean enabled) {
        // The null check lets this run even when the views have not been bound yet.
        if (rightButton != null) {
            rightButton.setEnabled(enabled);
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        // The keyboard is hidden before the dismissal, while the input view is still attached.
        ViewUtils.hideKeyboard(captchaInput);
        super.dismissAllowingStateLoss();
    }

    @Override
    int getStyleType() {
        return 1;
    }

    @Override
    String getPageName() {
        return "c_dg0f08gv";
    }

    @Override
    void releaseViews() {
        // Only the image listener is cleared and the image, input and title references dropped;
        // the buttons and loading view keep their references.
        if (captchaImage != null) {
            captchaImage.setOnClickListener(null);
            captchaImage = null;
        }
        if (captchaInput != null) {
            captchaInput = null;
        }
        if (titleView != null) {
            titleView = null;
        }
    }
}
