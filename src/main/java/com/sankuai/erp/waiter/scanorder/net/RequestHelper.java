/*
 * Wires a request Observable through response validation and thread switching, then subscribes the
 * given observer. The returned Subscription lets the caller cancel the request.
 */
package com.sankuai.erp.waiter.scanorder.net;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class RequestHelper {
    public static ChangeQuickRedirect patchRedirect;

    public RequestHelper() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "832bbb731c187e51eac3f28333b96992", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "832bbb731c187e51eac3f28333b96992", new Class[0], Void.TYPE);
        }
    }

    public static <T> Subscription subscribeWith(Observable<T> observable, Observer<T> observer) {
        if (PatchProxy.isSupport(new Object[]{observable, observer}, null, patchRedirect, true, "6f9c4f027d621589f6b66a8dc70abcf0", new Class[]{Observable.class, Observer.class}, Subscription.class)) {
            return (Subscription) PatchProxy.accessDispatch(new Object[]{observable, observer}, null, patchRedirect, true, "6f9c4f027d621589f6b66a8dc70abcf0", new Class[]{Observable.class, Observer.class}, Subscription.class);
        }
        // ResponseTransformer is applied first, so both validation errors and network errors reach
        // the observer already wrapped as ApiException. ThreadSwitcher then moves the subscription
        // to io and delivery to the main thread, leaving the validation upstream of the
        // main-thread hop.
        return observable.compose(new ResponseTransformer()).compose(new ThreadSwitcher()).subscribe(observer);
    }
}
