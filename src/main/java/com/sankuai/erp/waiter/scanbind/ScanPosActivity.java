/*
 * Lets the user pick the device to bind to, either reusing a stored one or scanning the network
 * for POS machines. onNewIntent decides which: with a stored device and no rescan flag it binds
 * straight away and goes to the splash or login screen. Otherwise ScanCallbackAdapter feeds found
 * devices into ScanPosListFragment. Picking a device runs bindDeviceInfo, which stops the scan and
 * sends a PosConnectCallback request. The loading dialogs, mDeviceInfo and mDestroyed are shared
 * by both callbacks, and dialogs are dismissed through mUiHandler.
 */
package com.sankuai.erp.waiter.scanbind;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.google.gson.Gson;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.localServer.LocalServerUtil;
import com.sankuai.erp.waiter.login.LoginActivity;
import com.sankuai.erp.waiter.net.LinkageConfigUtil;
import com.sankuai.erp.waiter.splash.SplashActivity;
import com.sankuai.erp.waiter.util.DeviceManager;
import com.sankuai.erp.waiter.util.DialogHelper;

import core.app.AbsDavidActionBarActivity;
import core.utils.CollectionUtils;
import core.utils.DialogUtils;
import core.utils.TagLogger;

import java.util.Set;

import sankuai.erp.actions.scan.DeviceInfo;
import sankuai.erp.actions.scan.DeviceScanner;
import sankuai.erp.actions.scan.ScanEventMarker;
import sankuai.erp.actions.views.LoadingDialog;

/**
 * 扫描POS机列表
 */
public class ScanPosActivity extends AbsDavidActionBarActivity implements ScanPosListFragment.PosSelectListener, DialogHelper.ScanRetryListener, DialogHelper.ConnectRetryListener, DialogHelper.ActionCallback, ScanEventMarker {
    /**
     * Request code for InputPosIpActivity; onActivityResult ignores results carrying any other
     * code.
     */
    private static final int REQUEST = 1;
    private static final String TAG = "ScanPosActivity";

    // 取消扫描对话框
    private static final int COMMAND_DISMISS_SCAN = 0x002;
    // 取消连接对话框
    private static final int COMMAND_DISMISS_CONNECT = 0x004;
    // 取消扫描、连接所有对话框
    private static final int COMMAND_DISMISS_ALL_DIALOG = 0x006;
    // 结束Activity
    private static final int COMMAND_FINISH = 0x001;
    /**
     * Scan window in milliseconds passed to every scheduleCallback and rescheduleCallback call.
     */
    private static final long SCAN_TIME = 8000L;
    /**
     * Boolean intent extra; when true, onNewIntent drops the stored device and scans again.
     */
    public static final String RESCAN_TAG = "RESCAN_TAG";

    private static final TagLogger LOG = new TagLogger(ScanPosActivity.class);
    private LoadingDialog mScanLoadingDialog = null;
    private LoadingDialog mConnectLoadingDialog = null;
    private ScanPosListFragment mScanPosListFragment = null;
    /**
     * The device currently being bound; onRetryConnect and onActionDialogCallback reuse it after a
     * failure or success dialog.
     */
    private DeviceInfo mDeviceInfo = null;
    private Gson mGson = new Gson();
    private ScanCallbackAdapter mPosScanCallbackImpl = new ScanCallbackAdapter();
    /**
     * Uptime in milliseconds taken at each bind attempt and handed to the PosConnectCallback built
     * for that attempt.
     */
    private long mKey;
    /**
     * Set in onDestroy so late connect results do not open dialogs or start screens on a finished
     * activity.
     */
    private boolean mDestroyed = false;
    /**
     * Bound to the main looper, so callbacks on any thread can post dialog dismissals and finish
     * requests that then run on the UI thread.
     */
    private Handler mUiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case COMMAND_DISMISS_SCAN://取消扫描对话框
                    DialogUtils.dismissSafely(mScanLoadingDialog);
                    break;
                case COMMAND_DISMISS_CONNECT://取消连接对话框
                    DialogUtils.dismissSafely(mConnectLoadingDialog);
                    break;
                case COMMAND_FINISH://关闭页面
                    finish();
                    break;
                // A case of its own, not a bit mask of the two dismiss commands, so both dialogs
                // are closed here explicitly.
                case COMMAND_DISMISS_ALL_DIALOG:
                    DialogUtils.dismissSafely(mConnectLoadingDialog);
                    DialogUtils.dismissSafely(mScanLoadingDialog);
                    break;
                default:
                    break;

            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        mScanLoadingDialog = new LoadingDialog(this);
        mConnectLoadingDialog = new LoadingDialog(this);
        mScanLoadingDialog.setMessage(R.string.w_scan_loading_text);
        mConnectLoadingDialog.setMessage(R.string.w_scan_connecting_text);
        mScanPosListFragment = instantiateFragment(TAG, ScanPosListFragment.class);
        mScanPosListFragment.setListener(this);
        addFragment(mScanPosListFragment, getContentContainerId(), TAG, false, false);
        // Reuses the intent handling so a fresh launch and a relaunch with a new intent follow the
        // same scan-or-bind path.
        onNewIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ErpLog.trace(TAG, "onNewIntent");

        // Drops a finish posted after an earlier RESULT_OK, so a reused activity is not closed
        // while it handles the new intent.
        mUiHandler.removeMessages(COMMAND_FINISH);

        mScanPosListFragment.refresh();
        mDeviceInfo = LocalServerUtil.getDeviceInfo();
        if (intent.getBooleanExtra(RESCAN_TAG, false)) {
            mDeviceInfo = null;
        }
        ErpLog.trace(TAG, "mDeviceInfo = " + mDeviceInfo);
        if (mDeviceInfo == null) {
            // Example: a relaunch with RESCAN_TAG true scans for up to 8000 ms even if a device
            // was stored.
            DeviceScanner.getInstance().scheduleCallback(mPosScanCallbackImpl, SCAN_TIME, true);
        } else {
            // A stored device is bound directly with true, which skips the connection check and
            // leaves this screen.
            bindDeviceInfo(mDeviceInfo, true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDestroyed = true;
        DialogUtils.dismissSafely(mConnectLoadingDialog);
        DialogUtils.dismissSafely(mScanLoadingDialog);
        // Detaches the scan listener so the scanner no longer calls back into this destroyed
        // activity.
        DeviceScanner.getInstance().removeCallback(mPosScanCallbackImpl);
    }

    @Override
    public void onSelectPos(DeviceInfo info) {
        ErpLog.trace(TAG, "onSelectPos " + info);
        // A device picked from the list is first checked over the network (false) before it is
        // bound.
        bindDeviceInfo(info, false);
    }

    @Override
    public void onActionDialogCallback() {
        // Reached from the connect-success dialog when no waiter user could be filled in; login
        // continues with the bound device.
        LoginActivity.show(this, mDeviceInfo);
        finish();
    }


    /**
     * 打开输入POS ip页面
     */
    @Override
    public void onOpenInputIpActivity() {
        Intent rescanIntent = new Intent(this, InputPosIpActivity.class);
        startActivityForResult(rescanIntent, REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ErpLog.trace(TAG, "onActivityResult requestCode = " + requestCode + ",resultCode = " + resultCode + ":data = " + data);
        if (requestCode == REQUEST) {
            // Manual IP entry succeeded, so this screen is closed through the handler.
            if (resultCode == Activity.RESULT_OK) {
                mUiHandler.sendEmptyMessage(COMMAND_FINISH);
            }
            if (resultCode == Activity.RESULT_CANCELED) {
                // On cancel, the scan restarts only if the list is still empty, so devices already
                // shown are kept.
                if (CollectionUtils.isEmpty(mScanPosListFragment.getDevices())) {
                    DeviceScanner.getInstance().scheduleCallback(mPosScanCallbackImpl, SCAN_TIME, true);
                }
            }
        }
    }

    @Override
    public void onRetryScan() {
        DeviceScanner.getInstance().rescheduleCallback(mPosScanCallbackImpl, SCAN_TIME);
    }

    @Override
    public void onRetryConnect() {
        // Retries with the last device passed to bindDeviceInfo; bindDeviceInfo does nothing if
        // that is still null.
        onSelectPos(mDeviceInfo);
    }

    @Override
    public void onInputIp() {
        onOpenInputIpActivity();
    }

    @SuppressLint("HandlerLeak")
    private class PosConnectCallback extends com.sankuai.erp.waiter.scanbind.DeviceScanner.ScanCallback {
        public PosConnectCallback(long key, DeviceInfo info) {
            super(key, info.ipAddress);
            this.key = key;
            this.device = info;
        }

        public DeviceInfo device;

        public long key;


        public long getKey() {
            return key;
        }

        @Override
        public void onBeforeDispatch() {
            // Closes the connecting dialog before the result handlers below show any follow-up
            // dialog.
            mUiHandler.sendEmptyMessage(COMMAND_DISMISS_CONNECT);
        }

        @Override
        public void onDeviceFound(String response, DeviceInfo deviceInfo) {
            if (mDestroyed) {
                return;
            }
            // Binds the device the user chose, while the device info from the reply is the one
            // stored in DeviceManager.
            WaiterBindManager.getInstance().bindPosDevice(this.device);
            DeviceManager.getInstance().setDeviceInfo(deviceInfo);
            // If a waiter user can be filled in, the app restarts from the splash screen;
            // otherwise a success dialog leads on to login.
            if (WaiterBindManager.getInstance().fillWaiterUser(ComponentHolder.getComponent().getWaiterUser())) {
                startActivity(new Intent(ScanPosActivity.this, SplashActivity.class));
                finish();
            } else {
                DialogHelper.showConnectSuccessDialog(ScanPosActivity.this, getSupportFragmentManager(), deviceInfo.poiName, ScanPosActivity.this);
            }
        }

        @Override
        public void onError2(String error) {
            if (mDestroyed) {
                return;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("连接主收银台[").append(device.poiName).append("]失败");
            DialogHelper.showConnectDisableDialog(ScanPosActivity.this, getSupportFragmentManager(), sb.toString(), ScanPosActivity.this);
        }

        @Override
        public void onOldVersion() {
            LinkageConfigUtil.showPosMismatchDialog();
        }
    }

    /**
     * 绑定扫描POS机
     *
     * @param info            需要绑定的POS机信息
     * @param toForgetPayChan 为 true 时直接绑定并跳转，为 false 时先连接该POS机
     */
    private void bindDeviceInfo(DeviceInfo info, boolean toForgetPayChan) {
        // A null device is ignored, leaving the scan and dialogs as they were.
        if (info != null) {
            // Stops the running scan so new results do not reach the list or dialogs while this
            // device is bound.
            DeviceScanner.getInstance().removeCallback(mPosScanCallbackImpl);
            mDeviceInfo = info;
            // On the true path the activity finishes at once, and onDestroy dismisses this dialog.
            mConnectLoadingDialog.show();
            mKey = SystemClock.uptimeMillis();
            if (toForgetPayChan) {
                WaiterBindManager.getInstance().bindPosDevice(mDeviceInfo);
                if (WaiterBindManager.getInstance().fillWaiterUser(ComponentHolder.getComponent().getWaiterUser())) {
                    startActivity(new Intent(this, SplashActivity.class));
                    finish();
                } else {
                    LoginActivity.show(this, mDeviceInfo);
                    finish();
                }
            } else {
                PosConnectCallback posConnectCallback = new PosConnectCallback(mKey, info);
                // The connect dialog stays up until onBeforeDispatch posts
                // COMMAND_DISMISS_CONNECT.
                com.sankuai.erp.waiter.scanbind.DeviceScanner.getInstance().requestDevice(posConnectCallback);
            }
        }
    }

    /**
     * Receives network scan events and mirrors them into the list fragment and the scan loading
     * dialog.
     */
    private class ScanCallbackAdapter extends DeviceScanner.ScanCallback {
        @Override
        public void onAttached() {
            mScanLoadingDialog.show();
            mScanPosListFragment.refresh();
        }

        @Override
        public void onDeviceFound(DeviceInfo deviceInfo) {
            // The first device found closes the scan dialog; later devices only add rows to the
            // list.
            mUiHandler.sendEmptyMessage(COMMAND_DISMISS_SCAN);
            mScanPosListFragment.addDevice(deviceInfo);
        }

        @Override
        public void onDevicesSnapshot(Set<DeviceInfo> message) {
            mUiHandler.sendEmptyMessage(COMMAND_DISMISS_SCAN);
            //没有找到设备
            if (CollectionUtils.sizeOf(message) == 0) {
                DialogHelper.showNotFoundDialog(ScanPosActivity.this, getSupportFragmentManager(), ScanPosActivity.this);
            }
        }
    }
}
