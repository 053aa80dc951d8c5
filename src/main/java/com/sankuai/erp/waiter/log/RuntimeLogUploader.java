/*
 * Supplies one shared FileUploader whose uploads go through the upload client held by the app
 * component, and fixes the local directory where runtime log files live.
 * WaiterUploadLogFileService reaches it through getInstance and passes either RUNTIME_LOG_DIR2 or
 * a custom path to uploadPath.
 */
package com.sankuai.erp.waiter.log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.PlatformConfig;
import com.sankuai.erp.platform.component.upload.FileUploadApi;
import com.sankuai.erp.platform.component.upload.FileUploader;
import com.sankuai.erp.waiter.base.ComponentHolder;

import java.io.File;

/**
 * 日志文件上传
 *
 */

public class RuntimeLogUploader extends FileUploader {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Built as PlatformConfig.rootPath, the platform file separator and RuntimeLog; a root of
     * /sdcard/x gives /sdcard/x/RuntimeLog.
     */
    public static final String RUNTIME_LOG_DIR2;
    /**
     * Used by the upload service both as the URL setting and as the upload type for custom
     * directories.
     */
    public static final String COMMON_TYPE = "common";
    private static final RuntimeLogUploader INSTANCE;

    static {
        // When PatchProxy takes over the static initializer, both constants stay null, so
        // getInstance then returns null.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "1bb1b2067abda27379043897688b0462", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "1bb1b2067abda27379043897688b0462", new Class[0], Void.TYPE);
            INSTANCE = null;
            RUNTIME_LOG_DIR2 = null;
        } else {
            INSTANCE = new RuntimeLogUploader();
            RUNTIME_LOG_DIR2 = PlatformConfig.rootPath + File.separator + "RuntimeLog";
        }
    }

    public RuntimeLogUploader() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "3e14a44f86585c575aec5b55a0598fba", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "3e14a44f86585c575aec5b55a0598fba", new Class[0], Void.TYPE);
        }
    }

    public static RuntimeLogUploader getInstance() {
        return PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "c036055e47c1411d1e1e89ae09a977c7", new Class[0], RuntimeLogUploader.class) ? (RuntimeLogUploader) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "c036055e47c1411d1e1e89ae09a977c7", new Class[0], RuntimeLogUploader.class) : INSTANCE;
    }

    @Override
    public FileUploadApi createApiService() {
        // Overrides the FileUploader hook by returning the component's upload client.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2a81b6aab5d5eee91718b94e7bf4e7ce", new Class[0], FileUploadApi.class) ? (FileUploadApi) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2a81b6aab5d5eee91718b94e7bf4e7ce", new Class[0], FileUploadApi.class) : ComponentHolder.getComponent().getUploadClient();
    }
}
