/*
 * Turns a paging request into a call on DeviceNoticeApi and sends the reply back to the presenter
 * that created this model. The offset decides where a successful reply goes: zero calls
 * onNoticesLoaded, and any other value calls onMoreNoticesLoaded. A failure on any page is logged
 * and reported as onEmpty. fetchNotices adds to the shared subscriptions and unsubscribe clears
 * them.
 */
package com.sankuai.erp.waiter.scanorder.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.net.service.DeviceNoticeApi;
import com.sankuai.erp.waiter.scanorder.bean.Notice;
import com.sankuai.erp.waiter.scanorder.net.RequestHelper;
import com.sankuai.erp.waiter.scanorder.net.ResponseSubscriber;

import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Fetches a page of notices and reports the result to the presenter; every request is tracked in
 * subscriptions.
 */
public class NoticesModel implements NoticesContract.NoticesModelContract {
    public static ChangeQuickRedirect patchRedirect;
    private static final String TAG = "NoticesModel";
    /**
     * Taken from the component holder once in the constructor and reused for every fetch.
     */
    private DeviceNoticeApi service;
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * The presenter creates this model with itself as the argument, so every reply goes back to
     * that single presenter.
     */
    private NoticesContract.NoticesPresenterContract presenter;

    public NoticesModel(NoticesContract.NoticesPresenterContract presenter) {
        if (PatchProxy.isSupportConstructor(new Object[]{presenter}, this, patchRedirect, false, "bf7d8bb6edf8670730c699ced80dc164", new Class[]{NoticesContract.NoticesPresenterContract.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{presenter}, this, patchRedirect, false, "bf7d8bb6edf8670730c699ced80dc164", new Class[]{NoticesContract.NoticesPresenterContract.class}, Void.TYPE);
            return;
        }
        service = ComponentHolder.getComponent().getDeviceNoticeApi();
        this.presenter = presenter;
    }

    @Override
    public void fetchNotices(final long offset, int limit, int orderByType, int orderType, int poiId) {
        if (PatchProxy.isSupport(new Object[]{new Long(offset), new Integer(limit), new Integer(orderByType), new Integer(orderType), new Integer(poiId)}, this, patchRedirect, false, "97c783e5319ce8f2e06923d8ecd66dd3", new Class[]{Long.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(offset), new Integer(limit), new Integer(orderByType), new Integer(orderType), new Integer(poiId)}, this, patchRedirect, false, "97c783e5319ce8f2e06923d8ecd66dd3", new Class[]{Long.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Every request is kept, so unsubscribe cancels the earlier ones too.
        Subscription subscription = RequestHelper.subscribeWith(service.getNotices(offset, limit, orderByType, orderType, poiId), new ResponseSubscriber<ApiResponse<List<Notice>>>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onSuccess(ApiResponse<List<Notice>> response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, patchRedirect, false, "3b866783d5f68095c3803b7410c8b59d", new Class[]{ApiResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, patchRedirect, false, "3b866783d5f68095c3803b7410c8b59d", new Class[]{ApiResponse.class}, Void.TYPE);
                    return;
                }
                // Example: loadFirstPage passes 0 and the reply lands in onNoticesLoaded;
                // loadPage(2) passes 2 and the reply lands in onMoreNoticesLoaded, even when the
                // returned list is empty.
                if (offset == 0) {
                    presenter.onNoticesLoaded(response);
                } else {
                    presenter.onMoreNoticesLoaded(response);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (PatchProxy.isSupport(new Object[]{e}, this, patchRedirect, false, "483d9ba8eef834b43260f9733aa4fc9f", new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{e}, this, patchRedirect, false, "483d9ba8eef834b43260f9733aa4fc9f", new Class[]{Throwable.class}, Void.TYPE);
                    return;
                }
                // Only the message is logged, so the stack trace is not kept; if getMessage
                // returns null, the log text ends in null.
                ErpLog.trace(TAG, "getNotices---error = " + e.getMessage());
                // The presenter cannot tell a failed first page from a failed later page, because
                // both end in onEmpty.
                presenter.onEmpty();
            }
        });
        subscriptions.add(subscription);
    }

    /**
     * clear() on an RxJava CompositeSubscription unsubscribes its entries but leaves the composite
     * usable, so fetchNotices still works after this call.
     */
    @Override
    public void unsubscribe() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2a006d70732c0306d54a108debe13e8e", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2a006d70732c0306d54a108debe13e8e", new Class[0], Void.TYPE);
        } else {
            // Cancels every request that fetchNotices started.
            subscriptions.clear();
        }
    }
}
