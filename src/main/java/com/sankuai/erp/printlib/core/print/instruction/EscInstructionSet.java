/*
 * Holds the XML text to print, with a utf-8 XML declaration added in front when it lacks one.
 * Alongside it keeps a registry that maps tag names to a single shared instance of each element
 * renderer.
 */
package com.sankuai.erp.printlib.core.print.instruction;

import com.sankuai.erp.printlib.core.print.element.BaseElement;
import com.sankuai.erp.printlib.core.print.element.BlockElement;
import com.sankuai.erp.printlib.core.print.element.HexElement;
import com.sankuai.erp.printlib.core.print.element.LineBreakElement;
import com.sankuai.erp.printlib.core.print.element.LogoElement;
import com.sankuai.erp.printlib.core.print.element.PaddedElement;
import com.sankuai.erp.printlib.core.print.element.QrElement;
import com.sankuai.erp.printlib.core.print.element.SeparatorElement;
import com.sankuai.erp.printlib.core.print.element.SpanElement;
import com.sankuai.erp.printlib.core.print.element.TrElement;

import java.util.HashMap;

/**
 * 维护XML标签与元素的对应关系
 */
public class EscInstructionSet {

    private static final String XML_HEADER = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n";
    /**
     * Keyed by getTagName(); if two elements share a tag name, only the one registered later is
     * kept.
     */
    private HashMap<String, BaseElement> elements;
    public String xmlContent;
    public PrintContext output;

    public EscInstructionSet(PrintContext output, String xml) {
        elements = new HashMap<>();
        this.output = output;
        xmlContent = xml;
        // The prefix check is case-sensitive, and a null xml throws here.
        if (!xml.startsWith("<?xml")) {
            xmlContent = XML_HEADER + xml;
        }

        // 注册定义
        registerElement(new BlockElement());
        registerElement(new TrElement());
        registerElement(new SpanElement());
        registerElement(new SeparatorElement());
        registerElement(new LineBreakElement());
        registerElement(new LogoElement());
        registerElement(new PaddedElement());
        registerElement(new QrElement());
        registerElement(new HexElement());
    }

    /**
     * 按标签名注册元素
     */
    private void registerElement(BaseElement element) {
        elements.put(element.getTagName(), element);
    }

    /**
     * 查找对应的元素
     */
    public BaseElement getElement(String label) {
        // Returns null for a label that was never registered.
        return elements.get(label);
    }

}
