/*
 * Binds the splash layout's views into a SplashActivity in the manner of ButterKnife. The
 * constructor looks up the error text and the loading container and stores them in the target's
 * fields. It also wires clicks on the error text to target.onClick(). unbind clears those fields
 * and the listener and may run only once per binder. Both entry points first let PatchProxy route
 * the call to a patch.
 */
package com.sankuai.erp.waiter.splash;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;

public class SplashViewBinder<T extends SplashActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The bound activity. It is set in the constructor and nulled by unbind, which uses that null
     * to detect a second unbind.
     */
    protected T target;

    /**
     * Kept apart from target.mTvInitError so that unbind can still remove the click listener after
     * it has already cleared the target's field.
     */
    private View errorView;

    public SplashViewBinder(final T target, Finder finder, Object source) {
        if (PatchProxy.isSupportConstructor(new Object[]{target, finder, source}, this, changeQuickRedirect, false,
                "0e45f8dd56b5654e5516ad4d0cacfff6", new Class[]{SplashActivity.class, Finder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, finder, source}, this, changeQuickRedirect, false,
                    "0e45f8dd56b5654e5516ad4d0cacfff6", new Class[]{SplashActivity.class, Finder.class, Object.class},
                    Void.TYPE);
            return;
        }
        this.target = target;

        View view;
        // findRequiredView fails when the layout lacks R.id.tv_init_error; the description string
        // names the field and method for that failure.
        view = finder.findRequiredView(source, R.id.tv_init_error, "field 'mTvInitError' and method 'onClick'");
        target.mTvInitError = finder.castView(view, R.id.tv_init_error, "field 'mTvInitError'", TextView.class);
        errorView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a burst of
        // taps on the error text reaches target.onClick() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "2bb3221dd9d0486ccde537236af113e0",
                        new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false,
                            "2bb3221dd9d0486ccde537236af113e0", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onClick();
                }
            }
        });
        target.mRlLoading = finder.findRequiredViewAsType(source, R.id.rl_loading, "field 'mRlLoading'",
                RelativeLayout.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b7abd520ed0680c0aa122b28bf06672c",
                new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "b7abd520ed0680c0aa122b28bf06672c", new Class[0], Void.TYPE);
            return;
        }
        T target = this.target;
        // A second unbind finds target already null and throws rather than silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mTvInitError = null;
        target.mRlLoading = null;

        errorView.setOnClickListener(null);
        errorView = null;

        this.target = null;
    }
}
