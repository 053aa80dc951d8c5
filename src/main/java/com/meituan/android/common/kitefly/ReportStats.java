/*
 * Counts per process, and stores in SharedPreferences, how many logs happened and how many were
 * reported, then derives a loss ratio from the two counts. All three methods do nothing unless
 * calculateLoss is set. They share one lock and a preferences file that is opened lazily, and they
 * swallow every exception. Each counter starts from its stored value the first time it is used and
 * is written back with commit after each change.
 */
package com.meituan.android.common.kitefly;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.android.common.kitefly.utils.CompressUtils;
import com.meituan.android.common.kitefly.utils.DebugLogger;

import java.math.BigDecimal;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReportStats {

    /**
     * Zero-length array used only as the monitor that all three methods lock on.
     */
    private static final byte[] lock = new byte[0];
    private static AtomicInteger happenCounter;
    private static AtomicInteger reportCounter;
    private static SharedPreferences prefs;

    /**
     * Stays -1 until computeLossRatio completes once with calculateLoss on.
     */
    static double lossRatio = -1.;
    static boolean calculateLoss = false;

    ReportStats(){}

    /**
     * Counts regex matches in text, then subtracts one for each ratio log type marker, so each
     * ratio-typed entry cancels one match. For example, a payload with three "tags" matches where
     * one entry is a KiteflyRatio log gives 3 - 1 = 2. A negative result adds nothing in
     * countReport.
     */
    private static int countMatches(final CharSequence text, final String regex) {
        int count = 0;
        final Pattern p = Pattern.compile(regex);
        final Matcher m = p.matcher(text);
        while (m.find()) {
            count++;
        }
        final Pattern p2 = Pattern.compile("\"type\":\"KiteflyRatio\"");
        final Matcher m2 = p2.matcher(text);
        while (m2.find()) {
            count--;
        }
        return count;
    }

    static void countReport(Context context, String data) {
        try {
            if (calculateLoss) {
                synchronized (lock) {
                    if (prefs == null) {
                        // The file name includes the process name, so each process keeps its own
                        // counts.
                        prefs = context.getSharedPreferences("KITEFLY_DEBUG_" + CompressUtils.getProcessName(context), Context.MODE_PRIVATE);
                    }
                    int report = 0;
                    if (prefs != null) {
                        report = prefs.getInt("report", 0);
                    }
                    if (reportCounter == null) {
                        // Created once from the stored value. Later calls keep counting in memory
                        // and only write the result back.
                        reportCounter = new AtomicInteger(report);
                    }
                    // Each "tags" occurrence in the payload is taken as one reported log.
                    int count = countMatches(data, "tags");
                    while (count > 0) {
                        reportCounter.incrementAndGet();
                        count--;
                    }
                    if (prefs != null) {
                        // commit writes synchronously while the lock is held, so the stored count
                        // matches the in-memory one.
                        prefs.edit().putInt("report", reportCounter.get()).commit();
                    }
                    DebugLogger.info("FLY_DEBUG", "report count:" + reportCounter.get());
                }
            }
        } catch (Throwable e) {
        }
    }

    static void countHappen(Context context) {
        try {
            if (calculateLoss) {
                synchronized (lock) {
                    if (prefs == null) {
                        prefs = context.getSharedPreferences("KITEFLY_DEBUG_" + CompressUtils.getProcessName(context), Context.MODE_PRIVATE);
                    }
                    int happen = 0;
                    if (prefs != null) {
                        happen = prefs.getInt("happen", 0);
                    }
                    if (happenCounter == null) {
                        happenCounter = new AtomicInteger(happen);
                    }
                    // Each call records exactly one occurrence.
                    happenCounter.incrementAndGet();
                    if (prefs != null) {
                        prefs.edit().putInt("happen", happenCounter.get()).commit();
                    }
                    DebugLogger.info("FLY_DEBUG", "happen count:" + happenCounter.get());
                }
            }
        } catch (Throwable e) {
        }
    }

    static void computeLossRatio(Context context) {
        try {
            if (calculateLoss) {
                double loss = 0.;
                synchronized (lock) {
                    if (prefs == null) {
                        prefs = context.getSharedPreferences("KITEFLY_DEBUG_" + CompressUtils.getProcessName(context), Context.MODE_PRIVATE);
                    }
                    double happenValue = 0.;
                    double reportValue = 0.;
                    if (prefs != null) {
                        // Reads the stored values rather than the in-memory counters. The two
                        // match because both counting methods commit after each change.
                        happenValue = prefs.getInt("happen", 0);
                        reportValue = prefs.getInt("report", 0);
                    }
                    BigDecimal happendNum = new BigDecimal(happenValue);
                    BigDecimal reportNum = new BigDecimal(reportValue);
                    DebugLogger.info("FLY_DEBUG", "loss ratio happenValue:" + happenValue);
                    DebugLogger.info("FLY_DEBUG", "loss ratio reportValue:" + reportValue);
                    DebugLogger.info("FLY_DEBUG", "loss ratio unti:" + reportNum.divide(happendNum,5,BigDecimal.ROUND_HALF_UP).doubleValue());
                    // Divides at scale 5 with half-up rounding. For example, happen 200 and report
                    // 180 give 0.90000 and a loss of about 0.1. When happen is 0 the division
                    // throws ArithmeticException, which is caught below and leaves lossRatio
                    // unchanged.
                    loss = 1. - reportNum.divide(happendNum,5,BigDecimal.ROUND_HALF_UP).doubleValue();
                    DebugLogger.info("FLY_DEBUG", "loss ratio:" + (loss < 0 ? 0 : loss));
                    // A report count above happen gives a negative loss, which is clamped to 0.
                    // For example, 210 / 200 = 1.05 gives 0.
                    loss = loss < 0 ? 0 : loss;
                }
                // Assigned after the lock is released.
                lossRatio = loss;
            }
        } catch (Throwable e) {
        }
    }
}
