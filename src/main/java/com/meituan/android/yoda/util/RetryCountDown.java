/*
 * Wraps an Android CountDownTimer for a retry countdown. Each tick hands the callback a label made
 * of the whole seconds left plus a fixed suffix. A running flag, set by start and cleared by
 * cancel or when the timer finishes, lets callers ask whether the countdown is active. Build one
 * with create, then call start.
 */
package com.meituan.android.yoda.util;

import android.os.CountDownTimer;

import com.meituan.android.yoda.interfaces.ActionCallback;
import com.meituan.android.yoda.interfaces.Callback2;

public class RetryCountDown {

    private boolean running = false;
    private CountDownTimer timer;

    private RetryCountDown(long millisInFuture, long countDownInterval, final Callback2<String> callback, final ActionCallback finishCallback) {
        this.timer = new CountDownTimer(millisInFuture, countDownInterval) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59800 ms left gives "59".
                callback.onCallback(String.valueOf(millisUntilFinished / 1000L) + "s后重试");
            }

            @Override
            public void onFinish() {
                RetryCountDown.this.running = false;
                if (finishCallback != null) {
                    finishCallback.onAction();
                }
            }
        };
    }

    public static RetryCountDown create(long millisInFuture, long countDownInterval, Callback2<String> onTick, final ActionCallback onFinish) {
        return new RetryCountDown(millisInFuture, countDownInterval, onTick, onFinish);
    }

    public boolean isRunning() {
        return running;
    }

    public void start() {
        running = true;
        timer.start();
    }

    public void cancel() {
        running = false;
        timer.cancel();
    }
}
