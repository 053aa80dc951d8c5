package com.sankuai.erp.domain.dao;

/**
 * One ORDER_INVOICE row, with the columns OrderInvoiceDao reads and writes.
 */
public class OrderInvoice {
    private Long id;
    private String orderId;
    private Integer tenantId;
    private Integer poiId;
    private String title;
    private Integer amount;
    private Long createdTime;
    private Long modifyTime;
    private Integer accountId;

    public OrderInvoice() {
    }

    public OrderInvoice(Long id, String orderId, Integer tenantId, Integer poiId, String title, Integer amount, Long createdTime, Long modifyTime, Integer accountId) {
        this.id = id;
        this.orderId = orderId;
        this.tenantId = tenantId;
        this.poiId = poiId;
        this.title = title;
        this.amount = amount;
        this.createdTime = createdTime;
        this.modifyTime = modifyTime;
        this.accountId = accountId;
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

    public Integer getPoiId() {
        return poiId;
    }

    public void setPoiId(Integer poiId) {
        this.poiId = poiId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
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

    public Integer getAccountId() {
        return accountId;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }
}
