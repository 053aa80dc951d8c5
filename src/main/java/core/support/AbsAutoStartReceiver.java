/*
 * Handles a broadcast by looking in the running processes for the name that a subclass returns
 * from getProcessName. When none matches, it starts the intent from createLaunchIntent, and then
 * it exits the current process.
 */
package core.support;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public abstract class AbsAutoStartReceiver extends BroadcastReceiver {

    // Launches the app if its process isn't running, then ends this process.
    @Override
    public final void onReceive(Context context, Intent intent) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessList = activityManager.getRunningAppProcesses();
        boolean needExecute = true;
        String processName = getProcessName();
        // When the system returns no process list, nothing is launched and the process is not
        // exited.
        if (appProcessList != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcessList) {
                if (processName.equals(appProcess.processName)) {
                    needExecute = false;
                    break;
                }
            }
            if (needExecute) {
                Intent i = createLaunchIntent(context);
                // NEW_TASK is needed because a receiver's context is not an activity.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }
            System.exit(0);
        }
    }

    public abstract String getProcessName();

    public abstract Intent createLaunchIntent(Context context);
}
