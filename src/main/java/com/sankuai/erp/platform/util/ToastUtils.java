/*
 * Shows short messages to the user, either as a snackbar-style CustomToast attached to a window's
 * view or as a platform Toast. showToast uses the current activity's decor view while that
 * activity is alive. showDialogMessage finds a view in a View, Activity, Dialog, either kind of
 * DialogFragment, or PopupWindow. When no view is usable, or SnackbarUtils.makeSnackbar returns
 * null, showToastInternal takes over. Showing is posted to a main-looper Handler, and the
 * plain-Toast path shares currentToast, cancelling the previous toast before showing a new one. An
 * icon or gravity of -1 means "none" or "default".
 */
package com.sankuai.erp.platform.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.sankuai.erp.platform.BaseApplication;
import com.sankuai.erp.platform.CurrentActivityHolder;
import com.sankuai.erp.platform.R;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.meituan.android.ui.widget.CustomToast;

/**
 * Toast工具类
 */
public class ToastUtils {
    public static final String TAG = "ToastUtils";

    /**
     * 当前的Toast
     */
    private static Toast currentToast;

    /**
     * 主线程的handler
     */
    private static Handler mainHandler;

    static {
        // Built on the main looper, so posted runnables run on the UI thread whichever thread
        // posts them.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public ToastUtils() {
    }

    public static Toast getToast() {
        return currentToast;
    }

    /**
     * Replaces the shared toast without cancelling the old one; the next showToastInternal call
     * cancels whatever is stored here.
     */
    public static Toast setToast(Toast toast) {
        ToastUtils.currentToast = toast;
        return currentToast;
    }

    /**
     * 显示Toast
     */
    public static void showToast(String msg) {
        // -1 for icon and gravity means no icon and the Toast's default position.
        showToast(-1, msg, -1);
    }

    public static void showToast(String msg, int gravity) {
        showToast(-1, msg, gravity);
    }

    public static void showToast(@StringRes int content) {
        // Resolves the string through the application instance, so BaseApplication must already be
        // initialised.
        showToast(-1, BaseApplication.getInstance().getString(content), -1);
    }

    public static void showToast(@DrawableRes int iconRes, @StringRes int textRes) {
        showToast(iconRes, BaseApplication.getInstance().getString(textRes), -1);
    }

    public static void showToast(@DrawableRes int iconRes, final String msg, final int gravity) {
        Activity activity = CurrentActivityHolder.getInstance().getCurrentActivity();

        // A finishing activity or one without a window has no usable decor view, so the message
        // goes to a plain Toast instead.
        if (activity != null && !activity.isFinishing()
                && activity.getWindow() != null) {

            showToastInView(activity.getWindow().getDecorView(), iconRes, msg, gravity);
        } else {
            showToastInternal(iconRes, msg, gravity);
        }
    }

    /**
     * 在界面中显示Toast
     *
     * @param view     用于查找snackBar的View
     */
    @SuppressLint("ResourceType")
    public static void showToastInView(@Nullable View view, @DrawableRes int iconRes, final String msg, final int gravity) {
        // A null or empty message shows nothing on this path.
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        // iconRes and gravity do not affect the snackbar; they matter only if the plain-Toast
        // fallback runs.
        final CustomToast snackbar = SnackbarUtils.makeSnackbar(view, msg, -1);
        if (snackbar != null) {
            // Only show() is posted to the main thread; the snackbar itself is built on the
            // caller's thread.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    snackbar.show();
                }
            });
        } else {
            // 没找到SnackBar时退回普通Toast
            showToastInternal(iconRes, msg, gravity);
        }
    }

    /**
     * 通过Toast方式显示Toast
     */
    private static void showToastInternal(@DrawableRes final int iconRes, final String msg, final int gravity) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Cancelling first makes a new message replace the visible one instead of
                    // queueing behind it.
                    if (currentToast != null) {
                        currentToast.cancel();
                    }
                    // Uses the application context, so the Toast does not depend on any activity
                    // staying alive.
                    currentToast = new Toast(BaseApplication.getInstance());
                    View toast = View.inflate(BaseApplication.getInstance(), R.layout.platform_toast, null);
                    // If the custom layout cannot be inflated, a default text Toast with the same
                    // message is shown instead.
                    if (toast == null) {
                        currentToast = Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT);
                        currentToast.show();
                    } else {
                        currentToast.setView(toast);
                        TextView textView = (TextView) toast.findViewById(R.id.tv_toast);
                        textView.setText(msg);
                        // With iconRes -1 the image view is left as the layout defines it;
                        // otherwise it is made visible with that drawable.
                        if (iconRes != -1) {
                            ImageView iv = (ImageView) toast.findViewById(R.id.iv_toast);
                            iv.setVisibility(View.VISIBLE);
                            iv.setImageResource(iconRes);
                        }
                        currentToast.setView(toast);
                        // Gravity -1 keeps the system position; any other value is applied with
                        // zero x and y offsets.
                        if (gravity != -1) {
                            currentToast.setGravity(gravity, 0, 0);
                        }

                        currentToast.setDuration(Toast.LENGTH_SHORT);
                        currentToast.show();
                    }
                } catch (Throwable e) {
                    ErpLog.error(TAG, e);
                }
            }
        });
    }

    /**
     * 在对话框中显示信息
     *
     * @param dialog dialog
     * @param msg    msg
     */
    public static void showDialogMessage(Object dialog, String msg) {
        // A null or empty message is ignored for every dialog type.
        if (!TextUtils.isEmpty(msg)) {
            try {
                // A View is used directly, with no check that it is attached or visible.
                if (dialog instanceof View) {
                    showToastInView((View) dialog, -1, msg, -1);
                } else if (dialog instanceof Activity) {
                    Activity activity = (Activity) dialog;
                    if (!activity.isFinishing() && activity.getWindow() != null) {
                        showToastInView(activity.getWindow().getDecorView(), -1, msg, -1);
                    } else {
                        showToastInternal(-1, msg, -1);
                    }
                } else if (dialog instanceof Dialog) {
                    Dialog dialogTemp = (Dialog) dialog;
                    // A dialog that is not showing has no window on screen to attach to, so a
                    // plain Toast is used instead.
                    if (dialogTemp.isShowing() && dialogTemp.getWindow() != null) {
                        showToastInView(dialogTemp.getWindow().getDecorView(), -1, msg, -1);
                    } else {
                        showToastInternal(-1, msg, -1);
                    }
                } else if (dialog instanceof DialogFragment) {
                    // getDialog() can return null, for example before the fragment has created its
                    // dialog, so it is checked before use.
                    Dialog dialogFragment = ((DialogFragment) dialog).getDialog();
                    if (dialogFragment != null && dialogFragment.isShowing()
                            && dialogFragment.getWindow() != null) {
                        showToastInView(dialogFragment.getWindow().getDecorView(), -1, msg, -1);
                    } else {
                        showToastInternal(-1, msg, -1);
                    }
                } else if (dialog instanceof android.app.DialogFragment) {
                    Dialog dialogFragment = ((android.app.DialogFragment) dialog).getDialog();
                    if (dialogFragment != null && dialogFragment.isShowing()
                            && dialogFragment.getWindow() != null) {
                        showToastInView(dialogFragment.getWindow().getDecorView(), -1, msg, -1);
                    } else {
                        showToastInternal(-1, msg, -1);
                    }
                } else if (dialog instanceof PopupWindow) {
                    PopupWindow popupWindow = (PopupWindow) dialog;
                    // A popup has no decor view of its own, so its content view is used as the
                    // anchor.
                    if (popupWindow.isShowing() && popupWindow.getContentView() != null) {
                        showToastInView(popupWindow.getContentView(), -1, msg, -1);
                    } else {
                        showToastInternal(-1, msg, -1);
                    }
                } else {
                    // Any other type, including null, falls back to a plain Toast.
                    showToastInternal(-1, msg, -1);
                }
            } catch (Exception e) {
                // Failures while choosing the target are logged and no message is shown.
                ErpLog.error(TAG, "显示对话框失败：", e);
            }
        }
    }

    /**
     * 在对话框中显示信息
     *
     * @param dialog  dialog
     * @param textRes msg
     */
    public static void showDialogMessage(Object dialog, @StringRes int textRes) {
        // Without an application instance the string cannot be resolved, so nothing is shown.
        if (BaseApplication.getInstance() != null) {
            showDialogMessage(dialog, BaseApplication.getInstance().getString(textRes));
        }
    }
}
