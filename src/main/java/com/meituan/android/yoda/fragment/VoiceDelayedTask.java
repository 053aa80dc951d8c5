/*
 * Wraps the voice fragment's DeferredCallback as a Runnable, so runDeferred can be handed to any
 * API that schedules Runnables.
 */
package com.meituan.android.yoda.fragment;

public final class VoiceDelayedTask implements Runnable {
    private final VoiceFragment.DeferredCallback task;

    private VoiceDelayedTask(VoiceFragment.DeferredCallback task) {
        this.task = task;
    }

    public static Runnable create(VoiceFragment.DeferredCallback task) {
        return createInternal(task);
    }

    private static Runnable createInternal(VoiceFragment.DeferredCallback task) {
        return new VoiceDelayedTask(task);
    }

    @Override
    public void run() {
        // Runs on whichever thread executes the Runnable.
        task.runDeferred();
    }
}
