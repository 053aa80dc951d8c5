/*
 * Bundles what one crash consumer needs: an application Context, a tag, an optional reporting
 * strategy, an optional info provider and a required reporter. Instances are made only through the
 * nested Builder. Its build step checks that a reporter is set, and that a DefaultStrategy comes
 * with a non-empty tag, since that strategy names its preferences file from the tag.
 * ExceptionHandlerManager reads these getters when dispatching a crash. DefaultStrategy and the
 * manager pass text to each other through the per-thread threadTag.
 */
package com.meituan.snare;

import android.content.Context;
import android.text.TextUtils;

/**
 * Crash监听处理类，使用Builder方式构建。
 */
public class CrashHandler {

    private String tag;
    private SnareInterceptor strategy;
    private Reporter reporter;
    private InfoProvider provider;
    private Context context;
    /**
     * Per-thread trace text: DefaultStrategy writes its decision inputs here, and the manager
     * appends the list of all handlers before the value becomes the report's extra.
     */
    ThreadLocal<String> threadTag = new ThreadLocal<>();

    private CrashHandler(Context context, String tag, SnareInterceptor strategy, InfoProvider provider, Reporter reporter) {
        this.tag = tag;
        this.provider = provider;
        this.strategy = strategy;
        this.reporter = reporter;
        this.context = context;
    }

    public String getTag() {
        return tag;
    }

    public Context getContext() {
        return context;
    }

    public InfoProvider getProvider() {
        return provider;
    }

    public Reporter getReporter() {
        return reporter;
    }

    public SnareInterceptor getStrategy() {
        return strategy;
    }

    public static class Builder {
        private SnareInterceptor strategy;
        private Reporter reporter;
        private InfoProvider provider;
        private Context context;
        private String tag;

        @SuppressWarnings("unused")
        public Builder(Context context, Reporter reporter) {
            // Stores the application context instead of the given one; a null context fails here
            // with a NullPointerException.
            this.context = context.getApplicationContext();
            this.reporter = reporter;
        }

        @SuppressWarnings("unused")
        public Builder setStrategy(SnareInterceptor strategy) {
            this.strategy = strategy;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        @SuppressWarnings("unused")
        public Builder setProvider(InfoProvider provider) {
            this.provider = provider;
            return this;
        }

        public CrashHandler build() {
            // A missing reporter fails at build time rather than when a crash is dispatched.
            if (reporter == null) {
                throw new RuntimeException("need set reporter!!!");
            }

            // DefaultStrategy builds its preferences file name from the tag, so an empty tag is
            // refused; other strategies and a null strategy accept any tag.
            if (strategy instanceof DefaultStrategy && TextUtils.isEmpty(tag)) {
                throw new RuntimeException("DefaultStrategy need set name!!!");
            }

            return new CrashHandler(context, tag, strategy, provider, reporter);
        }
    }
}
