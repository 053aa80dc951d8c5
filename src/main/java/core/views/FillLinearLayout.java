/*
 * Measures as a LinearLayout that takes the offered width as exact, filling it, and passes the
 * height spec through unchanged.
 */
package core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class FillLinearLayout extends LinearLayout {

    public FillLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        w |= MeasureSpec.EXACTLY;

        super.onMeasure(w, heightMeasureSpec);
    }
}
