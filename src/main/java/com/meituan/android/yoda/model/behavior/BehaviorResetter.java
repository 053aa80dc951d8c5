package com.meituan.android.yoda.model.behavior;

import com.meituan.android.yoda.model.behavior.collection.BehaviorDataCollector;

/**
 * Drops everything collected so far: the collector's buffers and session start, and the recorder.
 */
final class BehaviorResetter {

    private BehaviorResetter() {
    }

    static void reset() {
        BehaviorDataCollector.getInstance().clearAll();
        BehaviorRecorder.stop();
    }
}
