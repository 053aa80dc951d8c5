/*
 * Forwards each frame of the spinner's ValueAnimator to SpinnerDrawable.onAngleUpdate, which
 * stores the angle and invalidates the drawable.
 */
package com.meituan.android.yoda.widget.drawable;

import android.animation.ValueAnimator;

public final class SpinnerUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final SpinnerDrawable spinner;

    private SpinnerUpdateListener(SpinnerDrawable spinner) {
        this.spinner = spinner;
    }

    /**
     * The public way to get an instance; SpinnerDrawable passes itself in when building its
     * animator.
     */
    public static ValueAnimator.AnimatorUpdateListener create(SpinnerDrawable spinner) {
        return new SpinnerUpdateListener(spinner);
    }

    private static ValueAnimator.AnimatorUpdateListener wrap(SpinnerDrawable spinner) {
        return new SpinnerUpdateListener(spinner);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        spinner.onAngleUpdate(animation);
    }
}
