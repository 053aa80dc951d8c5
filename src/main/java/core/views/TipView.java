/*
 * Shows a short text as a round badge. A color background from XML, or any later
 * setBackgroundColor call, is swapped for a RoundDrawable that paints a circle or a pill in that
 * color. onMeasure widens the view to at least its height so one or two characters still form a
 * circle. setTip changes the text and, when asked and the view already has a size, plays a pop
 * through ScaleProperty. The pop scales the view from 0.8 to 1.1 and back to 1.0 over 250 ms.
 */
package core.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.Property;
import android.view.Gravity;

import core.utils.StringUtils;

/**
 * 提示小气泡 ({@link #setTip(CharSequence, boolean)})
 */
public class TipView extends AppCompatTextView {

    private static final int ANIM_DURATION = 250;

    /**
     * Defaults to red and is replaced by the XML background color when that background is a
     * ColorDrawable.
     */
    private int backgroundColor = 0xffff0000;
    private Paint paint = new Paint();

    private RoundDrawable background = null;

    /**
     * Keyframes of the pop; overshooting past 1 before settling gives the bounce.
     */
    private float[] scaleValues = new float[]{0.8F, 1.1F, 1.0F};

    // 气泡属性动画
    private ObjectAnimator animator = new ObjectAnimator();
    private ScaleProperty property = new ScaleProperty();

    public TipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Drawable background = getBackground();
        // Other drawable types are kept as they are, and the badge shape is not applied.
        if (background != null && ColorDrawable.class.isInstance(background)) {
            backgroundColor = ((ColorDrawable) background).getColor();
            setBackground(createBackground(backgroundColor));
        }
        animator.setFloatValues(scaleValues);
        animator.setDuration(ANIM_DURATION);
        animator.setProperty(property);
        animator.setTarget(this);
        setGravity(Gravity.CENTER);
    }

    private RoundDrawable createBackground(int color) {
        backgroundColor = color;
        // One RoundDrawable is created lazily and recolored afterwards, so repeated color changes
        // reuse it.
        if (background == null) {
            background = new RoundDrawable();
            animator.setFloatValues(scaleValues);
            animator.setDuration(ANIM_DURATION);
            animator.setProperty(property);
            animator.setTarget(this);
        }
        background.setColor(color);
        return background;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        // Only narrow results are widened: 20x30 becomes 30x30, while 50x30 stays a pill.
        if (measuredWidth < measuredHeight) {
            setMeasuredDimension(measuredHeight, measuredHeight);
        }
    }

    /**
     * 设置气泡颜色
     */
    @Override
    public void setBackgroundColor(int color) {
        setBackground(createBackground(color));
    }

    /**
     * 添加一个角标提示（注：会根据文字个数自动调整宽度，保证呈圆形）
     */
    public final void setTip(CharSequence tip, boolean notify) {
        // Same text, or both empty, is a no-op, so repeated updates never replay the pop.
        if (!StringUtils.equalsOrBothEmpty(tip, getText())) {
            setText(tip);
            // A view not yet laid out skips the animation but still gets the new text.
            if (notify && (getWidth() > 0 || getHeight() > 0)) {
                // Scaling pivots on the center so the badge grows in place.
                setPivotX(getWidth() >> 1);
                setPivotY(getHeight() >> 1);
                animator.cancel();
                animator.start();
            }
        }
    }

    private class ScaleProperty extends Property<TipView, Float> {

        public ScaleProperty() {
            super(Float.class, "Tip");
        }

        @Override
        public Float get(TipView object) {
            return readScale(object);
        }

        @Override
        public void set(TipView object, Float value) {
            applyScale(object, value);
        }

        public void applyScale(TipView tipView, Float scale) {
            tipView.setScaleY(scale);
            tipView.setScaleX(scale);
        }

        public Float readScale(TipView tipView) {
            return null;
        }
    }

    private class RoundDrawable extends ColorDrawable {

        @Override
        public void draw(Canvas canvas) {
            canvas.save();
            paint.setAntiAlias(true);
            paint.setColor(getColor());
            // getWidth and getHeight are the TipView's own, since this inner class reads the
            // enclosing view; the view's single paint is reused for each draw.
            int w = getWidth();
            int h = getHeight();
            RectF rect = new RectF(0, 0, w, h);
            // Wider than tall draws a pill whose corner radius is half the height, so 40x24 gives
            // radius 12. Otherwise it draws a circle of radius half the height, centered in the
            // view.
            if (w > h) {
                canvas.drawRoundRect(rect, h >> 1, h >> 1, paint);
            } else {
                canvas.drawCircle(w >> 1, h >> 1, h >> 1, paint);
            }
            canvas.restore();
        }
    }
}
