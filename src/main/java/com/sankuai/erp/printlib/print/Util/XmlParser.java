/*
 * Parses an XML string into a DOM Document. External general and parameter entities are switched
 * off when the parser allows it, whitespace in element content is set to be ignored, and any
 * failure during parsing is turned into a null return.
 */
package com.sankuai.erp.printlib.print.Util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class XmlParser {

    public static ChangeQuickRedirect redirector;

    public XmlParser() {
        if (!PatchProxy.isSupportConstructor(new Object[0], this, redirector, false, "51e5d17e6cc7f7ee284a7a1499c33603", new Class[0], Void.TYPE)) {
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, redirector, false, "51e5d17e6cc7f7ee284a7a1499c33603", new Class[0], Void.TYPE);
    }

    /**
     * Returns null on any failure, including a null xml or malformed XML. The error message is
     * logged at debug level.
     */
    public static Document parseXml(String xml) {
        if (PatchProxy.isSupport(new Object[]{xml}, null, redirector, true, "5cfecd3af176907e23a77958a2f6e6e7", new Class[]{String.class}, Document.class)) {
            return (Document) PatchProxy.accessDispatch(new Object[]{xml}, null, redirector, true, "5cfecd3af176907e23a77958a2f6e6e7", new Class[]{String.class}, Document.class);
        }
        // A new factory is built on each call, so no configuration is shared between calls.
        DocumentBuilderFactory newInstance = DocumentBuilderFactory.newInstance();
        try {
            // Do not resolve external entities
            newInstance.setFeature("http://xml.org/sax/features/external-general-entities", false);
            newInstance.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (ParserConfigurationException ignored) {
            // Parser does not support these features
        }
        try {
            newInstance.setIgnoringElementContentWhitespace(true);
            // The string is re-encoded as UTF-8 bytes and the InputSource names no encoding, so
            // the parser detects the encoding from those bytes.
            return newInstance.newDocumentBuilder().parse(new InputSource(new ByteArrayInputStream(xml.getBytes("utf-8"))));
        } catch (Exception e) {
            ErpLog.debug("PTR", e.getMessage());
            return null;
        }
    }
}
