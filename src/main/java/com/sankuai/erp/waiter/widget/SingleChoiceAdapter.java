/*
 * A list adapter of plain strings where at most one position is marked as chosen: that row shows a
 * check icon and green text, and every other row hides the icon and uses the darker text colour.
 * Items come either from a caller's list, kept as given, or from an array copied into a new list.
 * setSelectedPosition only stores the index; rows change appearance the next time the list view
 * calls getView for them.
 */
package com.sankuai.erp.waiter.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;

import java.util.ArrayList;
import java.util.List;

public class SingleChoiceAdapter extends BaseAdapter {
    public static ChangeQuickRedirect patchRedirect;
    private List<String> items;
    /**
     * Index of the chosen row; -1, set by both constructors, matches no position, so no row is
     * marked.
     */
    private int selectedPosition;

    public SingleChoiceAdapter(List<String> list) {
        if (PatchProxy.isSupportConstructor(new Object[]{list}, this, patchRedirect, false, "0c2bb557f14ca2a7191caca6540857ce", new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, "0c2bb557f14ca2a7191caca6540857ce", new Class[]{List.class}, Void.TYPE);
            return;
        }
        this.selectedPosition = -1;
        // The caller's list is stored by reference, so later changes to it are seen by this
        // adapter; a null list makes getCount return 0.
        this.items = list;
    }

    public SingleChoiceAdapter(String[] itemArray) {
        if (PatchProxy.isSupportConstructor(new Object[]{itemArray}, this, patchRedirect, false, "a079e70b432e5503f5b333df35b4991d", new Class[]{String[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{itemArray}, this, patchRedirect, false, "a079e70b432e5503f5b333df35b4991d", new Class[]{String[].class}, Void.TYPE);
            return;
        }
        this.selectedPosition = -1;
        this.items = new ArrayList<>();
        // A null array leaves items as an empty list, never null, so getCount returns 0.
        if (itemArray != null) {
            for (String item : itemArray) {
                this.items.add(item);
            }
        }
    }

    /**
     * Does not notify the list view; rows already on screen keep their look until they are bound
     * again. Any value outside 0..count-1 marks no row.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b5c4a4b1f07051e293b044903ed14df0", new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b5c4a4b1f07051e293b044903ed14df0", new Class[0], Integer.TYPE)).intValue();
        }
        // Covers the null list the first constructor can store, so the list view asks for no rows.
        if (this.items != null) {
            return this.items.size();
        }
        return 0;
    }

    public String itemAt(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, patchRedirect, false, "032237a5209b8898eaa13b5530193924", new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, patchRedirect, false, "032237a5209b8898eaa13b5530193924", new Class[]{Integer.TYPE}, String.class);
        }
        // Null only when the stored list is null; a position outside the list throws from
        // List.get.
        if (this.items == null) {
            return null;
        }
        return this.items.get(position);
    }

    public Object getItem(int position) {
        return itemAt(position);
    }

    /**
     * The position doubles as the row id, so ids are not stable when items move.
     */
    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View view, ViewGroup viewGroup) {
        SingleChoiceHolder singleChoiceHolder;
        if (PatchProxy.isSupport(new Object[]{new Integer(position), view, viewGroup}, this, patchRedirect, false, "71e80188083e892546d20ae0d606caa9", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), view, viewGroup}, this, patchRedirect, false, "71e80188083e892546d20ae0d606caa9", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        // A new row is inflated only when there is no recycled view; its holder is stored as the
        // view's tag so recycled rows skip the findViewById lookups.
        if (view == null) {
            View inflate = View.inflate(viewGroup.getContext(), R.layout.w_textview_single_choice, null);
            SingleChoiceHolder createdHolder = new SingleChoiceHolder();
            createdHolder.checkIcon = (ImageView) inflate.findViewById(R.id.iv_done);
            createdHolder.label = (TextView) inflate.findViewById(R.id.tv_content);
            inflate.setTag(createdHolder);
            singleChoiceHolder = createdHolder;
            view = inflate;
        } else {
            singleChoiceHolder = (SingleChoiceHolder) view.getTag();
        }
        // Both branches set both the icon visibility and the text colour, so a recycled row never
        // keeps the look of the row it showed before. Example: with selectedPosition 2, row 2 gets
        // the visible icon and green text, rows 0, 1 and 3 get the icon gone and the darker
        // colour.
        if (position == this.selectedPosition) {
            singleChoiceHolder.checkIcon.setVisibility(View.VISIBLE);
            singleChoiceHolder.label.setTextColor(viewGroup.getContext().getResources().getColor(R.color.w_green1));
        } else {
            singleChoiceHolder.checkIcon.setVisibility(View.GONE);
            singleChoiceHolder.label.setTextColor(viewGroup.getContext().getResources().getColor(R.color.w_text_darker));
        }
        // Reads items directly; when items is null getCount is 0, so the list view does not ask
        // for any row.
        singleChoiceHolder.label.setText(this.items.get(position));
        return view;
    }

    /**
     * Caches the two child views of one row, attached to the row through its tag.
     */
    static class SingleChoiceHolder {
        public ImageView checkIcon;
        public TextView label;

        SingleChoiceHolder() {
        }
    }
}
