/*
 * Lays out exactly two children: a back view pinned to the right edge and a front view on top of
 * it. A horizontal drag slides the front view left to uncover the back. Touch events go through
 * onInterceptTouchEvent and onTouchEvent into handleMove, which decides between dragging and
 * ignoring and moves the front view by dragBy. Release goes into handleUp, which picks open or
 * close. These share the start, current and last coordinates and the state field. open and
 * animateClose drive the front view's translationX through one ObjectAnimator and MoveProperty and
 * report to the listener.
 */
package core.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Property;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 左滑露出右侧底层视图的布局（固定两个子视图）
 */
public class SwipeLayout extends ViewGroup {

    /**
     * Required number of children; measuring, layout and touch handling do nothing unless exactly
     * this many are present.
     */
    private static final int CHILD_COUNT = 2;
    /**
     * Leftward speed in pixels per second, as computed over 1000 ms in handleUp, at which a short
     * drag still opens.
     */
    private static final int FLING_VELOCITY_THRESHOLD = 2000;
    /**
     * Milliseconds for a snap across the whole back view width; shorter snaps scale down in
     * proportion.
     */
    private static final float SNAP_DURATION = 150f;

    /**
     * Pointer coordinates in this layout: start is where the gesture began, cur is the latest
     * event and lastX the previous one, whose difference feeds dragBy.
     */
    private int startX, startY;
    private int curX, lastX, curY;

    private int touchSlop;
    private int maxFlingVelocity;

    /**
     * Width of the back view as a fraction of the front view's measured width, set through
     * setRadio.
     */
    private float dragRatio = .4f;
    private float edgeRatio = .5f;
    private boolean swipeEnabled = true;

    private VelocityTracker velocityTracker = null;
    private SwipeState state = SwipeState.NULL;

    private int activePointerId = -1;
    private int secondaryPointerId = -1;

    /**
     * One animator is reused for open and close, so starting one snap cancels the other.
     */
    private ObjectAnimator animator = new ObjectAnimator();
    private MoveProperty moveProperty = new MoveProperty();

    private SwipeListener listener = null;
    /**
     * Set as soon as a snap starts, not when it ends; open does nothing while it is set.
     */
    private boolean opened = false;

    public SwipeLayout(@NonNull Context context) {
        super(context);
        init(context);
    }


    public SwipeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    private void init(Context context) {
        final ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        setWillNotDraw(false);

        animator.setProperty(moveProperty);
        animator.setTarget(this);
    }

    public final boolean hasBothViews() {
        return getChildCount() == 2;
    }

    /**
     * 是否允许滑动
     */
    public final void setCansSwipe(boolean cansSwipe) {
        swipeEnabled = cansSwipe;
    }

    @Override
    public void addView(View child, LayoutParams params) {
        // Calls through this overload are ignored once two children exist, keeping index 0 as the
        // back view and index 1 as the front view.
        if (getChildCount() < CHILD_COUNT) {
            super.addView(child, params);
        }
    }

    /**
     * Values at or below 0 or at or above 1 fall back to 0.25; the new ratio applies at the next
     * measure.
     */
    public final void setRadio(float ratio) {
        if (ratio <= 0f) {
            ratio = .25f;
        }
        if (ratio >= 1f) {
            ratio = .25f;
        }
        dragRatio = ratio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        final int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        final int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        final int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        final int horizontalPadding = getPaddingLeft() + getPaddingRight();
        final int verticalPadding = getPaddingTop() + getPaddingBottom();

        // Without both children the layout just takes the spec sizes and measures nothing.
        if (getChildCount() != CHILD_COUNT) {
            setMeasuredDimension(widthSpecSize, heightSpecSize);
            return;
        }

        // A value of -1 from the resolvers means the size must come from the front child.
        int layoutWidth = resolveWidth(widthSpecSize, widthSpecMode, getLayoutParams());
        int layoutHeight = resolveHeight(heightSpecSize, heightSpecMode, getLayoutParams());

        // The front child gets the available space minus padding. This is exact when the layout
        // size is known, at most the spec size under AT_MOST, and a zero spec otherwise.
        int drawerWidthSpec = 0;
        if (layoutWidth > 0) {
            drawerWidthSpec = MeasureSpec.makeMeasureSpec(layoutWidth - horizontalPadding, MeasureSpec.EXACTLY);
        } else if (widthSpecMode == MeasureSpec.AT_MOST) {
            drawerWidthSpec = MeasureSpec.makeMeasureSpec(widthSpecSize - horizontalPadding, MeasureSpec.AT_MOST);
        }

        int drawerHeightSpec = 0;
        if (layoutHeight > 0) {
            drawerHeightSpec = MeasureSpec.makeMeasureSpec(layoutHeight - verticalPadding, MeasureSpec.EXACTLY);
        } else if (heightSpecMode == MeasureSpec.AT_MOST) {
            drawerHeightSpec = MeasureSpec.makeMeasureSpec(heightSpecSize - verticalPadding, MeasureSpec.AT_MOST);
        }

        View mainView = getChildAt(CHILD_COUNT - 1);
        measureFrontChild(mainView, drawerWidthSpec, drawerHeightSpec);

        // Wrapped dimensions fall back to the front child's measured size plus padding.
        layoutWidth = layoutWidth == -1 ? mainView.getMeasuredWidth() + horizontalPadding : layoutWidth;
        layoutHeight = layoutHeight == -1 ? mainView.getMeasuredHeight() + verticalPadding : layoutHeight;

        setMeasuredDimension(layoutWidth, layoutHeight);

        // The back view is sized from the front view: a 300 px wide front with ratio 0.4 gives a
        // 120 px wide back of the same height.
        int drawerWidth = (int) (mainView.getMeasuredWidth() * dragRatio);

        // OR-ing EXACTLY onto a non-negative size builds the same spec as makeMeasureSpec.
        drawerWidthSpec = drawerWidth | MeasureSpec.EXACTLY;
        drawerHeightSpec = mainView.getMeasuredHeight() | MeasureSpec.EXACTLY;

        View indicatorView = getChildAt(CHILD_COUNT - 2);
        indicatorView.measure(drawerWidthSpec, drawerHeightSpec);
    }

    private void measureFrontChild(View view, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        final LayoutParams lp = view.getLayoutParams();
        int childWidthMeasureSpec = resolveWidth(MeasureSpec.getSize(parentWidthMeasureSpec),
                MeasureSpec.getMode(parentWidthMeasureSpec), lp);
        int childHeightMeasureSpec = resolveHeight(MeasureSpec.getSize(parentHeightMeasureSpec),
                MeasureSpec.getMode(parentHeightMeasureSpec), lp);
        // When the child's own params resolve to -1 (wrap content or unspecified), it receives the
        // parent spec unchanged; otherwise it is forced to the resolved size exactly.
        childWidthMeasureSpec = childWidthMeasureSpec == -1 ? parentWidthMeasureSpec : childWidthMeasureSpec | MeasureSpec.EXACTLY;
        childHeightMeasureSpec = childHeightMeasureSpec == -1 ? parentHeightMeasureSpec : childHeightMeasureSpec | MeasureSpec.EXACTLY;
        view.measure(childWidthMeasureSpec, childHeightMeasureSpec);
    }

    /**
     * Maps a spec and params to a concrete height or -1. EXACTLY returns the spec size and
     * UNSPECIFIED gives -1. Under AT_MOST, WRAP_CONTENT gives -1 and a fixed height no larger than
     * the limit is kept. MATCH_PARENT, missing params or an oversize value give the limit. For
     * example, AT_MOST 500 with height 80 yields 80, and with height 900 yields 500.
     */
    private int resolveHeight(int defaultSize, int mode, LayoutParams lp) {
        int layoutHeight = defaultSize;
        switch (mode) {
            case MeasureSpec.EXACTLY: {
                layoutHeight = defaultSize;
                break;
            }
            case MeasureSpec.AT_MOST: {
                if (lp != null && lp.height != LayoutParams.MATCH_PARENT) {
                    if (lp.height == LayoutParams.WRAP_CONTENT) {
                        layoutHeight = -1;
                    } else if (lp.height >= 0 && lp.height <= defaultSize) {
                        layoutHeight = lp.height;
                    }
                }
                break;
            }
            default:
                layoutHeight = -1;

        }
        return layoutHeight;
    }

    /**
     * Width counterpart of resolveHeight, following the same rules.
     */
    private int resolveWidth(int defaultSize, int mode, LayoutParams lp) {
        int layoutWidth = defaultSize;
        switch (mode) {
            case MeasureSpec.EXACTLY: {
                layoutWidth = defaultSize;
                break;
            }
            case MeasureSpec.AT_MOST: {
                if (lp != null && lp.width != LayoutParams.MATCH_PARENT) {
                    if (lp.width == LayoutParams.WRAP_CONTENT) {
                        layoutWidth = -1;
                    } else if (lp.width >= 0 && lp.width <= defaultSize) {
                        layoutWidth = lp.width;
                    }
                }
                break;
            }
            default:
                layoutWidth = -1;
        }
        return layoutWidth;
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() != CHILD_COUNT) {
            return;
        }
        int parentLeft = getPaddingLeft();
        int parentRight = getWidth() - getPaddingRight();
        int parentTop = getPaddingTop();

        View mainView = getChildAt(CHILD_COUNT - 1);
        // The front view starts at the top-left padding corner; during a swipe its translationX
        // moves, not its layout.
        mainView.layout(parentLeft, parentTop, parentLeft + mainView.getMeasuredWidth(),
                parentTop + mainView.getMeasuredHeight());

        // The back view is right-aligned inside the padding so that it is uncovered as the front
        // view slides left.
        View indicatorView = getChildAt(CHILD_COUNT - 2);
        indicatorView.layout(parentRight - indicatorView.getMeasuredWidth(), parentTop,
                parentRight, parentTop + indicatorView.getMeasuredHeight());
    }

    private void recordStart(MotionEvent ev) {
        // Uses curX and curY already set by the caller from the event, not the event itself.
        startX = curX;
        startY = curY;
        lastX = startX;
    }

    private void handleMove(MotionEvent ev) {
        if (state == SwipeState.NULL) {
            // Total movement is measured as |dx|+|dy| and must exceed twice the touch slop. With a
            // slop of 8, dx 12 and dy 6 give 18, which is over 16, and since dx is at least dy the
            // gesture becomes a drag. Motion where dy dominates goes to NODO and is left alone
            // until the next ACTION_DOWN.
            int slop = Math.abs(curX - startX) + Math.abs(curY - startY);
            if (slop > touchSlop << 1) {
                if (Math.abs(curX - startX) >= Math.abs(curY - startY)) {
                    state = SwipeState.DRAG;
                    if (getParent() != null) {
                        // Stops ancestors from taking the gesture once it is a horizontal drag.
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                } else {
                    state = SwipeState.NODO;
                }
            }
            // lastX follows the pointer while the gesture is undecided, so the first drag step
            // moves only by the distance since the previous event, not since the start.
            lastX = curX;
        } else if (state == SwipeState.DRAG) {
            // Only moves made while dragging are recorded, so the fling velocity reflects the
            // dragged part of the gesture.
            obtainVelocityTracker().addMovement(ev);
            int delta = curX - lastX;
            dragBy(delta);
            lastX = curX;
        }
    }

    private void dragBy(int delta) {
        if (listener != null) {
            // Called for every drag step before the clamp, even when the front view is already at
            // a limit.
            listener.onSwipeMove(this);
        }
        View fView = getFrontView();
        View bView = getBackView();
        // Clamps the front translation to the range from minus the back view width to 0: leftward
        // moves stop at full reveal and rightward moves stop at the resting position.
        float translation = fView.getTranslationX() + delta;
        if (delta < 0) {
            if (Math.abs(translation) >= bView.getWidth()) {
                fView.setTranslationX(-bView.getWidth());
            } else {
                fView.setTranslationX(translation);
            }
        } else {
            if (translation >= 0) {
                fView.setTranslationX(0);
            } else {
                fView.setTranslationX(translation);
            }
        }
    }

    private View getFrontView() {
        return getChildAt(getChildCount() - 1);
    }

    private View getBackView() {
        return getChildAt(0);
    }

    private VelocityTracker obtainVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        return velocityTracker;
    }

    private void handleUp(MotionEvent ev) {
        if (state == SwipeState.DRAG) {
            int velocityX = 0;
            // Velocity is read in pixels per second, capped at the system maximum, and the tracker
            // is released for the next gesture; without a tracker the velocity stays 0.
            if (velocityTracker != null) {
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                velocityX = (int) velocityTracker.getXVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
            }
            // A release right of the start always closes. A leftward release shorter than half the
            // back width closes unless it is a fast leftward fling. With a 200 px back, an 80 px
            // drag at -2500 px/s opens and at -1000 px/s closes. Longer leftward drags always
            // open.
            if (curX > startX) {
                animateClose();
            } else {
                View bView = getBackView();
                if (Math.abs(startX - curX) < (bView.getWidth() >> 1)) {
                    if (velocityX >= 0 || Math.abs(velocityX) < FLING_VELOCITY_THRESHOLD) {
                        animateClose();
                    } else {
                        open();
                    }
                } else {
                    open();
                }
            }
        }
        // Every up or cancel resets the state so the next gesture starts undecided.
        state = SwipeState.NULL;
    }

    private void open() {
        if (!opened) {
            animator.cancel();
            View fView = getFrontView();
            int total = getBackView().getWidth();
            // Duration is the remaining distance over the back width times 150 ms: from
            // translation -50 with a 200 px back, 150/200 gives 112 ms.
            int target = 0 - getBackView().getWidth();
            float dura = Math.abs(target - getFrontView().getTranslationX()) / (float) total;
            int duration = (int) (dura * SNAP_DURATION);
            animator.setDuration(duration);
            animator.setFloatValues(fView.getTranslationX(),
                    target);
            animator.start();
            // opened and the listener are updated immediately, before the animation finishes.
            opened = true;
            if (listener != null) {
                listener.onSwipeOpen(this);
            }
        }
    }

    public void setOnSwipeListener(SwipeListener listener) {
        this.listener = listener;
    }

    public void close() {
        animateClose();
    }

    /**
     * Snaps closed at once without animation and still reports onSwipeClose.
     */
    public void resetAfterClose() {
        animator.cancel();
        opened = false;
        getFrontView().setTranslationX(0f);
        if (listener != null) {
            listener.onSwipeClose(this);
        }
    }

    public boolean isOpen() {
        return opened;
    }

    /**
     * Unlike open, this runs and notifies even when already closed; from translation -50 with a
     * 200 px back the snap takes 37 ms.
     */
    private void animateClose() {
        animator.cancel();
        View fView = getFrontView();
        int total = getBackView().getWidth();
        float dura = Math.abs(0 - getFrontView().getTranslationX()) / (float) total;
        int duration = (int) (dura * SNAP_DURATION);
        animator.setDuration(duration);
        animator.setFloatValues(fView.getTranslationX(), 0f);
        animator.start();
        opened = false;
        if (listener != null) {
            listener.onSwipeClose(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) {
            return false;
        }
        // Only DOWN and MOVE are examined here; up and cancel are handled in onTouchEvent.
        final int action = ev.getAction() & ev.getActionMasked();
        curX = (int) ev.getX();
        curY = (int) ev.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                // Each new gesture starts undecided from the down position.
                state = SwipeState.NULL;
                recordStart(ev);
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                handleMove(ev);
                break;
            }
        }
        // Returning true once dragging lets the layout take the remaining events away from its
        // children.
        return state == SwipeState.DRAG;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction() & event.getActionMasked();
        curX = (int) event.getX();
        curY = (int) event.getY();
        switch (action) {
            case MotionEvent.ACTION_MOVE: {
                handleMove(event);
                break;
            }

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                handleUp(event);
                break;
            }

        }
        // Always consumes, so this layout keeps receiving the gesture even when no child handles
        // the down event.
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With fewer than two children, touch is not dispatched to the children at all.
        if (getChildCount() != CHILD_COUNT) {
            return false;
        }
        // The superclass result is ignored; the layout always reports the event as handled.
        super.dispatchTouchEvent(ev);
        return true;
    }

    private void setFrontTranslation(float translation) {
        // The guard keeps animator ticks harmless if a child is missing.
        if (hasBothViews()) {
            getFrontView().setTranslationX(translation);
        }
    }

    public interface SwipeListener {

        void onSwipeOpen(SwipeLayout swipeLayout);

        void onSwipeMove(SwipeLayout swipeLayout);

        void onSwipeClose(SwipeLayout swipeLayout);
    }

    private enum SwipeState {
        NULL,
        DRAG,
        NODO
    }

    /**
     * Lets the ObjectAnimator set the front view's translationX; open and animateClose always pass
     * explicit start and end values.
     */
    private class MoveProperty extends Property<SwipeLayout, Float> {

        public MoveProperty() {
            super(Float.class, "MOVE");
        }

        @Override
        public Float get(SwipeLayout object) {
            return readTranslation(object);
        }

        @Override
        public void set(SwipeLayout object, Float value) {
            applyTranslation(object, value);
        }

        public void applyTranslation(SwipeLayout swipeLayout, Float value) {
            swipeLayout.setFrontTranslation(value);
        }

        public Float readTranslation(SwipeLayout swipeLayout) {
            return null;
        }
    }
}
