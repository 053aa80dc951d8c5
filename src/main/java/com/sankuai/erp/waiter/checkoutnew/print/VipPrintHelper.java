/*
 * Sends a member receipt for printing and reports the outcome only to the log. printVip stamps the
 * PrintAction code onto the bean, traces the request id and pay type, then subscribes to the order
 * API's printVipReceipt call after RxTransformer.handleResult; the anonymous Subscriber logs
 * success on completion and the throwable on error. Nothing is returned to the caller.
 */
package com.sankuai.erp.waiter.checkoutnew.print;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.component.net.rx.RxTransformer;
import com.sankuai.erp.waiter.base.ComponentHolder;

import java.text.MessageFormat;

import rx.Subscriber;

public class VipPrintHelper {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Log tag; the trace and error calls below pass the same text as a literal rather than this
     * constant.
     */
    public static final String TAG = "PTR";

    /**
     * Holds no state; its one operation, printVip, is static.
     */
    public VipPrintHelper() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "80b5d5da0300ebd3f5a068aaeac48db0", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "80b5d5da0300ebd3f5a068aaeac48db0", new Class[0], Void.TYPE);
        }
    }

    /**
     * printBean and printAction must be non-null, since both are dereferenced before any request
     * is made; the bean is changed in place.
     */
    public static void printVip(String requestId, String payType, PrintVIPBean printBean, PrintAction printAction) {
        if (PatchProxy.isSupport(new Object[]{requestId, payType, printBean, printAction}, null, changeQuickRedirect, true, "2b09de944fc9e05fc0a639ae8aa70aa5", new Class[]{String.class, String.class, PrintVIPBean.class, PrintAction.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestId, payType, printBean, printAction}, null, changeQuickRedirect, true, "2b09de944fc9e05fc0a639ae8aa70aa5", new Class[]{String.class, String.class, PrintVIPBean.class, PrintAction.class}, Void.TYPE);
            return;
        }
        printBean.setAction(printAction.getCode());
        // MessageFormat writes a null requestId or payType as the text null.
        ErpLog.trace("PTR", MessageFormat.format("{0} {1}", requestId, payType));
        // The Subscriber is created per call and not kept, so the caller cannot cancel the request
        // or see its result.
        ComponentHolder.getComponent().getOrderApi().printVipReceipt(printBean).compose(RxTransformer.handleResult()).subscribe(new Subscriber() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Receives each emitted value and does nothing with it.
            public void onPrintResult(Boolean result) {
            }

            @Override
            public void onCompleted() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f6800cbdc733bfcb10ccac5769a138d3", new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f6800cbdc733bfcb10ccac5769a138d3", new Class[0], Void.TYPE);
                    return;
                }
                // Logged once when the stream completes, not for each emitted value.
                ErpLog.trace("PTR", "会员打印成功");
            }

            @Override
            public void onError(Throwable e) {
                if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "3651008865669243dd264d1cbe48aeeb", new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "3651008865669243dd264d1cbe48aeeb", new Class[]{Throwable.class}, Void.TYPE);
                    return;
                }
                // The failure is only logged with its throwable; nothing is retried or shown to
                // the user.
                ErpLog.error("PTR", "会员打印失败", e);
            }

            @Override
            public void onNext(Object result) {
                // Each emitted value is cast to Boolean, so a value of any other type makes the
                // cast throw.
                onPrintResult((Boolean) result);
            }
        });
    }
}
