/*
 * Extends an auto-complete text field with a left icon, a right icon shown while the field is
 * focused and non-empty, a switchable right compound drawable and an optional bottom line, all
 * painted in onDraw under the text. The attribute-taking constructors decode both icon bitmaps,
 * read the layout padding and build the paints before the first draw. Each touch event rebuilds a
 * right-side touch region. A press that starts and ends inside it calls onRightIconClick and/or
 * the RightCompoundDrawableListener instead of reaching the text field. The left icon's space is
 * reserved by widening the left padding once, after the first draw.
 */
package com.meituan.epassport.core.view.basis;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.meituan.epassport.R;
import com.meituan.epassport.core.view.ViewUtils;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 带了padding_left，
 * 如有特殊情况，需重新定制。
 */
public abstract class BasicInputText extends AppCompatAutoCompleteTextView {

    /**
     * 左边的icon的最大width或height
     */
    private int leftIconMaxSize;
    /**
     * 右边的icon的最大width或height
     */
    private int rightIconMaxSize;
    /**
     * 左边的icon离padding left的距离
     */
    private int leftIconPadding;
    /**
     * 右边的icon离padding right的距离
     */
    private int rightIconPadding;

    /**
     * Padding from the layout's android:padding attributes, kept separately so the left side can
     * later be replaced by textStartPadding while top, right and bottom are re-applied unchanged.
     */
    private int paddingLeft;

    private int paddingRight;

    private int paddingTop;

    private int paddingBottom;
    /**
     * background底部的线宽
     */
    private int bottomLineWidth;
    /**
     * background左边到线起始位置的padding
     */
    private int bottomLineLeftPadding;
    @ColorInt
    private int bottomLineColor;

    /**
     * Decoded at construction from the icon resource attributes. A null bitmap skips that icon's
     * drawing, and a null right bitmap counts as zero width in the touch-region math.
     */
    protected Bitmap leftIconBitmap;
    protected Bitmap rightIconBitmap;
    Paint bitmapPaint;
    Paint linePaint;

    /**
     * Right-side touch rectangle as left, top, right, bottom, rebuilt at the start of every
     * onTouchEvent from the current size and paddings.
     */
    private float[] touchRegion;
    /**
     * pressed marks a gesture whose DOWN landed in the touch region, so its later events are
     * consumed. tracking is cleared when the finger leaves the region, which cancels the click
     * while the gesture stays consumed.
     */
    private boolean pressed;
    private boolean tracking;
    private boolean rightIconSized;
    /**
     * Kept so the right icon can be decoded again at another size.
     */
    private int rightIconResId;

    private RightCompoundDrawableListener rightDrawableListener;

    /**
     * Left padding the text needs to clear the left icon: icon width plus leftIconPadding plus the
     * layout's left padding.
     */
    private int textStartPadding;
    /**
     * toggleDrawable is the right compound drawable to show when visible; rightDrawable is what is
     * actually installed, and it is null while hidden.
     */
    private Drawable toggleDrawable;
    private Drawable rightDrawable;

    private boolean hasBottomLine;

    /**
     * The right_icon_padding attribute value. Hiding the right drawable sets rightIconPadding to
     * 0, and showing it again restores this value.
     */
    private int configuredRightIconPadding;

    private boolean rightDrawableVisible = true;
    /**
     * Guards the one-time padding change in onDraw; once set it stays set for the view's life.
     */
    private AtomicBoolean paddingApplied = new AtomicBoolean(false);

    /**
     * Unlike the other constructors this one parses no attributes, so icons, paints, paddings and
     * toggleDrawable keep their field defaults.
     */
    public BasicInputText(Context context) {
        super(context);
    }

    public BasicInputText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public BasicInputText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public boolean isRightDrawableVisible() {
        return rightDrawableVisible;
    }

    /**
     * Order matters here. The left bitmap must exist before initPadding computes textStartPadding
     * from its width. The line color and width must be read before initPaints. The layout's right
     * compound drawable is captured into toggleDrawable before updateRightDrawable reinstalls it.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.BasicInputText);
        leftIconMaxSize = attributes.getDimensionPixelSize(
                R.styleable.BasicInputText_input_left_max_icon_size,
                getResources().getDimensionPixelSize(R.dimen.dp_24));
        rightIconMaxSize = attributes.getDimensionPixelSize(
                R.styleable.BasicInputText_input_right_max_icon_size,
                getResources().getDimensionPixelSize(R.dimen.dp_24));
        leftIconPadding = attributes.getDimensionPixelSize(
                R.styleable.BasicInputText_left_icon_padding,
                getResources().getDimensionPixelSize(R.dimen.dp_24));
        rightIconPadding = attributes.getDimensionPixelSize(
                R.styleable.BasicInputText_right_icon_padding,
                getResources().getDimensionPixelSize(R.dimen.dp_12));
        configuredRightIconPadding = rightIconPadding;
        bottomLineLeftPadding = attributes.getDimensionPixelSize(
                R.styleable.BasicInputText_bottom_line_left_padding,
                getResources().getDimensionPixelSize(R.dimen.dp_12));
        bottomLineWidth = attributes.getDimensionPixelSize(
                R.styleable.BasicInputText_bottom_line_width,
                ViewUtils.dipToPx(getContext(), 0.5f));
        hasBottomLine = attributes.getBoolean(
                R.styleable.BasicInputText_has_bottom_line, true);
        bottomLineColor = attributes.getColor(R.styleable.BasicInputText_bottom_line_color,
                getResources().getColor(R.color.biz_divider_color));
        // -1 is the default when no left icon is configured; the right icon falls back to the
        // clear icon resource.
        int leftIconResId = attributes.getResourceId(R.styleable.BasicInputText_left_icon_resource_id, -1);
        rightIconResId = attributes.getResourceId(R.styleable.BasicInputText_right_icon_resource_id, R.drawable.biz_account_ic_clear_enabled);
        leftIconBitmap = ViewUtils.decodeSampledBitmap(getContext(), leftIconMaxSize, leftIconResId);
        rightIconBitmap = ViewUtils.decodeSampledBitmap(getContext(), rightIconMaxSize, rightIconResId);
        attributes.recycle();
        // Index 2 of getCompoundDrawables is the right drawable.
        toggleDrawable = getCompoundDrawables()[2];
        initPadding(context, attrs);
        initPaints();
        updateRightDrawable();
    }

    /**
     * Decodes the right icon again with a size limit of half the current width, at most once
     * because rightIconSized then stays true. getWidth is 0 before layout.
     */
    private void initRightIconSize() {
        if (!rightIconSized) {
            rightIconMaxSize = getWidth() / 2;
            rightIconBitmap = ViewUtils.decodeSampledBitmap(getContext(), rightIconMaxSize, rightIconResId);
            rightIconSized = true;
        }
    }

    /**
     * 更新boolean 或更新shown后状态
     */
    public void updateRightDrawable() {
        // When hidden there is no right drawable and no icon padding, which moves the right icon
        // and touch region up against the compound padding. Example: a configured padding of 24px
        // becomes 0 on hide and 24 again on show.
        rightDrawable = rightDrawableVisible ? toggleDrawable : null;
        rightIconPadding = !rightDrawableVisible ? 0 : configuredRightIconPadding;
        setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
    }

    private void initPaints() {
        bitmapPaint = new Paint();
        bitmapPaint.setStyle(Paint.Style.FILL);
        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(bottomLineColor);
        // Stroke width is bottomLineWidth but never thinner than 0.5dp. The line is drawn at
        // height minus bottomLineWidth, so that attribute also sets how far above the bottom it
        // sits.
        int linewidth;
        if (bottomLineWidth > ViewUtils.dipToPx(getContext(), 0.5f))
            linewidth = bottomLineWidth;
        else
            linewidth = ViewUtils.dipToPx(getContext(), 0.5f);
        linePaint.setStrokeWidth(linewidth);
    }

    private void initPadding(Context context, AttributeSet attrs) {
        // A side-specific value overrides the general padding, and both default to 0.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]
                {
                        android.R.attr.padding, // 0
                        android.R.attr.paddingLeft, // 1
                        android.R.attr.paddingTop, // 2
                        android.R.attr.paddingRight, // 3
                        android.R.attr.paddingBottom, // 4
                });
        int padding = a.getDimensionPixelSize(0, 0);
        paddingLeft = a.getDimensionPixelSize(1, padding);
        paddingTop = a.getDimensionPixelSize(2, padding);
        paddingRight = a.getDimensionPixelSize(3, padding);
        paddingBottom = a.getDimensionPixelSize(4, padding);
        // Example: a 48px left icon, leftIconPadding 24px and paddingLeft 16px give
        // textStartPadding 88px.
        textStartPadding = (leftIconBitmap != null ? leftIconBitmap.getWidth() : 0) + leftIconPadding + paddingLeft;
        a.recycle();
    }

    private int getIconTop(Bitmap iconBitmap) {
        // Centers the icon vertically; integer division rounds down, so height 100 and icon 41
        // give 29.
        return (getHeight() - iconBitmap.getHeight()) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The canvas scrolls with horizontally scrolled text, so adding scrollX keeps the icons
        // and the line fixed on screen.
        int scrollX = getScrollX();
        if (leftIconBitmap != null)
            canvas.drawBitmap(leftIconBitmap, scrollX + this.paddingLeft,
                    getIconTop(leftIconBitmap), bitmapPaint);
        if (rightIconBitmap != null && !TextUtils.isEmpty(getText()) && hasFocus()) {
            // Example: width 600, rightIconPadding 24, icon 40 and compound padding 60 give x =
            // 476.
            int right = getWidth() - rightIconPadding - rightIconBitmap.getWidth() - getCompoundPaddingRight();
            canvas.drawBitmap(rightIconBitmap,
                    right + scrollX,
                    getIconTop(rightIconBitmap), bitmapPaint);
        }
        if (hasBottomLine) {
            float startX = bottomLineLeftPadding;
            float y = getHeight() - bottomLineWidth;
            float endX = getRight();
            canvas.drawLine(scrollX + startX, y, scrollX + endX, y, linePaint);
        }
        // Drawn after the icons and line so the text paints over them.
        super.onDraw(canvas);
        // 有左边icon时，只设置一次文字的起始padding
        if (leftIconBitmap != null && paddingApplied.compareAndSet(false, true)) {
            // Runs only after a draw and only once, so padding set by other code later is not
            // overwritten here.
            setPadding(textStartPadding, paddingTop, paddingRight, paddingBottom);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Rebuilt on every event so the region follows changes in size, padding and visibility.
        updateTouchRegion();
        // UP and CANCEL always pass so a gesture can finish even outside the view; other actions
        // must fall within the view's height and left of its right edge.
        boolean valid = isEnabled()
                && (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL
                || event.getY() > 0
                && event.getY() < getHeight()
                && event.getX() < getWidth());
        if (valid) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A DOWN outside the region is left to the text field; a DOWN inside starts a
                    // click and is consumed.
                    if (!this.isInTouchRegion(event)) break;
                    this.tracking = true;
                    this.pressed = true;
                    return true;
                case MotionEvent.ACTION_UP:
                    if (this.tracking) {
                        // Both callbacks can fire on one UP when the two areas overlap. Each also
                        // requires that the DOWN and every MOVE stayed in the region.
                        if (hasFocus() && isInIconTouchArea(event)) {
                            onRightIconClick();
                        }
                        if (isInDrawableTouchArea(event) && rightDrawableListener != null) {
                            rightDrawableListener.onRightCompoundDrawableClick(this);
                        }
                        this.tracking = false;
                    }
                    if (this.pressed) {
                        this.pressed = false;
                        return true;
                    }
                    this.pressed = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Leaving the region cancels the click, but the gesture is still consumed
                    // until UP.
                    if (this.tracking && !this.isInTouchRegion(event)) {
                        this.tracking = false;
                    }
                    if (this.pressed) {
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    this.pressed = false;
                    this.tracking = false;
            }
        }
        // Events not consumed above reach the text field only when getOffsetForPosition finds a
        // text offset rather than -1.
        boolean offsetForPosition = getOffsetForPosition(event.getX(), event.getY()) >= 0;
        return offsetForPosition && super.onTouchEvent(event);
    }

    /**
     * 只判断了icon的应该位置
     *
     * @param event touch event
     */
    protected boolean isInIconTouchArea(MotionEvent event) {
        // Starts at the region's left edge. When a compound drawable widens the right padding, the
        // area ends half the icon padding past the icon (left 472, icon 40, padding 24 gives 524).
        // Otherwise it runs to the view's right edge.
        float x = event.getX();
        float y = event.getY();
        float iconAreaLeft = touchRegion[0], iconAreaRight;
        if (getCompoundPaddingRight() != getPaddingRight()) {
            iconAreaRight = iconAreaLeft + getRightIconWidth() + rightIconPadding / 2.0f;
        } else {
            iconAreaRight = getWidth();
        }
        RectF iconTouchRect = new RectF(iconAreaLeft, 0, iconAreaRight, touchRegion[3]);
        return iconTouchRect.contains(x, y);
    }

    /**
     * 只判断了icon的应该位置
     *
     * @param event touch event
     */
    private boolean isInDrawableTouchArea(MotionEvent event) {
        if (rightDrawable == null)
            return false;
        float rightIconRight = touchRegion[2];
        // rightIconPadding / 2 is integer division. With width 600, compound padding 60 and
        // padding 24 the area spans from 526 to the right edge.
        float rightDrawableLeft = getWidth() - getCompoundPaddingRight() - rightIconPadding / 2 - 2;
        RectF drawableTouchRect = new RectF(rightDrawableLeft, 0, rightIconRight, touchRegion[3]);
        return drawableTouchRect.contains(event.getX(), event.getY());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void updateTouchRegion() {
        touchRegion = new float[4];
        // Example: width 600, rightIconPadding 24, compound padding 60 and icon 40 give left =
        // 472, 4px left of where the icon is drawn.
        float left = getWidth() - rightIconPadding - getCompoundPaddingRight() - getRightIconWidth() - 2 * 2;
        float right = getWidth();
        float bottom = getHeight();
        touchRegion[0] = left;
        touchRegion[1] = 0;
        touchRegion[2] = right;
        touchRegion[3] = bottom;
    }

    private boolean isInTouchRegion(MotionEvent event) {
        // Null until the first touch event builds it.
        if (touchRegion == null) {
            return false;
        }
        RectF rectF = new RectF(touchRegion[0], touchRegion[1], touchRegion[2], touchRegion[3]);
        return rectF.contains(event.getX(), event.getY());
    }

    private int getRightIconWidth() {
        return rightIconBitmap == null ? 0 : rightIconBitmap.getWidth();
    }

    /**
     * 设置右边的drawable的存在与否
     */
    public void setRightCompoundDrawableVisibility(boolean visible) {
        // Hiding also drops rightIconPadding to 0 through updateRightDrawable.
        this.rightDrawableVisible = visible;
        updateRightDrawable();
    }

    /**
     * Installed at once only while the right drawable is visible; otherwise it appears on the next
     * show.
     */
    public void setToggleDrawable(Drawable toggleDrawable) {
        this.toggleDrawable = toggleDrawable;
        updateRightDrawable();
    }

    /**
     * Holds one listener; a new call replaces the previous one.
     */
    public void setOnRightCompoundDrawableListen(RightCompoundDrawableListener onRightCompoundDrawableListener) {
        this.rightDrawableListener = onRightCompoundDrawableListener;
    }


    /**
     * Called on UP when the view has focus and the press stayed in the icon area. It does not
     * check whether text is present, though the icon is drawn only with text.
     */
    protected abstract void onRightIconClick();

    public interface RightCompoundDrawableListener {

        void onRightCompoundDrawableClick(View view);

    }
}
