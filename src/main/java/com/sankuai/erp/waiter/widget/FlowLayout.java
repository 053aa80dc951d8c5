/*
 * A ViewGroup that places visible children left to right and wraps them onto new rows when the
 * width runs out. onMeasure clears the rows, measures each child and groups the children into Line
 * objects through fillLines and startNewLine. It then sums row heights and spacing for its own
 * height. onLayout walks those same lines, so it depends on a prior measure pass. Each Line
 * stretches its children evenly to fill the row and centres each one vertically.
 */
package com.sankuai.erp.waiter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 *
 *
 * 自动换行线性布局
 *
 */
public class FlowLayout extends ViewGroup {
    public static final int DEFAULT_SPACING = 20;
    private int horizontalSpacing = DEFAULT_SPACING;// item横向间隔
    private int verticalSpacing = DEFAULT_SPACING;// item纵向间隔
    private List<Line> lines;//行集合
    private Line currentLine = null;//当前行
    private int currentLineWidth = 0;//当前行已经使用的宽度
    /**
     * Once the stored lines exceed this count, startNewLine stops the fill and any remaining
     * children are not placed.
     */
    private int maxLineCount = 100;//最大放置item的行数


    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        lines = new ArrayList<Line>();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop();
        Line line = null;
        for (int i = 0, len = lines.size(); i < len; i++) {
            line = lines.get(i);
            // Top advances by each line's height plus verticalSpacing, which matches the total
            // height summed in onMeasure.
            line.layoutChildren(left, top);
            top += line.lineHeight + verticalSpacing;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wantedWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int wantedHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        resetLines();

        fillLines(wantedWidth, wantedHeight, widthMode, heightMode);

        // startNewLine never stores the last, partly filled line, so it is added here. The
        // contains check covers the case where fillLines stopped at the limit with currentLine
        // already stored.
        if (currentLine != null && currentLine.getChildCount() > 0) {
            if (!lines.contains(currentLine)) {
                lines.add(currentLine);
            }
        }
        // The width is always the full spec size, whatever the mode. The height is the line
        // heights plus the spacing between lines plus vertical padding: lines of 40 and 30 with
        // spacing 20 and no padding give 90.
        int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measureHeight = 0;

        for (int i = 0, size = lines.size(); i < size; i++) {
            Line line = lines.get(i);
            measureHeight += line.lineHeight;
        }

        measureHeight += verticalSpacing * Math.max(lines.size() - 1, 0) + getPaddingTop() + getPaddingBottom();

        setMeasuredDimension(measureWidth, measureHeight);
    }

    /**
     * 生成测量维度，尽可能将子布局按照行维度填满
     */
    private void fillLines(int wantedWidth, int wantedHeight, int widthMode, int heightMode) {
        int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);

            if (childView.getVisibility() == View.GONE) continue;

            // EXACTLY is relaxed to AT_MOST so a child can be narrower than the row; other modes
            // pass through unchanged.
            int cWidthMeasureSpec = MeasureSpec.makeMeasureSpec(wantedWidth, widthMode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : widthMode);
            int cHeightMeasureSpec = MeasureSpec.makeMeasureSpec(wantedHeight, heightMode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : heightMode);
            childView.measure(cWidthMeasureSpec, cHeightMeasureSpec);

            if (currentLine == null) {
                currentLine = new Line();
            }

            currentLineWidth += childView.getMeasuredWidth();

            // 优先判断横向摆放空间是否足够，不够则换行
            if (currentLineWidth > wantedWidth) {
                // A child wider than the whole row, arriving on an empty line, gets that line to
                // itself, and the line is closed at once.
                if (currentLine.getChildCount() == 0) {
                    currentLine.addView(childView);

                    if (!startNewLine()) return;
                } else {
                    // Otherwise the line is closed and the child starts a new one. Example with
                    // width 300, spacing 20 and 150-wide children: after the first child the width
                    // is 170; the second brings it to 320, over 300, so it moves down and the new
                    // line's width becomes 170.
                    if (!startNewLine()) return;

                    currentLine.addView(childView);
                    currentLineWidth += childView.getMeasuredWidth() + horizontalSpacing;
                }
            } else {
                currentLine.addView(childView);

                currentLineWidth += horizontalSpacing;
                // Reaching the width exactly once spacing is added also closes the line, so no
                // further child is tried on it.
                if (currentLineWidth >= wantedWidth) {
                    if (!startNewLine()) return;
                }
            }
        }
    }

    private boolean startNewLine() {
        // The line is stored before the limit is checked. When the check fails, currentLine
        // remains that stored line.
        lines.add(currentLine);

        if (lines.size() <= maxLineCount) {
            currentLine = new Line();
            currentLineWidth = 0;

            return true;
        } else {
            return false;
        }
    }

    /**
     * Runs at the start of every measure pass so lines from an earlier pass are not kept.
     */
    private void resetLines() {
        lines.clear();
        currentLine = new Line();
        currentLineWidth = 0;
    }

    private class Line {
        private List<View> children;
        private int lineHeight;
        private int usedWidth;

        public Line() {
            children = new ArrayList<View>();
        }

        public void addView(View view) {
            children.add(view);
            lineHeight = lineHeight > view.getMeasuredHeight() ? lineHeight : view.getMeasuredHeight();
            usedWidth += view.getMeasuredWidth();
        }

        public int getChildCount() {
            return children.size();
        }

        public void layoutChildren(int left, int top) {
            int childCount = getChildCount();

            // remainWidth is the inner width left after the children and the gaps between them.
            // Each child gets that amount divided by the child count: with an inner width of 300,
            // two 100-wide children and spacing 20, 80 remains and each child grows by 40.
            int remainWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - usedWidth - (childCount - 1) * horizontalSpacing;
            if (remainWidth >= 0) {
                int averageAddWidth = (int) (remainWidth / childCount + 0.5f);
                View childView;
                for (int i = 0; i < childCount; i++) {
                    childView = children.get(i);
                    int cWidth = childView.getMeasuredWidth();
                    int cHeight = childView.getMeasuredHeight();
                    if (averageAddWidth > 0) {
                        cWidth += averageAddWidth;
                        // The child is re-measured with EXACTLY specs at the widened size so it
                        // draws at that width, keeping its height.
                        childView.measure(
                                MeasureSpec.makeMeasureSpec(cWidth, MeasureSpec.EXACTLY),
                                MeasureSpec.makeMeasureSpec(cHeight, MeasureSpec.EXACTLY)
                        );
                    }
                    // The offset centres the child in its line: a 30-high child in a 40-high line
                    // sits 5 lower.
                    int addMarginTop = (int) (((lineHeight - cHeight) / 2) + 0.5f);

                    if (addMarginTop < 0) {
                        addMarginTop = 0;
                    }
                    // 每个子布局在本行内单独垂直居中
                    int childTop = top + addMarginTop;
                    childView.layout(left, childTop, left + cWidth, childTop + cHeight);
                    left += cWidth + horizontalSpacing;
                }
            } else if (getChildCount() == 1) {
                View firstChild = children.get(0);

                firstChild.layout(left, top, left + firstChild.getMeasuredWidth(),
                        top + firstChild.getMeasuredHeight());
            }
        }

    }

}
