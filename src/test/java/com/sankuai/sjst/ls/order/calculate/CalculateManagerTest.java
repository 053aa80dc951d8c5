package com.sankuai.sjst.ls.order.calculate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sankuai.sjst.ls.bo.calculate.OrderCalculateParam;
import com.sankuai.sjst.ls.bo.calculate.OrderCalculateResult;
import com.sankuai.sjst.ls.bo.campaign.config.CampaignBaseBO;
import com.sankuai.sjst.ls.bo.campaign.config.CampaignPreferenceRuleBO;
import com.sankuai.sjst.ls.bo.campaign.config.CampaignPreferenceRuleDishBO;
import com.sankuai.sjst.ls.bo.campaign.rule.AbstractOrderMatcherRule;
import com.sankuai.sjst.ls.bo.campaign.rule.OrderDiscountRule;
import com.sankuai.sjst.ls.bo.crm.PointRule;
import com.sankuai.sjst.ls.bo.crm.VipInfo;
import com.sankuai.sjst.ls.campaign.matcher.CampaignMatcher;
import com.sankuai.sjst.ls.to.order.OrderCampaignTO;
import com.sankuai.sjst.ls.to.order.OrderDishTO;
import com.sankuai.sjst.ls.to.order.OrderPayTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * The bill of a table: dish totals, campaigns, member price and discount, points and rounding.
 */
public class CalculateManagerTest {

    private static OrderDishTO dish(String no, int price, int count) {
        OrderDishTO dish = new OrderDishTO();
        dish.setDishNo(no);
        dish.setSkuId(no.hashCode());
        dish.setType(-1);
        dish.setStatus(2);
        dish.setCount(count);
        dish.setPrice(price);
        dish.setMemberPrice(price);
        dish.setWeight(false);
        dish.setTemporary(false);
        return dish;
    }

    private static OrderCampaignTO campaign(int source, int targetType, int preferenceType, int value, String... dishNos) {
        OrderCampaignTO campaign = new OrderCampaignTO();
        campaign.setSource(source);
        campaign.setTargetType(targetType);
        campaign.setPreferenceType(preferenceType);
        campaign.setPreferenceValue(value);
        campaign.setReduceAmount(0);
        campaign.setStatus(2);
        campaign.setPreferenceDishIds(new ArrayList<>(Arrays.asList(dishNos)));
        return campaign;
    }

    private static OrderCalculateResult calculate(List<OrderDishTO> dishes, List<OrderCampaignTO> campaigns,
                                                  List<OrderPayTO> pays, VipInfo vipInfo, Integer oddmentType) {
        return CalculateManager.calculate(OrderCalculateParam.builder().orderId("o1")
                .orderDishes(new ArrayList<>(dishes)).orderCampaigns(new ArrayList<>(campaigns))
                .orderPays(pays).vipInfo(vipInfo).autoOddmentType(oddmentType).build());
    }

    @Test
    public void billSumsDishesLeavesOutRetreatedAndGivesChange() {
        OrderDishTO weighed = dish("b", 2000, 1);
        weighed.setWeight(true);
        weighed.setWeightCount(1.5);
        OrderDishTO retreated = dish("c", 900, 1);
        retreated.setStatus(3);
        OrderPayTO cash = new OrderPayTO();
        cash.setPayTypeId(1);
        cash.setPayed(6000);
        cash.setType(1);
        cash.setStatus(1);
        cash.setOnline(false);

        OrderCalculateResult result = calculate(Arrays.asList(dish("a", 1250, 2), weighed, retreated),
                Collections.<OrderCampaignTO>emptyList(), Collections.singletonList(cash), null, null);

        assertEquals(5500, result.getAmount());
        assertEquals(5500, result.getReceivable());
        assertEquals(500, result.getChangeOddment());
    }

    @Test
    public void dishDiscountLowersOnlyItsDish() {
        OrderDishTO a = dish("a", 1000, 1);
        OrderCampaignTO discount = campaign(1, 2, 3, 80, "a");

        OrderCalculateResult result = calculate(Arrays.asList(a, dish("b", 1000, 1)),
                Collections.singletonList(discount), null, null, null);

        assertEquals(1800, result.getReceivable());
        assertEquals(800, a.getTotalPrice().intValue());
        assertEquals(200, discount.getReduceAmount().intValue());
        assertTrue(result.getDishDiscountDishes().contains(a));
    }

    @Test
    public void categoryDiscountWithNoDefaultValueLowersOnlyItsCategory() {
        CampaignPreferenceRuleDishBO drinks = new CampaignPreferenceRuleDishBO();
        drinks.setDishId(12);
        drinks.setPreferenceValue(50);
        CampaignPreferenceRuleBO rule = new CampaignPreferenceRuleBO();
        rule.setPreferenceRules(Collections.singletonList(drinks));
        CampaignBaseBO bo = new CampaignBaseBO();
        bo.setTargetType(1);
        bo.setPreferenceType(11);
        bo.setRules(Collections.singletonList(rule));
        OrderDishTO tea = dish("t", 1000, 1);
        tea.setCateId(12);

        OrderCalculateResult result = CalculateManager.calculate(OrderCalculateParam.builder().orderId("o1")
                .orderDishes(new ArrayList<>(Arrays.asList(tea, dish("p", 1000, 1))))
                .orderCampaigns(new ArrayList<>(Collections.singletonList(campaign(1, 1, 11, 0))))
                .orderDiscountRule((AbstractOrderMatcherRule) CampaignMatcher.buildCampaignRule(bo)).build());

        assertEquals(1500, result.getReceivable());
    }

    @Test
    public void manualReductionAboveTheBillTakesOnlyTheBill() {
        OrderDishTO a = dish("a", 500, 1);

        OrderCalculateResult result = CalculateManager.calculate(OrderCalculateParam.builder().orderId("o1")
                .orderDishes(new ArrayList<>(Collections.singletonList(a)))
                .orderCampaigns(new ArrayList<OrderCampaignTO>()).reductionPrice(800).build());

        assertEquals(0, result.getReceivable());
        assertEquals(500, result.getReductionPrice());
        assertEquals(0, a.getApportionPrice().intValue());
    }

    @Test
    public void orderCustomDiscountThenRoundingDown() {
        OrderCampaignTO custom = campaign(1, 1, 7, 90);

        OrderCalculateResult result = calculate(Collections.singletonList(dish("a", 1234, 1)),
                Collections.singletonList(custom), null, null, 2);

        assertEquals(11, result.getAutoOddment());
        assertEquals(1100, result.getReceivable());
    }

    @Test
    public void memberPriceAndPointsOfAPosMember() {
        OrderDishTO a = dish("a", 2000, 2);
        a.setMemberPrice(1500);
        OrderCampaignTO memberPrice = campaign(5, 2, 5, 0);
        OrderCampaignTO points = campaign(5, 1, 10, 500);
        VipInfo vip = VipInfo.builder().version(1)
                .pointRule(PointRule.builder().cashRate(100).useRate(50).amount(1000).build()).build();

        OrderCalculateResult result = calculate(Collections.singletonList(a), Arrays.asList(memberPrice, points), null, vip, null);

        assertEquals(1000, result.getXiaoMeiCalculateResult().memberReductionPrice);
        assertEquals(500, result.getXiaoMeiCalculateResult().pointsReductionPrice);
        assertEquals(500, points.getReduceAmount().intValue());
        assertEquals(2500, result.getReceivable());
    }

    @Test
    public void pointsBeyondTheUseRateAreRefused() {
        OrderCampaignTO points = campaign(5, 1, 10, 2000);
        VipInfo vip = VipInfo.builder().version(1)
                .pointRule(PointRule.builder().cashRate(100).useRate(50).amount(5000).build()).build();

        OrderCalculateResult result = calculate(Collections.singletonList(dish("a", 3000, 1)),
                Collections.singletonList(points), null, vip, null);

        assertEquals(0, result.getXiaoMeiCalculateResult().pointsReductionPrice);
        assertEquals(4, points.getStatus().intValue());
        assertEquals(3000, result.getReceivable());
    }

    @Test
    public void memberDiscountOfAPosMember() {
        OrderDiscountRule rule = new OrderDiscountRule();
        rule.setPreferenceScope(1);
        rule.setPreferenceValue(90);
        OrderCampaignTO discount = campaign(5, 1, 3, 90);
        VipInfo vip = VipInfo.builder().version(1).vipOrderDiscountRule(rule).build();

        OrderCalculateResult result = calculate(Arrays.asList(dish("a", 1000, 1), dish("b", 1000, 1)),
                Collections.singletonList(discount), null, vip, null);

        assertEquals(200, result.getXiaoMeiCalculateResult().discountReductionPrice);
        assertEquals(1800, result.getReceivable());
    }
}
