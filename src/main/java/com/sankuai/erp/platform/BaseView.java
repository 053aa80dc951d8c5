package com.sankuai.erp.platform;

/**
 * MVP模式中View的基础接口: the loading state a presenter shows while it works.
 */
public interface BaseView {

    void showLoading();

    void showLoading(String message);

    void dismissLoading();
}
