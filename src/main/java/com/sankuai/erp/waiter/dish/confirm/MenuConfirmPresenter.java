/*
 * Connects the dish-confirm screen (held in the field view) to an OrderConfirmPresenter (held in
 * interactor), which is built with this object. The constructor registers this object through
 * view.setPresenter and then calls start to create the interactor. A flag set through setEditable
 * decides whether showGroup shows a loading message or hands the group change to the interactor.
 * Order submission is checked here first, then handed to interactor.onSubmit. showOrderResult and
 * showMessage report outcomes as toasts or as a call to view.submitOrder, and do nothing once
 * view.isFragmentGone returns true.
 */
package com.sankuai.erp.waiter.dish.confirm;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.util.CollectionUtils;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.action.bean.OrderingResult;
import com.sankuai.erp.waiter.bean.table.TableInfo;
import com.sankuai.erp.waiter.dish.confirm.bean.DishSpecItem;
import com.sankuai.erp.waiter.dish.menu.data.DishSourceHolder;
import com.sankuai.erp.waiter.dish.menu.data.MenuCartManager;
import com.sankuai.erp.waiter.localServer.LocalServerUtil;
import com.sankuai.erp.waiter.util.ResourceUtils;
import com.sankuai.erp.waiter.util.ResultCallback;
import com.sankuai.erp.waiter.widget.ToastUtils;

import java.util.List;

public class MenuConfirmPresenter implements ConfirmContract.ConfirmView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor; it receives setPresenter(this) and every UI call made in this
     * class.
     */
    private ConfirmContract.ConfirmPresenter view;
    /**
     * Null until start runs; showGroup and showOrderInfo call it, so they depend on the
     * constructor having reached start.
     */
    private ConfirmContract.ConfirmCallback interactor;
    /**
     * While true, showGroup shows loading instead of passing the group change on.
     */
    private boolean checkingSellingOff;

    public MenuConfirmPresenter(ConfirmContract.ConfirmPresenter confirmView) {
        if (PatchProxy.isSupportConstructor(new Object[]{confirmView}, this, changeQuickRedirect, false, "1862735e8b848b942bf8c834c12fa25b", new Class[]{ConfirmContract.ConfirmPresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{confirmView}, this, changeQuickRedirect, false, "1862735e8b848b942bf8c834c12fa25b", new Class[]{ConfirmContract.ConfirmPresenter.class}, Void.TYPE);
            return;
        }
        this.view = confirmView;
        // setPresenter runs before start, so view already holds this object while interactor is
        // still null.
        this.view.setPresenter(this);
        start();
    }

    @Override // com.sankuai.erp.waiter.dish.confirm.ConfirmContract.ConfirmView
    public void start() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7be6313aa63efe00ab59bdbfabe7fe2a", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7be6313aa63efe00ab59bdbfabe7fe2a", new Class[0], Void.TYPE);
        } else {
            // Each call to start replaces any earlier interactor with a new one built on this
            // object.
            this.interactor = new OrderConfirmPresenter(this);
        }
    }

    @Override // com.sankuai.erp.waiter.dish.confirm.ConfirmContract.ConfirmView
    public void showProgress() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7b615933dbf19df9fcd1ffab0b4318d2", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7b615933dbf19df9fcd1ffab0b4318d2", new Class[0], Void.TYPE);
        } else {
            // The loading text comes from the check_selling_off_loading string resource.
            this.view.showLoading(ResourceUtils.getText(R.string.check_selling_off_loading));
        }
    }

    @Override // com.sankuai.erp.waiter.dish.confirm.ConfirmContract.ConfirmView
    public void setEditable(boolean checking) {
        // Only stores the flag; it has no PatchProxy check, and it takes effect on the next
        // showGroup call.
        this.checkingSellingOff = checking;
    }

    @Override // com.sankuai.erp.waiter.dish.confirm.ConfirmContract.ConfirmView
    public void showGroup(MenuCartManager.Cart cart, List<DishSourceHolder> list) {
        if (PatchProxy.isSupport(new Object[]{cart, list}, this, changeQuickRedirect, false, "5d78ab7f8fbd77bb1fba6b408f8e9246", new Class[]{MenuCartManager.Cart.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cart, list}, this, changeQuickRedirect, false, "5d78ab7f8fbd77bb1fba6b408f8e9246", new Class[]{MenuCartManager.Cart.class, List.class}, Void.TYPE);
            return;
        }
        ErpLog.info("mIsCheckingSellingOff : " + this.checkingSellingOff);
        // For example, after setEditable(true), a call to showGroup(cart, list) only shows the
        // loading message; that cart and list never reach interactor.onGroupChanged, and nothing
        // in this class resends them later.
        if (this.checkingSellingOff) {
            showProgress();
        } else {
            this.interactor.onGroupChanged(cart, list);
        }
    }

    @Override // com.sankuai.erp.waiter.dish.confirm.ConfirmContract.ConfirmView
    public void showDishes(List<MenuCartManager.CartItem> campaignFails, final List<DishSpecItem> stockWarnings) {
        if (PatchProxy.isSupport(new Object[]{campaignFails, stockWarnings}, this, changeQuickRedirect, false, "7672c6fd905cae1ba36d9846cc8da7a7", new Class[]{List.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{campaignFails, stockWarnings}, this, changeQuickRedirect, false, "7672c6fd905cae1ba36d9846cc8da7a7", new Class[]{List.class, List.class}, Void.TYPE);
        } else if (core.utils.CollectionUtils.sizeOf(campaignFails) > 0) {
            this.view.showCampaignInvalidDialog(campaignFails, new ResultCallback<List<MenuCartManager.CartItem>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.sankuai.erp.waiter.util.ResultCallback
                public void onResult(List<MenuCartManager.CartItem> returnedItems) {
                    if (PatchProxy.isSupport(new Object[]{returnedItems}, this, changeQuickRedirect, false, "cc2be327e9f196b4f5eb77a850ecd925", new Class[]{List.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{returnedItems}, this, changeQuickRedirect, false, "cc2be327e9f196b4f5eb77a850ecd925", new Class[]{List.class}, Void.TYPE);
                        return;
                    }
                    // reset the returned items in a single transaction on the current group
                    MenuCartManager.CartTransaction beginTransaction = MenuConfirmPresenter.this.view.getCurrentGroup().beginTransaction();
                    for (MenuCartManager.CartItem cartItem : returnedItems) {
                        // Setting checked-out to false on each returned item happens between
                        // beginTransaction and commit, so the group's changes are committed
                        // together.
                        cartItem.setCheckedOut(false);
                    }
                    beginTransaction.commit();
                }
            });
        } else {
            showItems(stockWarnings);
        }
    }

    @Override // com.sankuai.erp.waiter.dish.confirm.ConfirmContract.ConfirmView
    public void showItems(List<DishSpecItem> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "0d17e4fe9f1f40a41c55578e5abb7df6", new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "0d17e4fe9f1f40a41c55578e5abb7df6", new Class[]{List.class}, Void.TYPE);
        } else if (!CollectionUtils.isEmpty(list)) {
            this.view.updateItems(list);
            this.view.clearAll();
        } else {
            this.view.loadData();
        }
    }

    @Override // com.sankuai.erp.waiter.dish.confirm.ConfirmContract.ConfirmView
    public void hideProgress() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "398a0b8836ee6fbb170ece856352e1a9", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "398a0b8836ee6fbb170ece856352e1a9", new Class[0], Void.TYPE);
        } else {
            // Ending progress here reloads the data rather than dismissing the loading view; close
            // is the method that calls dismissLoading.
            this.view.loadData();
        }
    }

    @Override // com.sankuai.erp.waiter.dish.confirm.ConfirmContract.ConfirmView
    public void close() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7ce0ced275ef7cfbedffd0bf8eec212f", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7ce0ced275ef7cfbedffd0bf8eec212f", new Class[0], Void.TYPE);
        } else {
            this.view.dismissLoading();
        }
    }

    @Override // com.sankuai.erp.waiter.dish.confirm.ConfirmContract.ConfirmView
    public void showOrderInfo(List<DishSourceHolder> list, TableInfo tableInfo, String remark, boolean isAddingDish) {
        if (PatchProxy.isSupport(new Object[]{list, tableInfo, remark, new Byte(isAddingDish ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4668335d5c756b711bb530e307a91cef", new Class[]{List.class, TableInfo.class, String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, tableInfo, remark, new Byte(isAddingDish ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4668335d5c756b711bb530e307a91cef", new Class[]{List.class, TableInfo.class, String.class, Boolean.TYPE}, Void.TYPE);
        } else if (CollectionUtils.isEmpty(list)) {
            ErpLog.info("下单失败，没有菜品数据");
            this.view.setRemark("菜品数据为空，请选中菜品！");
        } else if (tableInfo == null) {
            ErpLog.info("下单失败，桌台信息异常");
            this.view.setRemark("下单失败，桌台信息异常，请重试");
        } else if (LocalServerUtil.checkWifiAndShowToast()) {
            // view itself is passed to onSubmit along with the order data.
            this.interactor.onSubmit(list, this.view, tableInfo, remark, isAddingDish);
        }
    }

    @Override // com.sankuai.erp.waiter.dish.confirm.ConfirmContract.ConfirmView
    public void showOrderResult(OrderingResult orderingResult) {
        if (PatchProxy.isSupport(new Object[]{orderingResult}, this, changeQuickRedirect, false, "f513e96db2d78e855a93a0c9709c90f6", new Class[]{OrderingResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderingResult}, this, changeQuickRedirect, false, "f513e96db2d78e855a93a0c9709c90f6", new Class[]{OrderingResult.class}, Void.TYPE);
        } else if (!this.view.isFragmentGone()) {
            // A null result is handled the same way as one whose isSuccess is false.
            if (orderingResult == null || !orderingResult.isSuccess) {
                ToastUtils.showFailToast(ResourceUtils.getText(R.string.confirm_order_fail));
            } else {
                this.view.submitOrder();
            }
        }
    }

    @Override // com.sankuai.erp.waiter.dish.confirm.ConfirmContract.ConfirmView
    public void showMessage(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "17f5f60d9c6aec4cc702d1fef2c95271", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "17f5f60d9c6aec4cc702d1fef2c95271", new Class[]{String.class}, Void.TYPE);
        } else if (!this.view.isFragmentGone()) {
            // A null message falls back to the generic confirm_order_fail text.
            if (message == null) {
                ToastUtils.showFailToast(ResourceUtils.getText(R.string.confirm_order_fail));
            } else {
                ToastUtils.showFailToast(message);
            }
        }
    }
}
