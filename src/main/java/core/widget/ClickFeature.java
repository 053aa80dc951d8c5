/*
 * Adds optional click behaviours to a view: throttling repeated clicks, a short scale-up pulse,
 * and a delegate veto, chosen by OR-ing the FLAG_ bits. A host view calls handleClick from
 * performClick and skips its normal click handling when it returns true. The checks run in a fixed
 * order, throttle, then scale, then delegate, and either throttle or delegate can make the result
 * true. The scale pulse plays whenever its flag is set, even for a click that is swallowed.
 */
package core.widget;

import android.animation.ObjectAnimator;
import android.os.SystemClock;
import android.util.Property;
import android.view.View;

import core.utils.ViewMonitorFactory;

public class ClickFeature {
    /**
     * Bit flags combined with |, for example 3 enables both throttle and scale.
     */
    public static final int FLAG_THROTTLE = 1;
    public static final int FLAG_SCALE = 2;
    public static final int FLAG_DELEGATE = 4;

    private static final float SCALE_FACTOR = 1.2f;
    private static final int ANIMATION_DURATION = 200;

    private ObjectAnimator animator = null;
    private View view = null;
    private int flags = 0;

    /**
     * Uptime in millis of the last click let through; -1 normally lets the first click pass, since
     * uptime is far above the interval.
     */
    private long lastClickTime = -1;
    private long throttleInterval = 400;

    private ViewMonitorFactory.MonitorFilter delegate;

    public ClickFeature(View view, long throttleMillis, int flags) {
        this.flags = flags;
        this.throttleInterval = throttleMillis;
        this.view = view;

        this.animator = this.createAnimator();
    }

    public void setDelegate(ViewMonitorFactory.MonitorFilter delegate) {
        this.delegate = delegate;
    }

    public boolean hasFlag(int flag) {
        return (this.flags & flag) != 0;
    }

    private long currentTime() {
        return SystemClock.uptimeMillis();
    }

    /**
     * 处理点击事件.
     * @param view View对象.
     * @return 是否中断事件的传递.
     */
    public final boolean handleClick(View view) {
        // Despite its name, true means the click is swallowed: hosts then return true from
        // performClick without calling super.
        boolean notIntercept = false;
        if (this.hasFlag(FLAG_THROTTLE)) {
            long time = this.currentTime();
            // Measured from the last accepted click, not the last attempt: with 400 ms, clicks at
            // 1000, 1300 and 1500 give pass, swallow (300 is not above 400), pass (500 is above
            // 400).
            boolean isValid = isWithinThrottle(time, lastClickTime);
            if (isValid) {
                lastClickTime = time;
            }
            else {
                notIntercept = true;
            }
        }

        if (this.hasFlag(FLAG_SCALE)) {
            // Pivot at the view's centre so the pulse grows evenly; >> 1 halves the size, so a
            // width of 101 gives 50.
            int centerX = view.getWidth() >> 1;
            int centerY = view.getHeight() >> 1;

            view.setPivotX(centerX);
            view.setPivotY(centerY);
            // Cancel and then start makes a rapid repeat click begin the pulse again from scale 1.
            animator.cancel();
            animator.start();
        }

        if (this.hasFlag(FLAG_DELEGATE)) {
            if (delegate.accept(view)) {
                notIntercept = true;
            }
        }

        return notIntercept;
    }

    private boolean isWithinThrottle(long time, long lastClickTime) {
        return Math.abs(time - lastClickTime) > this.throttleInterval;
    }

    private ObjectAnimator createAnimator() {
        ObjectAnimator animator = new ObjectAnimator();
        // Scale runs 1 to 1.2 and back to 1 over 200 ms, applied to both axes by ScaleProperty.
        animator.setFloatValues(1f, SCALE_FACTOR, 1f);
        animator.setTarget(view);
        animator.setProperty(new ScaleProperty());
        animator.setDuration(ANIMATION_DURATION);

        return animator;
    }

    private class ScaleProperty extends Property<View, Float> {

        public ScaleProperty() {
            super(Float.class, "scale");
        }

        @Override
        public Float get(View view) {
            return getScale(view);
        }

        @Override
        public void set(View view, Float value) {
            setScale(view, value);
        }

        public void setScale(View view, Float value) {
            view.setScaleX(value);
            view.setScaleY(value);
        }

        public Float getScale(View view) {
            return null;
        }
    }
}
