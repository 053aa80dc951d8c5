/*
 * Holds one campaign or discount entry as nullable fields with value semantics, so two instances
 * compare and hash equal when all eleven fields match. equals, hashCode and toString read through
 * the getters rather than the fields. Each of them, and the constructor, first asks the Robust
 * PatchProxy whether a patch is registered for that method, and if so hands the call to it.
 * Setters and getters are plain assignments and returns with no checks, so any field may be null;
 * equals and hashCode both treat null as a distinct value. OPOrder keeps a list of these objects.
 */
package com.sankuai.erp.domain.bean.operation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OPCampaign {
    /**
     * Patch slot passed to every PatchProxy check in this class; it is static, so one assignment
     * affects all instances at once.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Long campaignId;
    private String reduceRole;
    private Integer reduceType;
    private String campaignInfo;
    private Integer reduceAmount;
    private String conditionSerialNo;
    private String preferenceSerialNo;
    private Integer targetType;
    private Integer preferenceType;
    private String reason;
    private Boolean isTargetExclusion;

    public OPCampaign() {
        // When a patch claims the constructor it runs the patched version; otherwise the body does
        // nothing, and the object starts with every field null.
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "c85be0262f1e2837d07ce5c532598d2e", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c85be0262f1e2837d07ce5c532598d2e", new Class[0], void.class);
        }
    }

    /**
     * Keeps equals symmetric with subclasses: equals also asks the other object, so a subclass
     * that overrides this to reject plain OPCampaign instances is never reported equal to one.
     */
    public boolean canEqual(Object other) {
        return other instanceof OPCampaign;
    }
    @Override
    public boolean equals(Object o) {
        // A patched implementation, if present, replaces the whole comparison, and its boolean is
        // returned unchanged.
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "dd690fb891a6c6ed2ed3707bf9b6cd3b", new Class[]{Object.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "dd690fb891a6c6ed2ed3707bf9b6cd3b", new Class[]{Object.class}, boolean.class);
        }
        // The same reference is equal without reading any field.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here rather than throwing.
        if (!(o instanceof OPCampaign)) {
            return false;
        }
        OPCampaign that = (OPCampaign)o;
        // Asks the other side rather than this one, so a subclass instance passed in can veto
        // equality through its own canEqual override.
        if (!that.canEqual(this)) {
            return false;
        }
        Long campaignId = this.getCampaignId(), campaignId1 = that.getCampaignId();
        // This null-safe pattern repeats for each field: two nulls match, a null against a value
        // does not, and otherwise the wrapper's equals decides by value, so two distinct Integer
        // boxes holding 100 match.
        if (campaignId == null ? campaignId1 != null : !campaignId.equals(campaignId1)) {
            return false;
        }
        String reduceRole = this.getReduceRole(), reduceRole1 = that.getReduceRole();
        if (reduceRole == null ? reduceRole1 != null : !reduceRole.equals(reduceRole1)) {
            return false;
        }
        Integer reduceType = this.getReduceType(), reduceType1 = that.getReduceType();
        if (reduceType == null ? reduceType1 != null : !reduceType.equals(reduceType1)) {
            return false;
        }
        String campaignInfo = this.getCampaignInfo(), campaignInfo1 = that.getCampaignInfo();
        if (campaignInfo == null ? campaignInfo1 != null : !campaignInfo.equals(campaignInfo1)) {
            return false;
        }
        Integer reduceAmount = this.getReduceAmount(), reduceAmount1 = that.getReduceAmount();
        if (reduceAmount == null ? reduceAmount1 != null : !reduceAmount.equals(reduceAmount1)) {
            return false;
        }
        String conditionSerialNo = this.getConditionSerialNo(), conditionSerialNo1 = that.getConditionSerialNo();
        if (conditionSerialNo == null ? conditionSerialNo1 != null : !conditionSerialNo.equals(conditionSerialNo1)) {
            return false;
        }
        String preferenceSerialNo = this.getPreferenceSerialNo(), preferenceSerialNo1 = that.getPreferenceSerialNo();
        if (preferenceSerialNo == null ? preferenceSerialNo1 != null : !preferenceSerialNo.equals(preferenceSerialNo1)) {
            return false;
        }
        Integer targetType = this.getTargetType(), targetType1 = that.getTargetType();
        if (targetType == null ? targetType1 != null : !targetType.equals(targetType1)) {
            return false;
        }
        Integer preferenceType = this.getPreferenceType(), preferenceType1 = that.getPreferenceType();
        if (preferenceType == null ? preferenceType1 != null : !preferenceType.equals(preferenceType1)) {
            return false;
        }
        String reason = this.getReason(), reason1 = that.getReason();
        if (reason == null ? reason1 != null : !reason.equals(reason1)) {
            return false;
        }
        // Last field checked. Getting past it means all eleven fields matched, so a new field must
        // be added both here and in hashCode to keep the two consistent.
        Boolean isTargetExclusion = this.getIsTargetExclusion(), isTargetExclusion1 = that.getIsTargetExclusion();
        if (isTargetExclusion == null ? isTargetExclusion1 != null : !isTargetExclusion.equals(isTargetExclusion1)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5516c31f5d245e4eb284a2562697de8f", new Class[0], int.class)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5516c31f5d245e4eb284a2562697de8f", new Class[0], int.class);
        }
        // Combines the same eleven fields in the same order as equals, so equal objects get equal
        // hashes; 59 is the multiplier and 43 is used for a null field. Worked start: with
        // campaignId and reduceRole both null, result goes 1 to 1*59+43 = 102, then to 102*59+43 =
        // 6061. The arithmetic is int and wraps silently on overflow.
        final int PRIME = 59;
        int result = 1;
        Long campaignId = this.getCampaignId();
        result = result * PRIME + (campaignId == null ? 43 : campaignId.hashCode());
        String reduceRole = this.getReduceRole();
        result = result * PRIME + (reduceRole == null ? 43 : reduceRole.hashCode());
        Integer reduceType = this.getReduceType();
        result = result * PRIME + (reduceType == null ? 43 : reduceType.hashCode());
        String campaignInfo = this.getCampaignInfo();
        result = result * PRIME + (campaignInfo == null ? 43 : campaignInfo.hashCode());
        Integer reduceAmount = this.getReduceAmount();
        result = result * PRIME + (reduceAmount == null ? 43 : reduceAmount.hashCode());
        String conditionSerialNo = this.getConditionSerialNo();
        result = result * PRIME + (conditionSerialNo == null ? 43 : conditionSerialNo.hashCode());
        String preferenceSerialNo = this.getPreferenceSerialNo();
        result = result * PRIME + (preferenceSerialNo == null ? 43 : preferenceSerialNo.hashCode());
        Integer targetType = this.getTargetType();
        result = result * PRIME + (targetType == null ? 43 : targetType.hashCode());
        Integer preferenceType = this.getPreferenceType();
        result = result * PRIME + (preferenceType == null ? 43 : preferenceType.hashCode());
        String reason = this.getReason();
        result = result * PRIME + (reason == null ? 43 : reason.hashCode());
        Boolean isTargetExclusion = this.getIsTargetExclusion();
        result = result * PRIME + (isTargetExclusion == null ? 43 : isTargetExclusion.hashCode());
        return result;
    }


    /**
     * Setters store the given value as is, null included, with no validation or range check.
     */
    public void setCampaignId(Long campaignId) {
        this.campaignId = campaignId;
    }


    public void setCampaignInfo(String campaignInfo) {
        this.campaignInfo = campaignInfo;
    }


    public void setConditionSerialNo(String conditionSerialNo) {
        this.conditionSerialNo = conditionSerialNo;
    }


    public void setIsTargetExclusion(Boolean isTargetExclusion) {
        this.isTargetExclusion = isTargetExclusion;
    }


    public void setPreferenceSerialNo(String preferenceSerialNo) {
        this.preferenceSerialNo = preferenceSerialNo;
    }


    public void setPreferenceType(Integer preferenceType) {
        this.preferenceType = preferenceType;
    }


    public void setReason(String reason) {
        this.reason = reason;
    }


    public void setReduceAmount(Integer reduceAmount) {
        this.reduceAmount = reduceAmount;
    }


    public void setReduceRole(String reduceRole) {
        this.reduceRole = reduceRole;
    }


    public void setReduceType(Integer reduceType) {
        this.reduceType = reduceType;
    }


    public void setTargetType(Integer targetType) {
        this.targetType = targetType;
    }
    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c5dc317c554833b6b8043339dad61c6c", new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c5dc317c554833b6b8043339dad61c6c", new Class[0], String.class);
        }
        // Builds the text from the getters in declaration order; string concatenation prints null
        // fields as "null".
        return "OPCampaign(campaignId="+this.getCampaignId()+", reduceRole="+this.getReduceRole()+", reduceType="+this.getReduceType()+", campaignInfo="+this.getCampaignInfo()+", reduceAmount="+this.getReduceAmount()+", conditionSerialNo="+this.getConditionSerialNo()+", preferenceSerialNo="+this.getPreferenceSerialNo()+", targetType="+this.getTargetType()+", preferenceType="+this.getPreferenceType()+", reason="+this.getReason()+", isTargetExclusion="+this.getIsTargetExclusion()+")";
    }

    /**
     * Plain getters. equals, hashCode and toString call these rather than reading the fields, so a
     * subclass overriding a getter changes what those methods see.
     */
    public Long getCampaignId() {
        return campaignId;
    }

    public String getReduceRole() {
        return reduceRole;
    }

    public Integer getReduceType() {
        return reduceType;
    }

    public String getCampaignInfo() {
        return campaignInfo;
    }

    public Integer getReduceAmount() {
        return reduceAmount;
    }

    public String getConditionSerialNo() {
        return conditionSerialNo;
    }

    public String getPreferenceSerialNo() {
        return preferenceSerialNo;
    }

    public Integer getTargetType() {
        return targetType;
    }

    public Integer getPreferenceType() {
        return preferenceType;
    }

    public String getReason() {
        return reason;
    }

    public Boolean getIsTargetExclusion() {
        return isTargetExclusion;
    }
}
