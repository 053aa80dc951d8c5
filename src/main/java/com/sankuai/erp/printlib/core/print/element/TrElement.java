/*
 * Lays out a "tr" row as ESC/POS text: direct td children are collected, createCells builds a
 * TdElement per cell and evens out odd widths, and wrapText cuts each cell's text into padded line
 * fragments. The fragments are then stitched column by column into as many printed lines as the
 * tallest cell, with shorter cells filled by spaces. The finished row is appended to the caller's
 * builder, which is also returned.
 */
package com.sankuai.erp.printlib.core.print.element;

import android.text.TextUtils;

import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.printlib.core.print.instruction.EscPosBuilder;
import com.sankuai.erp.printlib.core.print.instruction.PrintContext;
import com.sankuai.erp.printlib.print.Util.StringWidthUtil;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TrElement extends BaseElement {

    public TrElement() {
        super("tr");
        setBreakMode("fReturn");
    }

    /**
     * Characters flagged by containsChinese count as width 2 and all others as 1; each output line
     * is its own builder carrying the padding that fills the cell. On any exception the error is
     * logged and the lines built so far are returned.
     */
    public List<EscPosBuilder> wrapText(String content, BaseElement baseElement,
            int charsPerLine) {
        List<EscPosBuilder> textLines = new ArrayList<>();
        try {

            int width = StringWidthUtil.getDisplayWidth(content);
            int columns = baseElement.getColumns();

            // Fits on one line: padding is the leftover width, e.g. width 3 in 8 columns gets 5.
            if (width <= columns) {
                textLines.add(new EscPosBuilder().printPadded(baseElement.getEscFont(), content, columns - width,
                        baseElement.getEscAlign()));
            } else {
                char[] contentCharArray = content.toCharArray();
                int length = contentCharArray.length;

                int size = 0;
                int len = 0;
                int tempLen = 0;
                for (int i = 0; i < length; i++) {
                    boolean isChinese = StringWidthUtil.containsChinese(Character.toString(contentCharArray[i]));
                    int strWidth = (isChinese ? 2 : 1);
                    size += strWidth;
                    tempLen += 1;
                    // A line is cut once the running width reaches the cell's columns.
                    if (size >= columns) {
                        // Overshoot means a width-2 character crossed the boundary; it is dropped
                        // from this line, which then gets 1 column of padding, and starts the next
                        // line. Example: columns 5, "abcd中" gives "abcd" plus 1 space, and the
                        // next line begins with 中 at width 2.
                        if (size > columns) {
                            tempLen--;
                            String line = new String(contentCharArray, len, tempLen);
                            textLines.add(new EscPosBuilder().printPadded(baseElement.getEscFont(), line, 1,
                                    baseElement.getEscAlign()));
                            // 下一行
                            len += tempLen;
                            size = 2;
                            tempLen = 1;
                        } else {
                            // Exact fit: the line is emitted with no padding and the counters
                            // restart at zero.
                            String line = new String(contentCharArray, len, tempLen);
                            textLines.add(new EscPosBuilder().printPadded(baseElement.getEscFont(), line, 0,
                                    baseElement.getEscAlign()));
                            // 下一行
                            len += tempLen;
                            tempLen = 0;
                            size = 0;
                        }
                    }
                }
                // Any tail shorter than a full line is emitted padded by the remaining columns,
                // e.g. 3 columns used of 8 gets 5.
                if (len != content.length()) {
                    int lastLineWidth = contentCharArray.length - len;
                    String line = new String(contentCharArray, len, lastLineWidth);
                    textLines.add(new EscPosBuilder().printPadded(baseElement.getEscFont(), line,
                            columns - size, baseElement.getEscAlign()));
                }
            }
        } catch (Exception e) {
            ErpLog.error("PTR", "", e);
        }
        return textLines;
    }

    @Override
    public EscPosBuilder render(PrintContext context, Element element, EscPosBuilder builder) {
        super.render(context, element, builder);

        List<Element> tdList = new ArrayList<>();
        NodeList nodeList = element.getChildNodes();
        // Only element children named td (any case) count; text and whitespace nodes are skipped.
        for (int i = 0; i < nodeList.getLength(); i++) {
            if (nodeList.item(i).getNodeType() != Element.ELEMENT_NODE) {
                continue;
            }
            String tagName = nodeList.item(i).getNodeName();
            if ("td".equalsIgnoreCase(tagName)) {
                tdList.add((Element)nodeList.item(i));
            }
        }

        // A row without td cells adds nothing beyond the inherited render.
        if (tdList.size() == 0) {
            return builder;
        }

        // 创建TdElement
        List<TdElement> tdElements = createCells(context, builder, tdList);

        // 处理内容
        List<List<EscPosBuilder>> columnList = new ArrayList<>();
        int[] columnLength = new int[tdList.size()];
        int maxLine = 1;
        for (int i = 0; i < tdList.size(); i++) {
            TdElement cur = tdElements.get(i);
            // For 48 chars per line the width is scaled by 1.5 (10 becomes 15) and divided back
            // when blank filler is printed, so 15 gives 10 again.
            columnLength[i] = cur.getWidth();
            if (context.getCharsPerLine() == 48) {
                columnLength[i] = (int)(columnLength[i] * 1.5);
            }
            nodeList = tdList.get(i).getChildNodes();
            // A cell with no child or several children is not wrapped; it becomes one line of
            // spaces as wide as the cell.
            if (nodeList.getLength() == 0 || nodeList.getLength() > 1) {
                List<EscPosBuilder> builders = new ArrayList<>();
                StringBuilder b = new StringBuilder();
                for (int j = 0; j < cur.getWidth(); j++) {
                    b.append(" ");
                }
                builders.add(new EscPosBuilder().appendText(b.toString()));
                columnList.add(builders);
            } else {
                // A single text child is cleaned and wrapped; a single non-text child wraps an
                // empty string, giving one line of padding only.
                if (nodeList.item(0).getNodeType() == Element.TEXT_NODE) {
                    String content = nodeList.item(0).getTextContent();
                    if (TextUtils.isEmpty(content)) {
                        content = "";
                    } else {
                        content = cleanText(content);
                    }
                    columnList.add(wrapText(content, cur, context.getCharsPerLine()));
                } else {
                    columnList.add(wrapText("", cur, context.getCharsPerLine()));
                }
            }
            // maxLine tracks the tallest column and stays at least 1.
            maxLine = columnList.get(i).size() > maxLine ? columnList.get(i).size() : maxLine;
        }

        // 处理布局
        EscPosBuilder line = new EscPosBuilder();
        // Each printed line takes fragment i from every column, or spaces when that column has
        // fewer lines.
        for (int i = 0; i < maxLine; i++) {
            line.alignLeft();
            for (int j = 0; j < columnLength.length; j++) {
                if (i < columnList.get(j).size()) {
                    line.appendBuilder(columnList.get(j).get(i));
                } else {
                    int w = columnLength[j];
                    if (context.getCharsPerLine() == 48) {
                        w = (int)(columnLength[j] / 1.5);
                    }
                    for (int x = 0; x < w; x++) {
                        line.appendBytes(" ".getBytes());
                    }
                }
            }
            line.alignLeft();
            line.newLine();
        }

        // The whole table is built in a separate builder and appended in one step.
        builder.appendBuilder(line);
        return builder;
    }

    /**
     * Runs the inherited render on each td, then alternates the fix for odd widths: the first odd
     * cell loses 1, the second gains 1, and so on. Example: widths 7, 9, 6 become 6, 10, 6,
     * keeping the row total unchanged when odd cells come in pairs.
     */
    private List<TdElement> createCells(PrintContext context, EscPosBuilder builder, List<Element> tdList) {
        List<TdElement> tdElements = new ArrayList<>();
        int errorCor = 0;

        for (int i = 0; i < tdList.size(); i++) {
            TdElement cur = new TdElement();
            cur.render(context, tdList.get(i), builder);
            // 修正奇数宽度
            if (cur.getWidth() % 2 != 0) {
                errorCor++;
                if (errorCor != 0) {
                    if (errorCor % 2 == 1) {
                        cur.setWidth(cur.getWidth() - 1);
                    } else {
                        cur.setWidth(cur.getWidth() + 1);
                    }
                }
            }
            tdElements.add(cur);
        }
        return tdElements;
    }

    @Override
    public String getTagName() {
        return super.getTagName();
    }
}
