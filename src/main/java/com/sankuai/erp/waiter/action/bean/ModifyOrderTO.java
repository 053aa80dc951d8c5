/*
 * Carries an order id, an order version and a customer count as private fields. The object can be
 * made directly, through the nested builder, or changed by setters after construction. The builder
 * collects the three values, and build() passes them to the three-argument constructor. The
 * constructor, builder(), the builder's own constructor, build() and both toString methods first
 * offer the call to PatchProxy and skip their own body when a redirect takes it.
 */
package com.sankuai.erp.waiter.action.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.net.base.NoProGuard;

/**
 * 订单修改信息
 *
 */
@NoProGuard
public class ModifyOrderTO {
    /**
     * Redirect handle for this class. The nested builder has its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /** 订单号 */
    private String orderId;
    /** 订单version */
    private int orderVersion;
    /** 就餐人数 */
    private int customerNumber;

    /**
     * The setters leave the object mutable after build(), so a built value can still be changed by
     * any holder of the reference.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderVersion(int orderVersion) {
        this.orderVersion = orderVersion;
    }

    public void setCustomerNumber(int customerNumber) {
        this.customerNumber = customerNumber;
    }

    /**
     * The first argument becomes orderId. There is no null check, so a null id is stored as given.
     */
    public ModifyOrderTO(String spuId, int orderVersion, int customerNumber) {
        if (PatchProxy.isSupportConstructor(new Object[]{spuId, new Integer(orderVersion),
                new Integer(customerNumber)}, this, changeQuickRedirect, false,
                "51db7b0520f7d53c9372b752e4cea285", new Class[]{String.class, Integer.TYPE, Integer.TYPE},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{spuId, new Integer(orderVersion), new Integer(customerNumber)}, this,
                    changeQuickRedirect, false, "51db7b0520f7d53c9372b752e4cea285", new Class[]{String.class,
                            Integer.TYPE, Integer.TYPE}, Void.TYPE);
            // The redirect path returns before any assignment, so orderId stays null and both ints
            // stay 0.
            return;
        }
        this.orderId = spuId;
        this.orderVersion = orderVersion;
        this.customerNumber = customerNumber;
    }

    /**
     * 构造器
     */
    public static ModifyOrderTOBuilder builder() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "ffde19d06a94bfb22db57b693c059bc1", new Class[0], ModifyOrderTOBuilder.class)) {
            return (ModifyOrderTOBuilder) PatchProxy.accessDispatch(new Object[0], null,
                    changeQuickRedirect, true, "ffde19d06a94bfb22db57b693c059bc1", new Class[0],
                    ModifyOrderTOBuilder.class);
        }
        // Returns a new builder on each call, so separate builders never share values.
        return new ModifyOrderTO.ModifyOrderTOBuilder();
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "a4b29b8b4a0eac166afbe2ee77e1fb16", new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "a4b29b8b4a0eac166afbe2ee77e1fb16", new Class[0], String.class);
        }
        // Reads through the getters, so a null orderId prints as null.
        return "ModifyOrderTO(orderId=" + this.getOrderId() + ", orderVersion=" + this.getOrderVersion() + ", customerNumber=" + this.getCustomerNumber() + ")";
    }

    public String getOrderId() {
        return this.orderId;
    }

    public int getOrderVersion() {
        return this.orderVersion;
    }

    public int getCustomerNumber() {
        return this.customerNumber;
    }

    /**
     * 构造器
     */
    public static class ModifyOrderTOBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /** 订单号 */
        private String orderId;
        /** 订单version */
        private int orderVersion;
        /** 就餐人数 */
        private int customerNumber;

        public ModifyOrderTOBuilder() {
            if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false,
                    "ec7737991926b8631b2f04f164dbf91d", new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "ec7737991926b8631b2f04f164dbf91d", new Class[0], Void.TYPE);
            }
        }

        public ModifyOrderTO build() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                    "5fe43609140bc9e8111b788cca366519", new Class[0], ModifyOrderTO.class)) {
                return (ModifyOrderTO) PatchProxy.accessDispatch(new Object[0], this,
                        changeQuickRedirect, false, "5fe43609140bc9e8111b788cca366519", new Class[0],
                        ModifyOrderTO.class);
            }
            // Values that were never set pass through unchanged: an empty builder yields orderId
            // null, orderVersion 0 and customerNumber 0.
            return new ModifyOrderTO(this.orderId, this.orderVersion, this.customerNumber);
        }

        /**
         * The setters can be called in any order and more than once. The last value set is the one
         * build() uses.
         */
        public ModifyOrderTO.ModifyOrderTOBuilder customerNumber(int customerNumber) {
            this.customerNumber = customerNumber;
            return this;
        }

        public ModifyOrderTO.ModifyOrderTOBuilder orderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public ModifyOrderTO.ModifyOrderTOBuilder orderVersion(int orderVersion) {
            this.orderVersion = orderVersion;
            return this;
        }

        @Override
        public String toString() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                    "1b55db973c55d9d924eacb1197304cc8", new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "1b55db973c55d9d924eacb1197304cc8", new Class[0], String.class);
            }
            // Prints the builder's own fields directly, since the builder has no getters.
            return "ModifyOrderTO.ModifyOrderTOBuilder(orderId=" + this.orderId + ", orderVersion=" + this.orderVersion + ", customerNumber=" + this.customerNumber + ")";
        }
    }
}
