package com.landicorp.android.eptapi.device;

/**
 * Stand-in for the Landi terminal's built-in printer: e() gives the instance and j() its status.
 * No terminal is present on this host, so the status query fails like an unopened device.
 */
public class Printer {
    private static final Printer INSTANCE = new Printer();

    public static Printer e() {
        return INSTANCE;
    }

    public int j() {
        throw new IllegalStateException("terminal device service not open");
    }
}
