/*
 * Hands each thread one reusable StringBuilder, held weakly so it may be reclaimed and then
 * recreated on demand.
 */
package core.utils;

import java.lang.ref.WeakReference;

public class BuilderPool {
	private static final BuilderPool INSTANCE = new BuilderPool();

	private ThreadLocal<WeakReference<StringBuilder>> builders = new ThreadLocal<>();

	private BuilderPool() {
	}

	public static BuilderPool getInstance() {
		return INSTANCE;
	}

	public StringBuilder getBuilder() {
		WeakReference<StringBuilder> builderRef = builders.get();
		StringBuilder builder;
		if (builderRef == null) {
			builder = new StringBuilder();
			builderRef = new WeakReference<>(builder);
			builders.set(builderRef);
		} else {
			builder = builderRef.get();
			if (builder == null) {
				builder = new StringBuilder();
				builderRef = new WeakReference<>(builder);
				builders.set(builderRef);
			} else {
				// Clears previous contents, so a builder from an earlier call on this thread must
				// be finished with first.
				builder.delete(0, builder.length());
			}
		}
		return builder;
	}

}
