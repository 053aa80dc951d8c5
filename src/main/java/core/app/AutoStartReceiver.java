/*
 * Supplies the base auto-start receiver with the app's process name and an explicit intent that
 * opens the welcome activity.
 */
package core.app;

import android.content.Context;
import android.content.Intent;

import com.sankuai.erp.waiter.splash.WelComeActivity;

import core.support.AbsAutoStartReceiver;

public final class AutoStartReceiver extends AbsAutoStartReceiver {

	@Override
	public String getProcessName() {
		return "com.sankuai.erp.waiter";
	}

    @Override
	public Intent createLaunchIntent(Context context) {
		return new Intent(context, WelComeActivity.class);
	}
}
