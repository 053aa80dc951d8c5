/*
 * Renders a "span" tag as one ESC/POS line: the inherited render runs first, then the element's
 * text is cleaned and printed in the resolved font, followed by a line break.
 */
package com.sankuai.erp.printlib.core.print.element;

import android.text.TextUtils;

import com.sankuai.erp.printlib.core.print.instruction.EscPosBuilder;
import com.sankuai.erp.printlib.core.print.instruction.PrintContext;

import org.w3c.dom.Element;

public class SpanElement extends BaseElement {

    public SpanElement() {
        super("span");
    }

    @Override
    public EscPosBuilder render(PrintContext context, Element element, EscPosBuilder builder) {
        super.render(context, element, builder);
        String content = element.getTextContent();
        // Null or empty text still emits a newline, so an empty span produces a blank line rather
        // than nothing.
        if (!TextUtils.isEmpty(content)) {
            content = cleanText(content);
            builder.printFont(getEscFont(), content).newLine();
        } else {
            builder.newLine();
        }
        return builder;
    }

    @Override
    public String getTagName() {
        return super.getTagName();
    }
}
