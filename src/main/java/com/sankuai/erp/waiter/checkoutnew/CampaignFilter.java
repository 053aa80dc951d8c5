/*
 * Converts campaign rules into CampaignTO records and classifies campaigns by source and
 * preference type. toCampaignTOs maps each rule through toCampaignTO, turning date and time values
 * into formatted strings. removeCustomCampaigns then strips custom discount and custom free-dish
 * entries from such a list in place. The remaining static predicates compare a campaign's source
 * or preference type against enum codes, and the full-reduction checks also handle a null
 * campaign. Every method first consults PatchProxy and the class-wide changeQuickRedirect before
 * running its own body.
 */
package com.sankuai.erp.waiter.checkoutnew;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.business.envdata.setting.CampaignTO;
import com.sankuai.erp.campaign.bean.Campaign;
import com.sankuai.erp.campaign.enums.CampaignPreferenceTypeEnum;
import com.sankuai.erp.campaign.enums.CampaignSourceEnum;
import com.sankuai.erp.campaign.util.CollectionUtils;
import com.sankuai.erp.waiter.util.ResourceUtils;
import com.sankuai.sjst.ls.bo.campaign.rule.AbstractCampaignRule;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * des:活动的过滤类
 */

public class CampaignFilter {
    /**
     * Static redirect slot shared by the constructor and every static method's PatchProxy check.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The class offers only static helpers; the constructor does nothing beyond the redirect
     * check.
     */
    public CampaignFilter() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "f5f6125ab6dfd643b0bc8949cd1f578f", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f5f6125ab6dfd643b0bc8949cd1f578f", new Class[0], Void.TYPE);
        }
    }

    /**
     * 将活动rule转为CampaignTo
     *
     * @param rules 活动rule列表
     * @return CampaignTO列表，rules为空时返回空列表
     */
    public static List<CampaignTO> toCampaignTOs(List<AbstractCampaignRule> rules) {
        if (PatchProxy.isSupport(new Object[]{rules}, null, changeQuickRedirect, true, "a52821de6e51f12c4603dd37f44b014d", new Class[]{List.class}, List.class)) {
            return (List<CampaignTO>) PatchProxy.accessDispatch(new Object[]{rules}, null, changeQuickRedirect, true, "a52821de6e51f12c4603dd37f44b014d", new Class[]{List.class}, List.class);
        } else {
            // A fresh list is returned on every path, so callers may modify it without affecting
            // the input rules.
            List<CampaignTO> campaignTOS = new ArrayList<>();
            // The empty list is returned as soon as CollectionUtils.isAnyEmpty reports the input
            // empty, before the loop would touch it.
            if (CollectionUtils.isAnyEmpty(rules)) {
                return campaignTOS;
            }
            // The output matches the input one to one and in order; a null element becomes an
            // empty CampaignTO rather than being skipped, so three rules with one null yield three
            // entries.
            for (AbstractCampaignRule rule : rules) {
                campaignTOS.add(toCampaignTO(rule));
            }
            return campaignTOS;
        }
    }

    /**
     * 将活动Abstract转为CampaignTo
     *
     * @param campaignRule 活动rule，可为null
     * @return CampaignTO，campaignRule为null时返回空对象
     */
    private static CampaignTO toCampaignTO(AbstractCampaignRule campaignRule) {
        if (PatchProxy.isSupport(new Object[]{campaignRule}, null, changeQuickRedirect, true, "a5c044e4ab97c14ed07459d954fac21d", new Class[]{AbstractCampaignRule.class}, CampaignTO.class)) {
            return (CampaignTO) PatchProxy.accessDispatch(new Object[]{campaignRule}, null, changeQuickRedirect, true, "a5c044e4ab97c14ed07459d954fac21d", new Class[]{AbstractCampaignRule.class}, CampaignTO.class);
        } else {
            // Created before the null check so that a null rule still maps to a
            // default-constructed object instead of null.
            CampaignTO campaignTO = new CampaignTO();
            if (campaignRule == null) {
                return campaignTO;
            }
            campaignTO.setId(campaignRule.getCampaignId());
            campaignTO.setPoiId(campaignRule.getPoiId());
            campaignTO.setTitle(campaignRule.getTitle());
            // Missing dates and times become empty strings; present dates are formatted as
            // eight-digit year-month-day and times as two-digit hour, colon, two-digit minute, the
            // string form CampaignTO holds.
            campaignTO.setEndDate(campaignRule.getEndDate() == null ? "" : campaignRule.getEndDate().toString("yyyyMMdd"));
            campaignTO.setEndTime(campaignRule.getEndTime() == null ? "" : campaignRule.getEndTime().toString("HH:mm"));
            campaignTO.setPreferenceType(campaignRule.getPreferenceType());
            campaignTO.setTenantId(campaignRule.getTenantId());
            campaignTO.setStartDate(campaignRule.getStartDate() == null ? "" : campaignRule.getStartDate().toString("yyyyMMdd"));
            campaignTO.setStartTime(campaignRule.getStartTime() == null ? "" : campaignRule.getStartTime().toString("HH:mm"));
            campaignTO.setTargetExclusion(campaignRule.getIsTargetExclusion());
            // The weekday values are flattened into one string through ResourceUtils.join with a
            // comma separator.
            campaignTO.setWeekdays(ResourceUtils.join(campaignRule.getWeekdays(), ","));
            campaignTO.setTargetType(campaignRule.getTargetType());
            return campaignTO;
        }
    }

    /**
     * 判断一个活动是否是VIP_POS活动
     *
     * @param campaign 活动
     * @return true：是，false：不是
     */
    public static boolean isVipPosSource(Campaign campaign) {
        if (PatchProxy.isSupport(new Object[]{campaign}, null, changeQuickRedirect, true, "68b0f2bdd2b3ad82c07f58577764c6be", new Class[]{Campaign.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{campaign}, null, changeQuickRedirect, true, "68b0f2bdd2b3ad82c07f58577764c6be", new Class[]{Campaign.class}, Boolean.TYPE)).booleanValue();
        } else {
            // Compares source codes with == and has no null guard, so campaign must be non-null,
            // unlike in the full-reduction checks.
            return campaign.getSource() == CampaignSourceEnum.VIP_POS.source();
        }
    }

    /**
     * 从列表中移除自定义折扣和自定义赠菜活动
     * CampaignPreferenceTypeEnum.CUSTOM_FREE  CampaignPreferenceTypeEnum.CUSTOM_DISCOUNT
     *
     * @param campaigns campaigns
     * @return 移除后的同一列表，campaigns为null时返回null
     */
    public static List<CampaignTO> removeCustomCampaigns(List<CampaignTO> campaigns) {
        if (PatchProxy.isSupport(new Object[]{campaigns}, null, changeQuickRedirect, true, "5d34a7e720d69fcc1b1ea9c594002a7e", new Class[]{List.class}, List.class)) {
            return (List<CampaignTO>) PatchProxy.accessDispatch(new Object[]{campaigns}, null, changeQuickRedirect, true, "5d34a7e720d69fcc1b1ea9c594002a7e", new Class[]{List.class}, List.class);
        } else if (campaigns == null) {
            return null;
        } else {
            // Removal goes through the iterator, so the list can shrink while it is walked without
            // a ConcurrentModificationException. The caller's own list is changed and must support
            // removal. For example, types custom free, full reduction, custom discount leave only
            // the full-reduction entry.
            ListIterator<CampaignTO> iterator = campaigns.listIterator();
            while (iterator.hasNext()) {
                CampaignTO campaignTO = iterator.next();
                if (campaignTO.getPreferenceType() == CampaignPreferenceTypeEnum.CUSTOM_FREE.type()
                        || campaignTO.getPreferenceType() == CampaignPreferenceTypeEnum.CUSTOM_DISCOUNT.type()) {
                    iterator.remove();
                }
            }
            return campaigns;
        }
    }


    /**
     * 判断一个活动是否是满减活动
     *
     * @param campaign to
     * @return 是否满减
     */
    public static boolean isFullReductionTO(CampaignTO campaign) {
        if (PatchProxy.isSupport(new Object[]{campaign}, null, changeQuickRedirect, true, "29e0f8894bbcf57c0990c607a44f5373", new Class[]{CampaignTO.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{campaign}, null, changeQuickRedirect, true, "29e0f8894bbcf57c0990c607a44f5373", new Class[]{CampaignTO.class}, Boolean.TYPE)).booleanValue();
        } else {
            // Null-safe: a null campaign yields false instead of throwing.
            return campaign != null && campaign.getPreferenceType() == CampaignPreferenceTypeEnum.FULL_REDUCTION.type();
        }
    }

    /**
     * 判断一个活动是否是满减活动
     *
     * @param campaign 优惠对象
     * @return 是否满减
     */
    public static boolean isFullReduction(Campaign campaign) {
        if (PatchProxy.isSupport(new Object[]{campaign}, null, changeQuickRedirect, true, "7fe3653bea3f3e8dce064fc4b536632c", new Class[]{Campaign.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{campaign}, null, changeQuickRedirect, true, "7fe3653bea3f3e8dce064fc4b536632c", new Class[]{Campaign.class}, Boolean.TYPE)).booleanValue();
        } else {
            // Same test as isFullReductionTO, applied to the Campaign type.
            return campaign != null && campaign.getPreferenceType() == CampaignPreferenceTypeEnum.FULL_REDUCTION.type();
        }
    }

    /**
     * 满减取消判断
     * @param campaign 优惠对象
     * @return campaign为null或为已取消的满减活动时返回true
     */
    public static boolean isFullReductionEligible(Campaign campaign) {
        if (PatchProxy.isSupport(new Object[]{campaign}, null, changeQuickRedirect, true, "6c59b38fef793804026a7796aaaade5f", new Class[]{Campaign.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{campaign}, null, changeQuickRedirect, true, "6c59b38fef793804026a7796aaaade5f", new Class[]{Campaign.class}, Boolean.TYPE)).booleanValue();
        } else {
            // && binds tighter than ||, so this reads as null OR (full reduction AND canceled). A
            // null campaign gives true and a canceled full reduction gives true; an active full
            // reduction or any other type gives false.
            return campaign == null || campaign.getPreferenceType() == CampaignPreferenceTypeEnum.FULL_REDUCTION.type() && campaign.isCanceled();
        }
    }
}
