/*
 * Animator update listener that forwards every animation frame to the captured SliderDialogAction,
 * so the action's own onAnimationUpdate handles each frame.
 */
package com.meituan.android.yoda.fragment;

import android.animation.ValueAnimator;

public final class SliderDialogAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    private final SliderDialogFragment.SliderDialogAction action;

    private SliderDialogAnimationListener(final SliderDialogFragment.SliderDialogAction action) {
        this.action = action;
    }

    public static ValueAnimator.AnimatorUpdateListener create(final SliderDialogFragment.SliderDialogAction action) {
        return new SliderDialogAnimationListener(action);
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator animator) {
        // The animator is passed as-is, so the action can read the current animated value or
        // fraction from it on each frame.
        this.action.onAnimationUpdate(animator);
    }
}
