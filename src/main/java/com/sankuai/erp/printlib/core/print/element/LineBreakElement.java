/*
 * Renders a br element as a single ESC/POS line feed after the base attribute parsing. No text or
 * attribute of the element changes the output. The TSPL overload is inherited from BaseElement, so
 * a br there records attributes and emits nothing.
 */
package com.sankuai.erp.printlib.core.print.element;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.printlib.core.print.instruction.EscPosBuilder;
import com.sankuai.erp.printlib.core.print.instruction.PrintContext;

import org.w3c.dom.Element;

/**
 * LineBreakElement
 * 处理 <br> 节点
 *
 */

public class LineBreakElement extends BaseElement {
    public static ChangeQuickRedirect changeQuickRedirect;

    public LineBreakElement() {
        super(TAG_BR);
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "f41df4168a6df9677db6955db421f354", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f41df4168a6df9677db6955db421f354", new Class[0], Void.TYPE);
        }
    }

    @Override
    public EscPosBuilder render(PrintContext context, Element element, EscPosBuilder builder) {
        if (PatchProxy.isSupport(new Object[]{context, element, builder}, this, changeQuickRedirect, false, "f8d073da4a715ecee288ac231107d40f", new Class[]{PrintContext.class, Element.class, EscPosBuilder.class}, EscPosBuilder.class)) {
            return (EscPosBuilder) PatchProxy.accessDispatch(new Object[]{context, element, builder}, this, changeQuickRedirect, false, "f8d073da4a715ecee288ac231107d40f", new Class[]{PrintContext.class, Element.class, EscPosBuilder.class}, EscPosBuilder.class);
        }
        // Keeps this instance's width, font and padding in step with the br element, even though
        // the line feed uses none of them.
        super.render(context, element, builder);
        // Each br adds exactly one line feed, so two consecutive br elements add two.
        builder.newLine();
        return builder;
    }

    @Override
    public String getTagName() {
        return (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8a7820fe9601f5ad95064627ca27752b", new Class[0], String.class)) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8a7820fe9601f5ad95064627ca27752b", new Class[0], String.class) : super.getTagName();
    }
}
