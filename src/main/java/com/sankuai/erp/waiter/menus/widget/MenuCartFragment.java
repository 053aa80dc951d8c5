/*
 * Shows the order cart as a pinned-header list inside a WeightFrameLayout panel that can be
 * expanded and collapsed. refreshCartItems flattens menuSession.cart into cartItems, with a header
 * entry per category followed by its dishes, and CartAdapter reads that list directly by position.
 * refreshItem updates or removes a single dish row after its count changes. CartHolder rows change
 * counts on the dish itself for plain single-spec dishes. Multi-spec dishes, combos, weighed
 * dishes, the clear button and panel movement are handed to the CartActionListener set by the
 * host. createView must run before the refresh and panel methods, because they rely on
 * menuSession, mClearCart and rootLayout being set there.
 */
package com.sankuai.erp.waiter.menus.widget;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.erp.platform.util.EventTracker;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.menus.AbsMenuFragment;
import com.sankuai.erp.waiter.menus.ComboData;
import com.sankuai.erp.waiter.menus.ComboModel;
import com.sankuai.erp.waiter.menus.MenuItem2;
import com.sankuai.erp.waiter.menus.MenuModel;
import com.sankuai.erp.waiter.statistics.StatisticsConstants;
import com.sankuai.erp.waiter.widget.NumberPeekLayout;

import core.utils.CollectionUtils;
import core.utils.Logger;
import core.utils.NumberUtils;
import core.utils.TextUtils2;
import core.views.PinnedHeaderLayout;
import core.views.WeightFrameLayout;
import core.widget.IconTextView;

import java.util.ArrayList;
import java.util.List;

public class MenuCartFragment extends AbsMenuFragment implements View.OnClickListener, WeightFrameLayout.OnWeightFrameLayoutListener {

    private static final Logger logger = new Logger(MenuCartFragment.class, WeightFrameLayout.class);

    @BindView
    public PinnedHeaderLayout mCartList;

    @BindView
    public View mClearCart;

    /**
     * Filled from getDependencies in createView; refreshCartItems reads its cart, so no refresh
     * may run before that.
     */
    private MenuModel menuSession; // 菜品model，各种对菜品的操作都需要这个对象

    private CartAdapter adapter = null;

    /**
     * Flat list of header and dish entries. The adapter indexes it by position, so any change here
     * must be followed by notifying the adapter, as refreshCartItems and refreshItem do.
     */
    private List<MenuItem2> cartItems = new ArrayList<>(); // 存放全部数据

    /**
     * Also serves as the marker that the view was built: it is null until the first createView,
     * and the panel methods do nothing while it is null.
     */
    private WeightFrameLayout rootLayout;

    private CartActionListener listener = null;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates and binds. Later calls return the cached rootLayout with
        // the same adapter and bindings.
        if (rootLayout == null) {
            menuSession = getDependencies();
            adapter = new CartAdapter();
            rootLayout = (WeightFrameLayout) inflater.inflate(R.layout.w_fragment_menuscart, null);
            rootLayout.setWeight(0.7f);
            rootLayout.setOnWeightFrameLayoutListener(this);
            // Binding must come before refreshCartItems, which enables or disables mClearCart.
            ButterKnife.bind(this, rootLayout);
            // The list is filled before the adapter is attached, so the first layout already sees
            // every cart row.
            refreshCartItems();
            mCartList.setAdapter(adapter);
            mClearCart.setOnClickListener(this);

        }
        return rootLayout;
    }

    public boolean reportDuration() {
        // False before the view exists; otherwise true only while the panel is expanded.
        return rootLayout == null ? false : rootLayout.isExpanded();
    }

    /**
     * 展开面板
     */
    public void expandWeightFrame() {
        // The check skips expand when the panel is already open.
        if (rootLayout != null && !rootLayout.isExpanded()) {
            rootLayout.expand();
        }
    }

    /**
     * 折叠面板
     */
    public void collapseWeightFrame() {
        if (rootLayout != null && rootLayout.isExpanded()) {
            rootLayout.collapse();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the clear button is handled here; the tracking event is sent even when no listener
        // is set.
        if (mClearCart == v) {
            if (listener != null) {
                listener.onClearCartButtonClick();
            }
            //频消点击清空
            EventTracker.track(StatisticsConstants.CART_PAGE_ID, "b_I1ZnE", "click");
        }
    }

    @Override
    public void onTranslateY(int yToTop, int yToBottom, int parentHeight) {
        if (listener != null) {
            listener.onTranslateY(yToTop, yToBottom, parentHeight);
        }
    }

    /**
     * Implemented by the host. The update callbacks receive the dish whose change the cart row
     * does not make by itself.
     */
    public interface CartActionListener {
        /**
         * 清空事件监听
         */
        void onClearCartButtonClick();

        /**
         * 多规格事件监听
         */
        void onUpdateMultiSpec(ComboData.MenuDish menuDish);

        /**
         * 更新固定套餐时的监听
         */
        void onUpdateFixedCombo(ComboData.MenuDish menuItem);

        /**
         * 更新可选套餐时的监听
         */
        void onUpdateSelectCombo(ComboData.MenuDish menuDish);

        /**
         * 称重之后的回调
         */
        void onUpdateWeightMenuAttrInfos(ComboData.MenuDish menuDish);

        void onTranslateY(int yToTop, int yToBottom, int parentHeight);
    }

    public void setCartActionListener(CartActionListener cartActionListener) {
        // May be null; every call site checks for null, so events are then dropped.
        this.listener = cartActionListener;
    }

    /**
     * 刷新购物车
     */
    public void refreshCartItems() {
        // Full rebuild from the session cart. For example, categories with 2 and 1 dishes give
        // five entries in order: header, dish, dish, header, dish.
        cartItems.clear();

        for (ComboData.MenuCategory cat : menuSession.cart.getCategories()) {
            MenuItem2 header = new MenuItem2(cat);
            cartItems.add(header);

            for (ComboData.MenuDish menuDish : cat.getDishes()) {
                MenuItem2 ml = new MenuItem2(menuDish);
                cartItems.add(ml);
            }
        }
        // A category with no dishes still adds its header entry, so the button is enabled whenever
        // the cart has any category.
        mClearCart.setEnabled(cartItems.size() > 0);
        if (adapter != null) {
            adapter.e();
        }

        // An emptied cart also folds the panel away.
        if (cartItems.size() == 0) {
            collapseWeightFrame();
        }
    }

    /**
     * 针对单品刷新
     */
    public void refreshItem(ComboData.MenuDish menuItem) {
        // Finds the row by reference identity (==), not equals; -1 means the dish is not listed
        // and nothing is done.
        int position = -1;
        if (!CollectionUtils.isEmpty(cartItems)) {
            for (int i = 0, size = cartItems.size(); i < size; i++) {
                if (cartItems.get(i).dish == menuItem) {
                    position = i;
                    break;
                }
            }
        }
        logger.debug("position = " + position);
        if (position != -1) {
            // When the holder lookup returns null, neither cartItems nor the row is touched.
            CartHolder holder = (CartHolder) mCartList.getRecyclerView().e(position);
            logger.debug("holder = " + holder);
            if (holder != null) {
                logger.debug("recorder.getcount = " + menuItem.getCount());
                // A positive count rebinds the row. Zero or less removes the entry and calls d on
                // the adapter with the same position. The category header above the entry is left
                // in place.
                if (menuItem.getCount() > 0) {
                    holder.bind(menuItem);
                } else {
                    cartItems.remove(position);
                    adapter.d(position);
                }
            }
        }
    }

    /**
     * Keeps no data of its own; every call reads the outer cartItems, so positions follow that
     * list exactly.
     */
    private class CartAdapter extends PinnedHeaderLayout.PinnedHeaderAdapter<CartHolder> {

        @Override
        public int getItemCount() {
            return cartItems.size();
        }

        @Override
        public CartHolder onCreateItemViewHolder(ViewGroup parent) {
            return createItemHolder(parent);
        }

        @Override
        public CartHolder onCreateHeaderViewHolder(ViewGroup parent) {
            return createHeaderHolder(parent);
        }

        @Override
        public boolean isPinnedHeaderEnabled() {
            return true;
        }

        @Override
        public boolean isHeader(int position) {
            // Header or dish is decided per entry by MenuItem2.isHeader, which drives which create
            // and bind method is used.
            return cartItems.get(position).isHeader();
        }

        @Override
        protected void onBindItemViewHolder(CartHolder holder, int position) {
            bindItem(holder, position);
        }

        @Override
        protected void onBindHeaderViewHolder(CartHolder holder, int position) {
            bindHeaderHolder(holder, position);
        }

        protected void bindItem(CartHolder holder, int position) {
            // Dish entries carry the dish in item2.dish; header entries instead carry category.
            MenuItem2 item2 = cartItems.get(position);
            holder.bind(item2.dish);
        }

        public CartHolder createItemHolder(ViewGroup parent) {
            // Header and dish rows share the CartHolder class but use different layouts, so views
            // missing from one layout are why the constructor null-checks.
            View itemView = getActivity().getLayoutInflater().inflate(
                    R.layout.w_fragment_cart_item_menuitem, parent, false);
            return new CartHolder(itemView);
        }

        public CartHolder createHeaderHolder(ViewGroup parent) {
            View itemView = getActivity().getLayoutInflater().inflate(
                    R.layout.w_fragment_ordermenus_item_menuheader, parent, false);
            return new CartHolder(itemView);
        }

        protected void bindHeaderHolder(CartHolder holder, int position) {
            MenuItem2 item2 = cartItems.get(position);
            // Header rows show only the category's name; the dish fields of the holder are not
            // touched.
            ComboData.MenuCategory cat = item2.category;
            holder.titleTextView.setText(cat.getCategory().getName());
        }
    }


    /**
     * One holder type for both header and dish rows. After binding, the constructor wires
     * listeners only to the views that are non-null.
     */
    public class CartHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            NumberPeekLayout.OnNumberChangeListener {
        @BindView
        public TextView titleTextView;
        @BindView
        public TextView priceTextView;
        @BindView
        public NumberPeekLayout numberPeekLayout;
        @BindView
        public IconTextView menuTitleTextView;
        @BindView
        public TextView weightNumberTextView;
        @BindView
        public TextView attachTextView;
        @BindView
        public View reduceButton;
        @BindView
        public TextView weightUnit;
        @BindView
        public View delay;

        /**
         * Dish last passed to bind; every click and number callback acts on this dish.
         */
        private ComboData.MenuDish menuItem;

        public CartHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            if (numberPeekLayout != null) {
                numberPeekLayout.setCallback(this);
            }

            if (reduceButton != null) {
                reduceButton.setOnClickListener(this);
            }

            if (weightNumberTextView != null) {
                weightNumberTextView.setOnClickListener(this);
            }
        }

        /**
         * Only meaningful for dish rows. Because holders are reused, each branch sets the
         * visibility of every control it owns.
         */
        public void bind(ComboData.MenuDish menuItem) {
            this.menuItem = menuItem;

            if (!TextUtils2.isEmpty(menuItem.getAttachText())) {
                attachTextView.setVisibility(View.VISIBLE);
                attachTextView.setText(menuItem.getAttachText());
            } else {
                attachTextView.setVisibility(View.GONE);
            }
            menuTitleTextView.setText(menuItem.getItem().getName());

            // 延迟菜品设置延迟icon可见
            if (menuItem.hasFlag(1)) {
                delay.setVisibility(View.VISIBLE);
            } else {
                delay.setVisibility(View.GONE);
            }

            priceTextView.setText(NumberUtils.formatPrice(menuItem.getPrice()));
            if (this.menuItem.getItem() != null) {
                numberPeekLayout.setNumberInputWindowParams(this.menuItem.getItem().getName());
            }

            if (!menuItem.isWeighed()) {
                ComboModel.Item comboModel = this.menuItem.getItem();
                // Multi-spec means the item is a dish whose specs are non-null; combos are never
                // multi-spec here.
                boolean isMultipleSpec = comboModel.isDish() &&
                        comboModel.as(ComboModel.MenuDish.class).getSpecs() != null;

                boolean mayChangedByPrice = this.menuItem.isMarketPrice();

                if (isMultipleSpec || mayChangedByPrice) {
                    // 多规格、时价不可修改购买数量
                    numberPeekLayout.setNumberEditable(false);
                } else {
                    // 其他菜品可修改购买数量
                    numberPeekLayout.setNumberEditable(true);
                }
                numberPeekLayout.setVisibility(View.VISIBLE);
                numberPeekLayout.getPlusView().setTag(menuItem);
                numberPeekLayout.getReduceView().setTag(menuItem);
                numberPeekLayout.setCount(menuItem.getCount());

                // The minimum depends on both the item and its current count, and it limits typed
                // input.
                int minSellingCount = getMenuManager().getMinSellCount(menuItem.getItem(), menuItem.getCount());
                logger.debug("---->min can sell count = " + minSellingCount);
                numberPeekLayout.setInputMinCountOnly(minSellingCount);

                //对于非多规格单品设置购买最大数量
                if (menuItem.getItem().isDish() && menuItem.getItem().as(ComboModel.MenuDish.class).getSpecs() == null) {
                    numberPeekLayout.setMaxCount(menuItem.getMaxCount());
                } else {
                    numberPeekLayout.setMaxCount(Integer.MIN_VALUE);
                }

                // Hide the weighed-dish controls, which a reused holder may still show from an
                // earlier weighed row.
                weightNumberTextView.setVisibility(View.GONE);
                reduceButton.setVisibility(View.GONE);
                weightUnit.setVisibility(View.GONE);
            } else {
                // 称重菜品
                // 隐藏加减号
                numberPeekLayout.setVisibility(View.GONE);
                weightNumberTextView.setVisibility(View.VISIBLE);
                weightUnit.setVisibility(View.VISIBLE);
                reduceButton.setVisibility(View.VISIBLE);
                // The cast requires a weighed dish's attribute info to be a WeightAttrInfo; any
                // other type throws ClassCastException.
                ComboData.WeightAttrInfo weightAttrInfo = (ComboData.WeightAttrInfo) menuItem.getAttrInfo();
                // Concatenating with an empty string turns the numeric weight into text for
                // display.
                weightNumberTextView.setText(weightAttrInfo.getWeight() + "");
                ComboModel.MenuDish menuDish = this.menuItem.getItem().as(ComboModel.MenuDish.class);
                weightUnit.setText(menuDish.getWeightUnit());
            }


        }

        @Override
        public boolean onIncrease(View view, int number) {
            ComboModel.Item comboModel = this.menuItem.getItem();
            boolean isMultipleSpec = comboModel.isDish() &&
                    comboModel.as(ComboModel.MenuDish.class).getSpecs() != null;

            if (!isMultipleSpec && comboModel.isDish()) {
                this.menuItem.increase();
            } else {
                if (listener != null) {
                    if (isMultipleSpec) {
                        listener.onUpdateMultiSpec(menuItem);
                    } else {
                        // The cast requires every non-dish item here to be a ComboModel.Combo.
                        boolean fixedCombo = comboModel.as(ComboModel.Combo.class).isFixed();
                        if (fixedCombo) {
                            listener.onUpdateFixedCombo(menuItem);
                        } else {
                            listener.onUpdateSelectCombo(menuItem);
                        }
                    }
                }
            }
            return true;
        }

        @Override
        public boolean onReduce(View view, int number) {
            logger.debug("onReduce " + number);
            menuItem.decrease();
            return true;
        }

        @Override
        public void onCountChanged(View view, int number) {
            // Writes only when the shown number differs from the dish count, so an unchanged
            // number is not written back.
            if (this.menuItem.getCount() != number) {
                this.menuItem.setCount(number);
            }
        }

        @Override
        public void onClick(View v) {
            if (v == reduceButton) {
                menuItem.decrease();
            } else {
                if (listener != null) {
                    listener.onUpdateWeightMenuAttrInfos(menuItem);
                }

            }
        }
    }

}
