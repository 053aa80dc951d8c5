/*
 * Opens a table. buildParam packs the table id and customer count from the TableInfo into an
 * LSOpenTableTO. request passes that object to the openTable API, whose Table payload matches the
 * second type argument. getActionType reports ActionType.OPEN_TABLE and getLoadingResId supplies
 * the loading text. request casts its argument back to LSOpenTableTO, so it expects the object
 * that buildParam returned.
 */
package com.sankuai.erp.waiter.action.builder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.domain.bean.to.action.LSOpenTableTO;
import com.sankuai.erp.domain.task.ActionType;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.action.bean.Table;
import com.sankuai.erp.waiter.base.ConnectableView;
import com.sankuai.erp.waiter.bean.table.TableInfo;

/**
 * 开台操作builder
 */
public abstract class OpenTableBuilder extends BaseOrderAction<Object, Table> {
    /**
     * Each method below first asks PatchProxy whether to dispatch through this static field; if
     * so, it returns the accessDispatch result instead.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * 构造函数
     *
     * @param table    开台信息
     * @param operator 操作者
     */
    public OpenTableBuilder(TableInfo table, ConnectableView operator) {
        super(table, operator);
        if (PatchProxy.isSupportConstructor(new Object[]{table, operator}, this, patchRedirect, false, "cd833a934e7af82d5a24f034faefb0d3", new Class[]{TableInfo.class, ConnectableView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{table, operator}, this, patchRedirect, false, "cd833a934e7af82d5a24f034faefb0d3", new Class[]{TableInfo.class, ConnectableView.class}, Void.TYPE);
        }
    }

    @Override
    public int getActionType() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "eb7b6fa1922ce34e670188e7d52e59ad", new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "eb7b6fa1922ce34e670188e7d52e59ad", new Class[0], Integer.TYPE)).intValue() : ActionType.OPEN_TABLE.getActionTypeId();
    }

    public LSOpenTableTO buildRequest() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "cec0dd815f9bf79d3c820ee52ddef6d6", new Class[0], LSOpenTableTO.class)) {
            return (LSOpenTableTO) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "cec0dd815f9bf79d3c820ee52ddef6d6", new Class[0], LSOpenTableTO.class);
        }
        LSOpenTableTO openTableTO = new LSOpenTableTO();
        // Both values are read from getTableInfo() when the request is built, not at construction,
        // so the customer count must already be set on the table info by then.
        openTableTO.setTableId(getTableInfo().getTableId());
        openTableTO.setCustomer(getTableInfo().getCustomersCount());
        return openTableTO;
    }

    public rx.Observable<ApiResponse<Table>> requestOpen(LSOpenTableTO table) {
        // The second argument of openTable is always null here.
        return PatchProxy.isSupport(new Object[]{table}, this, patchRedirect, false, "767e9818a5faaa849a6b8f446084b622", new Class[]{LSOpenTableTO.class}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{table}, this, patchRedirect, false, "767e9818a5faaa849a6b8f446084b622", new Class[]{LSOpenTableTO.class}, rx.Observable.class) : getApiService().openTable(table, null);
    }

    @Override
    public Object buildParam() {
        return buildRequest();
    }

    @Override
    public rx.Observable request(Object param) {
        // A param of any other type throws ClassCastException at this cast; null passes through to
        // openTable.
        return requestOpen((LSOpenTableTO) param);
    }

    @Override
    public int getLoadingResId() {
        return R.string.w_open_table_loading;
    }
}
