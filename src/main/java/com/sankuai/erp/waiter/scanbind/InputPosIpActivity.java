/*
 * Screen where a waiter enters the IP address of the cashier device and connects to it, either for
 * a first connection or to reconnect. onCreate wires the views and then passes the launch intent
 * to onNewIntent, which loads any saved device info, starts a new request key and picks the texts
 * for the mode. The button and the IP field's commit both call startConnectToPos, which checks
 * Wi-Fi, shows a loading dialog and sends a ConnectCallback to DeviceScanner. On success the
 * device is bound. A reconnect then returns a result at once, while a first connection shows a
 * success dialog whose action opens login or the splash screen.
 */
package com.sankuai.erp.waiter.scanbind;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.localServer.LocalServerUtil;
import com.sankuai.erp.waiter.login.LoginActivity;
import com.sankuai.erp.waiter.net.LinkageConfigUtil;
import com.sankuai.erp.waiter.splash.SplashActivity;
import com.sankuai.erp.waiter.util.DeviceManager;
import com.sankuai.erp.waiter.util.DialogHelper;
import com.sankuai.erp.waiter.widget.ToastUtils;

import core.app.AbsDavidActionBarActivity;
import core.utils.TagLogger;
import core.widget.NoStateLinearLayout;
import core.widget.TouchDispatchCallback;

import sankuai.erp.actions.scan.DeviceInfo;
import sankuai.erp.actions.scan.ScanEventMarker;
import sankuai.erp.actions.views.IpInputLayout;
import sankuai.erp.actions.views.LoadingDialog;

/**
 * 连接收银机输入任务页面
 */
public class InputPosIpActivity extends AbsDavidActionBarActivity implements View.OnClickListener, DialogHelper.ActionCallback, TouchDispatchCallback, ScanEventMarker, IpInputLayout.InputIpListener {

    private static final TagLogger LOG = new TagLogger(InputPosIpActivity.class, ScanPosActivity.class);
    private static final String RECONNECT_KEY = "RECONNECT_KEY";
    public static final String KEY_IS_CONNECTED = "KEY_IS_CONNECTED";
    /**
     * 根布局
     */
    private NoStateLinearLayout mNoStateLinearLayout = null;
    private IpInputLayout mIpInputLayout = null;
    private TextView mTitle;
    private TextView mTip;

    private View mPanel;

    private Button mConnectButton;

    private LoadingDialog mConnectLoadingDialog = null;

    /**
     * Set to the current time on each new intent and to -1 in onStop. A ConnectCallback receives
     * this value when it is built, but getRequestId reads the live field, so the two differ once
     * the page stops or gets a new intent.
     */
    private long mKey;

    public static final int RESULT_CODE_OK = 0;

    /**
     * Picks the button and tip texts, and decides whether a found device ends the page with a
     * result or shows the success dialog.
     */
    private boolean mIsReConnect = false;

    private Gson mGson = new Gson();

    /**
     * Starts as the saved main device, which is null when nothing is saved or parsing fails. It is
     * replaced by the device found and is handed to LoginActivity.
     */
    private DeviceInfo mDeviceInfo = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_input_pos_ip);
        setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        mConnectLoadingDialog = new LoadingDialog(InputPosIpActivity.this);
        mConnectLoadingDialog.setMessage(R.string.w_scan_connecting_text);
        mNoStateLinearLayout = findViewById(R.id.root);
        mNoStateLinearLayout.setNoChildDispatcherCallback(this);
        mIpInputLayout = findViewById(R.id.ip_input_layout);
        mTitle = findViewById(R.id.title);
        mTip = findViewById(R.id.tips);
        mConnectButton = findViewById(R.id.bt_connect_pos);
        mConnectButton.setOnClickListener(this);
        mIpInputLayout.setOnInputIpCallback(this);
        mPanel = findViewById(R.id.panel);
        // Passing the launch intent here lets the first start and a later re-delivered intent set
        // up the key, mode and texts the same way.
        onNewIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mDeviceInfo = getPreSaveMainPosInfo();
        mKey = System.currentTimeMillis();
        // A missing extra reads as false, which means a plain first-time connection.
        mIsReConnect = intent.getBooleanExtra(RECONNECT_KEY, false);
        if (mIsReConnect) {
            // The IP field is prefilled only when saved info could be parsed; otherwise it keeps
            // its own default.
            if (mDeviceInfo != null) {
                mIpInputLayout.setInitIp(mDeviceInfo.ipAddress);
            }
            mConnectButton.setText(R.string.w_bt_reconnect);
            mTitle.setText(R.string.w_connect_first_time);
            mTip.setText(R.string.w_connect_tips);
        } else {
            mConnectButton.setText(R.string.w_bt_connect);
            mTitle.setText(R.string.w_connect_first_time);
            mTip.setText(R.string.w_connect_tips_first);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                mIpInputLayout.showKeyboard();
            }
        }, 10);
    }

    @Override
    public void onNoChildDispatchTouch() {
        mIpInputLayout.isKeyboardShowing();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 键盘显示时，返回键只收起键盘
            if (mIpInputLayout.isKeyboardShowing()) {
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        startConnectToPos(mIpInputLayout.getIp());
    }

    @Override
    public void onCommit(String ip) {
        startConnectToPos(ip);
    }

    @Override
    public void onInputOver() {
        ToastUtils.showToast(R.string.w_connect_pos_ip_input_error);
    }

    @Override
    public void onKeyBoardMove(float screenHeight, float keyBoardHeight) {
        int childHeight = mPanel.getHeight();
        // Space left above the keyboard. If the panel fits in it, no shift is applied. Otherwise
        // the root moves up by the overflow scaled by (keyBoardHeight - screenHeight) /
        // keyBoardHeight. For example, root 1000, keyboard 600 and panel 500 give diffHeight 400
        // and an overflow of 100. With screenHeight 0 the shift is -100, and with screenHeight 600
        // it is 0.
        float diffHeight = mNoStateLinearLayout.getHeight() - keyBoardHeight;
        if (diffHeight > childHeight) {
            return;
        }

        mNoStateLinearLayout.setTranslationY(-(childHeight-diffHeight) * ((keyBoardHeight - screenHeight)/keyBoardHeight));
    }

    @Override
    public void onCanConnectStatusChange(boolean canConnect) {
        mConnectButton.setEnabled(canConnect);
    }

    private void startConnectToPos(String ip) {
        // Without Wi-Fi, it returns before any dialog is shown or any request is sent.
        if (!LocalServerUtil.checkWifiAndShowToast()) {
            return;
        }
        mIpInputLayout.isKeyboardShowing();
        mConnectLoadingDialog.show();
        // The callback is built with the key as it is now, so a reply is tied to this page
        // session.
        ConnectCallback connectCallback = new ConnectCallback(ip);
        DeviceScanner.getInstance().requestDevice(connectCallback);
    }

    @Override
    public void onActionDialogCallback() {
        gotoNextActivity();
    }

    private void gotoNextActivity() {
        // The launch intent is returned as the result on both routes. If fillWaiterUser fails, the
        // user goes to login with the known device; otherwise the app restarts from the splash
        // screen. Either way this page finishes.
        setResult(Activity.RESULT_OK, getIntent());
        if (!WaiterBindManager.getInstance().fillWaiterUser(ComponentHolder.getComponent().getWaiterUser())) {
            LoginActivity.show(this, mDeviceInfo);
            finish();
        } else {
            Intent intent = new Intent(this, SplashActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Changing the key makes any pending callback report a key other than the one it was built
        // with. The loading dialog is closed so it does not outlive the page.
        mKey = -1;
        mConnectLoadingDialog.dismiss();
        mIpInputLayout.isKeyboardShowing();
    }

    /**
     * A requestCode of -1 starts the page normally. Any other code uses startActivityForResult
     * only when the context is an Activity; any other context falls back to startActivity, so no
     * result comes back.
     */
    public static void show(Context context, boolean reConnect, int requestCode) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, InputPosIpActivity.class);
        intent.putExtra(RECONNECT_KEY, reConnect);
        if (requestCode == -1) {
            context.startActivity(intent);
        } else {
            if (Activity.class.isInstance(context)) {
                Activity activity = (Activity) context;
                activity.startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        }
    }

    public static void show(Context context) {
        show(context, false, -1);
    }

    /**
     * Reconnect without a request code: the caller gets no result, but the page still returns to
     * its caller instead of going on to login.
     */
    public static void startReconnect(Context context) {
        show(context, true, -1);
    }

    public static void startReconnect(Context context, int requestCode) {
        show(context, true, requestCode);
    }

    /**
     * Returns null when no main device is stored or its JSON cannot be parsed, so callers must
     * allow for null.
     */
    private DeviceInfo getPreSaveMainPosInfo() {
        DeviceInfo deviceInfo = null;
        try {
            String mainPosInfo = LocalServerUtil.getMainPosDevInfo();
            deviceInfo = mGson.fromJson(mainPosInfo, DeviceInfo.class);
        } catch (Exception e) {
            // 解析失败时视为没有保存的主收银机信息
        }
        return deviceInfo;
    }

    @SuppressLint("HandlerLeak")
    private class ConnectCallback extends DeviceScanner.ScanCallback {

        public ConnectCallback(String ip) {
            // The superclass gets the key captured now and the IP that was entered.
            super(InputPosIpActivity.this.mKey, ip);
        }

        @Override
        public long getRequestId() {
            // The page's current key: a reply whose callback carries another key (an earlier intent,
            // or a request sent before the page stopped) is dropped by DeviceScanner.
            return InputPosIpActivity.this.mKey;
        }

        @Override
        public void onBeforeDispatch() {
            // Closes the loading dialog that startConnectToPos opened.
            mConnectLoadingDialog.dismiss();
        }

        @Override
        public void onDeviceFound(String ip, final DeviceInfo deviceInfo) {
            // The IP passed in by the scanner is written into the device info before it is stored
            // and passed on.
            deviceInfo.ipAddress = ip;
            mDeviceInfo = deviceInfo;
            // 保存连接到的Pos设备
            WaiterBindManager.getInstance().bindPosDevice(deviceInfo);
            DeviceManager.getInstance().setDeviceInfo(deviceInfo);
            LOG.log("onConnectSuccess " + deviceInfo);

            // On reconnect the page finishes with a fresh intent carrying KEY_IS_CONNECTED true
            // and shows no dialog, unlike gotoNextActivity, which returns the launch intent.
            if (mIsReConnect) {
                Intent intent = new Intent();
                intent.putExtra(KEY_IS_CONNECTED, true);
                setResult(RESULT_OK, intent);
                finish();
                return;
            }
            postFound(deviceInfo);
        }

        @Override
        public void onError2(String reason) {
            // Every error, whatever its reason, shows the same connect-failure dialog.
            DialogHelper.showConnectPosFailDialog(InputPosIpActivity.this, getSupportFragmentManager());
        }

        @Override
        public void onOldVersion() {
            LinkageConfigUtil.showPosMismatchDialog();
        }

        private void postFound(final DeviceInfo deviceInfo) {
            // The activity is passed as the ActionCallback, so confirming this dialog reaches
            // onActionDialogCallback and then gotoNextActivity. The dialog shows the device's
            // poiName.
            DialogHelper.showConnectSuccessDialog(
                    InputPosIpActivity.this,
                    InputPosIpActivity.this.getSupportFragmentManager(),
                    deviceInfo.poiName,
                    InputPosIpActivity.this);
        }
    }

    @Override
    public void onActionBarBackClick(View view) {
        super.onActionBarBackClick(view);
    }
}
