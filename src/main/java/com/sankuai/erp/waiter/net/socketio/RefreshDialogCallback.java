/*
 * Callback that shows a refresh dialog with text, cancelability, button mode and highlight.
 */
package com.sankuai.erp.waiter.net.socketio;

/**
 * 包含订单ID的broadcast的触发更新界面的回调
 */
public interface RefreshDialogCallback {
    void showRefreshDialog(String tips, boolean cancelable, int buttonOperateMode, boolean isHightLight);
}
