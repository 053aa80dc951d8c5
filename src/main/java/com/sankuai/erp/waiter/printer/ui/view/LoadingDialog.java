/*
 * Shows a blocking loading dialog with an optional icon and a message. A LoadingState holder keeps
 * the icon and message, so setIcon and setMessage work both before the views exist, when only the
 * state is stored, and after, when the view is also updated. onCreate inflates the layout and
 * replays the stored state. show and dismiss check isShowing, so repeated calls do nothing, and
 * the dialog is made non-cancelable at construction.
 */
package com.sankuai.erp.waiter.printer.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.module.printer.R;

public class LoadingDialog extends Dialog {

    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView iconView;
    private TextView messageView;

    private View rootView;

    /**
     * Source of truth for icon and message; onCreate copies it into the views because the setters
     * may have run before the views existed.
     */
    private LoadingState state;

    /**
     * 加载 dialog 状态数据.
     */
    private class LoadingState {
        public static ChangeQuickRedirect changeQuickRedirect;
        private CharSequence message;
        /**
         * An icon value of 0 means none was set, and onCreate then leaves the layout's own image
         * in place.
         */
        private int icon;

        /**
         * Leaves message null and icon 0 as the starting state.
         */
        public LoadingState() {
            if (PatchProxy.isSupportConstructor(new Object[]{LoadingDialog.this}, this, changeQuickRedirect, false, "60996ee78a7d68c7498b256aacb9fa1a", new Class[]{LoadingDialog.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{LoadingDialog.this}, this, changeQuickRedirect, false, "60996ee78a7d68c7498b256aacb9fa1a", new Class[]{LoadingDialog.class}, Void.TYPE);
            }
        }
    }

    public final void setMessage(CharSequence message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "043cffaa69f8d2741d5fae15594d6931", new Class[]{CharSequence.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "043cffaa69f8d2741d5fae15594d6931", new Class[]{CharSequence.class}, Void.TYPE);
            return;
        }
        state.message = message;
        // messageView is null until onCreate runs, so an early call only records the text for
        // onCreate to apply.
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    public final void setMessage(int messageId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(messageId)}, this, changeQuickRedirect, false, "d9f36302f6ec9739107b90c533e3876c", new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(messageId)}, this, changeQuickRedirect, false, "d9f36302f6ec9739107b90c533e3876c", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Resolves the resource through getContext() and reuses the CharSequence overload, so the
        // stored state and the view update stay in one place.
        setMessage(getContext().getString(messageId));
    }

    public final void setIcon(int resourceId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resourceId)}, this, changeQuickRedirect, false, "dd4710cacd8617ecc88352fdb88306fc", new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(resourceId)}, this, changeQuickRedirect, false, "dd4710cacd8617ecc88352fdb88306fc", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        state.icon = resourceId;
        // Unlike onCreate, there is no check for 0 here; once the view exists, any id passed is
        // applied directly.
        if (iconView != null) {
            iconView.setImageResource(state.icon);
        }
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        if (PatchProxy.isSupportConstructor(new Object[]{context, new Integer(themeResId)}, this, changeQuickRedirect, false, "17f980473855a669e475a4d2565b0a92", new Class[]{Context.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(themeResId)}, this, changeQuickRedirect, false, "17f980473855a669e475a4d2565b0a92", new Class[]{Context.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        state = new LoadingState();
        // With cancelable false, neither the back key nor touching outside closes the dialog; only
        // dismiss() does.
        setCancelable(false);
    }

    public LoadingDialog(Context context) {
        // Delegates to the themed constructor with PLoadingDialog_DefaultTheme, so state is
        // created and cancelable is set to false there.
        this(context, R.style.PLoadingDialog_DefaultTheme);
        if (PatchProxy.isSupportConstructor(new Object[]{context}, this, changeQuickRedirect, false, "46425909cd55553abd03c1e80d8d0b39", new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "46425909cd55553abd03c1e80d8d0b39", new Class[]{Context.class}, Void.TYPE);
            return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "10cd402069f702823c1f408184217692", new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "10cd402069f702823c1f408184217692", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);

        // The decor view is used only as the layout-params parent; attachToRoot is false, and
        // setContentView below attaches rootView.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.p_printer_loading_dialog, (ViewGroup) getWindow().getDecorView(), false);
        iconView = rootView.findViewById(R.id.loading_icon);
        messageView = rootView.findViewById(R.id.loading_message);

        // Skips 0 so that a dialog shown without setIcon keeps whatever image the layout defines.
        if (state.icon != 0) {
            iconView.setImageResource(state.icon);
        }
        // A null message, when setMessage was never called, gives empty text.
        messageView.setText(state.message);

        setContentView(rootView);
    }

    @Override
    public void show() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "52e64c155de4cf8c5a4a275df4953d12", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "52e64c155de4cf8c5a4a275df4953d12", new Class[0], Void.TYPE);
            return;
        }
        // Returning early when the dialog is already visible lets callers call show() on every
        // load start without checking first.
        if (isShowing()) {
            return;
        }

        super.show();
    }

    @Override
    public void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7014c47bd795a7e42df6ddd8dba2c9f3", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7014c47bd795a7e42df6ddd8dba2c9f3", new Class[0], Void.TYPE);
            return;
        }
        // Returning early when the dialog is not showing lets callers call dismiss() on every
        // completion, even if show() was never reached.
        if (!isShowing()) {
            return;
        }

        super.dismiss();
    }
}
