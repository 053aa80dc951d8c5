package com.sankuai.erp.domain.dao;

import org.greenrobot.greendao.DaoException;

/**
 * One ORDER_TABLE row, with the columns OrderTableDao reads and writes, and its order: the ORDER_BASE row
 * whose LOCAL_ID is this row's orderId, loaded on first use once the row is attached to a session.
 */
public class OrderTable {
    private Long id;
    private String orderId;
    private Integer tenantId;
    private Integer tableId;
    private Integer poiId;
    private Integer virtualId;
    private String tableNo;
    private Long createdTime;
    private Long modifyTime;

    private transient DaoSession daoSession;
    private transient OrderTableDao myDao;
    private OrderBase orderBase;
    private transient String orderBase__resolvedKey;

    public OrderTable() {
    }

    public OrderTable(Long id, String orderId, Integer tenantId, Integer tableId, Integer poiId, Integer virtualId, String tableNo, Long createdTime, Long modifyTime) {
        this.id = id;
        this.orderId = orderId;
        this.tenantId = tenantId;
        this.tableId = tableId;
        this.poiId = poiId;
        this.virtualId = virtualId;
        this.tableNo = tableNo;
        this.createdTime = createdTime;
        this.modifyTime = modifyTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Integer getTenantId() {
        return tenantId;
    }

    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }

    public Integer getTableId() {
        return tableId;
    }

    public void setTableId(Integer tableId) {
        this.tableId = tableId;
    }

    public Integer getPoiId() {
        return poiId;
    }

    public void setPoiId(Integer poiId) {
        this.poiId = poiId;
    }

    public Integer getVirtualId() {
        return virtualId;
    }

    public void setVirtualId(Integer virtualId) {
        this.virtualId = virtualId;
    }

    public String getTableNo() {
        return tableNo;
    }

    public void setTableNo(String tableNo) {
        this.tableNo = tableNo;
    }

    public Long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Long createdTime) {
        this.createdTime = createdTime;
    }

    public Long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getOrderTableDao() : null;
    }

    public OrderBase getOrderBase() {
        String key = this.orderId;
        if (orderBase__resolvedKey == null || !orderBase__resolvedKey.equals(key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            OrderBase orderBaseNew = daoSession.getOrderBaseDao().load(key);
            synchronized (this) {
                orderBase = orderBaseNew;
                orderBase__resolvedKey = key;
            }
        }
        return orderBase;
    }

    public void setOrderBase(OrderBase orderBase) {
        synchronized (this) {
            this.orderBase = orderBase;
            orderId = orderBase == null ? null : orderBase.getLocalId();
            orderBase__resolvedKey = orderId;
        }
    }
}
