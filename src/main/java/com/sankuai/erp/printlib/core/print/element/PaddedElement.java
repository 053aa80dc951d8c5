package com.sankuai.erp.printlib.core.print.element;

import com.sankuai.erp.printlib.core.print.instruction.EscPosBuilder;
import com.sankuai.erp.printlib.core.print.instruction.EscPosSet;
import com.sankuai.erp.printlib.core.print.instruction.PrintContext;
import com.sankuai.erp.printlib.print.Util.StringWidthUtil;

import org.w3c.dom.Element;

public class PaddedElement extends BaseElement {

    public PaddedElement() {
        super("padded");
    }

    @Override
    public EscPosBuilder render(PrintContext context, Element element, EscPosBuilder builder) {
        super.render(context, element, builder);

        // 处理EscFont
        int length = StringWidthUtil.getDisplayWidth(element.getTextContent());
        int paddingCount = 0;
        // Padding is only computed when the text is narrower than the configured width and the
        // padding value is positive; otherwise it stays zero.
        if (getWidth() > length && getPadding() > 0) {
            if (getEscFont() == EscPosSet.Font.DW || getEscFont() == EscPosSet.Font.DWDH
                    || getEscFont() == EscPosSet.Font.DW_EMPHASIZED || getEscFont() == EscPosSet.Font.DWDH_EMPHASIZED
                    || getEscFont() == EscPosSet.Font.CUSTOM) {
                // Double-width fonts count each character twice. Example: width 32, five
                // characters, padding 1 gives (32-10)/1/4 = 5; padding 0 leaves the count at
                // zero.
                paddingCount = (getWidth() - length * 2) / getPadding() / 4;
            } else {
                paddingCount = (getWidth() - length) / getPadding() / 2;
            }
        }
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < paddingCount; i++) {
            s.append(String.format("%" + getPaddingSize() + "s", ""));
        }
        builder.printAligned(getEscFont(), s + cleanText(element.getTextContent()) + s, getEscAlign()).newLine();
        return builder;
    }

    @Override
    public String getTagName() {
        return super.getTagName();
    }
}
