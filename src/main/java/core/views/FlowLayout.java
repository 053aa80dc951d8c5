/*
 * Lays out children left to right and starts a new row when the next child would overflow the
 * width. Children come from a NullItemAdapter. setAdapter registers an observer, and each data
 * change clears the views, hands them to an optional RecycleBin, creates one child per adapter
 * item and requests layout. onMeasure both measures and places the children, grouping them into
 * Line rows and calling layout on each one, which is why onLayout is empty.
 */
package core.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import core.utils.NullItemAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class FlowLayout extends FrameLayout
{
    /**
     * Pixel gaps between children in a row and between rows.
     */
    private int horizontalSpacing = 10;
    private int verticalSpacing = 10;

    /**
     * Rows from the most recent measure pass; rebuilt on every onMeasure.
     */
    private List<Line> lines = new ArrayList<Line>(5);
    private int measuredHeight;
    private boolean dataChanged = false;

    private NullItemAdapter adapter = null;

    private RecycleBin recycleBin = null;

    private int lastWidth;

    private AdapterObserver observer = new AdapterObserver();

    /**
     * Views from the rows of the last measure go to the bin. removeAllViewsInLayout then detaches
     * every child without requesting layout; the caller requests layout.
     */
    private void clearLines()
    {
        for (Line line : lines)
        {
            line.recycleViews();
        }
        lines.clear();

        removeAllViewsInLayout();

    }

    /**
     * Offers a scrap view from the bin as the convertView when one is available and adds each
     * result with WRAP_CONTENT params. Existing children are not removed here, so clearLines must
     * run first, as the observer does.
     */
    public void fillFromAdapter()
    {
        if (adapter != null)
        {
            int count = adapter.getCount();
            for (int i = 0; i < count; i++)
            {
                addView(adapter.getView(i, recycleBin == null ? null : recycleBin.obtainView(), this), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
        }
    }

    public FlowLayout(Context context)
    {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    @SuppressLint("DrawAllocation")
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        if(widthSize != lastWidth){

        }

        lastWidth = widthSize;
        dataChanged = false;

        // FrameLayout measures every child against the width forced to exact. The measured size it
        // sets is overwritten below.
        super.onMeasure(MeasureSpec.EXACTLY | widthSize, heightMeasureSpec);

        lines.clear();
        int childCount = getChildCount();

        int currentTop = getPaddingTop();
        int currentLeft = getPaddingLeft();

        int paddingHorizonal = getPaddingLeft() + getPaddingRight();
        int paddingVertical = getPaddingTop() + getPaddingBottom();
        int maxLineWidth = widthSize - paddingHorizonal;

        int totalHeight = paddingVertical;

        Line currentLine = null;

        // With no children no Line is created, and the height is just the vertical padding.
        if (childCount > 0)
        {
            currentLine = new Line();
            currentLine.left = currentLeft;
            currentLine.top = currentTop;
            lines.add(currentLine);
        }

        // wrap children into lines, starting a new line when the current one is full
        for (int i = 0; i < childCount; i++)
        {

            View item = getChildAt(i);

            // A child that would overflow starts a new Line. A new Line accepts its first child
            // even when that child is wider than maxLineWidth.
            if (!currentLine.addChild(maxLineWidth, item))
            {
                Line nextLine = new Line();
                nextLine.left = currentLeft;
                nextLine.top = currentLine.getNextTop();
                lines.add(nextLine);
                nextLine.addChild(maxLineWidth, item);
                currentLine = nextLine;
            }
        }

        for (Line line : lines)
        {
            // Each row adds its height plus verticalSpacing, so a gap also follows the last row.
            // Example: rows 40 and 30 tall with spacing 10 and no padding give 90.
            totalHeight += line.getSpacedHeight();
            // This is the only place children are positioned.
            line.layoutChildren();
        }

        setMeasuredDimension(widthSize, totalHeight);
        measuredHeight = totalHeight;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {

    }

    public void setAdapter(NullItemAdapter adapter)
    {
        // Passing the current adapter does nothing. notifyDataSetChanged makes the observer build
        // the children; passing null clears them.
        if (this.adapter != adapter)
        {
            if (this.adapter != null)
            {
                this.adapter.unregisterDataSetObserver(observer);
            }

            this.adapter = adapter;

            if (this.adapter != null)
            {
                this.adapter.registerDataSetObserver(observer);
                this.adapter.notifyDataSetChanged();
            }
            else
            {
                clearLines();
            }

        }
    }

    public void setRecyclerViewBin(RecycleBin recycleBin)
    {
        this.recycleBin = recycleBin;
    }

    /**
     * One row of children. lineWidth adds each child's width plus a trailing horizontalSpacing,
     * and lineHeight is the tallest child.
     */
    private class Line
    {
        List<View> children = new ArrayList<View>(5);
        public int top;
        public int left;
        public int lineWidth;
        int lineHeight;

        public int getLineWidth()
        {
            return lineWidth;
        }

        /**
         * Each child leaves this row; the bin keeps it only while below its maxScrap limit.
         */
        public void recycleViews()
        {
            for (Iterator<View> it = children.iterator(); it.hasNext(); )
            {
                View child = it.next();

                if (recycleBin != null)
                {
                    recycleBin.recycleView(child);
                }
                it.remove();
            }
        }

        public void layoutChildren()
        {
            int l = left;
            int t = top;
            for (View child : children)
            {
                child.layout(l, t, l + child.getMeasuredWidth(), t + child.getMeasuredHeight());
                // The next child starts after this child's width plus horizontalSpacing.
                l += child.getMeasuredWidth() + horizontalSpacing;
            }
        }

        public boolean addChild(int maxLineWidth, View child)
        {
            boolean ret = false;

            // Example: maxLineWidth 300 and children 100 wide. After two children lineWidth is
            // 220, and 220 + 100 = 320 > 300, so the third child is refused. An empty row accepts
            // any child.
            if ((lineWidth + child.getMeasuredWidth()) <= maxLineWidth || children.size() == 0)
            {
                ret = true;
                children.add(child);
                lineWidth += child.getMeasuredWidth() + horizontalSpacing;
                if (lineHeight < child.getMeasuredHeight())
                {
                    lineHeight = child.getMeasuredHeight();
                }
            }
            return ret;
        }

        public int getNextTop()
        {
            return top + lineHeight + verticalSpacing;
        }

        public int getSpacedHeight()
        {
            return lineHeight + verticalSpacing;
        }
    }

    private class AdapterObserver extends DataSetObserver
    {
        @Override
        public void onChanged()
        {
            // Rebuilds all children from the adapter, then schedules a new measure that regroups
            // them into rows.
            dataChanged = true;
            clearLines();
            fillFromAdapter();
            requestLayout();
        }
    }

    /**
     * Holds detached views for reuse as convertViews, first in, first out, keeping at most
     * maxScrap of them (at least 1); further views are dropped.
     */
    public static class RecycleBin
    {

        private List<View> scrapViews = new LinkedList<View>();
        private int maxScrap = 0;

        public RecycleBin(int maxScrap)
        {
            this.maxScrap = maxScrap < 1 ? 1 : maxScrap;
        }

        public View obtainView()
        {
            // Returns the oldest scrap view, or null when none is held so the adapter creates a
            // new one.
            return scrapViews.size() > 0 ? scrapViews.remove(0) : null;
        }

        public void recycleView(View v)
        {
            if (scrapViews.size() < maxScrap)
            {
                scrapViews.add(v);
            }
        }
    }


}
