/*
 * Holds one record tying an order to a campaign discount: order and campaign ids, source channel,
 * rule and preference details, serial numbers, batch number, status, amount and timestamps. The
 * fields are plain storage behind getters and setters. There are three constructors: an empty one
 * that presets source to SOURCE_POS, a copy constructor, and one that takes every field in
 * declaration order. Each constructor and toString first asks PatchProxy whether to dispatch the
 * call elsewhere, and skips its own body when the answer is true. No method validates input, so
 * nulls and unknown codes are stored exactly as given.
 */
package com.sankuai.erp.domain.dao;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 活动订单关联表
 */
public class OrderCampaign {
    /**
     * Shared by all instances and passed to every PatchProxy check in this class. Each check pairs
     * it with that member's own fixed key string plus the argument values and parameter types.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Codes for the source field; the value 4 is not used. The default constructor writes
     * SOURCE_POS, but the other two constructors end up with whatever source they are given.
     */
    public static final int SOURCE_POS = 1;
    public static final int SOURCE_WM = 2;
    public static final int SOURCE_CRM_VIP = 3;
    public static final int SOURCE_POS_VIP = 5;

    /**
     * Codes for the status field. No method here checks that status holds one of them.
     */
    public static final int STATUS_STORAGE = 1;
    public static final int STATUS_PLACE = 2;

    private Long id;
    private String orderId;
    private Integer source;
    /**
     * 商家活动Id
     */
    private Long campaignId;

    /**
     * 活动类型
     */
    @Deprecated
    private int type;
    @Deprecated
    private Integer reduceType;

    /**
     * 活动规则
     */
    private String reduceRule;

    private Integer targetType;

    private Integer preferenceType;

    /**
     * 优惠值
     */
    private Integer preferenceValue;

    /**
     * 条件编号
     */
    private String conditionSerialNo;

    /**
     * 优惠编号
     */
    private String preferenceSerialNo;

    /**
     * 排除/参加
     */
    private Boolean isTargetExclusion;

    /**
     * 活动名字
     */
    private String campaignName;

    /**
     * 活动内容
     */
    private String campaignReason;

    /**
     * 批次号码
     */
    private Long tradeNo;

    /**
     * 暂存（原单）或下单成功（父单） 1 拆单成功 2
     */
    private Integer status;
    /**
     * Stored and printed under this underscore name; its getter and setter keep the same spelling.
     */
    private Integer reduce_amount;

    /**
     * 创建时间
     */
    private Long createdTime;

    /**
     * 修改时间
     */
    private Long modifyTime;

    /**
     * 备用条件编号
     */
    private String backupConditionSerialNo;

    /**
     * 备用优惠编号
     */
    private String backupPreferenceSerialNo;

    public Long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public Long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Long createdTime) {
        this.createdTime = createdTime;
    }

    /**
     * Accessor names keep the underscore from the field, so any name-based mapping must use
     * getReduce_amount and setReduce_amount.
     */
    public Integer getReduce_amount() {
        return reduce_amount;
    }

    public void setReduce_amount(Integer reduce_amount) {
        this.reduce_amount = reduce_amount;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getCampaignReason() {
        return campaignReason;
    }

    public void setCampaignReason(String campaignReason) {
        this.campaignReason = campaignReason;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    /**
     * Boolean wrapper, so it can be null as well as true or false. Callers that unbox it without a
     * null check will throw.
     */
    public Boolean getIsTargetExclusion() {
        return isTargetExclusion;
    }

    public void setIsTargetExclusion(Boolean isTargetExclusion) {
        this.isTargetExclusion = isTargetExclusion;
    }

    public String getPreferenceSerialNo() {
        return preferenceSerialNo;
    }

    public void setPreferenceSerialNo(String preferenceSerialNo) {
        this.preferenceSerialNo = preferenceSerialNo;
    }

    public String getConditionSerialNo() {
        return conditionSerialNo;
    }

    public void setConditionSerialNo(String conditionSerialNo) {
        this.conditionSerialNo = conditionSerialNo;
    }

    public Integer getPreferenceValue() {
        return preferenceValue;
    }

    public void setPreferenceValue(Integer preferenceValue) {
        this.preferenceValue = preferenceValue;
    }

    public Integer getPreferenceType() {
        return preferenceType;
    }

    public void setPreferenceType(Integer preferenceType) {
        this.preferenceType = preferenceType;
    }

    public Integer getTargetType() {
        return targetType;
    }

    public void setTargetType(Integer targetType) {
        this.targetType = targetType;
    }

    public String getReduceRule() {
        return reduceRule;
    }

    public void setReduceRule(String reduceRule) {
        this.reduceRule = reduceRule;
    }

    /**
     * Deprecated field, but it is still copied by both copying constructors. It does not appear in
     * toString.
     */
    public Integer getReduceType() {
        return reduceType;
    }

    public void setReduceType(Integer reduceType) {
        this.reduceType = reduceType;
    }

    /**
     * Primitive int, so an object that never had it set reads 0 rather than null, unlike the
     * wrapper fields. The deprecated marker sits on the field only, not on these accessors.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Long getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(Long campaignId) {
        this.campaignId = campaignId;
    }

    public Integer getSource() {
        return source;
    }

    public void setSource(Integer source) {
        this.source = source;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(Long tradeNo) {
        this.tradeNo = tradeNo;
    }

    @Override
    public String toString() {
        // When isSupport returns true, the string comes from accessDispatch and the field list
        // below is never built.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "16ba2ecffd9ea8300875f5417c0f8d74", new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "16ba2ecffd9ea8300875f5417c0f8d74", new Class[0], String.class);
        }
        // Omits type, reduceType, backupConditionSerialNo and backupPreferenceSerialNo, so two
        // objects can print the same yet differ in those fields. Strings are quoted and nulls
        // print as null, for example orderId='null' and tradeNo=null.
        return "OrderCampaign{" +
                "id=" + id +
                ", orderId='" + orderId + '\'' +
                ", source=" + source +
                ", campaignId=" + campaignId +
                ", reduceRule='" + reduceRule + '\'' +
                ", targetType=" + targetType +
                ", preferenceType=" + preferenceType +
                ", preferenceValue=" + preferenceValue +
                ", conditionSerialNo='" + conditionSerialNo + '\'' +
                ", preferenceSerialNo='" + preferenceSerialNo + '\'' +
                ", isTargetExclusion=" + isTargetExclusion +
                ", campaignName='" + campaignName + '\'' +
                ", campaignReason='" + campaignReason + '\'' +
                ", tradeNo=" + tradeNo +
                ", status=" + status +
                ", reduce_amount=" + reduce_amount +
                ", createdTime=" + createdTime +
                ", modifyTime=" + modifyTime +
                '}';
    }

    public OrderCampaign() {
        // If the dispatch branch runs, the else branch is skipped and source stays null instead of
        // SOURCE_POS.
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "4a27ea124114970c4989e91135d3c18d", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4a27ea124114970c4989e91135d3c18d", new Class[0], Void.TYPE);
        } else {
            // source默认为POS
            this.source = SOURCE_POS;
        }
    }

    public OrderCampaign(OrderCampaign campaign) {
        // The argument goes into the check array, and its type is listed as OrderCampaign.class,
        // so the dispatch sees the same signature.
        if (PatchProxy.isSupportConstructor(new Object[]{campaign}, this, changeQuickRedirect, false, "d5c03eba80bc71969ffa350e375a0497", new Class[]{OrderCampaign.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{campaign}, this, changeQuickRedirect, false, "d5c03eba80bc71969ffa350e375a0497", new Class[]{OrderCampaign.class}, Void.TYPE);
            return;
        }
        // source默认为POS
        this.source = SOURCE_POS;
        // A null campaign throws NullPointerException here, after the patch check has passed.
        // Every field is a String, a wrapper or an int, so the copy shares only immutable values
        // with its argument.
        this.id = campaign.id;
        this.orderId = campaign.orderId;
        // Replaces the SOURCE_POS written just above, so a campaign whose source is null produces
        // a copy with a null source.
        this.source = campaign.source;
        this.campaignId = campaign.campaignId;
        this.type = campaign.type;
        this.reduceType = campaign.reduceType;
        this.reduceRule = campaign.reduceRule;
        this.targetType = campaign.targetType;
        this.preferenceType = campaign.preferenceType;
        this.preferenceValue = campaign.preferenceValue;
        this.conditionSerialNo = campaign.conditionSerialNo;
        this.preferenceSerialNo = campaign.preferenceSerialNo;
        this.isTargetExclusion = campaign.isTargetExclusion;
        this.campaignName = campaign.campaignName;
        this.campaignReason = campaign.campaignReason;
        this.tradeNo = campaign.tradeNo;
        this.status = campaign.status;
        this.reduce_amount = campaign.reduce_amount;
        this.createdTime = campaign.createdTime;
        this.modifyTime = campaign.modifyTime;
        // Unlike toString, the copy keeps both backup serial numbers, so a copy matches its
        // argument field for field.
        this.backupConditionSerialNo = campaign.backupConditionSerialNo;
        this.backupPreferenceSerialNo = campaign.backupPreferenceSerialNo;
    }

    public OrderCampaign(Long id, String orderId, Integer source, Long campaignId, int type, Integer reduceType, String reduceRule,
                         Integer targetType, Integer preferenceType, Integer preferenceValue, String conditionSerialNo, String preferenceSerialNo,
                         Boolean isTargetExclusion, String campaignName, String campaignReason, Long tradeNo, Integer status, Integer reduce_amount,
                         Long createdTime, Long modifyTime, String backupConditionSerialNo, String backupPreferenceSerialNo) {
        // The int parameter is boxed with new Integer so it fits the Object array, and
        // Integer.TYPE in the Class array marks it as primitive. The argument order must match the
        // parameter order exactly.
        if (PatchProxy.isSupportConstructor(new Object[]{id, orderId, source, campaignId, new Integer(type), reduceType, reduceRule, targetType, preferenceType, preferenceValue, conditionSerialNo, preferenceSerialNo, isTargetExclusion, campaignName, campaignReason, tradeNo, status, reduce_amount, createdTime, modifyTime, backupConditionSerialNo, backupPreferenceSerialNo}, this, changeQuickRedirect, false, "3cab90e82e01f35db1b1f779903d6b63", new Class[]{Long.class, String.class, Integer.class, Long.class, Integer.TYPE, Integer.class, String.class, Integer.class, Integer.class, Integer.class, String.class, String.class, Boolean.class, String.class, String.class, Long.class, Integer.class, Integer.class, Long.class, Long.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{id, orderId, source, campaignId, new Integer(type), reduceType, reduceRule, targetType, preferenceType, preferenceValue, conditionSerialNo, preferenceSerialNo, isTargetExclusion, campaignName, campaignReason, tradeNo, status, reduce_amount, createdTime, modifyTime, backupConditionSerialNo, backupPreferenceSerialNo}, this, changeQuickRedirect, false, "3cab90e82e01f35db1b1f779903d6b63", new Class[]{Long.class, String.class, Integer.class, Long.class, Integer.TYPE, Integer.class, String.class, Integer.class, Integer.class, Integer.class, String.class, String.class, Boolean.class, String.class, String.class, Long.class, Integer.class, Integer.class, Long.class, Long.class, String.class, String.class}, Void.TYPE);
            return;
        }
        // source默认为POS
        this.source = SOURCE_POS;
        this.id = id;
        this.orderId = orderId;
        // Overwrites the default set just above, so passing null for source stores null. Pass
        // SOURCE_POS explicitly to get the channel the empty constructor presets.
        this.source = source;
        this.campaignId = campaignId;
        this.type = type;
        this.reduceType = reduceType;
        this.reduceRule = reduceRule;
        this.targetType = targetType;
        this.preferenceType = preferenceType;
        this.preferenceValue = preferenceValue;
        this.conditionSerialNo = conditionSerialNo;
        this.preferenceSerialNo = preferenceSerialNo;
        this.isTargetExclusion = isTargetExclusion;
        this.campaignName = campaignName;
        this.campaignReason = campaignReason;
        this.tradeNo = tradeNo;
        // Arguments are stored exactly as given. For example, a status of 7 is kept even though
        // only STATUS_STORAGE (1) and STATUS_PLACE (2) are defined.
        this.status = status;
        this.reduce_amount = reduce_amount;
        this.createdTime = createdTime;
        this.modifyTime = modifyTime;
        this.backupConditionSerialNo = backupConditionSerialNo;
        this.backupPreferenceSerialNo = backupPreferenceSerialNo;
    }

    /**
     * The two backup serial numbers are filled only by these setters, the copy constructor and the
     * full constructor. They are left out of toString, so logs will not show them.
     */
    public String getBackupPreferenceSerialNo() {
        return backupPreferenceSerialNo;
    }

    public void setBackupPreferenceSerialNo(String backupPreferenceSerialNo) {
        this.backupPreferenceSerialNo = backupPreferenceSerialNo;
    }

    public String getBackupConditionSerialNo() {
        return backupConditionSerialNo;
    }

    public void setBackupConditionSerialNo(String backupConditionSerialNo) {
        this.backupConditionSerialNo = backupConditionSerialNo;
    }
}
