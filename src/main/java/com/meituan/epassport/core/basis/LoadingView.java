/*
 * Contract for a screen that shows progress while work runs and then receives either a T result or
 * an EpassportException, while exposing its activity and fragment manager.
 */
package com.meituan.epassport.core.basis;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.meituan.epassport.EpassportException;

public interface LoadingView<T> {
    void showLoading();

    void addControllerView(View view);

    void dismissLoading();

    void onPostSuccess(T result);

    void onPostFailure(EpassportException error);

    FragmentActivity getActivity();

    FragmentManager getOwnerFragmentManager();

    int mode();
}
