/*
 * Keeps process-wide rule lookups in static concurrent maps: order discount rules by campaign id,
 * point rules by order id, and full-reduce and dish coupon rules by coupon id. Entries are only
 * added or overwritten, never removed, so they outlive a single order. loadOrderDiscountRule adds
 * an on-demand path: it checks the map, then asks the CampaignFinder given to setCampaignSource,
 * builds the rule with CampaignMatcher and caches it only when it is an OrderDiscountRule.
 */
package com.sankuai.sjst.ls.order.calculate;

import com.sankuai.sjst.ls.CampaignFinder;
import com.sankuai.sjst.ls.bo.campaign.config.CampaignBaseBO;
import com.sankuai.sjst.ls.bo.campaign.rule.AbstractCampaignRule;
import com.sankuai.sjst.ls.bo.campaign.rule.OrderDiscountRule;
import com.sankuai.sjst.ls.bo.crm.DishCouponRule;
import com.sankuai.sjst.ls.bo.crm.FullCouponRule;
import com.sankuai.sjst.ls.bo.crm.PointRule;
import com.sankuai.sjst.ls.campaign.matcher.CampaignMatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 营销规则维护
 **/
public class CampaignRuleCache {

    /**
     * Stays null until setCampaignSource gets a non-null finder; while null, loadOrderDiscountRule
     * can return only rules already cached.
     */
    private static  CampaignFinder campaignSource;


    /**
     * 订单折扣结果维护
     */
    private static ConcurrentHashMap<Long, OrderDiscountRule> orderDiscountRules = new ConcurrentHashMap<>();


    private static ConcurrentHashMap<String, PointRule> pointRules = new ConcurrentHashMap<String, PointRule>();

    /**
     * 满减电子卡券的缓存规则
     */
    private static ConcurrentHashMap<String, FullCouponRule> fullCouponRules = new ConcurrentHashMap<>();

    /**
     * 菜品电子卡券的缓存规则
     */
    private static ConcurrentHashMap<String, DishCouponRule> dishCouponRules = new ConcurrentHashMap<>();

    /**
     * Builds a rule from the campaign and returns it only if it is an order discount rule; any
     * other rule type yields null, and nothing is cached here.
     */
    private static OrderDiscountRule matchOrderDiscountRule(CampaignBaseBO campaignBaseBO) {
        AbstractCampaignRule abstractCampaignRule = CampaignMatcher.buildCampaignRule(campaignBaseBO);
        if (abstractCampaignRule != null && abstractCampaignRule instanceof OrderDiscountRule) {
            return (OrderDiscountRule) abstractCampaignRule;
        }
        return null;

    }


    /**
     * Builds the rule the same way as matchOrderDiscountRule, but a matching rule overwrites any
     * entry for the campaign id; a non-discount rule leaves the map unchanged and returns null.
     */
    public static OrderDiscountRule matchAndCacheOrderDiscountRule(CampaignBaseBO campaignBaseBO) {
        AbstractCampaignRule abstractCampaignRule = CampaignMatcher.buildCampaignRule(campaignBaseBO);
        OrderDiscountRule orderDiscountRule = null;
        if (abstractCampaignRule != null && abstractCampaignRule instanceof OrderDiscountRule) {
            orderDiscountRule = (OrderDiscountRule) abstractCampaignRule;
        }
        if (orderDiscountRule != null) {
            orderDiscountRules.put(campaignBaseBO.getCampaignId(), orderDiscountRule);
        }
        return orderDiscountRule;
    }


    /**
     * 订单折扣规则缓存
     */
    public static OrderDiscountRule putOrderDiscountRule(Long campaignId, OrderDiscountRule orderDiscountRule) {
        // A null rule is neither stored nor an error; the argument is returned as given, null
        // included.
        if (orderDiscountRule != null) {
            orderDiscountRules.put(campaignId, orderDiscountRule);
        }
        return orderDiscountRule;
    }

    public static OrderDiscountRule getOrderDiscountRule(Long campaignId) {
        return campaignId == null ? null : orderDiscountRules.get(campaignId);
    }

    /**
     * A null order id is ignored and gives null; a null rule with a non-null id throws, since
     * ConcurrentHashMap rejects null values.
     */
    public static PointRule putPointRule(String orderId, PointRule pointRule) {
        if (orderId == null) {
            return null;
        }
        pointRules.put(orderId, pointRule);
        return pointRule;
    }

    public static PointRule getPointRule(String orderId) {
        return orderId == null ? null : pointRules.get(orderId);
    }

    /**
     * 贮存满减的电子卡券需要的数据
     *
     * @param fullCouponRuleList
     */
    public static void putFullCouponRules(List<FullCouponRule> fullCouponRuleList) {
        // Each coupon replaces any rule already stored under its id; a null couponId throws, as
        // the map rejects null keys.
        if (fullCouponRuleList != null && !fullCouponRuleList.isEmpty()) {
            for (FullCouponRule it : fullCouponRuleList) {
                fullCouponRules.put(it.couponId, it);
            }
        }
    }

    /**
     * 获取本次点单涉及的满减电子卡券的数据
     *
     * @param couponId
     */
    public static FullCouponRule getFullCouponRule(String couponId) {
        return couponId == null ? null :
                (fullCouponRules.containsKey(couponId) ? fullCouponRules.get(couponId) : null);
    }


    /**
     * 获取点单涉及所有的满减券的规则信息
     */
    public static List<FullCouponRule> getAllFullCouponRules() {
        // Returns a copy, so callers can change the list without touching the cache.
        return new ArrayList<>(fullCouponRules.values());
    }


    /**
     * 贮存菜品的电子卡券需要的数据
     *
     * @param dishCouponRuleList
     */
    public static void putDishCouponRules(List<DishCouponRule> dishCouponRuleList) {
        if (dishCouponRuleList != null && !dishCouponRuleList.isEmpty()) {
            for (DishCouponRule it : dishCouponRuleList) {
                dishCouponRules.put(it.couponId, it);
            }
        }
    }

    /**
     * 获取本次点单涉及的菜品电子卡券的数据
     *
     * @param couponId
     */
    public static DishCouponRule getDishCouponRule(String couponId) {
        return couponId == null ? null :
                (dishCouponRules.containsKey(couponId) ? dishCouponRules.get(couponId) : null);
    }


    /**
     * 获取指定卡券对应的菜品券规则信息
     */
    public static List<DishCouponRule> getDishCouponRules(List<String> dishCodes) {
        // Each string is looked up as a coupon id key: input order is kept, duplicates repeat, ids
        // with no rule are dropped, and elements must be non-null because the map rejects null
        // keys.
        List<DishCouponRule> dishCouponRuleList = new ArrayList<>();
        if (dishCodes == null || dishCodes.isEmpty()) {
            return dishCouponRuleList;
        }
        for (String dishCode : dishCodes) {
            DishCouponRule rule = dishCouponRules.get(dishCode);
            if (rule != null) {
                dishCouponRuleList.add(rule);
            }
        }
        return dishCouponRuleList;
    }

    /**
     * 获取点单涉及所有的菜品券的规则信息
     */
    public static List<DishCouponRule> getAllDishCouponRules() {
        return new ArrayList<>(dishCouponRules.values());
    }

    /**
     * Cache first, then the campaign source; if another call stored a rule meanwhile, putIfAbsent
     * keeps that one while this call still returns the rule it just built.
     */
    public static OrderDiscountRule loadOrderDiscountRule(Long campaignId) {
        if (campaignId == null) {
            return null;
        }
        OrderDiscountRule orderDiscountRule = orderDiscountRules.get(campaignId);
        if (orderDiscountRule == null) {
            if (campaignSource != null) {
                CampaignBaseBO campaignBaseBO = campaignSource.findCampaign(campaignId);
                orderDiscountRule = matchOrderDiscountRule(campaignBaseBO);
                if (orderDiscountRule != null) {
                    orderDiscountRules.putIfAbsent(campaignId, orderDiscountRule);
                }
            }
        }
        return orderDiscountRule;
    }


    /**
     * A null source is ignored, so once set the source cannot be cleared.
     */
    public static void setCampaignSource(CampaignFinder source){
        if(source!=null){
            campaignSource = source;
        }
    }
}
