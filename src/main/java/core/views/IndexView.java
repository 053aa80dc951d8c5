/*
 * Draws a horizontal row of count dots: the dot at index uses frontColor and every other dot
 * backgroundColor. The view measures itself to fit the dots plus padding. setCount and setIndex
 * trigger a redraw, while the color setters only store the value for the next draw.
 */
package core.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import core.support.R;

public class IndexView extends View {

    private int frontColor = Color.WHITE;
    private int backgroundColor = Color.BLACK;
    /**
     * Pixel gap between dots and dot radius; both are read from attributes when the view is
     * inflated.
     */
    private int spacing = 6;
    private int radius = 3;
    private int index = 0;
    private int count = 0;
    private Paint paint;

    {
        paint = new Paint();
    }

    public IndexView(Context context) {
        super(context);
    }

    public IndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IndexViewAttr);

        frontColor = typedArray.getColor(R.styleable.IndexViewAttr_index_front_color, Color.WHITE);
        backgroundColor = typedArray.getColor(R.styleable.IndexViewAttr_index_background_color, Color.BLACK);
        spacing = (int) typedArray.getDimension(R.styleable.IndexViewAttr_index_spacing, 6);
        radius = (int) typedArray.getDimension(R.styleable.IndexViewAttr_index_radio, 3);

        typedArray.recycle();
    }

    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    public void setIndex(int index) {
        this.index = index;
        invalidate();
    }

    public void setFrontColor(int frontColor) {
        this.frontColor = frontColor;
    }

    /**
     * Sets the color of the unselected dots instead of the view background, since super is not
     * called; no redraw is requested.
     */
    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        paint.setAntiAlias(true);
        canvas.save();
        drawIndicators(canvas);
        canvas.restore();
    }

    private void drawIndicators(Canvas canvas) {
        int startX = getPaddingLeft();
        int y = getPaddingTop();

        y += radius;
        // Example: radius 3 and spacing 6 put dot centers at paddingLeft + 3, +15 and +27.
        for (int i = 0; i < count; i++) {
            // An index outside 0 to count - 1 leaves every dot in backgroundColor.
            if (i == index) {
                paint.setColor(frontColor);
            } else {
                paint.setColor(backgroundColor);
            }
            startX += radius;
            canvas.drawCircle(startX, y, radius, paint);
            startX += radius + spacing;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure specs are ignored; the size depends only on count, radius, spacing
        // and padding.
        int width = 0;
        int height = radius * 2;
        // Example: count 3, radius 3 and spacing 6 give 18 + 18 - 6 = 30 pixels wide and 6 tall
        // before padding.
        width = width + spacing * count + radius * 2 * count - spacing;

        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }
}
