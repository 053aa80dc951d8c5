/*
 * Holds one row of the BILL_PAY table as a mutable bean of boxed fields, so every column can be
 * null. BillPayDao builds instances through the 11-argument constructor when it reads a cursor. It
 * writes them back through the getters and stores the new key through setId after an insert. Both
 * constructors and toString first ask PatchProxy whether a replacement is registered under the
 * hash string they pass. If one is, the call goes to it instead of the body below.
 */
package com.sankuai.erp.domain.dao;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BillPay {
    /**
     * Static redirect that PatchProxy consults in the constructors and toString of every instance;
     * it is shared by the whole class, not held per object.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Primary key, null until the row exists. BillPayDao.hasKey treats null as having no key, and
     * updateKeyAfterInsert sets it to the new row id.
     */
    private Long id;
    private String billId;
    private String orderId;
    private Integer tenantId;
    private Integer poiId;
    private Integer payTypeId;
    private Integer payed;
    private Integer status;
    private String tradeNo;
    private Integer debtIndividual;
    /**
     * Stored in the INTEGER column CREATED_TIME; no unit is fixed by this class.
     */
    private Long createdTime;

    public Long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Long createdTime) {
        this.createdTime = createdTime;
    }

    public Integer getDebtIndividual() {
        return debtIndividual;
    }

    public void setDebtIndividual(Integer debtIndividual) {
        this.debtIndividual = debtIndividual;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getPayed() {
        return payed;
    }

    public void setPayed(Integer payed) {
        this.payed = payed;
    }

    public Integer getPayTypeId() {
        return payTypeId;
    }

    public void setPayTypeId(Integer payTypeId) {
        this.payTypeId = payTypeId;
    }

    public Integer getPoiId() {
        return poiId;
    }

    public void setPoiId(Integer poiId) {
        this.poiId = poiId;
    }

    public Integer getTenantId() {
        return tenantId;
    }

    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Parameter order matches cursor offsets 0 to 10 in BillPayDao.readEntity, so reordering
     * parameters here must be mirrored there or values land in the wrong fields.
     */
    public BillPay(Long id, String billId, String orderId, Integer tenantId, Integer poiId, Integer payTypeId, Integer payed, Integer status, String tradeNo, Integer debtIndividual, Long createdTime) {
        if (PatchProxy.isSupportConstructor(new Object[]{id, billId, orderId, tenantId, poiId, payTypeId, payed, status, tradeNo, debtIndividual, createdTime}, this, changeQuickRedirect, false, "9ccb7eeaae8fe4fccb1f2c3ed9094d5c", new Class[]{Long.class, String.class, String.class, Integer.class, Integer.class, Integer.class, Integer.class, Integer.class, String.class, Integer.class, Long.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{id, billId, orderId, tenantId, poiId, payTypeId, payed, status, tradeNo, debtIndividual, createdTime}, this, changeQuickRedirect, false, "9ccb7eeaae8fe4fccb1f2c3ed9094d5c", new Class[]{Long.class, String.class, String.class, Integer.class, Integer.class, Integer.class, Integer.class, Integer.class, String.class, Integer.class, Long.class}, Void.TYPE);
            // The patch has handled construction, so the field assignments below are skipped and
            // the fields hold only what the patch set.
            return;
        }
        this.id = id;
        this.billId = billId;
        this.orderId = orderId;
        this.tenantId = tenantId;
        this.poiId = poiId;
        this.payTypeId = payTypeId;
        this.payed = payed;
        this.status = status;
        this.tradeNo = tradeNo;
        this.debtIndividual = debtIndividual;
        this.createdTime = createdTime;
    }

    /**
     * Leaves every field null, id included. The setters or BillPayDao.readEntity(Cursor, BillPay,
     * int) can fill the object afterwards.
     */
    public BillPay() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "26becdecc3803eeae7f97b6ec4b7c5da", new Class[0], Void.TYPE)) {
            // Unlike the other constructor there is no return after dispatch, but the body has
            // nothing further to skip.
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "26becdecc3803eeae7f97b6ec4b7c5da", new Class[0], Void.TYPE);
        }
    }

    /**
     * String fields are quoted and numbers are not. A null billId prints as billId='null', while a
     * null tenantId prints as tenantId=null.
     */
    @Override
    public String toString() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c3673285c750b6b551f595129608f29f", new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c3673285c750b6b551f595129608f29f", new Class[0], String.class) : "BillPay{" +
                "id=" + id +
                ", billId='" + billId + '\'' +
                ", orderId='" + orderId + '\'' +
                ", tenantId=" + tenantId +
                ", poiId=" + poiId +
                ", payTypeId=" + payTypeId +
                ", payed=" + payed +
                ", status=" + status +
                ", tradeNo='" + tradeNo + '\'' +
                ", debtIndividual=" + debtIndividual +
                ", createdTime=" + createdTime +
                '}';
    }
}
