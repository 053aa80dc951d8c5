/*
 * Default ErrorLogger, installed by the PermissionJudgment constructor, which writes each failure
 * to the Android log at error level.
 */
package com.sankuai.erp.permission;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LogcatErrorLogger implements ErrorLogger {
    public static ChangeQuickRedirect changeQuickRedirect;

    public LogcatErrorLogger() {
            if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "fce2d09d90ea8874137934ba2a95a372", new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fce2d09d90ea8874137934ba2a95a372", new Class[0], Void.TYPE);
            }
    }

    @Override // com.sankuai.erp.permission.ErrorLogger
    public void logError(String tag, String message, Throwable throwable) {
            if (PatchProxy.isSupport(new Object[]{tag, message, throwable}, this, changeQuickRedirect, false, "977c70d3dda778b1293e6e6ccc02d9fd", new Class[]{String.class, String.class, Throwable.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{tag, message, throwable}, this, changeQuickRedirect, false, "977c70d3dda778b1293e6e6ccc02d9fd", new Class[]{String.class, String.class, Throwable.class}, Void.TYPE);
            } else {
                // The throwable is joined by string concatenation, so the line holds its toString
                // text (class name and message) after "---" rather than a stack trace; a null
                // message or throwable appears as "null".
                Log.e(tag, message + "---" + throwable);
            }
    }
}
