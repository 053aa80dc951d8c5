package com.sankuai.erp.platform.ui.tableview;

/**
 * describe :holds the config of the table whose header was last built; the cells read their colors from it.
 */

public class TableConfigHolder {

    /**
     * Null until a TableView builds its header; one value shared by all tables.
     */
    public static TableConfig config;

}
