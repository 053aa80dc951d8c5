/*
 * Builds a checkout request for a table's order and submits it through the order-action flow
 * inherited from BaseOrderAction. The constructor captures the order and the checkout context.
 * buildParam assembles an OrderCheckoutTO from them, and request expects that object and sends it
 * through the API service. onResult treats the reply as an Integer, and a null reply triggers a
 * failure toast. Each method first asks PatchProxy whether a redirect is registered in
 * changeQuickRedirect; if so, it returns the redirected result instead of running the local body.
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
import com.sankuai.erp.waiter.widget.ToastUtils;

/**
 * des:结账操作基类
 */

public abstract class BaseCheckoutAction extends BaseOrderAction {
    /**
     * Static redirect slot consulted by every PatchProxy check in this class, including the
     * constructor's.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 订单信息
     */
    private OrderTO orderInfo;
    /**
     * 结账相关需要的信息对象
     */
    private CheckoutInfo context;

    @Override
    public void onResult(Object data) {
        handleResult((Integer) data);
    }

    @Override
    public rx.Observable request(Object object) {
        return submitCheckout((OrderCheckoutTO) object);
    }

    @Override
    public Object buildParam() {
        return buildCheckout();
    }


    /**
     * context must be non-null because its order is read immediately; that order reference is
     * cached, so replacing the context's order later does not change what buildCheckout sends.
     */
    public BaseCheckoutAction(TableInfo tableInfo, ConnectableView btnLocker, CheckoutInfo context) {
        super(tableInfo, btnLocker);
        if (PatchProxy.isSupportConstructor(new Object[]{tableInfo, btnLocker, context}, this, changeQuickRedirect, false, "b61ce0b03d9d4e79c70ac5ee2e004da2", new Class[]{TableInfo.class, ConnectableView.class, CheckoutInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tableInfo, btnLocker, context}, this, changeQuickRedirect, false, "b61ce0b03d9d4e79c70ac5ee2e004da2", new Class[]{TableInfo.class, ConnectableView.class, CheckoutInfo.class}, Void.TYPE);
        } else {
            orderInfo = context.getOrderTO();
            this.context = context;
        }

    }

    /**
     * 提交结账
     *
     * @param orderCheckout 结账实体
     * @return ApiResponse
     */
    public rx.Observable<ApiResponse<Integer>> submitCheckout(OrderCheckoutTO orderCheckout) {
        if (PatchProxy.isSupport(new Object[]{orderCheckout}, this, changeQuickRedirect, false, "38e59296c4fc9be474464564515b4d06", new Class[]{OrderCheckoutTO.class}, rx.Observable.class)) {
            return (rx.Observable<ApiResponse<Integer>>) PatchProxy.accessDispatch(new Object[]{orderCheckout}, this, changeQuickRedirect, false, "38e59296c4fc9be474464564515b4d06", new Class[]{OrderCheckoutTO.class}, rx.Observable.class);
        } else {
            // Passes null as the second argument and returns the service's observable without
            // transforming it.
            return getApiService().dinnerCheckout(orderCheckout, null);
        }
    }

    /**
     * 结果处理
     *
     * @param response 结账结果，为null时提示操作失败
     */
    public void handleResult(Integer response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "df7aacb86e75c2139c1a20b1abc06573", new Class[]{Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "df7aacb86e75c2139c1a20b1abc06573", new Class[]{Integer.class}, Void.TYPE);
            return;
        }
        // Only a null result is handled here; any non-null Integer produces no feedback from this
        // method.
        if (response == null) {
            ToastUtils.showFailToast("\u64cd\u4f5c\u5931\u8d25");
        }
    }

    /**
     * 构建checkout实体
     *
     * @return checkout实体
     */
    public OrderCheckoutTO buildCheckout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3a3850a70eac4995a49aaf609b3f2864", new Class[0], OrderCheckoutTO.class)) {
            return (OrderCheckoutTO) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3a3850a70eac4995a49aaf609b3f2864", new Class[0], OrderCheckoutTO.class);
        } else {
            // orderDebtor is always null in the built entity, and orderId and orderVersion are
            // read from orderBase in addition to sending the whole orderBase.
            return OrderCheckoutTO.builder()
                    .crmCampaignRule(context.getCampaignBaseBO())
                    .orderBase(orderInfo.orderBase)
                    .orderCampaigns(orderInfo.orderCampaigns)
                    .orderDebtor(null)
                    .orderDishes(orderInfo.orderDishes)
                    .orderId(orderInfo.orderBase.orderId)
                    .orderPays(orderInfo.orderPays)
                    .orderVersion(orderInfo.orderBase.orderVersion)
                    .orderVip(orderInfo.orderVip)
                    .build();
        }
    }


    @Override
    public int getActionType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c2662a15db695976574d252457fc2a16", new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c2662a15db695976574d252457fc2a16", new Class[0], Integer.TYPE)).intValue();
        } else {
            // Every subclass reports the checkout action type unless it overrides this method.
            return ActionType.CHECKOUT.getActionTypeId();
        }
    }
}
