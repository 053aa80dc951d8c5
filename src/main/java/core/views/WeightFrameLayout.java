/*
 * Places its first child along the bottom edge at a fraction of this layout's height, slides it up
 * on expand and down on collapse. expand marks the state and requests a layout, and the following
 * onLayout measures the child under the weighted height and starts the slide-in. collapse slides
 * the child back down, and the animator's end listener then hides the layout. The shared expanded
 * and animating flags decide which animation runs and whether the layout is hidden, and the
 * listener receives expand, collapse and each translation step. A weight of 1 makes it measure and
 * lay out like a plain FrameLayout.
 */
package core.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Property;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import core.support.R;
import core.utils.TagLogger;

/**
 * 加权 FrameLayout，支持加权分层高度；展开样式切换时带动画。
 */
public class WeightFrameLayout extends FrameLayout {

    private static final TagLogger logger = new TagLogger(WeightFrameLayout.class);

    /**
     * Fraction of the available height the child may take; a weight of 1 disables weighting.
     */
    private float weight = 1.0f;

    /* 是否正在切换展开状态 */
    private boolean animating = false;
    /* 是否已经展开 */
    private boolean expanded = false;

    // 属性动画
    private static final int ANIM_DURATION = 250;
    private ObjectAnimator animator = new ObjectAnimator();
    private TranslateProperty translateProperty = new TranslateProperty();

    // 监听器
    private WeightListener listener = null;

    public WeightFrameLayout(@NonNull Context context) {
        super(context);
        initAnimator();
    }

    public WeightFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WeightFrameLayoutAttr);
        // Reading from XML is the only way to set weight 1 back, since setWeight rejects it.
        weight = typedArray.getFloat(R.styleable.WeightFrameLayoutAttr_weight, 1.0f);
        typedArray.recycle();
        initAnimator();
    }

    private void initAnimator() {
        animator.setDuration(ANIM_DURATION);
        animator.setTarget(this);
        animator.setProperty(translateProperty);
        animator.addListener(new HideListener());
    }

    /**
     * 设置/改变权重值
     *
     * @param weight [0, 1)，占父布局高度的比例，如0.5表示占父布局的一半
     */
    public void setWeight(float weight) {
        // Values outside [0, 1) are ignored and leave the current weight in place.
        if (weight < 0 || weight >= 1.0f) {
            return;
        }
        this.weight = weight;
        // Relayout happens only once the view has a size and a child to arrange.
        if (getWidth() > 0 && getChildCount() > 0) {
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default FrameLayout measuring and layout apply at weight 1 or when there is no child.
        if (Float.compare(weight, 1.0f) == 0 || getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);

        View child = getChildAt(0); // 暂时只支持存在一个孩子的权重布局
        // Only the first child is measured. It gets the full width exactly and at most weight
        // times the height: a 1000 px tall spec with weight 0.4 allows 400 px.
        int widthSpec = MeasureSpec.EXACTLY | measuredWidth;
        int heightMode = MeasureSpec.AT_MOST;
        int heightSpec = (int) (measuredHeight * weight) | heightMode;
        child.measure(widthSpec, heightSpec);
        // The layout itself takes the full spec size, so the area above the child stays part of
        // it.
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (Float.compare(weight, 1.0f) == 0 || getChildCount() == 0) {
            super.onLayout(changed, left, top, right, bottom);
            return;
        }

        // The child is bottom-aligned: a 300 px child in a 1000 px layout spans 700 to 1000.
        View child = getChildAt(0);

        // 设置位置
        child.layout(0, getHeight() - child.getMeasuredHeight(), getWidth(), getHeight());

        // 重新展开动画
        animateShow(child);

        // Reports the current offset after each layout while expanded, with 0 as maxY.
        if (expanded && listener != null) {
            listener.onTranslate((int) child.getTranslationY(), 0, child.getMeasuredHeight());
        }
    }

    private void animateShow(View child) {
        // Runs only in the layout pass that follows expand, which sets animating; clearing the
        // flag keeps later layouts from replaying the slide. The child jumps to fully below the
        // bottom, then animates up to 0.
        if (animating) {
            animating = false;
            animator.cancel();
            child.setTranslationY(child.getMeasuredHeight());
            animator.setIntValues((int) child.getTranslationY(), 0);
            translateProperty.targetHeight = child.getMeasuredHeight();
            animator.start();
        }
    }

    private void animateHide(View child) {
        if (animating) {
            animating = false;
            animator.cancel();
            // Slides from wherever the child currently is, so a collapse during an expand
            // continues downward without a jump.
            animator.setIntValues((int) child.getTranslationY(), child.getMeasuredHeight());
            translateProperty.targetHeight = child.getMeasuredHeight();
            animator.start();
        }
    }

    /**
     * 获取当前的展开状态
     */
    public boolean isExpanded() {
        return expanded;
    }

    /**
     * 展开布局
     */
    public void expand() {
        if (expanded) {
            return;
        }
        expanded = true;
        // The slide itself starts in onLayout, once the new size is known.
        animating = true;
        setVisibility(VISIBLE);
        requestLayout();
        if (listener != null) {
            listener.onExpand();
        }
    }

    /**
     * 隐藏布局
     */
    public void collapse() {
        if (!expanded) {
            return;
        }
        // Cancelling before expanded is cleared means the end callback of a cancelled slide still
        // sees expanded as true and does not hide the layout.
        animator.cancel();
        expanded = false;
        animating = true;
        if (listener != null) {
            listener.onCollapse();
        }
        // Nothing slides when the layout is gone or has no child.
        if (getChildCount() > 0 && getVisibility() != GONE) {
            animateHide(getChildAt(0));
        }
    }

    private class HideListener extends AnimatorListenerAdapter {

        @Override
        public void onAnimationEnd(Animator animation) {
            // Runs when a slide ends or is cancelled. Only a finished collapse hides the layout;
            // an expand started since then leaves it visible.
            if (!expanded) {
                setVisibility(GONE);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch event that reaches this layout collapses it. Returning true keeps the rest of
        // the gesture here, where further collapse calls return at once.
        super.onTouchEvent(event);
        collapse();
        return true;
    }

    public void setOnWeightFrameLayoutListener(WeightListener listener) {
        this.listener = listener;
    }

    private class TranslateProperty extends Property<WeightFrameLayout, Integer> {

        public int targetHeight;

        public TranslateProperty() {
            super(Integer.class, "Translate");
        }

        @Override
        public Integer get(WeightFrameLayout object) {
            return readTranslation(object);
        }

        @Override
        public void set(WeightFrameLayout object, Integer value) {
            applyTranslation(object, value);
        }

        public void applyTranslation(WeightFrameLayout object, Integer value) {
            if (object.getChildCount() > 0) {
                object.getChildAt(0).setTranslationY(value);
                if (listener != null) {
                    // maxY is 0 while expanding and the child height while collapsing. Sliding a
                    // 300 px child down reports (value, 300, 300) until value reaches 300; sliding
                    // up reports (value, 0, 300).
                    int fromHeight = expanded ? 0 : targetHeight;
                    listener.onTranslate(value, fromHeight, targetHeight);
                }
            }
        }

        public Integer readTranslation(WeightFrameLayout object) {
            return null;
        }
    }

    public interface WeightListener {

        /**
         * 加权图层展开回调
         */
        void onExpand();

        /**
         * 加权图层关闭回调
         */
        void onCollapse();

        /**
         * 平移动画监听回调
         *
         * @param translateY 当前垂直偏移量
         * @param maxY       展开时为 0，关闭时为图层高度
         * @param minY       图层高度
         */
        void onTranslate(int translateY, int maxY, int minY);
    }
}
