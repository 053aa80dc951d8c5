/*
 * Bottom-aligned popup for cancelling an ordered dish. setDish stores the dish, and refreshView
 * decides whether the quantity is fixed or picked with a number picker. The confirm view then
 * reports that quantity and the reason text through CancelCallback. The shared count field is the
 * quantity to cancel: the constructor, refreshView, setCount and onPopupHidden write it, and after
 * each setCount the confirm state and refund text are recomputed. setDish may run before the view
 * exists, so refreshView waits until both a dish and rootView are present, and onWindowViewCreated
 * runs it again once the views are bound.
 */
package com.sankuai.erp.waiter.ordernew;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.util.MoneyUtils;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.dish.menu.view.CommentPopupWindowFragment;
import com.sankuai.erp.waiter.dish.menu.view.widget.DishTitleLayout;
import com.sankuai.erp.waiter.dish.menu.view.widget.MenuCommentLayout;
import com.sankuai.erp.waiter.metrics.MetricsPopupWindowFragment;
import com.sankuai.erp.waiter.ordernew.widget.CancelConfirmView;
import com.sankuai.erp.waiter.ordernew.widget.KeyValueLayout;
import com.sankuai.erp.waiter.widget.NumberPeekLayout;

import core.app.PopupWindowFragment;
import core.utils.NumberUtils;
import core.utils.StringUtils;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.Locale;

/**
 * 退菜对话框
 */
public class CancelDishPopupWindowFragment extends MetricsPopupWindowFragment
        implements CommentPopupWindowFragment.CommentListener, NumberPeekLayout.Callback2 {
    /**
     * A static hook that every method here checks through PatchProxy before running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Log tag used when a reason arrives after the fragment is detached.
     */
    private static final String TAG = "CancelDishPopupWindow";
    /**
     * Key passed to findOrCreate for the reason popup in the child fragment manager.
     */
    private static final String TAG_REASON_WINDOW = "tag_reason_window";

    @BindView(R.id.number_peek)
    public NumberPeekLayout mNumberPeek;
    @BindView(R.id.cancel_confirm)
    public CancelConfirmView mCancelConfirmView;
    @BindView(R.id.comment_layout)
    public MenuCommentLayout mCommentLayout;
    @BindView(R.id.side_dish_layout)
    public KeyValueLayout mSideDishLayout;
    @BindView(R.id.dish_price)
    public TextView mDishPrice;
    @BindView(R.id.title_layout)
    public DishTitleLayout mTitleLayout;
    @BindView(R.id.dish_name)
    public TextView mDishName;
    @BindView(R.id.count_text)
    public TextView mCountText;

    /**
     * Receives the count and reason on confirm; while it is null, confirming only dismisses.
     */
    private CancelCallback callback;
    /**
     * Built on the first reason tap and reused afterwards, so its listener and texts are set only
     * once.
     */
    private CommentPopupWindowFragment reasonFragment;

    /**
     * Quantity to cancel; confirm is enabled only while it is above 0.
     */
    private int count;
    /**
     * The item last passed to setDish; the view reads only its dish.
     */
    private OrderItem dishItem;
    /**
     * Taken from the last non-null item given to setDish; a null item leaves the previous dish in
     * place.
     */
    private OrderDetail.Dish selectedDish;

    /**
     * Non-null once onCreateView has run; refreshView treats this as the sign that the bound views
     * exist.
     */
    private View rootView;

    /**
     * Handles the confirm view's buttons and tells it whether confirm is allowed.
     */
    private CancelConfirmView.CancelConfirmCallback confirmCallback;

    public CancelDishPopupWindowFragment() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "04498a5940d30e86898922949371071b", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "04498a5940d30e86898922949371071b", new Class[0], Void.TYPE);
        } else {
            count = 0;
            // Built once per instance; its methods read count and callback when they fire, not
            // when the object is created.
            confirmCallback = new CancelConfirmView.CancelConfirmCallback() {
                @Override
                public void onCancel() {
                    dismiss();
                }

                @Override
                public void onConfirm() {
                    // The reason is read from the comment layout at confirm time, so the most
                    // recently submitted reason is the one sent.
                    if (callback != null) {
                        callback.onConfirm(count, mCommentLayout.getComment());
                    }
                    dismiss();
                }

                @Override
                public boolean isConfirmEnabled() {
                    // refreshView's fixed-quantity branches set count from the dish, while the
                    // picker branch leaves it at its current value, which is 0 after construction
                    // or hiding.
                    return count > 0;
                }
            };
        }
    }

    @Override
    public void onPopupHidden() {
        // When a redirect is reported, both the super call and the count reset are skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "458adbaa0ad4191cc847f9dfc45bbd39", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "458adbaa0ad4191cc847f9dfc45bbd39", new Class[0], Void.TYPE);
            return;
        }
        super.onPopupHidden();
        // Resets the quantity so the picker starts again from 0 the next time the popup opens.
        count = 0;
    }

    @Override
    public void onInitWindowParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "48577c2e9ef0925c1f23753063c3ac68", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "48577c2e9ef0925c1f23753063c3ac68", new Class[0], Void.TYPE);
            return;
        }
        // Slides up from the bottom over the window background color at 0.8 alpha.
        setAnimationStyle(android.R.style.Animation_InputMethod)
                .setGravity(Gravity.BOTTOM)
                .setBackgroundColor(getResources().getColor(R.color.WindowBackgroundColor))
                .setBackgroundAlpha(0.8f);
    }

    @Override
    public View onCreateView(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{container, inflater, savedInstanceState}, this, changeQuickRedirect, false, "09059cc73c84d50273681efaadfbc2cb", new Class[]{ViewGroup.class, LayoutInflater.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{container, inflater, savedInstanceState}, this, changeQuickRedirect, false, "09059cc73c84d50273681efaadfbc2cb", new Class[]{ViewGroup.class, LayoutInflater.class, Bundle.class}, View.class);
        }
        // Inflated without attaching to the container; the returned view becomes the popup
        // content.
        rootView = inflater.inflate(R.layout.w_popup_window_cancel_dish, container, false);
        // Binding has to happen before any refreshView, because refreshView writes to the bound
        // fields.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onWindowViewCreated() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3034100372540ce6a09542ecf31e4625", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3034100372540ce6a09542ecf31e4625", new Class[0], Void.TYPE);
            return;
        }
        // Closing from the title bar dismisses without calling the callback.
        mTitleLayout.setTitle(getString(R.string.cancel_dish));
        mTitleLayout.setOnCloseClickListener(v -> {
            dismiss();
        });
        mCommentLayout.setTitleText(getString(R.string.reason));
        mCommentLayout.setOnAddCommentClickListener(v -> {
            showReasonWindow();
        });
        // Hidden by default; only the combo branch of refreshView can show it.
        mSideDishLayout.setVisibility(View.GONE);
        mCancelConfirmView.setCallback(confirmCallback);
        // The fragment is the picker's Callback2, so plus, minus and direct edits all go through
        // setCount.
        mNumberPeek.setCallback(this);
        mNumberPeek.setIsZeroDismiss(false);
        // Applies a dish that was set before the view existed, when setDish's own refresh was
        // skipped by the guard.
        refreshView();
    }


    private void showReasonWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c999909a8a50d9444f08b10a3df375bc", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c999909a8a50d9444f08b10a3df375bc", new Class[0], Void.TYPE);
            return;
        }
        // Created lazily; later taps only show the same instance again.
        if (reasonFragment == null) {
            reasonFragment = PopupWindowFragment.findOrCreate(getChildFragmentManager(), TAG_REASON_WINDOW, CommentPopupWindowFragment.class);
            reasonFragment.setCommentListener(this);
            reasonFragment.setCommentType(3004);
            reasonFragment.setTitleResId(R.string.w_reason_title);
            reasonFragment.setHintResId(R.string.w_input_reason_please);
        }
        reasonFragment.show(getChildFragmentManager());
    }

    /**
     * Can be called before or after the view is created; the dish is drawn once both are present.
     */
    public void setDish(OrderItem dishItem) {
        if (PatchProxy.isSupport(new Object[]{dishItem}, this, changeQuickRedirect, false, "41404d363a196770e7b92fba789c2b6c", new Class[]{OrderItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dishItem}, this, changeQuickRedirect, false, "41404d363a196770e7b92fba789c2b6c", new Class[]{OrderItem.class}, Void.TYPE);
            return;
        }
        this.dishItem = dishItem;
        if (dishItem != null) {
            selectedDish = dishItem.dish;
        }
        refreshView();
    }

    private void refreshView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "418beb2dd08629ba9d47b661424f3a43", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "418beb2dd08629ba9d47b661424f3a43", new Class[0], Void.TYPE);
            return;
        }
        // Without both a dish and bound views there is nothing to draw, so the call is a no-op.
        if (selectedDish != null && rootView != null) {
            mDishName.setText(selectedDish.getDisplayName());
            // Clears any reason typed for the previous dish.
            mCommentLayout.setComment(StringUtils.empty());

            // 套餐子菜数量 = 点菜时选的数量和子菜
            if (selectedDish instanceof OrderDetail.ComboParentDish) {
                OrderDetail.ComboParentDish comboDish = selectedDish.cast(OrderDetail.ComboParentDish.class);
                // A combo is cancelled whole: count is its full ordered count and the quantity is
                // shown as text, with no picker.
                count = selectedDish.getCount();

                mNumberPeek.setVisibility(View.GONE);
                mCountText.setVisibility(View.VISIBLE);
                mCountText.setText(selectedDish.getQuantityText());

                // Sums the counts of the active children. For example, children with counts 2 and
                // 1 give 3, which is shown with the children's subtotal converted from cents to
                // yuan.
                int selectCount = 0;
                for (OrderDetail.Dish dish : comboDish.getActiveChildren()) {
                    selectCount += dish.getCount();
                }
                // With no active child portions, the side-dish row stays hidden.
                if (selectCount == 0) {
                    mSideDishLayout.setVisibility(View.GONE);
                } else {
                    mSideDishLayout.setVisibility(View.VISIBLE);
                    mSideDishLayout.setKey(R.string.key_add_dish)
                            .setValue(String.format(Locale.CHINA, "已选%d份，共%s", selectCount,
                                    MoneyUtils.integerCentsToYuanString(comboDish.getChildSubtotal())));
                }
            } else if (selectedDish.isWeighted()) {
                // A weighted dish is cancelled as one unit: count is fixed at 1 and its quantity
                // text is shown instead of a picker.
                count = 1;
                mNumberPeek.setVisibility(View.GONE);
                mCountText.setVisibility(View.VISIBLE);
                mCountText.setText(selectedDish.getQuantityText());
                mSideDishLayout.setVisibility(View.GONE);
            } else if (selectedDish.hasCampaign() && !selectedDish.hasFlag(4)) {
                // A dish with a campaign and without flag 4 is also cancelled in full, at its
                // ordered count.
                count = selectedDish.getCount();
                mNumberPeek.setVisibility(View.GONE);
                mCountText.setVisibility(View.VISIBLE);
                mCountText.setText(selectedDish.getQuantityText());
                mSideDishLayout.setVisibility(View.GONE);
            } else {
                // Only the remaining dishes get the picker, bounded from 0 to the ordered count
                // and starting from the current count.
                mNumberPeek.setVisibility(View.VISIBLE);
                mCountText.setVisibility(View.GONE);
                mNumberPeek.setMinCount(0);
                mNumberPeek.setMaxCount(selectedDish.getCount());
                mNumberPeek.setCount(count);
                mSideDishLayout.setVisibility(View.GONE);
            }

            // Runs after count is settled for this dish, so the confirm state and price match the
            // chosen branch.
            mCancelConfirmView.refreshConfirmState();
            refreshPrice();
        }
    }

    private void refreshPrice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "98d32b5f7f012e9c9c4ca1fdfe2f2fd1", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "98d32b5f7f012e9c9c4ca1fdfe2f2fd1", new Class[0], Void.TYPE);
            return;
        }
        // Cancelling the whole ordered count shows the exact subtotal, with no division.
        if (count == selectedDish.getCount()) {
            mDishPrice.setText(MessageFormat.format("{0}{1}", "退",
                    MoneyUtils.integerCentsToYuanString(selectedDish.getSubtotal())));
        } else {
            // For a partial cancel, the per-unit price times count is truncated by intValue. For
            // example, a 1000-cent subtotal over 3 units gives a per-unit price of about 333.33
            // from divideSafe; times a count of 2 that is 666.66, shown as 666 cents.
            int totalCount = selectedDish.getCount();
            BigDecimal singlePrice = NumberUtils.divideSafe(selectedDish.getSubtotal(), totalCount);
            int cancelPrice = singlePrice.multiply(new BigDecimal(count))
                    .intValue();
            mDishPrice.setText(MessageFormat.format("{0}{1}", "退",
                    MoneyUtils.integerCentsToYuanString(cancelPrice)));
        }
    }

    /**
     * Replaces any earlier callback; it must be set before confirm for the result to be delivered.
     */
    public void setCallback(CancelCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onBeforePlus(View view, int value) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(value)}, this, changeQuickRedirect, false, "06cc45a07d8d11bcc20e81f1592f30da", new Class[]{View.class, Integer.TYPE}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{view, new Integer(value)}, this, changeQuickRedirect, false, "06cc45a07d8d11bcc20e81f1592f30da", new Class[]{View.class, Integer.TYPE}, Boolean.TYPE);
        }
        // Stores the value one step up as count, refreshing the confirm state and price, then
        // returns false.
        setCount(value + 1);
        return false;
    }

    @Override
    public boolean onBeforeReduce(View view, int value) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(value)}, this, changeQuickRedirect, false, "c12c1c42229a84b3a55ab6ac34e940e1", new Class[]{View.class, Integer.TYPE}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{view, new Integer(value)}, this, changeQuickRedirect, false, "c12c1c42229a84b3a55ab6ac34e940e1", new Class[]{View.class, Integer.TYPE}, Boolean.TYPE);
        }
        // Stores the value one step down as count; the picker's minimum was set to 0 in
        // refreshView.
        setCount(value - 1);
        return false;
    }

    @Override
    public void onValueChanged(View view, int value) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(value)}, this, changeQuickRedirect, false, "74c20243021db8c60b33bd181cfac5ef", new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(value)}, this, changeQuickRedirect, false, "74c20243021db8c60b33bd181cfac5ef", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // A value typed or set directly in the picker becomes count as it is.
        setCount(value);
    }

    @Override
    public String getCurrentComment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3cb5f7ddd42d8493110f995797f14119", new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3cb5f7ddd42d8493110f995797f14119", new Class[0], String.class);
        }
        // Gives the reason popup the text currently shown in the comment layout.
        return mCommentLayout.getComment();
    }

    @Override
    public void onCommentSubmit(String comment) {
        if (PatchProxy.isSupport(new Object[]{comment}, this, changeQuickRedirect, false, "a6075a77e788d05555bfca6e5e7c2316", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{comment}, this, changeQuickRedirect, false, "a6075a77e788d05555bfca6e5e7c2316", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // A reason submitted after detach is only logged and is not written to the views.
        if (isDetached()) {
            ErpLog.error(TAG, "[onCommentCommit]\n isDetached");
            return;
        }
        mCommentLayout.setComment(comment);
    }

    private void setCount(int count) {
        if (PatchProxy.isSupport(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, "55b08975a92b440e58769ef72a3f6412", new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, "55b08975a92b440e58769ef72a3f6412", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The one place the picker paths change count, which keeps the confirm state and refund
        // text in step with it.
        this.count = count;
        mCancelConfirmView.refreshConfirmState();
        refreshPrice();
    }

    /**
     * 选择菜品分量后回调
     */
    public interface CancelCallback {
        /**
         * 退菜回调
         *
         * @param count
         * @param reason 退菜理由
         */
        void onConfirm(int count, String reason);
    }

}
