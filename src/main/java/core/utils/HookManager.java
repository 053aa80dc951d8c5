/*
 * Collects startup hooks in a process-wide singleton and runs them once, in the order they were
 * added. Each hook runs onStart, install and onEnd, and onFailed receives any Exception in place
 * of the remaining steps. Hooks added after runHooks has begun are ignored. The reflection helpers
 * serve WatchdogStopHook, and MAIN_HANDLER lets PendingStateFixer post work to the main thread.
 * The nested hooks disable manifest components, stop the finalizer watchdog daemon thread, and
 * call onStateNotSaved after an activity stops.
 */
package core.utils;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * HOOK管理工具类，配合reflect进行HOOK，
 * 失败时可以通过onFailed得到相应的提示
 * */
public class HookManager {

    /**
     * Bound to the main looper, so runnables posted here run on the UI thread whichever thread
     * posts them.
     */
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private static final String FINALIZER_WATCHDOG_NAME = "FinalizerWatchdogDaemon";

    private static final HookManager INSTANCE = new HookManager();
    private AtomicBoolean started = new AtomicBoolean(false);

    /**
     * Copy-on-write set, so hooks are iterated in insertion order; one hook instance added twice
     * is kept once, since Hook does not override equals.
     */
    private Set<Hook> hooks = new CopyOnWriteArraySet<Hook>();

    private HookManager() {
    }

    public static HookManager getInstance() {
        return INSTANCE;
    }

    /**
     * 可多次调用，但只会运行一次
     * */
    public void runHooks() {
        // getAndSet lets only the first caller run the hooks; a hook that throws skips its onEnd,
        // and the remaining hooks still run.
        if (!started.getAndSet(true)) {
            for (Hook hook : hooks) {
                try {
                    hook.onStart();
                    hook.install();
                    hook.onEnd();
                } catch (Exception ex) {
                    hook.onFailed(ex);
                }
            }
        }
    }

    /**
     * 用于添加HOOK
     * */
    public HookManager addHook(Hook hook) {
        // Null hooks, and hooks added once runHooks has started, are silently dropped.
        if (null != hook && !started.get()) {
            hooks.add(hook);
        }
        return this;
    }

    /**
     * 反射调用的函数
     * */
    public static void invokeMethod(Class<?> cls, Object receiver,
                                    String methodName, Object... args)
            throws Exception {
        // Looks up the declared method of that name with no parameter types; reflection errors
        // propagate, and inside install they end in onFailed.
        final Method mt = cls.getDeclaredMethod(methodName);
        mt.setAccessible(true);
        mt.invoke(receiver, args);
    }

    /**
     * 反射获取属性值
     * */
    public static Object getFieldValue(Class<?> cls, Object receiver, String fieldName) {
        // Returns null on any failure, so a missing field cannot be told apart from a field
        // holding null.
        Object ret = null;

        try{
            Field ques = cls.getDeclaredField(fieldName);
            ques.setAccessible(true);
            ret = ques.get(receiver);
        }catch(Exception ignore) {

        }

        return ret;
    }

    /**
     * 基类提供start和end标记
     * */
    public static  abstract class Hook {

        /**
         * 标记HOOK集合中的某一个HOOK开始
         */
        protected void onStart() {
        }

        /**
         * 标记HOOK集合中的某一个HOOK结束
         */
        protected void onEnd() {
        }

        /**
         * 用于标记HOOK失败
         */
        protected void onFailed(Throwable thr) {

        }

        /**
         * HOOK失败会抛出异常
         */
        protected abstract void install() throws Exception;
    }

    /**
     * 禁用指定组件的HOOK
     * */
    public static class ComponentDisabler extends Hook {

        private PackageManager packageManager;
        private Context context;
        private Class<?>[] components;

        public ComponentDisabler(Context context, Class<?>... components) {
            this.components = components;
            this.context = context;
        }

        @Override
        protected void install() throws Exception {
            // Does nothing when context is null or no components were given; packageManager is set
            // only here, before disableComponent uses it.
            if (null != context && null != components && components.length > 0) {
                packageManager = context.getPackageManager();

                for (Class<?> clss : components) {
                    disableComponent(clss);
                }
            }
        }

        private void disableComponent(Class<?> clss) {
            try {
                ComponentName componentName = new ComponentName(context, clss);

                // A failure for one component is swallowed so the rest are still disabled;
                // DONT_KILL_APP keeps the running process alive.
                packageManager.setComponentEnabledSetting(componentName,
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);
            } catch (Exception ex) {

            }

        }
    }

    /**
     * 停止FinalizerWatchdogDaemon线程的HOOK
     * */
    public static class WatchdogStopHook extends Hook {
        @Override
        protected void install() throws Exception {
            Thread finalizerWatchdogDaemon = null;
            // 查找FinalizerWatchdogDaemon线程
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                // The thread is matched by name, ignoring case, among the live threads reported by
                // getAllStackTraces.
                if (FINALIZER_WATCHDOG_NAME.equalsIgnoreCase(thread.getName())) {
                    finalizerWatchdogDaemon = thread;
                    break;
                }
            }
            // 停止该线程
            if (null != finalizerWatchdogDaemon) {
                // Reads the thread's private target runnable and calls its no-argument stop method
                // as a Daemons$Daemon; if the thread or the target is missing, install ends
                // normally and onEnd still logs.
                Object target = HookManager.getFieldValue(Thread.class, finalizerWatchdogDaemon, "target");
                if (null != target) {
                    HookManager.invokeMethod(Class.forName("java.lang.Daemons$Daemon"), target, "stop");
                }
            }
        }

        @Override
        protected void onEnd() {
            super.onEnd();
            Log.v("Hooker", "CloseWatchDogDemonThread end ");
        }

        @Override
        protected void onFailed(Throwable thr) {
            super.onFailed(thr);
            Log.v("Hooker", "onHookFailed throwable");
        }
    }


    /**
     * Activity停止后在主线程调用onStateNotSaved
     * */
    public static class PendingStateFixer extends Hook implements Runnable {

        private Application application;
        private Activity lastActivity;

        public PendingStateFixer(Application app) {
            this.application = app;
        }

        private ActivityLifecycleAdapter callbacks = new ActivityLifecycleAdapter() {

            @Override
            public void onActivityStopped(Activity activity) {
                // Only the latest stopped activity is kept; if two activities stop before run
                // executes, the first is replaced and the second posted run finds null.
                lastActivity = activity;
                HookManager.MAIN_HANDLER.post(PendingStateFixer.this);
            }
        };

        @Override
        protected void install() throws Exception {
            application.registerActivityLifecycleCallbacks(callbacks);
        }

        @Override
        public void run() {
            if (null != lastActivity) {
                // From Android M, onStateNotSaved is called on any Activity; before M, only
                // FragmentActivity instances are handled.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    lastActivity.onStateNotSaved();
                } else if (FragmentActivity.class.isInstance(lastActivity)) {
                    FragmentActivity.class.cast(lastActivity).onStateNotSaved();
                }
            }
            // Cleared so the stopped activity is no longer held after the posted run.
            lastActivity = null;
        }

    }
}
