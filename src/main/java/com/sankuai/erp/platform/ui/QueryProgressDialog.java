/*
 * Shows a non-cancelable, indeterminate progress dialog with a default querying message, tied to
 * an Activity that it holds only weakly. Both show and dismiss call isActivityAlive first. They
 * reach the framework only while the Activity still exists and is not finishing, and otherwise do
 * nothing. showDialog builds the dialog, optionally replaces its message, and shows it in one
 * call. Each method first asks PatchProxy whether to hand the call to accessDispatch, and skips
 * its own body when it does.
 */
package com.sankuai.erp.platform.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.util.DialogUtils;

import java.lang.ref.WeakReference;

/**
 * 查询进度条
 */
public class QueryProgressDialog extends ProgressDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Weak, so the dialog does not keep the Activity reachable; once it is collected, get()
     * returns null, which isActivityAlive treats as gone.
     */
    private WeakReference<Activity> activityRef;

    public QueryProgressDialog(Activity activity) {
        super(activity);
        if (PatchProxy.isSupportConstructor(new Object[]{activity}, this, changeQuickRedirect, false, "aeacba88ae9002eeaf3eb57f053defdc", new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "aeacba88ae9002eeaf3eb57f053defdc", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        // Neither a back press nor an outside tap closes the dialog, so only a dismiss call from
        // code can end it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setIndeterminate(true);
        setTitle("");
        setMessage("正在查询。。。");
        this.activityRef = new WeakReference<>(activity);
    }

    @Override // android.app.ProgressDialog, android.app.AlertDialog, android.app.Dialog
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "f42a815bd9fd22cadfd38a256c6196c0", new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "f42a815bd9fd22cadfd38a256c6196c0", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // Runs after super.onCreate, so the dialog's content has already been built when it is
        // centered.
        DialogUtils.centerDialog(this);
    }

    @Override // android.app.Dialog
    public void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "241d099945562742b86c71a5b3a9931b", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "241d099945562742b86c71a5b3a9931b", new Class[0], Void.TYPE);
        } else if (isActivityAlive()) {
            // When the Activity is gone or finishing, the dismiss is skipped and the dialog is
            // left as it is.
            super.dismiss();
        }
    }

    @Override // android.app.Dialog
    public void show() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "727edc35a8328b08267f35c079d75103", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "727edc35a8328b08267f35c079d75103", new Class[0], Void.TYPE);
        } else if (isActivityAlive()) {
            super.show();
        }
    }

    private boolean isActivityAlive() {
        // False when the reference was never set, has been cleared, or points to a finishing
        // Activity; true only for a live Activity that is not finishing.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1a08aa53b963bbb855202352983cfbc5", new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1a08aa53b963bbb855202352983cfbc5", new Class[0], Boolean.TYPE)).booleanValue() : (this.activityRef == null || this.activityRef.get() == null || this.activityRef.get().isFinishing()) ? false : true;
    }

    public static ProgressDialog showDialog(Activity activity, String message) {
        if (PatchProxy.isSupport(new Object[]{activity, message}, null, changeQuickRedirect, true, "f2c1c16d6e65db06ac07b2e78f3beff8", new Class[]{Activity.class, String.class}, ProgressDialog.class)) {
            return (ProgressDialog) PatchProxy.accessDispatch(new Object[]{activity, message}, null, changeQuickRedirect, true, "f2c1c16d6e65db06ac07b2e78f3beff8", new Class[]{Activity.class, String.class}, ProgressDialog.class);
        }
        QueryProgressDialog queryProgressDialog = new QueryProgressDialog(activity);
        // A null message keeps the constructor's default text.
        if (message != null) {
            queryProgressDialog.setMessage(message);
        }
        queryProgressDialog.show();
        // Returned even when show was skipped because the Activity was finishing, so a caller may
        // get a dialog that is not on screen.
        return queryProgressDialog;
    }
}
