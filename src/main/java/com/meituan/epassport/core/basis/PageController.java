/*
 * Base for page controllers: subclasses supply init2, load and release, while attachView, onStart
 * and onStop default to no-ops and getLayoutId to 0.
 */
package com.meituan.epassport.core.basis;

import android.support.annotation.LayoutRes;
import android.view.ViewGroup;

public abstract class PageController {

    public void attachView(ViewGroup contentView) {
    }

    public abstract void init2();

    public abstract void load();

    public void onStart() {
    }

    public void onStop() {
    }

    public abstract void release();

    @LayoutRes
    protected int getLayoutId() {
        return 0;
    }
}
