/*
 * Static entry points for behavior tracking. Callers attach an activity, dialog or view so
 * interactions are captured, then pass each outgoing request's parameters to signParams to add a
 * token built from what was captured, and call reset to start over.
 */
package com.meituan.android.yoda.model.behavior;

import android.app.Dialog;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.meituan.android.yoda.model.behavior.collection.BehaviorDataCollector;

import java.util.HashMap;

public class BehaviorManager {

    /**
     * 添加埋点监听
     */
    public static void attachActivity(FragmentActivity activity) {
        BehaviorTracker.attachToActivity(activity);
        // Only this method starts BehaviorRecorder; attachDialog and attachView do not.
        BehaviorRecorder.start();
    }

    /**
     * 为Dialog添加埋点监听
     */
    public static void attachDialog(Dialog dialog) {
        BehaviorTracker.attachToDialog(dialog);
    }

    /**
     * 为View添加埋点监听
     */
    public static void attachView(View view) {
        BehaviorTracker.attachToView(view);
    }

    /**
     * 手动记录View埋点，不推荐使用，建议使用BehaviorManager.attachActivity()等方法自动跟踪
     */
    public static void recordViewEvent(View view, String action) {
        BehaviorTracker.recordViewEvent(view, action);
    }

    /**
     * 为单次请求生成Token
     */
    public static void signParams(@NonNull HashMap<String, String> params) {
        // Adds a _token entry to params in place; a map that already holds _token is left as it
        // is.
        BehaviorDataCollector.getInstance().addToken(params);
    }

    /**
     * Behavior Reset
     */
    public static void reset() {
        BehaviorResetter.reset();
    }
}
