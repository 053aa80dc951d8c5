/*
 * Sorts an order's campaign list into fields and lists keyed by campaign source and by target and
 * preference type, so pricing code can reach each kind of discount directly. newInstance builds
 * the object from the list plus three rule objects, decides whether full-reduce may apply, and
 * routes each campaign: CRM VIP campaigns go to the member-price, member-discount, points or
 * crm-list slots, and POS campaigns go to order-level fields and per-dish lists.
 * getCrmCampaignByType and sumCrmReduceTotalPrice then read the crm list that newInstance filled.
 * Lombok @Data supplies the getters and setters that newInstance uses for the routing.
 */
package com.sankuai.sjst.ls.bo.calculate;

import com.sankuai.sjst.ls.bo.campaign.rule.AbstractOrderMatcherRule;
import com.sankuai.sjst.ls.bo.campaign.rule.DishCustomDiscountRule;
import com.sankuai.sjst.ls.bo.campaign.rule.DishCustomFreeRule;
import com.sankuai.sjst.ls.bo.campaign.rule.DishDiscountRule;
import com.sankuai.sjst.ls.bo.campaign.rule.DishFreeRule;
import com.sankuai.sjst.ls.bo.campaign.rule.DishSecondDiscountRule;
import com.sankuai.sjst.ls.bo.campaign.rule.DishSecondReductionRule;
import com.sankuai.sjst.ls.bo.campaign.rule.FullReduceOrderRule;
import com.sankuai.sjst.ls.bo.campaign.rule.MultiDiscountRule;
import com.sankuai.sjst.ls.bo.campaign.rule.OrderCustomDiscountRule;
import com.sankuai.sjst.ls.bo.campaign.rule.OrderCustomFreeRule;
import com.sankuai.sjst.ls.bo.campaign.rule.OrderDiscountRule;
import com.sankuai.sjst.ls.common.constant.campaign.CampaignPreferenceTypeEnum;
import com.sankuai.sjst.ls.common.constant.campaign.CampaignSourceTypeEnum;
import com.sankuai.sjst.ls.common.constant.campaign.CampaignTargetTypeEnum;
import com.sankuai.sjst.ls.to.order.OrderCampaignTO;
import lombok.Data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 支付营销信息入参分类封装
 */
@Data
public class CampaignCategory {
    /**
     * Single-campaign slots are set through setters inside the loop, so if several input campaigns
     * match the same slot, the last one in list order is kept.
     */
    private OrderCampaignTO orderDiscount;
    private OrderCampaignTO orderCustomFree;
    private OrderCampaignTO orderCustomDiscount;
    private OrderCampaignTO fullReduce;

    /**
     * Lists start empty so newInstance can add to them through the getters without null checks.
     */
    private List<OrderCampaignTO> dishFree = new ArrayList<>();
    private List<OrderCampaignTO> dishDiscount = new ArrayList<>();

    private AbstractOrderMatcherRule orderDiscountRule;
    private FullReduceOrderRule fullReduceOrderRule;
    private OrderDiscountRule vipOrderDiscountRule;

    private List<OrderCampaignTO> dishSecondDiscount = new ArrayList<>();
    private List<OrderCampaignTO> dishSecondReduction = new ArrayList<>();

    private List<OrderCampaignTO> dishCustomFree = new ArrayList<>();
    private List<OrderCampaignTO> dishCustomDiscount = new ArrayList<>();

    private OrderCampaignTO crmMemberPrice; // 会员价
    private OrderCampaignTO crmOrderDiscount; // 会员折扣
    /**
     * True only when the input holds exactly one campaign and that campaign is a non-canceled POS
     * full-reduce; false for an empty or null input.
     */
    private Boolean canUseFullReduce; // 是否可以满减，满减活动只可以单独参与
    private OrderCampaignTO pointsCampaign; // 兑好券活动
    private List<OrderCampaignTO> crmCampaign = new ArrayList<>();


    /**
     * Shared instance built from an empty list and null rules, so canUseFullReduce is false and
     * every slot is null or an empty list.
     */
    public static final CampaignCategory EMPTY =
            CampaignCategory.newInstance(Collections.emptyList(), null, null, null);

    public boolean isOrderCustomFree() {
        return orderCustomFree != null;
    }


    /**
     * 构建各种活动信息
     */
    public static CampaignCategory newInstance(List<OrderCampaignTO> orderCampaignTOS,
                                               AbstractOrderMatcherRule orderDiscountRule,
                                               OrderDiscountRule vipOrderDiscountRule, FullReduceOrderRule fullReduceOrderRule) {
        CampaignCategory campaigns = new CampaignCategory();
        campaigns.setOrderDiscountRule(orderDiscountRule);
        campaigns.setVipOrderDiscountRule(vipOrderDiscountRule);
        campaigns.setFullReduceOrderRule(fullReduceOrderRule);

        //设置满减是否能使用,满减活动需要单独使用，不能同其他活动一起享优
        if (orderCampaignTOS != null && orderCampaignTOS.size() != 0) {
            //如果只有一个活动,且该活动满足满减等几个条件，那么该活动可作为满减使用
            boolean canUseFullReduce = (orderCampaignTOS.size() == 1) && isFullReduceCampaignLegimate(orderCampaignTOS.get(0));
            campaigns.setCanUseFullReduce(canUseFullReduce);
        } else {
            campaigns.setCanUseFullReduce(false);
        }


        if (orderCampaignTOS != null) {
            orderCampaignTOS.forEach(orderCampaignTO -> {
                final Integer targetType = orderCampaignTO.getTargetType();
                final Integer preferenceType = orderCampaignTO.getPreferenceType();

                // A campaign missing either type is dropped from every bucket, including the crm
                // list.
                if (targetType == null || preferenceType == null) {
                    return;
                }

                if (CampaignSourceTypeEnum.DAMEI_CRM_VIP.getCode() == orderCampaignTO.getSource()
                        || CampaignSourceTypeEnum.XIAOMEI_CRM_VIP.getCode() == orderCampaignTO.getSource()) {
                    // 会员价和会员折扣不计入crm活动列表
                    if (CampaignTargetTypeEnum.DISH.getCode() == targetType
                            && CampaignPreferenceTypeEnum.SPECIAL.getCode() == preferenceType) {
                        // Dish-targeted special-price VIP campaigns become the member price and
                        // return early, so they stay out of the crm list and its total.
                        campaigns.setCrmMemberPrice(orderCampaignTO);
                        return;
                    } else if (OrderDiscountRule.typeof(targetType, preferenceType)) {
                        // A VIP campaign matching the order-discount type becomes the member
                        // discount and also returns before reaching the crm list.
                        campaigns.setCrmOrderDiscount(orderCampaignTO);
                        return;
                    } else if (CampaignTargetTypeEnum.ORDER.getCode() == targetType
                            && CampaignPreferenceTypeEnum.POINT.getCode() == preferenceType) {
                        // Unlike the two branches above, there is no return here, so a points
                        // campaign is kept in its own slot and is also added to the crm list
                        // below.
                        campaigns.setPointsCampaign(orderCampaignTO);
                    }

                    campaigns.getCrmCampaign().add(orderCampaignTO);
                } else if (CampaignSourceTypeEnum.SOURCE_POS.getCode() == orderCampaignTO.getSource()) {
                    // A POS order discount returns early and so never reaches the full-reduce or
                    // per-type checks; a multi-discount also fills orderDiscount but falls through
                    // to those checks.
                    if (OrderDiscountRule.typeof(targetType, preferenceType)) {
                        campaigns.setOrderDiscount(orderCampaignTO);
                        return;
                    } else if (MultiDiscountRule.typeof(targetType, preferenceType)) {
                        campaigns.setOrderDiscount(orderCampaignTO);
                    }

                    // Checked separately from the else-if chain below, so a campaign can be
                    // recorded as full-reduce and still land in one of the other buckets.
                    if (FullReduceOrderRule.typeof(targetType, preferenceType)) {
                        campaigns.setFullReduce(orderCampaignTO);
                    }

                    // In this else-if chain the first matching type wins, so each POS campaign
                    // enters at most one of these buckets.
                    if (OrderCustomFreeRule.typeof(targetType, preferenceType)) {
                        campaigns.setOrderCustomFree(orderCampaignTO);
                    } else if (OrderCustomDiscountRule.typeof(targetType, preferenceType)) {
                        campaigns.setOrderCustomDiscount(orderCampaignTO);
                    } else if (DishFreeRule.typeof(targetType, preferenceType)) {
                        campaigns.getDishFree().add(orderCampaignTO);
                    } else if (DishDiscountRule.typeof(targetType, preferenceType)) {
                        campaigns.getDishDiscount().add(orderCampaignTO);
                    } else if (DishSecondDiscountRule.typeof(targetType, preferenceType)) {
                        campaigns.getDishSecondDiscount().add(orderCampaignTO);
                    } else if (DishCustomFreeRule.typeof(targetType, preferenceType)) {
                        campaigns.getDishCustomFree().add(orderCampaignTO);
                    } else if (DishSecondReductionRule.typeof(targetType, preferenceType)) {
                        campaigns.getDishSecondReduction().add(orderCampaignTO);
                    } else if (DishCustomDiscountRule.typeof(targetType, preferenceType)) {
                        campaigns.getDishCustomDiscount().add(orderCampaignTO);
                    }
                }
            });
        }

        return campaigns;
    }

    private static boolean isFullReduceCampaignLegimate(OrderCampaignTO orderCampaignTO) {
        // A null isCanceled counts as not canceled; the campaign must also come from POS and match
        // the full-reduce type.
        return  orderCampaignTO.getSource() == CampaignSourceTypeEnum.SOURCE_POS.getCode()
                &&          FullReduceOrderRule.typeof(orderCampaignTO.getTargetType(), orderCampaignTO.getPreferenceType())
                && (orderCampaignTO.getIsCanceled() == null || !orderCampaignTO.getIsCanceled());


    }



    /**
     * crm营销活动分类，按照类型
     */
    public List<OrderCampaignTO> getCrmCampaignByType(int targetType, int preferenceType) {
        // Returns null for an empty crm list but an empty list when entries exist and none match,
        // so callers must handle both results.
        if (getCrmCampaign() == null || getCrmCampaign().size() == 0) {
            return null;
        }

        List<OrderCampaignTO> campaignTOS = new ArrayList<>();
        getCrmCampaign().forEach(orderCampaignTO -> {
            // Entries with a null type are skipped before the comparison, because comparing the
            // int arguments with a null boxed value would throw.
            if (orderCampaignTO.getTargetType() == null || orderCampaignTO.getPreferenceType() == null) {
                return;
            }

            if (targetType == orderCampaignTO.getTargetType()
                    && preferenceType == orderCampaignTO.getPreferenceType()) {
                campaignTOS.add(orderCampaignTO);
            }
        });

        return campaignTOS;
    }


    /**
     * 计算crm活动优惠的金额
     */
    public int sumCrmReduceTotalPrice() {
        // Adds the intValue of each crm campaign's reduce amount. Example: a member coupon
        // reducing 500 plus a points campaign reducing 300 gives 500, because the points campaign
        // is skipped.
        int money = 0;
        final List<OrderCampaignTO> crmCampaigns = getCrmCampaign();
        for (OrderCampaignTO orderCampaignTO : crmCampaigns) {
            // The skip applies to points campaigns of any target type and to coupon campaigns only
            // when they target dishes; null types are checked first so a missing type never
            // excludes a campaign.
            if ((orderCampaignTO.getPreferenceType() != null
                    && CampaignPreferenceTypeEnum.POINT.getCode() == orderCampaignTO.getPreferenceType())
                    || (orderCampaignTO.getTargetType() != null
                    && CampaignTargetTypeEnum.DISH.getCode() == orderCampaignTO.getTargetType()
                    && orderCampaignTO.getPreferenceType() != null
                    && CampaignPreferenceTypeEnum.COUPON.getCode() == orderCampaignTO.getPreferenceType())) {
                //兑好券 和菜品赠券不计算营销金额
                continue;
            }
            money += orderCampaignTO.getReduceAmount().intValue();
        }

        return money;
    }
}
