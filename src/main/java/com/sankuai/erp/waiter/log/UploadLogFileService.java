package com.sankuai.erp.waiter.log;

import com.sankuai.erp.platform.component.upload.BaseUploadLogFileService;

public class UploadLogFileService extends BaseUploadLogFileService {

    @Override
    protected boolean isUploadEnabled() {
        return true;
    }

    @Override
    protected void onUpload() {
        // Upload is always enabled, and each run sends only the runtime log directory.
        uploadRuntimeLog();
    }

    private void uploadRuntimeLog() {
        LogUploader.getInstance().upload(LogUploader.LOG_DIR, "RuntimeLog", "common", false);
    }
}
