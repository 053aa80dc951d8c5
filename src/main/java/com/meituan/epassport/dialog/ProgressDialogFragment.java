/*
 * Shows and hides a blocking loading dialog in step with a stream of Boolean loading states.
 * onCreateDialog builds an indeterminate ProgressDialog that cannot be cancelled by back press or
 * outside touch. showProgressDialog subscribes to the stream: a true value ensures one dialog is
 * attached under the tag "progress", and a false value dismisses it.
 */
package com.meituan.epassport.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.ProgressBar;

import com.meituan.epassport.R;
import com.meituan.epassport.base.BaseDialogFragment;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

@Deprecated
public class ProgressDialogFragment extends BaseDialogFragment {
    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final ProgressDialog dialog = new ProgressDialog(getActivity(), getTheme());
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage(getString(R.string.biz_dialog_loading));

        final ProgressBar indeterminate = new ProgressBar(getContext(), null, android.R.attr.progressBarStyle);
        indeterminate.getIndeterminateDrawable().setColorFilter(Color.BLUE, PorterDuff.Mode.MULTIPLY);
        return dialog;
    }

    /**
     * Returns the subscription; the caller must unsubscribe to stop reacting, since each emitted
     * value touches the given FragmentManager.
     */
    public static Subscription showProgressDialog(final FragmentManager fragmentManager, Observable<Boolean> observable) {
        return observable.subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                updateProgress(aBoolean);
            }

            public void updateProgress(final Boolean isLoading) {
                // Flushes queued transactions so a dialog added by an earlier true is found by
                // tag. Without this, two true values in a row could each add a dialog.
                fragmentManager.executePendingTransactions();
                Fragment fragment = fragmentManager.findFragmentByTag("progress");
                // A null item unboxes here and throws a NullPointerException inside the
                // subscriber.
                if (isLoading) {
                    // A missing fragment (null) or a non-dialog fragment under the tag is replaced
                    // by a fresh ProgressDialogFragment.
                    if (!(fragment instanceof DialogFragment)) {
                        fragment = new ProgressDialogFragment();
                    }
                    if (!fragment.isAdded()) {
                        fragmentManager.beginTransaction().add(fragment, "progress").commit();
                    }
                } else {
                    // Dismissing with state loss allowed means a false value arriving after the
                    // host saved its state does not throw.
                    if ((fragment instanceof DialogFragment) && fragment.isAdded()) {
                        ((DialogFragment) fragment).dismissAllowingStateLoss();
                    }
                }
            }
        });
    }
}
