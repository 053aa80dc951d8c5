package com.meituan.epassport.core.basis;

/**
 * What every SDK presenter offers its view: cancel what is running, let go of the view, and tell
 * whether the view is still there.
 */
public interface BasePresenter<T> {

    void unSubscribe();

    void onDestroy();

    boolean isAlive();
}
