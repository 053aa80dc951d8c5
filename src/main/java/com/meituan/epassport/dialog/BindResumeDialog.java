/*
 * Dialog fragment used to resume a failed request. handleResumeError checks for a ServerException
 * with a specific code and, if it matches, shows this dialog and returns a stream that re-runs the
 * request when the user confirms. Clicks are wired to the result subject only in onShow, after the
 * dialog is shown, and the content text arrives through the "content" argument.
 */
package com.meituan.epassport.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.jakewharton.rxbinding.view.RxView;
import com.meituan.epassport.R;
import com.meituan.epassport.injector.InjectManager;
import com.meituan.epassport.network.errorhanding.ServerException;

import rx.Observable;
import rx.Observer;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

/**
 * Dialog asking the user to bind a phone. The right button feeds resultSubject, and the left one
 * completes it and dismisses.
 */
public class BindResumeDialog extends SimpleDialogFragment implements DialogInterface.OnShowListener {

    private final PublishSubject<Void> resultSubject = PublishSubject.create();


    public Observable<Void> observeResume() {
        // take(1) lets a single confirmation through and then completes, so one click retries once
        // even if the right button is pressed again.
        return resultSubject.take(1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InjectManager.getInstance(getActivity()).inject(this);
        setBuilder(new Builder()
                .setTitle(getString(R.string.biz_bind_phone_alert_dialog_title))
                .setContent(getArguments().getString("content"))
                .setLeftButtonText(getString(R.string.biz_dialog_cancel))
                .setRightButtonText(getString(R.string.biz_bind_phone_alert_dialog_bind)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The show listener is set here because the buttons are looked up only in onShow, once the
        // dialog is visible.
        getDialog().setOnShowListener(this);
    }

    /**
     * 处理续办错误，若不为续办错误会返回原来的错误。
     *
     * @param error     接口返回的原始错误
     * @param context   Context，需要是FragmentActivity
     * @param retry     接口请求
     */
    public static <T> Observable<T> handleResumeError(
            final Throwable error,
            final Context context,
            final Func0<Observable<T>> retry) {

        // Both checks are needed: the code is read from a ServerException, and the dialog can only
        // be added through a FragmentActivity's fragment manager.
        if (error instanceof ServerException && context instanceof FragmentActivity) {
            ServerException e = (ServerException) error;
            FragmentActivity activity = (FragmentActivity) context;

            if (e.code == 1018) {
                BindResumeDialog dialog = new BindResumeDialog();
                Bundle bundle = new Bundle();
                bundle.putString("content", e.message);
                dialog.setArguments(bundle);
                // commitAllowingStateLoss lets the dialog be added even after the activity has
                // saved its state, where a plain commit would throw.
                activity.getSupportFragmentManager()
                        .beginTransaction()
                        .add(dialog, "resumeDialog")
                        .commitAllowingStateLoss();
                // The request is repeated through retry only when the right button emits. The left
                // button completes the stream without emitting, so no retry happens.
                return dialog.observeResume().flatMap(new Func1<Void, Observable<T>>() {

                    @Override
                    public Observable<T> call(Void aVoid) {
                        return retry.call();
                    }
                });
            }
        }
        // Any other error, or the matching code with a context that is not a FragmentActivity, is
        // passed on unchanged.
        return Observable.error(error);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        RxView.clicks(getRightButton()).share()
                .subscribe((Observer) resultSubject);

        RxView.clicks(getLeftButton()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                resultSubject.onCompleted();
                dismissAllowingStateLoss();
            }
        });
    }
}
