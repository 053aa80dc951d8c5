/*
 * Represents one payment record inside an OPPay: a type, the payment method, the amount paid, a
 * trade number, a debtor id, an author id and a device id. equals compares all seven fields
 * null-safely, and hashCode folds the same seven in the same order, so records with identical
 * fields are equal and hash alike. The fields are mutable, so changing one after putting the
 * object in a hash-based collection changes its hash. The constructor, equals, hashCode and
 * toString each consult the PatchProxy hook first.
 */
package com.sankuai.erp.domain.bean.operation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 支付类型（支付流水）
 */
public class OPPayType {
    /**
     * Static patch hook shared by every instance and checked at the top of the constructor,
     * equals, hashCode and toString.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // 支付类型
    private Integer type;
    // 对应的支付方式
    private Integer payType;
    // 支付金额
    private Integer payed;
    // 交易流水号
    private String tradeNo;
    private Integer debtIndividualId;
    private String authorId;
    // 设备ID
    private String deviceId;

    public OPPayType() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "c98319b253fdad969f59532ba82552c4", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c98319b253fdad969f59532ba82552c4", new Class[0], void.class);
        }
    }

    /**
     * Returns true for OPPayType or any subclass; equals calls this on the other object, so a
     * subclass that narrows it keeps equality symmetric.
     */
    public boolean canEqual(Object o) {
        return o instanceof OPPayType;
    }

    @Override
    public boolean equals(Object o) {
        // When a patch is active for equals, its Boolean result is returned and no field
        // comparison runs.
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "e79fbe1cad2968d3b5cbe8e2afb22b34", new Class[]{Object.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "e79fbe1cad2968d3b5cbe8e2afb22b34", new Class[]{Object.class}, boolean.class);
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof OPPayType)) {
            return false;
        }
        OPPayType other = (OPPayType) o;
        // Checked from the other side: a subclass whose canEqual rejects a plain OPPayType makes
        // this fail even though the instanceof test passed.
        if (!other.canEqual(this)) {
            return false;
        }
        Integer thisType = getType();
        Integer otherType = other.getType();
        // Null-safe test: two nulls match, but null against a value does not; the same pattern
        // repeats for each later field and stops at the first mismatch.
        if (thisType == null ? otherType != null : !thisType.equals(otherType)) {
            return false;
        }
        Integer thisPayType = getPayType();
        Integer otherPayType = other.getPayType();
        if (thisPayType == null ? otherPayType != null : !thisPayType.equals(otherPayType)) {
            return false;
        }
        Integer thisPayed = getPayed();
        Integer otherPayed = other.getPayed();
        if (thisPayed == null ? otherPayed != null : !thisPayed.equals(otherPayed)) {
            return false;
        }
        String thisTradeNo = getTradeNo();
        String otherTradeNo = other.getTradeNo();
        if (thisTradeNo == null ? otherTradeNo != null : !thisTradeNo.equals(otherTradeNo)) {
            return false;
        }
        Integer thisDebtIndividualId = getDebtIndividualId();
        Integer otherDebtIndividualId = other.getDebtIndividualId();
        if (thisDebtIndividualId == null ? otherDebtIndividualId != null : !thisDebtIndividualId.equals(otherDebtIndividualId)) {
            return false;
        }
        String thisAuthorId = getAuthorId();
        String otherAuthorId = other.getAuthorId();
        if (thisAuthorId == null ? otherAuthorId != null : !thisAuthorId.equals(otherAuthorId)) {
            return false;
        }
        String thisDeviceId = getDeviceId();
        String otherDeviceId = other.getDeviceId();
        // The last field returns its result directly, so reaching this line means the six earlier
        // fields all matched.
        return thisDeviceId == null ? otherDeviceId == null : thisDeviceId.equals(otherDeviceId);
    }

    @Override
    public int hashCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c6e628e2bafd12098df539320ef7ed7a", new Class[0], int.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c6e628e2bafd12098df539320ef7ed7a", new Class[0], int.class);
        }
        // For each field the running value is multiplied by 59 and the field's hash is added, or
        // 43 for null; e.g. type 2 gives 1*59+2 = 61, then a null payType gives 61*59+43 = 3642.
        // Overflow wraps in int arithmetic.
        int result = 1;
        Integer typeValue = getType();
        result = result * 59 + (typeValue == null ? 43 : typeValue.hashCode());
        Integer payTypeValue = getPayType();
        result = result * 59 + (payTypeValue == null ? 43 : payTypeValue.hashCode());
        Integer payedValue = getPayed();
        result = result * 59 + (payedValue == null ? 43 : payedValue.hashCode());
        String tradeNoValue = getTradeNo();
        result = result * 59 + (tradeNoValue == null ? 43 : tradeNoValue.hashCode());
        Integer debtIndividualIdValue = getDebtIndividualId();
        result = result * 59 + (debtIndividualIdValue == null ? 43 : debtIndividualIdValue.hashCode());
        String authorIdValue = getAuthorId();
        result = result * 59 + (authorIdValue == null ? 43 : authorIdValue.hashCode());
        String deviceIdValue = getDeviceId();
        result = result * 59 + (deviceIdValue == null ? 43 : deviceIdValue.hashCode());
        return result;
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d77bb095dc12455193cf618335eb745a", new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d77bb095dc12455193cf618335eb745a", new Class[0], String.class);
        }
        // Reads through the getters, so a subclass overriding them changes this text; null fields
        // appear as "null".
        return "OPPayType(type=" + getType() + ", payType=" + getPayType() + ", payed=" + getPayed()
                + ", tradeNo=" + getTradeNo() + ", debtIndividualId=" + getDebtIndividualId()
                + ", authorId=" + getAuthorId() + ", deviceId=" + getDeviceId() + ")";
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getPayType() {
        return payType;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public Integer getPayed() {
        return payed;
    }

    public void setPayed(Integer payed) {
        this.payed = payed;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public Integer getDebtIndividualId() {
        return debtIndividualId;
    }

    public void setDebtIndividualId(Integer debtIndividualId) {
        this.debtIndividualId = debtIndividualId;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
