/*
 * Holds one row of the table list: a section header, a table built from a section and its status,
 * a copy of another item, or a share-table group that wraps several items. Each shape has its own
 * constructor, and plain getters and setters expose the fields afterwards. isHeader and
 * isShareTable carry the shape for readers such as TableAdapter, which skips long-press actions on
 * share tables. Nothing here validates field values, so status, orderStatus and the ids are stored
 * as given.
 */
package com.sankuai.erp.waiter.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.bean.table.TableSectionTO;
import com.sankuai.erp.waiter.bean.table.TableStatusTO;

import java.util.ArrayList;

public class TableItem {
    /**
     * Patch hook for the PatchProxy checks in this class; among the accessors, only
     * setOpenTableTime has one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Order status codes range from 100 to 600 and are declared alphabetically, not in numeric
     * order; nothing in this class reads them, and orderStatus holds whatever value it is given.
     */
    public static final int ORDER_STATUS_CANCELLED = 300;
    public static final int ORDER_STATUS_CLOSED = 400;
    public static final int ORDER_STATUS_LOCKED = 600;
    public static final int ORDER_STATUS_NEW = 100;
    public static final int ORDER_STATUS_PAID = 200;
    public static final int ORDER_STATUS_PRINTED = 250;
    public static final int ORDER_STATUS_REFUNDED = 500;
    /**
     * Table status codes; status comes from the constructor input or setStatus and is never
     * checked against these.
     */
    public static final int STATUS_FREE = 1;
    public static final int STATUS_USING = 2;
    private String areaName;
    private int areaId;
    private int customersCount;
    /**
     * True for rows built by the TableSectionTO-only constructor, for copies of them, or after
     * setHeader(true).
     */
    private boolean isHeader;
    /**
     * True only for groups made by the share-table constructor, copies of them, or after
     * setShareTable(true).
     */
    private boolean isShareTable;
    /**
     * Members of a share-table group; null for header and section-status rows unless setItems is
     * called.
     */
    private ArrayList<TableItem> items;
    private String localOrderId;
    private String name;
    private int no;
    private long openTableTime;
    private String orderNo;
    private int orderStatus;
    private int orderVersion;
    private int poiId;
    private int seats;
    private int status;
    private int tableId;
    private int tenantId;
    private int virtualNum;

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e2d02409e6bc5c20225fcb29487c8995", new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e2d02409e6bc5c20225fcb29487c8995", new Class[0], String.class);
        }
        // Labels the class as TableItemVO and the status field as tableStatus; nested items print
        // through ArrayList.toString, which calls toString on each member, so a group prints its
        // members in full.
        return "TableItemVO(isHeader=" + isHeader() + ", tenantId=" + getTenantId() + ", poiId=" + getPoiId() + ", tableId=" + getTableId() + ", virtualNum=" + getVirtualNum() + ", tableStatus=" + getStatus() + ", localOrderId=" + getLocalOrderId() + ", orderNo=" + getOrderNo() + ", orderVersion=" + getOrderVersion() + ", orderStatus=" + getOrderStatus() + ", customersCount=" + getCustomersCount() + ", openTableTime=" + getOpenTableTime() + ", no=" + getNo() + ", name=" + getName() + ", areaName=" + getAreaName() + ", areaId=" + getAreaId() + ", seats=" + getSeats() + ", isShareTable=" + isShareTable() + ", items=" + getItems() + ")";
    }

    public TableItem(boolean isShareTable, ArrayList<TableItem> items) {
        if (PatchProxy.isSupportConstructor(new Object[]{new Byte(isShareTable ? (byte) 1 : (byte) 0), items}, this, changeQuickRedirect, false, "d874f29c894575ba98cd2327a7d8cc45", new Class[]{Boolean.TYPE, ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isShareTable ? (byte) 1 : (byte) 0), items}, this, changeQuickRedirect, false, "d874f29c894575ba98cd2327a7d8cc45", new Class[]{Boolean.TYPE, ArrayList.class}, Void.TYPE);
            return;
        }
        this.isShareTable = isShareTable;
        this.items = items;
        // tableId comes from the first member only when the list is non-empty and that member is
        // non-null: members with ids 12 and 15 give 12, and an empty list leaves 0. items must not
        // be null, since size is called on it.
        if (items.size() > 0 && items.get(0) != null) {
            this.tableId = items.get(0).getTableId();
        }
    }

    public TableItem(TableItem oldItem) {
        if (PatchProxy.isSupportConstructor(new Object[]{oldItem}, this, changeQuickRedirect, false, "1887c2b389bc0b539b054ce2d6efeeea", new Class[]{TableItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{oldItem}, this, changeQuickRedirect, false, "1887c2b389bc0b539b054ce2d6efeeea", new Class[]{TableItem.class}, Void.TYPE);
        } else if (oldItem != null) {
            this.tableId = oldItem.tableId;
            this.isHeader = oldItem.isHeader;
            this.tenantId = oldItem.tenantId;
            this.poiId = oldItem.poiId;
            this.tableId = oldItem.tableId;
            this.virtualNum = oldItem.virtualNum;
            this.status = oldItem.status;
            this.localOrderId = oldItem.localOrderId;
            this.orderNo = oldItem.orderNo;
            this.orderVersion = oldItem.orderVersion;
            this.orderStatus = oldItem.orderStatus;
            this.customersCount = oldItem.customersCount;
            this.openTableTime = oldItem.openTableTime;
            this.no = oldItem.no;
            this.name = oldItem.name;
            this.areaName = oldItem.areaName;
            this.areaId = oldItem.areaId;
            this.seats = oldItem.seats;
            this.isShareTable = oldItem.isShareTable;
            // The members list is shared, not duplicated, so a change to one item's group is seen
            // through the copy too.
            this.items = oldItem.items;
        }
    }

    public TableItem(TableSectionTO tableSectionTO) {
        if (PatchProxy.isSupportConstructor(new Object[]{tableSectionTO}, this, changeQuickRedirect, false, "0d15e54d23dfed3b3249d4532e46fd0c", new Class[]{TableSectionTO.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tableSectionTO}, this, changeQuickRedirect, false, "0d15e54d23dfed3b3249d4532e46fd0c", new Class[]{TableSectionTO.class}, Void.TYPE);
            return;
        }
        // Set before the null check, so even a null section yields a header.
        this.isHeader = true;
        if (tableSectionTO != null) {
            String sectionAreaName;
            if (tableSectionTO.getTableArea() != null) {
                sectionAreaName = tableSectionTO.getTableArea().getName();
            } else {
                sectionAreaName = null;
            }
            this.areaName = sectionAreaName;
            int sectionAreaId;
            if (tableSectionTO.getTableArea() != null) {
                sectionAreaId = tableSectionTO.getTableArea().getAreaId();
            } else {
                // A section without an area gets areaId -1 and a null name, while a null section
                // leaves areaId at 0, so the two cases differ.
                sectionAreaId = -1;
            }
            this.areaId = sectionAreaId;
        }
    }

    public TableItem(TableSectionTO tableSectionTO, TableStatusTO tableStatusTO) {
        if (PatchProxy.isSupportConstructor(new Object[]{tableSectionTO, tableStatusTO}, this, changeQuickRedirect, false, "9b97bc08ed9128173f6de8a477b97aa4", new Class[]{TableSectionTO.class, TableStatusTO.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tableSectionTO, tableStatusTO}, this, changeQuickRedirect, false, "9b97bc08ed9128173f6de8a477b97aa4", new Class[]{TableSectionTO.class, TableStatusTO.class}, Void.TYPE);
        } else if (tableSectionTO != null && tableStatusTO != null) {
            this.isHeader = false;
            this.tenantId = tableStatusTO.getTenantId();
            this.poiId = tableStatusTO.getPoiId();
            this.tableId = tableStatusTO.getTableId();
            this.virtualNum = tableStatusTO.getVirtualNum();
            this.status = tableStatusTO.getStatus();
            this.localOrderId = tableStatusTO.getLocalOrderId();
            this.orderNo = tableStatusTO.getOrderNo();
            this.orderVersion = tableStatusTO.getOrderVersion();
            this.orderStatus = tableStatusTO.getOrderStatus();
            this.customersCount = tableStatusTO.getCustomersCount();
            this.openTableTime = tableStatusTO.getOpenTableTime();
            this.no = tableStatusTO.getNo();
            this.name = tableStatusTO.getName();
            // Area fields come from the section, not the status, with the same -1 fallback as the
            // header constructor.
            this.seats = tableStatusTO.getSeats();
            String sectionAreaName;
            if (tableSectionTO.getTableArea() != null) {
                sectionAreaName = tableSectionTO.getTableArea().getName();
            } else {
                sectionAreaName = null;
            }
            this.areaName = sectionAreaName;
            int sectionAreaId;
            if (tableSectionTO.getTableArea() != null) {
                sectionAreaId = tableSectionTO.getTableArea().getAreaId();
            } else {
                sectionAreaId = -1;
            }
            this.areaId = sectionAreaId;
        }
    }

    public boolean isHeader() {
        return this.isHeader;
    }

    public void setHeader(boolean header) {
        this.isHeader = header;
    }

    public int getTenantId() {
        return this.tenantId;
    }

    public void setTenantId(int tenantId) {
        this.tenantId = tenantId;
    }

    public int getPoiId() {
        return this.poiId;
    }

    public void setPoiId(int poiId) {
        this.poiId = poiId;
    }

    public int getTableId() {
        return this.tableId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public int getVirtualNum() {
        return this.virtualNum;
    }

    public void setVirtualNum(int virtualNum) {
        this.virtualNum = virtualNum;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getLocalOrderId() {
        return this.localOrderId;
    }

    public void setLocalOrderId(String localOrderId) {
        this.localOrderId = localOrderId;
    }

    public String getOrderNo() {
        return this.orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getOrderVersion() {
        return this.orderVersion;
    }

    public void setOrderVersion(int orderVersion) {
        this.orderVersion = orderVersion;
    }

    public int getOrderStatus() {
        return this.orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getCustomersCount() {
        return this.customersCount;
    }

    public void setCustomersCount(int customersCount) {
        this.customersCount = customersCount;
    }

    public long getOpenTableTime() {
        return this.openTableTime;
    }

    public void setOpenTableTime(long openTableTime) {
        // Unlike the other accessors, this setter goes through a PatchProxy check first.
        if (PatchProxy.isSupport(new Object[]{new Long(openTableTime)}, this, changeQuickRedirect, false, "08b09dafb88edd909544153414057c59", new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(openTableTime)}, this, changeQuickRedirect, false, "08b09dafb88edd909544153414057c59", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.openTableTime = openTableTime;
        }
    }

    public int getNo() {
        return this.no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSeats() {
        return this.seats;
    }

    public void setSeats(int seats) {
        this.seats = seats;
    }

    public String getAreaName() {
        return this.areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public int getAreaId() {
        return this.areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public boolean isShareTable() {
        return this.isShareTable;
    }

    public void setShareTable(boolean shareTable) {
        this.isShareTable = shareTable;
    }

    public ArrayList<TableItem> getItems() {
        return this.items;
    }

    public void setItems(ArrayList<TableItem> items) {
        // Stores the list by reference and does not recompute tableId from the new first member.
        this.items = items;
    }
}
