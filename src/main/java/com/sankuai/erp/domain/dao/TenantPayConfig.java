/*
 * Carries one pay type's settings for a tenantId and poiId: payTypeId and payTypeName, a status
 * code, an onlinePay code, a rank and a quickPay code. It is a plain mutable bean with every field
 * nullable, filled either by the nine-argument constructor or by setters after the no-argument
 * constructor.
 */
package com.sankuai.erp.domain.dao;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TenantPayConfig {
    /**
     * The STATUS_ codes run from 1 to 3; nothing in this class checks the status field against
     * them.
     */
    public static final int STATUS_USED = 1;//启用
    public static final int STATUS_STOP = 2;//停用
    public static final int STATUS_ABANDON = 3;//废弃

    /**
     * ONLINE and OFFLINE reuse 1 and 2 and QUICK_PAY reuses 1, the same numbers as STATUS_USED and
     * STATUS_STOP, so a bare value cannot show which constant it came from; compare each only
     * against the field it is meant for.
     */
    public static final int ONLINE = 1;
    public static final int OFFLINE = 2;
    public static final int QUICK_PAY = 1;
    /**
     * Static hook passed to both constructors' PatchProxy checks.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private Long id;
    private Integer poiId;
    private Integer tenantId;
    private Integer payTypeId;
    private String payTypeName;
    private Integer status;
    private Integer onlinePay;
    private Integer rank;
    private Integer quickPay; // 1 快捷支付

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getPoiId() {
        return poiId;
    }

    public void setPoiId(Integer poiId) {
        this.poiId = poiId;
    }

    public Integer getTenantId() {
        return tenantId;
    }

    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }

    public Integer getPayTypeId() {
        return payTypeId;
    }

    public void setPayTypeId(Integer payTypeId) {
        this.payTypeId = payTypeId;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getOnlinePay() {
        return onlinePay;
    }

    public void setOnlinePay(Integer onlinePay) {
        this.onlinePay = onlinePay;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public Integer getQuickPay() {
        return quickPay;
    }

    public void setQuickPay(Integer quickPay) {
        this.quickPay = quickPay;
    }

    /**
     * Positional order is id, poiId, tenantId, the reverse of the tenantId-then-poiId order in
     * TablesLog's constructor; both are Integer, so swapped arguments still compile.
     */
    public TenantPayConfig(Long id, Integer poiId, Integer tenantId, Integer payTypeId, String payTypeName, Integer status, Integer onlinePay, Integer rank, Integer quickPay) {
        // When PatchProxy reports a redirect, the return skips every assignment and all fields
        // stay null.
        if (PatchProxy.isSupportConstructor(new Object[]{id, poiId, tenantId, payTypeId, payTypeName, status, onlinePay, rank, quickPay}, this, changeQuickRedirect, false, "7058bee4d44e2f9a5c804226384702ca", new Class[]{Long.class, Integer.class, Integer.class, Integer.class, String.class, Integer.class, Integer.class, Integer.class, Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{id, poiId, tenantId, payTypeId, payTypeName, status, onlinePay, rank, quickPay}, this, changeQuickRedirect, false, "7058bee4d44e2f9a5c804226384702ca", new Class[]{Long.class, Integer.class, Integer.class, Integer.class, String.class, Integer.class, Integer.class, Integer.class, Integer.class}, Void.TYPE);
            return;
        }
        this.id = id;
        this.poiId = poiId;
        this.tenantId = tenantId;
        this.payTypeId = payTypeId;
        this.payTypeName = payTypeName;
        this.status = status;
        this.onlinePay = onlinePay;
        this.rank = rank;
        this.quickPay = quickPay;
    }

    /**
     * Leaves every field null until the setters fill them.
     */
    public TenantPayConfig() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "850f4c6cbb89d473022b670bc27efc35", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "850f4c6cbb89d473022b670bc27efc35", new Class[0], Void.TYPE);
        }
    }
}
