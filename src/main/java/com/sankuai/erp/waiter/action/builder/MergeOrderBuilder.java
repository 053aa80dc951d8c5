/*
 * Merges orders for the selected table by sending the table's order id and order version to the
 * mergeOrder API, together with the remark and operator name captured at construction. No request
 * body is built: buildParam yields null through buildRequest. request then ignores that null and
 * reads everything from the table info and the two fields. The Integer type argument matches the
 * ApiResponse payload that requestMerge returns.
 */
package com.sankuai.erp.waiter.action.builder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.domain.task.ActionType;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.waiter.base.ConnectableView;
import com.sankuai.erp.waiter.bean.table.TableInfo;

/**
 * 合单操作
 */
public abstract class MergeOrderBuilder extends BaseOrderAction<Object, Integer> {
    /**
     * Shared by every instance. When PatchProxy reports a redirect for a method through this
     * field, that method hands its arguments to PatchProxy.accessDispatch and returns that result
     * instead of running its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    private String remark;
    private String operatorName;

    /**
     * @param tableInfo    被合入的桌台信息(当前选中的桌台)
     * @param operator     桌台操作者
     * @param remark       合单备注
     * @param operatorName 操作员名称
     */
    public MergeOrderBuilder(TableInfo tableInfo, ConnectableView operator, String remark, String operatorName) {
        super(tableInfo, operator);
        if (PatchProxy.isSupportConstructor(new Object[]{tableInfo, operator, remark, operatorName}, this, patchRedirect, false, "7f320fe0ac01fa55f6c2cd507143dc0c", new Class[]{TableInfo.class, ConnectableView.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tableInfo, operator, remark, operatorName}, this, patchRedirect, false, "7f320fe0ac01fa55f6c2cd507143dc0c", new Class[]{TableInfo.class, ConnectableView.class, String.class, String.class}, Void.TYPE);
            // Returning here skips the field assignments below, so remark and operatorName stay
            // null.
            return;
        }
        this.remark = remark;
        this.operatorName = operatorName;
    }

    @Override
    public int getActionType() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a4e90d9d8bbd9031510bbaf958d1d1d0", new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a4e90d9d8bbd9031510bbaf958d1d1d0", new Class[0], Integer.TYPE)).intValue() : ActionType.MERGE_ORDER.getActionTypeId();
    }

    public rx.Observable<ApiResponse<Integer>> requestMerge(Void params) {
        // The params argument is never read. orderId and orderVersion come from getTableInfo() at
        // call time, so the table info as it stands then is what gets sent.
        return PatchProxy.isSupport(new Object[]{params}, this, patchRedirect, false, "97fdcaaf480e58778c3ab28639fe6012", new Class[]{Void.class}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{params}, this, patchRedirect, false, "97fdcaaf480e58778c3ab28639fe6012", new Class[]{Void.class}, rx.Observable.class) : getApiService().mergeOrder(getTableInfo().getOrderId(), getTableInfo().getOrderVersion(), this.remark, this.operatorName);
    }

    public Void buildRequest() {
        // Always null because merge needs no body object; request receives this null, and the Void
        // cast accepts it.
        return null;
    }

    @Override
    public Object buildParam() {
        return buildRequest();
    }

    @Override
    public rx.Observable request(Object param) {
        return requestMerge((Void) param);
    }
}
