/*
 * Static entry point for push. initPush must run first, because it stores the application context,
 * package name, product id and PushConfig that later calls read. The host then sets vendor
 * credentials and calls registerPush. registerPush enables and registers exactly one vendor
 * channel, tried in the order Xiaomi, Huawei, Meizu, OPPO, vivo, or disables all of their
 * components when none applies. It then schedules the wake-up job and registers the device with
 * DPPushService. switchPushMode switches between that path and wakeUpPush on foreground and
 * background changes. The report methods build JSON extras and send them through
 * PushMessageBuilder and PushSender.
 */
package com.dianping.base.push.pushservice;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.coloros.mcssdk.a_2;
import com.dianping.base.push.pushservice.dp.DPPushService;
import com.dianping.base.push.pushservice.log.PushLogger;
import com.dianping.base.push.pushservice.oppo.OPPOPushService;
import com.dianping.base.push.pushservice.oppo.OppoPushCallback;
import com.dianping.base.push.pushservice.util.ComponentUtils;
import com.dianping.base.push.pushservice.util.ROMUtils;
import com.dianping.base.push.pushservice.vivo.VIVOReceiverImpl;
import com.dianping.monitor.MonitorService;
import com.huawei.android.pushagent.PushBootReceiver;
import com.huawei.android.pushagent.PushEventReceiver;
import com.huawei.android.pushagent.PushService;
import com.huawei.android.pushagent.api.PushManager;
import com.sankuai.android.mtdaemon.MtDaemonManager;
import com.xiaomi.mipush.sdk.MessageHandleService;
import com.xiaomi.mipush.sdk.PushMessageHandler;
import com.xiaomi.push.service.XMJobService;
import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.service.receivers.NetworkStatusReceiver;
import com.xiaomi.push.service.receivers.PingReceiver;

import java.util.List;

import org.json.JSONObject;

/**
 * 推送服务入口
 */
public class PushController {

    public static final String ACTION_PASS_THROUGH_MESSAGE = "com.dianping.dpmtpush.RECEIVE_PASS_THROUGH_MESSAGE";
    public static final String ACTION_STATUS = "com.dianping.dpmtpush.RECEIVE_STATUS";
    public static final String ACTION_TOKEN = "com.dianping.dpmtpush.RECEIVE_TOKEN";

    public static final String ACTION_CLICK_NOTIFICATION = "com.dianping.dpmtpush.CLICK_NOTIFICATION";
    public static final String ACTION_REPORT_LOCATION = "com.dianping.dpmtpush.REPORT_LOCATION";

    /**
     * These three fields stay null until initPush runs; setPushEnvironment and isBetaEnvironment
     * dereference pushConfig directly and so need it set.
     */
    public static String pushProductId;
    public static MonitorService pushMonitor;
    public static PushConfig pushConfig;

    /**
     * buildAndSendReport uses TYPE_ONE as the "type" value when the message has no "pushchannel".
     */
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;
    public static final String PUSH_SDK_VERSION = String.valueOf(2012102);

    /**
     * An empty credential makes registerPush skip that vendor's branch, so these setters must run
     * before registerPush.
     */
    private static String xiaomiAppId = "";
    private static String xiaomiAppKey = "";
    private static String huaweiAppId = "";
    private static String meizuAppId = "";
    private static String meizuAppKey = "";
    /**
     * Set only by enableVivo; isVivoAvailable returns false while it is false.
     */
    private static boolean vivoInitialized = false;

    public static boolean debugMode = false;
    /**
     * Cleared by disableWakeUp; registerPush schedules PushWakeUpJob only while it is true.
     */
    public static boolean wakeUpEnabled = true;

    public static String packageName;

    private static String oppoAppKey = "";
    private static String oppoAppSecret = "";

    // 持有OppoPushCallback对象
    private static OppoPushCallback oppoCallback = null;

    /**
     * switchPushMode does nothing unless this is true.
     */
    public static boolean pushEnabled = false;

    /**
     * Captured by initPush. switchPushMode passes it on, so it must not be called before initPush.
     */
    private static Context appContext;
    public static int targetSdkVersion;

    /**
     * vivo推送通道是否可用，开启失败后置为false
     */
    private static boolean vivoChannelEnabled = true;

    /**
     * InstallMarker.logLevel is set to 2 when the config is enabled and to Integer.MAX_VALUE
     * otherwise. The phone status receiver is enabled here and targetSdkVersion is recorded from
     * the application info.
     */
    public static void initPush(Context context, PushConfig config, String productId) {
        packageName = context.getApplicationContext().getPackageName();
        appContext = context.getApplicationContext();
        pushProductId = productId;
        pushConfig = config;
        if (pushConfig.isEnabled()) {
            InstallMarker.logLevel = 2;
        } else {
            InstallMarker.logLevel = Integer.MAX_VALUE;
        }
        // The provider reads the stored token each time getTag is called instead of capturing it
        // now, so tags follow later token changes.
        PushLogger.init(context.getApplicationContext(), new PushLogger.LogTagProvider() {
            @Override
            public String getTag() {
                return getPushToken(context.getApplicationContext());
            }
        });
        enablePhoneStatusReceiver(context);
        targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
        Log.d("Push", "targetVersion  "+targetSdkVersion);
    }

    /**
     * Same steps as the three-argument overload, but the packageName field comes from the caller.
     * registerPush still registers the device under the context's own package name.
     */
    public static void initPush(Context context, PushConfig config, String productId, String packageName) {
        PushController.packageName = packageName;
        appContext = context.getApplicationContext();
        pushProductId = productId;
        pushConfig = config;
        if (pushConfig.isEnabled()) {
            InstallMarker.logLevel = 2;
        } else {
            InstallMarker.logLevel = Integer.MAX_VALUE;
        }
        PushLogger.init(context.getApplicationContext(), new PushLogger.LogTagProvider() {
            @Override
            public String getTag() {
                return getPushToken(context.getApplicationContext());
            }
        });
        enablePhoneStatusReceiver(context);
        targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
        Log.d("Push", "targetVersion  "+targetSdkVersion);
    }

    /**
     * The PushMonitor is created only after the base init, so pushConfig and the other fields are
     * already set when it exists.
     */
    public static void initPush(Context context, PushConfig config, String productId, int appId) {
        initPush(context, config, productId);
        pushMonitor = new PushMonitor(context, appId);
    }

    /**
     * 设置小米推送的appId和appKey
     */
    public static void setXiaomiCredentials(String appId, String appKey) {
        xiaomiAppId = appId;
        xiaomiAppKey = appKey;
    }

    public static void setPushEnabled(boolean enable) {
        pushEnabled = enable;
    }

    public static void setHuaweiAppId(String appId) {
        huaweiAppId = appId;
    }

    public static void setOppoCredentials(String appKey, String appSecret){
        oppoAppKey = appKey;
        oppoAppSecret = appSecret;
    }

    /**
     * Returns true only when the manifest metadata has a non-empty "PUSH_APPID". A missing package
     * or metadata bundle gives false.
     */
    private static boolean hasPushAppId(Context context){
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            if (appInfo!=null && appInfo.metaData!=null
                    && !TextUtils.isEmpty(appInfo.metaData.getString("PUSH_APPID"))){
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 设置魅族推送的appId和appKey
     */
    public static void setMeizuCredentials(String appId, String appKey) {
        meizuAppId = appId;
        meizuAppKey = appKey;
    }

    /**
     * 初始化vivo push sdk
     */
    public static void enableVivo(@NonNull Context context) {
        // The flag is set before the check because isVivoAvailable returns false while it is
        // unset.
        vivoInitialized = true;
        if (isVivoAvailable(context)) {
            com.vivo.push.e.a(context.getApplicationContext()).a();
        }
    }

    /**
     * Returns at once outside the main process. Otherwise the first matching branch wins, so a
     * device with Xiaomi credentials on a Xiaomi ROM never reaches the later branches. The wake-up
     * scheduling and registerDevice steps after the chain run whichever branch was taken.
     */
    public static void registerPush(final Context context) {
        if (!isMainProcess(context)) {
            return;
        } else if (!TextUtils.isEmpty(xiaomiAppId)
                && !TextUtils.isEmpty(xiaomiAppKey) && ROMUtils.isXiaomi()) {
            // 注册Xiaomi
            ComponentUtils.enableService(context, XMPushService.class);
            ComponentUtils.enableService(context, PushMessageHandler.class);
            ComponentUtils.enableService(context, MessageHandleService.class);
            ComponentUtils.enableService(context, XMJobService.class);
            ComponentUtils.enableReceiver(context, NetworkStatusReceiver.class);
            ComponentUtils.enableReceiver(context, PingReceiver.class);
            com.xiaomi.mipush.sdk.k.a(context, xiaomiAppId, xiaomiAppKey);
        } else if (!TextUtils.isEmpty(huaweiAppId) && ROMUtils.isHuawei()) {
            // 注册 huawei
            ComponentUtils.enableService(context, PushService.class);
            ComponentUtils.enableReceiver(context, HWPushMessageReceiver.class);
            ComponentUtils.enableReceiver(context, PushEventReceiver.class);
            ComponentUtils.enableReceiver(context, PushBootReceiver.class);
            PushManager.requestToken(context);
        } else if (!TextUtils.isEmpty(meizuAppId) && !TextUtils.isEmpty(meizuAppKey) && ROMUtils.isMeizu()) {
            // 注册 meizu
           ComponentUtils.enableReceiver(context, MZPushReceiver.class);
           ComponentUtils.enableService(context, MZPushService.class);
            com.meizu.cloud.pushsdk.PushManager.register(context, meizuAppId, meizuAppKey);
        }  else if (!TextUtils.isEmpty(oppoAppKey) && !TextUtils.isEmpty(oppoAppSecret) && ROMUtils.isOppo(context)) {
                InstallMarker.log("wtf about oppo", "enter oppo");
                // 注册 oppo
                oppoCallback = new OppoPushCallback(context);
                ComponentUtils.enableService(context, OPPOPushService.class);
                try {
                    // Exceptions from this call are swallowed, so wake-up scheduling and
                    // registerDevice still run.
                    a_2.c().a(context.getApplicationContext(), oppoAppKey, oppoAppSecret, oppoCallback);
                } catch (Exception e){

                }

        } else if (isVivoAvailable(context) && vivoChannelEnabled) {
            ComponentUtils.enableReceiver(context, VIVOReceiverImpl.class);

            com.vivo.push.e.a(context.getApplicationContext()).a(new com.vivo.push.a_2() {
                @Override
                public void a(int state) {
                    // A non-zero state clears vivoChannelEnabled for the rest of the process and
                    // calls registerPush again. On that second pass the vivo branch is skipped, so
                    // the chain reaches the disable branch, and the wake-up and device
                    // registration steps run a second time.
                    if (state != 0) {
                        vivoChannelEnabled = false;
                        Log.e("Vivo", "Vivo 手机版本异常，走默认通道 ：" + state);
                        registerPush(context);
                    } else {
                        // On success the registration id read from the vivo client is logged and
                        // passed to VIVOReceiverImpl.reportRegId.
                        Log.d("Vivo", "打开Vivo push成功  "+ com.vivo.push.e.a(context).d());
                        VIVOReceiverImpl.reportRegId(context, com.vivo.push.e.a(context).d());
                    }
                }
            });

        } else {
            //小米消息禁用
            ComponentUtils.disableService(context, XMPushService.class);
            ComponentUtils.disableService(context, XMJobService.class);
            ComponentUtils.disableService(context, PushMessageHandler.class);
            ComponentUtils.disableService(context, MessageHandleService.class);
            ComponentUtils.disableReceiver(context, NetworkStatusReceiver.class);
            ComponentUtils.disableReceiver(context, PingReceiver.class);

            // 禁用 huawei
            ComponentUtils.disableService(context, PushService.class);
            ComponentUtils.disableReceiver(context, HWPushMessageReceiver.class);
            ComponentUtils.disableReceiver(context, PushEventReceiver.class);
            ComponentUtils.disableReceiver(context, PushBootReceiver.class);

            // 禁用 mz
            ComponentUtils.disableService(context, MZPushService.class);
            ComponentUtils.disableReceiver(context, MZPushReceiver.class);

            // 禁用 oppo、vivo
            ComponentUtils.disableService(context, OPPOPushService.class);
            ComponentUtils.disableReceiver(context, VIVOReceiverImpl.class);
        }

        if (wakeUpEnabled) {
            // PushWakeUpJob is scheduled only on API 21 (Lollipop) and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                PushWakeUpJob.schedule(context);
            }
        }

        // Runs after every branch, including the disable branch, so DP push registration never
        // depends on a vendor channel.
        registerDevice(context, context.getApplicationContext().getPackageName());
    }

    private static boolean isVivoAvailable(Context context) {
        // Starts from the flag and the ROM check. When both hold, the result is whether the
        // "com.vivo.push.api_key" metadata is non-empty, so an empty key gives false. If the read
        // throws, for example because the metadata bundle is null, the exception is caught and
        // true is returned.
        boolean available = vivoInitialized && ROMUtils.isVivo();
        if (available) {
            try {
                return !TextUtils.isEmpty(context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                        .metaData.getString("com.vivo.push.api_key"));
            } catch (Throwable e) {
                // 读取失败时沿用机型判断结果
                e.printStackTrace();
            }
        }
        return available;
    }


    /**
     * Finds the entry whose pid matches this process and compares its name with the package name.
     * A secondary process such as "pkg:push" gives false, as do a null ActivityManager, a null
     * process list or no matching pid.
     */
    public static boolean isMainProcess(Context context) {
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (mActivityManager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = mActivityManager.getRunningAppProcesses();
        if (processes != null) {
            String mainProcessName = context.getPackageName();
            int myPid = android.os.Process.myPid();
            for (android.app.ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == myPid) {
                    if (mainProcessName.equals(info.processName)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * 注册DP推送
     */
    public static void registerDevice(Context context, String pkgName) {
        DPPushService.register(context, pkgName);
    }

    /**
     * Going to the background calls wakeUpPush and returning to the foreground calls registerPush,
     * both with the context stored by initPush.
     */
    public static void switchPushMode(boolean enterBackground) {
        if (pushEnabled) {
            if (enterBackground) {
                wakeUpPush(appContext);
            } else {
                registerPush(appContext);
            }
        }
    }

    /**
     * 启动DP推送
     */
    public static void startDpPush(Context context) {
        DPPushService.start(context);
    }

    /**
     * Runs only when DPPushService reports it is enabled. The scheduled wake-up job is cancelled
     * on API 21+, then MtDaemonManager.stopDaemon runs before startDpPush.
     */
    public static void wakeUpPush(Context context) {
        if (DPPushService.isEnabled()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                PushWakeUpJob.cancel(context);
            }
            MtDaemonManager.stopDaemon(context);
            startDpPush(context);
        }
    }

    /**
     * 启用电话状态广播接收者
     *
     * @param context 上下文
     */
    private static void enablePhoneStatusReceiver(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // Failures are ignored so that initPush continues even if the component state cannot be
        // changed.
        try {
            packageManager.setComponentEnabledSetting(
                    new ComponentName(context, PhoneStatusReceiver.class),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
            );
        } catch (Throwable e) {
            // ignore 不需要处理
        }
    }

    public interface TokenCallback {
        void onResult(String token);
    }

    //通过sp获取Token
    public static void fetchPushToken(final Context context, TokenCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    callback.onResult(PushPreferences.getInstance(context).getString("pushToken", ""));
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onResult(null);
                }
            }
        }).start();
    }

    /**
     * Returns "" when no token is stored and null when the preferences read throws. PushMonitor
     * and the log tag provider both get these values.
     */
    public static String getPushToken(final Context context) {
        String token = null;

        try {
            token = PushPreferences.getInstance(context).getString("pushToken", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return token;
    }

    public static void setPushEnvironment(Context context, boolean isBeta) {
        pushConfig.switchEnvironment(context, isBeta);
    }

    public static boolean isBetaEnvironment(Context context){
        return pushConfig.isBetaEnvironment(context);
    }

    public static void setDebugMode(boolean isDebug) {
        debugMode = isDebug;
    }

    public static void disableWakeUp() {
        wakeUpEnabled = false;
    }

    public static void reportMessageArrived(Context context, String pushMsg) {
        buildAndSendReport(context, 105, pushMsg);
    }

    public static void reportMessageClicked(Context context, String pushMsg) {
        buildAndSendReport(context, 201, pushMsg);
    }

    /**
     * Parses pushMsg as JSON. A missing groupid or pushmsgid becomes "", and a missing pushchannel
     * gives type TYPE_ONE. For example, {"pushmsgid":"m1"} yields extra
     * {"groupid":"","pushmsgid":"m1","type":1}. Invalid JSON or any send error drops the report
     * silently.
     */
    private static void buildAndSendReport(Context context, int eventcode, String pushMsg) {
        try {
            JSONObject msg = new JSONObject(pushMsg);
            JSONObject extra = new JSONObject();
            extra.put("groupid", msg.optString("groupid", ""));
            extra.put("pushmsgid", msg.optString("pushmsgid", ""));
            extra.put("type", msg.optInt("pushchannel", TYPE_ONE));
            String sendMsg = PushMessageBuilder.buildMessage(context, eventcode, extra);
            PushSender.getInstance(context).send(sendMsg);
        } catch (Exception e) {
        }
    }

    /**
     * The extra holds the given channel as "source" plus the device brand, model and OS release.
     * Any exception drops the report without notice.
     */
    public static void reportDeviceInfo(Context context, String pushChannel, int eventcode) {
        try {
            JSONObject extra = new JSONObject();
            extra.put("source", pushChannel);
            extra.put("brand", Build.BRAND);
            extra.put("model", Build.MODEL);
            extra.put("os", Build.VERSION.RELEASE);
            String sendMsg = PushMessageBuilder.buildMessage(context, eventcode, extra);
            PushSender.getInstance(context).send(sendMsg);
        } catch (Exception e) {
        }
    }
}
