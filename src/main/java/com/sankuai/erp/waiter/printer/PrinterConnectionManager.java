/*
 * Links message-bus events to UI reactions. The static initializer builds two subscribers and
 * registerMessageListeners hands both to MessageBus. After that, a ReceiptMessage opens the
 * reconnect screen and a HeartbeatMessage shows the config refresh dialog. The reconnect path
 * needs an Activity, which callers supply with setActivity and drop with clearActivity. It is held
 * only through a WeakReference, so a finished Activity can still be collected. setActivity must
 * run before a ReceiptMessage arrives, or that message is ignored. isMainProcess is a separate
 * helper comparing process and package names.
 */
package com.sankuai.erp.waiter.printer;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.env.config.ConfigMessageCenter;
import com.sankuai.erp.waiter.printer.message.HeartbeatMessage;
import com.sankuai.erp.waiter.printer.message.ReceiptMessage;
import com.sankuai.erp.waiter.scanbind.InputPosIpActivity;
import com.sankuai.message.lib.MessageBus;
import com.sankuai.message.lib.MessageSubscriber;

import java.lang.ref.WeakReference;

public class PrinterConnectionManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until setActivity runs and again after clearActivity; the referent can also turn null
     * by itself once the Activity is collected.
     */
    private static WeakReference<Activity> activityRef;

    /**
     * Built once in the static block, so each registration passes this same instance to
     * MessageBus.
     */
    private static MessageSubscriber<ReceiptMessage> reconnectListener;

    private static MessageSubscriber<HeartbeatMessage> configListener;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "69c8b9e5922b3dd25900df10244cbd5b", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "69c8b9e5922b3dd25900df10244cbd5b", new Class[0], Void.TYPE);
        } else {
            reconnectListener = new MessageSubscriber<ReceiptMessage>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onMessage(ReceiptMessage message) {
                    if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "770297383ab70e741b4e3f6eeb9cc562", new Class[]{ReceiptMessage.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "770297383ab70e741b4e3f6eeb9cc562", new Class[]{ReceiptMessage.class}, Void.TYPE);
                    } else {
                        // Returns early on a null message, or when no Activity was ever set or it
                        // was cleared; the message is not read past this check.
                        if (message == null || getActivityRef() == null) {
                            return;
                        }
                        // The cast is needed because getActivityRef returns a raw WeakReference;
                        // get() can still return null after collection, hence the check below.
                        Activity activity = (Activity) getActivityRef().get();
                        if (activity != null) {
                            InputPosIpActivity.startReconnect(activity);
                        }
                    }
                }

                @Override
                public Class<ReceiptMessage> getType() {
                    return ReceiptMessage.class;
                }
            };
            configListener = new MessageSubscriber<HeartbeatMessage>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onMessage(HeartbeatMessage message) {
                    if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "350b1e919bdbe3faf0af3e5680cc8e2c", new Class[]{HeartbeatMessage.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "350b1e919bdbe3faf0af3e5680cc8e2c", new Class[]{HeartbeatMessage.class}, Void.TYPE);
                    } else {
                        // The message is not read, so every delivered HeartbeatMessage shows the
                        // dialog.
                        ConfigMessageCenter.showRefreshDialog();
                    }
                }

                @Override
                public Class<HeartbeatMessage> getType() {
                    return HeartbeatMessage.class;
                }
            };
        }
    }

    public PrinterConnectionManager() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "bac3c68cb708662d7ddb4c37aa8ff62e", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bac3c68cb708662d7ddb4c37aa8ff62e", new Class[0], Void.TYPE);
        }
    }

    /**
     * Unlike the other methods this has no PatchProxy guard, and it returns a raw type, so callers
     * must cast what get() returns.
     */
    public static WeakReference getActivityRef() {
        return activityRef;
    }

    public static void registerMessageListeners() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d0f0303b2193c85e79ecf916259e3ddc", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d0f0303b2193c85e79ecf916259e3ddc", new Class[0], Void.TYPE);
        } else {
            // Both subscribers do nothing until this runs.
            MessageBus.register(reconnectListener);
            MessageBus.register(configListener);
        }
    }

    public static boolean isMainProcess(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "4272379408342f981ad4337d6e88e9cf", new Class[]{Context.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "4272379408342f981ad4337d6e88e9cf", new Class[]{Context.class}, Boolean.TYPE);
        } else {
            // True only when the application's processName equals the package name;
            // TextUtils.equals also counts two nulls as equal. A null context throws here.
            return TextUtils.equals(context.getApplicationInfo().processName, context.getPackageName());
        }
    }

    public static void setActivity(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "b8f0d82d7458749670c4cbe9d5f31602", new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "b8f0d82d7458749670c4cbe9d5f31602", new Class[]{Activity.class}, Void.TYPE);
        } else {
            // Replaces any earlier reference without clearing it, so the reconnect listener uses
            // only the newest Activity.
            activityRef = new WeakReference<>(activity);
        }
    }

    public static void clearActivity() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "84bf8ca7b6317d43bb5b2fb3052b0808", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "84bf8ca7b6317d43bb5b2fb3052b0808", new Class[0], Void.TYPE);
        } else {
            // The guard makes a repeated clearActivity a no-op, and nulling the field means the
            // reconnect listener stops at its first check.
            if (activityRef != null) {
                activityRef.clear();
                activityRef = null;
            }
        }
    }
}
