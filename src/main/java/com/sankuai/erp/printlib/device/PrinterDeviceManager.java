/*
 * Finds attached printers and reports the device status of one printer description. getPrinters
 * builds a list of display entries from three sources in a fixed order: USB devices whose first
 * interface has the printer class, then one entry for the model reported by the connector, then at
 * most one Bluetooth device from BluetoothDeviceFinder. Empty names fall back to a string resource
 * through getPrinterName. getDeviceStatus hands a core PrinterInfo to DeviceFactoryImpl and
 * returns the created device's type. One shared instance, bound to the Context of the first
 * getInstance call, is held in a static field.
 */
package com.sankuai.erp.printlib.device;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.printlib.R;
import com.sankuai.erp.printlib.Util.ThreadUtil;
import com.sankuai.erp.printlib.core.device.PrintDevice;
import com.sankuai.erp.printlib.core.device.impl.DeviceFactoryImpl;
import com.sankuai.erp.printlib.core.util.BluetoothDeviceFinder;
import com.sankuai.erp.printlib.core.util.SunmiPrinterConnector;
import com.sankuai.erp.printlib.device.bean.PrinterInfo;
import com.sankuai.erp.printlib.device.util.UsbDeviceUtil;

import java.util.ArrayList;
import java.util.List;

public final class PrinterDeviceManager {

    /**
     * When PatchProxy reports support for a method through this redirector, that method returns
     * the result of PatchProxy.accessDispatch instead of running its own body; every method in
     * this class starts with that check.
     */
    public static ChangeQuickRedirect redirector;

    private static PrinterDeviceManager instance;
    private Context context;

    public PrinterDeviceManager(Context context) {
        if (!PatchProxy.isSupportConstructor(new Object[]{context}, this, redirector, false, "114e82c5644f26e2d650eb4070955b60", new Class[]{Context.class}, Void.TYPE)) {
            this.context = context;
            return;
        }
        PatchProxy.accessDispatch(new Object[]{context}, this, redirector, false, "114e82c5644f26e2d650eb4070955b60", new Class[]{Context.class}, Void.TYPE);
    }

    /**
     * Synchronized, so two concurrent first calls cannot both create an instance; once one exists,
     * later calls return it and their context argument is not used.
     */
    public static synchronized PrinterDeviceManager getInstance(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, redirector, true, "a8148bd7ec9bc85dbcb9ab01a9384263", new Class[]{Context.class}, PrinterDeviceManager.class)) {
            return (PrinterDeviceManager) PatchProxy.accessDispatch(new Object[]{context}, null, redirector, true, "a8148bd7ec9bc85dbcb9ab01a9384263", new Class[]{Context.class}, PrinterDeviceManager.class);
        } else if (instance == null) {
            instance = new PrinterDeviceManager(context);
            return instance;
        } else {
            return instance;
        }
    }

    public List<PrinterInfo> getPrinters() {
        if (PatchProxy.isSupport(new Object[0], this, redirector, false, "d8b645590e6446eaf7d797559833ad17", new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, redirector, false, "d8b645590e6446eaf7d797559833ad17", new Class[0], List.class);
        }
        // The connection is requested before anything else, with a null callback, and the model is
        // read from the same connector instance after the USB scan.
        SunmiPrinterConnector.getInstance(this.context).requestConnection(null);
        List<PrinterInfo> printer = new ArrayList<>();
        // Context.USB_SERVICE is "usb"; every attached device in the map's values is checked, so
        // USB entries follow the map's iteration order.
        for (UsbDevice usbDevice : ((UsbManager) this.context.getSystemService("usb")).getDeviceList().values()) {
            if (UsbDeviceUtil.isPrinterDevice(usbDevice)) {
                PrinterInfo printerInfo = new PrinterInfo();
                // type 1 matches TYPE_USB; the address is the vendor/product/device-id key such as
                // "/10/20/1003", and the name is the device path.
                printerInfo.type = 1;
                printerInfo.address = UsbDeviceUtil.getDeviceKey(usbDevice);
                printerInfo.name = getPrinterName(UsbDeviceUtil.getDevicePath(usbDevice));
                printer.add(printerInfo);
            }
        }
        String printerModel = SunmiPrinterConnector.getInstance(this.context).getPrinterModel();
        // A null or empty model adds no entry for this source.
        if (!TextUtils.isEmpty(printerModel)) {
            PrinterInfo printerInfo2 = new PrinterInfo();
            // Uses type 2, the same value as TYPE_BLUETOOTH; the address comes from
            // getPrinterModel and the name from a separate queryPrinterModel call.
            printerInfo2.type = 2;
            printerInfo2.address = printerModel;
            printerInfo2.name = getPrinterName(SunmiPrinterConnector.getInstance(this.context).queryPrinterModel());
            printer.add(printerInfo2);
        }
        // Only a single Bluetooth device is taken, and a null result adds nothing.
        BluetoothDevice deviceBy = BluetoothDeviceFinder.getDevice();
        if (deviceBy != null) {
            PrinterInfo printerInfo3 = new PrinterInfo();
            printerInfo3.type = 2;
            printerInfo3.address = deviceBy.getAddress();
            printerInfo3.name = getPrinterName(deviceBy.getName());
            printer.add(printerInfo3);
        }
        return printer;
    }

    /**
     * Returns name unchanged unless it is null or empty, in which case the lib_printer_name_self
     * string resource is returned.
     */
    private String getPrinterName(String name) {
        if (PatchProxy.isSupport(new Object[]{name}, this, redirector, false, "0ba05c47721ab0a64213b6adcf7d130c", new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{name}, this, redirector, false, "0ba05c47721ab0a64213b6adcf7d130c", new Class[]{String.class}, String.class);
        } else if (TextUtils.isEmpty(name)) {
            return this.context.getResources().getString(R.string.lib_printer_name_self);
        } else {
            return name;
        }
    }

    /**
     * Takes the core PrinterInfo type, not the bean in this package. A new device is built by
     * DeviceFactoryImpl on every call and its getType() is the result; 0 is returned when the
     * factory gives null.
     */
    public int getDeviceStatus(com.sankuai.erp.printlib.core.PrinterInfo printerInfo) {
        if (PatchProxy.isSupport(new Object[]{printerInfo}, this, redirector, false, "ddf0bfac14cdedac6988cf2255c78803", new Class[]{com.sankuai.erp.printlib.core.PrinterInfo.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{printerInfo}, this, redirector, false, "ddf0bfac14cdedac6988cf2255c78803", new Class[]{com.sankuai.erp.printlib.core.PrinterInfo.class}, Integer.TYPE)).intValue();
        }
        // The main-thread check runs before the factory builds anything.
        ThreadUtil.assertNotMainThread();
        PrintDevice createDevice = new DeviceFactoryImpl().createDevice(this.context, printerInfo);
        if (createDevice != null) {
            return createDevice.getType();
        }
        return 0;
    }
}
