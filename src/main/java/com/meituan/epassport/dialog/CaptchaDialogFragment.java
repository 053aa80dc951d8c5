/*
 * Dialog fragment that shows an image captcha and returns the text the user types. The image is
 * fetched through the injected captchaApi with the token and event from the arguments, so onCreate
 * must inject before onCreateDialog loads it; tapping the image or the error text fetches a new
 * one. Input goes out through inputSubject: a confirmed non-empty entry is published and dismisses
 * the dialog, while the cancel button or cancelling publishes an empty string. Callers read the
 * first value through observeInput, where an empty string means the user gave up.
 */
package com.meituan.epassport.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.meituan.epassport.R;
import com.meituan.epassport.base.BaseDialogFragment;
import com.meituan.epassport.injector.InjectManager;
import com.meituan.epassport.network.errorhanding.BizApiException;
import com.meituan.epassport.network.BaseSubscriber;
import com.meituan.epassport.network.restfulapi.PassportApi;
import com.meituan.epassport.utils.ToastUtils;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

@Deprecated
public class CaptchaDialogFragment extends BaseDialogFragment implements DialogInterface.OnShowListener {

    public static final int CAPTCHA_EVENT_1 = 1;
    public static final int CAPTCHA_EVENT_2 = 2;
    public static final int CAPTCHA_EVENT_4 = 4;
    public static final int CAPTCHA_EVENT_5 = 5;
    public static final int CAPTCHA_EVENT_6 = 6;
    public static final int CAPTCHA_EVENT_7 = 7;
    public static final int CAPTCHA_EVENT_8 = 8;

    private static final String KEY_MESSAGE = "message";
    private static final String KEY_VERIFY_EVENT = "verify_event";
    private static final String KEY_CAPTCHA_TOKEN = "captcha_token";

    @Inject
    PassportApi captchaApi;

    /**
     * A PublishSubject does not replay, so callers must subscribe through observeInput before the
     * user answers in order to see the value.
     */
    private final PublishSubject<String> inputSubject = PublishSubject.create();

    private EditText captchaInput;
    private View loadingView;
    private ImageView captchaImage;
    private TextView errorView;

    /**
     * message is a string resource id, because it is later passed to the builder's
     * setMessage(int); captchaToken decides whether any image is loaded.
     */
    public static CaptchaDialogFragment newInstance(int message, int verifyEvent, String captchaToken) {
        CaptchaDialogFragment dialogFragment = new CaptchaDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_MESSAGE, message);
        bundle.putInt(KEY_VERIFY_EVENT, verifyEvent);
        bundle.putString(KEY_CAPTCHA_TOKEN, captchaToken);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    public Observable<String> observeInput() {
        // take(1) hands over the first published value, empty or not, and then completes.
        return inputSubject.take(1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InjectManager.getInstance(getActivity()).inject(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setTitle(R.string.biz_dialog_entry_image_content);
        final String captchaToken;
        final int verifyEvent;
        // Without arguments there is no message, the token is null and the event is 0, so the
        // token check below skips loading the image.
        if (getArguments() != null) {
            dialogBuilder.setMessage(getArguments().getInt(KEY_MESSAGE));
            captchaToken = getArguments().getString(KEY_CAPTCHA_TOKEN);
            verifyEvent = getArguments().getInt(KEY_VERIFY_EVENT);
        } else {
            captchaToken = null;
            verifyEvent = 0;
        }

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View layout = inflater.inflate(R.layout.biz_dialog_captcha, null);

        // The positive button gets a null listener here and is rebound in onShow, which keeps the
        // dialog open when the field is empty. The negative button publishes "" as cancelling does.
        dialogBuilder.setView(layout)
                .setPositiveButton(R.string.biz_dialog_confirm, null)
                .setNegativeButton(R.string.biz_dialog_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        inputSubject.onNext("");
                    }
                });
        captchaImage = (ImageView) layout.findViewById(R.id.captcha_image);
        loadingView = layout.findViewById(R.id.biz_captcha_loading_progress);
        errorView = (TextView) layout.findViewById(R.id.captcha_error);
        captchaInput = (EditText) layout.findViewById(R.id.captcha);
        // An empty or null token leaves the image area unloaded and its views without click
        // handlers.
        if (!TextUtils.isEmpty(captchaToken)) {
            final String token = captchaToken;
            final int event = verifyEvent;
            // Tapping the image requests a fresh captcha with the same token and event.
            RxView.clicks(captchaImage).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    loadCaptcha(token, event);
                }
            });
            // The error view shown after a failed load also works as a retry button.
            RxView.clicks(errorView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    loadCaptcha(token, event);
                }
            });
            // The first fetch happens while the dialog is being built, before it is shown.
            loadCaptcha(captchaToken, verifyEvent);
        }

        final AlertDialog dialog = dialogBuilder.create();
        dialog.setOnShowListener(this);

        // Only non-empty input dismisses here; the empty string needs no dismiss, since the
        // negative button and cancelling already close the dialog.
        inputSubject.filter(new Func1<String, Boolean>() {
            @Override
            public Boolean call(String input) {
                return !TextUtils.isEmpty(input);
            }
        })
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String i) {
                        dismiss();
                    }
                });
        return dialog;
    }

    private void loadCaptcha(String captchaToken, int verifyEvent) {
        // The request runs on the io scheduler and results are delivered on the main thread,
        // because every callback below changes views.
        captchaApi.fetchCaptcha(captchaToken, verifyEvent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBody>(getActivity()) {

                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        showCaptcha(responseBody);
                    }

                    // onStart runs before the request goes out: the spinner is shown while the
                    // image and the error view are hidden.
                    @Override
                    public void onStart() {
                        super.onStart();
                        loadingView.setVisibility(View.VISIBLE);
                        captchaImage.setVisibility(View.GONE);
                        errorView.setVisibility(View.GONE);
                    }

                    protected void showCaptcha(ResponseBody body) {
                        loadingView.setVisibility(View.GONE);
                        captchaImage.setVisibility(View.VISIBLE);
                        errorView.setVisibility(View.GONE);
                        // The bitmap is decoded from the response stream and the body is closed
                        // right after, so its resources are released before the image is set.
                        Bitmap bitmap = BitmapFactory.decodeStream(body.byteStream());
                        body.close();
                        captchaImage.setImageBitmap(bitmap);
                    }

                    @Override
                    protected void onFailure(BizApiException exception) {
                        loadingView.setVisibility(View.GONE);
                        captchaImage.setVisibility(View.GONE);
                        errorView.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // When the fragment holds no dialog, no button is wired.
        AlertDialog alertDialog = (AlertDialog) getDialog();
        if (alertDialog != null) {
            // share lets the two chains below react to the same clicks through one button
            // listener, since a view holds only one click listener.
            Observable<Void> positiveButtonClick = RxView.clicks(alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)).share();

            // With an empty field the user gets a toast and nothing is published.
            positiveButtonClick.filter(new Func1<Void, Boolean>() {
                @Override
                public Boolean call(Void aVoid) {
                    return TextUtils.isEmpty(captchaInput.getText());
                }
            })
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            ToastUtils.show(getActivity(), getActivity().getString(R.string.biz_dialog_captcha_is_null));
                        }
                    });

            // With a non-empty field the text is published to inputSubject, which triggers the
            // dismiss set up in onCreateDialog.
            positiveButtonClick
                    .map(new Func1<Void, String>() {
                        @Override
                        public String call(Void aVoid) {
                            return captchaInput.getText().toString();
                        }
                    })
                    .filter(new Func1<String, Boolean>() {
                        @Override
                        public Boolean call(String input) {
                            return !TextUtils.isEmpty(input);
                        }
                    })
                    .subscribe((Observer) inputSubject);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling the dialog, for example with the back key, gives callers the same empty
        // string as the cancel button.
        inputSubject.onNext("");
    }

    /**
     * Null until onCreateDialog has inflated the layout.
     */
    public EditText getCaptchaInput() {
        return captchaInput;
    }
}
