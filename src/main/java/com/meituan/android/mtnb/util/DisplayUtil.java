/*
 * Converts dp to pixels by display density, or returns dp unchanged when the context is null.
 */
package com.meituan.android.mtnb.util;

import android.content.Context;

public class DisplayUtil {

    public static int dpToPx(Context context, int dp) {
        int scalePx = dp;
        if (context != null) {
            // The cast truncates: 3 dp at density 1.5 gives 4.5, returned as 4.
            scalePx = (int) (dp * context.getResources().getDisplayMetrics().density);
        }

        return scalePx;
    }

}
