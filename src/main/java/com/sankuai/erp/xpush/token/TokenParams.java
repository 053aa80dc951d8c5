/*
 * Collects the data for a token request in three separate HashMaps: params, options and extras.
 * Each map is filled through a chainable put method and read back by a matching get method, or
 * taken whole through its getter. The string constants supply key names such as version, source,
 * platform, OS, role and device ids. The nested constant classes supply the values for device
 * type, connection mode, client type, POS role and platform. The constructor and the six put/get
 * methods first ask PatchProxy whether a patch exists, and if it does they return the patch's
 * result instead of running their own body.
 */
package com.sankuai.erp.xpush.token;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public class TokenParams {

    /**
     * Static, so one value covers every instance; it is handed to PatchProxy by each guarded call,
     * while the three whole-map getters have no guard.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled by putExtra and read by getExtra or getExtras.
     */
    private HashMap<String, Object> extras;

    /**
     * Filled by putParam and read by getParam or getParams.
     */
    private HashMap<String, Object> params;

    /**
     * Filled by putOption and read by getOption or getOptions.
     */
    private HashMap<String, Object> options;

    public TokenParams() {
        // When PatchProxy reports a patch for this constructor, the patch runs and the map setup
        // below is skipped.
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "37610719d4f6eb28344272fc2117138e", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "37610719d4f6eb28344272fc2117138e", new Class[0], Void.TYPE);
            return;
        }
        // All three maps are created here, so the put and get methods use them without null
        // checks.
        extras = new HashMap<>();
        params = new HashMap<>();
        options = new HashMap<>();
    }

    /**
     * Returns the field itself, not a copy, so a caller's edits to the map are seen by later
     * getExtra calls.
     */
    public HashMap<String, Object> getExtras() {
        return extras;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    public HashMap<String, Object> getOptions() {
        return options;
    }


    /**
     * 版本
     */
    public static final String keyVersion = "v";

    /**
     * app来源 router os
     */
    public static final String keySource = "s";

    /**
     * 业务类型 retail waiter
     */
    public static final String keyPlatform = "platform";

    /**
     * 操作系统 android vivo
     */
    public static final String keyOsType = "os_type";

    /**
     * 角色信息
     */
    public static final String keyRole = "role";

    /**
     * 操作系统 Android 7.1
     */
    public static final String keyOs = "os";

    /**
     * 设备id
     */
    public static final String keyDeviceId = "device_id";

    /**
     * mpos设备id
     */
    public static final String keyMposId = "mpos_id";


    /**
     * 设备类型
     */
    public final class DeviceType {
        /**
         * 旧设备
         */
        public static final int ONE = 1;

        /**
         * 新设备
         */
        public static final int TWO = 2;

        /**
         * 未注册
         */
        public static final int THREE = 3;

        /**
         * Private constructor: the class only carries constants and cannot be created outside
         * TokenParams.
         */
        private DeviceType() {}
    }


    /**
     * 连接模式
     */
    public final class ConnectType {
        /**
         * 互连
         */
        public static final int ONE = 1;

        /**
         * 组网
         */
        public static final int TWO = 2;

        /**
         * 未连接
         */
        public static final int THREE = 3;

        private ConnectType() {}
    }

    /**
     * 登录客户端类型
     */
    public final class TypeCode {
        public static final int ONE = 1;
        public static final int TWO = 2;
        public static final int THREE = 3;
        public static final int FOUR = 4;

        private TypeCode() {}
    }

    /**
     * pos角色
     */
    public final class PosRole {

        /**
         * 主pos
         */
        public static final String master = "MasterPos";

        /**
         * 从pos
         */
        public static final String slave = "SlavePos";

        /**
         * 餐饮pos
         */
        public static final String waiter = "Waiter";

        /**
         * 零售pos
         */
        public static final String retail = "RetailPos";

        private PosRole() {}
    }

    /**
     * 平台类型
     */
    public final class Platform {
        /**
         * windows
         */
        public static final String WINDOWS = "windows";

        /**
         * android
         */
        public static final String ANDROID = "android";

        /**
         * iOS
         */
        public static final String IOS = "iOS";

        private Platform() {}
    }

    /**
     * Stores value under key in params, replacing any earlier value for that key, and returns this
     * so calls chain, e.g. new TokenParams().putParam(keyVersion, 1).putParam(keyOs, "Android
     * 7.1") leaves params holding two entries. HashMap accepts a null key and null values.
     */
    public TokenParams putParam(String key, Object value) {
        if (PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, false, "52a97464cb50fd1e493a88b0e20c3173", new Class[]{String.class, Object.class}, TokenParams.class)) {
            return (TokenParams) PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, false, "52a97464cb50fd1e493a88b0e20c3173", new Class[]{String.class, Object.class}, TokenParams.class);
        }
        params.put(key, value);
        return this;
    }

    /**
     * Returns null both when key was never put and when it was put with a null value; the two
     * cases can't be told apart here.
     */
    public Object getParam(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "5a6365e17e9946723c4f95dd80016a53", new Class[]{String.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "5a6365e17e9946723c4f95dd80016a53", new Class[]{String.class}, Object.class);
        }
        return params.get(key);
    }

    /**
     * Same contract as putParam, but writes to options; the same key can hold different values in
     * params and options.
     */
    public TokenParams putOption(String key, Object value) {
        if (PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, false, "f115ef1b9b29771003646773b7e37c0b", new Class[]{String.class, Object.class}, TokenParams.class)) {
            return (TokenParams) PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, false, "f115ef1b9b29771003646773b7e37c0b", new Class[]{String.class, Object.class}, TokenParams.class);
        }
        options.put(key, value);
        return this;
    }

    /**
     * Returns null for a missing key or a stored null.
     */
    public Object getOption(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "cfcadddbaf6504026ed5fcaeba8a9d26", new Class[]{String.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "cfcadddbaf6504026ed5fcaeba8a9d26", new Class[]{String.class}, Object.class);
        }
        return options.get(key);
    }

    /**
     * Same contract as putParam, but writes to extras.
     */
    public TokenParams putExtra(String key, Object value) {
        if (PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, false, "df4656810a552c1d8139a1c9f9f2d6f8", new Class[]{String.class, Object.class}, TokenParams.class)) {
            return (TokenParams) PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, false, "df4656810a552c1d8139a1c9f9f2d6f8", new Class[]{String.class, Object.class}, TokenParams.class);
        }
        extras.put(key, value);
        return this;
    }

    /**
     * Returns null for a missing key or a stored null.
     */
    public Object getExtra(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "b478d8e13629ed0959952d2d12cc60f3", new Class[]{String.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "b478d8e13629ed0959952d2d12cc60f3", new Class[]{String.class}, Object.class);
        }
        return extras.get(key);
    }
}
