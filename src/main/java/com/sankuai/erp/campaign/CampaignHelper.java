/*
 * Builds, totals, searches and prunes the campaign entries attached to an order. The generate*
 * factories each give a new Campaign a fresh UUID, status and canceled flag along with target and
 * preference types. The order campaign made by generateOrderCampaign keeps the VIP entries as its
 * vipCampaignList. getDiscountCampaignId and getVipCouponCode later find that order campaign
 * through findOrderCampaignBySource and search its nested list. sumPoints and sumVipPoints total
 * reduce amounts, while deleteOrderCampaigns and removeCampaignsByPreference remove entries from
 * the caller's list in place. Every static method first asks PatchProxy whether a loaded patch
 * handles the call and, if so, returns the patch's result without running its own body.
 */
package com.sankuai.erp.campaign;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.campaign.bean.Campaign;
import com.sankuai.erp.campaign.bean.param.VipCouponParam;
import com.sankuai.erp.campaign.bean.param.VipPointParam;
import com.sankuai.erp.campaign.enums.CampaignPreferenceTypeEnum;
import com.sankuai.erp.campaign.enums.CampaignSourceEnum;
import com.sankuai.erp.campaign.enums.CampaignStatusEnum;
import com.sankuai.erp.campaign.enums.CampaignTargetTypeEnum;
import com.sankuai.erp.campaign.util.CollectionUtils;
import com.sankuai.erp.campaign.util.NullableDefaults;
import com.sankuai.erp.campaign.util.UuidUtil;
import com.sankuai.sjst.ls.bo.campaign.rule.AbstractCampaignRule;
import com.sankuai.sjst.ls.bo.campaign.rule.AbstractOrderMatcherRule;
import com.sankuai.sjst.ls.bo.campaign.rule.OrderDiscountRule;
import com.sankuai.sjst.ls.campaign.matcher.CampaignMatcher;
import com.sankuai.sjst.ls.to.order.OrderCampaignTO;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class CampaignHelper {
    // Robust hot-patch redirect; when a patch is loaded, calls are dispatched to it
    public static ChangeQuickRedirect patchRedirect;
    private static final String TAG = "CampaignHelper";

    public CampaignHelper() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "9115e3b331e5b7ff728106dcad1bf89d", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9115e3b331e5b7ff728106dcad1bf89d", new Class[0], Void.TYPE);
        }
    }

    /**
     * Totals getReduceAmount over every campaign, whatever its source. For example, reduce amounts
     * 3 and 5 give 8, and a list that isAnyEmpty reports as empty gives 0 without iterating.
     */
    public static int sumPoints(List<Campaign> campaigns) {
        if (PatchProxy.isSupport(new Object[]{campaigns}, (Object)null, patchRedirect, true, "e58b5385b8ad4dad81ba9c1f5199e28f", new Class[]{List.class}, Integer.TYPE)) {
            return (Integer)PatchProxy.accessDispatch(new Object[]{campaigns}, (Object)null, patchRedirect, true, "e58b5385b8ad4dad81ba9c1f5199e28f", new Class[]{List.class}, Integer.TYPE);
        } else {
            int points = 0;
            if (!CollectionUtils.isAnyEmpty(campaigns, new Collection[0])) {
                Campaign campaign;
                // The addition sits in the for-update clause, so it runs after each element has
                // been read into campaign; the empty-looking body only advances the iterator.
                for(Iterator iterator = campaigns.iterator(); iterator.hasNext(); points += campaign.getReduceAmount()) {
                    campaign = (Campaign)iterator.next();
                }
            }

            return points;
        }
    }

    /**
     * Like sumPoints, but counts only campaigns whose source is VIP_CRM or VIP_POS. For example, a
     * CRM entry of 3, an entry of 4 from another source and a POS entry of 5 give 8.
     */
    public static int sumVipPoints(List<Campaign> campaigns) {
        if (PatchProxy.isSupport(new Object[]{campaigns}, (Object)null, patchRedirect, true, "8ab963a7a891e50cc9434f744124e6c9", new Class[]{List.class}, Integer.TYPE)) {
            return (Integer)PatchProxy.accessDispatch(new Object[]{campaigns}, (Object)null, patchRedirect, true, "8ab963a7a891e50cc9434f744124e6c9", new Class[]{List.class}, Integer.TYPE);
        } else {
            int points = 0;
            if (!CollectionUtils.isAnyEmpty(campaigns, new Collection[0])) {
                Campaign campaign;
                for(Iterator iterator = campaigns.iterator(); iterator.hasNext(); ) {
                    campaign = (Campaign)iterator.next();
                    if (campaign.getSource() == CampaignSourceEnum.VIP_CRM.source() || campaign.getSource() == CampaignSourceEnum.VIP_POS.source()) {
                        points += campaign.getReduceAmount();
                    }
                }
            }

            return points;
        }
    }

    /**
     * Mutates the caller's list. It removes every order-targeted entry and every entry whose
     * source is VIP_CRM or VIP_POS, and keeps all others. The list must support Iterator.remove.
     */
    public static void deleteOrderCampaigns(List<OrderCampaignTO> orderCampaigns) {
        if (PatchProxy.isSupport(new Object[]{orderCampaigns}, (Object)null, patchRedirect, true, "9d16bbe5d6294c0547bf1becfcc33394", new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderCampaigns}, (Object)null, patchRedirect, true, "9d16bbe5d6294c0547bf1becfcc33394", new Class[]{List.class}, Void.TYPE);
        } else if (CollectionUtils.isAnyEmpty(orderCampaigns, new Collection[0])) {
            // Empty input is only logged; nothing is thrown and the list is left as it is.
            Log.e("CampaignHelper", "deleteOrderCampaign failed, orderCampaigns is empty");
        } else {
            Iterator iterator = orderCampaigns.iterator();

            while(iterator.hasNext()) {
                OrderCampaignTO orderCampaign = (OrderCampaignTO)iterator.next();
                // The boxed target type and source are read through valueOrDefault with -1 as the
                // fallback before being compared with the enum codes; any one of the three
                // conditions is enough to remove the entry.
                if (NullableDefaults.valueOrDefault(orderCampaign.getTargetType(), -1) == CampaignTargetTypeEnum.ORDER.type() || NullableDefaults.valueOrDefault(orderCampaign.getSource(), -1) == CampaignSourceEnum.VIP_CRM.source() || NullableDefaults.valueOrDefault(orderCampaign.getSource(), -1) == CampaignSourceEnum.VIP_POS.source()) {
                    // Removing through the iterator keeps the traversal valid; calling
                    // orderCampaigns.remove inside this loop on a list such as ArrayList would end
                    // in ConcurrentModificationException.
                    iterator.remove();
                }
            }

        }
    }

    /**
     * Wraps the VIP entries in one order-level campaign with id -1, CRM_VIP preference and status
     * PLACE. Its reduce amount is sumPoints over the whole list, so entries of any source count;
     * for example, entries of 2 and 6 give 8. The list itself is stored as vipCampaignList, which
     * getDiscountCampaignId and getVipCouponCode later scan.
     */
    public static Campaign generateOrderCampaign(String campaignName, int source, List<Campaign> vipCampaignList) {
        return PatchProxy.isSupport(new Object[]{campaignName, source, vipCampaignList}, (Object)null, patchRedirect, true, "afdb882bdab0d9331f7c8917469f367c", new Class[]{String.class, Integer.TYPE, List.class}, Campaign.class) ? (Campaign)PatchProxy.accessDispatch(new Object[]{campaignName, source, vipCampaignList}, (Object)null, patchRedirect, true, "afdb882bdab0d9331f7c8917469f367c", new Class[]{String.class, Integer.TYPE, List.class}, Campaign.class) : Campaign.builder().uuid(UuidUtil.generateUuid()).source(source).campaignId(-1L).campaignName(campaignName).targetType(CampaignTargetTypeEnum.ORDER.type()).preferenceType(CampaignPreferenceTypeEnum.CRM_VIP.type()).reduceAmount(sumPoints(vipCampaignList)).canceled(false).status(CampaignStatusEnum.PLACE.status()).vipCampaignList(vipCampaignList).build();
    }

    /**
     * Builds a dish-targeted VIP_POS campaign with SPECIAL preference, named by lentNo. It has
     * campaign id 0 and its reduce rule is set to the text "true".
     */
    public static Campaign generateDishCampaign(String lentNo) {
        return PatchProxy.isSupport(new Object[]{lentNo}, (Object)null, patchRedirect, true, "50c52f143f2b70d76b1271530c755e06", new Class[]{String.class}, Campaign.class) ? (Campaign)PatchProxy.accessDispatch(new Object[]{lentNo}, (Object)null, patchRedirect, true, "50c52f143f2b70d76b1271530c755e06", new Class[]{String.class}, Campaign.class) : Campaign.builder().uuid(UuidUtil.generateUuid()).source(CampaignSourceEnum.VIP_POS.source()).campaignName(lentNo).canceled(false).status(CampaignStatusEnum.PLACE.status()).targetType(CampaignTargetTypeEnum.DISH.type()).preferenceType(CampaignPreferenceTypeEnum.SPECIAL.type()).campaignId(0L).reduceRule(String.valueOf(true)).build();
    }

    /**
     * Null input is logged and yields null, so callers must check the result before using it.
     */
    public static Campaign generateVipDiscountCampaign(OrderDiscountRule vipOrderDiscountRule) {
        if (PatchProxy.isSupport(new Object[]{vipOrderDiscountRule}, (Object)null, patchRedirect, true, "aa613186dad1115703c6b35b1cfec60f", new Class[]{OrderDiscountRule.class}, Campaign.class)) {
            return (Campaign)PatchProxy.accessDispatch(new Object[]{vipOrderDiscountRule}, (Object)null, patchRedirect, true, "aa613186dad1115703c6b35b1cfec60f", new Class[]{OrderDiscountRule.class}, Campaign.class);
        } else if (vipOrderDiscountRule == null) {
            Log.e("CampaignHelper", "generateVipDiscountCampaign failed, vipOrderDiscountRule == null");
            return null;
        } else {
            // The rule's campaign id is unboxed with longValue and kept as campaignId, which
            // getDiscountCampaignId later returns. The preference value is stored both as
            // preferenceValue and as its string form in reduceRule; for example, 85 is kept as 85
            // and "85".
            return Campaign.builder().uuid(UuidUtil.generateUuid()).source(CampaignSourceEnum.VIP_POS.source()).campaignName(vipOrderDiscountRule.getTitle()).canceled(false).status(CampaignStatusEnum.PLACE.status()).targetType(CampaignTargetTypeEnum.ORDER.type()).preferenceType(CampaignPreferenceTypeEnum.DISCOUNT.type()).campaignId(vipOrderDiscountRule.getCampaignId().longValue()).preferenceValue(vipOrderDiscountRule.getPreferenceValue()).reduceRule(String.valueOf(vipOrderDiscountRule.getPreferenceValue())).build();
        }
    }

    public static Campaign generateVipCouponCampaign(VipCouponParam vipCouponParam) {
        if (PatchProxy.isSupport(new Object[]{vipCouponParam}, (Object)null, patchRedirect, true, "360fb1050402903d451ff7c3d17ae3ad", new Class[]{VipCouponParam.class}, Campaign.class)) {
            return (Campaign)PatchProxy.accessDispatch(new Object[]{vipCouponParam}, (Object)null, patchRedirect, true, "360fb1050402903d451ff7c3d17ae3ad", new Class[]{VipCouponParam.class}, Campaign.class);
        } else if (vipCouponParam == null) {
            // Same null handling as generateVipDiscountCampaign: log and return null.
            Log.e("CampaignHelper", "generateVipCouponCampaign failed, vipCouponParam == null");
            return null;
        } else {
            // The coupon id goes into reduceRule, where getVipCouponCode reads it back. The status
            // and trade number are taken from the parameter instead of status being fixed to
            // PLACE.
            return Campaign.builder().uuid(UuidUtil.generateUuid()).source(CampaignSourceEnum.VIP_POS.source()).campaignName(vipCouponParam.getTitle()).canceled(false).status(vipCouponParam.getStatus()).targetType(CampaignTargetTypeEnum.ORDER.type()).preferenceType(CampaignPreferenceTypeEnum.COUPON.type()).campaignId(0L).reduceRule(vipCouponParam.getCouponId()).tradeNo(vipCouponParam.getTradeNo()).build();
        }
    }

    public static Campaign generateVipPointCampaign(VipPointParam vipPointParam) {
        // Builds an order-level POINT campaign from the parameter's title, status, trade number
        // and point count. The points are kept both as preferenceValue and as text in reduceRule;
        // for example, 120 points give the reduce rule "120".
        return PatchProxy.isSupport(new Object[]{vipPointParam}, (Object)null, patchRedirect, true, "242d13508da0dc644aa5d03d7c20cf05", new Class[]{VipPointParam.class}, Campaign.class) ? (Campaign)PatchProxy.accessDispatch(new Object[]{vipPointParam}, (Object)null, patchRedirect, true, "242d13508da0dc644aa5d03d7c20cf05", new Class[]{VipPointParam.class}, Campaign.class) : Campaign.builder().uuid(UuidUtil.generateUuid()).source(CampaignSourceEnum.VIP_POS.source()).campaignName(vipPointParam.getTitle()).canceled(false).status(vipPointParam.getStatus()).targetType(CampaignTargetTypeEnum.ORDER.type()).preferenceType(CampaignPreferenceTypeEnum.POINT.type()).campaignId(0L).tradeNo(vipPointParam.getTradeNo()).preferenceValue(vipPointParam.getPoint()).reduceRule(String.valueOf(vipPointParam.getPoint())).build();
    }

    /**
     * Same result as generateLegacyPointCampaignWithValue with a trade number of 0.
     */
    @Deprecated
    public static Campaign generateLegacyPointCampaign(String lentNo, int points) {
        return PatchProxy.isSupport(new Object[]{lentNo, points}, (Object)null, patchRedirect, true, "b2a41293f7596f0b66df027f87ebafa7", new Class[]{String.class, Integer.TYPE}, Campaign.class) ? (Campaign)PatchProxy.accessDispatch(new Object[]{lentNo, points}, (Object)null, patchRedirect, true, "b2a41293f7596f0b66df027f87ebafa7", new Class[]{String.class, Integer.TYPE}, Campaign.class) : generateLegacyPointCampaignWithValue(lentNo, points, 0L);
    }

    /**
     * Builds a point campaign named by lentNo with status fixed to PLACE. The points are stored as
     * preferenceValue and as reduceRule text; for example, 50 gives "50".
     */
    @Deprecated
    public static Campaign generateLegacyPointCampaignWithValue(String lentNo, int points, long tradeNo) {
        return PatchProxy.isSupport(new Object[]{lentNo, points, tradeNo}, (Object)null, patchRedirect, true, "7491b744eddccc8c2c27d2dd00044f0b", new Class[]{String.class, Integer.TYPE, Long.TYPE}, Campaign.class) ? (Campaign)PatchProxy.accessDispatch(new Object[]{lentNo, points, tradeNo}, (Object)null, patchRedirect, true, "7491b744eddccc8c2c27d2dd00044f0b", new Class[]{String.class, Integer.TYPE, Long.TYPE}, Campaign.class) : Campaign.builder().uuid(UuidUtil.generateUuid()).source(CampaignSourceEnum.VIP_POS.source()).campaignName(lentNo).canceled(false).status(CampaignStatusEnum.PLACE.status()).targetType(CampaignTargetTypeEnum.ORDER.type()).preferenceType(CampaignPreferenceTypeEnum.POINT.type()).campaignId(0L).tradeNo(tradeNo).preferenceValue(points).reduceRule(String.valueOf(points)).build();
    }

    /**
     * Looks the boxed id up in CampaignMatcher and returns the rule only when it is an
     * AbstractOrderMatcherRule. Finding no rule, or a rule of another kind, gives null.
     */
    public static AbstractOrderMatcherRule findOrderMatcherRule(long campaignId) {
        if (PatchProxy.isSupport(new Object[]{campaignId}, (Object)null, patchRedirect, true, "80cc1a678e0c3853a2b710804287a176", new Class[]{Long.TYPE}, AbstractOrderMatcherRule.class)) {
            return (AbstractOrderMatcherRule)PatchProxy.accessDispatch(new Object[]{campaignId}, (Object)null, patchRedirect, true, "80cc1a678e0c3853a2b710804287a176", new Class[]{Long.TYPE}, AbstractOrderMatcherRule.class);
        } else {
            AbstractCampaignRule campaignAdapter = CampaignMatcher.getOrderCampaignByCampaignId(Long.valueOf(campaignId));
            return campaignAdapter != null && campaignAdapter instanceof AbstractOrderMatcherRule ? (AbstractOrderMatcherRule)campaignAdapter : null;
        }
    }

    /**
     * Returns the first entry, in list order, that targets the whole order and has the given
     * source. An empty list or no match gives null, and with duplicates only the first is ever
     * returned.
     */
    public static Campaign findOrderCampaignBySource(List<Campaign> orderCampaigns, int source) {
        if (PatchProxy.isSupport(new Object[]{orderCampaigns, source}, (Object)null, patchRedirect, true, "696cb6e4a91a2cd51ebd34d486ac44b4", new Class[]{List.class, Integer.TYPE}, Campaign.class)) {
            return (Campaign)PatchProxy.accessDispatch(new Object[]{orderCampaigns, source}, (Object)null, patchRedirect, true, "696cb6e4a91a2cd51ebd34d486ac44b4", new Class[]{List.class, Integer.TYPE}, Campaign.class);
        } else if (CollectionUtils.isAnyEmpty(orderCampaigns, new Collection[0])) {
            return null;
        } else {
            Iterator iterator = orderCampaigns.iterator();

            Campaign orderCampaign;
            // The do-while skips entries until one has the ORDER target type and the requested
            // source; running out of entries returns null from inside the loop.
            do {
                if (!iterator.hasNext()) {
                    return null;
                }

                orderCampaign = (Campaign)iterator.next();
            } while(orderCampaign.getTargetType() != CampaignTargetTypeEnum.ORDER.type() || orderCampaign.getSource() != source);

            return orderCampaign;
        }
    }

    /**
     * Finds the VIP_POS order campaign, then scans its nested vipCampaignList for the first entry
     * that is VIP_POS, order-targeted and of DISCOUNT preference. It returns that entry's campaign
     * id, as set by generateVipDiscountCampaign. The result is -1 when there is no such order
     * campaign, its nested list is empty, or no entry matches.
     */
    public static long getDiscountCampaignId(List<Campaign> orderCampaigns) {
        if (PatchProxy.isSupport(new Object[]{orderCampaigns}, (Object)null, patchRedirect, true, "f13eb0547f529151c6f34c9a9687d032", new Class[]{List.class}, Long.TYPE)) {
            return (Long)PatchProxy.accessDispatch(new Object[]{orderCampaigns}, (Object)null, patchRedirect, true, "f13eb0547f529151c6f34c9a9687d032", new Class[]{List.class}, Long.TYPE);
        } else {
            Campaign vipOrderCampaign = findOrderCampaignBySource(orderCampaigns, CampaignSourceEnum.VIP_POS.source());
            if (vipOrderCampaign != null && !CollectionUtils.isAnyEmpty(vipOrderCampaign.getVipCampaignList(), new Collection[0])) {
                Iterator iterator = vipOrderCampaign.getVipCampaignList().iterator();

                Campaign campaign;
                // All three checks (source, target type and preference type) must match; any
                // mismatch moves on to the next nested entry.
                do {
                    if (!iterator.hasNext()) {
                        return -1L;
                    }

                    campaign = (Campaign)iterator.next();
                } while(campaign.getSource() != CampaignSourceEnum.VIP_POS.source() || campaign.getTargetType() != CampaignTargetTypeEnum.ORDER.type() || campaign.getPreferenceType() != CampaignPreferenceTypeEnum.DISCOUNT.type());

                return campaign.getCampaignId();
            } else {
                return -1L;
            }
        }
    }

    /**
     * Uses the same two-step search as getDiscountCampaignId, but looks for a VIP_POS COUPON entry
     * and does not check its target type. It returns that entry's reduceRule, which
     * generateVipCouponCampaign fills with the coupon id, and null when nothing matches.
     */
    public static String getVipCouponCode(List<Campaign> orderCampaigns) {
        if (PatchProxy.isSupport(new Object[]{orderCampaigns}, (Object)null, patchRedirect, true, "47b3ee45d093c9e22c90757e9701c3e2", new Class[]{List.class}, String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[]{orderCampaigns}, (Object)null, patchRedirect, true, "47b3ee45d093c9e22c90757e9701c3e2", new Class[]{List.class}, String.class);
        } else {
            Campaign vipOrderCampaign = findOrderCampaignBySource(orderCampaigns, CampaignSourceEnum.VIP_POS.source());
            if (vipOrderCampaign != null && !CollectionUtils.isAnyEmpty(vipOrderCampaign.getVipCampaignList(), new Collection[0])) {
                Iterator iterator = vipOrderCampaign.getVipCampaignList().iterator();

                Campaign campaign;
                do {
                    if (!iterator.hasNext()) {
                        return null;
                    }

                    campaign = (Campaign)iterator.next();
                } while(campaign.getSource() != CampaignSourceEnum.VIP_POS.source() || campaign.getPreferenceType() != CampaignPreferenceTypeEnum.COUPON.type());

                return campaign.getReduceRule();
            } else {
                return null;
            }
        }
    }

    /**
     * Removes in place every campaign whose preference type equals the argument and keeps the rest
     * in order. An empty list is left untouched without logging. The list must support
     * Iterator.remove.
     */
    public static void removeCampaignsByPreference(List<Campaign> campaigns, int preferenceType) {
        if (PatchProxy.isSupport(new Object[]{campaigns, preferenceType}, (Object)null, patchRedirect, true, "027502258502792eaf81f2d158635573", new Class[]{List.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{campaigns, preferenceType}, (Object)null, patchRedirect, true, "027502258502792eaf81f2d158635573", new Class[]{List.class, Integer.TYPE}, Void.TYPE);
        } else if (!CollectionUtils.isAnyEmpty(campaigns, new Collection[0])) {
            Iterator iterator = campaigns.iterator();

            while(iterator.hasNext()) {
                Campaign campaign = (Campaign)iterator.next();
                if (preferenceType == campaign.getPreferenceType()) {
                    iterator.remove();
                }
            }

        }
    }
}
