/*
 * Finds the built-in Bluetooth printer on two specific device models by building a BluetoothDevice
 * for one fixed hardware address from the default adapter. getDevice returns null when
 * isSupportedModel rejects the model or when the device has no Bluetooth adapter.
 */
package com.sankuai.erp.printlib.core.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Build;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BluetoothDeviceFinder {
    /**
     * Each method below first asks PatchProxy whether a replacement is registered for it. If one
     * is, the dispatched result is returned instead of running the method's own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    private static final String DEFAULT_MAC_ADDRESS = "00:01:02:03:0A:0B";

    public BluetoothDeviceFinder() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "1a838876071dbe8f5e7ac4851fb51b59", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1a838876071dbe8f5e7ac4851fb51b59", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns the built-in Bluetooth printer on supported models, or null otherwise.
     */
    public static BluetoothDevice getDevice() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "0eceec4e8f532b158fe8d3933aa549ee", new Class[0], BluetoothDevice.class)) {
            return (BluetoothDevice) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "0eceec4e8f532b158fe8d3933aa549ee", new Class[0], BluetoothDevice.class);
        } else if (!isSupportedModel()) {
            return null;
        } else {
            BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
            if (defaultAdapter == null) {
                return null;
            }
            // getRemoteDevice returns an object for any well-formed address without checking that
            // the device is paired or in range, so a non-null result does not mean the printer is
            // reachable.
            return defaultAdapter.getRemoteDevice("00:01:02:03:0A:0B");
        }
    }

    private static boolean isSupportedModel() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "16e90e03d8cc716d7e4d0c3dcb8cafec", new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "16e90e03d8cc716d7e4d0c3dcb8cafec", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // TextUtils.equals treats a null Build.MODEL as no match. The comparison is exact and
        // case-sensitive, so "apos a8" is rejected.
        if (TextUtils.equals(Build.MODEL, "APOS A8") || TextUtils.equals(Build.MODEL, "N900")) {
            return true;
        }
        return false;
    }
}
