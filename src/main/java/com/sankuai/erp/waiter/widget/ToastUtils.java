/*
 * Shows short messages, optionally with an icon, as a CustomToast attached to a visible window, or
 * as a system Toast when no usable window is at hand. String-resource overloads resolve the text
 * through the application and delegate to the String forms, and an icon of -1 means no icon.
 * showToast targets the current activity from CurrentActivityHolder, while showToastOn picks a
 * window from whatever object the caller passes. System toasts are built in ToastTask and posted
 * to the main looper, so each fallback shows on the UI thread whatever thread called it.
 */
package com.sankuai.erp.waiter.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.sankuai.erp.platform.CurrentActivityHolder;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.WaiterApplication;
import com.sankuai.meituan.android.ui.widget.CustomToast;

public class ToastUtils {

    private static final String TAG = "ToastUtils";

    /**
     * Bound to the main looper once at class load, so every posted ToastTask runs on the UI
     * thread.
     */
    private static final Handler mainHandler;

    static {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public ToastUtils() {
    }

    public static void showToast(String Text) {
        // -1 is the no-icon marker: showToastOnView skips the icon for it, and ToastTask hides its
        // icon for any value of 0 or below.
        showToast(-1, Text);
    }

    public static void showToast(@StringRes int messageResId) {
        showToast(-1, WaiterApplication.getInstance().getString(messageResId));
    }

    public static void showSuccessToast(String Text) {
        showToast(R.mipmap.ic_toast_success,Text);
    }

    public static void showSuccessToast(@StringRes int messageResId) {
        showToast(R.mipmap.ic_toast_success,messageResId);
    }

    public static void showFailToast(String Text) {
        showToast(R.mipmap.ic_toast_fail,Text);
    }

    public static void showFailToast(@StringRes int messageResId) {
        showToast(R.mipmap.ic_toast_fail,messageResId);
    }

    public static void showToast(@DrawableRes int iconRes, @StringRes int messageResId) {
        showToast(iconRes,WaiterApplication.getInstance().getString(messageResId));
    }

    public static void showToast(@DrawableRes int iconRes, String Text) {
        // Without a current activity there is no window to attach to, so the message falls back to
        // a system toast.
        Activity activity = CurrentActivityHolder.getInstance().getCurrentActivity();
        if (activity == null) {
            showSystemToast(iconRes, Text);
        } else {
            showToastOnView(activity.getWindow().getDecorView(), iconRes, Text);
        }
    }

    public static void showToastOnView(View view, @DrawableRes int iconRes, String messageStr) {
        CustomToast customToast = CustomToast.make(view, messageStr, -1);
        // An icon needs an activity as the ImageView context; if none is current, the message goes
        // out as a system toast and the CustomToast already made is never shown.
        if (iconRes != -1) {
            Activity activity = CurrentActivityHolder.getInstance().getCurrentActivity();
            if (activity == null) {
                showSystemToast(iconRes, messageStr);
                return;
            }

            ImageView imageView = new ImageView(activity);
            imageView.setImageResource(iconRes);
            customToast.setIconView(imageView);
        }

        customToast.show();
        ErpLog.trace(TAG, "[showToast]\nshow toast\n" + messageStr);
    }

    public static void showToastOn(Object object, @DrawableRes int iconRes, String Text){
        // Null or empty text returns at once with nothing shown; the other entry points do not
        // check this.
        if (TextUtils.isEmpty(Text)) {
            return;
        }

        try {
            // Each branch uses the object's window only while it is attached and showing. A
            // finishing activity, a hidden dialog or popup, a DialogFragment with no dialog and
            // any other object type all get a system toast instead.
            if (object instanceof View)
                showToastOnView((View) object, iconRes, Text);
            else if (object instanceof Activity) {
                if (((Activity) object).isFinishing() || ((Activity) object).getWindow() == null)
                    showSystemToast(iconRes, Text);
                else
                    showToastOnView(((Activity) object).getWindow().getDecorView(), iconRes, Text);
            } else if (object instanceof Dialog){
                if (((Dialog) object).isShowing() && ((Dialog) object).getWindow() != null)
                    showToastOnView(((Dialog) object).getWindow().getDecorView(), iconRes, Text);
                else
                    showSystemToast(iconRes, Text);
            } else if (object instanceof android.support.v4.app.DialogFragment){
                Dialog dialog = ((android.support.v4.app.DialogFragment) object).getDialog();
                if (dialog != null && dialog.isShowing() && dialog.getWindow() != null)
                    showToastOnView(dialog.getWindow().getDecorView(), iconRes, Text);
                else
                    showSystemToast(iconRes, Text);
            } else if (object instanceof android.app.DialogFragment){
                Dialog dialog = ((android.app.DialogFragment) object).getDialog();
                if (dialog != null && dialog.isShowing() && dialog.getWindow() != null)
                    showToastOnView(dialog.getWindow().getDecorView(), iconRes, Text);
                else
                    showSystemToast(iconRes, Text);
            } else if (object instanceof PopupWindow){
                PopupWindow popupWindow = (PopupWindow) object;
                if (popupWindow.isShowing() && popupWindow.getContentView() != null)
                    showToastOnView(popupWindow.getContentView(), iconRes, Text);
                else
                    showSystemToast(iconRes, Text);
            } else {
                showSystemToast(iconRes, Text);
            }

        } catch (Exception e) {
            // Any exception from the branches above ends here, logged, instead of reaching the
            // caller.
            ErpLog.error(TAG, "显示对话框失败：", e);
        }
    }

    public static void showSystemToast(@DrawableRes int iconRes, String messageStr) {
        // Returns as soon as the task is posted, so the trace below is written before the toast
        // actually appears.
        ToastTask task = new ToastTask();
        task.iconRes = iconRes;
        task.text = messageStr;
        task.schedule();
        ErpLog.trace(TAG, "[showSysToast]\nshow toast\n" + messageStr);
    }

    private final static class ToastTask implements Runnable {

        private int iconRes;

        /**
         * showSystemToast sets only iconRes and text, so this stays 0 when passed to setGravity.
         */
        private int gravity;

        private String text;

        public void schedule() {
            getMainHandler().post(this);
        }

        @Override
        public void run() {
            try {
                Toast mToast = new Toast(WaiterApplication.getInstance());
                // Built from the application context, so no activity is needed; the p_toast layout
                // must contain iv_toast and tv_toast for the casts below.
                View rootView = View.inflate(WaiterApplication.getInstance(), R.layout.p_toast, null);
                mToast.setView(rootView);
                ImageView ivToast = (ImageView) rootView.findViewById(R.id.iv_toast);
                TextView tvToast = (TextView) rootView.findViewById(R.id.tv_toast);
                mToast.setGravity(gravity, 0, 0);
                tvToast.setText(text);
                if (iconRes > 0) {
                    ivToast.setImageResource(iconRes);
                    ivToast.setVisibility(View.VISIBLE);
                } else {
                    ivToast.setVisibility(View.GONE);
                }

                mToast.show();
                ErpLog.trace("showToast-->" + text);
            } catch (Exception e) {
                // Failures while building or showing are only traced, so a bad layout or resource
                // shows nothing instead of throwing on the main thread.
                ErpLog.trace(TAG, "ShowToastAction", e);
            }

        }
    }
}
