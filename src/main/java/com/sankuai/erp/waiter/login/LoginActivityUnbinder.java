/*
 * Binds LoginActivity's view fields to views found in source by id, and makes the toolbar
 * right-text view call unbindPoi when clicked. unbind later nulls the same fields and detaches
 * that listener. The constructor and unbind form a pair: target and unbindPoiView hold what unbind
 * must clear. A second unbind throws because target is null by then. PatchProxy may replace either
 * body.
 */
package com.sankuai.erp.waiter.login;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;

public class LoginActivityUnbinder<T extends LoginActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in the constructor and cleared by unbind; null afterwards means the bindings are gone.
     */
    protected T target;

    /**
     * Kept so unbind can remove the click listener set in the constructor.
     */
    private View unbindPoiView;

    public LoginActivityUnbinder(T target, Finder finder, Object source) {
        if (PatchProxy.isSupportConstructor(new Object[]{target, finder, source}, this, changeQuickRedirect, false, "647f062e65dd06ec8775a08148d52c79", new Class[]{LoginActivity.class, Finder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, finder, source}, this, changeQuickRedirect, false, "647f062e65dd06ec8775a08148d52c79", new Class[]{LoginActivity.class, Finder.class, Object.class}, Void.TYPE);
            return;
        }
        this.target = target;

        // Each lookup fails if no view with that id exists in source. The quoted label identifies
        // the binding in that failure.
        target.mTvPoiName = finder.findRequiredViewAsType(source, R.id.tv_poi_name, "field 'mTvPoiName'", TextView.class);
        target.mContainerPoi = finder.findRequiredViewAsType(source, R.id.ll_poi, "field 'mContainerPoi'", ViewGroup.class);
        target.mContainerView = finder.findRequiredViewAsType(source, R.id.parent_ll, "field 'mContainerView'", ViewGroup.class);
        target.mAgreeCheckBox = finder.findRequiredViewAsType(source, R.id.cb_agree, "field 'mAgreeCheckBox'", CheckBox.class);
        target.mAgreementLinkView = finder.findRequiredViewAsType(source, R.id.view_agreement, "field 'mAgreementLinkView'", TextView.class);
        View view;
        view = finder.findRequiredView(source, R.id.iv_toolbar_right_text, "method 'unbindPoi'");
        unbindPoiView = view;
        // DebouncingOnClickListener forwards clicks to doClick while suppressing rapid repeat
        // taps, so unbindPoi is not fired twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, "4d1a88a8ace574f2ede7b4e33fba1d92", new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{clickedView}, this, changeQuickRedirect, false, "4d1a88a8ace574f2ede7b4e33fba1d92", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.unbindPoi();
                }
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "863872c33591a854a8067deb34e4c653", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "863872c33591a854a8067deb34e4c653", new Class[0], Void.TYPE);
            return;
        }
        LoginActivity target = this.target;
        // Reached when unbind is called twice, or after a patched constructor that never set
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvPoiName = null;
        target.mContainerPoi = null;
        target.mContainerView = null;
        target.mAgreeCheckBox = null;
        target.mAgreementLinkView = null;

        // The listener is cleared before the reference is dropped, so the view no longer holds the
        // anonymous listener that captures target.
        unbindPoiView.setOnClickListener(null);
        unbindPoiView = null;

        this.target = null;
    }
}
