/*
 * Shows a retry prompt with an optional title, an optional message and up to two action buttons.
 * Unlike the other dialogs here, the content view is set and the views are found inside the
 * constructors through init, so the setters change the views at once, at any time. setButtonTexts
 * decides how many button containers are visible and whether touching outside cancels. Each button
 * click runs the listener at the matching index of the array given to setListeners and then always
 * dismisses the dialog.
 */
package com.sankuai.erp.waiter.printer.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.module.printer.R;

/**
 * 重试对话框.
 */
public class RetryDialog extends Dialog implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    // 控件.
    private TextView titleView;
    private TextView messageView;
    private TextView retryOneView;
    private TextView retryTwoView;

    /**
     * Index 0 serves printer_retry_one and index 1 serves printer_retry_two; any further entries
     * are never called.
     */
    private View.OnClickListener[] listeners;

    /**
     * The themed constructor reached through this(...) already runs init() with
     * PLoadingDialog_DefaultTheme.
     */
    public RetryDialog(@NonNull Context context) {
        this(context, R.style.PLoadingDialog_DefaultTheme);
        if (PatchProxy.isSupportConstructor(new Object[]{context}, this, changeQuickRedirect, false, "656bec5be1865ab4cf5df39cdc76642e", new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "656bec5be1865ab4cf5df39cdc76642e", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        init();
    }

    public RetryDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        if (PatchProxy.isSupportConstructor(new Object[]{context, new Integer(themeResId)}, this, changeQuickRedirect, false, "9ad30ddb488b5d46f3193b0f2f110bb4", new Class[]{Context.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(themeResId)}, this, changeQuickRedirect, false, "9ad30ddb488b5d46f3193b0f2f110bb4", new Class[]{Context.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        init();
    }

    /**
     * The order matters: setContentView must come before findViews so the ids resolve, and
     * findViews must come before bindListeners, which dereferences the found views.
     */
    private void init() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9bfa235bac7a44c2cdabea20327b5878", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9bfa235bac7a44c2cdabea20327b5878", new Class[0], Void.TYPE);
            return;
        }
        setContentView(R.layout.p_printer_retry_dialog);
        this.setCancelable(true);
        // This is the default for a dialog with no buttons; setButtonTexts switches touch-outside
        // cancel off again when buttons are given.
        this.setCanceledOnTouchOutside(true);
        findViews();
        bindListeners();
    }

    private void findViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7337cba9dd4d5b6855a0fda87742954b", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7337cba9dd4d5b6855a0fda87742954b", new Class[0], Void.TYPE);
            return;
        }
        // Dialog.findViewById searches the content view set in init, so these ids must exist in
        // p_printer_retry_dialog or later calls get null.
        titleView = (TextView) findViewById(R.id.title);
        messageView = (TextView) findViewById(R.id.message);
        retryOneView = (TextView) findViewById(R.id.printer_retry_one);
        retryTwoView = (TextView) findViewById(R.id.printer_retry_two);
    }

    private void bindListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "77e0ceb523c6cfc6e37daaf53bb32561", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "77e0ceb523c6cfc6e37daaf53bb32561", new Class[0], Void.TYPE);
            return;
        }
        // Both buttons share this.onClick, which tells them apart by view id.
        retryOneView.setOnClickListener(this);
        retryTwoView.setOnClickListener(this);
    }


    @Override
    public void setTitle(int titleId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(titleId)}, this, changeQuickRedirect, false, "264236567701d15a75d7a0502fa29f5d", new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(titleId)}, this, changeQuickRedirect, false, "264236567701d15a75d7a0502fa29f5d", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // A positive resource id shows the title, and 0 or a negative value hides it. For example,
        // setTitle(0) removes the title row from the layout.
        if (titleId > 0) {
            titleView.setText(titleId);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    public void setMessage(int messageId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(messageId)}, this, changeQuickRedirect, false, "d9520fd66c4b63640bb9c66f4b652b7a", new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(messageId)}, this, changeQuickRedirect, false, "d9520fd66c4b63640bb9c66f4b652b7a", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Same rule as setTitle: a positive id shows the message, and anything else hides it with
        // GONE.
        if (messageId > 0) {
            messageView.setText(messageId);
            messageView.setVisibility(View.VISIBLE);
        } else {
            messageView.setVisibility(View.GONE);
        }
    }

    public void setListeners(View.OnClickListener... listeners) {
        // Keeps the array the caller passed, or the varargs array built for it; onClick reads it
        // at click time, so it may be set before or after the buttons.
        this.listeners = listeners;
    }

    public void setButtonTexts(int... textIds) {
        if (PatchProxy.isSupport(new Object[]{textIds}, this, changeQuickRedirect, false, "75ae1b7dc88e3d3a57c8d8da884bc931", new Class[]{int[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{textIds}, this, changeQuickRedirect, false, "75ae1b7dc88e3d3a57c8d8da884bc931", new Class[]{int[].class}, Void.TYPE);
            return;
        }
        // Null or empty hides both buttons. One id shows only the first button. Two or more show
        // both buttons and ignore any ids after the second. For example, setButtonTexts(a) shows
        // retry_one with text a and hides retry_two.
        if (textIds != null && textIds.length > 0) {
            // While buttons are visible, touching outside does not cancel the dialog, so the user
            // has to choose one of them.
            setCanceledOnTouchOutside(false);
            if (textIds.length < 2) {
                // Visibility is changed on each button's parent container, so the space around a
                // button collapses together with it.
                parentOf(retryOneView).setVisibility(View.VISIBLE);
                parentOf(retryTwoView).setVisibility(View.GONE);
                retryOneView.setText(textIds[0]);
            } else {
                parentOf(retryOneView).setVisibility(View.VISIBLE);
                parentOf(retryTwoView).setVisibility(View.VISIBLE);
                retryOneView.setText(textIds[0]);
                retryTwoView.setText(textIds[1]);
            }
        } else {
            setCanceledOnTouchOutside(true);
            parentOf(retryOneView).setVisibility(View.GONE);
            parentOf(retryTwoView).setVisibility(View.GONE);
        }
    }

    /**
     * Casts getParent() to View, so each button must sit inside a ViewGroup in the layout.
     */
    private View parentOf(View view) {
        return PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "a46e85161f3b93343459cfa3c1c5042a", new Class[]{View.class}, View.class) ? (View) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "a46e85161f3b93343459cfa3c1c5042a", new Class[]{View.class}, View.class) : (View) view.getParent();
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "240a5bee817199bf275678516edf7d62", new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "240a5bee817199bf275678516edf7d62", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // A click with no listener at that index skips the listener call but still reaches dismiss
        // below.
        if (v.getId() == R.id.printer_retry_one) {
            if (listeners != null && listeners.length > 0) {
                listeners[0].onClick(v);
            }
        } else if (v.getId() == R.id.printer_retry_two) {
            if (listeners != null && listeners.length > 1) {
                listeners[1].onClick(v);
            }
        }
        // Every click on either button closes the dialog after its listener returns, so a listener
        // that wants the prompt again must show it again.
        dismiss();
    }
}
