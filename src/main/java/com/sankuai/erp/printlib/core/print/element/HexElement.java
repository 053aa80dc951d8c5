/*
 * Renders a hex element by reading its hex attribute, wrapping it between CMD_INIT and CRLF,
 * decoding the whole string with HexUtil and appending the bytes to the ESC/POS builder. A missing
 * or empty attribute adds nothing. The TSPL overload is inherited from BaseElement and only
 * records attributes.
 */
package com.sankuai.erp.printlib.core.print.element;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.printlib.core.print.instruction.EscPosBuilder;
import com.sankuai.erp.printlib.core.print.instruction.PrintContext;
import com.sankuai.erp.printlib.print.Util.HexUtil;

import org.w3c.dom.Element;

/**
 * HexElement
 * 处理 <hex> 节点
 *
 */

public class HexElement extends BaseElement {
    public static ChangeQuickRedirect changeQuickRedirect;

    public HexElement() {
        super(TAG_HEX);
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "9b69324d409c55131958dd07e8dbb94d", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9b69324d409c55131958dd07e8dbb94d", new Class[0], Void.TYPE);
        }
    }

    @Override
    public EscPosBuilder render(PrintContext context, Element element, EscPosBuilder builder) {
        if (PatchProxy.isSupport(new Object[]{context, element, builder}, this, changeQuickRedirect, false, "99c5a8caa77d70e78c4bde49fd0dace9", new Class[]{PrintContext.class, Element.class, EscPosBuilder.class}, EscPosBuilder.class)) {
            return (EscPosBuilder) PatchProxy.accessDispatch(new Object[]{context, element, builder}, this, changeQuickRedirect, false, "99c5a8caa77d70e78c4bde49fd0dace9", new Class[]{PrintContext.class, Element.class, EscPosBuilder.class}, EscPosBuilder.class);
        }
        // Called as for every element so the shared fields match this element, although the hex
        // path reads none of them.
        super.render(context, element, builder);
        String hex = element.getAttribute(TAG_HEX_DATA);
        // A missing attribute reads as an empty string, so this check also skips a hex element
        // with no payload.
        if (!hex.isEmpty()) {
            // The payload is not checked; it is decoded and sent between CMD_INIT and CRLF.
            builder.appendBytes(HexUtil.hexToBytes(CMD_INIT + hex + CRLF));
        }
        return builder;
    }

    @Override
    public String getTagName() {
        return (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "615ab13d00e182c66f2c39b05db76bf5", new Class[0], String.class)) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "615ab13d00e182c66f2c39b05db76bf5", new Class[0], String.class) : super.getTagName();
    }
}
