/*
 * A Runnable that holds a parent view group, a text view and the text captured when it was made;
 * on run it asks ViewUtils.shrinkTextToFit to shrink that text to the parent's inner width, and
 * ViewUtils.autoSizeText posts it so the measuring happens on a later UI-thread pass.
 */
package com.meituan.android.yoda.util;

import android.view.ViewGroup;
import android.widget.TextView;

public final class ShrinkTextTask implements Runnable {
    private final ViewGroup viewGroup;
    private final TextView textView;
    private final String text;

    private ShrinkTextTask(ViewGroup viewGroup, TextView textView, String text) {
        this.viewGroup = viewGroup;
        this.textView = textView;
        this.text = text;
    }

    public static Runnable create(ViewGroup viewGroup, TextView textView, String text) {
        return new ShrinkTextTask(viewGroup, textView, text);
    }

    private static Runnable createShrinkTask(ViewGroup viewGroup, TextView textView, String text) {
        return new ShrinkTextTask(viewGroup, textView, text);
    }

    @Override
    public void run() {
        ViewUtils.shrinkTextToFit(this.viewGroup, this.textView, this.text);
    }
}
