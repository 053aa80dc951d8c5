/*
 * Dialog that shows a captcha image fetched from PassportApi and hands the typed text to a
 * caller's callback. newInstance stores a message resource, a verify event and a captcha token as
 * arguments. onCreateDialog reads them, starts the first image load when the token is non-empty,
 * and lets taps on the image or the error text reload it. onShow then wires the positive button:
 * empty input produces a toast, and non-empty input goes through verifySubject, whose subscriber
 * calls the callback and dismisses.
 */
package com.meituan.epassport.core.error;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.meituan.epassport.R;
import com.meituan.epassport.injector.InjectManager;
import com.meituan.epassport.network.BaseSubscriber;
import com.meituan.epassport.network.errorhanding.BizApiException;
import com.meituan.epassport.network.restfulapi.PassportApi;
import com.meituan.epassport.utils.ToastUtils;

import java.io.InputStream;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class PicCaptchaDialogFragment extends DialogFragment implements DialogInterface.OnShowListener {

    public static final int TYPE_MESSAGE_ID = 1;
    public static final int TYPE_VERIFY_EVENT = 2;
    public static final int TYPE_CAPTCHA_TOKEN = 4;
    public static final int STATE_LOADING = 5;
    public static final int STATE_IMAGE = 6;
    public static final int STATE_ERROR = 7;
    public static final int STATE_HIDDEN = 8;

    private static final String MESSAGE_KEY = "message";
    private static final String VERIFY_EVENT_KEY = "verify_event";
    private static final String CAPTCHA_TOKEN_KEY = "captcha_token";
    /**
     * Filled by InjectManager in onCreate; loadCaptcha depends on it, so no load may start before
     * onCreate has run.
     */
    @Inject
    PassportApi restApi;

    /**
     * Cleared in onDestroy so the fragment drops the caller's callback; when it is null the call
     * is skipped but the dialog still dismisses.
     */
    private Func1<String, Void> resultCallback;

    private View loadingView;
    private TextView errorView;
    private ImageView captchaImage;
    private EditText captchaInput;

    /**
     * Carries confirmed text from the positive-button chain in onShow to the subscriber attached
     * in onCreateDialog; a PublishSubject delivers only to current subscribers, and that one is
     * attached before the dialog is shown.
     */
    private final PublishSubject<String> verifySubject = PublishSubject.create();

    /**
     * messageResId must be a string resource id because it becomes the dialog message; a null or
     * empty token means no image is ever loaded.
     */
    public static PicCaptchaDialogFragment newInstance(int messageResId, int event, String captchaToken) {
        PicCaptchaDialogFragment imageDialog = new PicCaptchaDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(MESSAGE_KEY, messageResId);
        bundle.putInt(VERIFY_EVENT_KEY, event);
        bundle.putString(CAPTCHA_TOKEN_KEY, captchaToken);
        imageDialog.setArguments(bundle);
        return imageDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InjectManager.getInstance(getActivity()).inject(this);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.biz_dialog_entry_image_content);
        String captchaToken = null;
        int event = 0;
        // Without arguments the message is left unset, the token stays null and the event stays 0,
        // so no captcha request is made.
        if (getArguments() != null) {
            builder.setMessage(getArguments().getInt(MESSAGE_KEY));
            captchaToken = getArguments().getString(CAPTCHA_TOKEN_KEY);
            event = getArguments().getInt(VERIFY_EVENT_KEY);
        }

        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.biz_dialog_captcha, null);
        // Both button listeners are null here; the positive button gets its real handler in
        // onShow, and the negative one keeps the dialog's default closing behaviour.
        builder.setView(dialogView)
                .setPositiveButton(R.string.biz_dialog_confirm, null)
                .setNegativeButton(R.string.biz_dialog_cancel, null);

        captchaImage = (ImageView) dialogView.findViewById(R.id.captcha_image);
        loadingView = dialogView.findViewById(R.id.biz_captcha_loading_progress);
        errorView = (TextView) dialogView.findViewById(R.id.captcha_error);
        captchaInput = (EditText) dialogView.findViewById(R.id.captcha);

        // Tapping either the image or the error text re-requests with the same token and event, so
        // a failed or unreadable image can be replaced.
        if (!TextUtils.isEmpty(captchaToken)) {
            final String token = captchaToken;
            final int msgEvent = event;
            RxView.clicks(captchaImage).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    loadCaptcha(token, msgEvent);
                }
            });
            RxView.clicks(errorView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    loadCaptcha(token, msgEvent);
                }
            });
            loadCaptcha(captchaToken, event);
        }
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(this);
        // Each non-empty text reaching the subject calls the callback if one is set and then
        // dismisses; after a positive click this is the only path that closes the dialog.
        verifySubject.filter(new Func1<String, Boolean>() {
            @Override
            public Boolean call(String text) {
                return !TextUtils.isEmpty(text);
            }
        }).subscribe(new Action1<String>() {
            @Override
            public void call(String captcha) {
                if (resultCallback != null) {
                    resultCallback.call(captcha);
                }
                dismiss();
            }
        });
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        resultCallback = null;
    }

    private void loadCaptcha(String captchaToken, final int event) {
        // The request runs on the io scheduler and its result is observed on the main thread,
        // because every callback below changes view visibility.
        restApi.fetchCaptcha(captchaToken, event).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBody>(getActivity()) {
                    @Override
                    protected void onSuccess(ResponseBody bodyResponse) {
                        showCaptcha(bodyResponse);
                    }

                    @Override
                    public void onStart() {
                        // Loading state before any response: spinner shown, image and error text
                        // hidden.
                        super.onStart();
                        loadingView.setVisibility(View.VISIBLE);
                        captchaImage.setVisibility(View.GONE);
                        errorView.setVisibility(View.GONE);
                    }

                    protected void showCaptcha(ResponseBody body) {
                        loadingView.setVisibility(View.GONE);
                        captchaImage.setVisibility(View.VISIBLE);
                        errorView.setVisibility(View.GONE);
                        InputStream stream = body.byteStream();
                        // decodeStream returns null for a body that is not a decodable image,
                        // which leaves the image blank rather than showing the error text; the
                        // body is closed after decoding.
                        Bitmap bitmap = BitmapFactory.decodeStream(stream);
                        body.close();
                        captchaImage.setImageBitmap(bitmap);
                    }

                    @Override
                    protected void onFailure(BizApiException e) {
                        loadingView.setVisibility(View.GONE);
                        captchaImage.setVisibility(View.GONE);
                        // Only the error text stays visible, and when a token was given it is
                        // clickable to retry.
                        errorView.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // getButton returns a button only after the dialog is shown, which is why this wiring
        // lives in onShow and not in onCreateDialog.
        AlertDialog alertDlg = (AlertDialog) getDialog();
        if (alertDlg != null) {
            // RxView.clicks installs its own click listener in place of the dialog's default one,
            // so a positive click no longer closes the dialog by itself; share() lets both chains
            // below use that single listener instead of a second subscription installing another
            // over it.
            Observable<Void> observable = RxView.clicks(alertDlg.getButton(AlertDialog.BUTTON_POSITIVE)).share();
            observable.filter(new Func1<Void, Boolean>() {
                @Override
                public Boolean call(Void aVoid) {
                    return TextUtils.isEmpty(captchaInput.getText());
                }
            }).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    ToastUtils.showToast(getActivity(), getActivity().getString(R.string.biz_dialog_captcha_is_null));
                }
            });
            // Non-empty text is pushed into verifySubject; empty text is dropped here and handled
            // by the toast chain above.
            observable.map(new Func1<Void, String>() {
                @Override
                public String call(Void aVoid) {
                    return captchaInput.getText().toString();
                }
            }).filter(new Func1<String, Boolean>() {
                @Override
                public Boolean call(String text) {
                    return !TextUtils.isEmpty(text);
                }
            }).subscribe((Observer<? super String>) verifySubject);
        }
    }

    public PicCaptchaDialogFragment setResultCallback(Func1<String, Void> resultCallback) {
        this.resultCallback = resultCallback;
        return this;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    /**
     * Null until onCreateDialog has inflated the layout.
     */
    public EditText getCaptchaInput() {
        return captchaInput;
    }
}
