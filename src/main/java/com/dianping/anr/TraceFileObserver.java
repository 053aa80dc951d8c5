/*
 * Watches a path and forwards file events to a Handler as message 155 carrying the event path,
 * dropping events closer than ten seconds to the last forwarded one.
 */
package com.dianping.anr;

import android.os.FileObserver;
import android.os.Handler;
import android.os.Message;

import java.util.Calendar;

public class TraceFileObserver extends FileObserver {

    private Handler handler = null;
    /**
     * Set at construction, so events in the first ten seconds are dropped too.
     */
    long lastEventTime = Calendar.getInstance().getTimeInMillis();

    public TraceFileObserver(String path) {
        super(path);
    }

    public TraceFileObserver(String path, int mask) {
        super(path, mask);
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onEvent(int event, String path) {
        long now = Calendar.getInstance().getTimeInMillis();
        if (now - lastEventTime >= 10 * 1000) {
            lastEventTime = now;
            // setHandler must be called before an event gets through, since the handler starts
            // null.
            Message message = handler.obtainMessage(155, path);
            message.sendToTarget();
        }
    }
}
