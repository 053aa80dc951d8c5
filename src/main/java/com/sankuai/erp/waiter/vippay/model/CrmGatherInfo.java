/*
 * Carries the points balance and coupon list returned after a member payment's collection step,
 * under the JSON keys point and coupons. Callers fill it through the setters and read it back
 * through the getters. toString renders the whole object through JsonUtils.
 */
package com.sankuai.erp.waiter.vippay.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.net.base.NoProGuard;
import com.sankuai.erp.waiter.util.JsonUtils;

import java.util.List;

/**
 * 会员支付收款截屏回传参数。
 *
 */
@NoProGuard
public class CrmGatherInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("point")
    private long scoreBalance;
    @SerializedName("coupons")
    private List<String> coupons;

    /**
     * Stores the caller's list reference itself, so later changes to that list show up here.
     */
    public void setCoupons(List<String> coupons) {
        this.coupons = coupons;
    }

    public void setScoreBalance(long scoreBalance) {
        // The long is boxed into a Long so it fits PatchProxy's Object array, and when a
        // replacement runs, the assignment below is skipped.
        if (PatchProxy.isSupport(new Object[]{new Long(scoreBalance)}, this, changeQuickRedirect, false, "3945e7900700fe241b67419c465b6c03", new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(scoreBalance)}, this, changeQuickRedirect, false, "3945e7900700fe241b67419c465b6c03", new Class[]{long.class}, void.class);
            return;
        }
        this.scoreBalance = scoreBalance;
    }

    public CrmGatherInfo() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "ef309d91f5f097170d131700f94002d2", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ef309d91f5f097170d131700f94002d2", new Class[0], void.class);
        }
    }

    public long getScoreBalance() {
        return scoreBalance;
    }

    public List<String> getCoupons() {
        return coupons;
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f20237b41319e913137235c3febd605e", new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f20237b41319e913137235c3febd605e", new Class[0], String.class);
        }
        // Unless a patched version answers first, the string is whatever JsonUtils.toJson makes of
        // this object; no field list is built here.
        return JsonUtils.toJson(this);
    }
}
