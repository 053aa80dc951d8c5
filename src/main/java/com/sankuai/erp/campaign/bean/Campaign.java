/*
 * Holds one campaign as a mutable bean: identifiers (uuid, campaignId, tradeNo), name and reason
 * text, int type, value, amount and status codes, two flags, and lists of condition UUIDs,
 * preference UUIDs and nested VIP campaigns. Instances come from the 17-argument constructor or
 * from CampaignBuilder, whose build() passes its fields in the same order; setters can change
 * fields later. equals and hashCode both cover all 17 fields, while the contains, remove and set
 * helpers read or shrink the stored UUID lists in place. Many methods first ask PatchProxy, using
 * the shared static changeQuickRedirect and a per-method string key, and return its dispatched
 * result instead of running their own body when it reports support.
 */
package com.sankuai.erp.campaign.bean;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.campaign.enums.CampaignPreferenceTypeEnum;
import com.sankuai.erp.campaign.util.CollectionUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * No no-argument constructor is declared, so every instance is created with all 17 values, usually
 * through builder().
 */
public class Campaign {

    /**
     * Static and shared by all instances; each PatchProxy check in Campaign passes it, while
     * CampaignBuilder keeps its own separate field of the same type.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Compared first in equals and folded in first by hashCode; null is allowed and matches only
     * another null.
     */
    private String uuid;
    private int source;
    private long campaignId;
    private String campaignName;
    private String campaignReason;
    private int targetType;
    private int preferenceType;
    private String reduceRule;
    private int preferenceValue;
    private boolean targetExclusion;
    private int reduceAmount;
    /**
     * A long, so hashCode folds it to 32 bits by XOR-ing its high half into its low half.
     */
    private long tradeNo;
    private int status;
    private boolean isCanceled;
    private List<String> conditionUUIDList; //活动条件uuid集合
    private List<String> preferenceUUIDList; //优惠规则uuid集合
    /**
     * Nested campaigns of the same type: equals and hashCode recurse into them through List.equals
     * and List.hashCode, but Campaign.toString leaves this list out.
     */
    private List<Campaign> vipCampaignList;
    public void setSource(final int source) {
        this.source = source;
    }

    /**
     * This setter and setTradeNo are the only setters routed through PatchProxy; when it reports
     * support, the assignment below is skipped and the field keeps its old value.
     */
    public void setCampaignId(final long campaignId) {
        if (PatchProxy.isSupport(new Object[]{campaignId}, this, Campaign.changeQuickRedirect, false, "d7825891217cb52a0756e04191ab9c64", new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{campaignId}, this, Campaign.changeQuickRedirect, false, "d7825891217cb52a0756e04191ab9c64", new Class[]{long.class}, void.class);
            return;
        }
        this.campaignId = campaignId;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show up in
     * containsCondition, equals and hashCode.
     */
    public void setConditionUUIDList(final List<String> conditionUUIDList) {
        this.conditionUUIDList = conditionUUIDList;
    }

    public void setTargetExclusion(final boolean targetExclusion) {
        this.targetExclusion = targetExclusion;
    }

    /**
     * equals calls this on the other object, passing this one, so a subclass that overrides it can
     * refuse equality with a plain Campaign.
     */
    public boolean canEqual(final Object other) {
        return other instanceof Campaign;
    }

    public void setTargetType(final int targetType) {
        this.targetType = targetType;
    }

    public void setTradeNo(final long tradeNo) {
        if (PatchProxy.isSupport(new Object[]{tradeNo}, this, Campaign.changeQuickRedirect, false, "9960649a921bb64108accd8e83d80115", new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{tradeNo}, this, Campaign.changeQuickRedirect, false, "9960649a921bb64108accd8e83d80115", new Class[]{long.class}, void.class);
            return;
        }
        this.tradeNo = tradeNo;
    }

    /**
     * This is the list removePreference edits in place, so it must support Iterator.remove; a
     * fixed-size or unmodifiable list throws UnsupportedOperationException there.
     */
    public void setPreferenceUUIDList(final List<String> preferenceUUIDList) {
        this.preferenceUUIDList = preferenceUUIDList;
    }

    public void setCanceled(final boolean isCanceled) {
        this.isCanceled = isCanceled;
    }

    public void setPreferenceType(final int preferenceType) {
        this.preferenceType = preferenceType;
    }

    public void setVipCampaignList(final List<Campaign> vipCampaignList) {
        this.vipCampaignList = vipCampaignList;
    }

    public void setPreferenceValue(final int preferenceValue) {
        this.preferenceValue = preferenceValue;
    }

    public void setUuid(final String uuid) {
        this.uuid = uuid;
    }

    public void setReduceAmount(final int reduceAmount) {
        this.reduceAmount = reduceAmount;
    }

    public void setCampaignName(final String campaignName) {
        this.campaignName = campaignName;
    }

    /**
     * Returns true only when the other object is a Campaign that accepts this one through canEqual
     * and all 17 fields match, with reference fields compared through equals and null matching
     * only null.
     */
    @Override
    public boolean equals(final Object o) {
        // When PatchProxy reports support for this signature, its dispatched boolean is returned
        // and no field is compared.
        if (PatchProxy.isSupport(new Object[]{o}, this, Campaign.changeQuickRedirect, false, "c801e2d5f6b9fdfb546a9002220e6451", new Class[]{Object.class}, boolean.class)) {
            return (boolean)PatchProxy.accessDispatch(new Object[]{o}, this, Campaign.changeQuickRedirect, false, "c801e2d5f6b9fdfb546a9002220e6451", new Class[]{Object.class}, boolean.class);
        }
        // The same reference returns at once, before any getter is called.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(o instanceof Campaign)) {
            return false;
        }
        final Campaign other = (Campaign)o;
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$uuid = this.getUuid();
        final Object other$uuid = other.getUuid();
        // Each labeled block works the same way: it breaks out to the next field when both values
        // are null or this value equals the other, and otherwise falls through to return false, so
        // a null on only one side is a mismatch.
        Label_0096: {
            if (this$uuid == null) {
                if (other$uuid == null) {
                    break Label_0096;
                }
            }
            else if (this$uuid.equals(other$uuid)) {
                break Label_0096;
            }
            return false;
        }
        // Primitive fields compare with != and the first mismatch returns false; the order of
        // checks changes only how much work is done, never the result.
        if (this.getSource() != other.getSource()) {
            return false;
        }
        if (this.getCampaignId() != other.getCampaignId()) {
            return false;
        }
        final Object this$campaignName = this.getCampaignName();
        final Object other$campaignName = other.getCampaignName();
        Label_0160: {
            if (this$campaignName == null) {
                if (other$campaignName == null) {
                    break Label_0160;
                }
            }
            else if (this$campaignName.equals(other$campaignName)) {
                break Label_0160;
            }
            return false;
        }
        final Object this$campaignReason = this.getCampaignReason();
        final Object other$campaignReason = other.getCampaignReason();
        Label_0197: {
            if (this$campaignReason == null) {
                if (other$campaignReason == null) {
                    break Label_0197;
                }
            }
            else if (this$campaignReason.equals(other$campaignReason)) {
                break Label_0197;
            }
            return false;
        }
        if (this.getTargetType() != other.getTargetType()) {
            return false;
        }
        if (this.getPreferenceType() != other.getPreferenceType()) {
            return false;
        }
        final Object this$reduceRule = this.getReduceRule();
        final Object other$reduceRule = other.getReduceRule();
        Label_0274: {
            if (this$reduceRule == null) {
                if (other$reduceRule == null) {
                    break Label_0274;
                }
            }
            else if (this$reduceRule.equals(other$reduceRule)) {
                break Label_0274;
            }
            return false;
        }
        if (this.getPreferenceValue() != other.getPreferenceValue()) {
            return false;
        }
        if (this.isTargetExclusion() != other.isTargetExclusion()) {
            return false;
        }
        if (this.getReduceAmount() != other.getReduceAmount()) {
            return false;
        }
        if (this.getTradeNo() != other.getTradeNo()) {
            return false;
        }
        if (this.getStatus() != other.getStatus()) {
            return false;
        }
        if (this.isCanceled() != other.isCanceled()) {
            return false;
        }
        // List.equals is order-sensitive, so condition lists [a, b] and [b, a] make two campaigns
        // unequal.
        final Object this$conditionUUIDList = this.getConditionUUIDList();
        final Object other$conditionUUIDList = other.getConditionUUIDList();
        Label_0397: {
            if (this$conditionUUIDList == null) {
                if (other$conditionUUIDList == null) {
                    break Label_0397;
                }
            }
            else if (this$conditionUUIDList.equals(other$conditionUUIDList)) {
                break Label_0397;
            }
            return false;
        }
        final Object this$preferenceUUIDList = this.getPreferenceUUIDList();
        final Object other$preferenceUUIDList = other.getPreferenceUUIDList();
        Label_0434: {
            if (this$preferenceUUIDList == null) {
                if (other$preferenceUUIDList == null) {
                    break Label_0434;
                }
            }
            else if (this$preferenceUUIDList.equals(other$preferenceUUIDList)) {
                break Label_0434;
            }
            return false;
        }
        // The last field returns directly instead of breaking out: true when both lists are null
        // or equal, and List.equals here calls Campaign.equals on each pair of nested elements.
        final Object this$vipCampaignList = this.getVipCampaignList();
        final Object other$vipCampaignList = other.getVipCampaignList();
        if (this$vipCampaignList == null) {
            if (other$vipCampaignList == null) {
                return true;
            }
        }
        else if (this$vipCampaignList.equals(other$vipCampaignList)) {
            return true;
        }
        return false;
    }

    public void setCampaignReason(final String campaignReason) {
        this.campaignReason = campaignReason;
    }

    public void setStatus(final int status) {
        this.status = status;
    }

    public void setReduceRule(final String reduceRule) {
        this.reduceRule = reduceRule;
    }

    /**
     * Combines the same 17 fields that equals compares, so campaigns that are equal get the same
     * hash. Because it reads mutable fields and lists, changing a field or calling
     * removePreference changes the hash, so a Campaign must not be changed while it is a HashMap
     * key or HashSet element.
     */
    @Override
    public int hashCode() {
        if (PatchProxy.isSupport(new Object[0], this, Campaign.changeQuickRedirect, false, "1d58c5e501de6d07a3e547b5d87b7269", new Class[0], int.class)) {
            return (int)PatchProxy.accessDispatch(new Object[0], this, Campaign.changeQuickRedirect, false, "1d58c5e501de6d07a3e547b5d87b7269", new Class[0], int.class);
        }
        // Starting from 1, each field is folded in as result * 59 + fieldHash, where null counts
        // as 43; with uuid null and source 2 this gives 1 * 59 + 43 = 102 and then 102 * 59 + 2 =
        // 6020. Overflow wraps silently in int arithmetic, which is harmless for a hash.
        int PRIME = 59;
        int result = 1;
        final Object $uuid = this.getUuid();
        result = result * PRIME + (($uuid == null) ? 43 : $uuid.hashCode());
        result = result * PRIME + this.getSource();
        final long $campaignId = this.getCampaignId();
        // XOR with the value shifted right by 32 mixes the high half into the low half before the
        // int cast: campaignId 2^32 + 5 gives (2^32 + 5) ^ 1 = 2^32 + 4, which casts to 4.
        result = result * PRIME + (int)($campaignId ^ $campaignId >>> 32);
        final Object $campaignName = this.getCampaignName();
        result = result * PRIME + (($campaignName == null) ? 43 : $campaignName.hashCode());
        final Object $campaignReason = this.getCampaignReason();
        result = result * PRIME + (($campaignReason == null) ? 43 : $campaignReason.hashCode());
        result = result * PRIME + this.getTargetType();
        result = result * PRIME + this.getPreferenceType();
        final Object $reduceRule = this.getReduceRule();
        result = result * PRIME + (($reduceRule == null) ? 43 : $reduceRule.hashCode());
        result = result * PRIME + this.getPreferenceValue();
        // Booleans add 79 for true and 97 for false, so flipping targetExclusion or isCanceled
        // always changes that step's contribution.
        result = result * PRIME + (this.isTargetExclusion() ? 79 : 97);
        result = result * PRIME + this.getReduceAmount();
        final long $tradeNo = this.getTradeNo();
        result = result * PRIME + (int)($tradeNo ^ $tradeNo >>> 32);
        result = result * PRIME + this.getStatus();
        result = result * PRIME + (this.isCanceled() ? 79 : 97);
        // A list's hash depends on its element order and on each element's hash, matching the
        // order-sensitive List.equals used in equals.
        final Object $conditionUUIDList = this.getConditionUUIDList();
        result = result * PRIME + (($conditionUUIDList == null) ? 43 : $conditionUUIDList.hashCode());
        final Object $preferenceUUIDList = this.getPreferenceUUIDList();
        result = result * PRIME + (($preferenceUUIDList == null) ? 43 : $preferenceUUIDList.hashCode());
        final Object $vipCampaignList = this.getVipCampaignList();
        result = result * PRIME + (($vipCampaignList == null) ? 43 : $vipCampaignList.hashCode());
        return result;
    }

    /**
     * Assigns all 17 fields in declaration order without validating or copying, so the three lists
     * are shared with the caller.
     */
    public Campaign(final String uuid, final int source, final long campaignId, final String campaignName, final String campaignReason, final int targetType, final int preferenceType, final String reduceRule, final int preferenceValue, final boolean targetExclusion, final int reduceAmount, final long tradeNo, final int status, final boolean isCanceled, final List<String> conditionUUIDList, final List<String> preferenceUUIDList, final List<Campaign> vipCampaignList) {
        // The two booleans are handed to PatchProxy as bytes, 1 for true and 0 for false, while
        // the Class array still lists boolean.class for them; when PatchProxy reports support, the
        // assignments below are skipped.
        if (PatchProxy.isSupportConstructor(new Object[]{uuid, source, campaignId, campaignName, campaignReason, targetType, preferenceType, reduceRule, preferenceValue, (byte)(targetExclusion ? 1 : 0), reduceAmount, tradeNo, status, (byte)(isCanceled ? 1 : 0), conditionUUIDList, preferenceUUIDList, vipCampaignList}, this, Campaign.changeQuickRedirect, false, "ac3e8e5f6492d31dac77606cd12b3fd7", new Class[]{String.class, int.class, long.class, String.class, String.class, int.class, int.class, String.class, int.class, boolean.class, int.class, long.class, int.class, boolean.class, List.class, List.class, List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{uuid, source, campaignId, campaignName, campaignReason, targetType, preferenceType, reduceRule, preferenceValue, (byte)(targetExclusion ? 1 : 0), reduceAmount, tradeNo, status, (byte)(isCanceled ? 1 : 0), conditionUUIDList, preferenceUUIDList, vipCampaignList}, this, Campaign.changeQuickRedirect, false, "ac3e8e5f6492d31dac77606cd12b3fd7", new Class[]{String.class, int.class, long.class, String.class, String.class, int.class, int.class, String.class, int.class, boolean.class, int.class, long.class, int.class, boolean.class, List.class, List.class, List.class}, void.class);
            return;
        }
        this.uuid = uuid;
        this.source = source;
        this.campaignId = campaignId;
        this.campaignName = campaignName;
        this.campaignReason = campaignReason;
        this.targetType = targetType;
        this.preferenceType = preferenceType;
        this.reduceRule = reduceRule;
        this.preferenceValue = preferenceValue;
        this.targetExclusion = targetExclusion;
        this.reduceAmount = reduceAmount;
        this.tradeNo = tradeNo;
        this.status = status;
        this.isCanceled = isCanceled;
        this.conditionUUIDList = conditionUUIDList;
        this.preferenceUUIDList = preferenceUUIDList;
        this.vipCampaignList = vipCampaignList;
    }

    /**
     * Static, so PatchProxy gets null as the target and true as the static flag; otherwise it
     * returns a new CampaignBuilder whose fields all start as null, 0 or false.
     */
    public static CampaignBuilder builder() {
        return PatchProxy.isSupport(new Object[0], null, Campaign.changeQuickRedirect, true, "d4d5a26fa937dc383b311154c06d9d4b", new Class[0], CampaignBuilder.class) ? ((CampaignBuilder)PatchProxy.accessDispatch(new Object[0], null, Campaign.changeQuickRedirect, true, "d4d5a26fa937dc383b311154c06d9d4b", new Class[0], CampaignBuilder.class)) : new CampaignBuilder();
    }

    public String getUuid() {
        return this.uuid;
    }

    public int getSource() {
        return this.source;
    }

    public long getCampaignId() {
        return this.campaignId;
    }

    public String getCampaignName() {
        return this.campaignName;
    }

    public String getCampaignReason() {
        return this.campaignReason;
    }

    public int getTargetType() {
        return this.targetType;
    }

    public int getPreferenceType() {
        return this.preferenceType;
    }

    public String getReduceRule() {
        return this.reduceRule;
    }

    public int getPreferenceValue() {
        return this.preferenceValue;
    }

    public boolean isTargetExclusion() {
        return this.targetExclusion;
    }

    public int getReduceAmount() {
        return this.reduceAmount;
    }

    public long getTradeNo() {
        return this.tradeNo;
    }

    public int getStatus() {
        return this.status;
    }

    public boolean isCanceled() {
        return this.isCanceled;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it also changes this campaign's
     * equality and hash.
     */
    public List<String> getConditionUUIDList() {
        return this.conditionUUIDList;
    }

    public List<String> getPreferenceUUIDList() {
        return this.preferenceUUIDList;
    }

    public List<Campaign> getVipCampaignList() {
        return this.vipCampaignList;
    }

    /**
     * Returns false when CollectionUtils.isAnyEmpty flags conditionUUIDList, checking no further
     * collections; otherwise List.contains, which compares with equals, decides. The guard runs
     * first so contains is never called on a list that isAnyEmpty rejects.
     */
    public boolean containsCondition(final String conditionUuid) {
        if (PatchProxy.isSupport(new Object[]{conditionUuid}, this, Campaign.changeQuickRedirect, false, "6c3b383b09bd6a261c4c40b1c3cea417", new Class[]{String.class}, boolean.class)) {
            return (boolean)PatchProxy.accessDispatch(new Object[]{conditionUuid}, this, Campaign.changeQuickRedirect, false, "6c3b383b09bd6a261c4c40b1c3cea417", new Class[]{String.class}, boolean.class);
        }
        return !CollectionUtils.isAnyEmpty((Collection<?>)this.conditionUUIDList, new Collection[0]) && this.conditionUUIDList.contains(conditionUuid);
    }

    /**
     * Same check as containsCondition, applied to preferenceUUIDList.
     */
    public boolean containsPreference(final String preferenceUuid) {
        if (PatchProxy.isSupport(new Object[]{preferenceUuid}, this, Campaign.changeQuickRedirect, false, "93df3af5df997c68f3294358a3a73b39", new Class[]{String.class}, boolean.class)) {
            return (boolean)PatchProxy.accessDispatch(new Object[]{preferenceUuid}, this, Campaign.changeQuickRedirect, false, "93df3af5df997c68f3294358a3a73b39", new Class[]{String.class}, boolean.class);
        }
        return !CollectionUtils.isAnyEmpty((Collection<?>)this.preferenceUUIDList, new Collection[0]) && this.preferenceUUIDList.contains(preferenceUuid);
    }

    /**
     * Deletes every occurrence of preferenceUuid from preferenceUUIDList in place, not just the
     * first: removing 'p1' from ['p1', 'p2', 'p1'] leaves ['p2'].
     */
    public void removePreference(final String preferenceUuid) {
        if (PatchProxy.isSupport(new Object[]{preferenceUuid}, this, Campaign.changeQuickRedirect, false, "fbc83d81bb2d92a80f4d751f2ccae3e3", new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{preferenceUuid}, this, Campaign.changeQuickRedirect, false, "fbc83d81bb2d92a80f4d751f2ccae3e3", new Class[]{String.class}, void.class);
            return;
        }
        // A list that isAnyEmpty rejects, or one without the uuid, returns before any iterator is
        // created, so a miss costs one contains scan and changes nothing.
        if (CollectionUtils.isAnyEmpty((Collection<?>)this.preferenceUUIDList, new Collection[0]) || !this.preferenceUUIDList.contains(preferenceUuid)) {
            return;
        }
        // Removal goes through the Iterator so that deleting while looping does not throw
        // ConcurrentModificationException; TextUtils.equals also treats two nulls as equal, so a
        // null uuid removes null entries.
        final Iterator<String> iterator = this.preferenceUUIDList.iterator();
        while (iterator.hasNext()) {
            if (TextUtils.equals((CharSequence)iterator.next(), (CharSequence)preferenceUuid)) {
                iterator.remove();
            }
        }
    }

    /**
     * Builds a new HashSet from the list, so duplicates collapse (['a', 'b', 'a'] gives two
     * entries) and changing the set leaves the campaign alone. For a list that isAnyEmpty rejects
     * it returns Collections.emptySet(), which is immutable, so callers must not add to the
     * result.
     */
    public Set<String> getPreferenceUUIDSet() {
        if (PatchProxy.isSupport(new Object[0], this, Campaign.changeQuickRedirect, false, "94705fa3d3a8ae0c9beb76264dc02c4b", new Class[0], Set.class)) {
            return (Set<String>)PatchProxy.accessDispatch(new Object[0], this, Campaign.changeQuickRedirect, false, "94705fa3d3a8ae0c9beb76264dc02c4b", new Class[0], Set.class);
        }
        return CollectionUtils.isAnyEmpty((Collection<?>)this.preferenceUUIDList, new Collection[0]) ? Collections.emptySet() : new HashSet<String>(this.preferenceUUIDList);
    }

    /**
     * True when the raw preferenceType int equals the type() value of either SECOND_DISCOUNT or
     * SECOND_REDUCTION.
     */
    public boolean isSecondPreference() {
        if (PatchProxy.isSupport(new Object[0], this, Campaign.changeQuickRedirect, false, "d57ef949da6f701a217320623976aca8", new Class[0], boolean.class)) {
            return (boolean)PatchProxy.accessDispatch(new Object[0], this, Campaign.changeQuickRedirect, false, "d57ef949da6f701a217320623976aca8", new Class[0], boolean.class);
        }
        return this.preferenceType == CampaignPreferenceTypeEnum.SECOND_DISCOUNT.type() || this.preferenceType == CampaignPreferenceTypeEnum.SECOND_REDUCTION.type();
    }

    /**
     * Matches only the FULL_REDUCTION type() value.
     */
    public boolean isFullReduction() {
        if (PatchProxy.isSupport(new Object[0], this, Campaign.changeQuickRedirect, false, "30c8ed4464999333530f3a377c90d42f", new Class[0], boolean.class)) {
            return (boolean)PatchProxy.accessDispatch(new Object[0], this, Campaign.changeQuickRedirect, false, "30c8ed4464999333530f3a377c90d42f", new Class[0], boolean.class);
        }
        return this.preferenceType == CampaignPreferenceTypeEnum.FULL_REDUCTION.type();
    }

    /**
     * True for either the COUPON or the POINT type() value.
     */
    public boolean isCouponOrPoint() {
        if (PatchProxy.isSupport(new Object[0], this, Campaign.changeQuickRedirect, false, "bd66a04dc17e750ec27e3cfc8c54dc63", new Class[0], boolean.class)) {
            return (boolean)PatchProxy.accessDispatch(new Object[0], this, Campaign.changeQuickRedirect, false, "bd66a04dc17e750ec27e3cfc8c54dc63", new Class[0], boolean.class);
        }
        return this.preferenceType == CampaignPreferenceTypeEnum.COUPON.type() || this.preferenceType == CampaignPreferenceTypeEnum.POINT.type();
    }

    /**
     * Prints 16 of the 17 fields and leaves out vipCampaignList; string fields sit in single
     * quotes, so a null name prints as 'null', and the UUID lists print through their own
     * toString.
     */
    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, Campaign.changeQuickRedirect, false, "490b160e4c71c916c5ff0c088e116460", new Class[0], String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[0], this, Campaign.changeQuickRedirect, false, "490b160e4c71c916c5ff0c088e116460", new Class[0], String.class);
        }
        final StringBuilder sb = new StringBuilder();
        sb.append("Campaign");
        sb.append("{uuid='");
        sb.append(this.uuid);
        sb.append('\'');
        sb.append(", source=");
        sb.append(this.source);
        sb.append(", campaignId=");
        sb.append(this.campaignId);
        sb.append(", campaignName='");
        sb.append(this.campaignName);
        sb.append('\'');
        sb.append(", campaignReason='");
        sb.append(this.campaignReason);
        sb.append('\'');
        sb.append(", targetType=");
        sb.append(this.targetType);
        sb.append(", preferenceType=");
        sb.append(this.preferenceType);
        sb.append(", reduceRule='");
        sb.append(this.reduceRule);
        sb.append('\'');
        sb.append(", preferenceValue=");
        sb.append(this.preferenceValue);
        sb.append(", targetExclusion=");
        sb.append(this.targetExclusion);
        sb.append(", reduceAmount=");
        sb.append(this.reduceAmount);
        sb.append(", tradeNo=");
        sb.append(this.tradeNo);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", isCanceled=");
        sb.append(this.isCanceled);
        sb.append(", conditionUUIDList=");
        sb.append(this.conditionUUIDList);
        sb.append(", preferenceUUIDList=");
        sb.append(this.preferenceUUIDList);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Collects the same 17 fields as Campaign through setters that each return this for chaining,
     * and build() passes them to the constructor; any field never set goes in as null, 0 or false.
     * The builder keeps references rather than copies, so every Campaign built from one builder
     * shares the same list objects, and the builder can be reused to build more.
     */
    public static class CampaignBuilder {
        /**
         * A separate static field from Campaign.changeQuickRedirect, used by the builder's own
         * PatchProxy checks.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private String uuid;
        private int source;
        private long campaignId;
        private String campaignName;
        private String campaignReason;
        private int targetType;
        private int preferenceType;
        private String reduceRule;
        private int preferenceValue;
        private boolean targetExclusion;
        private int reduceAmount;
        private long tradeNo;
        private int status;
        private boolean isCanceled;
        private List<String> conditionUUIDList;
        private List<String> preferenceUUIDList;
        private List<Campaign> vipCampaignList;

        /**
         * The PatchProxy check is the whole body, since no field needs setup beyond its default.
         */
        public CampaignBuilder() {
            if (PatchProxy.isSupportConstructor(new Object[0], this, CampaignBuilder.changeQuickRedirect, false, "13d94187626aedd597f6fb4818bf0231", new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, CampaignBuilder.changeQuickRedirect, false, "13d94187626aedd597f6fb4818bf0231", new Class[0], void.class);
            }
        }

        public CampaignBuilder source(final int source) {
            this.source = source;
            return this;
        }

        /**
         * With tradeNo, one of only two builder setters routed through PatchProxy; when it reports
         * support, the builder that PatchProxy returns comes back and this field is not set.
         */
        public CampaignBuilder campaignId(final long campaignId) {
            if (PatchProxy.isSupport(new Object[]{campaignId}, this, CampaignBuilder.changeQuickRedirect, false, "5a88a16177d88baf405189d533df85ac", new Class[]{long.class}, CampaignBuilder.class)) {
                return (CampaignBuilder)PatchProxy.accessDispatch(new Object[]{campaignId}, this, CampaignBuilder.changeQuickRedirect, false, "5a88a16177d88baf405189d533df85ac", new Class[]{long.class}, CampaignBuilder.class);
            }
            this.campaignId = campaignId;
            return this;
        }

        public CampaignBuilder uuid(final String uuid) {
            this.uuid = uuid;
            return this;
        }

        public CampaignBuilder conditionUUIDList(final List<String> conditionUUIDList) {
            this.conditionUUIDList = conditionUUIDList;
            return this;
        }

        public CampaignBuilder targetExclusion(final boolean targetExclusion) {
            this.targetExclusion = targetExclusion;
            return this;
        }

        /**
         * Arguments must follow the Campaign constructor's parameter order exactly; the
         * neighbouring targetType and preferenceType are both int and the two UUID lists are both
         * List<String>, so swapping either pair still compiles but mixes the values.
         */
        public Campaign build() {
            if (PatchProxy.isSupport(new Object[0], this, CampaignBuilder.changeQuickRedirect, false, "e696407546e7398cd10906e237fc49ad", new Class[0], Campaign.class)) {
                return (Campaign)PatchProxy.accessDispatch(new Object[0], this, CampaignBuilder.changeQuickRedirect, false, "e696407546e7398cd10906e237fc49ad", new Class[0], Campaign.class);
            }
            return new Campaign(this.uuid, this.source, this.campaignId, this.campaignName, this.campaignReason, this.targetType, this.preferenceType, this.reduceRule, this.preferenceValue, this.targetExclusion, this.reduceAmount, this.tradeNo, this.status, this.isCanceled, this.conditionUUIDList, this.preferenceUUIDList, this.vipCampaignList);
        }

        public CampaignBuilder targetType(final int targetType) {
            this.targetType = targetType;
            return this;
        }

        public CampaignBuilder tradeNo(final long tradeNo) {
            if (PatchProxy.isSupport(new Object[]{tradeNo}, this, CampaignBuilder.changeQuickRedirect, false, "f359ddf32079dad30dcb7a58569e7551", new Class[]{long.class}, CampaignBuilder.class)) {
                return (CampaignBuilder)PatchProxy.accessDispatch(new Object[]{tradeNo}, this, CampaignBuilder.changeQuickRedirect, false, "f359ddf32079dad30dcb7a58569e7551", new Class[]{long.class}, CampaignBuilder.class);
            }
            this.tradeNo = tradeNo;
            return this;
        }

        public CampaignBuilder campaignName(final String campaignName) {
            this.campaignName = campaignName;
            return this;
        }

        public CampaignBuilder preferenceUUIDList(final List<String> preferenceUUIDList) {
            this.preferenceUUIDList = preferenceUUIDList;
            return this;
        }

        public CampaignBuilder canceled(final boolean isCanceled) {
            this.isCanceled = isCanceled;
            return this;
        }

        public CampaignBuilder preferenceType(final int preferenceType) {
            this.preferenceType = preferenceType;
            return this;
        }

        public CampaignBuilder campaignReason(final String campaignReason) {
            this.campaignReason = campaignReason;
            return this;
        }

        public CampaignBuilder vipCampaignList(final List<Campaign> vipCampaignList) {
            this.vipCampaignList = vipCampaignList;
            return this;
        }

        public CampaignBuilder preferenceValue(final int preferenceValue) {
            this.preferenceValue = preferenceValue;
            return this;
        }

        public CampaignBuilder reduceRule(final String reduceRule) {
            this.reduceRule = reduceRule;
            return this;
        }

        public CampaignBuilder reduceAmount(final int reduceAmount) {
            this.reduceAmount = reduceAmount;
            return this;
        }

        public CampaignBuilder status(final int status) {
            this.status = status;
            return this;
        }

        /**
         * Unlike Campaign.toString, it includes vipCampaignList and leaves strings unquoted,
         * giving the form Campaign.CampaignBuilder(uuid=..., source=..., ...).
         */
        @Override
        public String toString() {
            if (PatchProxy.isSupport(new Object[0], this, CampaignBuilder.changeQuickRedirect, false, "ff143f580988c009ba0bdecd39b8f3ee", new Class[0], String.class)) {
                return (String)PatchProxy.accessDispatch(new Object[0], this, CampaignBuilder.changeQuickRedirect, false, "ff143f580988c009ba0bdecd39b8f3ee", new Class[0], String.class);
            }
            final StringBuilder sb = new StringBuilder();
            sb.append("Campaign.CampaignBuilder");
            sb.append("(uuid=");
            sb.append(this.uuid);
            sb.append(", source=");
            sb.append(this.source);
            sb.append(", campaignId=");
            sb.append(this.campaignId);
            sb.append(", campaignName=");
            sb.append(this.campaignName);
            sb.append(", campaignReason=");
            sb.append(this.campaignReason);
            sb.append(", targetType=");
            sb.append(this.targetType);
            sb.append(", preferenceType=");
            sb.append(this.preferenceType);
            sb.append(", reduceRule=");
            sb.append(this.reduceRule);
            sb.append(", preferenceValue=");
            sb.append(this.preferenceValue);
            sb.append(", targetExclusion=");
            sb.append(this.targetExclusion);
            sb.append(", reduceAmount=");
            sb.append(this.reduceAmount);
            sb.append(", tradeNo=");
            sb.append(this.tradeNo);
            sb.append(", status=");
            sb.append(this.status);
            sb.append(", isCanceled=");
            sb.append(this.isCanceled);
            sb.append(", conditionUUIDList=");
            sb.append(this.conditionUUIDList);
            sb.append(", preferenceUUIDList=");
            sb.append(this.preferenceUUIDList);
            sb.append(", vipCampaignList=");
            sb.append(this.vipCampaignList);
            sb.append(")");
            return sb.toString();
        }
    }
}
