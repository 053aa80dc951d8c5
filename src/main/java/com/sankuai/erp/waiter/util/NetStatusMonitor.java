/*
 * Tracks which activity is in front and watches the socket link to the bound cash-register device,
 * showing or dismissing dialogs when that link drops or the device's store changes. Activity
 * lifecycle callbacks keep a list of live activities and a weak reference to the current one, and
 * register a local broadcast receiver for socket events while a non-ScanEventMarker activity is in
 * front. Socket broadcasts, device scan results and the view click filter all lead to StatusTask,
 * which runs on the main looper and either shows the connect-lost dialog or dismisses the active
 * one. Dialog clicks post messages to eventHandler, which logs out or unbinds, opens the next
 * screen and finishes the other tracked activities.
 */
package com.sankuai.erp.waiter.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.localServer.LocalServerUtil;
import com.sankuai.erp.waiter.login.LoginActivity;
import com.sankuai.erp.waiter.net.NetModule;
import com.sankuai.erp.waiter.scanbind.InputPosIpActivity;
import com.sankuai.erp.waiter.scanbind.ScanPosActivity;
import com.sankuai.erp.waiter.scanbind.WaiterBindManager;
import com.sankuai.erp.waiter.widget.WaiterDialogFragment;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import core.utils.StringUtils;
import core.utils.TagLogger;
import core.utils.ViewMonitorFactory;
import sankuai.erp.actions.pay.PayManager;
import sankuai.erp.actions.scan.DeviceInfo;
import sankuai.erp.actions.scan.DeviceScanner;
import sankuai.erp.actions.scan.Monitored;
import sankuai.erp.actions.scan.MonitorScope;
import sankuai.erp.actions.scan.ScanEventMarker;
import sankuai.erp.actions.views.ActionDialogFragment;

/**
 * One instance of this class serves three roles: it receives lifecycle callbacks for every
 * activity, it handles clicks for both dialogs it builds, and it filters monitored views through
 * accept.
 */
public class NetStatusMonitor implements Application.ActivityLifecycleCallbacks, DialogInterface.OnClickListener, ViewMonitorFactory.MonitorFilter {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Message codes handled by eventHandler. MSG_GO_SCAN_POS and MSG_GO_LOGIN come from the
     * store-change dialog, and MSG_REINPUT_IP and MSG_DISMISS_CONNECT_LOST come from the
     * connect-lost dialog.
     */
    private static final int MSG_GO_SCAN_POS = 1;
    private static final int MSG_GO_LOGIN = 2;
    /**
     * StatusTask command for dismissing the active dialog. handleDeviceInfoChange and
     * StatusTask.run use the literal -1 rather than this name.
     */
    private static final int TASK_DISMISS = -1;
    private static final int SCAN_RETRY_FLAG = 1;
    /**
     * StatusTask command that builds and shows the connect-lost dialog. It is scheduled by accept
     * and setDismissChecker.
     */
    private static final int LOGIN_RETRY_FLAG = 2;
    private static final int MSG_REINPUT_IP = 4;
    private static final int MSG_DISMISS_CONNECT_LOST = 8;
    /**
     * The single instance is created when the class loads and kept in a static field. The current
     * activity is held only weakly, but the activities list holds strong references until
     * onActivityDestroyed or finishActivitiesExcept removes them.
     */
    @SuppressLint("StaticFieldLeak")
    private static final NetStatusMonitor instance = new NetStatusMonitor();
    private static final TagLogger logger = new TagLogger(NetStatusMonitor.class);

    /**
     * Becomes true the first time a non-ScanEventMarker activity starts and false when a
     * ScanEventMarker activity starts. Because getAndSet is used, the receiver is registered and
     * unregistered at most once per switch.
     */
    private AtomicBoolean socketRegistered;
    private Handler mainHandler;
    private NetStatusReceiver netStatusReceiver;
    /**
     * Replaced on every onActivityStarted, so it names the most recently started activity. It is
     * null until the first start.
     */
    private WeakReference<Activity> currentActivityRef;
    private MonitorScope monitorScope;
    private StatusTask statusTask;
    /**
     * Refers to the dialog shown most recently. onClick compares it by identity with
     * connectLostDialog and poiChangeDialog to decide which buttons were pressed. Each dialog's
     * dismiss listener clears it only if it still refers to that dialog.
     */
    private ActionDialogFragment activeDialog;
    private ActionDialogFragment connectLostDialog;
    private ActionDialogFragment poiChangeDialog;
    /**
     * Holds the last socket state that NetStatusReceiver saw, so the receiver reacts only to real
     * transitions. Because it starts from NetModule.socketConnected, a broadcast that repeats the
     * current state is ignored.
     */
    private boolean preConnected;
    private DeviceInfo deviceInfo;
    /**
     * Set by setDismissChecker and cleared when the connect-lost dialog is dismissed. When it is
     * null, MSG_DISMISS_CONNECT_LOST leaves the dialog up.
     */
    private DismissChecker dismissChecker;
    private NetworkDismissChecker networkChecker;
    private DeviceListener deviceListener;

    /**
     * Holds the newest created activity first, with no duplicates. finishActivitiesExcept walks
     * this list.
     */
    private List<Activity> activities;

    public NetStatusMonitor() {
        // When patchRedirect supports a call, PatchProxy.accessDispatch runs in place of the body.
        // Every method and constructor below begins with the same guard.
        if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "71175a087f53f52def7a33dd0ab54f2a", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "71175a087f53f52def7a33dd0ab54f2a", new Class[0], Void.TYPE);
            return;
        }
        socketRegistered = new AtomicBoolean(false);
        mainHandler = new Handler(Looper.getMainLooper());
        netStatusReceiver = new NetStatusReceiver();
        statusTask = new StatusTask();
        connectLostDialog = null;
        poiChangeDialog = null;
        activities = new LinkedList<>();
        preConnected = NetModule.socketConnected;
        deviceInfo = null;
        dismissChecker = null;
        networkChecker = new NetworkDismissChecker();
        deviceListener = new DeviceListener();
        // This Handler is built with the no-argument constructor, so it is bound to the looper of
        // the thread that initializes the class and creates the singleton. mainHandler, by
        // contrast, always uses the main looper.
        eventHandler = new Handler() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void dispatchMessage(Message msg) {
                if (PatchProxy.isSupport(new Object[]{msg}, this, patchRedirect, false, "22f93a35eaedf0c09046b07032d9e137", new Class[]{Message.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{msg}, this, patchRedirect, false, "22f93a35eaedf0c09046b07032d9e137", new Class[]{Message.class}, Void.TYPE);
                    return;
                }
                switch (msg.what) {
                    // startActivity only queues the launch, so finishActivitiesExcept finishes
                    // every tracked activity that is not already a LoginActivity, including the
                    // one that launched the intent. Any exception skips the rest of the steps
                    // without notice.
                    case MSG_GO_LOGIN:
                        try {
                            WaiterBindManager.getInstance().logout();
                            if (getCurrentActivity() != null) {
                                Intent intent = new Intent(getCurrentActivity(), LoginActivity.class);
                                getCurrentActivity().startActivity(intent);
                                finishActivitiesExcept(LoginActivity.class);
                            }
                        } catch (Exception e) {
                        }
                        break;
                    // Does the same as the login case, but also unbinds the POS device before
                    // opening ScanPosActivity. As a result, the user must pick a device again, not
                    // just log in again.
                    case MSG_GO_SCAN_POS:
                        try {
                            WaiterBindManager.getInstance().logout();
                            WaiterBindManager.getInstance().unbindPosDevice();
                            if (getCurrentActivity() != null) {
                                Intent intent = new Intent(getCurrentActivity(), ScanPosActivity.class);
                                getCurrentActivity().startActivity(intent);
                                finishActivitiesExcept(ScanPosActivity.class);
                            }
                        } catch (Exception e) {
                        }
                        break;
                    case MSG_REINPUT_IP:
                        InputPosIpActivity.startReconnect(getCurrentActivity());
                        break;
                    case MSG_DISMISS_CONNECT_LOST:
                        try {
                            // Passes the active fragment's Dialog, or null if there is none, to
                            // the current checker. If the checker returns true, the fragment is
                            // dismissed as well. With NetworkDismissChecker, a tap while the
                            // socket is still down returns false and the dialog stays up.
                            Dialog dialog = null;
                            if (activeDialog != null) {
                                dialog = activeDialog.getDialog();
                            }
                            if (getDismissChecker() != null && getDismissChecker().intercept(dialog)) {
                                activeDialog.dismissAllowingStateLoss();
                            }
                        } catch (Exception e) {
                        }
                        break;
                }
            }
        };
    }

    public static NetStatusMonitor getInstance() {
        // Returns the eagerly created singleton unless the patch dispatch supplies another object.
        return PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "344747a9c6316c4f508370e5395ab9c2", new Class[0], NetStatusMonitor.class) ? (NetStatusMonitor) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "344747a9c6316c4f508370e5395ab9c2", new Class[0], NetStatusMonitor.class) : instance;
    }

    /**
     * Stores the baseline device. DeviceListener ignores all scan results until this has been
     * called with a non-null value.
     */
    public void setDeviceInfo(final DeviceInfo deviceInfo) {
        if (PatchProxy.isSupport(new Object[]{deviceInfo}, this, patchRedirect, false, "e2d839a45043f9d54dda27036375a2c7", new Class[]{DeviceInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{deviceInfo}, this, patchRedirect, false, "e2d839a45043f9d54dda27036375a2c7", new Class[]{DeviceInfo.class}, Void.TYPE);
            return;
        }
        this.deviceInfo = deviceInfo;
        logger.log("replace mDeviceInfo -> " + deviceInfo);
    }

    public DeviceScanner.ScanCallback getDeviceListener() {
        return deviceListener;
    }

    /**
     * Compares a scanned device with the stored baseline; callers ensure the baseline is non-null.
     * If it is the same device at a new IP, the device is rebound, the active dialog is dismissed
     * and the socket reconnects. If it is a different device at the same IP, the store-change
     * dialog is shown. If both values match, or both differ, nothing happens. The baseline itself
     * is not changed here.
     */
    private void handleDeviceInfoChange(DeviceInfo deviceInfo) {
        if (PatchProxy.isSupport(new Object[]{deviceInfo}, this, patchRedirect, false, "779a97ab4bbb1a4107a5018a11fcf9e9", new Class[]{DeviceInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{deviceInfo}, this, patchRedirect, false, "779a97ab4bbb1a4107a5018a11fcf9e9", new Class[]{DeviceInfo.class}, Void.TYPE);
            return;
        }
        logger.log("checkDeviceInfoChange " + deviceInfo);
        if (DeviceScanner.getInstance().isSameDevice(this.deviceInfo, deviceInfo) && !StringUtils.equalsOrBothEmpty(this.deviceInfo.ipAddress, deviceInfo.ipAddress)) {
            WaiterBindManager.getInstance().bindPosDevice(deviceInfo);
            logger.log("rebind " + this.deviceInfo + "->" + deviceInfo);
            // Posts the dismiss command through StatusTask, which replaces any pending show
            // command, before starting the reconnect.
            statusTask.schedule(-1);
            NetModule.reconnectSocket();
        } else if (StringUtils.equalsOrBothEmpty(this.deviceInfo.ipAddress, deviceInfo.ipAddress) && !DeviceScanner.getInstance().isSameDevice(this.deviceInfo, deviceInfo)) {
            logger.log("change " + this.deviceInfo + "->" + deviceInfo);
            // Closes whatever dialog is up, usually the connect-lost dialog, so that only the
            // store-change dialog remains.
            dismissActiveDialog();
            showPoiChangeDialog(this.deviceInfo, deviceInfo);
        }
    }

    public DismissChecker getDismissChecker() {
        return dismissChecker;
    }

    /**
     * The null check matters because activeDialog and poiChangeDialog are equal when both are
     * null.
     */
    public boolean isPoiChangeDialogActive() {
        return this.activeDialog == poiChangeDialog && poiChangeDialog != null;
    }

    @android.annotation.SuppressLint("HandlerLeak")
    private Handler eventHandler;

    /**
     * Reuses the existing store-change fragment when it belongs to the current activity. Otherwise
     * any stale fragment is dismissed and a new one is built. Post, cancel and commit clicks all
     * go to onClick.
     */
    private ActionDialogFragment obtainPoiChangeDialog() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "63638f446867229ec6ddbc6419adefb0", new Class[0], ActionDialogFragment.class)) {
            return (ActionDialogFragment) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "63638f446867229ec6ddbc6419adefb0", new Class[0], ActionDialogFragment.class);
        }
        if (poiChangeDialog != null) {
            if (poiChangeDialog.getActivity() == getCurrentActivity()) {
                return poiChangeDialog;
            }
            if (!poiChangeDialog.isDetached()) {
                poiChangeDialog.dismissAllowingStateLoss();
            }
        }
        poiChangeDialog = new ActionDialogFragment();
        poiChangeDialog.setSingleButton(true).setDismissible(false).setPostListener(this)
                .setCancelListener(this).setCommitListener(this).setDismissListener(new DialogInterface.OnDismissListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onDismiss(DialogInterface dialog) {
                if (PatchProxy.isSupport(new Object[]{dialog}, this, patchRedirect, false, "dd8724e40535f2bda049fc0943e33fb2", new Class[]{DialogInterface.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialog}, this, patchRedirect, false, "dd8724e40535f2bda049fc0943e33fb2", new Class[]{DialogInterface.class}, Void.TYPE);
                    return;
                }
                // Clears activeDialog only when it still refers to this dialog, so that a dialog
                // shown later is not forgotten. Clearing poiChangeDialog makes the next obtain
                // call build a new fragment.
                if (activeDialog == poiChangeDialog) {
                    activeDialog = null;
                }
                poiChangeDialog = null;
            }

        });
        return poiChangeDialog;
    }

    /**
     * Follows the same reuse-or-rebuild rule as obtainPoiChangeDialog, but for the connect-lost
     * dialog.
     */
    private ActionDialogFragment obtainConnectLostDialog() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "fd988c418bdca1015e8db3c0ac8de333", new Class[0], ActionDialogFragment.class)) {
            return (ActionDialogFragment) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "fd988c418bdca1015e8db3c0ac8de333", new Class[0], ActionDialogFragment.class);
        }
        if (connectLostDialog != null) {
            if (connectLostDialog.getActivity() == getCurrentActivity()) {
                return connectLostDialog;
            }
            if (!connectLostDialog.isDetached()) {
                connectLostDialog.dismissAllowingStateLoss();
            }
        }
        connectLostDialog = new ActionDialogFragment();
        connectLostDialog.setSingleButton(true).setDismissible(false).setPostListener(this)
                .setCancelListener(this).setCommitListener(this).setDismissListener(new DialogInterface.OnDismissListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onDismiss(DialogInterface dialog) {
                if (PatchProxy.isSupport(new Object[]{dialog}, this, patchRedirect, false, "1f51bc015ed12b2a631c81e7b96f7908", new Class[]{DialogInterface.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialog}, this, patchRedirect, false, "1f51bc015ed12b2a631c81e7b96f7908", new Class[]{DialogInterface.class}, Void.TYPE);
                    return;
                }
                if (activeDialog == connectLostDialog) {
                    activeDialog = null;
                }
                connectLostDialog = null;
                // Dropping the checker together with the dialog means a later
                // MSG_DISMISS_CONNECT_LOST does nothing until setDismissChecker installs a checker
                // again.
                dismissChecker = null;
            }

        });
        return connectLostDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, patchRedirect, false, "1d31b18f2fae5f0d9b8de26d040dab79", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, patchRedirect, false, "1d31b18f2fae5f0d9b8de26d040dab79", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (activeDialog == poiChangeDialog) {
            // The store-change dialog always closes on a press. The connect-lost dialog closes
            // only when its checker allows it.
            dialog.dismiss();
            if (which == 3) {
                eventHandler.sendEmptyMessage(MSG_GO_SCAN_POS);
            } else {
                eventHandler.sendEmptyMessage(MSG_GO_LOGIN);
            }
        }

        if (activeDialog == connectLostDialog) {
            if (which == 3) {
                eventHandler.sendEmptyMessage(MSG_REINPUT_IP);
            } else {
                eventHandler.sendEmptyMessage(MSG_DISMISS_CONNECT_LOST);
            }
        }
    }

    @Override
    public boolean accept(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "56b818424ebfb8e93e4ea5e56fe0123b", new Class[]{View.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "56b818424ebfb8e93e4ea5e56fe0123b", new Class[]{View.class}, Boolean.TYPE);
        }
        if (monitorScope == MonitorScope.ACTION) {
            if (!LocalServerUtil.checkWifiAndShowToast()) {
                return true;
            }
            if (!NetModule.socketConnected) {
                statusTask.schedule(LOGIN_RETRY_FLAG);
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Binds the new device before showing the dialog, so the new store is stored even if the
     * dialog then fails. If the current activity is not a FragmentActivity, the cast throws and
     * the exception is only printed.
     */
    private void showPoiChangeDialog(final DeviceInfo oldInfo, DeviceInfo newInfo) {
        if (PatchProxy.isSupport(new Object[]{oldInfo, newInfo}, this, patchRedirect, false, "15e0fba33f40f6a6ae54c279614a93d0", new Class[]{DeviceInfo.class, DeviceInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{oldInfo, newInfo}, this, patchRedirect, false, "15e0fba33f40f6a6ae54c279614a93d0", new Class[]{DeviceInfo.class, DeviceInfo.class}, Void.TYPE);
            return;
        }
        // With no current activity, the binding is skipped as well.
        if (getCurrentActivity() == null) return;
        try {
            WaiterBindManager.getInstance().bindPosDevice(newInfo);
            FragmentActivity activity = (FragmentActivity) getCurrentActivity();
            activeDialog = obtainPoiChangeDialog();
            activeDialog.setTitle("主收银台绑定的门店," + "已变更为[" + newInfo.poiName + "],需要重新登录").setCancelText(activity.getString(R.string.biz_account_login)).setPostMessage(activity.getString(R.string.w_pos_connect_lost_rescan));
            // An already showing dialog only has its texts updated and is not added again.
            // executePendingTransactions commits the show at once rather than on a later loop
            // pass.
            if (activeDialog.getDialog() == null || !activeDialog.getDialog().isShowing()) {
                activeDialog.show(activity.getSupportFragmentManager(), "POI_CHANGE");
                activity.getSupportFragmentManager().executePendingTransactions();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dismissActiveDialog() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ecb37aff95ebf52c879d5894b73f0fa6", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ecb37aff95ebf52c879d5894b73f0fa6", new Class[0], Void.TYPE);
            return;
        }
        // An exception, including the one raised when activeDialog is null, is swallowed, so in
        // that case the call does nothing.
        try {
            activeDialog.dismissAllowingStateLoss();
        } catch (Exception e) {
        }
    }

    public void unregisterSocketReceiver() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f893438ab7d37615f9dbbaace64e1e4b", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f893438ab7d37615f9dbbaace64e1e4b", new Class[0], Void.TYPE);
            return;
        }
        // Pairs with registerSocketReceiver. onActivityStarted keeps the two calls balanced
        // through socketRegistered.
        LocalBroadcasts.unregisterReceiver2(netStatusReceiver);
    }

    public void registerSocketReceiver() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "96f45341cf6af2db39abe242293389aa", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "96f45341cf6af2db39abe242293389aa", new Class[0], Void.TYPE);
            return;
        }
        // Listens only for the "action.socket.connect" local broadcast. NetStatusReceiver then
        // reads NetModule.socketConnected itself, because it does not look at the intent's
        // contents.
        LocalBroadcasts.registerReceiver2(netStatusReceiver, "action.socket.connect");
    }

    public Activity getCurrentActivity() {
        // Returns null once the referenced activity has been garbage collected, and callers check
        // for that.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "53a766141d4cbc4d979b0093612e0cb8", new Class[0], Activity.class) ? (Activity) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "53a766141d4cbc4d979b0093612e0cb8", new Class[0], Activity.class) : currentActivityRef.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{activity, savedInstanceState}, this, patchRedirect, false, "d0247bf9e3ec16997c793b2dec0cafdb", new Class[]{Activity.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, savedInstanceState}, this, patchRedirect, false, "d0247bf9e3ec16997c793b2dec0cafdb", new Class[]{Activity.class, Bundle.class}, Void.TYPE);
            return;
        }
        // Inserting at index 0 keeps the newest activity first. The contains check prevents
        // duplicates if the callback fires twice.
        if (!activities.contains(activity)) {
            activities.add(0, activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, patchRedirect, false, "e89c0649786b7843ee492407bfc048e8", new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, patchRedirect, false, "e89c0649786b7843ee492407bfc048e8", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        // On a ScanEventMarker screen the scope stays null, so accept and the receiver show no
        // dialogs there. On other screens the receiver is registered on first use and the scope is
        // read from the class's @Monitored annotation.
        currentActivityRef = new WeakReference<>(activity);
        monitorScope = null;
        if (!ScanEventMarker.class.isInstance(activity)) {
            if (!this.socketRegistered.getAndSet(true)) {
                registerSocketReceiver();
            }
            Monitored monitored = activity.getClass().getAnnotation(Monitored.class);
            if (monitored == null) {
                monitorScope = MonitorScope.ACTION;
            } else {
                monitorScope = monitored.scope();
            }
        } else if (this.socketRegistered.getAndSet(false)) {
            unregisterSocketReceiver();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, patchRedirect, false, "1d082958e99f4310828f49f6bba0d0da", new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, patchRedirect, false, "1d082958e99f4310828f49f6bba0d0da", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        // If finishActivitiesExcept has already removed the activity, this call does nothing.
        activities.remove(activity);
    }

    /**
     * Finishes every tracked activity that is not an instance of the given class and removes it
     * from the list straight away, using the iterator so the list can be changed during the walk.
     * If finish throws, the error is logged and the entry is still removed.
     */
    private void finishActivitiesExcept(Class activityClass) {
        if (PatchProxy.isSupport(new Object[]{activityClass}, this, patchRedirect, false, "cb9bb9e1a10f258f9dc78ca1d6a3da09", new Class[]{Class.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activityClass}, this, patchRedirect, false, "cb9bb9e1a10f258f9dc78ca1d6a3da09", new Class[]{Class.class}, Void.TYPE);
            return;
        }
        Iterator<Activity> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (!activityClass.isInstance(activity)) {
                try {
                    activity.finish();
                } catch (Exception e) {
                    ErpLog.error(NetStatusMonitor.class.getSimpleName(), e.getMessage());
                }
                iterator.remove();
            }
        }
    }

    /**
     * Installing a checker also schedules the connect-lost dialog, so callers use this method to
     * show that dialog.
     */
    public void setDismissChecker(DismissChecker checker) {
        if (PatchProxy.isSupport(new Object[]{checker}, this, patchRedirect, false, "60ae5f4d8bb3046ba20e592a97e6fc5d", new Class[]{DismissChecker.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{checker}, this, patchRedirect, false, "60ae5f4d8bb3046ba20e592a97e6fc5d", new Class[]{DismissChecker.class}, Void.TYPE);
            return;
        }
        dismissChecker = checker;
        statusTask.schedule(LOGIN_RETRY_FLAG);
    }

    /**
     * Decides whether the connect-lost dialog may be dismissed.
     */
    public interface DismissChecker {
        /**
         * Receives the connect-lost Dialog, or null if there is none. Returning true tells
         * eventHandler to dismiss the fragment as well.
         */
        boolean intercept(DialogInterface dialog);
    }

    /**
     * One reusable Runnable posted to the main looper. schedule removes any pending post and
     * overwrites command, so only the latest request runs. For example, schedule(2) followed by
     * schedule(-1) before the task runs leads to a single dismiss.
     */
    private class StatusTask implements Runnable {
        public static ChangeQuickRedirect patchRedirect;
        private int command;

        public StatusTask() {
            if (PatchProxy.isSupportConstructor(new Object[]{NetStatusMonitor.this}, this, patchRedirect, false, "e17107baf8ec5ae34c999d987f243428", new Class[]{NetStatusMonitor.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{NetStatusMonitor.this}, this, patchRedirect, false, "e17107baf8ec5ae34c999d987f243428", new Class[]{NetStatusMonitor.class}, Void.TYPE);
            }
        }

        public void schedule(int method) {
            if (PatchProxy.isSupport(new Object[]{new Integer(method)}, this, patchRedirect, false, "ff39534a60e3a68a41ebe7c3c17f62fe", new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(method)}, this, patchRedirect, false, "ff39534a60e3a68a41ebe7c3c17f62fe", new Class[]{Integer.TYPE}, Void.TYPE);
                return;
            }
            mainHandler.removeCallbacks(this);
            command = method;
            mainHandler.post(this);
        }

        @Override
        public void run() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4044aeb2a724a3d992f16e015f0a2ad0", new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4044aeb2a724a3d992f16e015f0a2ad0", new Class[0], Void.TYPE);
                return;
            }
            switch (command) {
                case LOGIN_RETRY_FLAG:
                    // Does nothing unless a POS device is bound and an activity is in front.
                    DeviceInfo deviceInfo = WaiterBindManager.getInstance().getPosDeviceInfo();
                    if (deviceInfo != null && getCurrentActivity() != null) {
                        FragmentActivity activity = (FragmentActivity) getCurrentActivity();
                        // The dialog is shown only when no "tag_update_dialog" fragment exists, or
                        // when that fragment is detached and is not a WaiterDialogFragment.
                        // Otherwise the connect-lost dialog is held back.
                        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("tag_update_dialog");
                        if (fragment == null || fragment.isDetached()) {
                            if (!(fragment instanceof WaiterDialogFragment)) {
                                try {
                                    activeDialog = obtainConnectLostDialog();
                                    activeDialog.setTitle("与主收银台[" + deviceInfo.poiName + "]断开连接,您可以").setMessage(activity.getString(R.string.w_pos_connect_lost_message)).setCancelText(activity.getString(R.string.w_retry_button)).setPostMessage(activity.getString(R.string.w_scan_notfound_dialog_inputip));
                                    // A dialog that is already showing keeps its new texts and is
                                    // not added a second time.
                                    if (activeDialog.getDialog() != null && activeDialog.getDialog().isShowing()) {
                                        return;
                                    }
                                    activeDialog.show(activity.getSupportFragmentManager(), "CONNECT_LOST");
                                    activity.getSupportFragmentManager().executePendingTransactions();
                                    return;
                                } catch (Exception e) {
                                    // If showing fails, activeDialog is cleared so that onClick
                                    // and isPoiChangeDialogActive do not compare against a
                                    // fragment that never appeared.
                                    activeDialog = null;
                                    return;
                                }
                            }
                            return;
                        }
                        ErpLog.debug("NetStatusMonitor  TAG_UPDATE_DIALOG fragment not null and fragment.isDetached()  false ");
                        return;
                    }
                    return;
                case -1:
                    dismissActiveDialog();
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * The checker that NetStatusReceiver installs when the socket drops in REAL_TIME scope.
     */
    private class NetworkDismissChecker implements DismissChecker {
        public static ChangeQuickRedirect patchRedirect;

        public NetworkDismissChecker() {
            if (PatchProxy.isSupportConstructor(new Object[]{NetStatusMonitor.this}, this, patchRedirect, false, "40ef62a527c32cb099fa83efa6c75d78", new Class[]{NetStatusMonitor.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{NetStatusMonitor.this}, this, patchRedirect, false, "40ef62a527c32cb099fa83efa6c75d78", new Class[]{NetStatusMonitor.class}, Void.TYPE);
            }
        }

        @Override
        public boolean intercept(DialogInterface dialog) {
            if (PatchProxy.isSupport(new Object[]{dialog}, this, patchRedirect, false, "619d9e3e186d24e8f9bd068ab8c48188", new Class[]{DialogInterface.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{dialog}, this, patchRedirect, false, "619d9e3e186d24e8f9bd068ab8c48188", new Class[]{DialogInterface.class}, Boolean.TYPE)).booleanValue();
            }
            // The dialog is dismissed only while the socket is connected. The method returns
            // whether the socket is connected.
            if (NetModule.socketConnected) {
                dialog.dismiss();
            }
            return NetModule.socketConnected;
        }
    }

    /**
     * Sends both found and changed scan results to handleDeviceInfoChange, but only once
     * setDeviceInfo has supplied a baseline.
     */
    private class DeviceListener extends DeviceScanner.ScanCallback {
        public static ChangeQuickRedirect patchRedirect;

        public DeviceListener() {
            if (PatchProxy.isSupportConstructor(new Object[]{NetStatusMonitor.this}, this, patchRedirect, false, "b03709c6148aa53fb08064e2dc76ba81", new Class[]{NetStatusMonitor.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{NetStatusMonitor.this}, this, patchRedirect, false, "b03709c6148aa53fb08064e2dc76ba81", new Class[]{NetStatusMonitor.class}, Void.TYPE);
            }
        }

        @Override
        public void onDeviceFound(final DeviceInfo deviceInfo) {
            if (PatchProxy.isSupport(new Object[]{deviceInfo}, this, patchRedirect, false, "1a6e76dc6140a2707bed7462950f7ec6", new Class[]{DeviceInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{deviceInfo}, this, patchRedirect, false, "1a6e76dc6140a2707bed7462950f7ec6", new Class[]{DeviceInfo.class}, Void.TYPE);
            } else if (NetStatusMonitor.this.deviceInfo != null) {
                handleDeviceInfoChange(deviceInfo);
            }
        }

        @Override
        public void onDeviceChanged(final DeviceInfo deviceInfo) {
            if (PatchProxy.isSupport(new Object[]{deviceInfo}, this, patchRedirect, false, "c3657efca62e3646810f86592a453ec4", new Class[]{DeviceInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{deviceInfo}, this, patchRedirect, false, "c3657efca62e3646810f86592a453ec4", new Class[]{DeviceInfo.class}, Void.TYPE);
            } else if (NetStatusMonitor.this.deviceInfo != null) {
                handleDeviceInfoChange(deviceInfo);
            }
        }
    }

    /**
     * Acts only when the socket state differs from preConnected. A reconnect starts the payment
     * flow. A disconnect in REAL_TIME scope shows the connect-lost dialog, provided the Wi-Fi
     * check passes and no store-change dialog is active.
     */
    private class NetStatusReceiver extends BroadcastReceiver {
        public static ChangeQuickRedirect patchRedirect;

        public NetStatusReceiver() {
            if (PatchProxy.isSupportConstructor(new Object[]{NetStatusMonitor.this}, this, patchRedirect, false, "b2e7bd3a1377a19e27ed400b0bbcaccf", new Class[]{NetStatusMonitor.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{NetStatusMonitor.this}, this, patchRedirect, false, "b2e7bd3a1377a19e27ed400b0bbcaccf", new Class[]{NetStatusMonitor.class}, Void.TYPE);
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.isSupport(new Object[]{context, intent}, this, patchRedirect, false, "50c40c43304c0e5eafbc0c077aa4c884", new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, intent}, this, patchRedirect, false, "50c40c43304c0e5eafbc0c077aa4c884", new Class[]{Context.class, Intent.class}, Void.TYPE);
                return;
            }
            logger.log("onReceive net status change mPreConnectState = " + preConnected);
            try {
                if (preConnected != NetModule.socketConnected) {
                    preConnected = NetModule.socketConnected;
                    if (preConnected) {
                        // Starts the payment flow on each transition to connected, before any
                        // scope check, so it runs on scan screens too.
                        PayManager.getInstance().startPay();
                    }
                    if (monitorScope != null) {
                        logger.log("onReceive mCurrentMonitorScope = " + monitorScope);
                        // The store-change dialog takes priority, so a socket change while it is
                        // showing does not replace it.
                        if (isPoiChangeDialogActive()) {
                            return;
                        }
                        // On a reconnect the check short-circuits, so the Wi-Fi toast is not
                        // shown. For example, a change from true to false in REAL_TIME scope with
                        // Wi-Fi available calls setDismissChecker. In ACTION scope, the dialog
                        // waits for the next filtered click in accept.
                        if (preConnected || LocalServerUtil.checkWifiAndShowToast()) {
                            logger.log("onReceive NetModule.sIsLocalServerConnect = " + NetModule.socketConnected);
                            if (!NetModule.socketConnected && monitorScope == MonitorScope.REAL_TIME) {
                                logger.log("showConnectLostDialog");
                                setDismissChecker(networkChecker);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure while handling the broadcast is logged. preConnected may already
                // hold the new state at that point, so the same transition is not handled again.
                logger.log("onReceive exception = " + e);
            }
        }
    }
}
