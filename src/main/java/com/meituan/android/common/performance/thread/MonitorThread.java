/*
 * Runs registered monitor tasks on one shared background thread, calling update on each task about
 * once per second and dropping tasks that report themselves inactive. Callers get the singleton,
 * add tasks, then call start. When the task list becomes empty the loop ends and the thread exits,
 * and a later start creates a new thread. The queue is a concurrent deque, so other threads can
 * add or remove tasks while the loop iterates.
 */
package com.meituan.android.common.performance.thread;

import com.meituan.android.common.performance.utils.Logger;

import java.util.Iterator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * 线程中轮训进行监控
 */
public class MonitorThread extends StoppableRunnable {
    public static final String TAG= "MonitorThread";
    private Thread worker;
    private  BlockingQueue<MonitorTask> tasks = new LinkedBlockingDeque<>();
    public static MonitorThread getInstance(){
        if(instance == null){
            synchronized(MonitorThread.class){
                if(instance == null){
                    instance = new MonitorThread();
                }
            }
        }
        return instance;
    }
    private volatile static MonitorThread instance = null;

    /**
     * If the old thread is still alive, for example sleeping after an idle stop, it is reused by
     * setting running back to true, so no second thread is started.
     */
    public synchronized void start() {
        if (this.worker == null || !worker.isAlive()) {
            worker = new Thread(this);
        }
        if (!worker.isAlive()) {
            worker.start();
        } else {
            running = true;
        }
    }

    public void addTask(MonitorTask task) {
        if (!tasks.contains(task)) {
            tasks.add(task);
        }
    }

    @Override
    public void run() {
        // Sets running to true. If start is called with no tasks, the loop runs once, stopIfIdle
        // clears the flag, and the thread ends after one sleep.
        super.run();
        while (running) {
            try {
                long time = System.currentTimeMillis();
                for (Iterator<MonitorTask> it = tasks.iterator(); it.hasNext(); ) {
                    MonitorTask task = it.next();
                    task.update();
                    if (!task.isActive()) {
                        it.remove();
                    }
                }
                stopIfIdle();//如果没有监控任务了，停止线程
                // Sleeps for the rest of the one-second period: if the updates took 300 ms it
                // sleeps 700 ms, and if they took 1200 ms the max clamps the sleep to 0.
                Thread.sleep(Math.max(0, 1000 - (System.currentTimeMillis() - time)));//1s轮询回调，设计上有一些误差
            } catch (Throwable throwable) {
                Logger.error(TAG,"MonitorThread - run : " + throwable.getMessage(),throwable);
            }
        }
        running = false;
    }

    public void removeTask(MonitorTask task) {
        tasks.remove(task);
    }

    public void stopIfIdle() {
        if (null == tasks || tasks.size() == 0) {
            running = false;
        }
    }


    public interface MonitorTask {
        /**
         * 监控任务，实现此方法
         */
        boolean update();

        /**
         * @return task是否处于激活状态，如果不是，从任务列表中移除
         */
        boolean isActive();
    }
}
