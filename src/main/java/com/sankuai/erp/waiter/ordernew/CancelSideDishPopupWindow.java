/*
 * Shows a bottom popup in which the user picks how many of each side dish to cancel, adds a
 * reason, and submits. setDishes filters the incoming list and clears earlier choices.
 * refreshViews hands the list to the adapter only once the view is bound, and initViews calls it
 * again, so dishes set before creation still appear. Each row's plus and minus buttons write a
 * count into the shared dishCounts map through the adapter. The map's emptiness decides whether
 * confirm is enabled, and onConfirm passes the map and the reason text to the submit listener.
 */
package com.sankuai.erp.waiter.ordernew;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.ui.recyclerview.decoration.DrawableDividerDecoration;
import com.sankuai.erp.platform.util.MoneyUtils;
import com.sankuai.erp.platform.util.StatisticsUtil;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.dish.menu.view.CommentPopupWindowFragment;
import com.sankuai.erp.waiter.dish.menu.view.widget.DishTitleLayout;
import com.sankuai.erp.waiter.dish.menu.view.widget.MenuCommentLayout;
import com.sankuai.erp.waiter.metrics.MetricsPopupWindowFragment;
import com.sankuai.erp.waiter.ordernew.widget.CancelConfirmView;
import com.sankuai.erp.waiter.statistics.PageCodes;
import com.sankuai.erp.waiter.widget.NumberPeekLayout;

import core.app.PopupWindowFragment;
import core.utils.NumberUtils;
import core.utils.StringUtils;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 只退配菜Popup Window
 */
public class CancelSideDishPopupWindow extends MetricsPopupWindowFragment implements View.OnClickListener {

    /**
     * These are bound by ButterKnife in onCreateView and are null before that, so code that
     * touches them must run after view creation.
     */
    @BindView(R.id.title_layout)
    public DishTitleLayout mTitleLayout;
    @BindView(R.id.side_dish_list)
    public RecyclerView mSideDishRecyclerView;
    @BindView(R.id.comment_layout)
    public MenuCommentLayout mCommentLayout;
    @BindView(R.id.cancel_confirm_view)
    public CancelConfirmView mCancelConfirmView;

    /**
     * A non-null value means the views are bound; refreshViews checks it before touching any view.
     */
    private View rootView;
    private SideDishAdapter sideDishAdapter;
    /**
     * Holds the dishes that passed the filter in setDishes; the adapter keeps its own separate
     * copy.
     */
    private List<OrderDetail.Dish> dishes = new ArrayList<>();
    /**
     * Holds only dishes with a positive cancel count, because setDishCount removes zeros. HashMap
     * lookups rely on Dish equals and hashCode.
     */
    private Map<OrderDetail.Dish, Integer> dishCounts = new HashMap<>();
    private OnSubmitListener submitListener;
    private CommentPopupWindowFragment reasonFragment;
    /**
     * Lets the reason popup read the current reason text and write back the text the user submits.
     */
    private CommentPopupWindowFragment.CommentListener reasonCallback = new CommentPopupWindowFragment.CommentListener() {
        @Override
        public String getCurrentComment() {
            return mCommentLayout.getComment();
        }

        @Override
        public void onCommentSubmit(String comment) {
            // A submission that arrives after detachment is logged and dropped instead of being
            // written into the comment layout.
            if (isDetached()) {
                ErpLog.error(LOG_TAG, "[onCommentCommit]\n" +
                        " isDetached");
                return;
            }
            mCommentLayout.setComment(comment);
        }
    };
    private static final String LOG_TAG = "CancelSideDishPopupWindow";
    private static final String TAG_REASON_WINDOW = "tag_reason_window";
    private CancelConfirmView.CancelConfirmCallback confirmCallback = new CancelConfirmView.CancelConfirmCallback() {
        @Override
        public void onCancel() {
            dismiss();
        }

        @Override
        public void onConfirm() {
            //退菜 确认退菜
            StatisticsUtil.sendMgeEvent(PageCodes.cancelSideDishPageCode, "b_zfmiu4qc", "click");
            // Passes the live dishCounts field together with the reason text, then closes the
            // popup whether or not a listener is set.
            if (submitListener != null) {
                submitListener.onSubmit(dishCounts, mCommentLayout.getComment());
            }
            dismiss();
        }

        @Override
        public boolean isConfirmEnabled() {
            // Confirm stays disabled until at least one dish has a nonzero count. setDishCount and
            // refreshViews re-check this state through refreshConfirmState.
            return !dishCounts.isEmpty();
        }
    };

    @Override
    public void onInitWindowParams() {
        // Slides in from the bottom with the input-method animation over a window-coloured
        // backdrop at 0.8 alpha.
        setAnimationStyle(android.R.style.Animation_InputMethod).
                setGravity(Gravity.BOTTOM).setBackgroundColor(getResources().getColor(R.color.WindowBackgroundColor)).setBackgroundAlpha(0.8f);
    }

    @Override
    public View onCreateView(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.w_popup_window_cancel_side_dish, container, false);
        // Binding must happen here because onWindowViewCreated then runs initViews, which uses the
        // bound fields.
        ButterKnife.bind(CancelSideDishPopupWindow.this, rootView);
        return rootView;
    }

    @Override
    public void onWindowViewCreated() {
        initViews();
    }

    private void initViews() {
        mTitleLayout.setTitle(getString(R.string.cancel_side_dish_only));
        mTitleLayout.setOnCloseClickListener(this);

        mCommentLayout.setTitleText(getString(R.string.reason));
        mCommentLayout.setOnAddCommentClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReasonDialog();

            }
        });

        sideDishAdapter = new SideDishAdapter();
        mSideDishRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mSideDishRecyclerView.setAdapter(sideDishAdapter);
        mSideDishRecyclerView.addItemDecoration(new DrawableDividerDecoration(getContext(), getResources().getDrawable(R.drawable.w_grey_divider)));
        disableItemChangeAnimation();

        mCancelConfirmView.setCallback(confirmCallback);

        refreshViews();
    }

    /**
     * Each count change rebinds its row through notifyItemChanged. With change animations off, the
     * row updates in place instead of cross-fading.
     */
    private void disableItemChangeAnimation() {
        RecyclerView.ItemAnimator itemAnimator = mSideDishRecyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
    }

    private void refreshViews() {
        if (rootView != null) {
            // Every refresh also clears the reason text, so a new dish list starts with an empty
            // reason.
            mCommentLayout.setComment(StringUtils.empty());
            sideDishAdapter.setDishes(dishes);

            mCancelConfirmView.refreshConfirmState();
        }
    }

    /**
     * Replaces the list and forgets all chosen counts. Confirm becomes disabled at the next
     * refresh, which only happens once the view exists.
     */
    public void setDishes(List<OrderDetail.Dish> dishes) {
        this.dishes.clear();
        this.dishCounts.clear();
        for (OrderDetail.Dish dish : dishes) {
            // dishes carrying flag 16 are left out
            if (!dish.hasFlag(16)) {
                this.dishes.add(dish);
            }
        }

        refreshViews();
    }

    private void showReasonDialog() {
        // The reason popup is created once and reused. findOrCreate looks it up by tag in the
        // child fragment manager before making a new one.
        if (reasonFragment == null) {
            reasonFragment = PopupWindowFragment.findOrCreate(getChildFragmentManager(),
                    TAG_REASON_WINDOW, CommentPopupWindowFragment.class);
            reasonFragment.setCommentListener(reasonCallback);
            reasonFragment.setCommentType(3004);
            reasonFragment.setTitleResId(R.string.w_reason_title);
            reasonFragment.setHintResId(R.string.w_input_reason_please);
        }
        reasonFragment.show(getChildFragmentManager());
    }

    public void setSubmitListener(OnSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    /**
     * Registered only on the title's close button, so a click just dismisses the popup.
     */
    @Override
    public void onClick(View v) {
        dismiss();
    }

    private int getDishCount(OrderDetail.Dish dish) {
        // A dish with no entry has count 0, matching the rule that zero counts are removed from
        // the map.
        if (dishCounts.containsKey(dish)) {
            return dishCounts.get(dish);
        }
        return 0;
    }

    private void setDishCount(OrderDetail.Dish dish, int count) {
        // Removing instead of storing 0 keeps the map's emptiness meaning "nothing selected". For
        // example, raising a dish to 2 and then back to 0 empties the map again and disables
        // confirm.
        if (count == 0) {
            dishCounts.remove(dish);
        } else {
            dishCounts.put(dish, count);
        }
        mCancelConfirmView.refreshConfirmState();
    }

    private class SideDishViewHolder extends RecyclerView.ViewHolder implements NumberPeekLayout.Callback2 {

        private TextView nameView;
        private TextView priceView;
        private NumberPeekLayout peekLayout;

        private OrderDetail.Dish dish;
        private SideDishAdapter adapter;

        public SideDishViewHolder(View itemView, SideDishAdapter adapter) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.dish_name);
            peekLayout = (NumberPeekLayout) itemView.findViewById(R.id.peek);
            // Typing a number is turned off, so the count changes only through the plus and minus
            // buttons.
            peekLayout.setNumberEditable(false);
            peekLayout.setIsZeroDismiss(false);
            peekLayout.setCallback(this);
            priceView = (TextView) itemView.findViewById(R.id.dish_price);
            this.adapter = adapter;
        }

        public void bind(OrderDetail.Dish dish, int count) {
            this.dish = dish;
            nameView.setText(dish.getDisplayName());
            peekLayout.setCount(count);
            peekLayout.setMinCount(0);
            // The maximum is the ordered quantity, so a row can never select more than was
            // ordered.
            peekLayout.setMaxCount(dish.getCount());
            updatePriceText(count);
        }

        private void updatePriceText(int count) {
            // A full cancel shows the stored subtotal directly. A partial cancel shows subtotal
            // divided by quantity, times the selected count, cut to an int by intValue. For
            // example, subtotal 1000 with quantity 4 and 1 selected shows 250.
            if (count == dish.getCount()) {
                priceView.setText(MessageFormat.format("{0}{1}", "退",
                        MoneyUtils.integerCentsToYuanString(dish.getSubtotal())));
            } else {
                int price = NumberUtils.divideSafe(dish.getSubtotal(), dish.getCount())
                        .multiply(new BigDecimal(count))
                        .intValue();
                priceView.setText(MessageFormat.format("{0}{1}", "退",
                        MoneyUtils.integerCentsToYuanString(price)));
            }
        }

        @Override
        public boolean onBeforePlus(View view, int currentCount) {
            // Plus jumps straight to the full ordered quantity in one tap, so a row showing 1 of 3
            // becomes 3. The method returns false after setting the count itself.
            peekLayout.setCount(dish.getCount());
            notifyCount(dish.getCount());
            StatisticsUtil.sendMgeEvent(PageCodes.cancelSideDishPageCode, "b_emfcaudi", "click");
            return false;
        }

        @Override
        public boolean onBeforeReduce(View view, int currentCount) {
            // Minus likewise drops the row straight to 0 in one tap instead of stepping down.
            peekLayout.setCount(0);
            notifyCount(0);
            StatisticsUtil.sendMgeEvent(PageCodes.cancelSideDishPageCode, "b_8grpmzay", "click");
            return false;
        }

        @Override
        public void onValueChanged(View view, int changedCount) {
            // Other changes reported by the peek layout go through the same path as the button
            // handlers.
            notifyCount(changedCount);
        }

        private void notifyCount(int count) {
            // The count is stored first, so the rebind triggered next reads the new value from the
            // map and updates the price text.
            adapter.setDishCount(dish, count);
            adapter.notifyItemChanged(getAdapterPosition());
        }
    }

    private class SideDishAdapter extends RecyclerView.Adapter {


        /**
         * A private copy, so later changes to the outer list have no effect until setDishes is
         * called again.
         */
        private List<OrderDetail.Dish> dishes = new ArrayList<>();

        public void setDishes(List<OrderDetail.Dish> dishes) {
            this.dishes.clear();
            // A null list leaves the adapter empty instead of failing.
            if (dishes != null) {
                this.dishes.addAll(dishes);
            }
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.w_item_cancel_dish, parent, false);
            return new SideDishViewHolder(view, this);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            SideDishViewHolder viewHolder = (SideDishViewHolder) holder;
            OrderDetail.Dish dish = dishes.get(position);
            // The count is read from the outer map on each bind, so a recycled row shows its own
            // dish's selection.
            viewHolder.bind(dish, getDishCount(dish));
        }

        @Override
        public int getItemCount() {
            return dishes.size();
        }

        public void setDishCount(OrderDetail.Dish dish, int count) {
            // Delegates to the outer method so that the confirm button state is refreshed along
            // with the map.
            CancelSideDishPopupWindow.this.setDishCount(dish, count);
        }
    }


    /**
     * Receives the map of dishes to positive cancel counts and the reason text, once per confirm.
     */
    public interface OnSubmitListener {
        void onSubmit(Map<OrderDetail.Dish, Integer> dishCounts, String reason);
    }
}
