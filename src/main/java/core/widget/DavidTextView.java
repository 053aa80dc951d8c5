/*
 * An AppCompatTextView that passes each click to its ClickFeature and calls the usual click
 * handling only if handleClick returns false; attach the feature before the first click.
 */
package core.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class DavidTextView extends AppCompatTextView implements FeatureHost {
    private ClickFeature feature = null;

    public DavidTextView(Context context, AttributeSet attrs) {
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
