/*
 * Shows a modal loading dialog with an icon, a message and an optional cancel row that reports
 * taps to a CancelClickListener. Message and icon can be set before the views exist: they are kept
 * in a LoadingState and copied into the inflated views in onCreate, while later calls also update
 * the views directly. Whether the cancel row shows is read from the cancelable field only inside
 * onCreate, so showWithCancel must come before the dialog is first created. Both show and dismiss
 * are guarded, so a repeated call does nothing.
 */
package com.sankuai.erp.waiter.scan;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;

/**
 * @Description:1 Loading对话框.
 */
public class LoadingDialog extends Dialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView iconView;
    private TextView messageView;
    private View rootView;
    /**
     * Holds message and icon so that values given before onCreate are not lost while iconView and
     * messageView are still null.
     */
    private LoadingState loadingState;
    private LinearLayout cancelLayout;
    /**
     * Stays null when either of the two shorter constructors is used, and cancel taps are then
     * ignored.
     */
    private CancelClickListener cancelListener;
    /**
     * Separate from Dialog's own cancelable setting; it only controls the cancel row's visibility
     * and is only ever set to true, by showWithCancel.
     */
    private boolean cancelable;

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        if (PatchProxy.isSupportConstructor(new Object[]{context, new Integer(theme)}, this, changeQuickRedirect, false, "9f61b3f784a3c5504410bc79e20e6972", new Class[]{Context.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(theme)}, this, changeQuickRedirect, false, "9f61b3f784a3c5504410bc79e20e6972", new Class[]{Context.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.loadingState = new LoadingState();
        // Stops the back key and outside touches from closing the dialog, so it closes only
        // through dismiss().
        setCancelable(false);
    }

    public LoadingDialog(Context context) {
        // Delegates to the themed constructor first, as Java requires, so loadingState exists
        // before this constructor's own patch check runs.
        this(context, R.style.LoadingDialog_DefaultTheme);
        if (PatchProxy.isSupportConstructor(new Object[]{context}, this, changeQuickRedirect, false, "45a22ae8516fc6742185c7fad5764a6f", new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "45a22ae8516fc6742185c7fad5764a6f", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public LoadingDialog(Context context, CancelClickListener cancelListener) {
        this(context, R.style.LoadingDialog_DefaultTheme);
        if (PatchProxy.isSupportConstructor(new Object[]{context, cancelListener}, this, changeQuickRedirect, false, "063029076ba88db0f963d9846cb60968", new Class[]{Context.class, CancelClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, cancelListener}, this, changeQuickRedirect, false, "063029076ba88db0f963d9846cb60968", new Class[]{Context.class, CancelClickListener.class}, Void.TYPE);
        } else {
            // Stored only when no patch handles the constructor; otherwise the listener is left
            // null.
            this.cancelListener = cancelListener;
        }
    }

    public final void setMessage(CharSequence message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "7aecf2f48ee90d9872329675f194f7fb", new Class[]{CharSequence.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "7aecf2f48ee90d9872329675f194f7fb", new Class[]{CharSequence.class}, Void.TYPE);
            return;
        }
        // Stores the message first so it survives until onCreate; the view update below runs only
        // once the views are inflated.
        LoadingState.setMessage(this.loadingState, message);
        if (this.messageView != null) {
            this.messageView.setText(message);
        }
    }

    public final void setMessage(int message) {
        if (PatchProxy.isSupport(new Object[]{new Integer(message)}, this, changeQuickRedirect, false, "7b81aca9698fdd354b0f99fd6f20118b", new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(message)}, this, changeQuickRedirect, false, "7b81aca9698fdd354b0f99fd6f20118b", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // Resolves the string resource through the dialog's context and reuses the
            // CharSequence overload, so both paths keep LoadingState and the view in step.
            setMessage(getContext().getString(message));
        }
    }

    public final void setIcon(int icon) {
        if (PatchProxy.isSupport(new Object[]{new Integer(icon)}, this, changeQuickRedirect, false, "126bb401453fefbc327986a932f7020a", new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(icon)}, this, changeQuickRedirect, false, "126bb401453fefbc327986a932f7020a", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Same two-step pattern as setMessage: remember the id, then apply it if the ImageView
        // already exists.
        LoadingState.setIconRes(this.loadingState, icon);
        if (this.iconView != null) {
            this.iconView.setImageResource(icon);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Starts as VISIBLE and is switched to GONE below when cancelable is false.
        int i = View.VISIBLE;
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "2d10a6af190cdd2e3a28cb3eafbff028", new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "2d10a6af190cdd2e3a28cb3eafbff028", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The decor view is passed only for layout parameters (attachToRoot false); setContentView
        // attaches the root at the end.
        this.rootView = LayoutInflater.from(getContext()).inflate(R.layout.loading_dialog_with_cancel, (ViewGroup) getWindow().getDecorView(), false);
        this.iconView = (ImageView) this.rootView.findViewById(R.id.loading_icon);
        this.messageView = (TextView) this.rootView.findViewById(R.id.loading_message);
        this.cancelLayout = (LinearLayout) this.rootView.findViewById(R.id.ll_cancel);
        LinearLayout linearLayout = this.cancelLayout;
        if (!this.cancelable) {
            i = View.GONE;
        }
        linearLayout.setVisibility(i);
        // The listener is set even when the row is hidden; a GONE view receives no taps, so it has
        // no effect then.
        this.cancelLayout.setOnClickListener(this);
        // An icon id of 0, the field default, means setIcon was not called or was given 0, so the
        // layout's own image is kept.
        if (LoadingState.getIconRes(this.loadingState) != 0) {
            this.iconView.setImageResource(LoadingState.getIconRes(this.loadingState));
        }
        // Applied unconditionally, so a message that was never set leaves the TextView showing
        // nothing.
        this.messageView.setText(LoadingState.getMessage(this.loadingState));
        setContentView(this.rootView);
    }

    @Override
    public void show() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "63038977cdefb8a07e99293be2b5f66e", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "63038977cdefb8a07e99293be2b5f66e", new Class[0], Void.TYPE);
        } else if (!isShowing()) {
            super.show();
        }
    }

    public void showWithCancel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2b5c4b6d075625b1608f6a73baee496a", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2b5c4b6d075625b1608f6a73baee496a", new Class[0], Void.TYPE);
            return;
        }
        // Set before show() so that onCreate sees it on first creation; on a dialog already
        // created, the cancel row keeps the visibility it had.
        this.cancelable = true;
        show();
    }

    @Override
    public void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2546572e6c127cb58de9b41693939aa2", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2546572e6c127cb58de9b41693939aa2", new Class[0], Void.TYPE);
        } else if (isShowing()) {
            super.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "055156aba051d7591b89890d71397006", new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "055156aba051d7591b89890d71397006", new Class[]{View.class}, Void.TYPE);
        } else if (this.cancelListener != null) {
            this.cancelListener.onCancelClick();
        }
    }

    public interface CancelClickListener {
        void onCancelClick();
    }

    /**
     * Inner holder for message and icon; its static helpers take the state explicitly, and each
     * setter returns the value it stored.
     */
    private class LoadingState {
        public static ChangeQuickRedirect changeQuickRedirect;
        private CharSequence message;
        private int iconRes;

        public static CharSequence setMessage(LoadingState state, CharSequence message) {
            state.message = message;
            return message;
        }

        public LoadingState() {
            if (PatchProxy.isSupportConstructor(new Object[]{LoadingDialog.this}, this, changeQuickRedirect, false, "c7304ddb412dfa5ca6200142383ec90e", new Class[]{LoadingDialog.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{LoadingDialog.this}, this, changeQuickRedirect, false, "c7304ddb412dfa5ca6200142383ec90e", new Class[]{LoadingDialog.class}, Void.TYPE);
            }
        }

        public static int getIconRes(LoadingState state) {
            return state.iconRes;
        }

        public static int setIconRes(LoadingState state, int iconRes) {
            state.iconRes = iconRes;
            return iconRes;
        }

        public static CharSequence getMessage(LoadingState state) {
            return state.message;
        }
    }
}
