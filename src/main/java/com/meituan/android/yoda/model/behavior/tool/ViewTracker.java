package com.meituan.android.yoda.model.behavior.tool;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import com.meituan.android.yoda.model.behavior.BehaviorManager;

/**
 * Reports the clicks of a view and all views below it to BehaviorManager.recordViewEvent.
 */
public final class ViewTracker extends View.AccessibilityDelegate {

    private static final ViewTracker INSTANCE = new ViewTracker();

    private ViewTracker() {
    }

    public static void attach(View view) {
        if (view == null) {
            return;
        }
        view.setAccessibilityDelegate(INSTANCE);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                attach(group.getChildAt(i));
            }
        }
    }

    @Override
    public void sendAccessibilityEvent(View host, int eventType) {
        super.sendAccessibilityEvent(host, eventType);
        if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) {
            BehaviorManager.recordViewEvent(host, "click");
        }
    }
}
