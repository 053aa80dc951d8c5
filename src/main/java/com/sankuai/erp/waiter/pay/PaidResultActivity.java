/*
 * Shows the outcome of a payment on one screen. The static showSuccess or showFail builds an
 * Action and stores it in a shared map under a key derived from its JSON, then starts the activity
 * with only that key in the Intent. onCreate looks the Action up, and dispathAction puts a success
 * or failure fragment into the content container, with the activity as the fragment's callback.
 * While the screen is open, it listens for socket.io broadcasts and warns when another operation
 * touches the same order. Leaving after a success leads to the main navigation screen, and when
 * automatic table clearing is off, the user is first asked whether to clear the table.
 */
package com.sankuai.erp.waiter.pay;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.sankuai.erp.platform.Presenter;
import com.sankuai.erp.platform.util.HashUtil;
import com.sankuai.erp.platform.util.ObjectUtils;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.action.ActionManager;
import com.sankuai.erp.waiter.action.bean.Table;
import com.sankuai.erp.waiter.action.builder.ClearTableAction;
import com.sankuai.erp.waiter.base.ConnectableView;
import com.sankuai.erp.waiter.bean.ordernew.OrderTO;
import com.sankuai.erp.waiter.bean.table.TableInfo;
import com.sankuai.erp.waiter.cache.WaiterDataCache;
import com.sankuai.erp.waiter.navigate.NavigateMainActivity;
import com.sankuai.erp.waiter.net.socketio.BroadcastBusinessOperationTO;
import com.sankuai.erp.waiter.net.socketio.SocketIOBroadcastReceiver;
import com.sankuai.erp.waiter.util.JsonUtils;
import com.sankuai.erp.waiter.util.LocalBroadcasts;
import com.sankuai.erp.waiter.util.NetStatusMonitor;
import com.sankuai.erp.waiter.util.WaiterDialogUtil;

import core.app.AbsDavidActionBarActivity;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import sankuai.erp.actions.views.LoadingDialog;

public class PaidResultActivity extends AbsDavidActionBarActivity implements ConnectableView, SocketIOBroadcastReceiver.RefreshListener, PayResultCallback {
    /**
     * Values of Action.action. dispathAction builds a fragment only for these two, and any other
     * value shows nothing.
     */
    private static final int ACTION_SUCCESS = 1;
    private static final int ACTION_FAIL = 2;
    /**
     * Name of the Intent extra that carries the DATA_POOL key.
     */
    private static final String ACTION_ID = "ACTION_ID";
    /**
     * When the business setting has this value, finish goes straight to the main screen without
     * asking to clear the table.
     */
    public static final int AUTO_CLEAR_TABLE_SETTINGS = 1;
    private SocketIOBroadcastReceiver mSocketIOBroadcastReceiver;
    /**
     * Set in onCreate from DATA_POOL. It stays null when the key is missing or stale, and the
     * screen then closes at once.
     */
    private Action mAction;
    private String mActionKey;
    private LoadingDialog mLoadingDialog;
    private static final String TAG_CONFLICT_DIALOG = "TAG_CONFLICT_DIALOG";
    private static final int ACTION_NOTRETURN = 4;
    /**
     * Actions are handed over through this static map, keyed by a string in the Intent, instead of
     * being serialized into the Intent. Entries live until the screen that used them finishes.
     */
    private static final Map<String, Action> DATA_POOL;

    static {
        DATA_POOL = new ConcurrentHashMap<>();
    }

    public PaidResultActivity() {
        mAction = null;
        mLoadingDialog = null;
    }

    @Override
    public final void onBack() {
        finish();
    }

    @Override
    public void onRetryGetResult() {
        // Hands result code 256 back to the caller, which showSuccess started for a result. The
        // finish that follows is the override below, so on success it may still show the
        // clear-table dialog.
        setResult(256);
        finish();
    }

    @Override
    public void showLoading(String msg) {
        // The dialog is skipped once the activity is finishing or destroyed, because a dialog
        // cannot be shown on a dead window. It is created on first use and reused afterwards.
        if (!isDestroyed() && !isFinishing()) {
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog(this);
            }
            mLoadingDialog.setMessage(msg);
            mLoadingDialog.show();
        }
    }

    @Override
    public void showLoading() {
        if (!isDestroyed() && !isFinishing()) {
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog(this);
            }
            mLoadingDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        // Uses the same lifecycle guard as showLoading, and does nothing if no dialog was ever
        // created.
        if (!isDestroyed() && !isFinishing() && mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showWifiNoConnectDialog(DialogInterface.OnClickListener listener) {
        WaiterDialogUtil.showWifiErrorDialog(this, getSupportFragmentManager(), listener);
    }

    @Override
    public void showPosNoConnectDialog(NetStatusMonitor.DismissChecker dismissChecker) {
        // No dialog is shown here; the checker is only handed to the shared NetStatusMonitor.
        NetStatusMonitor.getInstance().setDismissChecker(dismissChecker);
    }

    @Override
    public void setPresenter(@NonNull Presenter presenter) {

    }

    @Override
    public void onRefresh(BroadcastBusinessOperationTO to) {
        // Only broadcasts for the order shown on this screen count, and nullSafeEquals also
        // matches when both ids are null. Example: equal order ids with type 5 select
        // conflict_error_clear_table.
        if (null != mAction && ObjectUtils.nullSafeEquals(mAction.tableInfo.getOrderId(), to.getOrderId())) {
            int stringId = 0;
            switch (to.getType()) {
                case 8: {
                    stringId = R.string.conflict_error_cancel_order;
                    break;
                }
                case 5: {
                    stringId = R.string.conflict_error_clear_table;
                    break;
                }
                case 50: {
                    stringId = R.string.conflict_error_transform_table;
                    break;
                }
                case 2: {
                    stringId = R.string.conflict_error_charge_back_order;
                    break;
                }
                case 3:
                case 6:
                case 10:
                case 11: {
                    stringId = R.string.conflict_error_change_order;
                    break;
                }
                case 40: {
                    stringId = R.string.conflict_error_checkout_ing;
                    break;
                }
                // A type not listed above selects no message, so no dialog appears.
                default:
                    return;
            }
            showConflictDialog(stringId);
        }
    }

    private void showConflictDialog(@StringRes int stringId) {
        // showDialogIfAbsent with a fixed tag keeps repeated broadcasts from stacking dialogs. The
        // button opens the main navigation screen without finishing this one.
        WaiterDialogUtil.showDialogIfAbsent(getSupportFragmentManager(),
                null,
                getString(stringId),
                "返回桌台",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        startActivity(new Intent(PaidResultActivity.this, NavigateMainActivity.class));
                    }
                }, TAG_CONFLICT_DIALOG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionKey = getIntent().getStringExtra(ACTION_ID);
        // The key can be missing, or the static pool can lack it, for example after the process
        // was recreated. The screen then closes through superfinish, which bypasses the finish
        // override that reads mAction.
        if (TextUtils.isEmpty(mActionKey)) {
            superfinish();
        } else {
            mAction = DATA_POOL.get(mActionKey);
            if (mAction == null) {
                superfinish();
            } else {
                // The receiver is registered only when an Action exists. It takes this activity as
                // its listener, so broadcasts on action.socket.io reach onRefresh.
                mSocketIOBroadcastReceiver = new SocketIOBroadcastReceiver(this);
                LocalBroadcasts.registerReceiver2(mSocketIOBroadcastReceiver, "action.socket.io");
                dispathAction();
            }
        }
    }

    /**
     * Stores the new Action under the same key, so a recreated screen finds the new state, and
     * then rebuilds the fragment.
     */
    private void updateAction(Action action) {
        this.mAction = action;
        DATA_POOL.put(mActionKey, action);

        dispathAction();
    }

    /**
     * UI层分发Action，通过Action生成对应的界面
     */
    private void dispathAction() {
        // The success fragment receives the whole Action, while the failure fragment receives only
        // detailMessage.
        switch (mAction.action) {
            case ACTION_SUCCESS: {
                PaySuccessFragment fragment = new PaySuccessFragment();
                fragment.setCallback(this);
                fragment.setAction(mAction);
                setFragment(fragment);
                break;
            }
            case ACTION_FAIL: {
                PayFailFragment fragment = new PayFailFragment();
                fragment.setCallback(this);
                fragment.setMessage(mAction.detailMessage);
                setFragment(fragment);
                break;
            }
            default:
                break;

        }
    }

    public void setFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(getContentContainerId(), fragment);
        // commitAllowingStateLoss lets the swap happen even after the state has been saved, but
        // such a swap may be missing when the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    private static String createKey(Action action) {
        // The key is a hash of the Action's JSON. Actions with equal fields get the same key, so a
        // later put replaces the earlier entry in the pool.
        return "Action#" + HashUtil.hashString(action.toString());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!TextUtils.isEmpty(mActionKey) && isFinishing()) {
            // The entry is dropped only when a key was read in onCreate and the screen closes, so
            // the pool does not keep Actions for closed screens and a recreated screen finds its own.
            DATA_POOL.remove(mActionKey);
        }
        LocalBroadcasts.unregisterReceiver2(mSocketIOBroadcastReceiver);
    }

    public static class Action implements Serializable {
        //类型
        public int action;
        //详细错误信息
        public String detailMessage;
        /**
         * Supplies the order id that onRefresh compares and the table that ClearTableAction
         * receives.
         */
        public TableInfo tableInfo;
        //支付总额
        public int price;
        public OrderTO orderTO;

        @Override
        public String toString() {
            // The JSON form is what createKey hashes, so every field affects the key.
            return JsonUtils.toJson(this);
        }
    }

    /**
     * Started for a result with request code 1, so the caller can receive the 256 code from
     * onRetryGetResult.
     */
    public static void showSuccess(Activity activity, int price, TableInfo tableInfo, OrderTO orderTO) {
        Intent starter = new Intent(activity, PaidResultActivity.class);
        Action action = new Action();
        action.action = ACTION_SUCCESS;
        action.price = price;
        action.tableInfo = tableInfo;
        action.orderTO = orderTO;
        String key = PaidResultActivity.createKey(action);
        DATA_POOL.put(key, action);
        starter.putExtra(ACTION_ID, key);
        activity.startActivityForResult(starter, 1);
    }

    public static void showFail(Context context, String details, TableInfo tableInfo, OrderTO orderTO) {
        Intent starter = new Intent(context, PaidResultActivity.class);
        Action action = new Action();
        action.action = ACTION_FAIL;
        action.detailMessage = details;
        action.tableInfo = tableInfo;
        action.orderTO = orderTO;
        String key = PaidResultActivity.createKey(action);
        DATA_POOL.put(key, action);
        starter.putExtra(ACTION_ID, key);
        // Started with plain startActivity, so any result set on this screen reaches no caller.
        context.startActivity(starter);
    }


    /**
     * Finishes through the base class and skips the override's success-path dialog. It is used
     * when there is no Action, on the fail path and after navigating.
     */
    private void superfinish() {
        super.finish();
    }

    @Override
    public void finish() {
        // Every close request on the success path, including back and retry, comes here. The
        // screen only truly ends through superfinish, after moving to the main screen.
        if (mAction.action == ACTION_SUCCESS) {
            if (WaiterDataCache.getInstance().getBusinessSetting().getAutoCleanTable() == AUTO_CLEAR_TABLE_SETTINGS) {
                startNavigateMainActivity();
            } else {
                // Asks whether to clear the table now. Confirm runs performClearTable and cancel
                // goes straight to the main screen; the screen stays open until one of them is
                // chosen.
                WaiterDialogUtil.showDialogWithButtons(getSupportFragmentManager(), null,
                        getString(R.string.w_dialog_clear_table),
                        getString(R.string.w_dialog_clear_table_rightnow),
                        getString(R.string.w_dialog_cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                performClearTable();
                            }
                        }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        startNavigateMainActivity();
                    }
                }, null);
            }
        } else {
            superfinish();
        }
    }

    private void startNavigateMainActivity() {
        // Opens the main navigation screen and then closes this one, so onDestroy sees isFinishing
        // and removes the pooled Action.
        Intent intent = new Intent(PaidResultActivity.this, NavigateMainActivity.class);
        startActivity(intent);
        superfinish();
    }

    private void performClearTable() {
        // Whether the clear succeeds or only reports a message, the screen moves on to the main
        // navigation screen after the base handling has run.
        ActionManager.start(new ClearTableAction(mAction.tableInfo, this) {
            @Override
            public void showClearSuccess(Table table) {
                super.showClearSuccess(table);
                startNavigateMainActivity();
            }

            @Override
            public void showMessage(String info) {
                super.showMessage(info);
                startNavigateMainActivity();
            }
        });
    }
}
