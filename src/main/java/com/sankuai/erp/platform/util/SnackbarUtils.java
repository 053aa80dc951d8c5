/*
 * Builds a bottom-centred CustomToast attached to a view, with a capped text width, larger text
 * and a bottom margin. It returns null instead of throwing when the view is missing or any setup
 * step fails.
 */
package com.sankuai.erp.platform.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.platform.R;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.meituan.android.ui.widget.CustomToast;

public class SnackbarUtils {
    public static final int MAX_WIDTH_DP = 600; // 最大宽度
    public static final int BOTTOM_MARGIN_DP = 60; // 底部边距
    public static final int TEXT_SIZE_SP = 20; // 文案字体大小
    public static final String TAG = "SnackbarUtils";
    /**
     * 创建底部 toast
     *
     * @param view     父view
     * @param msg      toast文案
     * @param duration toast 显示时间
     * @return CustomToast，创建失败时为 null
     */
    public static CustomToast makeSnackbar(View view, String msg, int duration) {
        // Without a view there is nothing to attach the toast to, so the caller gets null, the
        // same as on failure.
        if (view == null) {
            return null;
        }
        CustomToast customToast = null;
        try {
            Context context = view.getContext();
            CustomToast toast = CustomToast.make(view, msg, duration)
                    .setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
                    .setMarginBottom(CustomToast.dp2px(context, BOTTOM_MARGIN_DP));
            // The cast assumes the toast layout holds a TextView with this id; if the lookup or
            // cast fails, the exception is caught below and null is returned.
            TextView subject = (TextView) toast.getView().findViewById(R.id.snackbar_text);
            subject.setMaxWidth(CustomToast.dp2px(context, MAX_WIDTH_DP));
            subject.setTextSize(TEXT_SIZE_SP);
            // Assigned only after every styling step has succeeded, so a partly styled toast is
            // never returned.
            customToast = toast;
        } catch (Exception e) {
            ErpLog.error(TAG, e);
        }
        return customToast;
    }
}
