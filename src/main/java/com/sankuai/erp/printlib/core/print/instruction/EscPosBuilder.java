/*
 * Collects ESC/POS printer commands and GBK-encoded text in one in-memory byte buffer through
 * chained calls that each return the same builder, ending with toByteArray. Command bytes come
 * from a CommandBytes helper owned by each builder. Font and alignment choices given as EscPosSet
 * enums become the matching set commands before the text and reset commands after it. The static
 * arrays are ready-made commands a caller can pass to appendBytes. Write errors are logged or
 * dropped instead of thrown, so a chain keeps returning the builder.
 */
package com.sankuai.erp.printlib.core.print.instruction;

import android.text.TextUtils;

import com.sankuai.erp.platform.component.log.ErpLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.MessageFormat;

/**
 * ESC/POS指令生成Builder
 * <p>
 */
public class EscPosBuilder {
    /** ESC p 0 16 255：钱箱脉冲 */
    public static byte[] OPEN_CASH_DRAWER;
    /** ESC B 1 3：蜂鸣 */
    public static byte[] BEEP;
    /** GS V 1：切纸 */
    public static byte[] CUT_PAPER;
    /** ESC L：页模式 */
    public static byte[] PAGE_MODE;
    /** 单字节 0xFF */
    public static byte[] BYTE_FF;
    /** GS r 1：查询纸张状态 */
    public static byte[] QUERY_PAPER_STATUS;
    /**
     * Holds every byte written so far, in call order; toByteArray, size and appendBuilder all read
     * from it.
     */
    private ByteArrayOutputStream buffer;
    private CommandBytes commands;

    static {
        // Java bytes are signed, so -1 is how the 0xFF byte is written here.
        OPEN_CASH_DRAWER = new byte[]{27, 112, 0, 16, -1};
        BEEP = new byte[]{27, 66, 1, 3};
        CUT_PAPER = new byte[]{29, 86, 1};
        PAGE_MODE = new byte[]{27, 76};
        BYTE_FF = new byte[]{-1};
        QUERY_PAPER_STATUS = new byte[]{29, 114, 1};
    }

    public EscPosBuilder() {
        buffer = new ByteArrayOutputStream();
        commands = new CommandBytes();
        buffer.reset();
    }

    public EscPosBuilder initPrinter() {
        return writeBytes(commands.initPrinter());
    }

    /**
     * OutputStream.write(byte[]) declares IOException even though a ByteArrayOutputStream only
     * grows in memory, so the error is logged and the chain goes on with the same builder.
     */
    private EscPosBuilder writeBytes(byte[] bytes) {
        try {
            buffer.write(bytes);
        } catch (IOException e) {
            ErpLog.error("PTR", "ByteArrayOutputStream write fault");
        }
        return this;
    }

    public EscPosBuilder newLine() {
        return writeBytes(commands.feed());
    }

    /**
     * A zero or negative count writes nothing; a count of 3 writes the feed command three times.
     */
    public EscPosBuilder feedLines(int count) {
        if (count >= 0) {
            for (int i = 0; i < count; i++) {
                writeBytes(commands.feed());
            }
        }
        return this;
    }

    /**
     * 直接写入pos 指令
     */
    public EscPosBuilder appendBytes(byte[] cmd) {
        return writeBytes(cmd);
    }

    /**
     * Turns off both double-size flags and bold, so it clears size and emphasis together. The
     * reset methods that follow delegate to it.
     */
    public EscPosBuilder setNormalFont() {
        return writeBytes(commands.setFont(false, false))
                .writeBytes(commands.boldOff());
    }

    public EscPosBuilder alignLeft() {
        return writeBytes(commands.alignLeft());
    }

    public EscPosBuilder setDoubleWidthHeight() {
        return writeBytes(commands.setFont(true, true));
    }

    public EscPosBuilder resetFontDefault() {
        return setNormalFont();
    }

    public EscPosBuilder setDoubleWidthHeightEmphasized() {
        return writeBytes(commands.setFont(true, true))
                .writeBytes(commands.boldOn());
    }

    public EscPosBuilder resetFontNoEmphasis() {
        return setNormalFont();
    }

    public EscPosBuilder setDoubleWidth() {
        return writeBytes(commands.setFont(true, false));
    }

    public EscPosBuilder resetFontDoubleWidth() {
        return setNormalFont();
    }

    public EscPosBuilder setDoubleWidthEmphasized() {
        return writeBytes(commands.setFont(true, false))
                .writeBytes(commands.boldOn());
    }

    public EscPosBuilder resetEmphasis() {
        return setNormalFont()
                .writeBytes(commands.boldOff());
    }

    public EscPosBuilder setDoubleHeight() {
        return writeBytes(commands.setFont(false, true));
    }

    public EscPosBuilder resetFontDoubleHeight() {
        return setNormalFont();
    }

    public EscPosBuilder setDoubleHeightEmphasized() {
        return writeBytes(commands.setFont(false, true))
                .writeBytes(commands.boldOn());
    }

    public EscPosBuilder resetEmphasizedDoubleHeight() {
        return setNormalFont()
                .setNotEmphasized();
    }

    public EscPosBuilder setEmphasized() {
        return writeBytes(commands.boldOn());
    }

    public EscPosBuilder setNotEmphasized() {
        return writeBytes(commands.boldOff());
    }

    public EscPosBuilder setCustomFont() {
        return writeBytes(commands.setFontSize(1));
    }

    public EscPosBuilder setDefaultFont() {
        return writeBytes(commands.setFontSize(0));
    }

    /**
     * Null or empty text writes nothing and logs nothing. Other text is encoded as GBK and written
     * directly, not through writeBytes.
     */
    public EscPosBuilder appendText(String text) {
        if (!TextUtils.isEmpty(text)) {
            ErpLog.verbose("PTR|TEMPLATE", MessageFormat.format("text:{0}", text));
            try {
                byte[] encodes = text.getBytes("GBK");
                buffer.write(encodes);
            } catch (Exception exp) {
            }
        }
        return this;
    }

    /**
     * Any value other than CENTER or RIGHT, including LEFT, null or an unknown value, sends the
     * left-align command.
     */
    private EscPosBuilder writeAlign(EscPosSet.Align align) {
        if (align == EscPosSet.Align.LEFT) {
            writeBytes(commands.alignLeft());
        } else if (align == EscPosSet.Align.CENTER) {
            writeBytes(commands.alignCenter());
        } else if (align == EscPosSet.Align.RIGHT) {
            writeBytes(commands.alignRight());
        } else {
            writeBytes(commands.alignLeft());
        }
        return this;
    }

    /**
     * Writes nothing, so the alignment chosen by writeAlign stays in effect for whatever is
     * printed next.
     */
    private EscPosBuilder skipAlign(EscPosSet.Align align) {
        return this;
    }

    /**
     * Writes into the builder passed in but returns this; every caller passes this, so the chain
     * stays on one buffer. A null or unmatched font writes no command.
     */
    private EscPosBuilder applyFontFrom(EscPosBuilder builder, EscPosSet.Font font) {
        if (font == EscPosSet.Font.DEFAULT) {
            builder.setNormalFont();
        } else if (font == EscPosSet.Font.EMPHASIZED) {
            builder.setEmphasized();
        } else if (font == EscPosSet.Font.DWDH) {
            builder.setDoubleWidthHeight();
        } else if (font == EscPosSet.Font.DWDH_EMPHASIZED) {
            builder.setDoubleWidthHeightEmphasized();
        } else if (font == EscPosSet.Font.DH) {
            builder.setDoubleHeight();
        } else if (font == EscPosSet.Font.DH_EMPHASIZED) {
            builder.setDoubleHeightEmphasized();
        } else if (font == EscPosSet.Font.DW) {
            builder.setDoubleWidth();
        } else if (font == EscPosSet.Font.DW_EMPHASIZED) {
            builder.setDoubleWidthEmphasized();
        } else if (font == EscPosSet.Font.CUSTOM) {
            builder.setCustomFont();
        }
        return this;
    }

    /**
     * Mirrors applyFontFrom for the same font. EMPHASIZED only turns bold off, CUSTOM returns to
     * font size 0, and the other fonts end in the normal-font reset.
     */
    private EscPosBuilder applyFontReset(EscPosBuilder builder, EscPosSet.Font font) {
        if (font == EscPosSet.Font.DEFAULT) {
            builder.setNormalFont();
        } else if (font == EscPosSet.Font.EMPHASIZED) {
            builder.setNotEmphasized();
        } else if (font == EscPosSet.Font.DWDH) {
            builder.resetFontDefault();
        } else if (font == EscPosSet.Font.DWDH_EMPHASIZED) {
            builder.resetFontNoEmphasis();
        } else if (font == EscPosSet.Font.DH) {
            builder.resetFontDoubleHeight();
        } else if (font == EscPosSet.Font.DH_EMPHASIZED) {
            builder.resetEmphasizedDoubleHeight();
        } else if (font == EscPosSet.Font.DW) {
            builder.resetFontDoubleWidth();
        } else if (font == EscPosSet.Font.DW_EMPHASIZED) {
            builder.resetEmphasis();
        } else if (font == EscPosSet.Font.CUSTOM) {
            builder.setDefaultFont();
        }
        return this;
    }

    /**
     * Here length is the number of pad spaces, not a total width. The spaces are written between
     * the font set and reset commands, so they print in the chosen font.
     */
    public EscPosBuilder printPadded(EscPosSet.Font font, String text, int length, EscPosSet.Align align) {
        writeAlign(align)
                .applyFontFrom(this, font);

        if (align == EscPosSet.Align.LEFT) {
            appendText(text);
            for (int i = 0; i < length; i++) {
                appendBytes(" ".getBytes());
            }
        } else if (align == EscPosSet.Align.CENTER) {
            // The odd space goes on the right. For length 5, 5/2 = 2 spaces are written before the
            // text and 2 + 5%2 = 3 after it.
            for (int i = 0; i < length / 2; i++) {
                appendBytes(" ".getBytes());
            }
            appendText(text);
            for (int i = 0; i < length / 2 + length % 2; i++) {
                appendBytes(" ".getBytes());
            }
        } else {
            for (int i = 0; i < length; i++) {
                appendBytes(" ".getBytes());
            }
            appendText(text);
        }

        applyFontReset(this, font)
                .skipAlign(align);
        return this;
    }

    /**
     * Sets alignment, then the font, writes the text and undoes only the font; alignment is left
     * as set.
     */
    public EscPosBuilder printAligned(EscPosSet.Font font, String text, EscPosSet.Align align) {
        return writeAlign(align)
                .applyFontFrom(this, font)
                .appendText(text)
                .applyFontReset(this, font)
                .skipAlign(align);
    }

    /**
     * Sends no alignment command, so the text follows whatever alignment was last written.
     */
    public EscPosBuilder printFont(EscPosSet.Font font, String text) {
        return applyFontFrom(this, font)
                .appendText(text)
                .applyFontReset(this, font);
    }

    /**
     * ByteArrayOutputStream returns a copy, so the builder can keep taking writes after this call.
     */
    public byte[] toByteArray() {
        return buffer.toByteArray();
    }

    public int size() {
        return buffer.size();
    }

    /**
     * Copies the other builder's bytes as they are now; later writes to that builder are not
     * carried over.
     */
    public EscPosBuilder appendBuilder(EscPosBuilder builder) {
        return appendBytes(builder.toByteArray());
    }
}
