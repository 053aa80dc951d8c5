/*
 * Sizes children so that columns share the width evenly and, when the height is exact, rows share
 * it evenly, with spacingH and spacingV gaps between cells. It can also draw divider drawables in
 * those gaps. onMeasure rewrites each child's width, height and margins before GridLayout measures
 * them. dispatchDraw repeats the same cell arithmetic to place the dividers, then draws the
 * children over them.
 */
package core.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import core.support.R;

public class FillGridLayout extends GridLayout
{
    /**
     * A spec built from Integer.MIN_VALUE, GridLayout's undefined index; onMeasure compares each
     * child's rowSpec against it to choose how tall the child is.
     */
    private static final Spec UNDEFINED_SPEC = spec(Integer.MIN_VALUE);
    /**
     * Gap width in pixels between columns; after inflation it is at least 1.
     */
    private int spacingH = 1;
    /**
     * Gap height in pixels between rows; after inflation it is at least 1.
     */
    private int spacingV = 1;
    private Drawable dividerH;
    private Drawable dividerV;

    public FillGridLayout(Context context)
    {
        super(context);
    }

    public FillGridLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FillGridLayout_Layout);
        spacingH = (int) typedArray.getDimension(R.styleable.FillGridLayout_Layout_gridlayout_item_spaceing_h, 1);
        spacingV = (int) typedArray.getDimension(R.styleable.FillGridLayout_Layout_gridlayout_item_spaceing_v, 1);
        dividerH = typedArray.getDrawable(R.styleable.FillGridLayout_Layout_gridlayout_divider_h);
        dividerV = typedArray.getDrawable(R.styleable.FillGridLayout_Layout_gridlayout_divider_v);
        typedArray.recycle();

        // A zero or negative attribute value is replaced by 1.
        if (spacingH <= 0)
        {
            spacingH = 1;
        }

        if (spacingV <= 0)
        {
            spacingV = 1;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas)
    {
        int rowCount = getRowCount();
        int colCount = getColumnCount();

        int left = 0;
        int top = 0;

        // With no rows or columns, the cell sizes below would divide by zero, so only the children
        // are drawn.
        if (rowCount == 0 || colCount == 0) {
            super.dispatchDraw(canvas);
            return;
        }

        // Start and end padding are used as the left and right margins of the dividers.
        int marginLeft = getPaddingStart();
        int marginRight = getPaddingEnd();
        int marginTop = getPaddingTop();
        int marginBottom = getPaddingBottom();

        // Example: height 400, no padding, spacingV 4 and 3 rows give (400 - 8) / 3 = 130 per row.
        int rowHeight = (getHeight() - marginTop - marginBottom - spacingV * (rowCount - 1)) / rowCount;
        int colWidth = (getWidth() - marginLeft - marginRight - spacingH * (colCount - 1)) / colCount;

        if (dividerH != null)
        {
            // one horizontal divider between each pair of rows
            for (int j = 1; j < rowCount; j++)
            {
                // Row j starts at marginTop + j * (rowHeight + spacingV); the gap above it begins
                // spacingV earlier. With the numbers above, j = 1 gives the band 130 to 134.
                top = marginTop + (rowHeight + spacingV) * j - spacingV;
                Rect rect = new Rect(marginLeft, top, getWidth() - marginRight, top + spacingV);
                dividerH.setBounds(rect);
                dividerH.draw(canvas);

                Log.d("---->", "top = " + top);
            }
        }

        if (dividerV != null)
        {
            // one vertical divider between each pair of columns
            for (int j = 1; j < colCount; j++)
            {
                left = marginLeft + (colWidth + spacingH) * j - spacingH;
                Rect rect = new Rect(left, marginTop, left + spacingH, getHeight() - marginBottom);
                dividerV.setBounds(rect);
                dividerV.draw(canvas);

                Log.d("---->", "left = " + left);
            }
        }

        // Dividers are drawn first, so children paint over them.
        super.dispatchDraw(canvas);
    }

    public void setSpaceingH(int spaceingH)
    {
        this.spacingH = spaceingH;
    }

    public void setSpaceingV(int spaceingV)
    {
        this.spacingV = spaceingV;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Children are walked from last to first; each one's cell is derived from its own index,
        // so the order does not change the result.
        int index = getChildCount() - 1;

        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();

        int colCount = getColumnCount();
        int rowCount = getRowCount();

        if (colCount == 0 || rowCount == 0)
        {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int hs = spacingH;
        int vs = spacingV;

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec) - verticalPadding;

        // Example: width 300, no padding, spacingH 6 and 3 columns give (300 - 12) / 3 = 96 per
        // column.
        int childWidth = (width - horizontalPadding - hs * (colCount - 1)) / colCount;
        // Only an exact height is split into rows; otherwise children get WRAP_CONTENT height.
        int childHeight = (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) ?
                                  (height - vs * (rowCount - 1)) / rowCount :
                                  ViewGroup.LayoutParams.WRAP_CONTENT;
        View child;
        LayoutParams layoutParams;

        for (; index >= 0; index--)
        {
            child = getChildAt(index);
            layoutParams = (LayoutParams) child.getLayoutParams();
            layoutParams.width = childWidth;
            // Children whose rowSpec differs from the undefined spec get the computed row height;
            // the rest wrap their content.
            if (!UNDEFINED_SPEC.equals(layoutParams.rowSpec))
            {
                layoutParams.height = childHeight;
            }
            else
            {
                layoutParams.height = LayoutParams.WRAP_CONTENT;
            }
            // The cell comes from the child index in row-major order, one cell per child. For
            // example, index 4 in 3 columns is row 1, column 1.
            int col = index % colCount;
            int row = index / colCount;
            // The last column gets no right margin and the first row no top margin, so gaps appear
            // only between cells.
            int marginRight = col == colCount - 1 ? 0 : spacingH;

            layoutParams.setMargins(0, row == 0 ? 0 : vs, marginRight, 0);
            child.setLayoutParams(layoutParams);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
