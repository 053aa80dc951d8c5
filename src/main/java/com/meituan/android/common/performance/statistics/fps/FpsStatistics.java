/*
 * Measures UI smoothness from Choreographer frame timestamps and records lag statistics per page
 * and per session. Frames, start, flush, interval, page, fragment and scroll changes are each
 * posted as a Message to a Handler on the DataCollector looper, so their effects run on that one
 * looper in arrival order. start registers with ChoreographerMonitor and arms measuring. stop
 * posts a flush that adds the page entity to the cache and saves a session snapshot through
 * FpsSessionDao. As an EnvironmentInfo, poll serialises the session totals and clears them.
 */
package com.meituan.android.common.performance.statistics.fps;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.meituan.android.common.performance.common.CommonConfig;
import com.meituan.android.common.performance.common.CommonContext;
import com.meituan.android.common.performance.common.Refreshable;
import com.meituan.android.common.performance.serialize.DataCollector;
import com.meituan.android.common.performance.serialize.EnvironmentInfo;
import com.meituan.android.common.performance.serialize.FpsSessionDao;
import com.meituan.android.common.performance.statistics.BaseStatistics;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FpsStatistics extends BaseStatistics implements Refreshable, EnvironmentInfo, ChoreographerMonitor.FrameListener {

    /**
     * Window used until refresh supplies a configured interval; 500 ms means 15 expected frames.
     */
    private static final long DEFAULT_INTERVAL_MS = 500;
    /**
     * Gaps shorter than 15 ms are not counted as frames and are not added to any period.
     */
    private static final long FRAME_INTERVAL_NANOS = 15 * 1000 * 1000;
    /**
     * A gap of 33 ms or more counts as a bad frame, about two 16.7 ms frame slots.
     */
    private static final int BAD_FRAME_NANOS = 33 * 1000 * 1000;

    /**
     * States and message codes share one numbering: after init, state holds STATE_IDLE or
     * MSG_START, and handleFrame measures only in the latter.
     */
    private static final int STATE_IDLE = 1;
    private static final int MSG_START = STATE_IDLE + 1;
    private static final int MSG_FLUSH = MSG_START + 1;
    private static final int MSG_FRAME = MSG_FLUSH + 1;
    private static final int MSG_SET_INTERVAL = MSG_FRAME + 1;
    private static final int MSG_SET_PAGE = MSG_SET_INTERVAL + 1;
    public static final int MSG_SCROLL_START = MSG_SET_PAGE + 1;
    public static final int MSG_SCROLL_END = MSG_SCROLL_START + 1;
    public static final int MSG_SET_FRAGMENT = MSG_SCROLL_END + 1;

    /**
     * Set and cleared by the scroll messages and read per frame to decide whether the scroll
     * counters also advance.
     */
    private boolean scrolling;
    private int state;
    /**
     * When 0, the next frame only sets the baseline; MSG_START resets it to 0 when leaving idle.
     */
    private long lastFrameNanos;
    private String pageName;
    private String fragment;
    /**
     * Window length in nanoseconds, paired with the frame count expected in it; for example, 1000
     * ms gives 1,000,000,000 ns and 30 frames.
     */
    private long windowNanos;
    private int expectedFrameCount;

    private Handler handler;

    /**
     * Timestamps of counted frames in the current sliding window, oldest first.
     */
    private LinkedList<Long> frameTimes = new LinkedList<>();

    /**
     * Session totals are untouched by page resets and flushes; only poll clears them.
     */
    private long sessionTotalPeriodNanos;
    private long sessionBadPeriodNanos;
    private int sessionBadFrameCount;
    private int sessionTotalFrameCount;
    private long sessionScrollTotalPeriodNanos;
    private long sessionScrollBadPeriodNanos;
    private int sessionScrollBadFrameCount;
    private int sessionScrollTotalFrameCount;

    /**
     * Each top array holds the ten largest values in descending order, with 0 meaning an empty
     * slot; see insertTopValue.
     */
    private long[] sessionTopBadFrames = new long[10];
    private long[] sessionTopBadPeriods = new long[10];
    private long[] sessionScrollTopBadFrames = new long[10];
    private long[] sessionScrollTopBadPeriods = new long[10];

    /**
     * Page totals, cleared by resetPageStats at the first frame after each start from idle.
     */
    private long totalPeriodNanos;
    private int pageBadFrameCount;
    private int pageTotalFrameCount;
    private long[] pageTopBadFrames = new long[10];
    private long[] pageTopBadPeriods = new long[10];

    /**
     * Timestamp at which the open lag period began, or 0 when no lag is open; the scroll pair
     * below works the same way.
     */
    private long lagStartNanos;
    private long badPeriodNanos;

    private long scrollTotalPeriodNanos;
    private long scrollLagStartNanos;
    private long scrollBadPeriodNanos;
    private int scrollBadFrameCount;
    private int scrollTotalFrameCount;
    private long[] pageScrollTopBadFrames = new long[10];
    private long[] pageScrollTopBadPeriods = new long[10];

    @Override
    public void init() {
        super.init();
        CommonContext.register(this);
        DataCollector.getInstance().register(this);
        cache.setType("fps");
        cache.setFpsMode(true);
        state = STATE_IDLE;
        // Without a looper no handler is created, so every post method turns into a no-op and no
        // frames are ever measured.
        Looper looper = DataCollector.getInstance().getLooper();

        if (looper != null) {
            handler = new Handler(looper) {

                @Override
                public void handleMessage(Message msg) {
                    if (msg == null) return;
                    switch (msg.what) {
                        case MSG_START:
                            // A repeated start while measuring keeps lastFrameNanos, so page
                            // counters are not reset mid-page; only a start after a flush
                            // re-baselines.
                            if (state != MSG_START) {
                                state = MSG_START;
                                lastFrameNanos = 0;
                            }
                            break;
                        case MSG_FRAME:
                            // The object is the boxed Long posted by onFrame.
                            handleFrame((long) msg.obj);
                            break;
                        case MSG_FLUSH:
                            flush();
                            break;
                        case MSG_SET_INTERVAL:
                            if (msg.obj instanceof Long) {
                                updateSampleWindow((long) msg.obj);
                            }
                            break;
                        case MSG_SET_PAGE:
                            if (msg.obj instanceof String) {
                                pageName = (String) msg.obj;
                            }
                            break;
                        case MSG_SET_FRAGMENT:
                            if (msg.obj instanceof String) {
                                fragment = (String) msg.obj;
                            }
                            break;
                        case MSG_SCROLL_START:
                            scrolling = true;
                            break;
                        case MSG_SCROLL_END:
                            scrolling = false;
                            break;
                    }
                }
            };

            // Queued as soon as the handler exists, so the window is set before any frame message;
            // frame messages only follow start.
            Message message = Message.obtain();
            message.what = MSG_SET_INTERVAL;
            message.obj = DEFAULT_INTERVAL_MS;
            handler.sendMessage(message);
        }
    }

    @Override
    public void refresh() {
        if (handler != null) {
            Message message = Message.obtain();
            message.what = MSG_SET_INTERVAL;
            // The value is boxed into message.obj, and only a Long passes the instanceof check in
            // handleMessage.
            message.obj = CommonConfig.getInstance().getMonitorConfig().getFpsInterval();
            handler.sendMessage(message);
        }
    }

    public void postMessage(int what) {
        if (handler != null) {
            handler.sendEmptyMessage(what);
        }
    }

    private void updateSampleWindow(long sampleMillis) {
        // Non-positive intervals keep the previous window; for example, 200 ms gives 200,000,000
        // ns and 6 expected frames.
        if (sampleMillis > 0) {
            windowNanos = TimeUnit.NANOSECONDS.convert(sampleMillis, TimeUnit.MILLISECONDS);
            // corresponding to 30FPS
            expectedFrameCount = (int) (30 * sampleMillis / 1000);
        }
    }

    @Override
    public boolean start() {
        // Frame delivery begins before measuring is armed; any frame handled before MSG_START is
        // dropped by handleFrame's state check.
        ChoreographerMonitor.getInstance().start(this);
        if (handler != null) {
            handler.sendEmptyMessage(MSG_START);
        }
        return true;
    }

    @Override
    public boolean stop() {
        if (handler != null) {
            // Deferred to the handler so the flush is ordered after every frame message already
            // queued.
            handler.sendEmptyMessage(MSG_FLUSH);
        }
        return true;
    }

    public void setPageName(String pageName) {
        if (handler != null) {
            Message message = Message.obtain();
            message.what = MSG_SET_PAGE;
            message.obj = pageName;
            handler.sendMessage(message);
        }
    }

    public void setFragment(String fragment) {
        if (handler != null) {
            Message message = Message.obtain();
            message.what = MSG_SET_FRAGMENT;
            message.obj = fragment;
            handler.sendMessage(message);
        }
    }

    @Override
    public void onFrame(long frameTimeNanos) {
        if (handler != null) {
            Message message = Message.obtain();
            message.what = MSG_FRAME;
            message.obj = frameTimeNanos;
            handler.sendMessage(message);
        }
    }

    private void handleFrame(long frameNanos) {
        // Frames are ignored while idle, that is before start or after a flush.
        if (state != MSG_START) return;
        // The first frame after start has no predecessor, so it only sets the baseline and clears
        // the page counters and the window.
        if (lastFrameNanos == 0) {
            lastFrameNanos = frameNanos;
            resetPageStats();
            return;
        }

        long duration = frameNanos - lastFrameNanos;
        lastFrameNanos = frameNanos;
        // Shorter gaps are skipped, but lastFrameNanos has already moved on. A 10 ms gap followed
        // by a 40 ms gap therefore records only the 40 ms frame.
        if (duration >= FRAME_INTERVAL_NANOS) {
            totalPeriodNanos += duration;
            sessionTotalPeriodNanos += duration;
            if (scrolling) {
                scrollTotalPeriodNanos += duration;
                scrollTotalFrameCount ++;
                sessionScrollTotalPeriodNanos += duration;
                sessionScrollTotalFrameCount ++;
            }

            frameTimes.add(frameNanos);
            // Once the window spans at least windowNanos, the intervals in it (size minus one) are
            // compared with the expected count. With 500 ms and 15 expected frames, 16 intervals
            // count as smooth and 15 or fewer as lagging.
            if (frameTimes.getLast() - frameTimes.getFirst() >= windowNanos) {
                if (frameTimes.size() - 1 > expectedFrameCount) {
                    // Back to smooth: an open lag is closed at the window's newest frame. Its
                    // length goes into the page and session totals and top lists, and the start
                    // marker is cleared.
                    if (lagStartNanos > 0) {
                        long currentBad = frameTimes.getLast() - lagStartNanos;
                        insertTopValue(currentBad, pageTopBadPeriods);
                        insertTopValue(currentBad, sessionTopBadPeriods);
                        badPeriodNanos += currentBad;
                        sessionBadPeriodNanos += currentBad;
                        lagStartNanos = 0;
                    }
                    // Scroll lag is closed only while scrolling is still set. If scrolling ended
                    // mid-lag, scrollLagStartNanos stays set until a later smooth window while
                    // scrolling.
                    if (scrolling && scrollLagStartNanos > 0) {
                        long currentBad = frameTimes.getLast() - scrollLagStartNanos;
                        insertTopValue(currentBad, pageScrollTopBadPeriods);
                        insertTopValue(currentBad, sessionScrollTopBadPeriods);
                        scrollBadPeriodNanos += currentBad;
                        sessionScrollBadPeriodNanos += currentBad;
                        scrollLagStartNanos = 0;
                    }

                } else if (frameTimes.size() - 1 <= expectedFrameCount) {
                    // A lagging window opens a lag at its newest frame unless one is already open,
                    // so consecutive slow windows extend one period.
                    if (lagStartNanos == 0) {
                        lagStartNanos = frameTimes.getLast();
                    }
                    if (scrolling && scrollLagStartNanos == 0) {
                        scrollLagStartNanos = frameTimes.getLast();
                    }
                }
                // Drops the oldest timestamps until the span is under windowNanos again, so the
                // window slides forward; at least one is always removed.
                do {
                    frameTimes.removeFirst();
                } while (frameTimes.getLast() - frameTimes.getFirst() >= windowNanos);
            }

            // Counted after the window step, for every frame gap of 15 ms or more, smooth or not.
            pageTotalFrameCount ++;
            sessionTotalFrameCount ++;

            // For example, a 50 ms gap counts toward the totals and is also a bad frame placed in
            // the top lists; a 20 ms gap counts only toward the totals.
            if (duration >= BAD_FRAME_NANOS) {
                pageBadFrameCount ++;
                sessionBadFrameCount ++;

                insertTopValue(duration, pageTopBadFrames);
                insertTopValue(duration, sessionTopBadFrames);

                if (scrolling) {
                    scrollBadFrameCount ++;
                    sessionScrollBadFrameCount ++;

                    insertTopValue(duration, pageScrollTopBadFrames);
                    insertTopValue(duration, sessionScrollTopBadFrames);
                }
            }
        }
    }

    private void resetPageStats() {
        totalPeriodNanos = 0;
        badPeriodNanos = 0;
        lagStartNanos = 0;
        pageBadFrameCount = 0;
        pageTotalFrameCount = 0;
        pageTopBadFrames = new long[10];
        pageTopBadPeriods = new long[10];

        scrollTotalPeriodNanos = 0;
        scrollBadPeriodNanos = 0;
        scrollLagStartNanos = 0;
        scrollBadFrameCount = 0;
        scrollTotalFrameCount = 0;
        pageScrollTopBadFrames = new long[10];
        pageScrollTopBadPeriods = new long[10];

        frameTimes.clear();
    }

    /**
     * Inserts into a descending array by carrying the smaller value forward. At each slot the
     * larger of the two stays, so the smallest falls off the end. Inserting 7 into {9, 5, 3} gives
     * {9, 7, 5}; 3 is dropped.
     */
    private void insertTopValue(long value, long[] values) {
        for (int i = 0; i < values.length; i++) {
            long tmp = values[i];
            if (value > tmp) {
                values[i] = value;
                value = tmp;
            }
        }
    }

    private void flush() {
        // Going idle first means frames queued after the flush are ignored until the next start. A
        // page with no counted frames saves neither entity.
        state = STATE_IDLE;
        if (pageTotalFrameCount != 0) {
            savePageLog();
            saveSessionLog();
        }
    }

    private void saveSessionLog() {
        if (sessionTotalFrameCount != 0) {
            FpsEntity entity = new FpsEntity();
            entity.setPageName("session");
            entity.setBadFrameCount(sessionBadFrameCount);
            entity.setTotalFrameCount(sessionTotalFrameCount);
            entity.setBadPeriodNanos(sessionBadPeriodNanos);
            entity.setTotalPeriodNanos(sessionTotalPeriodNanos);
            entity.setBadPeriods(sessionTopBadPeriods);
            entity.setBadFrames(sessionTopBadFrames);

            entity.setScrollBadFrameCount(sessionScrollBadFrameCount);
            entity.setScrollTotalFrameCount(sessionScrollTotalFrameCount);
            entity.setScrollBadPeriodNanos(sessionScrollBadPeriodNanos);
            entity.setScrollTotalPeriodNanos(sessionScrollTotalPeriodNanos);
            entity.setScrollBadPeriods(sessionScrollTopBadPeriods);
            entity.setScrollBadFrames(sessionScrollTopBadFrames);
            // The live session arrays are handed to the entity, but it is serialised at once, so
            // later frames do not change what is saved.
            FpsSessionDao.saveSession(entity.toJson().toString());
        }
    }

    private void savePageLog() {
        FpsEntity entity = new FpsEntity();
        entity.setPageName(pageName);
        entity.setFragment(fragment);
        entity.setBadFrameCount(pageBadFrameCount);
        entity.setTotalFrameCount(pageTotalFrameCount);
        entity.setBadPeriodNanos(badPeriodNanos);
        entity.setTotalPeriodNanos(totalPeriodNanos);
        entity.setBadPeriods(pageTopBadPeriods);
        entity.setBadFrames(pageTopBadFrames);

        entity.setScrollBadFrameCount(scrollBadFrameCount);
        entity.setScrollTotalFrameCount(scrollTotalFrameCount);
        entity.setScrollBadPeriodNanos(scrollBadPeriodNanos);
        entity.setScrollTotalPeriodNanos(scrollTotalPeriodNanos);
        entity.setScrollBadPeriods(pageScrollTopBadPeriods);
        entity.setScrollBadFrames(pageScrollTopBadFrames);
        // The cached entity keeps references to the page arrays. resetPageStats allocates new
        // arrays rather than zeroing these, so the next page does not alter it.
        cache.add(entity);
    }

    @Override
    public String poll() {
        String next;
        // Returns "" when no frame has been counted since the last poll.
        if (sessionTotalFrameCount == 0) {
            next = "";
        } else {
            FpsEntity entity = new FpsEntity();
            entity.setPageName("session");
            entity.setBadFrameCount(sessionBadFrameCount);
            entity.setTotalFrameCount(sessionTotalFrameCount);
            entity.setBadPeriodNanos(sessionBadPeriodNanos);
            entity.setTotalPeriodNanos(sessionTotalPeriodNanos);
            entity.setBadPeriods(sessionTopBadPeriods);
            entity.setBadFrames(sessionTopBadFrames);

            entity.setScrollBadFrameCount(sessionScrollBadFrameCount);
            entity.setScrollTotalFrameCount(sessionScrollTotalFrameCount);
            entity.setScrollBadPeriodNanos(sessionScrollBadPeriodNanos);
            entity.setScrollTotalPeriodNanos(sessionScrollTotalPeriodNanos);
            entity.setScrollBadPeriods(sessionScrollTopBadPeriods);
            entity.setScrollBadFrames(sessionScrollTopBadFrames);

            sessionBadFrameCount = 0;
            sessionTotalFrameCount = 0;
            sessionBadPeriodNanos = 0;
            sessionTotalPeriodNanos = 0;
            // New arrays rather than zero-filling, because the entity above still references the
            // old ones and is serialised only after this reset.
            sessionTopBadFrames = new long[10];
            sessionTopBadPeriods = new long[10];

            sessionScrollBadFrameCount = 0;
            sessionScrollTotalFrameCount = 0;
            sessionScrollBadPeriodNanos = 0;
            sessionScrollTotalPeriodNanos = 0;
            sessionScrollTopBadFrames = new long[10];
            sessionScrollTopBadPeriods = new long[10];

            // Because the counters were just reset, each poll reports only the frames counted
            // since the previous one.
            next = entity.toJson().toString();
        }
        return next;
    }

    @Override
    public String getCategory() {
        return "logs";
    }

    @Override
    public void clearStored() {
        FpsSessionDao.clearSessions();
    }

    @Override
    public String peekStored() {
        List<String> sessions = FpsSessionDao.loadSessions();
        // Only the first stored session is returned, or null when none are stored.
        return sessions.size() > 0 ? sessions.get(0) : null;
    }

    @Override
    public void release() {
        super.release();
        // ChoreographerMonitor.release clears its listener and singleton, so the frame callback
        // chain ends and a later start uses a newly built monitor.
        ChoreographerMonitor.getInstance().release();
        DataCollector.getInstance().unregister(this);
    }
}
