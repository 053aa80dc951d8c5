/*
 * Installs itself as the accessibility delegate on a view and on every descendant that is not
 * GONE, then logs each accessibility event those views send. The constructor registers a global
 * layout listener, and that listener repeats the attach walk on every layout pass, so views added
 * or shown later are picked up. The listener reaches the view only through a weak reference.
 */
package com.meituan.android.yoda.model.accessibility;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityEvent;

import com.meituan.android.yoda.util.YodaLog;

import java.lang.ref.WeakReference;

@Deprecated
public class ViewAccessibilityDelegate extends View.AccessibilityDelegate {

    private static final String TAG = ViewAccessibilityDelegate.class.getSimpleName();
    boolean hasLayouted = false;
    ViewTreeObserver.OnGlobalLayoutListener layoutListener = null;
    WeakReference<View> viewRef = null;

    public ViewAccessibilityDelegate(View focusView) {
        //监听layout变化
        if (focusView == null || focusView.getViewTreeObserver() == null) {
            return;
        }
        viewRef = new WeakReference<>(focusView);
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                View currentView = viewRef == null ? null : viewRef.get();
                // A collected view or a dead observer ends this pass without work; the next layout
                // pass checks again.
                if (currentView == null || currentView.getViewTreeObserver() == null || !currentView.getViewTreeObserver().isAlive()) {
                    return;
                }

                try {
                    // Runs on every layout pass, not only the first, so children added after
                    // construction also get the delegate. Exceptions are printed and swallowed so
                    // a failed pass does not break layout.
                    attachDelegate(currentView);
                    if (!hasLayouted) {
                        hasLayouted = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        focusView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Depth-first walk. GONE children and their whole subtrees are skipped, so they only get the
     * delegate on a layout pass after they stop being GONE.
     */
    private void attachDelegate(View view) {
        if (view == null) return;
        view.setAccessibilityDelegate(this);

        if (view instanceof ViewGroup) {
            int count = ((ViewGroup) view).getChildCount();
            for (int i = 0; i < count; i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (child.getVisibility() != View.GONE) {
                    attachDelegate(child);
                }
            }
        }
    }

    @Override
    public void sendAccessibilityEvent(View host, int eventType) {
        // Super is called first so the event is still dispatched normally; everything after it
        // only builds a log line.
        super.sendAccessibilityEvent(host, eventType);
        String eventTypeStr = String.valueOf(eventType);
        // 1, 8 and 4096 are the values of AccessibilityEvent.TYPE_VIEW_CLICKED, TYPE_VIEW_FOCUSED
        // and TYPE_VIEW_SCROLLED. Any type not matched here is logged as its decimal value, for
        // example 32 stays "32".
        if (eventType == 1) {
            eventTypeStr = "点击";
        } else if (eventType == 8) {
            eventTypeStr = "获得焦点";
        } else if (eventType == AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED) {
            eventTypeStr = "内容改变";
        } else if (eventType == 4096) {
            eventTypeStr = "滚动";
        }

        // Every event is logged at error level, whatever its type.
        YodaLog.logError(TAG, "sendAccessibilityEvent," + "view:" + host + ",eventType:" + eventTypeStr);

    }
}
