/*
 * Groups one table area with the status of each table in it, one TableStatusTO per entry; the list
 * is null until set, and the setter stores the passed list reference itself rather than a copy.
 */
package com.sankuai.erp.waiter.bean.table;

import com.sankuai.erp.platform.component.net.base.NoProGuard;

import java.util.List;

/**
 * 描述：TableSectionTO
 */
@NoProGuard
public class TableSectionTO {

    private SimpleTableAreaTO tableArea;

    private List<TableStatusTO> tableStatusList;

    public SimpleTableAreaTO getTableArea() {
        return tableArea;
    }

    public void setTableArea(SimpleTableAreaTO tableArea) {
        this.tableArea = tableArea;
    }

    public List<TableStatusTO> getTableStatusList() {
        return tableStatusList;
    }

    public void setTableStatusList(List<TableStatusTO> tableStatusList) {
        this.tableStatusList = tableStatusList;
    }
}
