/*
 * Converts campaign business objects to and from two transfer shapes, CampaignTO and the
 * order-side OrderCampaignTO, by copying fields one at a time. Campaigns whose source is VIP_CRM
 * or VIP_POS act as wrappers. On the way out, a wrapper is replaced by the children in its
 * vipCampaignList. On the way back from CampaignTO, all VIP entries are collected and handed to
 * CampaignHelper.generateOrderCampaign to build one wrapper. The list methods delegate to the
 * single-campaign methods, so one input campaign can yield zero, one or many outputs. Every method
 * and the constructor first asks PatchProxy whether a patch is registered; if one is, the method
 * returns the patch's result and skips its own body.
 */
package com.sankuai.erp.waiter.bean.ordernew;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.campaign.CampaignHelper;
import com.sankuai.erp.campaign.bean.Campaign;
import com.sankuai.erp.campaign.enums.CampaignSourceEnum;
import com.sankuai.erp.campaign.util.CollectionUtils;
import com.sankuai.erp.campaign.util.UuidUtil;
import com.sankuai.sjst.ls.to.order.OrderCampaignTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CampaignTransfer {
    /**
     * Static handle passed to every PatchProxy check in this class; nothing in this class assigns
     * it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public CampaignTransfer() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "aecfc73fa255ea696f73c4c0a598ddb1", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aecfc73fa255ea696f73c4c0a598ddb1", new Class[0], void.class);
        }
    }

    /**
     * Flattens a campaign list into transfer objects. For example, [ordinary A, VIP wrapper W with
     * children B and C] gives [A, B, C]. When isAnyEmpty reports the input empty, the result is
     * Collections.emptyList(), which is immutable, so callers must not add to it.
     */
    public static List<CampaignTO> convert2CampaignTOList(List<Campaign> campaigns) {
        if (PatchProxy.isSupport(new Object[]{campaigns}, null, changeQuickRedirect, true, "8e8f913d3f8773782473ad6323dde297", new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{campaigns}, null, changeQuickRedirect, true, "8e8f913d3f8773782473ad6323dde297", new Class[]{List.class}, List.class);
        } else if (CollectionUtils.isAnyEmpty(campaigns)) {
            return Collections.emptyList();
        } else {
            List<CampaignTO> campaignTOs = new ArrayList();
            for (Campaign campaign : campaigns) {
                campaignTOs.addAll(convertToCampaignTOs(campaign));
            }
            return campaignTOs;
        }
    }

    /**
     * Returns one CampaignTO for an ordinary campaign, or one per child for a VIP wrapper. A
     * wrapper's own fields are never copied, and a wrapper without children gives an empty list.
     * Null input returns null rather than an empty list.
     */
    public static List<CampaignTO> convertToCampaignTOs(Campaign campaign) {
        if (PatchProxy.isSupport(new Object[]{campaign}, null, changeQuickRedirect, true, "ca6d80f727e16c2d2cfe7e1efb6384de", new Class[]{Campaign.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{campaign}, null, changeQuickRedirect, true, "ca6d80f727e16c2d2cfe7e1efb6384de", new Class[]{Campaign.class}, List.class);
        } else if (campaign == null) {
            return null;
        } else {
            List<CampaignTO> targetList = new ArrayList();
            // Only the VIP_CRM and VIP_POS sources count as wrappers; any other source value,
            // including an unrecognised one, is converted as a single campaign.
            if (campaign.getSource() == CampaignSourceEnum.VIP_CRM.source() || campaign.getSource() == CampaignSourceEnum.VIP_POS.source()) {
                if (!CollectionUtils.isAnyEmpty(campaign.getVipCampaignList())) {
                    for (Campaign vipCampaign : campaign.getVipCampaignList()) {
                        // Children are not null-filtered on this path, so a null child becomes a
                        // null entry; the OrderCampaignTO path below drops such entries.
                        targetList.add(convertToCampaignTO(vipCampaign));
                    }
                }
            } else {
                targetList.add(convertToCampaignTO(campaign));
            }
            return targetList;
        }
    }

    /**
     * Straight field copy. The Campaign's uuid, vipCampaignList and canceled flag are not carried
     * over, and the two dish UUID lists become conditionDishIds and preferenceDishIds.
     */
    public static CampaignTO convertToCampaignTO(Campaign campaign) {
        if (PatchProxy.isSupport(new Object[]{campaign}, null, changeQuickRedirect, true, "de6a5efbfbd2f35129c516f3cace55ae", new Class[]{Campaign.class}, CampaignTO.class)) {
            return (CampaignTO) PatchProxy.accessDispatch(new Object[]{campaign}, null, changeQuickRedirect, true, "de6a5efbfbd2f35129c516f3cace55ae", new Class[]{Campaign.class}, CampaignTO.class);
        } else if (campaign == null) {
            return null;
        } else {
            CampaignTO campaignTO = new CampaignTO();
            campaignTO.setTargetType(campaign.getTargetType());
            campaignTO.setTradeNo(campaign.getTradeNo());
            campaignTO.setCampaignId(campaign.getCampaignId());
            campaignTO.setSource(campaign.getSource());
            campaignTO.setCampaignName(campaign.getCampaignName());
            campaignTO.setReduceAmount(campaign.getReduceAmount());
            campaignTO.setReduceRule(campaign.getReduceRule());
            campaignTO.setPreferenceValue(campaign.getPreferenceValue());
            campaignTO.setPreferenceType(campaign.getPreferenceType());
            campaignTO.setCampaignReason(campaign.getCampaignReason());
            campaignTO.setStatus(campaign.getStatus());
            campaignTO.setTargetExclusion(campaign.isTargetExclusion());
            campaignTO.setConditionDishIds(campaign.getConditionUUIDList());
            campaignTO.setPreferenceDishIds(campaign.getPreferenceUUIDList());
            return campaignTO;
        }
    }

    /**
     * Reverse of convert2CampaignTOList. Ordinary entries keep their relative order, and every
     * VIP_CRM or VIP_POS entry is gathered into one wrapper appended at the end. For example, [A,
     * B(VIP_CRM), C, D(VIP_POS)] gives [A', C', wrapper of B' and D'], with B's source passed to
     * the helper. Empty input returns a fresh mutable list, because the list is created before the
     * empty check.
     */
    public static List<Campaign> convert2CampaignList(List<CampaignTO> campaignTOs) {
        if (PatchProxy.isSupport(new Object[]{campaignTOs}, null, changeQuickRedirect, true, "49aa31d37194295a4aad64549d863835", new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{campaignTOs}, null, changeQuickRedirect, true, "49aa31d37194295a4aad64549d863835", new Class[]{List.class}, List.class);
        }
        List<Campaign> list = new ArrayList();
        if (CollectionUtils.isAnyEmpty(campaignTOs)) {
            return list;
        }
        List<Campaign> vipCampaignList = new ArrayList();
        for (CampaignTO campaignTO : campaignTOs) {
            Campaign campaign = convertToCampaignBO(campaignTO);
            if (campaignTO.getSource() == CampaignSourceEnum.VIP_CRM.source() || campaignTO.getSource() == CampaignSourceEnum.VIP_POS.source()) {
                vipCampaignList.add(campaign);
            } else {
                list.add(campaign);
            }
        }
        // member campaigns are grouped under a single wrapping campaign
        if (!CollectionUtils.isAnyEmpty(vipCampaignList)) {
            // Only the first VIP entry's source is passed for the whole group, so a mix of VIP_CRM
            // and VIP_POS entries is wrapped under whichever came first; the label argument is a
            // fixed name for the wrapper.
            list.add(CampaignHelper.generateOrderCampaign("会员优惠", vipCampaignList.get(0).getSource(), vipCampaignList));
        }
        return list;
    }

    /**
     * Builds a Campaign with a newly generated uuid on each call, since CampaignTO carries no
     * uuid. Converting the same transfer object twice therefore gives two campaigns with different
     * uuids. The vipCampaignList and canceled flag are not set here.
     */
    public static Campaign convertToCampaignBO(CampaignTO campaignTO) {
        if (PatchProxy.isSupport(new Object[]{campaignTO}, null, changeQuickRedirect, true, "5426444dc0a268cf448b17a553d6ec45", new Class[]{CampaignTO.class}, Campaign.class)) {
            return (Campaign) PatchProxy.accessDispatch(new Object[]{campaignTO}, null, changeQuickRedirect, true, "5426444dc0a268cf448b17a553d6ec45", new Class[]{CampaignTO.class}, Campaign.class);
        } else if (campaignTO == null) {
            return null;
        } else {
            return Campaign.builder().uuid(UuidUtil.generateUuid()).targetType(campaignTO.getTargetType()).tradeNo(campaignTO.getTradeNo()).campaignId(campaignTO.getCampaignId()).source(campaignTO.getSource()).preferenceValue(campaignTO.getPreferenceValue()).campaignName(campaignTO.getCampaignName()).reduceAmount(campaignTO.getReduceAmount()).reduceRule(campaignTO.getReduceRule()).preferenceType(campaignTO.getPreferenceType()).campaignReason(campaignTO.getCampaignReason()).status(campaignTO.getStatus()).targetExclusion(campaignTO.isTargetExclusion()).conditionUUIDList(campaignTO.getConditionDishIds()).preferenceUUIDList(campaignTO.getPreferenceDishIds()).build();
        }
    }

    /**
     * Order-side counterpart of convert2CampaignTOList, with the same VIP flattening per element.
     * Empty input returns a new mutable ArrayList rather than an immutable empty list.
     */
    public static List<OrderCampaignTO> campaign2OrderCampaignTOList(List<Campaign> campaigns) {
        if (PatchProxy.isSupport(new Object[]{campaigns}, null, changeQuickRedirect, true, "afd73ef663dc6276fe4dd3b98c88f1c3", new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{campaigns}, null, changeQuickRedirect, true, "afd73ef663dc6276fe4dd3b98c88f1c3", new Class[]{List.class}, List.class);
        } else if (CollectionUtils.isAnyEmpty(campaigns)) {
            return new ArrayList();
        } else {
            List<OrderCampaignTO> campaignTOS = new ArrayList();
            for (Campaign campaign : campaigns) {
                campaignTOS.addAll(campaign2OrderCampaignTOList(campaign));
            }
            return campaignTOS;
        }
    }

    /**
     * Private overload chosen by the Campaign argument type. For VIP wrappers it adds only the
     * non-null results of the child conversions; an ordinary campaign is non-null at this point,
     * so its result is added directly.
     */
    private static List<OrderCampaignTO> campaign2OrderCampaignTOList(Campaign campaign) {
        if (PatchProxy.isSupport(new Object[]{campaign}, null, changeQuickRedirect, true, "7a24266815b4cf735bd36263805ac04f", new Class[]{Campaign.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{campaign}, null, changeQuickRedirect, true, "7a24266815b4cf735bd36263805ac04f", new Class[]{Campaign.class}, List.class);
        } else if (campaign == null) {
            return null;
        } else {
            List<OrderCampaignTO> orderCampaignTOS = new ArrayList();
            if (campaign.getSource() == CampaignSourceEnum.VIP_CRM.source() || campaign.getSource() == CampaignSourceEnum.VIP_POS.source()) {
                if (!CollectionUtils.isAnyEmpty(campaign.getVipCampaignList())) {
                    for (Campaign vipCampaign : campaign.getVipCampaignList()) {
                        OrderCampaignTO orderCampaignTO = campaign2OrderCampaignTO(vipCampaign);
                        if (orderCampaignTO != null) {
                            orderCampaignTOS.add(orderCampaignTO);
                        }
                    }
                }
            } else {
                orderCampaignTOS.add(campaign2OrderCampaignTO(campaign));
            }
            return orderCampaignTOS;
        }
    }

    /**
     * Same copy as convertToCampaignTO, plus the canceled flag. The exclusion flag is written
     * through setIsTargetExclusion.
     */
    public static OrderCampaignTO campaign2OrderCampaignTO(Campaign campaign) {
        if (PatchProxy.isSupport(new Object[]{campaign}, null, changeQuickRedirect, true, "562fb134ea060076cc4077aa4a7e553a", new Class[]{Campaign.class}, OrderCampaignTO.class)) {
            return (OrderCampaignTO) PatchProxy.accessDispatch(new Object[]{campaign}, null, changeQuickRedirect, true, "562fb134ea060076cc4077aa4a7e553a", new Class[]{Campaign.class}, OrderCampaignTO.class);
        } else if (campaign == null) {
            return null;
        } else {
            OrderCampaignTO orderCampaignTO = new OrderCampaignTO();
            orderCampaignTO.setTargetType(campaign.getTargetType());
            orderCampaignTO.setTradeNo(campaign.getTradeNo());
            orderCampaignTO.setCampaignReason(campaign.getCampaignReason());
            orderCampaignTO.setPreferenceValue(campaign.getPreferenceValue());
            orderCampaignTO.setIsTargetExclusion(campaign.isTargetExclusion());
            orderCampaignTO.setCampaignId(campaign.getCampaignId());
            orderCampaignTO.setSource(campaign.getSource());
            orderCampaignTO.setCampaignName(campaign.getCampaignName());
            orderCampaignTO.setReduceAmount(campaign.getReduceAmount());
            orderCampaignTO.setReduceRule(campaign.getReduceRule());
            orderCampaignTO.setPreferenceType(campaign.getPreferenceType());
            orderCampaignTO.setStatus(campaign.getStatus());
            orderCampaignTO.setConditionDishIds(campaign.getConditionUUIDList());
            orderCampaignTO.setPreferenceDishIds(campaign.getPreferenceUUIDList());
            orderCampaignTO.setIsCanceled(campaign.isCanceled());
            return orderCampaignTO;
        }
    }
}
