/*
 * Shows one row per attribute: a title and a FlowLayout of that attribute's value chips. setData
 * copies the map's entries into a list in the map's iteration order. Every row is bound against
 * the single map returned by getSelectedAttrs, which maps an attribute name to its chosen value.
 * Each row's AttrValueAdapter reads that map to pre-select a chip and writes clicks back into it,
 * so the one map holds the choices of all rows.
 */
package com.sankuai.erp.waiter.menus.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.erp.waiter.R;

import core.utils.LogUtil;
import core.utils.NullItemAdapter;
import core.utils.TextUtils2;
import core.views.FlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 批量显示属性列表适配器
 */
public abstract class AttrListAdapter extends NullItemAdapter {
    private List<Map.Entry<String, List<String>>> entries = new ArrayList<>();

    public void setData(Map<String, List<String>> data) {
        this.entries.clear();
        // A null map leaves the list empty, which gives zero rows.
        if (data != null) {
            this.entries.addAll(data.entrySet());
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.entries.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Map.Entry<String, List<String>> entry = this.entries.get(position);
        AttrHolder holder;
        if (convertView != null) {
            holder = (AttrHolder) convertView.getTag();
        } else {
            LayoutInflater inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.w_item_attr, parent, false);

            holder = new AttrHolder(convertView);
        }
        holder.bind(getSelectedAttrs(), entry);
        return convertView;
    }

    abstract protected Map<String, String> getSelectedAttrs();

    public static class AttrValueAdapter extends AttrFlowAdapter<String> {
        Map<String, String> selectedAttrs = null;
        String attrName;
        List<String> values;

        public void bindAttr(Map<String, String> selectedAttrs,
                             String attrName, List<String> attrs) {
            this.selectedAttrs = selectedAttrs;
            this.values = attrs;
            this.attrName = attrName;
            // setItems has to come first because it builds the selection state that selectItem
            // writes. selectedAttrs must be non-null. An attribute with no entry gives a null
            // target, so no chip is selected.
            setItems(values);
            selectItem(this.selectedAttrs.get(this.attrName));
        }

        @Override
        public String getItemName(int position) {
            return values.get(position);
        }

        @Override
        public String getItem(int position) {
            return getValueAt(position);
        }

        public String getValueAt(int position) {
            return values.get(position);
        }

        @Override
        public void onItemSelected(String item, int position) {
            putSelectedValue(item, position);
        }

        /**
         * With the default click mode, choosing a value clears the other chips of this row.
         * Overwriting the single entry for this attribute therefore keeps the map in step with the
         * chips.
         */
        public void putSelectedValue(String value, int position) {
            this.selectedAttrs.put(this.attrName, value);
        }

        @Override
        public void onItemDeselected(String item, int position) {
            removeSelectedValue(item, position);
        }

        public void removeSelectedValue(String value, int position) {
            // Removes the entry only while it still holds this value, so a value stored later is
            // not erased. Example: with size=M, deselecting M removes size, while deselecting S
            // leaves size=M.
            if (TextUtils2.equals(value, selectedAttrs.get(this.attrName))) {
                this.selectedAttrs.remove(this.attrName);
            }
        }
    }

    public static class AttrHolder {
        public View itemView;
        @BindView
        public TextView title;
        @BindView
        public FlowLayout flowLayout;
        /**
         * Each holder has one adapter, attached to its FlowLayout once in the constructor. When
         * the holder is reused, bind only swaps that adapter's data.
         */
        private AttrValueAdapter adapter = new AttrValueAdapter();

        public AttrHolder(View itemView) {
            this.itemView = itemView;
            this.itemView.setTag(this);
            ButterKnife.bind(this, itemView);
            this.flowLayout.setAdapter(adapter);
        }

        public void bind(Map<String, String> selectedAttrs,
                         Map.Entry<String, List<String>> entry) {
            title.setText(entry.getKey());
            adapter.bindAttr(selectedAttrs, entry.getKey(), entry.getValue());
        }
    }
}
