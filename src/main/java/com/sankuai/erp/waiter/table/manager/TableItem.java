/*
 * Row model for a table-selection list in which one type serves both as an area header and as a
 * table row, told apart by the area flag. The first constructor makes a header that carries only
 * the area id and name. The second makes a table row and copies its area's id and name onto it, so
 * each row knows its area without a lookup. Selection state is held in plain mutable fields that
 * the presenter and view holder set and read: checked for rows, allSelected for headers.
 */
package com.sankuai.erp.waiter.table.manager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.business.envdata.table.TableInfosTO;

public class TableItem {
    public static ChangeQuickRedirect redirect;
    private int tableId;
    private String tableName;
    private int seats;
    private int areaId;
    private String areaName;
    /**
     * Meaningful for table rows, where it drives the row's check mark.
     */
    private boolean checked;
    /**
     * True only for items built from an area alone; it defaults to false, so table rows never need
     * to clear it.
     */
    private boolean area;
    private boolean allSelected; //区域内是否全被选中
    /**
     * Neither constructor sets this; it stays null until setParent is called.
     */
    private TableItem parent;

    public TableItem(TableInfosTO.TableAreaTO tableArea) {
        // When the redirect reports support for this constructor, the dispatched handler runs
        // instead and none of the fields below are assigned.
        if (PatchProxy.isSupportConstructor(new Object[]{tableArea}, this, redirect, false, "1e4270af38c6e80e2ce80b33b4e5744a", new Class[]{TableInfosTO.TableAreaTO.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tableArea}, this, redirect, false, "1e4270af38c6e80e2ce80b33b4e5744a", new Class[]{TableInfosTO.TableAreaTO.class}, Void.TYPE);
            return;
        }
        // A null area leaves every field at its default, so such an item reports isArea() false
        // and an area id of 0.
        if (tableArea == null) {
            return;
        }
        area = true;
        areaName = tableArea.getName();
        areaId = tableArea.getAreaId();
    }

    public TableItem(TableInfosTO.TableAreaTO parent, TableInfosTO.TablesDetailsTO table) {
        if (PatchProxy.isSupportConstructor(new Object[]{parent, table}, this, redirect, false, "bd32a21c16150c40ca180a19c6e48e72", new Class[]{TableInfosTO.TableAreaTO.class, TableInfosTO.TablesDetailsTO.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parent, table}, this, redirect, false, "bd32a21c16150c40ca180a19c6e48e72", new Class[]{TableInfosTO.TableAreaTO.class, TableInfosTO.TablesDetailsTO.class}, Void.TYPE);
            return;
        }
        // Both arguments are needed; if either is null the item keeps its defaults: table id 0,
        // null names, not checked.
        if (table == null || parent == null) {
            return;
        }
        area = false;
        tableId = table.getTableId();
        tableName = table.getName();
        seats = table.getSeats();
        // The area id and name come from the parent area, not from the table object.
        areaId = parent.getAreaId();
        areaName = parent.getName();
    }

    public boolean isArea() {
        return area;
    }

    public void setArea(boolean area) {
        this.area = area;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public int getTableId() {
        return tableId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public int getSeats() {
        return seats;
    }

    public void setSeats(int seats) {
        this.seats = seats;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isAllSelected() {
        return allSelected;
    }

    public void setAllSelected(boolean allSelected) {
        this.allSelected = allSelected;
    }

    public TableItem getParent() {
        return parent;
    }

    public void setParent(TableItem parent) {
        this.parent = parent;
    }
}
