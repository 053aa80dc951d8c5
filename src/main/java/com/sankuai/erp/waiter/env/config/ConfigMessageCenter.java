/*
 * Runs three config loaders at the same time and reports their combined outcome to one listener.
 * start refuses to run while a refresh is already in progress, resets progress and calls
 * refreshAll. refreshAll zips the three fetches, each subscribed on its own new thread, then
 * checks the responses in a fixed order: table, menu, then settings. Each successful response is
 * stored and applied, and processing stops at the first failure. The combined result is delivered
 * on the main thread: true leads to onSuccess, while false or an error leads to onFailure.
 * showRefreshDialog is a separate static helper that asks the user to reset app data and restart
 * from the splash screen.
 */
package com.sankuai.erp.waiter.env.config;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.WorkerThread;
import android.support.v4.app.FragmentActivity;

import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.waiter.net.interceptor.BusinessExceptionType;
import com.sankuai.erp.waiter.splash.SplashActivity;
import com.sankuai.erp.waiter.util.ActivityTracker;
import com.sankuai.erp.waiter.util.AppMaintenance;
import com.sankuai.erp.waiter.util.NetStatusMonitor;
import com.sankuai.erp.waiter.util.WaiterDialogUtil;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func3;
import rx.schedulers.Schedulers;

/**
 * 配置刷新 更新消息中心
 */
public class ConfigMessageCenter {

    private static final String LOG_TAG = "ConfigMessageCenter";

    private static final String REFRESH_CONFIG_DIALOG_TAG = "TAG_REFRESH_CONFIG_DIALOG";
    /**
     * Replaced on every start call; both the combiner and the subscriber read it.
     */
    private ConfigRefreshListener listener;
    /**
     * Guards against overlapping refreshes. It is set in start and cleared only in onCompleted or
     * onError.
     */
    private boolean updating;
    /**
     * Grows by 33 for each applied task, so a full refresh reports 33, 66 and then 99, never 100.
     */
    private int progress;

    private TableConfigLoader envLoader;
    private PosMenuConfigLoader itemLoader;
    private PosSettingsConfigLoader messageLoader;

    public ConfigMessageCenter(){
        envLoader = new TableConfigLoader();
        itemLoader = new PosMenuConfigLoader();
        messageLoader = new PosSettingsConfigLoader();
    }

    public void start(final ConfigRefreshListener listener) {
        if (updating) {
            return;
        }

        this.listener = listener;
        updating = true;
        progress = 0;
        refreshAll();
    }

    private void refreshAll() {
        // zip waits for one response from each loader. The combiner runs off the main thread, so
        // onProgress and the per-response onFailure fire there, while onSuccess arrives on the
        // main thread.
        Observable.zip(envLoader.fetch()
                .subscribeOn(Schedulers.newThread()), itemLoader.fetch()
                .subscribeOn(Schedulers.newThread()), messageLoader.fetch()
                .subscribeOn(Schedulers.newThread()), new Func3<ApiResponse, ApiResponse, ApiResponse, Boolean>() {
            @Override
            public Boolean call(ApiResponse apiResponse, ApiResponse apiResponse2, ApiResponse apiResponse3) {
                // && short-circuits, so if the table response fails, the menu and settings
                // responses are not applied; tasks that were already applied stay applied.
                return handleResponse(apiResponse, envLoader) &&
                        handleResponse(apiResponse2, itemLoader) &&
                        handleResponse(apiResponse3, messageLoader);
            }
        })
                .observeOn(AndroidSchedulers
                        .mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        // On success, onNext runs first and then onCompleted, which frees start
                        // for the next refresh.
                        updating = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached for an exception in any fetch, setData or apply, and also for a
                        // false result routed here by handleResult.
                        ErpLog.error("更新线程异常，配置未更新成功", e);
                        if (listener != null) {
                            listener.onFailure(false, "数据更新失败");
                        }
                        updating = false;
                    }

                    @Override
                    public void onNext(Object aBoolean) {
                        handleResult((Boolean)aBoolean);
                    }

                    private void handleResult(Boolean result){
                        if (result){
                            if (listener != null) {
                                listener.onSuccess();
                            }
                        } else {
                            // A false result is turned into an error, so the listener receives a
                            // second onFailure with the generic message, and updating is cleared.
                            onError(new Throwable());
                        }
                    }
                });
    }

    /**
     * @param response 响应值
     * @param task     执行对象
     * @return 处理结果
     */
    private boolean handleResponse(final ApiResponse response, final ConfigTask task) {
        boolean result;
        // A null response is treated the same as an unsuccessful one.
        if (response == null || !response.isSuccess()) {
            result = false;
            ErpLog.error("ConfigMessageCenter", " 配置更新任务异常");
            // For the low-version error code, the message is replaced and show is forced to true,
            // so the listener is told to display it.
            if (response != null && response.getErrorCode() == BusinessExceptionType.WAITER_APP_IS_LOW_VERSION.code) {
                response.getError().setMessage("配置下载失败");
                response.setShow(true);
            }
            if (listener != null) {
                // show is false unless the response itself is flagged to be shown; without a
                // response, the default message is used.
                listener.onFailure(response != null && response.getShow(),
                        response != null ? response.getErrorMsg("某项配置下载失败") : "某项配置下载失败");
            }
        }else{
            // Data is stored before apply runs, so the task's getData returns this response's
            // payload.
            task.setData(response.getData());
            task.apply();
            if (listener != null) {
                progress += 33;
                listener.onProgress(task.getClass().getSimpleName(), progress);
            }
            result = true;
        }
        return result;
    }

    public static void showRefreshDialog() {
        // As in UpdateManager, the prompt is suppressed while the POI change dialog is active or
        // when no FragmentActivity is on top.
        if (NetStatusMonitor.getInstance().isPoiChangeDialogActive()) {
            return;
        }

        Activity topActivity = ActivityTracker.getInstance().getCurrentActivity();
        FragmentActivity activity = topActivity != null && FragmentActivity.class.isInstance(topActivity) ? (FragmentActivity)topActivity : null;
        if (activity == null) {
            return;
        }

        final FragmentActivity hostActivity = activity;
        WaiterDialogUtil.showDialogIfAbsent(activity.getSupportFragmentManager(), "温馨提示", "配置信息变更，需要重新拉取配置", "立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // App data is reset first. SplashActivity then starts with NEW_TASK and
                // CLEAR_TASK, which clears the back stack, and the host activity finishes.
                AppMaintenance.resetAppData();
                dialog.dismiss();
                Intent intent = new Intent(hostActivity, SplashActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                hostActivity.startActivity(intent);
                hostActivity.finish();
            }
        }, REFRESH_CONFIG_DIALOG_TAG);
    }

    /**
     * Receives the outcome of one refresh: zero or more progress calls, then success or failure.
     */
    public interface ConfigRefreshListener {
        /**
         * 成功
         */
        @WorkerThread
        void onSuccess();

        /**
         * 进度
         *
         * @param tag      标签
         * @param progress 进度
         */
        @WorkerThread
        void onProgress(String tag, int progress);

        /**
         * 失败
         *
         * @param show  是否显示
         * @param error 错误信息
         */
        @WorkerThread
        void onFailure(boolean show, String error);
    }
}
