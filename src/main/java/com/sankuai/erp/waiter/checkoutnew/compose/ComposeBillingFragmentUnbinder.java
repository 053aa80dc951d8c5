package com.sankuai.erp.waiter.checkoutnew.compose;

import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sankuai.erp.waiter.R;

/**
 * Binds the views of the mixed payment screen (compose_billing) to ComposeBillingFragment.
 */
public class ComposeBillingFragmentUnbinder<T extends ComposeBillingFragment> implements Unbinder {
    protected T target;

    public ComposeBillingFragmentUnbinder(T target, Finder finder, Object source) {
        this.target = target;
        target.recyclerLayout = finder.findRequiredViewAsType(source, R.id.compose_recycler_cll, "field 'recyclerLayout'", ComposeListLayout.class);
        target.receivableMoneyView = finder.findRequiredViewAsType(source, R.id.tv_receivable_money, "field 'receivableMoneyView'", TextView.class);
        target.payLeftMoneyView = finder.findRequiredViewAsType(source, R.id.tv_pay_left_mon, "field 'payLeftMoneyView'", TextView.class);
        target.payedMoneyView = finder.findRequiredViewAsType(source, R.id.tv_compose_payed_mon, "field 'payedMoneyView'", TextView.class);
        target.changeMoneyView = finder.findRequiredViewAsType(source, R.id.tv_compose_change_mon, "field 'changeMoneyView'", TextView.class);
        target.confirmButton = finder.findRequiredViewAsType(source, R.id.btn_confirm_checkout, "field 'confirmButton'", Button.class);
        target.payedListView = finder.findRequiredViewAsType(source, R.id.lv_payed_list, "field 'payedListView'", ListView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.recyclerLayout = null;
        target.receivableMoneyView = null;
        target.payLeftMoneyView = null;
        target.payedMoneyView = null;
        target.changeMoneyView = null;
        target.confirmButton = null;
        target.payedListView = null;
        this.target = null;
    }
}
