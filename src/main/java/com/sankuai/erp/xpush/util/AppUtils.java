/*
 * Provides process-wide helpers for the Application, the main-thread Handler, the process name,
 * the top Activity, package and resource lookups, and per-Activity lifecycle listeners. Every
 * method first asks PatchProxy.isSupport whether patchRedirect carries a replacement for it,
 * identified by a string key and the argument types; if so, accessDispatch's result is used and
 * the body is skipped. addActivityListener calls init, which registers a single
 * ActivityLifecycleCallbacks the first time; that callback copies the listener set stored for the
 * Activity and fans each event out to it. onResume also records currentActivity, and onDestroy
 * drops the Activity's entry afterwards. The remaining shared static state (application,
 * mainHandler, and the cached currentProcessName and isMainProcess) is filled lazily by
 * getApplication and getProcessName.
 */
package com.sankuai.erp.xpush.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * App相关的工具类
 *
 */
public final class AppUtils {

  private static final String LOG_TAG = "AppUtils";
  /**
   * Checked by every PatchProxy pair in this class; the anonymous callback and Runnable classes
   * and ActivityLifecycleListener each declare a field of their own with the same name.
   */
  public static ChangeQuickRedirect patchRedirect;
  /**
   * Holds the Application in a static field, which is why the lint warning is suppressed; it is
   * set by init or filled on demand by getApplication.
   */
  @SuppressLint("StaticFieldLeak")
  private static Application application;
  /**
   * Bound to the main Looper and created once in the static block; postToMainThread, the delayed
   * post and both remove methods all go through this one instance.
   */
  private static Handler mainHandler;
  /**
   * The outer map is keyed weakly by Activity and each inner map weakly by listener, with the
   * Activity's class as an unused value. It is volatile for the double-checked creation in init,
   * and stays null until initActivityCallbacks runs, which the lookups treat as "no listeners".
   */
  private static volatile WeakHashMap<Activity, WeakHashMap<ActivityLifecycleListener, Object>> activityListeners;
  /**
   * Cached only when getProcessName finds the current pid in the running-process list; while
   * empty, the lookup is repeated on each call.
   */
  private static String currentProcessName;
  /**
   * The last resumed Activity, held weakly so this reference alone does not keep it alive;
   * getTopActivity reads it before falling back to reflection.
   */
  private static WeakReference<Activity> currentActivity;
  /**
   * Only rewritten when getProcessName matches the current pid, so it keeps its initial value
   * whenever the process cannot be found.
   */
  private static boolean isMainProcess;

  static {
    // Runs once when the class is loaded, so mainHandler exists before any post or remove call on
    // the unpatched path.
    if (PatchProxy
        .isSupport(new Object[0], null, patchRedirect, true, "7286fc1bd6179bb5bbcd90db722f6d79",
            new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true,
          "7286fc1bd6179bb5bbcd90db722f6d79", new Class[0], Void.TYPE);
    } else {
      // Starts as true, so isMainProcess() reports true until a process lookup proves otherwise.
      isMainProcess = true;
      // Uses Looper.getMainLooper, so the Handler targets the main thread whichever thread first
      // loads the class.
      mainHandler = createMainHandler();
    }
  }

  /**
   * Replaces the stored reference and returns that same object; onActivityResumed calls it with a
   * fresh WeakReference each time.
   */
  public static WeakReference setCurrentActivity(WeakReference weakReference) {
    currentActivity = weakReference;
    return weakReference;
  }

  /**
   * Returns a copy or an empty set, so callers can iterate it while listeners are added or removed
   * on other paths.
   */
  public static Set getActivityListeners(Activity activity) {
    return getListeners(activity);
  }

  /**
   * Goes through the synchronized clearActivityListeners, so the removal takes the class lock
   * shared with addActivityListener.
   */
  public static void removeActivityListeners(Activity activity) {
    clearActivityListeners(activity);
  }

  public AppUtils() {
    if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false,
        "019e6a1f5c5699ba232a2fbe6df987f6", new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false,
          "019e6a1f5c5699ba232a2fbe6df987f6", new Class[0], Void.TYPE);
    }
  }

  /**
   * Can be called repeatedly: each call overwrites application, but the callbacks are registered
   * at most once per process.
   */
  public static void init(Application app) {
    if (PatchProxy.isSupport(new Object[]{app}, null, patchRedirect, true,
        "c64bc8af3ed461ed94b74e9f47fad77f", new Class[]{Application.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{app}, null, patchRedirect, true,
          "c64bc8af3ed461ed94b74e9f47fad77f", new Class[]{Application.class}, Void.TYPE);
      return;
    }
    // Stored even when app is null, which discards any Application cached earlier.
    application = app;
    if (application == null) {
      // The return value is ignored because getApplication writes its reflective result into the
      // application field itself.
      getApplication();
    }
    // Double-checked locking: the volatile read avoids the lock on later calls, and the second
    // check under the class lock stops two threads that both saw null from registering callbacks
    // twice. addActivityListener already holds this lock, and the reentrant lock lets it call in.
    if (activityListeners == null) {
      synchronized (AppUtils.class) {
        if (activityListeners == null) {
          initActivityCallbacks();
        }
      }
    }
  }

  /**
   * Creates the listener map and registers one lifecycle callback on the Application; this
   * callback serves every Activity of the app and looks up each Activity's listeners per event.
   */
  private static void initActivityCallbacks() {
    if (PatchProxy
        .isSupport(new Object[0], null, patchRedirect, true, "a3496bc9a2a4e5f077e95d8406a74521",
            new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true,
          "a3496bc9a2a4e5f077e95d8406a74521", new Class[0], Void.TYPE);
      return;
    }
    // Assigned before registration, so the second null check in init sees the map as soon as this
    // line has run.
    activityListeners = new WeakHashMap<>();
    getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
      public static ChangeQuickRedirect patchRedirect;

      @Override
      public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{activity, savedInstanceState}, this,
            patchRedirect, false, "580e2805fadae91caca344806e6d356e",
            new Class[]{Activity.class, Bundle.class}, Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[]{activity, savedInstanceState}, this,
              patchRedirect, false, "580e2805fadae91caca344806e6d356e",
              new Class[]{Activity.class, Bundle.class}, Void.TYPE);
          return;
        }
        // The cast is needed because getActivityListeners returns a raw Set. Iterating a snapshot
        // means a listener registered during this loop is not called in this pass, and no
        // ConcurrentModificationException is thrown.
        for (ActivityLifecycleListener listener : (Set<ActivityLifecycleListener>) getActivityListeners(activity)) {
          listener.onCreate(savedInstanceState);
        }
      }

      @Override
      public void onActivityStarted(Activity activity) {
        if (PatchProxy
            .isSupport(new Object[]{activity}, this, patchRedirect, false,
                "91d5e9b014a0ac7e7d93dcdc51dd4323", new Class[]{Activity.class},
                Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[]{activity}, this, patchRedirect, false,
              "91d5e9b014a0ac7e7d93dcdc51dd4323", new Class[]{Activity.class}, Void.TYPE);
          return;
        }
        for (ActivityLifecycleListener listener : (Set<ActivityLifecycleListener>) getActivityListeners(activity)) {
          listener.onStart();
        }
      }

      @Override
      public void onActivityResumed(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, patchRedirect, false,
            "eaa785f6cc3f7da8d4f5601aa56870c4", new Class[]{Activity.class}, Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[]{activity}, this, patchRedirect, false,
              "eaa785f6cc3f7da8d4f5601aa56870c4", new Class[]{Activity.class}, Void.TYPE);
          return;
        }
        // Recorded before the listeners run, so a listener that calls getTopActivity in onResume
        // gets this Activity.
        AppUtils.setCurrentActivity(new WeakReference<>(activity));
        for (ActivityLifecycleListener listener : (Set<ActivityLifecycleListener>) getActivityListeners(activity)) {
          listener.onResume();
        }
      }

      @Override
      public void onActivityPaused(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, patchRedirect, false,
            "111ac798555f0c3f66009462aeb48362", new Class[]{Activity.class}, Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[]{activity}, this, patchRedirect, false,
              "111ac798555f0c3f66009462aeb48362", new Class[]{Activity.class}, Void.TYPE);
          return;
        }
        for (ActivityLifecycleListener listener : (Set<ActivityLifecycleListener>) getActivityListeners(activity)) {
          listener.onPause();
        }
      }

      @Override
      public void onActivityStopped(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, patchRedirect, false,
            "aa4cc0e4fef17a1fed9cc14def2ccdd6", new Class[]{Activity.class}, Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[]{activity}, this, patchRedirect, false,
              "aa4cc0e4fef17a1fed9cc14def2ccdd6", new Class[]{Activity.class}, Void.TYPE);
          return;
        }
        for (ActivityLifecycleListener listener : (Set<ActivityLifecycleListener>) getActivityListeners(activity)) {
          listener.onStop();
        }
      }

      @Override
      public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        if (PatchProxy.isSupport(new Object[]{activity, outState}, this, patchRedirect, false,
            "79458c022a2cffe11f6fc3a66e11e446", new Class[]{Activity.class, Bundle.class},
            Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[]{activity, outState}, this, patchRedirect, false,
              "79458c022a2cffe11f6fc3a66e11e446", new Class[]{Activity.class, Bundle.class},
              Void.TYPE);
          return;
        }
        for (ActivityLifecycleListener listener : (Set<ActivityLifecycleListener>) getActivityListeners(activity)) {
          listener.onSaveInstanceState(outState);
        }
      }

      @Override
      public void onActivityDestroyed(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, patchRedirect, false,
            "b5413c0e5107ca9ea9e3fae4a48b5087", new Class[]{Activity.class}, Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[]{activity}, this, patchRedirect, false,
              "b5413c0e5107ca9ea9e3fae4a48b5087", new Class[]{Activity.class}, Void.TYPE);
          return;
        }
        // Listeners get onDestroy first; only afterwards is their registration removed.
        for (ActivityLifecycleListener listener : (Set<ActivityLifecycleListener>) getActivityListeners(activity)) {
          listener.onDestroy();
        }
        // Removes the entry right away rather than waiting for the weak key to be collected, so a
        // later lookup for this Activity returns an empty set.
        removeActivityListeners(activity);
      }
    });
  }

  /**
   * 获取Activity的监听器
   *
   * @param activity
   * @return
   */
  private static Set<ActivityLifecycleListener> getListeners(Activity activity) {
    // Returns a new HashSet of the listeners stored for the Activity, so the order in which
    // listeners are notified is not the order they were added.
    if (PatchProxy.isSupport(new Object[]{activity}, null, patchRedirect, true,
        "0a55f6e07617cf3d8136b7540fb59f2b", new Class[]{Activity.class}, Set.class)) {
      return (Set) PatchProxy.accessDispatch(new Object[]{activity}, null, patchRedirect,
          true, "0a55f6e07617cf3d8136b7540fb59f2b", new Class[]{Activity.class},
          Set.class);
    } else if (activityListeners == null || activity == null) {
      // Both cases give an immutable empty set: either no callbacks were ever registered or the
      // caller passed null.
      return Collections.emptySet();
    } else {
      WeakHashMap<ActivityLifecycleListener, Object> listeners = activityListeners.get(activity);
      if (listeners != null) {
        // Listeners already garbage-collected have vanished from the WeakHashMap key set and are
        // not copied.
        return new HashSet<>(listeners.keySet());
      }
      return Collections.emptySet();
    }
  }

  /**
   * 添加Activity生命周期的监听
   *
   * @param activity
   * @param listener
   */
  public synchronized static void addActivityListener(Activity activity,
      ActivityLifecycleListener listener) {
    // Locks AppUtils.class, the same lock taken by clearActivityListeners and by init's
    // registration block.
    if (PatchProxy
        .isSupport(new Object[]{activity, listener}, null, patchRedirect, true,
            "47d333a6ff12e412411cf589a433d6a0",
            new Class[]{Activity.class, ActivityLifecycleListener.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{activity, listener}, null, patchRedirect, true,
          "47d333a6ff12e412411cf589a433d6a0",
          new Class[]{Activity.class, ActivityLifecycleListener.class}, Void.TYPE);
      return;
    }
    // Does nothing for a null activity.
    if (activity == null) {
      return;
    }
    // init registers callbacks only once, so after the first call it only replaces the stored
    // Application with this activity's one.
    init(activity.getApplication());
    // activityListeners is non-null here because the init call above creates it if needed.
    WeakHashMap<ActivityLifecycleListener, Object> listeners = activityListeners.get(activity);
    if (listeners == null) {
      listeners = new WeakHashMap<>();
      activityListeners.put(activity, listeners);
    }
    // The listener is the key, so adding the same listener twice for one Activity keeps a single
    // entry. Because keys are weak, the caller must keep its own strong reference or the listener
    // may disappear before it is notified. For example, if L1 and L2 are added to Activity A, the
    // next onActivityResumed(A) calls both in HashSet order.
    listeners.put(listener, activity.getClass());
  }

  /**
   * 清空指定Activity的所有生命周期的监听
   *
   * @param activity 指定的Activity
   */
  private synchronized static void clearActivityListeners(Activity activity) {
    // Does nothing when callbacks were never registered; otherwise it drops the Activity's whole
    // inner map in one step.
    if (PatchProxy.isSupport(new Object[]{activity}, null, patchRedirect, true,
        "961ea28879fafaff13258b6d317adbd1", new Class[]{Activity.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{activity}, null, patchRedirect, true,
          "961ea28879fafaff13258b6d317adbd1", new Class[]{Activity.class}, Void.TYPE);
    } else if (activityListeners != null) {
      activityListeners.remove(activity);
    }
  }

  /**
   * @return 返回当前的Application
   */
  public static Application getApplication() {
    // Returns the cached Application when one is set; otherwise it tries a reflective lookup and
    // caches the result.
    if (PatchProxy
        .isSupport(new Object[0], null, patchRedirect, true, "a9d88de6a132c0a201a882d3ad213993",
            new Class[0], Application.class)) {
      return (Application) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true,
          "a9d88de6a132c0a201a882d3ad213993", new Class[0], Application.class);
    } else {
      if (application == null) {
        try {
          // Reflector reads the static mApplicationObject field of RuntimeInit, moves to its outer
          // instance, and takes mInitialApplication from there.
          application = (Application) Reflector
                  .on(Reflector.on(Reflector.on("com.android.internal.os.RuntimeInit")
                     .field("mApplicationObject")).outer())
                     .field("mInitialApplication");
        } catch (Exception e) {
          // On failure the exception is logged and null is returned; because the field stays null,
          // the next call tries again.
          Log.e(LOG_TAG, e.getMessage(), e);
        }
      }
      return application;
    }
  }

  /**
   * @return 新建的主线程Handler
   */
  public static Handler createMainHandler() {
    // Each call makes a new Handler on the main Looper. The static block keeps one in mainHandler,
    // while finishAllActivities posts through a fresh one; both feed the same message queue.
    return PatchProxy
        .isSupport(new Object[0], null, patchRedirect, true,
            "8d2d469c28016740430fc507fc61f172", new Class[0], Handler.class) ? (Handler) PatchProxy
        .accessDispatch(new Object[0], null, patchRedirect, true,
            "8d2d469c28016740430fc507fc61f172", new Class[0], Handler.class)
        : new Handler(Looper.getMainLooper());
  }

  /**
   * 把需要执行的Runnable放到主线程中执行，如果当前就是主线程，则立即执行
   *
   * @param r 被执行的Runnable
   */
  public static void runOnUiThread(Runnable r) {
    // A null Runnable is ignored. On the main thread the Runnable runs inline, ahead of anything
    // already queued; from any other thread it is queued behind existing messages.
    if (PatchProxy
        .isSupport(new Object[]{r}, null, patchRedirect, true, "bd5432cd7fd7175c4e4a886e35dd1293",
            new Class[]{Runnable.class}, Void.TYPE)) {
      PatchProxy
          .accessDispatch(new Object[]{r}, null, patchRedirect, true,
              "bd5432cd7fd7175c4e4a886e35dd1293", new Class[]{Runnable.class}, Void.TYPE);
      return;
    }
    if (r != null) {
      if (isMainThread()) {
        r.run();
      } else {
        postToMainThread(r);
      }
    }
  }

  /**
   * 把Runnable放到主线程中执行
   *
   * @param r 被执行的Runnable
   */
  public static void postToMainThread(Runnable r) {
    // Always queues, even when called from the main thread, so the Runnable runs only after the
    // current message finishes.
    if (PatchProxy
        .isSupport(new Object[]{r}, null, patchRedirect, true, "ba04e8c6f783d833778ae3d2ec6e81ba",
            new Class[]{Runnable.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{r}, null, patchRedirect, true,
          "ba04e8c6f783d833778ae3d2ec6e81ba", new Class[]{Runnable.class}, Void.TYPE);
      return;
    }
    if (r != null) {
      mainHandler.post(r);
    }
  }

  /**
   * 将Runnable放到主线程Handler中执行Runnable, 延迟指定时间执行
   *
   * @param r           需要执行的Runnable
   * @param delayMillis 时间
   */
  public static void postToMainThreadDelayed(Runnable r, long delayMillis) {
    // The delay follows Handler.postDelayed semantics: with delayMillis of 500, the Runnable runs
    // on the main thread no earlier than 500 ms later.
    if (PatchProxy
        .isSupport(new Object[]{r, new Long(delayMillis)}, null, patchRedirect, true,
            "9fa7944cca51efb875535f2387b7c7a2", new Class[]{Runnable.class, long.class},
            Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{r, new Long(delayMillis)}, null, patchRedirect, true,
          "9fa7944cca51efb875535f2387b7c7a2", new Class[]{Runnable.class, long.class},
          Void.TYPE);
      return;
    }
    if (r != null) {
      mainHandler.postDelayed(r, delayMillis);
    }
  }

  /**
   * 把需要执行的Runnable从主线程中移除，用于取消Runnable的执行
   */
  public static void removeFromMainThread(Runnable r) {
    // Cancels only pending posts of this same Runnable instance made through mainHandler. A
    // Runnable that is already running, or was posted through another Handler such as the one in
    // finishAllActivities, is unaffected.
    if (PatchProxy
        .isSupport(new Object[]{r}, null, patchRedirect, true, "868119efc509af1fd80e08bbfcaddfc9",
            new Class[]{Runnable.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{r}, null, patchRedirect, true,
          "868119efc509af1fd80e08bbfcaddfc9", new Class[]{Runnable.class}, Void.TYPE);
      return;
    }
    mainHandler.removeCallbacks(r);
  }

  /**
   * 移除主线程中匹配的Callback。
   *
   * @param r     匹配移除的Runnable
   * @param token 匹配移除的token
   */
  public static void removeMainThreadCallbacks(Runnable r, Object token) {
    // Matches on both the Runnable and the token; per Handler.removeCallbacks, a null token
    // removes the Runnable whatever token it was posted with.
    if (PatchProxy
        .isSupport(new Object[]{r, token}, null, patchRedirect, true,
            "3960c38623889c2b656a81be58c3e714", new Class[]{Runnable.class, Object.class},
            Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{r, token}, null, patchRedirect, true,
          "3960c38623889c2b656a81be58c3e714", new Class[]{Runnable.class, Object.class},
          Void.TYPE);
      return;
    }
    mainHandler.removeCallbacks(r, token);
  }

  /**
   * @return 判断当前线程是否是主线程
   */
  public static boolean isMainThread() {
    // Compares Looper identities; on a thread without a Looper, myLooper() is null and the result
    // is false.
    if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true,
        "215d79702ca764e31ef6ba28b7f11bb5", new Class[0], Boolean.TYPE)) {
      return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true,
          "215d79702ca764e31ef6ba28b7f11bb5", new Class[0], Boolean.TYPE)).booleanValue();
    } else {
      return Looper.getMainLooper() == Looper.myLooper();
    }
  }

  /**
   * Resolves the process name only while it is still unknown; if the current pid is never found,
   * every call repeats the query and keeps returning the initial true.
   */
  public static boolean isMainProcess() {
    if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true,
        "3c5bcbc91b3ec95376ae58c83996d805", new Class[0], Boolean.TYPE)) {
      return ((Boolean) PatchProxy
          .accessDispatch(new Object[0], null, patchRedirect, true,
              "3c5bcbc91b3ec95376ae58c83996d805", new Class[0], Boolean.TYPE))
          .booleanValue();
    }
    // 进程名未知时先解析，解析过程中会更新isMainProcess
    if (TextUtils.isEmpty(currentProcessName)) {
      getProcessName();
    }
    return isMainProcess;
  }

  /**
   * @param processName 进程名称
   * @return 当前进程是否是指定进程
   */
  public static boolean isCurrentProcess(String processName) {
    // An empty or null name means "the main process". Otherwise the name is treated as the suffix
    // after the colon: for package pkg and processName "push", it compares "pkg:push" with
    // getProcessName(). Passing ":push" would build "pkg::push" and never match.
    if (PatchProxy
        .isSupport(new Object[]{processName}, null, patchRedirect, true,
            "e17ea047605e0f21996b066d85dae2e5", new Class[]{String.class}, Boolean.TYPE)) {
      return ((Boolean) PatchProxy
          .accessDispatch(new Object[]{processName}, null, patchRedirect, true,
              "e17ea047605e0f21996b066d85dae2e5", new Class[]{String.class}, Boolean.TYPE))
          .booleanValue();
    } else if (TextUtils.isEmpty(processName)) {
      return isMainProcess();
    } else {
      return (AppUtils.getPackageName2() + ":" + processName)
          .equals(AppUtils.getProcessName());
    }
  }

  /**
   * 获取当前程序运行的进程名 * *
   *
   * @return 进程名称
   */
  public static String getProcessName() {
    // Returns the cached name once one was found; otherwise it scans running processes for
    // Process.myPid().
    if (PatchProxy
        .isSupport(new Object[0], null, patchRedirect, true, "0bd6e75167fca54ca205eac69b22d680",
            new Class[0], String.class)) {
      return (String) PatchProxy
          .accessDispatch(new Object[0], null, patchRedirect, true,
              "0bd6e75167fca54ca205eac69b22d680", new Class[0], String.class);
    } else {
      if (!TextUtils.isEmpty(currentProcessName)) {
        return currentProcessName;
      }
      List<ActivityManager.RunningAppProcessInfo> processInfoList = getRunningAppProcesses();
      // With no process list, the package name is returned but not cached, and isMainProcess is
      // left unchanged.
      if (processInfoList.isEmpty()) {
        return getPackageName2();
      }

      int pid = Process.myPid();
      for (ActivityManager.RunningAppProcessInfo appProcessInfo : processInfoList) {
        if (appProcessInfo.pid == pid) {
          currentProcessName = appProcessInfo.processName;
          // Caches the name and recomputes the flag together. Example: a list entry (pid 1234,
          // "pkg:push") with myPid 1234 caches "pkg:push" and sets isMainProcess to false.
          isMainProcess = getPackageName2().equals(currentProcessName);
          break;
        }
      }
      // If no entry matched the pid, the package name is returned uncached, so the next call scans
      // again.
      return TextUtils.isEmpty(currentProcessName) ? getPackageName2() : currentProcessName;
    }
  }

  @NonNull
  private static List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses() {
    // Never returns null: a missing ActivityManager or a null process list both become an empty
    // list, so callers can iterate without checks.
    if (PatchProxy
        .isSupport(new Object[0], null, patchRedirect, true, "9df1bd1173978c16b4d8f7f17ad1e22a",
            new Class[0], List.class)) {
      return (List<ActivityManager.RunningAppProcessInfo>) PatchProxy
          .accessDispatch(new Object[0], null, patchRedirect, true,
              "9df1bd1173978c16b4d8f7f17ad1e22a", new Class[0], List.class);
    } else {
      ActivityManager manager = (ActivityManager) getApplication()
          .getSystemService(Context.ACTIVITY_SERVICE);
      if (manager == null) {
        return new ArrayList<>();
      }
      List<ActivityManager.RunningAppProcessInfo> processInfoList = manager
          .getRunningAppProcesses();
      if (processInfoList == null) {
        processInfoList = new ArrayList<>();
      }
      return processInfoList;
    }
  }

  /**
   * @return 判断当前应用程序处于前台还是后台
   */
  public static boolean isAppInForeground() {
    // Only the entry whose name equals the package name, i.e. the main process, is inspected.
    // Other processes of the app are ignored, and false is returned when that entry is not listed.
    if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true,
        "e62d66421c61ce3d77c620edd6eb376b", new Class[0], Boolean.TYPE)) {
      return ((Boolean) PatchProxy
          .accessDispatch(new Object[0], null, patchRedirect, true,
              "e62d66421c61ce3d77c620edd6eb376b", new Class[0], Boolean.TYPE))
          .booleanValue();
    }
    List<ActivityManager.RunningAppProcessInfo> processInfoList = getRunningAppProcesses();
    for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
      if (processInfo.processName.equals(getPackageName2())) {
        return processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
      }
    }
    return false;
  }

  /**
   * @return 获取应用程序版本号
   */
  public static int getAppVersionCode() {
    if (PatchProxy
        .isSupport(new Object[0], null, patchRedirect, true, "7e76d28dd7f9e05f31fe130ce66e6303",
            new Class[0], Integer.TYPE)) {
      return ((Integer) PatchProxy
          .accessDispatch(new Object[0], null, patchRedirect, true,
              "7e76d28dd7f9e05f31fe130ce66e6303", new Class[0], Integer.TYPE))
          .intValue();
    } else {
      // Delegates to getVersionCode with this app's package, so any failure gives 0.
      return getVersionCode(getPackageName2());
    }
  }

  /**
   * @return 获取应用程序版本名称
   */
  public static String getAppVersionName() {
    return PatchProxy
        .isSupport(new Object[0], null, patchRedirect, true,
            "5a138487aebc5d4e215dfb310a3a44b1", new Class[0], String.class) ? (String) PatchProxy
        .accessDispatch(new Object[0], null, patchRedirect, true,
            "5a138487aebc5d4e215dfb310a3a44b1", new Class[0], String.class)
        : getVersionName(getPackageName2());
  }

  /**
   * @return 获取应用的VersionCode
   */
  public static int getVersionCode(String packageName) {
    if (PatchProxy
        .isSupport(new Object[]{packageName}, null, patchRedirect, true,
            "eb49449324531612b0862621480a27dd", new Class[]{String.class}, Integer.TYPE)) {
      return ((Integer) PatchProxy
          .accessDispatch(new Object[]{packageName}, null, patchRedirect, true,
              "eb49449324531612b0862621480a27dd", new Class[]{String.class}, Integer.TYPE))
          .intValue();
    } else {
      // Starts at 0 and stays 0 if any exception occurs, including a missing package or a null
      // Application, since every exception is swallowed.
      int versionCode = 0;
      try {
        PackageManager manager = getApplication().getPackageManager();
        PackageInfo packageInfo = manager.getPackageInfo(packageName, 0);
        versionCode = packageInfo.versionCode;
      } catch (Exception ignore) {
        // Ignore...
      }
      return versionCode;
    }
  }

  /**
   * @return 获取应用的VersionName
   */
  public static String getVersionName(String packageName) {
    if (PatchProxy
        .isSupport(new Object[]{packageName}, null, patchRedirect, true,
            "e883a9b413e9363be7d1c79900122a06", new Class[]{String.class}, String.class)) {
      return (String) PatchProxy
          .accessDispatch(new Object[]{packageName}, null, patchRedirect, true,
              "e883a9b413e9363be7d1c79900122a06", new Class[]{String.class}, String.class);
    } else {
      // Defaults to the empty string on any exception; when the package declares no version name,
      // the PackageInfo field itself can be null, and that null is returned as is.
      String versionName = "";
      try {
        PackageManager manager = getApplication().getPackageManager();
        PackageInfo packageInfo = manager.getPackageInfo(packageName, 0);
        versionName = packageInfo.versionName;
      } catch (Exception ignore) {
        // Ignore...
      }
      return versionName;
    }
  }


  /**
   * @return 获取当前应用的包名
   */
  public static String getPackageName2() {
    // Falls back to the empty string when no Application can be found, so getProcessName and
    // isAppInForeground then compare against "".
    return PatchProxy
        .isSupport(new Object[0], null, patchRedirect, true, "41ebe9e3b0dd7158c32c5a6472414780",
            new Class[0], String.class) ? (String) PatchProxy
        .accessDispatch(new Object[0], null, patchRedirect, true,
            "41ebe9e3b0dd7158c32c5a6472414780", new Class[0], String.class)
        : getApplication() != null ? getApplication().getPackageName() : "";
  }

  /**
   * @return 获取到所有的Activity
   */
  public static Set<Activity> getActivities() {
    // Reads the framework's internal mActivities map through reflection and collects each record's
    // activity field into a new HashSet, so the order is undefined.
    if (PatchProxy
        .isSupport(new Object[0], null, patchRedirect, true, "646f68503d6ad34b7a33d47483c4a69b",
            new Class[0], Set.class)) {
      return (Set) PatchProxy
          .accessDispatch(new Object[0], null, patchRedirect, true,
              "646f68503d6ad34b7a33d47483c4a69b", new Class[0], Set.class);
    } else {
      Set<Activity> activities = new HashSet<>();

      try {
        // The same RuntimeInit.mApplicationObject chain that getApplication uses; its outer object
        // holds the activity-record map.
        Object activityThread = Reflector.on(Reflector.on("com.android.internal.os.RuntimeInit")
               .field("mApplicationObject"))
               .outer();
        Object mActivitiesObject = Reflector.on(activityThread)
               .field("mActivities");
        @SuppressWarnings("unchecked")
        Collection<Object> activityRecords = ((Map) mActivitiesObject)
               .values();
        // An empty map returns the empty set early, skipping the iteration.
        if (activityRecords.size() == 0) {
          return activities;
        }

        Iterator<Object> iterator = activityRecords.iterator();
        while (iterator.hasNext()) {
          Object activityRecord = iterator.next();
          activities.add((Activity) Reflector.on(activityRecord)
                 .field("activity"));
        }
      } catch (Exception e) {
        // A failure partway through is logged, and whatever Activities were collected before it
        // are still returned.
        Log.e(LOG_TAG, e.getMessage(), e);
      }
      return activities;
    }
  }

  /**
   * Returns the topActivity according to {@link Activity#isResumed} method.
   *
   * @return the topActivity
   */
  private static Activity getResumedActivity() {
    // Returns the first Activity in set order whose isResumed, called reflectively by name,
    // reports true; if several report true, which one is returned depends on HashSet order.
    if (PatchProxy
        .isSupport(new Object[0], null, patchRedirect, true, "eed44248ed6c8cd0b77fde2623ec5967",
            new Class[0], Activity.class)) {
      return (Activity) PatchProxy
          .accessDispatch(new Object[0], null, patchRedirect, true,
              "eed44248ed6c8cd0b77fde2623ec5967", new Class[0], Activity.class);
    } else {
      Set<Activity> activities = getActivities();
      if (activities == null || activities.isEmpty()) {
        return null;
      }
      for (Activity activity : activities) {
        boolean isResume = false;
        try {
          isResume = (Boolean) Reflector.on(activity).call("isResumed").get();
        } catch (Exception e) {
          // A failed reflective call is logged, and that Activity is treated as not resumed.
          Log.e(LOG_TAG, e.getMessage(), e);
        }
        if (isResume) {
          return activity;
        }
      }
      return null;
    }
  }

  /**
   * 获取栈顶Activity
   *
   * @return 返回当前栈顶的Activity
   */
  public static Activity getTopActivity() {
    if (PatchProxy
        .isSupport(new Object[0], null, patchRedirect, true, "d53419e6849b15fd69ac2d8f33adfca9",
            new Class[0], Activity.class)) {
      return (Activity) PatchProxy
          .accessDispatch(new Object[0], null, patchRedirect, true,
              "d53419e6849b15fd69ac2d8f33adfca9", new Class[0], Activity.class);
    } else {
      // Prefers the Activity recorded by onActivityResumed. The reference is only replaced on a
      // later resume, so between a pause and the next resume it still yields the last resumed
      // Activity while that object is reachable.
      Activity topActivity = null;
      if (currentActivity != null) {
        topActivity = currentActivity.get();
      }
      if (topActivity == null) {
        // Reached when no resume was ever recorded or the weak reference was cleared; this costs a
        // reflective scan of all Activities.
        topActivity = getResumedActivity();
      }
      return topActivity;
    }
  }

  /**
   * @return 返回当前最后一个Activity的Context，如果没有则返回Application的Context
   */
  public static Context getTopContext() {
    if (PatchProxy
        .isSupport(new Object[0], null, patchRedirect, true, "baaeacdb8990b9c330ae4dfd341e110b",
            new Class[0], Context.class)) {
      return (Context) PatchProxy.accessDispatch(new Object[0], null,
          patchRedirect, true, "baaeacdb8990b9c330ae4dfd341e110b", new Class[0],
          Context.class);
    } else {
      // Prefers an Activity context, which carries its own theme; otherwise it returns the
      // Application, which is null if none can be found.
      Context context = getTopActivity();
      if (context == null) {
        return getApplication();
      }
      return context;
    }
  }

  /**
   * 完成所有的Activity
   */
  public static void finishAllActivities() {
    if (PatchProxy
        .isSupport(new Object[0], null, patchRedirect, true, "279d68bf3a8ba3df3ca1ffe7fe39f7ab",
            new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true,
          "279d68bf3a8ba3df3ca1ffe7fe39f7ab", new Class[0], Void.TYPE);
      return;
    }
    // Posting makes the call return immediately from any thread; the set of Activities is read on
    // the main thread when the Runnable runs, not at call time.
    createMainHandler().post(new Runnable() {
      public static ChangeQuickRedirect patchRedirect;

      @Override
      public void run() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false,
            "cff1d524b675398594e88a86319d2161", new Class[0], Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false,
              "cff1d524b675398594e88a86319d2161", new Class[0], Void.TYPE);
          return;
        }
        Set<Activity> activities = getActivities();
        for (Activity activity : activities) {
          activity.finish();
        }
      }
    });
  }

  /**
   * 退出App，关闭所有的Activity
   */
  public static void exitApp() {
    if (PatchProxy
        .isSupport(new Object[0], null, patchRedirect, true, "77c368a25522f73c7e93e7f8ed49812d",
            new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true,
          "77c368a25522f73c7e93e7f8ed49812d", new Class[0], Void.TYPE);
      return;
    }
    finishAllActivities();
    // Both posts target the main Looper, so the finish Runnable queued above runs first. The 500
    // ms delay gives those finish() calls time to be processed before the process ends.
    postToMainThreadDelayed(new Runnable() {
      public static ChangeQuickRedirect patchRedirect;

      @Override
      public void run() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false,
            "973ba78e5cde07415b24cb4c988fa5d9", new Class[0], Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false,
              "973ba78e5cde07415b24cb4c988fa5d9", new Class[0], Void.TYPE);
          return;
        }
        System.exit(0);
        Process.killProcess(Process.myPid());
      }
    }, 500);
  }

  /**
   * 获得String资源
   */
  public static String getString5(int id, Object... formatArgs) {
    if (PatchProxy
        .isSupport(new Object[]{new Integer(id), formatArgs}, null, patchRedirect, true,
            "755aed59d86aca36b62b6a1f1cb40d5c", new Class[]{int.class, Object[].class},
            String.class)) {
      return (String) PatchProxy
          .accessDispatch(new Object[]{new Integer(id), formatArgs}, null,
              patchRedirect, true, "755aed59d86aca36b62b6a1f1cb40d5c",
              new Class[]{int.class, Object[].class}, String.class);
    } else {
      // Formats through Context.getString(id, formatArgs); with no extra arguments the varargs
      // array is simply empty.
      return getApplication().getString(id, formatArgs);
    }
  }

  /**
   * 获得Color资源
   */
  public static int getColor(int id) {
    if (PatchProxy
        .isSupport(new Object[]{new Integer(id)}, null, patchRedirect, true,
            "88837dd7008630e55b26242fea9d22db", new Class[]{int.class}, Integer.TYPE)) {
      return ((Integer) PatchProxy
          .accessDispatch(new Object[]{new Integer(id)}, null, patchRedirect, true,
              "88837dd7008630e55b26242fea9d22db", new Class[]{int.class}, Integer.TYPE))
          .intValue();
    } else {
      // Resolved against the Application's context, so theme-dependent colors use the app theme,
      // not an Activity's.
      return ContextCompat.getColor(getApplication(), id);
    }
  }

  /**
   * 获取ColorStateList
   *
   * @param id 资源id
   * @return ColorStateList
   */
  public static ColorStateList getColorStateList(int id) {
    if (PatchProxy
        .isSupport(new Object[]{new Integer(id)}, null, patchRedirect, true,
            "2920af98ff115e72454d725e6d26468c", new Class[]{int.class},
            ColorStateList.class)) {
      return (ColorStateList) PatchProxy
          .accessDispatch(new Object[]{new Integer(id)}, null, patchRedirect, true,
              "2920af98ff115e72454d725e6d26468c", new Class[]{int.class},
              ColorStateList.class);
    } else {
      // ContextCompat picks the call suited to the running API level; resolution uses the
      // Application's theme.
      return ContextCompat.getColorStateList(getApplication(), id);
    }
  }

  /**
   * 获得Drawable资源
   */
  public static Drawable getDrawable(int id) {
    if (PatchProxy
        .isSupport(new Object[]{new Integer(id)}, null, patchRedirect, true,
            "68a108aad826c2bd9ad0538c6bae0f11", new Class[]{int.class}, Drawable.class)) {
      return (Drawable) PatchProxy
          .accessDispatch(new Object[]{new Integer(id)}, null, patchRedirect, true,
              "68a108aad826c2bd9ad0538c6bae0f11", new Class[]{int.class}, Drawable.class);
    } else {
      // Like getColor, the Drawable is loaded through the Application's context and theme.
      return ContextCompat.getDrawable(getApplication(), id);
    }
  }

  /**
   * 获得Application的Resources
   */
  public static Resources getResources2() {
    if (PatchProxy
        .isSupport(new Object[0], null, patchRedirect, true, "3c86490a593a6174434790a65f82337b",
            new Class[0], Resources.class)) {
      return (Resources) PatchProxy
          .accessDispatch(new Object[0], null, patchRedirect, true,
              "3c86490a593a6174434790a65f82337b", new Class[0], Resources.class);
    } else {
      return getApplication().getResources();
    }
  }

  /**
   * 获得SystemService
   */
  @SuppressWarnings({"unchecked", "TypeParameterUnusedInFormals"})
  public static <T> T getSystemService2(String serviceName) {
    if (PatchProxy
        .isSupport(new Object[]{serviceName}, null, patchRedirect, true,
            "8b40abf4250c0dde03be41f3c8d5611f", new Class[]{String.class}, Object.class)) {
      return (T) PatchProxy
          .accessDispatch(new Object[]{serviceName}, null, patchRedirect, true,
              "8b40abf4250c0dde03be41f3c8d5611f", new Class[]{String.class}, Object.class);
    } else {
      // The cast is unchecked, so a wrong T fails with ClassCastException where the caller assigns
      // the result, not inside this method. Example:
      // AppUtils.<ActivityManager>getSystemService2(Context.ACTIVITY_SERVICE).
      return (T) getApplication().getSystemService(serviceName);
    }
  }

  /**
   * 获得应用的名称
   *
   * @return CharSequence
   */
  public static CharSequence getAppName() {
    if (PatchProxy
        .isSupport(new Object[0], null, patchRedirect, true, "4cde49797b476c72d16710d17a2c62a5",
            new Class[0], CharSequence.class)) {
      return (CharSequence) PatchProxy
          .accessDispatch(new Object[0], null, patchRedirect, true,
              "4cde49797b476c72d16710d17a2c62a5", new Class[0], CharSequence.class);
    } else {
      // Looks up this app's own package through the same path as getAppName(String).
      return getAppName(getPackageName2());
    }
  }

  /**
   * 获得应用的名称
   *
   * @param packageName 包名
   * @return CharSequence
   */
  public static CharSequence getAppName(String packageName) {
    if (PatchProxy
        .isSupport(new Object[]{packageName}, null, patchRedirect, true,
            "60e1ee1be99092b3d5aa6b6cfd0ad4f3", new Class[]{String.class},
            CharSequence.class)) {
      return (CharSequence) PatchProxy
          .accessDispatch(new Object[]{packageName}, null, patchRedirect, true,
              "60e1ee1be99092b3d5aa6b6cfd0ad4f3", new Class[]{String.class},
              CharSequence.class);
    } else {
      // Null when the package name is empty or the package is not found; otherwise the label comes
      // from its ApplicationInfo.
      PackageInfo packageInfo = getPackageInfo3(packageName);
      return packageInfo == null ? null
          : getApplication().getPackageManager()
              .getApplicationLabel(packageInfo.applicationInfo);
    }
  }

  /**
   * 获得应用的Icon
   *
   * @param packageName 包名
   * @return Drawable
   */
  public static Drawable getAppIcon(String packageName) {
    if (PatchProxy
        .isSupport(new Object[]{packageName}, null, patchRedirect, true,
            "57a298ad7a945a4e9261920a16ee0540", new Class[]{String.class}, Drawable.class)) {
      return (Drawable) PatchProxy
          .accessDispatch(new Object[]{packageName}, null, patchRedirect, true,
              "57a298ad7a945a4e9261920a16ee0540", new Class[]{String.class}, Drawable.class);
    } else {
      // Same lookup as getAppName, but returns the application icon Drawable; null for an empty or
      // unknown package.
      PackageInfo packageInfo = getPackageInfo3(packageName);
      return packageInfo == null ? null
          : getApplication().getPackageManager()
              .getApplicationIcon(packageInfo.applicationInfo);
    }
  }

  /**
   * 获得PackageInfo
   *
   * @param packageName 包名
   * @return PackageInfo
   */
  private static PackageInfo getPackageInfo3(String packageName) {
    if (PatchProxy
        .isSupport(new Object[]{packageName}, null, patchRedirect, true,
            "4c41b729e007471c08cfb3d151a14f07", new Class[]{String.class},
            PackageInfo.class)) {
      return (PackageInfo) PatchProxy
          .accessDispatch(new Object[]{packageName}, null, patchRedirect, true,
              "4c41b729e007471c08cfb3d151a14f07", new Class[]{String.class},
              PackageInfo.class);
    } else {
      PackageInfo pi = null;
      // An empty or null name skips the query and returns null. NameNotFoundException is logged at
      // debug level and also gives null; other exceptions propagate.
      if (!TextUtils.isEmpty(packageName)) {
        try {
          pi = getApplication().getPackageManager()
              .getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
          Logger.d(LOG_TAG, e.getMessage(), e);
        }
      }
      return pi;
    }
  }

  /**
   * 获取MetaData数据
   *
   * @param name 元素名称
   * @param <T>  元素类型
   * @return 元素值
   */
  @SuppressWarnings({"unchecked", "TypeParameterUnusedInFormals"})
  public static <T> T getMetaData(String name) {
    if (PatchProxy
        .isSupport(new Object[]{name}, null, patchRedirect, true, "74ef09e1f3041dd3d69e1854e46c0d84",
            new Class[]{String.class}, Object.class)) {
      return (T) PatchProxy
          .accessDispatch(new Object[]{name}, null, patchRedirect, true,
              "74ef09e1f3041dd3d69e1854e46c0d84", new Class[]{String.class}, Object.class);
    } else {
      Object value = null;
      try {
        // Reads the meta-data bundle from this app's own manifest; GET_META_DATA is required, or
        // metaData would not be filled in.
        ApplicationInfo pi = getApplication().getPackageManager()
            .getApplicationInfo(getPackageName2(), PackageManager.GET_META_DATA);
        if (pi != null && pi.metaData != null) {
          // Bundle.get returns the boxed type the manifest value was parsed as, such as Integer
          // for a numeric value, so asking for a String there fails with ClassCastException at the
          // caller.
          value = pi.metaData.get(name);
        }
      } catch (PackageManager.NameNotFoundException e) {
        Logger.d(LOG_TAG, e.getMessage(), e);
      }
      //noinspection unchecked
      return (T) value;
    }
  }

  /**
   * Activity的生命周期监听回调
   */
  public static class ActivityLifecycleListener {
    /**
     * Base class with empty hooks, so a subclass overrides only the events it needs. Instances are
     * registered per Activity through addActivityListener and are called from the single
     * registered callback.
     */
    public static ChangeQuickRedirect patchRedirect;

    public ActivityLifecycleListener() {
      if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false,
          "2eb762976ef5b4c150bc0781fd19f631", new Class[0], Void.TYPE)) {
        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false,
            "2eb762976ef5b4c150bc0781fd19f631", new Class[0], Void.TYPE);
      }
    }

    /**
     * Only called when the listener was added before the Activity's onActivityCreated dispatch; a
     * listener added later misses this event.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    /**
     * Runs after currentActivity has been updated to this listener's Activity.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    /**
     * Receives the same outState Bundle the Activity is saving, so values written here are part of
     * the saved state.
     */
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * The last hook a listener receives; right after it, the Activity's entry and all its
     * listeners are removed.
     */
    public void onDestroy() {
    }
  }
}
