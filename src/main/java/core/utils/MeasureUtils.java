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
    public static float[] measureText(TextView view, String text) {
        Paint paint = view.getPaint();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return new float[]{paint.measureText(text == null ? "" : text), metrics.descent - metrics.ascent};
    }
}
