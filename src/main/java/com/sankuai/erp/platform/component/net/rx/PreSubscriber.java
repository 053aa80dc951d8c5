/*
 * Wraps RxSubscriber so network callbacks run only while the attached view is still reachable, and
 * shows a loading indicator around the request when that view implements LoadingView. The view is
 * held through a weak reference. Every callback first resolves it through getView and drops the
 * event if the view has been collected. onStart shows the indicator, and onNext or onError dismiss
 * it after the base class has passed the event on to onSuccess or onFailure. Subclasses can
 * override disableLoading to keep the indicator off while still getting the view check.
 */
package com.sankuai.erp.platform.component.net.rx;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.LoadingView;
import com.sankuai.erp.platform.PresenterAttachable;

import java.lang.ref.WeakReference;

/**
 * 停滞式Subscriber,默认显示若是一个是LoadingView会显示Loading
 */
public abstract class PreSubscriber<T> extends RxSubscriber<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Weak so a pending request does not keep a closed screen alive; once the referent is cleared,
     * every callback becomes a no-op.
     */
    private WeakReference<PresenterAttachable> mBaseViewWr;
    /**
     * Optional custom loading text; null or empty falls back to the default showLoading() call.
     */
    private String mLoadingTxt;

    /**
     * Delegates with a null text, so the default loading message is used.
     */
    public PreSubscriber(PresenterAttachable baseView) {
        this(baseView, null);
        if (PatchProxy.isSupportConstructor(new Object[]{baseView}, this, changeQuickRedirect, false, "031ac44dc414732607dd41b451739f14", new Class[]{PresenterAttachable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{baseView}, this, changeQuickRedirect, false, "031ac44dc414732607dd41b451739f14", new Class[]{PresenterAttachable.class}, Void.TYPE);
        }
    }

    public PreSubscriber(PresenterAttachable baseView, String loadingTxt) {
        // When the PatchProxy redirect is taken, the fields below stay unset, so getView returns
        // null and every callback returns early.
        if (PatchProxy.isSupportConstructor(new Object[]{baseView, loadingTxt}, this, changeQuickRedirect, false, "9661d942efae009acf23fa77c4c8bb42", new Class[]{PresenterAttachable.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{baseView, loadingTxt}, this, changeQuickRedirect, false, "9661d942efae009acf23fa77c4c8bb42", new Class[]{PresenterAttachable.class, String.class}, Void.TYPE);
            return;
        }
        this.mBaseViewWr = new WeakReference<>(baseView);
        this.mLoadingTxt = loadingTxt;
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c905a23ac79ae1792c7a9fd0f827a098", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c905a23ac79ae1792c7a9fd0f827a098", new Class[0], Void.TYPE);
            return;
        }
        // The view check comes before super.onStart(), so a collected view skips both the base
        // start handling and the indicator.
        if (getView() == null) {
            return;
        }
        super.onStart();
        // disableLoading is asked again at each callback, so an override that returns a constant
        // keeps show and dismiss paired.
        if (getView() instanceof LoadingView && !disableLoading()) {
            // For example, null or "" calls showLoading(), while "Saving" calls
            // showLoading("Saving").
            if (TextUtils.isEmpty(this.mLoadingTxt)) {
                ((LoadingView) getView()).showLoading();
            } else {
                ((LoadingView) getView()).showLoading(this.mLoadingTxt);
            }
        }
    }

    @Override
    public void onNext(T t) {
        if (PatchProxy.isSupport(new Object[]{t}, this, changeQuickRedirect, false, "28e905c388e08c32ea221725357c2dc8", new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{t}, this, changeQuickRedirect, false, "28e905c388e08c32ea221725357c2dc8", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // If the view is gone, onSuccess is never reached, so results for a closed screen are
        // dropped.
        if (getView() == null) {
            return;
        }
        // Base onNext hands the item to onSuccess before the indicator is dismissed, so onSuccess
        // runs while it is still showing.
        super.onNext(t);
        // Dismissal runs after each item, so a stream that emits several items dismisses several
        // times.
        if (getView() instanceof LoadingView && !disableLoading()) {
            ((LoadingView) getView()).dismissLoading();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "2db4bd78a1a51b78d6427db3a0ac988f", new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "2db4bd78a1a51b78d6427db3a0ac988f", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        if (getView() == null) {
            return;
        }
        // super.onError turns e into an ApiException and calls onFailure; the indicator is
        // dismissed afterwards.
        super.onError(e);
        if (getView() instanceof LoadingView && !disableLoading()) {
            ((LoadingView) getView()).dismissLoading();
        }
    }

    /**
     * get the current view
     */
    private PresenterAttachable getView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c4947c9085ce22b814c470a026721276", new Class[0], PresenterAttachable.class)) {
            return (PresenterAttachable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c4947c9085ce22b814c470a026721276", new Class[0], PresenterAttachable.class);
        }
        // The result is null when the reference was never set or the view has been garbage
        // collected.
        if (mBaseViewWr == null || mBaseViewWr.get() == null) {
            return null;
        }
        return mBaseViewWr.get();
    }

    /**
     * disable the loading view
     */
    public boolean disableLoading() {
        // With the default false, the indicator is shown whenever the view is a LoadingView.
        return false;
    }
}
