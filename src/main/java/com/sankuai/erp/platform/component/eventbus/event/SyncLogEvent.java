/*
 * Event holding one flag for the upload result; it reads false until setUploadSuccess(true) is
 * called.
 */
package com.sankuai.erp.platform.component.eventbus.event;

import com.sankuai.erp.platform.component.net.base.NoProGuard;

@NoProGuard
public class SyncLogEvent {
    private boolean isUploadSuccess;

    public SyncLogEvent() {
    }

    public boolean isUploadSuccess() {
        return isUploadSuccess;
    }

    public void setUploadSuccess(boolean uploadSuccess) {
        isUploadSuccess = uploadSuccess;
    }
}
