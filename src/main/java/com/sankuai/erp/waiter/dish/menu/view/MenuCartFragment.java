/*
 * Bottom popup that shows the waiter's cart: a list grouped by table with pinned table headers,
 * the total with a struck-through original price when a discount applies, the order comment, and
 * edit controls for each dish. The cart arrives through onDishSelected, and its title field is the
 * summary that every price, comment and list method reads, so it must be set before onCreateView
 * runs. refreshCartItems flattens the summary's tables into cartItems, which CartAdapter reads by
 * position and binds into CartHolder rows. Rows write quantity, comment and serve-status changes
 * straight into their CartItem, and navigation is handed to the CartActionListener. Becoming
 * visible starts the enter animation, and every close path runs the exit animation, which
 * dismisses when it ends.
 */
package com.sankuai.erp.waiter.dish.menu.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.util.StatisticsUtil;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.dish.menu.data.BaseMenuInfo;
import com.sankuai.erp.waiter.dish.menu.data.ComboDish;
import com.sankuai.erp.waiter.dish.menu.data.DishMenuItem;
import com.sankuai.erp.waiter.dish.menu.data.DishPriceUtils;
import com.sankuai.erp.waiter.dish.menu.data.DishSourceHolder;
import com.sankuai.erp.waiter.dish.menu.data.DishViewModel;
import com.sankuai.erp.waiter.dish.menu.data.MenuCartManager;
import com.sankuai.erp.waiter.dish.menu.data.MenuItem2;
import com.sankuai.erp.waiter.dish.menu.data.PricedItemData;
import com.sankuai.erp.waiter.dish.menu.view.widget.WeighNumberEditLayout;
import com.sankuai.erp.waiter.metrics.MetricsPopupWindowFragment;
import com.sankuai.erp.waiter.statistics.PageCodes;
import com.sankuai.erp.waiter.util.AppMaintenance;
import com.sankuai.erp.waiter.util.ResourceUtils;
import com.sankuai.erp.waiter.util.ResultCallback;
import com.sankuai.erp.waiter.util.WaiterDialogUtil;
import com.sankuai.erp.waiter.widget.NumberPeekLayout;

import core.app.PopupWindowFragment;
import core.utils.CollectionUtils;
import core.utils.NumberUtils;
import core.utils.StringUtils;
import core.utils.TagLogger;
import core.views.ActionSheetDialog;
import core.views.PinnedHeaderLayout;
import core.views.TipView;
import core.views.WeightFrameLayout;
import core.widget.IconTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 点菜购物车页面
 */
public class MenuCartFragment extends MetricsPopupWindowFragment implements View.OnClickListener, DishSelectCallback, PopupWindowFragment.OnVisibleChangeListener {
    /**
     * Logger for the row refresh and minimum-count traces below, created with this class and
     * WeightFrameLayout.
     */
    private static final TagLogger logger = new TagLogger(MenuCartFragment.class, WeightFrameLayout.class);
    private static final String simpleName = MenuCartFragment.class.getSimpleName();
    /**
     * Holds the same text as CartHolder.ORDER_COMMENT_TAG, and both are looked up in this
     * fragment's child fragment manager, so the order comment popup and the dish comment popup use
     * one tag.
     */
    private static final String orderCommentTag = "order_comment_popup_window";
    @BindView(R.id.cart_list)
    public PinnedHeaderLayout mCartList;
    @BindView(R.id.order_comment)
    public View mOrderComment;
    @BindView(R.id.ll_order_comment)
    public View mLLOrderComment;
    @BindView(R.id.tv_order_comment)
    public TextView mTVOrderComment;
    /**
     * 悬浮购物车view
     */
    @BindView(R.id.layout_container)
    public View mNoStateLinearLayout;
    @BindView(R.id.original_sum_price)
    public TextView mTVOriginalSumPrice;
    @BindView(R.id.sum_price)
    public TextView mTVSumPrice;
    @BindView(R.id.select_over_btn)
    public TextView mTVSelectOver;
    @BindView(R.id.cart_tip)
    public TipView mTipView;
    @BindView(R.id.vibration_layout)
    public View mViewCartImage;
    @BindView(R.id.clear_cart)
    public View mClearCart;
    /**
     * Set by onDishSelected. Its title field is the summary that getSummary returns, so
     * refreshPrices, refreshCartItems and the first onCreateView all need it to be non-null.
     */
    private DishViewModel cart;
    /**
     * Inflated once; while it is non-null, later onCreateView calls reuse it and skip binding and
     * listener setup.
     */
    private FrameLayout rootView;
    /**
     * Uptime in milliseconds recorded in onStart; reportPageView measures the view duration from
     * it.
     */
    private long startTime = 0;
    private CartAdapter adapter = null;
    /**
     * Flat adapter data: one entry per table followed by one entry per dish in that table. Adapter
     * positions index straight into this list.
     */
    private List<DishSourceHolder> cartItems = new ArrayList<>();
    /**
     * Can stay null; every use checks it first, and then the action is simply dropped.
     */
    private CartActionListener listener = null;

    @Override
    public View onCreateView(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState) {
        // Setup happens only on the first call. A reused view keeps its bindings and only gets its
        // prices refreshed below.
        if (rootView == null) {
            cart = getCart();
            adapter = new CartAdapter();
            rootView = (FrameLayout) inflater.inflate(R.layout.w_fragment_menuscart, container, false);
            // Binding must come before refreshCartItems, because that method touches mClearCart
            // and may call dismiss.
            ButterKnife.bind(this, rootView);
            refreshCartItems();
            mCartList.setAdapter(adapter);
            mClearCart.setOnClickListener(this);
            mOrderComment.setOnClickListener(this);
            mViewCartImage.setOnClickListener(this);
            mTVSelectOver.setOnClickListener(this);
            if (getCart() != null) {
                // A null or empty comment hides the comment row; see setOrderComment.
                setOrderComment(getSummary().getOrderComment());
            }
        }
        // Runs on every call, including a reused view, so the totals match the cart each time the
        // popup is shown.
        refreshPrices();
        return rootView;
    }

    /**
     * 刷新数量,价格
     */
    public void refreshPrices() {
        // The tip badge shows the number of entries in the cart as text.
        mTipView.setTip(String.valueOf(getSummary().getCartSize()), false);
        final MenuCartManager.Cart summary = getSummary();
        final boolean hasDiscount = summary.hasDiscount();
        long originalAmount = summary.getOriginalAmount();
        long discountedAmount = summary.getDiscountedAmount();
        // With a discount, for example original 3000 and discounted 2500, the sum shows 2500 and
        // the original 3000 appears struck through beside it. Without one, the sum shows the
        // original amount.
        if (hasDiscount) {
            mTVSumPrice.setText(NumberUtils.formatMoney(discountedAmount, NumberUtils.MONEY_UNIT.RMB, (String[]) null));
            mTVOriginalSumPrice.setText(NumberUtils.formatMoney(originalAmount, NumberUtils.MONEY_UNIT.RMB, (String[]) null));
            mTVOriginalSumPrice.setVisibility(View.VISIBLE);
            // setFlags replaces all paint flags, so anti-aliasing is set again together with the
            // strike-through.
            mTVOriginalSumPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            mTVSumPrice.setText(NumberUtils.formatMoney(originalAmount, NumberUtils.MONEY_UNIT.RMB, (String[]) null));
            // INVISIBLE rather than GONE keeps the label's space, so the sum price does not move
            // when the discount comes and goes.
            mTVOriginalSumPrice.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onInitWindowParams() {
        // Bottom-aligned window over a 70% alpha background. The fragment registers itself so that
        // onPopupWindowVisibleChange can start the enter animation.
        setAnimationStyle(0).setGravity(Gravity.BOTTOM).setBackgroundColor(getResources().getColor(R.color.WindowBackgroundColor)).setBackgroundAlpha(0.7F);
        setOnVisibleChangeListener((PopupWindowFragment.OnVisibleChangeListener) this);
    }

    @Override
    public void onWindowViewCreated() {
        super.onWindowViewCreated();
        // The window root takes every touch by returning true. A finger lift on it runs the exit
        // animation, which closes the popup.
        getWindowRootView().setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    performExitAnimation(null);
                }
                return true;
            }
        });
    }

    @Override
    public void onDishSelected(DishViewModel cart) {
        // Only the comment label is refreshed here. The list and prices update when
        // refreshCartItems and refreshPrices are called.
        this.cart = cart;
        if (rootView != null) {
            setOrderComment(getSummary().getOrderComment());
        }
    }

    /**
     * 菜单选中时的数据装载对象
     *
     * @return 购物车
     */
    public DishViewModel getCart() {
        return this.cart;
    }


    /**
     * 购物车汇总数据
     *
     * @return 购物车汇总
     */
    public MenuCartManager.Cart getSummary() {
        // Requires cart to have been set; the summary lives in its title field.
        return cart.title;
    }

    @Override
    public void onStart() {
        super.onStart();
        // uptimeMillis does not advance during deep sleep, so the later duration leaves out time
        // the device slept.
        startTime = SystemClock.uptimeMillis();
        String pageCode = PageCodes.getCodeByClassName(getClass().getName());
        // Cached statistics events are only sent for classes that have a page code.
        if (pageCode != null) {
            StatisticsUtil.sendCachedEvent(pageCode);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // getPageName returns null in this class, so the page view is reported only by a subclass
        // that returns a name.
        if (getPageName() != null) {
            reportPageView();
        }
    }

    private void reportPageView() {
        HashMap<String, Object> valLab = new HashMap<>();
        // For example, a start at 10000 ms and a stop at 13500 ms report a duration of 3500.
        valLab.put("duration", SystemClock.uptimeMillis() - startTime);
        StatisticsUtil.sendMgeEvent(getClass().getName(), getPageName(), "view", valLab);
    }

    public String getPageName() {
        return null;
    }

    /**
     * 加入动画
     */
    private void performEnterAnimation() {
        // The animation waits for a layout pass so that getHeight and getWidth return measured
        // sizes and not 0.
        mNoStateLinearLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                float translationY = mNoStateLinearLayout.getHeight();
                ErpLog.debug(simpleName, "[performExitAnimation] translationY = " + translationY);
                // The image's start offset is the panel height minus the image height plus the
                // top-margin dimension. For example, 600 - 120 + 20 = 500, so the image starts 500
                // px lower and slides up to 0 with the panel.
                float imageTranslationY = translationY - mViewCartImage.getHeight() + ComponentHolder.getComponent().getContext().getResources().getDimension(R.dimen.w_waiter_cart_image_top_margin);
                ObjectAnimator animator1 = ObjectAnimator.ofFloat(mViewCartImage,
                        "translationY", imageTranslationY, 0f);
                ObjectAnimator animator2 = ObjectAnimator.ofFloat(mNoStateLinearLayout,
                        "translationY", translationY, 0f);
                // While the panel rises, both price labels slide left by the cart image's width;
                // the exit animation moves them back.
                float translationX = -mViewCartImage.getWidth();
                ErpLog.debug(simpleName, "[performEnterAnimation] translationX = " + translationX);
                ObjectAnimator animator3 = ObjectAnimator.ofFloat(mTVSumPrice,
                        "translationX", 0f, translationX);
                ObjectAnimator animator4 = ObjectAnimator.ofFloat(mTVOriginalSumPrice,
                        "translationX", 0f, translationX);

                // All four animators play together over 250 ms.
                AnimatorSet enter = new AnimatorSet().setDuration(250);
                enter.playTogether(animator1, animator2, animator3, animator4);
                enter.start();
                mCartList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * 离开动画
     *
     * @param callback 完成时的动作
     */
    private void performExitAnimation(ResultCallback<Object> callback) {
        // Mirrors the enter animation. Offsets are recomputed from the current sizes, and each
        // view moves from 0 back out to them.
        float translationY = mNoStateLinearLayout.getHeight();
        ErpLog.debug(simpleName, "[performExitAnimation] translationY = " + translationY);
        float imageTranslationY = translationY - mViewCartImage.getHeight() + ComponentHolder.getComponent().getContext().getResources().getDimension(R.dimen.w_waiter_cart_image_top_margin);

        ObjectAnimator animator1 = ObjectAnimator.ofFloat(mViewCartImage,
                "translationY", 0f, imageTranslationY);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(mNoStateLinearLayout,
                "translationY", 0f, translationY);
        float translationX = -mViewCartImage.getWidth();
        ErpLog.debug(simpleName, "[performExitAnimation] translationX = " + translationX);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(mTVSumPrice,
                "translationX", translationX, 0f);
        ObjectAnimator animator4 = ObjectAnimator.ofFloat(mTVOriginalSumPrice,
                "translationX", translationX, 0f);

        AnimatorSet enter = new AnimatorSet().setDuration(250);
        enter.playTogether(animator1, animator2, animator3, animator4);
        // The popup is dismissed first and the callback runs after it. The value passed to
        // onResult is the listener object itself, so the callers here ignore it.
        enter.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dismiss();
                if (callback != null) {
                    callback.onResult(this);
                }
            }
        });
        enter.start();
    }

    @Override
    public void onClick(View view) {
        // Clearing is left to the listener; this fragment changes no data itself. The statistics
        // event is sent even when no listener is set.
        if (view.getId() == R.id.clear_cart) { //清空购物车
            if (listener != null) {
                listener.onClearCartButtonClick();
            }
            //MGE上报
            StatisticsUtil.sendMgeEvent(PageCodes.orderMenusPageCode, "b_I1ZnE", "click");
        } else if (view.getId() == R.id.select_over_btn) { //点菜完成，回到订单页面
            // The listener hears onSelectOver only after the exit animation has ended and the
            // popup is dismissed.
            performExitAnimation(new ResultCallback<Object>() {
                @Override
                public void onResult(Object data) {
                    if (listener != null) {
                        listener.onSelectOver();
                    }
                }
            });
        } else if (view.getId() == R.id.vibration_layout) { // 点击购物车,关闭购物车页面
            performExitAnimation(null);
        } else if (view.getId() == R.id.order_comment) {
            showCommentPopup();
        }
    }

    public void showCommentPopup() {
        // findOrCreate reuses a popup already registered under the tag. Its listener is set again
        // on every show, so it reads and writes the current summary.
        CommentPopupWindowFragment f = CommentPopupWindowFragment.findOrCreate(getChildFragmentManager(), orderCommentTag, CommentPopupWindowFragment.class);
        f.setCommentType(3002);
        f.setHintResId(R.string.w_input_order_comment_please);
        f.setCommentListener(new CommentPopupWindowFragment.CommentListener() {
            @Override
            public String getCurrentComment() {
                return getSummary().getOrderComment();
            }

            @Override
            public void onCommentSubmit(String comment) {
                // Only the summary changes here. The comment label on this popup shows the new
                // text after the next onDishSelected or a first onCreateView.
                getSummary().setOrderComment(comment);
            }
        });
        f.show(getChildFragmentManager());
    }

    public void setOrderComment(String orderComment) {
        if (TextUtils.isEmpty(orderComment)) {
            mLLOrderComment.setVisibility(View.GONE);
        } else {
            mLLOrderComment.setVisibility(View.VISIBLE);
            mTVOrderComment.setText(orderComment);
        }
    }

    public void setListener(CartActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPopupWindowVisibleChange(boolean isVisible, PopupWindowFragment fragment) {
        if (isVisible) {
            //显示时执行进入动画
            performEnterAnimation();
        }
    }

    /**
     * Rebuilds the flat list. For example, table A with two dishes and table B with one give [A,
     * a1, a2, B, b1]: five entries with headers at 0 and 3. Clearing is enabled only when the list
     * has entries, and an empty list closes the popup.
     */
    public void refreshCartItems() {
        //刷新信息
        cartItems.clear();
        for (MenuCartManager.TableCart dishTable : cart.title.getTableList()) {
            DishSourceHolder dishRecorderHolder = new DishSourceHolder(dishTable);
            cartItems.add(dishRecorderHolder);
            for (MenuCartManager.CartItem entry : dishTable.getItems()) {
                DishSourceHolder dishSourceHolder = new DishSourceHolder(entry);
                cartItems.add(dishSourceHolder);
            }
        }
        mClearCart.setEnabled(cartItems.size() > 0);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (cartItems.size() == 0) {
            dismiss();
        }
    }

    public void refreshCartItem(MenuCartManager.CartItem recorder) {
        // Stays at -1 when the item is not in the list, and then nothing changes.
        int position = -1;
        if (!CollectionUtils.isEmpty(cartItems)) {
            for (int i = 0, size = cartItems.size(); i < size; i++) {
                // Matches by reference, so the argument must be the same CartItem object held in
                // the list, not an equal copy.
                if (cartItems.get(i).secondSource == recorder) {
                    position = i;
                    break;
                }
            }
        }
        logger.log("position = " + position);
        if (position != -1) {
            //只关心可见位置
            CartHolder holder = (CartHolder) mCartList.getRecyclerView().findViewHolderForAdapterPosition(position);
            logger.log("holder = " + holder);
            if (holder != null) {
                logger.log("recorder.getcount = " + recorder.getQuantity());
                // A quantity above zero rebinds the row in place. Zero or less removes just that
                // entry, and its table header stays.
                if (recorder.getQuantity() > 0) {
                    holder.bind(recorder, position);
                } else {
                    cartItems.remove(position);
                    adapter.notifyItemRemoved(position);
                }
            }
        }
    }

    /**
     * Adapter over cartItems. Dish rows use the dish layout and table headers use the pinned
     * header layout, and both are CartHolder.
     */
    private class CartAdapter extends PinnedHeaderLayout.PinnedHeaderAdapter {

        @Override
        public int getItemCount() {
            return cartItems.size();
        }

        @Override
        public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindCartItem((CartHolder) holder, position);
        }

        public void bindCartItem(CartHolder h, int p) {
            // Dish rows use the CartItem in secondSource; header positions read firstSource in
            // bindCartHeader.
            h.bind(cartItems.get(p).secondSource, p);
        }

        @Override
        public RecyclerView.ViewHolder createItemViewHolder(ViewGroup group) {
            return createCartItemHolder(group);
        }

        public CartHolder createCartItemHolder(ViewGroup vg) {
            // Inflates with the activity when the fragment is attached, otherwise with the
            // parent's context.
            View v = LayoutInflater.from(MenuCartFragment.this.getActivity() != null ? MenuCartFragment.this.getActivity() : vg.getContext()).inflate(R.layout.w_fragment_cart_item_menuitem, vg, false);
            return new CartHolder(v);
        }

        @Override
        public boolean isPinnable() {
            return true;
        }

        @Override
        public boolean isPinnedPosition(int position) {
            // A position is pinned only when it is a valid index and its entry holds a table
            // (first source).
            return CollectionUtils.isIndexValid(cartItems, position) && cartItems.get(position).isFirstSource();
        }

        @Override
        public RecyclerView.ViewHolder createPinnedViewHolder(ViewGroup group) {
            return createCartHeaderHolder(group);
        }

        public CartHolder createCartHeaderHolder(ViewGroup vg) {
            View v = LayoutInflater.from(MenuCartFragment.this.getActivity() != null ? MenuCartFragment.this.getActivity() : AppMaintenance.getApplication()).inflate(R.layout.w_fragment_ordermenus_item_menuheader, vg, false);
            return new CartHolder(v);
        }

        @Override
        public void onBindPinnedHeader(RecyclerView.ViewHolder holder, int position) {
            bindCartHeader((CartHolder) holder, position);
        }

        public void bindCartHeader(CartHolder viewHolder, int position) {
            MenuCartManager.TableCart firstSource = cartItems.get(position).firstSource;
            if (viewHolder.titleTextView != null) {
                // Header layouts have no number controls, so only the title is set, with the
                // table's name.
                viewHolder.titleTextView.setText(firstSource.getTable().getName());
            }
        }

    }

    /**
     * One holder type serves both layouts, which is why every binding is nullable. The dish-only
     * methods below use the dish views without null checks, so they assume the dish row layout.
     */
    public class CartHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CommentPopupWindowFragment.CommentListener, WeighNumberEditLayout.OnWeightNumberEditListener, NumberPeekLayout.Callback2 {
        /**
         * Compared against the flag set built in showMoreMenu: 0 means no edit action, and exactly
         * 1 selects the combo path.
         */
        private static final int ACTION_NONE = 0x0;
        private static final int ACTION_SELECT = 0x1;
        private static final int ACTION_ALT_SELECT = 0x2;
        private static final int ACTION_EXTRA = 0x3;
        private static final String ORDER_COMMENT_TAG = "order_comment_popup_window";
        @Nullable
        @BindView(R.id.attachmessage)
        public TextView attachTextView;
        @Nullable
        @BindView(R.id.menutitle)
        public IconTextView menuTitleTextView;
        @Nullable
        @BindView(R.id.price)
        public TextView priceTextView;
        @Nullable
        @BindView(R.id.preferential)
        public ImageView mPreferentialIcon;
        @Nullable
        @BindView(R.id.title)
        public TextView titleTextView;
        @Nullable
        @BindView(R.id.numberpeek)
        public NumberPeekLayout numberPeekLayout;
        @Nullable
        @BindView(R.id.delay)
        public View delay;
        @Nullable
        @BindView(R.id.weight_layout)
        public WeighNumberEditLayout mWeighNumberEditLayout;
        @Nullable
        @BindView(R.id.divider)
        public View mDivider;
        @Nullable
        @BindView(R.id.ib_more_op)
        public ImageButton mIBMoreOp;

        /**
         * Set by bind. Holders are recycled, so every callback acts on the item that was bound
         * last.
         */
        private MenuCartManager.CartItem menuRecorder;
        private CommentPopupWindowFragment commentFragment;

        public CartHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            if (numberPeekLayout != null) {
                numberPeekLayout.setCallback(this);
            }
            if (mWeighNumberEditLayout != null) {
                mWeighNumberEditLayout.setOnWeightNumberEditListener(this);
            }
            if (mIBMoreOp != null) {
                mIBMoreOp.setOnClickListener(this);
            }
        }

        public void bind(MenuCartManager.CartItem recorder, int position) {
            menuRecorder = recorder;

            String attachmentMessage = recorder.getAttachMessage();
            // The divider is hidden only on the last adapter position.
            if (position == adapter.getItemCount() - 1) {
                mDivider.setVisibility(View.GONE);
            } else {
                mDivider.setVisibility(View.VISIBLE);
            }
            if (!StringUtils.isEmpty((CharSequence) attachmentMessage)) {
                attachTextView.setVisibility(View.VISIBLE);
                attachTextView.setText(attachmentMessage);
            } else {
                attachTextView.setVisibility(View.GONE);
            }
            menuTitleTextView.setText(recorder.getMenuInfo().getName());
            // The discount icon needs both checked and special-offer; its image comes from the
            // menu info's parent.
            if (recorder.isChecked() && recorder.isSpecialOffer()) {
                mPreferentialIcon.setImageResource(DishPriceUtils.getDiscountIconRes(recorder.getMenuInfo().getParent()));
                mPreferentialIcon.setVisibility(View.VISIBLE);
            } else {
                mPreferentialIcon.setVisibility(View.GONE);
            }

            //控制是否展示加急状态位
            if (recorder.isServeStatus(1)) {
                delay.setVisibility(View.VISIBLE);
            } else {
                delay.setVisibility(View.GONE);
            }
            priceTextView.setText(NumberUtils.formatMoney(recorder.getTotalAmount(), NumberUtils.MONEY_UNIT.RMB, (String[]) null));
            //初始化 弹出框
            if (menuRecorder.getMenuInfo() != null) {
                numberPeekLayout.setNumberInputWindowParams(menuRecorder.getMenuInfo()
                        .getName());
            }
            bindNumberControls(recorder);
        }

        /**
         * 控制菜品数量加减控件
         *
         * @param recorder 点菜记录
         */
        private void bindNumberControls(MenuCartManager.CartItem recorder) {
            // Regular dishes get the +/- control. Temporary dishes hide it and show the weight
            // editor with the priced amount and the dish spec as unit.
            if (!recorder.isTemporary()) {
                BaseMenuInfo dishItem = menuRecorder.getMenuInfo();
                // Off shelf means on sale, with sale time info that reports off-shelf. Any missing
                // part gives false.
                boolean offDishItem = dishItem.isOnSale() && dishItem.asType(DishMenuItem.class).getSaleTime() != null && dishItem.asType(DishMenuItem.class).getSaleTime().isOffShelf();
                boolean lockedDish = menuRecorder.isLocked();
                // Off-shelf, locked or fixed dishes keep the control visible but not editable.
                if (offDishItem || lockedDish || dishItem.isFixed()) {
                    numberPeekLayout.setNumberEditable(false);
                } else {
                    numberPeekLayout.setNumberEditable(true);
                }
                numberPeekLayout.setVisibility(View.VISIBLE);
                // Both buttons are tagged with the item, so click handlers can reach the row's
                // CartItem.
                numberPeekLayout.getPlusView().setTag(recorder);
                numberPeekLayout.getReduceView().setTag(recorder);
                numberPeekLayout.setCount(recorder.getQuantity());
                //设置购物车中的最小值
                int min = MenuCartFragment.this.getSummary().getMinSellCount(recorder.getMenuInfo(), recorder.getQuantity());
                logger.log("---->min can sell count = " + min);
                numberPeekLayout.setInputMinCountOnly(min);

                //设置最大数,如果远程设置值比2000大就设为2000
                int remoteMax = recorder.getMaxQuantity();
                // Integer.MIN_VALUE marks no remote limit. Examples: MIN_VALUE gives 2000, 5000 is
                // capped to 2000, and 300 stays 300.
                if (remoteMax == Integer.MIN_VALUE) { //默认值
                    remoteMax = 2000;
                }
                int maxCount = Math.min(remoteMax, 2000);
                numberPeekLayout.setMaxCount(maxCount);
                ErpLog.debug(MenuCartFragment.class.getSimpleName(), "maxCount: " + maxCount);

                mWeighNumberEditLayout.setVisibility(View.GONE);
            } else {
                numberPeekLayout.setVisibility(View.GONE);
                mWeighNumberEditLayout.setVisibility(View.VISIBLE);
                // The cast assumes a temporary dish's attribute info is PricedItemData; any other
                // type throws ClassCastException.
                PricedItemData attr = (PricedItemData) recorder.getAttrInfos();
                mWeighNumberEditLayout.setNumber(attr.getAmount());
                DishMenuItem menuItem = recorder.getMenuInfo().asType(DishMenuItem.class);
                mWeighNumberEditLayout.setUnit(menuItem.getSpec());
            }
        }

        @Override
        public boolean onBeforePlus(View plusView, int newNumber) {
            // The cart item changes directly, one step per call; newNumber is not used.
            menuRecorder.plus();
            return true;
        }

        @Override
        public boolean onBeforeReduce(View reduceView, int newNumber) {
            logger.log("onReduce " + newNumber);
            menuRecorder.reduce();
            return true;
        }

        @Override
        public void onValueChanged(View view, int newNumber) {
            // Writes only when the typed value differs from the stored quantity.
            if (menuRecorder.getQuantity() != newNumber) {
                menuRecorder.setQuantity(newNumber);
            }
        }

        @Override
        public void onReduceClick(View reduceView) {
            menuRecorder.reduce();
        }

        @Override
        public void onWeightNumberClick(View v, double weightNumber) {
            if (listener != null) {
                // Tapping the weight hands the dish to the listener; the weight value passed in is
                // not used.
                listener.onUpdateWeightMenuAttrInfos(menuRecorder);
            }
        }

        @Override
        public String getCurrentComment() {
            //可能为空，需要判断
            String comment = null;
            // The item comment is stored as the attribute name, or on the line itself when it has
            // no attributes (a dish tapped from the menu). This returns null when there is none.
            MenuItem2 attrInfos = menuRecorder.getAttrInfos();
            ErpLog.trace("mMenuRecorder = " + menuRecorder + ", attrInfos = " + attrInfos);
            if (attrInfos == null) {
                comment = menuRecorder.getComment();
            } else if (!TextUtils.isEmpty(attrInfos.getName())) {
                comment = attrInfos.getName();
            }
            return comment;
        }

        @Override
        public void onCommentSubmit(String comment) {
            ErpLog.trace("mMenuRecorder = " + menuRecorder + ", onCommentCommit = " + comment + ",mMenuRecorder.getAttrInfos() = " + menuRecorder.getAttrInfos());
            // A dish tapped from the menu has no attribute info: its comment stays on the line.
            if (menuRecorder.getAttrInfos() == null) {
                menuRecorder.setComment(comment);
            } else {
                menuRecorder.getAttrInfos().setName(comment);
            }
            // After the comment is stored, the item is refreshed and this row is rebound at its
            // current adapter position.
            menuRecorder.refresh();
            adapter.notifyItemChanged(getAdapterPosition());
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.ib_more_op) {
                //more menu
                showMoreMenu();
            }
        }

        /**
         * 展示更多操作菜单
         */
        private void showMoreMenu() {
            // The sheet has no header and closes when an item is picked.
            ActionSheetDialog.ActionSheetBuilder actionSheetBuilder = ActionSheetDialog.ActionSheetBuilder.create(MenuCartFragment.this.getContext()).setShowHeader(false).setDismissOnItemClick(true);

            BaseMenuInfo dishItem = menuRecorder.getMenuInfo();
            boolean offDishItem = dishItem.isOnSale() && dishItem.asType(DishMenuItem.class).getSaleTime() != null && dishItem.asType(DishMenuItem.class).getSaleTime().isOffShelf();
            // Counts as preset when on sale, with sale time info whose SPU attribute list is not
            // empty.
            boolean presetDishItem = dishItem.isOnSale() && dishItem.asType(DishMenuItem.class).getSaleTime() != null && !CollectionUtils.isEmpty(dishItem.asType(DishMenuItem.class).getSaleTime().spu.getSpuAttrList());
            boolean promotionDish = dishItem.isPromotion();
            // True for a dish that is not a ComboDish and whose config is temporary. The cast
            // assumes every non-combo menu info is a DishMenuItem.
            boolean combo = !ComboDish.class.isInstance(dishItem) && ((DishMenuItem) dishItem).config.isTemporary();
            // Bits: 1 not on sale, 2 off shelf, 4 preset attributes, 8 promotion, 16 temporary
            // config, 32 selected. For example, an on-sale promotion dish with attributes gives 4
            // | 8 = 12.
            int actionFlags = (combo ? 16 : 0) | (promotionDish ? 8 : 0) | (!dishItem.isOnSale() ? 1 : 0) | (offDishItem ? 2 : 0) | (presetDishItem ? 4 : 0) | (dishItem.selected ? 32 : 0);
            //加入菜单，可点击判断
            if (actionFlags != ACTION_NONE) {
                //可操作
                actionSheetBuilder.addItemWithId(ResourceUtils.getString(R.string.w_menu_edit), 0L);
            }
            // Ids 0 to 3 stand for edit, comment, delay toggle and delete. Edit is present only
            // when the flags are non-zero, and the delay label shows the opposite of the current
            // serve status.
            actionSheetBuilder.addItemWithId(ResourceUtils.getString(R.string.w_menu_comment), 1L).addItemWithId(
                    menuRecorder.isServeStatus(1) ?
                            ResourceUtils.getString(R.string.w_menu_cancel_delay) :
                            ResourceUtils.getString(R.string.w_menu_delay),
                    2L)
                    .addItemWithId(ResourceUtils.getString(R.string.w_menu_delete), 3L)
                    .setOnItemClickListener(new ActionSheetDialog.ItemClickListener() {
                        @Override
                        public void onItemClick2(ActionSheetDialog dialog, int which, long id) {
                            if (id == 0L) {
                                // Uses the flags computed when the sheet was built, not at click
                                // time.
                                handleMoreAction(actionFlags);
                            } else if (id == 1L) {
                                showCommentDialog();
                            } else if (id == 2L) {
                                toggleDelayState();
                            } else if (id == 3L) {
                                //删除菜品
                                confirmDeleteDialog();
                            }
                        }
                    }).build().show();
        }

        private void handleMoreAction(int actionFlags) {
            // Checked in order: exactly 1 goes to a fixed or select combo; else bit 32 dismisses
            // and opens the temporary dish; else bit 8 edits weight attributes; else multi-spec.
            // For example, 12 has bit 8 set and 3 falls through to multi-spec.
            if (actionFlags == ACTION_NONE) {
                //没有可动作
                return;
            }
            if (listener != null) {
                if (actionFlags == ACTION_SELECT) {
                    //套餐
                    if (this.menuRecorder.getMenuInfo().asType(ComboDish.class).isSingleType()) {
                        listener.onUpdateFixedCombo(menuRecorder);
                    } else {
                        listener.onUpdateSelectCombo(menuRecorder);
                    }
                } else if ((actionFlags & 0x20) != 0) {
                    // 临时菜面板
                    dismiss();
                    listener.onTempDishItemClick(menuRecorder);
                } else if ((actionFlags & 8) != 0) {
                    listener.onUpdateWeightMenuAttrInfos(menuRecorder);
                } else {
                    listener.onUpdateMultiSpec(menuRecorder);
                }
            }
        }

        private void showCommentDialog() {
            // The child fragment manager and activity are needed below, so a detached fragment
            // shows nothing.
            if (!MenuCartFragment.this.isAdded() || MenuCartFragment.this.isDetached() || MenuCartFragment.this.getActivity() == null) {
                //Activity 为空，不能进行初始化操作
                return;
            }
            //初始化
            if (commentFragment == null) {
                // Found once per holder and kept.
                commentFragment = CommentPopupWindowFragment.findOrCreate(MenuCartFragment.this.getChildFragmentManager(), ORDER_COMMENT_TAG, CommentPopupWindowFragment.class);
            }
            //show
            commentFragment.setCommentType(3005);
            // The listener is set again on each show because a recycled holder may now hold
            // another dish.
            commentFragment.setCommentListener(this);
            commentFragment.show(MenuCartFragment.this.getChildFragmentManager());
        }

        /**
         * 切换加急状态
         */
        private void toggleDelayState() {
            // Switches serve status between 1 and 0 for the full current quantity, then rebinds
            // the row so the delay marker and menu label follow.
            if (menuRecorder.isServeStatus(1)) {
                menuRecorder.setServeStatus(0, menuRecorder.getQuantity());
            } else {
                menuRecorder.setServeStatus(1, menuRecorder.getQuantity());
            }
            adapter.notifyItemChanged(getAdapterPosition());
        }

        /**
         * 删除菜品确认对话框
         */
        private void confirmDeleteDialog() {
            // The dialog uses this fragment's own fragment manager, not the child one.
            WaiterDialogUtil.builder()
                    .withFragmentManager(MenuCartFragment.this.getFragmentManager())
                    .setTitle(ResourceUtils.getString(R.string.w_menu_delete_dish_title))
                    .setMessage(ResourceUtils.getFormattedString(R.string.w_menu_delete_dish, menuRecorder.getMenuInfo().getName()))
                    .setNegativeText(ResourceUtils.getString(R.string.w_menu_negative_text))
                    .setSecondaryResId(ResourceUtils.getColor(R.color.black_33))
                    .setNegativeListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            dialogInterface.dismiss();
                        }
                    })
                    .setPositiveText(ResourceUtils.getString(R.string.w_menu_delete))
                    .setPrimaryResId(ResourceUtils.getColor(R.color.orange_fd7))
                    .setPositiveListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            dialogInterface.dismiss();
                            //删除选中点餐记录
                            menuRecorder.remove();
                        }
                    })
                    .show();
        }

    }

    /**
     * The host's actions for the cart popup. Each call gets the affected CartItem where one
     * applies, and the popup never performs them itself.
     */
    public interface CartActionListener {
        void onSelectOver();

        void onTempDishItemClick(MenuCartManager.CartItem recorder);

        void onUpdateFixedCombo(MenuCartManager.CartItem recorder);

        void onUpdateSelectCombo(MenuCartManager.CartItem recorder);

        void onUpdateMultiSpec(MenuCartManager.CartItem recorder);

        void onUpdateWeightMenuAttrInfos(MenuCartManager.CartItem recorder);

        void onClearCartButtonClick();
    }
}
