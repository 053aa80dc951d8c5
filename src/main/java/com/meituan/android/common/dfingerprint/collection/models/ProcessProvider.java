package com.meituan.android.common.dfingerprint.collection.models;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the running processes from /proc (the system's process list is closed to apps on
 * Android 5.1 to 6): each numeric directory with its uid from "status" and name from "cmdline".
 */
public class ProcessProvider {
    public static List<AndroidAppProcess> getRunningAppProcesses() {
        List<AndroidAppProcess> processes = new ArrayList<>();
        File[] dirs = new File("/proc").listFiles();
        if (dirs == null) {
            return processes;
        }
        for (File dir : dirs) {
            if (!dir.isDirectory() || !dir.getName().matches("\\d+")) {
                continue;
            }
            try {
                int uid = -1;
                BufferedReader status = new BufferedReader(new FileReader(new File(dir, "status")));
                try {
                    String line;
                    while ((line = status.readLine()) != null) {
                        if (line.startsWith("Uid:")) {
                            uid = Integer.parseInt(line.substring(4).trim().split("\\s+")[0]);
                            break;
                        }
                    }
                } finally {
                    status.close();
                }
                BufferedReader cmd = new BufferedReader(new FileReader(new File(dir, "cmdline")));
                String name;
                try {
                    name = cmd.readLine();
                } finally {
                    cmd.close();
                }
                if (uid >= 0 && name != null) {
                    processes.add(new AndroidAppProcess(Integer.parseInt(dir.getName()), uid, name.trim()));
                }
            } catch (Exception ignored) {
                // the process ended or is not readable: skip it
            }
        }
        return processes;
    }
}
