package core.utils;

import android.widget.TextView;

/**
 * Null-safe reads of TextView content.
 */
public class TextViewUtils {

    /** The view's text, or "" when the view or its text is null. */
    public static CharSequence getText(TextView view) {
        CharSequence text = view == null ? null : view.getText();
        return text == null ? "" : text;
    }
}
