package core.utils;

import android.graphics.Paint;
import android.widget.TextView;

/**
 * Measures text as a TextView would draw it.
 */
public class MeasureUtils {

    /**
     * @return {width, height} in pixels of text drawn with the view's paint (one line).
     */
    public static int[] measureText(TextView view, String text) {
        Paint paint = view.getPaint();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return new int[]{(int) Math.ceil(paint.measureText(text == null ? "" : text)), (int) Math.ceil(metrics.descent - metrics.ascent)};
    }
}
