/*
 * An AppCompatButton whose clicks first go through an attached ClickFeature: when handleClick
 * returns true the click counts as handled and the normal listener is skipped. setFeatureParams
 * must be called before the first click.
 */
package core.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

public class DavidButton extends AppCompatButton implements FeatureHost {
    private ClickFeature feature = null;

    public DavidButton(Context context, AttributeSet attrs) {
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
