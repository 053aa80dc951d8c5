/*
 * Draws text so that its vertical middle sits on a given y, using a baseline computed once from
 * the paint's font metrics.
 */
package com.meituan.android.yoda.util;

import android.graphics.Canvas;
import android.graphics.Paint;

public class TextPainter {
    private Paint paint;
    private float baseline;

    public TextPainter(Paint paint, float centerY) {
        this(paint, centerY, false);
    }

    public TextPainter(Paint paint, float centerY, boolean textValid) {
        this.paint = paint;
        Paint.FontMetrics fe = paint.getFontMetrics();

        //baseline=((fe.descent-fe.ascent)/2)-fe.descent
        baseline = centerY;

        if (textValid) {
            baseline = baseline + (-fe.ascent) / 2;
        } else {
            // Example: ascent -20, descent 5 and centerY 50 give (20 + 5) / 2 - 5 + 50 = 57.5;
            // with textValid, the line above gives 50 + 10 = 60.
            baseline = ((-fe.ascent + fe.descent) / 2) - fe.descent + baseline;
        }
    }

    public void drawText(String text, float startX, Canvas canvas) {
        canvas.drawText(text, startX, baseline, paint);
    }
}
