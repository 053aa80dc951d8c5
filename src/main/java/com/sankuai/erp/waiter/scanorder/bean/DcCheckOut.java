/*
 * Holds a checkout record for an order and the payments made against it. Each payment is a
 * CheckOutPayment with its own bill id, trade number, amount, pay type and device. Both levels are
 * mutable Serializable holders with no logic beyond accessors, and both print themselves through
 * JsonUtils. Because CheckOutPayment is an inner class, a DcCheckOut must exist before any of its
 * payments can be created.
 */
package com.sankuai.erp.waiter.scanorder.bean;

import com.sankuai.erp.platform.component.net.base.NoProGuard;
import com.sankuai.erp.waiter.util.JsonUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 结账单信息
 *
 */

@NoProGuard
public class DcCheckOut implements Serializable {

    /**
     * No constructor is declared, so the implicit no-arg one leaves every field at 0, false or
     * null until a setter runs.
     */
    private long id;

    private int tenantId;

    private int poiId;

    private long orderId;

    private String orderNo;

    private String localId;

    private long createdTime;

    private long modifyTime;

    /**
     * This paid total is held apart from the payment list. Nothing here sums the entries' payed
     * values into it, so the two can disagree unless the caller keeps them in step.
     */
    private int payed;

    private String tips;

    /**
     * Stored and returned by reference without copying, and null until setCheckOutPaymentTOs is
     * called.
     */
    private List<CheckOutPayment> checkOutPaymentTOs;   //支付信息

    public long getId() {
        return id;
    }

    public long getOrderId() {
        return orderId;
    }

    public int getTenantId() {
        return tenantId;
    }

    public int getPoiId() {
        return poiId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getLocalId() {
        return localId;
    }

    public int getPayed() {
        return payed;
    }

    public String getTips() {
        return tips;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public List<CheckOutPayment> getCheckOutPaymentTOs() {
        return checkOutPaymentTOs;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setTenantId(int tenantId) {
        this.tenantId = tenantId;
    }

    public void setPoiId(int poiId) {
        this.poiId = poiId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setPayed(int payed) {
        this.payed = payed;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setCheckOutPaymentTOs(List<CheckOutPayment> checkOutPaymentTOs) {
        this.checkOutPaymentTOs = checkOutPaymentTOs;
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }

    @NoProGuard
    public class CheckOutPayment implements Serializable {
        private long id;

        /**
         * This links the payment to a bill by value only. The class never checks it against the
         * enclosing DcCheckOut's id or orderId.
         */
        private long billId;

        private String tradeNo;

        private int payed;

        private long createdTime;

        private long modifyTime;

        /**
         * payTypeId and payTypeName are set separately, and nothing here derives the name from the
         * id or checks that they match.
         */
        private int payTypeId;

        private String payTypeName;

        private String deviceId;

        public long getId() {
            return id;
        }

        public long getBillId() {
            return billId;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public int getPayed() {
            return payed;
        }

        public int getPayTypeId() {
            return payTypeId;
        }

        public String getPayTypeName() {
            return payTypeName;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public long getCreatedTime() {
            return createdTime;
        }

        public long getModifyTime() {
            return modifyTime;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setBillId(long billId) {
            this.billId = billId;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }

        public void setPayed(int payed) {
            this.payed = payed;
        }

        public void setCreatedTime(long createdTime) {
            this.createdTime = createdTime;
        }

        public void setModifyTime(long modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setPayTypeId(int payTypeId) {
            this.payTypeId = payTypeId;
        }

        public void setPayTypeName(String payTypeName) {
            this.payTypeName = payTypeName;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        @Override
        public String toString() {
            return JsonUtils.toJson(this);
        }
    }


}
