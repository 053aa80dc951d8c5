/*
 * Holds the views of one dish row in a recycler list, looked up by id once when the holder is
 * created so binding code can reuse them on every rebind. The attachment adapter is created lazily
 * on the first getAdapter call and set on the row's flow layout. Later calls return that same
 * instance for as long as the holder lives, even after it is rebound to another dish.
 */
package com.sankuai.erp.waiter.dish.menu.view;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.widget.NumberPeekLayout;

import core.views.FlowLayout;
import core.views.TipView;

/**
 * 菜品项
 */
public class DishViewHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TextView title, select;
    public NumberPeekLayout numberPeekLayout;
    public TextView originalPrice, price, attachMessage;
    public FlowLayout flowLayout;
    public TipView tipView;

    /**
     * Null until getAdapter first runs; because the field is public, code that reads it directly
     * can still see null.
     */
    public DishMenuAdapter.DishAttachAdapter adapter;

    public DishMenuAdapter.DishAttachAdapter getAdapter(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "9701114b6ff6a68e09c8560c76013b7b", new Class[]{Activity.class}, DishMenuAdapter.DishAttachAdapter.class)) {
            return (DishMenuAdapter.DishAttachAdapter) PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "9701114b6ff6a68e09c8560c76013b7b", new Class[]{Activity.class}, DishMenuAdapter.DishAttachAdapter.class);
        }
        // Creating and attaching only once keeps the flow layout tied to one adapter; the activity
        // passed on any later call is ignored.
        if (adapter == null) {
            adapter = new DishMenuAdapter.DishAttachAdapter(activity);
            flowLayout.setAdapter(adapter);
        }
        return adapter;
    }

    public DishViewHolder(View itemView) {
        super(itemView);
        // When a patch handles the constructor, the lookups below are skipped and every view field
        // stays null.
        if (PatchProxy.isSupportConstructor(new Object[]{itemView}, this, changeQuickRedirect, false, "c2e73805bc5881bc72062efaa3bc9883", new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{itemView}, this, changeQuickRedirect, false, "c2e73805bc5881bc72062efaa3bc9883", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Plain findViewById returns null for an id absent from itemView, and the cast of null
        // succeeds, so a missing view only shows up when the field is first used.
        title = (TextView) itemView.findViewById(R.id.title);
        numberPeekLayout = (NumberPeekLayout) itemView.findViewById(R.id.numberpeek);
        originalPrice = (TextView) itemView.findViewById(R.id.original_price);
        price = (TextView) itemView.findViewById(R.id.price);
        flowLayout = (FlowLayout) itemView.findViewById(R.id.flowlayout);
        select = (TextView) itemView.findViewById(R.id.select);
        attachMessage = (TextView) itemView.findViewById(R.id.attachmessage);
        tipView = (TipView) itemView.findViewById(R.id.tip);
    }
}
