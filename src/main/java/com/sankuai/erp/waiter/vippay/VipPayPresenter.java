/*
 * Loads a member card's payment detail through the injected VipPayModel and reports the outcome to
 * a VipPayListener that is held only weakly. The model field must be injected after construction
 * and before loadVipDetail runs; VipPayPresenterFactory does both in that order. Results that
 * arrive after the view has been collected are dropped.
 */
package com.sankuai.erp.waiter.vippay;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.vippay.model.VipPayModel;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class VipPayPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by field injection, not by the constructor. loadVipDetail dereferences it directly,
     * so calling that method before injection throws NullPointerException.
     */
    @Inject
    protected VipPayModel model;
    /**
     * Held weakly so that a pending query does not keep the view alive. It stays null if a patch
     * takes over the constructor, because the assignment sits in the else branch.
     */
    private WeakReference<VipPayListener> viewRef;

    /**
     * Static accessor used by the anonymous callback. It returns the raw reference type, so
     * callers cast the value from get().
     */
    public static WeakReference getView(VipPayPresenter vipPayPresenter) {
        return vipPayPresenter.viewRef;
    }

    @Inject
    public VipPayPresenter(VipPayListener view) {
        if (PatchProxy.isSupportConstructor(new Object[]{view}, this, changeQuickRedirect, false, "0c5c753f6093fd4f933301f53dc93805", new Class[]{VipPayListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "0c5c753f6093fd4f933301f53dc93805", new Class[]{VipPayListener.class}, Void.TYPE);
        } else {
            this.viewRef = new WeakReference<>(view);
        }
    }

    /**
     * 获取会员详情
     */
    public void loadVipDetail(String string) {
        if (PatchProxy.isSupport(new Object[]{string}, this, changeQuickRedirect, false, "2d1d4db4b604a86920d2005e12ad6cd6", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{string}, this, changeQuickRedirect, false, "2d1d4db4b604a86920d2005e12ad6cd6", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Passes the argument unchanged to the model. The anonymous ResultCallback adapts the
        // model's string-only outcome to the listener's signatures.
        this.model.queryPayDetail(string, new ResultCallback<ResultVipPayDetail>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(ResultVipPayDetail resultVipPayDetail) {
                if (PatchProxy.isSupport(new Object[]{resultVipPayDetail}, this, changeQuickRedirect, false, "2db2faf64205992d8fe9e62a394847f8", new Class[]{ResultVipPayDetail.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{resultVipPayDetail}, this, changeQuickRedirect, false, "2db2faf64205992d8fe9e62a394847f8", new Class[]{ResultVipPayDetail.class}, Void.TYPE);
                    return;
                }
                // get() returns null once the view has been collected, and the result is then
                // discarded silently.
                VipPayListener vipPayListener = (VipPayListener) VipPayPresenter.getView(VipPayPresenter.this).get();
                if (vipPayListener != null) {
                    vipPayListener.onSuccess(resultVipPayDetail);
                }
            }

            @Override
            public void onError(String string) {
                if (PatchProxy.isSupport(new Object[]{string}, this, changeQuickRedirect, false, "ffcdad5629b220018491882f9c7aa00b", new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{string}, this, changeQuickRedirect, false, "ffcdad5629b220018491882f9c7aa00b", new Class[]{String.class}, Void.TYPE);
                    return;
                }
                VipPayListener vipPayListener = (VipPayListener) VipPayPresenter.getView(VipPayPresenter.this).get();
                if (vipPayListener != null) {
                    // The model supplies no error code, so every error reaches the view as code -1
                    // with the model's message.
                    vipPayListener.onError(-1, string);
                }
            }
        });
    }
}
