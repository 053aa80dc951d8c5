package com.meituan.android.yoda.model.behavior.tool;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.meituan.android.yoda.model.behavior.collection.BehaviorDataCollector;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collections;

/**
 * Puts a recording wrapper around a window's callback: every touch goes to BehaviorDataCollector
 * (down as a touch on the view under it, moves, scrolls as gestures) and then on to the original
 * callback.
 */
public final class WindowCallbackInstaller implements InvocationHandler {

    private final Window.Callback target;
    private final Window window;
    private final GestureDetector detector;

    private WindowCallbackInstaller(Window window, Window.Callback target) {
        this.window = window;
        this.target = target;
        this.detector = new GestureDetector(window.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                BehaviorDataCollector.getInstance().recordGesture(1f, distanceX, distanceY);
                return false;
            }
        });
    }

    public static void install(Window window) {
        if (window == null || window.getCallback() == null
                || (Proxy.isProxyClass(window.getCallback().getClass())
                && Proxy.getInvocationHandler(window.getCallback()) instanceof WindowCallbackInstaller)) {
            return;
        }
        Window.Callback original = window.getCallback();
        window.setCallback((Window.Callback) Proxy.newProxyInstance(Window.Callback.class.getClassLoader(),
                new Class[]{Window.Callback.class}, new WindowCallbackInstaller(window, original)));
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if ("dispatchTouchEvent".equals(method.getName()) && args != null && args[0] instanceof MotionEvent) {
            record((MotionEvent) args[0]);
        }
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    private void record(MotionEvent event) {
        try {
            BehaviorDataCollector collector = BehaviorDataCollector.getInstance();
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                collector.recordTouch(findView(window.getDecorView(), event.getRawX(), event.getRawY()), event);
            } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                collector.recordMoveEvents(Collections.singletonList(event));
            }
            detector.onTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static View findView(View view, float rawX, float rawY) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        if (rawX < location[0] || rawY < location[1] || rawX >= location[0] + view.getWidth() || rawY >= location[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View hit = findView(group.getChildAt(i), rawX, rawY);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return view;
    }
}
