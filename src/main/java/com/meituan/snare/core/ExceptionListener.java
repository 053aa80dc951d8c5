package com.meituan.snare.core;

/**
 * 异常反馈者
 */
public interface ExceptionListener {
    /**
     * Called once for each caught crash, with the thread its source supplies.
     */
    void onException(Thread thread, Throwable throwable);
}
