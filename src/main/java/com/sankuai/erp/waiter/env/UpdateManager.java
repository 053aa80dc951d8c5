/*
 * Asks the server whether this app needs a new package and prompts the user to upgrade.
 * checkUpdate forwards to requestUpdate, which queries the push API asynchronously and reports to
 * an EnvCallback. updateWithPosVersion chains these steps: on success it hands the returned
 * download URL to checkVersionCompatibility, which shows a confirm dialog on the current
 * FragmentActivity. Pressing confirm opens the upgrade dialog through startUpgrade.
 * parseVersionCode is a separate helper that reads the number after the first colon of a version
 * string.
 */
package com.sankuai.erp.waiter.env;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.platform.component.upgrade.UpgradeDialogHelper;
import com.sankuai.erp.platform.util.StringUtil;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.bean.Update;
import com.sankuai.erp.waiter.util.ActivityTracker;
import com.sankuai.erp.waiter.util.NetStatusMonitor;
import com.sankuai.erp.waiter.util.ResultCallback;
import com.sankuai.erp.waiter.util.WaiterDialogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 安装包更新管理
 */
public class UpdateManager {
    /**
     * Fragment tag for the incompatibility dialog; it is passed to showDialogIfAbsent so that
     * repeated checks refer to the same dialog.
     */
    public static final String TAG_UPDATE_DIALOG = "tag_update_dialog";
    private static final String LOG_TAG = "UpdateManager";

    /**
     * 请求包更新（检查是否需要更新）
     * @param versionCode 当前应用版本号
     * @param appName APP名称
     * @param callback 升级信息回调
     */
    private static void requestUpdate (int versionCode, String appName, final EnvCallback<Update> callback) {
        // enqueue is asynchronous, so this method returns before either callback fires.
        ComponentHolder.getComponent()
                .getPushApi()
                .getDownloadUrls(versionCode, appName)
                .enqueue(new Callback<ApiResponse<Update>>() {

                    @Override
                    public void onResponse(Call<ApiResponse<Update>> call, Response<ApiResponse<Update>> response) {
                        // Only a successful response with a non-null body and non-null data
                        // reaches onSuccess, so onSuccess never receives null.
                        if (response != null && response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                            callback.onSuccess(response.body().getData());
                        } else {
                            // An HTTP error or a missing body or data reports the HTTP status
                            // message, or null when there is no response object.
                            callback.onFailure(response != null ? response.message() : null);
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResponse<Update>> call, Throwable t) {
                        ErpLog.error("获取升级地址失败" + t);
                        // t.getMessage() can be null, so onFailure may receive null here.
                        callback.onFailure(t.getMessage());
                    }
                });
    }

    /**
     * 请求包更新
     * @param versionCode 当前应用版本号
     * @param appName APP名称
     * @param callback 升级信息回调
     */
    public static void checkUpdate(int versionCode, String appName, final EnvCallback<Update> callback){
        requestUpdate(versionCode, appName, callback);
    }

    /**
     * 解析版本号
     * @param version 版本号
     * @return 版本号标记
     */
    public static int parseVersionCode(String version){
        if (TextUtils.isEmpty(version)) {
            return 0;
        }
        String[] parts = version.split(":");
        // Takes the segment after the first ':'. For example, "v:12" gives 12, while "12" with no
        // colon gives 0, as does a segment that parseIntOrDefault cannot read.
        return parts.length > 1 ? StringUtil.parseIntOrDefault(parts[1], 0) : 0;
    }

    /**
     * 弹出升级提示框
     * @param activity Activity
     * @param url URL
     */
    public static void startUpgrade(FragmentActivity activity, String url){
        UpgradeDialogHelper.showUpdateDialog(activity, url);
    }

    /**
     * 根据pos版本检测是否需要更新
     */
    public static void updateWithPosVersion(final int posVersion, final ResultCallback resultCallback) {
        ErpLog.trace(LOG_TAG, "[updateWithPosVersion] " + posVersion);
        // posVersion is sent as the version code under the fixed app name "ERPWaiter".
        UpdateManager.checkUpdate(posVersion, "ERPWaiter", new EnvCallback<Update>() {
            @Override
            public void onSuccess(Update result) {
                // downloadUrl is passed in as the version parameter and ends up as the URL given
                // to startUpgrade.
                UpdateManager.checkVersionCompatibility(result.downloadUrl, resultCallback);
            }

            @Override
            public void onFailure(String errorMessage) {
                // A failure is only logged; resultCallback is not called on this path.
                ErpLog.error(LOG_TAG, "[onFailure] " + errorMessage);
            }
        });
    }

    /**
     * 检查版本兼容性 是否需要升级
     */
    public static void checkVersionCompatibility(final String version, ResultCallback resultCallback) {
        // The check is skipped while the POI change dialog is showing, and resultCallback is not
        // called in that case.
        if (NetStatusMonitor.getInstance().isPoiChangeDialogActive()) {
            return;
        }

        Activity topActivity = ActivityTracker.getInstance().getCurrentActivity();
        // Only a FragmentActivity can host the dialog fragment, so any other top activity, or
        // none, ends the check without notice.
        FragmentActivity activity = topActivity != null && FragmentActivity.class.isInstance(topActivity) ? (FragmentActivity)topActivity : null;
        if (activity == null) {
            return;
        }

        final FragmentActivity hostActivity = activity;
        WaiterDialogUtil.showDialogIfAbsent(activity.getSupportFragmentManager(), "版本不兼容",
                activity.getString(R.string.w_update_dialog_message), "确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        UpdateManager.startUpgrade(hostActivity, version);
                        dialog.dismiss();
                    }
                }, TAG_UPDATE_DIALOG);

        // The result message is sent right after the dialog is requested, not after the user
        // confirms.
        if (resultCallback != null) {
            resultCallback.onResult(activity.getString(R.string.w_update_callback_message));
        }
    }
}
