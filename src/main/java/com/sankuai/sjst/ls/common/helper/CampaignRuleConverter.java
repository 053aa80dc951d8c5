/*
 * Converts campaign and CRM rule objects between their Thrift transport form and their
 * business-object form, in both directions. Nested rules are converted top-down: an order discount
 * rule delegates its rule list to toCampaignRules or toCampaignRuleThriftList, and each rule
 * delegates its dish lists the same way. Throughout, a null object maps to null, a null or empty
 * list maps to null, and null list elements are dropped. Dates and times travel over Thrift as
 * strings in the two patterns below and become Joda LocalDate and LocalTime values on the business
 * side.
 */
package com.sankuai.sjst.ls.common.helper;

import com.sankuai.sjst.ls.bo.campaign.rule.CampaignRule;
import com.sankuai.sjst.ls.bo.campaign.rule.CampaignRuleDish;
import com.sankuai.sjst.ls.bo.campaign.rule.CampaignRuleDishThrift;
import com.sankuai.sjst.ls.bo.campaign.rule.CampaignRuleThrift;
import com.sankuai.sjst.ls.bo.campaign.rule.OrderDiscountRule;
import com.sankuai.sjst.ls.bo.campaign.rule.OrderDiscountRuleThrift;
import com.sankuai.sjst.ls.bo.crm.DishCouponRule;
import com.sankuai.sjst.ls.bo.crm.DishCouponRuleThrift;
import com.sankuai.sjst.ls.bo.crm.FullCouponRule;
import com.sankuai.sjst.ls.bo.crm.FullCouponRuleThrift;
import com.sankuai.sjst.ls.bo.crm.PointRule;
import com.sankuai.sjst.ls.bo.crm.PointRuleThrift;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;

/**
 * 规则转换器
 */
public class CampaignRuleConverter {
    /**
     * Wire format of start and end times, two-digit hour and minute. Joda's HH field only accepts
     * hours 0 to 23, which is why parseTime rewrites "24:00".
     */
    private static final String TIME_PATTERN = "HH:mm";
    /**
     * Wire format of start and end dates: four-digit year, two-digit month, two-digit day, with no
     * separators, parsed and printed with the same pattern.
     */
    private static final String DATE_PATTERN = "yyyyMMdd";

    /**
     * Copies the five coupon fields through the builder. The Thrift enable flag is read with
     * isEnable, so the business object always receives a concrete true or false here.
     */
    public static FullCouponRule toFullCouponRule(FullCouponRuleThrift thrift) {
        return thrift == null ? null : FullCouponRule.builder().couponId(thrift.getCouponId()).targetAmount(thrift.getTargetAmount())
                .reduction(thrift.getReduction()).enable(thrift.isEnable()).title(thrift.getTitle()).build();
    }

    public static FullCouponRuleThrift toFullCouponRuleThrift(FullCouponRule bo) {
        if (bo == null) {
            return null;
        }
        FullCouponRuleThrift thrift = new FullCouponRuleThrift();
        thrift.setCouponId(bo.getCouponId());
        thrift.setTargetAmount(bo.getTargetAmount());
        thrift.setReduction(bo.getReduction());
        // The business flag can be null. In that case the Thrift field is left unset and keeps its
        // Thrift default, rather than being assigned from a null.
        if (bo.getEnable() != null) {
            thrift.setEnable(bo.getEnable());
        }
        thrift.setTitle(bo.getTitle());
        return thrift;
    }

    /**
     * Date and time fields go through isSet, so an unset Thrift string becomes a null LocalDate or
     * LocalTime rather than being parsed. The other scalars are copied as the Thrift getters
     * return them.
     */
    public static OrderDiscountRule toOrderDiscountRule(OrderDiscountRuleThrift thrift) {
        if (thrift == null) {
            return null;
        }
        OrderDiscountRule bo = new OrderDiscountRule();
        bo.setPreferenceSkuIdRange(thrift.getPreferenceSkuIdRange());
        bo.setPreferenceScope(thrift.getPreferenceScope());
        bo.setPreferenceValue(thrift.getPreferenceValue());
        bo.setCampaignId(thrift.getCampaignId());
        bo.setTenantId(thrift.getTenantId());
        bo.setWeekdays(thrift.getWeekdays());
        bo.setIsTargetExclusion(thrift.isIsTargetExclusion());
        bo.setPoiId(thrift.getPoiId());
        bo.setTitle(thrift.getTitle());
        // Parsing happens here, so a set but malformed date or time string makes Joda throw
        // IllegalArgumentException out of this method.
        bo.setEndDate(parseDate(thrift.isSetEndDate() ? thrift.getEndDate() : null));
        bo.setStartDate(parseDate(thrift.isSetStartDate() ? thrift.getStartDate() : null));
        bo.setStartTime(parseTime(thrift.isSetStartTime() ? thrift.getStartTime() : null));
        bo.setEndTime(parseTime(thrift.isSetEndTime() ? thrift.getEndTime() : null));
        bo.setCampaignRules(toCampaignRules(thrift.getCampaignRules()));
        return bo;
    }

    /**
     * Returns null, not an empty list, for null or empty input. A list whose elements are all null
     * yields an empty list. Example: three Thrift rules with the middle one null give a
     * two-element list.
     */
    public static List<CampaignRule> toCampaignRules(List<CampaignRuleThrift> thriftList) {
        if (thriftList == null || thriftList.isEmpty()) {
            return null;
        }
        List<CampaignRule> bos = new ArrayList<>();
        for (CampaignRuleThrift thrift : thriftList) {
            if (thrift != null) {
                bos.add(toCampaignRule(thrift));
            }
        }
        return bos;
    }

    /**
     * Scalars are copied directly. The condition and preference dish lists are each converted by
     * toCampaignRuleDishes, so an empty Thrift dish list becomes null here.
     */
    public static CampaignRule toCampaignRule(CampaignRuleThrift thrift) {
        if (thrift == null) {
            return null;
        }
        CampaignRule bo = new CampaignRule();
        bo.setConditionScope(thrift.getConditionScope());
        bo.setConditionCount(thrift.getConditionCount());
        bo.setConditionDishRules(toCampaignRuleDishes(thrift.getConditionDishRules()));
        bo.setPreferenceScope(thrift.getPreferenceScope());
        bo.setPreferenceCount(thrift.getPreferenceCount());
        bo.setPreferenceDishRules(toCampaignRuleDishes(thrift.getPreferenceDishRules()));
        bo.setPreferenceValue(thrift.getPreferenceValue());
        return bo;
    }

    /**
     * Same shape as toCampaignRules: null or empty input gives null, and null elements are skipped
     * while the order of the rest is kept.
     */
    public static List<CampaignRuleDish> toCampaignRuleDishes(List<CampaignRuleDishThrift> thriftList) {
        if (thriftList == null || thriftList.isEmpty()) {
            return null;
        }
        List<CampaignRuleDish> bos = new ArrayList<>();
        for (CampaignRuleDishThrift thrift : thriftList) {
            if (thrift != null) {
                bos.add(toCampaignRuleDish(thrift));
            }
        }
        return bos;
    }

    public static CampaignRuleDish toCampaignRuleDish(CampaignRuleDishThrift thrift) {
        if (thrift == null) {
            return null;
        }
        CampaignRuleDish bo = new CampaignRuleDish();
        // Each of the three fields is checked with isSet, so a field absent on the wire stays null
        // on the business object instead of taking a Thrift default such as zero.
        bo.setDishId(thrift.isSetDishId() ? thrift.getDishId() : null);
        bo.setPreferencePrice(thrift.isSetPreferencePrice() ? thrift.getPreferencePrice() : null);
        bo.setPreferenceValue(thrift.isSetPreferenceValue() ? thrift.getPreferenceValue() : null);
        return bo;
    }

    /**
     * Returns null for null input and otherwise parses with TIME_PATTERN.
     */
    private static LocalTime parseTime(String time) {
        if (time != null) {
            // "24:00" has no LocalTime value, so it is clamped to the last minute of the day.
            // Example: "24:00" becomes 23:59, and toOrderDiscountRuleThrift later writes it back
            // as "23:59", not "24:00".
            if (time.equals("24:00")) {
                time = "23:59";
            }
            return LocalTime.parse(time, DateTimeFormat.forPattern(TIME_PATTERN));
        }
        return null;
    }

    /**
     * Returns null for null input. Any other string must match DATE_PATTERN exactly or Joda throws
     * IllegalArgumentException.
     */
    private static LocalDate parseDate(String date) {
        if (date != null) {
            return LocalDate.parse(date, DateTimeFormat.forPattern(DATE_PATTERN));
        }
        return null;
    }

    /**
     * Mirror of toOrderDiscountRule. Most optional fields are written only when non-null, so they
     * stay unset in the Thrift object. Preference value, title, target type, weekdays and the rule
     * list are assigned unconditionally.
     */
    public static OrderDiscountRuleThrift toOrderDiscountRuleThrift(OrderDiscountRule bo) {
        if (bo == null) {
            return null;
        }
        OrderDiscountRuleThrift thrift = new OrderDiscountRuleThrift();
        if (bo.getPreferenceSkuIdRange() != null) {
            thrift.setPreferenceSkuIdRange(bo.getPreferenceSkuIdRange());
        }
        if (bo.getPreferenceScope() != null) {
            thrift.setPreferenceScope(bo.getPreferenceScope());
        }
        thrift.setPreferenceValue(bo.getPreferenceValue());
        if (bo.getCampaignId() != null) {
            thrift.setCampaignId(bo.getCampaignId());
        }
        // Dates and times are formatted with the same patterns parseDate and parseTime use, so a
        // value read by this class prints back to the same string, apart from the "24:00" case.
        if (bo.getStartDate() != null) {
            thrift.setStartDate(bo.getStartDate().toString(DateTimeFormat.forPattern(DATE_PATTERN)));
        }
        if (bo.getEndDate() != null) {
            thrift.setEndDate(bo.getEndDate().toString(DateTimeFormat.forPattern(DATE_PATTERN)));
        }
        if (bo.getStartTime() != null) {
            thrift.setStartTime(bo.getStartTime().toString(DateTimeFormat.forPattern(TIME_PATTERN)));
        }
        if (bo.getEndTime() != null) {
            thrift.setEndTime(bo.getEndTime().toString(DateTimeFormat.forPattern(TIME_PATTERN)));
        }
        if (bo.getIsTargetExclusion() != null) {
            thrift.setIsTargetExclusion(bo.getIsTargetExclusion());
        }
        if (bo.getPoiId() != null) {
            thrift.setPoiId(bo.getPoiId());
        }
        if (bo.getTenantId() != null) {
            thrift.setTenantId(bo.getTenantId());
        }
        thrift.setTitle(bo.getTitle());
        thrift.setTargetType(bo.getTargetType());
        thrift.setWeekdays(bo.getWeekdays());
        // An empty or null rule list on the business object becomes a null Thrift list. Null rules
        // inside the list are dropped.
        thrift.setCampaignRules(toCampaignRuleThriftList(bo.getCampaignRules()));
        return thrift;
    }

    /**
     * Null or empty input gives null. Otherwise each non-null rule is converted in order.
     */
    public static List<CampaignRuleThrift> toCampaignRuleThriftList(List<CampaignRule> bos) {
        if (bos == null || bos.isEmpty()) {
            return null;
        }
        List<CampaignRuleThrift> thriftList = new ArrayList<>();
        for (CampaignRule bo : bos) {
            if (bo != null) {
                thriftList.add(toCampaignRuleThrift(bo));
            }
        }
        return thriftList;
    }

    /**
     * Each boxed scalar is set only when non-null, leaving the Thrift field unset otherwise. Both
     * dish lists are always assigned, possibly to null.
     */
    public static CampaignRuleThrift toCampaignRuleThrift(CampaignRule bo) {
        if (bo == null) {
            return null;
        }
        CampaignRuleThrift thrift = new CampaignRuleThrift();
        if (bo.getConditionScope() != null) {
            thrift.setConditionScope(bo.getConditionScope());
        }
        if (bo.getConditionCount() != null) {
            thrift.setConditionCount(bo.getConditionCount());
        }
        thrift.setConditionDishRules(toCampaignRuleDishThriftList(bo.getConditionDishRules()));
        if (bo.getPreferenceScope() != null) {
            thrift.setPreferenceScope(bo.getPreferenceScope());
        }
        if (bo.getPreferenceCount() != null) {
            thrift.setPreferenceCount(bo.getPreferenceCount());
        }
        thrift.setPreferenceDishRules(toCampaignRuleDishThriftList(bo.getPreferenceDishRules()));
        if (bo.getPreferenceValue() != null) {
            thrift.setPreferenceValue(bo.getPreferenceValue());
        }
        return thrift;
    }

    /**
     * Same null and empty handling as the other list converters: null or empty gives null, and
     * null elements are skipped.
     */
    public static List<CampaignRuleDishThrift> toCampaignRuleDishThriftList(List<CampaignRuleDish> bos) {
        if (bos == null || bos.isEmpty()) {
            return null;
        }
        List<CampaignRuleDishThrift> thrifts = new ArrayList<>();
        for (CampaignRuleDish bo : bos) {
            if (bo != null) {
                thrifts.add(toCampaignRuleDishThrift(bo));
            }
        }
        return thrifts;
    }

    /**
     * Every field is optional. A null business value leaves the matching Thrift field unset, which
     * toCampaignRuleDish reads back as null through isSet.
     */
    public static CampaignRuleDishThrift toCampaignRuleDishThrift(CampaignRuleDish bo) {
        if (bo == null) {
            return null;
        }
        CampaignRuleDishThrift thrift = new CampaignRuleDishThrift();
        if (bo.getDishId() != null) {
            thrift.setDishId(bo.getDishId());
        }
        if (bo.getPreferencePrice() != null) {
            thrift.setPreferencePrice(bo.getPreferencePrice());
        }
        if (bo.getPreferenceValue() != null) {
            thrift.setPreferenceValue(bo.getPreferenceValue());
        }
        return thrift;
    }

    //crm

    public static PointRule toPointRule(PointRuleThrift pointRuleThrift) {
        // Copies cash rate, use rate and amount through the builder. No isSet checks are made, so
        // unset Thrift fields arrive with whatever the getters return.
        return pointRuleThrift == null ? null : PointRule.builder().cashRate(pointRuleThrift.getCashRate())
                .useRate(pointRuleThrift.getUseRate()).amount(pointRuleThrift.getAmount()).build();
    }

    /**
     * All three fields are assigned unconditionally, with no null guards on the individual values.
     */
    public static PointRuleThrift toPointRuleThrift(PointRule pointRule) {
        if (pointRule == null) {
            return null;
        }
        PointRuleThrift pointRuleThrift = new PointRuleThrift();
        pointRuleThrift.setCashRate(pointRule.getCashRate());
        pointRuleThrift.setUseRate(pointRule.getUseRate());
        pointRuleThrift.setAmount(pointRule.getAmount());
        return pointRuleThrift;
    }

    /**
     * Null or empty input returns null. Otherwise each non-null coupon rule is converted in order
     * and null entries are dropped.
     */
    public static List<DishCouponRule> toDishCouponRules(List<DishCouponRuleThrift> dishCouponRuleThrifts) {
        if (dishCouponRuleThrifts == null || dishCouponRuleThrifts.isEmpty()) {
            return null;
        }
        List<DishCouponRule> dishCouponRules = new ArrayList<>();
        for (DishCouponRuleThrift dishCouponRuleThrift : dishCouponRuleThrifts) {
            if (dishCouponRuleThrift != null) {
                dishCouponRules.add(toDishCouponRule(dishCouponRuleThrift));
            }
        }
        return dishCouponRules;
    }

    /**
     * Like toFullCouponRule, but with a SKU id in place of the target amount. The enable flag
     * always arrives as a concrete boolean.
     */
    public static DishCouponRule toDishCouponRule(DishCouponRuleThrift dishCouponRuleThrift) {
        return dishCouponRuleThrift == null ? null : DishCouponRule.builder().couponId(dishCouponRuleThrift.getCouponId())
                .skuId(dishCouponRuleThrift.getSkuId())
                .reduction(dishCouponRuleThrift.getReduction())
                .enable(dishCouponRuleThrift.isEnable())
                .title(dishCouponRuleThrift.getTitle()).build();
    }

    public static DishCouponRuleThrift toDishCouponRuleThrift(DishCouponRule dishCouponRuleBo) {
        if (dishCouponRuleBo == null) {
            return null;
        }
        DishCouponRuleThrift dishCouponRuleThrift = new DishCouponRuleThrift();
        dishCouponRuleThrift.setCouponId(dishCouponRuleBo.getCouponId());
        dishCouponRuleThrift.setSkuId(dishCouponRuleBo.getSkuId());
        dishCouponRuleThrift.setReduction(dishCouponRuleBo.getReduction());
        // As in toFullCouponRuleThrift, a null enable flag leaves the Thrift field at its default
        // instead of being assigned.
        if (dishCouponRuleBo.getEnable() != null) {
            dishCouponRuleThrift.setEnable(dishCouponRuleBo.getEnable());
        }
        dishCouponRuleThrift.setTitle(dishCouponRuleBo.getTitle());
        return dishCouponRuleThrift;
    }
}
