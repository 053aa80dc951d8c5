/*
 * Holder for an order-list row that shows a grid of operation buttons under the dish line. The
 * constructor collects every child of the operation grid and makes itself their click listener.
 * bindData stores the order item, runs the base binding and fills the buttons from the NORMAL
 * operation combo. bindOperations labels and tags the first buttons with operation items and hides
 * the rest. A click reads the tag and broadcasts the row position and operation id.
 */
package com.sankuai.erp.waiter.ordernew.adapter;

import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.util.StatisticsUtil;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.base.FeatureSwitch;
import com.sankuai.erp.waiter.ordernew.OperationCombo;
import com.sankuai.erp.waiter.ordernew.OperationItem;
import com.sankuai.erp.waiter.ordernew.OrderDetail;
import com.sankuai.erp.waiter.ordernew.OrderItem;
import com.sankuai.erp.waiter.statistics.PageCodes;
import com.sankuai.erp.waiter.util.LocalBroadcasts;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Serves as the shared click listener for all operation buttons, so one onClick handles the whole
 * grid.
 */
public class DishListCellOperationHolder extends DishListCellBaseHolder implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set in bindData and read by bindOperations to check whether the dish is a combo parent.
     */
    private OrderItem mOrderItem;
    @BindView(R.id.operation_layout)
    public GridLayout mOperationLayout;
    /**
     * Snapshot of the grid's children taken at construction; buttons added to the grid later are
     * not tracked.
     */
    private ArrayList<View> mOperationViews;

    public DishListCellOperationHolder(View view) {
        // mOperationLayout must already be set when this returns, or getChildCount below throws.
        super(view);
        if (!PatchProxy.isSupportConstructor(new Object[]{view}, this, patchRedirect, false, "00cc1293df6e18dfd334c6adae188e7a", new Class[]{View.class}, Void.TYPE)) {
            // Gives operation rows their own background colour, unlike the white simple rows.
            this.itemView.setBackgroundResource(R.color.checkout_item_bg);
            this.mOperationViews = new ArrayList<>();
            // Each child gets the same listener and is kept in order, so list index i matches the
            // item index used in bindOperations.
            for (int i = 0; i < this.mOperationLayout.getChildCount(); i++) {
                View childAt = this.mOperationLayout.getChildAt(i);
                childAt.setOnClickListener(this);
                this.mOperationViews.add(childAt);
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "00cc1293df6e18dfd334c6adae188e7a", new Class[]{View.class}, Void.TYPE);
    }

    @Override // com.sankuai.erp.waiter.ordernew.adapter.DishListCellBaseHolder
    public int getLayoutId() {
        return R.layout.food_list_holder_multi;
    }

    @Override // com.sankuai.erp.waiter.ordernew.adapter.DishListCellBaseHolder
    public void bindData(OrderItem orderItem, List<OrderItem> list) {
        if (PatchProxy.isSupport(new Object[]{orderItem, list}, this, patchRedirect, false, "03640a302e3d691b533899c987140fc5", new Class[]{OrderItem.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderItem, list}, this, patchRedirect, false, "03640a302e3d691b533899c987140fc5", new Class[]{OrderItem.class, List.class}, Void.TYPE);
        } else if (orderItem != null && list != null) {
            // Stored before bindOperations runs, because that method dereferences mOrderItem.
            this.mOrderItem = orderItem;
            super.bindData(orderItem, list);
            // Each bind resets the buttons to the NORMAL combo, so a recycled row never keeps
            // another row's operations.
            bindOperations(OperationCombo.NORMAL);
        }
    }

    /**
     * Needs mOrderItem set by bindData first; calling it earlier throws on mOrderItem.dish.
     */
    public void bindOperations(OperationCombo operationCombo) {
        if (!PatchProxy.isSupport(new Object[]{operationCombo}, this, patchRedirect, false, "2734e3e229854bc3c12316f28448c633", new Class[]{OperationCombo.class}, Void.TYPE)) {
            // Copied into an ArrayList because the array view from Arrays.asList cannot grow, and
            // an extra item may be appended.
            ArrayList operationItems = new ArrayList(Arrays.asList(operationCombo.mItems));
            // The remove-side-dish action is added only for combo parent dishes, and only when the
            // charge-quit switch is off.
            if (!FeatureSwitch.getInstance().isChargeQuitEnabled() && (this.mOrderItem.dish instanceof OrderDetail.ComboParentDish)) {
                operationItems.add(OperationItem.REMOVE_SIDE_DISH);
            }
            for (int i = 0; i < this.mOperationViews.size(); i++) {
                // Every child of the operation grid must be a TextView, or this cast throws.
                TextView textView = (TextView) this.mOperationViews.get(i);
                // Example: with 6 buttons and 3 items, buttons 0 to 2 get labels and tags and
                // become visible, and buttons 3 to 5 are hidden. Items beyond the button count are
                // never shown.
                if (i < operationItems.size()) {
                    OperationItem operationItem = (OperationItem) operationItems.get(i);
                    textView.setText(operationItem.getName());
                    textView.setTag(operationItem);
                    textView.setVisibility(View.VISIBLE);
                } else {
                    // GONE removes unused buttons from the grid layout instead of leaving blank
                    // cells. A hidden button keeps its old tag, but it cannot be clicked.
                    textView.setVisibility(View.GONE);
                }
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{operationCombo}, this, patchRedirect, false, "2734e3e229854bc3c12316f28448c633", new Class[]{OperationCombo.class}, Void.TYPE);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (!PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "9ce717532b3303eadd0d38e528adfe42", new Class[]{View.class}, Void.TYPE)) {
            // The tag is the OperationItem set in bindOperations; a button that was never filled
            // has no tag and is ignored.
            OperationItem operationItem = (OperationItem) view.getTag();
            if (operationItem != null) {
                int adapterPosition = getAdapterPosition();
                // A negative position means the row is not currently placed in the adapter, for
                // example during removal, so no event is sent.
                if (adapterPosition >= 0) {
                    // The position and operation id go out as a local broadcast for a listener
                    // elsewhere to act on. After that a click statistic is logged.
                    LocalBroadcasts.sendWhatAndInteger("action.click.checkout", adapterPosition, operationItem.getId());
                    StatisticsUtil.sendMgeEvent(PageCodes.orderPageCode, "b_6aMSs", "click");
                    return;
                }
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "9ce717532b3303eadd0d38e528adfe42", new Class[]{View.class}, Void.TYPE);
    }
}
