/*
 * Holds process-wide settings for the bridges as static state: the call and converter factories
 * for building Retrofit clients, a string-keyed attribute map, bridges registered by session id,
 * the engine class each new bridge instantiates, and a weakly held location listener.
 * ConfigBuilder.build must run before createRetrofit, and setEngineClass before any JsBridge is
 * constructed, because each bridge asks newEngine for its engine once. setEngineClass also starts
 * the shared TaskExecutor pool.
 */
package com.meituan.android.mtnb;

import android.text.TextUtils;

import com.meituan.android.interfaces.ICommandDispatcher;
import com.meituan.android.mtnb.geo.LocationListener;
import com.sankuai.meituan.retrofit2.Converter;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.raw.RawCall;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class MtnbConfig {

    private static RawCall.Factory rawCallFactory;
    private static Converter.Factory converterFactory;

    private static Map<String, Object> attributes;
    private static Map<String, JsBridge> bridges;

    private static Class<? extends ICommandDispatcher> engineClass;

    private static WeakReference<LocationListener> locationRef;

    /**
     * Although ConfigBuilder.build returns an instance, this constructor writes the static fields,
     * so building a config replaces the global factories and location listener; a builder without
     * a listener sets it to null, dropping a listener a bridge installed earlier.
     */
    private MtnbConfig(ConfigBuilder builder) {
        this.rawCallFactory = builder.rawCallFactory;
        this.converterFactory = builder.converterFactory;
        this.locationRef = builder.locationRef;
    }

    /**
     * Throws instead of returning null when no config with a factory has been built.
     */
    public static RawCall.Factory getRawCallFactory() {
        if (rawCallFactory == null) {
            throw new NullPointerException("get factory method : factory cannot be null \n, you should call the Builder.rawCallFactory(factory) first.");
        } else {
            return rawCallFactory;
        }
    }

    /**
     * ConfigBuilder.build does not require a converter factory, so this can still throw after a
     * config was built.
     */
    public static Converter.Factory getConverterFactory() {
        if (converterFactory == null) {
            throw new NullPointerException("getConvertFactory method : converterFactory cannot be null\n,you should call the Builder.convertFactory(factory) first.");
        } else {
            return converterFactory;
        }
    }

    /**
     * Needs both factories set; each call builds a new Retrofit instance for the given base URL.
     */
    public static Retrofit createRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .callFactory(getRawCallFactory())
                .addConverterFactory(getConverterFactory())
                .build();
    }

    /**
     * Empty keys and null values are ignored and an existing key is overwritten; the map is
     * created on the first accepted put.
     */
    public synchronized static void putAttribute(String key, Object value) {
        if (!TextUtils.isEmpty(key) && value != null) {
            if (attributes == null) {
                attributes = new HashMap<>();
            }
            attributes.put(key, value);
        }
    }

    /**
     * Returns the removed value, or null when the key is empty or absent or nothing was ever put.
     */
    public synchronized static Object removeAttribute(String key) {
        if (!TextUtils.isEmpty(key) && attributes != null) {
            return attributes.remove(key);
        }
        return null;
    }

    /**
     * Keeps a strong reference until unregisterBridge, keyed by session id; a second bridge under
     * the same id replaces the first. Null bridges and empty ids are ignored.
     */
    public static void registerBridge(String sessionId, JsBridge jsBridge) {
        if (jsBridge != null && !TextUtils.isEmpty(sessionId)) {
            if (bridges == null) {
                bridges = new HashMap<>();
            }
            bridges.put(sessionId, jsBridge);
        }
    }

    /**
     * Returns the removed bridge, or null when none is registered under the id.
     */
    public static JsBridge unregisterBridge(String sessionId) {
        if (bridges == null) {
            return null;
        }
        return bridges.remove(sessionId);
    }

    /**
     * Must run before bridges are constructed. The first call also creates the task pool; later
     * calls only replace the class.
     */
    public static void setEngineClass(Class<? extends ICommandDispatcher> engineClass) {
        MtnbConfig.engineClass = engineClass;
        TaskExecutor.init();
    }

    /**
     * Creates a fresh engine on each call through the public no-argument constructor. If that
     * fails, the class is cleared, so later calls return null without retrying and bridges built
     * afterwards have no engine.
     */
    static synchronized ICommandDispatcher newEngine() {
        if (engineClass == null) {
            return null;
        }
        ICommandDispatcher commandEngine = null;
        try {
            Constructor<? extends ICommandDispatcher> constructor = engineClass.getConstructor();
            commandEngine = constructor.newInstance();
        } catch (Exception e) {
            engineClass = null;
            e.printStackTrace();
        }
        return commandEngine;
    }

    /**
     * Called from the JsBridge builder constructor; the weak reference means the caller must keep
     * the listener reachable.
     */
    static void setLocationListener(LocationListener locationListener) {
        locationRef = new WeakReference<LocationListener>(locationListener);
    }

    /**
     * Forwards the request code to the current listener; does nothing if none was set or it has
     * been collected.
     */
    public static void updateLocation(long requestCode) {
        if (locationRef != null) {
            LocationListener listener = locationRef.get();
            if (listener != null) {
                listener.onLocationUpdate(requestCode);
            }
        }
    }

    /**
     * build requires only the raw call factory.
     */
    public static class ConfigBuilder {
        RawCall.Factory rawCallFactory;

        Converter.Factory converterFactory;

        WeakReference<LocationListener> locationRef;

        public ConfigBuilder() {
        }

        public ConfigBuilder setRawCallFactory(RawCall.Factory factory) {
            this.rawCallFactory = factory;
            return this;
        }

        public ConfigBuilder setConverterFactory(Converter.Factory factory) {
            this.converterFactory = factory;
            return this;
        }

        public ConfigBuilder setLocationListener(LocationListener locationListener) {
            locationRef = new WeakReference<LocationListener>(locationListener);
            return this;
        }

        public MtnbConfig build() {
            if (rawCallFactory == null) {
                throw new NullPointerException("the factory cannot be null");
            } else {
                return new MtnbConfig(this);
            }
        }
    }

    /**
     * MTNB内部任务执行器
     * <p>
     * 目前暂时没有根据cpu核数对线程池的大小作动态调整
     */
    public static class TaskExecutor {
        /**
         * Null until init, which setEngineClass calls, and null again after release; getInstance
         * returns this field, so callers must handle null.
         */
        private static TaskExecutor instance = null;

        private ExecutorService executor = null;

        private TaskExecutor() {
            // A fixed pool of six threads shared by every submitted task.
            executor = Executors.newFixedThreadPool(6);
        }

        public synchronized static TaskExecutor getInstance() {
            return instance;
        }

        public synchronized static void init() {
            if (instance == null) {
                instance = new TaskExecutor();
            }
        }

        /**
         * 提交任务到线程池
         */
        public synchronized Future<?> submit(final Runnable task) {

            Future<?> future = null;

            String desc = "current is " + executor;

            // Returns null when the task is null, the pool was shut down or submission fails;
            // exceptions from executor.submit, such as RejectedExecutionException, are caught.
            if (task != null && executor != null) {
                try {
                    // An exception thrown by the task is rethrown by the wrapper and then held by
                    // the returned Future, which reports it from get as an ExecutionException.
                    future = executor.submit(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                task.run();
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                    });
                } catch (Throwable e) {
                    // do nothing
                }
            }

            return future;
        }

        /**
         * Shuts the pool down and clears the singleton; a later init creates a fresh pool.
         */
        public synchronized static void release() {
            if (instance != null) {
                instance.shutdown();
                instance = null;
            }
        }

        public synchronized void shutdown() {
            if (executor != null) {
                try {
                    // Per ExecutorService.shutdown, tasks already submitted still run but new ones
                    // are refused; with the executor then cleared, submit returns null.
                    executor.shutdown();
                } catch (Throwable e) {
                }
                executor = null;
            }
        }
    }
}
