package com.sankuai.erp.waiter.vip.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.vip.widget.VipVerifyWindow;

/**
 * Binds the stored-value code window (w_fragment_vip_send_code) to VipStoreValueFragment.
 */
public class VipStoreValueFragment_ViewBinding<T extends VipStoreValueFragment> implements Unbinder {
    protected T target;

    public VipStoreValueFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.mVipWindow = finder.findRequiredViewAsType(source, R.id.vvw_view, "field 'mVipWindow'", VipVerifyWindow.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mVipWindow = null;
        this.target = null;
    }
}
