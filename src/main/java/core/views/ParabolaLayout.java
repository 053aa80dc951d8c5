/*
 * Floating container that flies one content view from the center of a start view to the center of
 * an end view along a parabola over 800 ms. setContent must come first, so the content's size is
 * known when centering. startParabola attaches this layout to the activity's decor view, derives
 * the parabola's coefficients and starts an ObjectAnimator. The animator's Property maps each
 * animated horizontal offset to translationX and translationY. When the animation ends, the layout
 * detaches itself and fires the callback once.
 */
package core.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

public class ParabolaLayout extends FrameLayout
{
    /**
     * The single child being flown; replacing it removes the previous one.
     */
    private View content = null;
    private ObjectAnimator animator = new ObjectAnimator();
    private int startX;
    private int startY;
    private int endX;
    private int endY;
    private int contentWidth;
    private int contentHeight;
    private Rect tempRect;
    private EndListener animatorListener;
    private ViewGroup decorView;

    //参数
    private float peakY;//顶点Y坐标
    private float deltaX; //P1坐标
    private float deltaY;
    private float halfDeltaX; //顶点的x坐标
    private float curvature; //抛物线的曲率
    private float linearCoefficient; //抛物线的一次项系数
    private float intercept; //抛物线的截距（常数）
    private long animationStartTime;
    /**
     * Flight duration in milliseconds.
     */
    private static final float PARABOLA_DURATION = 800f;
    private ParabolaCallback callback = null;

    public void setContent(View content){
        if(this.content != content){
            //remove last content
            if(this.content != null){
                removeViewInLayout(this.content);
                // The size is reset so that a layout without content measures 0 by 0.
                contentHeight = contentWidth = 0;
            }
            this.content = content;
            if(content != null){
                addAndMeasure(content);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // The size is always the content's size from addAndMeasure, whatever the specs are.
        setMeasuredDimension(contentWidth, contentHeight);
    }

    public ParabolaLayout(@NonNull Context context)
    {
        super(context);

        tempRect = new Rect();

        decorView = null;

        startX = startY = endX = endY = contentWidth = contentHeight = 0;
        animatorListener = new EndListener();

        initAnimator();
    }

    private void initAnimator()
    {
        animator.setTarget(this);
        animator.setInterpolator(new LinearInterpolator());
        animator.setProperty(new PositionProperty());
        animator.setDuration((long) PARABOLA_DURATION);
        animator.addListener(animatorListener);
    }

    private void addAndMeasure(View view){
        addView(view);
        // Specs of 0 are UNSPECIFIED with size 0, so the content takes its natural size.
        view.measure(0, 0);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        contentWidth = view.getMeasuredWidth();
        contentHeight = view.getMeasuredHeight();
    }

    public void startParabola(Activity activity, View start, View end){
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();

        // Cancelling a running flight delivers onAnimationEnd, which detaches the layout and fires
        // and clears the callback; the layout is then reattached below.
        animator.cancel();

        // The layout is added to the decor view only when it is not already attached there.
        if(this.decorView != decorView){
            if(this.decorView != null){
                this.decorView.removeViewInLayout(this);
            }

            this.decorView = decorView;
            decorView.addView(this);
        }

        start.getGlobalVisibleRect(tempRect);
        // Half the content size is subtracted (>> 1 halves it) so the content's center lands on
        // the start view's center.
        startX = tempRect.centerX() - (contentWidth >> 1);
        startY = tempRect.centerY() - (contentHeight >> 1);

        translateTo(startX, startY);
        end.getGlobalVisibleRect(tempRect);
        endX = tempRect.centerX() - (contentWidth >> 1);
        endY = tempRect.centerY() - (contentHeight >> 1);

        // Offsets of the end from the start, in window pixels.
        deltaX = endX - startX;
        deltaY = endY - startY;

        halfDeltaX = deltaX/2.0f;
        peakY = 100.0f + deltaY;

        intercept = deltaY;
        // The coefficients make y(0) = deltaY, giving startY, and y(deltaX) = 0, giving endY. They
        // also make y(deltaX/2) = peakY. For start (0,500) and end (200,100), x=100 gives y = -300
        // and translationY 400. A deltaX of 0 leaves no parabola, so the content holds at startY.
        if(deltaX == 0){
            curvature = linearCoefficient = 0;
        } else {
            curvature = (peakY * deltaX/halfDeltaX - deltaY * (deltaX/halfDeltaX - 1))
                    / (halfDeltaX * deltaX - deltaX * deltaX);
            linearCoefficient = -(curvature * deltaX * deltaX + deltaY)/deltaX;
        }

        // The animated value is the horizontal offset x from 0 to deltaX; LinearInterpolator makes
        // it grow evenly with time.
        animator.setFloatValues(0.0f, deltaX);
        animator.start();
    }

    private void translateTo(float x, float y){
        setTranslationX(x);
        setTranslationY(y);
    }

    private class EndListener extends AnimatorListenerAdapter
    {
        @Override
        public void onAnimationStart(Animator animation)
        {
            animationStartTime = SystemClock.uptimeMillis();
        }

        @Override
        public void onAnimationEnd(Animator animation)
        {
            // Detaching makes the overlay vanish; setting decorView to null makes the next
            // startParabola add the layout again.
            if(decorView != null){
                decorView.removeViewInLayout(ParabolaLayout.this);
                decorView = null;
            }

            if(callback != null){
                callback.onParabolaAnimatorEnd();
                // The callback is cleared, so it must be set again before each flight that needs
                // it.
                callback = null;
            }
        }
    }

    private class PositionProperty extends Property<ParabolaLayout, Float>{
        public PositionProperty()
        {
            super(Float.class, "ParabolaProperty");
        }

        @Override
        public void set(ParabolaLayout object, Float value)
        {
            updatePosition(object, value.floatValue());
        }

        @Override
        public Float get(ParabolaLayout object)
        {
            return readPosition(object);
        }

        public void updatePosition(ParabolaLayout view, float x){
            // translationX moves linearly from startX to endX.
            view.setTranslationX(startX + x);
            float y = curvature * x * x + linearCoefficient * x + intercept;
            view.setTranslationY(endY - y);

            // The pivot is kept at the view's center.
            view.setPivotX(view.getWidth()>>1);
            view.setPivotY(view.getHeight()>>1);
        }

        public Float readPosition(ParabolaLayout view){
            return null;
        }
    }

    public void setOnParabolaCallback(ParabolaCallback callback){
        this.callback = callback;
    }

    /**
     * Called once when a flight ends or is cancelled.
     */
    public static interface ParabolaCallback{
        void onParabolaAnimatorEnd();
    }
}
