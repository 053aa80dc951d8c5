/*
 * A vertical LinearLayout that creates one child per adapter row and rebuilds all children
 * whenever the adapter reports a data change. Removed children go into an ObjectPool and are
 * passed back to getView as the reusable view, so row views survive rebuilds. Detaching from the
 * window empties the layout into the pool, and attaching again rebuilds the children if none are
 * left.
 */
package com.sankuai.erp.waiter.dish.menu.view.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import core.utils.ObjectPool;

public class AttrLayout extends LinearLayout {
    private BaseAdapter adapter = null;
    private AdapterObserver dataObserver = new AdapterObserver();
    private ObjectPool<View> recycleBin = null;
    /**
     * Every child gets full width and wraps its content in height.
     */
    private ViewGroup.LayoutParams childLayoutParams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

    public AttrLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setRecyclerBin(ObjectPool<View> recycler) {
        // Swapping in a different pool clears the old one, so its views are not reused.
        if (this.recycleBin != recycler) {
            if (null != this.recycleBin) {
                this.recycleBin.clear();
            }
            this.recycleBin = recycler;
        }
    }

    public boolean setAdapter(BaseAdapter newAdapter) {
        boolean adapterChanged = false;
        if (adapter != newAdapter) {
            if (adapter != null) {
                adapter.unregisterDataSetObserver(dataObserver);
            }
            this.adapter = newAdapter;
            // A new adapter is built at once; setting null keeps the existing children and only
            // stops observing.
            if (adapter != null) {
                adapter.registerDataSetObserver(dataObserver);
                resetViews();
            }
            adapterChanged = true;
        }
        return adapterChanged;
    }

    private class AdapterObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            resetViews();
        }
    }

    private void recycleViews() {
        if (null != recycleBin) {
            // Every child is put into the pool before removeAllViewsInLayout detaches it.
            for (int i = this.getChildCount() - 1; i >= 0; --i) {
                View child = this.getChildAt(i);
                recycleBin.recycle(child);
            }
        }
    }

    private void resetViews() {
        this.recycleViews();
        this.removeAllViewsInLayout();
        addItemViews();
    }

    private void addItemViews() {
        if (adapter != null) {
            int count = adapter.getCount();
            for (int i = 0; i < count; ++i) {
                View v = adapter.getView(i, getRecycledView(), AttrLayout.this);
                addView(v, childLayoutParams);
            }
        }
    }

    private View getRecycledView() {
        if (null == recycleBin) {
            // Created on first use with argument 5 when no pool was set.
            recycleBin = new ObjectPool<>(5);
        }
        return recycleBin.obtain();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Children go back to the pool on detach and are rebuilt when the layout is attached again.
        recycleViews();
        removeAllViewsInLayout();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skips the rebuild if children are still present.
        if (getChildCount() == 0) {
            addItemViews();
        }
    }

}
