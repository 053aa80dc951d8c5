/*
 * Decides which features the connected master POS supports by comparing its version number against
 * fixed minimums. One shared instance, created lazily with double-checked locking, holds the
 * DeviceInfo. The DeviceInfo can be set from outside, or fetched from LocalServerUtil and kept by
 * the first support check that finds none. Both support checks go through getMasterVersion, so a
 * missing device info reads as version 0 and both checks report unsupported.
 */
package com.sankuai.erp.waiter.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import core.utils.NumberUtils;

import com.sankuai.erp.waiter.localServer.LocalServerUtil;

import sankuai.erp.actions.scan.DeviceInfo;

public class DeviceManager {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * Versions compare as plain longs: a master at 2040000 passes the scan-order minimum but not
     * the printing one.
     */
    private static final long MIN_SCAN_ORDER_VERSION = 2030000L;
    private static final long MIN_PRINTING_VERSION = 2050100L;

    private DeviceInfo deviceInfo;
    /**
     * Volatile so that the unsynchronized first null check in getInstance never sees a partly
     * built instance.
     */
    private static volatile DeviceManager instance;

    public DeviceManager() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "c430df42a65ab8e4002c4b172417f9bd", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c430df42a65ab8e4002c4b172417f9bd", new Class[0], void.class);
        }
    }

    public static DeviceManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "3bfe61e88f35648914c82b4556cd17dd", new Class[0], DeviceManager.class)) {
            return (DeviceManager) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "3bfe61e88f35648914c82b4556cd17dd", new Class[0], DeviceManager.class);
        } else if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // creating two instances.
            synchronized (DeviceManager.class) {
                if (instance == null) {
                    instance = new DeviceManager();
                }
            }
        }
        return instance;
    }

    /**
     * Passing null makes the next support check fetch the info from LocalServerUtil again.
     */
    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    /**
     * Does not trigger the lazy fetch: returns null until setDeviceInfo or a support check has
     * filled the field.
     */
    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public boolean isScanOrderSupported() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "33582fa0dee3286795389f2e855e261e", new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "33582fa0dee3286795389f2e855e261e", new Class[0], Boolean.TYPE)).booleanValue();
        } else if (getMasterVersion() >= MIN_SCAN_ORDER_VERSION) {
            return true;
        }
        return false;
    }

    /**
     * True when the master version is 2050100 or more. Missing device info gives false, as in
     * isScanOrderSupported.
     */
    public boolean isPrintingSupported() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "414e71bd793b4260349426aba34e0838", new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "414e71bd793b4260349426aba34e0838", new Class[0], Boolean.TYPE)).booleanValue();
        } else if (getMasterVersion() >= MIN_PRINTING_VERSION) {
            return true;
        }
        return false;
    }

    private long getMasterVersion() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9dc06f49e7c9693e2aaf9ea41a244a54", new Class[0], Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9dc06f49e7c9693e2aaf9ea41a244a54", new Class[0], Long.TYPE)).longValue();
        }
        // Caches the fetched info in the field, so later checks skip the lookup. If the lookup
        // also yields null, it is retried on each call and the version stays 0.
        if (deviceInfo == null) {
            deviceInfo = LocalServerUtil.getDeviceInfo();
        }
        return deviceInfo == null ? 0 : NumberUtils.toLong(deviceInfo.masterPosVersion);
    }
}
