package com.meituan.android.yoda.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.meituan.android.yoda.interfaces.Callback2;
import com.meituan.android.yoda.interfaces.DescriptionCallback;

/**
 * Base of the verification steps shown as dialogs (picture captcha, slider). The action that
 * creates the dialog sets the flow's callbacks; the request code comes from the arguments.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public DescriptionCallback callback;

    public Callback2<Integer> resultCallback;

    protected String requestCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            requestCode = getArguments().getString("request_code");
        }
    }
}
