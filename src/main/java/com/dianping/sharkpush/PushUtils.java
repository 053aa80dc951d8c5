package com.dianping.sharkpush;

import android.util.Log;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Byte helpers of the push protocol (big-endian), request ids, the token hash the server tags
 * messages with, and the push client's log and result lines.
 */
public class PushUtils {
    private static final AtomicInteger requestId = new AtomicInteger();

    public static int nextRequestId() {
        return requestId.incrementAndGet();
    }

    /** The 16-bit hash of a push token; messages for another token carry another hash. */
    public static char tokenHash(String token) {
        return (char) ((token == null ? "" : token).hashCode() & 0xFFFF);
    }

    public static char bytesToChar(byte[] b) {
        return (char) (((b[0] & 0xFF) << 8) | (b[1] & 0xFF));
    }

    public static int bytesToInt(byte[] b) {
        return ((b[0] & 0xFF) << 24) | ((b[1] & 0xFF) << 16) | ((b[2] & 0xFF) << 8) | (b[3] & 0xFF);
    }

    public static long bytesToLong(byte[] b) {
        long v = 0;
        for (int i = 0; i < 8; i++) {
            v = (v << 8) | (b[i] & 0xFF);
        }
        return v;
    }

    public static byte[] longToBytes(long v) {
        byte[] b = new byte[8];
        for (int i = 7; i >= 0; i--) {
            b[i] = (byte) v;
            v >>= 8;
        }
        return b;
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    /** A result of a push call: the command, its code and how long it took (ms). */
    public static void report(String command, int code, int costMillis) {
        report(command, code, null, costMillis);
    }

    public static void report(String command, int code, String detail, int costMillis) {
        Log.i("sharkpush", command + " code=" + code + " cost=" + costMillis + (detail == null ? "" : " " + detail));
    }
}
