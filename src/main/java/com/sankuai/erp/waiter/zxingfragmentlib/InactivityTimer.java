package com.sankuai.erp.waiter.zxingfragmentlib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Closes the scanner screen after five minutes without a decode, so the camera is not left on.
 */
final class InactivityTimer {
    static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finisher = new Runnable() {
        @Override
        public void run() {
            activity.finish();
        }
    };
    private boolean running;

    InactivityTimer(Activity activity) {
        this.activity = activity;
    }

    /**
     * Restarts the countdown while the timer runs.
     */
    synchronized void onActivity() {
        handler.removeCallbacks(finisher);
        if (running) {
            handler.postDelayed(finisher, INACTIVITY_DELAY_MS);
        }
    }

    synchronized void start() {
        running = true;
        onActivity();
    }

    synchronized void cancel() {
        running = false;
        handler.removeCallbacks(finisher);
    }

    void shutdown() {
        cancel();
    }
}
