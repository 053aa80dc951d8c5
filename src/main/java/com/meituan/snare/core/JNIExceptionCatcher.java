/*
 * Bridges native crashes into the ExceptionListener model. register loads and initializes the
 * native library only for the first listener. onNativeCrashed joins the given tombstone text with
 * a Java stack dump of the matching thread into a single Throwable. It then passes that Throwable
 * and the current thread to the listener.
 */
package com.meituan.snare.core;

import android.os.Looper;
import android.text.TextUtils;

import java.util.Set;

/**
 * Jni异常处理的入口
 */
public class JNIExceptionCatcher implements ExceptionSource {
    private static final String TAG = "meituan";
    /**
     * Static, so one listener is shared across all instances; register is ignored while one is
     * set.
     */
    private static ExceptionListener exceptionListener;

    @Override
    public void register(ExceptionListener listener) {
        if (exceptionListener == null) {
            exceptionListener = listener;
            initNative();
        }
    }

    @Override
    public void unregister(ExceptionListener listener) {
        // Clears the listener whatever argument is given.
        exceptionListener = null;
    }

    private void initNative() {
        // Any failure to load or initialize is swallowed, so register returns normally and the
        // listener stays set.
        try {
            System.loadLibrary("snare_1.0");
            initSnare();
        } catch (Throwable t) {
        }
    }

    public native void initSnare();


    /**
     * Each frame becomes one line, indented by four spaces and ended by a newline.
     */
    private String stackToStr(StackTraceElement[] stackTrace) {
        StringBuilder result = new StringBuilder();
        for (int i = 0, stackTraceLength = stackTrace.length; i < stackTraceLength; i++) {
            StackTraceElement traceElement = stackTrace[i];
            result.append("    " + traceElement.toString() + "\n");
        }
        return result.toString();
    }

    private String getJavaStackString(String threadName, int type) {
	    // Type 1 dumps the main thread's stack; other types, or a missing main looper or thread,
	    // fall through to a search by thread name.
	    if (type == 1) {
	        if (Looper.getMainLooper() != null) {
	            Thread mainThread = Looper.getMainLooper().getThread();
	            if (mainThread != null) {
	                    StackTraceElement[] stackTrace = mainThread.getStackTrace();
	                    return stackToStr(stackTrace);
	            }
	        }
	    }
        // Returns the stack of the first live thread whose name equals threadName; an empty name,
        // no match or any error during the search yields an empty string.
        try {
            Set<Thread> threads = Thread.getAllStackTraces().keySet();
            if (threads != null) {
                for (Thread thread : threads) {
                    if (!TextUtils.isEmpty(threadName) && threadName.equals(thread.getName())) {
                        StackTraceElement[] stackTrace = thread.getStackTrace();
                        return stackToStr(stackTrace);
                    }
                }
            }
        } catch (Throwable e) { // 捕获异常保证稳定
        }
        return "";

    }

    public int onNativeCrashed(String tombstone, String threadName, int type) {

        String javaStackTrace = getJavaStackString(threadName, type);

        StringBuilder javaExceptionBuilder = new StringBuilder();
        // Example: tombstone "abc" without a trailing newline becomes "abc\n" followed by the Java
        // stack; a null or empty tombstone leaves only the stack.
        if (tombstone != null && tombstone.length() > 0) {
            if (tombstone.endsWith("\n")) {
                javaExceptionBuilder.append(tombstone).append(javaStackTrace);
            } else {
                javaExceptionBuilder.append(tombstone).append("\n").append(javaStackTrace);
            }
        } else {
            javaExceptionBuilder.append(javaStackTrace);
        }

        // The combined text becomes the Throwable's message, while its own stack is captured at
        // this point; it is printed to standard error before dispatch.
        Throwable throwable = new Throwable(javaExceptionBuilder.toString());
        throwable.printStackTrace();
        if (exceptionListener != null) {
            exceptionListener.onException(Thread.currentThread(), throwable);
        }
        // Returns 66 whether or not a listener was notified.
        return 66;
    }

}
