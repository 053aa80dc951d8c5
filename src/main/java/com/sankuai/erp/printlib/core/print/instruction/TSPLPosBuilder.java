/*
 * Collects TSPL command bytes in memory for a whole label or for one element of it. Setup commands
 * come from the root element's attributes through TsplCommandBuilder. Text is measured, padded or
 * truncated, wrapped into lines, and written as GBK-encoded TEXT commands. Nested builders are
 * merged by copying their bytes only, so the position field, which is the y coordinate of the next
 * TEXT line, must be carried by callers through getPosition and setPosition. flushCommands adds
 * the print command once all content is in place.
 */
package com.sankuai.erp.printlib.core.print.instruction;

import android.text.TextUtils;

import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.util.CollectionUtils;
import com.sankuai.erp.printlib.print.Util.StringWidthUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;

public class TSPLPosBuilder {
    private static final String TAG = "TSPLPosBuilder";

    /**
     * Every append writes here, and toByteArray and size read it back.
     */
    private ByteArrayOutputStream buffer;
    private TsplCommandBuilder commands;
    /**
     * Y value written into the next TEXT command. Each line adds 25 for normal and wide text and
     * 50 for tall and huge text.
     */
    private int position;

    /**
     * Names of the root attributes that readAttributes requires.
     */
    private String widthKey;
    private String heightKey;
    private String gapKey;
    private String speedKey;
    private String densityKey;
    private String directionKey;
    private String offsetKey;
    private String xKey;
    private String yKey;

    public TSPLPosBuilder() {
        position = 0;
        widthKey = "width";
        heightKey = "height";
        gapKey = "gap";
        speedKey = "speed";
        densityKey = "density";
        directionKey = "direction";
        offsetKey = "offset";
        xKey = "x";
        yKey = "y";

        buffer = new ByteArrayOutputStream();
        commands = new TsplCommandBuilder();
        buffer.reset();
    }

    /**
     * Reads the attributes of the document's first child node. A missing attribute
     * (NullPointerException) or a non-numeric value (NumberFormatException) is only logged, and
     * any commands appended before the failure stay in the buffer.
     */
    public void readDocumentAttributes(Document doc) {
        if (doc == null) return;
        if (doc.getFirstChild() != null && doc.getFirstChild().getAttributes() != null) {
            try {
                readAttributes(doc.getFirstChild().getAttributes());
            } catch (Exception e) {
                ErpLog.error(TAG, " init failed: " + e.getMessage());
            }
        }
    }

    /**
     * Each value is parsed and its command appended at once, in the order size, gap, speed,
     * density, direction, offset, reference, and finally cls. Every attribute is required, and the
     * first missing one stops the sequence.
     */
    private TSPLPosBuilder readAttributes(NamedNodeMap attributes) throws Exception {
        int width = Integer.parseInt(attributes.getNamedItem(widthKey).getNodeValue());
        int height = Integer.parseInt(attributes.getNamedItem(heightKey).getNodeValue());
        appendBytes(commands.sizeCommand(width, height));

        int gap = Integer.parseInt(attributes.getNamedItem(gapKey).getNodeValue());
        appendBytes(commands.gapCommand(gap));

        int speed = Integer.parseInt(attributes.getNamedItem(speedKey).getNodeValue());
        appendBytes(commands.speedCommand(speed));

        int density = Integer.parseInt(attributes.getNamedItem(densityKey).getNodeValue());
        appendBytes(commands.densityCommand(density));

        int direction = Integer.parseInt(attributes.getNamedItem(directionKey).getNodeValue());
        appendBytes(commands.directionCommand(direction));

        int offset = Integer.parseInt(attributes.getNamedItem(offsetKey).getNodeValue());
        appendBytes(commands.offsetCommand(offset));

        int x = Integer.parseInt(attributes.getNamedItem(xKey).getNodeValue());
        int y = Integer.parseInt(attributes.getNamedItem(yKey).getNodeValue());
        appendBytes(commands.referenceCommand(x, y));

        appendBytes(commands.clsCommand());
        return this;
    }

    /**
     * Copies only the other builder's bytes. Its position is not taken over.
     */
    public TSPLPosBuilder appendBuilder(TSPLPosBuilder builder) {
        return appendBytes(builder.toByteArray());
    }

    /**
     * An IOException is logged and those bytes are dropped, and the builder is still returned for
     * chaining.
     */
    public TSPLPosBuilder appendBytes(byte[] bytes) {
        try {
            buffer.write(bytes);
        } catch (IOException e) {
            ErpLog.error(TAG, "failed to append byte array " + e.getMessage());
        }
        return this;
    }

    /**
     * Text is first formatted by formatText, then split again by wrapText at the same width, and
     * each line becomes one TEXT command with the font's scale. Width counts single-width cells,
     * and a Chinese character takes two. An encoding failure is logged and the builder is returned
     * without the text.
     */
    public TSPLPosBuilder addText(int width, TSPLPosSet.Font font, String text, TSPLPosSet.Align align, boolean isSingleLine) {
        text = formatText(width, text, align, font, isSingleLine);
        try {
            switch (font) {
                case DEFAULT:
                    appendNormalText(wrapText(width, text));
                    break;

                case HEIGHT:
                    appendHeightText(wrapText(width, text));
                    break;

                case WIDTH:
                    appendWidthText(wrapText(width, text));
                    break;

                case HUGE:
                    appendHugeText(wrapText(width, text));
                    break;
            }
        } catch (UnsupportedEncodingException e) {
            ErpLog.error(TAG, " get normal text failed: " + e.getMessage());
        }
        return this;
    }

    /**
     * Has three cases: an overlong single line is truncated, left alignment pads with spaces up to
     * the width, and centre alignment pads the last wrapped line. Any other alignment, or a single
     * line that fits without a matching alignment, returns the text unchanged.
     */
    private String formatText(int width, String text, TSPLPosSet.Align align, TSPLPosSet.Font font, boolean isSingleLine) {

        StringBuffer buffer = new StringBuffer();
        int charWidth = 1;

        switch (font) {
            case DEFAULT:
                charWidth = 1;
                break;

            case HEIGHT:
                charWidth = 1;
                break;

            case WIDTH:
                charWidth = 1;
                break;

            case HUGE:
                charWidth = 2;
                break;
        }

        // This test uses text.length() times charWidth, unlike measureWidth, so a Chinese
        // character counts as one cell here.
        if (isSingleLine && (text.length() * charWidth > width)) {
            text = truncateText(charWidth, text, width);
        } else if (align == TSPLPosSet.Align.LEFT) {

            // Example: width 8 and "ab中" measure 4, so four spaces are appended. A negative gap
            // adds nothing.
            int gap = width - measureWidth(text);
            buffer.append(text);
            for (int i = 0; i < gap; i++) {
                buffer.append(" ");
            }
            text = buffer.toString();
        } else if (align == TSPLPosSet.Align.CENTER) {

            List<String> lines = wrapText(width, text);
            if (CollectionUtils.isAnyEmpty(lines)) return text;

            String oldText = lines.get(lines.size() - 1);
            int gap = width - measureWidth(oldText);
            // The same count goes on both sides, so an odd gap leaves the line one cell short.
            // Example: width 9 and text measuring 4 give gap 5 and left 2, for a total of 8.
            int left = gap / 2;
            for (int i = 0; i < left; i++) {
                buffer.append(" ");
            }
            buffer.append(oldText);
            for (int i = 0; i < left; i++) {
                buffer.append(" ");
            }
            lines.set(lines.size() - 1, buffer.toString());

            buffer = new StringBuffer();
            // Lines are joined without separators because addText wraps the result again.
            for (String line : lines) {
                buffer.append(line);
            }
            text = buffer.toString();
        }

        return text;
    }

    /**
     * Splits greedily. A character is appended while the used count is below width, so a Chinese
     * character arriving at width-1 makes a line of width+1. Example: width 4 and "abc中d" use 1,
     * 2, 3 and then 5 cells, so the result is "abc中" and "d". Null or empty text gives an empty
     * list.
     */
    public List<String> wrapText(int width, String text) {
        if (TextUtils.isEmpty(text)) {
            return new ArrayList<String>();
        }
        List<String> lines = new ArrayList<String>();

        StringBuffer buffer = new StringBuffer();
        int _text = 0;
        int _used = 0;
        int _left = 0;

        for (int i = 0; i < text.length(); i++) {

            if (_used < width) {

                if (StringWidthUtil.isChineseChar(text.charAt(i))) {
                    _used += 2;
                } else {
                    _used += 1;
                }
                buffer.append(text.charAt(_text++));
            } else {
                lines.add(buffer.toString());
                buffer = new StringBuffer();
                _left += width;
                _used = StringWidthUtil.isChineseChar(text.charAt(i)) ? 2 : 1;
                buffer.append(text.charAt(_text++));
            }

        }

        // The last partial line is always added, so non-empty text yields at least one line.
        lines.add(buffer.toString());
        return lines;
    }

    /**
     * Meant to be called once, after all content has been appended.
     */
    public TSPLPosBuilder flushCommands() {
        appendBytes(commands.printCommand());
        return this;
    }

    /**
     * Writes raw GBK bytes with no TEXT command around them and leaves position unchanged. Null or
     * empty text is ignored.
     */
    public TSPLPosBuilder appendString(String text) {
        if (!TextUtils.isEmpty(text)) {

            ErpLog.verbose("PTR|TEMPLATE", MessageFormat.format("text:{0}", text));

            try {
                byte[] bytes = text.getBytes("GBK");
                buffer.write(bytes);
            } catch (Exception e) {
                ErpLog.error(TAG, ":failed to convert string to GBK byte, errorMsg " + e.getMessage());
            }
        }
        return this;
    }

    /**
     * Each line becomes TEXT 0,y,"TSS24.BF2",0,1,1,"line": x 0, font TSS24.BF2, no rotation, and
     * scale 1 in both directions. An empty list returns null and writes nothing.
     */
    private TSPLPosBuilder appendNormalText(List<String> lines) throws UnsupportedEncodingException {

        if (CollectionUtils.isAnyEmpty(lines)) return null;
        StringBuffer sb = new StringBuffer();

        for (String line : lines) {
            StringBuffer cache = new StringBuffer();
            cache.append("TEXT 0,").append(position + ",")
                    .append("\"")
                    .append("TSS24.BF2").append("\",")
                    .append(0).append(",")
                    .append(1).append(",")
                    .append(1)
                    .append(",").append("\"")
                    .append(line).append("\"").append("\n");
            position += 25;
            sb.append(cache.toString());
        }

        setPosition(position);
        appendBytes(sb.toString().getBytes("GBK"));
        return this;
    }

    /**
     * Keeps maxCount-1 characters. Example: width 10 and charWidth 2 give maxCount 5, so the first
     * 4 characters are kept.
     */
    private String truncateText(int charWidth, String text, int width) {
        int maxCount = width / charWidth;
        return text.substring(0, maxCount - 1);
    }

    /**
     * 测量字符或字符串长度，中文为两个ASCII字符
     */
    private int measureWidth(String text) {
        int total = 0;
        for (int i = 0; i < text.length(); i++) {
            if (StringWidthUtil.isChineseChar(text.charAt(i))) {
                total += 2;
            } else {
                total += 1;
            }
        }

        return total;
    }

    /**
     * Same layout as normal text but with horizontal scale 2. The line height does not change, so
     * the step stays 25.
     */
    private TSPLPosBuilder appendWidthText(List<String> lines) throws UnsupportedEncodingException {

        if (CollectionUtils.isAnyEmpty(lines)) return null;
        StringBuffer sb = new StringBuffer();

        for (String line : lines) {
            StringBuffer cache = new StringBuffer();
            cache.append("TEXT 0,").append(position + ",")
                    .append("\"")
                    .append("TSS24.BF2").append("\",")
                    .append(0).append(",")
                    .append(2).append(",")
                    .append(1)
                    .append(",").append("\"")
                    .append(line).append("\"").append("\n");
            position += 25;
            sb.append(cache.toString());
        }

        appendBytes(sb.toString().getBytes("GBK"));
        return this;
    }

    /**
     * Vertical scale 2 doubles the line height, so the step is 50.
     */
    private TSPLPosBuilder appendHeightText(List<String> lines) throws UnsupportedEncodingException {

        if (CollectionUtils.isAnyEmpty(lines)) return null;
        StringBuffer sb = new StringBuffer();

        for (String line : lines) {
            StringBuffer cache = new StringBuffer();
            cache.append("TEXT 0,").append(position + ",")
                    .append("\"")
                    .append("TSS24.BF2").append("\",")
                    .append(0).append(",")
                    .append(1).append(",")
                    .append(2)
                    .append(",").append("\"")
                    .append(line).append("\"").append("\n");
            position += 50;
            sb.append(cache.toString());
        }

        appendBytes(sb.toString().getBytes("GBK"));
        return this;
    }

    /**
     * Scale 2 in both directions, with the step of 50 that tall text uses.
     */
    private TSPLPosBuilder appendHugeText(List<String> lines) throws UnsupportedEncodingException {

        if (CollectionUtils.isAnyEmpty(lines)) return null;
        StringBuffer sb = new StringBuffer();

        for (String line : lines) {
            StringBuffer cache = new StringBuffer();
            cache.append("TEXT 0,").append(position + ",")
                    .append("\"")
                    .append("TSS24.BF2").append("\",")
                    .append(0).append(",")
                    .append(2).append(",")
                    .append(2)
                    .append(",").append("\"")
                    .append(line).append("\"").append("\n");
            position += 50;
            sb.append(cache.toString());
        }

        appendBytes(sb.toString().getBytes("GBK"));
        return this;
    }

    /**
     * The parser reads this after each element so the next element continues below it.
     */
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public byte[] toByteArray() {
        return buffer.toByteArray();
    }

    /**
     * Byte count so far. The parser uses it to skip children that wrote nothing.
     */
    public int size() {
        return buffer.size();
    }
}
