/*
 * Shows a scrolling list for configuring a grouped combo, where each group gets a header row
 * followed by one row per dish option, and the user sets quantities, attribute values and comments
 * for each dish. getDefaultCount flattens the combo into the shared rows and groups lists, built
 * either from scratch or from a saved selection, and GroupComboAdapter renders them through
 * GroupComboHolder. Every quantity change on a dish row goes through its group header's select.
 * That method recomputes the group's count and price, writes each quantity into the
 * MenuPreferenceStore and the per-group count arrays, then refreshes the list, the price bar and
 * the selected-count label. The combo count control and confirm button are enabled only when no
 * group has picks left and the combo count is positive. Attribute choices are written straight
 * into the selection state's maps by AttrValueAdapter.
 */
package com.sankuai.erp.waiter.dish.menu.view;

import android.content.Context;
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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.util.StatisticsUtil;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.dish.menu.data.ComboDish;
import com.sankuai.erp.waiter.dish.menu.data.ComboSkuWrapper;
import com.sankuai.erp.waiter.dish.menu.data.DishComboGroupCalculator;
import com.sankuai.erp.waiter.dish.menu.data.DishTextFormatter;
import com.sankuai.erp.waiter.dish.menu.data.GroupSelection;
import com.sankuai.erp.waiter.dish.menu.data.MenuCateModel;
import com.sankuai.erp.waiter.dish.menu.data.MenuItem2;
import com.sankuai.erp.waiter.dish.menu.data.MenuPreferenceStore;
import com.sankuai.erp.waiter.dish.menu.data.SelectionState;
import com.sankuai.erp.waiter.dish.menu.view.widget.AttrFlowAdapter;
import com.sankuai.erp.waiter.dish.menu.view.widget.AttrLayout;
import com.sankuai.erp.waiter.dish.menu.view.widget.MenuCommentLayout;
import com.sankuai.erp.waiter.statistics.PageCodes;
import com.sankuai.erp.waiter.widget.NumberPeekLayout;

import core.utils.CollectionUtils;
import core.utils.NullItemAdapter;
import core.utils.NumberUtils;
import core.utils.StringUtils;
import core.utils.TagLogger;
import core.views.FlowLayout;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class GroupComboPopupWindowFragment extends AbsComboPopupWindowFragment {
    /**
     * Static hook for the PatchProxy checks on the fragment's own methods; each inner class
     * declares its own patchRedirect.
     */
    public static ChangeQuickRedirect patchRedirect2;
    private static final int LAYOUT_RES = R.layout.w_fragment_combo_group;

    /**
     * View types returned by GroupComboAdapter.getItemViewType. ListView requires them to stay
     * within 0 to getViewTypeCount() - 1.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    /**
     * Set by onCountChanged. While true, updateBottomBar leaves the count control visible even
     * when groups still need picks. It is reset in onDetach.
     */
    public boolean changed;
    private static final TagLogger logger = new TagLogger(GroupComboPopupWindowFragment.class,
            MenuCateModel.class);
    private GroupComboAdapter adapter;
    private ListView listView;
    /**
     * Flat list backing the ListView: each group header is followed by its dish rows, and each
     * item's position equals its index here.
     */
    private List<ComboItem> rows;
    /**
     * Header items only, in the same order as in rows. Used for the totals in updateBottomBar and
     * for the two count labels.
     */
    private List<ComboItem> groups;
    /**
     * Selection state holding counts, attributes and comments, and returned by getComboInfo. It is
     * null until getDefaultCount runs and again after onDetach.
     */
    private MenuPreferenceStore selection;
    /**
     * Per group, maps SKU id to selected quantity. ComboItem.select keeps it in step with
     * selection, and it is passed to getMaxComboCount to size the count control.
     */
    private Map<DishComboGroupCalculator, SparseIntArray> selectionCounts;
    //选择的菜品总金额
    private int totalPrice;
    //单份套餐所选菜品金额
    private int totalQuantity;

    public GroupComboPopupWindowFragment() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect2, false, "289ea51f1e8af8d6b11bcb295998e994", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, "289ea51f1e8af8d6b11bcb295998e994", new Class[0], Void.TYPE);
            return;
        }
        // Field defaults are set here; when PatchProxy dispatches the constructor, it returns
        // before reaching them.
        changed = false;
        adapter = new GroupComboAdapter();
        rows = new ArrayList<>();
        groups = new ArrayList<>();
        selection = null;
        selectionCounts = null;
        totalPrice = 0;
        totalQuantity = 0;
    }

    @Override
    public void onDetach() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, "176a8b7d42eda8e10fc355a6a6c6ddad", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, "176a8b7d42eda8e10fc355a6a6c6ddad", new Class[0], Void.TYPE);
            return;
        }
        // Drops the selection and count map and zeroes the totals and the changed flag, so a later
        // attach has to rebuild everything through getDefaultCount.
        super.onDetach();
        selection = null;
        selectionCounts.clear();
        selectionCounts = null;
        totalQuantity = 0;

        totalPrice = 0;
        changed = false;
    }

    @Override
    public View createContentView(ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{container}, this, patchRedirect2, false, "f48be38cced8be276f19d9569693746f", new Class[]{ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{container}, this, patchRedirect2, false, "f48be38cced8be276f19d9569693746f", new Class[]{ViewGroup.class}, View.class);
        }
        // The whole content view is the ListView inflated from LAYOUT_RES, so the layout's root
        // must be a ListView or this cast throws ClassCastException.
        listView = (ListView) View.inflate(getActivity(), LAYOUT_RES, null);
        listView.setAdapter(adapter);
        return listView;
    }

    @Override
    public String getTitle() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, "4c78db46b77a03cffe7ed96579dc6a57", new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, "4c78db46b77a03cffe7ed96579dc6a57", new Class[0], String.class);
        }
        // The title is derived from the selection store, so it reflects the combo only after
        // getDefaultCount has set selection.
        return DishTextFormatter.formatSection(selection);
    }

    @Override
    public MenuItem2 getComboInfo() {
        // Returns the live store object itself, so callers see later edits made in this fragment.
        // Unlike the other overrides, it has no PatchProxy check.
        return selection;
    }

    @Override
    public void onContentReady() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, "51fa715c15ae98ee91f0e77d826e8e70", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, "51fa715c15ae98ee91f0e77d826e8e70", new Class[0], Void.TYPE);
            return;
        }
        super.onContentReady();
        // Rows must be rebuilt before the adapter is notified, because getView reads rows and
        // binding a row can write counts back into its group header.
        getDefaultCount();
        adapter.notifyDataSetChanged();
        // Scrolls back to the first group header.
        listView.setSelection(0);

        // A new combo (no dishItem) gets a non-editable count control capped at getCount2(), which
        // overrides the limit refreshBottomBar has just set. An edit keeps refreshBottomBar's
        // limit.
        if (dishItem == null) {
            refreshBottomBar();
            NumberPeekLayout numberPeekLayout = getDishCountRegulateLayout().getNumberPeekLayout();
            numberPeekLayout.setNumberEditable(false);
            numberPeekLayout.setMaxCount(getCount2());
        } else {
            refreshBottomBar();
        }
        // The required and selected labels are filled last, after the rows and bottom bar reflect
        // the rebuilt groups.
        updateCountViews();
    }

    @Override
    public void onCountChanged(int count) {
        if (PatchProxy.isSupport(new Object[]{new Integer(count)}, this, patchRedirect2, false, "b9e1f0073dad42fe4ae805dee315df32", new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(count)}, this, patchRedirect2, false, "b9e1f0073dad42fe4ae805dee315df32", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Marking changed keeps the count control on screen in updateBottomBar. The bottom bar is
        // refreshed first so the price uses the new combo count, and then the list is redrawn.
        changed = true;
        refreshBottomBar();
        adapter.notifyDataSetChanged();
    }

    /**
     * 初始化分组及菜品行数据
     */
    private void getDefaultCount() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, "d1ed3993623eb290b45b1b715970a351", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, "d1ed3993623eb290b45b1b715970a351", new Class[0], Void.TYPE);
            return;
        }
        logger.log("initData ");

        // combo supplies the groups and their dish options. dishItem, when set, carries a saved
        // combo whose detail is reused below.
        final ComboDish combo = getMenuItem();
        // Both lists are cleared first so repeated calls do not duplicate rows.
        rows.clear();
        groups.clear();
        if (null == dishItem) {
            // New combo: starts with an empty store and an empty count map.
            selection = new MenuPreferenceStore();
            selectionCounts = new HashMap<>();
        } else {
            // Edit: the saved store itself is reused, so changes made here update it directly. The
            // count map is a new HashMap, but its SparseIntArray values are the same objects held
            // by the snapshot map.
            selection = (MenuPreferenceStore) dishItem.getComboDetail();
            selectionCounts = new HashMap<>();
            selectionCounts.putAll(selection.getSnapshotMap());
        }

        // Without combo data the list stays empty. selection and selectionCounts are already set
        // at this point, so later calls on them do not meet null.
        if (combo == null) {
            return;
        }
        if (null == dishItem) {
            // Row order is header then its SKUs, which keeps every row's position equal to its
            // index in rows.
            for (DishComboGroupCalculator group : combo.groups) {
                ComboItem groupItem = new ComboItem();
                groupItem.group = group;
                groupItem.position = rows.size();
                rows.add(groupItem);
                groups.add(groupItem);
                // Header count and total start at 0 for a new combo; they are filled in as rows
                // are bound and select runs.
                selection.getOrCreateItem(group);
                for (ComboSkuWrapper sku : group.skuItems) {
                    ComboItem comboItem = new ComboItem();
                    comboItem.group = group;
                    comboItem.dish = sku;
                    comboItem.setParent(groupItem);
                    comboItem.position = rows.size();
                    rows.add(comboItem);
                }
            }
        } else {
            // This local map shadows the field, and counts are read from the saved snapshot.
            Map<DishComboGroupCalculator, SparseIntArray> selectionCounts = selection.getSnapshotMap();
            for (DishComboGroupCalculator group : combo.groups) {
                ComboItem groupItem = new ComboItem();
                groupItem.group = group;
                groupItem.position = rows.size();
                // A saved combo is treated as complete: the header starts with its full pick
                // count, so remaining() is 0 and the count control is enabled at once.
                groupItem.count = group.getAmount();

                rows.add(groupItem);
                groups.add(groupItem);

                //获取到对应分组
                SparseIntArray selected = selectionCounts.get(group);
                for (ComboSkuWrapper sku : group.skuItems) {
                    ComboItem comboItem = new ComboItem();
                    comboItem.group = group;
                    comboItem.dish = sku;
                    comboItem.setParent(groupItem);
                    comboItem.position = rows.size();

                    //没有记录就是0
                    comboItem.count = selected.get(sku.getSkuId(), 0);

                    rows.add(comboItem);
                    // The header total accumulates price × quantity of each option. For example,
                    // options priced 1500 × 1 and 800 × 2 give 1500 + 1600 = 3100.
                    groupItem.total += comboItem.getSubtotal();
                }
                logger.log("--->"+groupItem.getGroupName()+":"+groupItem.total);
            }
        }
    }


    private void updateCountViews() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, "841118a1a7dc1530335b6f5a94f942ee", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, "841118a1a7dc1530335b6f5a94f942ee", new Class[0], Void.TYPE);
            return;
        }
        // Both labels are made visible before their text is filled in.
        mDishCountRequired.setVisibility(View.VISIBLE);
        mDishCountSelected.setVisibility(View.VISIBLE);
        updateRequiredCount();
        updateSelectedCount();
    }

    private void updateRequiredCount() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, "ad71f7e90b6c1b98281191e039db4928", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, "ad71f7e90b6c1b98281191e039db4928", new Class[0], Void.TYPE);
            return;
        }
        int requiredCount = 0;
        for (ComboItem group : groups) {
            // Only groups that are not fixed (isRequired false) count. For example, selectable
            // groups with amounts 2 and 1 give 3, while a fixed group of 4 adds nothing.
            if (!group.isRequired()) {
                requiredCount += group.getMaxSelect();
            }
        }
        mDishCountRequired.setText(ComponentHolder.getComponent().getContext().getString(R.string.select_require, requiredCount));
    }

    private void updateSelectedCount() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, "3c0e3db85e20c5436b6d338ce089512f", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, "3c0e3db85e20c5436b6d338ce089512f", new Class[0], Void.TYPE);
            return;
        }
        int selectedCount = 0;
        for (ComboItem group : groups) {
            // Mirrors updateRequiredCount by summing the header counts of the same non-fixed
            // groups, so the two labels cover the same groups.
            if (!group.isRequired()) {
                selectedCount += group.count;
            }
        }
        mDishCountSelected.setText(ComponentHolder.getComponent().getContext().getString(R.string.select_count, selectedCount));
    }

    private void refreshBottomBar() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, "651428f6a60ee80a3c03d7702a5afb1e", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, "651428f6a60ee80a3c03d7702a5afb1e", new Class[0], Void.TYPE);
        } else {
            // Every bottom-bar refresh in this class goes through here with backgroundFlash false.
            updateBottomBar(false);
        }
    }

    private void updateBottomBar(boolean backgroundFlash) {
        if (PatchProxy.isSupport(new Object[]{new Byte(backgroundFlash ? (byte) 1 : (byte) 0)}, this, patchRedirect2, false, "a684259a905402a778c5fa1da85cc36b", new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(backgroundFlash ? (byte) 1 : (byte) 0)}, this, patchRedirect2, false, "a684259a905402a778c5fa1da85cc36b", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        logger.log("updateBottomBar ");
        int totalSum = 0;
        int maxSum = 0;
        for (ComboItem group : groups) {
            // totalSum is the price of one combo's picks. maxSum is the number of picks still open
            // across all groups, with each group clamped at 0 by remaining(), so it is 0 only when
            // every group is complete.
            totalSum += group.total;
            maxSum += group.remaining();
        }
        NumberPeekLayout layout = getDishCountRegulateLayout().getNumberPeekLayout();
        layout.setNumberEditable(false);
        // When every group is complete and there is at least one combo, the count control is shown
        // with a limit from getMaxComboCount, which receives the per-group counts.
        if (maxSum <= 0 && getCount2() > 0) {
            layout.setVisibility(View.VISIBLE);
            int maxCountAllow = getDishSpec().getMaxComboCount(getMenuItem(), this.selectionCounts, getCount2());
            // Integer.MIN_VALUE is passed to the control unchanged instead of having the edited
            // entry's count added to it.
            if (maxCountAllow == Integer.MIN_VALUE) {
                layout.setMaxCount(Integer.MIN_VALUE);
            } else {
                if (dishItem != null) {
                    // When editing, the entry's own count is added to the allowance. For example,
                    // an allowance of 3 and an entry count of 2 let the control go up to 5.
                    maxCountAllow += dishItem.getCount();
                }
                layout.setMaxCount(maxCountAllow);
            }
            getDishCountRegulateLayout().setConfirmEnable(true);
        } else {
            // Incomplete groups disable confirm. The count control is hidden only while changed is
            // false.
            getDishCountRegulateLayout().setConfirmEnable(false);
            if (!changed) {
                layout.setVisibility(View.GONE);
            }
        }
        // totalQuantity keeps the per-combo amount and totalPrice that amount times the combo
        // count. For example, 3100 per combo × 2 gives 6200, which NumberUtils.formatMoney
        // formats.
        totalQuantity = totalSum;
        totalPrice = totalQuantity * getCount2();
        setPriceText(NumberUtils.formatMoney(totalPrice));
    }

    @Override
    public long getTotalPrice() {
        // Returns the per-combo amount from the last updateBottomBar, not totalPrice. It is 0
        // before the first refresh and after detach.
        return totalQuantity;
    }

    private static final int LAYOUT_RES_HEADER = R.layout.w_item_header_group_combo;
    private static final int LAYOUT_RES_ITEM = R.layout.w_fragment_combo_item_group;

    /**
     * Adapter over rows. Header and dish rows use different layouts but the same holder class.
     */
    private class GroupComboAdapter extends NullItemAdapter {
        public static ChangeQuickRedirect patchRedirect;

        public GroupComboAdapter() {
            if (PatchProxy.isSupportConstructor(new Object[]{GroupComboPopupWindowFragment.this}, this, patchRedirect, false, "b61cbe335c63f01b0f514d3685166cbb", new Class[]{GroupComboPopupWindowFragment.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{GroupComboPopupWindowFragment.this}, this, patchRedirect, false, "b61cbe335c63f01b0f514d3685166cbb", new Class[]{GroupComboPopupWindowFragment.class}, Void.TYPE);
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, patchRedirect, false, "6b15ec893fa92f03c574a9e014994cce", new Class[]{Integer.TYPE}, Integer.TYPE)) {
                return (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, patchRedirect, false, "6b15ec893fa92f03c574a9e014994cce", new Class[]{Integer.TYPE}, Integer.TYPE);
            }
            ComboItem item = rows.get(position);
            // Headers are the items with no dish.
            if (item.isGroup()) {
                return TYPE_HEADER;
            }
            return TYPE_ITEM;
        }

        @Override
        public int getViewTypeCount() {
            // Two view types, matching TYPE_HEADER and TYPE_ITEM, so ListView only hands back a
            // recycled view inflated from the same layout.
            return 2;
        }

        @Override
        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4c0260401679236652fd7e3b252ab964", new Class[0], Integer.TYPE)) {
                return (Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4c0260401679236652fd7e3b252ab964", new Class[0], Integer.TYPE);
            }
            return rows.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, patchRedirect, false, "a8fadc60c0b071e859920bbff7bda714", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, patchRedirect, false, "a8fadc60c0b071e859920bbff7bda714", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            ComboItem comboItem = rows.get(position);

            GroupComboHolder holder;
            if (convertView != null) {
                // A recycled view already carries its holder in its tag, and its layout matches
                // this row's type because of getItemViewType.
                holder = (GroupComboHolder) convertView.getTag();
            } else {
                int type = getItemViewType(position);
                LayoutInflater inflater = getActivity().getLayoutInflater();
                if (type == TYPE_HEADER) {
                    convertView = inflater.inflate(LAYOUT_RES_HEADER, parent, false);
                    holder = new GroupComboHolder(convertView);
                } else {
                    convertView = inflater.inflate(LAYOUT_RES_ITEM, parent, false);
                    holder = new GroupComboHolder(convertView);
                }
                // Tagging the new view is what makes the reuse branch above work.
                convertView.setTag(holder);
            }
            // position is refreshed on every bind, because a holder moves between rows as views
            // are recycled.
            holder.position = position;
            holder.bind(comboItem);
            return convertView;
        }
    }

    public class GroupComboHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CommentPopupWindowFragment.CommentListener, NumberPeekLayout.Callback {
        public static ChangeQuickRedirect patchRedirect;

        @BindView(R.id.tv_cate_name)
        @Nullable
        public TextView mTvCateName;
        @BindView(R.id.tv_count_required)
        @Nullable
        public TextView mTvCountMust;
        @BindView(R.id.tv_count_select)
        @Nullable
        public TextView mTvCountSelect;

        @BindView(R.id.item_info)
        @Nullable
        public View mItemInfoView;
        @BindView(R.id.iv_check)
        @Nullable
        public ImageView mIvCheck;
        @BindView(R.id.tv_dishName)
        @Nullable
        public TextView mTvDishName;

        @Nullable
        @BindView(R.id.dish_num)
        public TextView mTvFixDishNum;

        @BindView(R.id.tv_selling_off)
        @Nullable
        public TextView mTvSellingOff;

        @BindView(R.id.attr_list)
        @Nullable
        public AttrLayout mAttrLayout;

        @BindView(R.id.comment_layout)
        @Nullable
        public MenuCommentLayout mCommentLayout;

        @BindView(R.id.numberpeek)
        @Nullable
        public NumberPeekLayout mNumberPeekLayout;

        /**
         * Row index last set by the adapter.
         */
        private int position;

        /**
         * Row currently shown. Every callback below acts on it, so bind must set it before any
         * click or count event arrives.
         */
        private GroupComboPopupWindowFragment.ComboItem item;
        /**
         * Each holder has its own attribute adapter, pointed at a new row through setItem in
         * setDetailsVisible.
         */
        private AttrListAdapter2 attrAdapter;

        public GroupComboHolder(View convertView) {
            super(convertView);
            if (PatchProxy.isSupportConstructor(new Object[]{GroupComboPopupWindowFragment.this, convertView}, this, patchRedirect, false, "fedaa715154907f065c0572ecfda606f", new Class[]{GroupComboPopupWindowFragment.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{GroupComboPopupWindowFragment.this, convertView}, this, patchRedirect, false, "fedaa715154907f065c0572ecfda606f", new Class[]{GroupComboPopupWindowFragment.class, View.class}, Void.TYPE);
                return;
            }
            item = null;
            position = 0;
            attrAdapter = new AttrListAdapter2();
            // Views are bound after the PatchProxy check, and listeners are attached only to views
            // this layout actually has.
            ButterKnife.bind(this, convertView);

            if (null != mItemInfoView) {
                // Taps on the dish info area toggle the selection in onClick.
                mItemInfoView.setOnClickListener(this);
            }
            if (null != mNumberPeekLayout) {
                mNumberPeekLayout.setCallback(this);
                mNumberPeekLayout.setNumberEditable(false);

            }
            if (null != mCommentLayout) {
                // The add-comment click also lands in onClick, in the branch for views other than
                // mItemInfoView.
                mCommentLayout.setOnAddCommentClickListener(this);
            }
            if (null != mAttrLayout) {
                // Attribute views draw from the fragment's shared view cache.
                mAttrLayout.setRecyclerBin(getViewCache());
            }
        }

        public void bind(GroupComboPopupWindowFragment.ComboItem comboItem) {
            if (PatchProxy.isSupport(new Object[]{comboItem}, this, patchRedirect, false, "c7325890494580a94b847043c300909f", new Class[]{GroupComboPopupWindowFragment.ComboItem.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{comboItem}, this, patchRedirect, false, "c7325890494580a94b847043c300909f", new Class[]{GroupComboPopupWindowFragment.ComboItem.class}, Void.TYPE);
                return;
            }
            // item is stored first because applySelection and setDetailsVisible below read it.
            item = comboItem;
            if (comboItem.isGroup()) {
                mTvCateName.setText(comboItem.getGroupName());
                // Fixed groups show only their total size in gray. Selectable groups show how many
                // must be picked and how many are picked, in the theme color.
                if (comboItem.isRequired()) {
                    mTvCountMust.setVisibility(View.INVISIBLE);
                    mTvCountSelect.setTextColor(GroupComboPopupWindowFragment.this.getResources().getColor(R.color.w_text_gray));
                    mTvCountSelect.setText(GroupComboPopupWindowFragment.this.getString(R.string.dish_total, comboItem.getMaxSelect()));
                } else {
                    mTvCountMust.setVisibility(View.VISIBLE);
                    mTvCountSelect.setTextColor(GroupComboPopupWindowFragment.this.getResources().getColor(R.color.w_bg_theme));
                    mTvCountMust.setText(GroupComboPopupWindowFragment.this.getString(R.string.dish_must_select_num, comboItem.getMaxSelect()));
                    mTvCountSelect.setText(GroupComboPopupWindowFragment.this.getString(R.string.dish_have_select_num, comboItem.count));
                }
            } else {
                mTvDishName.setText(comboItem.getDishName());
                // The attribute adapter is reattached on each bind; its content changes only
                // through setItem when details become visible.
                mAttrLayout.setAdapter(attrAdapter);
                attrAdapter.notifyDataSetChanged();

                //(1)做空判断，可能是MIN_VALUE
                int availableCount = comboItem.getAvailableCount();
                // No stock notice is shown when the remaining count is Integer.MIN_VALUE or
                // negative, or when isOnSale is true. Otherwise the notice shows stock minus this
                // row's quantity (5 left and 2 picked shows 3), followed by the unit text when
                // getDishNote has one.
                if (availableCount == Integer.MIN_VALUE || availableCount < 0 || comboItem.isOnSale()) {
                    mTvSellingOff.setVisibility(View.GONE);
                } else {
                    mTvSellingOff.setVisibility(View.VISIBLE);
                    final StringBuilder builder = new StringBuilder();
                    builder.append(GroupComboPopupWindowFragment.this.getString(R.string.dish_surplus_1)).append(availableCount - comboItem.count);
                    if (!StringUtils.isEmpty(comboItem.getDishNote())) {
                        builder.append(comboItem.getDishNote()).append(GroupComboPopupWindowFragment.this.getString(R.string.dish_surplus_2));
                    } else {
                        builder.append(GroupComboPopupWindowFragment.this.getString(R.string.dish_surplus_3));
                    }
                    mTvSellingOff.setText(builder.toString());
                }

                // Fixed dishes always take their set amount. On every bind, count is forced to
                // getAmountDeprecated and pushed to the group through applySelection, and the row
                // cannot be tapped.
                if (comboItem.isRequired()) {
                    mIvCheck.setVisibility(View.GONE);
                    mTvFixDishNum.setVisibility(View.VISIBLE);
                    mNumberPeekLayout.setVisibility(View.INVISIBLE);

                    int amount = comboItem.dish.getAmountDeprecated();
                    mTvFixDishNum.setText(MessageFormat.format("{0}", amount));
                    comboItem.count = amount;
                    applySelection();
                    mItemInfoView.setEnabled(false);
                    mTvDishName.setTextColor(GroupComboPopupWindowFragment.this.getResources().getColor(R.color.w_text_darker));
                    setDetailsVisible(true);
                } else {
                    mIvCheck.setVisibility(View.VISIBLE);
                    mTvFixDishNum.setVisibility(View.INVISIBLE);
                    mNumberPeekLayout.setVisibility(View.VISIBLE);
                    // Groups with a pick limit of 1 use the single-choice icon. When such a group
                    // has exactly one option, that option gets count 1 on bind, so the group is
                    // complete without a tap.
                    if (comboItem.getMaxSelect() == 1) {
                        mIvCheck.setImageResource(R.drawable.w_check_img_single);
                        /**
                         * 如果单选，并且套餐内只有一个菜
                         */
                        if (comboItem.group.skuItems.size() == 1) {
                            comboItem.count = 1;
                            applySelection();
                        }
                    } else {
                        mIvCheck.setImageResource(R.drawable.w_check_img_multi);
                    }
                    // Zero stock disables both the tap area and the check icon and greys the name.
                    // The Integer.MIN_VALUE case is not 0, so it stays enabled.
                    if (availableCount == 0) {
                        mItemInfoView.setEnabled(false);
                        mIvCheck.setEnabled(false);
                        mTvDishName.setTextColor(GroupComboPopupWindowFragment.this.getResources().getColor(R.color.w_text_gray));
                    } else {
                        mItemInfoView.setEnabled(true);
                        mIvCheck.setEnabled(true);
                        mTvDishName.setTextColor(GroupComboPopupWindowFragment.this.getResources().getColor(R.color.w_text_darker));
                    }
                    // Draws the checked state and quantity before the control's limit is set from
                    // getMaxCount.
                    updateCount(comboItem.getMaxSelect(), item.count);

                    mNumberPeekLayout.setMaxCount(comboItem.getMaxCount());
                    logger.log("numberPeek max: " + comboItem.getMaxCount());
                    mNumberPeekLayout.setNumberEditable(false);
                }
            }
        }


        private void updateCount(int maxSelect, int count) {
            if (PatchProxy.isSupport(new Object[]{new Integer(maxSelect), new Integer(count)}, this, patchRedirect, false, "3ef00990dc0d9b9c82dd8ccf8eef30fa", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(maxSelect), new Integer(count)}, this, patchRedirect, false, "3ef00990dc0d9b9c82dd8ccf8eef30fa", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
                return;
            }
            // A zero or negative count hides the quantity control and the attribute and comment
            // area. A positive count shows them, with plus and minus buttons only when the group's
            // pick limit is not 1.
            if (count <= 0) {
                mIvCheck.setSelected(false);
                mNumberPeekLayout.setVisibility(View.INVISIBLE);
                setDetailsVisible(false);
            } else {
                mIvCheck.setSelected(true);
                mNumberPeekLayout.setVisibility(View.VISIBLE);
                mNumberPeekLayout.setCount(count);

                setDetailsVisible(true);
                mNumberPeekLayout.setPlusAndReduceVisibility(maxSelect != 1);
            }
        }

        private void setDetailsVisible(boolean visible) {
            if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "0cd08983c1d15f73cd2ea272251e610f", new Class[]{Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "0cd08983c1d15f73cd2ea272251e610f", new Class[]{Boolean.TYPE}, Void.TYPE);
                return;
            }
            if (visible) {
                mAttrLayout.setVisibility(View.VISIBLE);
                mCommentLayout.setVisibility(View.VISIBLE);
                // Pointing the attribute adapter at this row rebuilds its options only if the row
                // object changed.
                attrAdapter.setItem(item);
                SelectionState selectionState = selection.getOrCreateItem(item.group).getState(item.dish);
                // The comment comes from the dish's saved state; when no state exists yet, no
                // comment is shown.
                String comment = selectionState != null ? selectionState.getComment() : null;
                mCommentLayout.setComment(comment);
            } else {
                mAttrLayout.setVisibility(View.GONE);
                mCommentLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "12ddcbec72e1b4861011cdcf2b24ff9f", new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "12ddcbec72e1b4861011cdcf2b24ff9f", new Class[]{View.class}, Void.TYPE);
                return;
            }
            if (v == mItemInfoView) {
                // An unselected row is selected with quantity 1 unless its group is already full.
                // Groups with a pick limit of 1 or less always accept, since select there replaces
                // the previous pick.
                if (item.count <= 0) {
                    if (!item.parent.isFull() || item.parent.getMaxSelect() <= 1) {
                        item.count = 1;
                        applySelection();
                    }
                } else {
                    // A selected row gets quantity 0. In a single-pick group, select gives the
                    // tapped row 1 again, so the row stays selected.
                    item.count = 0;
                    applySelection();
                }
            } else {
                // In the shown code, the only other listener is the add-comment click from
                // mCommentLayout. This holder is passed on as the comment listener, and a
                // statistics event is sent.
                onCommentAdded(this);
                StatisticsUtil.sendMgeEvent(PageCodes.orderMenusPageCode, "b_YbnaR", "click");
            }
        }

        private void applySelection() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e1fd706fa7b5d0e19d5104dc045e548a", new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e1fd706fa7b5d0e19d5104dc045e548a", new Class[0], Void.TYPE);
            } else {
                // Always goes through the parent header, which recomputes the whole group from its
                // children. It must only be called for dish rows, because headers have no parent.
                item.parent.select(item);
            }
        }

        @Override
        public boolean onBeforePlus(View view, int value) {
            if (PatchProxy.isSupport(new Object[]{view, new Integer(value)}, this, patchRedirect, false, "08aad4dc9dbeb9067bf20787d30e0712", new Class[]{View.class, Integer.TYPE}, Boolean.TYPE)) {
                return (Boolean) PatchProxy.accessDispatch(new Object[]{view, new Integer(value)}, this, patchRedirect, false, "08aad4dc9dbeb9067bf20787d30e0712", new Class[]{View.class, Integer.TYPE}, Boolean.TYPE);
            }
            // Raises the row's quantity by one and recomputes the group.
            item.count++;
            applySelection();
            return true;
        }

        @Override
        public boolean onBeforeReduce(View view, int value) {
            if (PatchProxy.isSupport(new Object[]{view, new Integer(value)}, this, patchRedirect, false, "5c2725d4f20e5365d1f1e784c9baf460", new Class[]{View.class, Integer.TYPE}, Boolean.TYPE)) {
                return (Boolean) PatchProxy.accessDispatch(new Object[]{view, new Integer(value)}, this, patchRedirect, false, "5c2725d4f20e5365d1f1e784c9baf460", new Class[]{View.class, Integer.TYPE}, Boolean.TYPE);
            }
            // At zero nothing changes, so the count never goes negative through this path.
            if (item.count <= 0) {
                return true;
            }
            item.count--;
            applySelection();
            return true;
        }

        @Override
        public void onValueChanged(View view, int newValue) {
            if (PatchProxy.isSupport(new Object[]{view, new Integer(newValue)}, this, patchRedirect, false, "f2539655c061495a9973aea8a6857000", new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view, new Integer(newValue)}, this, patchRedirect, false, "f2539655c061495a9973aea8a6857000", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            // Takes the control's value as the row quantity and recomputes the group.
            item.count = newValue;
            applySelection();
        }

        @Override
        public String getCurrentComment() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "3d57087607f71da978634c204098dcac", new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "3d57087607f71da978634c204098dcac", new Class[0], String.class);
            }
            // Looks up the comment in the saved state for this dish and returns null when no state
            // exists.
            SelectionState state = selection.getOrCreateItem(item.group).getState(item.dish);
            return state == null ? null : state.getComment();
        }

        @Override
        public void onCommentSubmit(String comment) {
            if (PatchProxy.isSupport(new Object[]{comment}, this, patchRedirect, false, "81b4667a6e16d54ecd8f7096815dbad0", new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{comment}, this, patchRedirect, false, "81b4667a6e16d54ecd8f7096815dbad0", new Class[]{String.class}, Void.TYPE);
                return;
            }
            // The comment is only written while attached and with a selection, since onDetach sets
            // selection to null. Otherwise it is not stored, and an error is logged.
            if (!isDetached() && null != selection) {
                // Unlike the lookups above, this uses getOrCreateState, so the first comment on a
                // dish is also stored.
                selection.getOrCreateItem(item.group).getOrCreateState(item.dish).setComment(comment);
                mCommentLayout.setComment(comment);
            } else {
                ErpLog.error("GroupComboPopupWindowFragment", "[onCommentCommit]\n isDetached or mAttrInfos==" + selection);
            }
        }
    }

    /**
     * Lists one row per attribute of the current dish, each row carrying that attribute's
     * selectable values.
     */
    public class AttrListAdapter2 extends NullItemAdapter {
        public static ChangeQuickRedirect patchRedirect;
        /**
         * LinkedHashMap keeps the dish's option order, and entries indexes those entries by
         * position.
         */
        private Map<String, List<String>> attributes;
        private List<Map.Entry<String, List<String>>> entries;

        private ComboItem currentItem;

        public AttrListAdapter2() {
            if (PatchProxy.isSupportConstructor(new Object[]{GroupComboPopupWindowFragment.this}, this, patchRedirect, false, "9addd71f113e0ce1abd32503ab6b10c1", new Class[]{GroupComboPopupWindowFragment.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{GroupComboPopupWindowFragment.this}, this, patchRedirect, false, "9addd71f113e0ce1abd32503ab6b10c1", new Class[]{GroupComboPopupWindowFragment.class}, Void.TYPE);
                return;
            }
            currentItem = null;
            attributes = new LinkedHashMap<>();
            entries = new ArrayList<>();
        }

        public void setItem(ComboItem item) {
            if (PatchProxy.isSupport(new Object[]{item}, this, patchRedirect, false, "b6e0e5efba94ea9de6bb6c64b98eb321", new Class[]{GroupComboPopupWindowFragment.ComboItem.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{item}, this, patchRedirect, false, "b6e0e5efba94ea9de6bb6c64b98eb321", new Class[]{GroupComboPopupWindowFragment.ComboItem.class}, Void.TYPE);
                return;
            }
            // Rebuilt only when a different row object is set; rebinding the same row keeps its
            // entries and skips the refresh.
            if (currentItem != item) {
                currentItem = item;
                entries.clear();
                attributes.clear();
                // A row whose dish has no options leaves the list empty.
                if (currentItem != null && !CollectionUtils.isEmpty(currentItem.dish.getOptionMap())) {
                    attributes.putAll(currentItem.dish.getOptionMap());
                    entries.addAll(attributes.entrySet());
                }
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6435d0d61069693e0b66bbab07d11548", new Class[0], Integer.TYPE)) {
                return (Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6435d0d61069693e0b66bbab07d11548", new Class[0], Integer.TYPE);
            }
            return entries.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, patchRedirect, false, "51c2536000bd66ff910334a696871600", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, patchRedirect, false, "51c2536000bd66ff910334a696871600", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            AttrHolder holder;
            if (convertView != null) {
                holder = (AttrHolder) convertView.getTag();
            } else {
                // The AttrHolder constructor tags each new view with its holder, so recycled views
                // reach the branch above.
                convertView = ((LayoutInflater) parent.getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.w_item_attr, parent, false);
                holder = new AttrHolder(convertView);
            }
            // Each attribute row binds to the dish state's selected-value map, so picks made in
            // AttrValueAdapter are written straight into selection.
            holder.bind(selection.getOrCreateItem(currentItem.group).getOrCreateState(currentItem.dish).getItems(), entries.get(position));
            return convertView;
        }
    }

    /**
     * Serves both as a group header (dish null) and as a dish row under it. For a header, count is
     * the picks made and total their price. For a dish row, count is its quantity, and parent
     * links to its header.
     */
    private class ComboItem {
        public static ChangeQuickRedirect patchRedirect;
        public DishComboGroupCalculator group;
        public ComboSkuWrapper dish;
        public int count;
        /**
         * Index of this item in rows.
         */
        public int position;
        public int total;

        public ComboItem parent;
        /**
         * Dish rows under a header, created lazily by addChild. It stays null for dish rows.
         */
        public List<ComboItem> children;

        public ComboItem() {
            if (PatchProxy.isSupportConstructor(new Object[]{GroupComboPopupWindowFragment.this}, this, patchRedirect, false, "43addab3d5233c38e8017bc44460198d", new Class[]{GroupComboPopupWindowFragment.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{GroupComboPopupWindowFragment.this}, this, patchRedirect, false, "43addab3d5233c38e8017bc44460198d", new Class[]{GroupComboPopupWindowFragment.class}, Void.TYPE);
                return;
            }
            children = null;
        }

        public boolean isFull() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "415fe8a36dcb9bf43af99a575afd9aa9", new Class[0], Boolean.TYPE)) {
                return (Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "415fe8a36dcb9bf43af99a575afd9aa9", new Class[0], Boolean.TYPE);
            }
            // Exact match only: a count above the limit does not report full.
            return count == getMaxSelect();
        }

        public int remaining() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "74f1e9ca676998742411c9f63f232844", new Class[0], Integer.TYPE)) {
                return (Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "74f1e9ca676998742411c9f63f232844", new Class[0], Integer.TYPE);
            }
            // Picks still open, clamped at 0. For example, a limit of 3 with count 1 gives 2, and
            // count 4 gives 0.
            int rest = getMaxSelect() - count;
            if (rest > 0) {
                return rest;
            }
            return 0;
        }

        public int getMaxCount() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "440f7ef2280957c09a00eb6b8f68e80c", new Class[0], Integer.TYPE)) {
                return (Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "440f7ef2280957c09a00eb6b8f68e80c", new Class[0], Integer.TYPE);
            }
            // Largest quantity this row may reach: its own count plus the group's open picks,
            // capped by the option's amount. It is also capped by the data set's remaining stock
            // unless that is Integer.MIN_VALUE. For example, count 1, 2 open and amount 2 give
            // min(3, 2) = 2, and a stock of 1 lowers that to 1.
            int available = Math.min(this.count + parent.remaining(), getDishMax());
            int totalAvailableCount;
            totalAvailableCount = GroupComboPopupWindowFragment.this.getDataSet().stock.getRemainCount(dish.dish);

            if (totalAvailableCount != Integer.MIN_VALUE) {
                available = Math.min(totalAvailableCount, available);
            }
            return available;
        }

        public int getAvailableCount() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "895323c3c05d58d38dd86dfcc5e05d71", new Class[0], Integer.TYPE)) {
                return (Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "895323c3c05d58d38dd86dfcc5e05d71", new Class[0], Integer.TYPE);
            }
            // Stock as reported by the dish spec, which is a different source from the data-set
            // stock used in getMaxCount. bind shows no stock notice for Integer.MIN_VALUE or
            // negatives.
            return getDishSpec().getRemainCount(dish.dish);
        }


        public int getDishMax() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "dfef7e48cceb944fbf05d22fff904808", new Class[0], Integer.TYPE)) {
                return (Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "dfef7e48cceb944fbf05d22fff904808", new Class[0], Integer.TYPE);
            }
            return dish.getAmount();
        }

        private SparseIntArray getCountsForGroup() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "af6cc568c4df4f88013481b75a03886a", new Class[0], SparseIntArray.class)) {
                return (SparseIntArray) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "af6cc568c4df4f88013481b75a03886a", new Class[0], SparseIntArray.class);
            }
            // Creates and stores an empty array on first use, so select can always write into it.
            SparseIntArray counts = selectionCounts.get(group);
            if (counts == null) {
                counts = new SparseIntArray();
                selectionCounts.put(group, counts);
            }
            return counts;
        }

        public int getSubtotal() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9b0d335b9f3056a0ae211885ef165579", new Class[0], Integer.TYPE)) {
                return (Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9b0d335b9f3056a0ae211885ef165579", new Class[0], Integer.TYPE);
            }
            // Combo price times quantity, used for header totals when a saved combo is restored.
            return dish.getComboPrice() * count;
        }

        public void select(ComboItem item) {
            if (PatchProxy.isSupport(new Object[]{item}, this, patchRedirect, false, "1d4d7e3d5ece9d7f07b211dc008c2145", new Class[]{GroupComboPopupWindowFragment.ComboItem.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{item}, this, patchRedirect, false, "1d4d7e3d5ece9d7f07b211dc008c2145", new Class[]{GroupComboPopupWindowFragment.ComboItem.class}, Void.TYPE);
                return;
            }
            // Header count and total are rebuilt from the children on every call.
            count = 0;
            total = 0;
            GroupSelection state = selection.getOrCreateItem(group);
            SparseIntArray counts = getCountsForGroup();
            // Groups with a pick limit above 1 keep each child's quantity as set and sum them. For
            // example, quantities 2 and 1 at prices 500 and 300 give count 3 and total 1300.
            if (getMaxSelect() > 1) {
                for (ComboItem child : children) {
                    count += child.count;
                    total += child.dish.getComboPrice() * child.count;
                    state.setCount(child.dish, child.count);
                    counts.put(child.dish.getSkuId(), child.count);
                }
            } else {
                // Single-pick groups: the passed item gets 1 and every other child 0, whatever
                // counts the caller set, and the header count becomes 1.
                count = 1;
                for (ComboItem child : children) {
                    if (child != item) {
                        child.count = 0;
                    } else {
                        child.count = 1;
                        total = child.dish.getComboPrice();
                    }
                    // Each child's quantity is written to both the store and selectionCounts,
                    // zeros included.
                    state.setCount(child.dish, child.count);
                    counts.put(child.dish.getSkuId(), child.count);
                }
            }
            // The list redraw, bottom bar and selected label follow, so one change refreshes list,
            // price and counts together.
            adapter.notifyDataSetChanged();
            refreshBottomBar();
            updateSelectedCount();
        }

        public void setParent(ComboItem parent) {
            if (PatchProxy.isSupport(new Object[]{parent}, this, patchRedirect, false, "93a70ffbacc2fc373e2886c0358bfd33", new Class[]{GroupComboPopupWindowFragment.ComboItem.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{parent}, this, patchRedirect, false, "93a70ffbacc2fc373e2886c0358bfd33", new Class[]{GroupComboPopupWindowFragment.ComboItem.class}, Void.TYPE);
            } else {
                // Links both ways: the header gains this row as a child, which select later walks.
                this.parent = parent;
                this.parent.addChild(this);
            }
        }

        public void addChild(ComboItem child) {
            if (PatchProxy.isSupport(new Object[]{child}, this, patchRedirect, false, "ff6e24226333ddf751430b98ee6d2af8", new Class[]{GroupComboPopupWindowFragment.ComboItem.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{child}, this, patchRedirect, false, "ff6e24226333ddf751430b98ee6d2af8", new Class[]{GroupComboPopupWindowFragment.ComboItem.class}, Void.TYPE);
                return;
            }
            if (children == null) {
                children = new ArrayList<>();
            }
            children.add(child);
        }

        public boolean isGroup() {
            return dish == null;
        }

        public String getGroupName() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "42680c60466201151ed576a925b39081", new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "42680c60466201151ed576a925b39081", new Class[0], String.class);
            }
            return group.getName();
        }

        public boolean isRequired() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6afbfdddae836b7d1157c888534f674c", new Class[0], Boolean.TYPE)) {
                return (Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6afbfdddae836b7d1157c888534f674c", new Class[0], Boolean.TYPE);
            }
            // True for fixed groups. Such groups are left out of both count labels, and their
            // dishes are preset in bind.
            return group.isFixedType();
        }

        public int getMaxSelect() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "72e81f7821a7f28d2980d7a4302da709", new Class[0], Integer.TYPE)) {
                return (Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "72e81f7821a7f28d2980d7a4302da709", new Class[0], Integer.TYPE);
            }
            return group.getAmount();
        }

        public String getDishNote() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2f7bcf9beed2bdb8b75a811bf00a5a71", new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2f7bcf9beed2bdb8b75a811bf00a5a71", new Class[0], String.class);
            }
            // Returns the dish unit, which appears in the stock notice.
            return dish.dish.getUnit();
        }

        public boolean isOnSale() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "cea84242a917359d6fb97fd22b796a37", new Class[0], Boolean.TYPE)) {
                return (Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "cea84242a917359d6fb97fd22b796a37", new Class[0], Boolean.TYPE);
            }
            // Reports isPromotion; dishes for which it is true show no stock notice.
            return dish.dish.isPromotion();
        }

        public String getDishName() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "15027a9a86336cdd1dbf4a31e8411c73", new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "15027a9a86336cdd1dbf4a31e8411c73", new Class[0], String.class);
            }
            // The row label comes from the wrapper's getUnitName.
            return dish.getUnitName();
        }
    }

    /**
     * Static holder for one attribute row, made up of a title and a FlowLayout of its values.
     */
    public static class AttrHolder {
        public static ChangeQuickRedirect patchRedirect;

        @BindView(R.id.tv_name)
        public TextView title;

        @BindView(R.id.flowlayout)
        public FlowLayout flowLayout;

        private AttrValueAdapter adapter;

        public View itemView;

        public AttrHolder(View root) {
            if (PatchProxy.isSupportConstructor(new Object[]{root}, this, patchRedirect, false, "4a6b54a5ab1703feffdb83de030473a5", new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{root}, this, patchRedirect, false, "4a6b54a5ab1703feffdb83de030473a5", new Class[]{View.class}, Void.TYPE);
                return;
            }
            adapter = new AttrValueAdapter();
            itemView = root;
            // Tags the root with this holder so AttrListAdapter2 can recover it from a recycled
            // view.
            itemView.setTag(this);
            ButterKnife.bind(this, root);
            // Views are bound before the value adapter is attached to flowLayout.
            flowLayout.setAdapter(adapter);
        }

        public void bind(Map<String, String> selectedAttrs, Map.Entry<String, List<String>> attrValuesMap) {
            if (PatchProxy.isSupport(new Object[]{selectedAttrs, attrValuesMap}, this, patchRedirect, false, "428525952f988429b23728d0309daf82", new Class[]{Map.class, Map.Entry.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{selectedAttrs, attrValuesMap}, this, patchRedirect, false, "428525952f988429b23728d0309daf82", new Class[]{Map.class, Map.Entry.class}, Void.TYPE);
                return;
            }
            // The entry key is the attribute name, and its value the list of possible values.
            title.setText(attrValuesMap.getKey());
            adapter.bind(selectedAttrs, attrValuesMap.getKey(), attrValuesMap.getValue());
        }
    }

    /**
     * Flow adapter for one attribute's values; it writes the pick into the shared selected map
     * under attrName.
     */
    public static class AttrValueAdapter extends AttrFlowAdapter {
        public static ChangeQuickRedirect patchRedirect;
        public String attrName;
        public List<String> values;
        /**
         * Map owned by the dish's selection state and used as passed in; it is null until bind.
         */
        public Map<String, String> selected;

        public AttrValueAdapter() {
            if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "445402b2d521279ce3af5a508d02fe35", new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "445402b2d521279ce3af5a508d02fe35", new Class[0], Void.TYPE);
                return;
            }
            selected = null;
        }

        public void bind(Map<String, String> selectedAttrs, String attrName, List<String> values) {
            if (PatchProxy.isSupport(new Object[]{selectedAttrs, attrName, values}, this, patchRedirect, false, "2fa3d472465f0922e85f3ca3784125db", new Class[]{Map.class, String.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{selectedAttrs, attrName, values}, this, patchRedirect, false, "2fa3d472465f0922e85f3ca3784125db", new Class[]{Map.class, String.class, List.class}, Void.TYPE);
                return;
            }
            this.selected = selectedAttrs;
            this.values = values;
            this.attrName = attrName;

            this.setItems(values);
            // Items are set before the current pick is marked; the pick is null when nothing is
            // chosen yet.
            selectItem(selected.get(attrName));
        }

        @Override
        public String getItemName(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, patchRedirect, false, "87b27af42127844239b032ed1a9318ad", new Class[]{Integer.TYPE}, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, patchRedirect, false, "87b27af42127844239b032ed1a9318ad", new Class[]{Integer.TYPE}, String.class);
            }
            return values.get(position);
        }

        @Override
        public void onItemRemoved(Object item, int position) {
            // Removal and addition callbacks from the flow layout map onto removeValue and
            // addValue.
            removeValue((String) item, position);
        }

        @Override
        public void onItemAdded(Object item, int position) {
            addValue((String) item, position);
        }

        @Override
        public Object getItemAt(int position) {
            return getValue(position);
        }

        public String getValue(int index) {
            if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, patchRedirect, false, "51262e1edc44cbbff0bdcb6ba8d7017b", new Class[]{Integer.TYPE}, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, patchRedirect, false, "51262e1edc44cbbff0bdcb6ba8d7017b", new Class[]{Integer.TYPE}, String.class);
            }
            return values.get(index);
        }

        public void addValue(String value, int position) {
            if (PatchProxy.isSupport(new Object[]{value, new Integer(position)}, this, patchRedirect, false, "7e0b3c489f2a96119e37045cc7d55a52", new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{value, new Integer(position)}, this, patchRedirect, false, "7e0b3c489f2a96119e37045cc7d55a52", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
            } else {
                // One value per attribute: adding replaces any earlier pick stored under attrName.
                selected.put(attrName, value);
            }
        }

        public void removeValue(String value, int position) {
            if (PatchProxy.isSupport(new Object[]{value, new Integer(position)}, this, patchRedirect, false, "f0b9d01e94262d57a5c587c018632af0", new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{value, new Integer(position)}, this, patchRedirect, false, "f0b9d01e94262d57a5c587c018632af0", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
            } else if (StringUtils.equalsOrBothEmpty(value, selected.get(attrName))) {
                selected.remove(attrName);
            }
        }
    }
}
