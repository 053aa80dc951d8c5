/*
 * Shows a combo dish as one scrolling list of rows and keeps the per-group choices, attribute
 * picks and comments in a DishSnapshot. When a menu item is set, buildState creates or reloads the
 * snapshot, and buildNormalItems or buildRetainedItems turns the fixed skus, each group header and
 * each group's skus into ComboItem rows in the flat items list. Row clicks and number changes
 * alter a child's count, then the header's select recounts the group and writes the counts into
 * the snapshot and into selectedCounts. The fragment then redraws the list and the count labels.
 * canConfirm, getTotalPrice and resetMaxCount read those same counts.
 */
package com.sankuai.erp.waiter.dish.menu.view;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.util.StatisticsUtil;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.dish.menu.data.BaseMenuInfo;
import com.sankuai.erp.waiter.dish.menu.data.ComboDish;
import com.sankuai.erp.waiter.dish.menu.data.ComboSkuWrapper;
import com.sankuai.erp.waiter.dish.menu.data.DishComboGroupCalculator;
import com.sankuai.erp.waiter.dish.menu.data.DishSnapshot;
import com.sankuai.erp.waiter.dish.menu.data.DishTextFormatter;
import com.sankuai.erp.waiter.dish.menu.data.MenuItem2;
import com.sankuai.erp.waiter.dish.menu.data.PropertyMap;
import com.sankuai.erp.waiter.dish.menu.data.SelectionState;
import com.sankuai.erp.waiter.dish.menu.view.widget.AttrFlowAdapter;
import com.sankuai.erp.waiter.dish.menu.view.widget.AttrLayout;
import com.sankuai.erp.waiter.dish.menu.view.widget.MenuCommentLayout;
import com.sankuai.erp.waiter.statistics.PageCodes;
import com.sankuai.erp.waiter.util.ResourceUtils;
import com.sankuai.erp.waiter.widget.NumberPeekLayout;
import com.sankuai.erp.waiter.widget.ToastUtils;

import core.utils.CollectionUtils;
import core.utils.NullItemAdapter;
import core.utils.NumberUtils;
import core.utils.StringUtils;
import core.views.FlowLayout;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SelectableComboPopupWindowFragment extends AbsComboPopupWindowFragment {

    private static final String TAG = SelectableComboPopupWindowFragment.class.getSimpleName();
    private static final int HEADER_TYPE = 0;
    private static final int ITEM_TYPE = 1;
    /**
     * Inflated in createContentView; updateViews and the adapter's inflater use it afterwards.
     */
    private ListView listView;
    /**
     * The single list adapter; ComboItem.select calls notifyDataSetChanged on it after every
     * change to a group.
     */
    private ComboItemAdapter adapter = new ComboItemAdapter();
    /**
     * Flat row list in display order: fixed skus first, then, for each group, its header followed
     * by its skus. A row's position field equals its index here.
     */
    private List<ComboItem> items = new ArrayList<>();
    /**
     * Only the group headers, kept apart from items so that the required and selected totals can
     * be summed without scanning the child rows.
     */
    private List<ComboItem> groupItems = new ArrayList<>();
    /**
     * Either a new snapshot or the one taken from the dish being edited. Its extra state holds the
     * fixed skus and its detail holds one state per group.
     */
    private DishSnapshot comboData = null;
    /**
     * Per group, a map from sku id to chosen count. getMaxComboCount in resetMaxCount reads it,
     * and select rewrites it each time a group changes.
     */
    private Map<DishComboGroupCalculator, SparseIntArray> selectedCounts = null;
    /**
     * Set on any change to the outer combo count and cleared on detach.
     */
    public boolean changed = false;

    @Override
    public void onDetach() {
        super.onDetach();

        comboData = null;

        selectedCounts.clear();
        selectedCounts = null;
        changed = false;
    }

    @Override
    public View createContentView(ViewGroup contentRoot) {
        listView = (ListView) View.inflate(getActivity(), R.layout.w_fragment_combo_group, null);
        listView.setAdapter(adapter);
        return listView;
    }

    @Override
    public String getTitle() {
        return DishTextFormatter.formatMenu(comboData);
    }

    @Override
    public MenuItem2 getComboInfo() {
        return comboData;
    }


    @Override
    public void onContentReady() {
        super.onContentReady();

        adapter.notifyDataSetChanged();
        listView.setSelection(0);
        updateViews();
    }

    @Override
    public void onMenuItemSet(ComboDish menuItem2) {
        getDefaultCount();
    }

    @Override
    public void onCountChanged(int count) {
        changed = true;
        refreshCountView();
        adapter.notifyDataSetChanged();
    }

    /**
     * buildState must run first. It clears the rows and makes the comboData and selectedCounts
     * that both builders write into.
     */
    private void getDefaultCount() {
        ErpLog.debug(TAG, "initData ");

        ComboDish combo = getMenuItem();
        buildState();

        if (combo != null) {
            if (dishItem == null) {
                buildNormalItems(combo);
            } else {
                buildRetainedItems(combo);
            }
        }
    }

    private void buildState() {
        items.clear();
        groupItems.clear();

        // A new order: every fixed sku starts at its configured amount in the extra state, and no
        // group choices are recorded yet.
        if (dishItem == null) {
            comboData = new DishSnapshot();
            SelectionState state = comboData.getExtra();
            for (ComboSkuWrapper sku : getMenuItem().skus) {
                state.setCount(sku, sku.getAmount());
            }
            comboData.setExtra(state);
            selectedCounts = new HashMap<>();
        } else {
            // Editing an ordered dish: its stored snapshot and its per-group counts are reused so
            // the earlier choices reappear.
            comboData = (DishSnapshot) dishItem.getAttrInfos();
            selectedCounts = new HashMap<>();
            selectedCounts.putAll(comboData.getDetail().getSnapshotMap());
        }
    }

    /**
     * Rows for a new order. Fixed skus take their configured amount, and group skus start at zero
     * except default skus that still have stock.
     */
    private void buildNormalItems(ComboDish combo) {
        List<ComboSkuWrapper> skus = combo.skus;
        List<DishComboGroupCalculator> groups = combo.groups;

        for (ComboSkuWrapper sku : skus) {
            ComboItem item = new ComboItem();
            item.dish = sku;
            item.price = sku.getTotalPrice();
            item.count = sku.getAmount();
            // Limit is the raw remaining stock for the dish. Integer.MIN_VALUE from getRemainCount
            // is treated throughout as no limit.
            item.limit = getDishSpec().getRemainCount(sku.dish);
            items.add(item);
        }

        for (DishComboGroupCalculator group : groups) {
            ComboItem item = new ComboItem();
            item.group = group;
            // The position is taken before the add, so it matches the row's index in items.
            item.position = items.size();
            items.add(item);
            groupItems.add(item);

            SelectionState state = comboData.getDetail().getOrCreateItem(group);
            for (ComboSkuWrapper sku : group.skuItems) {
                ComboItem child = new ComboItem();
                child.group = group;
                child.dish = sku;
                child.limit = getDishSpec().getRemainCount(sku.dish);
                child.setParentItem(item);
                child.position = items.size();
                int limit = getDishSpec().getRemainCount(sku.dish);
                // A default sku is preselected only when unlimited or when at least one portion is
                // left. With a remaining count of 0 it starts unselected, and the header count is
                // not raised.
                if (sku.isDefaultSku() && (limit == Integer.MIN_VALUE || limit > 0)) {
                    child.count = 1;
                    item.count = item.count + 1;
                    state.setCount(sku, child.count);
                    // Mirrors the preselection in selectedCounts so getMaxComboCount sees it
                    // before any click.
                    getSelectedCounts(group).put(sku.getSkuId(), 1);
                }
                items.add(child);
            }
        }

    }

    /**
     * Rows for editing. The fixed skus come from the menu stored with the dish, while the groups
     * come from the combo passed in. Counts are restored from the snapshot's per-group arrays.
     */
    private void buildRetainedItems(ComboDish combo) {
        ComboDish menu = (ComboDish) dishItem.getMenuInfo();
        for (ComboSkuWrapper sku : menu.skus) {
            ComboItem item = new ComboItem();
            item.dish = sku;
            item.price = sku.getTotalPrice();
            item.count = sku.getAmount();
            int limit = getDishSpec().getRemainCount(sku.dish);
            // When editing an existing dish, the portions it already holds are added back to the
            // retain count. Example: retain 3, item.count 2 and getCount() 2 give a limit of 7,
            // and bindItem then shows 7 - 2*2 = 3 left. Integer.MIN_VALUE means unlimited and is
            // kept as it is, so it never becomes an ordinary negative number.
            limit = limit == Integer.MIN_VALUE ? limit
                    : limit + item.count * getCount();
            item.limit = limit;
            items.add(item);
        }

        // Counts saved with the dish, keyed by group and then by sku id. They are read here to
        // restore each child's count.
        Map<DishComboGroupCalculator, SparseIntArray> counts = comboData.getDetail().getSnapshotMap();

        for (DishComboGroupCalculator group : combo.groups) {
            ComboItem item = new ComboItem();
            item.group = group;
            item.position = items.size();
            // The header starts at the group's full amount. An ordered dish had every group
            // filled, so this matches the sum of the restored child counts.
            item.count = group.getAmount();
            items.add(item);
            groupItems.add(item);

            SparseIntArray array = counts.get(group);

            for (ComboSkuWrapper sku : group.skuItems) {
                ComboItem child = new ComboItem();
                child.group = group;
                child.dish = sku;
                child.setParentItem(item);
                child.position = items.size();
                // A sku missing from the saved array restores as 0, meaning not selected.
                child.count = array.get(sku.getSkuId(), 0);
                int limit = getDishSpec().getRemainCount(sku.dish);
                limit = limit == Integer.MIN_VALUE ? limit
                        : limit + child.count * getCount();
                child.limit = limit;
                items.add(child);
                // The header price is the sum of its children's total prices. Example: children
                // priced 300 with count 2 and 500 with count 0 give 600.
                item.price = item.price + child.getPriceTotal();
            }

            ErpLog.debug(TAG, "--->" + item.getName() + ":" + item.price);
        }
    }

    private void updateViews() {
        // Both labels are hidden when no optional group exists, which means the combo has nothing
        // to choose.
        if (getRequiredCount() > 0) {
            mDishCountRequired.setVisibility(View.VISIBLE);
            mDishCountSelected.setVisibility(View.VISIBLE);
        } else {
            mDishCountRequired.setVisibility(View.INVISIBLE);
            mDishCountSelected.setVisibility(View.INVISIBLE);
        }

        updateRequiredText();
        updateSelectCountView();
    }

    private void updateRequiredText() {
        mDishCountRequired.setText(ComponentHolder.getComponent().getContext()
                .getString(R.string.select_require, getRequiredCount()));
    }

    /**
     * Sums the amounts of groups whose isRequired() is false. Example: such groups needing 2 and 1
     * give 3. Groups where isRequired() is true are fixed and not counted.
     */
    private int getRequiredCount() {
        int total = 0;
        for (ComboItem item : groupItems) {
            if (!item.isRequired()) {
                total += item.getRequiredCount();
            }
        }
        return total;
    }

    private void updateSelectCountView() {
        int selected = getSelectedCount();
        mDishCountSelected.setText(ComponentHolder.getComponent().getContext()
                .getString(R.string.select_count, selected));
        ErpLog.debug(TAG, "[updateSelectCountView] selected " + selected);
    }

    /**
     * Sums the header counts of the same groups counted by getRequiredCount, so the two totals can
     * be compared directly.
     */
    private int getSelectedCount() {
        int total = 0;
        for (ComboItem item : groupItems) {
            if (!item.isRequired()) {
                total += item.count;
            }
        }
        return total;
    }

    @Override
    public boolean canConfirm() {
        int selected = getSelectedCount();
        int required = getRequiredCount();
        if (selected > required) {
            ErpLog.error(TAG, "this is not gonna happen, boy! " + required + " is required, but "
                    + selected + " is selected.");
        }
        // Confirming needs an exact match. With required 3, selections of 2 and 4 both return
        // false.
        return selected == required;
    }

    @Override
    public long getTotalPrice() {
        long total = 0L;
        for (ComboItem item : items) {
            total += item.getPriceTotal();
        }
        total += getMenuItem().getComboPrice();
        ErpLog.debug(TAG, getMenuItem().getName() + " sum price: " + total);

        return total;
    }

    /**
     * Returns the group's count array, creating and storing an empty one on first use so callers
     * can put into it directly.
     */
    private SparseIntArray getSelectedCounts(DishComboGroupCalculator group) {
        SparseIntArray array = selectedCounts.get(group);
        if (array == null) {
            array = new SparseIntArray();
            selectedCounts.put(group, array);
        }
        return array;
    }

    @Override
    public void resetMaxCount() {
        NumberPeekLayout numberPeekLayout = getDishCountRegulateLayout().getNumberPeekLayout();
        if (!canConfirm()) {
            numberPeekLayout.setMaxCount(getCount());
        } else {
            // Once the choices are complete, the cap comes from the dish spec, based on the
            // current selections and the current count.
            numberPeekLayout.setNumberEditable(false);
            int menuCount = getDishSpec().getMaxComboCount(getMenuItem(), selectedCounts, getCount());
            // Integer.MIN_VALUE means no stock limit, so a fixed ceiling of 2000 is used.
            if (menuCount == Integer.MIN_VALUE) {
                numberPeekLayout.setMaxCount(2000);
            } else {
                // When editing, the portions the dish already holds are added back. Example: 3
                // combos still available plus 2 already ordered allow up to 5.
                if (dishItem != null) {
                    menuCount += dishItem.getCount();
                }
                numberPeekLayout.setMaxCount(menuCount);
            }
            ErpLog.debug("menuRetain: " + menuCount + ", mMaxCount: " + maxCount);
        }
    }

    /**
     * List adapter with two row layouts: a header for each group and an item for each sku.
     */
    private class ComboItemAdapter extends NullItemAdapter {
        @Override
        public int getItemViewType(int position) {
            return items.get(position).isGroupHeader() ? HEADER_TYPE : ITEM_TYPE;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public View getView(final int position, View contentView, ViewGroup parent) {
            ComboItem item = items.get(position);
            GroupComboHolder holder = null;
            if (contentView != null) {
                holder = (GroupComboHolder) contentView.getTag();
            } else {
                int viewType = getItemViewType(position);
                LayoutInflater inflater = LayoutInflater.from(listView.getContext());
                if (viewType == HEADER_TYPE) {
                    holder = new GroupComboHolder(inflater.inflate(R.layout.w_item_header_group_combo, parent, false));
                } else {
                    holder = new GroupComboHolder(inflater.inflate(R.layout.w_fragment_combo_item_group, parent, false));
                }
                contentView = holder.itemView;
                contentView.setTag(holder);
            }

            holder.position = position;
            holder.bind(item);
            return contentView;
        }
    }

    /**
     * Holder for both header and sku rows. Each layout has only some of the bound views, so every
     * binding is nullable and the constructor wires only the views that exist.
     */
    public class GroupComboHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            CommentPopupWindowFragment.CommentListener, NumberPeekLayout.Callback2 {

        @Nullable
        @BindView(R.id.tv_cate_name)
        public TextView mTvCateName;
        @Nullable
        @BindView(R.id.tv_count_required)
        public TextView mTvCountMust;
        @Nullable
        @BindView(R.id.tv_count_select)
        public TextView mTvCountSelect;

        @Nullable
        @BindView(R.id.item_info)
        public View mItemInfoView;
        @Nullable
        @BindView(R.id.iv_check)
        public ImageView mIvCheck;
        @Nullable
        @BindView(R.id.tv_dishName)
        public TextView mTvDishName;
        @Nullable
        @BindView(R.id.tv_diff_price)
        public TextView mTVDiffPrice;
        @Nullable
        @BindView(R.id.tv_selling_off)
        public TextView mTvSellingOff;
        @Nullable
        @BindView(R.id.dish_num)
        public TextView mTvFixDishNum;
        @Nullable
        @BindView(R.id.numberpeek)
        public NumberPeekLayout mNumberPeekLayout;
        @Nullable
        @BindView(R.id.attr_list)
        public AttrLayout mAttrLayout;
        @Nullable
        @BindView(R.id.comment_layout)
        public MenuCommentLayout mCommentLayout;

        /**
         * The row this holder last bound. Clicks, number changes and comments all act on it.
         */
        private ComboItem currentItem = null;
        private int position = 0;

        private AttrGroupAdapter attrAdapter = new AttrGroupAdapter();

        /**
         * Listeners are attached once per inflated view. The number picker starts non-editable so
         * its count changes only through the plus and minus callbacks.
         */
        public GroupComboHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            if (mItemInfoView != null) {
                mItemInfoView.setOnClickListener(this);
            }
            if (mNumberPeekLayout != null) {
                mNumberPeekLayout.setCallback(this);
                mNumberPeekLayout.setNumberEditable(false);
            }

            if (mCommentLayout != null) {
                mCommentLayout.setOnAddCommentClickListener(this);
            }

            if (mAttrLayout != null) {
                mAttrLayout.setRecyclerBin(getViewCache());
            }
        }

        /**
         * Header rows have no dish, so isGroupHeader routes them to the group layout.
         */
        public void bind(ComboItem item) {
            currentItem = item;
            if (item.isGroupHeader()) {
                bindGroup(item);
            } else {
                bindItem(item);
            }
        }

        /**
         * Groups where isRequired() is true show only their total in grey. The others show sku
         * count and required amount, for example "5选2", plus the current pick, "已选1个", in orange.
         */
        private void bindGroup(ComboItem item) {
            mTvCateName.setText(item.getName());
            if (item.isRequired()) {
                mTvCountMust.setVisibility(View.INVISIBLE);
                mTvCountSelect.setTextColor(ResourceUtils.getColor(R.color.w_text_gray));
                mTvCountSelect.setText(String.format(Locale.getDefault(), "共%d个", item.getRequiredCount()));
            } else {
                mTvCountMust.setVisibility(View.VISIBLE);
                mTvCountSelect.setTextColor(ResourceUtils.getColor(R.color.w_orange));
                mTvCountMust.setText(String.format(Locale.getDefault(), "%d选%d",
                        item.getMaxRepeat(), item.getRequiredCount()));
                mTvCountSelect.setText(String.format(Locale.getDefault(), "已选%d个", item.count));
            }
        }

        /**
         * Binds a sku row: name, attribute list, a stock label for limited non-custom dishes, and
         * then a choosable or fixed layout.
         */
        private void bindItem(ComboItem item) {
            mTvDishName.setText(item.getDishName());
            mAttrLayout.setAdapter(attrAdapter);
            attrAdapter.notifyDataSetChanged();

            // The raw remaining stock, not the adjusted row limit. The colour rules and the stock
            // label both test it.
            int retain = item.getRetainCount();
            ErpLog.debug(TAG, item.getDishName() + " retain " + retain + ", selected: " + item.count);
            if (retain != Integer.MIN_VALUE && retain >= 0 && !item.isCustomizable()) {
                mTvSellingOff.setVisibility(View.VISIBLE);
                StringBuilder builder = new StringBuilder();

                // Portions still available after this selection. Example: limit 10, count 2 and
                // getCount() 3 show "(剩4份)". The unit replaces "份" when it is set.
                int remain = item.limit - item.count * getCount();
                // Caps the picker at the current count for limited dishes. For choosable rows,
                // bindNumberPeek later sets the final cap.
                mNumberPeekLayout.setMaxCount(item.count);

                builder.append("(剩").append(remain);

                if (!StringUtils.isEmpty(item.getCode())) {
                    builder.append(item.getCode()).append(")");
                } else {
                    builder.append("份)");
                }

                mTvSellingOff.setText(builder.toString());
            } else {
                mTvSellingOff.setVisibility(View.GONE);
            }

            // Only skus inside a group whose isRequired() is false can be picked. Fixed skus and
            // skus of the other groups show a fixed amount.
            if (item.group != null && !item.isRequired()) {
                bindSelected(item, retain);
            } else {
                bindUnselectable(item);
            }
        }

        /**
         * Lays out a choosable sku row: check mark, price label, colours, check state and picker
         * limits, in that order.
         */
        private void bindSelected(ComboItem item, int retain) {
            mIvCheck.setVisibility(View.VISIBLE);
            mTvFixDishNum.setVisibility(View.INVISIBLE);
            mNumberPeekLayout.setVisibility(View.VISIBLE);
            // A nonzero combo price for the sku is shown first. Otherwise the label shows the
            // sku's price difference, so it stays visible either way.
            if (item.getPriceDiff() != 0) {
                mTVDiffPrice.setVisibility(View.VISIBLE);
                mTVDiffPrice.setText(NumberUtils.formatMoney(item.getPriceDiff()));
            } else {
                mTVDiffPrice.setVisibility(View.VISIBLE);
                mTVDiffPrice.setText(NumberUtils.formatMoney(item.getUnitPrice()));
            }
            // A group needing exactly one pick uses the single-choice mark. Any larger amount uses
            // the multi-choice mark.
            if (item.getRequiredCount() == 1) {

                mIvCheck.setImageResource(R.drawable.w_check_img_single);


                // With exactly one sku in a single-choice group, the row selects itself during
                // binding. select then recounts the group and redraws the list.
                if (item != null && item.group != null && item.group.skuItems != null && item.group.skuItems.size() == 1) {
                    //如果sku只有一个就默认选中
                    item.count = 1;
                    notifyChanged();
                }
            } else {
                mIvCheck.setImageResource(R.drawable.w_check_img_multi);
            }

            // The colours and enabled state use retain and the outer count, so they can change
            // when the combo count changes even if this row's count does not.
            updateItemColors(item, retain);

            updateCheckState(item.getRequiredCount(), currentItem.count);
            bindNumberPeek(item, retain);
        }

        /**
         * 根据可选上限和剩余数量设置数量选择器的最大值
         */
        private void bindNumberPeek(ComboItem item, int maxCount) {
            // Allowed count from the group's remaining room, the sku's selectable limit and its
            // stock limit. See getMaxCount.
            int max = item.getMaxCount();
            // The retain value passed in is replaced by what is left after the current selection,
            // limit - count * getCount(). At 0 or below, the max is pinned to the current count
            // so the count cannot grow.
            maxCount = maxCount == Integer.MIN_VALUE ? maxCount :
                    item.limit - item.count * getCount();
            // Example: limit 10, count 2 and getCount() 3 leave 4, so the cap is getMaxCount.
            // Limit 6 leaves 0, so the cap stays at 2.
            if (maxCount == Integer.MIN_VALUE || maxCount > 0) {
                mNumberPeekLayout.setMaxCount(max);
            } else {
                //为0应该禁止加
                mNumberPeekLayout.setMaxCount(item.count);
            }
            ErpLog.debug(TAG, "numberPeek max: " + item.getMaxCount());

            mNumberPeekLayout.setNumberEditable(false);
        }


        /**
         * 判断是否可选，根据是否估清或者禁用过来
         * 置灰除了背后圈圈
         */
        private void updateItemColors(ComboItem item, int retain) {

            // Despite its name, this is the sku's configured amount, not a user choice. An amount
            // of 0 always greys the row out.
            int userSelected = (item == null) ? 0 : ((item.dish == null) ? 0 : item.dish.getAmount());
            // The row is enabled only when the sku has a nonzero amount and is customizable,
            // unlimited, or has at least one portion per combo left. Example: getCount() 3 with
            // retain 2 greys the row out, because three combos need three portions.
            if (userSelected != 0 && (item.isCustomizable() || (retain != 0 && (retain == Integer.MIN_VALUE || retain >= getCount())))) {
                //未估清或不限量
                mItemInfoView.setEnabled(true);
                mIvCheck.setEnabled(true);
                mTvDishName.setTextColor(ResourceUtils.getColor(R.color.w_text_darker));
                mTVDiffPrice.setTextColor(ResourceUtils.getColor(R.color.w_orange));
                mTvSellingOff.setTextColor(ResourceUtils.getColor(R.color.w_orange));
            } else {
                // A disabled info view ignores taps, so a sold-out sku cannot be picked here.
                mItemInfoView.setEnabled(false);
                mIvCheck.setEnabled(false);
                mTvDishName.setTextColor(ResourceUtils.getColor(R.color.w_text_gray));
                mTVDiffPrice.setTextColor(ResourceUtils.getColor(R.color.w_orange_half_transparent));
                mTvSellingOff.setTextColor(ResourceUtils.getColor(R.color.w_orange_half_transparent));
            }
        }

        /**
         * Fixed rows show their configured amount as plain text, with no check mark, price or
         * picker.
         */
        private void bindUnselectable(ComboItem item) {
            mIvCheck.setVisibility(View.GONE);
            mTVDiffPrice.setVisibility(View.GONE);
            mTvFixDishNum.setVisibility(View.VISIBLE);
            mNumberPeekLayout.setVisibility(View.INVISIBLE);
            int count = item == null ? 0 : ((item.dish == null) ? 0 : item.dish.getAmount());
            mTvFixDishNum.setText(MessageFormat.format("{0}", count));
            // The count is forced to the configured amount. For skus in a group where isRequired()
            // is true, notifyChanged then recounts that group. Fixed skus have no parent, so
            // nothing further runs.
            item.count = count;
            notifyChanged();
            mItemInfoView.setEnabled(false);
            mTvDishName.setTextColor(ResourceUtils.getColor(R.color.w_text_darker));

            setAttrVisible(true);
        }

        /**
         * A count of zero hides the picker and the attributes. A positive count shows them. Plus
         * and minus are hidden for single-choice groups, where the check mark alone decides the
         * pick.
         */
        private void updateCheckState(int requiredCount, int itemCount) {
            if (itemCount <= 0) {
                mIvCheck.setSelected(false);
                mNumberPeekLayout.setVisibility(View.INVISIBLE);
                setAttrVisible(false);
            } else {
                mIvCheck.setSelected(true);
                mNumberPeekLayout.setVisibility(View.VISIBLE);
                mNumberPeekLayout.setCount(itemCount);
                setAttrVisible(true);
                mNumberPeekLayout.setPlusAndReduceVisibility(requiredCount != 1);
            }
        }

        /**
         * Showing the attributes points the shared attribute adapter at this row and loads the
         * row's saved comment from its selection state.
         */
        private void setAttrVisible(boolean visible) {
            if (visible) {
                mAttrLayout.setVisibility(View.VISIBLE);
                mCommentLayout.setVisibility(View.VISIBLE);

                attrAdapter.setItem(currentItem);

                SelectionState selectionState = getAttrInfos();
                if (selectionState != null) {
                    PropertyMap propertyMap = selectionState.getState(currentItem.dish);
                    String comment = propertyMap != null ? propertyMap.getComment() : null;
                    mCommentLayout.setComment(comment);
                }
            } else {
                mAttrLayout.setVisibility(View.GONE);
                mCommentLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View view) {
            // Tapping an unselected sku picks one, but only if the group has room or the group is
            // single-choice. In a single-choice group, select moves the pick to this sku.
            if (view == mItemInfoView) {
                if (currentItem.count <= 0) {
                    // 组已满时只有单选组还能再选中
                    if (!currentItem.parentItem.isFull() || currentItem.parentItem.getRequiredCount() <= 1) {
                        currentItem.count = 1;
                        notifyChanged();
                    }
                } else {
                    // Setting 0 clears the pick in a multi-choice group. In a single-choice group,
                    // select sets the passed child back to 1, so the pick can be moved but not
                    // cleared.
                    currentItem.count = 0;
                    notifyChanged();
                }
            } else {
                // Any other click comes from the comment layout. It opens the comment editor for
                // this row and records a click event.
                onCommentAdded(this);
                StatisticsUtil.sendMgeEvent(PageCodes.orderMenusPageCode, "b_YbnaR", "click");
            }
        }

        /**
         * Only group skus have a parent. The parent's select recounts the group, stores the counts
         * and refreshes the views.
         */
        private void notifyChanged() {
            if (currentItem != null && currentItem.parentItem != null) {
                currentItem.parentItem.select(currentItem);
            }
        }

        @Override
        public boolean onBeforePlus(View v, int nowCount) {
            // Refuses the increase if the combo total would drop below zero after adding this
            // sku's price difference. Example: total 100 and difference -150 give -50, which is
            // refused.
            if (getTotalPrice() + currentItem.getUnitPrice() < 0) {
                ToastUtils.showToast("菜品不符合套餐点餐要求，请选择其他菜品");
                return true;
            }
            // The holder changes the count itself. The redraw triggered by notifyChanged pushes it
            // back to the picker through updateCheckState.
            currentItem.count++;
            notifyChanged();
            return true;
        }

        @Override
        public boolean onBeforeReduce(View v, int nowCount) {
            // Stops at zero, so the count never goes negative.
            if (currentItem.count <= 0) {
                return true;
            }
            currentItem.count--;
            notifyChanged();
            return true;
        }

        @Override
        public void onValueChanged(View v, int count) {
            currentItem.count = count;
            notifyChanged();
        }

        /**
         * Returns an empty string when the row has no selection state, and null when the state has
         * no entry for this dish.
         */
        @Override
        public String getCurrentComment() {
            String comment = "";
            SelectionState selectionState = getAttrInfos();
            if (selectionState == null) {
                return comment;
            }
            PropertyMap propertyMap = selectionState.getState(currentItem.dish);
            return propertyMap == null ? null : propertyMap.getComment();
        }

        @Override
        public void onCommentSubmit(String comment) {
            try {
                SelectionState selectionState = getAttrInfos();
                // Once detached, the fragment's snapshot may already be cleared, so the comment is
                // dropped and the event is logged.
                if (isDetached() || selectionState == null) {
                    ErpLog.error(TAG, "[onCommentCommit]\n isDetached or mAttrInfos == " + selectionState);
                    return;
                }
                // Creates the dish's property entry if needed, so a comment can be saved even when
                // no attribute was picked.
                PropertyMap propertyMap = selectionState.getOrCreateState(currentItem.dish);
                propertyMap.setComment(comment);

                if (mCommentLayout != null) {
                    mCommentLayout.setComment(comment);
                }
            } catch (Exception e) {
                ErpLog.trace(TAG, "onCommentCommit", e);
            }
        }

        /**
         * Fixed skus keep their state in the snapshot's extra state. Group skus use the detail
         * entry for their group, which may be missing.
         */
        private SelectionState getAttrInfos() {
            SelectionState selectionState = null;
            if (currentItem.parentItem == null) {
                selectionState = comboData.getExtra();
            } else if (comboData.getDetail() != null) {
                selectionState = comboData.getDetail().getItem(currentItem.group);
            }

            if (selectionState == null) {
                ErpLog.error(TAG, "getComponentAttrInfo() return null!");
            }
            return selectionState;
        }

    }

    /**
     * Lists the attribute names and their options for the row set by setItem. One row is built per
     * attribute key.
     */
    public class AttrGroupAdapter extends NullItemAdapter {
        private ComboItem currentItem = null;
        private Map<String, List<String>> attrMap = new LinkedHashMap<>();
        private List<Map.Entry<String, List<String>>> attrEntries = new ArrayList<>();

        public void setItem(ComboItem item) {
            // The identity check skips rebuilding when the holder rebinds the same row.
            if (currentItem == item) {
                return;
            }
            currentItem = item;
            attrEntries.clear();
            attrMap.clear();
            // Entries are copied into a LinkedHashMap and then into a list, which keeps the option
            // map's order and allows access by index.
            if (currentItem != null && !CollectionUtils.isEmpty(currentItem.dish.getOptionMap())) {
                attrMap.putAll(currentItem.dish.getOptionMap());
                attrEntries.addAll(attrMap.entrySet());
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return attrEntries.size();
        }

        @Override
        public View getView(int position, View contentView, ViewGroup parent) {
            AttrHolder holder = null;
            if (contentView != null) {
                holder = (AttrHolder) contentView.getTag();
            } else {
                contentView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.w_item_attr, parent, false);
                holder = new AttrHolder(contentView);
            }

            // Selected values come from the row's property map, created if absent, so picks are
            // written into that map. Without a snapshot, a throwaway empty map is used.
            Map<String, String> valueMap = comboData != null
                    ? (currentItem.parentItem == null
                    ? comboData.getExtra()
                    : comboData.getDetail().getItem(currentItem.group))
                    .getOrCreateState(currentItem.dish).getItems() : new HashMap<>();
            holder.bind(valueMap, attrEntries.get(position));
            return contentView;
        }
    }

    /**
     * Holds one attribute row. It stores itself in the view's tag so AttrGroupAdapter can reuse
     * it.
     */
    public static class AttrHolder {
        @BindView(R.id.tv_name)
        public TextView title;
        @BindView(R.id.flowlayout)
        public FlowLayout flowLayout;
        private AttrValueAdapter adapter = new AttrValueAdapter();

        public View itemView;

        public AttrHolder(View itemView) {
            this.itemView = itemView;
            itemView.setTag(this);
            ButterKnife.bind(this, itemView);

            flowLayout.setAdapter(adapter);
        }

        /**
         * The title is the attribute name. The value adapter receives the shared selection map
         * together with this key and its options.
         */
        public void bind(Map<String, String> valueMap, Map.Entry<String, List<String>> entry) {
            title.setText(entry.getKey());

            adapter.setData(valueMap, entry.getKey(), entry.getValue());
        }
    }

    /**
     * One choice per attribute key: selecting a value replaces the map entry for the key, and
     * deselecting it removes the entry.
     */
    public static class AttrValueAdapter extends AttrFlowAdapter<String> {
        public String key;
        public List<String> values;
        public Map<String, String> valueMap = null;

        @Override
        public void onItemSelected(String s, int position) {
            putValue(s, position);
        }

        @Override
        public void onItemDeselected(String s, int position) {
            removeValue(s, position);
        }

        public void setData(Map<String, String> valueMap, String key, List<String> values) {
            this.valueMap = valueMap;

            this.values = values;
            this.key = key;

            super.setItems(values);
            // Preselects the value already stored for this key. With no entry, get returns null.
            super.selectItem(valueMap.get(key));
        }

        @Override
        public String getItemName(int position) {
            return values.get(position);
        }

        @Override
        public String getItem2(int position) {
            return values.get(position);
        }

        public void putValue(String value, int position) {
            valueMap.put(this.key, value);
        }

        public void removeValue(String value, int position) {
            // Removes the entry only when the deselected value is the one stored, so deselecting a
            // stale value cannot erase a newer pick.
            if (StringUtils.equalsOrBothEmpty(value, valueMap.get(key))) {
                valueMap.remove(key);
            }
        }
    }

    /**
     * One list row. A header has a group and no dish, a group sku has both and a parent header,
     * and a fixed sku has a dish and no group.
     */
    private class ComboItem {
        private ComboItem parentItem;
        /**
         * Only headers get children, through addChild when a sku row is linked to them.
         */
        private List<ComboItem> children = null;
        private DishComboGroupCalculator group;

        private ComboSkuWrapper dish;
        private int count;
        /**
         * Stock limit for the row. Integer.MIN_VALUE means unlimited and is the default until the
         * builders set it.
         */
        private int limit = Integer.MIN_VALUE;
        private int position;
        /**
         * Used only for header rows, where buildRetainedItems and select total the children's
         * prices into it.
         */
        private long price;

        /**
         * Tests for exact equality, so on a header it means the group holds exactly its required
         * amount.
         */
        public boolean isFull() {
            return count == getRequiredCount();
        }

        /**
         * 还可以选多少件
         */
        public int getRemaining() {
            // Room left in the group, never negative. Example: required 3 and count 1 give 2,
            // while a count of 4 gives 0.
            int remaining = 0;
            int diff = getRequiredCount() - count;
            if (diff > 0) {
                remaining = diff;
            }
            return remaining;
        }

        /**
         * 还可以加多少件, 由菜品限量和可选数量决定
         */
        public int getMaxCount() {
            // Needs a parent, so it is called only on group skus. Example: count 1, parent
            // remaining 1 and a selectable limit of 1 give 1.
            int max = Math.min(count + parentItem.getRemaining(), getSelectableLimit());

            //加上菜品限制
            int dishLimit = limit;
            // Stock applies only when set. A limit of 3 cuts a max of 5 down to 3.
            if (dishLimit != Integer.MIN_VALUE) {
                max = Math.min(dishLimit, max);
            }

            ErpLog.debug(TAG, getLogName() + " max = " + max);
            return max;
        }

        /**
         * Reads the live remaining stock, not the adjusted limit field.
         */
        public int getRetainCount() {
            return getDishSpec().getRemainCount(dish.dish);
        }

        /**
         * How many of one sku a row may hold.
         */
        private int getSelectableLimit() {
            int limit;
            if (dish == null) {
                limit = group.getAmount();
            } else if (parentItem.group.isRepeat() ||
                    getMenuItem().isSingleType() || getMenuItem().isGroupType()) {
                // Repeatable groups and single or group type menus allow the sku's configured
                // amount.
                limit = dish.getAmount();
            } else {
                int skuCount = parentItem.group.getSkuCount();
                int selectedSkuCount = dish.getAmount();
                // A non-repeating group allows one of each sku. If the amount exceeds the sku
                // count, the surplus is allowed. Example: amount 4 with 3 skus gives 2.
                if (selectedSkuCount <= skuCount) {
                    limit = 1;
                } else {
                    ErpLog.error(TAG, "choose " + selectedSkuCount + " in " + skuCount + " while group cannot repeat");
                    limit = selectedSkuCount - skuCount + 1;
                }
            }

            return limit;
        }

        /**
         * sku 总价
         */
        public int getPriceTotal() {
            // Headers contribute 0. A sku contributes total price times count, so unselected skus
            // also add 0.
            return dish == null ? 0 : dish.getTotalPrice() * count;
        }

        /**
         * 单个sku价格
         */
        public int getUnitPrice() {
            return isGroupHeader() ? 0 : dish.getPriceDifference();
        }

        /**
         * 原dish加组价
         */
        public int getPriceDiff() {
            return isGroupHeader() ? 0 : dish.getComboPrice();
        }

        public boolean isGroupOption() {
            return !isGroupHeader() && dish.isDefaultSku();
        }

        /**
         * Called on a header with the child that changed. It recounts the header from its children
         * and writes each child's count into the group state and selectedCounts, then refreshes
         * the list and the count labels.
         */
        public void select(ComboItem item) {
            count = 0;
            price = 0L;

            // Without a snapshot, the header is left at count 0 and price 0, and nothing is
            // stored.
            if (comboData == null || comboData.getExtra() == null) {
                return;
            }
            SelectionState state = comboData.getDetail().getOrCreateItem(group);
            final SparseIntArray counts = getSelectedCounts(group);
            // Multi-pick groups sum their children. Example: child counts 1 and 2 give a header
            // count of 3.
            if (getRequiredCount() > 1) {
                for (ComboItem child : children) {
                    count += child.count;
                    price += child.dish.getTotalPrice() * child.count;

                    state.setCount(child.dish, child.count);
                    counts.put(child.dish.getSkuId(), child.count);
                }
            } else {
                // A single-pick group always ends with one pick: the passed child is set to 1 and
                // every other child is set to 0.
                this.count = 1;
                for (ComboItem child : children) {
                    price += child.dish.getTotalPrice() * child.count;
                    if (child != item) {
                        child.count = 0;
                    } else {
                        child.count = 1;
                        price = child.dish.getComboPrice();
                    }
                    state.setCount(child.dish, child.count);
                    counts.put(child.dish.getSkuId(), child.count);
                }
            }
            // Redraws every row after the recount, because sibling rows and the header depend on
            // the new counts.
            adapter.notifyDataSetChanged();
            refreshCountView();
            refreshRetainAndComment();
            updateSelectCountView();

        }

        /**
         * Links both ways. The header gains this row as a child, and select later walks those
         * children.
         */
        public void setParentItem(ComboItem item) {
            this.parentItem = item;
            this.parentItem.addChild(this);
        }

        public void addChild(ComboItem item) {
            if (children == null) {
                children = new ArrayList<>();
            }
            children.add(item);
        }

        public boolean isGroupHeader() {
            return dish == null;
        }

        public String getName() {
            return group.getName();
        }

        /**
         * True for groups of mandatory type, which the list shows as fixed amounts instead of
         * choices.
         */
        public boolean isRequired() {
            return group.isMandatoryType();
        }

        public int getRequiredCount() {
            return group.getAmount();
        }

        /**
         * Shown as the first number in the header's "N选M" label.
         */
        public int getMaxRepeat() {
            return group.getSkuCount();
        }

        /**
         * Unit name of the dish. The stock label uses it instead of "份" when it is set.
         */
        public String getCode() {
            return dish.dish.getUnit();
        }

        public boolean isCustomizable() {
            return dish.dish.custom;
        }

        public String getDishName() {
            return dish.getUnitName();
        }

        /**
         * Group skus log their dish name, and headers log their group name.
         */
        private String getLogName() {
            return dish != null ? getDishName() : getName();
        }

    }
}
