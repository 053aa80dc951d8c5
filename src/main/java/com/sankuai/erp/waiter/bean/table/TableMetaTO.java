package com.sankuai.erp.waiter.bean.table;

import com.sankuai.erp.platform.component.net.base.NoProGuard;
import com.sankuai.erp.waiter.action.bean.Table;

import java.util.List;

/**
 * The POS's table metadata: every table of the store with its state (filtered by status and area
 * when the request names them).
 */
@NoProGuard
public class TableMetaTO {
    private List<Table> tables;

    public List<Table> getTables() {
        return tables;
    }

    public void setTables(List<Table> tables) {
        this.tables = tables;
    }
}
