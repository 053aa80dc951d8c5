/*
 * Menu-ordering fragment with two linked lists: a category ListView on the left and a
 * pinned-header RecyclerView of dishes on the right. setGroupData flattens the categories into
 * itemList, where each section has a header node followed by its dish nodes. It also fills
 * groupList with the categories shown on the left. Clicking a category scrolls the dish list to
 * its header, and scrolling the dish list (onHeaderUpdated, onTargetReached) moves selectedGroup
 * and rebinds the visible category rows. Cart changes arrive through onDishCountChanged, which
 * refreshes only the affected dish rows and category badges.
 */
package com.sankuai.erp.waiter.dish.menu.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.meituan.metrics.speedmeter.SpeedMeter;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.util.StatisticsUtil;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.dish.menu.data.BaseMenuInfo;
import com.sankuai.erp.waiter.dish.menu.data.ComboDish;
import com.sankuai.erp.waiter.dish.menu.data.DishGroup;
import com.sankuai.erp.waiter.dish.menu.data.DishMenuItem;
import com.sankuai.erp.waiter.dish.menu.data.DishViewModel;
import com.sankuai.erp.waiter.dish.menu.data.MenuCartManager;
import com.sankuai.erp.waiter.dish.menu.data.MenuCateModel;
import com.sankuai.erp.waiter.dish.menu.data.MenuNode;
import com.sankuai.erp.waiter.dish.menu.view.widget.MenuGroupDrawable;
import com.sankuai.erp.waiter.statistics.PageCodes;
import com.sankuai.erp.waiter.util.KeyboardUtil;
import com.sankuai.erp.waiter.util.StartupMetrics;
import com.sankuai.erp.waiter.widget.NumberPeekLayout;

import core.utils.CollectionUtils;
import core.utils.NullItemAdapter;
import core.views.FlowLayout;
import core.views.PinnedHeaderLayout;
import core.views.TipView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MenuSelectFragment extends AbsMenuFragment implements View.OnClickListener,
        AdapterView.OnItemClickListener, NumberPeekLayout.Callback2,
        PinnedHeaderLayout.OnPinnedHeaderLayoutListener {
    private static final String TAG = MenuSelectFragment.class.getSimpleName();
    /**
     * R.id.name is reused as a view-tag key; each category row stores its MenuCateModel under this
     * key and its MenuGroupHolder under the default tag.
     */
    private static final int groupTagKey = R.id.name;

    private ViewGroup rootView = null;
    private MenuGroupAdapter groupAdapter = new MenuGroupAdapter();
    private PinnedMenuAdapter pinnedAdapter = null;
    private MenuEventListener menuListener = null;
    private List<MenuCateModel> groupList = null;
    private List<MenuNode> itemList = null;
    private MenuCateModel selectedGroup = null;
    private SearchBarListener searchBarListener;
    /**
     * Passed to every StartupMetrics mark; it is replaced by the result of markOperable in
     * loadOperableState.
     */
    private boolean operable = true;
    private SpeedMeter speedMeter;
    private Gson gson = new Gson();

    @BindView(R.id.menugroup)
    public ListView mMenuGroupsListView;
    @BindView(R.id.menus)
    public PinnedHeaderLayout mMenusPinnedHeaderLayout;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The meter is named after the class plus "_operable", and the later lifecycle marks
        // report against it.
        speedMeter = StartupMetrics.startSpeedMeter(getClass().getSimpleName() + "_operable");
    }

    @Override
    public void afterViewCreate() {
        super.afterViewCreate();
        StartupMetrics.markCreateView(speedMeter,operable);
    }

    @Override
    public void onStart() {
        super.onStart();
        StartupMetrics.markStart(speedMeter,operable);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MenuCateModel cate = groupList.get(position);
        // The temporary-dish category does not scroll the dish list; it is handed to the host's
        // search bar, and no statistics event is sent.
        if (cate.isTempDishCategory()) {
            if (searchBarListener != null) {
                searchBarListener.onTempDishTabSelected(cate);
            }
        } else {
            // Re-clicking the already selected category skips the scroll, but the click event
            // below is still recorded.
            if (cate != selectedGroup) {
                final int groupIndex = findGroupIndex(cate);
                if (groupIndex != -1) {
                    mMenusPinnedHeaderLayout.getRecyclerView().smoothScrollToPosition(groupIndex);
                }

                // Index 0 means the clicked category owns the first header in itemList, so the
                // list is scrolled to its very top.
                if (groupIndex == 0 && searchBarListener != null) {
                    searchBarListener.onFistGroupItemClick();
                }
            }
            StatisticsUtil.sendMgeEvent(PageCodes.orderMenusPageCode, "b_myi4U", "click");
        }
    }

    /**
     * Returns the first header node for the category, matched by category id. A category with both
     * dishes and combos has two headers, and this returns the dish one, since setGroupData adds it
     * first.
     */
    private int findGroupIndex(MenuCateModel cate) {
        final int size = itemList.size();
        for (int i = 0; i < size; i++) {
            MenuNode node = itemList.get(i);
            if (node.isEmpty() && node.owner.getCateId() == cate.getCateId()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onBeforePlus(View view, int position) {
        if (menuListener != null) {
            menuListener.onPlusMenu(view, true);
        }
        KeyboardUtil.hideKeyboardDelayed(view);
        StatisticsUtil.sendMgeEvent(PageCodes.orderMenusPageCode, "b_yPJV6", "click");
        return true;
    }

    @Override
    public boolean onBeforeReduce(View view, int position) {
        if (menuListener != null) {
            menuListener.onReduceMenu(view, true);
        }
        KeyboardUtil.hideKeyboardDelayed(view);
        StatisticsUtil.sendMgeEvent(PageCodes.orderMenusPageCode, "b_MZvfM", "click");
        return true;
    }

    @Override
    public void onValueChanged(View view, int number) {
        if (menuListener != null) {
            menuListener.afterEditCountMenu(view, number);
        }
        StatisticsUtil.sendMgeEvent(PageCodes.orderMenusPageCode, "b_Ofpty", "click");
    }

    @Override
    public void onHeaderUpdated() {
        // -1 means no header is currently pinned, so there is nothing to sync.
        final int headerViewPosition = mMenusPinnedHeaderLayout.getCurrentPinnedHeaderViewPosition();
        ErpLog.trace(TAG, "onPinnedHeaderPositionChange " + headerViewPosition);
        if (headerViewPosition == -1) {
            return;
        }

        MenuNode node = itemList.get(headerViewPosition);
        // Only header nodes change the selection here; a dish row at the pinned position is
        // ignored.
        if (node.isEmpty()) {
            final MenuCateModel cate = node.owner;
            if (selectedGroup == cate) {
                return;
            }

            MenuCateModel prevGroup = selectedGroup;
            selectedGroup = cate;
            // 更新group状态
            int i = mMenuGroupsListView.getChildCount() - 1;
            // Only rows currently laid out in the ListView are rebound: the newly selected one and
            // the one losing selection. Off-screen rows pick up the new state when getView rebinds
            // them, because bindGroupHolder compares against selectedGroup.
            for (; i >= 0; i--) {
                View child = mMenuGroupsListView.getChildAt(i);
                MenuGroupHolder holder = (MenuGroupHolder) child.getTag();
                Object tag = child.getTag(groupTagKey);
                if (tag == cate) {
                    bindGroupHolder(holder, cate);
                }
                if (tag == prevGroup && prevGroup != null) {
                    bindGroupHolder(holder, prevGroup);
                }
            }

            // If the category is not in groupList, indexOf returns -1.
            final int cateIndex = groupList.indexOf(selectedGroup);
            mMenuGroupsListView.smoothScrollToPosition(cateIndex);
        }
    }

    @Override
    public void onTargetReached(int position) {
        // Rejects positions outside itemList; with an empty list, size - 1 is -1, so every
        // position returns here.
        if (position < 0 || position > itemList.size() - 1) {
            return;
        }
        ErpLog.trace(TAG, "onSmoothToTargetFinish " + position);
        // Unlike onHeaderUpdated, any node selects its owner, header or dish alike.
        final MenuCateModel cate = itemList.get(position).owner;
        if (selectedGroup == cate) {
            return;
        }

        MenuCateModel prevGroup = selectedGroup;
        selectedGroup = cate;
        // 更新group状态
        int i = mMenuGroupsListView.getChildCount() - 1;
        for (; i >= 0; i--) {
            View child = mMenuGroupsListView.getChildAt(i);
            MenuGroupHolder holder = (MenuGroupHolder) child.getTag();
            Object tag = child.getTag(groupTagKey);
            if (tag == cate) {
                bindGroupHolder(holder, cate);
            }
            if (tag == prevGroup && prevGroup != null) {
                bindGroupHolder(holder, prevGroup);
            }
        }

        final int cateIndex = groupList.indexOf(selectedGroup);
        ErpLog.trace(TAG, "cateIndex = " + cateIndex);
        mMenuGroupsListView.smoothScrollToPosition(cateIndex);
    }

    private void bindGroupHolder(MenuGroupHolder holder, MenuCateModel cate) {
        bindGroupHolder(holder, cate, false);
    }

    private void bindGroupHolder(MenuGroupHolder holder, MenuCateModel cate, boolean animation) {
        // Discount categories show a discount icon beside the name and no background icon; all
        // others show the background icon and no left drawable.
        if (cate.isDiscountCategory()) {
            holder.menuGroupName.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_discount, 0, 0, 0);
            holder.background.setIconResId(0);
        } else {
            holder.menuGroupName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.background.setIconResId(R.drawable.w_menugroup_bg_s);
        }
        holder.menuGroupName.setText(cate.getName());
        holder.background.setChecked(cate == selectedGroup);

        // The badge caps its text at "999+": a count of 1200 shows "999+", 42 shows "42". A count
        // of 0 hides the badge with INVISIBLE, so the row keeps its layout space.
        final int number = getPriceConfig().getCount(cate);
        if (number > 0) {
            holder.tipView.setVisibility(View.VISIBLE);
            holder.tipView.setTip(number > 999 ? "999+" : String.valueOf(number), animation);
        } else {
            holder.tipView.setVisibility(View.INVISIBLE);
        }
    }

    private void refreshFirstGroupHolder(boolean animation) {
        // getChildAt(0) is the first row currently laid out, which is the first category only
        // while the list is scrolled to the top.
        if (mMenuGroupsListView.getChildCount() > 0) {
            View childView = mMenuGroupsListView.getChildAt(0);
            bindGroupHolder((MenuGroupHolder)childView.getTag(),
                    (MenuCateModel)childView.getTag(groupTagKey), animation);
        }
    }

    @Override
    public void onClick(View v) {
        if (menuListener != null) {
            // Dish views carry their BaseMenuInfo as the default tag; views without one are
            // ignored.
            BaseMenuInfo item = (BaseMenuInfo)v.getTag();
            if (item != null) {
                hideSoftInput(v.getWindowToken());

                menuListener.onMenuSelectClick(item);
                // Promotion items skip the delayed keyboard hide, though the immediate
                // hideSoftInput above has already run.
                if (!item.isPromotion()) {
                    KeyboardUtil.hideKeyboardDelayed(v);
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The search bar link exists only when the host context implements SearchBarListener;
        // otherwise every search-bar callback in this class is skipped.
        if (context instanceof SearchBarListener) {
            searchBarListener = (SearchBarListener)context;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onStop, so the action-bar search is shown only while this fragment is
        // between resume and stop.
        if (searchBarListener != null) {
            searchBarListener.showSearchInActionBar();
        }
        StartupMetrics.markResume(speedMeter,operable,false);
    }

    public void loadOperableState() {
        operable = StartupMetrics.markOperable(speedMeter,true);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (searchBarListener != null) {
            searchBarListener.hideSearchInActionBar();
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated tree is cached in rootView, so a second call returns the same views without
        // re-binding or re-creating pinnedAdapter.
        if (rootView == null) {
            rootView = (ViewGroup) inflater.inflate(R.layout.w_fragment_ordermenus, container, false);
            ButterKnife.bind(this,rootView);

            mMenuGroupsListView.setAdapter(groupAdapter);
            mMenuGroupsListView.setOnItemClickListener(this);

            pinnedAdapter = new PinnedMenuAdapter(getActivity(), getFlowConfig(), getPriceConfig());
            // The adapter is given the RecyclerView before the header view and adapter are
            // installed.
            pinnedAdapter.attachSharedPool(mMenusPinnedHeaderLayout.getRecyclerView());

            mMenusPinnedHeaderLayout.setPinnedHeaderView(pinnedAdapter.createHeaderView(mMenusPinnedHeaderLayout));
            mMenusPinnedHeaderLayout.setOnPinnedHeaderLayoutListener(this);
            mMenusPinnedHeaderLayout.setAdapter(pinnedAdapter);

            // The listener only receives the RecyclerView if setMenuListener was called before the
            // first createContentView.
            if (menuListener != null) {
                menuListener.onGetRecyclerView(mMenusPinnedHeaderLayout.getRecyclerView());
            }
        }

        return rootView;
    }

    public void setMenuListener(MenuEventListener listener) {
        menuListener = listener;
    }

    // 计算各项group的起始位置
    public final void setGroupData(List<MenuCateModel> cacheGroupList) {
        // Both lists are replaced by new instances rather than cleared. pinnedAdapter must already
        // exist (created in createContentView), since it is notified at the end.
        itemList = new ArrayList<>();
        groupList = new ArrayList<>();

        // Collects dish and combo nodes without any header nodes.
        ArrayList<MenuNode> tempItemList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(cacheGroupList)) {
            for (MenuCateModel cate : cacheGroupList) {
                boolean visible = false;
                if (cate.getSpuCount() > 0) {
                    // visible is threaded through both sections, so a category stays in groupList
                    // if either section kept at least one child. For example, with only deleted
                    // dishes and one combo that has children, it becomes visible through the combo
                    // section.
                    visible = addGroupWithDishes(tempItemList, cate, visible);
                }
                if (cate.getComboCount() > 0) {
                    visible = addGroupWithSubItems(tempItemList, cate, visible);
                }
                // 临时菜分组
                if (cate.isTempDishCategory()) {
                    visible = true;
                }
                if (visible) {
                    groupList.add(cate);
                }
            }
        }

        // Publishes the flat list with headers as primaryItems and the header-free list as
        // secondaryItems on the shared view model.
        DishViewModel selected = getSelected();
        selected.primaryItems = itemList;
        selected.secondaryItems = tempItemList;

        pinnedAdapter.notifyDataSetChanged(); // 显示列表
        groupAdapter.notifyDataSetChanged(); // 显示组
    }

    /**
     * Adds a header node and then the qualifying dishes to both lists; hasChild comes back true
     * only if at least one dish was added.
     */
    private boolean addGroupWithDishes(List<MenuNode> secondaryItems, MenuCateModel cate, boolean hasChild) {
        MenuNode cateNode = new MenuNode();
        cateNode.owner = cate;
        itemList.add(cateNode);

        int listCount = 0;
        for (DishGroup group : cate.getSpuInfos()) {
            // Deleted and special dishes are always skipped. In a discount category, a dish is
            // kept only if it is a group that is in the cache.
            if (!group.deleted && !group.isSpecial() &&
                    (!cate.isDiscountCategory() || (group.isGroup() && group.isInCache()))) {
                MenuNode item = new MenuNode();
                item.item = group;
                item.owner = cate;

                itemList.add(item);
                secondaryItems.add(item);
                listCount++;
            }
        }

        // If no dish qualified, the last element is the header just added, so removing it leaves
        // no empty section. For example, three deleted dishes give one add, zero children, and one
        // removal.
        if (listCount == 0) {
            itemList.remove(itemList.size() - 1);
        } else {
            hasChild = true;
        }

        return hasChild;
    }

    private boolean addGroupWithSubItems(List<MenuNode> secondaryItems, MenuCateModel cate, boolean hasChild) {
        MenuNode cateNode = new MenuNode();
        cateNode.owner = cate;
        itemList.add(cateNode);

        int listCount = 0;
        for (ComboDish group : cate.getComboInfos()) {
            // Combos need to be non-special and to have children; the same header rollback as the
            // dish section follows.
            if (!group.isSpecial() && group.hasChildren()) {
                MenuNode item = new MenuNode();
                item.item = group;
                item.owner = cate;

                itemList.add(item);
                secondaryItems.add(item);
                listCount++;
            }
        }
        if (listCount == 0) {
            itemList.remove(itemList.size() - 1);
        } else {
            hasChild = true;
        }

        return hasChild;
    }

    /**
     * Matches by reference and returns the first hit, or -1, which updatePinnedHeader ignores.
     */
    private int findItemIndex(BaseMenuInfo item) {
        if (!CollectionUtils.isEmpty(itemList)) {
            final int size = itemList.size();
            for (int i = 0; i < size; i++) {
                if (itemList.get(i).item == item) {
                    return i;
                }
            }
        }

        return -1;
    }

    /**
     * Same reference match as findItemIndex, but returns every matching position, or an empty
     * list.
     */
    private List<Integer> findItemIndices(BaseMenuInfo item) {
        List<Integer> result = new ArrayList<>();
        if (!CollectionUtils.isEmpty(itemList)) {
            final int size = itemList.size();
            for (int i = 0; i < size; i++) {
                if (itemList.get(i).item == item) {
                    result.add(i);
                }
            }
        }
        return result;
    }

    private void updatePinnedHeader(int index) {
        // Indices outside the adapter range, including -1 from a failed lookup, are skipped.
        if (index >= 0 && index < pinnedAdapter.getItemCount()) {
            pinnedAdapter.notifyItemChanged(index);
        }
    }

    private void updatePinnedHeaders(List<Integer> indices) {
        if (CollectionUtils.sizeOf(indices) > 0) {
            for (Integer integer : indices) {
                updatePinnedHeader(integer);
            }
        }
    }

    public void refreshMenus() {
        pinnedAdapter.notifyDataSetChanged();
        groupAdapter.notifyDataSetChanged();
    }

    public void onDishCountChanged(MenuCartManager.CartEntry entry) {
        BaseMenuInfo menu = entry.getItem();
        Set<ComboDish> markedDishes = new HashSet<>();

        // Items that are on sale are cast to DishMenuItem; any other item is cast to ComboDish.
        if (menu.isOnSale()) {
            markComboItems((DishMenuItem)menu, markedDishes);
        } else {
            ComboDish combo = (ComboDish)menu;
            // The combo is added to the set first, so when its sale-time items walk their
            // observers, its row is not refreshed a second time.
            markedDishes.add(combo);
            markSingleItems(combo, markedDishes);
        }

        // 更新当前分组的数量
        int i = mMenuGroupsListView.getChildCount() - 1;
        // Rebinds only the first visible row whose category id equals the item's rule, with the
        // badge animated; if that row is off-screen, getView updates it later.
        for (; i >= 0; i--) {
            View child = mMenuGroupsListView.getChildAt(i);
            MenuCateModel tag = (MenuCateModel)child.getTag(groupTagKey);
            if (tag != null && tag.getCateId() == menu.rule.getCateId()) {
                bindGroupHolder((MenuGroupHolder)child.getTag(), menu.rule, true);
                break;
            }
        }

        // 更新第一个分组
        if (menu.isGroup() || (menu instanceof DishMenuItem && ((DishMenuItem)menu).config.isGroup())) {
            refreshFirstGroupHolder(true);
        }
    }

    private void markComboItems(DishMenuItem combo, Set<ComboDish> markedItems) {
        // Refreshes every row holding combo.config, then each observer once. The shared
        // markedItems set keeps an observer reached through several items from being refreshed
        // again.
        updatePinnedHeaders(findItemIndices(combo.config));

        int count = combo.getObserverCount();
        if (count > 0) {
            for (ComboDish subItem : combo.getObservers()) {
                if (!markedItems.contains(subItem)) {
                    updatePinnedHeader(findItemIndex(subItem));
                    markedItems.add(subItem);
                }
            }
        }
    }

    private void markSingleItems(ComboDish combo, Set<ComboDish> markedItems) {
        updatePinnedHeader(findItemIndex(combo));

        // Each DishMenuItem from getSaleTime() has its config rows and observers refreshed,
        // sharing the same markedItems set.
        for (DishMenuItem item : combo.getSaleTime()) {
            markComboItems(item, markedItems);
        }
    }

    private class MenuGroupAdapter extends NullItemAdapter {
        @Override
        public int getCount() {
            return groupList == null ? 0 : groupList.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MenuCateModel cate = groupList.get(position);
            MenuGroupHolder holder;
            // New rows store their holder under the default tag. Recycled rows reuse it, and only
            // the category tag under groupTagKey is reassigned.
            if(convertView==null){
                holder = new MenuGroupHolder(getActivity().getLayoutInflater(),parent);
                holder.itemView.setTag(holder);}
            else{
                holder = (MenuGroupHolder)convertView.getTag();
            }
            holder.itemView.setTag(groupTagKey, cate);
            bindGroupHolder(holder, cate);
            return holder.itemView;
        }
    }

    private class PinnedMenuAdapter extends DishMenuAdapter {
        public PinnedMenuAdapter(Activity context, FlowLayout.RecycleBin recyclerBin, MenuCartManager.Cart cart) {
            super(context, recyclerBin, cart);
        }

        @Override
        public boolean isPinnable() {
            return true;
        }

        @Override
        public boolean isPinnedPosition(int index) {
            // Only header nodes are pinnable positions; invalid indices return false.
            return CollectionUtils.isIndexValid(itemList, index) && itemList != null && itemList.get(index).isEmpty();
        }

        @Override
        public int getItemCount() {
            return itemList != null ? itemList.size() : 0;
        }

        @Override
        public MenuNode getEntry(int index) {
            return itemList.get(index);
        }

        @Override
        public NumberPeekLayout.Callback2 getCallback() {
            // Both the number stepper and select-click callbacks route back to this fragment's
            // handlers.
            return MenuSelectFragment.this;
        }

        @Override
        public View.OnClickListener getSelectClickListener() {
            return MenuSelectFragment.this;
        }
    }

    public static class MenuGroupHolder {
        public View itemView;
        public MenuGroupDrawable background;
        @BindView(R.id.name)
        public TextView menuGroupName;
        @BindView(R.id.tip)
        public TipView tipView;

        MenuGroupHolder(LayoutInflater inflater, ViewGroup parent) {
            itemView = inflater.inflate(R.layout.w_fragment_ordermenus_item_menugroup, parent, false);
            // Each row gets its own MenuGroupDrawable as its background; bindGroupHolder drives
            // its checked state and icon.
            background = new MenuGroupDrawable(parent.getResources());
            itemView.setBackground(background);

            ButterKnife.bind(this,itemView);
        }


    }

    /**
     * Implemented by the fragment's owner, through setMenuListener, to receive cart edits, dish
     * selection and the dish RecyclerView.
     */
    public interface MenuEventListener {
        void onPlusMenu(View view, boolean btnClick);

        void onReduceMenu(View view, boolean btnClick);

        void afterEditCountMenu(View view, int input);

        void onMenuSelectClick(BaseMenuInfo item);

        void onGetRecyclerView(RecyclerView view);
    }

    /**
     * Implemented by the host context. onAttach picks it up, and it drives the action-bar search
     * and the temporary-dish and first-category clicks.
     */
    public interface SearchBarListener {
        void showSearchInActionBar();

        void hideSearchInActionBar();

        void onTempDishTabSelected(MenuCateModel cate);

        void onFistGroupItemClick();
    }
}
