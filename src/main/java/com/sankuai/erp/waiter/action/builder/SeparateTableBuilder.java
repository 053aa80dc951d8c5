/*
 * Splits a table. buildRequest puts the table id from the TableInfo and the customer count given
 * at construction into an LSMergeTableTO. request sends it to the mergeTable API, whose payload is
 * a Table. getActionType reports ActionType.SEPARATE_TABLE, and getLoadingResId reuses the
 * open-table loading string. request casts its argument to LSMergeTableTO, so it expects the
 * object buildParam returned.
 */
package com.sankuai.erp.waiter.action.builder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.domain.bean.to.action.LSMergeTableTO;
import com.sankuai.erp.domain.task.ActionType;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.action.bean.Table;
import com.sankuai.erp.waiter.base.ConnectableView;
import com.sankuai.erp.waiter.bean.table.TableInfo;

/**
 * 拆单事件
 */
public abstract class SeparateTableBuilder extends BaseOrderAction<Object, Table> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Supplied by the caller rather than read from the table info, unlike OpenTableBuilder, which
     * uses getCustomersCount. It is not range-checked here.
     */
    private int customerCount;

    /**
     * 构造函数
     *
     * @param tableInfo     原始订单信息
     * @param customerCount 客流数
     * @param operator      操作者
     */
    public SeparateTableBuilder(TableInfo tableInfo, int customerCount, ConnectableView operator) {
        super(tableInfo, operator);
        // The int is boxed into an Integer for the argument array, and Integer.TYPE describes the
        // primitive parameter.
        if (PatchProxy.isSupportConstructor(new Object[]{tableInfo, new Integer(customerCount), operator}, this, patchRedirect, false, "cf8da57ad4cc7d913b78d299a675e120", new Class[]{TableInfo.class, Integer.TYPE, ConnectableView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tableInfo, new Integer(customerCount), operator}, this, patchRedirect, false, "cf8da57ad4cc7d913b78d299a675e120", new Class[]{TableInfo.class, Integer.TYPE, ConnectableView.class}, Void.TYPE);
            // Returning here leaves customerCount at 0.
            return;
        }
        this.customerCount = customerCount;
    }

    @Override
    public int getActionType() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "06aae69c6b81294af62ce9dc866c3e5c", new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "06aae69c6b81294af62ce9dc866c3e5c", new Class[0], Integer.TYPE)).intValue() : ActionType.SEPARATE_TABLE.getActionTypeId();
    }

    public LSMergeTableTO buildRequest() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e0897de45da61bd31185d8510704cadf", new Class[0], LSMergeTableTO.class)) {
            return (LSMergeTableTO) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e0897de45da61bd31185d8510704cadf", new Class[0], LSMergeTableTO.class);
        }
        LSMergeTableTO to = new LSMergeTableTO();
        // For example, a builder made with customerCount 4 for table id 12 yields an
        // LSMergeTableTO with customer 4 and tableId 12.
        to.setCustomer(this.customerCount);
        to.setTableId(getTableInfo().getTableId());
        return to;
    }

    public rx.Observable<ApiResponse<Table>> requestSeparate(LSMergeTableTO table) {
        // The second mergeTable argument is always null here.
        return PatchProxy.isSupport(new Object[]{table}, this, patchRedirect, false, "8aac059952233446060ae1e428b7cc90", new Class[]{LSMergeTableTO.class}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{table}, this, patchRedirect, false, "8aac059952233446060ae1e428b7cc90", new Class[]{LSMergeTableTO.class}, rx.Observable.class) : getApiService().mergeTable(table, null);
    }

    @Override
    public Object buildParam() {
        return buildRequest();
    }

    @Override
    public rx.Observable request(Object param) {
        // A null param passes the cast and reaches mergeTable as null.
        return requestSeparate((LSMergeTableTO) param);
    }

    @Override
    public int getLoadingResId() {
        return R.string.w_open_table_loading;
    }

}
