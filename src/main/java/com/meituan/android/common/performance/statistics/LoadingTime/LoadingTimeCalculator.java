package com.meituan.android.common.performance.statistics.LoadingTime;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * Static accumulator of loading segments. Once computeTotalLoad or reset has run, segments is null
 * and begin and end calls are ignored.
 */
public class LoadingTimeCalculator {

    // The default page name.
    private static final String DEFAULT_PAGE = "homepage";
    private static String pageName;

    /**
     * this class describes meaningfull data segment for calculating the sum of gload, or load time.
     */
    private static class Segment {

        volatile long start;

        volatile long end;
    }

    private static long segmentStart;
    private static long segmentEnd;
    private static long openSegments;

    private static Set<Segment> segments = new HashSet<>();

    public static void reset() {
        if (segments != null) {
            segments.clear();
        }
        segments = null;
        pageName = null;
    }

    /**
     * get sum of all necessary segments duration, or 0
     */
    public static synchronized long computeTotalLoad() {

        if (segments == null) {
            return 0;
        }

        // Forcing the counter to 1 makes this single end close the open segment at the current
        // time, whatever its nesting depth.
        if (segmentStart > 0) {
            // make sure open segment is closed
            openSegments = 1;
            endSegment(System.currentTimeMillis());
        }

        long sum = 0;
        long diff;
        for (Segment segment : segments) {
            // Segments with a missing bound or a non-positive length are skipped, e.g. 100→400 and
            // 500→600 sum to 400.
            if (segment.end > 0 && segment.start > 0) {
                diff = segment.end - segment.start;
                if (diff > 0) {
                    sum += diff;
                }
            }
        }
        reset();

        return sum;
    }

    /**
     * add a new segment start point
     *
     * @param clockWhenStart system clock on segment start
     */
    public static synchronized void beginSegment(long clockWhenStart) {

        if (segments == null) {
            return;
        }

        if (clockWhenStart <= 0) {
            return;
        }

        // Nested begins only raise the count; the earliest start is kept.
        openSegments++;

        if (segmentStart <= 0) {
            segmentStart = clockWhenStart;
        }
    }

    /**
     * add the ending for a current segment
     *
     * @param clockWhenEnd system clock on segment end
     */
    public static synchronized void endSegment(long clockWhenEnd) {

        if (segments == null) {
            return;
        }

        if (clockWhenEnd <= 0) {
            return;
        }

        // Example: begin 100, begin 150, end 200, end 300 records one segment from 100 to 300.
        openSegments--;
        segmentEnd = clockWhenEnd;
        if (segmentStart <= 0) {
            // no start point
            segmentStart = 0;
            segmentEnd = 0;
            openSegments = 0;
        } else if (openSegments == 0) {
            // create a new segment
            Segment segment = new Segment();
            segment.start = segmentStart;
            segment.end = segmentEnd;
            segments.add(segment);
            segmentStart = 0;
            segmentEnd = 0;
            openSegments = 0;
        }
    }

    public static String getPageName() {
        // Falls back to the default when no name is set or after reset.
        return TextUtils.isEmpty(pageName) ? DEFAULT_PAGE : pageName;
    }

    public static void setPageName(String pageName) {
        // Empty names are ignored and the previous name is kept.
        if (!TextUtils.isEmpty(pageName)) {
            LoadingTimeCalculator.pageName = pageName;
        }
    }
}
