package com.sankuai.erp.domain.dao;

/**
 * One DEBTOR row: a person or company that may run up debt (the columns of the debtor TO).
 */
public class Debtor {
    private Long id;
    private Integer tenantId;
    private Integer individualId;
    private String name;
    private String contact;
    private Integer poiId;
    private Long remoteId;
    private Integer type;
    private String companyName;
    private Integer limitType;
    private Long limitAmount;
    private Long debtAmount;
    private Integer companyStatus;
    private Integer individualDeleted;
    private String debtorOpeartor;

    public Debtor() {
    }

    public Debtor(Long id, Integer tenantId, Integer individualId, String name, String contact, Integer poiId, Long remoteId, Integer type, String companyName, Integer limitType, Long limitAmount, Long debtAmount, Integer companyStatus, Integer individualDeleted, String debtorOpeartor) {
        this.id = id;
        this.tenantId = tenantId;
        this.individualId = individualId;
        this.name = name;
        this.contact = contact;
        this.poiId = poiId;
        this.remoteId = remoteId;
        this.type = type;
        this.companyName = companyName;
        this.limitType = limitType;
        this.limitAmount = limitAmount;
        this.debtAmount = debtAmount;
        this.companyStatus = companyStatus;
        this.individualDeleted = individualDeleted;
        this.debtorOpeartor = debtorOpeartor;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getTenantId() {
        return tenantId;
    }

    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }

    public Integer getIndividualId() {
        return individualId;
    }

    public void setIndividualId(Integer individualId) {
        this.individualId = individualId;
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

    public Long getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(Long remoteId) {
        this.remoteId = remoteId;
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

    public Integer getCompanyStatus() {
        return companyStatus;
    }

    public void setCompanyStatus(Integer companyStatus) {
        this.companyStatus = companyStatus;
    }

    public Integer getIndividualDeleted() {
        return individualDeleted;
    }

    public void setIndividualDeleted(Integer individualDeleted) {
        this.individualDeleted = individualDeleted;
    }

    public String getDebtorOpeartor() {
        return debtorOpeartor;
    }

    public void setDebtorOpeartor(String debtorOpeartor) {
        this.debtorOpeartor = debtorOpeartor;
    }
}
