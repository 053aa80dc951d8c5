/*
 * Table-cell handler for the "td" tag; TrElement creates one per cell, runs this inherited render
 * on it, then reads the cell's width, columns, font and alignment.
 */
package com.sankuai.erp.printlib.core.print.element;

import com.sankuai.erp.printlib.core.print.instruction.EscPosBuilder;
import com.sankuai.erp.printlib.core.print.instruction.PrintContext;

import org.w3c.dom.Element;

public class TdElement extends BaseElement {

    public TdElement() {
        super("td");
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
