/*
 * Holds the store's campaign configuration in memory and answers campaign queries from it.
 * initConfig replaces the id-keyed map of CampaignData built from CampaignTO entries. It then
 * converts the same list through CampaignMapper into campaign, rule and dish BOs and initialises
 * the static CampaignMatcher with them, using server time as the matcher's clock. The query
 * methods read only the map and return empty results or null until initConfig has filled it.
 */
package com.sankuai.erp.waiter.campaign;

import com.google.gson.Gson;
import com.sankuai.erp.business.envdata.setting.CampaignTO;
import com.sankuai.erp.domain.UserSessionManager;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.util.CollectionUtils;
import com.sankuai.erp.platform.util.DateUtils;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.campaign.enums.DishCampaignTypeEnum;
import com.sankuai.sjst.ls.TimeSource;
import com.sankuai.sjst.ls.bo.campaign.config.CampaignBaseBO;
import com.sankuai.sjst.ls.bo.campaign.config.CampaignPreferenceRuleBO;
import com.sankuai.sjst.ls.bo.campaign.config.CampaignPreferenceRuleDishBO;
import com.sankuai.sjst.ls.campaign.matcher.CampaignMatcher;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CampaignConfigManager implements CampaignProvider {

    private static final String TAG = "CampaignConfigManager";

    /**
     * Volatile so that the double-checked locking in getInstance gives other threads a fully
     * constructed instance.
     */
    private static volatile CampaignConfigManager instance;
    /**
     * Null until the first initConfig call; the query methods treat null and empty alike.
     */
    private Map<Long, CampaignData> campaigns;

    private UserSessionManager domain;
    private Gson gson;

    public CampaignConfigManager() {
        this.domain = UserSessionManager.getInstance();
        this.gson = ComponentHolder.getComponent().getGson();
    }

    public static CampaignConfigManager getInstance() {
        if (instance == null) {
            synchronized (CampaignConfigManager.class) {
                // Checked again inside the lock so that two threads passing the first null check
                // together still create only one instance.
                if (instance == null) {
                    instance = new CampaignConfigManager();
                }
            }
        }
        return instance;
    }

    @Override
    public List<Campaign> getAllCampaigns() {
        if (CollectionUtils.isEmpty(campaigns)) {
            return Collections.emptyList();
        }

        List<Campaign> list = new ArrayList<>(campaigns.size() + 1);
        for (Map.Entry<Long, CampaignData> entry : campaigns.entrySet()) {
            list.add(entry.getValue());
        }
        return list;
    }

    @Override
    public Campaign getCampaign(long campaignId) {
        return CollectionUtils.isEmpty(campaigns) ? null : campaigns.get(campaignId);
    }

    @Override
    public List<Campaign> getCampaignsByType(int targetType) {
        if (CollectionUtils.isEmpty(campaigns)) {
            return Collections.emptyList();
        }

        List<Campaign> list = new ArrayList<>();
        for (CampaignData campaign : campaigns.values()) {
            if (campaign.hasPreferenceDish(targetType)) {
                list.add(campaign);
            }
        }
        return list;
    }

    /**
     * Returns the dish campaign type of the first active campaign that getCampaignsByType yields.
     * That order follows HashMap iteration, not config order. An empty map or no active match
     * gives NONE.
     */
    @Override
    public DishCampaignTypeEnum getDishCampaignType(int targetTypeKey) {
        if (CollectionUtils.isEmpty(campaigns)) {
            return DishCampaignTypeEnum.NONE;
        }

        List<Campaign> list = getCampaignsByType(targetTypeKey);
        for (Campaign campaign : list) {
            if (campaign != null && campaign.isActive()) {
                return campaign.getDishCampaignType();
            }
        }
        return DishCampaignTypeEnum.NONE;
    }

    /**
     * Replaces all configuration: an existing map is cleared in place and refilled. For a null or
     * empty list it returns before initMatcher, so CampaignMatcher keeps whatever it was last
     * given.
     */
    public void initConfig(List<CampaignTO> list) {
        logConfig("优惠配置", list);

        if (campaigns == null) {
            campaigns = new HashMap<>();
        } else {
            campaigns.clear();
        }

        if (CollectionUtils.isEmpty(list)) {
            ErpLog.trace(TAG, "CampaignConfigManager -> init -> 优惠配置为空");
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            CampaignTO data = list.get(i);
            CampaignData campaign = new CampaignData(data);
            // Keyed by id, so a later entry with the same id replaces an earlier one in the map.
            campaigns.put(campaign.getId(), campaign);
        }

        initMatcher(list);
    }

    // 重新初始化优惠规则匹配引擎
    private void initMatcher(List<CampaignTO> list) {
        if (CollectionUtils.isEmpty(campaigns)) {
            return;
        }
        // 活动
        List<CampaignBaseBO> baseList = new ArrayList<>(list.size() + 1);
        // 偏好
        List<CampaignPreferenceRuleBO> ruleList = new ArrayList<>(list.size() + 1);
        // 条件商品和偏好商品
        List<CampaignPreferenceRuleDishBO> ruleDishList = new ArrayList<>(list.size() + 1);

        // Rule ids are numbered across all campaigns starting at 1. For example, campaign A with 2
        // rules gets ids 1 and 2, and campaign B's rules then start at 3.
        long ruleId = 1;
        for (int i = 0; i < list.size(); i++) {
            CampaignBaseBO campaignBO = CampaignMapper.toCampaignBO(list.get(i), ruleId);
            baseList.add(campaignBO);
            // A campaign without rules is still passed to the matcher but uses up no rule id.
            if (CollectionUtils.isEmpty(campaignBO.getRules())) {
                continue;
            }

            // 下一个ruleId
            ruleId = ruleId + campaignBO.getRules().size();

            ruleList.addAll(campaignBO.getRules());

            // The condition and preference dishes of every rule are flattened into one list; their
            // type field tells them apart.
            for (int j = 0; j < campaignBO.getRules().size(); j++) {
                List<CampaignPreferenceRuleDishBO> conditionDishes = campaignBO.getRules().get(j).getConditionRules();
                if (!CollectionUtils.isEmpty(conditionDishes)) {
                    ruleDishList.addAll(conditionDishes);
                }
                List<CampaignPreferenceRuleDishBO> preferenceDishes = campaignBO.getRules().get(j).getPreferenceRules();
                if (!CollectionUtils.isEmpty(preferenceDishes)) {
                    ruleDishList.addAll(preferenceDishes);
                }
            }
        }

        // The matcher's clock calls DateUtils.currentServerTimeMillis each time it asks for the
        // current time.
        CampaignMatcher.init(baseList, ruleList, ruleDishList, new TimeSource() {
            @Override
            public long currentTime() {
                return DateUtils.currentServerTimeMillis();
            }
        });
    }

    /**
     * Logs the whole config as Gson JSON at trace level under TAG.
     */
    private void logConfig(String title, Object config) {
        String msg = MessageFormat.format("[EPOS2.0] - 配置 - M - method:initConfig - {0} - {1}", title, gson.toJson(config));
        ErpLog.trace(TAG, msg);
    }

}
