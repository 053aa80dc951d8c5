/*
 * Appends tagged log lines to a rotating set of files, where callers on any thread only enqueue
 * messages and a single background HandlerThread does all file work. logMessage builds the line
 * and its timestamp and posts it through LogHandler, which caps how many messages may be pending
 * at once. init stores the application context and configures the module, app and device names,
 * then posts a directory-init message. That message deletes files whose names do not start with a
 * number and resumes from the most recently modified file. writeToFile appends each line and moves
 * to the next index once a file passes 5 MiB, wrapping at maxFileCount.
 */
package com.sankuai.erp.platform.component.log;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

import okio.BufferedSink;
import okio.Okio;
import okio.Sink;

/**
 * Description: 统计日志，如在RuntimeLog目录下
 */
public class LogMonitor {
    /**
     * Static hook checked at the top of each method below: when PatchProxy.isSupport reports a
     * replacement, accessDispatch runs it instead and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String HANDLER_THREAD_NAME = "LogMonitor";
    private static final boolean DEBUG = false;

    private static final String SEPARATOR = "_";
    /** Log文件名称 */
    private static final String LOG_FILE_NAME = "log.txt";
    /** 运行时日志目录名 */
    private static final String RUNTIME_LOG_DIR_NAME = "RuntimeLog";
    /** 每个文件的最大空间 */
    private static final int MAX_FILE_SIZE = 5 * 1024 * 1024;
    /** 默认包含文件个数的最大值 */
    private static final int MAX_FILE_COUNT = 30;

    /**
     * Limit on messages queued on the handler at once; sendMessageAtTime refuses anything beyond
     * it, so a burst of logMessage calls cannot grow the queue without bound.
     */
    private static final int MAX_PENDING_MESSAGES = 50;
    private static final int MSG_INIT_DIR = 1;
    private static final int MSG_WRITE_LOG = 2;
    /**
     * Bundle keys for the prebuilt line, stored as a StringBuilder, and its enqueue-time timestamp
     * in milliseconds.
     */
    private static final String LOG_KEY = "KEY_LOG";
    private static final String DATE_KEY = "KEY_DATE";
    private static volatile LogMonitor instance;

    /** 最多保存文件数 */
    private int maxFileCount = MAX_FILE_COUNT;
    /**
     * Resolved on the handler thread by MSG_INIT_DIR or by the first write; an empty value means
     * no directory could be computed yet, and it is tried again on the next message.
     */
    private String logDir = "";
    private String moduleName = "";
    private String appName = "erp";
    private String deviceType = "pos";
    /** 应用级别的上下文 */
    private static Context appContext;
    private LogHandler handler;
    /** 顺序自增索引 */
    private AtomicInteger fileIndex;
    /**
     * Counts messages accepted by sendMessageAtTime but not yet handled; incremented there and
     * decremented at the start of handleMessage.
     */
    private AtomicInteger pendingCount;
    /**
     * Static and shared by every line: written under the class lock in setLogPrefix and read when
     * enqueueLog builds a line.
     */
    private static String logPrefix = "--";
    private SimpleDateFormat dateFormat;

    /**
     * getLooper blocks until the new thread has its looper ready, so the handler can be built
     * straight away and every message runs on that one thread.
     */
    public LogMonitor() {
        HandlerThread handlerThread = new HandlerThread(HANDLER_THREAD_NAME);
        handlerThread.start();
        final Looper looper = handlerThread.getLooper();
        handler = new LogHandler(looper);
        fileIndex = new AtomicInteger();
        pendingCount = new AtomicInteger();
        // Only used from handleMessage, so this SimpleDateFormat is only touched by the handler
        // thread.
        dateFormat = LogStorageUtils.createDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ");
    }

    /**
     * 获取实例
     *
     * @return the singleton instance
     */
    private static LogMonitor getInstance() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "af92725523bdd4ff18abe8c1f07416d0", new Class[]{}, LogMonitor.class)) {
            return (LogMonitor) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "af92725523bdd4ff18abe8c1f07416d0", new Class[]{}, LogMonitor.class);
        }
        // Double-checked locking on the volatile field; the first caller creates the instance and
        // its background thread.
        if (instance == null) {
            synchronized (LogMonitor.class) {
                if (instance == null) {
                    instance = new LogMonitor();
                }
            }
        }
        return instance;
    }

    /**
     * 记录日志
     * <p>该方法可以随时调用</p>
     *
     * @param tag     标签
     * @param message 日志内容
     */
    public static void logMessage(String tag, String message) {
        if (PatchProxy.isSupport(new Object[]{tag, message}, null, changeQuickRedirect, true, "7426c9e37f7d074803033b473c9a320c", new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, message}, null, changeQuickRedirect, true, "7426c9e37f7d074803033b473c9a320c", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // Works before init too: until a module name is configured, computeLogDir returns an empty
        // string and writeToFile drops the line.
        LogMonitor monitor = LogMonitor.getInstance();
        monitor.enqueueLog(tag, message);
    }

    /**
     * 初始化
     *
     * @param moduleName 模块名，用于确定日志目录
     * @param appName    应用名，用于日志文件名
     * @param deviceType 设备类型，用于日志文件名
     * @param maxFiles   最多保存文件数
     * @param context    上下文
     */
    public static void init(@NonNull String moduleName,
                            @NonNull String appName,
                            @NonNull String deviceType,
                            int maxFiles,
                            Context context) {
        if (PatchProxy.isSupport(new Object[]{moduleName, appName, deviceType, new Integer(maxFiles), context}, null, changeQuickRedirect, true, "6be796af591d16f62cbc81034b0c964f", new Class[]{String.class, String.class, String.class, Integer.TYPE, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{moduleName, appName, deviceType, new Integer(maxFiles), context}, null, changeQuickRedirect, true, "6be796af591d16f62cbc81034b0c964f", new Class[]{String.class, String.class, String.class, Integer.TYPE, Context.class}, Void.TYPE);
            return;
        }
        // A null context fails here, before any setting changes.
        if (context == null) {
            throw new NullPointerException("context cannot be null.");
        }
        // Stored statically because computeLogDir needs it on the handler thread to ask
        // LogStorageUtils for the base path.
        appContext = context.getApplicationContext();
        LogMonitor monitor = getInstance();
        monitor.configure(moduleName, appName, deviceType, maxFiles);
    }

    /**
     * 回收资源
     */
    public static void release() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "781f0218d30ef728637f458d2d46aa22", new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "781f0218d30ef728637f458d2d46aa22", new Class[]{}, Void.TYPE);
            return;
        }
        LogMonitor monitor = getInstance();
        // The singleton itself is kept, so getInstance keeps returning this instance after its
        // looper has quit.
        monitor.shutdown();
    }

    /**
     * Affects only lines enqueued afterwards; lines already queued keep the prefix they were built
     * with.
     */
    public static synchronized void setLogPrefix(String logPrefix) {
        if (PatchProxy.isSupport(new Object[]{logPrefix}, null, changeQuickRedirect, true, "a45537b647cdfed706f9d61409a9cec9", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{logPrefix}, null, changeQuickRedirect, true, "a45537b647cdfed706f9d61409a9cec9", new Class[]{String.class}, Void.TYPE);
        } else {
            LogMonitor.logPrefix = logPrefix;
        }
    }

    /**
     * 进行日志初始化配置
     *
     * @param moduleName 模块名，用于确定日志目录
     * @param appName    应用名，用于日志文件名
     * @param deviceType 设备类型，用于日志文件名
     * @param maxFiles   最多保存文件数
     */
    private void configure(@NonNull String moduleName,
                           @NonNull String appName,
                           @NonNull String deviceType,
                           int maxFiles) {
        if (PatchProxy.isSupport(new Object[]{moduleName, appName, deviceType, new Integer(maxFiles)}, this, changeQuickRedirect, false, "4a71242b43d342fa956b9d412a52c7b6", new Class[]{String.class, String.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{moduleName, appName, deviceType, new Integer(maxFiles)}, this, changeQuickRedirect, false, "4a71242b43d342fa956b9d412a52c7b6", new Class[]{String.class, String.class, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // An empty module name leaves every setting unchanged and posts no directory init.
        if (TextUtils.isEmpty(moduleName)) {
            return;
        }
        this.moduleName = moduleName;
        this.appName = appName;
        this.deviceType = deviceType;

        // For example, maxFiles 0 or -3 gives 30 files, while 10 gives indexes 0 to 9.
        if (maxFiles <= 0) {
            this.maxFileCount = MAX_FILE_COUNT;
        } else {
            this.maxFileCount = maxFiles;
        }

        // Posted to the handler thread, so the directory scan is queued before any line enqueued
        // after this call returns.
        Message message = handler.obtainMessage();
        message.what = MSG_INIT_DIR;
        handler.sendMessage(message);
    }

    /**
     * 计算日志目录
     *
     * @return 当且仅当配置合法时返回定义的日志目录，否则返回空字符串
     */
    private String computeLogDir() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "ca676cdd615ec28f375ecc8d1f69250c", new Class[]{}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "ca676cdd615ec28f375ecc8d1f69250c", new Class[]{}, String.class);
        }
        // The result is the LogStorageUtils path for the module plus "/RuntimeLog", or empty if
        // either the module name or that path is empty.
        if (TextUtils.isEmpty(moduleName)) {
            return "";
        }
        String dir = LogStorageUtils.getLogFilePath(appContext, moduleName);
        if (TextUtils.isEmpty(dir)) {
            return "";
        }
        return dir + "/" + RUNTIME_LOG_DIR_NAME;
    }

    /**
     * 回收资源
     */
    private void shutdown() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "58fc46dbe4e49d96a0ca12b3997cbbb6", new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "58fc46dbe4e49d96a0ca12b3997cbbb6", new Class[]{}, Void.TYPE);
            return;
        }
        // Pending messages are removed before the looper quits, so queued but unwritten lines are
        // discarded.
        handler.removeCallbacksAndMessages(null);
        handler.getLooper().quit();
    }

    /**
     * 入队日志
     *
     * @param tag     标签
     * @param message 日志内容
     */
    private synchronized void enqueueLog(String tag, String message) {
        if (PatchProxy.isSupport(new Object[]{tag, message}, this, changeQuickRedirect, false, "91fe10e4ef3ab8325d5eb6bba334592a", new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, message}, this, changeQuickRedirect, false, "91fe10e4ef3ab8325d5eb6bba334592a", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        Message msgWrite = handler.obtainMessage();
        // Built on the caller's thread: prefix "--", tag "Net" and message "ok" give "[--]Net :
        // ok" followed by a newline.
        StringBuilder log = new StringBuilder().append("[").append(logPrefix).append("]").append(tag).append(" : ").append(message).append("\n");
        Bundle data = new Bundle();
        data.putSerializable(LOG_KEY, log);
        // Taken now so the written time is when logMessage was called, not when the background
        // thread reaches the message.
        data.putLong(DATE_KEY, LogStorageUtils.getCurrentTimeMillis());
        msgWrite.what = MSG_WRITE_LOG;
        msgWrite.setData(data);

        // Returns false and the line is lost when MAX_PENDING_MESSAGES messages are already
        // pending.
        handler.sendMessage(msgWrite);
    }

    /**
     * Runs on the handler thread only; if the directory or current file cannot be resolved or
     * created, the content is silently dropped.
     */
    private void writeToFile(String content) throws IOException {
        if (PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false, "9a991f3fac84692b5340b538cd89d1c3", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{content}, this, changeQuickRedirect, false, "9a991f3fac84692b5340b538cd89d1c3", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Computed here as well, in case the directory could not be resolved when MSG_INIT_DIR was
        // handled.
        if (TextUtils.isEmpty(logDir)) {
            logDir = computeLogDir();
        }
        if (TextUtils.isEmpty(logDir)) {
            return;
        }
        File dir = new File(logDir);
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }

        // The file for the current fileIndex, for example 0_erp_pos_log.txt before any rotation.
        File logFile = new File(logDir, buildFileName(fileIndex.get()));
        if (!logFile.exists() && !logFile.createNewFile()) {
            return;
        }

        // 追加写入日志
        Sink appendable = null;
        try {
            // Opens in append mode, so earlier lines in the file are kept.
            appendable = Okio.appendingSink(logFile);
            BufferedSink bufferedSink = Okio.buffer(appendable);
            bufferedSink.writeUtf8(content);
            bufferedSink.close();
        } catch (IOException e) {
            // discard
        } finally {
            // Closes the raw sink on paths where writing failed before the buffered sink was
            // closed.
            if (appendable != null) {
                try {
                    appendable.close();
                } catch (IOException e) {
                    // discard
                }
            }
        }

        // 处理下一个文件
        File nextFile = new File(logDir, buildFileName((fileIndex.get() + 1) % maxFileCount));
        // Deletion runs inside the condition. With maxFileCount 30 and index 29, the next name is
        // index 0, and any old file there is removed after every write so rotation starts it
        // empty. With maxFileCount 1 the next name is the current file, deleted only once it
        // passes the size limit.
        if ((maxFileCount > 1 || logFile.length() > MAX_FILE_SIZE) && nextFile.exists() && !nextFile.delete()) {
        }

        // 在下一个文件生成前处理当前文件
        if (logFile.length() > MAX_FILE_SIZE) {
            fileIndex.incrementAndGet();
            if (fileIndex.get() == maxFileCount) {
                fileIndex.set(0);
            }
        }
    }

    /**
     * The index, app name and device type, joined with underscores, followed by log.txt; index 3
     * with the defaults gives 3_erp_pos_log.txt.
     */
    private String buildFileName(long index) {
        if (PatchProxy.isSupport(new Object[]{new Long(index)}, this, changeQuickRedirect, false, "12061fc8638d0a2153e6a8c82234b5cc", new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(index)}, this, changeQuickRedirect, false, "12061fc8638d0a2153e6a8c82234b5cc", new Class[]{Long.TYPE}, String.class);
        }
        StringBuilder builder = new StringBuilder();
        builder.append(index)
                .append(SEPARATOR)
                .append(appName)
                .append(SEPARATOR)
                .append(deviceType)
                .append(SEPARATOR)
                .append(LOG_FILE_NAME);
        return builder.toString();
    }

    private final class LogHandler extends Handler {

        public LogHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void dispatchMessage(Message msg) {
            // Also subject to the patch-proxy check, since it reads the outer class's static hook.
            if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "5030eea27500bedecb3d8e2221ee6ab0", new Class[]{Message.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "5030eea27500bedecb3d8e2221ee6ab0", new Class[]{Message.class}, Void.TYPE);
                return;
            }
            try {
                // Exceptions from handling a message are swallowed, so one failed write does not
                // escape the handler thread's loop.
                super.dispatchMessage(msg);
            } catch (Exception e) {
                // discard exception
            }
        }

        @Override
        public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
            if (PatchProxy.isSupport(new Object[]{msg, new Long(uptimeMillis)}, this, changeQuickRedirect, false, "4431ee2dd0d829d06810e4030694a74f", new Class[]{Message.class, Long.TYPE}, Boolean.TYPE)) {
                return (Boolean) PatchProxy.accessDispatch(new Object[]{msg, new Long(uptimeMillis)}, this, changeQuickRedirect, false, "4431ee2dd0d829d06810e4030694a74f", new Class[]{Message.class, Long.TYPE}, Boolean.TYPE);
            }
            boolean success;
            // sendMessage and sendMessageDelayed both route through this method, so this one check
            // caps every message type.
            if (pendingCount.get() < MAX_PENDING_MESSAGES) {
                pendingCount.incrementAndGet();
                success = super.sendMessageAtTime(msg, uptimeMillis);
            } else {
                // discard if too much pending messages
                success = false;
            }
            return success;
        }

        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "fc2e821627648c2b2b3e2f7729d38bf0", new Class[]{Message.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "fc2e821627648c2b2b3e2f7729d38bf0", new Class[]{Message.class}, Void.TYPE);
                return;
            }
            // Decremented before the switch, so every handled message frees a slot whatever its
            // type.
            pendingCount.decrementAndGet();
            switch (msg.what) {
                case MSG_INIT_DIR:
                    // 日志目录初始化
                    if (TextUtils.isEmpty(logDir)) {
                        logDir = computeLogDir();
                    }
                    if (TextUtils.isEmpty(logDir)) {
                        break;
                    }
                    final File dir = new File(logDir);
                    // If the directory neither exists nor can be created, fileIndex keeps its
                    // current value.
                    if (dir.exists() || dir.mkdirs()) {
                        long latest = 0;
                        if (dir.listFiles() != null && dir.listFiles().length != 0) {
                            final File[] files = dir.listFiles();
                            // 查询最近修改的文件，并删除命名不合法的文件
                            for (int i = files.length - 1; i >= 0; i--) {
                                final File file = files[i];
                                try {
                                    // The text before the first underscore must parse as an int:
                                    // 3_erp_pos_log.txt passes, while notes.txt fails as a whole
                                    // and the file is deleted.
                                    Integer.valueOf(file.getName().split(SEPARATOR)[0]);
                                } catch (Exception e) {
                                    file.delete();
                                    continue;
                                }
                                // Only files with a numeric prefix count toward the newest
                                // modification time.
                                latest = Math.max(file.lastModified(), latest);
                            }
                        }
                        int latestIndex = 0;
                        // The directory is listed again after the deletions; if several files
                        // share the newest time, the last one in listing order sets the index.
                        if (dir.listFiles() != null && dir.listFiles().length != 0) {
                            for (File child : dir.listFiles()) {
                                if (child.lastModified() == latest) {
                                    try {
                                        latestIndex = Integer.valueOf(child.getName().split(SEPARATOR)[0]);
                                    } catch (Exception e) {
                                        // discard
                                    }
                                }
                            }
                        }
                        // Writing resumes on the most recently modified file rather than starting
                        // again from index 0.
                        fileIndex.set(latestIndex);
                    }
                    break;
                case MSG_WRITE_LOG:
                    Bundle data = msg.getData();
                    // A missing timestamp falls back to 0 milliseconds.
                    final Long time = data.getLong(DATE_KEY, 0L);
                    Date date = new Date(time);
                    StringBuilder log = (StringBuilder) data.getSerializable(LOG_KEY);
                    // The final text is the formatted time, " | ", then the line from enqueueLog.
                    log = new StringBuilder().append(dateFormat.format(date)).append(" | ").append(log);
                    try {
                        // An IOException here drops only this line; the next message is handled
                        // normally.
                        writeToFile(log.toString());
                    } catch (IOException e) {
                        // discard when exception
                    }
                    break;
            }
        }
    }
}
