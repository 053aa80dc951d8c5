/*
 * Drops clicks that come within 500 ms of the last accepted click, using one static timestamp
 * shared by every caller in the process.
 */
package core.utils;

/**
 * 点击按钮进行定时限流
 * 不负责事件的分发处理：有多个按钮的情况下需要分开用If else
 */
public class ClickThrottle {

    /**
     * 满足间隔
     */
    private static final int MIN_INTERVAL = 500;

    /**
     * 最后一次点击时间
     */
    private static long lastClickTime;

    /**
     * 用于打点避免重复处理Click
     * 返回true表示距上次有效点击不足间隔
     */
    public static synchronized boolean isRapidClick() {
        long currentTime = System.currentTimeMillis();

        if(currentTime - lastClickTime < MIN_INTERVAL) {
            return true;
        }

        // Only accepted clicks move the timestamp: at 1000 accepted, 1300 rejected, 1600 accepted
        // since 600 ms have passed.
        lastClickTime = currentTime;
        return false;
    }
}
