/*
 * Logging callback that upload code calls with a tag and message, plus the throwable on errors.
 */
package com.sankuai.erp.platform.component.upload;

/**
 * @ClassName UploadLogger
 * @Description 日志回调接口
 */
public interface UploadLogger {

    void info(String tag, String info);

    void error(String tag, String info, Throwable e);
}
