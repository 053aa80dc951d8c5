/*
 * Turns an XML print template into ESC/POS bytes. The constructor adds an XML header when needed
 * and fills a registry from tag name to element renderer. parse builds a DOM, starts a builder
 * with the printer-init command and passes each top-level element to parseNode. parseNode recurses
 * depth-first, collecting the bytes of each child element before dispatchElement renders the
 * element itself, so a parent's output follows its children's in the same builder; the same
 * PrintContext is passed to every render call.
 */
package com.sankuai.erp.printlib.core.print.instruction;

import android.text.TextUtils;

import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.sjst.ls.common.util.ObjectUtils;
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
import com.sankuai.erp.printlib.print.Util.XmlParser;

import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 打印指令集，将XML打印指令转换为字节数组形式的指令集合
 */
public class XmlEscParser {

    private static final String XML_HEADER = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n";
    private PrintContext output;
    private String xmlContent;
    /**
     * Shared by every parse call; the public registerElement lets callers add a renderer or
     * replace one for an existing tag.
     */
    private HashMap<String, BaseElement> elements;
    private static final String TAG = "EscParser";

    public XmlEscParser(PrintContext output, String xml) {
        elements = new HashMap<>();
        this.output = output;
        xmlContent = xml;
        if (!xml.startsWith("<?xml")) {
            xmlContent = XML_HEADER + xml;
        }

        // 注册定义对象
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
    public void registerElement(BaseElement element) {
        elements.put(element.getTagName(), element);
    }

    /**
     * 查找对应的元素
     */
    public BaseElement getElement(String label) {
        return elements.get(label);
    }

    /**
     * 转换XML到ESC指令(字节数组)
     *
     * @return 打印指令字节数组集合
     */
    public EscPosBuilder parse() {
        // 解析XML字符串，获得XML文档DOM树
        Document document = XmlParser.parseXml(xmlContent);
        // A document that fails to parse gives null rather than an empty builder, so callers must
        // check for it.
        if (document == null) {
            return null;
        }

        // 构建ESC指令
        EscPosBuilder builder = new EscPosBuilder();
        // The init command always makes up the first bytes of the result.
        builder.initPrinter(); // 初始化打印机

        // 解析最外层标签
        NodeList list = document.getDocumentElement().getChildNodes();
        int childNodesLength = list.getLength();
        for (int i = 0; i < childNodesLength; i++) {
            // Only element children of the root are visited, so text directly under the root is
            // dropped; empty results, such as those from an unregistered tag, are skipped.
            if (list.item(i) instanceof Element) {
                EscPosBuilder childNodeBuilder = parseNode((Element) list.item(i));
                if (childNodeBuilder.size() > 0) {
                    builder.appendBuilder(childNodeBuilder);
                }
            }
        }
        return builder;
    }

    /**
     * 解析XML文档元素，子元素先于自身写入
     *
     * @param element 待解析元素
     * @return 字节构建器
     */
    private EscPosBuilder parseNode(Element element) {
        EscPosBuilder builder = new EscPosBuilder();
        switch (element.getNodeType()) {
            case Node.ELEMENT_NODE: // 元素节点
                BaseElement baseElement = getElement(element.getNodeName());
                // An unknown tag is logged and adds nothing, and its children are not visited
                // either.
                if (baseElement == null) {
                    ErpLog.error(TAG, "unsupported module");
                } else if (ObjectUtils.nullSafeEquals(baseElement.getLabel(), "fReturn")) {
                    baseElement.render(output, element, builder);
                } else {
                    NodeList list = element.getChildNodes();
                    int length = list.getLength();
                    for (int i = 0; i < length; i++) {
                        if (list.item(i) instanceof Element) {
                            EscPosBuilder childNodeBuilder = parseNode((Element) list.item(i));
                            builder.appendBuilder(childNodeBuilder);
                        }
                    }
                    // For a parent P with children C1 and C2, the builder holds C1's bytes, then
                    // C2's, then whatever P's render writes.
                    dispatchElement(output, element, builder);
                }
                break;
            case Node.TEXT_NODE: // 文本节点
                String text = element.getTextContent();
                if (!TextUtils.isEmpty(text)) {
                    text = BaseElement.cleanText(text);
                    builder.appendText(text);
                }
                break;
            default:
                break;
        }

        return builder;
    }

    /**
     * 分发元素节点到对应的解析函数
     *
     * @param context 打印上下文
     * @param element 元素节点
     * @param builder 输出构建器
     */
    private void dispatchElement(PrintContext context, Element element, EscPosBuilder builder) {
        // Looks the tag up again by getTagName, which for an element is the same as the
        // getNodeName used in parseNode; a miss is logged and nothing is written.
        BaseElement baseElement = getElement(element.getTagName());
        if (baseElement == null) {
            ErpLog.error(TAG, "unsupported module");
            return;
        }

        baseElement.render(context, element, builder);
    }
}
