/*
 * A NestedScrollView that takes over a touch gesture once the finger has moved vertically farther
 * than the system touch slop from where it went down. After that, child views stop receiving the
 * gesture and the view scrolls. onInterceptTouchEvent records the down position and compares each
 * move against it. All other events, and moves within the slop, fall through to the
 * NestedScrollView handling. Each constructor reads the slop for its own context.
 */
package com.sankuai.erp.platform.ui.custom;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 纵向滑动超过触摸阈值时由自身拦截事件
 */
public class SmoothlyScrollView extends NestedScrollView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int touchDownX;
    private int touchDownY;
    /**
     * Distance in pixels, scaled for screen density, that a finger may travel before a move counts
     * as a drag.
     */
    private int touchSlop;

    public SmoothlyScrollView(Context context) {
        super(context);
        if (PatchProxy.isSupportConstructor(new Object[]{context}, this, changeQuickRedirect, false, "fc5b7d188f618a2f43b353f5030f31e5", new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "fc5b7d188f618a2f43b353f5030f31e5", new Class[]{Context.class}, Void.TYPE);
        } else {
            // Skipped when PatchProxy takes the constructor, which leaves the slop at 0.
            this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }
    }

    public SmoothlyScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupportConstructor(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "2dc69b77a4ba8d8fb7ee5122a30590d3", new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "2dc69b77a4ba8d8fb7ee5122a30590d3", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }
    }

    public SmoothlyScrollView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        if (PatchProxy.isSupportConstructor(new Object[]{context, attributeSet, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "4b29ffb8ac11f7dda4fc4a73d5873a41", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "4b29ffb8ac11f7dda4fc4a73d5873a41", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }
    }

    @Override // android.support.v4.widget.NestedScrollView, android.view.ViewGroup
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (PatchProxy.isSupport(new Object[]{motionEvent}, this, changeQuickRedirect, false, "11639f51550fb6deec2a00688655a4ea", new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{motionEvent}, this, changeQuickRedirect, false, "11639f51550fb6deec2a00688655a4ea", new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        }
        switch (motionEvent.getAction()) {
            // Raw screen coordinates keep the start point fixed while the content scrolls.
            case MotionEvent.ACTION_DOWN:
                this.touchDownX = (int) motionEvent.getRawX();
                this.touchDownY = (int) motionEvent.getRawY();
                break;
            // Vertical travel beyond the slop takes the gesture from children, whatever the
            // horizontal travel. Super does not see this event.
            case MotionEvent.ACTION_MOVE:
                // Example with a slop of 16: a down at raw y 500 followed by a move to 520 gives
                // 20 > 16, so the gesture is intercepted; a move to 510 gives 10 and goes on to
                // super.
                if (Math.abs(((int) motionEvent.getRawY()) - this.touchDownY) > this.touchSlop) {
                    return true;
                }
                break;
        }
        // Down events also reach super after being recorded, so NestedScrollView can set up its
        // own drag tracking.
        return super.onInterceptTouchEvent(motionEvent);
    }
}
