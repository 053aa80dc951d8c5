/*
 * A list shows one row per dish attribute: the attribute's name and a flow of tags for its values.
 * It keeps at most one selected value per attribute. The adapter copies the map's keys into
 * attrNames at construction, and that order becomes the row order. getView builds a fresh
 * TagAdapter for each row and writes tag selections into selectedAttrs, passing that map to the
 * listener on every change. onMeasure makes the list take the height of all its rows instead of
 * scrolling them.
 */
package com.sankuai.erp.waiter.menus.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sankuai.erp.platform.util.CollectionUtils;
import com.sankuai.erp.waiter.R;

import core.views.FlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class DishAttrListView extends ListView {
    public DishAttrListView(Context context) {
        this(context, null);
    }

    public DishAttrListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DishAttrListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Overload accepting only DishAttrAdapter; the inherited setAdapter(ListAdapter) remains
     * callable.
     */
    public void setAdapter(DishAttrAdapter adapter) {
        super.setAdapter(adapter);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure with a very large AT_MOST height so every row is laid out
        int mHeightMeasureSpec =
                MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 is the largest size that fits a MeasureSpec, whose top two bits
        // hold the mode.
        super.onMeasure(widthMeasureSpec, mHeightMeasureSpec);
    }

    public static class DishAttrAdapter extends core.utils.BaseListAdapter {
        /**
         * A single recycler is shared by every row's FlowLayout, so tag views can be reused across
         * rows.
         */
        FlowLayout.RecyclerViewBin flowLayoutRecycler = new FlowLayout.RecyclerViewBin(20);
        private ArrayList<String> attrNames;

        private Map<String, List<String>> attrValues;
        /**
         * Maps an attribute name to its one selected tag text.
         */
        private Map<String, String> selectedAttrs = new HashMap<>();
        private DishAttrListView.OnAttrSelectedListener listener;


        public DishAttrAdapter(Map<String, List<String>> attrValues) {
            this.attrValues = attrValues;

            // For a null or empty map, attrNames stays null. getCount then returns 0, so getView
            // never reads it.
            if (!CollectionUtils.isEmpty(attrValues)) {
                attrNames = new ArrayList<>();
                // Row order follows the map's iteration order, which a HashMap leaves undefined.
                for (Map.Entry<String, List<String>> item : this.attrValues.entrySet()) {
                    attrNames.add(item.getKey());
                }
            }
        }

        @Override
        public int getCount() {
            return CollectionUtils.isEmpty(attrValues) ? 0 : attrValues.size();
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.w_item_attr, null);
            }

            TextView tvName = ButterKnife.findById(convertView, R.id.tv_name);
            FlowLayout flowLayout = ButterKnife.findById(convertView, R.id.flowlayout);

            String attrName = attrNames.get(position);
            tvName.setText(attrName);

            flowLayout.setRecyclerViewBin(flowLayoutRecycler);
            TagAdapter<String> tagAdapter = new TagAdapter<String>(attrValues.get(attrName));

            // With no stored selection, this passes an array holding a single null element.
            tagAdapter.setSelectedItems(new String[]{selectedAttrs.get(attrNames.get(position))});
            tagAdapter.setOnTagSelectListener(new TagAdapter.OnTagSelectListener<String>() {
                @Override
                public final void onTagSelected(boolean isSelected, int pos, String item) {
                    // position is captured per getView call, so each callback resolves to the
                    // attribute of the row it was built for.
                    String attrName = attrNames.get(position);
                    // Selecting overwrites any earlier value for the attribute, so each attribute
                    // keeps at most one value. Deselecting removes the entry.
                    if (isSelected) {
                        selectedAttrs.put(attrName, item);
                    } else {
                        selectedAttrs.remove(attrName);
                    }

                    if (listener != null) {
                        // The listener receives the adapter's live map rather than a copy.
                        listener.onSelectionChanged(selectedAttrs);
                    }
                }
            });

            flowLayout.setAdapter(tagAdapter);
            return convertView;
        }

        public Map<String, String> getSelectedAttrs() {
            // Returns the live map, so changes made by callers affect later rows and callbacks.
            return selectedAttrs;
        }

        public void setOnSelectionListener(DishAttrListView.OnAttrSelectedListener listener) {
            this.listener = listener;
        }

        /**
         * Merges the given entries into the current selection rather than replacing it; null or
         * empty input changes nothing. Rows already bound pick up the change only when getView
         * runs for them again.
         */
        public void restoreSelection(Map<String, String> attrs) {
            if (!CollectionUtils.isEmpty(attrs)) {
                this.selectedAttrs.putAll(attrs);
            }
        }
    }

    public interface OnAttrSelectedListener {
        void onSelectionChanged(Map<String, String> selectedAttrs);
    }

}
