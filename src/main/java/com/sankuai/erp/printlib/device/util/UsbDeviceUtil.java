/*
 * Static helpers that classify and identify Android USB devices for the printer list.
 * isPrinterDevice decides whether a device is listed, getDeviceKey builds its address string and
 * getDevicePath supplies the raw name that PrinterDeviceManager passes through its empty-name
 * fallback. A null device gives false, null and an empty string respectively.
 */
package com.sankuai.erp.printlib.device.util;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.os.Build;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;

public class UsbDeviceUtil {

    /**
     * A redirect reported by PatchProxy for this redirector replaces each method's body with the
     * dispatched result.
     */
    public static ChangeQuickRedirect redirector;

    public UsbDeviceUtil() {
        if (!PatchProxy.isSupportConstructor(new Object[0], this, redirector, false, "800696460edf8e98ccb5cd5c28856823", new Class[0], Void.TYPE)) {
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, redirector, false, "800696460edf8e98ccb5cd5c28856823", new Class[0], Void.TYPE);
    }

    public static boolean isPrinterDevice(UsbDevice usbDevice) {
        UsbInterface usbInterface;
        if (PatchProxy.isSupport(new Object[]{usbDevice}, null, redirector, true, "3ddbe9ca1a5cca8e2d46080492cfd401", new Class[]{UsbDevice.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{usbDevice}, null, redirector, true, "3ddbe9ca1a5cca8e2d46080492cfd401", new Class[]{UsbDevice.class}, Boolean.TYPE)).booleanValue();
        } else if (usbDevice == null) {
            return false;
        } else {
            // A device with no interfaces has nothing to inspect and is rejected.
            if (usbDevice.getInterfaceCount() == 0) {
                return false;
            }
            // Only interface 0 is inspected, so a device whose printer interface sits at a later
            // index is reported as not a printer.
            usbInterface = usbDevice.getInterface(0);
            // USB_CLASS_PRINTER is the standard class code 7; any other class logs the interface
            // description at debug level before returning false.
            if (usbInterface.getInterfaceClass() != UsbConstants.USB_CLASS_PRINTER) {
                ErpLog.debug(usbInterface.toString());
                return false;
            }
            return true;
        }
    }

    public static String getDeviceKey(UsbDevice usbDevice) {
        if (PatchProxy.isSupport(new Object[]{usbDevice}, null, redirector, true, "7e7ddf0d9958eb35a2ab63e8316813f4", new Class[]{UsbDevice.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{usbDevice}, null, redirector, true, "7e7ddf0d9958eb35a2ab63e8316813f4", new Class[]{UsbDevice.class}, String.class);
        } else if (usbDevice == null) {
            return null;
        } else {
            // Builds "/vendor/product/deviceId"; for example vendor 10, product 20 and device id
            // 1003 give "/10/20/1003".
            StringBuilder sb = new StringBuilder();
            sb.append("/");
            sb.append(usbDevice.getVendorId());
            sb.append("/");
            sb.append(usbDevice.getProductId());
            sb.append("/");
            sb.append(usbDevice.getDeviceId());
            // getSerialNumber exists from API 21, so the serial segment is appended only above
            // KITKAT_WATCH (API 20) and only when non-null, giving "/10/20/1003/ABC" for serial
            // ABC.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH && usbDevice.getSerialNumber() != null) {
                sb.append("/");
                sb.append(usbDevice.getSerialNumber());
            }
            return sb.toString();
        }
    }

    public static String getDevicePath(UsbDevice usbDevice) {
        if (PatchProxy.isSupport(new Object[]{usbDevice}, null, redirector, true, "acbe4bdb49cdf343583c144e8c56f2da", new Class[]{UsbDevice.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{usbDevice}, null, redirector, true, "acbe4bdb49cdf343583c144e8c56f2da", new Class[]{UsbDevice.class}, String.class);
        } else if (usbDevice == null) {
            return "";
        } else {
            // getDeviceName returns the device's path under the USB bus directory of the file
            // system.
            return usbDevice.getDeviceName();
        }
    }
}
