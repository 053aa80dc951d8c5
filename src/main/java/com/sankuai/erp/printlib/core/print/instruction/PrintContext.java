/*
 * Holds how many characters fit on one printed line, derived once from the paper width passed to
 * the constructor and read back through getCharsPerLine.
 */
package com.sankuai.erp.printlib.core.print.instruction;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 打印上下文，包含了一些打印所需要的上下文数据
 *
 */
public class PrintContext extends EscPosSet {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int CHARS_58MM = 32;
    public static final int CHARS_80MM = 48;
    /**
     * Stays 32 if a PatchProxy dispatch skips the constructor body.
     */
    private int charsPerLine = CHARS_58MM;

    public PrintContext(int bluetoothPrinterPaperWidth) {
        if (PatchProxy.isSupportConstructor(new Object[]{new Integer(bluetoothPrinterPaperWidth)}, this, changeQuickRedirect, false, "3a27f466e6ccb41d6fabdfec128b040b", new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(bluetoothPrinterPaperWidth)}, this, changeQuickRedirect, false, "3a27f466e6ccb41d6fabdfec128b040b", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Only a width of exactly 80 gives 48 characters; 58, 76 or any other value, including 0,
        // gives 32.
        charsPerLine = bluetoothPrinterPaperWidth == 80 ? CHARS_80MM : CHARS_58MM;
    }

    public int getCharsPerLine() {
        return charsPerLine;
    }
}
