/*
 * Shakes the whole layout by rotating it around its center through 0, 5, 0, -5, 0, 5, 0, -5, 0
 * degrees in 200 ms. shake starts the animation on demand, and RotationProperty writes each value
 * to the view's rotation.
 */
package core.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Property;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

public class VibrationFrameLayout extends FrameLayout {

    private static final int ANIM_DURATION = 200;

    /**
     * Nine keyframes are spread evenly over the 200 ms, about 25 ms apart before interpolation,
     * and end at 0 so the view finishes upright.
     */
    private static final float[] SHAKE_OFFSETS = new float[]{
            0f,
            5f, 0f,
            -5f, 0f,
            5f, 0f,
            -5f, 0f
    };

    // 旋转抖动动画
    private ObjectAnimator animator = new ObjectAnimator();
    private RotationProperty property = new RotationProperty();

    public VibrationFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        animator.setProperty(property);
        animator.setDuration(ANIM_DURATION);
        animator.setTarget(this);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setFloatValues(SHAKE_OFFSETS);
    }

    public void shake() {
        // Invisible or gone layouts are not animated; a running shake is cancelled and restarted
        // from the first keyframe.
        if (getVisibility() == VISIBLE) {
            animator.cancel();
            // The pivot is set before each start because the size may have changed since the last
            // shake.
            setPivotX(getWidth() >> 1);
            setPivotY(getHeight() >> 1);
            animator.start();
        }
    }

    private class RotationProperty extends Property<VibrationFrameLayout, Float> {

        public RotationProperty() {
            super(Float.class, "Vibration");
        }

        @Override
        public Float get(VibrationFrameLayout object) {
            return readRotation(object);
        }

        @Override
        public void set(VibrationFrameLayout object, Float value) {
            applyRotation(object, value);
        }

        public void applyRotation(VibrationFrameLayout vibrationFrameLayout, Float value) {
            vibrationFrameLayout.setRotation(value);
        }

        public Float readRotation(VibrationFrameLayout vibrationFrameLayout) {
            return null;
        }
    }
}
