/*
 * An AppCompatImageButton that runs each click through its ClickFeature first and only falls back
 * to normal click handling when handleClick returns false; the feature must be attached before any
 * click.
 */
package core.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageButton;
import android.util.AttributeSet;

public class DavidImageButton extends AppCompatImageButton implements FeatureHost {
    private ClickFeature feature = null;

    public DavidImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setFeatureParams(ClickFeature feature) {
        this.feature = feature;
    }

    @Override
    public boolean performClick() {
        if (feature.handleClick(this)) {
            return true;
        }
        else {
            return super.performClick();
        }
    }
}
