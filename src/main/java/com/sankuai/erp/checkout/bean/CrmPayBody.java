/*
 * Holds the fields for a CRM payment: order key, stored-card amount, bill amount, rounding-off,
 * dish and campaign discounts, amount receivable and already paid, the member's SMS code and
 * mobile, the pay time and the campaigns applied. It only carries values and runs no checks, so
 * whoever builds it must make the amounts agree with each other.
 */
package com.sankuai.erp.checkout.bean;

import com.sankuai.erp.domain.dao.CrmCampaigns;
import com.sankuai.erp.platform.component.net.base.NoProGuard;

import java.util.List;

/**
 * The amount fields are primitive ints and start at 0, so a field left unset is sent as 0, not as
 * missing.
 */
@NoProGuard
public class CrmPayBody {
    /**
     * 系统为订单生成的key
     */
    private String localId;
    /**
     * 储蓄卡资产
     */
    private int asset;
    /**
     * 账单金额
     */
    private int amount;
    /**
     * 自动抹零金额
     */
    private int autoOddment;
    /**
     * 菜品折扣
     */
    private int dishDiscountPrice;
    /**
     * CRM营销活动折扣金额
     */
    private int campaignDiscountPrice;
    /**
     * 抹零金额
     */
    private int oddment;
    /**
     * 应收金额
     */
    private int receivable;
    /**
     * 账单已收金额
     */
    private int payed;
    /**
     * 会员短信验证码
     */
    private String smsCode;
    /**
     * 会员手机号
     */
    private String mobile;
    /**
     * 支付时间
     */
    private long payTime;
    /**
     * 活动信息
     */
    private List<CrmCampaigns> crmCampaigns;

    /**
     * Unlike the Long localId in TablesTO, this key is a String.
     */
    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public int getAsset() {
        return asset;
    }

    public void setAsset(int asset) {
        this.asset = asset;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getAutoOddment() {
        return autoOddment;
    }

    public void setAutoOddment(int autoOddment) {
        this.autoOddment = autoOddment;
    }

    public int getDishDiscountPrice() {
        return dishDiscountPrice;
    }

    public void setDishDiscountPrice(int dishDiscountPrice) {
        this.dishDiscountPrice = dishDiscountPrice;
    }

    public int getCampaignDiscountPrice() {
        return campaignDiscountPrice;
    }

    public void setCampaignDiscountPrice(int campaignDiscountPrice) {
        this.campaignDiscountPrice = campaignDiscountPrice;
    }

    public int getOddment() {
        return oddment;
    }

    public void setOddment(int oddment) {
        this.oddment = oddment;
    }

    public int getReceivable() {
        return receivable;
    }

    public void setReceivable(int receivable) {
        this.receivable = receivable;
    }

    public int getPayed() {
        return payed;
    }

    public void setPayed(int payed) {
        this.payed = payed;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Returns 0 until setPayTime runs.
     */
    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this body.
     */
    public List<CrmCampaigns> getCrmCampaigns() {
        return crmCampaigns;
    }

    public void setCrmCampaigns(List<CrmCampaigns> crmCampaigns) {
        this.crmCampaigns = crmCampaigns;
    }
}
