package com.sankuai.erp.platform;

/**
 * 加载状态的接口, 用于触发页面的加载状态UI
 */

public interface LoadingView {


    /**
     * 展示加载中
     */
    public void showLoading();

    /**
     * 展示加载中
     *
     * @param action 对应动作说明
     */
    public void showLoading(String action);

    /**
     * 关闭加载中
     */
    public void dismissLoading();

}
