/*
 * Shows a popup for ordering a dish sold by weight, or editing such a line already in the cart.
 * Callers first hand in the view model through onDishSelected, then either setDishGroup for a new
 * line or setCartItem for an edit; updateViews then picks a spec, works out the allowed amount
 * range and fills the views. The weight is typed into a child number-input popup whose onConfirm
 * feeds setAmount, and side dishes come back through onSelectionFinished. The confirm button
 * writes the result to the cart or adds a new dish. Closing without confirm rolls the edited
 * amount back in onPopupHidden.
 */
package com.sankuai.erp.waiter.dish.menu.view;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.util.StatisticsUtil;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.dish.menu.data.DishGroup;
import com.sankuai.erp.waiter.dish.menu.data.DishMenuItem;
import com.sankuai.erp.waiter.dish.menu.data.DishOrderCounter;
import com.sankuai.erp.waiter.dish.menu.data.DishPriceUtils;
import com.sankuai.erp.waiter.dish.menu.data.DishTextFormatter;
import com.sankuai.erp.waiter.dish.menu.data.DishViewModel;
import com.sankuai.erp.waiter.dish.menu.data.MenuCartManager;
import com.sankuai.erp.waiter.dish.menu.data.PricedItemData;
import com.sankuai.erp.waiter.dish.menu.view.widget.AttrFlowAdapter;
import com.sankuai.erp.waiter.dish.menu.view.widget.AttrLayout;
import com.sankuai.erp.waiter.dish.menu.view.widget.AttrListAdapter;
import com.sankuai.erp.waiter.dish.menu.view.widget.DishTitleLayout;
import com.sankuai.erp.waiter.dish.menu.view.widget.MenuCommentLayout;
import com.sankuai.erp.waiter.dish.menu.view.widget.SideDishLayout;
import com.sankuai.erp.waiter.statistics.PageCodes;
import com.sankuai.erp.waiter.util.ResourceUtils;
import com.sankuai.erp.waiter.widget.WaiterNumberInputPopupWindowFragment;
import com.sankuai.erp.waiter.widget.ToastUtils;

import core.app.PopupWindowFragment;
import core.utils.NumberUtils;
import core.utils.StringUtils;
import core.views.FlowLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class WeightMenuPopupWindowFragment extends BaseMenuPopupWindowFragment implements View.OnClickListener,
        CommentPopupWindowFragment.CommentListener, SideDishFragment.OnSelectionFinishedListener, DishSelectCallback,
        WaiterNumberInputPopupWindowFragment.OnAmountConfirmListener {
    /**
     * 属性选择flowlayout
     */
    @BindView(R.id.flowlayout)
    public FlowLayout mMultiSpecFlowLayout;
    /**
     * 属性选择布局
     */
    @BindView(R.id.attrs)
    public AttrLayout mAttrLayout;
    /**
     * 称重输入框
     */
    @BindView(R.id.weight_edit_text)
    public TextView mWeightInputText;
    /**
     * 单位textview
     */
    @BindView(R.id.unit_text_view)
    public TextView mWeightUnitTextView;

    /**
     * 备注
     */
    @BindView(R.id.comment_layout)
    public MenuCommentLayout mMenuCommentLayout;

    /**
     * 最终金额
     */
    @BindView(R.id.tv_price)
    public TextView mPriceTextView;

    /**
     * 底部确定按钮
     */
    @BindView(R.id.tv_confirm)
    public View mConfirmView;

    /**
     * 副食品部分
     */
    @BindView(R.id.side_dish)
    public SideDishLayout mSideDishLayout;


    /**
     * 多份时数值输入固定长度
     */
    private static final int MAX_LENGTH = 7;
    /**
     * 数值输入最大值
     */
    private static final double MAX_LIMIT = 2000.00;
    /**
     * 最小步长
     */
    private static final double MIN_STEP = 0.01;

    /**
     * Created once in onCreateView by initNumberInput; configureNumberInput narrows its range each
     * time it is shown.
     */
    private WaiterNumberInputPopupWindowFragment numberInputFragment;

    /**
     * 批注动作
     */
    private MenuCommentLayout.OnCommentAddClickListener commentAddListener;
    /**
     * 副食品监听动作
     */
    private SideDishLayout.OnSideDishListener sideDishListener;
    private static final String TAG = "WeightMenuPopupWindowFragment";
    private static final String TAG_NUMBER_INPUT_FRAGMENT = "TAG_NUMBER_INPUT_FRAGMENT";
    /**
     * Set only by the confirm button; onPopupHidden reads it to decide whether the amount edit is
     * rolled back, and updateViews clears it for each new dish.
     */
    private boolean confirmed = false;

    private DishGroup dishGroup;

    private DishOrderCounter counter;

    /**
     * Lower bound for the weight, taken from dishViewModel.title.getMinAmount whenever a spec is
     * chosen; canConfirm rejects any amount below it.
     */
    private double minAmount = 0.0D;
    /**
     * Upper bound for the weight; the int maximum stands for no stock limit, and
     * configureNumberInput caps it at MAX_LIMIT before showing the keypad.
     */
    private double maxAmount = 2_147_483_647;

    /**
     * Must be set through onDishSelected before updateViews runs, since sell flags, minimum
     * amounts, stock limits and addDish all go through its title.
     */
    private DishViewModel dishViewModel = null;

    @Override
    public void onDishSelected(DishViewModel viewModel) {
        dishViewModel = viewModel;
    }

    /**
     * Filled only for temporary groups, where each member is a spec chip in the flow layout; stays
     * empty for other groups.
     */
    private List<DishMenuItem> members = new ArrayList<>();

    /**
     * Attribute names mapped to their options, copied from the dish group; the attribute layout is
     * hidden when it is empty.
     */
    private Map<String, List<String>> attrMap = new LinkedHashMap<>();

    private View contentView;

    /**
     * 标题栏
     */
    @BindView(R.id.title_layout)
    public DishTitleLayout mTitleLayout;

    /**
     * 多规格
     */
    @BindView(R.id.multi_spec)
    public View mMultiSpecView;
    /**
     * Non-null only while editing an existing cart line; many branches use this to tell edit from
     * add.
     */
    private MenuCartManager.CartItem cartItem = null;
    private PricedItemData pricedItem = null;

    private DishMenuItem selectedItem = null;

    /**
     * Starts at -1 so the first forced applyAmount always differs, and so any non-negative stock
     * limit counts as at least the current amount in setSelectedItem.
     */
    private double selectedAmount = -1.0F;

    @Override
    public View onCreateView(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState) {
        // ButterKnife binds the annotated views from this layout, so every @BindView field is null
        // until this point.
        contentView = inflater.inflate(R.layout.w_fragment_ordermenu_weight, container, false);
        ButterKnife.bind(this, contentView);
        initNumberInput();
        mWeightInputText.setOnClickListener(this);
        return contentView;
    }

    @Override
    public void onDetach() {
        // Resets per-dish state so the same fragment can host another dish; maxAmount is
        // recomputed by setSelectedItem on the next selection.
        super.onDetach();
        pricedItem = null;
        cartItem = null;
        selectedAmount = -1.0F;
        minAmount = 0.0D;
        dishGroup = null;
        counter = null;
    }

    @Override
    public void onWindowViewCreated() {
        // Adapters are attached here rather than in onCreateView; updateViews then needs the dish
        // group, and it does nothing if no group was set yet.
        super.onWindowViewCreated();
        mConfirmView.setOnClickListener(this);
        mMenuCommentLayout.setOnAddCommentClickListener(this);
        flowAdapter.setItems(members);
        mMultiSpecFlowLayout.setAdapter(flowAdapter);
        mAttrLayout.setAdapter(attrAdapter);
        mTitleLayout.setOnCloseClickListener(this);
        mSideDishLayout.setOnClickListener(this);
        updateViews();
    }

    @Override
    public void onPopupHidden() {
        // Only an unconfirmed close undoes the amount, putting back the value kept by saveAmount.
        if(!confirmed && pricedItem != null) {
            pricedItem.restoreAmount();
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        // The keypad is a child popup, so it is dismissed together with this one when the fragment
        // stops.
        if (numberInputFragment != null) {
            numberInputFragment.dismiss();
        }
    }

    /**
     * Entry point for adding a new dish; views are only refreshed here once they exist, otherwise
     * onWindowViewCreated does it.
     */
    public void setDishGroup(DishGroup dishGroup) {
        this.dishGroup = dishGroup;
        refreshMembers();
        if (contentView != null) {
            updateViews();
        }
    }

    /**
     * Entry point for editing a cart line; the group is read from the line's menu item, so that
     * item must be a DishMenuItem.
     */
    public void setCartItem(MenuCartManager.CartItem cartItem) {
        this.cartItem = cartItem;
        this.dishGroup = ((DishMenuItem) cartItem.getMenuItem()).config;
        this.selectedItem = ((DishMenuItem) cartItem.getMenuItem());
        refreshMembers();
        pricedItem = (PricedItemData) cartItem.getAttrInfos();
        // Keeps the current amount so that onPopupHidden can restore it if the user leaves without
        // confirming.
        pricedItem.saveAmount();
        // The popup works on the result of copy() (or a new empty counter) and hands it to the
        // cart only on confirm, through setSideDishCounter.
        counter = cartItem.getSideDishCounter() == null ? new DishOrderCounter(getDishGroup(), new SparseIntArray()) : cartItem.getSideDishCounter().copy();
        if (contentView != null) {
            updateViews();
        }
    }

    /**
     * Must run after dishGroup is set, since it reads members and attributes from it.
     */
    private void refreshMembers() {
        members.clear();
        // Temporary groups expose all members as choosable specs; other groups fix the selection
        // to the first member and show no chips.
        if (dishGroup.isTemporary()) {
            members.addAll(dishGroup.getMembers());
        } else {
            selectedItem = dishGroup.getFirstMember();
        }
        attrMap.clear();
        attrMap.putAll(dishGroup.getAttributes());
        flowAdapter.setItems(members);
    }

    /**
     * Order matters: the spec is selected first, which sets min and max, and only then is the
     * amount applied and the price drawn. For a new dish pricedItem is null here, so isEdit ends
     * up false and the amount starts at the minimum.
     */
    private void updateViews() {
        if (dishGroup != null) {
            confirmed = false;
            boolean isEdit = true;
            if (pricedItem == null) {
                pricedItem = new PricedItemData();
                pricedItem.unit = dishGroup.getUnit();
                isEdit = false;
            }
            // A fresh counter with an empty SparseIntArray means no side dishes chosen yet.
            if (counter == null) {
                counter = new DishOrderCounter(getDishGroup(), new SparseIntArray());
            }
            //初始化comment
            mMenuCommentLayout.setComment(pricedItem.getRemark());
            mTitleLayout.setTitle(dishGroup.getName());
            mWeightUnitTextView.setText(dishGroup.getUnit());
            // Example: with three members of which one is blocked by its sell flag, the loop
            // selects the first available one, counts 2 and allows switching; with one available
            // the chip cannot be toggled.
            if (dishGroup.isTemporary()) {
                mMultiSpecView.setVisibility(View.VISIBLE);
                boolean hasSelected = false;
                int count = 0;
                // The first spec whose sale state allows it is selected; an edited line keeps its
                // own spec and amount. The number of available specs decides whether the user may
                // switch specs.
                for (DishMenuItem dishMenuItem : members) {
                    //如果本菜都不可用
                    if (!dishMenuItem.isFlagZero(dishViewModel.title.getSellFlag(dishMenuItem))) {
                        continue;
                    }

                    // When editing, a later available member that is the cart line's own item
                    // overrides the first pick, so the edit keeps its spec; resetAmount is false
                    // then, so the stored amount survives.
                    if (!hasSelected || (cartItem != null && cartItem.getMenuItem() == dishMenuItem)) {
                        //设置本index为当前选择的位置
                        setSelectedItem(dishMenuItem, cartItem == null);
                        hasSelected = true;
                    }
                    count++;
                }
                //如果多于1个样式,就要显示规格之类的了,否则不显示
                if (count > 1) {
                    // Toggling is allowed only when more than one spec can be sold.
                    flowAdapter.setAllowToggle(true);
                } else {
                    flowAdapter.setAllowToggle(false);
                }
                flowAdapter.notifyDataSetChanged();
            } else {
                mMultiSpecView.setVisibility(View.GONE);
                setSelectedItem(dishGroup.getFirstMember(), cartItem == null);
            }

            // A new dish starts at the minimum; an edit keeps its amount and only recomputes the
            // minimum against it.
            if (!isEdit) {
                minAmount = dishViewModel.title.getMinAmount(selectedItem, 0.0);
                pricedItem.setAmount(minAmount);
            } else {
                minAmount = dishViewModel.title.getMinAmount(selectedItem, pricedItem.getAmount());
            }


            // Marks the chosen spec chip after the loop, since setSelectedItem does not touch the
            // adapter.
            flowAdapter.selectItem(selectedItem);
            selectedAmount = pricedItem.getAmount();
            updateWeight(selectedAmount);
            // Forced so that the confirm state and the text are refreshed even when the amount
            // equals selectedAmount.
            applyAmount(selectedAmount, true, true);

            if (attrMap.size() == 0) {
                mAttrLayout.setVisibility(View.GONE);
            } else {
                mAttrLayout.setVisibility(View.VISIBLE);
            }
            attrAdapter.setData(attrMap);
            updateSideDish();
        }
    }

    /**
     * Uses the counter field, so counter must be non-null; updateViews creates one before calling
     * this.
     */
    private void updateSideDish() {
        DishGroup dishGroup = getDishGroup();
        if (dishGroup.getChildren().isEmpty()) {
            mSideDishLayout.setVisibility(View.GONE);
        } else if (counter.getDistinctCount() > 0) {
            String text = String.format(Locale.getDefault(), "已选%d份，共%s", counter.getTotalCount(), getSideDishText());
            mSideDishLayout.setText(text, true);
            mSideDishLayout.setVisibility(View.VISIBLE);
        } else {
            String text = String.format(Locale.getDefault(), "共%d种加料", dishGroup.getChildren().size());
            mSideDishLayout.setText(text, false);
            mSideDishLayout.setVisibility(View.VISIBLE);
        }
        // The price label is refreshed here as well, so side-dish changes show in the total.
        mPriceTextView.setText(NumberUtils.formatMoney(computeDisplayPrice()));
    }

    /**
     * All must hold: a spec chosen (unless there is no group), a positive amount, at least
     * minAmount and at most maxAmount. Example: min 0.5, max 3, amount 0.3 disables confirm.
     */
    private boolean canConfirm() {
        if ((dishGroup == null || selectedItem != null) && (pricedItem.getAmount() > 0.0F) && (selectedAmount >= minAmount) && (selectedAmount > 0) && (pricedItem.getAmount() <= maxAmount)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Unforced, so the confirm state and text change only when the amount differs; the price label
     * is redrawn either way.
     */
    private void setAmount(double amount, boolean updateText) {
        applyAmount(amount, updateText, false);
    }

    private void applyAmount(double amount, boolean updateText, boolean force) {
        // Double equality: an exact repeat of the amount skips the update unless force is set.
        if ((selectedAmount != amount) || force) {
            selectedAmount = amount;
            mConfirmView.setEnabled(canConfirm());
            if (updateText) {
                mWeightInputText.setText(String.format("%s", amount));
            }
        }
        mPriceTextView.setText(NumberUtils.formatMoney(computeDisplayPrice()));
    }

    /**
     * Weight times the value getMaxCount returns, plus the side-dish total; getItemName formats
     * that same value as money, and the result is cast to int.
     */
    private int computeTotalAmount() {
        return (int) calcAmount(selectedAmount, selectedItem.getMaxCount(), counter.getTotalPrice());
    }


    /**
     * For a member of a group the main part comes from DishPriceUtils.calcAmountByRate on the
     * parent and only this member's side-dish price is added; otherwise the full total is used.
     */
    private int computeDisplayPrice() {
        if (selectedItem.isGroup()) {
            return (int) (DishPriceUtils.calcAmountByRate(selectedItem.getMaxCount(), selectedAmount, selectedItem.getParent()) + counter.getPriceFor(selectedItem));
        } else {
            return computeTotalAmount();
        }
    }

    /**
     * Same as the total but without side dishes; this is what the cart stores as base price.
     */
    private int computeBaseAmount() {
        return (int) calcAmount(selectedAmount, selectedItem.getMaxCount(), 0);
    }

    /**
     * Returns 0 when no spec is chosen. Example: amount 1.5, count 2000, extra 300 gives 3000 +
     * 300 = 3300; longValue then drops any fraction.
     */
    private long calcAmount(double amount, int count, long extra) {
        if (selectedItem == null) {
            return 0;
        }
        BigDecimal total = NumberUtils.multiply(amount, count);
        total = total.add(new BigDecimal(extra));
        return total.longValue();
    }

    /**
     * The title close button and any other view fall through to the last branch and just dismiss.
     */
    @Override
    public void onClick(View v) {
        if (v == mMenuCommentLayout.getConfirmButton()) {
            if (commentAddListener != null) {
                commentAddListener.onCommentAddClick(this);
            }
        } else if (v == mWeightInputText) {
            // Without a chosen spec there is nothing to name or bound the keypad with, so it is
            // not opened.
            if(selectedItem == null){
                return;
            }
            showNumberInput();
        } else if (mSideDishLayout == v) {
            if (sideDishListener != null) {
                // Hands over the current counter and this fragment as the callback that
                // onSelectionFinished answers.
                sideDishListener.onSideDish(counter, getSideDishListener());
            }

            StatisticsUtil.sendMgeEvent(PageCodes.orderMenusPageCode, "b_tu4w2ysx", "click");
        } else if (mConfirmView == v) {
            // Set before the cart is touched so that onPopupHidden, reached through dismiss, keeps
            // the new amount.
            confirmed = true;
            //保存商品到购物车
            if (cartItem == null) {
                //如果当前是新增菜品到购物车
                dishViewModel.title.addDish(selectedItem, DishTextFormatter.formatOption(pricedItem), pricedItem, 1, computeBaseAmount(), counter);
            } else {
                //更新购物车的数据
                if (dishGroup.isTemporary()) {
                    // Only temporary groups can switch spec, so only they replace the line's menu
                    // item.
                    cartItem.setMenuItem(selectedItem);
                }
                // Stores the price without side dishes; the counter is passed separately in the
                // next line and commit applies both.
                cartItem.setBasePrice((long) computeBaseAmount());
                cartItem.setSideDishCounter(counter);
                cartItem.commit();
            }
            dismiss();
        } else {
            dismiss();
        }
    }

    /**
     * These are defaults; configureNumberInput sets title, start value and a narrower range before
     * each show.
     */
    private void initNumberInput() {
        numberInputFragment = PopupWindowFragment.findOrCreate(getChildFragmentManager(), TAG_NUMBER_INPUT_FRAGMENT, WaiterNumberInputPopupWindowFragment.class);
        numberInputFragment.setCommitText(ResourceUtils.getText(R.string.w_common_confirm));
        numberInputFragment.setListener(this);
        numberInputFragment.setDecimalEnabled(true);
        numberInputFragment.setMaxLength(MAX_LENGTH);
        numberInputFragment.setMaxValue(MAX_LIMIT);
        numberInputFragment.setMinValue(MIN_STEP);
    }

    /**
     * Skipped when the fragment is not added, since getChildFragmentManager needs an attached
     * fragment.
     */
    private void showNumberInput() {
        if (isAdded()) {
            configureNumberInput();
            numberInputFragment.show(getChildFragmentManager());
            // Set after show so the first key press replaces the start value instead of appending
            // to it.
            numberInputFragment.setFreshInput(true);
        }
    }

    private void configureNumberInput() {
        numberInputFragment.setTitle((selectedItem.getName()));
        numberInputFragment.setInitialValue((selectedAmount));
        double maxAmount = this.maxAmount;
        // Example: with no stock limit maxAmount is the int maximum, so the keypad limit becomes
        // 2000; a negative limit is also replaced by 2000.
        if (maxAmount > MAX_LIMIT || maxAmount < 0.00) {
            maxAmount = MAX_LIMIT;
        }
        numberInputFragment.setMaxValue((maxAmount));
        double minAmount = this.minAmount;
        // A zero minimum becomes 0.01, so the keypad never accepts zero.
        if (minAmount <= 0) {
            minAmount = MIN_STEP;
        }
        numberInputFragment.setMinValue(minAmount);
    }

    private void updateWeight(double amount) {
        pricedItem.setAmount(amount);
    }

    @Override
    public void onConfirm(double amount, double unitPrice) {
        // Same int-range check as for side dishes. An amount past the int range is not applied.
        if (calcAmount(amount, selectedItem.getMaxCount(), counter.getTotalPrice()) > 2_147_483_647) {
            showOverLimitToast();
            return;
        }
        // pricedItem keeps the weight for the cart, setAmount refreshes selectedAmount, text and
        // confirm button.
        pricedItem.setAmount(amount);
        setAmount(amount, true);
    }

    @Override
    public String getCurrentComment() {
        return pricedItem.getRemark();
    }

    @Override
    public void onCommentSubmit(String comment) {
        // The callback can arrive after detach, when pricedItem was cleared, so it is logged and
        // dropped.
        if (isDetached() || pricedItem == null) {
            ErpLog.error(TAG, "[onCommentCommit]\n isDetached or mWeightAttrInfos==" + pricedItem);
            return;
        }
        pricedItem.setRemark(comment);
        mMenuCommentLayout.setComment(comment);
    }

    /**
     * 获取当前商品信息
     */
    private DishGroup getDishGroup() {
        return dishGroup;
    }

    private void showOverLimitToast() {
        ToastUtils.showToast("所选菜品金额超过订单限额，请重新选择");
    }

    @Override
    public void onSelectionFinished(DishOrderCounter counterValue) {
        // A result for another dish group is logged and ignored, so a late callback cannot change
        // this dish.
        if (counterValue.getGroup().getId() != getDishGroup().getId()) {
            ErpLog.trace(TAG,
                    "onSideDishSelected inconsistent data: current id is " + getDishGroup().getId()
                            + ", but it changed into " + counterValue.getGroup().getId() + " later");
            return;
        }

        if (selectedItem == null) {
            // The summary is refreshed when a spec is selected again.
            return;
        }

        // The limit check uses the total of the passed counter, while updateSideDish redraws from
        // the counter field.
        if (calcAmount(selectedAmount, selectedItem.getMaxCount(), counterValue.getTotalPrice()) > 2_147_483_647) {
            showOverLimitToast();
        } else {
            updateSideDish();
        }
    }

    public void setCommentAddListener(MenuCommentLayout.OnCommentAddClickListener comentAddListener) {
        this.commentAddListener = comentAddListener;
    }

    public void setSideDishListener(SideDishLayout.OnSideDishListener listener) {
        this.sideDishListener = listener;
    }

    /**
     * Returns this fragment, so side-dish results come back through onSelectionFinished.
     */
    private SideDishFragment.OnSelectionFinishedListener getSideDishListener() {
        return this;
    }

    /**
     * Passing 0 amount and 0 count leaves only the side-dish total, formatted in RMB.
     */
    private String getTotalText() {
        return NumberUtils.formatMoney(this.calcAmount(0, 0, counter.getTotalPrice()), NumberUtils.MONEY_UNIT.RMB, (String[]) null);
    }

    /**
     * Only a group member whose parent has preference type 3 shows its own side-dish price; every
     * other case shows the counter's total.
     */
    private String getSideDishText() {
        if (selectedItem == null || !selectedItem.isGroup() || selectedItem.getParent().getPreferenceType() != 3) {
            return getTotalText();
        } else {
            return NumberUtils.formatMoney(this.calcAmount(0, 0, counter.getPriceFor(selectedItem)));
        }
    }

    private SpecFlowAdapter flowAdapter = new SpecFlowAdapter();

    private AttrMapAdapter attrAdapter = new AttrMapAdapter();

    /**
     * Sets min and max for the chosen spec and, when resetAmount is true, moves the amount into
     * range; passing null clears the selection and only updates the confirm state.
     */
    private void setSelectedItem(DishMenuItem member, boolean resetAmount) {
        selectedItem = member;
        if (member != null) {
            if (cartItem == null) {
                minAmount = dishViewModel.title.getMinAmount(member, 0.0);
            } else {
                // Returning to the line's own spec checks the minimum against the amount saved at
                // edit start; any other spec starts from zero.
                if (cartItem.getMenuItem() == member) {
                    //如果当前是刚选择的时候,就初始化之前的数值
                    minAmount = dishViewModel.title.getMinAmount(member, pricedItem.getSavedAmount());
                } else {
                    //如果当前时连续性选择某个样式,应该初始化
                    minAmount = dishViewModel.title.getMinAmount(member, 0.0);
                }
            }
            double limit = dishViewModel.title.calcWeight(selectedItem);
            // calcWeight returns the int minimum when the spec has no stock limit, which maps to
            // an unlimited maximum.
            if (limit == -2_147_483_648) {
                maxAmount = 2_147_483_647;
            } else {
                maxAmount = limit;
                //目前设置限购为当前数量+上一次的数量
                if (cartItem != null) {
                    // When editing, the line's own amount is added back, since it already counts
                    // against the stock. Example: 2 left plus 1.5 on the line gives a maximum of
                    // 3.5.
                    maxAmount += pricedItem.getAmount();
                }
            }
            if (resetAmount) {
                // If the limit allows the current amount the weight restarts at the minimum,
                // otherwise it is clamped to the limit.
                if (maxAmount == 2_147_483_647 || maxAmount >= selectedAmount) {
                    selectedAmount = minAmount;
                    updateWeight(selectedAmount);
                    applyAmount(selectedAmount, true, true);
                } else {
                    //最大重量小于已选择重量,限购部分
                    updateWeight(maxAmount);
                    // Forced so text and confirm state follow the clamped value even if it matches
                    // the old amount.
                    applyAmount(maxAmount, true, true);
                }
            }
        } else {
            if (resetAmount) {
                applyAmount(selectedAmount, false, true);
            }
            mConfirmView.setEnabled(canConfirm());
        }
    }

    /**
     * Chips show temporary-group members; choosing one calls setSelectedItem and deselecting
     * clears the selection.
     */
    private class SpecFlowAdapter extends AttrFlowAdapter {
        @Override
        public Object getItem2(int position) {
            return getItemAt(position);
        }

        @Override
        public String getItemName(int position) {
            // Label is spec plus formatted price, then a remaining-stock note when the limit is
            // positive or a sold-out note when it is zero; a negative limit, such as the unlimited
            // value, adds nothing.
            DishMenuItem member = members.get(position);
            StringBuilder builder = new StringBuilder();
            builder.append(member.getSpec());
            builder.append(NumberUtils.formatMoney(member.getMaxCount()));
            double limit = dishViewModel.title.calcWeight(member);
            if (limit > 0.0D) {
                builder.append("(仅剩").append(limit);
                if (StringUtils.isEmpty(member.getSpec())) {
                    builder.append("份");
                } else {
                    builder.append(member.getSpec());
                }
                builder.append(")");
            } else if (limit == 0.0D) {
                builder.append("(").append("售罄").append(")");
            }
            return builder.toString();
        }

        /**
         * Same sell-flag test as in updateViews, so disabled chips match the specs the loop
         * skipped.
         */
        @Override
        public boolean isItemEnabled(int position) {
            DishMenuItem member = members.get(position);
            return member.isFlagZero(dishViewModel.title.getSellFlag(member));
        }

        public DishMenuItem getItemAt(int position) {
            return members.get(position);
        }

        @Override
        public void onItemSelected(Object data, int position) {
            selectDish((DishMenuItem) data, position);
        }

        @Override
        public void onItemDeselected(Object data, int position) {
            deselectDish((DishMenuItem) data, position);
        }

        /**
         * Reselecting the current spec does nothing, which keeps the typed weight.
         */
        public void selectDish(DishMenuItem member, @SuppressWarnings("unused") int index) {
            if (selectedItem != member) {
                setSelectedItem(member, true);
                updateSideDish();
            }
        }

        /**
         * Deselecting the current spec leaves no selection, which disables confirm through
         * canConfirm.
         */
        public void deselectDish(DishMenuItem member, @SuppressWarnings("unused") int index) {
            if (selectedItem == member) {
                setSelectedItem(null, false);
            }
        }
    }

    /**
     * Reads selections straight from pricedItem, so attribute choices are stored on the line being
     * edited.
     */
    private class AttrMapAdapter extends AttrListAdapter {
        @Override
        public Map<String, String> getSelection() {
            return pricedItem.getItems();
        }
    }
}
