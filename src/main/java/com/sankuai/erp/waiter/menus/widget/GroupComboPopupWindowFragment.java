/*
 * Shows a grouped combo picker in a popup fragment as one ListView, where each combo group becomes
 * a header row followed by one row per component dish. updateRetainText builds that flat row list
 * from the dish and from any item being edited. Row clicks and plus or minus taps change a child's
 * count and then call its header's select, which recomputes the group totals, writes the shared
 * selection objects, and refreshes the list and the bottom bar. Each selected child also shows
 * attribute choices and a comment, both written into the same SelectionData that getComboInfo
 * returns. onDetach clears this state, so onRefresh must rebuild it before the list is used again.
 */
package com.sankuai.erp.waiter.menus.widget;

import android.content.Context;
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

import com.sankuai.erp.platform.component.log.LogUtil;
import com.sankuai.erp.platform.util.EventTracker;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.menus.AbsComboPopupWindowFragment;
import com.sankuai.erp.waiter.menus.ComboData;
import com.sankuai.erp.waiter.menus.ComboModel;
import com.sankuai.erp.waiter.menus.ComboTitles;
import com.sankuai.erp.waiter.statistics.StatisticsConstants;
import com.sankuai.erp.waiter.widget.NumberPeekLayout;

import core.utils.BaseListAdapter;
import core.utils.CollectionUtils;
import core.utils.Logger;
import core.utils.NumberUtils;
import core.utils.TextUtils2;
import core.views.FlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GroupComboPopupWindowFragment extends AbsComboPopupWindowFragment {
    private static final Logger logger = new Logger(GroupComboPopupWindowFragment.class,
            ComboModel.class);

    private ListView listView;
    /**
     * Set once the combo count changes, and it keeps the bottom number control visible even while
     * some group is still incomplete; onDetach resets it.
     */
    boolean forceShowBar = false;

    private ComboListAdapter listAdapter = new ComboListAdapter();
    /**
     * Flat row list the adapter reads by position, with each header directly followed by its
     * children; a row's position field equals its index here.
     */
    private List<ComboItem> visibleItems = new ArrayList<>();
    /**
     * Header rows only, in group order, so updateBottomBar can sum totals without walking the
     * children.
     */
    private List<ComboItem> groupHeaders = new ArrayList<>();

    /**
     * Selection data for the whole combo; it is either fresh or taken from the item being edited,
     * and every group selection, count and comment is written into it.
     */
    private ComboData.SelectionData attrInfos = null;
    /**
     * Per-group map from component id to the chosen count, passed to calculateMaxCount; it is
     * filled lazily by ComboItem.getSelectionArray.
     */
    private Map<ComboModel.ComboGroup, SparseIntArray> attrSelections = null;
    /**
     * Both values are set only by updateBottomBar; totalCount is the sum of the headers'
     * groupSelectedCount values.
     */
    private int totalPrice = 0, totalCount = 0;


    @Override
    protected View createView(ViewGroup parent) {
        listView = (ListView) View.inflate(getActivity(), R.layout.w_fragment_combo_group, null);
        listView.setAdapter(listAdapter);
        return listView;
    }

    @Override
    protected String getComboRemark() {
        return ComboTitles.format(attrInfos);
    }

    @Override
    protected ComboData.AttrInfo getComboInfo() {
        return attrInfos;
    }

    @Override
    protected void onRefresh() {
        // The rows must be rebuilt before the adapter is notified, because the list reads
        // visibleItems directly.
        super.onRefresh();
        updateRetainText();
        listAdapter.notifyDataSetChanged();
        listView.setSelection(0);
        // When adding a new item, the quantity cannot be typed in and is capped at the current
        // combo count; when editing, updateBottomBar alone sets the cap.
        if (comboItem == null) {
            refreshView();
            NumberPeekLayout numberPeekLayout = getCountRegulateLayout().getNumberPeekLayout();
            numberPeekLayout.setNumberEditable(false);
            numberPeekLayout.setMaxCount(getComboCount());
        } else {
            refreshView();
        }
    }

    @Override
    protected void onCountChanged(int count) {
        // Even if groups are still incomplete, the number control must stay visible once the user
        // has adjusted the count.
        forceShowBar = true;
        refreshView();
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        attrInfos = null;
        // Called after the map has been created by updateRetainText; only a later onRefresh
        // recreates it.
        attrSelections.clear();
        attrSelections = null;
        totalCount = 0;
        totalPrice = 0;
        forceShowBar = false;
    }

    /**
     * 更新数据
     * 分类,当前分类下,子项菜目,前者设置数量,后者进行加减
     */
    private void updateRetainText() {
        logger.debug("initData ");
        // Rebuilds all rows, so any earlier ComboItem objects and their autoPicked flags are
        // dropped here.
        ComboModel.Combo combo = getDish();
        visibleItems.clear();
        groupHeaders.clear();

        //初始化selections
        if (comboItem == null) {//首次添加
            attrInfos = new ComboData.SelectionData();
            attrSelections = new HashMap<>();
        } else {// 信息更改修正
            attrInfos = (ComboData.SelectionData) comboItem.getAttrInfo();
            // Uses a new map whose SparseIntArray values are the same objects held in the edited
            // item's selection map, so later puts through getSelectionArray update both.
            attrSelections = new HashMap<>();
            attrSelections.putAll(attrInfos.getSelectionMap());
        }
        if (combo != null) {
            if (comboItem == null) {
                // For a new item, every count starts at 0; getGroupSelection is called only so
                // each group already has an entry before any row is bound.
                for (ComboModel.ComboGroup group : combo.groups) {
                    ComboItem header = new ComboItem();
                    header.group = group;
                    header.position = visibleItems.size();
                    visibleItems.add(header);
                    groupHeaders.add(header);

                    // 初始化该组的选择
                    attrInfos.getGroupSelection(group);
                    for (ComboModel.ComboComponent component : group.components) {
                        ComboItem child = new ComboItem();
                        child.group = group;
                        child.dish = component;
                        child.setParent(header);
                        child.position = visibleItems.size();
                        visibleItems.add(child);
                    }
                }
            } else {
                // In edit mode each header starts as a full group (selectedCount equals the group
                // limit), and each child's count comes from its stored selection, with 0 when the
                // component id is missing.
                Map<ComboModel.ComboGroup, SparseIntArray> selections = attrInfos.getSelectionMap();
                for (ComboModel.ComboGroup group : combo.groups) {
                    ComboItem header = new ComboItem();
                    header.group = group;
                    header.position = visibleItems.size();
                    header.selectedCount = group.getLimit();
                    visibleItems.add(header);
                    groupHeaders.add(header);

                    SparseIntArray originSelections = selections.get(group);
                    for (ComboModel.ComboComponent component : group.components) {
                        ComboItem child = new ComboItem();
                        child.group = group;
                        child.dish = component;
                        child.setParent(header);
                        child.position = visibleItems.size();
                        child.selectedCount = originSelections.get(component.getId(), 0);
                        visibleItems.add(child);
                        // groupSelectedCount sums price times count. For example, two children
                        // priced 500 and 300 with counts 1 and 2 give 1100.
                        header.groupSelectedCount += child.getSubtotal();

                    }
                    logger.debug("--->" + header.getGroupName() + ":" + header.groupSelectedCount);
                }
            }

        }
    }

    /**
     * 刷新视图,所有操作都需要执行此方法
     */
    private void refreshView() {
        // Every path passes false; the argument is not read, and visibility is decided by
        // forceShowBar and the group totals.
        updateBottomBar(false);
    }

    /**
     * 更新底部选择控制与添加按钮
     * 只有是否全部选择完成,所选数
     */
    private void updateBottomBar(boolean visible) {
        logger.debug("updateBottomBar ");
        NumberPeekLayout numberPeekLayout;
        int selectedTotal = 0, groupChoiceLimit = 0;
        // groupChoiceLimit adds up each group's remaining picks. For example, limits 2 and 1 with
        // 2 and 0 chosen give 0 + 1 = 1, so confirming stays disabled.
        for (ComboItem comboItem : groupHeaders) {
            selectedTotal += comboItem.groupSelectedCount;
            groupChoiceLimit += comboItem.getRemaining();
        }
        //总数计算,接下来是选择的组是否满足.
        numberPeekLayout = getCountRegulateLayout().getNumberPeekLayout();
        numberPeekLayout.setNumberEditable(false);
        // A combo count of 0 or less also blocks confirming, even when every group is complete.
        if (groupChoiceLimit > 0 || getComboCount() <= 0) {
            getCountRegulateLayout().setConfirmEnable(false);//禁止添加
            if (!forceShowBar) {
                numberPeekLayout.setVisibility(View.GONE);
            }
        } else {//组选择都完成了,判断组能选择数量的限制
            numberPeekLayout.setVisibility(View.VISIBLE);
            // The maximum is recalculated from the current per-group selections and the combo
            // count, each time all groups are complete.
            int itemMaxCount = getMenuManager().calculateMaxCount(getDish(), attrSelections, getComboCount());//重新载入最大选择
            // Integer.MIN_VALUE is passed on as is, without adding the edited item's count.
            if (itemMaxCount == Integer.MIN_VALUE) {
                numberPeekLayout.setMaxCount(Integer.MIN_VALUE);
            } else {
                if (comboItem != null) {//编辑
                    // While editing, the quantity the item already holds is added back onto the
                    // maximum.
                    itemMaxCount += comboItem.getCount();
                }
                numberPeekLayout.setMaxCount(itemMaxCount);
            }
            getCountRegulateLayout().setConfirmEnable(true);
        }
        totalCount = selectedTotal;
        // The figure shown is the summed group prices times the combo count. For example, 1100 for
        // 2 combos gives 2200 before formatting.
        totalPrice = totalCount * getComboCount();
        setPriceText(NumberUtils.formatPrice(totalPrice));
    }

    @Override
    protected int getDishSequence() {
        // Returns the total from the last updateBottomBar, not a recomputed value.
        return totalCount;
    }

    /**
     * 套餐外部组织
     */
    private class ComboListAdapter extends BaseListAdapter {
        @Override
        public int getItemViewType(int position) {
            ComboItem item = visibleItems.get(position);
            // Type 0 is a group header and type 1 is a component row; getViewTypeCount reports
            // both, so recycled views always match the row kind.
            if (item.isHeader()) {
                return 0;
            }
            return 1;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getCount() {
            return visibleItems.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GroupComboHolder holder;
            ComboItem current = visibleItems.get(position);
            // A recycled view already carries its holder as its tag, which is set below when the
            // view is first inflated.
            if (convertView != null) {
                holder = (GroupComboHolder) convertView.getTag();
            } else {
                int type = this.getItemViewType(position);
                LayoutInflater flater = getActivity().getLayoutInflater();
                if (type == 0) {
                    convertView = flater.inflate(R.layout.w_item_header_group_combo, parent, false);
                    holder = new GroupComboHolder(convertView);
                } else {
                    convertView = flater.inflate(R.layout.w_fragment_combo_item_group, parent, false);
                    holder = new GroupComboHolder(convertView);
                }
                convertView.setTag(holder);
            }
            holder.position = position;
            holder.bind(current);
            return convertView;
        }


    }

    /**
     * Holds one list row, either a header or a child, and handles that child's taps, number
     * changes and comment callbacks.
     */
    public class GroupComboHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            CommentPopupWindowFragment.CommentCallback, NumberPeekLayout.OnNumberChangeListener {
        @BindView(R.id.item_info_view)
        public View mItemInfoView;
        @BindView(R.id.tv_cate_name)
        public TextView mTvCateName;
        @BindView(R.id.tv_count_must)
        public TextView mTvCountMust;
        @BindView(R.id.tv_count_select)
        public TextView mTvCountSelect;
        @BindView(R.id.tv_dish_name)
        public TextView mTvDishName;
        @BindView(R.id.tv_selling_off)
        public TextView mTvSellingOff;
        @BindView(R.id.iv_check)
        public ImageView mIvCheck;
        @BindView(R.id.number_peek)
        public NumberPeekLayout mNumberPeekLayout;
        @BindView(R.id.comment_layout)
        public MenuCommentLayout mCommentLayout;

        @BindView(R.id.attr_container)
        public AttrLayout mAttrLayout;

        private ComboItem currentItem = null;
        private int position = 0;

        private AttrAdapter attrAdapter = new AttrAdapter();

        public GroupComboHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Each view is checked for null before a listener is set, because header and child
            // layouts inflate different views into this one holder.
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
                // Every AttrLayout gets the view pool from getViewPool().
                mAttrLayout.setRecyclerBin(getViewPool());
            }
        }

        public void bind(ComboItem currentItem) {
            this.currentItem = currentItem;
            if (currentItem.isHeader()) {
                mTvCateName.setText(currentItem.getGroupName());
                // The header shows the group's required count and its current pick count, using
                // selectedCount as kept by select.
                mTvCountMust.setText("必选" + currentItem.getGroupLimit() + "个");
                mTvCountSelect.setText("已选" + currentItem.selectedCount + "个");
            } else {//子项
                // A group limit of 1 means single choice, and it uses the single-check image and
                // hides the plus and minus buttons.
                if (currentItem.getGroupLimit() == 1) {
                    mIvCheck.setImageResource(R.drawable.w_check_img_single);
                    // A single-choice group with one component gets it picked automatically the
                    // first time the row is bound.
                    if (currentItem.group.components.size() == 1 && !currentItem.autoPicked) {
                        currentItem.autoPicked = true;
                        currentItem.selectedCount = 1;
                        commitSelection();
                    }
                } else {
                    mIvCheck.setImageResource(R.drawable.w_check_img_multi);
                }
                mTvDishName.setText(currentItem.getDishName());
                // Caps the stepper by the group's remaining picks, the dish limit and the stock
                // (see getMaxCount).
                mNumberPeekLayout.setMaxCount(currentItem.getMaxCount());
                mAttrLayout.setAdapter(attrAdapter);
                attrAdapter.notifyDataSetChanged();
                //=== 套餐子项开始
                int avail = currentItem.getStock();
                // A stock of 0 disables tapping and greys the name, while any other value,
                // negative ones included, leaves the row enabled.
                if (avail == 0) {
                    mItemInfoView.setEnabled(false);
                    mIvCheck.setEnabled(false);
                    mTvDishName.setTextColor(getResources().getColor(R.color.w_text_gray));
                } else {
                    mItemInfoView.setEnabled(true);
                    mIvCheck.setEnabled(true);
                    mTvDishName.setTextColor(getResources().getColor(R.color.w_text_darker));
                }
                // 可售状态
                if (avail == Integer.MIN_VALUE || avail < 0 || currentItem.isAvailable()) {
                    mTvSellingOff.setVisibility(View.GONE);
                } else {
                    mTvSellingOff.setVisibility(View.VISIBLE);
                    StringBuilder availText = new StringBuilder();
                    // The label subtracts what is chosen in this combo. For example, a stock of 5
                    // with 2 chosen reads "(剩3份)" when the unit is empty.
                    avail -= currentItem.selectedCount;
                    availText.append("(剩").append(avail);
                    if (TextUtils2.isEmpty(currentItem.getUnit())) {
                        availText.append("份)");
                    } else {
                        availText.append(currentItem.getUnit()).append(")");
                    }
                    mTvSellingOff.setText(availText.toString());
                }
                currentItem.getRemaining();
                // The group limit goes in as sel, and the child's own count decides whether its
                // controls show.
                updateCountViews(currentItem.getGroupLimit(), currentItem.selectedCount);
                mNumberPeekLayout.setNumberEditable(false);
            }
        }

        private void updateCountViews(int sel, int count) {
            // At a count of 0 or less, the stepper stays INVISIBLE so the row keeps its space,
            // while the attribute and comment areas are removed (GONE).
            if (count <= 0) {
                mIvCheck.setSelected(false);
                mNumberPeekLayout.setVisibility(View.INVISIBLE);
                mAttrLayout.setVisibility(View.GONE);
                mCommentLayout.setVisibility(View.GONE);
            } else {
                mIvCheck.setSelected(true);
                mNumberPeekLayout.setVisibility(View.VISIBLE);
                mNumberPeekLayout.setCount(count);
                mAttrLayout.setVisibility(View.VISIBLE);
                mCommentLayout.setVisibility(View.VISIBLE);
                // bindItem returns at once for the item it already shows, so rebinding the same
                // row does not rebuild its attribute list.
                attrAdapter.bindItem(this.currentItem);
                ComboData.ItemComment itemComment = attrInfos.getGroupSelection(currentItem.group).findComment(currentItem.dish);
                String comment = itemComment != null ? itemComment.getComment() : null;
                mCommentLayout.setComment(comment);

                // In single-choice groups the count is fixed at 1, so the plus and minus buttons
                // are hidden.
                mNumberPeekLayout.setPlusAndReduceVisibility(sel != 1);
            }
        }

        @Override
        public void onClick(View v) {
            if (v == mItemInfoView) {
                // An unpicked child is picked when its group still has room, or when the group is
                // single choice, where the new pick replaces the old one.
                if (currentItem.selectedCount <= 0) {
                    if (!currentItem.parent.isMaxSelected() || currentItem.parent.getGroupLimit() <= 1) {
                        currentItem.selectedCount = 1;
                        commitSelection();
                    }
                } else {
                    // Setting the count to 0 clears a pick in multi-choice groups; in a
                    // single-choice group select gives the tapped child a count of 1 again.
                    currentItem.selectedCount = 0;
                    commitSelection();
                }
            } else {
                // Any click other than on the info view comes from the comment layout's add button
                // and opens the comment popup for this row.
                GroupComboPopupWindowFragment.this.showCommentPopup(this);
                EventTracker.trackEvent(StatisticsConstants.COMBO_CLICK, "b_YbnaR", "click");
            }
        }

        private void commitSelection() {
            // All count changes go through the header, which recomputes the group totals and
            // refreshes the whole list and the bottom bar.
            currentItem.parent.select(currentItem);
        }

        @Override
        public boolean onPlus(View view, int number) {
            currentItem.selectedCount++;
            commitSelection();
            return true;
        }

        @Override
        public boolean onReduce(View view, int number) {
            // Decrements only above 0, so a reduce tap cannot make the count negative.
            if (currentItem.selectedCount > 0) {
                currentItem.selectedCount--;
                commitSelection();
            }
            return true;
        }

        @Override
        public void onNumberChanged(View view, int number) {
            currentItem.selectedCount = number;
            commitSelection();
        }

        @Override
        public String getComment() {
            ComboData.ItemComment comment = attrInfos.getGroupSelection(currentItem.group).findComment(currentItem.dish);
            return comment == null ? null : comment.getComment();
        }

        @Override
        public void onConfirm(String comment) {
            // The popup can confirm after onDetach has cleared attrInfos, and in that case the
            // comment is logged and dropped.
            if (GroupComboPopupWindowFragment.this.isDetached() || GroupComboPopupWindowFragment.this.attrInfos == null) {
                LogUtil.e("GroupComboPopupWindowFragment", "[onCommentCommit]\n isDetached or mAttrInfos==" + GroupComboPopupWindowFragment.this.attrInfos);
                return;
            }
            // getItemComment is used here instead of findComment, because a comment must be stored
            // even for a dish that had no comment entry yet.
            attrInfos.getGroupSelection(currentItem.group).getItemComment(currentItem.dish).setComment(comment);
            mCommentLayout.setComment(comment);
        }
    }

    /**
     * 属性适配器,根据所选项,配置样式
     */
    public class AttrAdapter extends BaseListAdapter {
        /**
         * Holds the attribute rows of one child; it shows the attribute names in the order of the
         * dish's attribute map, copied into a LinkedHashMap.
         */
        private ComboItem selectedItem = null;
        private Map<String, List<String>> attrMap = new LinkedHashMap<>();
        private List<Map.Entry<String, List<String>>> attrEntries = new ArrayList<>();

        public void bindItem(ComboItem currentItem) {
            if (selectedItem == currentItem) {
                return;
            }
            selectedItem = currentItem;
            attrEntries.clear();
            attrMap.clear();
            // A null item, or a dish with no attributes, leaves the list empty, so getCount
            // returns 0.
            if (selectedItem != null && !CollectionUtils.isEmpty(selectedItem.dish.getAttributes())) {
                attrMap.putAll(selectedItem.dish.getAttributes());
                attrEntries.addAll(attrMap.entrySet());
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return attrEntries.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AttrHolder holder;
            if (convertView != null) {
                holder = (AttrHolder) convertView.getTag();
            } else {
                // No tag is set here, because the AttrHolder constructor tags the view itself.
                LayoutInflater inflater = (LayoutInflater) parent.getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.w_item_attr, parent, false);
                holder = new AttrHolder(convertView);
            }
            // The attrs map of the dish's comment entry goes to the holder, and value taps write
            // the chosen attribute straight into it, inside attrInfos.
            ComboData.GroupSelection groupSelection = attrInfos.getGroupSelection(selectedItem.group);
            ComboData.ItemComment comment = groupSelection.getItemComment(selectedItem.dish);
            holder.bind(comment.getAttrs(), attrEntries.get(position));
            return convertView;
        }
    }

    /**
     * 套餐内嵌类，根据组情况，设置成列表项的上级项目
     */
    private class ComboItem {
        public ComboModel.ComboGroup group;
        public ComboModel.ComboComponent dish;
        public ComboItem parent;
        public List<ComboItem> children = null;
        /**
         * On a child, this is how many of that dish are chosen; on a header, it is the total picks
         * across its children.
         */
        public int selectedCount;
        public int position;
        /**
         * Used on headers only: the sum of the children's price times count.
         */
        public int groupSelectedCount;
        /**
         * Child only: set once the sole component of a single-choice group has been picked
         * automatically.
         */
        public boolean autoPicked;

        public boolean isMaxSelected() {
            // Uses equality, so a header whose count is already above the limit does not count as
            // max-selected.
            return selectedCount == getGroupLimit();
        }

        public int getRemaining() {
            // Clamped at 0. For example, a limit of 2 with 3 chosen gives 0, not -1.
            int remaining = getGroupLimit() - selectedCount;
            return remaining <= 0 ? 0 : remaining;
        }

        public int getMaxCount() {
            // Called on a child: its own count plus the group's free picks, capped by the dish
            // limit and by the remaining stock unless that is Integer.MIN_VALUE. For example, 1
            // chosen, 1 free and a limit of 3 give 2; a stock remaining of 1 then gives 1.
            int max = Math.min(selectedCount + parent.getRemaining(), getLimit());
            int dishRemaining = getDependencies().stockManager.getRemainCount(dish.dishInfo);
            if (dishRemaining != Integer.MIN_VALUE) {
                max = Math.min(dishRemaining, max);
            }
            return max;
        }

        public int getStock() {
            return getMenuManager().getStock(dish.dishInfo);
        }

        public int getLimit() {
            return dish.getLimit();
        }

        private SparseIntArray getSelectionArray() {
            // Creates and stores the group's array on first use, so select can always write into
            // attrSelections.
            SparseIntArray selectionArray = attrSelections.get(group);
            if (selectionArray == null) {
                selectionArray = new SparseIntArray();
                attrSelections.put(group, selectionArray);
            }
            return selectionArray;
        }

        public int getSubtotal() {
            return dish.getPrice() * selectedCount;
        }

        public void select(ComboItem selectedItem) {
            // Recomputes everything from the children, so it must be called on a header, where
            // children is set.
            selectedCount = 0;
            groupSelectedCount = 0;
            ComboData.GroupSelection groupSelection = attrInfos.getGroupSelection(group);
            SparseIntArray selectionArray = getSelectionArray();
            // Multi-choice: copies each child's count into the group selection and the id array,
            // and adds up the counts and the price sums.
            if (getGroupLimit() > 1) {//多项
                for (ComboItem child : children) {
                    selectedCount += child.selectedCount;
                    groupSelectedCount += child.dish.getPrice() * child.selectedCount;
                    groupSelection.setCount(child.dish, child.selectedCount);
                    selectionArray.put(child.dish.getId(), child.selectedCount);
                }
            } else {//单项
                // Single-choice: the header always counts 1, and only selectedItem keeps a count,
                // which is forced to 1 while every other child is zeroed.
                selectedCount = 1;
                for (ComboItem child : children) {
                    if (child != selectedItem) {
                        child.selectedCount = 0;
                    } else {
                        child.selectedCount = 1;
                        groupSelectedCount = child.dish.getPrice();
                    }
                    groupSelection.setCount(child.dish, child.selectedCount);
                    selectionArray.put(child.dish.getId(), child.selectedCount);
                }
            }
            // Refreshes the whole list, because the header row and the sibling rows change along
            // with the tapped row.
            listAdapter.notifyDataSetChanged();
            refreshView();
        }

        public void setParent(ComboItem header) {
            // Links both ways: the header's children list gets this row, so select can walk it.
            parent = header;
            parent.addChild(this);
        }

        public void addChild(ComboItem comboItem) {
            if (children == null) {
                children = new ArrayList<>();
            }
            children.add(comboItem);
        }

        public boolean isHeader() {
            return dish == null;
        }

        public String getGroupName() {
            return group.getName();
        }

        public int getGroupLimit() {
            return group.getLimit();
        }

        public String getUnit() {
            return dish.dishInfo.getUnit();
        }

        public boolean isAvailable() {
            return dish.dishInfo.isAvailable();
        }

        public String getDishName() {
            return dish.getDishName();
        }
    }

    /**
     * Holds one attribute row: its title and the flow of values that can be picked for it.
     */
    public static class AttrHolder {
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.attr_value_flow)
        public FlowLayout flowLayout;
        private AttrValueAdapter flowAdapter = new AttrValueAdapter();

        public AttrHolder(View view) {
            itemView = view;
            // The tag is set before binding, so AttrAdapter can reuse it from a recycled view.
            itemView.setTag(this);
            ButterKnife.bind(this, itemView);
            flowLayout.setAdapter(flowAdapter);
        }

        public View itemView;

        /**
         * Shows one attribute name with its values, and the selection map passed in is the one
         * later changed by taps.
         */
        public void bind(Map<String, String> selectedAttrs, Map.Entry<String, List<String>> entry) {
            title.setText(entry.getKey());
            flowAdapter.bind(selectedAttrs, entry.getKey(), entry.getValue());
        }
    }

    /**
     * Shows one attribute's values and keeps the selected one in the map passed to bind, under the
     * attribute name.
     */
    public static class AttrValueAdapter extends AttrFlowAdapter {
        List<String> values;
        String key;
        Map<String, String> attrMap = null;

        public void bind(Map<String, String> selectedAttrs, String attrKey, List<String> attrValues) {
            attrMap = selectedAttrs;
            values = attrValues;
            key = attrKey;

            setItems(attrValues);
            // Preselects the stored value for this attribute, which is null when none has been
            // chosen yet.
            selectItem(selectedAttrs.get(attrKey));
        }


        @Override
        public String getItemName(int position) {
            return values.get(position);
        }

        @Override
        public Object getItem(int position) {
            return values.get(position);
        }

        @Override
        public void onItemSelected(Object item, int position) {
            // Replaces any earlier value for this key, so each attribute keeps at most one choice.
            attrMap.put(key, (String) item);
        }

        @Override
        public void onItemDeselected(Object item, int position) {
            // Removes the key only if the deselected value is still the stored one, so deselecting
            // an older value does not erase a newer choice.
            if (TextUtils2.equals((String) item, attrMap.get(key))) {
                attrMap.remove(key);
            }
        }
    }

}
