/*
 * Decides whether a USB device is a printer by looking only at the class of its first interface
 * and comparing it with the standard USB printer class from UsbConstants. Other interfaces and the
 * device-level class are not consulted, and a mismatch is logged before false is returned.
 */
package com.sankuai.erp.printlib.core.util;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;

public class UsbPrinterChecker {
    public static ChangeQuickRedirect patchRedirect;
    // USB interface class of printers
    private static int printerInterfaceClass;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "711d7c0ed0dde7f9baeff33d18df1a89", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "711d7c0ed0dde7f9baeff33d18df1a89", new Class[0], Void.TYPE);
        } else {
            printerInterfaceClass = UsbConstants.USB_CLASS_PRINTER;
        }
    }

    public UsbPrinterChecker() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "e3ca5a734bbe70fd991f48e273bfaaf9", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e3ca5a734bbe70fd991f48e273bfaaf9", new Class[0], Void.TYPE);
        }
    }

    public static boolean isPrinterDevice(UsbDevice usbDevice) {
        if (PatchProxy.isSupport(new Object[]{usbDevice}, null, patchRedirect, true, "f77c94b8135536377c5dd1b204fc52c5", new Class[]{UsbDevice.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{usbDevice}, null, patchRedirect, true, "f77c94b8135536377c5dd1b204fc52c5", new Class[]{UsbDevice.class}, Boolean.TYPE)).booleanValue();
        }
        // Starts as true and is cleared only on a class mismatch.
        boolean isPrinter = true;
        // Null devices and devices with no interfaces are rejected before getInterface(0), which
        // would otherwise be out of range.
        if (usbDevice == null || usbDevice.getInterfaceCount() == 0) {
            return false;
        }
        // Only interface 0 is examined. A composite device whose printer interface sits at index
        // 1, behind a mass-storage interface at index 0, is reported as not a printer.
        UsbInterface usbInterface = usbDevice.getInterface(0);
        int interfaceClass = usbInterface.getInterfaceClass();
        if (interfaceClass != printerInterfaceClass) {
            // The rejected interface's description is logged to help diagnose unrecognised
            // devices.
            ErpLog.debug(usbInterface.toString());
            isPrinter = false;
        }
        return isPrinter;
    }
}
