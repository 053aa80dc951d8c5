/*
 * Converts campaign discount records between the domain Campaign bean and several transfer shapes:
 * the waiter CampaignTO, CRM member campaigns, order OrderCampaignTO and the settings CampaignTO.
 * Member campaigns (source VIP_CRM or VIP_POS) are not handled the same way in both directions.
 * When going out to transfer lists, one member Campaign is expanded into the campaigns held in its
 * vipCampaignList. When coming back, all member items are merged into one combined campaign built
 * by CampaignHelper.generateOrderCampaign. Some conversions copy fields one by one, while the rest
 * go through a Gson JSON round trip and so depend on field names matching. All methods are static
 * and share no state.
 */
package com.sankuai.erp.waiter.checkoutnew.campaign;

import com.google.gson.reflect.TypeToken;
import com.sankuai.erp.campaign.CampaignHelper;
import com.sankuai.erp.campaign.bean.Campaign;
import com.sankuai.erp.campaign.enums.CampaignSourceEnum;
import com.sankuai.erp.campaign.enums.CampaignStatusEnum;
import com.sankuai.erp.campaign.util.NullableDefaults;
import com.sankuai.erp.campaign.util.UuidUtil;
import com.sankuai.erp.platform.util.CollectionUtils;
import com.sankuai.erp.platform.util.StringUtil;
import com.sankuai.erp.platform.util.UuidUtils;
import com.sankuai.erp.waiter.bean.ordernew.CampaignTO;
import com.sankuai.erp.waiter.util.JsonUtils;
import com.sankuai.erp.waiter.vippay.pay.to.CrmCampaignTO;
import com.sankuai.sjst.ls.common.constant.crm.CrmTypeEnum;
import com.sankuai.sjst.ls.to.order.OrderCampaignTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 营销活动数据模型转换器.
 */
public class CampaignConverter {
    /**
     * campaignBeans到campaignTOs
     *
     * @param campaignBeans {@link Campaign} list
     * @return {@link CampaignTO} list
     */
    public static List<CampaignTO> toCampaignBeanLists(List<Campaign> campaignBeans) {
        // 会员活动存在组合关系，展开后结果与输入不是一一对应
        if (CollectionUtils.isEmpty(campaignBeans)) {
            // Null or empty input gives an immutable empty list, so callers must not add to the
            // result.
            return Collections.emptyList();
        }
        List<CampaignTO> campaignTOs = new ArrayList<>();
        for (Campaign campaignBean : campaignBeans) {
            // Each bean can add zero, one or many entries. For example, a member campaign whose
            // vipCampaignList holds three campaigns adds three CampaignTOs, so the output size can
            // differ from the input size.
            campaignTOs.addAll(toCampaignTOList(campaignBean));
        }
        return campaignTOs;
    }

    /**
     * 转换成{@link CampaignTO} list，
     * 会员活动展开为其包含的活动
     *
     * @param campaignBean 原始活动
     * @return {@link CampaignTO} list
     */
    public static List<CampaignTO> toCampaignTOList(Campaign campaignBean) {
        if (campaignBean == null) {
            return null;
        }
        List<CampaignTO> campaignS = new ArrayList<>();
        // The source code picks the path: member sources are expanded, and every other source
        // converts one to one.
        if (campaignBean.getSource() == CampaignSourceEnum.VIP_CRM.source() ||
                campaignBean.getSource() == CampaignSourceEnum.VIP_POS.source()) {
            // A member campaign with a null or empty vipCampaignList yields an empty list; the
            // member wrapper itself is never emitted.
            if (!CollectionUtils.isEmpty(campaignBean.getVipCampaignList())) {
                for (Campaign campaign : campaignBean.getVipCampaignList()) {
                    // Expansion goes one level deep only; a sub-campaign's own vipCampaignList is
                    // not expanded again.
                    campaignS.add(toCampaignTO(campaign));
                }
            }
        } else {
            campaignS.add(toCampaignTO(campaignBean));
        }
        return campaignS;
    }

    /**
     * 转换成{@link CampaignTO}
     *
     * @param campaignBean 原始数据
     * @return {@link CampaignTO}
     */
    public static CampaignTO toCampaignTO(Campaign campaignBean) {
        if (campaignBean == null) {
            return null;
        }
        // This is a field-by-field copy; the bean's condition and preference uuid lists map onto
        // the TO's dish-id fields, which have different names in the two models.
        CampaignTO targetTo = new CampaignTO();
        targetTo.setTargetType(campaignBean.getTargetType());
        targetTo.setTradeNo(campaignBean.getTradeNo());
        targetTo.setCampaignId(campaignBean.getCampaignId());
        targetTo.setSource(campaignBean.getSource());
        targetTo.setCampaignName(campaignBean.getCampaignName());
        targetTo.setReduceAmount(campaignBean.getReduceAmount());
        targetTo.setReduceRule(campaignBean.getReduceRule());
        targetTo.setPreferenceValue(campaignBean.getPreferenceValue());
        targetTo.setPreferenceType(campaignBean.getPreferenceType());
        targetTo.setCampaignReason(campaignBean.getCampaignReason());
        targetTo.setStatus(campaignBean.getStatus());
        targetTo.setTargetExclusion(campaignBean.isTargetExclusion());
        targetTo.setConditionDishIds(campaignBean.getConditionUUIDList());
        targetTo.setPreferenceDishIds(campaignBean.getPreferenceUUIDList());

        return targetTo;
    }

    /**
     * 返回{@link Campaign} list，
     * 会员活动合并为一个会员优惠活动
     */

    public static List<Campaign> toCampaignBeans(List<CampaignTO> campaignTOs) {
        // An empty input gives a fresh mutable list, unlike toCampaignBeanLists, which returns an
        // immutable one.
        List<Campaign> campaignS = new ArrayList<>();
        if (CollectionUtils.isEmpty(campaignTOs)) {
            return campaignS;
        }
        List<Campaign> bigVipCampaigns = new ArrayList<>();
        for (CampaignTO campaignTO : campaignTOs) {
            Campaign campaignBean = toCampaignBean(campaignTO);
            // Classification uses the TO's source, which toCampaignBean copies unchanged into the
            // bean.
            if (campaignTO.getSource() == CampaignSourceEnum.VIP_CRM.source()
                    || campaignTO.getSource() == CampaignSourceEnum.VIP_POS.source()) {
                bigVipCampaigns.add(campaignBean);
            } else {
                campaignS.add(campaignBean);
            }
        }
        if (!CollectionUtils.isEmpty(bigVipCampaigns)) {
            // All member items are merged into one campaign appended after the non-member ones,
            // and the merged campaign takes the source of the first member item. Example: [A
            // normal, B VIP_CRM, C normal, D VIP_POS] becomes [A, C, merged(B, D)] with source
            // VIP_CRM taken from B.
            campaignS.add(CampaignHelper.generateOrderCampaign("会员优惠", bigVipCampaigns.get(0).getSource(), bigVipCampaigns));
        }
        return campaignS;
    }

    /**
     * 转换成{@link Campaign}
     *
     * @param campaignTO 原始数据
     * @return {@link Campaign}
     */
    public static Campaign toCampaignBean(CampaignTO campaignTO) {
        if (campaignTO == null) {
            return null;
        }
        // Every call generates a new uuid, so converting the same TO twice gives two beans with
        // different uuids. The canceled flag is read from the public isCanceled field rather than
        // through a getter.
        return Campaign.builder()
                .uuid(UuidUtils.generateUuid())
                .targetType(campaignTO.getTargetType())
                .tradeNo(campaignTO.getTradeNo())
                .campaignId(campaignTO.getCampaignId())
                .source(campaignTO.getSource())
                .preferenceValue(campaignTO.getPreferenceValue())
                .campaignName(campaignTO.getCampaignName())
                .reduceAmount(campaignTO.getReduceAmount())
                .reduceRule(campaignTO.getReduceRule())
                .preferenceType(campaignTO.getPreferenceType())
                .campaignReason(campaignTO.getCampaignReason())
                .status(campaignTO.getStatus())
                .targetExclusion(campaignTO.isTargetExclusion())
                .conditionUUIDList(campaignTO.getConditionDishIds()) // 营销所使用的uuid list
                .preferenceUUIDList(campaignTO.getPreferenceDishIds()) // 优惠所使用的uuid list
                .canceled(campaignTO.isCanceled)
                .build();
    }

    /************************会员营销的转换***************************/
    public static List<Campaign> toCampaignBeansFromCrm(List<CrmCampaignTO> crmCampaignTOs) {
        if (CollectionUtils.isEmpty(crmCampaignTOs)) {
            return Collections.emptyList();
        }
        List<Campaign> campaignList = new ArrayList<>();
        for (CrmCampaignTO crmCampaignTO : crmCampaignTOs) {
            // 只保留实际有优惠金额的活动
            if (crmCampaignTO.getReduce() > 0) {
                campaignList.add(toCampaignBeanFromCrm(crmCampaignTO));
            }
        }
        return campaignList;
    }

    /**
     * 转换成{@link Campaign}
     *
     * @param crmCampaignTO 原始数据
     * @return {@link Campaign}
     */
    public static Campaign toCampaignBeanFromCrm(CrmCampaignTO crmCampaignTO) {
        if (crmCampaignTO == null) {
            return null;
        }
        // The CRM type code is looked up in CrmTypeEnum, and that entry supplies both targetType
        // and preferenceType.
        CrmTypeEnum crmTypeEnum = CrmTypeEnum.getCrmType(crmCampaignTO.getType());
        // The raw value string is kept as reduceRule and also parsed into the integer
        // preferenceValue, which falls back to 0 when parsing fails. campaignId is fixed at -1,
        // source is always VIP_CRM, status is PLACE, and no uuid is set here.
        return Campaign.builder()
                .targetType(crmTypeEnum.getTargetType())
                .preferenceType(crmTypeEnum.getPreferenceType())
                .reduceRule(crmCampaignTO.getValue())
                .preferenceValue(StringUtil.parseIntOrDefault(crmCampaignTO.getValue(), 0))
                .reduceAmount(crmCampaignTO.getReduce())
                .campaignId(-1L)
                .source(CampaignSourceEnum.VIP_CRM.source())
                .campaignName(crmCampaignTO.getDesc())
                .targetExclusion(false)
                .status(CampaignStatusEnum.PLACE.status())
                .build();
    }

    /**
     * crm营销活动转换
     *
     * @return crm to
     */
    public static List<CrmCampaignTO> toCrmCampaigns(List<Campaign> campaigns) {
        if (CollectionUtils.isEmpty(campaigns)) {
            return Collections.emptyList();
        }
        List<CrmCampaignTO> crmCampaignTOs = new ArrayList<>();
        for (Campaign campaign : campaigns) {
            // One CrmCampaignTO is made per campaign, and nothing is filtered, so a null element
            // in the input becomes a null entry in the output.
            crmCampaignTOs.add(toCrmCampaign(campaign));
        }
        return crmCampaignTOs;
    }

    /***
     * 会员营销转换
     */
    public static CrmCampaignTO toCrmCampaign(Campaign campaign) {
        if (campaign == null) {
            return null;
        }
        // This reverses toCampaignBeanFromCrm: the CRM type is found from the targetType and
        // preferenceType pair, reduceRule goes back into value, and the campaign name fills name,
        // detail and desc.
        CrmCampaignTO crmCampaignTO = new CrmCampaignTO();
        crmCampaignTO.setReduce(campaign.getReduceAmount());
        CrmTypeEnum crmTypeEnum = CrmTypeEnum.getCrmType(campaign.getTargetType(), campaign.getPreferenceType());
        crmCampaignTO.setType(crmTypeEnum.getType());
        crmCampaignTO.setValue(campaign.getReduceRule());
        crmCampaignTO.setName(campaign.getCampaignName());
        crmCampaignTO.setDetail(campaign.getCampaignName());
        crmCampaignTO.setDesc(campaign.getCampaignName());
        return crmCampaignTO;
    }

    /************************store的转换***************************/
    public static List<Campaign> toCampaignBeansFromOrder(List<OrderCampaignTO> vipCampaignTOs) {
        List<Campaign> campaignS = new ArrayList<>();
        // The emptiness check uses the campaign library's CollectionUtils.isAnyEmpty. Empty input
        // gives a new mutable list.
        if (com.sankuai.erp.campaign.util.CollectionUtils.isAnyEmpty(vipCampaignTOs)) {
            return campaignS;
        }
        /***会员列表***/
        List<Campaign> vipCampaigns = new ArrayList<>();

        for (OrderCampaignTO campaignTO : vipCampaignTOs) {
            Campaign campaignBean = toCampaignBeanFromOrder(campaignTO);
            // A null source defaults to 0 before the comparison, so a missing source is classed as
            // non-member rather than failing on unboxing.
            if (NullableDefaults.valueOrDefault(campaignTO.getSource(), 0) == CampaignSourceEnum.VIP_CRM.source()
                    || NullableDefaults.valueOrDefault(campaignTO.getSource(), 0) == CampaignSourceEnum.VIP_POS.source()) {
                vipCampaigns.add(campaignBean);
            } else {
                campaignS.add(campaignBean);
            }
        }
        /***会员活动合并为一个会员优惠活动***/
        if (!com.sankuai.erp.campaign.util.CollectionUtils.isAnyEmpty(vipCampaigns)) {
            // Member items are merged the same way as in toCampaignBeans: one "会员优惠" campaign is
            // appended last, and it takes the first member item's source.
            campaignS.add(CampaignHelper.generateOrderCampaign("会员优惠", vipCampaigns.get(0).getSource(), vipCampaigns));
        }
        return campaignS;
    }

    /**
     * Boxed numeric and boolean fields that are null default to 0, 0L or false, while strings and
     * dish-id lists pass through as they are and may be null. A fresh uuid is generated on each
     * call.
     */
    public static Campaign toCampaignBeanFromOrder(OrderCampaignTO campaignTO) {
        if (campaignTO == null) {
            return null;
        }
        return Campaign.builder()
                .uuid(UuidUtil.generateUuid())
                .targetType(NullableDefaults.valueOrDefault(campaignTO.getTargetType(), 0))
                .tradeNo(NullableDefaults.valueOrDefault(campaignTO.getTradeNo(), 0L))
                .campaignId(NullableDefaults.valueOrDefault(campaignTO.getCampaignId(), 0L))
                .source(NullableDefaults.valueOrDefault(campaignTO.getSource(), 0))
                .preferenceValue(NullableDefaults.valueOrDefault(campaignTO.getPreferenceValue(), 0))
                .campaignName(campaignTO.getCampaignName())
                .reduceAmount(NullableDefaults.valueOrDefault(campaignTO.getReduceAmount(), 0))
                .reduceRule(campaignTO.getReduceRule())
                .preferenceType(NullableDefaults.valueOrDefault(campaignTO.getPreferenceType(), 0))
                .campaignReason(campaignTO.getCampaignReason())
                .status(NullableDefaults.valueOrDefault(campaignTO.getStatus(), 0))
                .targetExclusion(NullableDefaults.valueOrDefault(campaignTO.getIsTargetExclusion(), false))
                .conditionUUIDList(campaignTO.getConditionDishIds())
                .preferenceUUIDList(campaignTO.getPreferenceDishIds())
                .canceled(NullableDefaults.valueOrDefault(campaignTO.getIsCanceled(), false))
                .build();
    }

    /**
     * 转换成订单营销活动list，会员活动展开为其包含的活动
     *
     * @param campaignBean 活动
     * @return 订单营销活动list
     */
    private static List<OrderCampaignTO> toOrderCampaignList(Campaign campaignBean) {
        // This mirrors toCampaignTOList for the order model. Member campaigns expand into their
        // sub-campaigns, and a null result from toOrderCampaign is skipped only on that path.
        if (campaignBean == null) {
            return null;
        }
        List<OrderCampaignTO> campaignTOs = new ArrayList<>();
        if (campaignBean.getSource() == CampaignSourceEnum.VIP_CRM.source() ||
                campaignBean.getSource() == CampaignSourceEnum.VIP_POS.source()) {
            if (!com.sankuai.erp.campaign.util.CollectionUtils.isAnyEmpty(campaignBean.getVipCampaignList())) {
                for (Campaign campaign : campaignBean.getVipCampaignList()) {
                    OrderCampaignTO to = toOrderCampaign(campaign);
                    if (to != null) {
                        campaignTOs.add(to);
                    }
                }
            }
        } else {
            // The non-member bean is non-null here, so toOrderCampaign always returns a value for
            // it.
            campaignTOs.add(toOrderCampaign(campaignBean));
        }
        return campaignTOs;
    }

    /**
     * campaign转成OrderCampaignTO
     */
    public static OrderCampaignTO toOrderCampaign(Campaign campaignBean) {
        if (campaignBean == null) {
            return null;
        }
        // This is a full field copy that includes the canceled flag, which toCampaignTO does not
        // set. The condition and preference uuid lists map back to the dish-id fields.
        OrderCampaignTO targetTo = new OrderCampaignTO();
        targetTo.setTargetType(campaignBean.getTargetType());
        targetTo.setTradeNo(campaignBean.getTradeNo());
        targetTo.setCampaignReason(campaignBean.getCampaignReason());
        targetTo.setPreferenceValue(campaignBean.getPreferenceValue());
        targetTo.setIsTargetExclusion(campaignBean.isTargetExclusion());
        targetTo.setCampaignId(campaignBean.getCampaignId());
        targetTo.setSource(campaignBean.getSource());
        targetTo.setCampaignName(campaignBean.getCampaignName());
        targetTo.setReduceAmount(campaignBean.getReduceAmount());
        targetTo.setReduceRule(campaignBean.getReduceRule());
        targetTo.setPreferenceType(campaignBean.getPreferenceType());
        targetTo.setStatus(campaignBean.getStatus());
        targetTo.setConditionDishIds(campaignBean.getConditionUUIDList());
        targetTo.setPreferenceDishIds(campaignBean.getPreferenceUUIDList());
        targetTo.setIsCanceled(campaignBean.isCanceled());

        return targetTo;
    }


    /**
     * 通过JSON序列化转换
     */
    public static OrderCampaignTO toOrderCampaignViaJson(CampaignTO campaignTO) {
        if (campaignTO == null) {
            return null;
        }
        // The JSON round trip carries over only the fields whose serialized names match in
        // OrderCampaignTO. Fields it does not recognise are dropped, and fields absent from the
        // JSON keep OrderCampaignTO's default values.
        String json = JsonUtils.toJson(campaignTO);
        return JsonUtils.fromJson(json, OrderCampaignTO.class);
    }

    /**
     * 通过JSON序列化转换
     */
    public static List<OrderCampaignTO> toOrderCampaigns(List<CampaignTO> campaignTOs) {

        if (CollectionUtils.isEmpty(campaignTOs)) {
            return new ArrayList<>();
        }
        // The whole list is serialized in one pass rather than converted element by element, so
        // any per-element behaviour comes from the JSON mapping alone.
        String json = JsonUtils.toJson(campaignTOs);
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // OrderCampaignTO elements instead of generic maps.
        return JsonUtils.fromJsonType(json, new TypeToken<List<OrderCampaignTO>>() {
        }.getType());
    }

    /**
     * 通过JSON序列化转换
     */
    public static List<CampaignTO> toCampaignList(List<OrderCampaignTO> orderCampaignTOs) {
        if (CollectionUtils.isEmpty(orderCampaignTOs)) {
            // Null or empty input returns a new mutable list, matching toOrderCampaigns.
            return new ArrayList<>();
        }
        String json = JsonUtils.toJson(orderCampaignTOs);
        // This is the reverse of toOrderCampaigns. Fields are matched by JSON name, so any name
        // that differs between the two models is lost here in the same way.
        return JsonUtils.fromJsonType(json, new TypeToken<List<CampaignTO>>() {
        }.getType());
    }

    /************************************** setting**************************************/

    /**
     * @param campaignListTO 设置中返回的优惠活动
     * @return CampaignTO
     */
    public static CampaignTO toCampaignTOFromSetting(com.sankuai.erp.business.envdata.setting.CampaignTO campaignListTO) {
        // The parameter is the settings-package CampaignTO, fully qualified because the waiter
        // CampaignTO is already imported under that simple name.
        if (campaignListTO == null) {
            return null;
        }
        String json = JsonUtils.toJson(campaignListTO);
        // The settings object is mapped by JSON field names only, and any field CampaignTO does
        // not declare is dropped.
        return JsonUtils.fromJson(json, CampaignTO.class);
    }
}
