package com.sankuai.sjst.ls;

/**
 * Logger接口，根据client情况，自行适配
 */
public interface Logger {
    /**
     * 打印error
     *
     * @param message 日志内容
     */
    void error(final String message);

    /**
     * 打印error，包括异常
     *
     * @param message 日志内容
     * @param e       异常详情
     */
    void error(final String message, final Throwable e);

    /**
     * 打印error
     *
     * @param message 日志内容
     * @param args    动态参数
     */
    void error(final String message, final Object... args);

    /**
     * 打印warn
     *
     * @param message 日志内容
     */
    void warn(final String message);

    /**
     * 打印warn，包括异常
     *
     * @param message 日志内容
     * @param e       异常详情
     */
    void warn(final String message, final Throwable e);

    /**
     * 打印warn
     *
     * @param message 日志内容 包含{}动态参数
     * @param args    动态参数
     */
    void warn(final String message, final Object... args);

    /**
     * 打印info
     *
     * @param message 日志内容
     */
    void info(final String message);

    /**
     * 打印info，包括异常
     *
     * @param message 日志内容
     * @param e       异常详情
     */
    void info(final String message, final Throwable e);

    /**
     * 打印info
     *
     * @param message 日志内容 包含{}动态参数
     * @param args    动态参数
     */
    void info(final String message, final Object... args);

    /**
     * 打印日志 (info)
     *
     * @param message 日志内容
     * @param args    动态参数
     */
    default void log(final String message, final Object... args) {
        info(message, args);
    }
}
