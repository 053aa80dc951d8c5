package com.meituan.android.yoda.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * A small dialog with a message and two choices (e.g. cancel / retry). The click listeners live in
 * fields of this instance; the texts go into the arguments.
 */
public class InfoErrorDialogFragment extends DialogFragment {

    private View.OnClickListener leftListener;
    private View.OnClickListener rightListener;

    public static InfoErrorDialogFragment newInstance(String message, String leftText, View.OnClickListener leftListener,
                                                      String rightText, View.OnClickListener rightListener) {
        InfoErrorDialogFragment fragment = new InfoErrorDialogFragment();
        fragment.leftListener = leftListener;
        fragment.rightListener = rightListener;
        Bundle args = new Bundle();
        args.putString("message", message);
        args.putString("left", leftText);
        args.putString("right", rightText);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage(args.getString("message"))
                .setNegativeButton(args.getString("left"), null)
                .setPositiveButton(args.getString("right"), null)
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnShowListener(d -> {
            bind(dialog.getButton(AlertDialog.BUTTON_NEGATIVE), leftListener);
            bind(dialog.getButton(AlertDialog.BUTTON_POSITIVE), rightListener);
        });
        return dialog;
    }

    private void bind(View button, View.OnClickListener listener) {
        if (button != null) {
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(v);
                } else {
                    dismissAllowingStateLoss();
                }
            });
        }
    }
}
