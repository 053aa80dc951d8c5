/*
 * Shows a description screen from a fixed layout and hides the keyboard whenever it becomes
 * visible. newInstance stores the request code under "request_code" in the arguments and hands the
 * DescriptionCallback straight to the new instance. Retaining is switched on only when the
 * fragment is not nested.
 */
package com.meituan.android.yoda.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.yoda.R;
import com.meituan.android.yoda.interfaces.DescriptionCallback;
import com.meituan.android.yoda.util.ViewUtils;

public class DescriptionFragment extends BaseFragment {

    public static Fragment newInstance(String requestCode, DescriptionCallback callback) {
        DescriptionFragment fragment = new DescriptionFragment();
        Bundle arguments = new Bundle();
        // The callback lives on this instance only, not in the arguments Bundle.
        fragment.callback = callback;
        arguments.putString("request_code", requestCode);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nested fragments cannot be retained, so only a top-level instance survives configuration
        // changes and keeps its callback.
        if (getParentFragment() == null) {
            setRetainInstance(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yoda_fragment_description, container, false);
    }

    @Override
    protected void onVisibleChanged(boolean visibleForUser) {
        // Nothing is done when the screen becomes hidden.
        if (visibleForUser) {
            ViewUtils.hideKeyboard(getView());
        }
    }

    @Override
    int getRequestCode() {
        return 2147483645;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    void releaseViews() {
    }

    @Override
    String getFragmentId() {
        return null;
    }
}
