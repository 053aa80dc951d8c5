/*
 * Receives table item clicks; long clicks also get the pressed view.
 */
package com.sankuai.erp.waiter.table.base;

import android.view.View;

import com.sankuai.erp.waiter.table.TableItem;

public interface TableActionListener {
    void onTableLongClick(View view, TableItem tableItem);
    void onTableClick(TableItem tableItem);
}
