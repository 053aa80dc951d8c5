/*
 * Bottom popup that asks how many of one ordered dish to cancel and why, then hands the count and
 * reason to a CancelDishListener. setDish may run before or after the view exists, because
 * updateView fills the views only once both the dish and the root view are set, so whichever comes
 * last does the fill. The count changes through the NumberPeekLayout callbacks, and each of them
 * reprices the line. The reason comes from a child CommentPopupWindowFragment that writes back
 * through onConfirm(String).
 */
package com.sankuai.erp.waiter.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.erp.platform.component.log.Logger;
import com.sankuai.erp.platform.util.PriceFormatUtil;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.bean.order.OrderDish2;
import com.sankuai.erp.waiter.menus.views.DishTitleLayout;
import com.sankuai.erp.waiter.menus.widget.CommentPopupWindowFragment;
import com.sankuai.erp.waiter.menus.widget.MenuCommentLayout;
import com.sankuai.erp.waiter.widget.NumberPeekLayout;

import core.app.PopupWindowFragment;
import core.utils.TextUtils2;

import java.text.MessageFormat;

/**
 * 退菜提示
 */

public class CancelDishPopupWindowFragment extends PopupWindowFragment implements View.OnClickListener,
        CommentPopupWindowFragment.CommentCallback,
        NumberPeekLayout.OnNumberChangeListener{

    private View rootView;
    @BindView(R.id.title_layout)
    DishTitleLayout mTitleLayout;
    @BindView(R.id.tv_dish_name)
    TextView mDishName;
    @BindView(R.id.tv_dish_price)
    TextView mDishPrice;
    @BindView(R.id.number_peek_layout)
    NumberPeekLayout mNumberPeek;
    @BindView(R.id.tv_dish_count)
    TextView mCountText;
    @BindView(R.id.comment_layout)
    MenuCommentLayout mCommentLayout;
    @BindView(R.id.btn_cancel)
    TextView mBtnCancel;
    @BindView(R.id.btn_confirm)
    TextView mBtnConfirm;
    private CommentPopupWindowFragment commentFragment;
    private OrderDish2 dish;
    /**
     * Stays -1 until updateView runs; after that it holds the quantity that the confirm button
     * passes to the listener.
     */
    private int count = -1;
    private CancelDishListener listener;

    @Override
    protected void initWindowParams() {
        // Slides in from the bottom with the input-method animation over a translucent background
        // at 0.8 alpha.
        setAnimationStyle(android.R.style.Animation_InputMethod)
                .setGravity(Gravity.BOTTOM)
                .setBackgroundColor(getResources().getColor(R.color.WindowBackgroundColor))
                .setBackgroundAlpha(0.8f);
    }

    @Override
    protected View createView(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.w_popup_window_cancel_dish, container, false);
        // Binds the @BindView fields against rootView; they stay null until this runs.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void setupViews() {
        mTitleLayout.setTitle(getString(R.string.cancel_dish));
        mTitleLayout.setOnCloseClickListener(this);
        mCommentLayout.setTitleText(getString(R.string.reason));
        mCommentLayout.setOnAddCommentClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReasonDialog();
            }
        });
        mBtnCancel.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);
        mNumberPeek.setCallback(this);
        // Covers the case where setDish was called before the view existed.
        updateView();
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button reports to the listener, and it needs a listener set first
        // because no null check is made; cancel and the title close button also land here and only
        // dismiss.
        if (v == mBtnConfirm) {
            listener.onConfirm(count, mCommentLayout.getComment());
        }

        dismissWindow();
    }

    private void showReasonDialog() {
        // The reason window is built and configured once, on the first tap, and the same instance
        // is shown again on later taps.
        if (commentFragment == null) {
            commentFragment = PopupWindowFragment.obtain(getChildFragmentManager(),
                    "tag_reason_window", CommentPopupWindowFragment.class);
            commentFragment.setCallback(this);
            commentFragment.setCommentType(3004);
            commentFragment.setTitleRes(R.string.w_reason_title);
            commentFragment.setHintRes(R.string.w_input_reason_please);
        }
        commentFragment.showWindow(getChildFragmentManager());
    }

    public void setDish(OrderDish2 dish) {
        this.dish = dish;
        updateView();
    }

    private void updateView() {
        // Returns early until both the dish and the inflated view exist.
        if (dish == null || rootView == null) {
            return;
        }
        mDishName.setText(String.format("%s%s", dish.getName(),
                TextUtils.isEmpty(dish.getUnit()) ? "" : "(" + dish.getUnit() + ")"));

        // Counted dishes get a picker from 1 to the ordered count, starting at 1, while the first
        // price shown is price × ordered count. Weighed dishes show weight and unit as text, and
        // count takes the ordered count.
        if (!dish.isWeight()) {
            mNumberPeek.setVisibility(View.VISIBLE);
            mCountText.setVisibility(View.GONE);
            count = 1;
            mNumberPeek.setMinCount(1);
            mNumberPeek.setMaxCount(dish.getCount());
            mNumberPeek.setCount(count);
            mDishPrice.setText(PriceFormatUtil.formatPrice(dish.getPrice() * dish.getCount()));
        } else {
            mNumberPeek.setVisibility(View.GONE);
            mCountText.setVisibility(View.VISIBLE);
            count = dish.getCount();
            mCountText.setText(MessageFormat.format("{0}{1}", dish.getWeight(), dish.getUnit()));
            // Price times weight is truncated to int; for example, 1250 × 1.5 gives 1875.
            mDishPrice.setText(PriceFormatUtil.formatPrice((int) (dish.getPrice() * dish.getWeight())));
        }
        // Resets the reason each time a dish is shown.
        mCommentLayout.setComment(TextUtils2.emptyText());
    }

    private void updatePrice() {
        // Reprices from the current count; for example, price 800 and count 3 give
        // formatPrice(2400).
        mDishPrice.setText(PriceFormatUtil.formatPrice(dish.getPrice() * count));
    }

    public void setListener(CancelDishListener listener) {
        this.listener = listener;
    }

    /**
     * Sets count to newIndex + 1; for example, newIndex 2 gives count 3, priced at 3 × unit price.
     */
    @Override
    public boolean onCountIncrease(View view, int newIndex) {
        // 点击加号，增加数量。
        count = newIndex + 1;
        updatePrice();
        return false;
    }

    @Override
    public boolean onCountDecrease(View view, int newIndex) {
        // 点击减号，减少数量。
        count = newIndex - 1;
        updatePrice();
        return false;
    }

    @Override
    public void onCountInput(View v, int newValue) {
        // The typed value replaces count as it is, and the price follows it.
        count = newValue;
        updatePrice();
    }

    @Override
    public String getComment() {
        return mCommentLayout.getComment();
    }

    @Override
    public void onConfirm(String comment) {
        // The reason window can answer after this fragment is detached; in that case the views are
        // left alone and the event is only logged.
        if (isDetached()) {
            Logger.e(TAG, "[onCommentCommit]\n isDetached");
            return;
        }
        mCommentLayout.setComment(comment);
    }

    /**
     * Set through setListener before confirm is tapped. It receives the chosen count and the
     * reason text from the comment layout.
     */
    public interface CancelDishListener {

        void onConfirm(int count, String comment);
    }
}
