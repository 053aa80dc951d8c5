package com.meituan.epassport.utils;

import android.content.res.ColorStateList;

/**
 * Colour lists for views whose state says how far a flow has come.
 */
public class ColorStateUtils {

    /**
     * An activated view takes activatedColor, a selected one selectedColor, any other
     * normalColor (the first matching state wins).
     */
    public static ColorStateList createColorStateList(int normalColor, int activatedColor, int selectedColor) {
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_activated},
                new int[]{android.R.attr.state_selected},
                new int[]{}
        };
        return new ColorStateList(states, new int[]{activatedColor, selectedColor, normalColor});
    }
}
