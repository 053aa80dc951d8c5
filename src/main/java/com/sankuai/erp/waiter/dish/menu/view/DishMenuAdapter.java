/*
 * Drives a dish menu list with pinned category headers: subclasses supply the nodes through
 * getEntry, the quantity callback and the select-button listener, and this class creates and binds
 * the header and item holders. Item binding runs bindPosition, then bindItem, then bindSellStatus,
 * which either shows the unsellable state and stops or continues into bindQuantityRow, and ends
 * with the onBindItem hook. bindQuantityRow picks between a select button and a plus/minus
 * stepper. The nested DishAttachAdapter feeds each row's flow layout with up to three small labels
 * (remaining stock, minimum order, group tag). All counts, limits and sell flags come from the
 * shared cart calculator.
 */
package com.sankuai.erp.waiter.dish.menu.view;

import android.app.Activity;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.util.StatisticsUtil;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.dish.menu.data.BaseMenuInfo;
import com.sankuai.erp.waiter.dish.menu.data.DishGroup;
import com.sankuai.erp.waiter.dish.menu.data.DishMenuItem;
import com.sankuai.erp.waiter.dish.menu.data.DishPriceUtils;
import com.sankuai.erp.waiter.dish.menu.data.MenuCartManager;
import com.sankuai.erp.waiter.dish.menu.data.MenuCateModel;
import com.sankuai.erp.waiter.dish.menu.data.MenuNode;
import com.sankuai.erp.waiter.statistics.PageCodes;
import com.sankuai.erp.waiter.util.KeyboardUtil;
import com.sankuai.erp.waiter.widget.NumberPeekLayout;

import core.utils.BuilderPool;
import core.utils.NullItemAdapter;
import core.utils.StringUtils;
import core.utils.TagLogger;
import core.views.FlowLayout;
import core.views.PinnedHeaderLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 点餐菜单列表的适配器基类.
 *
 * @see DishViewHolder
 */
public abstract class DishMenuAdapter extends PinnedHeaderLayout.PinnedHeaderAdapter {

    /**
     * Returns the node at an adapter position; header binding reads its owner category, item
     * binding reads its item.
     */
    public abstract MenuNode getEntry(int index);

    /**
     * 绑定菜品标签视图数据
     */
    public static class DishAttachAdapter extends NullItemAdapter {
        /**
         * Each flag is a distinct bit, so the number of set bits in flags equals the number of
         * labels shown.
         */
        private static final int FLAG_REMAIN = 0x01;
        private static final int FLAG_PRICE = 0x02;
        private static final int FLAG_TAG = 0x04;
        /**
         * Stays null until the first bindData call, and getCount reports 0 until then.
         */
        private BaseMenuInfo item; // 所有者

        private int flags = 0; //附件信息标记
        /**
         * Holds the set flags in insertion order (remain, price, tag), so a list position maps
         * directly to a label kind; each flag is added at most once per bind, so its size matches
         * the bit count.
         */
        private List<Integer> sections = new ArrayList<>(3);//附件的分组标记

        private MenuCartManager.Cart calculator;
        private Activity activity;

        public DishAttachAdapter(Activity activity) {
            this.activity = activity;
        }

        /**
         * Clears flags and sections on every call so a reused adapter keeps no labels from a
         * previous dish. For example, a non-promotion group item with 5 remaining and rank 1 gets
         * flags 0x05 and sections [1, 4], so getCount returns 2.
         */
        public void bindData(BaseMenuInfo tag, MenuCartManager.Cart calculator) {
            this.calculator = calculator;
            flags = 0;
            sections.clear();

            if (item != tag) {
                item = tag;
            }
            if (tag.isPromotion()) {
                // Promotion items are measured by weight from the calculator rather than by a
                // whole remaining count.
                if (Double.compare(this.calculator.calcWeight(item), 0) > 0) {
                    flags |= FLAG_REMAIN;
                    sections.add(FLAG_REMAIN);
                }
                // The minimum-order label appears only when the minimum exceeds one; a base price
                // or rank of exactly 1 shows nothing.
                if (item.getBasePrice() > 1) {
                    flags |= FLAG_PRICE;
                    sections.add(FLAG_PRICE);
                }
            } else {
                if (this.calculator.getRemainCount(item) > 0) {
                    flags |= FLAG_REMAIN;
                    sections.add(FLAG_REMAIN);
                }
                if (item.getRank() > 1) {
                    flags |= FLAG_PRICE;
                    sections.add(FLAG_PRICE);
                }
            }
            // Group items always get a tag label, regardless of stock or minimum.
            if (item.isGroup()) {
                ErpLog.debug(item.getName() + " ----->");
                flags |= FLAG_TAG;
                sections.add(FLAG_TAG);
            }

        }

        private boolean hasFlag(int flag) {
            return (flags & flag) != 0;
        }

        /**
         * Uses the bit count instead of sections.size(); both agree because bindData sets each
         * flag and its section entry together.
         */
        @Override
        public int getCount() {
            int count = 0;
            if (item != null) {
                count = Integer.bitCount(flags); //检测被置位的二进制位的个数
            }
            return count;
        }

        /**
         * Reuses convertView by casting it to TextView, so the inflated attachment layout must
         * have a TextView as its root.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view;
            if (convertView != null) {
                view = (TextView) convertView;
            } else {
                view = (TextView) activity.getLayoutInflater().inflate(R.layout.w_fragment_ordermenus_item_menuattach, parent, false);
            }

            // position must be below getCount, since it indexes sections directly.
            int flag = sections.get(position);
            switch (flag) {
                case FLAG_REMAIN:
                    setRemainText(view);
                    break;
                case FLAG_PRICE:
                    setPriceText(view);
                    break;
                case FLAG_TAG:
                    setTagText(view);
                    break;
            }
            return view;
        }


        /**
         * 设置起售数量文字
         *
         * @param view 视图
         */
        private void setPriceText(TextView view) {
            if (item.isOnSale()) {
                if (item.isPromotion()) {
                    // The cast requires every on-sale promotion item reaching this point to be a
                    // DishMenuItem.
                    DishMenuItem dishItem = (DishMenuItem) item;
                    view.setText(String.format("%s%s起售", item.getBasePrice(), dishItem.getSpec()));
                } else {
                    view.setText(String.format(Locale.getDefault(), "%d%s起售", item.getRank(),
                                               item.getLabel()));
                }
            } else {
                view.setText(String.format(Locale.getDefault(), "%d份起售", item.getRank()));
            }
        }

        /**
         * 设置剩余数量文字
         *
         * @param view 视图
         */
        private void setRemainText(TextView view) {
            StringBuilder sb = BuilderPool.getInstance().getBuilder();
            sb.append("仅剩");
            if (item.isPromotion()) {
                double remain = calculator.calcWeight(item);
                sb.append(new DecimalFormat("#.###").format(remain));
            } else {
                sb.append(calculator.getRemainCount(item));
            }
            if (StringUtils.isEmpty(item.getLabel())) {
                sb.append("份");
            } else {
                sb.append(item.getLabel());
            }
            view.setText(sb.toString());
        }

        /**
         * 设置套餐标签
         *
         * @param view 视图
         */
        private void setTagText(TextView view) {
            // Label text comes from DishPriceUtils for the bound item.
            view.setText(DishPriceUtils.getPromotionText(activity, item));
        }
    }

    private Activity activity = null;
    /**
     * Passed to every item row's flow layout in createItemHolder, so label views are recycled
     * across rows.
     */
    private FlowLayout.RecycleBin recyclerViewBin;//ViewHolder回收器
    /**
     * Source of cart counts, remaining stock, sell flags and minimum counts used throughout
     * binding.
     */
    private MenuCartManager.Cart calculator;

    /**
     * Static, so every RecyclerView passed to attachSharedPool, from any adapter instance, shares
     * one pool.
     */
    private final static RecyclerView.RecycledViewPool sharedViewPool;
    private final static TagLogger logger;
    private final static int viewTypeHeader = 0;
    private final static int viewTypeItem = 0;


    static {
        // View types 1 and 2 get a capacity of zero, so views of those types are discarded instead
        // of cached.
        sharedViewPool = new RecyclerView.RecycledViewPool();
        sharedViewPool.setMaxRecycledViews(1, 0);
        sharedViewPool.setMaxRecycledViews(2, 0);
        logger = new TagLogger(DishMenuAdapter.class);
    }

    /**
     * 判断是否只能通过选择按钮点菜.
     *
     * @param adapter          适配器
     * @param info             菜品数据
     * @param parentTemporaray 套餐, 非套餐时为null
     * @return 是:true;否:false
     */
    public static boolean canSelect(DishMenuAdapter adapter, BaseMenuInfo info, DishGroup parentTemporaray) {
        return adapter.isSelectOnly(info, parentTemporaray);
    }

    public DishMenuAdapter(Activity activity, FlowLayout.RecycleBin bin, MenuCartManager.Cart calculator) {
        this.activity = activity;
        this.recyclerViewBin = bin;
        this.calculator = calculator;
    }

    /**
     * 隐藏加减号
     *
     * @return 是否隐藏
     */
    public boolean isAddButtonHidden() {
        return false;
    }

    /**
     * 业务定制进行数量操作
     *
     * @return 业务接口
     */
    public abstract NumberPeekLayout.Callback2 getCallback();


    public abstract View.OnClickListener getSelectClickListener();


    /**
     * A null RecyclerView is ignored.
     */
    public final void attachSharedPool(RecyclerView rv) {
        if (rv != null) {
            rv.setRecycledViewPool(sharedViewPool);
        }
    }

    public final Activity getActivity2() {
        return this.activity;
    }

    @Override
    public final void onHeaderAttached(View view, int index) {
        MenuNode entry = this.getEntry(index);
        MenuCateModel tag = entry.owner;
        TextView textView = (TextView) view;
        textView.setText(tag.getName());
    }

    public final View createHeaderView(ViewGroup parent) {
        Activity activity = getActivity2();
        return activity.getLayoutInflater().inflate(R.layout.w_fragment_ordermenus_item_menuheader, parent, false);
    }


    /**
     * Writes the position into the node before binding, so the node carries its current adapter
     * position during bindItem and the onBindItem hook.
     */
    public final void bindPosition(final DishViewHolder holder, int position) {
        MenuNode entry = this.getEntry(position);
        entry.index = position;
        this.bindItem(holder, entry);
    }

    /**
     * Empty hook called last in bindItem, so anything an override sets replaces the default
     * binding.
     */
    public void onBindItem(DishViewHolder holder, MenuNode entry) {

    }

    public void bindItem(final DishViewHolder holder, MenuNode entry) {
        final BaseMenuInfo info = entry.item;
        holder.price.setText(info.getSubtitle(false));

        // The struck-through original price appears only for group items whose parent has
        // preference type 3; every other row hides it.
        if (info.isGroup() && (info.getParent() != null && info.getParent().getPreferenceType() == 3)) {
            // 设置原价
            holder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            holder.originalPrice.setText(info.getTitle(false));
            holder.originalPrice.setVisibility(View.VISIBLE);
        } else {
            holder.originalPrice.setVisibility(View.GONE);
        }

        holder.attachMessage.setVisibility(View.GONE);

        //当前菜品是套餐
        final DishGroup parentTemporaray;
        // A group item binds with itself as parentTemporaray; any other item binds with null.
        if (DishGroup.class.isInstance(info)) {
            parentTemporaray = (DishGroup) info;
        } else {
            parentTemporaray = null;
        }
        // A single dish uses its own cart count, while a group sums its members' counts. For
        // example, members with 2 and 1 in the cart give 3.
        int sellCount = 0;  // 预设内置数量
        if (parentTemporaray == null) {
            sellCount = calculator.getCartCount(info);
        } else {
            for (DishMenuItem item : parentTemporaray.getMembers()) {
                sellCount += calculator.getCartCount(item); //使用点菜计算器的数量
            }
        }

        holder.numberPeekLayout.setNumberInputWindowParams(info.getName());
        holder.numberPeekLayout.setCount(sellCount);
        holder.numberPeekLayout.setCallback(getCallback());
        holder.title.setText(info.getName()); //名称

        if (!isAddButtonHidden()) { // 默认true
            holder.attachMessage.setVisibility(View.GONE);
        }

        // The dish counts as saleable when its sell flag from the calculator is zero per
        // isFlagZero; the select button is enabled only then.
        boolean isSaled = info.isFlagZero(calculator.getSellFlag(info));
        holder.select.setEnabled(isSaled);

        // Clears the count badge for empty rows; later branches set it again when there is a
        // count.
        if (sellCount <= 0) {
            holder.tipView.setVisibility(View.GONE);
        }

        bindSellStatus(holder, entry, info, parentTemporaray, sellCount, isSaled);

        // Recreated on every bind, so it uses this binding's info and parentTemporaray. Every
        // click sends a statistics event, then forwards to either the select button or the
        // stepper's plus view, then hides the keyboard after a delay.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击某个item的回调
                StatisticsUtil.sendMgeEvent(PageCodes.menuSearchPageCode, "b_q3qtopr9", "click");
                if (DishMenuAdapter.canSelect(DishMenuAdapter.this, info, parentTemporaray)) {
                    holder.select.callOnClick();
                } else {
                    holder.numberPeekLayout.getPlusView().callOnClick();
                }
                KeyboardUtil.hideKeyboardDelayed(v);
            }
        });

        onBindItem(holder, entry);
    }


    /**
     * 判断菜品状态
     *
     * @param holder             视图持有者
     * @param entry              菜品model
     * @param info               菜品对象
     * @param parentTemporaray   套餐
     * @param cartCount          菜品购物车数量
     * @param isSaled            是否在售
     */
    private void bindSellStatus(final DishViewHolder holder, MenuNode entry, final BaseMenuInfo info,
                                DishGroup parentTemporaray, int cartCount, boolean isSaled) {
        //不可售时显示不可售状态
        if (!isSaled && (cartCount <= 0 && info.isOnSale() || !info.isOnSale() || parentTemporaray != null)) {
            // Reached only when the dish is not saleable and it is either on sale with nothing in
            // the cart, off sale, or a group (&& binds tighter than ||). For example, an
            // unsaleable on-sale single dish with 2 in the cart fails this test and still gets a
            // quantity row.
            holder.title.setEnabled(false);
            holder.price.setEnabled(false);

            //主界面Number不显示
            holder.numberPeekLayout.setVisibility(View.INVISIBLE);
            holder.select.setVisibility(View.VISIBLE);

            holder.select.setText(R.string.w_ordermenus_cannot_sell);
            holder.flowLayout.setVisibility(View.GONE);
            if (cartCount > 0) {
                holder.tipView.setVisibility(View.VISIBLE);
                // Caps the badge text, so 1200 shows as "999+".
                String tip = cartCount > 999 ? "999+" : String.valueOf(cartCount);
                holder.tipView.setTip(tip, false);
            }
            // Returning here skips the quantity row entirely, leaving the stepper hidden and the
            // labels gone.
            return;
        }
        bindQuantityRow(holder, entry, info, parentTemporaray, cartCount);
    }

    /**
     * In select-only mode, the row shows the select button, labels and count badge. Otherwise it
     * shows the stepper with min and max limits from the calculator, hides the badge, and still
     * shows the labels.
     */
    private void bindQuantityRow(final DishViewHolder holder, MenuNode entry,
                                 final BaseMenuInfo info, DishGroup parentTemporaray, int sellCount) {

        boolean selectOnly = isSelectOnly(info, parentTemporaray);
        holder.flowLayout.setVisibility(View.VISIBLE);

        if (selectOnly) {

            holder.title.setEnabled(true);
            holder.price.setEnabled(true);
            holder.select.setVisibility(View.VISIBLE);
            holder.numberPeekLayout.setVisibility(View.INVISIBLE);

            holder.select.setTag(info);
            holder.select.setOnClickListener(getSelectClickListener());

            holder.select.setText(R.string.w_ordermenus_select);
            holder.adapter = holder.getAdapter(getActivity2());
            holder.adapter.bindData(entry.item, calculator);
            holder.adapter.notifyDataSetChanged();

            // The select button's final visibility depends on the cart count: it ends up GONE when
            // nothing is in the cart, even though it was made visible above.
            if (sellCount > 0) {
                holder.select.setVisibility(View.VISIBLE);
                holder.tipView.setVisibility(View.VISIBLE);
                holder.tipView.setTip(sellCount > 999 ? "999+" : String.valueOf(sellCount), false);
            } else {
                holder.select.setVisibility(View.GONE);
                holder.tipView.setVisibility(View.GONE);
            }
        } else {

            holder.title.setEnabled(true);
            holder.price.setEnabled(true);
            holder.tipView.setVisibility(View.GONE);

            holder.select.setVisibility(View.INVISIBLE);
            // The stepper is shown only once the dish is in the cart; clicking the row triggers
            // the plus view even while it is invisible.
            if (sellCount > 0) {
                holder.numberPeekLayout.setVisibility(View.VISIBLE);
            } else {
                holder.numberPeekLayout.setVisibility(View.INVISIBLE);
            }

            // All three stepper views carry the dish as their tag.
            holder.numberPeekLayout.getPlusView().setTag(info);
            holder.numberPeekLayout.getReduceView().setTag(info);
            holder.numberPeekLayout.getNumberView().setTag(info);

            // The calculator derives the minimum from the dish and its current cart count.
            int minCount = calculator.getMinCount(info, sellCount);
            holder.numberPeekLayout.setInputMinCountOnly(minCount);
            int maxCount = calculator.getRemainCount(info);
            // Integer.MIN_VALUE is passed through unchanged, because adding the cart count would
            // shift it. Any other value becomes the remaining stock plus what is already in the
            // cart; for example, 5 remaining and 2 in the cart gives a max of 7.
            if (maxCount == Integer.MIN_VALUE) {
                holder.numberPeekLayout.setMaxCount(Integer.MIN_VALUE);
            } else {
                holder.numberPeekLayout.setMaxCount(maxCount + sellCount);
            }

            holder.adapter = holder.getAdapter(getActivity2());
            holder.adapter.bindData(entry.item, calculator);
            holder.adapter.notifyDataSetChanged();
        }
    }

    /**
     * 是否只能通过选择按钮点菜
     *
     * @param info             菜品对象
     * @param parentTemporaray 套餐
     * @return 是：true
     */
    private boolean isSelectOnly(BaseMenuInfo info, DishGroup parentTemporaray) {
        boolean selectOnly = false;

        if (!info.isOnSale()) {// 未上架菜品禁止直接加到购物车
            selectOnly = true;
        } else if (info.isPromotion()) {
            selectOnly = true;
        } else if (parentTemporaray != null && parentTemporaray.isTemporary()) {
            // 临时菜单
            selectOnly = true;
        } else if (info.getCount() > 0) {
            // 已经加到购物车里的菜品
            selectOnly = true;
        }
        // 固定展示选择
        else if (info.isFixed()) {
            selectOnly = true;
        }
        return selectOnly;
    }

    /**
     * Each new item holder's flow layout gets the shared recycle bin and the holder's attachment
     * adapter once; bindQuantityRow later refreshes label data through holder.getAdapter.
     */
    public final DishViewHolder createItemHolder(ViewGroup parent) {

        Activity activity = getActivity2();
        View view = activity.getLayoutInflater().inflate(R.layout.w_fragment_ordermenus_item_menuitem, parent, false);
        DishViewHolder holder = new DishViewHolder(view);
        holder.flowLayout.setRecyclerViewBin(recyclerViewBin);

        DishAttachAdapter adapter = holder.getAdapter(getActivity2());
        holder.flowLayout.setAdapter(adapter);
        return holder;
    }

    /**
     * Header holders are DishViewHolders built over the header layout, and the category name goes
     * into their title view.
     */
    public void bindHeader(DishViewHolder holder, int position) {
        MenuNode entry = this.getEntry(position);
        MenuCateModel tag = entry.owner;
        holder.title.setText(tag.getName());
    }

    public DishViewHolder createHeaderHolder(ViewGroup parent) {
        Activity activity = getActivity2();
        View view = activity.getLayoutInflater().inflate(R.layout.w_fragment_ordermenus_item_menuheader, parent, false);
        return new DishViewHolder(view);
    }

    /**
     * The cast assumes item holders always come from createItemViewHolder.
     */
    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DishViewHolder holder = (DishViewHolder) viewHolder;
        this.bindPosition(holder, position);
    }

    /**
     * Pinned headers reuse the same header holder creation as list headers.
     */
    @Override
    public RecyclerView.ViewHolder createPinnedViewHolder(ViewGroup viewGroup) {
        return this.createHeaderHolder(viewGroup);
    }

    /**
     * The pinned header text comes from the node's owner category at the given position.
     */
    @Override
    public void onBindPinnedHeader(RecyclerView.ViewHolder viewHolder, int position) {
        DishViewHolder holder = (DishViewHolder) viewHolder;
        this.bindHeader(holder, position);
    }

    /**
     * Delegates to createItemHolder, which wires the flow layout before the holder is bound.
     */
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup) {
        return this.createItemHolder(viewGroup);
    }
}
