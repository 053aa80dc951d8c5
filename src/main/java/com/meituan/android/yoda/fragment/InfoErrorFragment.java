package com.meituan.android.yoda.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.yoda.R;

/**
 * Page shown when the verification information cannot be had: the message from the arguments
 * ("message", else a default) and a button that ends the flow as cancelled.
 */
public class InfoErrorFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yoda_fragment_infoerror, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String message = getArguments() == null ? null : getArguments().getString("message");
        if (!TextUtils.isEmpty(message)) {
            ((TextView) view.findViewById(R.id.yoda_infoerror_message)).setText(message);
        }
        View back = view.findViewById(R.id.yoda_infoerror_back);
        setBid(back, "b_infoerror_back");
        back.setOnClickListener(v -> {
            if (callback != null) {
                callback.handleCancel(requestCode);
            }
        });
    }

    @Override
    int getRequestCode() {
        return 2147483642;
    }

    @Override
    String getFragmentId() {
        return getClass().getSimpleName();
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    void releaseViews() {
    }
}
