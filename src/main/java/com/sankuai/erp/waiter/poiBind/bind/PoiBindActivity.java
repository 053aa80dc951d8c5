/*
 * Shows the login screen for a device already bound to a store, and lets the user unbind it. init
 * reads the bound device record from the JSON kept by LocalServerHelper. If no record can be read,
 * it clears the binding and jumps to ScanPosActivity. Otherwise it hands the record to the
 * presenter, shows the store name, sets up the login fragment and starts the presenter. The
 * presenter serves as the login fragment's callback; its results arrive through onLoginSuccess,
 * which opens SplashActivity, and onLoginFailure, which shows a toast. Unbinding asks for
 * confirmation first, then takes the same clear-and-rescan path.
 */
package com.sankuai.erp.waiter.poiBind.bind;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.modules.login.view.BizLoginFragment;
import com.sankuai.erp.platform.DebugUtil;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.base.AppSession;
import com.sankuai.erp.waiter.base.WaiterBaseActivity;
import com.sankuai.erp.waiter.util.DialogUtil;

import core.utils.Logger;

import sankuai.erp.actions.pay.JsBridgeRegistry;
import sankuai.erp.actions.scan.DeviceInfo;

public class PoiBindActivity extends WaiterBaseActivity implements LoginContract.View {

    /**
     * Intent extra key under which show() places the DeviceInfo.
     */
    private static final String DEVICE_INFO = "DEVICE_INFO";

    private static final Logger LOG = new Logger(PoiBindActivity.class,
            com.sankuai.erp.waiter.scanbind.ScanPosActivity.class);

    /**
     * Set in init only when a record was read; unbindPoi does nothing while it is null.
     */
    private DeviceInfo mDeviceInfo;

    /**
     * A null deviceInfo is ignored, so no screen opens.
     */
    public static void show(Context context, DeviceInfo deviceInfo) {
        if (deviceInfo == null)
            return;
        Intent intent = new Intent(context, PoiBindActivity.class);
        intent.putExtra(DEVICE_INFO, deviceInfo);
        context.startActivity(intent);
    }

    @BindView
    TextView mTvPoiName;

    LoginContract.Presenter mPresenter;

    BizLoginFragment mLoginFragment;

    /**
     * mPresenter must already be non-null here, because it is called without a check. The
     * missing-record branch returns early, so on that path the login fragment is never set up and
     * the presenter never started.
     */
    @Override
    protected void init() {
        if (getIntent() != null) {
            DeviceInfo deviceInfo = getDeviceFromLocal();
            if (deviceInfo == null) {
                unBindAndGotoScanActivity();
                return;
            } else {
                mDeviceInfo = deviceInfo;
                mPresenter.setDeviceInfo(deviceInfo);
                mTvPoiName.setText(deviceInfo.poiName);
            }
        }
        setRightText("解绑门店");

        JsBridgeRegistry.getInstance().register();
        com.sankuai.erp.waiter.net.socketio.SocketIoManager.init();
        initLoginFragment();

        mPresenter.start();
    }

    /**
     * Any exception while reading or parsing yields null, which init treats as an unbound device.
     */
    private DeviceInfo getDeviceFromLocal() {
        DeviceInfo deviceInfo = null;
        try {
            String jsonInfo = com.sankuai.erp.waiter.localServer.LocalServerHelper.getDeviceInfoJson();
            Gson gson = new Gson();
            deviceInfo = gson.fromJson(jsonInfo,
                    DeviceInfo.class);
        } catch (Exception e) {
            // 解析失败时返回 null
        }

        return deviceInfo;
    }

    /**
     * The fragment is looked up from the layout only on the first call. The presenter is set as
     * its login callback on every call, so login results reach mPresenter.
     */
    private void initLoginFragment() {
        EPassportSDK.getInstance().showTenantInput(false);

        if (mLoginFragment == null) {
            mLoginFragment = (BizLoginFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.login_fragment);
            mLoginFragment.setLoginButtonText("登录");
        }
        mLoginFragment.setLoginCallback(mPresenter);
    }

    @Override
    protected void initComponent() {
        DaggerPoiBindComponent.builder()
                .appComponent(AppSession.getInstance())
                .activityModule(new com.sankuai.erp.platform.dagger.ActivityModule(this))
                .poiBindModule(new PoiBindModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.w_activity_poi_bind;
    }

    @Override
    protected boolean isShowBack() {
        return false;
    }

    @Override
    protected int getTitleResId() {
        return R.string.w_login;
    }

    @Override
    protected void onTitleBackClick() {
        finish();
    }

    /**
     * Finishing after the start removes the login screen, so back does not return to it.
     */
    @Override
    public void gotoMain() {
        Intent intent = new Intent(this,
                com.sankuai.erp.waiter.splash.SplashActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public FragmentActivity getContext() {
        return this;
    }

    @Override
    public void onLoginSuccess() {
        gotoMain();
    }

    @Override
    public void onLoginFailure(String error) {
        com.sankuai.erp.waiter.widget.ToastUtil.show(error);
    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @OnClick
    void debugChangeEnv() {
        // Outside debug builds the click is ignored.
        if (DebugUtil.isDebug()) {
            com.sankuai.erp.platform.component.dev.EnvSwitchDialog.show(this, AppSession.getInstance().getEnvironment());
        }
    }

    @OnClick
    void unbindPoi() {
        // With poiName "A", the prompt reads 确认解绑门店[A]?. Nothing is shown when no record was
        // loaded.
        if (mDeviceInfo != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("确认解绑门店[")
                    .append(mDeviceInfo.poiName)
                    .append("]?");

            DialogUtil.showConfirmDialog(this, getSupportFragmentManager(), sb.toString(), new DialogUtil.ActionDialogCallback() {
                @Override
                public void onActionDialogCallback() {
                    unBindAndGotoScanActivity();
                }
            });
        }
    }

    /**
     * The stored binding is cleared before ScanPosActivity opens with RESCAN_TAG true, and
     * finish() removes this screen from the back stack.
     */
    private void unBindAndGotoScanActivity() {
        //清空DeviceInfo信息, 跳转ScanPosActivity
        com.sankuai.erp.waiter.localServer.LocalServerHelper.saveDeviceInfo(null);
        Intent intent = new Intent(this, com.sankuai.erp.waiter.scanbind.ScanPosActivity.class);
        intent.putExtra("RESCAN_TAG", true);
        startActivity(intent);
        finish();
        LOG.info("unBindAndGotoScanActivity");
    }
}
