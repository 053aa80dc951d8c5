package com.sankuai.erp.platform.ui;

/**
 * 监听 Dialog 返回事件。dialog show 后用户点击返回按钮触发 OnBack 回调。
 */
public interface BackPressListener {

    /**
     * Called after the dialog's default back handling has run.
     */
    void onBack();
}
