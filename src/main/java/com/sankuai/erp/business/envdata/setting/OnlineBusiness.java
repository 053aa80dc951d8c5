/*
 * Holds on/off switches for online business channels as int flags, plus string keys that name
 * channels, and a nested result type for code-check outcomes. The accessors only read and write
 * fields. No code here ties a string constant to a flag, so matching a key to its switch is left
 * to the caller. OnlineBusinessResult adds event-name constants, a list of codes and a float
 * amount.
 */
package com.sankuai.erp.business.envdata.setting;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 在线业务model
 */
public class OnlineBusiness {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each key's value is its own constant name spelled the same way; for example, MT_GROUP holds
     * "MT_GROUP".
     */
    public static final String MT_MAIDAN = "MT_MAIDAN";
    public static final String MT_WAIMAI = "MT_WAIMAI";
    public static final String MT_GROUP = "MT_GROUP";
    public static final String WEIXIN = "WEIXIN";
    public static final String ALIPAY = "ALIPAY";
    public static final String CRM = "CRM";
    public static final String CHECKOUT_MAIDAN = "CHECKOUT_MAIDAN";
    public static final String CHECKOUT_GROUP = "CHECKOUT_GROUP";
    /**
     * 美团外卖
     */
    private int mtWaimai;
    /**
     * 是否开启美团团购 美团团购下单开关，如果关闭，就不能下美团团购 1:【开启】 0:关闭
     */
    private int mtGroup;
    /**
     * 账单业务 是否开启支付宝 1:【开启】 0:关闭
     */
    private int alipay;
    /**
     * 账单业务 是否开启【微信】 1:【开启】 0:关闭
     */
    private int weixin;
    /**
     * 美团买单开店设置 1:【开启】 0:关闭
     */
    private int mtMaiDan;
    /**
     * 1:【开启】 0:关闭
     */
    private int crm;

    /**
     * Patch hook as elsewhere; without a patch, every switch starts at 0, the value the field
     * comments give for off.
     */
    public OnlineBusiness() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false,
                "015b28341435063addacaa10885cb723", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "015b28341435063addacaa10885cb723", new Class[0], void.class);
        }
    }

    public int getAlipay() {
        return alipay;
    }

    public void setAlipay(int alipay) {
        this.alipay = alipay;
    }

    public int getWeixin() {
        return weixin;
    }

    public void setWeixin(int weixin) {
        this.weixin = weixin;
    }

    public int getMtMaiDan() {
        return mtMaiDan;
    }

    public void setMtMaiDan(int mtMaiDan) {
        this.mtMaiDan = mtMaiDan;
    }

    public int getMtWaimai() {
        return mtWaimai;
    }

    public void setMtWaimai(int mtWaimai) {
        this.mtWaimai = mtWaimai;
    }

    public int getMtGroup() {
        return mtGroup;
    }

    public void setMtGroup(int mtGroup) {
        this.mtGroup = mtGroup;
    }

    /**
     * Returned as stored; a value other than 0 or 1 passes through unchanged.
     */
    public int getCrm() {
        return crm;
    }

    public void setCrm(int crm) {
        this.crm = crm;
    }

    /**
     * Result of a code check: a list of codes and a dealValue, both set only through the setters.
     */
    public static class OnlineBusinessResult {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The four event names hold distinct strings, so any one value matches at most one of
         * these constants.
         */
        public static final String EVENT_PIGEON_CHECKOUT = "msg-pigeon-checked";
        /**
         * 信鸽退款消息事件
         */
        public static final String EVENT_PIGEON_REFUND = "msg-pigeon-refund";
        /**
         * 撤销验券事件
         */
        public static final String EVENT_COUPON_RELEASE = "msg-coupon-repealed";
        /**
         * 验券事件
         */
        public static final String EVENT_COUPON_CHECKOUT = "msg-coupon-checked";

        private List<String> codes;

        /**
         * A float, so amounts such as 0.1 are held in binary and may not compare exactly after
         * arithmetic.
         */
        private float dealValue;

        public OnlineBusinessResult() {
            if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false,
                    "e65f73d7fd1b21f8db59a52173e7ddb0", new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "e65f73d7fd1b21f8db59a52173e7ddb0", new Class[0], void.class);
            }
        }

        /**
         * Returns the list itself; it is null until setCodes runs.
         */
        public List<String> getCodes() {
            return codes;
        }

        public void setCodes(List<String> codes) {
            this.codes = codes;
        }

        public float getDealValue() {
            return dealValue;
        }

        public void setDealValue(float dealValue) {
            this.dealValue = dealValue;
        }
    }


}
