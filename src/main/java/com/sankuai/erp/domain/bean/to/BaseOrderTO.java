/*
 * Carries an order's identity (an id, a dinner flag and a version number) in public mutable fields
 * that can be set directly or through the accessors. equals and hashCode use the same three
 * fields, so two instances with the same id, flag and version are equal and hash alike. Both
 * constructors, equals, hashCode and toString pass through the PatchProxy hook before running
 * their own code.
 */
package com.sankuai.erp.domain.bean.to;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.domain.support.FieldMapping;

public class BaseOrderTO {
    public static ChangeQuickRedirect changeQuickRedirect;

    @FieldMapping(name = "订单标识")
    public String orderId;

    public boolean isDinner;

    public BaseOrderTO(String orderId, boolean isDinner, int orderVersion) {
        // The boolean is boxed as a Byte of 1 or 0 and orderVersion as an Integer so they fit the
        // Object array. When a patch handles this constructor, the return skips the three field
        // assignments below.
        if (PatchProxy.isSupportConstructor(new Object[]{orderId, new Byte(isDinner ? (byte) 1 : (byte) 0), new Integer(orderVersion)}, this, changeQuickRedirect, false, "ffe4fc067950e42109a6b84f5bc44861", new Class[]{String.class, boolean.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{orderId, new Byte(isDinner ? (byte) 1 : (byte) 0), new Integer(orderVersion)}, this, changeQuickRedirect, false, "ffe4fc067950e42109a6b84f5bc44861", new Class[]{String.class, boolean.class, int.class}, void.class);
            return;
        }
        this.orderId = orderId;
        this.isDinner = isDinner;
        this.orderVersion = orderVersion;
    }

    public BaseOrderTO() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "eabc6d2acbf64407f90b0afaf59400f9", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eabc6d2acbf64407f90b0afaf59400f9", new Class[0], void.class);
        }
    }

    /**
     * Declared after the constructors, but like any instance field it holds 0 before either
     * constructor body runs, and the no-argument constructor leaves it at 0.
     */
    public int orderVersion;

    public boolean canEqual(Object o) {
        return o instanceof BaseOrderTO;
    }

    @Override
    public boolean equals(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "812f7e495dc0ead2175bca9ff01de2f2", new Class[]{Object.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "812f7e495dc0ead2175bca9ff01de2f2", new Class[]{Object.class}, boolean.class);
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof BaseOrderTO)) {
            return false;
        }
        BaseOrderTO other = (BaseOrderTO) o;
        // Symmetric check: a subclass that narrows canEqual refuses equality with a plain
        // BaseOrderTO.
        if (!other.canEqual(this)) {
            return false;
        }
        String thisOrderId = getOrderId();
        String otherOrderId = other.getOrderId();
        if (thisOrderId == null ? otherOrderId != null : !thisOrderId.equals(otherOrderId)) {
            return false;
        }
        // Primitives are compared with ==; by this point orderId is known to match, including both
        // being null.
        return isDinner() == other.isDinner() && getOrderVersion() == other.getOrderVersion();
    }

    @Override
    public int hashCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cba33154a8cfa543cbe1a8f09b801a2e", new Class[0], int.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cba33154a8cfa543cbe1a8f09b801a2e", new Class[0], int.class);
        }
        int result = 1;
        String orderIdValue = getOrderId();
        result = result * 59 + (orderIdValue == null ? 43 : orderIdValue.hashCode());
        // The dinner flag adds 79 when true and 97 when false. E.g. with a null orderId, dinner
        // true and version 3: 1*59+43 = 102, then 102*59+79 = 6097, then 6097*59+3 = 359726.
        result = result * 59 + (isDinner() ? 79 : 97);
        result = result * 59 + getOrderVersion();
        return result;
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aeac58f0fa0c14b9dce23ef15dd70c4e", new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aeac58f0fa0c14b9dce23ef15dd70c4e", new Class[0], String.class);
        }
        return "BaseOrderTO(orderId=" + getOrderId() + ", isDinner=" + isDinner() + ", orderVersion=" + getOrderVersion() + ")";
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public boolean isDinner() {
        return isDinner;
    }

    public void setDinner(boolean isDinner) {
        this.isDinner = isDinner;
    }

    public int getOrderVersion() {
        return orderVersion;
    }

    public void setOrderVersion(int orderVersion) {
        this.orderVersion = orderVersion;
    }
}
