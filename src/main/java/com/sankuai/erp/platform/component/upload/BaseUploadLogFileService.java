/*
 * Handles upload intents on the IntentService worker thread: each intent's action is logged, then
 * the subclass's shouldUpload decides whether to go on, and if so uploadLogFiles receives the
 * start and end times that UploadServiceLauncher put into the intent.
 */
package com.sankuai.erp.platform.component.upload;

import android.app.IntentService;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;

@Deprecated
public abstract class BaseUploadLogFileService extends IntentService {
    public BaseUploadLogFileService() {
        // The string passed to super names the IntentService worker thread.
        super("BaseUploadFileService");
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeRedirect, false, "e09ecb5351a9c159a29bdd15a8dae5d1", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "e09ecb5351a9c159a29bdd15a8dae5d1", new Class[0], Void.TYPE);
        }
    }

    public static ChangeQuickRedirect changeRedirect;
    public static final String TAG = "UploadFile";
    public static final String ACTION_UPLOAD = "com.sankuai.erp.file.upload";


    @Override
    public void onHandleIntent(Intent intent) {
        // If PatchProxy reports support through changeRedirect, the whole call is handed to
        // accessDispatch and the logic in the else branch is skipped.
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeRedirect, false, "41fa1fe13ed9f78d04dca2ea7efdf46c", new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeRedirect, false, "41fa1fe13ed9f78d04dca2ea7efdf46c", new Class[]{Intent.class}, Void.TYPE);
        } else {
            ErpLog.debug(TAG, "Upload Log File Service " + "收到 intent action = " + intent.getAction());
            if (shouldUpload()) {
                try {
                    // Missing extras read as 0, so an intent without times passes 0 for both
                    // bounds; any exception from the upload is logged here and does not escape
                    // onHandleIntent.
                    uploadLogFiles(intent.getLongExtra(UploadServiceLauncher.EXTRA_START_TIME, 0), intent.getLongExtra(UploadServiceLauncher.EXTRA_END_TIME, 0));
                } catch (Exception e) {
                    ErpLog.error("upload files error", e);
                }

            }
        }
    }

    public abstract void uploadLogFiles(long startTime, long endTime);

    /**
     * 此方法返回值可决定当前是否允许打包
     * 可用于检查当前用户状态，或者判断是否已经存在上传任务
     * 返回值为<code>true</code>时，才允许打包
     *
     * @return <code>true</code>， 允许打包， <code>false</code>, 拒绝打包
     */
    public abstract boolean shouldUpload();
}
