/*
 * Hosts a popup for choosing how many of a combo dish to order and what comment to attach, either
 * to add a new combo to the cart or to edit an existing cart entry. A subclass supplies the middle
 * content through createContentView and may override getTotalPrice, getComboInfo, getTitle,
 * canConfirm and the hooks onMenuItemSet, onCountChanged and onContentReady. Data arrives in two
 * ways: onDishSelected stores the view model whose cart gives stock and minimum counts, and
 * setMenuItem or setDishItem supply the combo. bindData fills the views once both the item and the
 * views exist. CountChangeCallback clamps count changes and refreshes the remaining stock and the
 * confirm button, while the confirm listener either updates the cart item or hands a new combo to
 * the ComboActionListener, then dismisses.
 */
package com.sankuai.erp.waiter.dish.menu.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.util.StatisticsUtil;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.dish.menu.data.ComboDish;
import com.sankuai.erp.waiter.dish.menu.data.DishViewModel;
import com.sankuai.erp.waiter.dish.menu.data.MenuCartManager;
import com.sankuai.erp.waiter.dish.menu.data.MenuItem2;
import com.sankuai.erp.waiter.dish.menu.view.widget.DishCountRegulateLayout;
import com.sankuai.erp.waiter.dish.menu.view.widget.DishTitleLayout;
import com.sankuai.erp.waiter.dish.menu.view.widget.MenuCommentLayout;
import com.sankuai.erp.waiter.statistics.PageCodes;
import com.sankuai.erp.waiter.widget.NumberPeekLayout;
import com.sankuai.erp.waiter.widget.ToastUtils;

import core.utils.NumberUtils;
import core.utils.ObjectPool;
import core.utils.StringUtils;

/**
 * The fragment's own number-peek callback methods allow every change and do nothing else; they are
 * installed in onWindowViewCreated and serve only until refreshCountView swaps in
 * CountChangeCallback.
 */
public abstract class AbsComboPopupWindowFragment extends BaseMenuPopupWindowFragment implements DishSelectCallback, NumberPeekLayout.Callback2 {
    private static final String TAG = AbsComboPopupWindowFragment.class.getSimpleName();
    @BindView(R.id.title_layout)
    public DishTitleLayout mDishTitleLayout;
    @BindView(R.id.content_container)
    public FrameLayout mContentContainer;
    @BindView(R.id.tv_count_required)
    protected TextView mDishCountRequired;
    @BindView(R.id.tv_count_select)
    protected TextView mDishCountSelected;
    @BindView(R.id.comment_layout)
    public MenuCommentLayout mCommentLayout;
    @BindView(R.id.dish_count_regulate)
    public DishCountRegulateLayout mDishCountRegulateLayout;
    /**
     * When null, confirming a new combo only dismisses the popup and the add-comment click does
     * nothing.
     */
    protected ComboActionListener comboListener = null;
    /**
     * Non-null only while editing an existing cart entry; it then decides the count, the max
     * count, the comment and what confirm does.
     */
    protected MenuCartManager.CartItem dishItem;
    private NumberPeekLayout numberPeekLayout;
    /**
     * These listeners are created once per fragment, so the same instances are reused each time
     * the popup is shown.
     */
    private CountChangeCallback countCallback = new CountChangeCallback();
    private ConfirmClickListener confirmListener = new ConfirmClickListener();
    private DismissClickListener dismissListener = new DismissClickListener();
    /**
     * Must be set through onDishSelected before binding a new combo, because bindData and
     * resetMaxCount read dataSet.title when dishItem is null.
     */
    private DishViewModel dataSet = null;
    private CommentCallback commentCallback = new CommentCallback();
    private ObjectPool<View> viewCache = new ObjectPool<>(15);
    private ComboDish menuItem;
    private View contentView;
    private String comment = null;
    /**
     * Reset to 1 in onDetach; bindData and onWindowViewCreated overwrite it before it is shown.
     */
    private int count = 1;
    /**
     * Integer.MIN_VALUE here means unlimited stock, as handled in refreshRetainAndComment and
     * resetMaxCount.
     */
    protected int maxCount = 0;

    @Override
    public final View onCreateView(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState) {
        // Inflated without a parent, so the popup container decides the layout params; the
        // @BindView fields are usable only after the bind below.
        contentView = inflater.inflate(R.layout.w_fragment_combo, null);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    /**
     * Called once per window creation; the returned view is added to mContentContainer before
     * bindData runs.
     */
    public abstract View createContentView(ViewGroup parent);

    public final ObjectPool<View> getViewCache() {
        return viewCache;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the per-show state lets the same fragment instance be shown again for another
        // dish without leaking the previous comment, count or cart entry.
        viewCache.clear();
        comment = null;
        mCommentLayout.setComment(null);
        count = 1;
        dishItem = null;
    }

    @Override
    public void onWindowViewCreated() {
        mDishTitleLayout.setOnCloseClickListener(dismissListener);
        mDishCountRegulateLayout.setConfirmText(getString(R.string.confirm_dish));
        mDishCountRegulateLayout.setOnConfirmClickListener(confirmListener);
        count = getDefaultCount();
        setPriceText(NumberUtils.formatMoney(0));
        numberPeekLayout = mDishCountRegulateLayout.getNumberPeekLayout();
        // Minimum 0 lets the count drop to zero, which CountChangeCallback uses to disable
        // confirm.
        numberPeekLayout.setMinCount(0);
        numberPeekLayout.setCallback(this);
        // Typed input is off, so counts change only through the plus and minus buttons.
        numberPeekLayout.setNumberEditable(false);
        mCommentLayout.setOnAddCommentClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (comboListener != null) {
                    comboListener.onCommentAddClick(commentCallback);
                }
                StatisticsUtil.sendMgeEvent(PageCodes.orderMenusPageCode, "b_KLA2q", "click");
            }
        });

        // Content is added before bindData so subclass views already exist when onContentReady is
        // called.
        View view = createContentView(mContentContainer);
        mContentContainer.addView(view);
        bindData();
    }

    public final DishCountRegulateLayout getDishCountRegulateLayout() {
        return mDishCountRegulateLayout;
    }

    public final void setPriceText(String text) {
        mDishCountRegulateLayout.setPriceStr(text);
        try {
            // Any failure while resolving the current activity's colour is only logged; the price
            // text set above stays with its default colour.
            mDishCountRegulateLayout.setPriceTextColor(ComponentHolder.getInstance().getCurrentActivity().getResources()
                    .getColor(R.color.w_orange));
        } catch (Exception e) {
            ErpLog.error(this + "getActivity() gets null");
        }
    }

    public final void setMenuItem(ComboDish menuItem) {
        this.menuItem = menuItem;
        onMenuItemSet(menuItem);
        // Views exist only after onCreateView, so binding runs here or later from onWindowViewCreated,
        // whichever happens second.
        if (contentView != null) {
            bindData();
        }
    }

    public final void setDishItem(MenuCartManager.CartItem dishItem) {
        this.dishItem = dishItem;
        // The cart quantity is taken first; setMenuItem then binds, and bindData reads the same
        // quantity again from dishItem.
        count = dishItem.getQuantity();
        setMenuItem(dishItem.getMenuInfo().asType(ComboDish.class));
    }

    public void onMenuItemSet(ComboDish menuItem) {
    }

    public final ComboDish getMenuItem() {
        return menuItem;
    }

    public void refreshRetainAndComment() {
        // Integer.MIN_VALUE means the stock is not limited
        if (maxCount == Integer.MIN_VALUE) {
            mDishTitleLayout.setRetain(null);
        } else {
            mDishTitleLayout.setRetain("(仅剩" + (maxCount - count) + "份)");
        }
        if (dishItem != null) {
            comment = dishItem.getComment();
            mCommentLayout.setComment(comment);
        }
    }

    public void refreshCountView() {
        ComboDish comboDish = getMenuItem();
        // numberPeekLayout is null until onWindowViewCreated runs, so before that only the price
        // and confirm state are updated.
        if (numberPeekLayout != null) {
            numberPeekLayout.setNumberInputWindowParams(comboDish.getName());
            numberPeekLayout.setCount(count);
            numberPeekLayout.setMaxCount(maxCount);
            // resetMaxCount overwrites the max just set above, mapping the unlimited marker to a
            // cap of 2000.
            resetMaxCount();
            numberPeekLayout.setCallback(countCallback);
        }

        if (mDishCountRegulateLayout != null) {
            boolean confirmEnable = canConfirm();
            // The shown total is getTotalPrice times the current count, e.g. 3800 times 2 formats
            // 7600 in RMB.
            mDishCountRegulateLayout.setPriceStr(NumberUtils.formatMoney((getTotalPrice() * getCount()),
                    NumberUtils.MONEY_UNIT.RMB, (String[]) null));
            mDishCountRegulateLayout.setConfirmEnable(confirmEnable);
        }
    }

    public void resetMaxCount() {
        if (dishItem == null) {
            // For a new combo the limit comes from the cart's remaining count for this item; for
            // an edited entry it is the entry's own max quantity.
            maxCount = dataSet.title.getRemainCount(getMenuItem());
        } else {
            maxCount = dishItem.getMaxQuantity();
        }
        if (maxCount == Integer.MIN_VALUE) {
            // Unlimited stock is shown as a hard cap of 2000 in the count widget.
            numberPeekLayout.setMaxCount(2000);
        } else {
            numberPeekLayout.setMaxCount(maxCount);
        }
    }

    private void bindData() {
        if (menuItem != null) {
            if (mDishTitleLayout != null) {
                mDishTitleLayout.setTitle(menuItem.getName());
            }

            // New combos start at the cart's minimum count; an edited entry keeps its cart
            // quantity.
            if (dishItem == null) {
                count = getDefaultCount();
                maxCount = dataSet.title.getRemainCount(getMenuItem());
            } else {
                count = dishItem.getQuantity();
                maxCount = dishItem.getMaxQuantity();
            }

            refreshCountView();
            refreshRetainAndComment();
            onContentReady();
        }
    }

    private int getDefaultCount() {
        // The minimum is asked of the cart with the current cart quantity, or 0 for a new combo.
        int count = dishItem != null ? dishItem.getQuantity() : 0;
        return getDishSpec().getMinCount(getMenuItem(), count);
    }

    public final int getCount() {
        return count;
    }

    public void onCountChanged(int count) {

    }

    /**
     * Default lets confirm stay enabled; subclasses can block it until their selection is
     * complete.
     */
    public boolean canConfirm() {
        return true;
    }

    public void onContentReady() {

    }

    @Override
    public boolean onBeforePlus(View v, int value) {
        return true;
    }

    @Override
    public boolean onBeforeReduce(View v, int value) {
        return true;
    }

    @Override
    public void onValueChanged(View v, int value) {
    }

    @Override
    public final void onDishSelected(DishViewModel data) {
        dataSet = data;
    }

    public final DishViewModel getDataSet() {
        return dataSet;
    }

    public final MenuCartManager.Cart getDishSpec() {
        return dataSet.title;
    }

    public String getTitle() {
        return null;
    }

    public MenuItem2 getComboInfo() {
        return null;
    }

    /**
     * refreshCountView multiplies this by the count, and confirm passes it on as an int.
     */
    public long getTotalPrice() {
        return getMenuItem().getMaxCount();
    }

    public void setComboListener(ComboActionListener listener) {
        comboListener = listener;
    }

    public void onCommentAdded(CommentPopupWindowFragment.CommentListener callback) {
        if (comboListener != null) {
            comboListener.onCommentAddClick(callback);
        }
    }

    public final String getComment() {
        return comment;
    }

    public void notifyCommentChanged() {
        mCommentLayout.setComment(getComment());
        // 设置套餐的备注
        MenuItem2 info = getComboInfo();
        if (info != null) {
            info.setName(getComment());
        }
    }

    private class CountChangeCallback implements NumberPeekLayout.Callback2 {

        @Override
        public boolean onBeforePlus(View v, int value) {
            // Going above zero jumps to the minimum: with count 0 and a minimum of 2, the
            // increment gives 1, then the check raises it to 2.
            count++;
            if (count < getDefaultCount()) {
                count = getDefaultCount();
            }

            numberPeekLayout.setCount(count);
            onCountChanged(count);
            refreshRetainAndComment();
            if (mDishCountRegulateLayout != null) {
                mDishCountRegulateLayout.setConfirmEnable(canConfirm());
            }
            return true;
        }

        @Override
        public boolean onBeforeReduce(View v, int value) {
            // Already at zero, nothing changes and the widget is still allowed to act.
            if (count <= 0) {
                return true;
            }
            count--;
            // Dropping below the minimum goes straight to 0: with count 2 and a minimum of 2, the
            // decrement gives 1, which is then set to 0.
            if (getDefaultCount() > count) {
                count = 0;
            }

            numberPeekLayout.setCount(count);
            onCountChanged(count);
            refreshRetainAndComment();
            // Confirm is disabled only on reaching zero; the enabled state is not recomputed here
            // otherwise.
            if (count == 0 && mDishCountRegulateLayout != null) {
                mDishCountRegulateLayout.setConfirmEnable(false);
            }
            return true;
        }

        @Override
        public void onValueChanged(View v, int value) {
            // A value below the minimum is raised to it, so this path never yields a count under
            // getDefaultCount.
            count = Math.max(value, getDefaultCount());
            numberPeekLayout.setCount(count);
            onCountChanged(count);
            refreshRetainAndComment();
        }
    }

    private class ConfirmClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Editing writes the new detail, count and price back into the existing cart entry
            // instead of creating a new one.
            if (dishItem != null) {
                dishItem.setDetail(getComboInfo());
                dishItem.setCountAndPrice(getCount(), getTotalPrice());
                dishItem.refresh();
            } else if (comboListener != null) {
                ErpLog.debug(TAG, "onCreateComboAndPushCart " + getTotalPrice());
                // The total is later cast to int, so a larger value shows a toast and returns
                // early, leaving the popup open.
                if (getTotalPrice() > Integer.MAX_VALUE) {
                    ToastUtils.showToast("所选菜品金额超过订单限额，请重新选择");
                    return;
                }
                comboListener.onCreateComboAndPushCart(getMenuItem(), getTitle(), getComboInfo(),
                        getCount(), ((int) getTotalPrice()));
            }
            // Reached after either branch, including when there is no cart entry and no listener.
            dismissPopup();
        }
    }

    private class DismissClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            dismissPopup();
        }
    }

    public interface ComboActionListener {
        void onCreateComboAndPushCart(ComboDish menuItem, String orderName, MenuItem2 menuItem2,
                                      int quantity, int totalPrice);

        void onCommentAddClick(CommentPopupWindowFragment.CommentListener listener);
    }

    private class CommentCallback implements CommentPopupWindowFragment.CommentListener {
        @Override
        public String getCurrentComment() {
            return getComment();
        }

        @Override
        public void onCommentSubmit(String comment) {
            // Only a changed comment is stored and pushed to the views and combo info, unless
            // equalsOrBothEmpty reports the old and new values as matching.
            if (!StringUtils.equalsOrBothEmpty(getComment(), comment)) {
                AbsComboPopupWindowFragment.this.comment = comment;
                notifyCommentChanged();
            }
        }
    }
}
