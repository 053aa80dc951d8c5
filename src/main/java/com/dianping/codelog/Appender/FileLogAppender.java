package com.dianping.codelog.Appender;

import android.content.Context;

import com.dianping.codelog.CodeLogger;
import com.dianping.codelog.Utils.CodelogLogger;
import com.dianping.codelog.Utils.LogConfig;
import com.dianping.codelog.Utils.LogUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Writes code logs to files under files/codelog. Lines are buffered and written on flush (at once
 * for an exception); a file is closed at LogConfig's split size, and the oldest files are removed
 * while all of them together pass the max size.
 */
public final class FileLogAppender implements LogAppender {
    private static final int BUFFER_LINES = 20;
    private static FileLogAppender instance;
    private final List<String> buffer = new ArrayList<>();
    private File dir;

    private FileLogAppender() {
    }

    public static synchronized FileLogAppender getInstance() {
        if (instance == null) {
            instance = new FileLogAppender();
        }
        return instance;
    }

    @Override
    public synchronized void init() {
        Context context = CodeLogger.getContext();
        if (context != null && LogConfig.isFileLogEnabled()) {
            dir = new File(context.getFilesDir(), "codelog");
            dir.mkdirs();
        }
    }

    @Override
    public void info(String level, String tag, String log) {
        logInfo(level, tag, log, false);
    }

    @Override
    public void error(String level, String tag, String log) {
        logError(level, tag, log, false);
    }

    public void logInfo(String level, String tag, String log, boolean isException) {
        append(level, tag, log, isException);
    }

    public void logError(String level, String tag, String log, boolean isException) {
        append(level, tag, log, isException);
    }

    private synchronized void append(String level, String tag, String log, boolean flushNow) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        buffer.add(time + " " + level + " " + tag + " " + LogUtils.formatLog(log));
        if (flushNow || buffer.size() >= BUFFER_LINES) {
            flush();
        }
    }

    public synchronized void flush() {
        if (dir == null || buffer.isEmpty()) {
            buffer.clear();
            return;
        }
        File[] files = sortedFiles();
        File current = files.length == 0 ? null : files[files.length - 1];
        if (current == null || current.length() >= LogConfig.getInstance().getSplitSize()) {
            current = new File(dir, System.currentTimeMillis() + ".log");
        }
        try (OutputStream out = new FileOutputStream(current, true)) {
            for (String line : buffer) {
                out.write((line + "\n").getBytes("UTF-8"));
            }
            buffer.clear();
        } catch (IOException e) {
            CodelogLogger.error("FileLogAppender", "write failed: " + e);
        }
        trim();
    }

    private void trim() {
        File[] files = sortedFiles();
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        for (int i = 0; i < files.length - 1 && total > LogConfig.getInstance().getMaxSize(); i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }

    private File[] sortedFiles() {
        File[] files = dir.listFiles();
        if (files == null) {
            return new File[0];
        }
        Arrays.sort(files);
        return files;
    }

    /** The last num lines written (oldest first), one per line; "" before init. */
    public synchronized String readLogs(int num) {
        flush();
        if (dir == null) {
            return "";
        }
        LinkedList<String> lines = new LinkedList<>();
        for (File f : sortedFiles()) {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(f), "UTF-8"))) {
                String line;
                while ((line = in.readLine()) != null) {
                    lines.add(line);
                    if (lines.size() > num) {
                        lines.removeFirst();
                    }
                }
            } catch (IOException e) {
                CodelogLogger.error("FileLogAppender", "read failed: " + e);
            }
        }
        StringBuilder sb = new StringBuilder();
        for (String line : lines) {
            sb.append(line).append('\n');
        }
        return sb.toString();
    }
}
