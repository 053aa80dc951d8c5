/*
 * Shows a confirmation dialog with a message and a negative and a positive button. The setters
 * only store the text and listeners in a ConfirmButtons holder, and onCreate copies them into the
 * inflated views once. So every setter must run before the dialog's view is first created,
 * normally before the first show(). Each method first asks PatchProxy whether changeQuickRedirect
 * supports it; if so, the call goes to accessDispatch and the rest of the body is skipped. Clicks
 * call only the caller's listeners, and touching outside the dialog does not cancel it.
 */
package com.sankuai.erp.waiter.printer.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.module.printer.R;
import com.sankuai.erp.platform.component.log.ErpLog;

/**
 * 删除打印机确认对话框.
 */
public class ConfirmDialog extends Dialog {

    /**
     * Static redirect passed to every PatchProxy check in this class; a supported check sends the
     * call to accessDispatch instead of running the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used in onCreate to inflate the layout; if it is null, onCreate returns before any content
     * view is set.
     */
    private Context context;
    private TextView messageView;
    private Button negativeButton, positiveButton;
    private View contentView;
    /**
     * Created in the two constructors that call super directly; the one-argument constructor gets
     * it through this(...). onCreate reads it, so it must be filled before then.
     */
    private ConfirmButtons buttons;

    /**
     * 确认对话框的数据.
     */
    private class ConfirmButtons {
        public static ChangeQuickRedirect changeQuickRedirect;
        private CharSequence negativeText;
        private CharSequence positiveText;
        /**
         * Null until setMessage is called, in which case the message view shows empty text.
         */
        private CharSequence message;
        /**
         * Both listeners start as null, and setOnClickListener(null) leaves that button with no
         * click action.
         */
        private View.OnClickListener positiveListener;
        private View.OnClickListener negativeListener;

        /**
         * Gives the two buttons their default labels, so callers only need setNegativeText or
         * setPositiveText to change them.
         */
        public ConfirmButtons() {
            if (PatchProxy.isSupportConstructor(new Object[]{ConfirmDialog.this}, this, changeQuickRedirect, false, "5f98874a3261bbf48e194383d962e89d", new Class[]{ConfirmDialog.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{ConfirmDialog.this}, this, changeQuickRedirect, false, "5f98874a3261bbf48e194383d962e89d", new Class[]{ConfirmDialog.class}, Void.TYPE);
                return;
            }
            negativeText = "取消";
            positiveText = "确认";
        }
    }

    /**
     * Delegates to the themed constructor with PLoadingDialog_DefaultTheme, which creates buttons
     * and stores context. The patch check after this(...) can only skip the empty rest of this
     * body.
     */
    public ConfirmDialog(@NonNull Context context) {
        this(context, R.style.PLoadingDialog_DefaultTheme);
        if (PatchProxy.isSupportConstructor(new Object[]{context}, this, changeQuickRedirect, false, "634c5d4d4149d195be212d5f5639465e", new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "634c5d4d4149d195be212d5f5639465e", new Class[]{Context.class}, Void.TYPE);
            return;
        }
    }

    public ConfirmDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        if (PatchProxy.isSupportConstructor(new Object[]{context, new Integer(themeResId)}, this, changeQuickRedirect, false, "1517da108d9765d357b0023c98265b53", new Class[]{Context.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(themeResId)}, this, changeQuickRedirect, false, "1517da108d9765d357b0023c98265b53", new Class[]{Context.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        buttons = new ConfirmButtons();
        this.context = context;
    }

    /**
     * Uses the platform's cancelable and cancel-listener form with no theme resource. It still
     * creates buttons and stores context, so the setters work the same way here.
     */
    public ConfirmDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        if (PatchProxy.isSupportConstructor(new Object[]{context, new Byte(cancelable ? (byte) 1 : (byte) 0), cancelListener}, this, changeQuickRedirect, false, "306cecf2882f5004241493aa294d33f8", new Class[]{Context.class, Boolean.TYPE, DialogInterface.OnCancelListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Byte(cancelable ? (byte) 1 : (byte) 0), cancelListener}, this, changeQuickRedirect, false, "306cecf2882f5004241493aa294d33f8", new Class[]{Context.class, Boolean.TYPE, DialogInterface.OnCancelListener.class}, Void.TYPE);
            return;
        }
        buttons = new ConfirmButtons();
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "04600cf106c42040537eb4b834606188", new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "04600cf106c42040537eb4b834606188", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Without a window there is no decor view to inflate against, and without a context there
        // is no inflater. The dialog then shows no content and only a verbose log is written.
        if (getWindow() == null || context == null) {
            ErpLog.verbose("Failed to get Window or context is null!!! There is something happened, DeletePrinterConfirmDialog will not show!");
            return;
        }
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        // The decor view is passed only so that layout params resolve; attachToRoot is false, so
        // setContentView below is what attaches the view.
        contentView = LayoutInflater.from(context).inflate(R.layout.p_printer_delete_confirm_dialog, decorView, false);
        messageView = contentView.findViewById(R.id.message);
        // The holder is read here once; setMessage or a button setter called after this point
        // changes only the holder, not the visible views.
        messageView.setText(buttons.message);
        negativeButton = contentView.findViewById(R.id.btn_negative);
        positiveButton = contentView.findViewById(R.id.btn_positive);
        negativeButton.setText(buttons.negativeText);
        positiveButton.setText(buttons.positiveText);
        negativeButton.setOnClickListener(buttons.negativeListener);
        positiveButton.setOnClickListener(buttons.positiveListener);
        setContentView(contentView);
        // Only touch-outside cancel is turned off; the back key still follows the dialog's
        // cancelable setting.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Stores the text for onCreate. For example, setMessage("x") called after the dialog is shown
     * leaves the old text on screen.
     */
    public void setMessage(CharSequence message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "6c7f1c7e4ec726599de72483fea7a16a", new Class[]{CharSequence.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "6c7f1c7e4ec726599de72483fea7a16a", new Class[]{CharSequence.class}, Void.TYPE);
            return;
        }
        buttons.message = message;
    }

    public void setNegativeText(CharSequence text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "f73c3047e5093e0d7f3d93cbad9fcc73", new Class[]{CharSequence.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "f73c3047e5093e0d7f3d93cbad9fcc73", new Class[]{CharSequence.class}, Void.TYPE);
            return;
        }
        buttons.negativeText = text;
    }

    public void setPositiveText(CharSequence text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "10618d6b117ef56fdf7ec450c8712ef9", new Class[]{CharSequence.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "10618d6b117ef56fdf7ec450c8712ef9", new Class[]{CharSequence.class}, Void.TYPE);
            return;
        }
        buttons.positiveText = text;
    }

    public void setNegativeListener(View.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "a8ecbeecad43a42ae4f326bad733d5dc", new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "a8ecbeecad43a42ae4f326bad733d5dc", new Class[]{View.OnClickListener.class}, Void.TYPE);
            return;
        }
        // Replaces any earlier negative listener; passing null means the button does nothing when
        // tapped.
        buttons.negativeListener = listener;
    }

    public void setPositiveListener(View.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "9ab4ac87103007003960ab4b9835e61a", new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "9ab4ac87103007003960ab4b9835e61a", new Class[]{View.OnClickListener.class}, Void.TYPE);
            return;
        }
        buttons.positiveListener = listener;
    }
}
