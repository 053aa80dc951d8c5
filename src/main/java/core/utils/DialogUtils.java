/*
 * Dismisses a dialog only while it is showing and swallows any exception, so a null dialog is
 * silently ignored.
 */
package core.utils;

import android.app.Dialog;

/**
 * 关闭dialog的实现
 * */
public final class DialogUtils {

    /**
     * 关闭Dialog，忽略异常
     * */
    public static void dismissSafely(Dialog dialog) {
        try {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {

        }
    }
}
