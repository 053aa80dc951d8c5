/*
 * Base subscriber that reduces RxJava's three callbacks to two abstract methods. onNext passes
 * each item to onSuccess, and onError converts the throwable through ExceptionCenter into an
 * ApiException for onFailure. onCompleted is empty, so subclasses that need completion must
 * override it. A shared do-nothing Observer is also exposed through empty().
 */
package com.sankuai.erp.platform.component.net.rx;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.component.net.errorhanding.ApiException;
import com.sankuai.erp.platform.component.net.errorhanding.ExceptionCenter;

import rx.Observer;
import rx.Subscriber;

/**
 * RxJava Subscriber
 */

public abstract class RxSubscriber<T> extends Subscriber<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One do-nothing observer shared by every empty() call; it is assigned only in the static
     * block below.
     */
    private static Observer<Object> EMPTY;

    static {
        // If the static redirect is taken, EMPTY is never assigned and empty() returns null unless
        // its own redirect supplies an observer.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5fbf369779962a8f7a7cf1c4a2af3052", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5fbf369779962a8f7a7cf1c4a2af3052", new Class[0], Void.TYPE);
        } else {
            EMPTY = new Observer<Object>() {
                @Override
                public final void onCompleted() {
                }

                @Override
                public final void onError(Throwable e) {
                }

                @Override
                public final void onNext(Object value) {
                }
            };
        }
    }


    /**
     * Returns the same shared instance cast to the caller's element type; this works for any T
     * because none of its methods reads its argument.
     */
    public static <T> Observer<T> empty() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "08e8e25a9e97c5c413504726ed95a7e9", new Class[0], Observer.class)) {
            return (Observer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "08e8e25a9e97c5c413504726ed95a7e9", new Class[0], Observer.class);
        }
        return (Observer<T>) EMPTY;
    }

    public RxSubscriber() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "7b8cdd3f41054246b66a1bada51b0f5a", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7b8cdd3f41054246b66a1bada51b0f5a", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "5e0b126b22077d3be18d2b7c5d220f9e", new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "5e0b126b22077d3be18d2b7c5d220f9e", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        // Both the conversion and onFailure run inside the try, so an exception from either is
        // logged through ErpLog and does not propagate out of onError.
        try {
            onFailure(ExceptionCenter.handleException(e));
        } catch (Exception ex) {
            ErpLog.error("Handler RxJava OnError", ex);
        }
    }

    @Override
    public void onNext(T t) {
        if (PatchProxy.isSupport(new Object[]{t}, this, changeQuickRedirect, false, "6bdba3f3e0b75bea4458adadea528221", new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{t}, this, changeQuickRedirect, false, "6bdba3f3e0b75bea4458adadea528221", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // Each item goes straight to onSuccess with no filtering; a null item reaches onSuccess as
        // null.
        onSuccess(t);
    }

    /**
     * Receives the ApiException that ExceptionCenter built from whatever throwable reached
     * onError.
     */
    public abstract void onFailure(ApiException ex);

    public abstract void onSuccess(T data);

}
