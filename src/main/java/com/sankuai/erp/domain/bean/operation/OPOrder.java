/*
 * Describes one order inside an operation. It holds scalar values such as type, customerCount,
 * orderNo, status, amount and orderVersion, plus the payment, the dish list and the list of
 * OPCampaign entries attached to it. It is plain data with no validation, so any field may be
 * null, and the lists are stored as the caller's own references. OPOperationLog reaches it through
 * its order field.
 */
package com.sankuai.erp.domain.bean.operation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class OPOrder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Integer type;//订单类型
    private Integer businessType;
    private Integer customerCount;
    private String localId;
    private String orderNo;
    private Integer status;
    /**
     * A Long, unlike the Integer fields beside it, so values beyond the int range fit; no sign or
     * range check is made.
     */
    private Long amount;//订单金额
    private Integer orderVersion;
    private String comment;

    private OPPay pay;
    private List<OPDish> dishes;
    private List<OPCampaign> campaigns;

    public OPOrder() {
        // No work beyond the patch hook. Every field, including pay, dishes and campaigns, starts
        // null rather than empty, so callers must check before iterating dishes or campaigns.
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "978e0f8e55d7cbf76752421c53bf0a5a", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "978e0f8e55d7cbf76752421c53bf0a5a", new Class[0], void.class);
        }
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public Integer getCustomerCount() {
        return customerCount;
    }

    public void setCustomerCount(Integer customerCount) {
        this.customerCount = customerCount;
    }

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public Integer getOrderVersion() {
        return orderVersion;
    }

    public void setOrderVersion(Integer orderVersion) {
        this.orderVersion = orderVersion;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public OPPay getPay() {
        return pay;
    }

    public void setPay(OPPay pay) {
        this.pay = pay;
    }

    public List<OPDish> getDishes() {
        return dishes;
    }

    public void setDishes(List<OPDish> dishes) {
        this.dishes = dishes;
    }

    public List<OPCampaign> getCampaigns() {
        return campaigns;
    }

    /**
     * Keeps the caller's list by reference, so campaigns added to it afterwards also appear here.
     */
    public void setCampaigns(List<OPCampaign> campaigns) {
        this.campaigns = campaigns;
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "92441242c2ee7b10e94939d45fa4c737", new Class[0], String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "92441242c2ee7b10e94939d45fa4c737", new Class[0], String.class);
        }
        // Prints every field except type. The nested pay, dishes and campaigns print through their
        // own toString, so each OPCampaign contributes its full field list.
        return "OPOrder{" +
                "businessType=" + businessType +
                ", customerCount=" + customerCount +
                ", localId='" + localId + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", status=" + status +
                ", amount=" + amount +
                ", orderVersion=" + orderVersion +
                ", comment='" + comment + '\'' +
                ", pay=" + pay +
                ", dishes=" + dishes +
                ", campaigns=" + campaigns +
                '}';
    }
}
