/*
 * Drives a popup where the user picks a member (spec), attributes, side dishes, a comment and a
 * portion count for one DishGroup, either to add a new entry or to edit an existing CartItem. Data
 * arrives through setSpuInfo or setCartItem, which load the members and attributes and set the
 * initial selection. onWindowViewCreated wires the bound widgets, and refreshView renders once
 * both the view and a selected member exist. Count changes flow through applyCount and member
 * changes through updateSelectedSpu, and both end in refreshPriceAndConfirm. The confirm listener
 * either writes back into cartItem and commits it, or passes everything to
 * selectedSideDish.title.addDish.
 */
package com.sankuai.erp.waiter.dish.menu.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.util.MoneyUtils;
import com.sankuai.erp.platform.util.StatisticsUtil;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.dish.menu.data.MenuCartManager.CartItem;
import com.sankuai.erp.waiter.dish.menu.data.DishGroup;
import com.sankuai.erp.waiter.dish.menu.data.DishMenuItem;
import com.sankuai.erp.waiter.dish.menu.data.DishOrderCounter;
import com.sankuai.erp.waiter.dish.menu.data.DishPriceUtils;
import com.sankuai.erp.waiter.dish.menu.data.DishTextFormatter;
import com.sankuai.erp.waiter.dish.menu.data.DishViewModel;
import com.sankuai.erp.waiter.dish.menu.data.PropertyMap;
import com.sankuai.erp.waiter.dish.menu.view.widget.AttrFlowAdapter;
import com.sankuai.erp.waiter.dish.menu.view.widget.AttrLayout;
import com.sankuai.erp.waiter.dish.menu.view.widget.AttrListAdapter;
import com.sankuai.erp.waiter.dish.menu.view.widget.DishCountRegulateLayout;
import com.sankuai.erp.waiter.dish.menu.view.widget.DishTitleLayout;
import com.sankuai.erp.waiter.dish.menu.view.widget.MenuCommentLayout;
import com.sankuai.erp.waiter.dish.menu.view.widget.SideDishLayout;
import com.sankuai.erp.waiter.statistics.PageCodes;
import com.sankuai.erp.waiter.widget.NumberPeekLayout;
import com.sankuai.erp.waiter.widget.ToastUtils;

import core.utils.NumberUtils;
import core.utils.StringUtils;
import core.utils.TagLogger;
import core.views.FlowLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 多规格的规格选择窗口
 */
public class MultiAttrSkuPopupWindowFragment extends BaseMenuPopupWindowFragment implements View.OnClickListener,
        CommentPopupWindowFragment.CommentListener, SideDishFragment.OnSelectionFinishedListener, DishSelectCallback,
        NumberPeekLayout.Callback2 {
    private static final TagLogger logger = new TagLogger(MultiAttrSkuPopupWindowFragment.class);


    /**
     * Container for the member chips; updateSpecList shows it only when the group isTemporary and
     * hides it otherwise.
     */
    @BindView(R.id.multi_spec)
    public View mMultiSpecView;

    @BindView(R.id.flowlayout)
    public FlowLayout mSpecFlowLayout;

    @BindView(R.id.dish_count_regulate)
    public DishCountRegulateLayout mDishCountRegulateLayout;

    @BindView(R.id.side_dish)
    public SideDishLayout mSideDishLayout;

    @BindView(R.id.attrs)
    public AttrLayout mAttrLayout;

    @BindView(R.id.comment_layout)
    public MenuCommentLayout mCommentLayout;

    @BindView(R.id.title_layout)
    public DishTitleLayout mDishTitleLayout;

    /**
     * 包含所有可能的规格的列表。
     */
    private List<DishMenuItem> spuList = new ArrayList<>();

    /**
     * Attribute name to option values, copied from spuInfo.getAttributes(); LinkedHashMap keeps
     * the source's iteration order for the attribute list.
     */
    private Map<String, List<String>> attrMap = new LinkedHashMap<>();
    private static final String TAG = "MultiAttrSkuPopupWindowFragment";
    /**
     * Portion count being chosen; it is changed through applyCount, except in updateSelectedSpu,
     * which assigns it directly and then calls refreshPriceAndConfirm itself.
     */
    private int count = 0;
    /**
     * Lowest count the current member may be sold at; plus, reduce and typed input all check
     * against it.
     */
    private int minCount = 0;
    /**
     * Null means a new dish is being added; non-null means the popup edits this cart entry, and
     * confirm writes back into it.
     */
    private CartItem cartItem = null;

    private ConfirmClickListener confirmClickListener;
    private CloseClickListener closeClickListener;

    private MenuCommentLayout.OnCommentAddClickListener commentCallback;
    private SideDishLayout.OnSideDishListener sideDishCallback;

    private DishMenuItem selectedSpu;
    private DishGroup spuInfo;

    /**
     * Set through onDishSelected; its title supplies sell flags, remaining and minimum counts, and
     * addDish, so it must be set before refreshView or any member change runs.
     */
    private DishViewModel selectedSideDish;
    private AttrMapListAdapter attrListAdapter;
    /**
     * Holds the chosen attribute values and the comment; AttrMapListAdapter reads its items
     * directly, so it needs to be non-null whenever the attribute list binds.
     */
    private PropertyMap skuAttrInfos = null;
    /**
     * Side-dish counts per portion; in edit mode it comes from the cart item's counter via copy(),
     * and it is written back to the cart only on confirm.
     */
    private DishOrderCounter sideDishInfos;
    private SpecFlowAdapter flowAdapter;

    private View rootView;
    private NumberPeekLayout numberPeekLayout;

    public MultiAttrSkuPopupWindowFragment() {
        // Listeners and adapters are built here so they exist before onWindowViewCreated wires them.
        confirmClickListener = new ConfirmClickListener();
        closeClickListener = new CloseClickListener();
        attrListAdapter = new AttrMapListAdapter();
        flowAdapter = new SpecFlowAdapter();
    }

    @Override
    public View onCreateView(ViewGroup container, LayoutInflater layoutInflater, Bundle savedInstanceState) {
        rootView = layoutInflater.inflate(R.layout.w_fragment_mutliattr_sku, container, false);
        // The @BindView fields stay null until this bind, and a non-null rootView is one of the
        // two conditions refreshView waits for.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onWindowViewCreated() {
        mDishTitleLayout.setOnCloseClickListener(closeClickListener);
        mSideDishLayout.setOnClickListener(this);
        mDishCountRegulateLayout.setConfirmText(getString(R.string.confirm_dish));
        mDishCountRegulateLayout.setOnConfirmClickListener(confirmClickListener);
        numberPeekLayout = mDishCountRegulateLayout.getNumberPeekLayout();
        // The widget floor is 0 so reducing can reach zero; the per-member minimum is applied by
        // onBeforeReduce and onValueChanged instead.
        numberPeekLayout.setMinCount(0);
        mAttrLayout.setAdapter(attrListAdapter);
        mSpecFlowLayout.setAdapter(flowAdapter);
        // Attaches the list again in case setSpuInfo filled spuList before the view existed.
        flowAdapter.setItems(spuList);
        numberPeekLayout.setCallback(this);
        mCommentLayout.setOnAddCommentClickListener(this);

        refreshView();
    }

    @Override
    public void onDetach() {
        // Dropping the selection and cart state means a popup reused later has to be given data
        // again through setSpuInfo or setCartItem.
        super.onDetach();
        selectedSpu = null;
        skuAttrInfos = null;
        spuInfo = null;
        cartItem = null;
        sideDishInfos = null;
    }

    /**
     * Edit mode: the cart entry must be stored before setSpuInfo, because initSkuState and
     * refreshView branch on cartItem being non-null.
     */
    public void setCartItem(@NonNull CartItem item) {
        this.cartItem = item;
        selectedSpu = (DishMenuItem) item.getMenuItem();
        setSpuInfo(selectedSpu.config);
    }

    public void setSpuInfo(@NonNull DishGroup spu) {
        // Order matters: loadSkuData fills spuList and attrMap, initSkuState then picks the member
        // and state, and refreshView renders them.
        this.spuInfo = spu;
        if (this.spuInfo != null) {
            loadSkuData();
            initSkuState();
            refreshView();
        }
    }

    private void loadSkuData() {
        spuList.clear();
        // Groups that are not temporary leave spuList empty; updateSpecList then hides the chip
        // row and selects the first member.
        if (spuInfo.isTemporary()) {
            spuList.addAll(spuInfo.getMembers());
        }
        attrMap.clear();
        attrMap.putAll(spuInfo.getAttributes());
        flowAdapter.setItems(spuList);
    }

    private void initSkuState() {
        if (cartItem == null) {
            skuAttrInfos = new PropertyMap();
            selectedSpu = spuInfo.getFirstMember();
            sideDishInfos = new DishOrderCounter(spuInfo, new SparseIntArray());
        } else {
            selectedSpu = (DishMenuItem) cartItem.getMenuItem();
            // Falls back to an empty PropertyMap when the stored attributes are not a PropertyMap,
            // so the comment and attribute selection still have somewhere to live.
            skuAttrInfos = cartItem.getAttrInfos() instanceof PropertyMap ? (PropertyMap) cartItem.getAttrInfos() : new PropertyMap();
            sideDishInfos = cartItem.getSideDishCounter() == null ? new DishOrderCounter(spuInfo, new SparseIntArray()) : cartItem.getSideDishCounter().copy();
        }
    }

    private void refreshView() {
        // This returns until both the view exists and a spu is chosen. onWindowViewCreated and setSpuInfo
        // both call it, so whichever runs second does the rendering.
        if (selectedSpu == null || rootView == null) {
            return;
        }

        // The existing cart count is passed in so the minimum can take account of portions already
        // sold for this entry; a new dish passes 0.
        int currentSellingCount = cartItem != null ? cartItem.getCount() : 0;
        minCount = selectedSideDish.title.getMinCount(selectedSpu, currentSellingCount);
        updateTitle();
        updateAttrLayout();
        updateSpecList();
        updateSideDishes();
        onRefreshHook();
        // This runs last because updateSpecList may already have changed count and minCount
        // through updateSelectedSpu. In add mode the count therefore starts at the minimum of the
        // member selected most recently.
        if (cartItem == null) {
            applyCount(minCount);
        } else {
            applyCount(cartItem.getCount());
        }
    }

    private void updateTitle() {
        mDishTitleLayout.setTitle(spuInfo.getName());
    }

    private void updateSpecList() {
        if (spuInfo.isTemporary()) {
            mMultiSpecView.setVisibility(View.VISIBLE);
            if (cartItem != null) {
                updateSelectedSpu((DishMenuItem) cartItem.getMenuItem());
                flowAdapter.selectItem(selectedSpu);
            }
            int selectable = 0;
            boolean autoChoose = false;
            for (DishMenuItem member : spuList) {
                // A member counts as selectable when its sell flag passes isFlagZero, or when it
                // is the member already held by the cart entry being edited.
                if (member.isFlagZero(selectedSideDish.title.getSellFlag(member))
                        || (cartItem != null && member == cartItem.getMenuItem())) {
                    selectable++;
                    // Only in add mode, and only once: the first selectable member in list order
                    // becomes the selection.
                    if (!autoChoose && cartItem == null) {
                        // 没有选中的规格，选择第一个可以用的规格
                        updateSelectedSpu(member);
                        flowAdapter.selectItem(selectedSpu);
                        autoChoose = true;
                    }
                }
            }
            // 可选规格不超过一种时，不允许切换规格。
            if (selectable <= 1) {
                flowAdapter.setAllowToggle(false);
            } else {
                flowAdapter.setAllowToggle(true);
            }
        } else {
            flowAdapter.setAllowToggle(false);
            // Single-member groups always use their first member, with toggling disabled.
            updateSelectedSpu(spuInfo.getFirstMember());
            flowAdapter.selectItem(selectedSpu);
            mMultiSpecView.setVisibility(View.GONE);
        }
        flowAdapter.notifyDataSetChanged();
    }

    private void updateAttrLayout() {
        attrListAdapter.setData(attrMap);
        // An empty attribute map hides the whole attribute section.
        if (attrMap.size() == 0) {
            mAttrLayout.setVisibility(View.GONE);
        } else {
            mAttrLayout.setVisibility(View.VISIBLE);
        }
    }

    private void updateSideDishes() {
        if (spuInfo == null) {
            ErpLog.error("MultiAttrSkuPopupWindowFragment", "updateSideDishes mMenuSpuInfo is null");
            return;
        }

        DishGroup group = spuInfo;
        // Groups that are not fixed have no side-dish row at all.
        if (!group.isFixed()) {
            mSideDishLayout.setVisibility(View.GONE);
        } else if ((sideDishInfos != null && sideDishInfos.getDistinctCount() > 0) || count == 0) {
            mSideDishLayout.setText(String.format(Locale.getDefault(), "已选%d份，共%s",
                    getSideDishCount(), formatSideDishPrice()), true);
            mSideDishLayout.setVisibility(View.VISIBLE);
        } else {
            // Otherwise the row only advertises how many side-dish options the group has.
            mSideDishLayout.setText(String.format(Locale.getDefault(), "共%d种加料", group.getChildren().size()), false);
            mSideDishLayout.setVisibility(View.VISIBLE);
        }
    }

    private int getSideDishCount() {
        if (sideDishInfos != null) {
            // The counter holds quantities for one portion, so the total scales with count: 2 per
            // portion × 4 portions gives 8.
            return sideDishInfos.getTotalCount() * count;
        }
        return 0;
    }

    private void onRefreshHook() {

    }

    /**
     * Every count change refreshes the side-dish row first, because its text depends on count, and
     * then the price and confirm state.
     */
    private void applyCount(int newCount) {
        count = newCount;
        updateSideDishes();
        refreshPriceAndConfirm();
    }

    /**
     * 溢出限制提示
     */
    private void showOverLimitToast() {
        ToastUtils.showToast("所选菜品金额超过订单限额，请重新选择");
    }

    private String formatBasePrice() {
        // Formats the counter's total price in RMB, using 0 when there is no counter.
        return NumberUtils.formatMoney(sideDishInfos == null ? 0L
                : sideDishInfos.getTotalPrice(), NumberUtils.MONEY_UNIT.RMB, (String[]) null);
    }

    private String formatSideDishPrice() {
        // Uses the price the counter gives for the selected member, multiplied by count.
        return NumberUtils.formatMoney(sideDishInfos == null ? 0L
                : sideDishInfos.getPriceFor(selectedSpu) * count, NumberUtils.MONEY_UNIT.RMB, (String[]) null);
    }


    @Override
    public void onDishSelected(DishViewModel item) {
        this.selectedSideDish = item;
    }

    @Override
    public boolean onBeforePlus(View child, int value) {
        if (count < minCount) {
            applyCount(minCount);
        } else {
            applyCount(count + 1);
        }
        return true;
    }

    @Override
    public boolean onBeforeReduce(View child, int value) {
        // Dropping below the minimum goes to 0 rather than stopping at it: with minCount 3,
        // reducing from 3 gives 0. From 0 the value -1 is replaced by 0.
        int newCount = count - 1;
        applyCount(newCount >= minCount ? newCount : 0);
        return true;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onValueChanged(View v, int value) {
        // Typed values below the minimum, including 0, are raised to minCount with a toast; with
        // minCount 2, typing 1 gives 2.
        if (count != value) {
            if (value < minCount) {
                ToastUtils.showToast(String.format("%d份起售", minCount));
                value = minCount;
            }
            applyCount(value);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.side_dish:
                if (sideDishCallback != null) {
                    // Hands over the current counter with this fragment as the listener, so the
                    // result comes back through onSelectionFinished.
                    sideDishCallback.onSideDish(sideDishInfos, asSideDishCallback());
                }
                StatisticsUtil.sendMgeEvent(PageCodes.orderMenusPageCode, "b_tu4w2ysx", "click");
                break;
            case R.id.tv_add_comment:   //添加备注
                // mCommentLayout routes its add-comment click to this fragment; the callback
                // receives the fragment so it can read getCurrentComment and call onCommentSubmit.
                if (commentCallback != null) {
                    commentCallback.onCommentAddClick(this);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public String getCurrentComment() {
        return skuAttrInfos == null ? "" : skuAttrInfos.getComment();
    }

    @Override
    public void onCommentSubmit(String comment) {
        // A result that arrives after detach, or before any state exists, is logged and ignored.
        if (isDetached() || skuAttrInfos == null) {
            ErpLog.error(TAG, "[onCommentCommit]\n isDetached or mSkuAttrInfos==" + skuAttrInfos);
            return;
        }

        // Stored on skuAttrInfos so that confirm passes it along; refreshPriceAndConfirm also
        // reads it back into the layout.
        skuAttrInfos.setComment(comment);
        mCommentLayout.setComment(comment);
    }

    @Override
    public void onSelectionFinished(DishOrderCounter counter) {
        if (isDetached()) {
            ErpLog.error(TAG, "[onSideDishSelected]\n fragment has been detached");
            return;
        }

        // Drops a side-dish result that belongs to a different group than the one now shown.
        if (counter.getGroup().getId() != spuInfo.getId()) {
            ErpLog.trace(TAG, "onSideDishSelected inconsistent data: current id is " + spuInfo.getId() +
                    ", but it changed into " + counter.getGroup().getId() + " later");
            return;
        }

        // Replaces the counter, then refreshes both the summary text and the price.
        sideDishInfos = counter;
        updateSideDishes();
        refreshPriceAndConfirm();
    }

    public void setCommentCallback(MenuCommentLayout.OnCommentAddClickListener commentCallback) {
        this.commentCallback = commentCallback;
    }

    public void setSideDishCallback(SideDishLayout.OnSideDishListener sideDishCallback) {
        this.sideDishCallback = sideDishCallback;
    }

    /**
     * Changes the selected member and recomputes minCount, count and the widget's maximum for it.
     * Null clears the selection, which only refreshes the price and disables confirm.
     */
    private void updateSelectedSpu(DishMenuItem selectSpu) {
        this.selectedSpu = selectSpu;
        logger.log("perform updateSelectMenuSkuInfo ");

        if (selectSpu != null) {
            int maxSellCount = selectedSideDish.title.getRemainCount(this.selectedSpu);
            int minSellCount = selectedSideDish.title.getMinCount(this.selectedSpu, 0);


            // Add mode resets count to the new member's minimum.
            if (cartItem == null) {
                minCount = minSellCount;
                count = minSellCount;
            } else {
                minCount = selectedSideDish.title.getMinCount(this.selectedSpu, 0);
                if (cartItem.getMenuItem() == this.selectedSpu) {
                    // Integer.MIN_VALUE from getRemainCount is treated as no limit. For the cart's
                    // own member, the portions it already holds count as available: with 2 in the
                    // cart, 1 remaining and count 5, count becomes min(3, 5) = 3.
                    count = maxSellCount == Integer.MIN_VALUE ? count :
                            Math.min(cartItem.getCount() + maxSellCount, count);
                } else {
                    count = maxSellCount == Integer.MIN_VALUE ? count :
                            Math.min(maxSellCount, count);
                }
            }

            numberPeekLayout.setInputMinCountOnly(minCount);
            logger.log("perform mMinSellCount =  " + minCount);

            // A negative remaining count means no stock limit, and the widget is then capped at
            // 2000.
            if (maxSellCount >= 0) {
                if (cartItem != null && cartItem.getMenuItem() == this.selectedSpu) {
                    // For the member already in the cart, the cart's own maximum quantity is used
                    // instead; Integer.MIN_VALUE there also falls back to 2000.
                    int remain = cartItem.getMaxQuantity();
                    if (remain == Integer.MIN_VALUE) {
                        numberPeekLayout.setMaxCount(2000);
                    } else {
                        numberPeekLayout.setMaxCount(remain);
                    }
                } else {
                    numberPeekLayout.setMaxCount(maxSellCount);
                }
            } else {
                logger.log("perform set NumberPeekLayout.COUNT_INFINITY   ");
                numberPeekLayout.setMaxCount(2000);
            }

            numberPeekLayout.setNumberInputWindowParams(selectSpu.getName());
        }
        // Runs even when the selection was cleared, so the price and confirm state always follow
        // the selection.
        refreshPriceAndConfirm();
    }

    private void refreshPriceAndConfirm() {
        mCommentLayout.setComment(skuAttrInfos != null ? skuAttrInfos.getComment() : "");
        numberPeekLayout.setCount(count);
        mDishCountRegulateLayout.setPriceStr(NumberUtils.formatMoney(calculatePrice(), NumberUtils.MONEY_UNIT.RMB,
                (String[]) null));
        // Confirm needs a positive count and a selected member.
        if (count > 0 && selectedSpu != null) {
            mDishCountRegulateLayout.setConfirmEnable(true);
        } else {
            mDishCountRegulateLayout.setConfirmEnable(false);
        }
    }

    private SideDishFragment.OnSelectionFinishedListener asSideDishCallback() {
        return this;
    }

    private long calculateSubtotal() {
        // Side-dish total per portion times count, plus the member's getMaxCount value (the amount
        // the chip label shows as cents) times count; the confirm listener checks this against the
        // int range.
        long subtotal = sideDishInfos == null ? 0 : sideDishInfos.getTotalPrice() * count;
        return selectedSpu != null ? calculateAmount(selectedSpu.getMaxCount(), count, subtotal) :
                calculateAmount(0, 0, subtotal);
    }

    private long calculatePrice() {
        // base price * count + side dish price
        if (selectedSpu != null) {
            long sum;
            // Members where isGroup is true price their side dishes with getPriceFor and their
            // base through DishPriceUtils.calcAmount with the parent. All other members use the
            // counter's total plus getMaxCount × count.
            if (selectedSpu.isGroup()) {
                long total = sideDishInfos == null ? 0 : sideDishInfos.getPriceFor(selectedSpu) * count;
                total += DishPriceUtils.calcAmount(selectedSpu.getMaxCount(), count, selectedSpu.getParent());
                sum = total;
            } else {
                sum = sideDishInfos == null ? 0 : sideDishInfos.getTotalPrice() * count;
                sum = calculateAmount(selectedSpu.getMaxCount(), count, sum);
            }
            return sum;
        } else {
            // With no member selected, only the side-dish total is shown, not multiplied by count.
            return sideDishInfos == null ? 0 : sideDishInfos.getTotalPrice();
        }
    }

    /**
     * 基数与数量相乘再加上额外费用。
     */
    private long calculateAmount(int sellingPrice, int count, long extra) {
        // The multiplication goes through BigDecimal so it cannot overflow before the sum is
        // formed: 1500 × 3 + 600 gives 5100.
        return NumberUtils.multiplyToInt(sellingPrice, count)
                .add(new BigDecimal(String.valueOf(extra)))
                .longValue();
    }

    /**
     * 确认选择
     */
    private class ConfirmClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Totals above Integer.MAX_VALUE only show a toast, and the popup stays open.
            if (calculateSubtotal() > Integer.MAX_VALUE) {
                showOverLimitToast();
                return;
            }

            if (selectedSpu != null) {
                if (cartItem != null) {
                    // The member is written back only for temporary groups, the only ones where
                    // the user can switch members.
                    if (spuInfo.isTemporary()) {
                        cartItem.setMenuItem(selectedSpu);
                    }
                    cartItem.setCount(count);
                    cartItem.setSideDishes(sideDishInfos);
                    cartItem.commit();
                } else {
                    // New entries get a description built from the chosen attributes before
                    // addDish is called.
                    String skuDesc = DishTextFormatter.formatOption(skuAttrInfos);
                    selectedSideDish.title.addDish(selectedSpu,
                            skuDesc, skuAttrInfos, count, selectedSpu.getMaxCount(), sideDishInfos);
                }
            }
            // Reached on every path after the overflow check, including when no member is
            // selected, in which case nothing is saved.
            dismiss();
        }
    }

    private class CloseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    }

    private class AttrMapListAdapter extends AttrListAdapter {
        @Override
        public Map<String, String> getSelection() {
            // Hands the attribute list the live item map of skuAttrInfos rather than a separate
            // selection.
            return skuAttrInfos.getItems();
        }
    }

    private class SpecFlowAdapter extends AttrFlowAdapter<DishMenuItem> {
        /**
         * Builds a label such as "大", two spaces, then the price in yuan. Members where isGroup is
         * true also show promotion text in parentheses and use getMinCount as the price.
         */
        @Override
        public String getItemName(int position) {
            DishMenuItem spu = spuList.get(position);
            StringBuilder text = new StringBuilder();
            text.append(spu.getSpec()).append("  ");
            if (!spu.isGroup()) {
                text.append(MoneyUtils.integerCentsToYuanString(spu.getMaxCount()));
            } else {
                text.append(" (").append(DishPriceUtils.getPromotionText(
                                ComponentHolder.getComponent().getContext(), spu))
                        .append(") ").append(MoneyUtils.integerCentsToYuanString(spu.getMinCount()));
            }
            int quantityRemaining = selectedSideDish.title.getRemainCount(spu);
            // A positive remaining count adds "(仅剩N…)" using the member's label, or "份" when there
            // is none. Zero adds "售罄", and negative values add nothing.
            if (quantityRemaining > 0) {
                text.append("  (仅剩").append(quantityRemaining);
                if (StringUtils.isEmpty(spu.getLabel())) {
                    text.append("份");
                } else {
                    text.append(spu.getLabel());
                }

                text.append(")");
            } else if (quantityRemaining == 0) {
                text.append("  (").append("售罄").append(")");
            }

            return text.toString();
        }

        @Override
        public boolean isItemEnabled(int position) {
            // A chip is enabled when its sell flag passes isFlagZero. The cart's own member is
            // checked differently: it stays enabled if its remaining count is unlimited
            // (Integer.MIN_VALUE) or, together with count, reaches getRank.
            DishMenuItem spu = spuList.get(position);

            int limit = selectedSideDish.title.getSellFlag(spu);
            if (cartItem != null && cartItem.getMenuItem() == spu) {
                int max2 = spu.getRank();
                int remain = cartItem.getRemainCount();
                return (remain == Integer.MIN_VALUE || remain + count >= max2);
            }

            return spu.isFlagZero(limit);
        }

        @Override
        public DishMenuItem getItem2(int position) {
            return spuList.get(position);
        }

        @Override
        public void onItemSelected(DishMenuItem spu, int position) {
            // Selecting the current member again does nothing; any other member resets the limits
            // and count, then the side-dish row.
            if (selectedSpu != spu) {
                updateSelectedSpu(spu);
                updateSideDishes();
            }
        }

        @Override
        public void onItemDeselected(DishMenuItem spu, int position) {
            // Deselecting the current chip clears the selection, which disables confirm.
            if (selectedSpu == spu) {
                updateSelectedSpu((DishMenuItem) null);
            }
        }
    }

}
