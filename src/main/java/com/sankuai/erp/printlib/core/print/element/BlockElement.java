/*
 * Renders a div element as text. On ESC/POS it cleans the text and prints it with the parsed font
 * and alignment followed by a line feed, or just a line feed when the text is empty. On TSPL it
 * passes the unescaped text, the element width and a no-wrap flag to addText, then records the
 * printer's resulting position in rowCount. Both overloads run the base render first so the
 * getters hold this element's attribute values.
 */
package com.sankuai.erp.printlib.core.print.element;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.printlib.core.print.instruction.EscPosBuilder;
import com.sankuai.erp.printlib.core.print.instruction.PrintContext;
import com.sankuai.erp.printlib.core.print.instruction.TSPLPosBuilder;
import com.sankuai.erp.printlib.core.util.EntityUnescaper;

import org.w3c.dom.Element;

/**
 * BlockElement
 * 处理 <div> 节点
 *
 */

public class BlockElement extends BaseElement {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BlockElement() {
        super(TAG_DIV);
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "5a93cec0b7187d22ddd4509dca6bee5c", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5a93cec0b7187d22ddd4509dca6bee5c", new Class[0], Void.TYPE);
        }
    }

    @Override
    public EscPosBuilder render(PrintContext context, Element element, EscPosBuilder builder) {
        if (PatchProxy.isSupport(new Object[]{context, element, builder}, this, changeQuickRedirect, false, "e1f21a3f52d9e267b35be37fa578476c", new Class[]{PrintContext.class, Element.class, EscPosBuilder.class}, EscPosBuilder.class)) {
            return (EscPosBuilder) PatchProxy.accessDispatch(new Object[]{context, element, builder}, this, changeQuickRedirect, false, "e1f21a3f52d9e267b35be37fa578476c", new Class[]{PrintContext.class, Element.class, EscPosBuilder.class}, EscPosBuilder.class);
        }
        // Must come first, because it fills the font, align and width fields read below.
        super.render(context, element, builder);
        String text = element.getTextContent();
        text = EntityUnescaper.unescape(text);
        // Emptiness is tested after unescaping. A div with no text still emits a line feed, so an
        // empty div acts as a blank line.
        if (!TextUtils.isEmpty(text)) {
            text = BaseElement.cleanText(text);
            builder.printAligned(getEscFont(), text, getEscAlign()).newLine();
        } else {
            builder.newLine();
        }
        return builder;
    }

    @Override
    public TSPLPosBuilder render(PrintContext context, Element element, TSPLPosBuilder printer) {
        if (PatchProxy.isSupport(new Object[]{context, element, printer}, this, changeQuickRedirect, false, "5f4be47e55ccc569f4e7d178f3173df7", new Class[]{PrintContext.class, Element.class, TSPLPosBuilder.class}, TSPLPosBuilder.class)) {
            return (TSPLPosBuilder) PatchProxy.accessDispatch(new Object[]{context, element, printer}, this, changeQuickRedirect, false, "5f4be47e55ccc569f4e7d178f3173df7", new Class[]{PrintContext.class, Element.class, TSPLPosBuilder.class}, TSPLPosBuilder.class);
        }
        // Fills the TSPL font, align and width used by addText below.
        super.render(context, element, printer);
        String text = element.getTextContent();
        text = EntityUnescaper.unescape(text);
        // 是否禁止自动换行
        boolean breakFlag = element.getAttribute("break").equals("nowrap");
        // Unlike the ESC/POS path, cleanText is not applied here, so tabs and line breaks in the
        // text reach addText unchanged.
        printer.addText(getWidth(), getTsplFont(), text, getTsplAlign(), breakFlag);
        // Keeps the printer position reached after this div on the element instance.
        this.rowCount = printer.getPosition();

        return printer;
    }

    @Override
    public String getTagName() {
        return (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2cc335a228b44f8976028ea182f213f3", new Class[0], String.class)) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2cc335a228b44f8976028ea182f213f3", new Class[0], String.class) : super.getTagName();
    }
}
