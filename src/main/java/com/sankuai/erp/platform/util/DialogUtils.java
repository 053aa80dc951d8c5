/*
 * Positions Android dialog windows, for a plain Dialog or for the Dialog held by a support
 * DialogFragment. The fragment overloads unwrap getDialog() and delegate to the Dialog overloads,
 * and centerDialog delegates to setDialogGravity with Gravity.CENTER. Only setDialogGravity
 * changes the window's layout parameters. Each overload returns quietly on a null dialog or
 * fragment, after first letting PatchProxy run a replacement when changeQuickRedirect supplies
 * one.
 */
package com.sankuai.erp.platform.util;

import android.app.Dialog;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DialogUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Construction throws UnsupportedOperationException unless changeQuickRedirect supplies a
     * constructor replacement, so a plain new DialogUtils() fails.
     */
    public DialogUtils() {
        if (!PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "af0dbffae38b48c1ebf2cb970cdb03e2", new Class[0], Void.TYPE)) {
            throw new UnsupportedOperationException();
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "af0dbffae38b48c1ebf2cb970cdb03e2", new Class[0], Void.TYPE);

    }


    public static void centerDialog(@NonNull Dialog dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, null, changeQuickRedirect, true, "26aa005d3176fc7c50c060845017d641", new Class[]{Dialog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, null, changeQuickRedirect, true, "26aa005d3176fc7c50c060845017d641", new Class[]{Dialog.class}, Void.TYPE);
        } else {
            setDialogGravity(dialog, Gravity.CENTER);
        }
    }


    /**
     * getDialog() is null until the fragment has created its dialog; setDialogGravity then returns
     * without effect.
     */
    public static void centerDialog(@NonNull DialogFragment dialogFragment) {
        if (PatchProxy.isSupport(new Object[]{dialogFragment}, null, changeQuickRedirect, true, "0f9e3d055d6020ae62ff15dcade46700", new Class[]{DialogFragment.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogFragment}, null, changeQuickRedirect, true, "0f9e3d055d6020ae62ff15dcade46700", new Class[]{DialogFragment.class}, Void.TYPE);
        } else if (dialogFragment != null) {
            centerDialog(dialogFragment.getDialog());
        }
    }


    /**
     * Makes the window wrap its content and sit at the given gravity. A gravity of 0
     * (Gravity.NO_GRAVITY) counts as no request and leaves the window untouched, size included.
     */
    public static void setDialogGravity(@NonNull Dialog dialog, int gravity) {
        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(gravity)}, null, changeQuickRedirect, true, "031151a4751de832cf4a8377099e3c75", new Class[]{Dialog.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(gravity)}, null, changeQuickRedirect, true, "031151a4751de832cf4a8377099e3c75", new Class[]{Dialog.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (dialog == null || gravity == 0) {
            return;
        }
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            if (lp != null) {
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.gravity = gravity;
            }
            // Editing lp alone does not relayout the window; setAttributes applies the new size
            // and gravity.
            dialogWindow.setAttributes(lp);
        }
    }


    /**
     * Lets a fragment's dialog take any gravity, for example Gravity.BOTTOM, with the same null
     * handling as the Dialog overload.
     */
    public static void setDialogGravity(@NonNull DialogFragment dialogFragment, int gravity) {
        if (PatchProxy.isSupport(new Object[]{dialogFragment, new Integer(gravity)}, null, changeQuickRedirect, true, "196bc90b4e46bb9379d8694d09720032", new Class[]{DialogFragment.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogFragment, new Integer(gravity)}, null, changeQuickRedirect, true, "196bc90b4e46bb9379d8694d09720032", new Class[]{DialogFragment.class, Integer.TYPE}, Void.TYPE);
        } else if (dialogFragment != null) {
            setDialogGravity(dialogFragment.getDialog(), gravity);
        }
    }
}
