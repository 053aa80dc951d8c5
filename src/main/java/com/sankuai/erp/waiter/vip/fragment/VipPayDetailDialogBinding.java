package com.sankuai.erp.waiter.vip.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.vip.widget.VipInfoView;

/**
 * Binds the member detail dialog (w_fragment_reduce_discount_info) to VipPayDetailDialog: its
 * views, the back, logout, switch-card and confirm clicks and the member-discount check box.
 */
public class VipPayDetailDialogBinding<T extends VipPayDetailDialog> implements Unbinder {
    protected T target;
    private View backView;
    private View logoutView;
    private View switchCardView;
    private View confirmView;
    private CheckBox checkBox;

    public VipPayDetailDialogBinding(final T target, Finder finder, Object source) {
        this.target = target;
        View view = finder.findRequiredView(source, R.id.iv_toolbar_back, "field 'mIvBack' and method 'onBack'");
        target.mIvBack = finder.castView(view, R.id.iv_toolbar_back, "field 'mIvBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvTitle'", TextView.class);
        view = finder.findRequiredView(source, R.id.tv_switch_card, "field 'mTvSwitchCard' and method 'onSwitchCard'");
        target.mTvSwitchCard = finder.castView(view, R.id.tv_switch_card, "field 'mTvSwitchCard'", TextView.class);
        switchCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSwitchCard();
            }
        });
        target.mTvDiscount = finder.findRequiredViewAsType(source, R.id.tv_discount, "field 'mTvDiscount'", TextView.class);
        view = finder.findRequiredView(source, R.id.check_vip_use_reduce, "field 'mCheckBox' and method 'onCheckStatusChange'");
        target.mCheckBox = finder.castView(view, R.id.check_vip_use_reduce, "field 'mCheckBox'", CheckBox.class);
        checkBox = target.mCheckBox;
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onCheckStatusChange();
            }
        });
        target.mVipInfoView = finder.findRequiredViewAsType(source, R.id.view_vip_discount_info, "field 'mVipInfoView'", VipInfoView.class);
        view = finder.findRequiredView(source, R.id.tv_use_confirm, "field 'mTvUseConfirm' and method 'onConfirm'");
        target.mTvUseConfirm = finder.castView(view, R.id.tv_use_confirm, "field 'mTvUseConfirm'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirm();
            }
        });
        logoutView = finder.findRequiredView(source, R.id.tv_logout, "method 'onExit'");
        logoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExit();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mTvSwitchCard = null;
        target.mTvDiscount = null;
        target.mCheckBox = null;
        target.mVipInfoView = null;
        target.mTvUseConfirm = null;
        backView.setOnClickListener(null);
        backView = null;
        switchCardView.setOnClickListener(null);
        switchCardView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
        checkBox.setOnCheckedChangeListener(null);
        checkBox = null;
        this.target = null;
    }
}
