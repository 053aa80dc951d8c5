/*
 * Vertical drawer menu list of MenuItem rows, filling in the hooks of BaseRecyclerView. Those
 * hooks supply the row adapter, a linear layout manager, a 1dp gray divider and a transparent
 * background. Each bound row shows the item's icon, name and optional dot. Each row forwards
 * clicks to the registered item click listener, which NavigateMainActivity sets before supplying
 * the items.
 */
package com.sankuai.erp.waiter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.platform.ui.recyclerview.BaseRecyclerAdapter;
import com.sankuai.erp.platform.ui.recyclerview.BaseRecyclerView;
import com.sankuai.erp.platform.ui.recyclerview.BaseViewHolder;
import com.sankuai.erp.platform.ui.recyclerview.decoration.LinearDividerDecoration;
import com.sankuai.erp.platform.util.DensityUtils;

public class NavigateMainMenuList extends BaseRecyclerView<MenuItem> {
    public NavigateMainMenuList(Context context) {
        super(context);
    }

    public NavigateMainMenuList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NavigateMainMenuList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected BaseRecyclerAdapter<MenuItem> getAdapter() {
        // The adapter starts with null data; the item list arrives later from the host.
        return new BaseRecyclerAdapter<MenuItem>(R.layout.w_navigation_menu_item, null) {
            @Override
            protected void convert(final BaseViewHolder holder, final MenuItem item,
                             int position) {
                holder.setImageResource(R.id.menu_icon, item.getIconRes());
                holder.setText(R.id.menu_name, item.getName());
                TextView messageTv = (TextView) holder.getView(R.id.menu_message_dot);
                // Both branches are needed because row views are recycled, so a dot shown for one
                // item must be hidden again when the view is rebound to another. GONE also removes
                // the dot's space from the layout.
                if (item.isShowDot()) {
                    messageTv.setVisibility(View.VISIBLE);
                } else {
                    messageTv.setVisibility(View.GONE);
                }

                // The click handler is reattached on every bind. It reads the holder's current
                // position at click time rather than the position captured at bind, and does
                // nothing when no listener is registered.
                holder.getView(R.id.menu_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(v, holder.getCurrentPosition(), item);
                        }
                    }
                });
            }
        };
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        // The 1dp divider size is converted to pixels for the current screen density.
        return new LinearDividerDecoration.Builder(getContext())
                .color(getResources().getColor(R.color.w_gray_7))
                .size(DensityUtils.dp2px(getContext(), 1f))
                .build();
    }

    @Override
    protected int getRecyclerViewBackgroundColor() {
        return getResources().getColor(R.color.platform_transparent);
    }
}
