package com.meituan.android.common.dfingerprint.collection.models;

/** A running process read from /proc: a is its uid, name its command line. */
public class AndroidAppProcess {
    public final int a;
    public final int pid;
    public final String name;

    public AndroidAppProcess(int pid, int uid, String name) {
        this.pid = pid;
        this.a = uid;
        this.name = name;
    }
}
