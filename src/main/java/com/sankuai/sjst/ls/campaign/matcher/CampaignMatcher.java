/*
 * Builds and holds one process-wide, static set of campaign rules from configuration records, and
 * answers lookup and matching queries against it for order dishes. init groups rule-dish records
 * by campaign and rule id and attaches them to preference rules. It then turns each campaign into
 * a typed rule object through buildCampaignRule and derives filtered lists and a sku-id index from
 * the full rule list. Most query methods read those static collections, skip rules whose isExpire
 * reports true at the current clock time, and return an empty list until init has built them. The
 * dish-free methods combine configured gift rules with the campaigns an order already carries.
 */
package com.sankuai.sjst.ls.campaign.matcher;

import com.sankuai.sjst.ls.TimeSource;
import com.sankuai.sjst.ls.Logger;
import com.sankuai.sjst.ls.LogFactory;
import com.sankuai.sjst.ls.bo.campaign.CampaignItem;
import com.sankuai.sjst.ls.bo.campaign.DishFreeItem;
import com.sankuai.sjst.ls.bo.campaign.config.CampaignBaseBO;
import com.sankuai.sjst.ls.bo.campaign.config.CampaignPreferenceRuleBO;
import com.sankuai.sjst.ls.bo.campaign.config.CampaignPreferenceRuleDishBO;
import com.sankuai.sjst.ls.bo.campaign.rule.AbstractCampaignRule;
import com.sankuai.sjst.ls.bo.campaign.rule.AbstractDishCustomRule;
import com.sankuai.sjst.ls.bo.campaign.rule.AbstractDishMatcherRule;
import com.sankuai.sjst.ls.bo.campaign.rule.AbstractOrderCustomRule;
import com.sankuai.sjst.ls.bo.campaign.rule.AbstractOrderMatcherRule;
import com.sankuai.sjst.ls.bo.campaign.rule.CampaignRule;
import com.sankuai.sjst.ls.bo.campaign.rule.CampaignRuleDish;
import com.sankuai.sjst.ls.bo.campaign.rule.DishFreeRule;
import com.sankuai.sjst.ls.bo.campaign.rule.FullReduceOrderRule;
import com.sankuai.sjst.ls.common.constant.campaign.CampaignRuleDishTypeEnum;
import com.sankuai.sjst.ls.to.order.OrderCampaignTO;
import com.sankuai.sjst.ls.to.order.OrderDishTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;

/**
 * Static-only holder; every collection below stays null until init runs with a non-empty campaign
 * list, and each later such call replaces all of them together.
 */
public class CampaignMatcher {
    /**
     * Four-digit year, two-digit month and two-digit day with no separators, read by
     * LocalDate.parse in applyDateTimeFields.
     */
    private static final String  DATE_PATTERN ="yyyyMMdd";
    /**
     * Joda's HH accepts hours 0 to 23, which is why applyDateTimeFields rewrites "24:00" to
     * "23:59" before parsing.
     */
    private static final String  TIME_PATTERN ="HH:mm";
    /**
     * Every rule the last successful build produced, in campaign input order; the other
     * collections are separate filtering passes over it, so one rule object can be referenced from
     * several of them.
     */
    private static List<AbstractCampaignRule> allRules;
    /**
     * 全单优惠: FULL_REDUCE, DISCOUNT, FREIGHT
     */
    private static List<AbstractCampaignRule> orderCampaigns;
    /**
     * 菜品优惠: DISH_DISCOUNT
     */
    private static List<AbstractCampaignRule> dishCampaigns;
    /**
     * 菜品匹配规则
     */
    private static List<AbstractDishMatcherRule> dishMatcherRules;
    /**
     * 全单满减：FULL_REDUCE
     */
    private static List<FullReduceOrderRule> fullReduceRules;
    /**
     * 菜品索引
     */
    private static Map<Integer, List<AbstractDishMatcherRule>> dishRulesBySkuId;

    /**
     * Blocks instantiation; all state and behaviour are static.
     */
    private CampaignMatcher(){}

    public static final Logger logger = LogFactory.getLogger();
    /**
     * Second name for the same Logger instance, not a separate logger.
     */
    public static final Logger LOGGER = logger;
    /**
     * Default time source is the system clock in milliseconds; init may replace it, and every
     * expiry check reads it through currentTime.
     */
    private static TimeSource clock  = new TimeSource(){
        @Override
        public long currentTime() {
            return System.currentTimeMillis();
        }
    };

    /**
     * The clock is swapped before the emptiness check, so a call with a null or empty campaign
     * list still installs a non-null timeSource but leaves the previously built rules (or nulls)
     * in place.
     */
    public static synchronized void init(List<CampaignBaseBO> campaigns,List<CampaignPreferenceRuleBO> rules,List<CampaignPreferenceRuleDishBO> dishes, TimeSource timeSource){

        if (timeSource !=null){
            clock = timeSource;
        }

        if (isEmpty(campaigns)) {
            return;
        }
        // buildCampaignRules also writes into the passed configuration objects (setRules,
        // setConditionRules, setPreferenceRules), so those inputs are changed by this call.
        allRules = buildCampaignRules(campaigns,rules,dishes);
        orderCampaigns = filterOrderRules(allRules);
        dishCampaigns = filterDishCustomRules(allRules);
        dishMatcherRules = filterDishMatcherRules(allRules);
        // Keyed by every sku id in each dish matcher rule's condition range; listDishCampaigns and
        // matchDishCampaigns use this index instead of scanning dishMatcherRules.
        dishRulesBySkuId = indexDishRulesBySkuId(allRules);
        fullReduceRules = filterFullReduceRules(allRules);

    }

    /**
     * Keeps configuration order, so getFullReduceCampaignByCampaignId returns the earliest rule
     * when two share a campaign id.
     */
    private static List<FullReduceOrderRule> filterFullReduceRules(List<AbstractCampaignRule> allRules) {
        List<FullReduceOrderRule> result = new ArrayList<>();
        for (AbstractCampaignRule rule : allRules) {
            if (rule instanceof FullReduceOrderRule){
                result.add((FullReduceOrderRule)rule);
            }
        }
        return result;
    }

    /**
     * 获取 skuId 对应的菜品优惠
     * @param skuId 菜品 skuId
     * @return 未匹配规则返回空集合
     */
    public static List<AbstractDishMatcherRule> listDishCampaigns(Integer skuId) {
        // Returns a fresh list of the unexpired rules indexed under skuId; an unknown or null
        // skuId gives an immutable empty list, since HashMap.get(null) just finds no entry.
        List<AbstractDishMatcherRule> result;

        if (dishRulesBySkuId == null) {
            logger.warn("@listDishCampaigns - CampaignMatcher \u4f18\u60e0\u914d\u7f6e\u8fd8\u672a\u521d\u59cb\u5316");
            result =  Collections.emptyList();
        }else {
            List<AbstractDishMatcherRule> skuRules = dishRulesBySkuId.get(skuId);
            if (skuRules == null) {
                result =  Collections.emptyList();
            }else {
                result = new ArrayList<>();

                for (AbstractDishMatcherRule rule : skuRules) {
                    // The current time is read again for each rule rather than captured once for
                    // the whole call.
                    if (!rule.isExpire(clock.currentTime())) {
                        result.add(rule);
                    }
                }
            }
        }
        return result;
    }

    /**
     * 获取菜品优惠
     * 注:只返回未过期的优惠规则
     * @return 未匹配规则返回空列表
     */
    public static List<AbstractCampaignRule> listDishCampaigns4Checkout() {
        List<AbstractCampaignRule> result;
        // Holds only AbstractDishCustomRule instances; dish matcher rules are served through the
        // sku index instead.
        if (dishCampaigns == null) {
            logger.warn("@listDishCampaigns4Checkout - CampaignMatcher \u4f18\u60e0\u914d\u7f6e\u8fd8\u672a\u521d\u59cb\u5316");
            result = Collections.emptyList();
        } else {
            result = new ArrayList<>();
            for (AbstractCampaignRule rule : dishCampaigns) {
                if (!rule.isExpire(clock.currentTime())) {
                    result.add(rule);
                }
            }
        }
        return result;
    }

    /**
     * 获取所有全单优惠
     * 注:只返回未过期的优惠规则
     *
     * @return 未匹配规则返回空列表
     */
    public static List<AbstractCampaignRule> listOrderCampaigns4Checkout() {
        List<AbstractCampaignRule> result;
        // Includes both order custom and order matcher rules, as filterOrderRules collects them.
        if (orderCampaigns == null) {
            logger.warn("@listOrderCampaigns4Checkout - CampaignMatcher \u4f18\u60e0\u914d\u7f6e\u8fd8\u672a\u521d\u59cb\u5316");
            result = Collections.emptyList();
        } else {
            result = new ArrayList<>();
            for (AbstractCampaignRule rule : orderCampaigns) {
                if (!rule.isExpire(clock.currentTime())) {
                    result.add(rule);
                }
            }
        }
        return result;
    }

    public static List<FullReduceOrderRule> listFullReduceCampaigns4Checkout() {
        List<FullReduceOrderRule> result;
        // Same pattern as the other list methods: a warning and an immutable empty list before
        // init, otherwise a new list with only unexpired full-reduce rules.
        if (fullReduceRules == null) {
            logger.warn("@listFullReduceCampaigns4Checkout - CampaignMatcher \u4f18\u60e0\u914d\u7f6e\u8fd8\u672a\u521d\u59cb\u5316");
            result = Collections.emptyList();
        }else{
            result = new ArrayList<>();
            for (FullReduceOrderRule rule : fullReduceRules){
                if (!rule.isExpire(clock.currentTime())){
                    result.add(rule);
                }
            }
        }
        return result;
    }

    /**
     * 获取指定优惠信息
     */
    public static FullReduceOrderRule getFullReduceCampaignByCampaignId(Long campaignId) {

        FullReduceOrderRule result;

        // Unlike the list methods this lookup ignores expiry, so an expired campaign is still
        // returned; null is returned for a null id, a missing id or before init.
        if(campaignId==null){
            result = null;
        }else{
            if (fullReduceRules != null) {
                result = null;
                for (FullReduceOrderRule rule : fullReduceRules) {
                    if(campaignId.equals(rule.getCampaignId())){
                        result =  rule;
                        break;
                    }
                }
            }else {
                logger.warn("@getFullReduceCampaignByCampaignId - CampaignMatcher \u4f18\u60e0\u914d\u7f6e\u8fd8\u672a\u521d\u59cb\u5316");
                result = null;
            }
        }
        return result;
    }

    public static AbstractCampaignRule getOrderCampaignByCampaignId(Long campaignId) {
        AbstractCampaignRule result;

        if(campaignId==null){
            result = null;
        }else{
            // Linear scan in configuration order; the first rule whose campaign id equals the
            // argument wins.
            if (orderCampaigns != null) {
                result = null;
                for (AbstractCampaignRule rule : orderCampaigns) {
                    if(campaignId.equals(rule.getCampaignId())){
                        result =  rule;
                        break;
                    }
                }
            }else{
                logger.warn("@getOrderCampaignByCampaignId - CampaignMatcher \u4f18\u60e0\u914d\u7f6e\u8fd8\u672a\u521d\u59cb\u5316");
                result = null;
            }
        }

        return result;
    }

    /**
     * 菜品优惠核销
     * @param to 要执行优惠的菜品
     * @return 可以参加的优惠，未命中任何优惠返回空列表
     */
    public static List<CampaignItem> matchDishCampaigns(OrderDishTO to) {
        List<CampaignItem> result;
        // Returns an empty list without logging both before init and for a null dish.
        if (dishRulesBySkuId == null) {
            result = Collections.emptyList();
        }else if (to == null){
            result = Collections.emptyList();
        } else {
            Integer skuId = to.getSkuId();
            // Only rules indexed under this dish's sku are tried; each unexpired rule's match
            // result is kept when non-null, in index order.
            List<AbstractDishMatcherRule> skuRules = dishRulesBySkuId.get(skuId);
            if (isEmpty(skuRules)){
                result = Collections.emptyList();
            }else{
                result = new ArrayList<>();
                for (AbstractDishMatcherRule rule : skuRules) {
                    if (!rule.isExpire(clock.currentTime())) {
                        CampaignItem item = rule.match(to);
                        if (item != null) {
                            result.add(item);
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * 菜品赠送
     * @param skuId 条件菜品 skuId
     * @param dishes 菜品列表
     * @return 符合条件的优惠菜品,未命中优惠返回空列表
     */
    @Deprecated
    public static List<DishFreeItem> listDishFreeItems(Integer skuId, List<OrderDishTO> dishes) {
        // Deprecated path: scans every matcher rule, not the sku index, and matches the dish list
        // exactly as given, without splitting counts or excluding dishes already used by
        // campaigns.
        List<DishFreeItem> result;
        if (dishMatcherRules == null) {
            result = Collections.emptyList();
        }else if (skuId == null){
            result = Collections.emptyList();
        }else if (isEmpty(dishes)){
            result = Collections.emptyList();
        }else {
            result = new ArrayList<>();
            DishFreeItem item;
            for (AbstractDishMatcherRule rule : dishMatcherRules) {
                if (rule instanceof DishFreeRule && !rule.isExpire(clock.currentTime())){
                    DishFreeRule o = (DishFreeRule) rule;
                    // skuId must lie in the rule's condition sku range before the whole dish list
                    // is offered to match.
                    if (o.getConditionSkuIdRange().contains(skuId)){
                        item = o.match(dishes.toArray(new OrderDishTO[0]));
                        if(item != null){
                            result.add(item);
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * 计算菜品赠送，已参与优惠的菜品不参与计算
     */
    public static List<DishFreeItem> matchDishFreeItems(List<OrderDishTO> dishes, List<OrderCampaignTO> campaigns){
        // Removes dish units already claimed by the given campaigns, splits the rest into count-1
        // copies and offers that list to every unexpired DishFreeRule.
        List<DishFreeItem> result;
        if (dishMatcherRules == null){
            result = Collections.emptyList();
        }else if(isEmpty(dishes)){
            result = Collections.emptyList();
        }else{
            // 优惠赠送的菜品不能计算
            List<String> campaignDishIds = new ArrayList<>();
            // campaignDishIds is used as a multiset: a dish number listed twice (or in both
            // condition and preference ids) reserves two units of that dish.
            if(!isEmpty(campaigns)){
                for (OrderCampaignTO campaign : campaigns){
                    if(!isEmpty(campaign.getConditionDishIds())){
                        campaignDishIds.addAll(campaign.getConditionDishIds());
                    }
                    if (!isEmpty(campaign.getPreferenceDishIds())){
                        campaignDishIds.addAll(campaign.getPreferenceDishIds());
                    }
                }
            }

            // Each dish is expanded into count units and reserved numbers are consumed first; for
            // dish "A" with count 3 and "A" reserved once, i=0 removes the reservation and i=1,
            // i=2 add two count-1 copies. getCount must not be null, since it is unboxed.
            List<OrderDishTO> cleanedDishes = new ArrayList<>();
            for (OrderDishTO dish : dishes){
                Integer count = dish.getCount();
                for (int i =0; i< count; i++){
                    if(campaignDishIds.contains(dish.getDishNo())){
                        // List.remove(Object) drops only the first matching entry, so each
                        // reservation cancels exactly one unit.
                        campaignDishIds.remove(dish.getDishNo());
                    }else{
                        // The copy is made so the caller's order dish keeps its original count.
                        OrderDishTO to1 = new OrderDishTO(dish);
                        to1.setCount(1);
                        cleanedDishes.add(to1);
                    }
                }
            }

            result = new ArrayList<>();
            DishFreeItem item;
            // Each gift rule is matched independently against the same cleaned list, so two rules
            // can both be satisfied by the same units.
            for (AbstractDishMatcherRule rule : dishMatcherRules) {
                if (rule instanceof DishFreeRule && !rule.isExpire(clock.currentTime())){
                    DishFreeRule o = (DishFreeRule) rule;
                    if (o!=null){
                        item = o.match(cleanedDishes.toArray(new OrderDishTO[0]));
                        if(item != null){
                            result.add(item);
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * 菜品赠送，满足条件和赠送时使用优惠数据
     * 适用场景： 可能选择多个满足菜品，但是只有一个满足生效优惠
     */
    public static List<DishFreeItem> matchFreeItemsByCampaign(List<OrderDishTO> dishes,List<OrderCampaignTO> campaigns){
        List<DishFreeItem> result ;
        // Needs initialized rules plus non-empty dishes and campaigns; any missing input yields an
        // immutable empty list.
        if (dishMatcherRules == null || isEmpty(dishes) || isEmpty(campaigns)){
            result = Collections.emptyList();
        }else{

            // Indexed by dish number; when two dishes share a number the later one replaces the
            // earlier.
            Map<String,OrderDishTO> dishTOMap = new HashMap<>();
            for (OrderDishTO dish : dishes){
                dishTOMap.put(dish.getDishNo(),dish);
            }

            // Built from every DishFreeRule without an expiry check, so a campaign already on the
            // order is honoured even if its rule has expired; a later rule with the same campaign
            // id overwrites an earlier one.
            Map<Long,DishFreeRule> dishFreeRuleMap = new HashMap<>();
            for (AbstractDishMatcherRule rule : dishMatcherRules){
                if(rule instanceof DishFreeRule){
                    DishFreeRule o = (DishFreeRule) rule;
                    dishFreeRuleMap.put(o.getCampaignId(), o);
                }
            }

            result = new ArrayList<>();
            for (OrderCampaignTO campaign : campaigns){
                // Only campaigns whose target and preference type pair DishFreeRule.typeof accepts
                // are handled here; the rest are skipped.
                if(DishFreeRule.typeof(campaign.getTargetType(),campaign.getPreferenceType())){
                    DishFreeRule campaignRule = dishFreeRuleMap.get(campaign.getCampaignId());

                    // The rule decides only from the dishes this campaign names as conditions;
                    // when it matches, the campaign's own preference dishes are applied through
                    // doCampaign instead of being matched again.
                    if(campaignRule!=null){
                        // 查询优惠对应的满足条件的菜品
                        List<OrderDishTO> customerDishes = selectDishesByNo(dishTOMap, campaign.getConditionDishIds());
                        // 判断所选数据是否满足，满足则执行赠送
                        DishFreeItem item = campaignRule.match(customerDishes.toArray(new OrderDishTO[0]));
                        if(item != null) {
                            // 赠送优惠执行，不需要匹配
                            item.doCampaign(selectDishesByNo(dishTOMap, campaign.getPreferenceDishIds()));
                            result.add(item);
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Joins the campaign-driven gifts with freshly matched gifts: an item from the second pass
     * whose campaign id already has a first-pass item is merged into it and dropped, and the
     * result lists first-pass items before the remaining second-pass ones.
     */
    public static List<DishFreeItem> mergeDishFreeItems(List<OrderDishTO> dishes, List<OrderCampaignTO> campaigns){
        List<DishFreeItem> result = new ArrayList<>();
        List<DishFreeItem> freeItems1 = matchFreeItemsByCampaign(dishes,campaigns);

        // When several first-pass items share a campaign id only the last is kept here, so
        // second-pass items merge into that one.
        Map<Long,DishFreeItem> freeItemMap = new HashMap<>();
        for (DishFreeItem item : freeItems1){
            freeItemMap.put(item.getCampaignId(),item);
        }
        List<DishFreeItem> freeItems2 = matchDishFreeItems(dishes,campaigns);

        // 两者合并
        DishFreeItem item ;
        // The explicit iterator allows removal while looping; matchDishFreeItems returns a new
        // ArrayList whenever it can produce items, so remove is only reached on a modifiable list.
        for (Iterator<DishFreeItem> iterator = freeItems2.iterator();iterator.hasNext();){
            item = iterator.next();
            DishFreeItem matchedItem = freeItemMap.get(item.getCampaignId());
            if(matchedItem != null){
                matchedItem.merge(item);
                iterator.remove();
            }
        }

        result.addAll(freeItems1);
        result.addAll(freeItems2);
        return result;

    }

    /**
     * 获取 map 中 dishNos 的所有菜品信息，每个菜品复制一份且数量为 1
     */
    private static List<OrderDishTO> selectDishesByNo(Map<String, OrderDishTO> map, List<String> dishNos) {
        // Dish numbers missing from the map are skipped, and a number listed twice gives two
        // count-1 copies; for ["A","A"] with A at count 5 the result has two copies of A, each
        // with count 1.
        List<OrderDishTO> result = new ArrayList<>();
        if(dishNos != null && !dishNos.isEmpty()){
            for (String dishNo : dishNos){
                OrderDishTO to = map.get(dishNo);
                if(to !=null){
                    OrderDishTO cloned = new OrderDishTO(to);
                    cloned.setCount(1);
                    result.add(cloned);
                }
            }
        }
        return result;
    }

    /**
     * 筛选该菜品参与的优惠
     * @param to 菜品
     * @param campaigns 参考优惠
     * @return 参考优惠中，未限定条件菜品的优惠
     */
    public static List<OrderCampaignTO> filterCampaignsByDish(OrderDishTO to, List<OrderCampaignTO> campaigns) {
        // The result keeps only campaigns whose condition dish id list is null or empty; campaigns
        // and each entry must be non-null, as neither is checked.
        List<OrderCampaignTO> result = new ArrayList<>();
        for (OrderCampaignTO campaign : campaigns){
            if (!isEmpty(campaign.getConditionDishIds())){
                if (campaign.getConditionDishIds().contains(to.getDishNo())){

                }
            } else {
                result.add(campaign);
            }
        }
        return result;
    }

    /**
     * 索引规则
     * @param rules 所有优惠规则
     * @return 菜品优惠规则.key 为规则针对的菜品 id。
     */
    private static Map<Integer, List<AbstractDishMatcherRule>> indexDishRulesBySkuId(List<AbstractCampaignRule> rules) {
        // A rule is added under every sku id in its condition range, in rule order, so a sku id
        // that appears twice in one range lists that rule twice; getConditionSkuIdRange must not
        // return null.
        Map<Integer, List<AbstractDishMatcherRule>> map;
        if (rules == null) {
            map = null;
        }else {
            map = new HashMap<>();
            List<AbstractDishMatcherRule> skuRules;
            for (AbstractCampaignRule rule : rules){
                if (rule instanceof AbstractDishMatcherRule) {
                    AbstractDishMatcherRule rule1 = (AbstractDishMatcherRule) rule;
                    for (Integer skuId : rule1.getConditionSkuIdRange()){
                        skuRules = map.get(skuId);
                        if (skuRules == null){
                            skuRules = new ArrayList<>();
                            map.put(skuId,skuRules);
                        }
                        skuRules.add(rule1);
                    }
                }
            }
        }
        return map;
    }

    /**
     * 获取全单优惠规则
     */
    private static List<AbstractCampaignRule> filterOrderRules(List<AbstractCampaignRule> rules) {
        // Both order custom and order matcher rules count as whole-order rules.
        List<AbstractCampaignRule> result = new ArrayList<>();
        for (AbstractCampaignRule rule: rules){
            if (rule instanceof AbstractOrderCustomRule || rule instanceof AbstractOrderMatcherRule) {
                result.add(rule);
            }
        }
        return result;
    }

    /**
     * 获取菜品自定义优惠规则
     */
    private static List<AbstractCampaignRule> filterDishCustomRules(List<AbstractCampaignRule> rules) {
        // Only dish custom rules; dish matcher rules are filtered separately by
        // filterDishMatcherRules.
        List<AbstractCampaignRule> result = new ArrayList<>();
        for (AbstractCampaignRule rule : rules) {
            if (rule instanceof AbstractDishCustomRule) {
                result.add(rule);
            }
        }
        return result;
    }

    /**
     * 获取菜品匹配规则
     */
    private static List<AbstractDishMatcherRule> filterDishMatcherRules(List<AbstractCampaignRule> rules) {
        // Cast is safe because of the instanceof check; order follows the input list.
        List<AbstractDishMatcherRule> result = new ArrayList<>();
        for (AbstractCampaignRule rule : rules) {
            if (rule instanceof AbstractDishMatcherRule){
                result.add((AbstractDishMatcherRule) rule );
            }
        }
        return result;
    }

    /**
     * 配置项转换
     */
    public static List<AbstractCampaignRule> buildCampaignRules(List<CampaignBaseBO> campaigns, List<CampaignPreferenceRuleBO> rules, List<CampaignPreferenceRuleDishBO> dishes) {

        // 归类 dishes 以 campaignId 和 ruleId 分组
        Map<Long,Map<Long,List<CampaignPreferenceRuleDishBO>>> ruleDishesMap = new HashMap<>();
        // Two-level grouping: campaign id, then preference rule id, to the rule-dish records in
        // input order, so attachRuleDishes can find a rule's dishes with two map lookups.
        Map<Long,List<CampaignPreferenceRuleDishBO>> ruleIdDishesMap;
        if(!isEmpty(dishes)){
            List<CampaignPreferenceRuleDishBO> ruleDishes;
            for (CampaignPreferenceRuleDishBO dish : dishes){
                ruleIdDishesMap = ruleDishesMap.get(dish.getCampaignId());
                if (ruleIdDishesMap == null ){
                    ruleIdDishesMap = new HashMap<>();
                    ruleDishesMap.put(dish.getCampaignId(),ruleIdDishesMap);
                }
                ruleDishes = ruleIdDishesMap.get(dish.getPreferenceRuleId());
                if (ruleDishes == null){
                    ruleDishes = new ArrayList<>();
                    ruleIdDishesMap.put(dish.getPreferenceRuleId(),ruleDishes);
                }
                ruleDishes.add(dish);
            }
        }

        //按照优惠分组 PreferenceRules
        Map<Long,List<CampaignPreferenceRuleBO>> campaignRulesMap = new HashMap<>();
        List<CampaignPreferenceRuleBO> preferenceRules;

        // Groups preference rules by campaign id and, before storing each, attaches its dishes,
        // which changes the rule objects in place.
        if(!isEmpty(rules)){
            for (CampaignPreferenceRuleBO rule : rules){
                preferenceRules = campaignRulesMap.get(rule.getCampaignId());
                if(preferenceRules == null){
                    preferenceRules = new ArrayList<>();
                    campaignRulesMap.put(rule.getCampaignId(),preferenceRules);
                }
                attachRuleDishes(ruleDishesMap,rule);
                preferenceRules.add(rule);
            }
        }

        //首先填充 CampaignBaseBO
        if(!isEmpty(campaigns)){
            // Campaigns with no matching preference rules get null from the map and so have their
            // rules set to null.
            for (CampaignBaseBO campaign: campaigns){
                campaign.setRules(campaignRulesMap.get(campaign.getCampaignId()));
            }
        }

        // campaigns must be non-null here, since convertCampaignRules iterates it without a check;
        // init only calls with a non-empty list.
        return convertCampaignRules(campaigns);
    }

    private static List<AbstractCampaignRule> convertCampaignRules(List<CampaignBaseBO> campaigns) {
        // Campaigns whose type pair yields no rule class are dropped, so the result can be shorter
        // than the input.
        List<AbstractCampaignRule> result = new ArrayList<>();
        AbstractCampaignRule rule;

        for (CampaignBaseBO bo : campaigns){
            rule = buildCampaignRule(bo);
            if(rule!=null){
                result.add(rule);
            }
        }
        return result;
    }

    /**
     * AbstractCampaignRule.newInstance picks the rule class from the target type and preference
     * type; an unknown pair is logged and gives null, otherwise base fields, dates and preference
     * rules are filled before parseRules runs.
     */
    public static AbstractCampaignRule buildCampaignRule(CampaignBaseBO bo){
        AbstractCampaignRule result ;
        if(bo == null){
            result = null;
        }else{
            Integer targetType = bo.getTargetType() ;
            Integer preferenceType = bo.getPreferenceType();
            AbstractCampaignRule rule = AbstractCampaignRule.newInstance(targetType,preferenceType);
            if(rule == null){
                logger.warn("\u672a\u77e5\u4f18\u60e0\u7c7b\u578b targetType: {}, preferenceType: {}",targetType,preferenceType);
                result = null;
            }else{
                 // 填充优惠基础信息
                rule.setTenantId(bo.getTenantId());
                rule.setPoiId(bo.getPoiId());
                rule.setCampaignId(bo.getCampaignId());
                rule.setTitle(bo.getTitle());
                rule.setIsTargetExclusion(bo.getIsTargetExclusion());

                //时间/星期初始化
                applyDateTimeFields(bo, rule);

                // 填充优惠规则
                List<CampaignPreferenceRuleBO> tmpRules ;
                // When the campaign has no preference rules, setCampaignRules is not called, yet
                // parseRules still runs.
                if (!isEmpty(tmpRules = bo.getRules())){
                    rule.setCampaignRules(convertPreferenceRules(tmpRules));
                }
                // Called last so the rule parses with its base fields, dates, times, weekdays and
                // converted preference rules already set.
                rule.parseRules();
                result = rule;
            }
        }
        return result;
    }

    /**
     * 填充日期、时间、星期优惠规则
     */
    private static void applyDateTimeFields(CampaignBaseBO bo, AbstractCampaignRule rule) {
        String[] stringWeeks;

        // Start and end date share one try block: if the start date fails to parse the end date is
        // never attempted, while a start that parses before a failing end stays set.
        String tmpDate = bo.getStartDate();
        String tmpEndDate = bo.getEndDate();
        try {
            if(tmpDate != null) {
                rule.setStartDate(LocalDate.parse(tmpDate, DateTimeFormat.forPattern(DATE_PATTERN)));
            }

            if(tmpEndDate != null){
                rule.setEndDate(LocalDate.parse(tmpEndDate,DateTimeFormat.forPattern(DATE_PATTERN)));
            }
        }catch (Exception e){
            logger.warn("@buildCampaignRule - CampaignMatcher \u89e3\u6790 startDate:{} endDate:{} \u5b57\u7b26\u4e32\u5f02\u5e38", tmpDate, tmpEndDate, e);
        }

        String tmpTime = bo.getStartTime();
        String tmpEndTime = bo.getEndTime();
        // "24:00" is turned into "23:59" so the pattern can parse it; as with dates, a failing
        // start time skips the end time, and the logged values are the rewritten strings.
        try{
            if(tmpTime!=null){
                if (tmpTime.equals("24:00")){
                    tmpTime = "23:59";
                }
                rule.setStartTime(LocalTime.parse(tmpTime,DateTimeFormat.forPattern(TIME_PATTERN)));
            }

            if (tmpEndTime!=null){
                if (tmpEndTime.equals("24:00")){
                    tmpEndTime = "23:59";
                }
                rule.setEndTime(LocalTime.parse(tmpEndTime,DateTimeFormat.forPattern(TIME_PATTERN)));
            }
        }catch (Exception e){
            logger.warn("@buildCampaignRule - CampaignMatcher \u89e3\u6790 startTime:{} endTime:{} \u5b57\u7b26\u4e32\u5f02\u5e38", tmpTime, tmpEndTime, e);
        }

        // Expected as comma-separated integers; any item that is not a plain integer (a space
        // after a comma also counts) discards the whole weekday list and only logs a warning.
        String weekdays = bo.getWeekdays();
        if (weekdays != null){
            try{
                stringWeeks = weekdays.split(",");
                List<Integer> weekDays = new ArrayList<>();
                for(String str : stringWeeks){
                    weekDays.add(Integer.valueOf(str));
                }
                rule.setWeekdays(weekDays);
            }catch (NumberFormatException e){
                logger.warn("@buildCampaignRule - CampaignMatcher \u89e3\u6790 weekdays:{} \u5b57\u7b26\u4e32\u5f02\u5e38", weekdays, e);
            }
        }
    }

    /**
     * Copies each non-null configuration rule into a CampaignRule; null entries and null dish
     * records are skipped, and dish records are appended to the lists returned by the rule's
     * getters.
     */
    private static List<CampaignRule> convertPreferenceRules(List<CampaignPreferenceRuleBO> rules) {
        List<CampaignRule> result = new ArrayList<>();
        CampaignRule rule;
        for (CampaignPreferenceRuleBO bo : rules){
            if (bo!=null){
                rule = new CampaignRule();
                rule.setConditionScope(bo.getConditionScope());
                rule.setConditionCount(bo.getConditionCount());
                if (!isEmpty(bo.getConditionRules())){
                    for (CampaignPreferenceRuleDishBO dishBO : bo.getConditionRules()){
                        if (dishBO !=null ){
                            CampaignRuleDish dish = new CampaignRuleDish();
                            dish.setDishId(dishBO.getDishId());
                            dish.setPreferencePrice(dishBO.getPreferencePrice());
                            dish.setPreferenceValue(dishBO.getPreferenceValue());
                            rule.getConditionDishRules().add(dish);
                        }
                    }
                }
                rule.setPreferenceScope(bo.getPreferenceScope());
                rule.setPreferenceCount(bo.getPreferenceCount());
                if (! isEmpty(bo.getPreferenceRules())){
                    for(CampaignPreferenceRuleDishBO dishBO : bo.getPreferenceRules()){
                        if (dishBO != null){
                            CampaignRuleDish dish = new CampaignRuleDish();
                            dish.setDishId(dishBO.getDishId());
                            dish.setPreferencePrice(dishBO.getPreferencePrice());
                            dish.setPreferenceValue(dishBO.getPreferenceValue());
                            rule.getPreferenceDishRules().add(dish);
                        }
                    }

                }
                rule.setPreferenceValue(bo.getPreferenceValue());
                result.add(rule);
            }
        }
        return result;
    }

    /**
     * 填充优惠条件菜品和使用优惠菜品
     * @param ruleDishesMap 优惠规则下的 使用/范围优惠信息
     * @param bo 优惠规则
     */
    private static void attachRuleDishes(Map<Long, Map<Long, List<CampaignPreferenceRuleDishBO>>> ruleDishesMap, CampaignPreferenceRuleBO bo) {
        // Dishes are found by the rule's campaign id and then its own id, which must equal the
        // dish records' preference rule id.
        if(bo== null || ruleDishesMap == null){
            return ;
        }
        Map<Long,List<CampaignPreferenceRuleDishBO>> ruleIdDishesMap = ruleDishesMap.get(bo.getCampaignId());
        if(ruleIdDishesMap == null){
            return ;
        }

        List<CampaignPreferenceRuleDishBO> dishes = ruleIdDishesMap.get(bo.getId());
        if (isEmpty(dishes)){
            return ;
        }

        // Only reached when dishes exist; a rule without dish records keeps whatever condition and
        // preference lists it already had.
        bo.setConditionRules(new ArrayList<>());
        bo.setPreferenceRules(new ArrayList<>());

        for (CampaignPreferenceRuleDishBO dish : dishes){
            // Each dish's type must be non-null, since intValue is called on it; a type that is
            // neither the condition code nor the preference code puts the dish in neither list.
            if (CampaignRuleDishTypeEnum.CONDITION.getCode() == dish.getType().intValue()){
                bo.getConditionRules().add(dish);
            }
            if (CampaignRuleDishTypeEnum.PREFERENCE.getCode() == dish.getType().intValue()){
                bo.getPreferenceRules().add(dish);
            }
        }
    }

    /**
     * Raw List so it accepts any element type; null and size zero are both treated as empty.
     */
    private static boolean isEmpty(List list){
        return list == null || list.size() ==0;
    }
}
