/*
 * Measures as a FrameLayout that treats the width and height offered by its parent as exact sizes,
 * so it fills the offered space whatever its children need.
 */
package core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FillFrameLayout extends FrameLayout
{
    public FillFrameLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);

        w |= MeasureSpec.EXACTLY;
        h |= MeasureSpec.EXACTLY;

        super.onMeasure(w, h);
    }

}
