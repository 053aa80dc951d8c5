/*
 * Requests a pre-bill print for the table's order. buildRequest fills a PreBillTO with the order
 * id and version from the TableInfo plus two fixed settings. request sends it with the optional
 * extraInfo to the printPreBill API, whose payload is a Boolean. getActionType reports
 * ActionType.PRINT_PER_PAY, and getLoadingResId supplies the text shown during the call. request
 * casts its argument to PreBillTO, so it expects the object buildParam produced.
 */
package com.sankuai.erp.waiter.action.builder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.domain.task.ActionType;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.action.bean.PreBillTO;
import com.sankuai.erp.waiter.base.ConnectableView;
import com.sankuai.erp.waiter.bean.table.TableInfo;

/**
 * 预结单事件 Builder
 */
public abstract class PrePrintBillBuilder extends BaseOrderAction<Object, Boolean> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Sent as the second argument of printPreBill. It is null when the builder is made through the
     * two-argument constructor.
     */
    private String extraInfo;

    /**
     * 构造函数
     *
     * @param tableInfo 预结单结单信息
     * @param operator  操作者
     */
    public PrePrintBillBuilder(TableInfo tableInfo, ConnectableView operator) {
        // Delegates with a null extraInfo.
        this(tableInfo, operator, null);
        if (PatchProxy.isSupportConstructor(new Object[]{tableInfo, operator}, this, patchRedirect, false, "fbb1d7f40bd4386dac1e56c7dea80b20", new Class[]{TableInfo.class, ConnectableView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tableInfo, operator}, this, patchRedirect, false, "fbb1d7f40bd4386dac1e56c7dea80b20", new Class[]{TableInfo.class, ConnectableView.class}, Void.TYPE);
        }
    }

    /**
     * 构造函数
     *
     * @param tableInfo 预结单结单信息
     * @param operator  操作者
     * @param extraInfo 额外传参
     */
    public PrePrintBillBuilder(TableInfo tableInfo, ConnectableView operator, String extraInfo) {
        super(tableInfo, operator);
        if (PatchProxy.isSupportConstructor(new Object[]{tableInfo, operator, extraInfo}, this, patchRedirect, false, "c66f215ef4a032974ab3133bc95d3c60", new Class[]{TableInfo.class, ConnectableView.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tableInfo, operator, extraInfo}, this, patchRedirect, false, "c66f215ef4a032974ab3133bc95d3c60", new Class[]{TableInfo.class, ConnectableView.class, String.class}, Void.TYPE);
        } else {
            // Assigned only when the constructor call is not dispatched through PatchProxy.
            this.extraInfo = extraInfo;
        }
    }

    public rx.Observable<ApiResponse<Boolean>> requestPreBill(PreBillTO param) {
        // The PreBillTO goes in the body argument and extraInfo travels beside it.
        return PatchProxy.isSupport(new Object[]{param}, this, patchRedirect, false, "8cf67e946cdd9437d895c51a5c219141", new Class[]{PreBillTO.class}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{param}, this, patchRedirect, false, "8cf67e946cdd9437d895c51a5c219141", new Class[]{PreBillTO.class}, rx.Observable.class) : getApiService().printPreBill(param, this.extraInfo);
    }

    @Override
    public int getLoadingResId() {
        return R.string.print_prepay_loading;
    }

    public PreBillTO buildRequest() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1d74b4574ceda4f58038d52549b9e25e", new Class[0], PreBillTO.class)) {
            return (PreBillTO) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1d74b4574ceda4f58038d52549b9e25e", new Class[0], PreBillTO.class);
        }
        PreBillTO order = new PreBillTO();
        // Order id and version come from the table info at the moment buildParam runs.
        order.orderId = getTableInfo().getOrderId();
        order.orderVersion = getTableInfo().getOrderVersion();
        // printOnMaster and businessType are the same constants for every request built here;
        // callers can change them only by overriding buildRequest.
        order.printOnMaster = true;
        order.businessType = 1;
        return order;
    }

    @Override
    public int getActionType() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "8ebf2a4d8b078b0f01804a00def6face", new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "8ebf2a4d8b078b0f01804a00def6face", new Class[0], Integer.TYPE)).intValue() : ActionType.PRINT_PER_PAY.getActionTypeId();
    }

    @Override
    public Object buildParam() {
        return buildRequest();
    }

    @Override
    public rx.Observable request(Object param) {
        // Any other param type fails this cast with ClassCastException.
        return requestPreBill((PreBillTO) param);
    }
}
