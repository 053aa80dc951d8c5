/*
 * Main waiter screen that hosts the table fragment and a side drawer menu of five entries.
 * onCreate registers for printer status messages, builds the presenter over a loader-backed model,
 * and runs a silent update check. It then connects the socket client and binds the printer service
 * with status polling, and onDestroy undoes each of these. Red dots on the first three menu
 * entries and on the fragment's menu button come from three static flags on WaiterApplication: new
 * message, update available and printer available. The dots are recomputed when the drawer opens,
 * on resume, in update callbacks and on each printer status message. Leaving the app takes two
 * back presses within two seconds.
 */
package com.sankuai.erp.waiter;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sankuai.erp.platform.component.socketio.SocketIOClient;
import com.sankuai.erp.platform.component.upgrade.UpdateChecker;
import com.sankuai.erp.platform.component.upgrade.UpdateDialog;
import com.sankuai.erp.platform.component.upgrade.UpgradeInfo;
import com.sankuai.erp.platform.ui.BaseActivity;
import com.sankuai.erp.platform.ui.recyclerview.listener.OnItemClickListener;
import com.sankuai.erp.platform.util.EventTracker;
import com.sankuai.erp.platform.util.FragmentUtils;
import com.sankuai.erp.platform.util.SpannableUtils;
import com.sankuai.erp.waiter.about.AboutActivity;
import com.sankuai.erp.waiter.base.AppSession;
import com.sankuai.erp.waiter.localServer.socketio.LocalServerListener;
import com.sankuai.erp.waiter.net.socket.SocketEventHandler;
import com.sankuai.erp.waiter.net.socket.SocketPushHandler;
import com.sankuai.erp.waiter.net.socket.SocketStateListener;
import com.sankuai.erp.waiter.poiBind.bind.PoiBindActivity;
import com.sankuai.erp.waiter.printer.PrinterManager;
import com.sankuai.erp.waiter.printer.PrinterStatusNotifier;
import com.sankuai.erp.waiter.printer.bean.result.PrinterInfoResult;
import com.sankuai.erp.waiter.printer.message.PrinterStatusMessage;
import com.sankuai.erp.waiter.printer.ui.PrinterSettingsActivity;
import com.sankuai.erp.waiter.statistics.StatisticsConstants;
import com.sankuai.erp.waiter.system.SystemActivity;
import com.sankuai.erp.waiter.table.TableFragment;
import com.sankuai.erp.waiter.util.DialogUtil;
import com.sankuai.erp.waiter.util.PosConnectionManager;
import com.sankuai.erp.waiter.widget.ToastUtil;
import com.sankuai.message.lib.MessageBus;
import com.sankuai.message.lib.MessageListener;

import java.util.ArrayList;
import java.util.List;

import sankuai.erp.actions.pay.PayManager;
import sankuai.erp.actions.scan.Monitor;
import sankuai.erp.actions.scan.MonitorScope;
import sankuai.erp.actions.views.LoadingDialog;

/**
 * Acts both as the click listener for the drawer menu rows and as the view side of the main
 * contract; the presenter is created in onCreate and can be swapped through setPresenter.
 */
@Monitor(scope = MonitorScope.ACTION)
public class NavigateMainActivity extends BaseActivity implements OnItemClickListener<MenuItem>, MainContract.View {
    /**
     * Reused from the fragment manager when it survives recreation, otherwise created in init, so
     * only one instance sits in the container.
     */
    private TableFragment mTableFragment;

    private MainContract.Presenter mPresenter;

    /**
     * Each menu item carries one of these tags, and onItemClick switches on it, so a new entry
     * needs both a tag here and a case there.
     */
    private static final String TAG_MESSAGE = "TAG_MESSAGE";
    private static final String TAG_UPDATE = "TAG_UPDATE";
    private static final String TAG_PRINT_SETTING = "TAG_PRINT_SETTING";
    private static final String TAG_ABOUT = "TAG_ABOUT";
    private static final String TAG_LOGOUT = "TAG_LOGOUT";

    /**
     * These bound views are dereferenced in init and the refresh methods, so binding must be
     * complete before init runs from onCreate.
     */
    @BindView
    DrawerLayout mDrawerLayout;
    @BindView
    NavigateMainMenuList mMenuList;
    @BindView
    ImageView mPortraitTv;
    @BindView
    TextView mRoleTv;
    @BindView
    TextView mNameTv;

    // 是否再按退出
    private boolean mDoubleBackToExitPressedOnce;

    /**
     * Kept so the refresh methods can toggle their dots; they sit at positions 0, 1 and 2 of the
     * list, which are the indexes passed to refreshItem.
     */
    private MenuItem mMessageCenter;
    private MenuItem mSoftwareUpdate;
    private MenuItem mPrintSetting;

    SocketIOClient mSocketIOClient;
    private LoadingDialog mProgressDialog;
    /**
     * Remembers that a loading dialog was requested and not yet dismissed, so onResume can show it
     * again if it was hidden meanwhile.
     */
    private boolean mIsShowDialog;


    /**
     * Takes the status of the first bound printer only, and reports false when no printer is
     * bound. For example, entries [unbound/true, bound/false, bound/true] give false, because the
     * loop stops at the first bound entry.
     */
    private MessageListener<PrinterStatusMessage> mMessagePrinterStatus = new MessageListener<PrinterStatusMessage>() {
        @Override
        public void onMessage(PrinterStatusMessage printerMessage) {
            if (printerMessage == null || printerMessage.printers == null) {
                return;
            }
            boolean hasPrinter = false;
            for (PrinterInfoResult result : printerMessage.printers) {
                if (result.isBind) {
                    hasPrinter = result.status;
                    break;
                }
            }
            refreshPrinterSetting(hasPrinter);
        }

        @Override
        public Class<PrinterStatusMessage> getMessageClass() {
            return PrinterStatusMessage.class;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before init creates the menu items, so a message arriving early reaches
        // refreshPrinterSetting while mPrintSetting is still null; that method guards against it.
        MessageBus.register(mMessagePrinterStatus);
        PrinterStatusNotifier.attach(this);
        setContentView(R.layout.w_activity_navigate_main);

        // The model is given the support loader manager, and the presenter receives both this view
        // and the model.
        MainModel model = new MainModel(getSupportLoaderManager());
        mPresenter = new MainPresenter(this, model);
        init();
        //检查应用更新
        checkAppUpdate(false);

        //注意：需要先执行connect后，才能注册监听。
        mSocketIOClient = AppSession.getInstance().getSocketIOClient();
        mSocketIOClient.connect();
        //注册
        mSocketIOClient.addHandler(LocalServerListener.getInstance());
        mSocketIOClient.addHandler(new SocketEventHandler());
        mSocketIOClient.setStateListener(new SocketStateListener());
        mSocketIOClient.start();

        // Unlike the two handlers above, this one is added after start().
        mSocketIOClient.addHandler(new SocketPushHandler());

        //绑定打印服务
        PrinterManager.getInstance().bindService();
        PrinterManager.getInstance().startStatusPolling();
    }

    private void init() {
        // Looks up an existing fragment first so that a recreated activity does not add a second
        // table fragment.
        mTableFragment = (TableFragment) getSupportFragmentManager().findFragmentById(R.id.main_content_container);
        if (mTableFragment == null) {
            mTableFragment = new TableFragment();
            FragmentUtils.addFragment(getSupportFragmentManager(), mTableFragment, R.id.main_content_container);
        }

        DrawerLayout.DrawerListener panelListener = new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View view, float offset) {

            }

            @Override
            public void onDrawerOpened(View view) {
                // Each time the drawer opens, staff info is reloaded, the message and update dots
                // are refreshed, and a tracking event is sent.
                mPresenter.loadStaffInfo();
                refreshMessageCenter();
                refreshSoftwareUpdate();
                EventTracker.track(StatisticsConstants.CID_MAIN, "b_f5Vtr", "click");

            }

            @Override
            public void onDrawerClosed(View view) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        };
        mDrawerLayout.setDrawerListener(panelListener);

        setUpMenuList();
    }

    /**
     * Index 1 is the position of mSoftwareUpdate in setUpMenuList. The fragment's menu dot is the
     * OR of all three flags, not just the update flag.
     */
    private void refreshSoftwareUpdate() {
        mSoftwareUpdate.setShowDot(WaiterApplication.sHasUpdate);
        mMenuList.refreshItem(1);

        if (mTableFragment!=null && !mTableFragment.isDetached()) {

            // Example: with no new message, no update and a printer available the dot is hidden,
            // while a single true flag or a missing printer shows it.
            boolean notify = WaiterApplication.sHasNewMessage || WaiterApplication.sHasUpdate|| !WaiterApplication.sPrinterAvailable;
            mTableFragment.showMenuDot(notify);
        }
    }

    private void refreshMessageCenter() {
        mMessageCenter.setShowDot(WaiterApplication.sHasNewMessage);
        // Index 0 is the position of mMessageCenter in the list.
        mMenuList.refreshItem(0);

        if (mTableFragment!=null && !mTableFragment.isDetached()) {

            boolean notify = WaiterApplication.sHasNewMessage || WaiterApplication.sHasUpdate || !WaiterApplication.sPrinterAvailable;
            mTableFragment.showMenuDot(notify);
        }
    }

    /**
     * Stores the flag globally so the other two refresh methods use it too. The menu dot appears
     * when no printer is available. The null check covers a status message that arrives before
     * setUpMenuList has run.
     */
    private void refreshPrinterSetting(boolean has){
        WaiterApplication.sPrinterAvailable=has;
        if (mPrintSetting != null) {
            mPrintSetting.setShowDot(!has);
            mMenuList.refreshItem(2);

        }
        if (mTableFragment!=null && !mTableFragment.isDetached()) {

            // Uses the parameter directly, which equals the value just stored in
            // sPrinterAvailable.
            boolean notify = WaiterApplication.sHasNewMessage || WaiterApplication.sHasUpdate ||  !has;
            mTableFragment.showMenuDot(notify);
        }
    }

    public void openDrawer() {
        mDrawerLayout.openDrawer(Gravity.START);
    }

    /**
     * The order of the adds fixes positions 0 to 4, and the refresh methods depend on the first
     * three of them.
     */
    private void setUpMenuList() {
        List<MenuItem> menuItems = new ArrayList<>();

        mMessageCenter = new MenuItem(TAG_MESSAGE, R.mipmap.w_ic_message, getString(R.string.w_main_menu_message_center), false);
        mSoftwareUpdate = new MenuItem(TAG_UPDATE, R.mipmap.w_ic_software_update, getString(R.string.w_main_menu_software_update), false);
        mPrintSetting = new MenuItem(TAG_PRINT_SETTING, R.mipmap.w_ic_printer_setting, getString(R.string.w_main_menu_print_setting), false);
        menuItems.add(mMessageCenter);
        menuItems.add(mSoftwareUpdate);
        menuItems.add(mPrintSetting);
        menuItems.add(new MenuItem(TAG_ABOUT, R.mipmap.w_ic_about, getString(R.string.w_main_menu_about), false));
        menuItems.add(new MenuItem(TAG_LOGOUT, R.mipmap.w_ic_logout, getString(R.string.w_main_menu_logout), false));

        mMenuList.setOnItemClickListener(this);
        mMenuList.setupRecyclerList(menuItems);
        mMenuList.getRecyclerView().setHasFixedSize(true);
    }

    @Override
    public void showStaffName(String name) {
        mNameTv.setText(name);
    }

    @Override
    public void showStaffRoleName(String roleName) {
        mRoleTv.setText(roleName);
    }

    @Override
    public void showStaffAvatar(Bitmap avatarBitmap) {
        // A null bitmap falls back to the default portrait; otherwise the avatar is drawn as a
        // circle.
        if (avatarBitmap == null) {
            mPortraitTv.setImageResource(R.mipmap.w_ic_default_portrait);
        } else {
            RoundedBitmapDrawable cropDrawable = RoundedBitmapDrawableFactory.create(getResources(), avatarBitmap);
            cropDrawable.setCircular(true);
            mPortraitTv.setImageDrawable(cropDrawable);
        }
    }

    @Override
    public void onItemClick(View view, int position, MenuItem data) {
        // The tag strings are the constants above, so each row maps to exactly one action and
        // unknown tags do nothing.
        switch (data.getTag()) {
            case TAG_MESSAGE:
                startActivity(new Intent(this, SystemActivity.class));
                break;
            case TAG_LOGOUT:
                showLogoutDialog();
                break;
            case TAG_UPDATE:
                // The true argument makes this a manual check, which is allowed to show feedback
                // to the user.
                checkAppUpdate(true);
                break;
            case TAG_ABOUT:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case TAG_PRINT_SETTING:
                gotoPrinterSetting();
                break;
            default:
                break;
        }
    }

    private void gotoPrinterSetting() {
        startActivity(new Intent(this, PrinterSettingsActivity.class));
    }

    @Override
    public void onLongItemClick(View view, int position, MenuItem data) {

    }

    /**
     * On confirm, the dialog is dismissed, the shop binding is removed through the presenter and
     * the bind screen opens. This activity then finishes, so back cannot return to it.
     */
    private void showLogoutDialog() {
        DialogUtil.showConfirmDialog(getSupportFragmentManager(), getString(R.string.w_common_title),
                getString(R.string.w_poi_unbinding_msg), getString(R.string.w_common_confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mPresenter.unbindPoi();
                        startActivity(new Intent(NavigateMainActivity.this, PoiBindActivity.class));
                        finish();
                    }
                });
    }

    @Override
    public void setPresenter(MainContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoading(String message) {
        // The single-argument form always produces a cancelable dialog.
        showLoading(message, true);
    }

    /**
     * 显示Loading框
     *
     * @param message    信息
     * @param cancelable 可否取消
     */
    public void showLoading(String message, boolean cancelable) {
        // The flag is set before showing. The dialog is created lazily once and then reused, with
        // its cancelable state and message reset on every call.
        mIsShowDialog = true;
        if (mProgressDialog == null) {
            mProgressDialog = new LoadingDialog(this);
        }
        mProgressDialog.setCancelable(cancelable);
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    @Override
    public void dismissLoading() {
        mIsShowDialog = false;
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    public void showWarning(String message) {
        ToastUtil.show(message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The pay manager is cleared on both resume and pause, so no payment state carries across
        // leaving this screen.
        PayManager.getInstance().clear();
        mPresenter.loadStaffInfo();
        // Shows the dialog again only if it was requested and not dismissed, and is not currently
        // on screen.
        if (mIsShowDialog && mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }

        refreshMessageCenter();
        refreshSoftwareUpdate();

    }

    @Override
    protected void onPause() {
        super.onPause();
        PayManager.getInstance().clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Persists the new-message flag under the key HAS_NEW_MESSAGE so it outlives this
        // activity.
        SharedPreferences.Editor editor = AppSession.getInstance().getEditor();
        editor.putBoolean("HAS_NEW_MESSAGE",WaiterApplication.sHasNewMessage);
        editor.apply();

        // Teardown mirrors onCreate: the socket client is released, the printer service unbound
        // and polling stopped, and the status listener and notifier are detached.
        mSocketIOClient.release();
        PrinterManager.getInstance().unbindService();
        PrinterManager.getInstance().stopStatusPolling();
        MessageBus.unregister(mMessagePrinterStatus);
        PrinterStatusNotifier.detach();

    }

    @Override
    public void onBackPressed() {
        // The first press arms the flag and shows a toast, and a posted task clears it 2000 ms
        // later. A second press within that window calls super and then exits the app through the
        // presenter. For example, presses at 0 s and 1.5 s exit, but a second press at 2.5 s only
        // arms the flag again.
        if (!isFinishing()) {
            if (mDoubleBackToExitPressedOnce) {
                super.onBackPressed();
                mPresenter.exitApp();
            } else {
                mDoubleBackToExitPressedOnce = true;
                ToastUtil.show("再按一次 退出应用");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mDoubleBackToExitPressedOnce = false;
                    }
                }, 2000);
            }
        }
    }

    private void checkAppUpdate(boolean isShowTip) {
        // The check runs only when the POS connection manager reports no connection; otherwise
        // sHasUpdate keeps its previous value. Before checking, the flag is reset to false so a
        // stale true does not linger until the callback arrives.
        if(!PosConnectionManager.getInstance().isConnected()) {
            WaiterApplication.sHasUpdate = false;
            checkUpdate(isShowTip, getSupportFragmentManager(), new UpdateChecker.Callback() {
                @Override
                public void onUpdateAvailable() {
                    // An available update and a forced update both set the same flag and dot.
                    WaiterApplication.sHasUpdate = true;
                    refreshSoftwareUpdate();
                }

                @Override
                public void onForceUpdate() {
                    WaiterApplication.sHasUpdate = true;
                    refreshSoftwareUpdate();
                }

                @Override
                public void onNoUpdate() {
                    WaiterApplication.sHasUpdate = false;
                    refreshSoftwareUpdate();
                }
            }, new UpdateDialog.Listener() {
                @Override
                public void onConfirm() {

                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onClose(boolean isClose) {
                    // A close with true finishes the activity and then ends the process.
                    if (isClose) {
                        finish();
                        System.exit(0);
                    }
                }
            });
        }
    }

    /**
     * apk升级检查
     */
    private void checkUpdate(boolean isManual, FragmentManager fragmentManager, UpdateChecker.Callback updateCheckCallback, final UpdateDialog.Listener dialogCallback) {
        // The static UpgradeInfo fields must be set before UpdateChecker.check runs. The tenant id
        // is read from preferences as a string, with null when absent, and parsed to an int with 0
        // passed as the default.
        UpgradeInfo.apkFileName = "example_waiter.apk";
        UpgradeInfo.appCode = "ERPWaiter";
        UpgradeInfo.appName = "示例服务员";
        String tenantId = AppSession.getInstance().getPreferences().getString("TENANT_ID", null);
        UpgradeInfo.tenantId = SpannableUtils.parseInt(tenantId, 0);
        UpdateChecker.check(isManual, fragmentManager, updateCheckCallback, dialogCallback);

    }
}
