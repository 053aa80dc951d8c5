/*
 * Keeps one process-wide current PrintSegment in a static field: setPrinter stores it, and each of
 * the three getters returns one of its fields, or a fixed default while none is stored. Every
 * method first asks Robust's PatchProxy whether a patch replaces it through changeQuickRedirect.
 * If one does, the patch's result is returned and the body below is skipped.
 */
package com.sankuai.erp.waiter.printer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.printer.bean.PrintSegment;

public class CurrentPrinter {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until setPrinter is called, and setPrinter(null) puts every getter back to its default.
     */
    private static PrintSegment currentPrinter;

    //设备号key
    private static String deviceIdKey;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1e6513a9f7df835834bd373ff0194cb1", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1e6513a9f7df835834bd373ff0194cb1", new Class[0], Void.TYPE);
        } else {
            // Assigned only when no patch takes over this static block; otherwise deviceIdKey
            // stays null.
            deviceIdKey = "device_id";
        }
    }

    public CurrentPrinter() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "d1bbefaaeb9c42a4a7c9e60051e9f180", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d1bbefaaeb9c42a4a7c9e60051e9f180", new Class[0], Void.TYPE);
        }
    }

    public static void setPrinter(PrintSegment printer) {
        if (PatchProxy.isSupport(new Object[]{printer}, null, changeQuickRedirect, true, "9e145ff9bcf257b1eb0104a25df90e2e", new Class[]{PrintSegment.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{printer}, null, changeQuickRedirect, true, "9e145ff9bcf257b1eb0104a25df90e2e", new Class[]{PrintSegment.class}, Void.TYPE);
        } else {
            currentPrinter = printer;
        }
    }

    public static String getPrinterName() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6e3ae2d17d5bcd05343b3cb90ff87f05", new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "6e3ae2d17d5bcd05343b3cb90ff87f05", new Class[0], String.class);
        } else {
            // Returns content as stored, which may itself be null; the empty string stands only
            // for no stored segment.
            return currentPrinter == null ? "" : currentPrinter.content;
        }
    }

    public static int getPrinterStatus() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "292ba831ad5660f5945ca624277593a6", new Class[0], Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "292ba831ad5660f5945ca624277593a6", new Class[0], Integer.TYPE);
        } else {
            // Yields the segment's size field, so 0 comes back both when no segment is stored and
            // when size is 0, and callers cannot tell those apart.
            return currentPrinter == null ? 0 : currentPrinter.size;
        }
    }

    public static int getPrinterType() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "faa0040fef424d24326ab33ab9b3f913", new Class[0], Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "faa0040fef424d24326ab33ab9b3f913", new Class[0], Integer.TYPE);
        } else {
            // Same rule for the kind field: 0 when no segment is stored.
            return currentPrinter == null ? 0 : currentPrinter.kind;
        }
    }
}
