/*
 * Popup for a fixed combo that lists each component of the current combo dish in a ListView, with
 * per-component attribute choices and a free-text comment. All choices and comments live in the
 * shared attrInfos map. onDishChanged builds that map fresh or takes it from the item being
 * edited; getComboInfo and getComboRemark then hand it to the base class. ComboItemAdapter creates
 * one ComboItemHolder per component. Each holder's AttrAdapter lists attribute names, and each
 * name's AttrValueAdapter writes the picked value into that component's attribute map.
 * onDishChanged must run before any row binds, because rows read attrInfos, and onDestroyView sets
 * it to null.
 */
package com.sankuai.erp.waiter.menus.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.erp.platform.component.log.LogUtils;
import com.sankuai.erp.platform.util.EventTracker;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.menus.AbsComboPopupWindowFragment;
import com.sankuai.erp.waiter.menus.ComboData;
import com.sankuai.erp.waiter.menus.ComboModel;
import com.sankuai.erp.waiter.menus.ComboTitles;
import com.sankuai.erp.waiter.statistics.StatisticsConstants;

import core.utils.BaseListAdapter;
import core.utils.CollectionUtils;
import core.utils.Logger;
import core.utils.NumberUtils;
import core.utils.TextUtils2;
import core.views.FlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 固定套餐弹窗
 */
public class FixComboPopupWindowFragment extends AbsComboPopupWindowFragment {

    private static final Logger logger = new Logger(FixComboPopupWindowFragment.class);

    private ListView listView;
    private ComboItemAdapter comboItemAdapter = new ComboItemAdapter();
    /**
     * Keyed by component object; stays null until onDishChanged and again after onDestroyView,
     * which is why onConfirm checks it.
     */
    private ComboData.AttrInfoMap attrInfos = null;


    @Override
    protected void onCountChanged(int count) {

        // Price is getDishSequence() times getCount2(), formatted; it is recomputed on every count
        // change.
        setPriceText(NumberUtils.format(getDishSequence() * getCount2()));// 刷新价格
        // A zero or negative count disables confirm, so an empty order cannot be submitted.
        if (count <= 0) {
            getCountRegulateLayout().setConfirmEnable(false);
        } else {
            getCountRegulateLayout().setConfirmEnable(true);
        }
        // Rows are redrawn because their remaining-stock text subtracts component count times
        // getCount2(), which just changed.
        comboItemAdapter.notifyDataSetChanged();

    }


    @Override
    protected void onDishChanged(ComboModel.Combo dish) {
        super.onDishChanged(dish);
        // A null comboItem means a new order; otherwise an existing item is being edited and its
        // saved selections are reused.
        if (comboItem == null) {
            // 初始化
            attrInfos = new ComboData.AttrInfoMap();
            for (ComboModel.ComboComponent component : getDish().components) {
                // Seeds one entry per component with that component's own count.
                attrInfos.put(component, component.getCount());
            }
        } else {
            // 编辑, 获取原来的信息
            attrInfos = (ComboData.AttrInfoMap) comboItem.getAttrInfo();
        }
    }


    @Override
    protected ComboData.AttrInfo getComboInfo() {
        // Returns the same map the rows write into, so selections and comments made in the list
        // are what the base class receives.
        return attrInfos;
    }


    @Override
    protected View createView(ViewGroup container) {
        // The layout's root must be a ListView or this cast fails.
        listView = (ListView) View.inflate(getActivity(), R.layout.w_fragment_combo_fix, null);
        listView.setAdapter(comboItemAdapter);
        return listView;
    }

    @Override
    protected String getComboRemark() {
        return ComboTitles.buildRemark(attrInfos);
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        comboItemAdapter.notifyDataSetChanged();
        // After a refresh the list scrolls back to the first component.
        listView.setSelection(0);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        attrInfos = null;
    }

    private class ComboItemAdapter extends BaseListAdapter {

        @Override
        public int getCount() {
            return getDish() == null ? 0 : CollectionUtils.size(getDish().components);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // getDish() is not null-checked here because getCount returns 0 when there is no dish,
            // so no row is requested.
            ComboModel.ComboComponent component = getDish().components.get(position);
            ComboItemHolder holder;
            if (convertView != null) {
                // The constructor stored the holder in the view's tag, so a recycled row reuses
                // its bound views and adapters.
                holder = (ComboItemHolder) convertView.getTag();
            } else {
                convertView = View.inflate(getActivity(), R.layout.w_fragment_combo_item_fix, null);
                holder = new ComboItemHolder(convertView);
            }
            convertView.setTag(holder);
            holder.position = position;
            holder.bind(component);
            return holder.itemView;
        }
    }

    public class ComboItemHolder implements View.OnClickListener, CommentPopupWindowFragment.CommentCallback {
        @BindView
        TextView mTvCount;
        @BindView
        TextView mTvDishName;
        @BindView
        TextView mTvSellingOff;
        @BindView
        MenuCommentLayout mCommentLayout;
        @BindView
        AttrLayout mAttrLayout;
        public int position;
        ComboModel.ComboComponent component;
        private AttrAdapter attrAdapter = new AttrAdapter();
        public View itemView;

        /**
         * Wires the attribute layout to the shared recycler bin and its own AttrAdapter, and
         * routes the comment layout's add click to onClick.
         */
        public ComboItemHolder(View convertView) {
            itemView = convertView;
            itemView.setTag(this);
            ButterKnife.bind(this, itemView);
            mAttrLayout.setRecyclerBin(getRecyclerBin());
            mAttrLayout.setAdapter(attrAdapter);
            mCommentLayout.setOnAddCommentClickListener(this);
        }

        public void bind(ComboModel.ComboComponent component) {
            this.component = component;
            mTvCount.setText(component.getCount() + "");
            mTvDishName.setText(component.getName());
            // setComponent rebuilds the attribute list only when the component object differs, so
            // rebinding the same component keeps its list.
            attrAdapter.setComponent(component);
            // 备注
            ComboData.AttrEntry entry = attrInfos.get(component);
            // A component with no entry yet shows no comment.
            String comment = entry != null ? entry.getComment() : null;
            mCommentLayout.setComment(comment);
            // 刷新属性
            attrAdapter.notifyDataSetChanged();

            // 如果没有属性, 就隐藏属性视图
            if (attrAdapter.getCount() == 0) {
                mAttrLayout.setVisibility(View.GONE);
            } else {
                mAttrLayout.setVisibility(View.VISIBLE);
            }

            // 显示剩余数量
            int dishRest = getSellingOffCache().getRemaining(component.dish);
            // Remaining stock is shown only when it is known (not Integer.MIN_VALUE),
            // non-negative, and stock is not ignored for the dish. For example, 10 left, a
            // component count of 2 and getCount2() of 3 give (剩4份) when there is no unit.
            if (dishRest != Integer.MIN_VALUE && dishRest >= 0 && !component.dish.isStockIgnored()) {
                StringBuilder sb = new StringBuilder();
                sb.append("(剩").append(dishRest - component.getCount() * getCount2());
                if (!TextUtils2.isEmpty(component.getUnit())) {
                    sb.append(component.getUnit()).append(")");
                } else {
                    // With no unit, the default unit 份 is used.
                    sb.append("份)");
                }

                mTvSellingOff.setText(sb.toString());
                mTvSellingOff.setVisibility(View.VISIBLE);
            } else {
                mTvSellingOff.setVisibility(View.GONE);
            }
        }


        @Override
        public void onClick(View v) {
            // 备注
            onComment2(this);
            EventTracker.trackEvent(StatisticsConstants.CID_MENU, "b_YbnaR", "click");
        }

        // 备注接口 start==============================================================
        @Override
        public String getComment() {
            ComboData.AttrEntry entry = attrInfos.get(component);
            return entry != null ? entry.getComment() : null;
        }

        @Override
        public void onConfirm(String content) {
            // The popup can confirm after the fragment is detached or its view destroyed; the
            // comment is then dropped and logged.
            if (isDetached() || attrInfos == null) {
                LogUtils.e(logTag, "[onCommentCommit]\n isDetached or mAttrInfos==" + attrInfos);
                return;
            }
            // getOrCreate is used because the comment may be the first data stored for this
            // component.
            ComboData.AttrEntry entry = attrInfos.getOrCreate(component);
            // Empty input clears the comment, storing null.
            if (TextUtils2.isEmpty(content)) {
                entry.setComment(null);
            } else {
                entry.setComment(content);
            }
            // Rebinds the row so the new comment is displayed.
            bind(component);
        }

        // 备注接口 end==============================================================
    }

    private class AttrAdapter extends BaseListAdapter {

        /**
         * Copy of attrs' entries, giving index access by row position.
         */
        List<Map.Entry<String, List<String>>> entries;
        Map<String, List<String>> attrs;

        ComboModel.ComboComponent component;

        public void setComponent(ComboModel.ComboComponent component) {
            // Compares by identity; a null component leaves the previous attrs and entries in
            // place.
            if (this.component != component) {
                this.component = component;
                if (component != null) {
                    attrs = component.getAttrs();
                    if (CollectionUtils.isEmpty(attrs)) {
                        entries = Collections.emptyList();
                    } else {
                        entries = new ArrayList<>(attrs.size());
                        entries.addAll(attrs.entrySet());
                    }
                }
            }

        }


        @Override
        public int getCount() {
            // Equals entries' size, since entries is built from attrs.
            return attrs == null ? 0 : attrs.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            AttrHolder holder;
            if (convertView != null) {
                holder = (AttrHolder) convertView.getTag();
            } else {
                convertView = View.inflate(parent.getContext(), R.layout.w_item_attr, null);
                holder = new AttrHolder(convertView);
            }

            Map.Entry<String, List<String>> entry = entries.get(position);
            String key = entry.getKey();
            // 设置名字
            holder.name.setText(key);
            // getOrCreate ensures the component has an AttrEntry whose attribute map can receive
            // this row's selections.
            ComboData.AttrEntry attrEntry = attrInfos.getOrCreate(component);
            holder.valueAdapter.bind(attrEntry.getAttrMap(), key, entry.getValue());
            // Restores the value already chosen for this attribute name.
            holder.valueAdapter.setSelected(attrEntry.getSelected(key));
            return holder.itemView;
        }
    }

    public class AttrHolder {
        @BindView
        public
        TextView name;
        @BindView
        public
        FlowLayout attrFlowLayout;
        public AttrValueAdapter valueAdapter = new AttrValueAdapter();
        public View itemView;

        public AttrHolder(View convertView) {
            itemView = convertView;
            ButterKnife.bind(this, itemView);
            itemView.setTag(this);
            attrFlowLayout.setAdapter(valueAdapter);
        }

    }

    public class AttrValueAdapter extends AttrFlowAdapter {

        String key;
        List<String> values;
        /**
         * The component's selection map, holding at most one chosen value per attribute name.
         */
        Map<String, String> valueMap = null;

        @Override
        public void onItemSelected(Object t, int position) {
            selectValue((String) t, position);
        }

        @Override
        public void onItemDeselected(Object t, int position) {
            deselectValue((String) t, position);
        }

        @Override
        public String getItemName(int position) {
            return values.get(position);
        }

        @Override
        public Object getItem(int position) {
            return getValue(position);
        }


        public void bind(Map<String, String> valueMap, String key, List<String> values) {
            this.valueMap = valueMap;
            this.values = values;
            this.key = key;
            setItems(values);
        }


        public String getValue(int position) {
            return values.get(position);
        }

        public void selectValue(String value, int position) {
            // Single choice per attribute: selecting a value overwrites any earlier value under
            // the same key.
            valueMap.put(key, value);
        }

        public void deselectValue(String value, int position) {
            // Removes the key only when the deselected value is the stored one, so a deselect
            // arriving after another value was chosen does not erase it.
            if (TextUtils2.equals(value, valueMap.get(key))) {
                valueMap.remove(key);
            }
        }
    }
}
