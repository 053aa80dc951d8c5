/*
 * Wraps another click listener and forwards a click only when more than interval ms have passed
 * since the last forwarded click, tracked separately for each listener instance.
 */
package core.utils;

import android.view.View;

/**
 * 无侵入式设计监听点击操作
 * 如果调用代码监听点击的时候使用这个Listener，则可以避免频繁点击带来的问题
 */
public class ThrottledClickListener implements View.OnClickListener {
    /**
     * 默认间隔时间
     */
    private static final long DEFAULT_INTERVAL = 500;

    /**
     * 满足间隔
     */
    public long interval = DEFAULT_INTERVAL;

    /**
     * 最后一次点击时间
     */
    private long lastClickTime = -1;

    private View.OnClickListener delegate;

    public ThrottledClickListener(long interval, View.OnClickListener listener) {
        this.interval = interval;
        this.delegate = listener;
    }

    public ThrottledClickListener(View.OnClickListener listener) {
        this.delegate = listener;
    }

    @Override
    public void onClick(View v) {
        if(delegate != null) {
            long time = System.currentTimeMillis();

            // The test is strict: with interval 500, clicks at 1000 and 1500 forward only the
            // first, while a click at 1501 forwards; the initial -1 lets the first click through.
            if (time - lastClickTime > interval) {
                lastClickTime = time;

                delegate.onClick(v);
            }
        }
    }
}
