/*
 * Installs itself as the default uncaught-exception handler and forwards each uncaught exception
 * to one listener. It then passes the exception on to whichever handler was the default before
 * installation. unregister clears the listener and puts that earlier handler back.
 */
package com.meituan.snare.core;

/**
 * Java异常处理的入口
 */
public class JavaExceptionCatcher implements ExceptionSource, Thread.UncaughtExceptionHandler {

    /**
     * Static and captured at install time; while it is null, installHandler treats the catcher as
     * not yet installed.
     */
    private static Thread.UncaughtExceptionHandler defaultHandler;
    private static ExceptionListener listener;

    @Override
    public void register(ExceptionListener listener) {
        // listener is static, so only the first listener across all instances is kept until
        // unregister.
        if (this.listener == null) {
            this.listener = listener;
            installHandler();
        }
    }

    @Override
    public void unregister(ExceptionListener listener) {
        this.listener = null;
        restoreHandler();
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        if (listener != null) {
            this.listener.onException(t, e);
        }

        // Chaining to the saved handler keeps the earlier default handling after the listener has
        // run.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }
    }

    private void installHandler() {
        Thread.UncaughtExceptionHandler originHandler = Thread.getDefaultUncaughtExceptionHandler();
        // If the earlier default was null, defaultHandler stays null and a later install sets this
        // catcher again.
        if (defaultHandler == null) {
            defaultHandler = originHandler;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    private void restoreHandler() {
        // Restores only while a JavaExceptionCatcher is still the default, so a handler installed
        // later by other code is not overwritten.
        if (Thread.getDefaultUncaughtExceptionHandler() instanceof JavaExceptionCatcher) {
            Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
            defaultHandler = null;
        }
    }
}
