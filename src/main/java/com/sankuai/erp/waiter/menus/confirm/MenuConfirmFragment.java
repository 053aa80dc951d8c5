/*
 * Shows the cart before an order is placed, as a RecyclerView of categories, each followed by its
 * dishes, with totals, an order comment button and a bottom bar. The bar has two states. In normal
 * mode the confirm button hands the selected items to the presenter. In select mode the user picks
 * dishes, and confirm rewrites their counts through the order editor and leaves select mode. The
 * fragment listens for menu changes and redraws its totals and bar. It also receives the
 * presenter's callbacks for loading, errors, the inventory-shortage popup and a successful order.
 * Confirming the inventory popup leads back into submitOrder.
 */
package com.sankuai.erp.waiter.menus.confirm;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.sankuai.erp.platform.BasePresenter;
import com.sankuai.erp.platform.util.EventTracker;
import com.sankuai.erp.platform.util.SpannableUtils;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.menus.AbsMenuFragment;
import com.sankuai.erp.waiter.menus.ComboData;
import com.sankuai.erp.waiter.menus.MenuItem2;
import com.sankuai.erp.waiter.menus.MenuModel;
import com.sankuai.erp.waiter.menus.widget.CommentPopupWindowFragment;
import com.sankuai.erp.waiter.order.OrderActivity;
import com.sankuai.erp.waiter.statistics.StatisticsConstants;
import com.sankuai.erp.waiter.util.DialogUtil;
import com.sankuai.erp.waiter.util.PosConnectionManager;
import com.sankuai.erp.waiter.widget.ActionMenu;
import com.sankuai.erp.waiter.widget.ToastUtil;

import core.app.AbsDavidActionBarActivity;
import core.app.PopupWindowFragment;
import core.utils.NumberUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sankuai.erp.actions.views.LoadingDialog;

/**
 * Acts as the confirm view for the presenter, the inventory popup's listener, a menu change
 * listener and the ActionMenu's listener.
 */
public class MenuConfirmFragment extends AbsMenuFragment implements InventoryPopupWindowFragment.InventoryConfirmListener,
        ConfirmContract.ConfirmView, ComboData.MenuChangeListener, ActionMenu.ActionMenuListener {

    @BindView
    CheckBox mCbSelectAll;
    @BindView
    TextView mBtComment;
    @BindView
    RecyclerView mRecyclerView;

    @BindView
    LinearLayout mLlClearDish;
    @BindView
    Button mBtCancel;
    @BindView
    LinearLayout mLlInSelect;
    @BindView
    TextView mTvTotalSelectCount;
    @BindView
    LinearLayout mLlNotInSelect;
    @BindView
    TextView mTvTotalDish;
    @BindView
    Button mBtConfirm;
    @BindView
    TextView mTvTotalPrice;

    /**
     * Kept across view recreation. createContentView inflates and binds it only once and returns
     * the same view afterwards.
     */
    private View rootView;
    private MenuConfirmAdapter adapter;
    private MenuModel menuStore;
    ConfirmContract.ConfirmPresenter presenter;
    /**
     * Mirrors the adapter's select mode. setSelectMode compares against it, so repeated calls with
     * the same value do nothing.
     */
    private boolean selectMode;
    private AbsDavidActionBarActivity actionBarActivity;
    private List<MenuItem2> menuItems = new ArrayList<>();
    private InventoryPopupWindowFragment inventoryWindow;

    LoadingDialog loadingDialog;

    @Override
    public void setPresenter(BasePresenter presenter) {
        bindPresenter((ConfirmContract.ConfirmPresenter) presenter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        actionBarActivity = (AbsDavidActionBarActivity) getActivity();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Undoes the action bar features set in onResume so other screens start without them.
        actionBarActivity.unRequestFeature(4);
        actionBarActivity.requestFeature(8);
        toggleProgressFeature(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        actionBarActivity.getDavidActionBar().reset();
        actionBarActivity.unRequestFeature(8);
        actionBarActivity.getDavidActionBar().setRightText(getString(R.string.operation));
        toggleProgressFeature(true);
    }

    /**
     * Feature 4 is on while this screen is resumed and not in select mode. setSelectMode switches
     * it off while selecting.
     */
    private void toggleProgressFeature(boolean enable) {
        if (enable) {
            actionBarActivity.requestFeature(4);
        } else {
            actionBarActivity.unRequestFeature(4);
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call does the full setup. Later calls only rebuild the item list and totals on
        // the view that already exists.
        if (rootView == null) {
            // Runs before anything else, so dishTipView exists before refreshBottomBar can read
            // it.
            initDishTipView();
            menuStore = getDependencies();
            rootView = View.inflate(getContext(), R.layout.w_fragment_menus_confirm, null);

            ButterKnife.bind(MenuConfirmFragment.this, rootView);
            new MenuConfirmPresenter(this);
            inventoryWindow = PopupWindowFragment.obtain(getChildFragmentManager(), "TAG_INVENTORY_WINDOW", InventoryPopupWindowFragment.class);

            adapter = new MenuConfirmAdapter(getChildFragmentManager());

            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView.setAdapter(adapter);

            // Partial item changes resync the select-all box during selection. Any change redraws
            // the bottom bar.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    super.onItemRangeChanged(positionStart, itemCount);
                    if (adapter.isSelectMode()) {
                        syncSelectAllCheckbox();
                    }
                    refreshBottomBar();
                }

                @Override
                public void onChanged() {
                    super.onChanged();
                    refreshBottomBar();
                }
            });
            reloadMenus();
            updateTotals();
            updateCommentButton();
        } else {
            reloadMenus();
            updateTotals();
        }
        return rootView;
    }

    /**
     * Flattens the menu tree into rows, each category followed by its dishes. For example,
     * category A with dishes a1 and a2, then B with b1, gives [A, a1, a2, B, b1].
     */
    public void reloadMenus() {
        menuItems.clear();

        ComboData.MenuTree menuTree = menuStore.menuTree;
        List<ComboData.MenuCategory> cates = menuTree.getCategories();

        for (ComboData.MenuCategory cate : cates) {
            MenuItem2 cateItem = new MenuItem2(cate);
            menuItems.add(cateItem);
            List<ComboData.MenuDish> dishes = cate.getDishes();
            for (ComboData.MenuDish dish : dishes) {
                MenuItem2 dishItem = new MenuItem2(dish);
                menuItems.add(dishItem);
            }
        }
        // Called on every reload, so the same fragment is passed to addChangeListener each time
        // the menu is reloaded.
        menuTree.addChangeListener(MenuConfirmFragment.this);
        adapter.setItems(menuItems);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getMenuManager().removeChangeListener(this);
    }

    @Override
    public void showInventoryWindow(List<InventoryItem> inventoryItems) {
        inventoryWindow.setListener(this);
        inventoryWindow.setItems(inventoryItems);
        inventoryWindow.show(getChildFragmentManager());
    }


    @Override
    public void onOrderSuccess() {
        ToastUtil.show(R.string.w_confirm_order_success);
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, OrderActivity.class);
            intent.putExtra("TRANS_TABLE_OPEN_TO_DETAIL", getTableInfo());
            activity.startActivity(intent);
            activity.finish();
        }
        getMenuManager().clearCart();
    }

    @Override
    public void showMessage(String message) {
        DialogUtil.showMessage(getChildFragmentManager(), message);
    }

    private void openCommentDialog() {
        showCommentPopup();
    }

    public void showCommentPopup() {
        CommentPopupWindowFragment f = CommentPopupWindowFragment.obtain(getChildFragmentManager(), "order_comment_popup_window", CommentPopupWindowFragment.class);
        // Uses comment type 3002. The callback reads and writes the whole-order comment and
        // refreshes the button label after a save.
        f.setCommentType(3002);
        f.setCallback(new CommentPopupWindowFragment.CommentCallback() {
            @Override
            public String getComment() {
                return getMenuManager().getOrderComment();
            }

            @Override
            public void onConfirm(String comment) {
                getMenuManager().setOrderComment(comment);
                MenuConfirmFragment.this.updateCommentButton();
            }
        });
        f.show(getChildFragmentManager());
    }

    @Override
    public void showLoading(final String label) {
        // reportDuration is true when the fragment has no activity or is detached. In that case
        // the loading calls do nothing.
        if (reportDuration()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }

        // Posted to the main looper so the presenter can call this from any thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadingDialog.setMessage(label);
                loadingDialog.show();
            }
        });
    }

    @Override
    public void showLoading() {
        if (reportDuration()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadingDialog.setMessage("加载中...");
                loadingDialog.show();
            }
        });
    }


    @Override
    public void dismissLoading() {
        if (reportDuration()) {
            return;
        }
        if (loadingDialog == null) {
            return;
        }

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadingDialog.dismiss();
            }
        });
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm:
                //确认操作。
                if (!selectMode) {
                    // Outside select mode the confirm button places the order with the adapter's
                    // selected items.
                    presenter.confirmOrder(getMenuManager(), adapter.getSelectedItems());
                } else {
                    // In select mode each selected dish is written back to the order. A dish with
                    // flag 1 gets mode 0 and its count minus the selected amount. For example,
                    // with a count of 5 and 2 selected, it gets 3. Any other dish gets mode 1 and
                    // the selected amount. Everything is committed once and select mode then ends.
                    Set<Map.Entry<ComboData.MenuDish, Integer>> entries = adapter.getSelectedMap().entrySet();
                    ComboData.OrderEditor orderEditor = getMenuManager().getOrderEditor();
                    for (Map.Entry<ComboData.MenuDish, Integer> item : entries) {
                        ComboData.MenuDish dish = item.getKey();
                        if (dish.hasFlag(1)) {
                            orderEditor.updateDish(dish, 0, dish.getCount() - item.getValue());
                        } else {
                            orderEditor.updateDish(dish, 1, item.getValue());
                        }
                    }
                    orderEditor.commit();
                    setSelectMode(false);
                }
                break;
            case R.id.bt_cancel:
                //取消
                setSelectMode(false);
                break;
            case R.id.bt_add_comment:
            case R.id.bt_comment:
                openCommentDialog();
                EventTracker.track(StatisticsConstants.MENU_PAGE, "b_Ovphb", "click");
                break;

        }
    }

    /**
     * The tag separates user taps from code changes. A null or true tag means a real toggle, so
     * all rows are selected or deselected. A false tag was set by syncSelectAllCheckbox, so the
     * rows stay as they are and the tag is reset to true.
     */
    @OnCheckedChanged
    public void onSelectAllChange(boolean checked) {
        mCbSelectAll.setText(checked ? R.string.cancel_select_all : R.string.select_all);
        Object oldTag = mCbSelectAll.getTag();
        if (oldTag == null || (boolean) oldTag) {
            if (checked) {
                adapter.selectAll();
            } else {
                adapter.deselectAll();
            }
            refreshBottomBar();
        } else {
            mCbSelectAll.setTag(true);
        }
    }

    /**
     * Checks the box to match the adapter only when the two differ. It sets the tag to false
     * first, so the checked-change listener does not select or deselect every row again.
     */
    private void syncSelectAllCheckbox() {
        if (adapter.isAllSelected() && !mCbSelectAll.isChecked()) {
            mCbSelectAll.setTag(false);
            mCbSelectAll.setChecked(true);
        } else if(!adapter.isAllSelected() && mCbSelectAll.isChecked()){
            mCbSelectAll.setTag(false);
            mCbSelectAll.setChecked(false);
        }
    }

    /**
     * In select mode the bar shows the selected count, and confirm is disabled when nothing is
     * selected. In normal mode an empty cart shows the clear-dish panel and disables confirm.
     */
    private void refreshBottomBar() {
        mLlInSelect.setVisibility(adapter.isSelectMode() ? View.VISIBLE : View.GONE);
        mLlNotInSelect.setVisibility(adapter.isSelectMode() ? View.GONE : View.VISIBLE);
        mLlClearDish.setVisibility(View.GONE);
        if (adapter.isSelectMode()) {
            mBtCancel.setVisibility(View.VISIBLE);
            mBtConfirm.setText(R.string.w_serve_later);
            int selectedCount = adapter.getSelectedCount();
            if (selectedCount != 0) {
                String tipInfo = MessageFormat.format("已选 {0} 个菜品", selectedCount);
                mTvTotalSelectCount.setTextColor(getResources().getColor(R.color.w_text_darker));
                // Highlights from index 3 to length minus 4, which brackets the number. For
                // example, "已选 12 个菜品" has length 9, so the span runs from 3 to 5 and covers "12".
                mTvTotalSelectCount.setText(SpannableUtils.highlight(tipInfo, getResources().getColor(R.color.w_text_orange), 3, tipInfo.length() - 4));
                mBtConfirm.setEnabled(true);
            } else {
                mTvTotalSelectCount.setTextColor(getResources().getColor(R.color.w_text_orange));
                mTvTotalSelectCount.setText(R.string.w_select_serve_later_dish);
                mBtConfirm.setEnabled(false);
            }
            syncSelectAllCheckbox();
        } else {
            if (getMenuManager().getTotalCount() == 0) {
                mLlClearDish.setVisibility(View.VISIBLE);
                mBtConfirm.setEnabled(false);
                mBtCancel.setVisibility(View.GONE);
                if (dishTipView != null) {
                    // dishTipView may be null if the view has not been built yet, so it is checked
                    // first.
                    dishTipView.setMenuStates(0, 1);
                }
            } else {
                mBtConfirm.setEnabled(true);
                mBtCancel.setVisibility(View.GONE);
            }
            mBtConfirm.setText(R.string.w_confirm_order);
        }
    }

    /**
     * Only a real change does anything. It flips the progress feature, switches the adapter's
     * mode, refreshes the rows and redraws the bar.
     */
    public void setSelectMode(boolean selectMode) {
        if (this.selectMode != selectMode) {
            this.selectMode = selectMode;
            toggleProgressFeature(!selectMode);
            adapter.setSelectMode(selectMode);
            adapter.refresh();
            refreshBottomBar();
        }
    }

    private void showClearOrderDialog() {
        DialogUtil.showConfirmDialog(getFragmentManager(), getString(R.string.w_common_title)
                , getString(R.string.w_clear_order_promote)
                , getString(R.string.w_common_confirm)
                , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Clearing the cart goes through the menu manager. The panels are then
                        // hidden straight away to show the empty state.
                        getMenuManager().clearCart();
                        hideSelectionPanels();
                    }
                });
    }

    private void hideSelectionPanels() {
        mLlInSelect.setVisibility(View.GONE);
        mLlNotInSelect.setVisibility(View.GONE);
        mLlClearDish.setVisibility(View.VISIBLE);
        mBtConfirm.setEnabled(false);
        mBtCancel.setVisibility(View.GONE);
        if (dishTipView != null) {
            dishTipView.setMenuStates(0, 1);
        }
    }

    public void bindPresenter(ConfirmContract.ConfirmPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showWifiNoConnectDialog(DialogInterface.OnClickListener callback) {
        DialogUtil.showNoConnectDialog(getContext(), getChildFragmentManager(), callback);
    }

    @Override
    public void showPosNoConnectDialog(PosConnectionManager.PosConnectCallback callback) {
        PosConnectionManager.getInstance().registerCallback(callback);
    }

    /**
     * Called from the inventory popup after the user confirms, and it goes on to submit the order.
     */
    @Override
    public void onConfirm() {
        submitOrder();
    }

    @Override
    public void submitOrder() {
        // Sends the selected items with the table info, the whole-order comment and the editable
        // flag.
        presenter.submitOrder(adapter.getSelectedItems(), getTableInfo(), getMenuManager().getOrderComment(), isEditable());
    }

    @Override
    public void onCartCountPriceChange() {
        updateTotals();
        refreshBottomBar();
    }

    @Override
    public void onCartInfoChange(ComboData.CartInfo cartInfo) {

    }

    @Override
    public void onMenuRecorderChange(ComboData.MenuDish dish) {

    }

    @Override
    public void onMenusCateStackChange() {
        reloadMenus();
    }

    /**
     * Redraws the totals and bar first, then rebuilds the rows from the cleared tree.
     */
    @Override
    public void onCartClear() {
        onCartCountPriceChange();
        reloadMenus();
    }

    private void updateTotals() {
        int count = getMenuManager().getTotalCount();
        String price = NumberUtils.format(getMenuManager().getTotalPrice());
        mTvTotalPrice.setText(price);
        mTvTotalDish.setText(String.valueOf(count));
    }

    public void onDishTipClick(View anchor) {
        // The tip menu is shown only while the fragment is resumed. The click is tracked either
        // way.
        if (isResumed()) {
            showDishTip(anchor);
        }
        EventTracker.track(StatisticsConstants.MENU_PAGE, "b_Ixx6V", "click");
    }

    @Override
    public void onMenuActionSelected(int action) {
        // Action 0 asks for confirmation before clearing the cart. Action 1 enters select mode.
        // Any other value is ignored.
        if (action == 0) {
            showClearOrderDialog();
            EventTracker.track(StatisticsConstants.MENU_PAGE, "b_cRKFT", "click");
        } else if (action == 1) {
            setSelectMode(true);
            EventTracker.track(StatisticsConstants.MENU_PAGE, "b_RoZBH", "click");
        }
    }

    private void showDishTip(View anchor) {
        dishTipView.show(anchor);
    }

    private void initDishTipView() {
        if (dishTipView == null) {
            // Created once with 100 as its argument, with this fragment as its listener.
            dishTipView = new ActionMenu(100);
            dishTipView.setListener(MenuConfirmFragment.this);
        }
    }

    private ActionMenu dishTipView = null;

    private void updateCommentButton() {
        String orderComment = getMenuManager().getOrderComment();
        // An empty or null comment shows "整单备注". Any saved comment shows "编辑".
        if (TextUtils.isEmpty(orderComment)) {
            mBtComment.setText("整单备注");
        } else {
            mBtComment.setText("编辑");
        }
    }

    @Override
    public boolean reportDuration() {
        return getActivity() == null || isDetached();
    }

    @Override
    protected String getStatisticsKey() {
        return "b_rppfI";
    }
}
