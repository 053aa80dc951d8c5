/*
 * Pulls the useful part of an Android ANR trace file for one process: findTraceFile chooses a
 * recent trace file in a directory, and extractAnrTrace reads it, keeps only the thread blocks of
 * interest and deletes the file once it has matched. stackTraceToString turns a Throwable into
 * text.
 */
package com.dianping.anr;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.PrintWriter;
import java.io.StringWriter;

public class AnrTraceUtil {

    public final static String TAG = AnrTraceUtil.class.getSimpleName();

    /**
     * Returns the kept thread blocks followed by the dump's pid header line and its cmd line,
     * joined without a separator; returns empty when the dump is for another process, and whatever
     * was gathered so far if reading throws.
     */
    public static String extractAnrTrace(String traceFileName, String processName) {
        StringBuilder builder = new StringBuilder("");
        StringBuilder builder_block = new StringBuilder("");

        File file = new File(traceFileName);
        BufferedReader br = null;

        try {
            br = new BufferedReader(new FileReader(file));

            String str = "";
            String firstline = "";
            String cmdLine = "";

            // 当前段落是否是我们想要的
            boolean isMatch = false;
            // 当前段落是否需要输出
            boolean isSimple = false;
            // 是否到段落末尾
            boolean isEnd = false;

            while ((str = br.readLine()) != null) {
                // e.g. ----- pid <pid> at <time> -----
                if (str.startsWith("----") && str.contains("pid")) {
                    firstline = str;
                }


                // Any cmd line naming a different process aborts with an empty result, even after
                // a match, so only dumps of processName are read.
                if (str.toLowerCase().contains("cmd line: ") && !str.toLowerCase().contains("cmd line: " + processName)) {
                    return "";
                }

                if (str.toLowerCase().contains("cmd line: " + processName)) {
                    isMatch = true;
                    cmdLine = str;
                }

                if (!isMatch) {
                    continue;
                }

                builder_block.append(str + "\n");

                // A thread header line starts a new block; the block is kept if its header
                // mentions main.
                if (str.contains("prio=") && str.contains("tid=")) {
                    isEnd = false;
                    if (str.contains("main")) {
                        isSimple = true;
                    }
                }
                // A thread blocked waiting on a monitor is also kept.
                if (str.contains("waiting to lock")) {
                    isSimple = true;
                }

                // A blank line closes the current block; blocks of other threads are discarded
                // without being appended.
                if (str.trim().equals("")) {
                    isEnd = true;
                }

                if (isEnd) {
                    if (isSimple) {
                        builder.append(builder_block + "\n");
                    }
                    isSimple = false;
                    isEnd = false;
                    builder_block.delete(0, builder_block.length());
                }

                // 段落末尾
                if (str.startsWith("----") && str.contains("end")) {
                    break;
                }
            }

            if (isMatch) {
                builder.append(firstline);
                builder.append(cmdLine);
            }

            // The file is removed only after a match, so a trace for another process is left in
            // place.
            if (isMatch && null != file && file.exists()) {
                boolean delsuc = file.delete();

                if (delsuc) {
                    Log.i(TAG, "-------->删除成功,anr的目标文件: " + file.getName());
                } else {
                    Log.i(TAG, "-------->删除失败.anr的目标文件: " + file.getName());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (Exception e) {
                }
            }
        }

        return builder.toString();
    }

    /**
     * Returns a file name, not a path; null when no file whose name contains trace was modified
     * less than five minutes ago.
     */
    public static String findTraceFile(String saveTracePath) {
        String traceFileName = null;
        File fileDir = new File(saveTracePath);
        String tmps[] = fileDir.list();

        // anr 超过5分钟的文件，不处理
        if (tmps == null) {
            // If the directory cannot be listed, the default trace file name is assumed without
            // any age check.
            traceFileName = "traces.txt";
        } else {
            long lastTime = 0;
            File lastFile = null;

            for (int index = 0; index < tmps.length; index++) {
                if (tmps[index].contains("trace")) {
                    File tmp = new File(saveTracePath + "/" + tmps[index]);
                    if (tmp.isFile() && tmp.lastModified() > lastTime) {
                        lastFile = tmp;
                        lastTime = tmp.lastModified();
                    }
                }
            }

            long mLastTime = System.currentTimeMillis();
            // Age is counted in whole minutes: 299 seconds gives 4 and passes, 300 seconds gives 5
            // and is rejected.
            if (lastFile != null && (mLastTime - lastFile.lastModified()) / (60 * 1000) < 5) {
                traceFileName = lastFile.getName();
            }

        }

        return traceFileName;
    }

    public static String stackTraceToString(Throwable throwable) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        String content = writer.toString();

        return content;
    }
}
