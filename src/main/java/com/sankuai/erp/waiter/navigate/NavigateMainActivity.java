/*
 * Hosts the waiter app's main screen, with a table fragment in the content area and a slide-out
 * drawer that holds a staff header and a five-entry menu. onCreate starts a set of services: the
 * printer message subscriber, the printer connection and status monitor, the socket reconnect, the
 * linkage config sync, an update check and the fingerprint report. onDestroy stops most of them
 * again, so the two must be changed together. Printer status messages, RxBus events, drawer
 * opening and onResume all feed the same red-dot flags on the menu items and the same empty-view
 * condition on the table fragment. A presenter fills in the staff name, role and avatar through
 * the NavigateView callbacks.
 */
package com.sankuai.erp.waiter.navigate;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.platform.component.net.rx.RxTransformer;
import com.sankuai.erp.platform.component.socketio.SocketIOClient;
import com.sankuai.erp.platform.component.upgrade.UpdateChecker;
import com.sankuai.erp.platform.component.upgrade.UpdateDialog;
import com.sankuai.erp.platform.component.upgrade.UpdateInfoStore;
import com.sankuai.erp.platform.ui.BaseActivity;
import com.sankuai.erp.platform.ui.recyclerview.listener.ItemClickListener;
import com.sankuai.erp.platform.util.StatisticsUtil;
import com.sankuai.erp.platform.util.StringUtil;
import com.sankuai.erp.platform.util.UiUtil;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.WaiterApplication;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.cache.WaiterDataCache;
import com.sankuai.erp.waiter.login.LoginActivity;
import com.sankuai.erp.waiter.mtguard.FingerPrintReportManager;
import com.sankuai.erp.waiter.navigate.about.AboutActivity;
import com.sankuai.erp.waiter.net.LinkageConfigUtil;
import com.sankuai.erp.waiter.net.NetModule;
import com.sankuai.erp.waiter.printer.PrinterConnectionManager;
import com.sankuai.erp.waiter.printer.PrinterService;
import com.sankuai.erp.waiter.printer.bean.result.PrinterInfoResult;
import com.sankuai.erp.waiter.printer.message.PrinterInfoListMessage;
import com.sankuai.erp.waiter.printer.ui.PrinterSettingsActivity;
import com.sankuai.erp.waiter.scanorder.rxbus.RxBus;
import com.sankuai.erp.waiter.scanorder.rxbus.RxEvents;
import com.sankuai.erp.waiter.scanorder.utils.NotificationHelper;
import com.sankuai.erp.waiter.splash.WelComeActivity;
import com.sankuai.erp.waiter.statistics.PageCodes;
import com.sankuai.erp.waiter.system.SystemActivity;
import com.sankuai.erp.waiter.table.TableFragment;
import com.sankuai.erp.waiter.util.AppMaintenance;
import com.sankuai.erp.waiter.util.NetStatusMonitor;
import com.sankuai.erp.waiter.util.WaiterDialogUtil;
import com.sankuai.erp.waiter.widget.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.Subscriber;
import rx.schedulers.Schedulers;

import sankuai.erp.actions.pay.PayManager;
import sankuai.erp.actions.scan.MonitorScope;
import sankuai.erp.actions.scan.Monitored;
import sankuai.erp.actions.views.LoadingDialog;

import com.sankuai.message.lib.MessageBus;
import com.sankuai.message.lib.MessageSubscriber;

@Monitored(scope = MonitorScope.ACTION)
public class NavigateMainActivity extends BaseActivity
        implements ItemClickListener<MenuItem2>, NavigateContract.NavigateView {
    private static final String TAG = "NavigateMainActivity";
    /**
     * Menu keys: setUpMenuList stores each one on a MenuItem2, and onItemClick switches on it to
     * pick the action.
     */
    private static final String TAG_MESSAGE = "TAG_MESSAGE";
    private static final String TAG_LOGOUT = "TAG_LOGOUT";
    private static final String TAG_PRINT_SETTING = "TAG_PRINT_SETTING";
    private static final String TAG_UPDATE = "TAG_UPDATE";
    private static final String TAG_ABOUT = "TAG_ABOUT";

    @BindView(R.id.slide_menu)
    public DrawerLayout mDrawerLayout;

    @BindView(R.id.menu_list)
    public NavigateMainMenuList mMenuList;

    @BindView(R.id.portrait_tv)
    public ImageView mPortraitTv;
    @BindView(R.id.name_tv)
    public TextView mNameTv;
    @BindView(R.id.role_tv)
    public TextView mRoleTv;

    private NavigateContract.NavigatePresenter mPresenter;

    private LoadingDialog mProgressDialog;

    /**
     * True between showLoading and dismissLoading; onResume uses it to bring the dialog back if it
     * is no longer on screen.
     */
    private boolean mIsShowDialog;

    /**
     * Kept as fields so their red dots can be toggled later; they sit at list positions 0, 1 and
     * 2, which is the index each refresh method passes to refreshItemDot.
     */
    private MenuItem2 mMessageCenter;
    private MenuItem2 mSoftwareUpdate;
    private MenuItem2 mPrintSetting;

    /**
     * Either recovered from the fragment manager or created in init; it is null until init runs.
     */
    private TableFragment mTableFragment;

    /**
     * Set by the first back press and cleared 2000 ms later; a second press inside that window
     * really goes back.
     */
    private boolean mDoubleBackToExitPressedOnce;

    /**
     * Held so onDestroy can unregister it from RxBus.
     */
    private Subscription mRxAppCheckSubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册消息总线
        MessageBus.register(mMessagePrinterStatus);
        // Paired with clearActivity in onDestroy.
        PrinterConnectionManager.setActivity(this);
        setContentView(R.layout.w_activity_navigate_main);
        StaffInfoLoader staffInfoLoader = new StaffInfoLoader(getSupportLoaderManager());
        // The presenter reports staff name, role and avatar back through showStaffName,
        // showStaffRoleName and showStaffAvatar.
        mPresenter = new NavigateMainPresenter(this, staffInfoLoader);
        mPresenter.start();
        // init must run before setAppCheckListener and the other refresh paths, because they
        // dereference the menu items and the fragment it sets up.
        init();
        setAppCheckListener();
        // false marks this as the automatic check; the drawer's update entry passes true.
        checkAppUpdate(false);

        //长链接
        NetModule.reconnectSocket();

        //打印机自动链接
        if (PrinterService.getInstance().isDeviceHasPrinter()) {
            // Pushes start only on devices with a printer, while onDestroy calls stopPushes
            // unconditionally.
            PrinterService.getInstance().startPushes();
        }

        //启动打印机状态监听
        PrinterService.getInstance().startMonitorStatus();

        //配置同步
        checkSyncConfiguration();

        //缓存数据不存在时,提示需要刷新配置
        if (WaiterDataCache.getInstance().getDishMenu() == null) {
            // Missing dish menu data means the cached configuration is unusable, so the user is
            // asked to fetch it again.
            WaiterDialogUtil.showDialogIfAbsent(getSupportFragmentManager(), "温馨提示",
                    "配置信息不正确，需要重新拉取配置", "立即更新",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AppMaintenance.resetAppData();
                            dialog.dismiss();
                            Intent intent = new Intent(NavigateMainActivity.this, WelComeActivity.class);
                            // NEW_TASK together with CLEAR_TASK empties the back stack, so after
                            // the reset the app restarts at the welcome screen with nothing behind
                            // it.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        }
                    }, "TAG_REFRESH_CONFIG_DIALOG");
        }

        // Passes the Application object as the context for reporting.
        FingerPrintReportManager.getInstance().startReport(getApplication());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When an existing instance is brought back with a new intent, onCreate does not run, so
        // the socket is reconnected here as well.
        NetModule.reconnectSocket();
    }

    private void init() {
        // After the activity is recreated, the fragment manager may already hold the fragment;
        // reusing it avoids adding a second copy.
        mTableFragment = (TableFragment) getSupportFragmentManager().findFragmentById(R.id.main_content_container);
        if (mTableFragment == null) {
            // Fragment 未创建则创建并显示Fragment
            mTableFragment = new TableFragment();
            UiUtil.addFragment(getSupportFragmentManager(), mTableFragment, R.id.main_content_container);
        }

        DrawerLayout.DrawerListener drawerListener = new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Opening the drawer refreshes both dots so they reflect the latest global flags
                // whenever the menu becomes visible.
                mPresenter.onStop();
                refreshMessageCenter();
                refreshSoftwareUpdate();
                StatisticsUtil.sendMgeEvent(PageCodes.tablePageCode, "b_f5Vtr", "click");
            }

            @Override
            public void onDrawerClosed(View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        };
        // setUpMenuList comes last in init; until it runs, mMessageCenter, mSoftwareUpdate and
        // mPrintSetting are null.
        mDrawerLayout.setDrawerListener(drawerListener);
        setUpMenuList();
    }

    /**
     * 监听软件更新与退出应用事件
     */
    public void setAppCheckListener() {
        // Listens for every RxEvent on RxBus and switches to the main thread, because the handlers
        // touch views or finish the activity. An update event refreshes the update dot. An exit
        // event finishes the activity and then calls System.exit(0), which ends the whole process.
        // Errors are only logged.
        mRxAppCheckSubscription = RxBus.getInstance().toObservable(RxEvents.RxEvent.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<RxEvents.RxEvent>() {
                    @Override
                    public void call(RxEvents.RxEvent notification) {
                        if (notification instanceof RxEvents.RxSoftwareUpdateEvent) {
                            refreshSoftwareUpdate();
                        } else if (notification instanceof RxEvents.RxExitEvent) {
                            finish();
                            System.exit(0);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        ErpLog.trace(TAG, "setAppCheckListener---error = " + error.getMessage());
                    }
                });
    }

    private void refreshSoftwareUpdate() {
        // The update dot follows isDebugMode, which checkAppUpdate resets to false before each
        // check.
        mSoftwareUpdate.setShowDot(WaiterApplication.isDebugMode);
        mMenuList.refreshItemDot(1);
        if (mTableFragment != null && !mTableFragment.isDetached()) {
            // The table shows its empty view when any blocking condition holds. Example: no new
            // message, not in debug mode and isReady true gives false || false || false, so the
            // view is hidden; a printer that is not ready alone makes it true.
            mTableFragment.showEmptyView(WaiterApplication.hasNewMessage || WaiterApplication.isDebugMode || !WaiterApplication.isReady);
        }
    }
    /**
     * 显示有无信息
     */
    private void refreshMessageCenter() {
        // Position 0 is the message center entry.
        mMessageCenter.setShowDot(WaiterApplication.hasNewMessage);
        mMenuList.refreshItemDot(0);
        if (mTableFragment != null && !mTableFragment.isDetached()) {
            mTableFragment.showEmptyView(WaiterApplication.hasNewMessage || WaiterApplication.isDebugMode || !WaiterApplication.isReady);
        }
    }

    private void refreshPrinterSetting(boolean hasPrinter) {
        // Updates the global readiness flag before the empty-view check below, which reads it.
        WaiterApplication.isReady = hasPrinter;
        // The printer subscriber is registered in onCreate before init runs setUpMenuList, so a
        // message can arrive while this item is still null.
        if (mPrintSetting != null) {
            mPrintSetting.setShowDot(!hasPrinter);
            mMenuList.refreshItemDot(2);
        }
        if (mTableFragment != null && !mTableFragment.isDetached()) {
            mTableFragment.showEmptyView(WaiterApplication.hasNewMessage || WaiterApplication.isDebugMode || !WaiterApplication.isReady);
        }
    }

    public void openDrawer() {
        mDrawerLayout.openDrawer(GravityCompat.START);
    }

    private void setUpMenuList() {
        // Insertion order fixes the positions 0 to 4 that the refresh methods rely on.
        List<MenuItem2> data = new ArrayList<>();

        mMessageCenter = new MenuItem2(TAG_MESSAGE, R.mipmap.w_ic_message, getString(R.string.w_main_menu_message_center), false);
        mSoftwareUpdate = new MenuItem2(TAG_UPDATE, R.mipmap.w_ic_software_update, getString(R.string.w_main_menu_software_update), false);
        mPrintSetting = new MenuItem2(TAG_PRINT_SETTING, R.mipmap.w_ic_printer_setting, getString(R.string.w_main_menu_print_setting), false);

        data.add(mMessageCenter);
        data.add(mSoftwareUpdate);
        data.add(mPrintSetting);
        data.add(new MenuItem2(TAG_ABOUT, R.mipmap.w_ic_about, getString(R.string.w_main_menu_about), false));
        data.add(new MenuItem2(TAG_LOGOUT, R.mipmap.w_ic_logout, getString(R.string.w_main_menu_logout), false));

        // The listener is attached before the list is built, so every row routes clicks to
        // onItemClick.
        mMenuList.setOnItemClickListener(this);
        mMenuList.setupRecyclerList(data);
        // Declares that row changes do not resize the RecyclerView, which lets the layout skip a
        // full re-measure.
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
    public void showStaffAvatar(Bitmap bitmap) {
        // A null bitmap means there is no avatar, so the default portrait is shown; otherwise the
        // bitmap is cropped to a circle.
        if (bitmap == null) {
            mPortraitTv.setImageResource(R.mipmap.w_ic_default_portrait);
        } else {
            RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
            roundedBitmapDrawable.setCircular(true);
            mPortraitTv.setImageDrawable(roundedBitmapDrawable);
        }
    }

    @Override
    public void onItemClick(View view, int position, MenuItem2 data) {
        // Dispatches on the item's key rather than its position; the default branch ignores any
        // other key.
        String tag = data.getKey();
        switch (tag) {
            case TAG_MESSAGE:
                ErpLog.trace(TAG, "点击 系统消息 Item");
                StatisticsUtil.sendMgeEvent(PageCodes.navigateMainPageCode, "b_0r9j5e69", "click");
                startActivity(new Intent(this, SystemActivity.class));
                break;
            case TAG_LOGOUT:
                ErpLog.trace(TAG, "点击 退出登录 Item");
                StatisticsUtil.sendMgeEvent(PageCodes.navigateMainPageCode, "b_e3extl4v", "click");
                showLogoutDialog();
                break;
            case TAG_ABOUT:
                ErpLog.trace(TAG, "点击 关于 Item");
                StatisticsUtil.sendMgeEvent(PageCodes.navigateMainPageCode, "b_uhi9shyc", "click");
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case TAG_UPDATE:
                ErpLog.trace(TAG, "点击 软件更新 Item");
                StatisticsUtil.sendMgeEvent(PageCodes.navigateMainPageCode, "b_o8rqe19x", "click");
                //手动检查更新
                checkAppUpdate(true);
                break;
            case TAG_PRINT_SETTING:
                ErpLog.trace(TAG, "点击 打印机设置 Item");
                StatisticsUtil.sendMgeEvent(PageCodes.navigateMainPageCode, "b_j69499qz", "click");
                startActivity(new Intent(this, PrinterSettingsActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onLongItemClick(View view, int position, MenuItem2 data) {

    }

    private void showLogoutDialog() {
        // On confirm, the dialog closes, all notifications are cancelled, the login screen opens
        // and this activity finishes.
        WaiterDialogUtil.showSimpleDialog(getSupportFragmentManager(),
                getString(R.string.w_common_title), getString(R.string.w_poi_unbinding_msg),
                getString(R.string.w_common_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int which) {
                        ErpLog.trace(TAG, "确认退出");
                        di.dismiss();
                        mPresenter.onStart();
                        NotificationHelper.getInstance().cancelAllNotifications();
                        startActivity(new Intent(NavigateMainActivity.this, LoginActivity.class));
                        finish();
                    }
                });
    }

    @Override
    public void setPresenter(@NonNull NavigateContract.NavigatePresenter presenter) {
        // Replaces the presenter that onCreate created.
        mPresenter = presenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Payment handling runs only while the screen is in the foreground; onPause clears it.
        PayManager.getInstance().startPay();
        mPresenter.onStop();
        // Brings the loading dialog back if showLoading is still in effect but the dialog is not
        // showing, for example after it was hidden while the activity was paused.
        if (mIsShowDialog && mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
        refreshMessageCenter();
        refreshSoftwareUpdate();
    }

    @Override
    public void onPause() {
        super.onPause();
        PayManager.getInstance().clear();
    }

    @Override
    public void onDestroy() {
        // The RxBus subscription is removed first, so no exit or update event reaches an activity
        // that is being torn down.
        RxBus.getInstance().unregister(mRxAppCheckSubscription);
        super.onDestroy();
        //在页面销毁时保存是否有消息的状态
        SharedPreferences.Editor editor = ComponentHolder.getInstance().getPreferencesEditor();
        // Saves the new-message flag under HAS_NEW_MESSAGE; apply writes it asynchronously.
        editor.putBoolean("HAS_NEW_MESSAGE", WaiterApplication.hasNewMessage);
        editor.apply();
        //断开长链
        SocketIOClient client = ComponentHolder.getInstance().getSocketClient();
        // The socket client may not exist, so it is closed only when present.
        if (client != null) {
            client.close();
        }
        PrinterService.getInstance().stopPushes();
        PrinterService.getInstance().stopMonitorStatus();
        MessageBus.unregister(mMessagePrinterStatus);
        PrinterConnectionManager.clearActivity();
        mPresenter.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Ignores presses once the activity is already finishing.
        if (isFinishing()) {
            return;
        }
        if (mDoubleBackToExitPressedOnce) {
            super.onBackPressed();
            mPresenter.onRefresh();

        } else {
            mDoubleBackToExitPressedOnce = true;
            ToastUtils.showToast("再按一次 退出应用");
            // The Handler is created on the main thread here, so the reset runs there after the
            // 2000 ms window; a first press at t=0 followed by another at t=1500 ms goes back, but
            // one at t=2500 ms only shows the toast again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mDoubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }

    }

    /**
     * 检查更新
     */
    private void checkAppUpdate(boolean manual) {
        // Returns early while the store-change dialog is showing, so two dialogs are not stacked.
        if (NetStatusMonitor.getInstance().isPoiChangeDialogActive()) {
            //换店弹窗在显示,不检查更新
            return;
        }
        WaiterApplication.isDebugMode = false;
        checkUpdate(manual, getSupportFragmentManager(), new UpdateListeners.UpdateCheckListener(),
                new UpdateListeners.UpdateDialogListener());
    }

    private void checkUpdate(boolean manual, FragmentManager fragmentManager,
                             UpdateChecker.UpdateCallback netCallback, UpdateDialog.UpdateDialogCallback dialogCallback) {
        UpdateInfoStore.releaseNote = "waiter.apk";
        UpdateInfoStore.channel = "ERPWaiter";
        UpdateInfoStore.apkMd5 = WaiterApplication.getInstance().getString(R.string.w_app_name);
        UpdateInfoStore.minVersionCode = StringUtil.parseIntOrDefault(ComponentHolder.getInstance().getPreferences().getString("TENANT_NO", null), 0);
        // The callbacks in UpdateListeners receive the network result and the dialog actions.
        UpdateChecker.startUpdateCheck(manual, fragmentManager, netCallback, dialogCallback);
    }

    /**
     * 检查是否需要同步版本联动配置
     */
    private void checkSyncConfiguration() {
        // Sends the current linkage version first; handleResult unwraps the response to a Boolean
        // that says whether the server is already in sync.
        ComponentHolder.getInstance().getConfigService().syncLinkageConfig(String.valueOf(LinkageConfigUtil.getLinkageVersion()))
                .compose(RxTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<Boolean, Observable<ApiResponse<Boolean>>>() {
                    @Override
                    public Observable<ApiResponse<Boolean>> call(Boolean synced) {
                        // In sync: an empty Observable completes the chain at once. Otherwise the
                        // locally loaded linkage config is uploaded and its response is unwrapped
                        // by the second handleResult.
                        return synced ? Observable.<ApiResponse<Boolean>>empty() : ComponentHolder.getInstance().getConfigService().syncLinkageConfig(LinkageConfigUtil.loadLinkageConfig());
                    }
                })
                .compose(RxTransformer.handleResult())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean b) {
                    }

                    @Override
                    public void onCompleted() {
                        ErpLog.trace(TAG, "版本不需要同步，或者 版本联动配置同步成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErpLog.error(TAG, "版本联动配置同步失败", e);
                    }
                });
    }

    @Override
    public void showLoading(@NonNull String message) {
        // The one-argument form always makes the dialog cancellable.
        showLoading(message, true);
    }

    @Override
    public void showLoading(@NonNull String message, boolean cancellable) {
        mIsShowDialog = true;
        // A single dialog is created on first use and reused; later calls only update its
        // cancellable flag and message.
        if (mProgressDialog == null) {
            //创建进度提醒
            mProgressDialog = new LoadingDialog(this);
        }
        mProgressDialog.setCancelable(cancellable);
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    @Override
    public void dismissLoading() {
        // The flag is cleared even when no dialog exists, so onResume will not bring one back.
        mIsShowDialog = false;
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void showWarning(@NonNull String message) {
        ToastUtils.showToast(message);
    }

    /**
     * 消息订阅者
     */
    private MessageSubscriber<PrinterInfoListMessage> mMessagePrinterStatus = new MessageSubscriber<PrinterInfoListMessage>() {
        @Override
        public void onMessage(PrinterInfoListMessage printerMessage) {
            // A null message or a null printer list is ignored, and the current dot state stays
            // unchanged.
            if (printerMessage == null || printerMessage.printers == null) {
                return;
            }
            boolean status = false;
            //是否连接的依据,判断是否有设置过打印机,如果有设置过再判断打印机设备的状况
            for (PrinterInfoResult result : printerMessage.printers) {
                if (result.isBind) {
                    status = result.status;
                    break;
                }
            }
            refreshPrinterSetting(status);
        }

        @Override
        public Class<PrinterInfoListMessage> getType() {
            // Tells MessageBus which message type this subscriber receives.
            return PrinterInfoListMessage.class;
        }
    };
}
