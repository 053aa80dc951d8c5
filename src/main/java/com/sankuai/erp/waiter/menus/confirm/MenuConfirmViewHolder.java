/*
 * Binds one dish of the order-confirm list to its row and turns taps, swipes and dialog results
 * into changes on that dish or on the adapter's selection. bind() reads the MenuItem2's recorder
 * and sets the row up in one of two modes. In select mode the checkbox and number picker edit a
 * per-dish selected count kept by the adapter. Otherwise they change the dish's own count, serve
 * status, weight and comment. Each change ends with the adapter refreshing or removing the row for
 * e(), and the weight and comment dialogs get this holder as their callback again just before they
 * are shown.
 */
package com.sankuai.erp.waiter.menus.confirm;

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

import com.sankuai.erp.platform.util.EventTracker;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.menus.ComboData;
import com.sankuai.erp.waiter.menus.ComboModel;
import com.sankuai.erp.waiter.menus.MenuItem2;
import com.sankuai.erp.waiter.menus.views.ChangeWeightNumberFragment;
import com.sankuai.erp.waiter.menus.widget.CommentPopupWindowFragment;
import com.sankuai.erp.waiter.statistics.StatisticsConstants;
import com.sankuai.erp.waiter.widget.NumberPeekLayout;

import core.utils.Logger;
import core.utils.NumberUtils;
import core.views.SwipeLayout;

class MenuConfirmViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
        View.OnTouchListener, ChangeWeightNumberFragment.OnWeightConfirmListener,
        CommentPopupWindowFragment.CommentCallback,
        NumberPeekLayout.OnNumberChangeListener, SwipeLayout.OnSwipeListener {
    private static final Logger logger = new Logger(MenuConfirmViewHolder.class);
    @BindView(R.id.id_menu_item)
    RelativeLayout mMenuItem;
    @BindView(R.id.dish_name)
    TextView mDishName;
    @BindView(R.id.dish_detail)
    TextView mDishDetail;
    @BindView(R.id.tv_serve_later)
    TextView mTvServeLater;
    @BindView(R.id.tv_comment)
    TextView mTvComment;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    @BindView(R.id.npl_dish_detail)
    NumberPeekLayout mNumberpeek;
    @BindView(R.id.iv_indicator)
    ImageView mIvIndicator;
    @BindView(R.id.item_total_price)
    TextView mItemTotalPrice;
    @BindView(R.id.ll_weight_dish)
    LinearLayout mLlWeightDish;
    @BindView(R.id.rb_weight)
    TextView mTvWeight;
    @BindView(R.id.rb_unit)
    TextView mUnit;
    @BindView(R.id.ib_weight_dish)
    ImageButton mIbWeightReduce;
    @BindView(R.id.left_right_swipe)
    SwipeLayout mContainerSl;

    /**
     * Recorder of the bound dish; it stays null until bind() gets a non-null one, and every
     * handler below dereferences it.
     */
    private ComboData.MenuDish menuItem;
    private MenuConfirmAdapter adapterCallback;//菜单item的回调
    private boolean selectMode;// 是否处于选择模式

    private ChangeWeightNumberFragment weightFragment;//在输入重量的dialog
    private CommentPopupWindowFragment commentFragment;

    /**
     * Wires every clickable part of the row to this holder; the number field starts non-editable
     * and bind() decides whether it may be edited.
     */
    MenuConfirmViewHolder(View itemView, MenuConfirmAdapter menuItem) {
        super(itemView);
        this.adapterCallback = menuItem;
        ButterKnife.bind(this, itemView);
        mNumberpeek.setIsZeroDismiss(false);
        mNumberpeek.setCallback(this);
        mNumberpeek.setNumberEditable(false);
        mTvComment.setOnClickListener(this);
        mTvDelete.setOnClickListener(this);
        mTvServeLater.setOnClickListener(this);
        mMenuItem.setOnClickListener(this);
        mMenuItem.setOnTouchListener(this);
        mContainerSl.setOnSwipeListener(this);
        mIbWeightReduce.setOnClickListener(this);
        mTvWeight.setOnClickListener(this);
        // Every holder asks for the dialogs under the same two tags, which is why the listeners
        // set here are set again before each show().
        weightFragment = ChangeWeightNumberFragment.getOrCreate(this.adapterCallback.getFragmentManager(),
                "tag_fragment_weight_dish", ChangeWeightNumberFragment.class);
        commentFragment = CommentPopupWindowFragment.getOrCreate(this.adapterCallback.getFragmentManager(),
                "tag_fragment_dish", CommentPopupWindowFragment.class);
        commentFragment.setCommentCallback(this);
        weightFragment.setOnWeightConfirmListener(this);
    }

    public void bind(MenuItem2 menuItem, boolean selectMode) {
        // On a null item or recorder nothing changes, so a recycled row keeps the data and mode of
        // its previous binding.
        if (menuItem == null || menuItem.recorder == null) {
            return;
        }
        this.selectMode = selectMode;
        this.menuItem = menuItem.recorder;

        mDishName.setText(this.menuItem.getDish().getName());
        mItemTotalPrice.setText(NumberUtils.format(this.menuItem.getTotalPrice()));

        // Closes a swipe left open on this recycled row so its actions are not shown for the newly
        // bound dish.
        mContainerSl.close();
        String desc = this.menuItem.getDescription();
        mDishDetail.setText(desc);
        // A null or empty description hides the line instead of leaving a blank gap.
        mDishDetail.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
        if (this.menuItem.getDish() != null) {
            mNumberpeek.setNumberInputWindowParams(this.menuItem.getDish().getName());
        }
        //输入框+-的初始化数值
        int dishNumber = this.menuItem.getCount();
        if (selectMode) {
            // 选择模式：显示勾选状态
            mIvIndicator.setVisibility(View.VISIBLE);
            if (adapterCallback.isSelected(getMenuItem())) {
                mIvIndicator.setImageResource(R.mipmap.ic_checkbox_checked);
            } else {
                mIvIndicator.setImageResource(R.mipmap.ic_checkbox_uncheck);
            }
            if (!this.menuItem.isWeight()) {
                // The picker ranges from 1 to the ordered count; a selected count of 0 means not
                // selected yet, so the full count shows without +/- buttons. Example: ordered 5
                // and selected 2 shows 2 with buttons, while selected 0 shows 5 without them.
                int selectRefund = adapterCallback.getSelectedCount(getMenuItem());
                mNumberpeek.setMaxCount(dishNumber);
                mNumberpeek.setMinCount(1);
                mNumberpeek.setCount(selectRefund != 0 ? selectRefund : dishNumber);
                mNumberpeek.setPlusAndReduceVisibility(selectRefund != 0);
            } else {
                // Weight dishes have no count to pick, so only their reduce button is hidden;
                // INVISIBLE keeps its space in the layout.
                mIbWeightReduce.setVisibility(View.INVISIBLE);
            }
        } else {
            // 确认菜单模式
            boolean isServedLater = this.menuItem.isServeStatus(1);
            // Status 1 shows the serve-later icon and switches the button to its other label.
            mIvIndicator.setVisibility(isServedLater ? View.VISIBLE : View.GONE);
            if (isServedLater) {
                mIvIndicator.setImageResource(R.mipmap.ic_serve_later);
            }
            if (!this.menuItem.isWeight()) {
                // 加号上限为已点数+库存数
                int dishStockCount = this.menuItem.getStockCount();
                // A stock of Integer.MIN_VALUE is passed on unchanged, because adding the ordered
                // count would turn it into an ordinary negative cap; otherwise the cap is stock
                // plus ordered, e.g. stock 3 and ordered 2 give 5.
                if (dishStockCount != Integer.MIN_VALUE) {
                    mNumberpeek.setMaxCount(dishStockCount + dishNumber);
                } else {
                    mNumberpeek.setMaxCount(Integer.MIN_VALUE);
                }
                mNumberpeek.setMinCount(0);
                // 手动输入时允许的最小值
                int minCount = this.menuItem.getCountRule().getMinCount(this.menuItem.getDish(),
                        this.menuItem.getCount());
                // The count rule's minimum limits typed input only: the buttons may still reach 0,
                // and onDecrease removes the dish when they do.
                mNumberpeek.setInputMinCountOnly(minCount);
                mNumberpeek.setCount(dishNumber);
                mNumberpeek.setPlusAndReduceVisibility(true);
            } else {
                mIbWeightReduce.setVisibility(View.VISIBLE);
            }
            mTvServeLater.setText(isServedLater ? R.string.w_serve_later_not : R.string.w_serve_later);
        }
        //判断是否是重量菜
        if (this.menuItem.isWeight()) {
            // Weight dishes swap the picker for the weight row; weight and unit are filled only
            // when the attr info is a WeightAttrInfo, and the dish is then cast to
            // ComboModel.WeightDish.
            mLlWeightDish.setVisibility(View.VISIBLE);

            mNumberpeek.setVisibility(View.INVISIBLE);

            ComboData.AttrInfo weightInfo = this.menuItem.getAttrInfos();
            if (weightInfo instanceof ComboData.WeightAttrInfo) {
                ComboData.WeightAttrInfo weightAttrInfo = (ComboData.WeightAttrInfo) weightInfo;
                mTvWeight.setText(String.format("%s", weightAttrInfo.getWeight()));
                mUnit.setText(((ComboModel.WeightDish) this.menuItem.getDish()).getUnit());
            }
        } else {
            mLlWeightDish.setVisibility(View.GONE);
            mNumberpeek.setVisibility(View.VISIBLE);
        }
        // 选择模式下禁用左右滑动
        mContainerSl.setCansSwipe(!selectMode);
        // 输入框是否可以编辑
        boolean canInput = !this.menuItem.isLocked();
        boolean intentionRefund = selectMode && !adapterCallback.isSelected(getMenuItem());
        mNumberpeek.setNumberEditable(!intentionRefund && canInput);
    }

    private ComboData.MenuDish getMenuItem() {
        return this.menuItem;
    }


    @Override
    public boolean onIncrease(View view, int count) {
        // The adapter gets count + 1, treating count as the picker value before the step; outside
        // select mode the dish steps itself.
        if (selectMode) {
            adapterCallback.setSelectedCount(getMenuItem(), count + 1);
        } else {
            this.menuItem.increase();
        }
        notifyAdapter();
        return false;
    }

    @Override
    public boolean onDecrease(View view, int count) {
        if (selectMode) {
            adapterCallback.setSelectedCount(getMenuItem(), count - 1);
            notifyAdapter();
        } else {
            this.menuItem.decrease();
            // Stepping down to 0 removes the row rather than refreshing it; select mode cannot get
            // there because its minimum is 1.
            if (this.menuItem.getCount() == 0) {
                adapterCallback.removeItem(e());
            } else {
                notifyAdapter();
            }
        }
        return false;
    }

    @Override
    public void onCountChange(View view, int count) {
        // A typed-in value replaces the count outright instead of stepping it.
        if (selectMode) {
            adapterCallback.setSelectedCount(getMenuItem(), count);
            notifyAdapter();
        } else {
            this.menuItem.setCount(count);
            notifyAdapter();
            EventTracker.report(StatisticsConstants.CID_MENU_CONFIRM, "b_YSLFj", "click");
        }
    }


    @Override
    public void onClick(View v) {
        if (v == mTvComment) {
            //评论
            commentFragment.setCommentCallback(this);
            commentFragment.show(adapterCallback.getFragmentManager());
            EventTracker.report(StatisticsConstants.CID_MENU_CONFIRM, "b_XbLSW", "click");
        } else if (v == mTvDelete || v == mIbWeightReduce) {
            //删除
            removeItem();
            // Both delete buttons remove the whole dish at once, since a weight dish has no count
            // to step down; only the text delete button is reported.
            if (v == mTvDelete) {
                EventTracker.report(StatisticsConstants.CID_MENU_CONFIRM, "b_GOiqn", "click");
            }
        } else if (v == mTvServeLater) {
            //稍后上菜
            if (this.menuItem.isServeStatus(1)) {
                // Toggles between status 1 and 0 for the dish's whole count, and only switching to
                // 1 is reported.
                this.menuItem.setServeStatus(0, this.menuItem.getCount());
            } else {
                this.menuItem.setServeStatus(1, this.menuItem.getCount());
                EventTracker.report(StatisticsConstants.CID_MENU_CONFIRM, "b_5O7Iw", "click");
            }
            notifyAdapter();
        } else if (v == mTvWeight) {
            // The weight dialog opens only outside select mode and only for weight dishes, whose
            // attr info it casts.
            if (!selectMode && this.menuItem.isWeight()) {
                showWeightDialog();
            }
        } else if (v == mMenuItem) {
            if (selectMode) {
                // In select mode a tap on the row toggles between unselected (0) and the full
                // ordered count; in confirm mode it only closes an open swipe.
                if (adapterCallback.isSelected(getMenuItem())) {
                    adapterCallback.setSelectedCount(getMenuItem(), 0);
                } else {
                    adapterCallback.setSelectedCount(getMenuItem(), this.menuItem.getCount());
                }
                notifyAdapter();
            } else {
                if (mContainerSl.isOpened()) {
                    mContainerSl.close();
                }
            }
        }
    }

    private void showWeightDialog() {
        ComboModel.Dish dish = this.menuItem.getDish();
        ComboData.WeightAttrInfo weightInfo = (ComboData.WeightAttrInfo) this.menuItem.getAttrInfos();
        // The dialog gets the current weight, the unit and the recorder's maximum weight, and the
        // chosen value comes back through onConfirm.
        double maxWeight = this.menuItem.getMaxWeight();
        weightFragment.setWeightInfo(dish.getName(), weightInfo.getWeight(), ((ComboModel.WeightDish) dish).getUnit(),
                maxWeight);
        weightFragment.setOnWeightConfirmListener(this);
        weightFragment.show(adapterCallback.getFragmentManager());
    }

    private void notifyAdapter() {
        adapterCallback.refreshItem(e());
    }

    private void removeItem() {
        // The dish is deleted from its model before the adapter drops the row.
        this.menuItem.delete();
        adapterCallback.removeItem(e());
    }

    @Override
    public void onSwiped(SwipeLayout swipeLayout) {
        // Stores this row as the swiped one so that a touch on another row can close it in
        // onTouch.
        adapterCallback.setSwipedPosition(e());
        EventTracker.report(StatisticsConstants.CID_MENU_CONFIRM, "b_R59AN", "slide");
    }

    @Override
    public void onSwipeClosed(SwipeLayout swipeLayout) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // On touch down in any other row, the row recorded as swiped is refreshed, and bind()
        // closes the swipe when it rebinds; returning false leaves the event to the click and
        // swipe handling.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            int position = adapterCallback.getSwipedPosition();
            if (position != e()) {
                adapterCallback.refreshItem(position);
            }
        }
        return false;
    }

    @Override
    public void onConfirm(double value) {
        // Only weight dishes are handled: the attr info is reset and given the new weight, and the
        // total becomes dish price times weight truncated toward zero, e.g. price 1000 and weight
        // 0.3335 give 333.
        if (this.menuItem.isWeight()) {
            // 重量菜的情况
            ComboData.WeightAttrInfo weightInfo = (ComboData.WeightAttrInfo) this.menuItem.getAttrInfos();
            weightInfo.reset();
            weightInfo.setWeight(value);
            this.menuItem.setTotalPrice((int) (this.menuItem.getDish().getPrice() * value));
            this.menuItem.save();
            notifyAdapter();
        }
    }

    @Override
    public String getComment() {
        ComboData.AttrInfo attrInfos = menuItem.getAttrInfos();
        logger.debug("mMenuRecorder = " + menuItem + ", attrInfos = " + attrInfos);
        // Returns null, not an empty string, when there is no attr info or its comment is empty.
        if (attrInfos != null && !TextUtils.isEmpty(attrInfos.getComment())) {
            return attrInfos.getComment();
        }
        return null;
    }

    @Override
    public void onCommentCommit(String inputFlavor) {
        logger.debug("mMenuRecorder = " + menuItem + ", onCommentCommit = " +
                inputFlavor + ",mMenuRecorder.getAttrInfos() = " + menuItem.getAttrInfos());
        // Expects the recorder to have attr info; the comment is saved to the model before the row
        // is refreshed.
        menuItem.getAttrInfos().setComment(inputFlavor);
        menuItem.save();
        // 只需要更新adapter即可显示新的备注内容
        notifyAdapter();
    }
}
