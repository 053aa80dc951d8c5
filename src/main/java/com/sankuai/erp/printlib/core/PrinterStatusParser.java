/*
 * Builds printer status query commands and turns status bytes back into PrintDriverStatus values.
 * getCommand picks one of four three-byte queries by a TYPE_ constant, checkStatusCode reads a
 * single status byte under the rules for the same TYPE_ constant, and parseStatus reads bits
 * across a buffer of up to three bytes. The command arrays are shared statics filled once in the
 * static block, and each error found is logged through ErpLog under PrinterConfig.TAG.
 */
package com.sankuai.erp.printlib.core;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.printlib.print.Util.HexUtil;

/**
 * 打印机:实时状态查询 解析
 */
public class PrinterStatusParser {
    // 实时状态查询
    private static byte[] REALTIME_STATUS_1;
    private static byte[] REALTIME_STATUS_2;
    private static byte[] REALTIME_STATUS_3;
    private static byte[] REALTIME_STATUS_4;

    /**
     * TYPE_ values 1 to 4 select both the query array in getCommand and the bit rules in
     * checkStatusCode.
     */
    public static final int TYPE_OFFLINE = 1;
    public static final int TYPE_PAPER = 2;
    public static final int TYPE_CUTTER = 3;
    public static final int TYPE_PAPER_SENSOR = 4;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1a9a0fe218003ebae769e60981a62454", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1a9a0fe218003ebae769e60981a62454", new Class[0], Void.TYPE);
        } else {
            // The ESC_ fields are declared further down; a static initializer may assign a
            // later-declared static field by its simple name.
            ESC_V_CMD = new byte[]{0x1b, 0x76};
            ESC_W_CMD = new byte[]{0x1b, 0x77};
            ESC_X_CMD = new byte[]{0x1b, 0x78};
            // The four query arrays share their first two bytes and end in the TYPE_ value that
            // getCommand maps to them.
            REALTIME_STATUS_1 = new byte[]{0x10, 0x04, 0x01};
            REALTIME_STATUS_2 = new byte[]{0x10, 0x04, 0x02};
            REALTIME_STATUS_3 = new byte[]{0x10, 0x04, 0x03};
            REALTIME_STATUS_4 = new byte[]{0x10, 0x04, 0x04};
        }
    }

    public PrinterStatusParser() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "2d6a9acc6ab5f0882eaae34999ceab22", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2d6a9acc6ab5f0882eaae34999ceab22", new Class[0], Void.TYPE);
        }
    }

    public static byte[] getCommand(int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, null, changeQuickRedirect, true, "bfc3ab59a41af71d68e9cfbfaa6cadb9", new Class[]{Integer.TYPE}, byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{new Integer(type)}, null, changeQuickRedirect, true, "bfc3ab59a41af71d68e9cfbfaa6cadb9", new Class[]{Integer.TYPE}, byte[].class);
        }
        // Returns the shared static array itself, not a copy, so writing into the result changes
        // it for every later caller; any type outside 1 to 4, such as 0, gets the TYPE_OFFLINE
        // array.
        switch (type) {
            case TYPE_OFFLINE:
                return REALTIME_STATUS_1;
            case TYPE_PAPER:
                return REALTIME_STATUS_2;
            case TYPE_CUTTER:
                return REALTIME_STATUS_3;
            case TYPE_PAPER_SENSOR:
                return REALTIME_STATUS_4;
            default:
                return REALTIME_STATUS_1;
        }
    }

    public static byte[] ESC_V_CMD;
    public static byte[] ESC_W_CMD;
    public static byte[] ESC_X_CMD;

    /**
     * Only the first byte is checked: the buffer counts as error-free exactly when buff[0] is 0,
     * whatever follows; an empty buffer throws ArrayIndexOutOfBoundsException and null throws
     * NullPointerException.
     */
    public static boolean isNoError(byte[] buff) {
        if (PatchProxy.isSupport(new Object[]{buff}, null, changeQuickRedirect, true, "ad046528911a613b11cc794a2d2e2fb1", new Class[]{byte[].class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{buff}, null, changeQuickRedirect, true, "ad046528911a613b11cc794a2d2e2fb1", new Class[]{byte[].class}, Boolean.TYPE)).booleanValue();
        } else if (buff[0] != 0) {
            return false;
        }
        return true;
    }

    // 按状态字节的各位解析打印机状态
    public static PrintDriverStatus parseStatus(byte[] buff) {
        if (PatchProxy.isSupport(new Object[]{buff}, null, changeQuickRedirect, true, "0c998521179835f3d26f5dfd56a74b75", new Class[]{byte[].class}, PrintDriverStatus.class)) {
            return (PrintDriverStatus) PatchProxy.accessDispatch(new Object[]{buff}, null, changeQuickRedirect, true, "0c998521179835f3d26f5dfd56a74b75", new Class[]{byte[].class}, PrintDriverStatus.class);
        }
        // Each matching check overwrites status, so the last match wins: if bit 4 of buff[0] and
        // bits 6 and 7 of buff[1] are set, status goes OFFLINE, then RECOVERABLE_ERROR, then
        // FATAL_ERROR, which is returned.
        PrintDriverStatus status = PrintDriverStatus.OK;

        // This check stands outside the chain below, so OFFLINE is returned only when none of the
        // later checks match.
        if (HexUtil.isBitSet(buff[0], 4)) {
            ErpLog.error(PrinterConfig.TAG, "脱机");
            status = PrintDriverStatus.OFFLINE;
        }
        // The first match among the lid bit, the paper bit of buff[0] and the cutter bit of
        // buff[1] ends the chain; buff[2] is read only when none match, so a buffer shorter than
        // three bytes works only if the chain stops early, and otherwise the index past its end
        // throws ArrayIndexOutOfBoundsException.
        if (HexUtil.isBitSet(buff[0], 6)) {
            ErpLog.error(PrinterConfig.TAG, "开盖");
            status = PrintDriverStatus.OPEN_BOX;
        } else if (HexUtil.isBitSet(buff[0], 7)) {
            ErpLog.error(PrinterConfig.TAG, "[0]缺纸");
            status = PrintDriverStatus.MISS_PAPER;
        } else if (HexUtil.isBitSet(buff[1], 4)) {
            ErpLog.error(PrinterConfig.TAG, "切刀错误");
            status = PrintDriverStatus.CUT_ERROR;
        } else {
            if (HexUtil.isBitSet(buff[1], 6)) {
                ErpLog.error(PrinterConfig.TAG, "可恢复的问题");
                status = PrintDriverStatus.RECOVERABLE_ERROR;
            }
            if (HexUtil.isBitSet(buff[1], 7)) {
                ErpLog.error(PrinterConfig.TAG, "过热或出错");
                status = PrintDriverStatus.FATAL_ERROR;
            }
            // 纸相关
            if (HexUtil.isBitSet(buff[2], 1) && HexUtil.isBitSet(buff[2], 2)) {
                ErpLog.error(PrinterConfig.TAG, "[2]纸即将没有了");
                status = PrintDriverStatus.MISS_PAPER;
            }
            // This and the paper check above need both bits of their pair set, and either one
            // overrides a RECOVERABLE_ERROR or FATAL_ERROR set just before it.
            if (HexUtil.isBitSet(buff[2], 3) && HexUtil.isBitSet(buff[2], 4)) {
                ErpLog.error(PrinterConfig.TAG, "[2]缺现在就没有了");
                status = PrintDriverStatus.MISS_PAPER;
            }
        }
        return status;
    }

    public static PrintDriverStatus checkStatusCode(String msg, byte b, int type) {
        if (PatchProxy.isSupport(new Object[]{msg, new Byte(b), new Integer(type)}, null, changeQuickRedirect, true, "f8a47e61ac2633693623e2ea12bb2fc7", new Class[]{String.class, Byte.TYPE, Integer.TYPE}, PrintDriverStatus.class)) {
            return (PrintDriverStatus) PatchProxy.accessDispatch(new Object[]{msg, new Byte(b), new Integer(type)}, null, changeQuickRedirect, true, "f8a47e61ac2633693623e2ea12bb2fc7", new Class[]{String.class, Byte.TYPE, Integer.TYPE}, PrintDriverStatus.class);
        }
        // msg only prefixes the log text; a type outside 1 to 4 reads no bit and returns OK.
        PrintDriverStatus status = PrintDriverStatus.OK;
        switch (type) {
            case TYPE_OFFLINE:
                // Unlike parseStatus, the offline bit here yields FATAL_ERROR rather than OFFLINE.
                if (HexUtil.isBitSet(b, 4)) {
                    ErpLog.error(PrinterConfig.TAG, msg + "打印机状态字节:打印机离线，设置为不可恢复的错误，需要人为接入");
                    status = PrintDriverStatus.FATAL_ERROR;
                }
                break;

            case TYPE_PAPER:
                // Bit 6 is tested first, so when bits 6 and 7 are both set the result is
                // MISS_PAPER.
                if (HexUtil.isBitSet(b, 6)) {
                    ErpLog.error(PrinterConfig.TAG, msg + "打印机离线状态字节:发生无纸停止打印");
                    status = PrintDriverStatus.MISS_PAPER;
                } else if (HexUtil.isBitSet(b, 7)) {
                    ErpLog.error(PrinterConfig.TAG, msg + "打印机离线状态字节:发生故障");
                    status = PrintDriverStatus.FATAL_ERROR;
                }
                break;

            case TYPE_CUTTER:
                if (HexUtil.isBitSet(b, 4)) {
                    ErpLog.error(PrinterConfig.TAG, msg + "打印机故障状态字节:发生切刀故障");
                    status = PrintDriverStatus.CUT_ERROR;
                }
                // There is no else before this test, so with bits 4 and 6 both set, FATAL_ERROR
                // overwrites CUT_ERROR.
                if (HexUtil.isBitSet(b, 6)) {
                    ErpLog.error(PrinterConfig.TAG, msg + "打印机故障状态字节:发生EEPROM故障");
                    status = PrintDriverStatus.FATAL_ERROR;
                }
                break;

            case TYPE_PAPER_SENSOR:
                // Both branches give MISS_PAPER; only the log text differs, showing whether bit 3
                // or 4 or else bit 6 or 7 matched.
                if (HexUtil.isBitSet(b, 3) || HexUtil.isBitSet(b, 4)) {
                    ErpLog.error(PrinterConfig.TAG, msg + "打印机纸检测状态字节:纸将尽开关检测状态");
                    status = PrintDriverStatus.MISS_PAPER;
                } else if (HexUtil.isBitSet(b, 6) || HexUtil.isBitSet(b, 7)) {
                    ErpLog.error(PrinterConfig.TAG, msg + "打印机纸检测状态字节:纸尽开关检测状态");
                    status = PrintDriverStatus.MISS_PAPER;
                }
                break;
            default:
                break;
        }
        return status;
    }
}
