/*
 * Runs callbacks on one background looper thread started when the class loads.
 */
package core.utils;

import android.os.Handler;
import android.os.HandlerThread;

/*
	A shared background thread for posting delayed callbacks.
*/
public final class WatchThread extends HandlerThread {
	private static final String threadName = "watch";
	private static final WatchThread INSTANCE = new WatchThread();

	private Handler handler = null;

	WatchThread() {
		super(threadName);
		start();
		// getLooper needs the thread started first.
		handler = new Handler(getLooper());
	}

	public static WatchThread getInstance() {
		return INSTANCE;
	}

	public final void postDelayed(long delay, Runnable runner) {
		// Removing first means reposting a pending runnable restarts its delay instead of queuing
		// it twice.
		handler.removeCallbacks(runner);
		handler.postDelayed(runner, delay);
	}

	public final void cancel(Runnable runner) {
		handler.removeCallbacks(runner);
	}
}
