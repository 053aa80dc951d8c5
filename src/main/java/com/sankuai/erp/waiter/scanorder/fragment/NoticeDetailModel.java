/*
 * Fetches a signature token through DeviceNoticeApi and reports it to the ScanOrderPresenter
 * passed to the constructor. load starts the request and keeps its subscription. A non-empty token
 * is passed to onResult, while an empty token or a request error ends in onEmpty plus a log line.
 * unsubscribe passes the stored subscription to RxBus.unsubscribe.
 */
package com.sankuai.erp.waiter.scanorder.fragment;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.net.service.DeviceNoticeApi;
import com.sankuai.erp.waiter.scanorder.net.RequestHelper;
import com.sankuai.erp.waiter.scanorder.net.ResponseSubscriber;
import com.sankuai.erp.waiter.scanorder.rxbus.RxBus;

public class NoticeDetailModel implements NoticeDetailContract.ScanOrderModel {
    public static ChangeQuickRedirect patchRedirect;
    private static final String TAG = "NoticeDetailModel";
    /**
     * Each completed load reaches this through exactly one of onResult or onEmpty.
     */
    private NoticeDetailContract.ScanOrderPresenter view;
    private DeviceNoticeApi noticeService;
    /**
     * Overwritten by each load call, so unsubscribe cancels only the latest one. It is null
     * before the first load.
     */
    private rx.Subscription noticeSubscription;

    public NoticeDetailModel(NoticeDetailContract.ScanOrderPresenter view) {
        if (PatchProxy.isSupportConstructor(new Object[]{view}, this, patchRedirect, false, "9a8298e76fab99dbcc48527656e3e4aa", new Class[]{NoticeDetailContract.ScanOrderPresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "9a8298e76fab99dbcc48527656e3e4aa", new Class[]{NoticeDetailContract.ScanOrderPresenter.class}, Void.TYPE);
            return;
        }
        noticeService = ComponentHolder.getComponent().getDeviceNoticeApi();
        this.view = view;
    }

    @Override
    public void load() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a81c3db8faa18a3f64db6496b247118d", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a81c3db8faa18a3f64db6496b247118d", new Class[0], Void.TYPE);
            return;
        }
        // Every load call asks the endpoint again; no token is kept between calls.
        noticeSubscription = RequestHelper.subscribeWith(noticeService.getSignatureTokenRx(),
                new ResponseSubscriber<ApiResponse<String>>() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public void onSuccess(ApiResponse<String> response) {
                        if (PatchProxy.isSupport(new Object[]{response}, this, patchRedirect, false, "ef9f007a2a0735a1a324b86f5ed56522", new Class[]{ApiResponse.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{response}, this, patchRedirect, false, "ef9f007a2a0735a1a324b86f5ed56522", new Class[]{ApiResponse.class}, Void.TYPE);
                            return;
                        }
                        String data = response.getData();
                        // TextUtils.isEmpty is true for null and for zero-length text, so a
                        // missing token and an empty one both take the failure path.
                        if (!TextUtils.isEmpty(data)) {
                            view.onResult(data);
                        } else {
                            // Sending bad data through onFailure gives it the same outcome as a
                            // request error. The response's toString becomes the logged message,
                            // and the view gets onEmpty.
                            onFailure(new Throwable(response.toString()));
                        }
                    }

                    @Override
                    public void onFailure(Throwable tr) {
                        if (PatchProxy.isSupport(new Object[]{tr}, this, patchRedirect, false, "49f522921da8bb5b85c9c9df7b988ef0", new Class[]{Throwable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{tr}, this, patchRedirect, false, "49f522921da8bb5b85c9c9df7b988ef0", new Class[]{Throwable.class}, Void.TYPE);
                            return;
                        }
                        // The view learns only that no token arrived; the cause goes to the log
                        // alone.
                        view.onEmpty();
                        ErpLog.trace(TAG, tr.toString());
                    }
                });
    }

    @Override
    public void unsubscribe() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "250ab76e3be7ca4d045757b63e7f86c3", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "250ab76e3be7ca4d045757b63e7f86c3", new Class[0], Void.TYPE);
            return;
        }
        RxBus.getInstance().unsubscribe(noticeSubscription);
    }
}
