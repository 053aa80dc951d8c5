/*
 * Samples the process's used heap on each MonitorThread tick and adds a MemoryEntity to the
 * inherited cache on a schedule that thins out as time since the configured start time grows.
 * startMonitoring sets running and registers this task with the shared MonitorThread, update does
 * the sampling, and stopMonitoring removes the task and asks the thread to stop if it has no other
 * tasks. running is volatile because update changes it on the monitor thread while callers on
 * other threads read and set it. lastOffset keeps the same second from being recorded twice.
 */
package com.meituan.android.common.performance.statistics.memory;

import com.meituan.android.common.performance.common.CommonConfig;
import com.meituan.android.common.performance.statistics.BaseStatistics;
import com.meituan.android.common.performance.thread.MonitorThread;

public class MemoryStatistics extends BaseStatistics implements MonitorThread.MonitorTask{

    private static final String TAG = "MemoryStatistics";

    private MemoryUsage usage;
    private volatile boolean running;
    /**
     * Starts at -1 so that no real offset can match it. The first-second branch does not check it,
     * so every tick in that second is recorded at offset 0.
     */
    private long lastOffset = -1L;

    public MemoryStatistics(){
        super();
        usage = new MemoryUsage();
        running = false;
    }

    @Override
    public boolean start(){
        super.start();
        cache.setType("memory");
        return true;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public boolean startMonitoring() {
        running = true;
        MonitorThread monitorThread = MonitorThread.getInstance();
        monitorThread.addTask(this);
        monitorThread.start();
        return true;
    }

    @Override
    public boolean stopMonitoring() {
        running = false;
        MonitorThread monitorThread = MonitorThread.getInstance();
        monitorThread.removeTask(this);
        monitorThread.stopIfIdle();
        return true;
    }

    /**
     * Stores the offset in lastOffset so later ticks in the same second are skipped, then queues
     * the entity in the cache for upload.
     */
    private void recordMemory(long duration, long memoryValue){
        MemoryEntity memoryEntity = new MemoryEntity();
        memoryEntity.setOffset(duration);
        lastOffset = duration;
        memoryEntity.setMemoryValue(memoryValue);
        cache.add(memoryEntity);
    }

    @Override
    public boolean update() {
        boolean ret = false;
        // When not running, or while the config is not yet initialized, the tick is ignored and
        // false is returned; the task stays registered.
        if(running) {
            if(CommonConfig.getInstance().isInitialized()) {
                if (CommonConfig.getInstance().isEnabled() && CommonConfig.getInstance().getMonitorConfig().isMemoryEnabled()) {
                    long beginTimestamp = CommonConfig.getInstance().getStartTime(); //系统启动时间
                    long duration = System.currentTimeMillis() - beginTimestamp;
                    long memoryValue = getUsedMemory();

                    // 首秒内每次记录，31秒内每3秒记录一次，121秒内每10秒记录一次，超过后停止
                    if (duration > 121000L) {
                        // After 121 s sampling ends for good: running turns false, so every later
                        // update returns false and isActive reports false.
                        running = false;
                    } else if (duration <= 1000L) {
                        recordMemory(0L, memoryValue);
                        ret = true;
                    } else {
                        // Offsets are whole seconds truncated from duration. For example, 9,800 ms
                        // gives 9 s, and 9 % 3 == 0, so offset 9000 is recorded. Later ticks inside
                        // that second are skipped because the offset was already recorded.
                        long seconds = duration / 1000L;
                        // Example: at 30,400 ms seconds is 30 and 30 % 3 == 0, so offset 30000 is
                        // recorded. At 31,500 ms this branch is not taken, and 31 % 10 != 0, so
                        // nothing is recorded; the next record is at offset 40000.
                        if (duration <= 31000L) {
                            if (seconds % 3L == 0L && seconds * 1000L != lastOffset) {
                                recordMemory(seconds * 1000L, memoryValue);
                            }
                        } else {
                            if (seconds % 10L == 0L && seconds * 1000L != lastOffset) {
                                recordMemory(seconds * 1000L, memoryValue);
                            }
                        }
                        // true means the tick was handled, even when this tick recorded nothing.
                        ret = true;
                    }
                } else {
                    // Turning off monitoring or memory sampling in the config stops sampling the
                    // same way the time limit does.
                    running = false;
                }
            }
        }

        return ret;
    }

    @Override
    public boolean isActive() {
        return running;
    }

    /**
     * Heap in use in kilobytes; it is protected so a subclass can supply a different reading.
     */
    protected long getUsedMemory(){
        return usage.getUsedMemory();
    }
}
