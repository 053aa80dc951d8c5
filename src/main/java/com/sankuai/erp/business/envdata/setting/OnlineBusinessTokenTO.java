/*
 * Holds the fields returned when an online business is opened: a store id, a token, a signing key
 * and a business code, each behind a plain accessor pair.
 */
package com.sankuai.erp.business.envdata.setting;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 开通token
 */
public class OnlineBusinessTokenTO {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The accessors getePoiId and setePoiId keep the lower-case e, so JavaBeans naming maps them
     * to a property named ePoiId, matching the field.
     */
    private String ePoiId;
    private String token;
    private String signKey;
    /**
     * 1, "美团外卖",2, "美团大众点评",3, "支付宝"
     */
    private int business;

    /**
     * Patch hook; without a patch, the three strings are null and business is 0, which matches
     * none of the codes listed on the field.
     */
    public OnlineBusinessTokenTO() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false,
                "b2d1487f7c33172ceff1a1cfaf9a4606", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "b2d1487f7c33172ceff1a1cfaf9a4606", new Class[0], void.class);
        }
    }

    public String getePoiId() {
        return ePoiId;
    }

    public void setePoiId(String ePoiId) {
        this.ePoiId = ePoiId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSignKey() {
        return signKey;
    }

    public void setSignKey(String signKey) {
        this.signKey = signKey;
    }

    public int getBusiness() {
        return business;
    }

    public void setBusiness(int business) {
        this.business = business;
    }
}
