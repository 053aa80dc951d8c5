/*
 * Plain data holder for one bill record: its local and remote ids, the linked order, tenant and
 * store ids, order and bill status, three amounts, creation time, creator and a sync flag. Every
 * field is a boxed type that may be null, and the getters and setters read and write them without
 * any checks. The status constants give the values used for the bill status, and toString prints
 * every field for logging.
 */
package com.sankuai.erp.domain.dao;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/** 
 * @desc 账单
 * */
public class Bill {
    /**
     * The status field is a plain Integer, and nothing in this class limits it to these five
     * values or checks the order in which they change.
     */
    public static final int STATUS_TO_PAY = 1;// 待支付
    public static final int STATUS_LACK_PAY = 2;// 部分支付
    public static final int STATUS_FINISH_PAY = 3;// 已经支付
    public static final int STATUS_REFUNDING = 4;// 退款中
    public static final int STATUS_REFUNDED = 5;// 已退款
    /**
     * Shared by all Bill instances; when PatchProxy reports a redirect for a constructor or
     * toString, that call is sent to PatchProxy.accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 本地id
     */
    private Long id;
    /**
     * 账单id
     */
    private String billId;
    /**
     * 订单id
     */
    private String orderId;

    /**
     * 商家id
     */
    private Integer tenantId;
    /**
     * 门店id
     */
    private Integer poiId;
    /**
     * 订单状态
     */
    private Integer orderStatus;
    /**
     * 账单状态
     */
    private Integer status;
    /**
     * 账单总付款金额
     */
    private Integer amount;
    /**
     * 应收金额
     */
    private Integer receivable;
    /**
     * 实收总金额
     */
    private Integer payed;
    /**
     * 创建时间
     */
    private Long createdTime;
    /**
     * 创建者
     */
    private Integer creator;

    /**
     * Held as an Integer with no comment on its meaning; any value, including null, is accepted.
     */
    private Integer isSynchronized;

    public Integer getIsSynchronized() {
        return isSynchronized;
    }

    public void setIsSynchronized(Integer isSynchronized) {
        this.isSynchronized = isSynchronized;
    }

    public Integer getCreator() {
        return creator;
    }

    public void setCreator(Integer creator) {
        this.creator = creator;
    }

    public Long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Long createdTime) {
        this.createdTime = createdTime;
    }

    public Integer getPayed() {
        return payed;
    }

    public void setPayed(Integer payed) {
        this.payed = payed;
    }

    public Integer getReceivable() {
        return receivable;
    }

    public void setReceivable(Integer receivable) {
        this.receivable = receivable;
    }

    public Integer getAmount() {
        return amount;
    }

    /**
     * Takes whatever value is given; nothing keeps amount, receivable and payed consistent with
     * one another.
     */
    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * No check that the value is one of the STATUS_ constants.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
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
     * Assigns all thirteen fields in declaration order; if the call is redirected, the else branch
     * is skipped and no field is set here, so all remain null.
     */
    public Bill(Long id, String billId, String orderId, Integer tenantId, Integer poiId, Integer orderStatus, Integer status, Integer amount, Integer receivable, Integer payed, Long createdTime, Integer creator, Integer isSynchronized) {
        if(PatchProxy.isSupportConstructor(new Object[]{id,billId,orderId,tenantId,poiId,orderStatus,status,amount,receivable,payed,createdTime,creator,isSynchronized}, this, changeQuickRedirect, false, "269e7b44aa1e44d16e216a5a5e3d7dc1", new Class[]{Long.class,String.class,String.class,Integer.class,Integer.class,Integer.class,Integer.class,Integer.class,Integer.class,Integer.class,Long.class,Integer.class,Integer.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{id,billId,orderId,tenantId,poiId,orderStatus,status,amount,receivable,payed,createdTime,creator,isSynchronized}, this, changeQuickRedirect, false, "269e7b44aa1e44d16e216a5a5e3d7dc1", new Class[]{Long.class,String.class,String.class,Integer.class,Integer.class,Integer.class,Integer.class,Integer.class,Integer.class,Integer.class,Long.class,Integer.class,Integer.class}, Void.TYPE);
        }else{
            this.id = id;
            this.billId = billId;
            this.orderId = orderId;
            this.tenantId = tenantId;
            this.poiId = poiId;
            this.orderStatus = orderStatus;
            this.status = status;
            this.amount = amount;
            this.receivable = receivable;
            this.payed = payed;
            this.createdTime = createdTime;
            this.creator = creator;
            this.isSynchronized = isSynchronized;
        }
    }

    /**
     * Leaves every field null; callers fill it in through the setters.
     */
    public Bill() {
        if(PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "8b4033c9b29095e1bbd1977a95d29a13", new Class[0], Void.TYPE)){
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8b4033c9b29095e1bbd1977a95d29a13", new Class[0], Void.TYPE);
        }
    }

    @Override
    public String toString() {
        // String ids are wrapped in single quotes while the other fields are not, and nulls print
        // as null; e.g. id 5 and billId "B1" start the result as Bill{id=5, billId='B1', and a
        // null orderId shows as orderId='null'.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "61b1295cc0fd6e30614d0790bdb38028", new Class[0], String.class)?(String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "61b1295cc0fd6e30614d0790bdb38028", new Class[0], String.class): "Bill{" +
                "id=" + id +
                ", billId='" + billId + '\'' +
                ", orderId='" + orderId + '\'' +
                ", tenantId=" + tenantId +
                ", poiId=" + poiId +
                ", orderStatus=" + orderStatus +
                ", status=" + status +
                ", amount=" + amount +
                ", receivable=" + receivable +
                ", payed=" + payed +
                ", createdTime=" + createdTime +
                ", creator=" + creator +
                ", isSynchronized=" + isSynchronized +
                '}';
    }
}
