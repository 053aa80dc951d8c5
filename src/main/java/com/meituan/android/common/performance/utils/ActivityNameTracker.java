/*
 * Keeps a list of class names for activities that were created and not yet destroyed, by
 * registering lifecycle callbacks on the Application given to setApplication. The name list and
 * the last created activity string are static, so every tracker instance and the callback object
 * share them. Call setApplication before register; register unregisters first, so repeated calls
 * leave one registration. A class name is the text before '@' in Activity.toString(), which for
 * the default Object.toString is the fully qualified class name.
 */
package com.meituan.android.common.performance.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;

public class ActivityNameTracker {

    /**
     * Holds the full toString of the most recently created activity, e.g.
     * com.example.MainActivity@1a2b3c. unregister resets it to empty; after that, the resume
     * handler's substring fails and the handler does nothing.
     */
    public static String currentActivityName = "";
    public static LinkedList<String> activityNameStack = new LinkedList<>();

    private static volatile ActivityNameTracker instance;
    private ActivityNameCallbacks callbacks = new ActivityNameCallbacks();

    public static Application application;

    public static synchronized ActivityNameTracker getInstance() {
        if (instance == null) {
            instance = new ActivityNameTracker();
        }
        return instance;
    }

    public static void releaseInstance() {
        instance = null;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public void register() {
        unregister();
        if (application != null) {
            application.registerActivityLifecycleCallbacks(callbacks);
        }
    }

    public void unregister() {
        currentActivityName = "";
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }
    }


    private static final class ActivityNameCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            try {
                // If toString has no '@', indexOf gives -1 and substring throws. The catch
                // swallows it, so currentActivityName is set but the stack is unchanged.
                currentActivityName = activity.toString();
                int index = currentActivityName.indexOf('@');
                updateStack(currentActivityName.substring(0, index),true);
            } catch (Throwable e) {
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            try {
                int index = currentActivityName.indexOf('@');
                String lastResumeActivityName = currentActivityName.substring(0, index);

                int retultAp = activity.toString().indexOf('@');
				// currentActivityName only changes on create, so this compares the resumed
				// activity with the last created one. When they differ, that last created name is
				// removed: with stack [A, B], A resuming after B gives [A].
				if (lastResumeActivityName.equals(activity.toString().substring(0, retultAp))) {
				} else {
					updateStack(lastResumeActivityName,false);
				}
            } catch (Throwable e) {
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            try {
                int index = activity.toString().indexOf('@');
                updateStack(activity.toString().substring(0, index),false);
            } catch (Throwable e) {
            }
        }

        /**
         * add appends even a duplicate name. LinkedList.remove drops only the first equal name and
         * does nothing when the name is absent, as when an activity removed on resume is later
         * destroyed.
         */
        private void updateStack(String nameStr,boolean addActivity){
            if(addActivity){
                activityNameStack.add(nameStr);
            }else{
                activityNameStack.remove(nameStr);
            }
        }
    }
}
