/*
 * Loads the newest notice for a brand and store and reports it straight to a NoticeView.
 * loadNotices first requests with a fourth argument of 1; if that response's list is null or
 * empty, flatMap issues a second request with 0 and the same other arguments. The subscriber then
 * shows the first notice of the final response, or null when none exists. Failures are logged and
 * reported with onRequestFail3. The Subscription from the latest load is kept so that release can
 * cancel it through RxBus.
 */
package com.sankuai.erp.waiter.scanorder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.net.service.DeviceNoticeApi;
import com.sankuai.erp.waiter.scanorder.bean.Notice;
import com.sankuai.erp.waiter.scanorder.net.RequestHelper;
import com.sankuai.erp.waiter.scanorder.net.ResponseSubscriber;
import com.sankuai.erp.waiter.scanorder.rxbus.RxBus;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;

/**
 * <p>
 * 消息model
 */

public class NoticeModelImpl implements NoticeContract.NoticeModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "MessageDetailModel";

    /**
     * Results and failures go to this view directly, with no presenter in between.
     */
    private NoticeContract.NoticeView view;
    private DeviceNoticeApi service;
    /**
     * Overwritten by each load, so release cancels only the most recent request chain.
     */
    private Subscription subscription;

    public NoticeModelImpl(NoticeContract.NoticeView view) {
        if (PatchProxy.isSupportConstructor(new Object[]{view}, this, changeQuickRedirect, false, "4ac31631b279bc98794b043de84899a6", new Class[]{NoticeContract.NoticeView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "4ac31631b279bc98794b043de84899a6", new Class[]{NoticeContract.NoticeView.class}, Void.TYPE);
            return;
        }
        // The notice API client is taken from the shared component holder once, at construction.
        this.service = ComponentHolder.getComponent().getDeviceNoticeApi();
        this.view = view;
    }

    @Override
    public void loadNotices(long brandId, final int poiId, final int platform, final int type) {
        if (PatchProxy.isSupport(new Object[]{new Long(brandId), new Integer(poiId), new Integer(platform), new Integer(type)}, this, changeQuickRedirect, false, "6de4eb808f491d78eafb65801592390f", new Class[]{Long.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(brandId), new Integer(poiId), new Integer(platform), new Integer(type)}, this, changeQuickRedirect, false, "6de4eb808f491d78eafb65801592390f", new Class[]{Long.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // 首次请求无数据时, 以 0 代替 1 再请求一次
        subscription = RequestHelper.subscribeWith(service.getNotices(brandId, poiId, platform, 1, type)
                        .flatMap(new Func1<ApiResponse<List<Notice>>, Observable<ApiResponse<List<Notice>>>>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public Observable<ApiResponse<List<Notice>>> call(ApiResponse<List<Notice>> response) {
                                // The Func1 entry point only delegates; the fallback decision
                                // lives in fetchIfEmpty.
                                return fetchIfEmpty(response);
                            }

                            // Example: first response data [] or null leads to a second getNotices
                            // call with 0 in place of 1, whose response is passed on as is; data
                            // [n1, n2] is wrapped unchanged with Observable.just and no second
                            // request is made.
                            public Observable<ApiResponse<List<Notice>>> fetchIfEmpty(ApiResponse<List<Notice>> response) {
                                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "3f103c31d4aaa7506e3a797cfdfde13e", new Class[]{ApiResponse.class}, Observable.class)) {
                                    return (Observable) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "3f103c31d4aaa7506e3a797cfdfde13e", new Class[]{ApiResponse.class}, Observable.class);
                                }
                                List<Notice> list = response.getData();
                                return list != null && list.size() != 0 ?
                                        Observable.just(response) :
                                        service.getNotices(brandId, poiId, platform, 0, type);
                            }
                        }),
                new ResponseSubscriber<ApiResponse<List<Notice>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(ApiResponse<List<Notice>> response) {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "afd2c636d81ad12655dc2d7592b2d514", new Class[]{ApiResponse.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "afd2c636d81ad12655dc2d7592b2d514", new Class[]{ApiResponse.class}, Void.TYPE);
                            return;
                        }
                        // This list comes from the second request whenever the first was empty,
                        // and it may itself be empty.
                        List<Notice> noticeList = response.getData();
                        if (noticeList != null && noticeList.size() > 0) {
                            // Only the element at index 0 is shown; any further notices in the
                            // list are ignored.
                            view.showNotice2(noticeList.get(0));
                        } else {
                            // An empty result is reported as showNotice2(null) rather than as a
                            // failure, so the view must accept null.
                            view.showNotice2(null);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "df8fe628e75cb9fe81ed34c3432b998a", new Class[]{Throwable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "df8fe628e75cb9fe81ed34c3432b998a", new Class[]{Throwable.class}, Void.TYPE);
                            return;
                        }
                        // Only the exception message is logged before the view is told that the
                        // request failed.
                        ErpLog.trace(TAG, "---getNotice---" + "error = " + e.getMessage());
                        view.onRequestFail3();
                    }

                    @Override
                    public boolean shouldSuppressError() {
                        // This request answers true to the subscriber's error-suppression query;
                        // onFailure above still reports every failure to the view.
                        return true;
                    }
                });
    }

    @Override
    public void release() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4e2d0b14784b4ed47bc028278bdebf19", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4e2d0b14784b4ed47bc028278bdebf19", new Class[0], Void.TYPE);
            return;
        }
        // The stored subscription is passed to RxBus for cancelling, which also covers the
        // fallback request started inside flatMap.
        RxBus.getInstance().unsubscribe(subscription);
    }
}
