/*
 * Prices each non-retreated dish under its best campaign and files it into the result's
 * order-discount, dish-discount or no-discount list. For each dish it builds an order-level
 * candidate and a dish-level candidate. The order candidate comes from custom free, then custom
 * discount, then a rule-based discount, in that priority. The dish candidate comes from several
 * dish campaign lists, where a later match overrides an earlier one. The handler keeps the
 * candidate with the larger discount, with combos limited to custom campaigns. The chosen price is
 * written onto the dish and its discount is added to the category total and to the winning
 * campaign's reduceAmount. Rule builders also overwrite campaign preference values and names, so
 * campaign objects are mutated as shared state.
 */
package com.sankuai.sjst.ls.order.calculate.handler;

import com.sankuai.sjst.ls.bo.calculate.CampaignCategory;
import com.sankuai.sjst.ls.bo.calculate.DishCalcPrice;
import com.sankuai.sjst.ls.bo.calculate.OrderCalculateContext;
import com.sankuai.sjst.ls.bo.calculate.OrderCalculateResult;
import com.sankuai.sjst.ls.bo.campaign.rule.AbstractOrderMatcherRule;
import com.sankuai.sjst.ls.bo.campaign.rule.MultiDiscountRule;
import com.sankuai.sjst.ls.bo.campaign.rule.OrderDiscountRule;
import com.sankuai.sjst.ls.common.constant.campaign.CampaignPreferenceTypeEnum;
import com.sankuai.sjst.ls.common.constant.campaign.CampaignTargetTypeEnum;
import com.sankuai.sjst.ls.common.util.ObjectUtils;
import com.sankuai.sjst.ls.to.order.OrderCampaignTO;
import com.sankuai.sjst.ls.to.order.OrderDishTO;

import java.util.List;

public class CampaignDiscountHandler extends AbstractDishHandler {

    @Override
    public void calculate(OrderCalculateContext context, OrderCalculateResult result) {
        // campaignCategory is used without a null check in buildBestCampaignPrice, so it must be
        // present whenever there are dishes.
        CampaignCategory campaignCategory = context.getCampaignCategory();
        List<OrderDishTO> dishTOList = context.getOrderDishes();
        // With no dishes nothing is written, and both discount totals in the result keep their
        // earlier values.
        if (dishTOList == null || dishTOList.size() == 0) {
            return;
        }
        int dishTotalPrice = 0;
        int orderTotalPrice = 0;
        for (OrderDishTO item : dishTOList) {
            // Retreated dishes keep their prices, go to the no-discount list and add nothing to
            // the totals.
            if (isRetreat(item)) {
                //退菜
                result.getNoneDisCountDishes().add(item);
                continue;
            }
            //计算优惠价格
            DishCalcPrice dishCalcPrice = buildBestCampaignPrice(item, campaignCategory);
            // Stored prices are floored at 0, but the sums below use the unclamped
            // totalDiscountPrice.
            item.setActualPrice(Math.max(dishCalcPrice.getActualPrice(), 0));
            item.setTotalPrice(Math.max(dishCalcPrice.getTotalActualPrice(), 0));

            // The target type picks the bucket. ORDER is set by buildOrderCampaignPrice and DISH
            // by buildDishCampaignPrice, and anything else, such as NONE, counts as no discount.
            if (CampaignTargetTypeEnum.ORDER == dishCalcPrice.getCampaignTargetType()) {
                // 计算整单优惠
                orderTotalPrice = orderTotalPrice + dishCalcPrice.getTotalDiscountPrice();
                // 整单优惠
                result.getOrderDiscountDishes().add(item);
            } else if (CampaignTargetTypeEnum.DISH == dishCalcPrice.getCampaignTargetType()) {
                //计算菜品优惠
                dishTotalPrice = dishTotalPrice + dishCalcPrice.getTotalDiscountPrice();
                // 单品优惠
                result.getDishDiscountDishes().add(item);
            } else {
                // 无优惠
                result.getNoneDisCountDishes().add(item);
            }

            // A campaign that wins for several dishes accumulates their discounts on top of its
            // existing reduceAmount. For example, starting from 0, discounts of 720 and 480 leave
            // it at 1200.
            if (dishCalcPrice.getWorkedCampaign() != null) {
                // 计算实际优惠金额
                int totalReduceAmount = dishCalcPrice.getWorkedCampaign().getReduceAmount()
                        + dishCalcPrice.getTotalDiscountPrice();
                dishCalcPrice.getWorkedCampaign().setReduceAmount(totalReduceAmount);
            }
        }
        // These setters replace any totals an earlier handler put into the result.
        result.setDishDiscountTotalPrice(dishTotalPrice);
        result.setOrderDiscountTotalPrice(orderTotalPrice);
    }

    /**
     * 菜品是否适用整单优惠；没有整单优惠或规则不是整单折扣时视为适用
     */
    private boolean matchesOrderDiscount(OrderDishTO dish, CampaignCategory campaignCategory) {
        // A missing category, order discount or rule counts as a match; only an OrderDiscountRule
        // can exclude a dish.
        if (campaignCategory == null || campaignCategory.getOrderDiscount() == null
                || campaignCategory.getOrderDiscountRule() == null) {
            //没有整单优惠，不做处理
            return true;
        }

        AbstractOrderMatcherRule rule = campaignCategory.getOrderDiscountRule();
        if (rule instanceof OrderDiscountRule) {
            OrderDiscountRule orderDiscountRule = (OrderDiscountRule) rule;
            return orderDiscountRule.isPreferenceDish(dish);
        } else {
            return true;
        }
    }

    /**
     * 构建菜品优惠信息
     *
     * @param orderDish 菜品
     * @param campaign  优惠活动
     */
    protected DishCalcPrice buildCampaignPrice(OrderDishTO orderDish, OrderCampaignTO campaign) {
        DishCalcPrice dishCalcPrice;
        // 新套餐分组，菜品优惠数据为空
        if (orderDish.isNewComboIndividual()) {
            // New-combo member rows keep the campaign but every amount is 0, so they add nothing
            // to the sums or to reduceAmount.
            dishCalcPrice = DishCalcPrice.builder().workedCampaign(campaign)
                    .totalDiscountPrice(0)
                    .actualPrice(0)
                    .totalPrice(0)
                    .totalActualPrice(0).build();
        } else {
            // preferenceValue is the percentage of the price still paid; null means 100, i.e. no
            // discount.
            Integer preferenceValue = ObjectUtils.firstNonNull(campaign.getPreferenceValue(), 100);
            int orderDishPrice = calcAmount(orderDish, orderDish.getPrice());
            // 实际单价=菜品单价*优惠值/100
            int actualPrice = Math.round(((float) orderDish.getPrice()) * preferenceValue / 100);
            // 菜品总实收=菜品金额*优惠值/100
            int totalActualPrice = Math.round(preferenceValue * (float) orderDishPrice / 100);
            // 菜品总优惠=菜品金额-菜品总实收
            int totalDiscountPrice = orderDishPrice - totalActualPrice;

            dishCalcPrice = DishCalcPrice.builder().workedCampaign(campaign)
                    .totalDiscountPrice(totalDiscountPrice)
                    .actualPrice(actualPrice)
                    .totalPrice(orderDishPrice)
                    .totalActualPrice(totalActualPrice).build();
        }
        return dishCalcPrice;
    }

    private DishCalcPrice pickHigherDiscount(DishCalcPrice o1, DishCalcPrice o2) {
        // Returns the other argument when one is null, or null when both are. On equal discounts
        // the first argument wins, and callers pass the order candidate first.
        if (o1 == null || o2 == null) {
            return o1 == null ? o2 : o1;
        } else {
            if (o1.getTotalDiscountPrice() < o2.getTotalDiscountPrice()) {
                return o2;
            } else {
                return o1;
            }
        }
    }

    /**
     * 计算菜品最优的整单/单品优惠价格
     */
    private DishCalcPrice buildBestCampaignPrice(OrderDishTO orderDish, CampaignCategory campCategory) {

        // Both candidates are always built, so a rule-based order builder can overwrite the order
        // campaign's value and name even when its candidate loses.
        DishCalcPrice orderPrice, dishPrice, orderDishPrice = null;
        orderPrice = buildOrderCampaignPrice(orderDish, campCategory);
        dishPrice = buildDishCampaignPrice(orderDish, campCategory);

        // isOrderCustomFree is a separate check from getOrderCustomFree. When it is set, the order
        // candidate is returned as is, with no comparison and no no-discount fallback.
        if (!campCategory.isOrderCustomFree()) {
            // For a combo, an order candidate survives only if its worked campaign is CUSTOM_FREE,
            // so rule results without a worked campaign are dropped. A dish candidate is dropped
            // only when its worked campaign is neither CUSTOM_DISCOUNT nor CUSTOM_FREE.
            if (isComboDish(orderDish)) {
                //套餐只考虑自定义免单的整单优惠，以及自定义折扣、自定义免单的单品优惠
                if ((orderPrice != null && orderPrice.getWorkedCampaign() != null &&
                        !orderPrice.getWorkedCampaign().getPreferenceType().equals(CampaignPreferenceTypeEnum.CUSTOM_FREE.getCode())) ||
                        (orderPrice != null && orderPrice.getWorkedCampaign() == null)) {
                    orderPrice = null;
                }
                if (dishPrice != null && dishPrice.getWorkedCampaign() != null &&
                        (!dishPrice.getWorkedCampaign().getPreferenceType().equals(CampaignPreferenceTypeEnum.CUSTOM_DISCOUNT.getCode()) &&
                                !dishPrice.getWorkedCampaign().getPreferenceType().equals(CampaignPreferenceTypeEnum.CUSTOM_FREE.getCode()))) {
                    dishPrice = null;
                }
                orderDishPrice = pickHigherDiscount(orderPrice, dishPrice);
            } else {
                //非套餐 取最大的
                orderDishPrice = pickHigherDiscount(orderPrice, dishPrice);
            }
            // If neither candidate applies, the dish falls back to its original-price result
            // tagged NONE, so this branch never returns null.
            if (orderDishPrice == null) {
                orderDishPrice = buildNoDiscountPrice(orderDish);
            }
        } else {
            //整单自定义免单，直接使用整单优惠价格
            orderDishPrice = orderPrice;
        }

        return orderDishPrice;
    }

    /**
     * 按规则构建优惠价格
     */
    protected DishCalcPrice buildRulePrice(OrderDishTO orderDish, OrderCampaignTO campaign,
                                           AbstractOrderMatcherRule orderDiscountRule) {
        DishCalcPrice price = null;
        // Any null input, or a rule that is neither OrderDiscountRule nor MultiDiscountRule,
        // yields null, which means there is no order candidate.
        if (orderDish == null || campaign == null || orderDiscountRule == null) {
            return price;
        }

        if (OrderDiscountRule.class.isInstance(orderDiscountRule)) {
            // 整单折扣
            OrderDiscountRule rule = (OrderDiscountRule) orderDiscountRule;
            price = buildOrderDiscountPrice(orderDish, campaign, rule);
        } else if (MultiDiscountRule.class.isInstance(orderDiscountRule)) {
            // 叠加优惠
            MultiDiscountRule rule = (MultiDiscountRule) orderDiscountRule;
            price = buildMultiDiscountPrice(orderDish, campaign, rule);
        }
        return price;
    }

    private DishCalcPrice buildMultiDiscountPrice(OrderDishTO orderDish, OrderCampaignTO campaign,
                                                  MultiDiscountRule rule) {
        // The rule's per-dish value sits on the shared campaign only while buildCampaignPrice
        // runs. Afterwards it is replaced by the rule-level value, and the campaign name is left
        // as the rule title.
        campaign.setPreferenceValue(rule.getPreferenceValue(orderDish));
        campaign.setCampaignName(rule.getTitle());
        DishCalcPrice calcPrice = buildCampaignPrice(orderDish, campaign);
        campaign.setPreferenceValue(rule.getPreferenceValue());
        return calcPrice;
    }

    private DishCalcPrice buildOrderDiscountPrice(OrderDishTO orderDish, OrderCampaignTO campaign,
                                                  OrderDiscountRule rule) {
        DishCalcPrice price = null;
        // 菜品存在于整单优惠的优惠规则中
        if (rule.isPreferenceDish(orderDish)) {
            campaign.setPreferenceValue(rule.getPreferenceValue());
            campaign.setCampaignName(rule.getTitle());
            price = buildCampaignPrice(orderDish, campaign);
        } else {
            // 菜品不在优惠规则中，不享受优惠
            price = buildNoDiscountPrice(orderDish);
        }
        return price;
    }

    /**
     * 构建整单优惠信息
     *
     * @param orderDish 餐桌菜品
     * @param campaign  活动分类
     */
    private DishCalcPrice buildOrderCampaignPrice(OrderDishTO orderDish, CampaignCategory campaign) {
        // Only the first present order source is used, in the priority custom free, then custom
        // discount, then rule-based discount.
        DishCalcPrice price = null;
        // 整单优惠计算
        if (campaign.getOrderCustomFree() != null) {
            // 订单级优惠免单优惠标识
            price = buildFixedReducePrice(orderDish, orderDish.getPrice());
            // Custom free reduces the unit price by the full price, so the actual price is 0 and
            // the whole line total becomes the discount.
            if (price != null) {
                price.bindCampaign(campaign.getOrderCustomFree());
            }
        } else if (campaign.getOrderCustomDiscount() != null) {
            // 订单级优惠折扣叠加
            price = buildCampaignPrice(orderDish, campaign.getOrderCustomDiscount());
        } else if (campaign.getOrderDiscount() != null && campaign.getOrderDiscountRule() != null) {
            // 活动优惠计算
            AbstractOrderMatcherRule orderDiscountRule = campaign.getOrderDiscountRule();
            OrderCampaignTO marketCampaign = campaign.getOrderDiscount();
            price = buildRulePrice(orderDish, marketCampaign, orderDiscountRule);
        }
        // 整单绑定
        if (price != null && price.getCampaignTargetType() != CampaignTargetTypeEnum.NONE) {
            // Real order discounts are retagged ORDER; a rule's no-discount result keeps NONE and
            // lands in the no-discount list.
            price.setCampaignTargetType(CampaignTargetTypeEnum.ORDER);
        }
        return price;
    }

    private DishCalcPrice buildDishCampaignPrice(OrderDishTO orderDish, CampaignCategory campCategory) {
        // Dish lists are scanned in a fixed order, and each later match replaces the earlier
        // result, so the last matching list wins rather than the largest discount. The order is
        // custom free, discount, second discount, second reduction, free, then custom discount.
        // Within a list, only the first campaign naming the dish number applies. Every list must
        // be non-null.
        DishCalcPrice dishCalcPrice = null;
        //单品免单优惠
        dishCalcPrice = applyFreeCampaign(orderDish, dishCalcPrice, campCategory.getDishCustomFree());
        //单品折扣优惠
        dishCalcPrice = findPreferenceCampaign(orderDish, dishCalcPrice, campCategory.getDishDiscount());
        //单品第二份折扣
        dishCalcPrice = findPreferenceCampaign(orderDish, dishCalcPrice, campCategory.getDishSecondDiscount());
        //单品第二份减免金额
        List<OrderCampaignTO> dishSecondReductionCampaign = campCategory.getDishSecondReduction();
        // The campaign's preference value is subtracted from the unit price, and the reduced price
        // applies to the whole count. For example, price 2000, value 500 and count 2 give an
        // actual price of 1500, a total actual of 3000 and a discount of 1000.
        for (OrderCampaignTO campaign : dishSecondReductionCampaign) {
            if (campaign.getPreferenceDishIds() != null && campaign.getPreferenceDishIds().contains(orderDish.getDishNo())) {
                //第二份代金券，第二份抵扣
                dishCalcPrice = buildFixedReducePrice(orderDish, campaign.getPreferenceValue());
                dishCalcPrice.setWorkedCampaign(campaign);
                break;
            }
        }
        //单品免单
        List<OrderCampaignTO> dishFreeCampaign = campCategory.getDishFree();
        // Dish free reduces by the full unit price, so the line's actual total becomes 0.
        for (OrderCampaignTO campaign : dishFreeCampaign) {
            if (campaign.getPreferenceDishIds() != null && campaign.getPreferenceDishIds().contains(orderDish.getDishNo())) {
                //菜品免单设置为100%
                dishCalcPrice = buildFixedReducePrice(orderDish, orderDish.getPrice());
                dishCalcPrice.setWorkedCampaign(campaign);
                break;
            }
        }

        //外卖单品折扣优惠
        List<OrderCampaignTO> dishCustomDiscountCampaigns = campCategory.getDishCustomDiscount();
        // Custom discount uses the percentage path, and because it is checked last it overrides
        // any earlier dish match.
        for (OrderCampaignTO dishCustomDiscount : dishCustomDiscountCampaigns) {
            if (dishCustomDiscount.getPreferenceDishIds() != null && dishCustomDiscount.getPreferenceDishIds().contains(orderDish.getDishNo())) {
                //按自定义折扣计算
                dishCalcPrice = buildCampaignPrice(orderDish, dishCustomDiscount);
                break;
            }
        }
        if (dishCalcPrice != null) {
            // Only a matched result is tagged DISH; null means there is no dish candidate.
            dishCalcPrice.setCampaignTargetType(CampaignTargetTypeEnum.DISH);
        }
        return dishCalcPrice;
    }

    private DishCalcPrice findPreferenceCampaign(OrderDishTO orderDish, DishCalcPrice dishCalcPrice, List<OrderCampaignTO> campaigns) {
        // Returns the incoming price unchanged when no campaign lists the dish number.
        for (OrderCampaignTO campaign : campaigns) {
            if (campaign.getPreferenceDishIds() != null && campaign.getPreferenceDishIds().contains(orderDish.getDishNo())) {
                dishCalcPrice = buildCampaignPrice(orderDish, campaign);
                break;
            }
        }
        return dishCalcPrice;
    }

    private DishCalcPrice applyFreeCampaign(OrderDishTO orderDish, DishCalcPrice dishCalcPrice, List<OrderCampaignTO> dishFreeCampaign) {
        // Same first-match scan as findPreferenceCampaign, but the match is priced as a full
        // unit-price reduction with the campaign bound as worked.
        for (OrderCampaignTO campaign : dishFreeCampaign) {
            if (campaign.getPreferenceDishIds() != null && campaign.getPreferenceDishIds().contains(orderDish.getDishNo())) {
                //菜品免单设置为100%
                dishCalcPrice = buildFixedReducePrice(orderDish, orderDish.getPrice());
                dishCalcPrice.setWorkedCampaign(campaign);
                break;
            }
        }
        return dishCalcPrice;
    }

    /**
     * 构建无优惠信息
     */
    protected DishCalcPrice buildNoDiscountPrice(OrderDishTO orderDish) {
        DishCalcPrice dishCalcPrice;
        // 新套餐分组，菜品优惠数据为空
        if (orderDish.isNewComboIndividual()) {
            dishCalcPrice = DishCalcPrice.builder()
                    .campaignTargetType(CampaignTargetTypeEnum.NONE)
                    .totalDiscountPrice(0)
                    .actualPrice(0)
                    .totalPrice(0)
                    .totalActualPrice(0).build();
        } else {
            // Original unit price and line total with zero discount; e.g. count 2 at 1500 gives
            // total and total actual 3000.
            int orderDishPrice = calcAmount(orderDish, orderDish.getPrice());
            int actualPrice = orderDish.getPrice();
            dishCalcPrice = DishCalcPrice.builder()
                    .campaignTargetType(CampaignTargetTypeEnum.NONE)
                    .totalDiscountPrice(0)
                    .actualPrice(actualPrice)
                    .totalPrice(orderDishPrice)
                    .totalActualPrice(orderDishPrice).build();
        }
        return dishCalcPrice;
    }


    /**
     * 构建菜品的固定优惠金额信息
     *
     * @param orderDish    菜品
     * @param reducePrice  减免价格
     */
    private DishCalcPrice buildFixedReducePrice(OrderDishTO orderDish, Integer reducePrice) {
        DishCalcPrice dishCalcPrice;
        if (orderDish.isNewComboIndividual()) {
            dishCalcPrice = DishCalcPrice.builder()
                    .totalDiscountPrice(0)
                    .actualPrice(0)
                    .totalPrice(0)
                    .totalActualPrice(0).build();
        } else {
            // A null reduction counts as 0, which leaves the price unchanged.
            Integer preferenceValue = ObjectUtils.firstNonNull(reducePrice, 0);
            int orderDishPrice = calcAmount(orderDish, orderDish.getPrice());

            // The unit price is floored at 0 and the line totals are recomputed from it through
            // calcAmount. For example, price 1200, reduction 1500 and count 2 give an actual price
            // of 0, a total of 2400, a total actual of 0 and a discount of 2400. No target type is
            // set here; callers tag the result.
            int actualPrice = Math.max(orderDish.getPrice() - preferenceValue, 0);
            int totalActualPrice = calcAmount(orderDish, actualPrice);
            int totalDiscountPrice = orderDishPrice - totalActualPrice;
            dishCalcPrice = DishCalcPrice.builder()
                    .totalDiscountPrice(totalDiscountPrice)
                    .actualPrice(actualPrice)
                    .totalPrice(orderDishPrice)
                    .totalActualPrice(totalActualPrice).build();
        }
        return dishCalcPrice;
    }
}
