/*
 * Describes one CRM member account: identity, tenant and store, level, customer type, payment
 * totals, stored-value balance, points, coupons and contact details, plus the flags canSwitch,
 * isSelected and isVip2. Every field has a plain setter and getter. The setters that take a long,
 * the constructor and toString first offer the call to PatchProxy, while the int, String, boolean
 * and List setters assign directly. SerializedName renames number, balance, point and
 * customerName, and the other fields map by their own names.
 */
package com.sankuai.erp.waiter.vippay.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.net.base.NoProGuard;
import com.sankuai.erp.waiter.util.JsonUtils;

import java.util.List;

/**
 * 用户会员Model
 */
@NoProGuard
public class CrmVipInfo {
    // 有效的
    public static final int VIP_ENABLE = 1;
    // 无效的
    public static final int VIP_DISABLE = 2;

    // 潜在会员(无状态)
    public static final int POTENTICAL_CARD = 1;

    /**
     * This is static and public, so one assignment affects the patch checks of every CrmVipInfo.
     * Gson skips static fields by default, so this is never read from JSON.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private long memberId;

    private int tenantId;

    /**
     * The JSON key number fills memberNo, and a key spelled memberNo would be ignored.
     */
    @SerializedName("number")
    private String memberNo;

    private int levelId;

    private int levelSort;

    private long createdTime;

    private int modifier;

    private int poiId;

    private int type;

    private int customerType;

    private long payNum;

    private long payMoney;

    private long payType;

    private long customerId;

    private String levelName;

    /**
     * The balance arrives under balance as an int, whereas BillInfo reads its balance from asset,
     * so the two classes do not share this key.
     */
    @SerializedName("balance")
    private int availableAsset;

    /**
     * Points come from point as a long, while BillInfo keeps its point field as an int. A value
     * such as 3000000000 fits here but would overflow there.
     */
    @SerializedName("point")
    private long scoreBalance;

    /**
     * No annotation, so the expected key is spelled cupons. The list is stored and returned as
     * given, without a copy.
     */
    private List<String> cupons;

    /**
     * The JSON key customerName fills name.
     */
    @SerializedName("customerName")
    private String name;

    private String mobile;

    private boolean canSwitch;

    /**
     * isSelected and isVip2 carry no annotation, so Gson maps them by these exact names, and
     * setSelected and setVip2 write them without any patch check.
     */
    private boolean isSelected;
    private boolean isVip2;


    public void setAvailableAsset(int availableAsset) {
        this.availableAsset = availableAsset;
    }

    public void setCanSwitch(boolean canSwitch) {
        this.canSwitch = canSwitch;
    }

    public void setCreatedTime(long createdTime) {
        // Like every long setter here, it boxes the argument for PatchProxy. When a replacement
        // runs, the field keeps its old value unless that replacement writes it.
        if (PatchProxy.isSupport(new Object[]{new Long(createdTime)}, this, changeQuickRedirect, false, "c2143c7bf6e1a39da323818154b1957c", new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(createdTime)}, this, changeQuickRedirect, false, "c2143c7bf6e1a39da323818154b1957c", new Class[]{long.class}, void.class);
            return;
        }
        this.createdTime = createdTime;
    }

    public void setCupons(List<String> cupons) {
        this.cupons = cupons;
    }

    public void setCustomerId(long customerId) {
        if (PatchProxy.isSupport(new Object[]{new Long(customerId)}, this, changeQuickRedirect, false, "321bbe980000d1db47b2c55bd3ba53a3", new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(customerId)}, this, changeQuickRedirect, false, "321bbe980000d1db47b2c55bd3ba53a3", new Class[]{long.class}, void.class);
            return;
        }
        this.customerId = customerId;
    }

    public void setCustomerType(int customerType) {
        this.customerType = customerType;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setLevelSort(int levelSort) {
        this.levelSort = levelSort;
    }

    public void setMemberId(long memberId) {
        if (PatchProxy.isSupport(new Object[]{new Long(memberId)}, this, changeQuickRedirect, false, "cd210ff46548b98953fa616728c6461c", new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(memberId)}, this, changeQuickRedirect, false, "cd210ff46548b98953fa616728c6461c", new Class[]{long.class}, void.class);
            return;
        }
        this.memberId = memberId;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setModifier(int modifier) {
        this.modifier = modifier;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPayMoney(long payMoney) {
        if (PatchProxy.isSupport(new Object[]{new Long(payMoney)}, this, changeQuickRedirect, false, "43cb19aef9afb0137cfe2700390f877b", new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(payMoney)}, this, changeQuickRedirect, false, "43cb19aef9afb0137cfe2700390f877b", new Class[]{long.class}, void.class);
            return;
        }
        this.payMoney = payMoney;
    }

    public void setPayNum(long payNum) {
        if (PatchProxy.isSupport(new Object[]{new Long(payNum)}, this, changeQuickRedirect, false, "664460f2989f5de886427bbcecb125c4", new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(payNum)}, this, changeQuickRedirect, false, "664460f2989f5de886427bbcecb125c4", new Class[]{long.class}, void.class);
            return;
        }
        this.payNum = payNum;
    }

    public void setPayType(long payType) {
        if (PatchProxy.isSupport(new Object[]{new Long(payType)}, this, changeQuickRedirect, false, "98fb8dd08dc86bc6cc7d5f1e8175198f", new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(payType)}, this, changeQuickRedirect, false, "98fb8dd08dc86bc6cc7d5f1e8175198f", new Class[]{long.class}, void.class);
            return;
        }
        this.payType = payType;
    }

    public void setPoiId(int poiId) {
        this.poiId = poiId;
    }

    public void setScoreBalance(long scoreBalance) {
        if (PatchProxy.isSupport(new Object[]{new Long(scoreBalance)}, this, changeQuickRedirect, false, "2f17edd243f8f4e4a0e55d7724ce7262", new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(scoreBalance)}, this, changeQuickRedirect, false, "2f17edd243f8f4e4a0e55d7724ce7262", new Class[]{long.class}, void.class);
            return;
        }
        this.scoreBalance = scoreBalance;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTenantId(int tenantId) {
        this.tenantId = tenantId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVip2(boolean vip2) {
        isVip2 = vip2;
    }

    /**
     * Declared after the setters but still an ordinary instance field, filled by Gson from status
     * or by setStatus.
     */
    private int status;


    /**
     * No return follows the dispatch, so construction goes on normally. All fields keep their Java
     * defaults (0, null, false) until Gson or the setters fill them.
     */
    public CrmVipInfo() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "688e6512a22175b07f0457c2d6d92767", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "688e6512a22175b07f0457c2d6d92767", new Class[0], void.class);
        }
    }

    public long getMemberId() {
        return this.memberId;
    }

    public int getTenantId() {
        return this.tenantId;
    }

    public String getMemberNo() {
        return this.memberNo;
    }

    public int getLevelId() {
        return this.levelId;
    }

    public int getLevelSort() {
        return this.levelSort;
    }

    public long getCreatedTime() {
        return this.createdTime;
    }

    public int getModifier() {
        return this.modifier;
    }

    public int getPoiId() {
        return this.poiId;
    }

    public int getType() {
        return this.type;
    }

    public long getPayNum() {
        return this.payNum;
    }

    public long getPayMoney() {
        return this.payMoney;
    }

    public long getPayType() {
        return this.payType;
    }

    public long getCustomerId() {
        return this.customerId;
    }

    public String getLevelName() {
        return this.levelName;
    }

    /**
     * Returns 0 when no balance key arrived, because the int default is never replaced.
     */
    public int getAvailableAsset() {
        return this.availableAsset;
    }

    public String getName() {
        return this.name;
    }

    public String getMobile() {
        return this.mobile;
    }

    public boolean isCanSwitch() {
        return this.canSwitch;
    }

    public int getCustomerType() {
        return this.customerType;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    /**
     * Returns the stored reference, which is null when no cupons key arrived and nothing called
     * setCupons.
     */
    public List<String> getCupons() {
        return this.cupons;
    }

    public long getScoreBalance() {
        return this.scoreBalance;
    }

    public int getStatus() {
        return this.status;
    }

    public boolean isVip2() {
        return this.isVip2;
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1abe72b8fffab915ef99dd8a2715da42", new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1abe72b8fffab915ef99dd8a2715da42", new Class[0], String.class);
        }
        // Unless a patched version answers first, the text comes from JsonUtils.toJson applied to
        // this object.
        return JsonUtils.toJson(this);
    }
}
