/*
 * Process-wide singleton that keeps recent touches, input actions, move samples and gestures in
 * bounded lists. Input, move and gesture entries are timestamped relative to a session start.
 * Trackers call the record methods, which only store while collecting is true. addToken pauses
 * collection, drains every buffer into a map together with the activity stack, the recorder
 * description and a signature of the params, then resumes and adds the compressed, encrypted
 * result to the params. clearAll stops collection and drops the singleton.
 */
package com.meituan.android.yoda.model.behavior.collection;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.meituan.android.yoda.model.behavior.BehaviorRecorder;
import com.meituan.android.yoda.model.behavior.entry.BehaviorEntry;
import com.meituan.android.yoda.model.behavior.entry.GestureEntry;
import com.meituan.android.yoda.model.behavior.entry.MoveEntry;
import com.meituan.android.yoda.model.behavior.entry.TouchEntry;
import com.meituan.android.yoda.model.behavior.tool.ActivityTracker;
import com.meituan.android.yoda.model.behavior.tool.DeflateEncoder;
import com.meituan.android.yoda.util.YodaUtils;
import com.meituan.android.yoda.util.ViewUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class BehaviorDataCollector {

    /**
     * Double-checked locking; volatile makes the fully constructed instance visible to other
     * threads.
     */
    private static volatile BehaviorDataCollector instance = null;
    private volatile boolean collecting = true;//pause collection while generating token
    private long startTime = 0L;
    /**
     * Capacities are 15 touches, 15 inputs, 60 moves and 60 gestures, and the oldest entries drop
     * first when a list is full. Inputs use combine mode, so an entry that compares equal to an
     * existing one merges into it instead of being appended.
     */
    private final BoundedList<TouchEntry> touchEvents = new BoundedList<>(15);
    private final BoundedList<BehaviorEntry> inputEvents = new BoundedList<>(15, true);
    private final BoundedList<MoveEntry> moveEvents = new BoundedList<>(60);
    private final BoundedList<GestureEntry> gestureEvents = new BoundedList<>(60);

    private BehaviorDataCollector() {
    }

    public static BehaviorDataCollector getInstance() {
        if (instance == null) {
            synchronized (BehaviorDataCollector.class) {
                if (instance == null) {
                    instance = new BehaviorDataCollector();
                }
            }
        }
        return instance;
    }

    public void recordTouch(View view, MotionEvent motionEvent) {
        if (collecting) {
            // Raw screen coordinates are kept, and a touch outside any view is labelled with a
            // fixed placeholder instead of a class name.
            touchEvents.add(TouchEntry.obtain(motionEvent.getRawX(), motionEvent.getRawY(), view == null ? "Empty Zone" : view.getClass().getName(), ViewUtils.getViewId(view)));
        }
    }

    public String dumpTouchEvents(boolean clear) {
        return Arrays.toString(touchEvents.snapshot(clear));
    }

    public void recordInput(CharSequence action, int viewId) {
        if (collecting) {
            inputEvents.add(BehaviorEntry.obtain(action, viewId, elapsedTime()));
        }
    }

    public String dumpInputEvents(boolean clear) {
        return Arrays.toString(inputEvents.snapshot(clear));
    }

    public void recordMoveEvents(List<MotionEvent> moveEvents) {
        if (collecting) {
            for (MotionEvent moveEvent : moveEvents) {
                // Each MotionEvent in the batch becomes one entry, so a batch of more than 60
                // leaves only its last 60 samples.
                this.moveEvents.add(MoveEntry.obtain(moveEvent.getRawX(), moveEvent.getRawY(), moveEvent.getPointerCount(), elapsedTime()));
            }
        }
    }

    public String dumpMoveEvents(boolean clear) {
        return Arrays.toString(moveEvents.snapshot(clear));
    }

    public void recordGesture(float scale, float distanceX, float distanceY) {
        if (collecting) {
            gestureEvents.add(GestureEntry.obtain(scale, distanceX, distanceY, elapsedTime()));
        }
    }

    public String dumpGestureEvents(boolean clear) {
        return Arrays.toString(gestureEvents.snapshot(clear));
    }

    public void startSession() {
        // Only the first call after a reset sets the clock.
        if (startTime <= 0L) {
            startTime = System.currentTimeMillis();
        }
    }

    private long elapsedTime() {
        // Before startSession, startTime is 0, so this returns the current epoch milliseconds.
        return System.currentTimeMillis() - startTime;
    }

    private void resetStartTime() {
        startTime = 0L;
    }

    public void addToken(HashMap<String, String> params) {
        // Null or already-signed params are skipped, so signing twice never adds a second token.
        if (params == null || params.containsKey("_token")) {
            return;
        }
        // Record calls made while the token is being built are dropped.
        collecting = false;

        HashMap<String, Object> map = new HashMap<>(16);
        map.put("sT", elapsedTime());
        Activity activity = ActivityTracker.getCurrentActivity();
        activity = ViewUtils.isActivityDead(activity) ? null : activity;
        // When no live activity is tracked, the stack is sent as the literal "[]".
        map.put("bI", activity == null ? "[]" : YodaUtils.getActivityStack(activity).toString());
        map.put("brR", ActivityTracker.getApplication() == null ? "[]" : BehaviorRecorder.describe(ActivityTracker.getApplication()));
        // Each dump passes true, which empties its buffer, so every captured event goes into at
        // most one token.
        map.put("aT", dumpTouchEvents(true));
        map.put("kT", dumpInputEvents(true));
        map.put("tT", dumpMoveEvents(true));
        map.put("gT", dumpGestureEvents(true));
        map.put("cts", System.currentTimeMillis());
        // The signature is computed over params before _token is added, so the token does not
        // cover itself.
        map.put("sign", DeflateEncoder.buildEncryptedQuery(params));
        collecting = true;

        params.put("_token", DeflateEncoder.compressAndEncrypt(new JSONObject(map).toString()));
    }

    /**
     * After this, getInstance builds a new collector that starts with collecting true. Anyone
     * still holding this old instance keeps it with collection off.
     */
    public void clearAll() {
        collecting = false;
        touchEvents.clear2();
        inputEvents.clear2();
        moveEvents.clear2();
        resetStartTime();
        instance = null;
    }
}
