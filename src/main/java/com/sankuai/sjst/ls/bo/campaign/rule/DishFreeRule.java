/*
 * Matches a buy-N-get-M campaign: every full group of conditionCount eligible dish units earns
 * preferenceCount gifts taken from preferenceSkuIdRange. getMatchedDishSerialNO expands the order
 * dishes into one dish number per unit. match then keeps only whole groups of that list and wraps
 * it with the gift count in a DishFreeItem.
 */
package com.sankuai.sjst.ls.bo.campaign.rule;

import com.sankuai.sjst.ls.bo.campaign.DishFreeItem;
import com.sankuai.sjst.ls.campaign.matcher.CampaignMatcher;
import com.sankuai.sjst.ls.common.constant.campaign.CampaignPreferenceTypeEnum;
import com.sankuai.sjst.ls.common.constant.campaign.CampaignTargetTypeEnum;
import com.sankuai.sjst.ls.to.order.OrderDishTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DishFreeRule extends AbstractDishMatcherRule {

    private static int TARGET_TYPE = CampaignTargetTypeEnum.DISH.getCode();

    private static final int PREFERENCE_TYPE = CampaignPreferenceTypeEnum.FREE.getCode();

    DishFreeRule(){
        super(TARGET_TYPE, PREFERENCE_TYPE);
    }

    public static boolean typeof(Integer targetType, Integer preferenceType) {
        return targetType != null && preferenceType != null && TARGET_TYPE == targetType && PREFERENCE_TYPE == preferenceType;
    }

    /**
     * 买赠匹配：每满 conditionCount 份条件菜品，赠送 preferenceCount 份.
     */
    @Override
    public DishFreeItem match(OrderDishTO... orderDishes) {

        DishFreeItem freeItem = null;

        if (orderDishes == null || orderDishes.length == 0) {
            return freeItem;
        }

        // A zero threshold or empty condition range only logs and returns null, which also keeps
        // the divisions below from dividing by zero.
        if (conditionCount == 0 || conditionSkuIdRange.isEmpty()) {
            CampaignMatcher.logger.log("@match - DishFreeRule 买赠优惠 缺少【条件】优惠菜品规则信息 AbstractCampaignRule:{}", this);
        } else {
            // 选择匹配菜品序列号
            List<String> dishSerialNOList = getMatchedDishSerialNO(orderDishes);

            // Fewer eligible units than one full group earns no gift.
            if (dishSerialNOList == null || dishSerialNOList.size() < conditionCount) {
                return null;
            }

            // Integer division drops leftovers: 7 units with conditionCount 3 and preferenceCount
            // 1 give 7/3*1 = 2 gifts, and the matched list keeps the first 6 dish numbers.
            int giftCount = dishSerialNOList.size() / conditionCount * preferenceCount;
            // subList returns a view backed by dishSerialNOList rather than a copy.
            List<String> matchedSerialNO = dishSerialNOList.subList(0, dishSerialNOList.size() / conditionCount * conditionCount);
            freeItem = new DishFreeItem(orderDishes[0].getOrderId(), super.getTitle(), super.getCampaignId(), matchedSerialNO, this, preferenceSkuIdRange,
                    giftCount);
        }

        return freeItem;
    }

    /**
     * 选择匹配菜品序列号
     */
    private List<String> getMatchedDishSerialNO(OrderDishTO[] orderDishes) {
        // Units are listed in input order, so a dish with count 3 adds its dish number three
        // times.
        List<String> dishSerialNOList = new ArrayList<>();
        for (OrderDishTO orderDish : orderDishes) {
            if (!isMatchableDishType(orderDish)) {
                continue;
            }

            // One dish missing its SKU or count aborts the whole scan with an empty list, which
            // match treats as too few units.
            if (orderDish == null || orderDish.getSkuId() == null || orderDish.getCount() == null) {
                CampaignMatcher.logger.log("@match - DishFreeRule 买赠优惠 选择匹配的菜品信息缺失 orderDish: {}", orderDish);
                return Collections.emptyList();
            }

            // Dishes outside the condition SKU range are skipped without affecting the rest.
            if (!super.conditionSkuIdRange.contains(orderDish.getSkuId()) || orderDish.getCount() == null) {
                continue;
            }
            for (int i=0;i<orderDish.getCount().intValue();i++) {
                dishSerialNOList.add(orderDish.getDishNo());
            }
        }

        return dishSerialNOList;
    }
}
