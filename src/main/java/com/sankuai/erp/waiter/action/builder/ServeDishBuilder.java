/*
 * Marks dishes as served. buildRequest wraps the table's order id and version, with the dish items
 * given at construction, into an OperationDishTO. request sends it with the remark to the
 * serveDish API, whose payload is an Integer. getActionType reports ActionType.SERVE_DISH. request
 * casts its argument to OperationDishTO, so it expects the object buildParam returned.
 */
package com.sankuai.erp.waiter.action.builder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.domain.task.ActionType;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.waiter.action.bean.OperationDishItemTO;
import com.sankuai.erp.waiter.action.bean.OperationDishTO;
import com.sankuai.erp.waiter.base.ConnectableView;
import com.sankuai.erp.waiter.bean.table.TableInfo;

import java.util.List;

/**
 * 上菜事件
 */
@Deprecated
public abstract class ServeDishBuilder extends BaseOrderAction<Object, Integer> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Sent as the second argument of serveDish, not inside the request object.
     */
    private String remark;
    /**
     * Kept by reference, so changes the caller makes to this list after construction appear in
     * requests built later.
     */
    private List<OperationDishItemTO> dishItems;

    /**
     * 构造函数
     *
     * @param tableInfo 上菜信息
     * @param operator  操作者
     * @param remark    用户自定义输入
     * @param dishItems 上菜的菜品
     */
    public ServeDishBuilder(TableInfo tableInfo, ConnectableView operator, String remark, List<OperationDishItemTO> dishItems) {
        super(tableInfo, operator);
        if (PatchProxy.isSupportConstructor(new Object[]{tableInfo, operator, remark, dishItems}, this, patchRedirect, false, "f01ad8d32e42fefcc1e1ee008e440fb0", new Class[]{TableInfo.class, ConnectableView.class, String.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tableInfo, operator, remark, dishItems}, this, patchRedirect, false, "f01ad8d32e42fefcc1e1ee008e440fb0", new Class[]{TableInfo.class, ConnectableView.class, String.class, List.class}, Void.TYPE);
            // Returning here skips both assignments, leaving remark and dishItems null.
            return;
        }
        this.remark = remark;
        this.dishItems = dishItems;
    }

    public rx.Observable<ApiResponse<Integer>> requestServeDish(OperationDishTO params) {
        return PatchProxy.isSupport(new Object[]{params}, this, patchRedirect, false, "4ee3d582971418abf91e736405fa9fa0", new Class[]{OperationDishTO.class}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{params}, this, patchRedirect, false, "4ee3d582971418abf91e736405fa9fa0", new Class[]{OperationDishTO.class}, rx.Observable.class) : getApiService().serveDish(params, this.remark);
    }

    public OperationDishTO buildRequest() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7cdd87ce634542fa77844c0fbf85f8c7", new Class[0], OperationDishTO.class)) {
            return (OperationDishTO) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7cdd87ce634542fa77844c0fbf85f8c7", new Class[0], OperationDishTO.class);
        }
        OperationDishTO order = new OperationDishTO();
        // Order id and version come from the table info at build time, so the version sent is
        // whatever the table info holds when buildParam runs.
        order.orderId = getTableInfo().getOrderId();
        order.orderVersion = getTableInfo().getOrderVersion();
        // The list itself is placed in the request, not a copy, and a null list stays null.
        order.dishList = this.dishItems;
        return order;
    }

    @Override
    public int getActionType() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "120bdc86f87c5385daf206824ae1ec7e", new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "120bdc86f87c5385daf206824ae1ec7e", new Class[0], Integer.TYPE)).intValue() : ActionType.SERVE_DISH.getActionTypeId();
    }

    @Override
    public Object buildParam() {
        return buildRequest();
    }

    @Override
    public rx.Observable request(Object param) {
        // Any other param type throws ClassCastException at this cast.
        return requestServeDish((OperationDishTO) param);
    }

}
