/*
 * Contract for tag handlers that turn one DOM element into printer commands, with one render
 * overload per builder type (ESC/POS and TSPL), plus the handled tag name and a label.
 */
package com.sankuai.erp.printlib.core.print.element;

import com.sankuai.erp.printlib.core.print.instruction.EscPosBuilder;
import com.sankuai.erp.printlib.core.print.instruction.PrintContext;
import com.sankuai.erp.printlib.core.print.instruction.TSPLPosBuilder;

import org.w3c.dom.Element;

public interface ElementHandler {

    EscPosBuilder render(PrintContext context, Element element, EscPosBuilder builder);

    TSPLPosBuilder render(PrintContext context, Element element, TSPLPosBuilder builder);

    String getTagName();

    String getLabel();
}
