/*
 * Runs the splash screen as the view side of a presenter pairing. init builds a SplashPresenter,
 * and the presenter must hand itself back through setPresenter before start runs. The presenter
 * then calls the show and goto methods to switch between the loading panel and the retry error
 * text, raise offline or Wi-Fi dialogs, or move on to login or the main screen. Reconnecting to
 * the POS goes through InputPosIpActivity under one request code, and its return reruns the login
 * check.
 */
package com.sankuai.erp.waiter.splash;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.base.WaiterBaseActivity;
import com.sankuai.erp.waiter.login.LoginActivity;
import com.sankuai.erp.waiter.model.PushTokenModel;
import com.sankuai.erp.waiter.localServer.LocalServerUtil;
import com.sankuai.erp.waiter.navigate.NavigateMainActivity;
import com.sankuai.erp.waiter.net.LinkageConfigUtil;
import com.sankuai.erp.waiter.net.NetModule;
import com.sankuai.erp.waiter.scanbind.InputPosIpActivity;
import com.sankuai.erp.waiter.util.AppMaintenance;
import com.sankuai.erp.waiter.util.Constants;
import com.sankuai.erp.waiter.util.NetUtil;
import com.sankuai.erp.waiter.widget.ToastUtils;

import sankuai.erp.actions.scan.DeviceInfo;

public class SplashActivity extends WaiterBaseActivity implements SplashContract.View2 {
    private static final String TAG = "SplashActivity";
    /**
     * 连接POS请求码
     */
    private static final int REQUEST_CODE_CONNECT_POS = 9;


    @BindView(R.id.rl_loading)
    public RelativeLayout mRlLoading;

    @BindView(R.id.tv_init_error)
    public TextView mTvInitError;


    private SplashContract.Presenter mPresenter;


    @Override
    public void init() {
        setToolbarVisible(false);

        // The new presenter is not kept here, and mPresenter is assigned only in setPresenter. The
        // start call below throws a NullPointerException unless this constructor has already
        // called setPresenter on this view.
        new SplashPresenter(this, new PushTokenModel(getSupportLoaderManager()));
        mPresenter.start();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.w_layout_splash;
    }

    @Override
    public boolean isShowBack() {
        return false;
    }

    @Override
    public int getTitleResId() {
        return 0;
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void showInitLoading() {
        // This and showInitErrorView set the two views to opposite states, so after either call
        // exactly one of the loading panel and the error text is visible.
        mRlLoading.setVisibility(View.VISIBLE);
        mTvInitError.setVisibility(View.GONE);
    }

    @Override
    public void goToLoginActivity() {
        startActivity(new Intent(this, LoginActivity.class));
        // finish drops the splash screen, so pressing Back from login does not come back here.
        finish();
    }


    @Override
    public void gotoReConnectPosPage() {
        InputPosIpActivity.startReconnect(this, REQUEST_CODE_CONNECT_POS);
    }


    @Override
    public void showLoginTokenTimeoutToast() {
        ToastUtils.showToast(R.string.w_error_login_token_timeout);
    }


    @Override
    public void showPosOfflineDialog() {
        showInitErrorView();
        // Posting to the main looper runs the dialog on the UI thread and after the error view
        // update. isFinishing is checked inside the runnable because the activity may already be
        // closing when it runs.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isFinishing()) {
                        AlertDialog.Builder disconnectPosDialog = new AlertDialog.Builder(SplashActivity.this);
                        disconnectPosDialog.setTitle(getString(R.string.w_common_title)).setMessage(Constants.PromptMessages.disconnectPosTip)
                                .setNegativeButton("退出", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        AppMaintenance.logout();
                                        SplashActivity.this.finish();
                                        // Exit logs out, finishes this screen and then ends the
                                        // whole process.
                                        System.exit(0);
                                    }
                                })
                                .setPositiveButton("重新连接", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        InputPosIpActivity.startReconnect(SplashActivity.this, REQUEST_CODE_CONNECT_POS);
                                    }
                                });
                        disconnectPosDialog.show();
                    }
                } catch (Exception e) {
                    ErpLog.trace(TAG, "showPosOfflineDialog AlertDialog exception " + e.toString());
                }
            }
        });
    }

    @Override
    public void showWifiNoConnectDialog(DialogInterface.OnClickListener retryListener) {
        showInitErrorView();
        // The dialog cannot be cancelled, so the reconnect button, whose listener comes from the
        // caller, is the only way to close it.
        if (!isFinishing()) {
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.w_common_title))
                    .setMessage(R.string.w_wifi_not_connected)
                    .setCancelable(false)
                    .setPositiveButton(R.string.w_bt_reconnect, retryListener)
                    .show();
        }
    }

    @Override
    public void showPosVersionNotMatchDialog() {
        LinkageConfigUtil.showPosMismatchDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode and data are ignored, so any return from the reconnect page, including a
        // cancel, reruns the presenter's login check.
        switch (requestCode) {
            case REQUEST_CODE_CONNECT_POS:
                mPresenter.checkLogin();
                break;
            default:
                break;
        }
    }

    @Override
    public void showInitErrorView() {
        mTvInitError.setVisibility(View.VISIBLE);
        mRlLoading.setVisibility(View.GONE);
    }

    @Override
    public void gotoMain() {
        printLoginInfo();
        startActivity(new Intent(this, NavigateMainActivity.class));
        finish();
    }

    @Override
    public void setPresenter(@NonNull SplashContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @OnClick(R.id.tv_retry)
    public void onClick() {
        // Retry calls the presenter's init rather than start.
        mPresenter.init();
    }

    /**
     * 主要打印当前登陆信息，包括POS信息、服务员信息
     */
    private void printLoginInfo() {
        ErpLog.trace(TAG, "服务员 ip address is =============== " + NetUtil.getLocalIp(this));
        ErpLog.trace(TAG, "Pos local server ip address is ==== " + NetModule.getHost());
        // getDeviceFromLocal may return null, and string concatenation then writes "null" to the
        // log.
        ErpLog.trace(TAG, "主 pos DeviceInfo ip address is === " + getDeviceFromLocal());
    }

    private DeviceInfo getDeviceFromLocal() {
        // The result stays null when reading or parsing the stored main POS info throws, because
        // that exception is swallowed.
        DeviceInfo deviceInfo = null;
        try {
            String mainPosDevInfo = LocalServerUtil.getMainPosDevInfo();
            Gson gson = new Gson();
            deviceInfo = gson.fromJson(mainPosDevInfo, DeviceInfo.class);
        } catch (Exception e) {
            //DO NOTHING
        }
        return deviceInfo;
    }
}
