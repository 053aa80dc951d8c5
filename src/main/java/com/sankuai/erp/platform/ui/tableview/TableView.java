/*
 * Presents typed rows as a vertical list under a TableHeader, building on BaseRecyclerView by
 * supplying its layout manager, divider decoration and header view. Subclasses provide the
 * TableConfig through getTableConfig. getHeader publishes that config in TableConfigHolder.config,
 * the shared static slot from which every cell reads its colors, and then builds the header from
 * it. The slot holds one config for the whole process, so the table whose header was built last
 * decides the colors of cells built after it.
 */
package com.sankuai.erp.platform.ui.tableview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.R;
import com.sankuai.erp.platform.ui.recyclerview.BaseRecyclerView;
import com.sankuai.erp.platform.ui.recyclerview.decoration.DividerDecoration;

public abstract class TableView<T> extends BaseRecyclerView<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds the header from the latest getHeader call; each call replaces it.
     */
    private TableHeader header;

    public TableView(Context context) {
        this(context, null);
        if (PatchProxy.isSupportConstructor(new Object[]{context}, this, changeQuickRedirect, false,
                "9a428f137dcdf70ec1768088ab42d43f", new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false,
                    "9a428f137dcdf70ec1768088ab42d43f", new Class[]{Context.class}, void.class);
        }
    }

    public TableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupportConstructor(new Object[]{context, attrs}, this, changeQuickRedirect, false,
                "081d8998ef8d597782975b44b875b4a3", new Class[]{Context.class, AttributeSet.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false,
                    "081d8998ef8d597782975b44b875b4a3", new Class[]{Context.class, AttributeSet.class}, void.class);
        }
    }

    public TableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupportConstructor(new Object[]{context, attrs, new Integer(defStyleAttr)}, this,
                changeQuickRedirect, false, "f60d8a8650eaf7fb48f696a6f6ac1250",
                new Class[]{Context.class, AttributeSet.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this,
                    changeQuickRedirect, false, "f60d8a8650eaf7fb48f696a6f6ac1250",
                    new Class[]{Context.class, AttributeSet.class, int.class}, void.class);
        }
    }

    /**
     * Returns a new vertical, non-reversed LinearLayoutManager on each call, so rows stack one
     * below the other.
     */
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "a23c52944b2c7e3346f9965879a199f1", new Class[0], RecyclerView.LayoutManager.class)) {
            return (RecyclerView.LayoutManager) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, "a23c52944b2c7e3346f9965879a199f1", new Class[0], RecyclerView.LayoutManager.class);
        }
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "603505841cce076b204e130f827dbac7", new Class[0], RecyclerView.ItemDecoration.class)) {
            return (RecyclerView.ItemDecoration) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, "603505841cce076b204e130f827dbac7", new Class[0], RecyclerView.ItemDecoration.class);
        }
        // Row separators use a fixed color resource, not the divider color in the TableConfig, so
        // changing the config leaves these lines unchanged.
        return new DividerDecoration.DividerBuilder(getContext())
                .setOrientation(DividerDecoration.HORIZONTAL)
                .setColor(getResources().getColor(R.color.platform_order_search_divider))
                .build();
    }

    @Override
    public View getHeader() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "8f5af9fa5de78bfa8335718f7bf8a4c0", new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "8f5af9fa5de78bfa8335718f7bf8a4c0", new Class[0], View.class);
        }
        // Builds a new header on every call; a null config throws below before the header is set
        // up.
        header = new TableHeader(getContext());
        // getTableConfig is called up to three times here, so it should return the same config
        // each time, such as a stored field.
        if (getTableConfig() == null) {
            throw new RuntimeException("you mush config you table first!");
        } else {
            // Must be set before any cell is constructed, because BaseTableCell, RichTextCell and
            // SimpleTextCell read this static field while building themselves.
            TableConfigHolder.config = getTableConfig();
        }
        header.setup(getTableConfig());
        return header;
    }

    /**
     * Must not return null; the config's resource ids for colors and text size are resolved
     * against this view's context.
     */
    public abstract TableConfig getTableConfig();

}
