/*
 * Converts between OrderCampaignTO and the Campaign bean, and from FullReduceItem to
 * FullReduceParam. Each deprecated method holds the mapping, and a same-signature Copy method
 * delegates to it. The list conversions call the Copy variants, so a Campaign list flows
 * toOrderCampaigns, toOrderCampaignListCopy, toOrderCampaignList, toOrderCampaignCopy,
 * toOrderCampaign. A null input yields null, and an empty Campaign list also yields null.
 */
package com.sankuai.erp.campaign.util;

import com.sankuai.erp.campaign.bean.Campaign;
import com.sankuai.erp.campaign.bean.param.FullReduceParam;
import com.sankuai.erp.campaign.enums.CampaignSourceEnum;
import com.sankuai.erp.campaign.enums.CampaignStatusEnum;
import com.sankuai.sjst.ls.bo.campaign.FullReduceItem;
import com.sankuai.sjst.ls.to.order.OrderCampaignTO;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: To与Bean转换
 */
public class CampaignConverter {

    /**
     * To -> Campaign
     */
    @Deprecated
    public static Campaign toCampaign(OrderCampaignTO to) {
        if (to == null) {
            return null;
        }
        // Each call assigns a fresh uuid, so converting the same TO twice gives two Campaigns with
        // different uuids. Null boxed fields fall back to defaults: source to POS, status to
        // PLACE, ids, amounts and types to 0, and flags to false. Name, reason, rule and the
        // dish-id lists are copied as they are and may be null.
        return Campaign.builder()
                .uuid(UuidUtil.generateUuid())
                .source(NullableDefaults.valueOrDefault(to.getSource(), CampaignSourceEnum.POS.source()))
                .campaignId(NullableDefaults.valueOrDefault(to.getCampaignId(), 0L))
                .campaignName(to.getCampaignName())
                .campaignReason(to.getCampaignReason())
                .targetType(NullableDefaults.valueOrDefault(to.getTargetType(), 0))
                .preferenceType(NullableDefaults.valueOrDefault(to.getPreferenceType(), 0))
                .reduceRule(to.getReduceRule())
                .preferenceValue(NullableDefaults.valueOrDefault(to.getPreferenceValue(), 0))
                .targetExclusion(NullableDefaults.valueOrDefault(to.getIsTargetExclusion(), false))
                .reduceAmount(NullableDefaults.valueOrDefault(to.getReduceAmount(), 0))
                .tradeNo(NullableDefaults.valueOrDefault(to.getTradeNo(), 0L))
                .status(NullableDefaults.valueOrDefault(to.getStatus(), CampaignStatusEnum.PLACE.status()))
                .conditionUUIDList(to.getConditionDishIds())
                .preferenceUUIDList(to.getPreferenceDishIds())
                .canceled(NullableDefaults.valueOrDefault(to.getIsCanceled(), false))
                .build();
    }

    public static Campaign toCampaignCopy(OrderCampaignTO to) {
        return toCampaign(to);
    }

    /**
     * Campaign -> To
     */
    @Deprecated
    public static List<OrderCampaignTO> toOrderCampaigns(List<Campaign> campaigns) {
        // A null or empty list returns null rather than an empty list, so callers must check for
        // null.
        if (CollectionUtils.isAnyEmpty(campaigns)) {
            return null;
        }
        List<OrderCampaignTO> result = new ArrayList<>();
        // One campaign may expand into several TOs, and addAll flattens them. For example, a VIP
        // campaign with three members plus one POS campaign gives four entries.
        for (Campaign campaign : campaigns) {
            result.addAll(CampaignConverter.toOrderCampaignListCopy(campaign));
        }
        return result;
    }

    public static List<OrderCampaignTO> toOrderCampaignsCopy(List<Campaign> campaigns) {
        return toOrderCampaigns(campaigns);
    }

    /**
     * Campaign可能会包含多个VipCampaign,会员来源(VIP_CRM/VIP_POS)且列表非空时转换为VipCampaign对应的To列表
     */
    @Deprecated
    public static List<OrderCampaignTO> toOrderCampaignList(Campaign campaign) {
        if (campaign == null) {
            return null;
        }
        List<OrderCampaignTO> campaignTOList = new ArrayList<>();
        // Only the two member sources expand. Any other source, or a member source with a null or
        // empty vip list, converts the campaign itself into a one-element list.
        boolean flag = campaign.getSource() == CampaignSourceEnum.VIP_CRM.source()
                || campaign.getSource() == CampaignSourceEnum.VIP_POS.source();
        if (flag && !CollectionUtils.isAnyEmpty(campaign.getVipCampaignList())) {
            for (Campaign campaignItem : campaign.getVipCampaignList()) {
                OrderCampaignTO to = CampaignConverter.toOrderCampaignCopy(campaignItem);
                // A null member campaign converts to null and is skipped, so the result can be
                // shorter than the vip list.
                if (to == null) {
                    continue;
                }
                campaignTOList.add(to);
            }
        } else {
            campaignTOList.add(CampaignConverter.toOrderCampaignCopy(campaign));
        }
        return campaignTOList;
    }

    public static List<OrderCampaignTO> toOrderCampaignListCopy(Campaign campaign) {
        return toOrderCampaignList(campaign);
    }

    /**
     * Campaign -> To
     */
    @Deprecated
    public static OrderCampaignTO toOrderCampaign(Campaign campaign) {
        if (campaign == null) {
            return null;
        }
        // The uuid is not copied, so a round trip back through toCampaign yields a new uuid.
        OrderCampaignTO to = new OrderCampaignTO();
        to.setTargetType(campaign.getTargetType());
        to.setTradeNo(campaign.getTradeNo());
        to.setCampaignId(campaign.getCampaignId());
        to.setSource(campaign.getSource());
        to.setCampaignName(campaign.getCampaignName());
        to.setReduceAmount(campaign.getReduceAmount());
        to.setReduceRule(campaign.getReduceRule());
        to.setPreferenceValue(campaign.getPreferenceValue());
        to.setPreferenceType(campaign.getPreferenceType());
        to.setCampaignReason(campaign.getCampaignReason());
        to.setStatus(campaign.getStatus());
        to.setIsTargetExclusion(campaign.isTargetExclusion());
        to.setConditionDishIds(campaign.getConditionUUIDList());
        to.setPreferenceDishIds(campaign.getPreferenceUUIDList());
        to.setIsCanceled(campaign.isCanceled());
        return to;
    }

    public static OrderCampaignTO toOrderCampaignCopy(Campaign campaign) {
        return toOrderCampaign(campaign);
    }

    //==========================满减相关转换===================================

    /**
    * BO -> Param
    * 实现FullReduceItem到Param转换
    */
    @Deprecated
    public static FullReduceParam toReduceParam(FullReduceItem item){
        if (item == null) {
            return null;
        }
        // Each item number is narrowed with intValue and passed in the order condition count,
        // current reduction, next reduction, difference.
        return new FullReduceParam(item.getConditionCount().intValue(),
                item.getCurrentReduction().intValue(),
                item.getNextReduction().intValue(),
                item.getDifference().intValue()
        );
    }

    public static FullReduceParam toReduceParamCopy(FullReduceItem item){
        return toReduceParam(item);
    }



}
