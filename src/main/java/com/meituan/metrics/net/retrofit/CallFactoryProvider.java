/*
 * Supplies the RawCall.Factory that the metrics Retrofit clients pass to their builders. An
 * override wins if one is set; otherwise one URLConnection factory is built on first request and
 * then reused.
 */
package com.meituan.metrics.net.retrofit;

import com.sankuai.meituan.retrofit2.callfactory.urlconnection.UrlConnectionCallFactory;
import com.sankuai.meituan.retrofit2.raw.RawCall;

public class CallFactoryProvider {
    /**
     * Volatile so the double-checked lazy creation in getFactory hands other threads a fully built
     * factory.
     */
    private static volatile RawCall.Factory factory;
    private static RawCall.Factory overrideFactory = null;

    /**
     * Returns the override factory if one was set, otherwise a lazily created
     * shared URLConnection factory with 30 second timeouts.
     */
    public static RawCall.Factory getFactory() {
        if (overrideFactory != null) {
            return overrideFactory;
        }
        if (factory == null) {
            synchronized (CallFactoryProvider.class) {
                if (factory == null) {
                    factory = UrlConnectionCallFactory.create(30 * 1000, 30 * 1000);
                }
            }
        }
        return factory;
    }

    public static void setOverrideFactory(RawCall.Factory factory) {
        overrideFactory = factory;
    }
}
