/*
 * Logs every watched file event and passes it to the AnrDetector with a normalized path.
 */
package com.meituan.android.common.performance.statistics.anr;

import android.os.FileObserver;

import com.meituan.android.common.performance.utils.Logger;

public class TraceFileObserver extends FileObserver {

    private AnrDetector listener;

    TraceFileObserver(AnrDetector listener, String path, int mask) {
        super(path, mask);
        this.listener = listener;
    }

    @Override
    public void onEvent(int event, String path) {
        path = normalizePath(path);
        Logger.log(getClass().getSimpleName(), "path:" + path);
        listener.onTraceFileEvent(path);
    }

    private String normalizePath(String p) {
        // A null name, or one equal to binderinfo in any letter case, is reported as traces.txt,
        // so the detector always receives a non-null name.
        if (p == null || "binderinfo".equals(p.toLowerCase())) {
            return "traces.txt";
        }

        return p;
    }
}
