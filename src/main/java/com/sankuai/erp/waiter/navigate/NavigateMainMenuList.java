/*
 * Shows the navigation menu as a vertical list of MenuItem2 rows on a transparent background with
 * 1 dp gray dividers. It fits into BaseRecyclerView by overriding its factory methods for the
 * adapter, layout manager, divider and background color. Each bound row shows the item's icon and
 * title, shows or hides its dot, and forwards taps to the list's itemClickListener with the row's
 * current adapter position. Touch handling swallows exceptions thrown by the superclass, and
 * refreshItemDot makes the adapter bind one row again after an item's dot flag changes.
 */
package com.sankuai.erp.waiter.navigate;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.LayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.ui.recyclerview.BaseRecyclerView;
import com.sankuai.erp.platform.ui.recyclerview.CommonViewHolder;
import com.sankuai.erp.platform.ui.recyclerview.HeaderFooterRecyclerAdapter;
import com.sankuai.erp.platform.ui.recyclerview.decoration.DividerDecoration;
import com.sankuai.erp.platform.util.DisplayUtils;
import com.sankuai.erp.waiter.R;

public class NavigateMainMenuList extends BaseRecyclerView<MenuItem2> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public NavigateMainMenuList(Context context) {
        // super must run first in Java, so the superclass setup happens even when a patch takes
        // over the rest of the constructor.
        super(context);
        if (PatchProxy.isSupportConstructor(new Object[]{context}, this, changeQuickRedirect, false, "ec2f4783e0da52851ab1983501a9e696", new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "ec2f4783e0da52851ab1983501a9e696", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public NavigateMainMenuList(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupportConstructor(new Object[]{context, attrs}, this, changeQuickRedirect, false, "3957c6bb16014abe794a89c09c9fd7e2", new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "3957c6bb16014abe794a89c09c9fd7e2", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public NavigateMainMenuList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupportConstructor(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "f261b97a241ae37454b5dd77a471a3a8", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "f261b97a241ae37454b5dd77a471a3a8", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        }
    }

    @Override
    public HeaderFooterRecyclerAdapter<MenuItem2> getAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "afca09af17c90efb32cc5213a24649d1", new Class[0], HeaderFooterRecyclerAdapter.class)) {
            return (HeaderFooterRecyclerAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "afca09af17c90efb32cc5213a24649d1", new Class[0], HeaderFooterRecyclerAdapter.class);
        }
        // Builds a new adapter on every call, inflating R.layout.w_navigation_menu_item for each
        // row, with null as its second constructor argument.
        return new HeaderFooterRecyclerAdapter<MenuItem2>(R.layout.w_navigation_menu_item, null) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void bindItem(final CommonViewHolder holder, final MenuItem2 item, int position) {
                if (PatchProxy.isSupport(new Object[]{holder, item, new Integer(position)}, this, changeQuickRedirect, false, "0c45184b2d5b5ef702df999747473cd5", new Class[]{CommonViewHolder.class, MenuItem2.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{holder, item, new Integer(position)}, this, changeQuickRedirect, false, "0c45184b2d5b5ef702df999747473cd5", new Class[]{CommonViewHolder.class, MenuItem2.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                holder.setImageResource(R.id.menu_icon, item.getIconRes());
                holder.setText(R.id.menu_name, item.getTitle());
                // The cast assumes the dot view in the row layout is a TextView; only its
                // visibility is changed here.
                TextView dot = (TextView) holder.findView(R.id.menu_message_dot);
                // A hidden dot takes no layout space.
                if (item.isShowDot()) {
                    dot.setVisibility(View.VISIBLE);
                } else {
                    dot.setVisibility(View.GONE);
                }
                // A listener is attached on every bind, replacing the one left from the item this
                // recycled row showed before, so a tap always reports the item currently bound.
                holder.findView(R.id.menu_item).setOnClickListener(new OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "bb48c8c4851bfcd5bee53e4cfae3ca18", new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "bb48c8c4851bfcd5bee53e4cfae3ca18", new Class[]{View.class}, Void.TYPE);
                        } else if (NavigateMainMenuList.this.itemClickListener != null) {
                            // The position is read when the tap happens rather than at bind time,
                            // so it reflects moves since binding. It can be
                            // RecyclerView.NO_POSITION (-1) while the adapter is mid-update.
                            // Nothing happens when no item click listener is set.
                            NavigateMainMenuList.this.itemClickListener.onItemClick(v, holder.getAdapterPosition(), item);
                        }
                    }
                });
            }
        };
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "a98fcec919459df41de67eb45a7bce6d", new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "a98fcec919459df41de67eb45a7bce6d", new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        }
        // Any exception from the superclass's touch handling is caught and discarded, and the
        // event is then reported as not handled (false).
        boolean ret = false;
        try {
            ret = super.onTouchEvent(e);
        } catch (Exception ex) {
        }
        return ret;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "49425e0ad520adb97b66d8dc3281621c", new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "49425e0ad520adb97b66d8dc3281621c", new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        }
        // Failures while dispatching are dropped the same way, and the event is reported as false.
        boolean ret = false;
        try {
            ret = super.dispatchTouchEvent(e);
        } catch (Exception ex) {
        }
        return ret;
    }

    @Override
    public LayoutManager getLayoutManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4c544e607c22060b018cda5dd161d2bd", new Class[0], LayoutManager.class)) {
            return (LayoutManager) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4c544e607c22060b018cda5dd161d2bd", new Class[0], LayoutManager.class);
        }
        // Default LinearLayoutManager, which lays items out vertically; a new instance is returned
        // on each call.
        return new LinearLayoutManager(getContext());
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "95fb4d44436e8f43e00ca50e3ec47b30", new Class[0], RecyclerView.ItemDecoration.class)) {
            return (RecyclerView.ItemDecoration) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "95fb4d44436e8f43e00ca50e3ec47b30", new Class[0], RecyclerView.ItemDecoration.class);
        }
        // Divider color comes from R.color.w_gray_7, and its thickness is 1 dp converted to
        // pixels, about 2 px at a screen density of 2.0.
        return new DividerDecoration.DividerBuilder(getContext()).color(getResources().getColor(R.color.w_gray_7)).size(DisplayUtils.dp2px(getContext(), 1.0f)).build();
    }

    @Override
    public int getRecyclerViewBackgroundColor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "17fd1b6cd455bcc5edf6dfc48357f9d4", new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "17fd1b6cd455bcc5edf6dfc48357f9d4", new Class[0], Integer.TYPE)).intValue();
        }
        // Transparent, so whatever lies behind the list shows through.
        return getResources().getColor(R.color.platform_transparent);
    }

    /**
     * Redraws the row at this position, e.g. after its item's dot was switched on or off.
     */
    public void refreshItemDot(int position) {
        // Goes through the RecyclerView held by BaseRecyclerView, so the position must be the one
        // in that view's adapter. The rebind runs bindItem again, which reads isShowDot anew.
        getRecyclerView().getAdapter().notifyItemChanged(position);
    }
}
