package com.meituan.snare.core;

/**
 * 异常入口
 */
public interface ExceptionSource {
    /**
     * Implementations here keep only the first listener until unregister.
     */
    void register(ExceptionListener listener);

    void unregister(ExceptionListener listener);
}
