package com.sankuai.erp.platform;

/**
 * MVP模式中的View功能接口
 *
 * @param <T> presenter的类型
 */


public interface PresenterView<T extends Presenter> extends PresenterAttachable<T> {

    /**
     * @return true，意味着视图层依赖的一些内容已经ready，可以调用presenter的启动方法
     */
    boolean isReady();
}
