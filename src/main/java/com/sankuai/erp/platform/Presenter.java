package com.sankuai.erp.platform;

/**
 * MVP模式中的Presenter功能接口, 具体的实现需要覆写此接口的方法
 */


public interface Presenter {

    /**
     * presenter的启动或开始时的方法
     */
    void start();

}
