/*
 * Drives the external update SDK through static calls that each fetch UpdateManager for the
 * application context. initUpdate replaces the network client inside the SDK's request singleton,
 * and startUpdate then asks for a download described by an UpdateInfo from its builder. When the
 * SDK reports a result, the default UpdateCallback attaches a state listener and passes the
 * version info back for handling. After that, UpdateStateListener can trigger installUpdate, while
 * the remaining methods forward single actions or settings.
 */
package com.sankuai.erp.platform.component.upgrade.sdk;

import com.meituan.android.uptodate.UpdateManager;
import com.meituan.android.uptodate.model.VersionInfo;
import com.sankuai.erp.platform.BaseApplication;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.util.ObjectUtils;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import com.sankuai.meituan.retrofit2.callfactory.urlconnection.UrlConnectionCallFactory;

import java.lang.reflect.Field;

/**
 * Static wrapper around the update SDK. initUpdate swaps in the network client, and the other
 * methods forward to UpdateManager.getInstance with the application context.
 */
public class AppUpdateManager {
    public AppUpdateManager() {
    }

    /**
     * 初始化更新
     */
    public static void initUpdate() {
        initRetrofit();
    }

    /**
     * 开始更新
     */
    public static void startUpdate(UpdateInfo updateInfo) {
        // Only versionCode, evaAppName and channel are taken from updateInfo here; the next three
        // arguments are fixed at -1, -1 and false. A caller-supplied callback wins; otherwise the
        // default one keeps updateInfo so that its listener and signMd5 are used when the result
        // arrives.
        UpdateManager.getInstance(BaseApplication.getInstance())
                .downloadApk(
                        updateInfo.versionCode,
                        updateInfo.evaAppName,
                        updateInfo.channel,
                        -1,
                        -1,
                        false,
                        ObjectUtils.firstNonNull(updateInfo.callBack, new UpdateCallback(updateInfo)));
    }

    /**
     * 取消更新
     */
    public static void cancelUpdate() {
        UpdateManager.getInstance(BaseApplication.getInstance()).cancelDownload();
    }

    /**
     * 安装更新
     */
    public static void installUpdate() {
        UpdateManager.getInstance(BaseApplication.getInstance()).notifyUpdate(BaseApplication.getInstance());
    }

    public static void setUpdateMode(int mode) {
        UpdateManager.getInstance(BaseApplication.getInstance()).setUpdateType(mode);
    }

    public static void stopUpdate() {
        UpdateManager.getInstance(BaseApplication.getInstance()).reset();
    }

    public static void setAutoUpdate(boolean auto) {
        UpdateManager.getInstance(BaseApplication.getInstance()).setAutoUpdate(auto);
    }

    /**
     * Overwrites the private retrofit field of the SDK's UpdateRequest singleton through
     * reflection, so later SDK requests use this base URL, URL-connection client and converter.
     * Any failure, such as the field not existing, is logged and swallowed, and the SDK keeps its
     * own client.
     */
    private static void initRetrofit() {
        try {
            com.meituan.android.uptodate.retrofit.UpdateRequest updateRequest = com.meituan.android.uptodate.retrofit.UpdateRequest.getInstance(BaseApplication.getInstance(), false);
            Field m = updateRequest.getClass().getDeclaredField("retrofit");
            m.setAccessible(true);
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://update.example/")
                    .callFactory(UrlConnectionCallFactory.create(60 * 1000, 30 * 60 * 1000))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(com.meituan.android.uptodate.retrofit.VersionInfoConverterFactory.create())
                    .build();
            // Takes effect only for requests issued after this assignment, so initUpdate has to
            // run before startUpdate to matter.
            m.set(updateRequest, retrofit);
        } catch (Exception e) {
            ErpLog.error(e);
        }
    }

    /**
     * Has no setters; every instance comes from the all-arguments constructor, so the initial
     * values on userId, cityId and signMd5 below are always replaced by whatever the builder held.
     */
    public static class UpdateInfo {
        private int versionCode;

        private String channel;

        private String evaAppName;

        private int userId = -1;
        private int cityId = -1;

        private boolean useDiff;

        private String signMd5 = "638c81261479c2104ede3f2518e91725";

        /**
         * When null, startUpdate substitutes the default UpdateCallback.
         */
        private com.meituan.android.uptodate.interfac.UpdateCallback callBack;

        /**
         * When null, the default callback attaches a plain UpdateStateListener instead.
         */
        private com.meituan.android.uptodate.interfac.UpdateListener onViewStateChangeListener;

        public UpdateInfo(int versionCode, String channel, String evaAppName, int userId, int cityId, boolean useDiff, String signMd5, com.meituan.android.uptodate.interfac.UpdateCallback callBack, com.meituan.android.uptodate.interfac.UpdateListener onViewStateChangeListener) {
            this.versionCode = versionCode;
            this.channel = channel;
            this.evaAppName = evaAppName;
            this.userId = userId;
            this.cityId = cityId;
            this.useDiff = useDiff;
            this.signMd5 = signMd5;
            this.callBack = callBack;
            this.onViewStateChangeListener = onViewStateChangeListener;
        }

        public static UpdateInfoBuilder builder() {
            return new UpdateInfoBuilder();
        }

        /**
         * Each setter returns the builder for chaining. Any field left unset reaches UpdateInfo as
         * 0, false or null.
         */
        public static class UpdateInfoBuilder {
            private int versionCode;
            private String channel;
            private String evaAppName;
            private int userId;
            private int cityId;
            private boolean useDiff;
            private String signMd5;
            private com.meituan.android.uptodate.interfac.UpdateCallback callBack;

            private com.meituan.android.uptodate.interfac.UpdateListener onViewStateChangeListener;

            public UpdateInfoBuilder() {
            }

            public UpdateInfoBuilder setVersionCode(int versionCode) {
                this.versionCode = versionCode;
                return this;
            }

            public UpdateInfoBuilder setChannel(String channel) {
                this.channel = channel;
                return this;
            }

            public UpdateInfoBuilder setEvaAppName(String evaAppName) {
                this.evaAppName = evaAppName;
                return this;
            }

            public UpdateInfoBuilder setUserId(int userId) {
                this.userId = userId;
                return this;
            }

            public UpdateInfoBuilder setCityId(int cityId) {
                this.cityId = cityId;
                return this;
            }

            public UpdateInfoBuilder setUseDiff(boolean useDiff) {
                this.useDiff = useDiff;
                return this;
            }

            public UpdateInfoBuilder setSignMd5(String signMd5) {
                this.signMd5 = signMd5;
                return this;
            }

            public UpdateInfoBuilder setCallBack(com.meituan.android.uptodate.interfac.UpdateCallback callBack) {
                this.callBack = callBack;
                return this;
            }

            public UpdateInfoBuilder setOnViewStateChangeListener(com.meituan.android.uptodate.interfac.UpdateListener onViewStateChangeListener) {
                this.onViewStateChangeListener = onViewStateChangeListener;
                return this;
            }

            public UpdateInfo build() {
                return new UpdateInfo(versionCode, channel, evaAppName, userId, cityId, useDiff, signMd5, callBack, onViewStateChangeListener);
            }

            @Override
            public String toString() {
                return "AppUpdateManager.UpdateInfo.UpdateInfoBuilder(versionCode=" + this.versionCode + ", channel=" + this.channel + ", evaAppName=" + this.evaAppName + ", userId=" + this.userId + ", cityId=" + this.cityId + ", useDiff=" + this.useDiff + ", signMd5=" + this.signMd5 + ", callBack=" + this.callBack + ", onViewStateChangeListener=" + this.onViewStateChangeListener + ")";
            }
        }
    }

    private static class UpdateCallback implements com.meituan.android.uptodate.interfac.UpdateCallback {
        private UpdateInfo updateInfo;

        public UpdateCallback(UpdateInfo updateInfo) {
            this.updateInfo = updateInfo;
        }

        @Override
        public void onResult(VersionInfo versionInfo) {
            if (versionInfo != null) {
                UpdateManager.getInstance(BaseApplication.getInstance())
                        .setListener(ObjectUtils.firstNonNull(updateInfo.onViewStateChangeListener, new UpdateStateListener()));
                UpdateManager.getInstance(BaseApplication.getInstance()).handleVersionInfo(versionInfo, null, updateInfo.signMd5);
            }
        }
    }
}
