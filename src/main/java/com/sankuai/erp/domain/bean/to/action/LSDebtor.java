/*
 * Mutable record of one debtor that combines individual data (id, name, contact, deleted marker),
 * company data (name, status), a remote id and type, and limit and debt amounts. Every field is a
 * boxed type, so each reads null until its setter runs. Nothing here checks or relates the values;
 * toString renders all of them on one line.
 */
package com.sankuai.erp.domain.bean.to.action;

public class LSDebtor {
    /**
     * Boxed Integer, so an absent id stays null; a caller that unboxes it to int gets a
     * NullPointerException when it was never set.
     */
    private Integer individualId;
    private String name;
    private String contact;
    private Integer remoteId;
    private Integer type;
    private String companyName;
    private Integer limitType;
    /**
     * limitAmount and debtAmount are Long while the other numbers are Integer; nothing in this
     * class compares the debt to the limit or keeps either one non-negative.
     */
    private Long limitAmount;
    private Long debtAmount;
    private Integer companyStatus;
    /**
     * Held as an Integer, not a Boolean, so it can carry any int value or null; the class puts no
     * range on it.
     */
    private Integer individualDeleted;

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

    public Integer getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(Integer remoteId) {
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

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers are not, so an unset name prints
        // as 'null' and an unset id prints as null.
        return "LSDebtor{" +
                "individualId=" + individualId +
                ", name='" + name + '\'' +
                ", contact='" + contact + '\'' +
                ", remoteId=" + remoteId +
                ", type=" + type +
                ", companyName='" + companyName + '\'' +
                ", limitType=" + limitType +
                ", limitAmount=" + limitAmount +
                ", debtAmount=" + debtAmount +
                ", companyStatus=" + companyStatus +
                ", individualDeleted=" + individualDeleted +
                '}';
    }
}
