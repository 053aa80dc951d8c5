/*
 * Renders a line element as a row of one repeated token followed by a line feed. The token comes
 * from the chars attribute and defaults to a dash. The repeat count is the element width divided
 * by the token's display width times the current font scale. The row is built in a separate
 * EscPosBuilder and then appended to the caller's builder.
 */
package com.sankuai.erp.printlib.core.print.element;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.printlib.core.print.instruction.EscPosBuilder;
import com.sankuai.erp.printlib.core.print.instruction.PrintContext;
import com.sankuai.erp.printlib.print.Util.StringWidthUtil;

import org.w3c.dom.Element;

/**
 * SeparatorElement
 * 处理 <line> 节点
 *
 */

public class SeparatorElement extends BaseElement {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Token of the line most recently rendered by this instance; each render overwrites it.
     */
    private String chars;

    public SeparatorElement() {
        super(TAG_LINE);
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "489d2bbb78a4c6835c2b484f4a028d60", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "489d2bbb78a4c6835c2b484f4a028d60", new Class[0], Void.TYPE);
        }
    }

    @Override
    public EscPosBuilder render(PrintContext context, Element element, EscPosBuilder builder) {
        if (PatchProxy.isSupport(new Object[]{context, element, builder}, this, changeQuickRedirect, false, "262faf6463c647295667b5e490db6866", new Class[]{PrintContext.class, Element.class, EscPosBuilder.class}, EscPosBuilder.class)) {
            return (EscPosBuilder) PatchProxy.accessDispatch(new Object[]{context, element, builder}, this, changeQuickRedirect, false, "262faf6463c647295667b5e490db6866", new Class[]{PrintContext.class, Element.class, EscPosBuilder.class}, EscPosBuilder.class);
        }
        super.render(context, element, builder);
        this.chars = element.getAttribute(TAG_CHARS);
        // An absent or empty chars attribute falls back to SEPARATOR_DASH, so a plain line element
        // draws dashes.
        if (TextUtils.isEmpty(chars)) {
            this.chars = SEPARATOR_DASH;
        }
        // getWidth holds the width attribute or the context's characters per line, as set by the
        // base render just above.
        return builder.appendBuilder(buildRepeated(chars, getWidth())).newLine();
    }

    public EscPosBuilder buildRepeated(String token, int totalWidth) {
        if (PatchProxy.isSupport(new Object[]{token, new Integer(totalWidth)}, this, changeQuickRedirect, false, "f0a544a85b8d557a556df66d11b729f6", new Class[]{String.class, Integer.TYPE}, EscPosBuilder.class)) {
            return (EscPosBuilder) PatchProxy.accessDispatch(new Object[]{token, new Integer(totalWidth)}, this, changeQuickRedirect, false, "f0a544a85b8d557a556df66d11b729f6", new Class[]{String.class, Integer.TYPE}, EscPosBuilder.class);
        }
        // Integer division drops any remainder. Width 32 with a token of display width 1 at scale
        // 1 gives 32 copies, and a token of display width 2 at scale 2 gives 32 / 4 = 8.
        int columns = totalWidth / (StringWidthUtil.getDisplayWidth(token) * getCharScale());
        EscPosBuilder builder = new EscPosBuilder();
        for (int i = 0; i < columns; i++) {
            builder.appendText(token);
        }
        return builder;
    }

    @Override
    public String getTagName() {
        return (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "915fb32c97991479d629cdd61e4b15bc", new Class[0], String.class)) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "915fb32c97991479d629cdd61e4b15bc", new Class[0], String.class) : super.getTagName();
    }
}
