/*
 * Parameter object for a member payment: identity (local id, mobile, SMS code), the order's money
 * figures as ints, pay time, pay ids and the campaigns used. It can be filled through setters, the
 * all-field constructor or the chained Builder, whose build() forwards every field by position
 * into that constructor. Nothing here checks the figures against each other or against null. Both
 * list fields keep whatever list reference was handed in, so later changes to that list show
 * through the body.
 */
package com.sankuai.erp.waiter.vippay.pay.to;

import com.sankuai.erp.platform.component.net.base.NoProGuard;
import com.sankuai.erp.waiter.util.JsonUtils;

import java.util.List;

/**
 * 会员支付参数对象
 */
@NoProGuard
public class VipPayBody {

    /**
     * Kept as the caller supplies it; nothing here checks its format or that it is set at all.
     */
    private String localId;
    /**
     * 手机号
     */
    private String mobile;
    /**
     * 短信验证码
     */
    private String smsCode;
    /**
     * 订单金额
     */
    private int amount;
    /**
     * 订单菜品优惠总金额
     */
    private int dishDiscountPrice;
    /**
     * 订单活动优惠总金额
     */
    private int campaignDiscountPrice;
    /**
     * 自动抹零金额
     */
    private int autoOddment;
    /**
     * 抹零金额
     */
    private int oddment;
    /**
     * 应收金额
     */
    private int receivable;

    /**
     * 已付金额
     */
    private int payed;
    /**
     * 使用会员卡支付的金额
     */
    private int asset;
    /**
     * 结账付款时间
     */
    private long payTime;
    /**
     * 结账付款单IDs
     */
    private List<Integer> payIds;
    /**
     * 使用的会员活动
     */
    private List<CrmCampaignTO> crmCampaigns;

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setAsset(int asset) {
        this.asset = asset;
    }

    public void setAutoOddment(int autoOddment) {
        this.autoOddment = autoOddment;
    }

    public void setCampaignDiscountPrice(int campaignDiscountPrice) {
        this.campaignDiscountPrice = campaignDiscountPrice;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setCrmCampaigns(List<CrmCampaignTO> crmCampaigns) {
        this.crmCampaigns = crmCampaigns;
    }

    public void setDishDiscountPrice(int dishDiscountPrice) {
        this.dishDiscountPrice = dishDiscountPrice;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOddment(int oddment) {
        this.oddment = oddment;
    }

    public void setPayIds(List<Integer> payIds) {
        this.payIds = payIds;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public void setPayed(int payed) {
        this.payed = payed;
    }

    public void setReceivable(int receivable) {
        this.receivable = receivable;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    /**
     * Assigns every argument straight to its field, including both list references, with no
     * copying or checks. The seven consecutive int parameters let swapped arguments compile
     * silently, so call sites must keep this exact order.
     */
    public VipPayBody(String localId, String mobile, String smsCode, int amount,
                      int dishDiscountPrice, int campaignDiscountPrice, int autoOddment, int oddment,
                      int receivable, int payed, int asset, long payTime, List<Integer> payIds,
                      List<CrmCampaignTO> crmCampaigns) {
        this.localId = localId;
        this.mobile = mobile;
        this.smsCode = smsCode;
        this.amount = amount;
        this.dishDiscountPrice = dishDiscountPrice;
        this.campaignDiscountPrice = campaignDiscountPrice;
        this.autoOddment = autoOddment;
        this.oddment = oddment;
        this.receivable = receivable;
        this.payed = payed;
        this.asset = asset;
        this.payTime = payTime;
        this.payIds = payIds;
        this.crmCampaigns = crmCampaigns;
    }

    /**
     * Returns a fresh Builder on each call, and any field left unset there reaches the body as 0
     * or null. For example, builder().setAmount2(1000).build() gives amount 1000 and receivable,
     * payed and asset all 0.
     */
    public static Builder builder() {
        return new Builder();
    }

    public String getLocalId() {
        return localId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public int getAmount() {
        return amount;
    }

    public int getDishDiscountPrice() {
        return dishDiscountPrice;
    }

    public int getCampaignDiscountPrice() {
        return campaignDiscountPrice;
    }

    public int getAutoOddment() {
        return autoOddment;
    }

    public int getOddment() {
        return oddment;
    }

    public int getReceivable() {
        return receivable;
    }

    public int getPayed() {
        return payed;
    }

    public int getAsset() {
        return asset;
    }

    public long getPayTime() {
        return payTime;
    }

    public List<Integer> getPayIds() {
        return payIds;
    }

    public List<CrmCampaignTO> getCrmCampaigns() {
        return crmCampaigns;
    }

    /**
     * Delegates to JsonUtils.toJson for the whole body, unlike the builder's hand-built string.
     */
    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }

    /**
     * Mutable staging copy of every body field; its setters carry a 2 suffix and return this so
     * calls chain. The builder keeps its state after build(), so calling build() twice yields two
     * bodies that share the same list references.
     */
    public static class Builder {
        private String localId;
        private String mobile;
        private String smsCode;
        private int amount;
        private int dishDiscountPrice;
        private int campaignDiscountPrice;
        private int autoOddment;
        private int oddment;
        private int receivable;
        private int payed;
        private int asset;
        private long payTime;
        private List<Integer> payIds;
        private List<CrmCampaignTO> crmCampaigns;

        public Builder() {
        }

        /**
         * Overwrites any earlier amount; the last call before build() wins.
         */
        public Builder setAmount2(int amount) {
            this.amount = amount;
            return this;
        }

        public Builder setPayTime2(long payTime) {
            this.payTime = payTime;
            return this;
        }

        public Builder setLocalId2(String localId) {
            this.localId = localId;
            return this;
        }

        public Builder setPayIds2(List<Integer> payIds) {
            this.payIds = payIds;
            return this;
        }

        /**
         * Creates a new body on each call from the current builder state, passing arguments in the
         * constructor's positional order. A new field must be added to both this call and the
         * constructor in the same position.
         */
        public VipPayBody build() {
            return new VipPayBody(localId, mobile, smsCode, amount, dishDiscountPrice,
                    campaignDiscountPrice, autoOddment, oddment, receivable, payed, asset,
                    payTime, payIds, crmCampaigns);
        }

        public Builder setDishDiscountPrice2(int dishDiscountPrice) {
            this.dishDiscountPrice = dishDiscountPrice;
            return this;
        }

        public Builder setMobile2(String mobile) {
            this.mobile = mobile;
            return this;
        }

        /**
         * Stores the list reference itself, so the built body points to the same list.
         */
        public Builder setCrmCampaigns2(List<CrmCampaignTO> crmCampaigns) {
            this.crmCampaigns = crmCampaigns;
            return this;
        }

        public Builder setCampaignDiscountPrice2(int campaignDiscountPrice) {
            this.campaignDiscountPrice = campaignDiscountPrice;
            return this;
        }

        public Builder setSmsCode2(String smsCode) {
            this.smsCode = smsCode;
            return this;
        }

        public Builder setAutoOddment2(int autoOddment) {
            this.autoOddment = autoOddment;
            return this;
        }

        public Builder setOddment2(int oddment) {
            this.oddment = oddment;
            return this;
        }

        public Builder setReceivable2(int receivable) {
            this.receivable = receivable;
            return this;
        }

        public Builder setPayed2(int payed) {
            this.payed = payed;
            return this;
        }

        public Builder setAsset2(int asset) {
            this.asset = asset;
            return this;
        }

        /**
         * Builds a readable label by plain concatenation rather than JsonUtils; lists print
         * through their own toString and unset references print as null.
         */
        @Override
        public String toString() {
            return "VipPayBody.VipPayBodyBuilder(localId=" + this.localId +
                    ", mobile=" + this.mobile +
                    ", smsCode=" + this.smsCode +
                    ", amount=" + this.amount +
                    ", dishDiscountPrice=" + this.dishDiscountPrice +
                    ", campaignDiscountPrice=" + this.campaignDiscountPrice +
                    ", autoOddment=" + this.autoOddment +
                    ", oddment=" + this.oddment +
                    ", receivable=" + this.receivable +
                    ", payed=" + this.payed +
                    ", asset=" + this.asset +
                    ", payTime=" + this.payTime +
                    ", payIds=" + this.payIds +
                    ", crmCampaigns=" + this.crmCampaigns +
                    ")";
        }
    }
}
