/*
 * Turns an XML label template into a byte stream of TSPL printer commands. parse reads the XML,
 * has a TSPLPosBuilder emit setup commands from the root's attributes, then walks the root's
 * element children depth first through parseElement. parseElement renders each tag it recognises
 * through getElement and BaseElement.render. A vertical position counter is shared across the
 * walk: each new builder starts from it, and the value the builder reaches is written back so the
 * next element prints lower on the label. The finished builder ends with the print command added
 * by flushCommands.
 */
package com.sankuai.erp.printlib.core.print.instruction;

import android.text.TextUtils;

import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.sjst.ls.common.util.ObjectUtils;
import com.sankuai.erp.printlib.core.print.element.BaseElement;
import com.sankuai.erp.printlib.print.Util.XmlParser;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TSPLParser extends EscInstructionSet {
    private static final String TAG = "TSPLParser";
    /**
     * Y coordinate reached so far. Only the constructor resets it, so a second parse call on the
     * same parser starts where the previous one stopped.
     */
    private int position;

    public TSPLParser(PrintContext context, String xmlContent) {
        super(context, xmlContent);
        position = 0;
    }

    public TSPLPosBuilder parse() {
        Document doc = XmlParser.parseXml(xmlContent);

        // A template that fails to parse yields null rather than an empty builder, so callers must
        // check for it.
        if (doc == null) return null;

        TSPLPosBuilder builder = new TSPLPosBuilder();
        builder.setPosition(position);
        builder.readDocumentAttributes(doc);

        NodeList lst = doc.getDocumentElement()
                .getChildNodes();
        for (int i = 0; i < lst.getLength(); i++) {
            if (lst.item(i) instanceof Element) {
                TSPLPosBuilder item = parseElement((Element) lst.item(i));
                // The position is copied even when the child wrote no bytes, so an element that
                // only advances the position still moves everything after it.
                position = item.getPosition();
                if (item.size() > 0) builder.appendBuilder(item);
            }
        }

        // Runs after every child has been appended, so the print command is always the last bytes
        // in the stream.
        builder.flushCommands();
        return builder;
    }

    /***
     * 若有子节点，先解析子节点
     */
    private TSPLPosBuilder parseElement(Element element) {
        TSPLPosBuilder builder = new TSPLPosBuilder();
        builder.setPosition(position);
        NodeList childList;
        switch (element.getNodeType()) {

            case Node.TEXT_NODE:
                String text = element.getTextContent();
                if (!TextUtils.isEmpty(text)) {
                    text = BaseElement.cleanText(text);
                    builder.appendString(text);
                }
                break;

            case Node.ELEMENT_NODE:
                BaseElement baseElement = getElement(element.getNodeName());
                if (baseElement == null) {
                    ErpLog.error(TAG, "unsupported module");
                    break;
                }
                // An element labelled fReturn is rendered directly, and its child nodes are never
                // visited.
                if (ObjectUtils.nullSafeEquals(baseElement.getLabel(), "fReturn")) {
                    baseElement.render(output, element, builder);
                    break;
                }
                childList = element.getChildNodes();
                for (int i = 0; i < childList.getLength(); i++) {
                    if (childList.item(i) instanceof Element) {
                        TSPLPosBuilder subBuilder = parseElement((Element) childList.item(i));
                        // A child's bytes are copied, and its advanced position carries into this
                        // builder and into the next child.
                        builder.appendBuilder(subBuilder);
                        position = subBuilder.getPosition();
                        builder.setPosition(position);
                    }
                }
                // The parent renders only after all its children, so its own commands follow their
                // bytes in the buffer.
                dispatchElement(output, element, builder);
                break;
        }

        return builder;
    }

    /**
     * Looks the tag up again by tag name. An unknown tag is logged and the builder is returned
     * untouched.
     */
    private void dispatchElement(PrintContext printContext, Element element, TSPLPosBuilder builder) {
        BaseElement baseElement = getElement(element.getTagName());
        if (baseElement == null) {
            ErpLog.error(TAG, "unsupported module");
            return;
        }
        baseElement.render(printContext, element, builder);
    }
}
