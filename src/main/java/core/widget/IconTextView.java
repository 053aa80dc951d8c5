/*
 * A CompoundButton exposing only the constructor used for XML inflation, adding no behaviour of
 * its own.
 */
package core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public class IconTextView extends CompoundButton {

    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
