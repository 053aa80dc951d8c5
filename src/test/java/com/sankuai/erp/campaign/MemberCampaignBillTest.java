package com.sankuai.erp.campaign;

import static org.junit.Assert.assertEquals;

import com.sankuai.erp.campaign.bean.param.VipPointParam;
import com.sankuai.erp.campaign.enums.CampaignStatusEnum;
import com.sankuai.erp.campaign.util.CampaignConverter;
import com.sankuai.sjst.ls.bo.calculate.OrderCalculateParam;
import com.sankuai.sjst.ls.bo.calculate.OrderCalculateResult;
import com.sankuai.sjst.ls.bo.crm.PointRule;
import com.sankuai.sjst.ls.bo.crm.VipInfo;
import com.sankuai.sjst.ls.order.calculate.CalculateManager;
import com.sankuai.sjst.ls.to.order.OrderCampaignTO;
import com.sankuai.sjst.ls.to.order.OrderDishTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * A member's offers chosen at checkout (member price, points) go from the campaign manager into
 * the bill's computation.
 */
public class MemberCampaignBillTest {

    private static final AttributeStore SILENT = new AttributeStore() {
        @Override
        public void putAttribute(String key, String value) {
        }

        @Override
        public void removeAttribute(String key, String value) {
        }

        @Override
        public void replaceAttribute(String key, String value) {
        }

        @Override
        public void appendAttribute(String key, String value) {
        }

        @Override
        public void mergeAttribute(String key, String value) {
        }
    };

    @Test
    public void memberPriceAndPointsChosenAtCheckoutLowerTheBill() {
        CampaignManager manager = CampaignManager.newInstance(SILENT);
        manager.setEnabledFor(true, -1);
        manager.addExtra(new VipPointParam(300, "积分", 88L, CampaignStatusEnum.PLACE.status()));
        List<OrderCampaignTO> campaigns = CampaignConverter.toOrderCampaignsCopy(manager.listCampaigns());

        OrderDishTO dish = new OrderDishTO();
        dish.setDishNo("d1");
        dish.setSkuId(7);
        dish.setType(-1);
        dish.setStatus(2);
        dish.setCount(1);
        dish.setPrice(2000);
        dish.setMemberPrice(1500);
        dish.setWeight(false);
        dish.setTemporary(false);
        VipInfo vip = VipInfo.builder().version(1)
                .pointRule(PointRule.builder().cashRate(100).useRate(50).amount(1000).build()).build();

        OrderCalculateResult result = CalculateManager.calculate(OrderCalculateParam.builder().orderId("o1")
                .orderDishes(new ArrayList<>(Collections.singletonList(dish))).orderCampaigns(campaigns)
                .vipInfo(vip).build());

        assertEquals(2, campaigns.size());
        assertEquals(500, result.getXiaoMeiCalculateResult().memberReductionPrice);
        assertEquals(300, result.getXiaoMeiCalculateResult().pointsReductionPrice);
        assertEquals(1200, result.getReceivable());
    }
}
