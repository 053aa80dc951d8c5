/*
 * Builds ESC/POS control sequences for a receipt printer as short byte arrays: line feed, reset,
 * bold on and off, character size and justification. Each method allocates a fresh array, logs it
 * in hex at verbose level and returns it, so callers join the results in the order they want them
 * sent. The class keeps no instance state. Most methods first ask PatchProxy whether a replacement
 * is registered on changeQuickRedirect and, if so, return its result instead of running the body;
 * the three align methods have no such check.
 */
package com.sankuai.erp.printlib.core.print.instruction;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.printlib.print.Util.HexUtil;

import java.text.MessageFormat;

/**
 * 指令集字节数组
 */
public class CommandBytes {
    /**
     * Static hook read by each PatchProxy check in this class; the method bodies below run
     * whenever PatchProxy reports no replacement.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Byte values 27, 10 and 29 are the ESC/POS escape, line feed and GS prefixes; setFont and
     * setFontSize write 0x1d literally, which is the same value as GS.
     */
    public static final byte ESC = 27;
    public static final byte LF = 10;
    public static final byte GS = 29;

    public CommandBytes() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "c2e56b52513ec01c547702aab5762fcc", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c2e56b52513ec01c547702aab5762fcc", new Class[0], Void.TYPE);
        }
    }

    public byte[] feed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "31d5e46cc8cf8b324ed019f41e46b854", new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "31d5e46cc8cf8b324ed019f41e46b854", new Class[0], byte[].class);
        }
        // A single LF prints the buffered line and advances the paper by one line.
        byte[] feed = {LF};
        ErpLog.verbose("PTR|TEMPLATE", MessageFormat.format("feed:{0}", HexUtil.bytesToHexSpaced(feed)));
        return feed;
    }

    public byte[] initPrinter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a0e9b8d1e2cb6aecaa9bc6d16b117734", new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a0e9b8d1e2cb6aecaa9bc6d16b117734", new Class[0], byte[].class);
        }
        // ESC @ resets the printer to its power-on settings, which clears bold, size and
        // justification set earlier.
        byte[] init = {ESC, '@'};
        ErpLog.verbose("PTR|TEMPLATE", MessageFormat.format("initPrinter:{0}", HexUtil.bytesToHexSpaced(init)));
        return init;
    }

    public byte[] boldOn() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "452bc02c39ce8f22f0b15fb838bf6fbd", new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "452bc02c39ce8f22f0b15fb838bf6fbd", new Class[0], byte[].class);
        }
        // ESC E n turns emphasis on when the low bit of n is 1. boldOff sends the same command
        // with n = 0, so a caller places the two around the text to embolden.
        byte[] boldOn = {ESC, 0x45, 0x01};
        ErpLog.verbose("PTR|TEMPLATE", MessageFormat.format("setBFont:{0}", HexUtil.bytesToHexSpaced(boldOn)));
        return boldOn;
    }

    public byte[] boldOff() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "da4232826c5db78050d297d76f841aaf", new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "da4232826c5db78050d297d76f841aaf", new Class[0], byte[].class);
        }
        byte[] boldOff = {ESC, 0x45, 0x00};
        ErpLog.verbose("PTR|TEMPLATE", MessageFormat.format("clearBFont:{0}", HexUtil.bytesToHexSpaced(boldOff)));
        return boldOff;
    }

    //正常大小    倍高   倍宽   倍高倍宽
    //0x00     0x01  0x10  0x11
    public byte[] setFont(boolean width, boolean height) {
        if (PatchProxy.isSupport(new Object[]{new Byte(width ? (byte) 1 : (byte) 0), new Byte(height ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6517636eb03dd0fadea838dc45b9ffe1", new Class[]{boolean.class, boolean.class}, byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{new Byte(width ? (byte) 1 : (byte) 0), new Byte(height ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6517636eb03dd0fadea838dc45b9ffe1", new Class[]{boolean.class, boolean.class}, byte[].class);
        }
        // This byte is the GS ! argument. Width only gives 0x10, height only gives 0x01, both give
        // 0x11, neither gives 0x00.
        byte sizebyte = 0;
        if (width) {
            sizebyte += 16;
        }
        if (height) {
            sizebyte += 1;
        }
        // GS ! sets width and height together, so this replaces any size set earlier by
        // setFontSize.
        byte[] setFont = {0x1d, 0x21, sizebyte};
        ErpLog.verbose("PTR|TEMPLATE", MessageFormat.format("setFont:{0}", HexUtil.bytesToHexSpaced(setFont)));
        return setFont;
    }

    public byte[] setFontSize(int fontSize) {
        if (PatchProxy.isSupport(new Object[]{new Integer(fontSize)}, this, changeQuickRedirect, false, "84e1ec5cc11c60bc378a0886d6c51886", new Class[]{int.class}, byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{new Integer(fontSize)}, this, changeQuickRedirect, false, "84e1ec5cc11c60bc378a0886d6c51886", new Class[]{int.class}, byte[].class);
        }
        // Zero or negative sizes fall back to 0x00, normal size. For 1 to 15 the same value goes
        // into both nibbles, scaling width and height equally: fontSize 1 gives 0x11 and 3 gives
        // 0x33. From 16 up the shifted bits pass the low byte and the cast keeps only the lowest 8
        // bits, so 16 gives 0x10.
        byte sizeByte = 0;
        if (fontSize > 0) {
            sizeByte = (byte) ((fontSize << 4) | fontSize);
        }

        byte[] setFont = {0x1d, 0x21, sizeByte};
        ErpLog.verbose("PTR|TEMPLATE", MessageFormat.format("setFontSize:{0}", HexUtil.bytesToHexSpaced(setFont)));
        return setFont;
    }

    public byte[] alignLeft() {
        // ESC a n sets justification for the lines that follow: n = 0 is left, 1 is center and 2
        // is right, matching the three align methods.
        byte[] left = {ESC, 0x61, 0};
        ErpLog.verbose("PTR|TEMPLATE", MessageFormat.format("left:{0}", HexUtil.bytesToHexSpaced(left)));
        return left;
    }

    public byte[] alignCenter() {
        byte[] center = {ESC, 0x61, 1};
        ErpLog.verbose("PTR|TEMPLATE", MessageFormat.format("center:{0}", HexUtil.bytesToHexSpaced(center)));
        return center;
    }

    public byte[] alignRight() {
        byte[] right = {ESC, 0x61, 2};
        ErpLog.verbose("PTR|TEMPLATE", MessageFormat.format("right:{0}", HexUtil.bytesToHexSpaced(right)));
        return right;
    }
}
