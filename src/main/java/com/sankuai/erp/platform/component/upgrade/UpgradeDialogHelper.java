/*
 * Shows the update dialog for an upgrade JSON string, guarded by the static dialogShown flag,
 * which the static initializer clears.
 */
package com.sankuai.erp.platform.component.upgrade;

import android.support.v4.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class UpgradeDialogHelper {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Checked before each show but not set by showUpdateDialog, so while it stays false each call
     * adds another dialog under the same tag.
     */
    public static boolean dialogShown;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "2ea1b48eeb60e8d8f20779aef2611b24", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "2ea1b48eeb60e8d8f20779aef2611b24", new Class[0], Void.TYPE);
        } else {
            // Runs only when the static initializer is not redirected; false is the field's
            // default anyway.
            dialogShown = false;
        }
    }

    public UpgradeDialogHelper() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "dde107f709f9237770cc87a3b6da27b0", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "dde107f709f9237770cc87a3b6da27b0", new Class[0], Void.TYPE);
        }
    }

    public static void showUpdateDialog(FragmentActivity ctx, String upgradeJson) {
        if (PatchProxy.isSupport(new Object[]{ctx, upgradeJson}, null, patchRedirect, true, "a7d0035e1cf3b861ce2771bbab9b7839", new Class[]{FragmentActivity.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ctx, upgradeJson}, null, patchRedirect, true, "a7d0035e1cf3b861ce2771bbab9b7839", new Class[]{FragmentActivity.class, String.class}, Void.TYPE);
            return;
        }
        if (!dialogShown) {
            // The JSON is passed through setChannel, and the dialog is shown on the activity's
            // support fragment manager with the tag updateDialog.
            UpdateDialog dialog = UpdateDialog.newInstance();
            dialog.setChannel(upgradeJson)
                    .show(ctx.getSupportFragmentManager(), "updateDialog");
        }
    }
}
