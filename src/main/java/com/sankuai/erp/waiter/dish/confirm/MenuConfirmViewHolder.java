/*
 * Shows one ordered dish in the order-confirmation list and turns taps, swipes and count changes
 * into updates on the cart line or on the adapter's selection counts. bindData copies a CartItem
 * into the views. It then calls updateCountState and updateControls, which set the count bounds
 * and decide which controls can be edited, in either order mode or selection mode. Each handler
 * changes the model first and then asks the adapter to redraw this position, so the following
 * bindData is what displays the new state. The adapter also stores the position of the swiped-open
 * row: onSwipeOpen writes it, and bindData and onTouch read it to close the other rows.
 */
package com.sankuai.erp.waiter.dish.confirm;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.erp.platform.util.StatisticsUtil;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.dish.menu.data.BaseMenuInfo;
import com.sankuai.erp.waiter.dish.menu.data.DishMenuItem;
import com.sankuai.erp.waiter.dish.menu.data.DishPriceUtils;
import com.sankuai.erp.waiter.dish.menu.data.DishSourceHolder;
import com.sankuai.erp.waiter.dish.menu.data.MenuCartManager;
import com.sankuai.erp.waiter.dish.menu.data.MenuItem2;
import com.sankuai.erp.waiter.dish.menu.data.PricedItemData;
import com.sankuai.erp.waiter.dish.menu.view.ChangeWeightNumberFragment;
import com.sankuai.erp.waiter.dish.menu.view.CommentPopupWindowFragment;
import com.sankuai.erp.waiter.statistics.PageCodes;
import com.sankuai.erp.waiter.util.WaiterDialogUtil;
import com.sankuai.erp.waiter.widget.NumberPeekLayout;

import core.utils.NumberUtils;
import core.utils.TagLogger;
import core.views.SwipeLayout;

/**
 * 已点菜品列表项ViewHolder
 */
public class MenuConfirmViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnTouchListener, ChangeWeightNumberFragment.OnWeightConfirmListener, CommentPopupWindowFragment.CommentListener, NumberPeekLayout.Callback2, SwipeLayout.SwipeListener {

    /*
     * The constant TAG_DELETE_COMBO.
     */
    public static final String TAG_DELETE_COMBO = "tag_delete_combo";

    private static final TagLogger logger = new TagLogger(MenuConfirmViewHolder.class);

    private static final int DEFAULT_INDEX = 0;

    private static final String TAG_FRAGMENT_DISH = "tag_fragment_dish";

    private static final String TAG_FRAGMENT_WEIGHT_DISH = "tag_fragment_weight_dish";


    @BindView(R.id.tv_weight_number)
    public TextView mTvWeight;
    @BindView(R.id.ll_weight_dish)
    public LinearLayout mLlWeightDish;
    /**
     * 已点菜品列表项根布局
     */
    @BindView(R.id.menu_item)
    public RelativeLayout mMenuItem;
    /**
     * 菜品名称文本框
     */
    @BindView(R.id.dish_name)
    public TextView mDishName;
    /**
     * 菜品规格文本框
     */
    @BindView(R.id.dish_detail)
    public TextView mDishDetail;
    /**
     * 菜品小计金额文本框
     */
    @BindView(R.id.item_total_price)
    public TextView mItemTotalPrice;
    /**
     * 优惠图标
     */
    @BindView(R.id.iv_preferential)
    public ImageView mIVPreferential;
    /**
     * 数量加减控件
     */
    @BindView(R.id.numberpeek)
    public NumberPeekLayout mNumberpeek;

    /**
     * 选择框或缓起标识图
     */
    @BindView(R.id.iv_indicator)
    public ImageView mIvIndicator;

    /*
     * 单位
     */
    @BindView(R.id.unit)
    public TextView mUnit;
    /**
     * 滑动布局容器。
     */
    @BindView(R.id.container_sl)
    public SwipeLayout mContainerSl;
    /**
     * 滑动展开内容布局。
     */
    @BindView(R.id.swipe_content)
    public View mSwipeContent;
    /**
     * 备注按钮。
     */
    @BindView(R.id.tv_comment)
    public TextView mTvComment;
    /**
     * 删除菜品按钮。
     */
    @BindView(R.id.tv_delete)
    public TextView mTvDelete;
    /**
     * 缓起按钮。
     */
    @BindView(R.id.tv_serve_later)
    public TextView mTvServeLater;

    /**
     * 减按钮
     */
    @BindView(R.id.ib_weight_reduce)
    public ImageButton mIbWeightReduce;

    /**
     * Weight dialog found or created under TAG_FRAGMENT_WEIGHT_DISH; showWeightDialog points its
     * listener at this holder before each show.
     */
    private ChangeWeightNumberFragment weightFragment;

    /**
     * Comment popup found or created under TAG_FRAGMENT_DISH; its listener is reset to this holder
     * on every comment tap.
     */
    private CommentPopupWindowFragment commentFragment;

    /**
     * Cart line currently shown; replaced on every successful bindData and read by all handlers,
     * so it reflects the last row bound here.
     */
    private MenuCartManager.CartItem menuRecorder;

    /**
     * The adapter is both the callback target and the store for per-row state that outlives a
     * holder: the open-row limit and the selected counts.
     */
    private MenuConfirmAdapter listener;



    /**
     * 是否为选择模式
     */
    private boolean isSelectionMode;

    /**
     * Instantiates a new ViewHolder.
     *
     * @param itemView the item view
     * @param listener the listener
     */
    public MenuConfirmViewHolder(View itemView, MenuConfirmAdapter listener) {
        super(itemView);
        this.listener = listener;
        ButterKnife.bind(this, itemView);
        mNumberpeek.setIsZeroDismiss(false);
        mNumberpeek.setCallback(this);
        // Starts non-editable; updateControls sets the real value on every bind.
        mNumberpeek.setNumberEditable(false);
        mTvComment.setOnClickListener(this);
        mTvDelete.setOnClickListener(this);
        mTvServeLater.setOnClickListener(this);
        mMenuItem.setOnClickListener(this);
        mMenuItem.setOnTouchListener(this);
        mContainerSl.setOnSwipeListener(this);
        mIbWeightReduce.setOnClickListener(this);
        mTvWeight.setOnClickListener(this);

        // Both fragments are resolved against the adapter's fragment manager with fixed tags, so
        // every holder built on that manager asks for the same tag.
        weightFragment = ChangeWeightNumberFragment.findOrCreate(listener.getFragmentManager(), TAG_FRAGMENT_WEIGHT_DISH, ChangeWeightNumberFragment.class);
        commentFragment = CommentPopupWindowFragment.findOrCreate(listener.getFragmentManager(), TAG_FRAGMENT_DISH, CommentPopupWindowFragment.class);

    }

    /**
     * Bind data to this ViewHolder, reset state if necessary.
     *
     * @param record      the data to be bind to this ViewHolder
     * @param isSelection current selection status
     */
    public void bindData(DishSourceHolder record, boolean isSelection) {
        // A null record or line leaves the row showing whatever it was last bound with.
        if (record == null || record.secondSource == null) {
            return;
        }
        isSelectionMode = isSelection;
        menuRecorder = record.secondSource;
        mDishName.setText(menuRecorder.getMenuInfo().getName());
        // The discount icon needs both flags; an unchecked special offer shows no icon.
        if (menuRecorder.isSpecialOffer() && menuRecorder.isChecked()) {
            mIVPreferential.setImageResource(DishPriceUtils.getDiscountIconRes(menuRecorder.getMenuInfo().getParent()));
            mIVPreferential.setVisibility(View.VISIBLE);
        } else {
            mIVPreferential.setVisibility(View.GONE);
        }
        // The subtotal comes straight from the line's stored total, not from quantity times price,
        // so a weighed dish shows the total written in onWeightConfirmed.
        mItemTotalPrice.setText(NumberUtils.formatMoney(menuRecorder.getTotalAmount(), NumberUtils.MONEY_UNIT.RMB, (String[]) null));
        // Only the row whose getAdapterPosition() matches the adapter's limit gets close(). onSwipeOpen stores that
        // limit, so at most one row is treated as the open one; every other row is reset to
        // closed.
        if (getAdapterPosition() == listener.getLimit()) {
            mContainerSl.close();
        } else {
            mContainerSl.resetAfterClose();
        }
        String comment = menuRecorder.getAttachMessage();
        mDishDetail.setText(comment);
        mDishDetail.setVisibility(TextUtils.isEmpty(comment) ? View.GONE : View.VISIBLE);
        if (menuRecorder.getMenuInfo() != null) {
            mNumberpeek.setNumberInputWindowParams(menuRecorder.getMenuInfo().getName());
        }
        // updateCountState runs before updateControls, so in selection mode the plus/reduce
        // visibility set in updateControls overrides the one set here.
        updateCountState(isSelection, menuRecorder.getQuantity());
        updateControls(isSelection);
    }

    /*
     * Switches left/right controls between selection and order mode
     *
     * @param isSelection status for selection mode
     */
    private void updateControls(boolean isSelection) {
        if (menuRecorder.isWeighed()) {
            mLlWeightDish.setVisibility(View.VISIBLE);
            mNumberpeek.setVisibility(View.INVISIBLE);
            MenuItem2 menuItem2 = menuRecorder.getAttrInfos();
            if (menuItem2 instanceof PricedItemData) {
                PricedItemData itemData = (PricedItemData) menuItem2;
                // The weight is printed with %s, so a double such as 1.5 shows as "1.5" and 2.0 as
                // "2.0".
                mTvWeight.setText(String.format("%s", itemData.getAmount()));
                mUnit.setText(((DishMenuItem) menuRecorder.getMenuInfo()).getSpec());
            }
        } else {
            mLlWeightDish.setVisibility(View.GONE);
            mNumberpeek.setVisibility(View.VISIBLE);
        }
        // Swiping is disabled while selecting, so the comment, delete and serve-later actions are
        // only reachable in order mode.
        mContainerSl.setCansSwipe(!isSelection);
        // Combos never allow count edits. In selection mode, only a row the adapter already counts
        // as selected can be edited.
        boolean canEditAmount = !menuRecorder.isCombo() &&
                (!isSelection || listener.isSelected(getRecorder()));

        if (isSelection && !menuRecorder.isWeighed()) {
            // Java binds && tighter than ||, so this reads (dish present and on sale) or (checked
            // and special offer); either case locks the count while selecting.
            if (menuRecorder.getDish() != null && menuRecorder.getDish().isOnSale()
                    || menuRecorder.isChecked() && menuRecorder.isSpecialOffer()) {
                canEditAmount = false;
            }
            mNumberpeek.setPlusAndReduceVisibility(canEditAmount);
        }
        mNumberpeek.setNumberEditable(canEditAmount);
    }

    /*
     * Initialize NumberPeekLayout according to isSelection and the ordered count
     *
     * @param isSelection current status of selection mode
     * @param limitCount  the ordered count of the dish
     */
    private void updateCountState(boolean isSelection, int limitCount) {
        if (isSelection) {
            mIvIndicator.setVisibility(View.VISIBLE);
            if (listener.isSelected(getRecorder())) {
                mIvIndicator.setImageResource(R.mipmap.ic_checkbox_checked);
            } else {
                mIvIndicator.setImageResource(R.mipmap.ic_checkbox_uncheck);
            }
            if (!menuRecorder.isWeighed()) {
                // A count of 0 means the row is not selected. Example: quantity 3 and nothing
                // selected shows 3 with the buttons hidden and the control disabled; a selected
                // count of 2 shows 2 within the range 1..3.
                int currCount = listener.getSelectedCount(getRecorder());
                mNumberpeek.setMaxCount(limitCount);
                mNumberpeek.setMinCount(1);
                mNumberpeek.setCount(currCount != 0 ? currCount : limitCount);
                boolean canClick = currCount != 0;
                mNumberpeek.setPlusAndReduceVisibility(canClick);
                mNumberpeek.setEnabled(canClick);
            } else {
                mIbWeightReduce.setVisibility(View.INVISIBLE);
            }
        } else {
            // Status 1 is the one this view shows with the serve-later icon; the button text flips
            // to the undo label while it is set.
            boolean isLater = menuRecorder.isServeStatus(1);
            mIvIndicator.setVisibility((isLater) ? View.VISIBLE : View.GONE);
            if (isLater) {
                mIvIndicator.setImageResource(R.mipmap.ic_serve_later);
            }
            if (!menuRecorder.isWeighed()) {
                // The cap is the remaining stock plus what this line already holds; for example,
                // remain 5 and quantity 2 allow up to 7. When getRemainCount returns
                // Integer.MIN_VALUE, the cap falls back to a fixed 2000.
                int maxCount = menuRecorder.getRemainCount();
                if (maxCount != Integer.MIN_VALUE) {
                    mNumberpeek.setMaxCount(maxCount + limitCount);
                } else {
                    mNumberpeek.setMaxCount(2000);
                }
                mNumberpeek.setMinCount(0);
                // The minimum for typed input comes from the cart for this dish and quantity,
                // while the buttons may still go down to 0.
                int inputMin = menuRecorder.getCart().getMinCount(menuRecorder.getMenuInfo(), menuRecorder.getQuantity());
                mNumberpeek.setInputMinCountOnly(inputMin);
                mNumberpeek.setCount(limitCount);
                mNumberpeek.setPlusAndReduceVisibility(true);
            } else {
                // In order mode a weighed dish shows its reduce button, which onClick routes to
                // deletion.
                mIbWeightReduce.setVisibility(View.VISIBLE);
            }
            mTvServeLater.setText(isLater ? R.string.w_serve_later_not : R.string.w_serve_later);
        }

    }

    private MenuCartManager.CartItem getRecorder() {
        return menuRecorder;
    }

    @Override
    public boolean onBeforePlus(View v, int currentCount) {
        StatisticsUtil.sendMgeEvent(PageCodes.menuConfirmPageCode, "b_zuy8guw6", "click");
        if (isSelectionMode) {
            listener.setSelectedCount(getRecorder(), currentCount + 1);
        } else {
            menuRecorder.plus();
        }
        notifyPosition();
        return false;
    }

    @Override
    public boolean onBeforeReduce(View v, int currentCount) {
        StatisticsUtil.sendMgeEvent(PageCodes.menuConfirmPageCode, "b_0wa4gqfk", "click");
        if (isSelectionMode) {
            // Selection mode cannot reach 0 through the buttons because updateCountState sets the
            // minimum to 1.
            listener.setSelectedCount(getRecorder(), currentCount - 1);
            notifyPosition();
        } else {
            menuRecorder.reduce();
            // In order mode, dropping to zero removes the adapter row instead of redrawing it, so
            // there is no rebind of a zero-quantity line.
            if (menuRecorder.getQuantity() == 0) {
                // 当数量变成0时，删除整个菜品
                listener.removeItem(getAdapterPosition());
            } else {
                notifyPosition();
            }
        }
        return false;
    }

    @Override
    public void onValueChanged(View v, int currentCount) {
        if (isSelectionMode) {
            listener.setSelectedCount(getRecorder(), currentCount);
            notifyPosition();
        } else {
            menuRecorder.setQuantity(currentCount);
            notifyPosition();
            StatisticsUtil.sendMgeEvent(PageCodes.menuConfirmPageCode, "b_YSLFj", "click");
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mTvComment) {
            // The popup is shared by every row, so it is pointed at this row's line before each show.
            commentFragment.setCommentListener(this);
            commentFragment.show(listener.getFragmentManager());
            StatisticsUtil.sendMgeEvent(PageCodes.menuConfirmPageCode, "b_XbLSW", "click");
        } else if (v == mTvDelete || v == mIbWeightReduce) {
            showDeleteComboDialog();
            if (v == mTvDelete) {
                StatisticsUtil.sendMgeEvent(PageCodes.menuConfirmPageCode, "b_GOiqn", "click");
            }
        } else if (v == mTvServeLater) {
            // Toggling applies the new status to the line's full quantity in both directions.
            if (menuRecorder.isServeStatus(1)) {
                //取消缓起
                menuRecorder.setServeStatus(0, menuRecorder.getQuantity());
            } else {
                //缓起
                menuRecorder.setServeStatus(1, menuRecorder.getQuantity());
                StatisticsUtil.sendMgeEvent(PageCodes.menuConfirmPageCode, "b_5O7Iw", "click");
            }
            notifyPosition();
        } else if (v == mTvWeight) {
            // The weight dialog opens only in order mode for a weighed line.
            if (!isSelectionMode && menuRecorder.isWeighed()) {
                showWeightDialog();
            }
        } else if (v == mMenuItem) {
            // In selection mode a row tap toggles the row: a selected row drops to 0, and an
            // unselected row takes its full quantity.
            if (isSelectionMode) {
                if (listener.isSelected(getRecorder())) {
                    listener.setSelectedCount(getRecorder(), 0);
                } else {
                    listener.setSelectedCount(getRecorder(), menuRecorder.getQuantity());
                }
                notifyPosition();
            } else if (mContainerSl.isOpen()){
                mContainerSl.close();
            }
        }
    }

    private void showWeightDialog() {
        BaseMenuInfo baseInfo = menuRecorder.getMenuInfo();
        // The cast assumes the weighed line's attribute info is PricedItemData, as it is in the
        // only caller's branch via onClick's isWeighed check.
        PricedItemData itemData = (PricedItemData) menuRecorder.getAttrInfos();
        // The line's maximum weight is passed as the dialog's upper bound, next to the current
        // amount and the spec unit.
        double num = menuRecorder.getMaxWeight();
        weightFragment.setListener(this);
        weightFragment.configure(baseInfo.getName(), itemData.getAmount(), ((DishMenuItem) baseInfo).getSpec(), num);
        weightFragment.show(listener.getFragmentManager());
    }

    private void notifyPosition() {
        // Redraws this row by rerunning bindData at its current adapter position.
        listener.notifyItemChanged(getAdapterPosition());
    }



    private void showDeleteComboDialog() {
        // Only combos ask for confirmation; any other line is removed from the cart and the list
        // at once.
        if (menuRecorder.isCombo()) {
            //删除套餐的时候要弹dialog
            WaiterDialogUtil.showDialogWithButtons(listener.getFragmentManager(),
                    ComponentHolder.getComponent().getContext().getString(R.string.w_menu_delete_combo_title),
                    ComponentHolder.getComponent().getContext().getString(R.string.w_menu_delete_combo_content),
                    ComponentHolder.getComponent().getContext().getString(R.string.w_menu_confirm_delete),
                    ComponentHolder.getComponent().getContext().getString(R.string.w_menu_return),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The holder and adapter are read through the static accessors, and
                            // getAdapterPosition is evaluated when the button is pressed, so the
                            // row's position at that moment is removed.
                            getRecorderOf(MenuConfirmViewHolder.this).remove();
                            getListenerOf(MenuConfirmViewHolder.this).removeItem(getAdapterPosition());
                            dialog.dismiss();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }, TAG_DELETE_COMBO);
        } else {
            menuRecorder.remove();
            listener.removeItem(getAdapterPosition());
        }
    }

    @Override
    public void onSwipeOpen(SwipeLayout swipeLayout) {
        // Recording this position is what lets bindData and onTouch close any other row that was
        // open before.
        listener.setLimit(getAdapterPosition());
        StatisticsUtil.sendMgeEvent(PageCodes.menuConfirmPageCode, "b_R59AN", "slide");
    }

    @Override
    public void onSwipeMove(SwipeLayout swipeLayout) {
        // The action panel is shown as soon as a swipe starts moving and hidden again once the
        // swipe closes.
        mSwipeContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSwipeClose(SwipeLayout swipeLayout) {
        mSwipeContent.setVisibility(View.GONE);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // On finger down over a row other than the open one, the open row is redrawn, and its
        // rebind closes it.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            int limit = listener.getLimit();
            if (limit != getAdapterPosition()) {
                // 刷新之前展开的列表项
                listener.notifyItemChanged(limit);
            }
        }
        // Returning false leaves the touch unconsumed, so click handling and swiping still receive
        // the event.
        return false;
    }

    @Override
    public void onWeightConfirmed(double value) {
        if (menuRecorder.isWeighed()) {
            PricedItemData itemData = (PricedItemData) menuRecorder.getAttrInfos();
            // saveAmount runs before the new weight is written, so it sees the amount as it was
            // before this confirmation.
            itemData.saveAmount();
            itemData.setAmount(value);
            // The total is base price times weight, truncated toward zero by the long cast.
            // Example: base 1250 at 1.5 gives 1875; base 333 at 0.5 gives 166.5, stored as 166.
            menuRecorder.setTotalAmount((long) (menuRecorder.getBasePrice() * value));
            menuRecorder.refresh();
            notifyPosition();
        }
    }

    @Override
    public String getCurrentComment() {
        MenuItem2 attrInfos = menuRecorder.getAttrInfos();
        logger.log("mMenuRecorder = " + menuRecorder + ", attrInfos = " + attrInfos);
        // An empty comment is reported as null. A dish tapped from the menu keeps it on the line.
        if (attrInfos == null) {
            // Without attribute info the comment is read from the cart line itself; with attribute
            // info it is read from that object. The two lookups mirror where onCommentSubmit
            // writes.
            return TextUtils.isEmpty(menuRecorder.getComment()) ? null : menuRecorder.getComment();
        }
        return !TextUtils.isEmpty(attrInfos.getComment()) ? attrInfos.getComment() : null;
    }

    @Override
    public void onCommentSubmit(String comment) {
        logger.log("mMenuRecorder = " + menuRecorder + ", onCommentCommit = " + comment
                + ",mMenuRecorder.getAttrInfos() = " + menuRecorder.getAttrInfos());
        // After the comment is set, the item is refreshed before the row is redrawn. A dish
        // tapped from the menu has no attribute info: its comment stays on the line.
        if (menuRecorder.getAttrInfos() == null) {
            menuRecorder.setComment(comment);
        } else {
            menuRecorder.getAttrInfos().setComment(comment);
        }
        menuRecorder.refresh();
        notifyPosition();
    }

    /**
     * Static accessors used by the delete dialog's anonymous listener to reach this holder's line
     * and adapter.
     */
    public static MenuCartManager.CartItem getRecorderOf(MenuConfirmViewHolder arg) {
        return arg.menuRecorder;
    }

    public static MenuConfirmAdapter getListenerOf(MenuConfirmViewHolder arg) {
        return arg.listener;
    }
}
