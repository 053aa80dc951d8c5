/*
 * Callback with no arguments and no result, run through execute.
 */
package com.sankuai.erp.platform.ui.recyclerview.listener;

public interface Action {
    void execute();
}
