/*
 * Handler bound to the "logo" tag; its ESC/POS render and tag name only forward to BaseElement, so
 * this tag's output is whatever the inherited render writes to the builder.
 */
package com.sankuai.erp.printlib.core.print.element;

import com.sankuai.erp.printlib.core.print.instruction.EscPosBuilder;
import com.sankuai.erp.printlib.core.print.instruction.PrintContext;

import org.w3c.dom.Element;

public class LogoElement extends BaseElement {

    public LogoElement() {
        super("logo");
    }

    @Override
    public EscPosBuilder render(PrintContext context, Element element, EscPosBuilder builder) {
        return super.render(context, element, builder);
    }

    @Override
    public String getTagName() {
        return super.getTagName();
    }
}
