/*
 * Extends the RecyclerView adapter with the two queries TableRecyclerView depends on.
 * isHeaderPosition marks the items that take a full grid row and serve as sticky headers.
 * getStickyPositions returns a list, and only whether that list is empty switches the floating
 * header on or off.
 */
package com.sankuai.erp.waiter.table.base;

import android.support.v7.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public abstract class TableAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    public static ChangeQuickRedirect quickRedirect;
    public TableAdapter() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, quickRedirect, false, "a3039ef4e948aaf17f18eb0c609c46aa", new Class[0], void.class)) {
     PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "a3039ef4e948aaf17f18eb0c609c46aa", new Class[0], void.class);
        }
    }


    public abstract boolean isHeaderPosition(int position);

    public abstract ArrayList<Integer> getStickyPositions();
}
