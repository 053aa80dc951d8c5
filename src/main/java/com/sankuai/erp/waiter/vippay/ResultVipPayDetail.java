/*
 * Holds a member card's payment-page detail, with each field mapped to a JSON key by Gson's
 * @SerializedName. Nested types describe a discount campaign, its list of rules and the dish lists
 * inside each rule. Top-level fields are public and are also exposed through getters and setters.
 * isRealCard and isEnable compare raw integer codes. Each constructor, each toString and the
 * long-valued setters first let PatchProxy reroute the call through the class's static
 * changeQuickRedirect hook, and otherwise run their own body.
 */
package com.sankuai.erp.waiter.vippay;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.net.base.NoProGuard;
import com.sankuai.erp.waiter.util.JsonUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 支付页会员卡详情
 */
@NoProGuard
public class ResultVipPayDetail implements Serializable {
    /**
     * Static patch hook that PatchProxy reads in the guarded methods of the outer class. Each
     * nested class declares its own separate hook, so a patch on one does not reroute the others.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NoProGuard
    public static class PreferenceDishes {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * A dish id paired with a price. Both are plain ints that stay 0 until they are set.
         */
        @SerializedName("dishId") public int dishId;
        @SerializedName("preferencePrice") public int preferencePrice;

        public PreferenceDishes() {
            // PatchProxy may forward this call to a patch. The body is otherwise empty, so the
            // fields keep their defaults until deserialization or assignment fills them.
            if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "d9b0947f72ee07efd569b73dcd642fe9", new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d9b0947f72ee07efd569b73dcd642fe9", new Class[0], Void.TYPE);
            }
        }

        @Override
        public String toString() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cd9b36ada26a50bdf97dcab86f0aed30", new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cd9b36ada26a50bdf97dcab86f0aed30", new Class[0], String.class);
            }
            // Renders the object, nested values included, as JSON text through JsonUtils instead
            // of the default identity string.
            return JsonUtils.toJson(this);
        }
    }

    @NoProGuard
    public static class ConditionDishes {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Same shape as PreferenceDishes, including the preferencePrice key. It is a separate type
         * so that Rules can type its two dish lists independently.
         */
        @SerializedName("dishId") public int dishId;
        @SerializedName("preferencePrice") public int preferencePrice;

        public ConditionDishes() {
            if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "e8017d50c7e760c180405e122cf111d2", new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e8017d50c7e760c180405e122cf111d2", new Class[0], Void.TYPE);
            }
        }

        @Override
        public String toString() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "372ddce528e7d9100d4b5e948344fdfe", new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "372ddce528e7d9100d4b5e948344fdfe", new Class[0], String.class);
            }
            return JsonUtils.toJson(this);
        }
    }

    @NoProGuard
    public static class Rules {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Counts, scopes and the value are copied as-is from the rule data. Nothing here checks
         * their range.
         */
        @SerializedName("conditionCount") public int conditionCount;
        @SerializedName("conditionScope") public int conditionScope;
        /**
         * Gson reads this list from either conditionRules or conditionDishes and writes it back
         * under conditionRules. For example, {conditionDishes:[{dishId:7}]} yields one entry with
         * dishId 7. The field has no initializer, so it stays null rather than empty until set,
         * and callers must null-check it.
         */
        @SerializedName(value = "conditionRules", alternate = {"conditionDishes"})
        public List<ConditionDishes> conditionDishes;
        @SerializedName("preferenceCount") public int preferenceCount;
        @SerializedName("preferenceScope") public int preferenceScope;
        @SerializedName("preferenceValue") public int preferenceValue;
        /**
         * Reads from either preferenceRules or preferenceDishes and writes under preferenceRules.
         * Like conditionDishes, it is null until set.
         */
        @SerializedName(value = "preferenceRules", alternate = {"preferenceDishes"})
        public List<PreferenceDishes> preferenceDishes;

        public Rules() {
            if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "a24d7a87b69023c8882f7f30b11420b0", new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a24d7a87b69023c8882f7f30b11420b0", new Class[0], Void.TYPE);
            }
        }

        @Override
        public String toString() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6717227f6127eb62588ace9d24136202", new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6717227f6127eb62588ace9d24136202", new Class[0], String.class);
            }
            return JsonUtils.toJson(this);
        }
    }

    @NoProGuard
    public static class DiscountDetail {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Accepts campaignId or id on read and writes campaignId. It is a long so that ids beyond
         * int range survive.
         */
        @SerializedName(value = "campaignId", alternate = {"id"}) public long mId;
        @SerializedName("title") public String mTitle;
        @SerializedName("targetType") public int mTargetType;
        @SerializedName("tenantId") public int mTenantId;
        /**
         * At this level, preferenceRules is an alternate key for the rule list itself. Inside each
         * Rules, the same key fills the dish list instead, so its meaning depends on how deeply it
         * is nested.
         */
        @SerializedName(value = "rules", alternate = {"preferenceRules"}) public List<Rules> mRules;
        /**
         * Dates, times and weekdays stay raw strings. Nothing in this class parses or validates
         * their format.
         */
        @SerializedName("startDate") public String mStartDate;
        @SerializedName("endDate") public String mEndDate;
        @SerializedName("startTime") public String mStartTime;
        @SerializedName("endTime") public String mEndTime;
        @SerializedName("weekdays") public String mWeekdays;
        @SerializedName("poiId") public int poiId;
        /**
         * Either isTargetExclusion or targetExclusion sets this flag. If neither key is present,
         * it stays false.
         */
        @SerializedName(value = "isTargetExclusion", alternate = {"targetExclusion"}) public boolean targetExclusion;
        @SerializedName("preferenceType") public int preferenceType;

        public DiscountDetail() {
            if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "90c8e4b5cbccfa98d753abb58ba387d7", new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "90c8e4b5cbccfa98d753abb58ba387d7", new Class[0], Void.TYPE);
            }
        }

        @Override
        public String toString() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "519f1fdba3f484e52bdcf0ba1aee84ba", new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "519f1fdba3f484e52bdcf0ba1aee84ba", new Class[0], String.class);
            }
            return JsonUtils.toJson(this);
        }
    }

    /**
     * Card holder identity, read from customerName, memberNo and mobile. These are plain strings
     * with no format checks.
     */
    @SerializedName("customerName")
    public String mName;

    @SerializedName("memberNo")
    public String mCardNumber;

    @SerializedName("mobile")
    public String mPhoneNumber;

    @SerializedName("customerId")
    public long customerId;

    @SerializedName("levelName")
    public String mLevelName;

    /**
     * The asset and point values are longs. No unit conversion happens here, so callers see the
     * raw numbers.
     */
    @SerializedName("asset")
    public long mBalance;

    @SerializedName("point")
    public long mPoint;

    /**
     * Raw status code. isEnable turns it into a boolean.
     */
    @SerializedName("status")
    public int mStatus;

    /**
     * Raw card type code. isRealCard turns it into a boolean.
     */
    @SerializedName("type")
    public int mCardType;

    @SerializedName("openMemberPrice")
    public boolean mOpenMemberPrice;

    /**
     * Nested campaign detail. It is null when no discountCampaign value has been set.
     */
    @SerializedName("discountCampaign")
    public DiscountDetail mDiscountCampaign;

    /**
     * The discount, useRate and cashRate values are raw ints. No scaling is applied in this class.
     */
    @SerializedName("discount")
    public int mDiscount;

    @SerializedName("useRate")
    public int mUseRate;

    @SerializedName("cashRate")
    public int mCashRate;

    private boolean isCanSwitchVipCard;
    public void setCanSwitchVipCard(boolean isCanSwitchVipCard) {
        this.isCanSwitchVipCard = isCanSwitchVipCard;
    }

    public void setCustomerId(long customerId) {
        // Only the three long-valued setters (customer id, balance and point) consult PatchProxy
        // first. When a patch takes the call, the field is assigned only if the patch does so
        // itself.
        if (PatchProxy.isSupport(new Object[]{new Long(customerId)}, this, changeQuickRedirect, false, "8bbdde14bf9271b0015d64afd225d18c", new Class[]{long.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(customerId)}, this, changeQuickRedirect, false, "8bbdde14bf9271b0015d64afd225d18c", new Class[]{long.class}, Void.TYPE);
        } else {
            this.customerId = customerId;
        }
    }

    public void setMBalance(long mBalance) {
        if (PatchProxy.isSupport(new Object[]{new Long(mBalance)}, this, changeQuickRedirect, false, "11f5debe70ebfa1e912070139b4c228b", new Class[]{long.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(mBalance)}, this, changeQuickRedirect, false, "11f5debe70ebfa1e912070139b4c228b", new Class[]{long.class}, Void.TYPE);
        } else {
            this.mBalance = mBalance;
        }
    }

    public void setMCardNumber(String mCardNumber) {
        this.mCardNumber = mCardNumber;
    }

    public void setMCardType(int mCardType) {
        this.mCardType = mCardType;
    }

    public void setMCashRate(int mCashRate) {
        this.mCashRate = mCashRate;
    }

    public void setMDiscount(int mDiscount) {
        this.mDiscount = mDiscount;
    }

    public void setMDiscountCampaign(DiscountDetail mDiscountCampaign) {
        this.mDiscountCampaign = mDiscountCampaign;
    }

    public void setMLevelName(String mLevelName) {
        this.mLevelName = mLevelName;
    }

    public void setMName(String mName) {
        this.mName = mName;
    }

    public void setMOpenMemberPrice(boolean mOpenMemberPrice) {
        this.mOpenMemberPrice = mOpenMemberPrice;
    }

    public void setMPhoneNumber(String mPhoneNumber) {
        this.mPhoneNumber = mPhoneNumber;
    }

    public void setMPoint(long mPoint) {
        if (PatchProxy.isSupport(new Object[]{new Long(mPoint)}, this, changeQuickRedirect, false, "b595f132577fddd3f120fe805955eb49", new Class[]{long.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(mPoint)}, this, changeQuickRedirect, false, "b595f132577fddd3f120fe805955eb49", new Class[]{long.class}, Void.TYPE);
        } else {
            this.mPoint = mPoint;
        }
    }

    public void setMStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    public void setMUseRate(int mUseRate) {
        this.mUseRate = mUseRate;
    }

    public ResultVipPayDetail() {
        // This is the no-argument constructor that Gson and callers use. It only offers the call
        // to a patch and assigns nothing.
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "ce708cffbf94cc0a5db9999a8c00606f", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ce708cffbf94cc0a5db9999a8c00606f", new Class[0], Void.TYPE);
        }
    }

    public String getMCardNumber() {
        return mCardNumber;
    }

    public String getMPhoneNumber() {
        return mPhoneNumber;
    }

    public String getMName() {
        return mName;
    }

    public long getCustomerId() {
        return customerId;
    }

    public String getMLevelName() {
        return mLevelName;
    }

    public long getMBalance() {
        return mBalance;
    }

    public long getMPoint() {
        return mPoint;
    }

    public int getMStatus() {
        return mStatus;
    }

    public int getMCardType() {
        return mCardType;
    }

    public boolean isMOpenMemberPrice() {
        return mOpenMemberPrice;
    }

    public int getMDiscount() {
        return mDiscount;
    }

    public DiscountDetail getMDiscountCampaign() {
        return mDiscountCampaign;
    }

    public int getMUseRate() {
        return mUseRate;
    }

    public int getMCashRate() {
        return mCashRate;
    }

    public boolean isRealCard() {
        // Returns true only when the type code is 2. Any other code, including 0 for an absent
        // type, returns false.
        return mCardType == 2;
    }

    public boolean isCanSwitchVipCard() {
        return isCanSwitchVipCard;
    }

    public boolean isEnable() {
        // Returns true only when the status is exactly 1. An absent status leaves 0, which returns
        // false.
        return mStatus == 1;
    }

    @Override
    public String toString() {
        // Same patch check as the nested toString methods, then JSON rendering of the whole card
        // detail.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "516b09bb3510b7654f228896d5267010", new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "516b09bb3510b7654f228896d5267010", new Class[0], String.class);
        }
        return JsonUtils.toJson(this);
    }
}
