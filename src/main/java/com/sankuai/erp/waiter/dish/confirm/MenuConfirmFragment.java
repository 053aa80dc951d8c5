/*
 * Shows the dish cart of a DishViewModel as a full-screen popup anchored at the bottom, where the
 * waiter reviews dishes before ordering. The cart is flattened into header and item holders for
 * MenuConfirmAdapter. The fragment registers as a cart listener, so count, price and list changes
 * redraw the price labels and the bottom bar. In serve-later mode the adapter allows selection,
 * and confirm commits a cart transaction instead of handing the items to the presenter. The
 * presenter calls back through the ConfirmPresenter methods to show loading, dialogs and the
 * inventory list, or to open OrderActivity after submitting. Most methods dereference menuData, so
 * it must be set before the view is created.
 */
package com.sankuai.erp.waiter.dish.confirm;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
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

import com.sankuai.erp.platform.Presenter;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.util.StatisticsUtil;
import com.sankuai.erp.platform.util.StringUtil;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.bean.table.TableInfo;
import com.sankuai.erp.waiter.dish.confirm.bean.DishSpecItem;
import com.sankuai.erp.waiter.dish.menu.data.DishSourceHolder;
import com.sankuai.erp.waiter.dish.menu.data.DishViewModel;
import com.sankuai.erp.waiter.dish.menu.data.MenuCartManager;
import com.sankuai.erp.waiter.dish.menu.view.CommentPopupWindowFragment;
import com.sankuai.erp.waiter.dish.menu.view.DishSelectCallback;
import com.sankuai.erp.waiter.ordernew.OrderActivity;
import com.sankuai.erp.waiter.statistics.PageCodes;
import com.sankuai.erp.waiter.table.TableNoFormatter;
import com.sankuai.erp.waiter.util.NetStatusMonitor;
import com.sankuai.erp.waiter.util.ResourceUtils;
import com.sankuai.erp.waiter.util.ResultCallback;
import com.sankuai.erp.waiter.util.WaiterDialogUtil;
import com.sankuai.erp.waiter.widget.TitleMorePopupWindow;
import com.sankuai.erp.waiter.widget.ToastUtils;
import com.sankuai.erp.waiter.widget.WaiterDialogFragment;

import core.app.PopupWindowFragment;
import core.utils.NumberUtils;

import sankuai.erp.actions.views.LoadingDialog;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Acts as the view for the presenter created in onCreateView, as cart listener and dish-select
 * callback, and as the handler for the operations menu and the inventory popup confirmation.
 */
public class MenuConfirmFragment extends PopupWindowFragment implements InventoryPopupWindowFragment.OnConfirmListener,
        ConfirmContract.ConfirmPresenter, MenuCartManager.CartListener, DishSelectCallback,
        TitleMorePopupWindow.OnItemSelectListener {
    /**
     * Called from clearAll so the host can reload sold-out data; the fragment holds at most one
     * listener.
     */
    public interface SellingOffListener {
        void onRefreshSellingOff();
    }

    /**
     * Passed to setAnimationStyle in onInitWindowParams.
     */
    private static final int STATE_NONE = 0;
    private static final int STATE_ACTIVE = 1;

    /**
     * 标签，用于标识前倒库存列表
     */
    private static final String inventoryWindowTag = "TAG_INVENTORY_WINDOW";

    /**
     * 标记打开订单点评弹窗
     */
    private static final String orderCommentWindowTag = "order_comment_popup_window";
    /**
     * Fragment tag for the campaign-expired dialog, which is shown through the parent fragment
     * manager rather than the child one.
     */
    private static final String campaignInvalidTag = "tag_campaign_invalid";

    @BindView(R.id.rv_dish_list)
    public RecyclerView mRecyclerView;

    @BindView(R.id.tv_order_comment)
    public TextView mTVOrderComment;

    @BindView(R.id.ll_order_comment)
    public View mLLOrderComment;

    @BindView(R.id.ll_in_select)
    public LinearLayout mLlInSelect;

    @BindView(R.id.iv_toolbar_right_text)
    public TextView mTVRightTitle;

    @BindView(R.id.cb_select_all)
    public CheckBox mCbSelectAll;

    @BindView(R.id.tv_total_select_count)
    public TextView mTvTotalSelectCount;

    @BindView(R.id.tv_total_price)
    public TextView mTvTotalPrice;

    @BindView(R.id.ll_not_in_select)
    public LinearLayout mLlNotInSelect;

    @BindView(R.id.tv_total_dish)
    public TextView mTvTotalDish;

    @BindView(R.id.bt_confirm)
    public Button mBtConfirm;

    @BindView(R.id.bt_comment)
    public TextView mBtComment;

    @BindView(R.id.bt_cancel)
    public Button mBtCancel;

    @BindView(R.id.ll_clear_dish)
    public LinearLayout mLlClearDish;

    @BindView(R.id.tv_original_total_price)
    public TextView mTvOriginalTotalPrice;

    /**
     * Created in onCreateView as a MenuConfirmPresenter and replaceable through setPresenter;
     * confirm, loadData and the inventory flow all go through it.
     */
    public ConfirmContract.ConfirmView presenter;
    private MenuConfirmAdapter dishAdapter;

    private InventoryPopupWindowFragment inventoryFragment;

    /**
     * Created lazily by the first showLoading call and reused after that; it stays null until
     * then, and both dismissLoading and canClick allow for that.
     */
    public LoadingDialog loadingDialog;
    private DishViewModel menuData;

    /**
     * Flattened cart rows, rebuilt in place by refreshDishList; the same list instance is handed
     * to the adapter on every rebuild.
     */
    private List<DishSourceHolder> dishList = new ArrayList<>();
    private SellingOffListener sellingOffListener;
    /**
     * True while the adapter is in serve-later selection mode; it changes only through
     * setEditable, so the adapter, the title and the bottom bar stay in step.
     */
    private boolean serveLaterMode;

    private View rootView;

    /**
     * Operations menu, created in ensureTipPopup before inflation so refreshBottomBar and
     * showEmptyCart can disable its first two entries when the cart is empty.
     */
    private TitleMorePopupWindow tipPopup = null;

    /**
     * Uptime stamped at onStart; reportPageView uses it to compute how long the page was visible.
     */
    private long openTimeMillis = 0;

    @Override
    public void setPresenter(@NonNull ConfirmContract.ConfirmView presenter) {
        attachPresenter(presenter);
    }

    public static MenuConfirmFragment newInstance() {
        return new MenuConfirmFragment();
    }

    /**
     * 菜品沽清的数据刷新
     */
    public void setSellingOffListener(SellingOffListener listener) {
        this.sellingOffListener = listener;
    }

    private void setRightTitleVisible(boolean hasChoose) {

        if (hasChoose) {
            mTVRightTitle.setVisibility(View.VISIBLE);
        } else {
            mTVRightTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void onInitWindowParams() {
        // Full width and height, anchored at the bottom, using the no-animation state constant.
        setAnimationStyle(STATE_NONE).setGravity(Gravity.BOTTOM).setWidthRatio(1.0f).setHeightRatio(1.0f).applyStyle();
    }

    @Override
    public View onCreateView(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState) {
        // The view is inflated once and cached in rootView, and later calls return it unchanged,
        // so the setup below runs only the first time: presenter creation, adapter wiring and
        // listener registration.
        if (rootView == null) {
            ensureTipPopup();
            menuData = getMenuData();

            rootView = View.inflate(getContext(), R.layout.w_fragment_menus_confirm, null);
            ButterKnife.bind(this, rootView);

            // A new presenter replaces any one set earlier through setPresenter.
            presenter = new MenuConfirmPresenter(this);
            try {
                inventoryFragment = PopupWindowFragment.findOrCreate(getChildFragmentManager(),
                        inventoryWindowTag, InventoryPopupWindowFragment.class);
                dishAdapter = new MenuConfirmAdapter(getChildFragmentManager());
            } catch (Exception e) {
                ErpLog.trace(e.getMessage());
            }

            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView.setAdapter(dishAdapter);
            // Adapter notifications drive the bottom bar: range changes come from selection
            // toggles, and full changes come from list rebuilds or mode switches.
            dishAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    super.onItemRangeChanged(positionStart, itemCount);
                    // The select-all box is matched to the current selection only in selection
                    // mode.
                    if (dishAdapter.getSelectable()) {
                        syncSelectAllCheckbox();
                    }
                    refreshBottomBar();
                }

                @Override
                public void onChanged() {
                    super.onChanged();
                    refreshBottomBar();
                    ErpLog.debug("点餐确认页", "购物车变化onChanged，刷新一次价格");
                    // A full data change can also change the cart totals, so the prices are
                    // refreshed and the bar is drawn again.
                    onCartCountPriceChange();
                }
            });
            initToolbar();
            // The title is the formatted table name followed by the customer count in brackets and
            // the ordering word; for 4 guests the text after the name is "(4人) 点菜".
            if (getTableInfo() != null) {
                StringBuilder sb = new StringBuilder();
                sb.append(TableNoFormatter.formatWithSuffix(getTableInfo().getTableName(),
                        getTableInfo().getVirtualNum()));
                sb.append("(").append(getTableInfo().getCustomersCount()).append("人)").append(" ").append("点菜");
                ((TextView) ButterKnife.findById(rootView, R.id.tv_toolbar_title)).setText(sb.toString());
            }
            // Order matters here: the list rebuild registers the cart listener and fills the
            // adapter before the prices and the comment button text are drawn.
            refreshDishList();
            refreshPrice();
            refreshCommentText();
        }
        return rootView;
    }

    /**
     * init the toolbar , add listener
     */
    private void initToolbar() {

        mTVRightTitle.setText(R.string.operation);
        mTVRightTitle.setVisibility(View.VISIBLE);
        mTVRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onMoreClick(view);
            }
        });
    }

    /**
     * Ignored once the fragment is gone or not added, because the bound views are no longer on
     * screen. An empty or null comment hides the whole comment row.
     */
    public void showOrderComment(String comment) {
        if (isFragmentGone() || !isAdded()) {
            return;
        }
        if (TextUtils.isEmpty(comment)) {
            mLLOrderComment.setVisibility(View.GONE);
        } else {
            mLLOrderComment.setVisibility(View.VISIBLE);
            mTVOrderComment.setText(comment);
        }
    }

    /**
     * Rebuilds the rows in cart order: each table cart adds a header holder followed by one holder
     * per item. Two table carts with 2 and 1 items give 5 rows. Returns without touching the
     * adapter when no cart is loaded.
     */
    public void refreshDishList() {

        if (menuData == null || menuData.title == null) {
            return;
        }
        dishList.clear();
        MenuCartManager.Cart cart = menuData.title;
        for (MenuCartManager.TableCart tableCart : cart.getTableCarts()) {
            dishList.add(new DishSourceHolder(tableCart));

            for (MenuCartManager.CartItem item : tableCart.getItems()) {
                DishSourceHolder tempDish = new DishSourceHolder(item);
                dishList.add(tempDish);
            }
        }
        // Registers this fragment with the cart on every rebuild, so later cart events call back
        // into the listener methods below.
        cart.addListener(this);
        if (dishAdapter != null) {
            dishAdapter.setItems(dishList);
        }
        // The order comment row is refreshed together with the list because both are read from the
        // same cart.
        showOrderComment(getCurrentGroup().getOrderComment());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 退出生命周期后，立即关闭菊花转圈
        dismissLoading();
    }

    /**
     * Receives sold-out spec items and reuses the inventory popup found or created in
     * onCreateView. This fragment becomes its confirm listener, so confirming there continues in
     * onConfirm and then loadData.
     */
    @Override
    public void updateItems(List<DishSpecItem> specItems) {
        if (isAdded()) {
            inventoryFragment.setConfirmListener(this);
            inventoryFragment.setItems(specItems);
            inventoryFragment.show(getChildFragmentManager());
        }
    }

    @Override
    public void clearAll() {
        if (sellingOffListener != null) {
            sellingOffListener.onRefreshSellingOff();
        }
    }

    @Override
    public MenuCartManager.Cart getCurrentGroup() {
        return menuData.title;
    }

    @Override
    public void submitOrder() {
        ToastUtils.showSuccessToast(R.string.w_confirm_order_success);
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, OrderActivity.class);
            intent.putExtra("TRANS_TABLE_OPEN_TO_DETAIL", getTableInfo());
            activity.startActivity(intent);
            activity.finish();
        }
        getCurrentGroup().clear();
    }

    @Override
    public void setRemark(String error) {

        if (isAdded()) {
            WaiterDialogUtil.showMessage(getChildFragmentManager(), error);
        }
    }

    private void onCommentButtonClick() {
        showCommentDialog();
    }

    /**
     * Looks up the comment popup by tag in the child manager, so repeated taps reuse the same
     * instance. Its listener reads the comment from the cart when the popup opens, writes the
     * submitted text back to the cart, and then updates the button label.
     */
    public void showCommentDialog() {
        if (!isAdded()) {
            return;
        }
        FragmentManager m = getChildFragmentManager();
        CommentPopupWindowFragment f = PopupWindowFragment.findOrCreate(m, orderCommentWindowTag,
                CommentPopupWindowFragment.class);
        f.setCommentType(3002);
        f.setHintResId(R.string.w_input_order_comment_please);
        f.setCommentListener(new CommentPopupWindowFragment.CommentListener() {
            @Override
            public String getCurrentComment() {
                return getCurrentGroup().getOrderComment();
            }

            @Override
            public void onCommentSubmit(String comment) {
                getCurrentGroup().setOrderComment(comment);
                refreshCommentText();
            }
        });
        f.show(m);
    }

    @Override
    public void showLoading(@NonNull final String msg) {
        if (isFragmentGone()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadingDialog.setMessage(msg);
                loadingDialog.show();
            }
        });
    }

    @Override
    public void showLoading() {
        if (isFragmentGone()) {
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
        if (isFragmentGone()) {
            return;
        }
        // loadingDialog有可能会仍然为null
        if (loadingDialog == null) {
            return;
        }

        // Posted like the show, so it runs after a show that was posted earlier. Inside the
        // runnable the fragment state is checked again because it may be detached by then; any
        // failure is logged and reported by a toast instead of being thrown.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (isFragmentGone()) {
                        return;
                    }
                    loadingDialog.dismiss();
                } catch (Exception e) {
                    ErpLog.error(MenuConfirmFragment.class.getSimpleName(), "[dismissLoading]", e);
                    ToastUtils.showToast("状态异常");
                }
            }
        });
    }

    @OnClick({R.id.bt_confirm, R.id.bt_comment, R.id.bt_add_comment, R.id.bt_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm:
                //统计 - 确认点餐
                StatisticsUtil.sendMgeEvent(PageCodes.menuConfirmPageCode, "b_q3nuuym0", "click");
                if (serveLaterMode) {
                    // In serve-later mode confirm moves the selected counts between serve types in
                    // one cart transaction. For an item that already has serve type 1, with count
                    // 3 and 2 selected, type 0 is updated to 3 - 2 = 1. For any other item, type 1
                    // is updated to the selected count. All updates are committed once, and then
                    // selection mode ends.
                    Set<Map.Entry<MenuCartManager.CartItem, Integer>> entries = dishAdapter.getSelectedCounts().entrySet();
                    MenuCartManager.CartTransaction transaction = getCurrentGroup().beginTransaction();
                    for (Map.Entry<MenuCartManager.CartItem, Integer> entry : entries) {
                        MenuCartManager.CartItem dish = entry.getKey();
                        boolean willRemove = dish.hasServeType(1);
                        if (willRemove) {
                            transaction.update(dish, 0, dish.getCount() - entry.getValue());
                        } else {
                            transaction.update(dish, 1, entry.getValue());
                        }
                    }
                    transaction.commit();
                    setEditable(false);
                } else {
                    // Outside that mode the whole adapter list is handed to the presenter together
                    // with the cart.
                    presenter.showGroup(getCurrentGroup(), dishAdapter.getItems());
                }
                break;
            case R.id.bt_comment: // 订单备注按钮显示文字“编辑”时点击时，无需进行任何判断，直接编辑
            case R.id.bt_add_comment:
                //添加备注
                onCommentButtonClick();

                //统计 - 添加备注
                StatisticsUtil.sendMgeEvent(PageCodes.menuConfirmPageCode, "b_Ovphb", "click");

                break;
            case R.id.bt_cancel:
                // 取消稍后上菜
                setEditable(false);
                break;
        }
    }

    /**
     * 全选
     */
    @OnCheckedChanged(R.id.cb_select_all)
    public void onSelectAllChange(boolean isChecked) {
        mCbSelectAll.setText(isChecked ? R.string.cancel_select_all : R.string.select_all);
        Object isLock = mCbSelectAll.getTag();
        if (isLock != null && !(boolean) isLock) {
            mCbSelectAll.setTag(true);
            return;
        }
        if (isChecked) {
            dishAdapter.selectAll();
        } else {
            dishAdapter.clearSelection();
        }
        refreshBottomBar();
    }

    private void syncSelectAllCheckbox() {
        // Each branch calls setChecked only when the box would actually change. CompoundButton
        // fires the listener only on a real change, so the false tag set just before is always
        // consumed.
        if (dishAdapter.hasUnselected() && !mCbSelectAll.isChecked()) {
            // 标记本次勾选由代码触发，回调中跳过全选逻辑
            mCbSelectAll.setTag(false);
            mCbSelectAll.setChecked(true);
        } else {
            if (!dishAdapter.hasUnselected() && mCbSelectAll.isChecked()) {
                mCbSelectAll.setTag(false);
                mCbSelectAll.setChecked(false);
            }
        }
    }

    /**
     * 刷新底部操作栏
     */
    private void refreshBottomBar() {
        // Shows one of two bottom layouts. In selection mode, confirm becomes the serve-later
        // action and is enabled only when at least one dish is selected. Otherwise confirm places
        // the order, and for an empty cart it is disabled together with the first two operations
        // menu entries.
        if (isFragmentGone()) {
            return;
        }
        mLlInSelect.setVisibility(dishAdapter.getSelectable() ? View.VISIBLE : View.GONE);
        mLlNotInSelect.setVisibility(dishAdapter.getSelectable() ? View.GONE : View.VISIBLE);
        mLlClearDish.setVisibility(View.GONE);
        if (dishAdapter.getSelectable()) {
            mBtCancel.setVisibility(View.VISIBLE);
            mBtConfirm.setText(R.string.w_serve_later);
            int count = dishAdapter.getTotalCount();
            if (count != 0) {
                // The span from index 3 to length minus 4 colours only the number. For count 12
                // the text "已选 12 个菜品" has 9 characters, so characters 3 to 4 (the "12") are
                // coloured.
                String text = MessageFormat.format("已选 {0} 个菜品", count);
                mTvTotalSelectCount.setTextColor(ResourceUtils.getColor(R.color.w_text_darker));
                mTvTotalSelectCount.setText(StringUtil.buildColorSpan(text,
                        ResourceUtils.getColor(R.color.w_text_orange), 3, text.length() - 4));
                mBtConfirm.setEnabled(true);
            } else {
                mTvTotalSelectCount.setTextColor(ResourceUtils.getColor(R.color.w_text_orange));
                mTvTotalSelectCount.setText(R.string.w_select_serve_later_dish);
                mBtConfirm.setEnabled(false);
            }
            // The select-all box is synced again after each redraw of the selection bar.
            syncSelectAllCheckbox();
        } else {
            if (getCurrentGroup().getCartSize() == 0) {
                mLlClearDish.setVisibility(View.VISIBLE);
                mBtConfirm.setEnabled(false);
                mBtCancel.setVisibility(View.GONE);
                if (tipPopup != null) {
                    tipPopup.setDisabledPositions(0, 1);
                }
            } else {
                mBtConfirm.setEnabled(true);
                mBtCancel.setVisibility(View.GONE);
                if (tipPopup != null) {
                    tipPopup.setDisabledPositions();
                }
            }
            mBtConfirm.setText(R.string.w_confirm_order);
        }
    }

    /**
     * 改变编辑状态
     */
    @Override
    public void setEditable(boolean set) {
        // Acts only on a real change of mode. The operations title is hidden while selecting, and
        // the adapter switches mode and is fully rebound, which also fires onChanged on the
        // observer registered in onCreateView.
        if (serveLaterMode != set) {
            serveLaterMode = set;
            setRightTitleVisible(!set);
            dishAdapter.setSelectable(set);
            dishAdapter.notifyDataSetChanged();
            refreshBottomBar();
        }
    }

    @Override
    public void showCampaignInvalidDialog(final List<MenuCartManager.CartItem> brokenDishes,
                                          final ResultCallback<List<MenuCartManager.CartItem>> callback) {
        final WaiterDialogFragment dialog = WaiterDialogFragment.newInstance();
        dialog.setMessage(getString(R.string.w_campaign_time_out, joinDishNames(brokenDishes)));
        dialog.setSingleButton(true);
        dialog.setCancelListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                callback.onResult(brokenDishes);
                dialog.dismiss();
            }
        });
        dialog.show(getFragmentManager(), campaignInvalidTag);
    }

    /**
     * Joins the names with "、" between them, so dishes A, B and C give "A、B、C"; no separator
     * follows the last name.
     */
    private String joinDishNames(List<MenuCartManager.CartItem> brokenDishes) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < brokenDishes.size(); i++) {
            builder.append(brokenDishes.get(i).getDish().getName());
            if (i != brokenDishes.size() - 1) {
                builder.append("、");
            }
        }
        return builder.toString();
    }

    /**
     * 弹出确认清空所有数据的对话框
     */
    private void showClearAllDialog() {
        // The cart is cleared only after the user confirms, and the empty-cart layout is then
        // shown directly.
        WaiterDialogUtil.showSimpleDialog(getFragmentManager(),
                ResourceUtils.getText(R.string.w_common_title),
                ResourceUtils.getText(R.string.w_clear_order_promote),
                ResourceUtils.getText(R.string.w_common_confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getCurrentGroup().clear();
                        showEmptyCart();
                    }
                });
    }

    /**
     * Matches what refreshBottomBar shows for an empty cart outside selection mode, but also hides
     * the normal bottom bar.
     */
    private void showEmptyCart() {
        mLlInSelect.setVisibility(View.GONE);
        mLlNotInSelect.setVisibility(View.GONE);
        mLlClearDish.setVisibility(View.VISIBLE);
        mBtConfirm.setEnabled(false);
        mBtCancel.setVisibility(View.GONE);
        if (tipPopup != null) {
            tipPopup.setDisabledPositions(0, 1);
        }
    }

    /**
     * Replaces the presenter used by the confirm button, loadData and the inventory flow.
     */
    public void attachPresenter(@NonNull ConfirmContract.ConfirmView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showWifiNoConnectDialog(DialogInterface.OnClickListener onClickListener) {
        // Shown only while the fragment is added, because the dialog goes into the child fragment
        // manager.
        if (isAdded()) {
            WaiterDialogUtil.showWifiErrorDialog(getContext(),
                    getChildFragmentManager(), onClickListener);
        }
    }

    @Override
    public void showPosNoConnectDialog(NetStatusMonitor.DismissChecker dismissChecker) {
        // Shows nothing itself; it hands the checker to the shared NetStatusMonitor instance.
        NetStatusMonitor.getInstance().setDismissChecker(dismissChecker);
    }

    @Override
    public void onConfirm() {
        loadData();
    }

    @Override
    public void loadData() {
        // The current order comment and the adding-dish flag travel with the items, so edits made
        // on this page are included.
        presenter.showOrderInfo(dishAdapter.getItems(), getTableInfo(),
                getCurrentGroup().getOrderComment(), isAddingDish());
    }

    @Override
    public void onCartCountPriceChange() {
        // When the cart totals change, the price labels are redrawn first and then the bottom bar.
        refreshPrice();
        refreshBottomBar();
    }

    @Override
    public void onCartInfoChange(MenuCartManager.CartEntry entry) {

    }


    @Override
    public void onMenuRecorderChange(MenuCartManager.CartItem item) {
        // A changed item can change the row list, so the rows are rebuilt as well as the prices.
        refreshDishList();
        refreshPrice();
    }

    @Override
    public void onMenusCateStackChange() {
        refreshDishList();
    }

    @Override
    public void onCartClear() {
        // Prices and bar are redrawn before the rows are rebuilt from the emptied cart.
        onCartCountPriceChange();
        refreshDishList();
    }

    @Override
    public void onOrderCommentChange(String comment) {
        // The passed comment is not used; the text is read back from the cart.
        showOrderComment(getCurrentGroup().getOrderComment());
    }

    private void refreshPrice() {
        // With a discount, the discount total is shown and the original total is shown struck
        // through; without one, only the original total is shown. A zero original total always
        // hides the struck-through label. The dish count shown is the cart size.
        if (isFragmentGone()) {
            return;
        }
        int count = getCurrentGroup().getCartSize();
        boolean hadDiscount = getCurrentGroup().hasDiscount();
        long oldPrice = getCurrentGroup().getOriginalTotalPrice();
        long newPrice = getCurrentGroup().getDiscountTotalPrice();
        if (hadDiscount) {
            mTvTotalPrice.setText(NumberUtils.formatMoney(newPrice, NumberUtils.MONEY_UNIT.RMB, (String[]) null));
            mTvOriginalTotalPrice.setText(NumberUtils.formatMoney(oldPrice, NumberUtils.MONEY_UNIT.RMB, (String[]) null));
            mTvOriginalTotalPrice.setVisibility(View.VISIBLE);
            // setFlags replaces all paint flags, leaving only anti-aliasing and strike-through.
            mTvOriginalTotalPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            mTvTotalPrice.setText(NumberUtils.formatMoney(oldPrice, NumberUtils.MONEY_UNIT.RMB, (String[]) null));
            mTvOriginalTotalPrice.setVisibility(View.GONE);
        }
        if (oldPrice == 0) {
            mTvOriginalTotalPrice.setVisibility(View.GONE);
        }
        mTvTotalDish.setText(String.valueOf(count));
    }

    public void onMoreClick(View v) {

        // The popup opens only when canClick allows it, but the statistics event below is sent on
        // every tap.
        if (canClick()) {

            showTipPopup(v);
        }

        //统计 - 展开"整单操作"菜单
        StatisticsUtil.sendMgeEvent(PageCodes.menuConfirmPageCode, "b_Ixx6V", "click");
    }

    /**
     * {@link TitleMorePopupWindow.OnItemSelectListener#onItemSelected}
     *
     * @param resId 被点击的item名称的字符串资源id，R.string.***
     */
    @Override
    public void onItemSelected(int resId) {

        // Only the clear-all and serve-later entries are handled; any other resource id does
        // nothing.
        if (resId == R.string.w_clear_all) {
            // 清空所有点过的菜,弹出确认对话框
            showClearAllDialog();

            //统计 - 整单操作中的清空菜单
            StatisticsUtil.sendMgeEvent(PageCodes.menuConfirmPageCode, "b_cRKFT", "click");
        } else if (resId == R.string.w_serve_later) {
            // 稍后上菜
            setEditable(true);
            //统计 - 整单操作中的稍后上菜
            StatisticsUtil.sendMgeEvent(PageCodes.menuConfirmPageCode, "b_RoZBH", "click");
        }
    }

    private void showTipPopup(View more) {
        // Depends on ensureTipPopup having run in onCreateView, because tipPopup is null before
        // that.
        tipPopup.toggle(more);
    }

    private void ensureTipPopup() {
        // Creates the popup only once and makes this fragment its item listener.
        if (tipPopup == null) {
            tipPopup = new TitleMorePopupWindow(TitleMorePopupWindow.TYPE_ORDER_ACTIONS);
            tipPopup.setListener(this);
        }
    }

    private void refreshCommentText() {
        // The button label shows whether an order comment exists: the add label when it is empty,
        // and the edit label otherwise.
        if (TextUtils.isEmpty(getCurrentGroup().getOrderComment())) {
            mBtComment.setText("整单备注");
        } else {
            mBtComment.setText("编辑");
        }
    }

    /**
     * 判断当前Fragment是否处于Detached状态或跟随的Activity已经销毁
     *
     * @return true, Fragment已销毁
     */
    @Override
    public boolean isFragmentGone() {
        return getActivity() == null || isDetached();
    }

    /** The more menu opens only while the screen is shown and no order is being placed. */
    private boolean canClick() {
        return !isFragmentGone() && (loadingDialog == null || !loadingDialog.isShowing());
    }

    @Override
    public boolean isReady() {
        // True once the view has been inflated, since rootView is set only in onCreateView.
        return rootView != null;
    }

    public String getPageId() {
        // A constant id, so onStop always reports a page view.
        return "b_rppfI";
    }

    @OnClick(R.id.iv_toolbar_left_icon)
    public void onToolBarBackPress() {
        dismiss();
    }

    @Override
    public void onDishSelected(DishViewModel data) {
        // Swaps the data source and registers with its cart. If the view already exists, only the
        // toolbar title is rebuilt here. Unlike onCreateView, this reads the table info without a
        // null check.
        menuData = data;
        if (rootView != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(TableNoFormatter.formatWithSuffix(getTableInfo().getTableName(),
                    getTableInfo().getVirtualNum()));
            sb.append("(").append(getTableInfo().getCustomersCount()).append("人)").append(" ").append("点菜");
            ((TextView) ButterKnife.findById(rootView, R.id.tv_toolbar_title)).setText(sb.toString());
        }
        data.title.addListener(this);

    }

    @Override
    public void onStart() {
        super.onStart();

        // Stamps the open time, then flushes any statistics cached for this page's code when the
        // class has one.
        openTimeMillis = SystemClock.uptimeMillis();

        String pageCode = PageCodes.getCodeByClassName(getClass().getName());
        if (pageCode != null) {
            StatisticsUtil.sendCachedEvent(pageCode);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes the operations popup, then reports the visible time measured from onStart.
        if (this.tipPopup != null) {
            this.tipPopup.dismiss();
        }
        if (getPageId() != null) {
            reportPageView();
        }
    }

    private void reportPageView() {
        HashMap<String, Object> valMap = new HashMap<>();
        // Milliseconds of uptime since onStart, which excludes time the device spent in deep
        // sleep.
        valMap.put("duration", SystemClock.uptimeMillis() - openTimeMillis);
        StatisticsUtil.sendMgeEvent(getClass().getName(), getPageId(), "view", valMap);
    }

    public DishViewModel getMenuData() {
        return menuData;
    }

    public TableInfo getTableInfo() {
        // Reads straight from menuData, so it throws unless onDishSelected or earlier setup has
        // set it.
        return menuData.tableInfo;
    }

    public boolean isAddingDish() {
        return menuData.selected;
    }


}
