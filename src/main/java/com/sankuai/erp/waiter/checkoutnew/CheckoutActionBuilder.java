/*
 * Builds and sends the checkout request for a table's order. The constructor takes the order out
 * of the checkout info. buildParam copies that order's base, dishes, campaigns, pays and VIP data,
 * plus the campaign rule, into an OrderCheckoutTO. request posts a given OrderCheckoutTO through
 * dinnerCheckout. getActionType tags the action as CHECKOUT, and the class is abstract, so a
 * subclass must supply anything BaseOrderAction still leaves unimplemented.
 */
package com.sankuai.erp.waiter.checkoutnew;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.domain.task.ActionType;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.waiter.action.builder.BaseOrderAction;
import com.sankuai.erp.waiter.base.ConnectableView;
import com.sankuai.erp.waiter.bean.ordernew.OrderCheckoutTO;
import com.sankuai.erp.waiter.bean.ordernew.OrderTO;
import com.sankuai.erp.waiter.bean.table.TableInfo;

/**
 * 职责描述: 创建结账订单
 */
public abstract class CheckoutActionBuilder extends BaseOrderAction<OrderCheckoutTO, Boolean> {
    /**
     * Shared by all instances. At the top of each method, PatchProxy checks it, and when support
     * is reported the call goes to accessDispatch and the body below is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    private OrderTO order;
    private CheckoutInfo checkoutData;

    public CheckoutActionBuilder(TableInfo tableInfo, ConnectableView connectableView, CheckoutInfo checkoutInfo) {
        super(tableInfo, connectableView);
        if (PatchProxy.isSupportConstructor(new Object[]{tableInfo, connectableView, checkoutInfo}, this, patchRedirect, false, "6a38bbb7a5d3e19e78e608647e2f6184", new Class[]{TableInfo.class, ConnectableView.class, CheckoutInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tableInfo, connectableView, checkoutInfo}, this, patchRedirect, false, "6a38bbb7a5d3e19e78e608647e2f6184", new Class[]{TableInfo.class, ConnectableView.class, CheckoutInfo.class}, Void.TYPE);
            return;
        }
        // The order is read out of checkoutInfo only once, here. buildParam uses this reference
        // for dishes, pays and ids, but reads the campaign rule from checkoutData on each call. A
        // null checkoutInfo throws at this line.
        this.order = checkoutInfo.getOrderTO();
        this.checkoutData = checkoutInfo;
    }

    @Override
    public rx.Observable<ApiResponse<Boolean>> request(OrderCheckoutTO orderCheckout) {
        if (PatchProxy.isSupport(new Object[]{orderCheckout}, this, patchRedirect, false, "f22c3c3fd816b93c3ee576f23189eb3d", new Class[]{OrderCheckoutTO.class}, rx.Observable.class)) {
            return (rx.Observable<ApiResponse<Boolean>>) PatchProxy.accessDispatch(new Object[]{orderCheckout}, this, patchRedirect, false, "f22c3c3fd816b93c3ee576f23189eb3d", new Class[]{OrderCheckoutTO.class}, rx.Observable.class);
        }
        // The second argument to dinnerCheckout is passed as null. The server's Boolean outcome
        // arrives wrapped in ApiResponse through the returned Observable.
        return getApiService().dinnerCheckout(orderCheckout, null);
    }

    @Override
    public String getPath() {
        // Returns a fixed "checking out" label text, not a request path.
        return "结账中...";
    }

    @Override
    public OrderCheckoutTO buildParam() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d0ee5b33c8acdefb756d039f2f7e5eda", new Class[0], OrderCheckoutTO.class)) {
            return (OrderCheckoutTO) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d0ee5b33c8acdefb756d039f2f7e5eda", new Class[0], OrderCheckoutTO.class);
        }
        // orderBase must be non-null, because both orderId and orderVersion are read from it. The
        // debtor is set to null on every OrderCheckoutTO built here.
        return OrderCheckoutTO.builder()
                .crmCampaignRule(this.checkoutData.getCampaignBaseBO())
                .orderBase(order.orderBase)
                .orderCampaigns(order.orderCampaigns)
                .orderDebtor(null)
                .orderDishes(order.orderDishes)
                .orderId(order.orderBase.orderId)
                .orderPays(order.orderPays)
                .orderVersion(order.orderBase.orderVersion)
                .orderVip(order.orderVip)
                .build();
    }

    @Override
    public int getActionType() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f1b509bbc46024397221adbae8520fe4", new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f1b509bbc46024397221adbae8520fe4", new Class[0], Integer.TYPE)).intValue();
        }
        return ActionType.CHECKOUT.getActionTypeId();
    }
}
