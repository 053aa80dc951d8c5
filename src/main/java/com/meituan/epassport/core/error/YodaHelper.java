/*
 * Starts a Yoda verification for the request code the server sent and hands its result to a caller
 * callback. For six verification-related codes with a non-empty request code, buildYodaConfig
 * makes a cancelable builder carrying that code. Callers can check isValid before building and
 * passing the config to showYodaVerify. setYodaCallbackMode and setPluginIndex each register a
 * Yoda environment plugin whose value is fixed when it is registered.
 */
package com.meituan.epassport.core.error;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.android.yoda.YodaConfirm;
import com.meituan.android.yoda.YodaListener;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.epassport.network.ApiConstants;
import com.meituan.epassport.network.errorhanding.ServerException;

import rx.functions.Func2;

/**
 * @Description Yoda 验证工具
 */
public class YodaHelper {

    /**
     * Only a successful response reaches config.callback, with both codes. Cancel and error are
     * ignored, so the callback never learns of them, and a null callback fails only when a
     * response arrives.
     */
    public static void showYodaVerify(FragmentActivity context, YodaHelper.YodaConfig config) throws Exception {
        YodaConfirm.create(context, new YodaListener() {
            @Override
            public void onYodaResponse(String requestCode, String responseCode) {
                config.callback.call(requestCode, responseCode);
            }

            @Override
            public void onCancel(String requestCode) {
            }

            @Override
            public void onError(String requestCode, Error error) {
            }
        }).verify(config.getRequestCode());
    }

    public static YodaHelper.YodaConfig.YodaConfigBuilder buildYodaConfig(ServerException e) {
        YodaHelper.YodaConfig.YodaConfigBuilder builder = new YodaHelper.YodaConfig.YodaConfigBuilder();
        builder.setCancelable(false);

        switch (e.code) {
            case ErrorCodes.ACCOUNT_SAFETY_ERROR_CODE:
            case ErrorCodes.CAPTCHA_ERROR_CODE:
            case ErrorCodes.CAPTCHA_ERROR_CODE_ALT:
            case ErrorCodes.YODA_ERROR_CODE:
            case ErrorCodes.VERIFY_ERROR_CODE_ALT:
            case ErrorCodes.VERIFY_ERROR_CODE:
                // Without a request code the builder stays non-cancelable with a null code, so
                // isValid is false; for example, code 2010 with an empty request code gives a
                // builder whose isValid() returns false.
                if (!TextUtils.isEmpty(e.getRequestCode())) {
                    builder.setCancelable(true);
                    builder.setRequestCode(e.getRequestCode());
                }
                break;
        }

        return builder;
    }

    public static void setYodaCallbackMode(boolean testMode) {
        com.meituan.android.yoda.plugins.YodaPlugins.getInstance().registerEnvironmentPlugin(new com.meituan.android.yoda.plugins.EnvironmentPlugin() {
            @Override
            public int getEnvironment() {
                // Each call registers a new plugin; the flag selects 4, or else 1, as the
                // environment value.
                return testMode ? 4 : 1;
            }
        });
    }

    public static void setPluginIndex(int index) {
        // Out-of-range indexes fall back to 0 before the plugin is made; for example, with three
        // ports, -1 or 3 both use PORTS[0].
        final int pluginIndex = index < 0 || index >= ApiConstants.PORTS.length ? 0 : index;
        com.meituan.android.yoda.plugins.YodaPlugins.getInstance().registerEnvironmentPlugin(new com.meituan.android.yoda.plugins.EnvironmentPlugin() {
            @Override
            public int getEnvironment() {
                return ApiConstants.PORTS[pluginIndex];
            }
        });
    }

    public static final class YodaConfig {
        private boolean cancelable;
        private Func2<String, String, Void> callback;
        private String requestCode;

        /**
         * Copies the builder's fields at build time; YodaConfig has no setters, so later builder
         * changes don't reach it.
         */
        private YodaConfig(YodaConfigBuilder builder) {
            this.callback = builder.callback;
            this.requestCode = builder.requestCode;
            this.cancelable = builder.cancelable;
        }

        public boolean isCancelable() {
            return cancelable;
        }

        public Func2<String, String, Void> getCallback() {
            return callback;
        }

        public String getRequestCode() {
            return requestCode;
        }

        public static final class YodaConfigBuilder {
            private Func2<String, String, Void> callback;
            private String requestCode;
            private boolean cancelable;


            public boolean isCancelable() {
                return cancelable;
            }

            /**
             * A verification can start only with the request code the server sent.
             */
            public boolean isValid() {
                return !TextUtils.isEmpty(requestCode);
            }

            public YodaConfigBuilder setCallback(Func2<String, String, Void> result) {
                this.callback = result;
                return this;
            }

            public YodaConfigBuilder setRequestCode(String requestCode) {
                this.requestCode = requestCode;
                return this;
            }

            public YodaConfigBuilder setCancelable(boolean cancelable) {
                this.cancelable = cancelable;
                return this;
            }

            public YodaHelper.YodaConfig build() {
                return new YodaHelper.YodaConfig(this);
            }
        }
    }
}
