/*
 * Assembles the parameters and callbacks for a config request. Builder carries a source, one
 * callback and extras, while ExtendedBuilder carries per-key callbacks and string parameters.
 * Calling build() on either fills in an empty params map if none was set and passes the builder to
 * the matching constructor. Both constructors merge the caller's params over device and app
 * defaults in initParams.
 */
package com.meituan.android.common.horn;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.meituan.uuid.GetUUID;
import com.sankuai.common.utils.ProcessUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Horn Param builder
 */
public class HornRequestParams {
    /**
     * After construction, this holds the merged map from initParams, or the builder's own map if
     * merging threw.
     */
    Map<String, Object> params;
    /**
     * extras, source and handler are assigned only by the Builder constructor, and handlers and
     * stringParams only by the ExtendedBuilder one, so the other group stays null.
     */
    Map<String, Object> extras;
    String source;
    HornCallback handler;
    Map<String, HornCallback> handlers;
    Map<String, String> stringParams;

    private HornRequestParams(Builder builder) {
        this.params = builder.params;
        this.extras = builder.extras;
        this.source = builder.source;
        this.handler = builder.handler;
        initParams(builder);
    }

    private HornRequestParams(final ExtendedBuilder builder) {
        this.params = builder.params;
        this.handlers = builder.handlers;
        this.stringParams = builder.stringParams;
        initParams(builder);
    }

    /**
     * Caller params are added last, so a caller key such as "version" or "os" overrides the
     * default. The result is a new map and builder.params is left unchanged; on any exception,
     * this.params keeps the builder's map. "from" is present only when source is non-empty.
     */
    private void initParams(Builder builder) {
        try {
            Map<String, Object> containers = new HashMap<>();
            String source = builder.source;
            if (!TextUtils.isEmpty(source)) {
                containers.put("from", source);
            }
            containers.put("sdkVersion", "0.2.6");
            containers.put("deviceType", Build.MODEL);
            containers.put("osVersion", Build.VERSION.RELEASE);
            containers.put("appVersion", HornUtils.getAppVersion(builder.context));
            containers.put("packageName", HornUtils.getPackageName(builder.context));
            String token = HornUtils.getToken(builder.context);
            containers.put("token", TextUtils.isEmpty(token) ? "" : token);
            String deviceId = GetUUID.getInstance().getUUID(builder.context);
            containers.put("id", TextUtils.isEmpty(deviceId) ? "" : deviceId);
            containers.put("processName", ProcessUtils.getCurrentProcessName(builder.context));
            if (DesCipher.isTestEnv) {
                containers.put("os", "android_test");
            } else {
                containers.put("os", "android");
            }
            containers.put("version", "v1");
            containers.putAll(builder.params);
            this.params = containers;
        } catch (Throwable ignored) {
        }
    }

    /**
     * The Builder to build HornRequestParams
     */
    static class Builder {
        Map<String, Object> params;
        private Map<String, Object> extras;
        private String source;
        private HornCallback handler;
        private final Context context;

        Builder(Context context) {
            this.context = context;
        }

        Builder setExtras(Map<String, Object> extras) {
            this.extras = extras;
            return this;
        }

        Builder setParams(Map<String, Object> params) {
            this.params = params;
            return this;
        }

        Builder setSource(String source){
            this.source = source;
            return this;
        }

        Builder setHandler(HornCallback handler){
            this.handler = handler;
            return this;
        }

        /**
         * Gives initParams a non-null map for putAll.
         */
        HornRequestParams build() {
            if (params == null) {
                params = new HashMap<>();
            }
            return new HornRequestParams(this);
        }
    }

    static final class ExtendedBuilder extends Builder {
        private Map<String, HornCallback> handlers = new HashMap<>();
        private Map<String, String> stringParams = new HashMap<>();

        ExtendedBuilder(final Context context) {
            super(context);
        }

        ExtendedBuilder setStringParams(final Map<String, String> stringParams) {
            this.stringParams = stringParams;
            return this;
        }

        ExtendedBuilder setHandlers(final Map<String, HornCallback> handlers) {
            this.handlers = handlers;
            return this;
        }

        /**
         * Overridden so that this has the static type ExtendedBuilder and overload resolution
         * picks the ExtendedBuilder constructor; the inherited build would call the Builder
         * constructor and leave handlers and stringParams unset.
         */
        @Override
        HornRequestParams build() {
            if (params == null) {
                params = new HashMap<>();
            }
            return new HornRequestParams(this);
        }
    }
}
