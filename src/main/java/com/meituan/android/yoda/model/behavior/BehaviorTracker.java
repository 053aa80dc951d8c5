/*
 * Wires touch and window tracking into activities, their fragments, dialogs and single views, and
 * sends manually recorded view events to both the shared collector and the recorder. Attaching an
 * activity starts the collector's session clock and registers the activity with ActivityTracker.
 * It then attaches existing fragments and any fragment whose view is created later, attaches the
 * content view, and finally installs the window callback.
 */
package com.meituan.android.yoda.model.behavior;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.Window;

import com.meituan.android.yoda.model.behavior.collection.BehaviorDataCollector;
import com.meituan.android.yoda.model.behavior.tool.ActivityTracker;
import com.meituan.android.yoda.model.behavior.tool.ViewTracker;
import com.meituan.android.yoda.model.behavior.tool.WindowCallbackInstaller;
import com.meituan.android.yoda.util.ViewUtils;

import java.util.List;

/**
 * 埋点监听工具
 */
public class BehaviorTracker {

    /**
     * Package-private constructor; every member is static.
     */
    BehaviorTracker() {

    }

    /**
     * 为Activity添加Touch跟踪
     */
    static void attachToActivity(FragmentActivity activity) {
        // A dead activity is ignored completely, so no session is started for it.
        if (ViewUtils.isActivityDead(activity)) {
            return;
        }

        // startSession only sets the clock when it is unset, so attaching again keeps the first
        // start time.
        BehaviorDataCollector.getInstance().startSession();
        ActivityTracker.trackActivity(activity);

        //flush
        try {
            // Runs pending fragment transactions first so getFragments below includes fragments
            // that were just committed. A failure here is ignored, and only the fragments already
            // added get attached.
            activity.getSupportFragmentManager().executePendingTransactions();
        } catch (Exception e) {
            //skip
        }

        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        if (fragments != null) {//对已有的 fragment 进行跟踪
            for (Fragment fragment : fragments) {
                attachToFragment(fragment);
            }
        }

        //对以后创建的 fragment 进行跟踪
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                super.onFragmentViewCreated(fm, f, v, savedInstanceState);
                // Called each time a fragment's view is created, including recreated views. The
                // true flag passed at registration also delivers this callback for fragments held
                // in child fragment managers.
                attachToFragment(f);
            }
        }, true);

        // android.R.id.content is the root of the activity's content, so views that belong to no
        // fragment are tracked too.
        attachToView(activity.findViewById(android.R.id.content));

        WindowCallbackInstaller.install(activity.getWindow());
    }

    private static void attachToFragment(Fragment fragment) {
        if (fragment != null) {
            ViewTracker.attach(fragment.getView());

            // A DialogFragment's dialog has its own window, so that window needs its own callback.
            // The dialog is null until it is created, and then only the fragment view is attached.
            if (fragment instanceof DialogFragment) {
                Dialog dialog = ((DialogFragment) fragment).getDialog();
                if (dialog != null) {
                    WindowCallbackInstaller.install(dialog.getWindow());
                }
            }
        }
    }

    /**
     * 为View添加Touch跟踪
     */
    static void attachToView(View view) {
        ViewTracker.attach(view);
    }

    static void recordViewEvent(View view, String action) {
        // The same view id goes to both places: as an int to the collector and as its decimal
        // string to the recorder.
        BehaviorDataCollector.getInstance().recordInput(action, ViewUtils.getViewId(view));
        BehaviorRecorder.record(String.valueOf(ViewUtils.getViewId(view)), action);
    }

    /**
     * 为Dialog添加插桩
     */
    static void attachToDialog(Dialog dialog) {
        if (dialog != null) {
            // This starts the session clock but, unlike attachToActivity, does not start the
            // recorder.
            BehaviorDataCollector.getInstance().startSession();
            Window window = dialog.getWindow();
            if (window != null) {
                WindowCallbackInstaller.install(window);
                // Attaches from the decor view, which is the window's root, so the whole dialog
                // view tree is covered.
                ViewTracker.attach(window.getDecorView());
            }
        }
    }
}
