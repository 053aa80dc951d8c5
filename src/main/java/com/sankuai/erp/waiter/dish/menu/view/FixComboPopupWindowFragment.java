/*
 * Shows a fixed combo as a list with one row per sku of the menu item, where each row lets the
 * user pick one value per attribute and attach a comment. All rows read and write a single
 * SelectionState, attrInfos, which onMenuItemSet creates or takes from dishItem before rows are
 * bound, and which onDestroyView clears. ComboListAdapter binds a ComboItemHolder per row. Each
 * holder's ComboAttrAdapter builds an AttrHolder per attribute, and its FlowAttrAdapter writes the
 * chosen value into that sku's PropertyMap. A count change recomputes the total price and rebinds
 * rows, so the remaining stock they show follows the new count.
 */
package com.sankuai.erp.waiter.dish.menu.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.util.StatisticsUtil;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.dish.menu.data.SelectionState;
import com.sankuai.erp.waiter.dish.menu.data.ComboDish;
import com.sankuai.erp.waiter.dish.menu.data.ComboSkuWrapper;
import com.sankuai.erp.waiter.dish.menu.data.DishTextFormatter;
import com.sankuai.erp.waiter.dish.menu.data.MenuItem2;
import com.sankuai.erp.waiter.dish.menu.data.PropertyMap;
import com.sankuai.erp.waiter.dish.menu.data.SelectionState;
import com.sankuai.erp.waiter.dish.menu.view.widget.AttrFlowAdapter;
import com.sankuai.erp.waiter.dish.menu.view.widget.AttrLayout;
import com.sankuai.erp.waiter.dish.menu.view.widget.MenuCommentLayout;
import com.sankuai.erp.waiter.statistics.PageCodes;

import core.utils.CollectionUtils;
import core.utils.NullItemAdapter;
import core.utils.NumberUtils;
import core.utils.StringUtils;
import core.views.FlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 固定套餐选择弹窗
 */
public class FixComboPopupWindowFragment extends AbsComboPopupWindowFragment {
    public FixComboPopupWindowFragment() {
    }

    /**
     * 每一份套餐的属性信息
     */
    private class ComboAttrAdapter extends NullItemAdapter {

        /**
         * Sku whose attributes are shown; setComboItem compares it by reference to skip
         * rebuilding.
         */
        public ComboSkuWrapper comboItem;

        /**
         * Snapshot of attrMap's entries as a list, so getView can index them by position; the
         * order follows the map's iteration order.
         */
        public List<Map.Entry<String, List<String>>> attrEntries;
        public Map<String, List<String>> attrMap;

        public void setComboItem(ComboSkuWrapper comboItem) {
            if (this.comboItem == comboItem) {
                // 没变化,不做刷新
                return;
            }
            this.comboItem = comboItem;
            if (comboItem != null) {
                attrMap = comboItem.getOptionMap();
                if (CollectionUtils.isEmpty(attrMap)) {
                    attrEntries = Collections.emptyList();
                } else {
                    attrEntries = new ArrayList<>(attrMap.size());
                    attrEntries.addAll(attrMap.entrySet());
                }
            }
        }

        @Override
        public int getCount() {
            // Counts attribute names, which matches attrEntries because both are built from the
            // same map in setComboItem.
            return attrMap == null ? 0 : attrMap.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AttrHolder holder;
            // A reused row carries its AttrHolder in the tag set by the AttrHolder constructor.
            if (null != convertView) {
                holder = (AttrHolder) convertView.getTag();
            } else {
                convertView = View.inflate(parent.getContext(), R.layout.w_item_attr, null);
                holder = new AttrHolder(convertView);
            }
            Map.Entry<String, List<String>> mapEntry = attrEntries.get(position);
            String key = mapEntry.getKey();
            holder.name.setText(key);
            // getOrCreateState makes sure this sku has a PropertyMap, so selections made in the
            // flow are written into attrInfos and survive rebinding.
            PropertyMap propertyMap = attrInfos.getOrCreateState(comboItem);
            holder.flowAdapter.bind(propertyMap.getItems(), key, mapEntry.getValue());
            // Highlights the value already stored for this attribute, if there is one.
            holder.flowAdapter.selectItem(propertyMap.getItem(key));
            return holder.itemView;
        }
    }

    /**
     * 每一份套餐的属性Holder
     */
    public class AttrHolder {
        @BindView(R.id.tv_name)
        public TextView name;
        @BindView(R.id.flowlayout)
        public FlowLayout attrFlowLayout;
        public View itemView;
        public FlowAttrAdapter flowAdapter = new FlowAttrAdapter();

        public AttrHolder(View itemView) {
            this.itemView = itemView;
            // Views are null until bound, so this must run before attrFlowLayout is used below;
            // the tag lets ComboAttrAdapter.getView reuse this holder.
            ButterKnife.bind(this, itemView);
            itemView.setTag(this);
            // 设置属性选择Flow
            attrFlowLayout.setAdapter(flowAdapter);
        }
    }

    /**
     * 每一个属性的Flow适配器
     */
    public class FlowAttrAdapter extends AttrFlowAdapter {
        public List<String> values;
        public String key;
        /**
         * Map from attribute name to chosen value; it stays null until bind, so selection
         * callbacks need bind to have run first.
         */
        public Map<String, String> selectionMap = null;

        @Override
        public String getItemName(int position) {
            return values.get(position);
        }

        @Override
        public void onItemSelected(Object item, int position) {
            putSelection((String) item, position);
        }

        @Override
        public void onItemDeselected(Object item, int position) {
            removeSelection((String) item, position);
        }

        @Override
        public Object getItem2(int position) {
            return getValueAt(position);
        }

        /**
         * Runs on every getView, so a recycled holder is repointed at the new attribute and sku
         * state before setItems.
         */
        public void bind(Map<String, String> selection, String key, List<String> values) {
            this.selectionMap = selection;
            this.values = values;
            this.key = key;
            setItems(values);
        }

        public String getValueAt(int position) {
            return values.get(position);
        }

        public void putSelection(String value, int position) {
            // Keeps one value per attribute: selecting a second value replaces the first under the
            // same key.
            selectionMap.put(key, value);
        }

        public void removeSelection(String value, int position) {
            String oldV = selectionMap.get(key);
            // Removes only when the deselected value is the one stored, e.g. with B stored,
            // deselecting A keeps B; two empty values count as a match.
            if (StringUtils.equalsOrBothEmpty(value, oldV)) {
                selectionMap.remove(key);
            }
        }

    }

    /**
     * 套餐中的每一份Item的Holder
     */
    public class ComboItemHolder implements View.OnClickListener, CommentPopupWindowFragment.CommentListener {
        @BindView(R.id.tv_dishName)
        public TextView mTvDishName;

        @BindView(R.id.tv_count)
        public TextView mTvCount;

        @BindView(R.id.attr_list)
        public AttrLayout mAttrLayout;

        @BindView(R.id.comment_layout)
        public MenuCommentLayout mCommentLayout;

        @BindView(R.id.tv_selling_off)
        public TextView mTvSellingOff;

        public View itemView;
        /**
         * Row index, set by ComboListAdapter.getView before bindItem.
         */
        public int position;
        public ComboSkuWrapper item;
        /**
         * One attribute adapter per row holder, reused when the row view is recycled.
         */
        private ComboAttrAdapter attrAdapter = new ComboAttrAdapter();

        public ComboItemHolder(View itemView) {
            this.itemView = itemView;
            itemView.setTag(this);
            // mAttrLayout and mCommentLayout are null until this bind, so it must come before the
            // setup below.
            ButterKnife.bind(this, itemView);
            // 设置属性关联回收池
            mAttrLayout.setRecyclerBin(getViewCache());
            // 设置属性
            mAttrLayout.setAdapter(attrAdapter);
            // 设置备注监听
            mCommentLayout.setOnAddCommentClickListener(this);
        }

        /**
         * Refreshes every view of the row from the sku and attrInfos; it also runs after a comment
         * is submitted and whenever the list is notified.
         */
        public void bindItem(ComboSkuWrapper item) {
            this.item = item;
            mTvCount.setText(String.valueOf(item.getAmount()));
            mTvDishName.setText(item.getDishName());
            // 属性适配
            attrAdapter.setComboItem(item);
            // getState, unlike getOrCreateState, creates no entry, so a sku with no saved state
            // shows no comment.
            PropertyMap mapItem = attrInfos.getState(this.item);
            String comment = null;
            if (mapItem != null) {
                comment = mapItem.getComment();
            }
            mCommentLayout.setComment(comment);

            // Needed because setComboItem does not notify, and it returns early when the same
            // wrapper is bound again.
            attrAdapter.notifyDataSetChanged();
            if (attrAdapter.getCount() == 0) {
                mAttrLayout.setVisibility(View.GONE);
            } else {
                mAttrLayout.setVisibility(View.VISIBLE);
            }

            // Remaining stock for this dish comes from the dish spec; the text below subtracts
            // what this order would use.
            int remaining = getDishSpec().getRemainCount(this.item.dish);
            // 如果剩余份数为Integer.MIN_VALUE或者为负数,说明不估清
            if (remaining != Integer.MIN_VALUE && remaining >= 0
                    && !item.dish.isPromotion()) {
                StringBuilder sb = new StringBuilder();
                // Shown stock is remaining minus amount per combo times combo count: remaining 10,
                // amount 2 and count 3 give (剩4份) when there is no unit name.
                sb.append("(剩").append(remaining - (item.getAmount() * getCount()));
                if (!StringUtils.isEmpty(item.getUnitName())) {
                    sb.append(item.getUnitName()).append(")");
                } else {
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
            // Hands this holder, as a CommentListener, to onCommentAdded before sending the click
            // event.
            onCommentAdded(this);
            StatisticsUtil.sendMgeEvent(PageCodes.orderMenusPageCode, "b_YbnaR", "click");

        }

        @Override
        public String getCurrentComment() {
            // Reads without creating state, and returns null when the sku has no stored comment.
            PropertyMap mapItem = attrInfos.getState(item);
            String comment = null;
            if (mapItem != null) {
                comment = mapItem.getComment();
            }
            return comment;
        }

        @Override
        public void onCommentSubmit(String comment) {

            // attrInfos is set to null in onDestroyView, so a submit that arrives after the view
            // is gone is logged and dropped instead of throwing.
            if (isDetached() || attrInfos == null) {
                ErpLog.error(LOG_TAG, "[onCommentCommit]\n isDetached or mAttrInfos==" + attrInfos);
                return;
            }

            PropertyMap mapItem = attrInfos.getOrCreateState(item);
            // Empty text clears the comment by storing null.
            if (StringUtils.isEmpty(comment)) {
                mapItem.setComment(null);
            } else {
                mapItem.setComment(comment);
            }
            // Rebinds the row so the comment layout shows the new text.
            bindItem(item);
        }
    }

    private static final String LOG_TAG = FixComboPopupWindowFragment.class.getSimpleName();
    /**
     * The one adapter behind the list; onCountChanged and onContentReady notify it.
     */
    private ComboListAdapter comboAdapter = new ComboListAdapter();
    private ListView listView;
    /**
     * 属性信息
     */
    private SelectionState attrInfos = null;

    /**
     * 每份套餐信息
     */
    private class ComboListAdapter extends NullItemAdapter {

        @Override
        public int getCount() {
            // No rows until a menu item is set.
            return getMenuItem() != null ? CollectionUtils.sizeOf(getMenuItem().skus) : 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Row data is read fresh from the menu item on each call, so the row always reflects
            // the current skus list.
            ComboSkuWrapper item = getMenuItem().skus.get(position);
            ComboItemHolder holder;
            if (null != convertView) {
                holder = (ComboItemHolder) convertView.getTag();

            } else {
                convertView = View.inflate(getActivity(), R.layout.w_fragment_combo_item_fix, null);
                holder = new ComboItemHolder(convertView);
            }
            convertView.setTag(holder);
            // position and bindItem run for new and reused views alike, so a recycled view shows
            // the current sku.
            holder.position = position;
            holder.bindItem(item);
            return holder.itemView;
        }
    }

    @Override
    public void onCountChanged(int newSelectCount) {
        // Total is the per-combo price times the count: 2500 with count 3 gives 7500 before
        // formatting.
        long dishPrice = getTotalPrice();
        // 总价 = 套餐总价 * 份数
        long totalPrice = getCount() * dishPrice;
        setPriceText(NumberUtils.formatMoney(totalPrice, NumberUtils.MONEY_UNIT.RMB, (String[]) null));

        // 套餐不能选择0份
        if (newSelectCount <= 0) {
            getDishCountRegulateLayout().setConfirmEnable(false);
        } else {
            getDishCountRegulateLayout().setConfirmEnable(true);
        }
        // Rows show remaining stock based on getCount(), so they must rebind when the count
        // changes.
        comboAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMenuItemSet(ComboDish mc) {
        super.onMenuItemSet(mc);
        // With no dishItem, fresh state is seeded with each sku's default amount; otherwise the
        // stored detail of dishItem is reused, so its earlier attribute and comment choices show.
        if (dishItem == null) {
            attrInfos = new SelectionState();
            for (ComboSkuWrapper wrapper : getMenuItem().skus) {
                attrInfos.setCount(wrapper, wrapper.getAmount());
            }
        } else {
            attrInfos = (SelectionState) dishItem.getDetail();
        }
    }

    @Override
    public SelectionState getComboInfo() {
        // Null before onMenuItemSet and after onDestroyView.
        return attrInfos;
    }

    @Override
    public View createContentView(ViewGroup container) {
        // The root of this layout must be a ListView for the cast to hold.
        listView = (ListView) View.inflate(getActivity(), R.layout.w_fragment_combo_fix, null);
        listView.setAdapter(comboAdapter);
        return listView;
    }

    @Override
    public String getTitle() {
        // Title text is derived from the current selection state.
        return DishTextFormatter.formatGroup(attrInfos);
    }

    @Override
    public void onContentReady() {
        super.onContentReady();
        // Rebinds all rows once content is ready, then scrolls back to the first row.
        comboAdapter.notifyDataSetChanged();
        listView.setSelection(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the selection state along with the view; onCommentSubmit checks for this null.
        attrInfos = null;
    }

}
