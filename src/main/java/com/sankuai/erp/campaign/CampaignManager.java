/*
 * Keeps the in-memory list of campaigns applied to the current order, and adds, replaces or
 * removes them as order-level, dish-level, member, gift and full-reduction offers are picked. Each
 * pick method first checks its parameter and logs through the AttributeStore when it fails. It
 * then finds a rule from CampaignMatcher, clears the campaigns the new one supersedes, converts
 * the rule's OrderCampaignTO into a Campaign, and upserts it by uuid through saveCampaign. Member
 * offers are grouped as the nested list of one campaign whose source is VIP_CRM or VIP_POS. Custom
 * and order picks get PLACE status, while matched dish rules get STORAGE status, which finish
 * later removes. A gift is chosen in two steps: convertToResults caches the DishFreeVO choices in
 * freeItems, then matchPreference and applyContext update that cache and save the gift campaign.
 */
package com.sankuai.erp.campaign;

import android.text.TextUtils;
import android.util.Log;

import com.sankuai.erp.campaign.bean.Campaign;
import com.sankuai.erp.campaign.bean.DishFreeVO;
import com.sankuai.erp.campaign.bean.param.BaseDishParam;
import com.sankuai.erp.campaign.bean.param.CustomDiscountDishParam;
import com.sankuai.erp.campaign.bean.param.FreeDishParam;
import com.sankuai.erp.campaign.bean.param.FullReduceParam;
import com.sankuai.erp.campaign.bean.param.OrderParam;
import com.sankuai.erp.campaign.bean.param.OrderVipFromPosParam;
import com.sankuai.erp.campaign.bean.param.SecondDishParam;
import com.sankuai.erp.campaign.bean.param.VipCouponParam;
import com.sankuai.erp.campaign.bean.param.VipPointParam;
import com.sankuai.erp.campaign.enums.CampaignPreferenceTypeEnum;
import com.sankuai.erp.campaign.enums.CampaignSourceEnum;
import com.sankuai.erp.campaign.enums.CampaignStatusEnum;
import com.sankuai.erp.campaign.enums.CampaignTargetTypeEnum;
import com.sankuai.erp.campaign.util.CampaignConverter;
import com.sankuai.erp.campaign.util.CollectionUtils;
import com.sankuai.sjst.ls.bo.campaign.DishDiscountItem;
import com.sankuai.sjst.ls.bo.campaign.DishFreeItem;
import com.sankuai.sjst.ls.bo.campaign.DishSecondDiscountItem;
import com.sankuai.sjst.ls.bo.campaign.DishSecondReductionItem;
import com.sankuai.sjst.ls.bo.campaign.FullReduceItem;
import com.sankuai.sjst.ls.bo.campaign.rule.AbstractCampaignRule;
import com.sankuai.sjst.ls.bo.campaign.rule.AbstractDishMatcherRule;
import com.sankuai.sjst.ls.bo.campaign.rule.AbstractOrderMatcherRule;
import com.sankuai.sjst.ls.bo.campaign.rule.DishCustomDiscountRule;
import com.sankuai.sjst.ls.bo.campaign.rule.DishCustomFreeRule;
import com.sankuai.sjst.ls.bo.campaign.rule.DishDiscountRule;
import com.sankuai.sjst.ls.bo.campaign.rule.DishFreeRule;
import com.sankuai.sjst.ls.bo.campaign.rule.DishSecondDiscountRule;
import com.sankuai.sjst.ls.bo.campaign.rule.DishSecondReductionRule;
import com.sankuai.sjst.ls.bo.campaign.rule.FullReduceOrderRule;
import com.sankuai.sjst.ls.bo.campaign.rule.OrderCustomDiscountRule;
import com.sankuai.sjst.ls.bo.campaign.rule.OrderCustomFreeRule;
import com.sankuai.sjst.ls.campaign.matcher.CampaignMatcher;
import com.sankuai.sjst.ls.order.calculate.CampaignRuleCache;
import com.sankuai.sjst.ls.to.order.OrderBaseTO;
import com.sankuai.sjst.ls.to.order.OrderCampaignTO;
import com.sankuai.sjst.ls.to.order.OrderDishTO;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CampaignManager implements CampaignManager2, CampaignRepository {
    /**
     * Filled by MessageFormat in the pick methods: {0} receives the offer kind and {1} the name of
     * the parameter that was null.
     */
    private static final String selectErrorFormat = "选择{0}优惠失败,{1} is null";
    /**
     * Uses {0} twice, so the single argument appears in both places.
     */
    private static final String matchErrorFormat = "匹配{0}优惠失败,无法匹配{0}规则";
    private static final String logTag = "CampaignManager";
    /**
     * The shared store that every method reads and edits. saveAll swaps in the caller's list
     * without copying, and listCampaigns hands out this same list, so an edit on either side is
     * visible to the other.
     */
    private List<Campaign> campaigns;
    /**
     * Captured once in the constructor and searched by findRuleByClass for the custom dish and
     * order rules. Fixed-discount, second-dish and gift rules are looked up per sku through
     * getDishRule instead.
     */
    private List<AbstractCampaignRule> dishRules;
    private List<AbstractCampaignRule> orderRules;
    /**
     * Holds the last convertToResults output. applyFreeDishCampaign reads and updates its
     * DishFreeVO entries, so convertToResults has to run before a gift is applied, or no chosen
     * dishes are found.
     */
    private List<DishFreeVO> freeItems;
    /**
     * Never null after construction, because the constructor installs a default before it
     * considers the argument.
     */
    private AttributeStore logger;

    /**
     * Returns true after reporting errorMessage through mergeAttribute when param is null; callers
     * return at once on true. The message is formatted by the caller before the call, even when
     * param turns out to be present.
     */
    private boolean logIfNull(Object param, String errorMessage) {
        if (param == null) {
            logger.mergeAttribute(logTag, errorMessage);
            return true;
        }

        return false;
    }

    /**
     * Installs a default logger that maps putAttribute, removeAttribute, replaceAttribute,
     * appendAttribute and mergeAttribute to Android log levels v, d, i, w and e. It then swaps in
     * the given logger only when that is not null, so a null argument still leaves a working
     * logger.
     */
    public CampaignManager(AttributeStore logger) {
        campaigns = new ArrayList<>();
        this.logger = new AttributeStore() {
            @Override
            public void putAttribute(String tag, String message) {
                Log.v(tag, message);
            }

            @Override
            public void removeAttribute(String tag, String message) {
                Log.d(tag, message);
            }

            @Override
            public void replaceAttribute(String tag, String message) {
                Log.i(tag, message);
            }

            @Override
            public void appendAttribute(String tag, String message) {
                Log.w(tag, message);
            }

            @Override
            public void mergeAttribute(String tag, String message) {
                Log.e(tag, message);
            }
        };
        // The rule lists are read here only; later changes in what CampaignMatcher reports are not
        // seen by findRuleByClass.
        dishRules = CampaignMatcher.listDishCampaigns4Checkout();
        orderRules = CampaignMatcher.listOrderCampaigns4Checkout();
        if (logger != null) {
            this.logger = logger;
        }
    }

    public static CampaignManager newInstance(AttributeStore logger) {
        return new CampaignManager(logger);
    }

    /**
     * The caller's list becomes the store itself, so clear and every remove method later edit that
     * list in place.
     */
    @Override
    public void saveAll(List<Campaign> campaigns) {
        this.campaigns = campaigns;
    }

    /**
     * Empties the current list in place rather than allocating a new one. This also empties a list
     * passed earlier to saveAll or returned by listCampaigns.
     */
    @Override
    public void clear() {
        campaigns.clear();
    }

    /**
     * Builds a new list in store order, so the caller may change it without touching the store.
     */
    @Override
    public List<Campaign> listByStatus(int status) {
        List<Campaign> results = new ArrayList<>();
        for (Campaign campaign : campaigns) {
            if (campaign.getStatus() == status) {
                results.add(campaign);
            }
        }
        return results;
    }

    @Override
    public Campaign findByUuid(String dishUuid) {
        // A null or empty uuid matches nothing, so applyTag with such a value removes nothing.
        if (TextUtils.isEmpty(dishUuid)) {
            return null;
        }
        for (Campaign campaign : campaigns) {
            if (dishUuid.equals(campaign.getUuid())) {
                return campaign;
            }
        }
        return null;
    }

    /**
     * Returns the first campaign whose condition or preference uuids contain name. Store order
     * decides which campaign wins when several mention the same uuid.
     */
    @Override
    public Campaign findByName(String name) {
        for (Campaign campaign : campaigns) {
            if (campaign.containsCondition(name) || campaign.containsPreference(name)) {
                return campaign;
            }
        }
        return null;
    }

    /**
     * Searches condition uuids only; a dish that appears only as a preference is not found here.
     */
    @Override
    public Campaign findByReason(String reason) {
        for (Campaign campaign : campaigns) {
            if (campaign.containsCondition(reason)) {
                return campaign;
            }
        }
        return null;
    }

    /**
     * Searches preference uuids only. addCondition uses it to find the campaign that already lists
     * the dish as a preference.
     */
    @Override
    public Campaign findByTag(String tag) {
        for (Campaign campaign : campaigns) {
            if (campaign.containsPreference(tag)) {
                return campaign;
            }
        }
        return null;
    }

    @Override
    public Campaign findById(long campaignId) {
        for (Campaign campaign : campaigns) {
            if (campaignId == campaign.getCampaignId()) {
                return campaign;
            }
        }
        return null;
    }

    /**
     * True only when some campaign mentions the uuid as a condition or preference and that
     * campaign reports isTargetExclusion; an unknown uuid gives false.
     */
    @Override
    public boolean hasTag(String tag) {
        Campaign value = findByName(tag);
        return value != null && value.isTargetExclusion();
    }

    /**
     * Looks up the campaign by condition uuid only, then returns the union of its condition and
     * preference uuids. The HashSet drops duplicates and list order: condition [a] with preference
     * [a, b] gives {a, b}. With no match, the immutable empty set is returned, so callers must not
     * add to it.
     */
    @Override
    public Set<String> getTagValues(String tag) {
        Campaign campaign = findByReason(tag);
        if (campaign == null) {
            return Collections.emptySet();
        }
        Set<String> result = new HashSet<>();

        if (!CollectionUtils.isAnyEmpty(campaign.getConditionUUIDList())) {
            result.addAll(campaign.getConditionUUIDList());
        }

        if (!CollectionUtils.isAnyEmpty(campaign.getPreferenceUUIDList())) {
            result.addAll(campaign.getPreferenceUUIDList());
        }

        return result;
    }

    /**
     * The dish's own uuid must already be a preference of some campaign. Only gift,
     * second-discount and fixed-discount campaigns are then rewritten; a null param does nothing.
     */
    @Override
    public void addCondition(BaseDishParam baseDishParam) {
        if (baseDishParam == null) {
            return;
        }
        Campaign campaign = findByTag(baseDishParam.getUuid());
        if (campaign != null && (campaign.getPreferenceType() == CampaignPreferenceTypeEnum.FREE.type() ||
                campaign.getPreferenceType() == CampaignPreferenceTypeEnum.SECOND_DISCOUNT.type() ||
                campaign.getPreferenceType() == CampaignPreferenceTypeEnum.DISCOUNT.type())) {
            // The preference list is replaced, not merged. A dish a with side dishes b and c
            // leaves exactly [a, b, c], dropping any other preference uuids the campaign held.
            List<String> conditionUUIDList = new ArrayList<>();
            conditionUUIDList.add(baseDishParam.getUuid());
            conditionUUIDList.addAll(baseDishParam.getSideDishUuids());
            campaign.setPreferenceUUIDList(conditionUUIDList);
        }
    }

    /**
     * Upserts by campaign uuid, and a campaign without a uuid is ignored. Every stored entry with
     * the same uuid is removed and the new one is appended. A replaced campaign therefore moves to
     * the end, which can change which campaign the first-match finders return.
     */
    @Override
    public void saveCampaign(Campaign campaign) {
        if (campaign == null || TextUtils.isEmpty(campaign.getUuid())) {
            return;
        }
        Iterator<Campaign> iterator = campaigns.iterator();
        while (iterator.hasNext()) {
            Campaign item = iterator.next();
            if (campaign.getUuid().equals(item.getUuid())) {
                iterator.remove();
            }
        }
        campaigns.add(campaign);
    }

    /**
     * Upserts each listed campaign through saveCampaign, replacing any stored campaign with the
     * same uuid; an empty or null list does nothing. addRule and addPreference use it to store one
     * campaign per dish.
     */
    @Override
    public void removeAll(List<Campaign> crmCampaignList) {
        if (CollectionUtils.isAnyEmpty(crmCampaignList)) {
            return;
        }
        for (Campaign campaign : crmCampaignList) {
            saveCampaign(campaign);
        }
    }

    /**
     * Removes every ORDER-target campaign, whatever its source or status. The order pick methods
     * call it before saving, so a new order-level pick replaces the previous one instead of
     * stacking with it.
     */
    @Override
    public void reset() {
        Iterator<Campaign> iterator = campaigns.iterator();
        while (iterator.hasNext()) {
            Campaign campaign = iterator.next();
            if (campaign.getTargetType() == CampaignTargetTypeEnum.ORDER.type()) {
                iterator.remove();
            }
        }
    }

    /**
     * Narrower than reset: only ORDER-target campaigns whose source is POS are removed, so
     * campaigns from the VIP sources survive. setEnabledFor relies on this to keep the VIP_POS
     * campaign it edits next.
     */
    @Override
    public void clearAll() {
        Iterator<Campaign> iterator = campaigns.iterator();
        while (iterator.hasNext()) {
            Campaign campaign = iterator.next();
            if (campaign.getTargetType() == CampaignTargetTypeEnum.ORDER.type()
                    && campaign.getSource() == CampaignSourceEnum.POS.source()) {
                iterator.remove();
            }
        }
    }

    /**
     * Drops campaigns from either member source, VIP_CRM or VIP_POS, and leaves POS-source and
     * dish campaigns in place.
     */
    @Override
    public void refresh() {
        Iterator<Campaign> iterator = campaigns.iterator();
        while (iterator.hasNext()) {
            Campaign campaign = iterator.next();
            if (campaign.getSource() == CampaignSourceEnum.VIP_CRM.source()
                    || campaign.getSource() == CampaignSourceEnum.VIP_POS.source()) {
                iterator.remove();
            }
        }
    }

    /**
     * Works on the nested member list of the first VIP_CRM or VIP_POS campaign, not on the store.
     * It removes each entry whose trade number equals tag, and does nothing when that list is
     * empty or absent.
     */
    @Override
    public void removeById(long tag) {
        List<Campaign> campaignList = listPending();
        if (CollectionUtils.isAnyEmpty(campaignList)) {
            return;
        }
        Iterator<Campaign> iterator = campaignList.iterator();
        while (iterator.hasNext()) {
            Campaign campaign = iterator.next();
            if (campaign.getTradeNo() == tag) {
                iterator.remove();
            }
        }
    }

    /**
     * Only VIP_CRM entries are removed; unlike refresh, VIP_POS member campaigns stay.
     */
    @Override
    public void prepare() {
        Iterator<Campaign> iterator = campaigns.iterator();
        while (iterator.hasNext()) {
            Campaign campaign = iterator.next();
            if (campaign.getSource() == CampaignSourceEnum.VIP_CRM.source()) {
                iterator.remove();
            }
        }
    }

    /**
     * Removes STORAGE-status campaigns. In this class those are the matched fixed-discount,
     * second-dish and gift campaigns, and a full reduction saved without PLACE status.
     * PLACE-status custom and order picks survive.
     */
    @Override
    public void finish() {
        Iterator<Campaign> iterator = campaigns.iterator();
        while (iterator.hasNext()) {
            Campaign campaign = iterator.next();
            if (campaign.getStatus() == CampaignStatusEnum.STORAGE.status()) {
                iterator.remove();
            }
        }
    }

    /**
     * Returns the actual price of the matched item when the first rule for the sku is a fixed
     * discount, otherwise the dish's listed price; a null param gives 0. For example, a dish
     * priced 2000 whose matched discount item reports 1600 returns 1600. Under a second-dish rule
     * the same dish returns 2000.
     */
    @Override
    public int countCondition(BaseDishParam param) {
        if (param == null) {
            return 0;
        }

        AbstractDishMatcherRule rule = getDishRule(param.getSkuId());

        if (rule instanceof DishDiscountRule) {
            OrderDishTO orderDish = toOrderDish(param);
            DishDiscountItem item = null;
            item = ((DishDiscountRule) rule).match(orderDish);
            if (item != null) {
                return item.getActualPrice();
            }
        }

        return param.getPrice();
    }

    /**
     * Removes every stored campaign sharing the uuid of the campaign found by tag. A tag that
     * matches no campaign uuid removes nothing.
     */
    @Override
    public void applyTag(String tag) {
        Campaign campaign = findByUuid(tag);
        removeSameCampaign(campaign);
    }

    /**
     * Acts only on the first campaign that names tag as a condition or preference. With flag true,
     * that campaign is always removed, because findByName already required one of the two checks.
     * With flag false, a condition match removes the campaign, but a preference match drops only
     * that uuid. The campaign goes once its preference set is empty: {x, y} minus x keeps it with
     * {y}.
     */
    @Override
    public void setFlag(String tag, boolean flag) {
        Campaign campaign = findByName(tag);
        if (campaign != null) {
            if (flag) {
                if (campaign.containsCondition(tag) || campaign.containsPreference(tag)) {
                    campaigns.remove(campaign);
                }
            } else {
                if (campaign.containsCondition(tag)) {
                    campaigns.remove(campaign);
                } else if (campaign.containsPreference(tag)) {
                    campaign.removePreference(tag);
                    if (CollectionUtils.isAnyEmpty(campaign.getPreferenceUUIDSet())) {
                        campaigns.remove(campaign);
                    }
                }
            }
        }
    }

    /**
     * Removes every FULL_REDUCTION campaign, whatever its canceled flag.
     */
    @Override
    public void reload() {
        Iterator<Campaign> iterator = campaigns.iterator();
        while (iterator.hasNext()) {
            Campaign campaign = iterator.next();
            if (CampaignPreferenceTypeEnum.FULL_REDUCTION.type() == campaign.getPreferenceType()) {
                iterator.remove();
            }
        }
    }

    /**
     * Filters the list from listAll, which is either the VIP_POS member list or a fresh empty
     * list. The argument is compared against each entry's preference type, not its status.
     */
    @Override
    public void removeByStatus(int preferenceType) {
        List<Campaign> campaignList = listAll();
        if (CollectionUtils.isAnyEmpty(campaignList)) {
            return;
        }
        Iterator<Campaign> iterator = campaignList.iterator();
        while (iterator.hasNext()) {
            Campaign campaign = iterator.next();
            if (preferenceType == campaign.getPreferenceType()) {
                iterator.remove();
            }
        }
    }

    /**
     * Returns the uuid of the campaign that mentions tag, or null when none does.
     */
    @Override
    public String resolveTag(String tag) {
        Campaign campaign = findByName(tag);
        return campaign != null? campaign.getUuid() : null;
    }

    /**
     * Maps the campaign that mentions tag to a small code, but only for DISH-target campaigns with
     * a positive reduce amount; anything else gives 0. For second-discount, second-reduction and
     * gift offers, the code is one higher for a preference uuid than for a condition uuid. For
     * example, a gift with condition [a] and preference [b] gives 8 for a and 9 for b.
     */
    @Override
    public int indexOfTag(String tag) {
        Campaign campaign = findByName(tag);
        if (campaign != null && campaign.getTargetType() == CampaignTargetTypeEnum.DISH.type()) {
            if (campaign.getReduceAmount() > 0) {
                CampaignPreferenceTypeEnum value = CampaignPreferenceTypeEnum.getType(campaign.getPreferenceType());
                switch (value) {
                    case DISCOUNT:
                        return 1;
                    case CUSTOM_DISCOUNT:
                        return 2;
                    case SECOND_DISCOUNT:
                        if (campaign.containsPreference(tag)) {
                            return 4;
                        } else {
                            return 3;
                        }
                    case SECOND_REDUCTION:
                        if (campaign.containsPreference(tag)) {
                            return 6;
                        } else {
                            return 5;
                        }
                    case CUSTOM_FREE:
                        return 7;
                    case FREE:
                        if (campaign.containsPreference(tag)) {
                            return 9;
                        } else {
                            return 8;
                        }
                    case NONE:
                        return 0;
                }
            }
        }
        return 0;
    }

    /**
     * Predicts, from the first rule for the dish's sku, the condition-side code indexOfTag would
     * give: 1 for fixed discount, 3 for second discount, 5 for second reduction and 8 for gift.
     * Any other rule class, or a null param, gives 0.
     */
    @Override
    public int computeReduction(BaseDishParam baseDishParam, List<BaseDishParam> tags) {
        if (baseDishParam == null) {
            return 0;
        }
        AbstractDishMatcherRule rule = getDishRule(baseDishParam.getSkuId());
        if (rule != null) {
            if (rule instanceof DishDiscountRule) {
                return 1;
            } else if (rule instanceof DishSecondDiscountRule) {
                return 3;
            } else if (rule instanceof DishSecondReductionRule) {
                return 5;
            } else if (rule instanceof DishFreeRule) {
                // A gift rule that needs one condition dish is met by this dish alone. Otherwise
                // the cart dishes in tags, merged with the current store, must yield a free item
                // whose condition range contains the sku.
                if (rule.getConditionCount() == 1) {
                    return 8;
                }
                DishFreeRule freeRule = getDishFreeRule(baseDishParam.getSkuId(), tags);
                return freeRule != null ? 8 : 0;
            }
        }
        return 0;
    }

    /**
     * Returns the live store, so the caller's edits change this manager's state.
     */
    @Override
    public List<Campaign> listCampaigns() {
        return campaigns;
    }

    @Override
    public List<Campaign> listActiveCampaigns() {
        List<Campaign> results = new ArrayList<>();
        for (Campaign campaign : campaigns) {
            // The && binds first, so the test reads (not canceled and reduce amount above 0) or
            // source is VIP_POS. A VIP_POS campaign is therefore listed even when canceled or
            // worth 0.
            if (!campaign.isCanceled() && campaign.getReduceAmount() > 0 || campaign.getSource() == CampaignSourceEnum.VIP_POS.source()) {
                results.add(campaign);
            }
        }
        return results;
    }

    /**
     * Returns the first ORDER-target campaign in store order; getCount and getStartTime read from
     * it.
     */
    @Override
    public Campaign currentCampaign() {
        for (Campaign campaign : campaigns) {
            if (campaign.getTargetType() == CampaignTargetTypeEnum.ORDER.type()) {
                return campaign;
            }
        }
        return null;
    }

    /**
     * Delegates to CampaignHelper with a source value. listAll, getPriority, setEnabledFor,
     * addExtra and addContext pass VIP_POS here to reach the member campaign.
     */
    @Override
    public Campaign getCampaignByIndex(int selectType) {
        return CampaignHelper.findOrderCampaignBySource(campaigns, selectType);
    }

    /**
     * Only the first VIP_CRM or VIP_POS campaign is consulted, and its member list is returned as
     * the campaign gives it; with no such campaign, a new empty list is returned.
     */
    @Override
    public List<Campaign> listPending() {
        for (Campaign campaign : campaigns) {
            if (campaign.getSource() == CampaignSourceEnum.VIP_CRM.source()
                    || campaign.getSource() == CampaignSourceEnum.VIP_POS.source()) {
                return campaign.getVipCampaignList();
            }
        }
        return new ArrayList<>();
    }

    /**
     * Keeps the COUPON and POINT entries of the VIP_POS member list in a new list, dropping
     * entries of every other preference type.
     */
    @Override
    public List<Campaign> listApplied() {
        List<Campaign> campList = listAll();
        if (CollectionUtils.isAnyEmpty(campList)) {
            return Collections.emptyList();
        }

        List<Campaign> campaigns = new ArrayList<>();
        for (Campaign campaign : campList) {
            if (campaign.getPreferenceType() == CampaignPreferenceTypeEnum.COUPON.type()
                    || campaign.getPreferenceType() == CampaignPreferenceTypeEnum.POINT.type()) {
                campaigns.add(campaign);
            }
        }
        return campaigns;
    }

    /**
     * Returns the first FULL_REDUCTION campaign even when it is canceled; secondaryCampaign adds
     * the extra checks.
     */
    @Override
    public Campaign primaryCampaign() {
        for (Campaign campaign : campaigns) {
            if (campaign.getPreferenceType() == CampaignPreferenceTypeEnum.FULL_REDUCTION.type()) {
                return campaign;
            }
        }
        return null;
    }

    /**
     * Requires both the preference-type match from primaryCampaign and the campaign's own
     * isFullReduction, and the campaign must not be canceled.
     */
    @Override
    public Campaign secondaryCampaign() {
        Campaign campaign = primaryCampaign();
        if (campaign != null && campaign.isFullReduction() && !campaign.isCanceled()) {
            return campaign;
        } else {
            return null;
        }
    }

    @Override
    public List<Campaign> listAll() {
        Campaign campaign = getCampaignByIndex(CampaignSourceEnum.VIP_POS.source());
        if (campaign == null || CollectionUtils.isAnyEmpty(campaign.getVipCampaignList())) {
            return new ArrayList<>();
        }

        return campaign.getVipCampaignList();
    }

    /**
     * An empty store gives false here. findFullReduceItem and applyFullReduction test emptiness
     * separately, so there an empty store is treated like an all-full-reduction store.
     */
    @Override
    public boolean isLocked() {
        if (CollectionUtils.isAnyEmpty(campaigns)) {
            return false;
        }
        // 仅当所有优惠均为满减时返回true
        for (Campaign campaign : campaigns) {
            if (campaign.getPreferenceType() != CampaignPreferenceTypeEnum.FULL_REDUCTION.type()) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when at least one coupon or point entry in the VIP_POS member list has a reduce amount
     * of 0; an empty or missing list gives false.
     */
    @Override
    public boolean isReady() {
        List<Campaign> list = listAll();
        if (CollectionUtils.isAnyEmpty(list)) {
            return false;
        } else {
            for (Campaign campaign : list) {
                if (campaign.isCouponOrPoint() && campaign.getReduceAmount() == 0) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Stamps tradeNo onto every entry of the pending member list. mergeVipCampaign and removeById
     * later match entries by this trade number.
     */
    @Override
    public void removeCampaign(long tradeNo) {
        List<Campaign> pending = listPending();
        for (Campaign campaign : pending) {
            campaign.setTradeNo(tradeNo);
        }
    }

    /**
     * With no ORDER-target campaign, returns the type value of NONE, so callers should compare
     * against that.
     */
    @Override
    public int getCount() {
        Campaign campaign = currentCampaign();
        return campaign == null ? CampaignPreferenceTypeEnum.NONE.type() : campaign.getPreferenceType();
    }

    /**
     * Returns the campaign id of the current order-level campaign, or 0 when there is none.
     */
    @Override
    public long getStartTime() {
        Campaign campaign = currentCampaign();
        return campaign == null ? 0 : campaign.getCampaignId();
    }

    @Override
    public long getEndTime() {
        return CampaignHelper.getDiscountCampaignId(campaigns);
    }

    @Override
    public String getLabel() {
        return CampaignHelper.getVipCouponCode(campaigns);
    }

    /**
     * Returns the reduce amount of the VIP_POS member campaign, or 0 when no such campaign exists.
     */
    @Override
    public int getPriority() {
        int result = 0;
        Campaign campaign = getCampaignByIndex(CampaignSourceEnum.VIP_POS.source());
        if (campaign != null) {
            result = campaign.getReduceAmount();
        }
        return result;
    }

    /**
     * Order-level free pick. Both checks run before reset, so a null param or a missing
     * OrderCustomFreeRule leaves the existing order-level campaign in place.
     */
    @Override
    public void addTarget(OrderParam param) {
        if (logIfNull(param, MessageFormat.format(selectErrorFormat, "订单免单", "orderParam"))) {
            return;
        }

        // Matched by exact class within the order rule list captured at construction.
        OrderCustomFreeRule rule = findRuleByClass(OrderCustomFreeRule.class, orderRules);
        if (logIfNull(rule, MessageFormat.format(matchErrorFormat, "订单免单"))) {
            return;
        }

        reset();

        // Only the local order id and the amount are set on the OrderBaseTO given to the rule.
        OrderBaseTO orderBase = new OrderBaseTO();
        orderBase.setLocalId(param.getOrderId());
        orderBase.setAmount(param.getAmount());

        OrderCampaignTO campaignTO = rule.match(orderBase).doCampaign();
        // PLACE status keeps the pick through finish, which removes only STORAGE entries.
        campaignTO.setStatus(CampaignStatusEnum.PLACE.status());
        campaignTO.setCampaignReason(param.getCampaignReason());
        saveCampaign(CampaignConverter.toCampaignCopy(campaignTO));
    }

    /**
     * Order-level custom discount pick. It follows the same steps as addTarget, except that
     * param.getCustomDiscount is passed to doCampaign.
     */
    @Override
    public void removeTarget(OrderParam param) {
        if (logIfNull(param, MessageFormat.format(selectErrorFormat, "订单自定义折扣", "orderParam"))) {
            return;
        }

        OrderCustomDiscountRule rule = findRuleByClass(OrderCustomDiscountRule.class, orderRules);
        if (logIfNull(rule, MessageFormat.format(matchErrorFormat, "订单自定义折扣"))) {
            return;
        }

        reset();

        OrderBaseTO orderBase = new OrderBaseTO();
        orderBase.setLocalId(param.getOrderId());
        orderBase.setAmount(param.getAmount());

        OrderCampaignTO campaignTO = rule.match(orderBase).doCampaign(param.getCustomDiscount());
        campaignTO.setStatus(CampaignStatusEnum.PLACE.status());
        campaignTO.setCampaignReason(param.getCampaignReason());
        saveCampaign(CampaignConverter.toCampaignCopy(campaignTO));
    }

    /**
     * Fixed order discount. The rule is looked up by the param's campaign id through
     * CampaignHelper rather than by class, and no campaign reason is set on the result.
     */
    @Override
    public void removeTargetItem(OrderParam param) {
        if (logIfNull(param, MessageFormat.format(selectErrorFormat, "订单固定折扣", "orderParam"))) {
            return;
        }

        AbstractOrderMatcherRule rule = CampaignHelper.findOrderMatcherRule(param.getCampaignId());
        if (logIfNull(rule, MessageFormat.format(matchErrorFormat, "订单固定折扣"))) {
            return;
        }

        reset();

        OrderBaseTO orderBase = new OrderBaseTO();
        orderBase.setLocalId(param.getOrderId());
        orderBase.setAmount(param.getAmount());

        OrderCampaignTO campaignTO = rule.match(orderBase).doCampaign();

        campaignTO.setStatus(CampaignStatusEnum.PLACE.status());
        saveCampaign(CampaignConverter.toCampaignCopy(campaignTO));
    }

    @Override
    public void updateTarget(OrderParam param) {
        if (logIfNull(param, MessageFormat.format(selectErrorFormat, "订单会员", "orderParam"))) {
            return;
        }

        // An empty CRM list is logged and returns before reset, so existing campaigns stay
        // untouched.
        List<Campaign> campaigns = param.getCrmCampaignList();
        if (CollectionUtils.isAnyEmpty(campaigns)) {
            logger.mergeAttribute(logTag, "选择订单会员优惠失败: 参数orderParam 无法获取crm优惠列表");
            return;
        }

        reset();

        // All CRM campaigns are wrapped into one campaign with source VIP_CRM, which listPending,
        // refresh and prepare later find by that source.
        Campaign campaign1 = CampaignHelper.generateOrderCampaign("会员优惠", CampaignSourceEnum.VIP_CRM.source(), campaigns);
        saveCampaign(campaign1);
    }

    /**
     * Finds the full-reduction tier for dishTotalAmount, stores it through applyFullReduction and
     * returns a converted copy; threshold only decides the stored status. A non-positive amount,
     * no rule, or a store holding other offers yields a null item, which applyFullReduction
     * ignores.
     */
    @Override
    public FullReduceParam getRuleRange(int dishTotalAmount, int threshold) {
        FullReduceItem item = findFullReduceItem(dishTotalAmount);
        applyFullReduction(item, threshold);
        return CampaignConverter.toReduceParamCopy(item);
    }

    /**
     * Performs the same lookup as getRuleRange, with index used as the total amount, but saves
     * nothing.
     */
    @Override
    public FullReduceParam getRuleByIndex(int index) {
        FullReduceItem item = findFullReduceItem(index);
        return CampaignConverter.toReduceParamCopy(item);
    }

    /**
     * Passes the flag straight to setCanceled on the first full-reduction campaign; nothing
     * happens when none is stored.
     */
    @Override
    public void setEnabled(boolean enabled) {
        Campaign campaign = primaryCampaign();
        if (campaign != null) {
            campaign.setCanceled(enabled);
        }
    }

    /**
     * clearAll runs first and drops POS-source order-level campaigns, leaving the VIP_POS member
     * campaign for the branches below.
     */
    @Override
    public void setEnabledFor(boolean isVipPrice, long campaignId) {
        clearAll();
        Campaign campaign = getCampaignByIndex(CampaignSourceEnum.VIP_POS.source());
        if (campaign == null) {
            List<Campaign> campaignList = new ArrayList<>();
            if (isVipPrice) {
                campaignList.add(createVipPriceCampaign("会员价"));
            }

            // A campaignId of -1 means no member discount entry is added.
            if (campaignId != -1) {
                campaignList.add(createVipDiscountCampaign(campaignId));
            }

            // With isVipPrice false and campaignId -1, the member campaign is still created, with
            // an empty member list.
            campaign = CampaignHelper.generateOrderCampaign("会员优惠", CampaignSourceEnum.VIP_POS.source(), campaignList);
            saveCampaign(campaign);
        } else {
            List<Campaign> vipCampaignList = campaign.getVipCampaignList();
            if (vipCampaignList == null) {
                vipCampaignList = new ArrayList<>();
            }

            // Entries typed SPECIAL and DISCOUNT are removed, then re-added only as the arguments
            // ask. A call with isVipPrice false and campaignId -1 therefore leaves only entries of
            // other types, such as coupons and points.
            CampaignHelper.removeCampaignsByPreference(vipCampaignList, CampaignPreferenceTypeEnum.SPECIAL.type());

            if (isVipPrice) {
                vipCampaignList.add(createVipPriceCampaign("会员价"));
            }

            CampaignHelper.removeCampaignsByPreference(vipCampaignList, CampaignPreferenceTypeEnum.DISCOUNT.type());
            if (campaignId != -1) {
                vipCampaignList.add(createVipDiscountCampaign(campaignId));
            }

            // Setting the list back covers the case where the campaign had none and a new list was
            // created above.
            campaign.setVipCampaignList(vipCampaignList);
        }
    }

    /**
     * Replaces by trade number: every entry sharing the campaign's trade number is removed, then
     * the campaign is appended. Re-adding a coupon or point for the same trade therefore keeps a
     * single entry.
     */
    private void mergeVipCampaign(List<Campaign> items, Campaign campaign) {
        for (Iterator<Campaign> iterator = items.iterator(); iterator.hasNext(); ) {
            Campaign item = iterator.next();
            if (item.getTradeNo() == campaign.getTradeNo()) {
                iterator.remove();
            }
        }

        items.add(campaign);
    }

    /**
     * Adds a point entry to the VIP_POS member campaign, creating that campaign with just this
     * entry when it is absent. Unlike the order picks, it does not call reset, so other
     * order-level campaigns stay.
     */
    @Override
    public void addExtra(VipPointParam param) {
        if (param == null) {
            return;
        }
        Campaign extraCampaign = CampaignHelper.generateVipPointCampaign(param);
        Campaign campaign = getCampaignByIndex(CampaignSourceEnum.VIP_POS.source());
        if (campaign == null) {
            List<Campaign> vipCampaignList = new ArrayList<>();
            vipCampaignList.add(extraCampaign);

            campaign = CampaignHelper.generateOrderCampaign("会员优惠", CampaignSourceEnum.VIP_POS.source(), vipCampaignList);
            saveCampaign(campaign);
        } else {
            List<Campaign> vipCampaignList = campaign.getVipCampaignList();
            if (vipCampaignList == null) {
                vipCampaignList = new ArrayList<>();
            }

            mergeVipCampaign(vipCampaignList, extraCampaign);
            campaign.setVipCampaignList(vipCampaignList);
        }
    }

    /**
     * Coupon counterpart of addExtra, with the same create-or-merge steps.
     */
    @Override
    public void addContext(VipCouponParam param) {
        if (param == null) {
            return;
        }

        Campaign extraCampaign = CampaignHelper.generateVipCouponCampaign(param);
        Campaign campaign = getCampaignByIndex(CampaignSourceEnum.VIP_POS.source());
        if (campaign == null) {
            List<Campaign> vipCampaignList = new ArrayList<>();
            vipCampaignList.add(extraCampaign);

            campaign = CampaignHelper.generateOrderCampaign("会员优惠", CampaignSourceEnum.VIP_POS.source(), vipCampaignList);
            saveCampaign(campaign);
        } else {
            List<Campaign> vipCampaignList = campaign.getVipCampaignList();
            if (vipCampaignList == null) {
                vipCampaignList = new ArrayList<>();
            }

            mergeVipCampaign(vipCampaignList, extraCampaign);
            campaign.setVipCampaignList(vipCampaignList);
        }
    }

    /**
     * reset runs before the null check, so order-level campaigns are cleared even when param is
     * null. The member list is then rebuilt from scratch, not merged with an existing member
     * campaign.
     */
    @Override
    public void addLegacyRule(OrderVipFromPosParam param) {
        reset();
        if (param == null) {
            // These failure messages go to Log.e directly, not through the logger field.
            Log.e(logTag, "pickOrderVipFromPosCampaign failed, OrderVipFromPosParam == null");
            return;
        }

        List<Campaign> vipCampaignList = new ArrayList<>();
        if (param.isUseVipPrice()) {
            vipCampaignList.add(createVipPriceCampaign("会员价"));
        }

        if (param.getVipCampaignId() != null) {
            vipCampaignList.add(createVipDiscountCampaign(param.getVipCampaignId()));
        }

        if (!CollectionUtils.isAnyEmpty(param.getCouponParamList())) {
            vipCampaignList.addAll(buildCouponCampaigns(param.getCouponParamList()));
        }

        if (param.getPointParam() != null) {
            // The point entry receives the point param's trade number as its id argument.
            vipCampaignList.add(createPointsCampaign(param.getPointParam().getPoint(), param.getPointParam().getTradeNo()));
        }

        // When no member benefit was chosen, the method returns with the store already reset,
        // leaving no order-level campaign.
        if (CollectionUtils.isAnyEmpty(vipCampaignList)) {
            Log.e(logTag, "pickOrderVipFromPosCampaign failed, 没有使用会员优惠");
            return;
        }

        Campaign campaign = CampaignHelper.generateOrderCampaign("会员优惠", CampaignSourceEnum.VIP_POS.source(), vipCampaignList);
        saveCampaign(campaign);
    }

    private Campaign createVipPriceCampaign(String tag) {
        return CampaignHelper.generateDishCampaign(tag);
    }

    /**
     * Builds the member discount from the order discount rule that CampaignRuleCache holds for
     * campaignId.
     */
    private Campaign createVipDiscountCampaign(long campaignId) {
        return CampaignHelper.generateVipDiscountCampaign(CampaignRuleCache.getOrderDiscountRule(campaignId));
    }

    /**
     * Creates one coupon campaign per param, in input order.
     */
    private List<Campaign> buildCouponCampaigns(List<VipCouponParam> couponParams) {
        List<Campaign> campaigns = new ArrayList<>();
        for (VipCouponParam couponParam : couponParams) {
            Campaign campaign = CampaignHelper.generateVipCouponCampaign(couponParam);
            campaigns.add(campaign);
        }
        return campaigns;
    }

    private Campaign createPointsCampaign(int points, long campaignId) {
        return CampaignHelper.generateLegacyPointCampaignWithValue("会员积分", points, campaignId);
    }

    /**
     * Fixed dish discount pick. setFlag clears the dish's existing campaign before the rule
     * lookup, so a dish with no matching rule ends with no campaign. Only a DishDiscountRule
     * yields a new campaign; for any other first rule, nothing is saved.
     */
    @Override
    public void removeCondition(BaseDishParam param) {
        if (logIfNull(param, MessageFormat.format(selectErrorFormat, "菜品固定折扣", "dishParam"))) {
            return;
        }

        setFlag(param.getUuid(), true);
        AbstractDishMatcherRule rule = getDishRule(param.getSkuId());
        if (logIfNull(rule, MessageFormat.format(matchErrorFormat, "菜品固定折扣"))) {
            return;
        }

        if (rule instanceof DishDiscountRule) {
            OrderDishTO orderDishTO = toOrderDish(param);
            OrderCampaignTO campaignTO = ((DishDiscountRule) rule).match(orderDishTO).doCampaign(orderDishTO.getDishNo());
            // STORAGE status means finish, and with it the full-reduction pass, drops this
            // campaign.
            campaignTO.setStatus(CampaignStatusEnum.STORAGE.status());
            saveCampaign(CampaignConverter.toCampaignCopy(campaignTO));
        }
    }

    @Override
    public void addGroup(SecondDishParam param) {
        if (logIfNull(param, MessageFormat.format(selectErrorFormat, "第二份优惠", "dishParam"))) {
            return;
        }

        // Weight dishes, non-positive sku ids and a missing second dish are rejected before
        // anything is removed.
        if (param.isWeightDish() || param.getSkuId() <= 0) {
            logger.mergeAttribute(logTag, "选择第二份优惠失败,dishParam ==null or isWeight or skuId<=0 or secondDish ==null");
            return;
        }

        BaseDishParam secondDishParam = param.getSecondDish();
        if (secondDishParam == null) {
            logger.mergeAttribute(logTag, "选择第二份优惠失败,dishParam ==null or isWeight or skuId<=0 or secondDish ==null");
            return;
        }

        // The first dish's old campaign is cleared once the input is valid, even if no second-dish
        // rule then applies.
        setFlag(param.getUuid(), true);
        AbstractDishMatcherRule rule = getDishRule(param.getSkuId());
        if (logIfNull(rule, MessageFormat.format(matchErrorFormat, "第二份优惠"))) {
            return;
        }

        List<Integer> skuList = rule.getConditionSkuIdRange();
        // The first dish must be one of the rule's condition skus; otherwise nothing is saved.
        if (skuList == null || !skuList.contains(param.getSkuId())) {
            return;
        }

        if (rule instanceof DishSecondDiscountRule) {
            // The matched item is cast to the second-dish item type of the rule, and doCampaign
            // receives the first dish's uuid and then the second dish's uuid.
            OrderCampaignTO campaignTO = ((DishSecondDiscountItem) rule.match(toOrderDish(param)))
                    .doCampaign(param.getUuid(), secondDishParam.getUuid());
            campaignTO.setStatus(CampaignStatusEnum.STORAGE.status());
            saveCampaign(CampaignConverter.toCampaign(campaignTO));
        } else if (rule instanceof DishSecondReductionRule) {
            OrderCampaignTO campaignTO = ((DishSecondReductionItem) rule.match(toOrderDish(param)))
                    .doCampaign(param.getUuid(), secondDishParam.getUuid());
            campaignTO.setStatus(CampaignStatusEnum.STORAGE.status());
            saveCampaign(CampaignConverter.toCampaignCopy(campaignTO));
        }
    }

    /**
     * Custom dish discount pick. Existing campaigns for the dish, its combo or its side dishes are
     * cleared first through removeDishCampaigns.
     */
    @Override
    public void addRule(CustomDiscountDishParam param) {
        if (logIfNull(param, MessageFormat.format(selectErrorFormat, "菜品自定义折扣", "dishParam"))) {
            return;
        }

        DishCustomDiscountRule rule = findRuleByClass(DishCustomDiscountRule.class, dishRules);
        if (logIfNull(rule, MessageFormat.format(matchErrorFormat, "菜品自定义折扣"))) {
            return;
        }

        removeDishCampaigns(param);

        // A combo gets one campaign covering all combo dish uuids. A dish with side dishes gets
        // one campaign per dish, all with the same rate and reason. A plain dish gets one
        // campaign.
        if (param.isCombo()) {
            Campaign comboCampaign = buildCustomDiscountCampaign(rule, param);
            saveCampaign(comboCampaign);
        } else if (!CollectionUtils.isAnyEmpty(param.getSideDishList())) {
            List<Campaign> campaignList = new ArrayList<>();
            Campaign campaign = buildCustomDiscountItemCampaign(rule, param,
                    param.getDiscountRate(), param.getCampaignReason());
            campaignList.add(campaign);
            for (BaseDishParam dishParam : param.getSideDishList()) {
                campaign = buildCustomDiscountItemCampaign(rule, dishParam,
                        param.getDiscountRate(), param.getCampaignReason());
                campaignList.add(campaign);
            }
            removeAll(campaignList);
        } else {
            Campaign campaign = buildCustomDiscountItemCampaign(rule, param,
                    param.getDiscountRate(), param.getCampaignReason());
            saveCampaign(campaign);
        }
    }

    /**
     * Custom gift counterpart of addRule, with the same three cases and no rate involved.
     */
    @Override
    public void addPreference(FreeDishParam param) {
        if (logIfNull(param, MessageFormat.format(selectErrorFormat, "自定义赠菜", "dishParam"))) {
            return;
        }

        DishCustomFreeRule rule = findRuleByClass(DishCustomFreeRule.class, dishRules);
        if (logIfNull(rule, MessageFormat.format(matchErrorFormat, "自定义赠菜"))) {
            return;
        }

        removeDishCampaigns(param);

        if (param.isCombo()) {
            Campaign comboCampaign = buildCustomFreeCampaign(rule, param);
            saveCampaign(comboCampaign);
        } else if (!CollectionUtils.isAnyEmpty(param.getSideDishList())) {
            List<Campaign> campaignList = new ArrayList<>();

            Campaign campaign = buildCustomFreeItemCampaign(rule, param, param.getCampaignReason());
            campaignList.add(campaign);
            for (BaseDishParam dishParam : param.getSideDishList()) {
                campaign = buildCustomFreeItemCampaign(rule, dishParam, param.getCampaignReason());
                campaignList.add(campaign);
            }
            removeAll(campaignList);
        } else {
            Campaign campaign = buildCustomFreeItemCampaign(rule, param, param.getCampaignReason());
            saveCampaign(campaign);
        }
    }

    /**
     * Returns the first rule whose runtime class is exactly clazz, so subclasses do not match. The
     * unchecked cast takes T from the caller's variable type and throws at the caller if the two
     * disagree.
     */
    private <T> T findRuleByClass(Class clazz, List<AbstractCampaignRule> rules) {
        for (AbstractCampaignRule rule : rules) {
            if (rule.getClass() == clazz) {
                return (T) rule;
            }
        }
        return null;
    }

    /**
     * First half of a gift selection: returns a CampaignParamHolder for applyContext and removes
     * the gift campaign stored under the param's campaign id. The limit is 1 when no such campaign
     * exists or none of its preference dishes has the param's sku. It is 2 when one does and the
     * param count is 0, and 3 when the count is nonzero, which is also stored as the threshold.
     */
    @Override
    public CampaignContext matchPreference(FreeDishParam rawParam,
                                           List<BaseDishParam> baseDishList) {
        if (logIfNull(rawParam, MessageFormat.format(selectErrorFormat, "买赠", "selectFreeDish"))) {
            return null;
        }

        final String defaultUuid = null;
        String campaignUuid = defaultUuid;

        CampaignParamHolder context = new CampaignParamHolder();
        context.setRule(rawParam);
        // 在购物车菜品中，找到该赠菜对应的优惠
        Campaign campaign = findById(rawParam.getCampaignId());

        // Free items are merged from the store before applyTag removes the old campaign, so the
        // matching DishFreeItem still reflects the current gift.
        List<OrderCampaignTO> orderCampaigns = CampaignConverter.toOrderCampaignsCopy(campaigns);
        List<DishFreeItem> freeItems = CampaignMatcher.mergeDishFreeItems(toOrderDishes(baseDishList), orderCampaigns);
        context.setFreeItems(freeItems);
        context.setRule(rawParam);
        // Removes every campaign sharing the found campaign's uuid; with no campaign, the null
        // uuid removes nothing.
        applyTag(campaign == null ? null : campaign.getUuid());
        if (campaign != null) {
            // 赠菜则设置uuid
            for (String uuid : campaign.getPreferenceUUIDSet()) {
                // Takes the first preference uuid whose cart dish has the param's sku. The
                // campaign object is still read here after its removal from the store.
                BaseDishParam dishParam = findDishParam(uuid, baseDishList);
                if (dishParam != null && dishParam.getSkuId() == rawParam.getSkuId()) {
                    campaignUuid = dishParam.getUuid();
                    break;
                }
            }

            if (TextUtils.isEmpty(campaignUuid)) {
                context.setLimit(1);
                // In this case the sku id, not a count, is stored through setCount.
                context.setCount(rawParam.getSkuId());
            } else {
                // rawParam is changed in place to carry the existing gift dish's uuid.
                rawParam.setUuid(campaignUuid);
                if (rawParam.getCount() == 0) {
                    context.setLimit(2);
                    context.setLabel(campaignUuid);
                } else {
                    context.setLimit(3);
                    context.setLabel(campaignUuid);
                    context.setThreshold(rawParam.getCount());
                }
            }
        } else {
            context.setLimit(1);
            context.setCount(rawParam.getSkuId());
        }

        return context;
    }

    /**
     * The context must be the CampaignParamHolder built by matchPreference; any other
     * CampaignContext type makes the cast throw ClassCastException.
     */
    @Override
    public void applyContext(CampaignContext context) {
        CampaignParamHolder holder = (CampaignParamHolder) context;
        applyFreeDishCampaign(holder.getFreeItems(), holder.getPreference());
    }

    @Override
    public List<DishFreeVO> convertToResults(List<BaseDishParam> dishes) {
        // An existing cache is cleared in place, so a list returned by an earlier call empties
        // too. When no free item merges, null is returned while the cache stays empty.
        if (freeItems == null) {
            freeItems = new ArrayList<>();
        } else {
            freeItems.clear();
        }

        List<OrderCampaignTO> orderCampaigns = CampaignConverter.toOrderCampaignsCopy(campaigns);
        List<DishFreeItem> items = CampaignMatcher.mergeDishFreeItems(toOrderDishes(dishes), orderCampaigns);
        if (CollectionUtils.isAnyEmpty(items)) {
            return null;
        }

        // Only FREE campaigns already in the store can contribute chosen dishes.
        List<Campaign> appliedCampaigns = getCampaignsByPreference(CampaignPreferenceTypeEnum.FREE.type());
        for (DishFreeItem item : items) {
            if (item == null) {
                continue;
            }
            DishFreeRule rule = item.getDishFreeRule();
            if (rule == null) {
                continue;
            }
            List<Integer> rangList = rule.getPreferenceSkuIdRange();
            if (CollectionUtils.isAnyEmpty(rangList)) {
                continue;
            }

            // Each preference sku starts as a placeholder with count 0, which chosen dishes
            // overwrite. For example, a range [101, 102] with a stored preference uuid x for a
            // cart dish of sku 102 and count 2 gives {101: count 0, 102: uuid x, count 2}.
            Map<Integer, BaseDishParam> rangMap = new HashMap<>();
            for (Integer skuId : rangList) {
                rangMap.put(skuId, BaseDishParam.builder().skuId(skuId).count(0).build());
            }

            for (Campaign campaign : appliedCampaigns) {
                if (!CollectionUtils.isAnyEmpty(campaign.getPreferenceUUIDList())
                        && item.getCampaignId() == campaign.getCampaignId()) {
                    // A cart dish is used only when its uuid is a preference of a FREE campaign
                    // with the item's campaign id and its sku is in the range. When two such
                    // dishes share a sku, the later one overwrites the earlier.
                    for (String uuid : campaign.getPreferenceUUIDSet()) {
                        BaseDishParam dishParam = findDishParam(uuid, dishes);
                        if (dishParam == null || !rangList.contains(dishParam.getSkuId())) {
                            continue;
                        }
                        BaseDishParam baseDish = rangMap.get(dishParam.getSkuId());
                        baseDish.setCount(dishParam.getCount());
                        baseDish.setUuid(dishParam.getUuid());
                    }
                }
            }
            DishFreeVO dishVO = DishFreeVO.builder()
                    .campaignId(item.getDishFreeRule() == null ? 0L : item.getDishFreeRule().getCampaignId())
                    .preferenceCountLimit(item.getPreferenceCountLimit())
                    .title(rule.getTitle())
                    .selectDishMap(rangMap)
                    .build();
            freeItems.add(dishVO);
        }

        return freeItems;
    }

    /**
     * Asks CampaignMatcher on each call rather than returning the orderRules list captured in the
     * constructor.
     */
    @Override
    public List<AbstractCampaignRule> getRules() {
        return CampaignMatcher.listOrderCampaigns4Checkout();
    }

    /**
     * Second half of a gift selection. It finds the merged free item for the param's campaign id
     * and records the param's uuid and count on the matching sku in the cached DishFreeVO. It then
     * saves one campaign for every chosen dish with a nonzero count. Without a prior
     * convertToResults, no VO is found and doCampaign gets an empty dish list.
     */
    private void applyFreeDishCampaign(List<DishFreeItem> freeItems, FreeDishParam param) {
        if (param == null || CollectionUtils.isAnyEmpty(freeItems)) {
            return;
        }

        DishFreeItem item = null;
        // There is no break, so when several items share the campaign id, the last one wins.
        for (DishFreeItem freeItem : freeItems) {
            if (freeItem.getDishFreeRule() != null && param.getCampaignId() == freeItem.getDishFreeRule().getCampaignId()) {
                item = freeItem;
            }
        }
        if (item == null) {
            return;
        }
        DishFreeVO vo = null;
        if (!CollectionUtils.isAnyEmpty(this.freeItems)) {
            for (DishFreeVO dishVO : this.freeItems) {
                if (dishVO.getCampaignId().longValue() == item.getCampaignId().longValue()) {
                    vo = dishVO;
                    break;
                }
            }
        }
        List<BaseDishParam> selectDishList = new ArrayList<>();
        Map<Integer, BaseDishParam> map = vo == null ? null : vo.getSelectDishMap();
        if (map != null) {
            Collection<BaseDishParam> list = map.values();
            for (BaseDishParam p : list) {
                if (p == null) {
                    continue;
                }
                // The chosen sku's placeholder is updated, and so is the same sku entry in every
                // cached VO with this campaign id.
                if (p.getSkuId() == param.getSkuId()) {
                    p.setUuid(param.getUuid());
                    p.setCount(param.getCount());
                    for (DishFreeVO dishVO : this.freeItems) {
                        if (dishVO.getCampaignId().longValue() == vo.getCampaignId().longValue()) {
                            BaseDishParam dp = dishVO.getSelectDishMap().get(p.getSkuId());
                            dp.setUuid(param.getUuid());
                            dp.setCount(param.getCount());
                        }
                    }
                }
                // Entries at count 0 are not selected, so setting a count of 0 drops that sku from
                // the gift. With {101: count 0, 102: count 2} and a param for sku 101 with count
                // 1, both 101 and 102 go to doCampaign.
                if (p.getCount() != 0) {
                    selectDishList.add(p);
                }
            }

        }
        OrderCampaignTO campaignTO = item.doCampaign(toOrderDishes(selectDishList));
        // When doCampaign returns null, nothing is saved, and the campaign removed by
        // matchPreference stays removed.
        if (campaignTO != null) {
            campaignTO.setStatus(CampaignStatusEnum.STORAGE.status());
            saveCampaign(CampaignConverter.toCampaignCopy(campaignTO));
        }
    }

    /**
     * The dish uuid becomes dishNo, which doCampaign calls such as removeCondition's use as the
     * dish key. Price, count and actual price are copied unchanged, and a null param gives null.
     */
    private OrderDishTO toOrderDish(BaseDishParam param) {
        if (param == null) {
            return null;
        }
        OrderDishTO dish = new OrderDishTO();
        dish.setDishNo(param.getUuid());
        dish.setSkuId(param.getSkuId());
        dish.setPrice(param.getPrice());
        dish.setCount(param.getCount());
        dish.setActualPrice(param.getActualPrice());
        return dish;
    }

    /**
     * Null entries are skipped; a null or empty input returns an immutable empty list.
     */
    private List<OrderDishTO> toOrderDishes(List<BaseDishParam> list) {
        if (CollectionUtils.isAnyEmpty(list)) {
            return Collections.emptyList();
        }

        List<OrderDishTO> results = new ArrayList<>();
        for (BaseDishParam param : list) {
            OrderDishTO dish = toOrderDish(param);
            if (dish != null) {
                results.add(dish);
            }
        }
        return results;
    }

    /**
     * Returns the first dish rule CampaignMatcher lists for the sku, or null when it lists none.
     */
    private AbstractDishMatcherRule getDishRule(Integer skuId) {
        return CollectionUtils.getFirstOrDefault(CampaignMatcher.listDishCampaigns(skuId), null);
    }

    /**
     * Removes every stored campaign whose uuid equals the new campaign's; a null campaign or an
     * empty uuid removes nothing.
     */
    private void removeSameCampaign(Campaign newCampaign) {
        if (CollectionUtils.isAnyEmpty(campaigns)) {
            return;
        }
        if (newCampaign != null && !TextUtils.isEmpty(newCampaign.getUuid())) {
            for (Iterator<Campaign> iterator = campaigns.iterator(); iterator.hasNext(); ) {
                Campaign campaign = iterator.next();
                if (newCampaign.getUuid().equals(campaign.getUuid())) {
                    iterator.remove();
                }
            }
        }
    }

    private DishFreeRule getDishFreeRule(Integer skuId, List<BaseDishParam> params) {
        DishFreeItem item = getDishFreeItem(skuId, params);
        return item == null ? null : item.getDishFreeRule();
    }

    /**
     * Rebuilds the merged free items from the cart and the current store, then returns the first
     * one whose condition sku range contains skuId.
     */
    private DishFreeItem getDishFreeItem(Integer skuId, List<BaseDishParam> baseDishList) {
        List<OrderCampaignTO> orderCampaigns = CampaignConverter.toOrderCampaignsCopy(campaigns);
        List<DishFreeItem> freeItems = CampaignMatcher.mergeDishFreeItems(toOrderDishes(baseDishList), orderCampaigns);
        if (freeItems == null || freeItems.size() <= 0) {
            return null;
        }

        for (DishFreeItem item : freeItems) {
            if (item.getDishFreeRule() == null || item.getDishFreeRule().getConditionSkuIdRange() == null) {
                continue;
            }
            if (item.getDishFreeRule().getConditionSkuIdRange().contains(skuId)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Looks up a dish by uuid in a linear scan; a null or empty uuid or list returns null.
     */
    private BaseDishParam findDishParam(String tag, List<BaseDishParam> params) {
        if (CollectionUtils.isAnyEmpty(params) || TextUtils.isEmpty(tag)) {
            return null;
        }

        for (BaseDishParam param : params) {
            if (tag.equals(param.getUuid())) {
                return param;
            }
        }
        return null;
    }

    /**
     * Returns a new filtered list, so callers may iterate it while the store is edited.
     */
    private List<Campaign> getCampaignsByPreference(int preferenceType) {
        if (CollectionUtils.isAnyEmpty(campaigns)) {
            return Collections.emptyList();
        }

        List<Campaign> list = new ArrayList<>();
        for (Campaign campaign : campaigns) {
            if (campaign.getPreferenceType() == preferenceType) {
                list.add(campaign);
            }
        }
        return list;
    }

    /**
     * The combo's root dish is matched, and doCampaign receives every combo dish uuid, so one
     * campaign covers the whole combo.
     */
    private Campaign buildCustomFreeCampaign(DishCustomFreeRule rule, FreeDishParam param) {
        OrderCampaignTO campaignTO = rule.match(toOrderDish(param)).doCampaign(param.getComboDishUuids());
        campaignTO.setStatus(CampaignStatusEnum.PLACE.status());
        campaignTO.setCampaignReason(param.getCampaignReason());
        return CampaignConverter.toCampaignCopy(campaignTO);
    }

    /**
     * Builds one discount campaign for a single dish uuid at the given rate. addRule passes the
     * main dish's rate and reason to each side dish as well.
     */
    private Campaign buildCustomDiscountItemCampaign(DishCustomDiscountRule rule,
                                                     BaseDishParam param, int discount, String campaignReason) {
        OrderCampaignTO campaignTO = rule.match(toOrderDish(param)).doCampaign(discount, param.getUuid());
        campaignTO.setStatus(CampaignStatusEnum.PLACE.status());
        campaignTO.setCampaignReason(campaignReason);
        return CampaignConverter.toCampaignCopy(campaignTO);
    }

    /**
     * Combo counterpart of buildCustomDiscountItemCampaign: one campaign at the param's rate spans
     * all combo dish uuids.
     */
    private Campaign buildCustomDiscountCampaign(DishCustomDiscountRule rule, CustomDiscountDishParam param) {
        OrderCampaignTO campaignTO = rule.match(toOrderDish(param))
                .doCampaign(param.getDiscountRate(), param.getComboDishUuids());
        campaignTO.setStatus(CampaignStatusEnum.PLACE.status());
        campaignTO.setCampaignReason(param.getCampaignReason());
        return CampaignConverter.toCampaignCopy(campaignTO);
    }

    /**
     * Builds one gift campaign for a single dish uuid, with PLACE status so it survives finish.
     */
    private Campaign buildCustomFreeItemCampaign(DishCustomFreeRule rule, BaseDishParam param, String campaignReason) {
        OrderCampaignTO campaignTO = rule.match(toOrderDish(param)).doCampaign(param.getUuid());
        campaignTO.setStatus(CampaignStatusEnum.PLACE.status());
        campaignTO.setCampaignReason(campaignReason);
        return CampaignConverter.toCampaignCopy(campaignTO);
    }

    /**
     * Removes POINT entries from the given list in place; an empty or null list is left alone.
     */
    private void removePointCampaigns(List<Campaign> campaigns) {
        if (CollectionUtils.isAnyEmpty(campaigns)) {
            return;
        }

        Iterator<Campaign> iterator = campaigns.iterator();
        while (iterator.hasNext()) {
            Campaign campaign = iterator.next();
            if (campaign.getPreferenceType() == CampaignPreferenceTypeEnum.POINT.type()) {
                iterator.remove();
            }
        }
    }

    /**
     * Only the first rule from listFullReduceCampaigns4Checkout is consulted. A tier is matched
     * only when the store is empty or holds nothing but full-reduction campaigns, so any other
     * offer blocks it: a total of 5000 with a dish discount stored returns null.
     */
    private FullReduceItem findFullReduceItem(int totalAmount) {
        List<FullReduceOrderRule> rules = CampaignMatcher.listFullReduceCampaigns4Checkout();
        if (totalAmount <= 0 || CollectionUtils.isAnyEmpty(rules)
                || rules.get(0) == null) {
            logger.mergeAttribute(logTag, "暂无满减优惠规则");
            return null;
        }

        if (CollectionUtils.isAnyEmpty(campaigns) || isLocked()) {
            return rules.get(0).match(totalAmount);
        }
        return null;
    }

    private void applyFullReduction(FullReduceItem item, final int threshold) {
        if (item == null) {
            return;
        }

        // Both flags and the old campaign are captured before reset and finish change the store.
        // After those calls, isLocked and primaryCampaign would describe a different list.
        boolean ignore = isLocked() || CollectionUtils.isAnyEmpty(campaigns);
        Campaign oldCampaign = primaryCampaign();
        boolean oldCanceled = isCampaignCanceled(oldCampaign);
        // Clears order-level and STORAGE campaigns, including a STORAGE full-reduction entry, so
        // the saved tier replaces the previous one.
        reset();
        finish();

        // Continues when the store was empty or held only full reduction, or when an old
        // full-reduction campaign exists and is not canceled.
        if (!(ignore || oldCampaign != null && !oldCanceled)) {
            return;
        }

        OrderCampaignTO campaign = item.doCampaign();
        // A status set by the rule is kept. Otherwise a threshold equal to PLACE gives PLACE, and
        // any other value gives STORAGE, so passing STORAGE or 0 both store STORAGE.
        if (campaign.getStatus() == null) {
            if (threshold == CampaignStatusEnum.PLACE.status()) {
                campaign.setStatus(threshold);
            } else {
                campaign.setStatus(CampaignStatusEnum.STORAGE.status());
            }
        }

        Campaign target = CampaignConverter.toCampaignCopy(campaign);
        // The replaced campaign's canceled flag carries over, so a canceled full reduction stays
        // canceled when the tier changes.
        if (oldCampaign != null) {
            target.setCanceled(oldCampaign.isCanceled());
        }

        saveCampaign(target);
    }

    /**
     * A missing campaign counts as not canceled.
     */
    private boolean isCampaignCanceled(Campaign campaign) {
        if (campaign == null) {
            return false;
        }

        return campaign.isCanceled();
    }

    /**
     * Clears the campaigns that mention a dish before a custom pick. For a combo, only the first
     * combo uuid is passed to setFlag; for a dish with side dishes, the main uuid and each side
     * uuid; otherwise, the main uuid. Each setFlag call removes at most one campaign.
     */
    private void removeDishCampaigns(BaseDishParam param) {
        if (param.isCombo()) {
            String[] uuids = param.getComboDishUuids();
            boolean ignore = uuids.length > 0;
            if (ignore) {
                setFlag(uuids[0], true);
            }
        } else if (!CollectionUtils.isAnyEmpty(param.getSideDishList())) {
            setFlag(param.getUuid(), true);
            List<BaseDishParam> sideDishList = param.getSideDishList();
            for (BaseDishParam dishParam : sideDishList) {
                setFlag(dishParam.getUuid(), true);
            }
        } else {
            setFlag(param.getUuid(), true);
        }
    }
}
