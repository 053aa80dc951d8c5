/*
 * Writes verbose log lines under every tag given, each line prefixed with the first tag. Because
 * enabled is fixed to false, log and printStack emit nothing.
 */
package core.utils;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class TagLogger {

	public TagLogger(Class<?>... tagNames) {
		for (Class<?> tagName : tagNames) {
			// Tags are kept in a set, so repeats collapse. Empty arguments leave primaryTag null.
			this.tags.add(tagName.getSimpleName());
			if (this.primaryTag == null) {
				this.primaryTag = tagName.getSimpleName();
			}
		}
	}

	public TagLogger(String... tagNames) {
		for (String tagName : tagNames) {
			this.tags.add(tagName);
			if (this.primaryTag == null) {
				this.primaryTag = tagName;
			}
		}
	}

	private static final boolean enabled = false;

	private Set<String> tags = new HashSet<>(5);

	private String primaryTag;

	public void log(String msg) {
		if (!enabled) return;
		logToTags(msg);
	}

	private void logToTags(String msg) {
		for (String tag : tags) {
			Log.v(tag, "[" + primaryTag + "]->" + msg);
		}
	}

	public void printStack(int length) {
		StackTraceElement[] stackTraces = Thread.currentThread().getStackTrace();
		boolean hasFound = false;
		for (StackTraceElement trace : stackTraces) {
			if (!hasFound && "printStack".equals(trace.getMethodName())) {
				hasFound = true;
				continue;
			}
			// Frames after the first printStack frame are logged while length stays at least 0, so
			// length 2 logs three frames.
			if (hasFound && length >= 0) {
				log(">>>" + trace.getClassName() + "." + trace.getMethodName() + "()#" + trace.getLineNumber());
				length--;
			}
		}
		log("-----------------");
	}
}
