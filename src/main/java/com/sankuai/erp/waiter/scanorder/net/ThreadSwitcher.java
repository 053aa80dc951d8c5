/*
 * Applies a fixed threading policy to a request Observable, keeping network work off the Android
 * main thread while results arrive on it. RequestHelper applies it after ResponseTransformer.
 */
package com.sankuai.erp.waiter.scanorder.net;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ThreadSwitcher<T> implements Observable.Transformer {
    public static ChangeQuickRedirect patchRedirect;

    public ThreadSwitcher() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "17cda85fed5639df608a81c8a47935ff", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "17cda85fed5639df608a81c8a47935ff", new Class[0], Void.TYPE);
        }
    }

    @Override
    public Object call(Object observable) {
        return applySchedulers((Observable) observable);
    }

    /**
     * subscribeOn(io) makes the subscription, and the request it starts, run on an io thread.
     * observeOn(mainThread) delivers onNext, onError and onCompleted on the main thread, where
     * subscribers may touch views and show toasts. unsubscribeOn(io) runs the cancel logic
     * triggered by unsubscribe on io rather than on the caller's thread.
     */
    public Observable<T> applySchedulers(Observable<T> observable) {
        if (PatchProxy.isSupport(new Object[]{observable}, this, patchRedirect, false, "e8a6bf796f2b2a63aa8d0319fb73a7c9", new Class[]{Observable.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{observable}, this, patchRedirect, false, "e8a6bf796f2b2a63aa8d0319fb73a7c9", new Class[]{Observable.class}, Observable.class);
        }
        // AndroidSchedulers.mainThread() sits between two Schedulers.io() calls. Reordering them
        // changes which threads do the work and receive the results.
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io());
    }
}
