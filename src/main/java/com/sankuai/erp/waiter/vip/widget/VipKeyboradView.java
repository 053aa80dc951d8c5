/*
 * Collects a string of digits from a panel of key views and reports each change to a
 * KeyboardListener. initView inflates the layout and routes clicks on the direct children of the
 * number panel to onClick. onClick appends a digit, removes the last one, or passes cancel and
 * commit through. inputBuffer is the single record of what was typed. After a click that reaches
 * the end of onClick, the commit view is enabled only while the buffer is non-empty.
 */
package com.sankuai.erp.waiter.vip.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;

public class VipKeyboradView extends LinearLayout implements View.OnClickListener {
    /**
     * Every method here checks PatchProxy with this redirect first; when support is reported, the
     * call is dispatched through it and the rest of that method's body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    private TextView cancelView;
    private TextView commitView;
    private KeyboardListener listener;
    private ViewGroup numberPanel;
    /**
     * Digits typed so far, in order; listeners only ever receive toString copies, never the
     * builder itself.
     */
    private StringBuilder inputBuffer;

    public VipKeyboradView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupportConstructor(new Object[]{context, attrs}, this, patchRedirect, false, "f1c4f056b6c1a3e259f8778507264e11", new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "f1c4f056b6c1a3e259f8778507264e11", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        // The buffer is created before initView, so it exists before any key can be clicked.
        this.inputBuffer = new StringBuilder();
        initView(context);
    }

    /**
     * May be set to null; every callback site checks for null, so keys still edit the buffer
     * without a listener.
     */
    public void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    private void initView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "beefa4c01a602c17eb4ea73117662ab9", new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "beefa4c01a602c17eb4ea73117662ab9", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.w_vip_keyborad_layout, this);
        this.numberPanel = (ViewGroup) findViewById(R.id.number_input_panel);
        this.cancelView = (TextView) findViewById(R.id.tv_vip_dialog_cancel);
        this.commitView = (TextView) findViewById(R.id.tv_vip_dialog_commit);
        // Only direct children of number_input_panel get this view as their click listener; views
        // nested inside a child are not wired.
        for (int i = this.numberPanel.getChildCount() - 1; i >= 0; i--) {
            this.numberPanel.getChildAt(i).setOnClickListener(this);
        }
    }

    /**
     * Changes only the commit label; whether commit is enabled is still decided by
     * updateCommitEnabled.
     */
    public void setConfirmText(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, patchRedirect, false, "80d749d8dccf087483cd3a9e6b2bb590", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, patchRedirect, false, "80d749d8dccf087483cd3a9e6b2bb590", new Class[]{String.class}, Void.TYPE);
        } else {
            this.commitView.setText(text);
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "d282310412982a8118c1bdde4951cd11", new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "d282310412982a8118c1bdde4951cd11", new Class[]{View.class}, Void.TYPE);
            return;
        }
        if (v == this.cancelView) {
            if (this.listener != null) {
                this.listener.onCancel();
            }
        } else if (v == this.commitView) {
            if (this.listener != null) {
                // The buffer is not cleared after commit, so a second commit sends the same text
                // again.
                this.listener.onCommit(this.inputBuffer.toString());
            }
        } else {
            // number panel keys carry a digit, or 'B' for backspace, in their tag
            Object tag = v.getTag();
            // A key with no tag, or an empty tag, is ignored and returns before the commit state
            // is refreshed.
            if (tag == null) {
                return;
            }
            String tagString = tag.toString();
            if (TextUtils.isEmpty(tagString)) {
                return;
            }
            // Only the first character of the tag counts, so a tag of "12" acts as the key '1'.
            char tagChar = tagString.charAt(0);
            // Non-digit tags other than 'B' leave the buffer unchanged, but the commit state is
            // still refreshed below.
            if (tagChar < '0' || tagChar > '9') {
                if (tagChar == 'B') {
                    // Backspace on an empty buffer returns early, so onBackspace is never called
                    // when nothing was removed. For example, the buffer "123" becomes "12" and the
                    // listener gets "12".
                    if (this.inputBuffer.length() == 0) {
                        return;
                    }
                    this.inputBuffer.deleteCharAt(this.inputBuffer.length() - 1);
                    if (this.listener != null) {
                        this.listener.onBackspace(this.inputBuffer.toString());
                    }
                }
            } else {
                // For example, the buffer "12" plus key '5' gives "125", and the listener gets '5'
                // and "125"; no length limit is applied.
                this.inputBuffer.append(tagChar);
                if (this.listener != null) {
                    this.listener.onDigitEntered(tagChar, this.inputBuffer.toString());
                }
            }
        }
        updateCommitEnabled();
    }

    /**
     * Commit is enabled exactly when at least one digit is buffered, so backspacing "1" to empty
     * disables it again. Nothing calls this before the first click, so the initial state comes
     * from the layout.
     */
    private void updateCommitEnabled() {
        boolean hasInput;
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0b9d25f484c4a1d8e078738e85e73342", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0b9d25f484c4a1d8e078738e85e73342", new Class[0], Void.TYPE);
            return;
        }
        TextView textView = this.commitView;
        if (this.inputBuffer.length() != 0) {
            hasInput = true;
        } else {
            hasInput = false;
        }
        textView.setEnabled(hasInput);
    }

    /**
     * Every buffer change is delivered as the full current text, so an implementer can display it
     * directly without tracking edits.
     */
    public interface KeyboardListener {
        void onBackspace(String str);

        void onCancel();

        void onCommit(String str);

        void onDigitEntered(char c, String str);
    }
}
