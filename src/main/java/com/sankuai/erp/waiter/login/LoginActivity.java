/*
 * Login screen for the waiter app, tied to one main POS device that is read from local storage. At
 * launch and on each new intent it loads that device. If none can be parsed, it clears the binding
 * and sends the user to the scan screen; otherwise it gives the device to the injected presenter
 * and starts it. A nested tabbed login controller draws the account form into the container and,
 * once the agreement box is ticked, hands the credentials plus a deferred call to the library
 * login to the presenter. Library results come back through onPostSuccess and onPostFailure and go
 * to the presenter, and success ends in gotoMain, which opens the splash screen and closes this
 * one.
 */
package com.sankuai.erp.waiter.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.meituan.epassport.EpassportException;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.core.basis.LoadingView;
import com.meituan.epassport.core.controller.business.TabbedLoginController;
import com.meituan.epassport.core.controller.extra.LoginFlags;
import com.meituan.epassport.modules.login.model.AccountLoginInfo;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.theme.ThemeConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.dagger.ActivityModule;
import com.sankuai.erp.platform.util.StatisticsUtil;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.base.WaiterBaseActivity;
import com.sankuai.erp.waiter.localServer.LocalServerUtil;
import com.sankuai.erp.waiter.net.NetModule;
import com.sankuai.erp.waiter.net.socketio.MessageDispatcher;
import com.sankuai.erp.waiter.scanbind.ScanPosActivity;
import com.sankuai.erp.waiter.splash.SplashActivity;
import com.sankuai.erp.waiter.statistics.PageCodes;
import com.sankuai.erp.waiter.util.DialogHelper;
import com.sankuai.erp.waiter.util.NetUtil;
import com.sankuai.erp.waiter.util.SoftKeyboardWatcher;
import com.sankuai.erp.waiter.widget.ToastUtils;

import javax.inject.Inject;

import rx.functions.Func0;

import sankuai.erp.actions.pay.PayManager;
import sankuai.erp.actions.scan.DeviceInfo;

/**
 * 登录界面。
 */
public class LoginActivity extends WaiterBaseActivity
        implements LoadingView<BizApiResponse<User>>, LoginContract.LoginView {

    private static final String TAG = "LoginActivity";
    /**
     * Extra key under which show() stores the device it is given.
     */
    private static final String DEVICE_INFO = "DEVICE_INFO";
    /**
     * Most methods first ask PatchProxy whether a replacement is registered through this field;
     * when it reports support, the call goes to accessDispatch and the method's own body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled by the component built in initComponent, or replaced through setPresenter; device
     * hand-off, login and result handling all go through it.
     */
    @Inject
    public LoginContract.LoginPresenter mPresenter;
    /**
     * Root container: the login controller's view is inserted into it, and the keyboard listener
     * measures it and shifts it up or down.
     */
    @BindView(R.id.parent_ll)
    public ViewGroup mContainerView;
    @BindView(R.id.ll_poi)
    public ViewGroup mContainerPoi;
    @BindView(R.id.tv_poi_name)
    public TextView mTvPoiName;
    @BindView(R.id.cb_agree)
    public CheckBox mAgreeCheckBox;
    @BindView(R.id.view_agreement)
    public TextView mAgreementLinkView;
    /**
     * Created in initLoginView; onPause and onDestroy use it, so init has to have run first.
     */
    private TabbedLoginController mLoginViewController;
    /**
     * Mirrors the IS_AGREED preference; the login controller refuses to log in while it is false.
     */
    private boolean mIsAgreed;
    /**
     * Device parsed from local storage in onNewIntent; while it is null, unbindPoi shows no
     * dialog.
     */
    private DeviceInfo mDeviceInfo;

    public LoginActivity() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "a378d69b0e0e6611f8d18175ebfcadfb", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a378d69b0e0e6611f8d18175ebfcadfb", new Class[0], Void.TYPE);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.w_activity_login;
    }

    @Override
    public void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b4be5f18b7ae29ede5fbce2b6e0f221b", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b4be5f18b7ae29ede5fbce2b6e0f221b", new Class[0], Void.TYPE);
            return;
        }
        // Right title action; its click is handled by unbindPoi.
        setRightText("解绑门店");
        initLoginView();
        initKeyboardListener();
        // Runs the same device check, cache clearing and presenter start that a later intent
        // would, so first launch and re-delivery share one path.
        onNewIntent(getIntent());
    }

    private void initLoginView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cb358e06e2222031f26f768a452578a0", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cb358e06e2222031f26f768a452578a0", new Class[0], Void.TYPE);
            return;
        }
        // Theme switching is turned off before the controller is built, so the controller is
        // created with that setting already in place.
        ThemeConfig.INSTANCE.setEnabled(false);
        // This activity is passed as the LoadingView, which is how the login results reach
        // onPostSuccess and onPostFailure below.
        mLoginViewController = new AccountLoginController(this, mContainerView, mode());
    }

    private void initKeyboardListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "32301e82c0baf4f12ec7788b20a10975", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "32301e82c0baf4f12ec7788b20a10975", new Class[0], Void.TYPE);
            return;
        }
        SoftKeyboardWatcher keyboardWatcher = new SoftKeyboardWatcher();
        keyboardWatcher.attachToActivity(this);
        keyboardWatcher.setListener(new SoftKeyboardWatcher.KeyboardListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onKeyboardChanged(boolean isVisible, int keyboardHeight) {
                if (PatchProxy.isSupport(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0), Integer.valueOf(keyboardHeight)}, this, changeQuickRedirect, false, "21f7d6c8196e3057fa5c7e9c9a4eb789", new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0), Integer.valueOf(keyboardHeight)}, this, changeQuickRedirect, false, "21f7d6c8196e3057fa5c7e9c9a4eb789", new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // The free space under the last child is the container height minus that child's
                // bottom. For example, a height of 1200 and a last-child bottom of 900 leave 300;
                // a 400 px keyboard exceeds that, so the container is lifted, while a 250 px
                // keyboard leaves it in place. The container needs at least one child here.
                int bottom = mContainerView.getChildAt(mContainerView.getChildCount() - 1).getBottom();
                int bottomElementsHeight = mContainerView.getHeight() - bottom;
                if (isVisible && keyboardHeight > bottomElementsHeight) {
                    // Lifts by the toolbar height, not by the keyboard height, over 100 ms after a
                    // 10 ms delay.
                    mContainerView.animate()
                            .translationY(-getToolbarHeight())
                            .setDuration(100)
                            .setStartDelay(10);

                } else {
                    // Keyboard hidden or small enough: the container snaps back at once, with no
                    // animation time.
                    mContainerView.animate()
                            .translationY(0)
                            .setDuration(0);
                }
            }
        });
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "112daceb86110d0e9e97e9999803d3bf", new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "112daceb86110d0e9e97e9999803d3bf", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        super.onNewIntent(intent);
        // A null intent skips the device check but still runs the clearing and presenter start
        // below.
        if (intent != null) {
            mDeviceInfo = getDeviceFromLocal();
            if (mDeviceInfo == null) {
                // No usable stored device: the binding is cleared, the scan screen opens, and the
                // return means the presenter is never started.
                unBindAndGotoScanActivity();
                return;
            } else {
                // The presenter receives the device before start() is called further down.
                mPresenter.handleDeviceInfo(mDeviceInfo);
                mTvPoiName.setText(mDeviceInfo.poiName);
            }
        }
        // Payment state and the message cache are cleared on every intent this screen receives.
        PayManager.getInstance().clear();
        MessageDispatcher.clearCacheAsync();
        initAgreementView();
        mPresenter.start();
        printLoginInfo();
    }

    private void initAgreementView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "751f67857b8831bf2aa0e0866c023db5", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "751f67857b8831bf2aa0e0866c023db5", new Class[0], Void.TYPE);
            return;
        }
        // Defaults to false when nothing was ever saved, so the box must be ticked at least once
        // before logging in.
        mIsAgreed = ComponentHolder.getComponent().getSharedPreferences().getBoolean("IS_AGREED", false);
        mAgreeCheckBox.setChecked(mIsAgreed);
        // These listeners are set again on each new intent, replacing the earlier ones.
        mAgreeCheckBox.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "da4cc5b735c2118c6ccd8e81a1afc6f3", new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "da4cc5b735c2118c6ccd8e81a1afc6f3", new Class[]{View.class}, Void.TYPE);
                } else {
                    // The box has already toggled by the time onClick fires, so isChecked() gives
                    // the new state.
                    updateAgreeState(((CheckBox) view).isChecked());
                }
            }
        });
        mAgreementLinkView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "648c4b2d1ff1e16a1abe874d97d8b269", new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "648c4b2d1ff1e16a1abe874d97d8b269", new Class[]{View.class}, Void.TYPE);
                } else {
                    // Logs the agreement-link click before opening the agreement text.
                    StatisticsUtil.sendMgeEvent(PageCodes.loginPageCode, "b_iti06x7f", "click");
                    startActivity(new Intent(LoginActivity.this, AgreementActivity.class));
                }
            }
        });
    }

    private void updateAgreeState(boolean isAgreed) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isAgreed ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "fadf8519ecd7291637f5146ce92c3e03", new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isAgreed ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "fadf8519ecd7291637f5146ce92c3e03", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        mIsAgreed = isAgreed;
        // Writes the same IS_AGREED key that initAgreementView reads; apply() saves
        // asynchronously, while mIsAgreed changes at once.
        SharedPreferences.Editor editor = ComponentHolder.getComponent().getEditor();
        editor.putBoolean("IS_AGREED", mIsAgreed);
        editor.apply();
    }

    @Override
    public void addControllerView(View controllerView) {
        if (PatchProxy.isSupport(new Object[]{controllerView}, this, changeQuickRedirect, false, "98458b1d0d71c418ba9ca527600c3c2e", new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{controllerView}, this, changeQuickRedirect, false, "98458b1d0d71c418ba9ca527600c3c2e", new Class[]{View.class}, Void.TYPE);
        } else {
            // Index 1 places the controller view right after the first child; the container must
            // already hold at least one child, or addView throws IndexOutOfBoundsException.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            //在第二个位置添加
            mContainerView.addView(controllerView, 1, params);
        }
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "84b1d672f425b9cf84661f58cf7f9519", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "84b1d672f425b9cf84661f58cf7f9519", new Class[0], Void.TYPE);
        } else {
            // Shows the base class's loading indicator with a "logging in" text.
            showLoading("登录中...");
        }

    }

    @Override
    public void onPostSuccess(BizApiResponse<User> response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "2efd7270fd0c08db02875f90871c016f", new Class[]{BizApiResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "2efd7270fd0c08db02875f90871c016f", new Class[]{BizApiResponse.class}, Void.TYPE);
        } else if (response != null && response.getData() != null) {

            // Reached only when both the response and its user data are non-null; otherwise the
            // result is dropped without calling the presenter.
            mPresenter.onLoginSuccess2(this, response.getData());
        }
    }

    @Override
    public void onPostFailure(EpassportException exception) {
        if (PatchProxy.isSupport(new Object[]{exception}, this, changeQuickRedirect, false, "ecc23fa26f6eeab714562ae6f9c426a4", new Class[]{EpassportException.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{exception}, this, changeQuickRedirect, false, "ecc23fa26f6eeab714562ae6f9c426a4", new Class[]{EpassportException.class}, Void.TYPE);
        } else {
            // Every failure is passed on unchanged, and the presenter decides how it is reported.
            mPresenter.onLoginError(this, exception);

        }
    }

    @Override
    public FragmentManager getOwnerFragmentManager() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0a2da33b3ee9a8479f6ac80b14d22d4e", new Class[0], FragmentManager.class) ?
                (FragmentManager) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0a2da33b3ee9a8479f6ac80b14d22d4e", new Class[0], FragmentManager.class) :
                getSupportFragmentManager();
    }

    @Override
    public int mode() {
        // The default flag set is used both here and as the mode given to the controller in
        // initLoginView.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e8af82a2af6f789958b8af717ca5b69a", new Class[0], Integer.TYPE) ?
                ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e8af82a2af6f789958b8af717ca5b69a", new Class[0], Integer.TYPE)).intValue() :
                LoginFlags.buildDefaultFlags();
    }

    @Override
    public void initComponent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "700332ab9a32305819c016de126b5dca", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "700332ab9a32305819c016de126b5dca", new Class[0], Void.TYPE);
            return;
        }
        // Builds the login component and injects mPresenter into this activity; LoginModule is
        // built from this activity.
        LoginComponentImpl.builder()
                .setActivityModule(ComponentHolder.getComponent())
                .setAppModule(new ActivityModule(this))
                .setLoginModule(new LoginModule(this))
                .build().inject(this);
    }

    @Override
    public boolean isShowBack() {
        return false;
    }

    @Override
    public int getTitleResId() {
        return R.string.w_login;
    }

    @Override
    public void onTitleBackClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "95b28d9982ddae83b4fd40c6da2f39db", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "95b28d9982ddae83b4fd40c6da2f39db", new Class[0], Void.TYPE);
        } else {
            finish();
        }
    }

    @Override
    public void gotoMain() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a1e817be7231f2eb19ed92904b3f8c6f", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a1e817be7231f2eb19ed92904b3f8c6f", new Class[0], Void.TYPE);
        } else {
            // Opens the splash screen, clears the library's stored login callback, then finishes
            // so this screen is not left behind it.
            startActivity(new Intent(this, SplashActivity.class));
            AccountGlobal.INSTANCE.resetLoginCallback(null);
            finish();
        }
    }

    @Override
    public FragmentActivity getContext() {
        return this;
    }

    @Override
    public void onLoginSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8c0c0a623e4ae1294e7b4b37da6d9cdf", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8c0c0a623e4ae1294e7b4b37da6d9cdf", new Class[0], Void.TYPE);
        } else {
            // A successful login goes straight to the splash screen by way of gotoMain.
            gotoMain();
        }
    }

    @Override
    public void onLoginFailure(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "27d7648a22327ce1f6c2548a8e8ef7a0", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "27d7648a22327ce1f6c2548a8e8ef7a0", new Class[]{String.class}, Void.TYPE);
        } else {
            ToastUtils.showToast(message);
        }
    }

    @Override
    public void setPresenter(@NonNull LoginContract.LoginPresenter presenter) {
        // Replaces the injected presenter; every later call uses the new one.
        mPresenter = presenter;
    }

    @OnClick(R.id.tv_title_right)
    public void unbindPoi() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "242f6945f88f58929d350d90a67d7e7c", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "242f6945f88f58929d350d90a67d7e7c", new Class[0], Void.TYPE);
        } else {
            // The click is logged even when no device is loaded.
            StatisticsUtil.sendMgeEvent(PageCodes.loginPageCode, "b_9tpk6ggr", "click");
            // With no loaded device, no dialog is shown and nothing else happens.
            if (mDeviceInfo != null) {
                StringBuilder sb = new StringBuilder();
                // The message names the bound store: for a store called X it reads "confirm
                // unbinding store [X]?".
                sb.append("确认解绑门店[")
                        .append(mDeviceInfo.poiName)
                        .append("]?");
                DialogHelper.showUnbindDialog(this,
                        getSupportFragmentManager(),
                        sb.toString(),
                        new DialogHelper.ActionCallback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onActionDialogCallback() {
                                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "02701ca30a7a709c18ef56b8ab67f288", new Class[0], Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "02701ca30a7a709c18ef56b8ab67f288", new Class[0], Void.TYPE);
                                } else {
                                    // Only a confirmed dialog clears the binding and leaves for
                                    // the scan screen.
                                    unBindAndGotoScanActivity();
                                }
                            }
                        });
            }
        }
    }

    public static void show(Context context, DeviceInfo deviceInfo) {
        if (PatchProxy.isSupport(new Object[]{context, deviceInfo}, null, changeQuickRedirect, true, "2695b7b95944fdb3344c1f25ed94eb04", new Class[]{Context.class, DeviceInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, deviceInfo}, null, changeQuickRedirect, true, "2695b7b95944fdb3344c1f25ed94eb04", new Class[]{Context.class, DeviceInfo.class}, Void.TYPE);
        } else if (deviceInfo != null) {
            // A null device starts nothing. The device is sent as an extra under DEVICE_INFO,
            // while onNewIntent itself reads the device from local storage.
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra(DEVICE_INFO, deviceInfo);
            context.startActivity(intent);
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f55fe16943400c7607a41214b5098562", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f55fe16943400c7607a41214b5098562", new Class[0], Void.TYPE);
        } else {
            super.onPause();
            // Runs after the base pause handling, each time the screen pauses.
            mLoginViewController.load();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6afb7d0d309bf1852d577ca167b16fb0", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6afb7d0d309bf1852d577ca167b16fb0", new Class[0], Void.TYPE);
        } else {
            try {
                // A failure while releasing is only logged; the finally block makes sure the base
                // teardown runs whether or not release throws.
                mLoginViewController.release();
            } catch (Exception ex) {
                ErpLog.trace(TAG, ex.toString());
            } finally {
                super.onDestroy();
            }
        }
    }


    /**
     * 解绑并跳转到二维码扫描界面
     */
    private void unBindAndGotoScanActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c94b1e4dc29c01ab1c046b83fa082b4c", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c94b1e4dc29c01ab1c046b83fa082b4c", new Class[0], Void.TYPE);
            return;
        }
        // The stored main POS device info is set to null before the screen leaves for scanning.
        LocalServerUtil.setMainPosDevInfo(null);
        Intent intent = new Intent(LoginActivity.this, ScanPosActivity.class);
        intent.putExtra("RESCAN_TAG", true);
        startActivity(intent);
        // Finishing removes this screen, so going back from the scan screen does not return here.
        finish();
        ErpLog.trace(TAG, "unBindAndGotoScanActivity");
    }

    private DeviceInfo getDeviceFromLocal() {
        DeviceInfo deviceInfo;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e915874c145ddae33e744b6425888da2", new Class[0], DeviceInfo.class)) {
            deviceInfo = (DeviceInfo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e915874c145ddae33e744b6425888da2", new Class[0], DeviceInfo.class);
        } else {
            deviceInfo = null;
            try {
                // Any exception while reading or parsing the stored JSON is swallowed and null is
                // returned, which onNewIntent treats as having no bound device.
                String mainPosDevInfo = LocalServerUtil.getMainPosDevInfo();
                Gson gson = new Gson();
                deviceInfo = gson.fromJson(mainPosDevInfo, DeviceInfo.class);
            } catch (Exception e) {
            }
        }
        return deviceInfo;
    }


    private void printLoginInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f5f7f03f1e5bed623c8fd197c5e6390a", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f5f7f03f1e5bed623c8fd197c5e6390a", new Class[0], Void.TYPE);
        } else {
            // Logs this device's IP, the POS server host and the device info; the third line
            // parses the stored device again and prints the object.
            ErpLog.trace(TAG, "服务员 ip address is =============== " + NetUtil.getLocalIp(this));
            ErpLog.trace(TAG, "Pos local server ip address is ==== " + NetModule.getHost());
            ErpLog.trace(TAG, "主 pos DeviceInfo ip address is === " + getDeviceFromLocal());
        }
    }

    /**
     * Login form controller that puts the agreement check in front of the login and hands the
     * actual library login to the presenter as a deferred action.
     */
    class AccountLoginController extends TabbedLoginController {
        public static ChangeQuickRedirect changeQuickRedirect;

        public AccountLoginController(LoadingView<BizApiResponse<User>> loadingView,
                                      ViewGroup containerView, int mode) {
            // Java requires super to run first, so the base controller is fully built before the
            // PatchProxy check.
            super(loadingView, containerView, mode);
            if (PatchProxy.isSupportConstructor(new Object[]{LoginActivity.this, loadingView, containerView, Integer.valueOf(mode)}, this, changeQuickRedirect, false, "fe1e842cd4406b0ff49b701c6d1f0e1c", new Class[]{LoginActivity.class, LoadingView.class, ViewGroup.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{LoginActivity.this, loadingView, containerView, Integer.valueOf(mode)}, this, changeQuickRedirect, false, "fe1e842cd4406b0ff49b701c6d1f0e1c", new Class[]{LoginActivity.class, LoadingView.class, ViewGroup.class, Integer.TYPE}, Void.TYPE);
            }
        }

        @Override
        public void onAccountLogin(AccountLoginInfo accountLoginInfo) {
            if (PatchProxy.isSupport(new Object[]{accountLoginInfo}, this, changeQuickRedirect, false, "0cbd43f4208f448228d9e5a458b74bf2", new Class[]{AccountLoginInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{accountLoginInfo}, this, changeQuickRedirect, false, "0cbd43f4208f448228d9e5a458b74bf2", new Class[]{AccountLoginInfo.class}, Void.TYPE);
            } else if (!mIsAgreed) {
                // Without agreement, the login is refused with a toast and no request is sent.
                ToastUtils.showToast(R.string.w_err_not_agreed);
            } else {
                // Wraps the base class's login as an action, so the library login starts only if
                // and when the presenter calls it.
                Func0<Void> action = new Func0<Void>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public Void call() {
                        return performLogin();
                    }

                    public Void performLogin() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a335765e096c929e90b6bb4455865689", new Class[0], Void.class)) {
                            return (Void) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a335765e096c929e90b6bb4455865689", new Class[0], Void.class);
                        }
                        // The qualified super call reaches TabbedLoginController's own login
                        // rather than this override, so it does not loop back into the agreement
                        // check.
                        AccountLoginController.super.onAccountLogin(accountLoginInfo);
                        return null;
                    }
                };
                ErpLog.trace(TAG, "点击 登录 按钮");
                printLoginInfo();
                // The credentials and the deferred action go to the presenter together, after the
                // click and the network details are logged.
                mPresenter.login(accountLoginInfo, action);
            }
        }
    }
}
