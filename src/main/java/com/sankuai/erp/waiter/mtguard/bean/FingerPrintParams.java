/*
 * Holds three values, a platform code, an app code and a fingerprint string, which can be set
 * through the constructor, the setters or the nested builder. builder() hands out a fresh
 * FingerPrintParamsBuilder whose chained setters store values until build() copies them into a new
 * FingerPrintParams. Any value never set stays 0 or null. toString renders the object through
 * JsonUtils, while the builder's toString spells out its fields by hand. The constructors,
 * builder(), build() and both toString methods first ask PatchProxy whether a runtime patch covers
 * them, and if one does, they run the patch instead of their own body.
 */
package com.sankuai.erp.waiter.mtguard.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.util.JsonUtils;

@Keep
public class FingerPrintParams {
    /**
     * Patch hook set by the Robust patch loader when a patch for this class is applied; every
     * PatchProxy check in the outer class passes it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public void setApp(int app) {
        this.app = app;
    }

    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    private int platform;

    private int app;

    private String fingerprint;

    public FingerPrintParams(int platform, int app, String fingerprint) {
        // When a patch covers this constructor, the arguments go to it with the ints boxed, and
        // the fields stay at their defaults, 0, 0 and null.
        if (PatchProxy.isSupportConstructor(new Object[]{new Integer(platform), new Integer(app), fingerprint}, this, changeQuickRedirect, false, "c7de53b7a9aa927b37a4d3282300ad37", new Class[]{Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(platform), new Integer(app), fingerprint}, this, changeQuickRedirect, false, "c7de53b7a9aa927b37a4d3282300ad37", new Class[]{Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        this.platform = platform;
        this.app = app;
        this.fingerprint = fingerprint;
    }

    /**
     * Each call returns a new builder, so separate callers never share partly set values.
     */
    public static FingerPrintParamsBuilder builder() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "290d2febb0b125c6c8c477279fc5088a", new Class[0], FingerPrintParamsBuilder.class)) {
            return (FingerPrintParamsBuilder) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "290d2febb0b125c6c8c477279fc5088a", new Class[0], FingerPrintParamsBuilder.class);
        }
        return new FingerPrintParamsBuilder();
    }

    public int getPlatform() {
        return platform;
    }

    public int getApp() {
        return app;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "27dedc1354aea485d02823248f73dcff", new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "27dedc1354aea485d02823248f73dcff", new Class[0], String.class);
        }
        // Returns the object as JSON produced by JsonUtils, unlike the builder, whose text is
        // assembled by hand.
        return JsonUtils.toJson(this);
    }

    /**
     * Collects the three values one call at a time, and each setter returns this so calls chain,
     * e.g. builder().platform(1).app(2).fingerprint(s).build().
     */
    public static class FingerPrintParamsBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int platform;
        private int app;
        private String fingerprint;

        public FingerPrintParamsBuilder() {
            if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "f7470ab1fa5d985c8b54af7573f40379", new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f7470ab1fa5d985c8b54af7573f40379", new Class[0], Void.TYPE);
            }
        }

        public FingerPrintParamsBuilder platform(int platform) {
            this.platform = platform;
            return this;
        }

        public FingerPrintParamsBuilder fingerprint(String fingerprint) {
            this.fingerprint = fingerprint;
            return this;
        }

        public FingerPrintParams build() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c47eab3a51e4cdad9bcf45b11bc540fe", new Class[0], FingerPrintParams.class)) {
                return (FingerPrintParams) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c47eab3a51e4cdad9bcf45b11bc540fe", new Class[0], FingerPrintParams.class);
            }
            // Copies the current values into a new object on each call, so one builder can produce
            // several instances, and later setter calls don't change instances already built.
            return new FingerPrintParams(platform, app, fingerprint);
        }

        public FingerPrintParamsBuilder app(int app) {
            this.app = app;
            return this;
        }

        @Override
        public String toString() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a3486e13d8fc38616e7096dd38313443", new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a3486e13d8fc38616e7096dd38313443", new Class[0], String.class);
            }
            // Hand-built text, e.g. FingerPrintParams.FingerPrintParamsBuilder(platform=1, app=2,
            // fingerprint=null) when no fingerprint was set.
            return "FingerPrintParams.FingerPrintParamsBuilder(platform=" + platform + ", app=" + app + ", fingerprint=" + fingerprint + ")";
        }
    }

}
