/*
 * Shows a list of attributes as rows, where each attribute is a name with a list of possible
 * values, and the values of each row are laid out in a FlowLayout. setData copies the map's
 * entries into a list so that rows can be fetched by position. getView either reuses the
 * AttrHolder kept in a recycled row's tag or inflates a new row, then binds it with the map
 * returned by getSelection. Each row's AttrValueAdapter writes taps straight into that selection
 * map, keyed by attribute name, so the map holds at most one chosen value per attribute.
 */
package com.sankuai.erp.waiter.dish.menu.view.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;

import core.utils.NullItemAdapter;
import core.utils.StringUtils;
import core.views.FlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class AttrListAdapter extends NullItemAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The entries of the last map given to setData, in that map's iteration order; list position N
     * is row N.
     */
    private List<Map.Entry<String, List<String>>> entries;

    public AttrListAdapter() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "7f0710441b04cf12832431e745244890", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7f0710441b04cf12832431e745244890", new Class[0], Void.TYPE);
        } else {
            this.entries = new ArrayList<>();
        }
    }

    public void setData(Map<String, List<String>> map) {
        if (PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "8ab3caa5a22a4b6377a6ce28102c2606", new Class[]{Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "8ab3caa5a22a4b6377a6ce28102c2606", new Class[]{Map.class}, Void.TYPE);
            return;
        }
        // Clearing first means that a null map leaves an empty list rather than the previous rows.
        this.entries.clear();
        if (map != null) {
            this.entries.addAll(map.entrySet());
        }
        // Makes the host list ask for the count and views again, so the new entries are drawn.
        notifyDataSetChanged();
    }

    /**
     * Returns the map of attribute name to chosen value. It is called again for every row bound,
     * and that row's value taps are written into whichever map it returned.
     */
    public abstract Map<String, String> getSelection();

    @Override // android.widget.Adapter
    public int getCount() {
        // The row count is the number of stored entries, so empty or null data gives 0.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e73e0823dabae0b8cd66a46d018c5358", new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e73e0823dabae0b8cd66a46d018c5358", new Class[0], Integer.TYPE)).intValue() : this.entries.size();
    }

    @Override // android.widget.Adapter
    public View getView(int position, View view, ViewGroup viewGroup) {
        AttrHolder attrHolder;
        if (PatchProxy.isSupport(new Object[]{new Integer(position), view, viewGroup}, this, changeQuickRedirect, false, "1b03d0d156cfa685ec97d77f7fda2c45", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), view, viewGroup}, this, changeQuickRedirect, false, "1b03d0d156cfa685ec97d77f7fda2c45", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        // position must be below getCount(), or the list lookup throws.
        Map.Entry<String, List<String>> entry = this.entries.get(position);
        if (view != null) {
            // The cast works because rows made by this method get their AttrHolder tag in the
            // AttrHolder constructor.
            attrHolder = (AttrHolder) view.getTag();
        } else {
            // Inflated against the parent for its layout params but not attached to it, as an
            // adapter row must be.
            view = ((LayoutInflater) viewGroup.getContext().getSystemService("layout_inflater")).inflate(R.layout.w_item_attr, viewGroup, false);
            attrHolder = new AttrHolder(view);
        }
        // Binding runs on both paths, so a recycled row has the title and values of the attribute
        // it showed before replaced.
        attrHolder.bind(getSelection(), entry);
        return view;
    }

    /**
     * Holds one row view and its own AttrValueAdapter. When the row is reused, that adapter is
     * rebound rather than replaced.
     */
    public static class AttrHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public View itemView;
        private AttrValueAdapter valueAdapter;
        @BindView(R.id.flowlayout)
        public FlowLayout flowLayout;
        @BindView(R.id.tv_name)
        public TextView title;

        public AttrHolder(View view) {
            if (PatchProxy.isSupportConstructor(new Object[]{view}, this, changeQuickRedirect, false, "e20d5239f2de58c8c9702f7187610749", new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "e20d5239f2de58c8c9702f7187610749", new Class[]{View.class}, Void.TYPE);
                return;
            }
            this.valueAdapter = new AttrValueAdapter();
            this.itemView = view;
            // Storing the holder in the tag is what lets getView find it again when the row comes
            // back for reuse.
            this.itemView.setTag(this);
            // Must run before setAdapter, because flowLayout stays null until ButterKnife fills it
            // from the view.
            ButterKnife.bind(this, view);
            this.flowLayout.setAdapter(this.valueAdapter);
        }

        public void bind(Map<String, String> map, Map.Entry<String, List<String>> entry) {
            if (PatchProxy.isSupport(new Object[]{map, entry}, this, changeQuickRedirect, false, "b32998211e7209be5ae730c22aebf45c", new Class[]{Map.class, Map.Entry.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{map, entry}, this, changeQuickRedirect, false, "b32998211e7209be5ae730c22aebf45c", new Class[]{Map.class, Map.Entry.class}, Void.TYPE);
                return;
            }
            this.title.setText(entry.getKey());
            // The same attribute name is passed as the title and as the key that the value adapter
            // reads and writes in the selection map.
            this.valueAdapter.bind(map, entry.getKey(), entry.getValue());
        }
    }

    /**
     * Shows the values of one attribute and mirrors the FlowLayout's choices into the shared
     * selection map under key.
     */
    public static class AttrValueAdapter extends AttrFlowAdapter<String> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String key;
        public Map<String, String> selected;
        public List<String> values;

        public void bind(Map<String, String> map, String attrName, List<String> list) {
            if (PatchProxy.isSupport(new Object[]{map, attrName, list}, this, changeQuickRedirect, false, "fcb59d965e73dfebb5e4690b14336c15", new Class[]{Map.class, String.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{map, attrName, list}, this, changeQuickRedirect, false, "fcb59d965e73dfebb5e4690b14336c15", new Class[]{Map.class, String.class, List.class}, Void.TYPE);
                return;
            }
            // Kept by reference, so select and deselect change the caller's map directly.
            this.selected = map;
            this.values = list;
            this.key = attrName;
            setItems(list);
            // Preselects the value already stored for this attribute. If none is stored, get
            // returns null and that null is what selectItem receives.
            selectItem(this.selected.get(this.key));
        }

        @Override
        public String getItemName(int position) {
            // Each value string is used as its own label.
            return PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "cd67c2640bcdc1a35b895c3c263e3247", new Class[]{Integer.TYPE}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "cd67c2640bcdc1a35b895c3c263e3247", new Class[]{Integer.TYPE}, String.class) : this.values.get(position);
        }

        public void select(String value, int position) {
            if (PatchProxy.isSupport(new Object[]{value, new Integer(position)}, this, changeQuickRedirect, false, "5a4dea3d399f726c9ea8bb2f22687edb", new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{value, new Integer(position)}, this, changeQuickRedirect, false, "5a4dea3d399f726c9ea8bb2f22687edb", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
            } else {
                // Replaces any earlier choice for this attribute. For example, selecting "Large"
                // after "Small" leaves key mapped to "Large".
                this.selected.put(this.key, value);
            }
        }

        public void deselect(String value, int position) {
            if (PatchProxy.isSupport(new Object[]{value, new Integer(position)}, this, changeQuickRedirect, false, "c6e1f2d5c208767a0a2bad3159be6c60", new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{value, new Integer(position)}, this, changeQuickRedirect, false, "c6e1f2d5c208767a0a2bad3159be6c60", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
            } else if (StringUtils.equalsOrBothEmpty(value, (CharSequence) this.selected.get(this.key))) {
                this.selected.remove(this.key);
            }
        }

        public AttrValueAdapter() {
            if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "51fd25113aa908aadfd678c20124a763", new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "51fd25113aa908aadfd678c20124a763", new Class[0], Void.TYPE);
            } else {
                // selected stays null until bind runs, so bind must come before any select or
                // deselect.
                this.selected = null;
            }
        }

        @Override
        public String getItem2(int position) {
            // Returns the same string as getItemName for the same position.
            return PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "214281e9d273ad66afd26e10837f7bc5", new Class[]{Integer.TYPE}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "214281e9d273ad66afd26e10837f7bc5", new Class[]{Integer.TYPE}, String.class) : this.values.get(position);
        }

        @Override
        public void onItemSelected(String value, int position) {
            // Called by AttrFlowAdapter when a value is tapped on. The position is passed along
            // but select ignores it.
            select(value, position);
        }

        @Override
        public void onItemDeselected(String value, int position) {
            // Called when a value is tapped off. Only the value matters to deselect.
            deselect(value, position);
        }
    }
}
