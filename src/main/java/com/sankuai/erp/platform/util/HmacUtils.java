package com.sankuai.erp.platform.util;

import android.util.Base64;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public HmacUtils() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "9aee59eff6279ab47ebe2c819414d199", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9aee59eff6279ab47ebe2c819414d199", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns the HMAC-SHA1 of data under key, encoded in Base64. getBytes() uses the
     * default charset, so signer and verifier must agree on it. A null or empty key, null data or
     * a crypto error is logged, and "" is returned.
     */
    public static String hmacSha1(String data, String key) {
        if (PatchProxy.isSupport(new Object[]{data, key}, null, changeQuickRedirect, true, "bbce153741865b0c826cb634928465a3", new Class[]{String.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{data, key}, null, changeQuickRedirect, true, "bbce153741865b0c826cb634928465a3", new Class[]{String.class, String.class}, String.class);
        }
        String result = "";
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), "HmacSHA1");
            Mac instance = Mac.getInstance("HmacSHA1");
            instance.init(secretKeySpec);
            return Base64.encodeToString(instance.doFinal(data.getBytes()), Base64.NO_WRAP);
        } catch (Exception e) {
            ErpLog.error("加密失败", e);
            return result;
        }
    }
}
