/*
 * Log upload service that always agrees to upload and, for a requested time window, sends only the
 * runtime log directory through the RuntimeLogUploader singleton.
 */
package com.sankuai.erp.waiter.log;

import com.sankuai.erp.platform.component.upload.BaseUploadLogFileService;

public class UploadLogFileService extends BaseUploadLogFileService {

    @Override
    public boolean shouldUpload() {
        return true;
    }

    @Override
    public void uploadLogFiles(long startTime, long endTime) {
        uploadRuntimeLog(startTime, endTime);
    }

    private void uploadRuntimeLog(long startTime, long endTime) {
        RuntimeLogUploader.getInstance().uploadFile(RuntimeLogUploader.RUNTIME_LOG_DIR2, "RuntimeLog", "common", startTime, endTime, false);
    }
}
