/*
 * Lays out one child per adapter position in a vertical LinearLayout, each child filling the width
 * and wrapping its height. An observer registered on the current adapter rebuilds all children on
 * every data change. Each rebuild first moves the old children into a RecyclePool, then offers
 * pooled views back to the adapter as convertView. If no pool was supplied through setRecyclerBin,
 * one is created lazily as RecyclePool(5).
 */
package com.sankuai.erp.waiter.menus.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import core.utils.RecyclePool;

/**
 * 按适配器顺序纵向排列子视图，并复用被移除的子视图。
 */
public class AttrLayout extends LinearLayout {
    private BaseAdapter adapter = null;
    private AdapterDataObserver observer = new AdapterDataObserver();
    private RecyclePool<View> recycleBin = null;
    private ViewGroup.LayoutParams childLayoutParams = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);

    public AttrLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
    }

    public void setRecyclerBin(RecyclePool<View> bin) {
        // Replacing the pool clears the old one and drops the views it held. Passing the same pool
        // again does nothing.
        if (this.recycleBin != bin) {
            if (this.recycleBin != null) {
                this.recycleBin.clear();
            }
            this.recycleBin = bin;
        }
    }

    public boolean setAdapter(BaseAdapter adapter) {
        boolean changed = false;
        // Returns true only when the adapter reference changes. Setting null unregisters the old
        // adapter but leaves its children in place, because no rebuild runs.
        if (this.adapter != adapter) {
            changed = true;
            if (this.adapter != null) {
                this.adapter.unregisterDataSetObserver(this.observer);
            }
            this.adapter = adapter;
            if (this.adapter != null) {
                this.adapter.registerDataSetObserver(this.observer);
                rebuildViews();
            }
        }
        return changed;
    }

    private void recycleChildren() {
        if (this.recycleBin != null) {
            // Children must still be attached to be read, which is why rebuildViews recycles
            // before it removes them. Without a pool, the removal that follows simply drops them.
            for (int i = this.getChildCount() - 1; i >= 0; --i) {
                View child = this.getChildAt(i);
                this.recycleBin.put(child);
            }
        }
    }

    private void rebuildViews() {
        this.recycleChildren();
        this.removeAllViewsInLayout();
        this.addAdapterViews();
    }

    private void addAdapterViews() {
        if (this.adapter != null) {
            int count = this.adapter.getCount();
            for (int i = 0; i < count; ++i) {
                View view = this.adapter.getView(i, obtainRecycledView(), this);
                this.addView(view, childLayoutParams);
            }
        }
    }

    private View obtainRecycledView() {
        if (this.recycleBin == null) {
            this.recycleBin = new RecyclePool<View>(5);
        }
        return this.recycleBin.get();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.recycleChildren();
        this.removeAllViewsInLayout();
    }

    private class AdapterDataObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            AttrLayout.this.rebuildViews();
        }
    }
}
