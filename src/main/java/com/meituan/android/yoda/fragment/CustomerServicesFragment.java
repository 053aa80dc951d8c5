/*
 * Defines a customer-services screen that only inflates a fixed layout. newInstance stores the
 * request code in the arguments under "request_code". Visibility changes and view release do
 * nothing, and the fragment id is the class name.
 */
package com.meituan.android.yoda.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.yoda.R;

public final class CustomerServicesFragment extends BaseFragment {

    public static CustomerServicesFragment newInstance(String requestCode) {
        CustomerServicesFragment fragment = new CustomerServicesFragment();
        Bundle arguments = new Bundle();
        arguments.putString("request_code", requestCode);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nested fragments cannot be retained, so only a top-level instance keeps itself across
        // configuration changes.
        if (getParentFragment() == null) {
            setRetainInstance(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yoda_fragment_customerservices, container, false);
    }

    @Override
    protected void onVisibleChanged(boolean visibleForUser) {

    }

    @Override
    int getRequestCode() {
        return 2147483646;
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
        // Every instance of this class reports the same id.
        return this.getClass().getName();
    }
}
