/*
 * Builds styled text for a TextView from ordered segments, each with its own color and optionally
 * a pixel size and a click handler. The append overloads only record segments and return the
 * builder for chaining; no view is touched until applyTo runs. applyTo joins all segment texts,
 * then lays color, size and click spans over each segment's character range using a running
 * offset. ClickSpan forwards taps to the segment's listener and suppresses the default link
 * styling.
 */
package com.sankuai.erp.waiter.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedList;
import java.util.List;

public class SpannableTextBuilder {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Keeps segments in insertion order, which applyTo relies on to compute each segment's start
     * offset. It is never cleared, so applyTo can run again and later appends extend the same
     * text.
     */
    private List<Segment> segments;

    public SpannableTextBuilder() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "81197ce29bcea17fb3717c625051da55", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "81197ce29bcea17fb3717c625051da55", new Class[0], Void.TYPE);
        } else {
            this.segments = new LinkedList();
        }
    }

    /**
     * Holds the values of one append call. textSize stays 0 and listener stays null when the
     * overload does not set them, which applyTo treats as no size span and not clickable.
     */
    private class Segment {
        public String text;
        public int textSize;
        public int color;
        public View.OnClickListener listener;

        private Segment() {
        }
    }

    public SpannableTextBuilder append(String text, int color) {
        if (PatchProxy.isSupport(new Object[]{text, new Integer(color)}, this, changeQuickRedirect, false, "7e781d245ffc09f9f9210023ed1e971e", new Class[]{String.class, Integer.TYPE}, SpannableTextBuilder.class)) {
            return (SpannableTextBuilder) PatchProxy.accessDispatch(new Object[]{text, new Integer(color)}, this, changeQuickRedirect, false, "7e781d245ffc09f9f9210023ed1e971e", new Class[]{String.class, Integer.TYPE}, SpannableTextBuilder.class);
        }
        // A null text is dropped silently and the builder is still returned, so chained calls
        // continue. An empty string is kept but produces zero-length spans.
        if (text != null) {
            Segment segment = new Segment();
            segment.text = text;
            segment.color = color;
            this.segments.add(segment);
        }
        return this;
    }

    /**
     * textSize ends up in an AbsoluteSizeSpan, which reads it as pixels; a value of 0 or less
     * leaves the TextView's own size.
     */
    public SpannableTextBuilder append(String text, int textSize, int color) {
        if (PatchProxy.isSupport(new Object[]{text, new Integer(textSize), new Integer(color)}, this, changeQuickRedirect, false, "b9c99c4cc910fb926b13e071da42b39b", new Class[]{String.class, Integer.TYPE, Integer.TYPE}, SpannableTextBuilder.class)) {
            return (SpannableTextBuilder) PatchProxy.accessDispatch(new Object[]{text, new Integer(textSize), new Integer(color)}, this, changeQuickRedirect, false, "b9c99c4cc910fb926b13e071da42b39b", new Class[]{String.class, Integer.TYPE, Integer.TYPE}, SpannableTextBuilder.class);
        }
        if (text != null) {
            Segment segment = new Segment();
            segment.text = text;
            segment.textSize = textSize;
            segment.color = color;
            this.segments.add(segment);
        }
        return this;
    }

    public SpannableTextBuilder append(String text, int textSize, int color, View.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{text, new Integer(textSize), new Integer(color), listener}, this, changeQuickRedirect, false, "2f9fb847f9252daa059acd6abe21e483", new Class[]{String.class, Integer.TYPE, Integer.TYPE, View.OnClickListener.class}, SpannableTextBuilder.class)) {
            return (SpannableTextBuilder) PatchProxy.accessDispatch(new Object[]{text, new Integer(textSize), new Integer(color), listener}, this, changeQuickRedirect, false, "2f9fb847f9252daa059acd6abe21e483", new Class[]{String.class, Integer.TYPE, Integer.TYPE, View.OnClickListener.class}, SpannableTextBuilder.class);
        }
        if (text != null) {
            Segment segment = new Segment();
            segment.text = text;
            segment.textSize = textSize;
            segment.color = color;
            // A null listener makes this segment behave like the three-argument overload, since
            // applyTo adds a ClickSpan only for a non-null listener.
            segment.listener = listener;
            this.segments.add(segment);
        }
        return this;
    }

    public void applyTo(TextView textView) {
        if (PatchProxy.isSupport(new Object[]{textView}, this, changeQuickRedirect, false, "7d3faa67e336b8907ab139d74dc50771", new Class[]{TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{textView}, this, changeQuickRedirect, false, "7d3faa67e336b8907ab139d74dc50771", new Class[]{TextView.class}, Void.TYPE);
            return;
        }
        // start is the current segment's offset in the joined text. It must advance by exactly
        // each segment's length, in the same order the text was joined, or spans would drift onto
        // neighbouring segments.
        int start = 0;
        StringBuilder totalText = new StringBuilder();
        for (Segment segment : this.segments) {
            totalText.append(segment.text);
        }
        // For example, appending "共" then "12" yields "共12", with spans covering [0,1) and [1,3).
        SpannableStringBuilder builder = new SpannableStringBuilder(totalText);
        for (Segment segment2 : this.segments) {
            if (segment2.listener != null) {
                // Without LinkMovementMethod, touches on the TextView are not routed to
                // ClickableSpan, so onClick would never fire.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                // SPAN_EXCLUSIVE_INCLUSIVE makes text later inserted at a span's end take on that
                // span, while text inserted at its start does not.
                builder.setSpan(new ClickSpan(segment2.listener), start, segment2.text.length() + start, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            // Color is applied to every segment unconditionally. The int is an ARGB color value
            // passed straight to ForegroundColorSpan, not a resource id.
            builder.setSpan(new ForegroundColorSpan(segment2.color), start, segment2.text.length() + start, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            if (segment2.textSize > 0) {
                builder.setSpan(new AbsoluteSizeSpan(segment2.textSize), start, segment2.text.length() + start, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            start += segment2.text.length();
        }
        // With no segments, this sets an empty text.
        textView.setText(builder);
    }

    /**
     * Being a static nested class, the span holds only the listener and no reference to the
     * builder.
     */
    private static class ClickSpan extends ClickableSpan {
        public static ChangeQuickRedirect changeQuickRedirect;
        private View.OnClickListener listener;

        public ClickSpan(View.OnClickListener onClickListener) {
            if (PatchProxy.isSupportConstructor(new Object[]{onClickListener}, this, changeQuickRedirect, false, "cfa78c5be72616e301cbce50f8f9cb7b", new Class[]{View.OnClickListener.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{onClickListener}, this, changeQuickRedirect, false, "cfa78c5be72616e301cbce50f8f9cb7b", new Class[]{View.OnClickListener.class}, Void.TYPE);
            } else {
                this.listener = onClickListener;
            }
        }

        @Override
        public void onClick(View widget) {
            // If no patch takes the call, the tap goes to the stored listener with the clicked
            // view as its argument. A null listener makes the tap a no-op.
            if (PatchProxy.isSupport(new Object[]{widget}, this, changeQuickRedirect, false, "6cdaf4f13710883162cba83876a7f299", new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{widget}, this, changeQuickRedirect, false, "6cdaf4f13710883162cba83876a7f299", new Class[]{View.class}, Void.TYPE);
            } else if (this.listener != null) {
                this.listener.onClick(widget);
            }
        }

        /**
         * Left empty so clickable text keeps its ForegroundColorSpan color and gets no underline;
         * ClickableSpan's default would apply the link color and an underline.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
        }
    }
}
