/*
 * Converts campaign data between shapes. toCampaignBO turns one configured CampaignTO into a
 * CampaignBaseBO whose rules and rule dishes carry the campaign's tenant, poi and campaign ids. It
 * gives each rule an id counted up from the ruleId argument and tags each dish as condition or
 * preference. CampaignConfigManager feeds the result to CampaignMatcher. toOrderCampaign copies an
 * order-side CampaignTO into an OrderCampaignTO. Null inputs yield null, and missing rule or dish
 * lists become empty lists, not null.
 */
package com.sankuai.erp.waiter.campaign;

import com.sankuai.erp.business.envdata.setting.CampaignTO;
import com.sankuai.erp.platform.util.CollectionUtils;
import com.sankuai.sjst.ls.bo.campaign.config.CampaignBaseBO;
import com.sankuai.sjst.ls.bo.campaign.config.CampaignPreferenceRuleBO;
import com.sankuai.sjst.ls.bo.campaign.config.CampaignPreferenceRuleDishBO;
import com.sankuai.sjst.ls.to.order.OrderCampaignTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CampaignMapper {

    /**
     * Values written to the dish BO's type to mark whether a dish came from a rule's condition
     * list or its preference list.
     */
    private static final int TYPE_CONDITION = 1;
    private static final int TYPE_PREFERENCE = 2;

    public CampaignMapper() {

    }

    /**
     * ruleId is the id for the first rule, and each rule entry takes the next one; for example,
     * ruleId 5 with three rules yields ids 5, 6 and 7.
     */
    public static CampaignBaseBO toCampaignBO(CampaignTO data, long ruleId) {
        if (data == null) {
            return null;
        }

        CampaignBaseBO bo = new CampaignBaseBO();
        bo.setTenantId(data.getTenantId());
        bo.setPoiId(data.getPoiId());
        bo.setCampaignId(data.getId());
        bo.setTitle(data.getTitle());
        bo.setTargetType(data.getTargetType());
        bo.setPreferenceType(data.getPreferenceType());
        bo.setIsTargetExclusion(data.isTargetExclusion());
        bo.setStartDate(data.getStartDate());
        bo.setEndDate(data.getEndDate());
        bo.setStartTime(data.getStartTime());
        bo.setEndTime(data.getEndTime());
        bo.setWeekdays(data.getWeekdays());

        // Rules are set to an empty list, not left null, when the config has none.
        if (CollectionUtils.isEmpty(data.getPreferenceRules())) {
            bo.setRules(Collections.emptyList());
            return bo;
        }

        List<CampaignPreferenceRuleBO> list = new ArrayList<>(data.getPreferenceRules().size() + 1);
        for (int j = 0; j < data.getPreferenceRules().size(); j++) {
            CampaignTO.PreferenceRule rule = data.getPreferenceRules().get(j);
            // The post-increment passes the current id and advances the counter even when the
            // entry is null and gets skipped.
            CampaignPreferenceRuleBO ruleBO = toPreferenceRuleBO(rule, ruleId++, bo);
            if (ruleBO != null) {
                list.add(ruleBO);
            }
        }
        bo.setRules(list);

        return bo;
    }

    /**
     * Tenant, poi and campaign ids are read from base, so toCampaignBO must set those before it
     * converts rules.
     */
    private static CampaignPreferenceRuleBO toPreferenceRuleBO(CampaignTO.PreferenceRule data, long ruleId, CampaignBaseBO base) {
        if (data == null || base == null) {
            return null;
        }

        CampaignPreferenceRuleBO bo = new CampaignPreferenceRuleBO();
        bo.setTenantId(base.getTenantId());
        bo.setPoiId(base.getPoiId());
        bo.setId(ruleId);
        bo.setCampaignId(base.getCampaignId());
        bo.setConditionScope(data.getConditionScope());
        bo.setConditionCount(data.getConditionCount());
        bo.setPreferenceValue(data.getPreferenceValue());
        bo.setPreferenceScope(data.getPreferenceScope());
        bo.setPreferenceCount(data.getPreferenceCount());

        if (CollectionUtils.isEmpty(data.getConditionDishes())) {
            bo.setConditionRules(Collections.emptyList());
        } else {
            List<CampaignPreferenceRuleDishBO> bos = new ArrayList<>(data.getConditionDishes().size() + 1);
            for (int j = 0; j < data.getConditionDishes().size(); j++) {
                // Passing the rule BO lets each dish record the rule's id and campaign, so setId
                // above has to run before this loop.
                CampaignPreferenceRuleDishBO b = toPreferenceRuleDishBO(data.getConditionDishes().get(j), bo, TYPE_CONDITION);
                if (b != null) {
                    bos.add(b);
                }
            }
            bo.setConditionRules(bos);
        }

        if (CollectionUtils.isEmpty(data.getPreferenceDishes())) {
            bo.setPreferenceRules(Collections.emptyList());
        } else {
            List<CampaignPreferenceRuleDishBO> bos = new ArrayList<>(data.getPreferenceDishes().size() + 1);
            for (int j = 0; j < data.getPreferenceDishes().size(); j++) {
                CampaignPreferenceRuleDishBO b = toPreferenceRuleDishBO(data.getPreferenceDishes().get(j), bo, TYPE_PREFERENCE);
                if (b != null) {
                    bos.add(b);
                }
            }
            bo.setPreferenceRules(bos);
        }

        return bo;
    }

    /**
     * Builds one dish entry linked back to its rule through preferenceRuleId. type is
     * TYPE_CONDITION or TYPE_PREFERENCE, as chosen by the caller.
     */
    private static CampaignPreferenceRuleDishBO toPreferenceRuleDishBO(CampaignTO.PreferenceRuleDish data, CampaignPreferenceRuleBO bo, int type) {
        if (data == null || bo == null) {
            return null;
        }

        CampaignPreferenceRuleDishBO b = new CampaignPreferenceRuleDishBO();
        b.setCampaignId(bo.getCampaignId());
        b.setTenantId(bo.getTenantId());
        b.setPoiId(bo.getPoiId());
        b.setPreferenceRuleId(bo.getId());
        b.setType(type);
        b.setDishId(data.getDishId());
        b.setPreferencePrice(data.getPreferencePrice());
        b.setPreferenceValue(data.getPreferenceValue());
        return b;
    }

    /**
     * The parameter type is fully qualified because a different CampaignTO is imported above.
     * Fields are copied one to one, with no defaults.
     */
    public static OrderCampaignTO toOrderCampaign(com.sankuai.erp.waiter.bean.ordernew.CampaignTO data) {
        if (data == null) {
            return null;
        }

        OrderCampaignTO campaign = new OrderCampaignTO();
        campaign.setTargetType(data.getTargetType());
        campaign.setTradeNo(data.getTradeNo());
        campaign.setCampaignReason(data.getCampaignReason());
        campaign.setPreferenceValue(data.getPreferenceValue());
        campaign.setIsTargetExclusion(data.isTargetExclusion());
        campaign.setCampaignId(data.getCampaignId());
        campaign.setSource(data.getSource());
        campaign.setCampaignName(data.getCampaignName());
        campaign.setReduceAmount(data.getReduceAmount());
        campaign.setReduceRule(data.getReduceRule());
        campaign.setPreferenceType(data.getPreferenceType());
        campaign.setStatus(data.getStatus());
        campaign.setConditionDishIds(data.getConditionDishIds());
        campaign.setPreferenceDishIds(data.getPreferenceDishIds());
        campaign.setIsCanceled(data.isCanceled());

        return campaign;
    }

}
