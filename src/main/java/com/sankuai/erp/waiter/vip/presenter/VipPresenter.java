/*
 * Takes a member number from the dialog, starts verification through VipPayManager, and turns each
 * verification callback into calls on vipView. Every entry point first checks isViewUnavailable
 * and does nothing when there is no view or the switch-card view is showing. Each method also
 * begins by asking PatchProxy whether a replacement is registered under patchRedirect for its key;
 * if so, that replacement runs instead of the body below.
 */
package com.sankuai.erp.waiter.vip.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.vip.VipDialogContract;
import com.sankuai.erp.waiter.vip.entity.VipPhonePickerItemVO;
import com.sankuai.erp.waiter.vippay.ResultVipPayDetail;
import com.sankuai.erp.waiter.vippay.pay.VipPayManager;
import com.sankuai.erp.waiter.vippay.verify.VipPayVerifyCallback;

import java.util.List;

public class VipPresenter implements VipDialogContract.VipDialogView {
    /**
     * Redirect handed to each PatchProxy guard in this class; the guards decide per method whether
     * the body below or a dispatched replacement runs.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Dialog-side object this presenter drives; despite the field name, its type is
     * VipDialogContract.VipDialogPresenter, and null counts as unavailable.
     */
    public VipDialogContract.VipDialogPresenter vipView;
    public VipPayManager vipPayManager;

    /**
     * When the patch guard takes the constructor, it returns early and neither vipView nor
     * vipPayManager is assigned.
     */
    public VipPresenter(VipDialogContract.VipDialogPresenter vipView) {
        if (PatchProxy.isSupportConstructor(new Object[]{vipView}, this, patchRedirect, false, "649d6ea5f8fb8a822f241954a4af6edd", new Class[]{VipDialogContract.VipDialogPresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{vipView}, this, patchRedirect, false, "649d6ea5f8fb8a822f241954a4af6edd", new Class[]{VipDialogContract.VipDialogPresenter.class}, Void.TYPE);
            return;
        }
        this.vipView = vipView;
        vipPayManager = new VipPayManager();
    }

    /**
     * Nothing to set up here; work starts only when showMessage is called.
     */
    @Override
    public void start() {

    }

    /**
     * True when there is no view or the switch-card view is visible; callers treat that as a
     * signal to drop the event silently.
     */
    private boolean isViewUnavailable() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "3e272d12612c2575563cb2ee3f64db1b", new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "3e272d12612c2575563cb2ee3f64db1b", new Class[0], Boolean.TYPE)).booleanValue() : vipView == null || vipView.isSwitchCardVisible();
    }

    @Override
    public void showMessage(String vipNumber) {
        if (PatchProxy.isSupport(new Object[]{vipNumber}, this, patchRedirect, false, "d8fdccc3c142d962168009ffa38cc78c", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{vipNumber}, this, patchRedirect, false, "d8fdccc3c142d962168009ffa38cc78c", new Class[]{String.class}, Void.TYPE);
        } else if (isViewUnavailable()) {
        } else {
            // loadCards runs before verification starts, whatever the verification outcome turns
            // out to be.
            vipView.loadCards();
            // The callback re-checks availability when each result arrives rather than relying on
            // the check above, since the public vipView field may have changed or been cleared
            // meanwhile.
            vipPayManager.verifyMemberNo(vipNumber, new VipPayVerifyCallback() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onVerifyCodeSent(String memberNo, int func) {
                    if (PatchProxy.isSupport(new Object[]{memberNo, new Integer(func)}, this, patchRedirect, false, "0093427c7aa7865c794ae3cd1df095a8", new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{memberNo, new Integer(func)}, this, patchRedirect, false, "0093427c7aa7865c794ae3cd1df095a8", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
                    } else if (VipPresenter.this.isViewUnavailable()) {
                    } else {
                        VipPresenter.this.vipView.showLoading();
                        // Loading is shown first and left on for the two handled codes: func 300
                        // routes to onSwitchCardClick and 65012 to onConfirm; any other code, e.g.
                        // 0, hides it again at once.
                        if (func == 300) {
                            VipPresenter.this.vipView.onSwitchCardClick();
                        } else if (func == 65012) {
                            VipPresenter.this.vipView.onConfirm();
                        } else {
                            VipPresenter.this.vipView.hideLoading();
                        }
                    }
                }

                @Override
                public void onPayDetailReceived(ResultVipPayDetail vipCardDetail) {
                    if (PatchProxy.isSupport(new Object[]{vipCardDetail}, this, patchRedirect, false, "f69b3501e29467afa483883a5d9ad4ad", new Class[]{ResultVipPayDetail.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{vipCardDetail}, this, patchRedirect, false, "f69b3501e29467afa483883a5d9ad4ad", new Class[]{ResultVipPayDetail.class}, Void.TYPE);
                    } else if (VipPresenter.this.isViewUnavailable()) {
                    } else {
                        // The detail is passed through unchanged to showVipDetail, with loading
                        // shown first.
                        VipPresenter.this.vipView.showLoading();
                        VipPresenter.this.vipView.showVipDetail(vipCardDetail);
                    }
                }

                @Override
                public void onPhonePickerItems(List<VipPhonePickerItemVO> phoneListData) {
                    if (PatchProxy.isSupport(new Object[]{phoneListData}, this, patchRedirect, false, "173bd64b6a5fbaa24b02478dbeb7d0d7", new Class[]{List.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{phoneListData}, this, patchRedirect, false, "173bd64b6a5fbaa24b02478dbeb7d0d7", new Class[]{List.class}, Void.TYPE);
                    } else if (VipPresenter.this.isViewUnavailable()) {
                    } else {
                        // The list goes straight to showPhoneList; empty or null lists are not
                        // filtered here.
                        VipPresenter.this.vipView.showLoading();
                        VipPresenter.this.vipView.showPhoneList(phoneListData);
                    }
                }
            });
        }
    }
}
