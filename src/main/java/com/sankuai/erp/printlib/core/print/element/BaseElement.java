/*
 * Reads the layout attributes that every print element shares and keeps them as per-instance state
 * for subclasses. Each render overload copies align, font, width and pad from a DOM element into
 * fields and returns the builder unchanged. Subclasses call super.render first and then read the
 * getters while they emit their own output. The ESC/POS path fills escAlign and escFont, the TSPL
 * path fills tsplAlign and tsplFont, and both set width and padding. Each render call overwrites
 * these fields, so the getters describe only the element this instance rendered last.
 */
package com.sankuai.erp.printlib.core.print.element;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.printlib.core.print.instruction.EscPosBuilder;
import com.sankuai.erp.printlib.core.print.instruction.EscPosSet;
import com.sankuai.erp.printlib.core.print.instruction.PrintContext;
import com.sankuai.erp.printlib.core.print.instruction.TSPLPosBuilder;
import com.sankuai.erp.printlib.core.print.instruction.TSPLPosSet;
import com.sankuai.erp.printlib.core.util.EntityUnescaper;
import com.sankuai.erp.printlib.print.Util.StringWidthUtil;

import org.w3c.dom.Element;

public class BaseElement implements ElementHandler {
    /**
     * Robust redirect hook. In each method that consults PatchProxy, an installed redirect
     * supplies the result and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    protected String tagName;
    private EscPosSet.Font escFont;
    private EscPosSet.Align escAlign;
    /**
     * Width in printer columns. It comes from the width attribute, or from the context's
     * characters per line when that attribute is missing or not all digits.
     */
    private int width;
    /**
     * Parsed form of pad. It is 0 whenever the attribute is missing or not all digits.
     */
    private int padding;
    /**
     * Value reported by getLabel. It starts as FLAG_NONE and changes only through setBreakMode.
     */
    private String breakMode;
    /**
     * Starts at 0. BlockElement's TSPL render stores the printer's position here after adding its
     * text.
     */
    public int rowCount;
    private String pad;
    public static final String TAG_DIV = "div";
    public static final String TAG_TR = "tr";
    public static final String TAG_SPAN = "span";
    public static final String TAG_LINE = "line";
    public static final String TAG_BR = "br";
    public static final String TAG_LOGO = "logo";
    public static final String TAG_PADDED = "padded";
    public static final String TAG_QR = "qr";
    public static final String TAG_HEX = "hex";
    public static final String TAG_TD = "td";
    public static final String TAG_CHARS = "chars";
    /**
     * Same text as TAG_HEX. HexElement uses it as an attribute name, so a hex element carries its
     * payload in its own hex attribute.
     */
    public static final String TAG_HEX_DATA = "hex";

    private TSPLPosSet.Font tsplFont;
    private TSPLPosSet.Align tsplAlign;

    public static final String SEPARATOR_DASH = "-";
    /**
     * Hex strings. HexElement places each payload between CMD_INIT and CRLF and sends the decoded bytes.
     */
    public static final String CMD_INIT = "0A1B40";
    public static final String CRLF = "0D0A";

    public static final String FLAG_NONE = "fNone";
    public static final String FLAG_RETURN = "fReturn";

    public BaseElement(String tagName) {
        // When a redirect handles the constructor, the field setup in the else branch does not
        // run.
        if (PatchProxy.isSupportConstructor(new Object[]{tagName}, this, changeQuickRedirect, false, "afba1c27c75c17b3b7e03417154300a9", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tagName}, this, changeQuickRedirect, false, "afba1c27c75c17b3b7e03417154300a9", new Class[]{String.class}, Void.TYPE);
        } else {
            this.breakMode = FLAG_NONE;
            this.rowCount = 0;
            this.tagName = tagName;
        }
    }

    /**
     * Unescapes entities first, then strips tab, carriage-return and line-feed characters, and
     * turns each remaining literal "nbsp;" into a space. For example, "A\tB\r\n" becomes "AB".
     */
    public static String cleanText(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, null, changeQuickRedirect, true, "ec76cba22a07b8ff3581acfcff465c24", new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{text}, null, changeQuickRedirect, true, "ec76cba22a07b8ff3581acfcff465c24", new Class[]{String.class}, String.class);
        }
        return EntityUnescaper.unescape(text)
                .replaceAll("\\t", "")
                .replaceAll("\\r", "")
                .replaceAll("\\n", "")
                .replaceAll("nbsp;", " ");
    }

    @Override
    public EscPosBuilder render(PrintContext context, Element element, EscPosBuilder printer) {
        if (PatchProxy.isSupport(new Object[]{context, element, printer}, this, changeQuickRedirect, false, "ba6cf7986ed7d80ea16a64a0a7483a4c", new Class[]{PrintContext.class, Element.class, EscPosBuilder.class}, EscPosBuilder.class)) {
            return (EscPosBuilder) PatchProxy.accessDispatch(new Object[]{context, element, printer}, this, changeQuickRedirect, false, "ba6cf7986ed7d80ea16a64a0a7483a4c", new Class[]{PrintContext.class, Element.class, EscPosBuilder.class}, EscPosBuilder.class);
        }
        // A missing attribute reads as an empty string from getAttribute, which the parsers map to
        // LEFT alignment and DEFAULT font.
        this.escAlign = parseEscAlign(element.getAttribute("align"));
        this.escFont = parseEscFont(element.getAttribute("font"));
        String widthValue = element.getAttribute("width");
        // Only a non-empty, all-digit string is used, so width="32" gives 32, while "-1", "12px"
        // or a missing attribute fall back to the context's characters per line. A digit string
        // beyond int range makes Integer.valueOf throw NumberFormatException.
        if (!TextUtils.isEmpty(widthValue) && TextUtils.isDigitsOnly(widthValue)) {
            width = Integer.valueOf(widthValue);
        } else {
            width = context.getCharsPerLine();
        }

        pad = element.getAttribute("pad");
        // Padding is the numeric value of the pad text, so pad="12" gives 12.
        if (!TextUtils.isEmpty(pad) && TextUtils.isDigitsOnly(pad)) {
            this.padding = Integer.valueOf(pad);
        } else {
            // Resetting to 0 keeps a pad value from an element rendered earlier by this instance
            // from carrying over.
            padding = 0;
        }

        // Nothing is written to the builder here; the call only records attributes for subclasses.
        return printer;
    }

    @Override
    public TSPLPosBuilder render(PrintContext context, Element element, TSPLPosBuilder printer) {
        if (PatchProxy.isSupport(new Object[]{context, element, printer}, this, changeQuickRedirect, false, "cc936d528bf7c915fdb0c21e3bde25eb", new Class[]{PrintContext.class, Element.class, TSPLPosBuilder.class}, TSPLPosBuilder.class)) {
            return (TSPLPosBuilder) PatchProxy.accessDispatch(new Object[]{context, element, printer}, this, changeQuickRedirect, false, "cc936d528bf7c915fdb0c21e3bde25eb", new Class[]{PrintContext.class, Element.class, TSPLPosBuilder.class}, TSPLPosBuilder.class);
        }

        // Attribute handling matches the ESC/POS overload, but only the TSPL align and font
        // change, so escAlign and escFont keep whatever an earlier ESC/POS render left.
        this.tsplAlign = parseTsplAlign(element.getAttribute("align"));
        this.tsplFont = parseTsplFont(element.getAttribute("font"));
        String widthValue = element.getAttribute("width");
        if (!TextUtils.isEmpty(widthValue) && TextUtils.isDigitsOnly(widthValue)) {
            width = Integer.valueOf(widthValue);
        } else {
            width = context.getCharsPerLine();
        }

        pad = element.getAttribute("pad");
        if (!TextUtils.isEmpty(pad) && TextUtils.isDigitsOnly(pad)) {
            padding = Integer.valueOf(pad);
        } else {
            padding = 0;
        }

        return printer;
    }

    @Override
    public String getTagName() {
        return this.tagName;
    }

    @Override
    public String getLabel() {
        // Returns the break mode, not the tag name.
        return this.breakMode;
    }

    public void setBreakMode(String breakMode) {
        this.breakMode = breakMode;
    }

    public EscPosSet.Align parseEscAlign(String align) {
        if(PatchProxy.isSupport(new Object[]{align},this,changeQuickRedirect,false,"8a30fe1e370fe90363bb72dd6fe33be4",new Class[]{String.class},EscPosSet.Align.class)){
            return (EscPosSet.Align) PatchProxy.accessDispatch(new Object[]{align},this,changeQuickRedirect,false,"8a30fe1e370fe90363bb72dd6fe33be4",new Class[]{String.class},EscPosSet.Align.class);
        }
        // Matching is exact and case-sensitive. Any other value, including empty, gives LEFT.
        return ("left".equals(align) ?
                EscPosSet.Align.LEFT : ("center".equals(align) ?
                EscPosSet.Align.CENTER : ("right".equals(align) ?
                EscPosSet.Align.RIGHT : EscPosSet.Align.LEFT)));
    }

    public TSPLPosSet.Align parseTsplAlign(String align) {
        if(PatchProxy.isSupport(new Object[]{align},this,changeQuickRedirect,false,"86967f142d12835cae7aba7a076edf1e",new Class[]{String.class},TSPLPosSet.Align.class)){
            return (TSPLPosSet.Align)PatchProxy.accessDispatch(new Object[]{align},this,changeQuickRedirect,false,"86967f142d12835cae7aba7a076edf1e",new Class[]{String.class},TSPLPosSet.Align.class);
        }
        // Only left and center are recognised, so align="right" falls back to LEFT on TSPL output.
        return ("left".equals(align) ?
                TSPLPosSet.Align.LEFT : ("center".equals(align) ?
                TSPLPosSet.Align.CENTER : TSPLPosSet.Align.LEFT));
    }

    public EscPosSet.Font parseEscFont(String font) {
        if (PatchProxy.isSupport(new Object[]{font}, this, changeQuickRedirect, false, "4dfefc2ca024e83a6e95adaa380dfc36", new Class[]{String.class}, EscPosSet.Font.class)) {
            return (EscPosSet.Font) PatchProxy.accessDispatch(new Object[]{font}, this, changeQuickRedirect, false, "4dfefc2ca024e83a6e95adaa380dfc36", new Class[]{String.class}, EscPosSet.Font.class);
        }
        // Matching is case-insensitive. "wh", "HW" and "hw" all give DWDH, "HWB" and "whb" give
        // DWDH_EMPHASIZED, and an unknown or empty value gives DEFAULT.
        return "D".equalsIgnoreCase(font) ? EscPosSet.Font.DEFAULT :
                ("B".equalsIgnoreCase(font) ? EscPosSet.Font.EMPHASIZED :
                        ("H".equalsIgnoreCase(font) ? EscPosSet.Font.DH :
                                ("W".equalsIgnoreCase(font) ? EscPosSet.Font.DW :
                                        ("WH".equalsIgnoreCase(font) ? EscPosSet.Font.DWDH :
                                                ("HW".equalsIgnoreCase(font) ? EscPosSet.Font.DWDH :
                                                        ("WHB".equalsIgnoreCase(font) ? EscPosSet.Font.DWDH_EMPHASIZED :
                                                                ("HWB".equalsIgnoreCase(font) ? EscPosSet.Font.DWDH_EMPHASIZED :
                                                                        EscPosSet.Font.DEFAULT)))))));
    }

    public TSPLPosSet.Font parseTsplFont(String font) {
        if (PatchProxy.isSupport(new Object[]{font}, this, changeQuickRedirect, false, "8503362882a23793802b45cd9db72c93", new Class[]{String.class}, TSPLPosSet.Font.class)) {
            return (TSPLPosSet.Font) PatchProxy.accessDispatch(new Object[]{font}, this, changeQuickRedirect, false, "8503362882a23793802b45cd9db72c93", new Class[]{String.class}, TSPLPosSet.Font.class);
        }
        // Matching is case-sensitive and has no HW or B variants, so font="HW" or "w" yields
        // DEFAULT here.
        return "H".equals(font) ? TSPLPosSet.Font.HEIGHT :
                ("W".equals(font) ? TSPLPosSet.Font.WIDTH :
                        ("WH".equals(font) ? TSPLPosSet.Font.HUGE :
                                TSPLPosSet.Font.DEFAULT));
    }

    public EscPosSet.Align getEscAlign() {
        return escAlign;
    }

    public EscPosSet.Font getEscFont() {
        return escFont;
    }

    public TSPLPosSet.Align getTsplAlign() {
        return tsplAlign;
    }

    public TSPLPosSet.Font getTsplFont() {
        return tsplFont;
    }

    public int getPadding() {
        return padding;
    }

    public int getPaddingSize() {
        return padding;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getColumns() {
        // Counts the characters that fit across the width at the current ESC/POS scale, using
        // integer division. Width 48 with font="W" (scale 2) gives 24, and width 33 gives 16.
        return (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b7ac37717b38b6f79811e2058ce95771", new Class[0], Integer.TYPE)) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b7ac37717b38b6f79811e2058ce95771", new Class[0], Integer.TYPE)).intValue() : width / getCharScale();
    }

    // 倍宽字体每个字符占两个宽度
    public int getCharScale() {
        // Reads escFont, which only the ESC/POS render sets. A null font, as before any ESC/POS
        // render, matches none of the listed fonts and yields 1.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "18bf9ae9f4f66ef61cd4a1d70faea0a7", new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "18bf9ae9f4f66ef61cd4a1d70faea0a7", new Class[0], Integer.TYPE)).intValue();
        }
        EscPosSet.Font font = getEscFont();
        return (font == EscPosSet.Font.CUSTOM ||
                font == EscPosSet.Font.DWDH ||
                font == EscPosSet.Font.DWDH_EMPHASIZED ||
                font == EscPosSet.Font.DW ||
                font == EscPosSet.Font.DW_EMPHASIZED) ? 2 : 1;
    }
}
