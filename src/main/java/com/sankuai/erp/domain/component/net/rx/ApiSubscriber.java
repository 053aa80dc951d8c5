/*
 * Adapts RxJava's Subscriber so callers implement only onSuccess and onApiError. Each item goes
 * straight to onSuccess. Each error is first turned into an ApiException by ApiExceptionConverter
 * and then passed to onApiError. Completion is ignored. A shared no-op Observer is built once in
 * the static block and handed out by emptySubscriber, for callers that subscribe without handling
 * results; it only traces errors. Before its body, each method asks PatchProxy whether a patch is
 * installed through changeQuickRedirect, and if so runs that patch instead.
 */
package com.sankuai.erp.domain.component.net.rx;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.domain.component.net.errorhanding.ApiException;
import com.sankuai.erp.domain.component.net.errorhanding.ApiExceptionConverter;
import com.sankuai.erp.platform.component.log.ErpLog;

import rx.Observer;
import rx.Subscriber;

/**
 * Function: RxJava错误处理类
 *
 */
public abstract class ApiSubscriber<T> extends Subscriber<T> {

    /**
     * Hook read by every PatchProxy check in this class; when a check reports a patch, the patched
     * code runs and the body after it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = "RxSubscriber";

    /**
     * Shared by every caller of emptySubscriber; it keeps no state, so one instance serves all
     * subscriptions.
     */
    private static Observer<Object> EMPTY_SUBSCRIBER;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1790485f60994c6944ff729c5d882997", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1790485f60994c6944ff729c5d882997", new Class[0], Void.TYPE);
        } else {
            EMPTY_SUBSCRIBER = new Observer<Object>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onNext(Object item) {
                    // nothing to do
                }

                @Override
                public final void onCompleted() {
                    // nothing to do
                }

                @Override
                public final void onError(Throwable throwable) {
                    if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "6b3d0601348359179772424a8fff4e06", new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "6b3d0601348359179772424a8fff4e06", new Class[]{Throwable.class}, Void.TYPE);
                    } else {
                        // Errors are only traced, not rethrown, so a stream subscribed with this
                        // observer ends without surfacing the failure anywhere else.
                        ErpLog.trace(TAG, "EMPTY:onError->", throwable);
                    }
                }
            };
        }
    }

    public ApiSubscriber() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "c126867ad850568dcd1fde6670c5d917", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c126867ad850568dcd1fde6670c5d917", new Class[0], Void.TYPE);
        }
    }

    /**
     * Hands out the single shared observer; the unchecked cast works for any T because the
     * observer never inspects the items it receives.
     */
    public static <T> Observer<T> emptySubscriber() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e92606a62ff061114bbf753495cca638", new Class[0], Observer.class)) {
            return (Observer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e92606a62ff061114bbf753495cca638", new Class[0], Observer.class);
        }
        return (Observer<T>) EMPTY_SUBSCRIBER;
    }

    /**
     * Completion carries no data here, so subclasses see only onSuccess and onApiError unless they
     * override this.
     */
    @Override
    public void onCompleted() {
        // nothing to do
    }

    public abstract void onApiError(ApiException e);

    public abstract void onSuccess(T t);

    @Override
    public void onError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "3064ee26d2d48903474890aeb165e699", new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "3064ee26d2d48903474890aeb165e699", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        // Conversion and the subclass callback share one try, so an exception from either is
        // logged and dropped rather than thrown back into the RxJava chain.
        try {
            ApiException apiException = ApiExceptionConverter.toApiException(throwable);
            onApiError(apiException);
        } catch (Exception e) {
            ErpLog.error("Handler RxJava OnError", e);
        }
    }

    @Override
    public void onNext(T t) {
        if (PatchProxy.isSupport(new Object[]{t}, this, changeQuickRedirect, false, "80564152cd1506ec288ee41413b83400", new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{t}, this, changeQuickRedirect, false, "80564152cd1506ec288ee41413b83400", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // Each emitted item reaches onSuccess unchanged; a stream of several items calls it once
        // per item.
        onSuccess(t);
    }
}
