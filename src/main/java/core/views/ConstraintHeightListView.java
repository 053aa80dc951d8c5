/*
 * Keeps a ListView no taller than a height cap: the smaller of the optional maxHeight dimension
 * and maxHeightPercent of the screen height. Every constructor ends in initMaxHeight, which runs
 * after the instance initializer has set the defaults. That method turns the two attributes into a
 * single pixel cap, and onMeasure applies it to the height the parent offers.
 */
package core.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ListView;

import core.support.R;

public class ConstraintHeightListView extends ListView {

    /**
     * Pixel cap. The -1 default means no fixed cap was given; after initMaxHeight it holds the
     * final cap.
     */
    private float maxHeight;

    /**
     * Fraction of the display height in pixels used as the screen-based cap.
     */
    private float maxHeightPercent;

    public ConstraintHeightListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initMaxHeight(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ConstraintHeightListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initMaxHeight(context, attrs);
    }

    public ConstraintHeightListView(Context context) {
        this(context, null);
    }

    public ConstraintHeightListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    {
        // These defaults stay in force when attrs is null, because initMaxHeight then skips
        // reading attributes.
        maxHeight = -1;
        maxHeightPercent = 0.4f;
    }

    private void initMaxHeight(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ConstraintHeightListView);
            maxHeight = typedArray.getDimension(R.styleable.ConstraintHeightListView_maxHeight, -1);
            maxHeightPercent = typedArray.getFloat(R.styleable.ConstraintHeightListView_maxHeightPercent, 0.4f);
            typedArray.recycle();
        }
        DisplayMetrics mDisplayMetrics = context.getResources().getDisplayMetrics();
        int percentHeight = (int) (mDisplayMetrics.heightPixels * maxHeightPercent);
        // Example: heightPixels 1920 and fraction 0.4 give 768; a maxHeight of 500 yields 500,
        // while an unset maxHeight (-1) yields 768.
        maxHeight = maxHeight < 0 ? percentHeight : Math.min(percentHeight, maxHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int listHeight = MeasureSpec.getSize(heightMeasureSpec);
        // The spec is replaced with AT_MOST cap only when the cap fits within the offered size,
        // whatever the original mode was; otherwise the parent's spec is passed on unchanged.
        if (maxHeight <= listHeight) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Float.valueOf(maxHeight).intValue(), MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
