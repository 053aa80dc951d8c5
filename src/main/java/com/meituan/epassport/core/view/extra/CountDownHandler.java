/*
 * Handler that counts down in whole steps. start resets the count, calls onStart and posts a
 * delayed tick. Each tick subtracts one, then either calls onTick and posts the next tick or, once
 * the count reaches zero, calls onFinish. With totalSeconds 3 and intervalMillis 1000, onStart(3)
 * is followed one second apart by onTick(2), onTick(1) and onFinish.
 */
package com.meituan.epassport.core.view.extra;

import android.os.Handler;
import android.os.Message;

public class CountDownHandler extends Handler {
    private final long intervalMillis;

    private static final int MSG_TICK = 12306;

    /**
     * True until start is called, and true again once onFinish has run.
     */
    private boolean finished = true;

    private long totalSeconds;

    private long remainingSeconds = 60;

    private Callback2 callback;

    /**
     * @param callback 设置间隔为 1s，倒计时为 60s 的回调函数
     */
    public CountDownHandler(Callback2 callback) {
        this.callback = callback;
        this.intervalMillis = 1000;
        this.totalSeconds = 60;
        this.remainingSeconds = totalSeconds;
    }

    /**
     * @param callback      回调
     * @param intervalMillis  间隔毫秒数
     * @param totalSeconds  总秒数
     */
    public CountDownHandler(Callback2 callback, long intervalMillis, long totalSeconds) {
        this.callback = callback;
        this.intervalMillis = intervalMillis;
        this.totalSeconds = totalSeconds;
        this.remainingSeconds = totalSeconds;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MSG_TICK) {
            // One is subtracted per tick whatever intervalMillis is, so the count is really in
            // ticks; a totalSeconds of 0 or less ends on the first tick.
            remainingSeconds -= 1;
            if (remainingSeconds <= 0) {
                finished = true;
                callback.onFinish();
            } else {
                callback.onTick(remainingSeconds);
                scheduleTick();
            }
        }
    }

    public boolean isFinished() {
        return finished;
    }

    public void start() {
        finished = false;
        remainingSeconds = totalSeconds;
        callback.onStart(totalSeconds);
        scheduleTick();
    }

    public void scheduleTick() {
        sendEmptyMessageDelayed(MSG_TICK, intervalMillis);
    }

    public interface Callback2 {
        void onStart(long totalSeconds);

        void onTick(long remainingSeconds);

        void onFinish();
    }
}
