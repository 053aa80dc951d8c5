/*
 * Forwards bind and unbind to DeviceManager's static methods behind the DeviceBindAction
 * interface.
 */
package com.sankuai.erp.xpush.device;

/**
 * 绑定操作的实现类
 */

public class DeviceBindActionImpl implements DeviceBindAction {

    @Override
    public void bindDevice() {
        DeviceManager.bindDevice();

    }

    @Override
    public void unbindDevice() {
        DeviceManager.unbindDevice();
    }
}
