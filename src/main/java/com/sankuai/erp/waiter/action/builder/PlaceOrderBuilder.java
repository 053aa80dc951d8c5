/*
 * Places a dinner order. buildRequest assembles a PlaceOrderTO from the table's order id and
 * version, the remark as comment, the dishes from the abstract getDishes and the campaigns from
 * getCampaigns. request sends it with the source tag to placeDinnerOrder. Subclasses supply the
 * dish list and may override getCampaigns. request casts its argument back to PlaceOrderTO, so it
 * expects what buildParam produced.
 */
package com.sankuai.erp.waiter.action.builder;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.waiter.action.bean.DishTO;
import com.sankuai.erp.waiter.action.bean.OrderingResult;
import com.sankuai.erp.waiter.action.bean.PlaceOrderTO;
import com.sankuai.erp.waiter.base.ConnectableView;
import com.sankuai.erp.waiter.bean.ordernew.CampaignTO;
import com.sankuai.erp.waiter.bean.table.TableInfo;

import java.util.Collections;
import java.util.List;

/**
 * 下单事件 Builder
 */
public abstract class PlaceOrderBuilder extends BaseOrderAction<Object, OrderingResult> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Passed alongside the order to placeDinnerOrder, not inside PlaceOrderTO.
     */
    private String sourceTag;
    /**
     * Ends up in PlaceOrderTO.comment.
     */
    private String remark;

    /**
     * 构造函数
     *
     * @param tableInfo 下单信息
     * @param operator  操作者
     */
    public PlaceOrderBuilder(TableInfo tableInfo, ConnectableView operator) {
        // Delegates with null sourceTag and remark, so placeDinnerOrder receives a null tag and
        // the order's comment is null.
        this(tableInfo, operator, null, null);
        if (PatchProxy.isSupportConstructor(new Object[]{tableInfo, operator}, this, patchRedirect, false, "3f747985dcb3257aedcad08f452c8f44", new Class[]{TableInfo.class, ConnectableView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tableInfo, operator}, this, patchRedirect, false, "3f747985dcb3257aedcad08f452c8f44", new Class[]{TableInfo.class, ConnectableView.class}, Void.TYPE);
        }
    }

    /**
     * 构造函数
     *
     * @param tableInfo 下单信息
     * @param operator  操作者
     * @param sourceTag 点单来源信息
     * @param remark    订单备注
     */
    public PlaceOrderBuilder(TableInfo tableInfo, ConnectableView operator, String sourceTag, String remark) {
        super(tableInfo, operator);
        if (PatchProxy.isSupportConstructor(new Object[]{tableInfo, operator, sourceTag, remark}, this, patchRedirect, false, "87b61439bd8e7afa0394cbcdefb38dbe", new Class[]{TableInfo.class, ConnectableView.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tableInfo, operator, sourceTag, remark}, this, patchRedirect, false, "87b61439bd8e7afa0394cbcdefb38dbe", new Class[]{TableInfo.class, ConnectableView.class, String.class, String.class}, Void.TYPE);
            // Returning here leaves sourceTag and remark unset.
            return;
        }
        this.sourceTag = sourceTag;
        this.remark = remark;
    }

    /**
     * Must not return null; the list is placed into the request object as is.
     */
    @NonNull
    public abstract List<DishTO> getDishes();

    @NonNull
    public List<CampaignTO> getCampaigns() {
        // Default of no campaigns. The shared empty list is immutable, so a subclass that needs
        // campaigns must override this method with its own list.
        return Collections.EMPTY_LIST;
    }

    public rx.Observable<ApiResponse<OrderingResult>> requestPlaceOrder(PlaceOrderTO order) {
        return PatchProxy.isSupport(new Object[]{order}, this, patchRedirect, false, "b4916f0a2abb641566498f678bf7f218", new Class[]{PlaceOrderTO.class}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{order}, this, patchRedirect, false, "b4916f0a2abb641566498f678bf7f218", new Class[]{PlaceOrderTO.class}, rx.Observable.class) : getApiService().placeDinnerOrder(order, this.sourceTag);
    }

    public PlaceOrderTO buildRequest() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9adac5840a28427519e12447c23f42c8", new Class[0], PlaceOrderTO.class)) {
            return (PlaceOrderTO) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9adac5840a28427519e12447c23f42c8", new Class[0], PlaceOrderTO.class);
        }
        PlaceOrderTO order = new PlaceOrderTO();
        // orderId and orderVersion are read at build time from the current table info.
        order.orderId = getTableInfo().getOrderId();
        order.comment = this.remark;
        order.orderVersion = getTableInfo().getOrderVersion();
        // getDishes and getCampaigns are called once per build, so each buildParam call reflects
        // the subclass's lists at that moment.
        order.orderDishes = getDishes();
        order.orderCampaigns = getCampaigns();
        return order;
    }

    @Override
    public Object buildParam() {
        return buildRequest();
    }

    @Override
    public rx.Observable request(Object param) {
        return requestPlaceOrder((PlaceOrderTO) param);
    }

}
