package com.sankuai.erp.waiter.bean.ordernew;

import com.google.gson.annotations.SerializedName;
import com.sankuai.erp.platform.component.net.base.NoProGuard;

import java.util.List;

/**
 * One campaign of an order as the master POS sends and takes it (the JSON of an order campaign).
 * source: 1 POS, 2 外卖, 3 CRM会员, 5 POS会员; targetType: 1 order, 2 dish; status: 1 暂存, 2 下单.
 */
@NoProGuard
public class CampaignTO {
    public Long id;
    public String orderId;
    public int source;
    public long campaignId;
    public String campaignName;
    public String campaignReason;
    public int targetType;
    public int preferenceType;
    public int preferenceValue;
    public int reduceAmount;
    public String reduceRule;
    public long tradeNo;
    public Integer status;
    @SerializedName("isTargetExclusion")
    public boolean targetExclusion;
    public boolean isCanceled;
    public List<String> conditionDishIds;
    public List<String> preferenceDishIds;

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public long getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(long campaignId) {
        this.campaignId = campaignId;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    public String getCampaignReason() {
        return campaignReason;
    }

    public void setCampaignReason(String campaignReason) {
        this.campaignReason = campaignReason;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public int getPreferenceType() {
        return preferenceType;
    }

    public void setPreferenceType(int preferenceType) {
        this.preferenceType = preferenceType;
    }

    public int getPreferenceValue() {
        return preferenceValue;
    }

    public void setPreferenceValue(int preferenceValue) {
        this.preferenceValue = preferenceValue;
    }

    public int getReduceAmount() {
        return reduceAmount;
    }

    public void setReduceAmount(int reduceAmount) {
        this.reduceAmount = reduceAmount;
    }

    public String getReduceRule() {
        return reduceRule;
    }

    public void setReduceRule(String reduceRule) {
        this.reduceRule = reduceRule;
    }

    public long getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(long tradeNo) {
        this.tradeNo = tradeNo;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public boolean isTargetExclusion() {
        return targetExclusion;
    }

    public void setTargetExclusion(boolean targetExclusion) {
        this.targetExclusion = targetExclusion;
    }

    public boolean isCanceled() {
        return isCanceled;
    }

    public void setCanceled(boolean canceled) {
        this.isCanceled = canceled;
    }

    public List<String> getConditionDishIds() {
        return conditionDishIds;
    }

    public void setConditionDishIds(List<String> conditionDishIds) {
        this.conditionDishIds = conditionDishIds;
    }

    public List<String> getPreferenceDishIds() {
        return preferenceDishIds;
    }

    public void setPreferenceDishIds(List<String> preferenceDishIds) {
        this.preferenceDishIds = preferenceDishIds;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Chained setters for OrderConfirmPresenter's order campaigns. */
    public static class Builder {
        private final CampaignTO to = new CampaignTO();

        public Builder campaignId(long campaignId) { to.campaignId = campaignId; return this; }

        public Builder campaignName(String campaignName) { to.campaignName = campaignName; return this; }

        public Builder conditionDishIds(List<String> ids) { to.conditionDishIds = ids; return this; }

        public Builder targetExclusion(boolean targetExclusion) { to.targetExclusion = targetExclusion; return this; }

        public Builder preferenceType(int preferenceType) { to.preferenceType = preferenceType; return this; }

        public Builder preferenceValue(int preferenceValue) { to.preferenceValue = preferenceValue; return this; }

        public Builder preferenceDishIds(List<String> ids) { to.preferenceDishIds = ids; return this; }

        public Builder reduceAmount(int reduceAmount) { to.reduceAmount = reduceAmount; return this; }

        public Builder reduceRule(String reduceRule) { to.reduceRule = reduceRule; return this; }

        public Builder source(int source) { to.source = source; return this; }

        public Builder status(Integer status) { to.status = status; return this; }

        public Builder targetType(int targetType) { to.targetType = targetType; return this; }

        public CampaignTO build() { return to; }
    }
}
