/*
 * Writes a window type into layout params, replacing legacy system window types such as
 * TYPE_SYSTEM_ALERT or TYPE_TOAST with TYPE_APPLICATION_OVERLAY on Android 8.0 and later.
 */
package com.sankuai.common.utils;

import android.os.Build;
import android.view.WindowManager;

public class WindowUtils {
	public static void setWindowType(WindowManager.LayoutParams params, int type) {

		// ApplicationWindow除2038其余type都不可以add
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
				(type == WindowManager.LayoutParams.TYPE_PHONE ||
						type == WindowManager.LayoutParams.TYPE_PRIORITY_PHONE ||
						type == WindowManager.LayoutParams.TYPE_SYSTEM_ALERT ||
						type == WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY ||
						type == WindowManager.LayoutParams.TYPE_SYSTEM_ERROR ||
						type == WindowManager.LayoutParams.TYPE_TOAST)) {
			type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
		}

		// Null params are ignored, and the mapped type is then dropped.
		if (params != null) {
			params.type = type;
		}
	}
}
