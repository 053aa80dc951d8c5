/*
 * Defines the single logging hook that the permission code reports failures to.
 */
package com.sankuai.erp.permission;

public interface ErrorLogger {
    void logError(String tag, String message, Throwable throwable);
}
