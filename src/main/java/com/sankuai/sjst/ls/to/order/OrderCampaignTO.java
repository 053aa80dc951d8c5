/*
 * Holds one discount or campaign applied to an order, as a Lombok @Data bean whose generated
 * accessors, equals, hashCode and toString cover every field, with Swagger annotations documenting
 * each field for the API. The reset method nulls all fields so an instance can be cleared in
 * place.
 */
package com.sankuai.sjst.ls.to.order;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
@ApiModel
public class OrderCampaignTO {

    private Long id;

    @ApiModelProperty(value = "订单Id")
    private String orderId;

    @ApiModelProperty(value = "优惠来源 1POS; 2外卖; 3CRM优惠", required = true)
    private Integer source;

    /**
     * The meaning of campaignId depends on source: for CRM member discounts it carries the bill id
     * returned after payment rather than a campaign id.
     */
    @ApiModelProperty(value = "活动ID 当source为crm会员优惠时，campaignId传支付成功后返回的billId", required = true)
    private Long campaignId;

    @ApiModelProperty(value = "crm优惠类型")
    private Integer type;

    @ApiModelProperty(value = "crm减免类型 包括会员价减免，会员折扣，优惠券减免，积分减免")
    private Integer reduceType;

    @ApiModelProperty(value="crm减免规则 | 自定义活动规则")
    private String reduceRule;

    @ApiModelProperty(value="活动名称")
    private String campaignName;

    @ApiModelProperty(value="优惠金额")
    private Integer reduceAmount;

    @ApiModelProperty(value = "创建实际")
    private Long createdTime;

    @ApiModelProperty(value = "修改时间")
    private Long modifyTime;

    @ApiModelProperty(value = "活动类型的维度 1: ORDER, 2: DISH", required = true)
    private Integer targetType;

    @ApiModelProperty(value = "优惠规则 1: 减免, 2: 买送, 3: 打折, ... https://wiki.example/pages/viewpage.action?pageId=890567269")
    private Integer preferenceType;

    @ApiModelProperty(value = "优惠力度")
    private Integer preferenceValue;

    @Deprecated
    private List<Integer> conditionSerialNo;

    @Deprecated
    private List<Integer> preferenceSerialNo;

    @ApiModelProperty(value = "满足优惠的主商品序号")
    private List<String> conditionDishIds;

    @ApiModelProperty(value = "被优惠的商品序号")
    private List<String> preferenceDishIds;

    /**
     * A freshly built instance starts with false here, but reset sets it to null, so the getter
     * can return null.
     */
    @Deprecated
    @ApiModelProperty(value = "菜品优惠是否与订单优惠互斥")
    private Boolean isTargetExclusion = false;

    @ApiModelProperty(value = "状态 1: 暂存, 2: 下单")
    private Integer status;

    @ApiModelProperty(value = "是否未生效")
    private Boolean isCanceled;

    @ApiModelProperty(value="优惠原因")
    private String campaignReason;

    @ApiModelProperty(value = "会员优惠或者储值支付时保存tradeNo")
    private Long tradeNo;

    @ApiModelProperty(value = "优惠使用的渠道 1: Pos, 2: C端")
    private Integer channel;

    /**
     * Nulls each of the 24 declared fields, deprecated ones included; a field added to the class
     * must also be cleared here, or reset leaves its old value in place.
     */
    public void reset() {
        id = null;
        orderId = null;
        source = null;
        campaignId = null;
        type = null;
        reduceType = null;
        reduceRule = null;
        campaignName = null;
        reduceAmount = null;
        createdTime = null;
        modifyTime = null;
        targetType = null;
        preferenceType = null;
        preferenceValue = null;
        conditionSerialNo = null;
        preferenceSerialNo = null;
        conditionDishIds = null;
        preferenceDishIds = null;
        // Unlike construction, reset leaves this null rather than false, so a reset instance is
        // not equal to a new one.
        isTargetExclusion = null;
        status = null;
        isCanceled = null;
        campaignReason = null;
        tradeNo = null;
        channel = null;
    }
}
