package com.sankuai.erp.xpush.device;

/**
 * 和设备绑定做的操作，独立出一个接口，对外提供绑定和解绑
 */

public interface DeviceBindAction {

    /**
     * 绑定设备
     */
    void bindDevice();

    /**
     * 解绑设备
     */
    void unbindDevice();
}
