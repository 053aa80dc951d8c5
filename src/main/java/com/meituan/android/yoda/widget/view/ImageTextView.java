package com.meituan.android.yoda.widget.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

/**
 * A text with a picture put in place of the characters [start, end) (e.g. a payment brand's
 * logo inside a title), scaled to the text height.
 */
public class ImageTextView extends BaseTextView {
    public ImageTextView(Context context) {
        super(context);
    }

    public ImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setContent(String text, Bitmap image, int start, int end) {
        if (text == null || image == null || start < 0 || end > text.length() || start >= end) {
            setText(text);
            return;
        }
        int height = Math.max(1, Math.round(getTextSize()));
        int width = Math.max(1, image.getWidth() * height / Math.max(1, image.getHeight()));
        Bitmap scaled = Bitmap.createScaledBitmap(image, width, height, true);
        SpannableString content = new SpannableString(text);
        content.setSpan(new ImageSpan(getContext(), scaled), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(content);
    }
}
