/*
 * Static entry points for the host app. Each forwards to the EPassportManager singleton, except
 * startActivityNewTask, which builds its own intent.
 */
package com.meituan.epassport;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.MainThread;
import android.support.v4.app.FragmentActivity;

import com.meituan.epassport.plugins.callbacks.PluginCallback;

public class EPassport {


    @MainThread
    public static void registerCallback(PluginCallback callback) {
        EPassportManager.getInstance().registerCallback(callback);
    }

    @MainThread
    public static void clearCallbacks() {
        EPassportManager.getInstance().clearCallbacks();
    }

    @MainThread
    public static void startActivityWithFlags(Context context, Class<? extends FragmentActivity> cls, int flags) throws EpassportException {
        EPassportManager.getInstance().startActivityWithFlags(context, cls, flags);
    }

    @MainThread
    public static void startActivityNewTask(Context context, Class<? extends FragmentActivity> cls) {
        // Unlike startActivityWithFlags, a null context throws an unchecked RuntimeException here,
        // and the saved account is not cleared.
        if (context == null) {
            throw new RuntimeException(" context cannot be null.");
        } else {
            Intent intent = new Intent(context, cls);
            // NEW_TASK together with CLEAR_TASK starts the activity as the root of a fresh task,
            // removing the activities already in it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }

}
