package com.sankuai.erp.platform.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.sankuai.erp.platform.component.log.ErpLog;

/**
 * Handler on the main thread for messages sent from any thread; a failure while handling one is
 * logged instead of ending the process.
 */
public class SafeHandler extends Handler {
    private static final String TAG = "SafeHandler";

    public SafeHandler(Handler.Callback callback) {
        super(Looper.getMainLooper(), callback);
    }

    public void dispatch(Message message) {
        sendMessage(message);
    }

    public void dispatch(int what) {
        sendEmptyMessage(what);
    }

    @Override
    public void dispatchMessage(Message msg) {
        try {
            super.dispatchMessage(msg);
        } catch (Exception e) {
            ErpLog.error(TAG, "message failed", e);
        }
    }
}
