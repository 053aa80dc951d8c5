/*
 * Binds the five TextViews of a VIP picker row holder to their layout ids and clears them again on
 * unbind. The constructor looks up each view in source through the Finder. unbind nulls every
 * field and its own target reference, so the holder stops holding the row's views.
 */
package com.sankuai.erp.waiter.vip.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sankuai.erp.waiter.R;

/**
 * 使用注解需要处理资源的释放
 */

public class ViewHolderUnbinder<T extends VipPhonePickerAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public ViewHolderUnbinder(final T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view is not a TextView; the
        // quoted field name is only used in that error message.
        target.mTvCardNum = finder.findRequiredViewAsType(source, R.id.tv_vip_card_num, "field 'mTvCardNum'", TextView.class);
        target.mTvBalance = finder.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
        target.mTvEntityCard = finder.findRequiredViewAsType(source, R.id.tv_entity_card, "field 'mTvEntityCard'", TextView.class);
        target.mTvMumberName = finder.findRequiredViewAsType(source, R.id.tv_mumber_name, "field 'mTvMumberName'", TextView.class);
        target.mTvVipMunmberLev = finder.findRequiredViewAsType(source, R.id.tv_vip_mumber_level, "field 'mTvVipMunmberLev'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvCardNum = null;
        target.mTvBalance = null;
        target.mTvEntityCard = null;
        target.mTvMumberName = null;
        target.mTvVipMunmberLev = null;
        // Clearing target is what lets a repeated unbind be detected by the check above.
        this.target = null;
    }
}
