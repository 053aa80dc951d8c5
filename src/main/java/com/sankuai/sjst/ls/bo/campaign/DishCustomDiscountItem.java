/*
 * Applies a cashier-chosen percentage discount to one or more single dishes. It records the
 * percentage and the discounted price, then fills the order campaign from the rule.
 */
package com.sankuai.sjst.ls.bo.campaign;

import com.sankuai.sjst.ls.bo.campaign.rule.DishCustomDiscountRule;
import com.sankuai.sjst.ls.to.order.OrderCampaignTO;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 单品折扣优惠 ：商品 打xx百分比
 *
 */
public class DishCustomDiscountItem extends AbstractDishCampaignItem{

    /**
     * This public field hides the inherited final campaignName. The constructor gives both the
     * same value.
     */
    public String campaignName;

    private DishCustomDiscountRule dishCustomDiscountRule;

    public DishCustomDiscountItem(String localId, String campaignName, Long campaignId, DishCustomDiscountRule dishCustomDiscountRule, Integer itemPrice) {
        super(localId, campaignName, campaignId, new ArrayList<>(), new ArrayList<>());
        this.campaignName = campaignName;
        this.dishCustomDiscountRule = dishCustomDiscountRule;
        // A null item price is treated as 0.
        this.price = itemPrice == null ? 0 : itemPrice;
    }

    //  可能有 一到多个 单品匹配成功, 命中后应该是 一到多个单品
    public OrderCampaignTO doCampaign(int discountPercent, String... dishIds){
        //按照自定义折扣 算出
        this.preferenceValue = discountPercent;
        // The price is converted to float so the division keeps its fraction until rounding. For
        // example, price 999 at 85 gives 84915 / 100 = 849.15, which rounds to 849.
        this.actualPrice = Math.round(Integer.valueOf(this.price).floatValue() * discountPercent / 100);
        // The ids are appended, so a second call on the same item adds to the earlier ids.
        this.conditionDishIds.addAll(Arrays.asList(dishIds));
        this.preferenceDishIds.addAll(Arrays.asList(dishIds));
        // OrderCampaign 补全
        return toOrderCampaign(this.dishCustomDiscountRule.toOrderCampaign());
    }
}
