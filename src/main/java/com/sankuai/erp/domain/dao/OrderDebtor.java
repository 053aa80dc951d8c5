package com.sankuai.erp.domain.dao;

/**
 * One ORDER_DEBTOR row, with the columns OrderDebtorDao reads and writes.
 */
public class OrderDebtor {
    private Long id;
    private String orderId;
    private Integer tenantId;
    private String name;
    private String contact;
    private Integer poiId;
    private Integer type;
    private String companyName;
    private Long payDebtorAmount;
    private Integer individualId;
    private Integer limitType;
    private Long limitAmount;
    private Long debtAmount;

    public OrderDebtor() {
    }

    public OrderDebtor(Long id, String orderId, Integer tenantId, String name, String contact, Integer poiId, Integer type, String companyName, Long payDebtorAmount, Integer individualId, Integer limitType, Long limitAmount, Long debtAmount) {
        this.id = id;
        this.orderId = orderId;
        this.tenantId = tenantId;
        this.name = name;
        this.contact = contact;
        this.poiId = poiId;
        this.type = type;
        this.companyName = companyName;
        this.payDebtorAmount = payDebtorAmount;
        this.individualId = individualId;
        this.limitType = limitType;
        this.limitAmount = limitAmount;
        this.debtAmount = debtAmount;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public Integer getPoiId() {
        return poiId;
    }

    public void setPoiId(Integer poiId) {
        this.poiId = poiId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public Long getPayDebtorAmount() {
        return payDebtorAmount;
    }

    public void setPayDebtorAmount(Long payDebtorAmount) {
        this.payDebtorAmount = payDebtorAmount;
    }

    public Integer getIndividualId() {
        return individualId;
    }

    public void setIndividualId(Integer individualId) {
        this.individualId = individualId;
    }

    public Integer getLimitType() {
        return limitType;
    }

    public void setLimitType(Integer limitType) {
        this.limitType = limitType;
    }

    public Long getLimitAmount() {
        return limitAmount;
    }

    public void setLimitAmount(Long limitAmount) {
        this.limitAmount = limitAmount;
    }

    public Long getDebtAmount() {
        return debtAmount;
    }

    public void setDebtAmount(Long debtAmount) {
        this.debtAmount = debtAmount;
    }
}
