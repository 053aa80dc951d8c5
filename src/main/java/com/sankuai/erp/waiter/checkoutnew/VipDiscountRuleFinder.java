/*
 * Looks through an order's saved campaigns for a VIP order discount and returns the matching
 * OrderDiscountRule from CampaignRuleCache, or null when there is none. A campaign matches when
 * its source is VIP_POS, its target type is ORDER and its preference type is DISCOUNT.
 */
package com.sankuai.erp.waiter.checkoutnew;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.campaign.enums.CampaignPreferenceTypeEnum;
import com.sankuai.erp.campaign.enums.CampaignSourceEnum;
import com.sankuai.erp.campaign.enums.CampaignTargetTypeEnum;
import com.sankuai.erp.campaign.util.CollectionUtils;
import com.sankuai.erp.waiter.bean.ordernew.CampaignTO;
import com.sankuai.sjst.ls.bo.campaign.rule.OrderDiscountRule;
import com.sankuai.sjst.ls.order.calculate.CampaignRuleCache;

import java.util.List;

/**
 * 职责描述: 从现有的订单活动中，去查找订单折扣
 */
public class VipDiscountRuleFinder {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * Holds no state. findVipDiscountRule is static, so no instance is needed to use it.
     */
    public VipDiscountRuleFinder() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "44b3fae44ff05d52e4cc2133013b1298", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "44b3fae44ff05d52e4cc2133013b1298", new Class[0], Void.TYPE);
        }
    }

    /**
     * 查找会员折扣规则，如果存在会员订单折扣，则返回，否则返回null
     *
     * @return
     */
    public static OrderDiscountRule findVipDiscountRule(List<CampaignTO> orderCampaigns) {
        if (PatchProxy.isSupport(new Object[]{orderCampaigns}, null, patchRedirect, true, "8d7a9f972e32dbed30e85fde48141c24", new Class[]{List.class}, OrderDiscountRule.class)) {
            return (OrderDiscountRule) PatchProxy.accessDispatch(new Object[]{orderCampaigns}, null, patchRedirect, true, "8d7a9f972e32dbed30e85fde48141c24", new Class[]{List.class}, OrderDiscountRule.class);
        }
        // A null or empty campaign list gives null straight away.
        if (CollectionUtils.isAnyEmpty(orderCampaigns)) {
            return null;
        }
        for (CampaignTO item : orderCampaigns) {
            // The first campaign meeting all three conditions wins, and any later matches are
            // ignored. The returned rule is whatever CampaignRuleCache holds for that campaign id.
            if (item.getSource() == CampaignSourceEnum.VIP_POS.source()
                    && item.getTargetType() == CampaignTargetTypeEnum.ORDER.type()
                    && item.getPreferenceType() == CampaignPreferenceTypeEnum.DISCOUNT.type()
                    ) {
                return CampaignRuleCache.getOrderDiscountRule(item.getCampaignId());
            }
        }
        return null;
    }
}
