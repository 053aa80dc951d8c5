/*
 * Carries every input of one member payment: order, operator and member identifiers, the amount
 * figures, and the selected pay types and campaigns. Values arrive either through the
 * sixteen-argument constructor or through VipPayParamBuilder, whose build() passes its fields to
 * that constructor in the same order; setters allow later changes. No field is validated or
 * derived from another, so keeping amount, receivable, payed and the discount figures consistent
 * rests with the caller.
 */
package com.sankuai.erp.waiter.vippay.pay;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.vippay.pay.to.CrmCampaignTO;

import java.util.List;

/**
 * Description: 支付参数
 */
public class VipPayParam {
    /**
     * Consulted only by setCustomerId, the constructor and builder(); every other accessor runs
     * its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    private String orderId;           // 订单号
    private int operator;    // 操作人ID
    /**
     * A primitive long, so an unset customer id reads as 0, unlike the nullable Long in PayResult.
     */
    private long customerId; // 会员ID
    private String memberNo;           // 会员卡号
    private String mobile;        // 手机号
    private String depositCode;        // 储值码
    /**
     * The amount fields are plain ints with no range or sign checks here; any that is never set
     * reads as 0.
     */
    private int amount;           // 待支付金额
    private int dishDiscountPrice;     // 菜品优惠总额
    private int campaignDiscountPrice; // 营销优惠总额
    private int autoOddment;           // 抹零金额
    private int reductionPrice;        // 优惠总价
    private int receivable;            // 应收
    private int usedAssetAmt;          // 使用资产金额
    private int payed;                 // 已付金额
    /**
     * Stored by reference: the list given to the constructor, a setter or the builder is the same
     * instance getPayTypeIds returns, so later changes to that list show up here.
     */
    private List<Integer> payTypeIds;          // 支付类型
    private List<CrmCampaignTO> crmCampaignTOs;// 使用营销方案

    /**
     * Setters overwrite one field each after construction with no checks, so every holder of the
     * same instance sees the change.
     */
    public void setOperator(int operator) {
        this.operator = operator;
    }

    public void setCustomerId(long customerId) {
        if (PatchProxy.isSupport(new Object[]{new Long(customerId)}, this, patchRedirect, false, "e52181f570223fa2b93842325cfa4148", new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(customerId)}, this, patchRedirect, false, "e52181f570223fa2b93842325cfa4148", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.customerId = customerId;
        }
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayTypeIds(List<Integer> payTypeIds) {
        this.payTypeIds = payTypeIds;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public void setCrmCampaignTOs(List<CrmCampaignTO> crmCampaignTOs) {
        this.crmCampaignTOs = crmCampaignTOs;
    }

    public void setDishDiscountPrice(int dishDiscountPrice) {
        this.dishDiscountPrice = dishDiscountPrice;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCampaignDiscountPrice(int campaignDiscountPrice) {
        this.campaignDiscountPrice = campaignDiscountPrice;
    }

    public void setDepositCode(String depositCode) {
        this.depositCode = depositCode;
    }

    public void setAutoOddment(int autoOddment) {
        this.autoOddment = autoOddment;
    }

    public void setReductionPrice(int reductionPrice) {
        this.reductionPrice = reductionPrice;
    }

    public void setReceivable(int receivable) {
        this.receivable = receivable;
    }

    public void setUsedAssetAmt(int usedAssetAmt) {
        this.usedAssetAmt = usedAssetAmt;
    }

    public void setPayed(int payed) {
        this.payed = payed;
    }

    /**
     * Assigns each argument to the field of the same name and nothing more. Eight int parameters
     * sit next to one another (amount through payed), so swapping two of them compiles without
     * error; the builder's named calls avoid that.
     */
    public VipPayParam(String orderId, int operator, long customerId, String memberNo, String mobile, String depositCode, int amount, int dishDiscountPrice, int campaignDiscountPrice, int autoOddment, int reductionPrice, int receivable, int usedAssetAmt, int payed, List<Integer> payTypeIds, List<CrmCampaignTO> crmCampaignTOs) {
        if (PatchProxy.isSupportConstructor(new Object[]{orderId, new Integer(operator), new Long(customerId), memberNo, mobile, depositCode, new Integer(amount), new Integer(dishDiscountPrice), new Integer(campaignDiscountPrice), new Integer(autoOddment), new Integer(reductionPrice), new Integer(receivable), new Integer(usedAssetAmt), new Integer(payed), payTypeIds, crmCampaignTOs}, this, patchRedirect, false, "c6e97e7ee4abdcceb4dfa75c2a9c3922", new Class[]{String.class, Integer.TYPE, Long.TYPE, String.class, String.class, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, List.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderId, new Integer(operator), new Long(customerId), memberNo, mobile, depositCode, new Integer(amount), new Integer(dishDiscountPrice), new Integer(campaignDiscountPrice), new Integer(autoOddment), new Integer(reductionPrice), new Integer(receivable), new Integer(usedAssetAmt), new Integer(payed), payTypeIds, crmCampaignTOs}, this, patchRedirect, false, "c6e97e7ee4abdcceb4dfa75c2a9c3922", new Class[]{String.class, Integer.TYPE, Long.TYPE, String.class, String.class, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, List.class, List.class}, Void.TYPE);
            // Returning here leaves every field at its default, null or 0, when the redirect
            // handled the constructor.
            return;
        }
        this.orderId = orderId;
        this.operator = operator;
        this.customerId = customerId;
        this.memberNo = memberNo;
        this.mobile = mobile;
        this.depositCode = depositCode;
        this.amount = amount;
        this.dishDiscountPrice = dishDiscountPrice;
        this.campaignDiscountPrice = campaignDiscountPrice;
        this.autoOddment = autoOddment;
        this.reductionPrice = reductionPrice;
        this.receivable = receivable;
        this.usedAssetAmt = usedAssetAmt;
        this.payed = payed;
        this.payTypeIds = payTypeIds;
        this.crmCampaignTOs = crmCampaignTOs;
    }

    /**
     * Static entry to the builder; the guard passes null as the instance because there is no
     * receiver. Example: builder().orderId("A1").amount(500).build() yields orderId "A1", amount
     * 500, operator 0, customerId 0, and null for memberNo, mobile, depositCode and both lists.
     */
    public static VipPayParamBuilder builder() {
        return PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "ab2554704352596f1ef76351f119ca5e", new Class[0], VipPayParamBuilder.class) ? (VipPayParamBuilder) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "ab2554704352596f1ef76351f119ca5e", new Class[0], VipPayParamBuilder.class) : new VipPayParamBuilder();
    }

    public String getOrderId() {
        return this.orderId;
    }

    public int getOperator() {
        return this.operator;
    }

    public long getCustomerId() {
        return this.customerId;
    }

    public String getMemberNo() {
        return this.memberNo;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getDepositCode() {
        return this.depositCode;
    }

    public int getAmount() {
        return this.amount;
    }

    public int getDishDiscountPrice() {
        return this.dishDiscountPrice;
    }

    public int getCampaignDiscountPrice() {
        return this.campaignDiscountPrice;
    }

    public int getAutoOddment() {
        return this.autoOddment;
    }

    public int getReductionPrice() {
        return this.reductionPrice;
    }

    public int getReceivable() {
        return this.receivable;
    }

    public int getUsedAssetAmt() {
        return this.usedAssetAmt;
    }

    public int getPayed() {
        return this.payed;
    }

    public List<Integer> getPayTypeIds() {
        return this.payTypeIds;
    }

    public List<CrmCampaignTO> getCrmCampaignTOs() {
        return this.crmCampaignTOs;
    }

    /**
     * Collects values through chained setters and produces a VipPayParam in build(); fields never
     * set keep their Java defaults. A builder can be reused: each build() makes a new VipPayParam
     * from the current values, and every result built from it shares the same list instances.
     */
    public static class VipPayParamBuilder {
        /**
         * Consulted only by the builder's constructor, customerId, build and toString.
         */
        public static ChangeQuickRedirect patchRedirect;
        private String orderId;
        private int operator;
        private long customerId;
        private String memberNo;
        private String mobile;
        private String depositCode;
        private int amount;
        private int dishDiscountPrice;
        private int campaignDiscountPrice;
        private int autoOddment;
        private int reductionPrice;
        private int receivable;
        private int usedAssetAmt;
        private int payed;
        private List<Integer> payTypeIds;
        private List<CrmCampaignTO> crmCampaignTOs;

        public VipPayParamBuilder() {
            if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "0c9b611bbbda2a9a70d42b6a66fddeed", new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0c9b611bbbda2a9a70d42b6a66fddeed", new Class[0], Void.TYPE);
            }
        }

        /**
         * Builder setters only store the value and return this; calling one twice keeps the last
         * value.
         */
        public VipPayParamBuilder operator(int operator) {
            this.operator = operator;
            return this;
        }

        /**
         * When the redirect handles this call, its return value replaces this, so chaining
         * continues on whatever builder it returns.
         */
        public VipPayParamBuilder customerId(long customerId) {
            if (PatchProxy.isSupport(new Object[]{new Long(customerId)}, this, patchRedirect, false, "9c000ab8e2cc2f9850c174a875aea53b", new Class[]{Long.TYPE}, VipPayParamBuilder.class)) {
                return (VipPayParamBuilder) PatchProxy.accessDispatch(new Object[]{new Long(customerId)}, this, patchRedirect, false, "9c000ab8e2cc2f9850c174a875aea53b", new Class[]{Long.TYPE}, VipPayParamBuilder.class);
            }
            this.customerId = customerId;
            return this;
        }

        public VipPayParamBuilder orderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public VipPayParamBuilder payTypeIds(List<Integer> payTypeIds) {
            this.payTypeIds = payTypeIds;
            return this;
        }

        /**
         * Passes fields positionally in the constructor's order, so adding a field means keeping
         * this call, the constructor and toString in step. No field is required, so build() never
         * fails for a missing value.
         */
        public VipPayParam build() {
            return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "3e375a0d67d4911fe910b80573b3faa2", new Class[0], VipPayParam.class) ? (VipPayParam) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "3e375a0d67d4911fe910b80573b3faa2", new Class[0], VipPayParam.class) : new VipPayParam(this.orderId, this.operator, this.customerId, this.memberNo, this.mobile, this.depositCode, this.amount, this.dishDiscountPrice, this.campaignDiscountPrice, this.autoOddment, this.reductionPrice, this.receivable, this.usedAssetAmt, this.payed, this.payTypeIds, this.crmCampaignTOs);
        }

        public VipPayParamBuilder amount(int amount) {
            this.amount = amount;
            return this;
        }

        public VipPayParamBuilder crmCampaignTOs(List<CrmCampaignTO> crmCampaignTOs) {
            this.crmCampaignTOs = crmCampaignTOs;
            return this;
        }

        public VipPayParamBuilder memberNo(String memberNo) {
            this.memberNo = memberNo;
            return this;
        }

        public VipPayParamBuilder mobile(String mobile) {
            this.mobile = mobile;
            return this;
        }

        public VipPayParamBuilder dishDiscountPrice(int dishDiscountPrice) {
            this.dishDiscountPrice = dishDiscountPrice;
            return this;
        }

        public VipPayParamBuilder depositCode(String depositCode) {
            this.depositCode = depositCode;
            return this;
        }

        public VipPayParamBuilder campaignDiscountPrice(int campaignDiscountPrice) {
            this.campaignDiscountPrice = campaignDiscountPrice;
            return this;
        }

        public VipPayParamBuilder autoOddment(int autoOddment) {
            this.autoOddment = autoOddment;
            return this;
        }

        public VipPayParamBuilder reductionPrice(int reductionPrice) {
            this.reductionPrice = reductionPrice;
            return this;
        }

        public VipPayParamBuilder receivable(int receivable) {
            this.receivable = receivable;
            return this;
        }

        public VipPayParamBuilder usedAssetAmt(int usedAssetAmt) {
            this.usedAssetAmt = usedAssetAmt;
            return this;
        }

        public VipPayParamBuilder payed(int payed) {
            this.payed = payed;
            return this;
        }

        /**
         * Lists every builder field in constructor order under the VipPayParam.VipPayParamBuilder
         * label; null references print as "null" and lists use their own toString. Example: a
         * builder with only amount 500 set prints "amount=500" alongside "customerId=0" and the
         * other defaults.
         */
        @Override
        public String toString() {
            return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "00685f21a4ae4f7eb8c728a5a8c56724", new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "00685f21a4ae4f7eb8c728a5a8c56724", new Class[0], String.class) : "VipPayParam.VipPayParamBuilder(orderId=" + this.orderId + ", operator=" + this.operator + ", customerId=" + this.customerId + ", memberNo=" + this.memberNo + ", mobile=" + this.mobile + ", depositCode=" + this.depositCode + ", amount=" + this.amount + ", dishDiscountPrice=" + this.dishDiscountPrice + ", campaignDiscountPrice=" + this.campaignDiscountPrice + ", autoOddment=" + this.autoOddment + ", reductionPrice=" + this.reductionPrice + ", receivable=" + this.receivable + ", usedAssetAmt=" + this.usedAssetAmt + ", payed=" + this.payed + ", payTypeIds=" + this.payTypeIds + ", crmCampaignTOs=" + this.crmCampaignTOs + ")";
        }
    }
}
