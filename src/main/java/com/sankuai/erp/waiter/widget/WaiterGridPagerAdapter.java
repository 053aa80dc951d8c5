/*
 * Pages a grid of items: each page is a grid inflated from a layout and sized to the configured
 * row and column counts, and the page capacity is their product, for example 3 rows by 4 columns
 * hold 12 items per page. After the base adapter handles a data change, an optional listener is
 * notified.
 */
package com.sankuai.erp.waiter.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sankuai.erp.waiter.R;

import core.views.FillGridLayout;
import core.views.RecyclePagerAdapter;

public class WaiterGridPagerAdapter extends RecyclePagerAdapter {
    /**
     * Notified from notifyDataSetChanged after the base adapter has handled the change.
     */
    public interface OnDataChangedListener {
        void onDataChanged();
    }

    private OnDataChangedListener listener = null;
    private int rowCount;
    private int columnCount;

    @Override
    public ViewGroup createPage(RecyclePagerAdapter adapter, Context context) {
        return createLayout(adapter, context);
    }

    /* 请注意设置每页的行数和列数。 */
    public WaiterGridPagerAdapter(int rowCount, int columnCount) {
        this.rowCount = rowCount;
        this.columnCount = columnCount;
    }

    /**
     * Same as the other constructor but hands the item adapter to the base class.
     */
    public WaiterGridPagerAdapter(int rowCount, int columnCount, BaseAdapter adapter){
        super(adapter);
        this.rowCount = rowCount;
        this.columnCount = columnCount;
    }

    @Override
    public int getItemsPerPage() {
        // A zero row or column count gives zero items per page.
        return rowCount * columnCount;
    }

	/*
	 * 生成新的GridLayout.
	 */

    public FillGridLayout createLayout(RecyclePagerAdapter adapter,
                                       Context context) {
        // The layout's root must be a FillGridLayout or this cast throws ClassCastException.
        FillGridLayout container = (FillGridLayout) View.inflate(context, R.layout.w_inner_gridlayout, null);
        container.setColumnCount(columnCount);
        container.setRowCount(rowCount);
        return container;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();

        // Runs after the base notification, so the listener sees the updated data.
        if (null != listener) {
            listener.onDataChanged();
        }
    }

    public void setOnDataChangedListener(OnDataChangedListener listener) {
        this.listener = listener;
    }
}
