/*
 * Builds TSPL label-printer commands as byte arrays from integer settings. Each setting method
 * formats one text command ending in a newline and encodes it as GBK, while printCommand and
 * clsCommand return fixed byte sequences. The builder holds no state, so one instance can be
 * reused and the caller chooses the order in which the results are sent. Every method first offers
 * the call to PatchProxy and returns a registered replacement's result instead.
 */
package com.sankuai.erp.printlib.core.print.instruction;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.UnsupportedEncodingException;

/**
 * tspl打印机指令集
 *
 */
public class TsplCommandBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TsplCommandBuilder() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "a473357e005611413e772dc45699c7e2", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a473357e005611413e772dc45699c7e2", new Class[0], Void.TYPE);
        }
    }

    /**
     * Formats both sizes with a space and an mm unit: sizeCommand(40, 30) yields the bytes of
     * "SIZE 40 mm,30 mm" plus a newline. The text is pure ASCII, so GBK encoding gives one byte
     * per character; UnsupportedEncodingException arises only if the runtime lacks GBK.
     */
    public byte[] sizeCommand(int widthMM, int heightMM) throws UnsupportedEncodingException {
        return PatchProxy.isSupport(new Object[]{new Integer(widthMM), new Integer(heightMM)}, this, changeQuickRedirect, false, "f39653f18ff4e505c290226bb8742480", new Class[]{Integer.TYPE, Integer.TYPE}, byte[].class) ? (byte[]) PatchProxy.accessDispatch(new Object[]{new Integer(widthMM), new Integer(heightMM)}, this, changeQuickRedirect, false, "f39653f18ff4e505c290226bb8742480", new Class[]{Integer.TYPE, Integer.TYPE}, byte[].class) : new StringBuffer().append("SIZE ").append(widthMM + " mm,").append(heightMM + " mm\n").toString().getBytes("GBK");
    }

    /**
     * The second field is always 0, so gapCommand(2) yields "GAP 2 mm,0" followed by a newline.
     */
    public byte[] gapCommand(int gapHeight) throws UnsupportedEncodingException {
        return PatchProxy.isSupport(new Object[]{new Integer(gapHeight)}, this, changeQuickRedirect, false, "7427c11ee315115514cbf3661c2e2c51", new Class[]{Integer.TYPE}, byte[].class) ? (byte[]) PatchProxy.accessDispatch(new Object[]{new Integer(gapHeight)}, this, changeQuickRedirect, false, "7427c11ee315115514cbf3661c2e2c51", new Class[]{Integer.TYPE}, byte[].class) : new StringBuffer().append("GAP ").append(gapHeight + " mm,").append("0\n").toString().getBytes("GBK");
    }

    /**
     * No range check is made and the integer is written as is, so speedCommand(4) gives "SPEED 4"
     * and -1 would give "SPEED -1".
     */
    public byte[] speedCommand(int level) throws UnsupportedEncodingException {
        return PatchProxy.isSupport(new Object[]{new Integer(level)}, this, changeQuickRedirect, false, "92b98e9dd41bdd3757df53a1e94ca57f", new Class[]{Integer.TYPE}, byte[].class) ? (byte[]) PatchProxy.accessDispatch(new Object[]{new Integer(level)}, this, changeQuickRedirect, false, "92b98e9dd41bdd3757df53a1e94ca57f", new Class[]{Integer.TYPE}, byte[].class) : new StringBuffer().append("SPEED ").append(level + "\n").toString().getBytes("GBK");
    }

    /**
     * Same shape as speedCommand: densityCommand(8) gives "DENSITY 8" followed by a newline.
     */
    public byte[] densityCommand(int level) throws UnsupportedEncodingException {
        return PatchProxy.isSupport(new Object[]{new Integer(level)}, this, changeQuickRedirect, false, "aa4aa925892d542f6e2e1a2d4cabddd2", new Class[]{Integer.TYPE}, byte[].class) ? (byte[]) PatchProxy.accessDispatch(new Object[]{new Integer(level)}, this, changeQuickRedirect, false, "aa4aa925892d542f6e2e1a2d4cabddd2", new Class[]{Integer.TYPE}, byte[].class) : new StringBuffer().append("DENSITY ").append(level + "\n").toString().getBytes("GBK");
    }

    /**
     * defineType is written without validation, so 1 gives "DIRECTION 1" followed by a newline.
     */
    public byte[] directionCommand(int defineType) throws UnsupportedEncodingException {
        return PatchProxy.isSupport(new Object[]{new Integer(defineType)}, this, changeQuickRedirect, false, "c87d8c7b71fab885fd044c432d762b1e", new Class[]{Integer.TYPE}, byte[].class) ? (byte[]) PatchProxy.accessDispatch(new Object[]{new Integer(defineType)}, this, changeQuickRedirect, false, "c87d8c7b71fab885fd044c432d762b1e", new Class[]{Integer.TYPE}, byte[].class) : new StringBuffer().append("DIRECTION ").append(defineType + "\n").toString().getBytes("GBK");
    }

    /**
     * offsetCommand(0) gives "OFFSET 0" and a newline; unlike SIZE and GAP, no unit is appended
     * here.
     */
    public byte[] offsetCommand(int offset) throws UnsupportedEncodingException {
        return PatchProxy.isSupport(new Object[]{new Integer(offset)}, this, changeQuickRedirect, false, "f10d63a7218f9a938e7790b501422ad0", new Class[]{Integer.TYPE}, byte[].class) ? (byte[]) PatchProxy.accessDispatch(new Object[]{new Integer(offset)}, this, changeQuickRedirect, false, "f10d63a7218f9a938e7790b501422ad0", new Class[]{Integer.TYPE}, byte[].class) : new StringBuffer().append("OFFSET ").append(offset + "\n").toString().getBytes("GBK");
    }

    /**
     * The coordinates are joined by a comma with no space: referenceCommand(10, 20) gives
     * "REFERENCE 10,20" followed by a newline.
     */
    public byte[] referenceCommand(int x, int y) throws UnsupportedEncodingException {
        return PatchProxy.isSupport(new Object[]{new Integer(x), new Integer(y)}, this, changeQuickRedirect, false, "66c0284ba62809845b860aea4fd44e68", new Class[]{Integer.TYPE, Integer.TYPE}, byte[].class) ? (byte[]) PatchProxy.accessDispatch(new Object[]{new Integer(x), new Integer(y)}, this, changeQuickRedirect, false, "66c0284ba62809845b860aea4fd44e68", new Class[]{Integer.TYPE, Integer.TYPE}, byte[].class) : new StringBuffer().append("REFERENCE ").append(x + "," + y + "\n").toString().getBytes("GBK");
    }

    public byte[] printCommand() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a58ad94eb20991ecc748b196cc91d8b8", new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a58ad94eb20991ecc748b196cc91d8b8", new Class[0], byte[].class);
        }
        // Returned as a fixed literal rather than built from text, so this method declares no
        // exception. A new array is allocated on each call, so callers may modify it.
        return new byte[]{0x50, 0x52, 0x49, 0x4e, 0x54, 0x20, 0x31, 0x2c, 0x31, 0xa, 0x45, 0x4f, 0x50, 0xa};
    }

    public byte[] clsCommand() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4c627f84f962b9c8e33899adab069950", new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4c627f84f962b9c8e33899adab069950", new Class[0], byte[].class);
        }
        // Fixed four-byte sequence, also allocated fresh on each call and independent of any
        // earlier setting.
        return new byte[]{0x43, 0x4c, 0x53, 0xa};
    }
}
