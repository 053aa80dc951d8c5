/*
 * Numeric keypad widget for typing a member card number. Keypad children carry their key in a tag;
 * onClick appends a digit or backspaces, keeping two buffers in step: digits holds the raw number
 * and displayText the same digits with a space after every fourth. The EditText shows displayText,
 * while commit hands the raw digits to VerifyListener and cancel clears both buffers before
 * notifying it. After each accepted key, commitView is enabled only while digits is non-empty.
 */
package com.sankuai.erp.waiter.vip.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.util.DisplayUtils;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.util.ResourceUtils;

public class VipCalcWindow extends LinearLayout implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    private static String TAG;
    /**
     * Cap on raw digits; with a space after each group of four, a full entry shows as 20
     * characters, e.g. "1234 5678 9012 3456 ".
     */
    private static final int MAX_DIGITS = 16;

    static {
        // The patch guard can take over this static initialiser, in which case TAG is left null.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "c984faa6fdaa59f2af245589f4c16d6b", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "c984faa6fdaa59f2af245589f4c16d6b", new Class[0], Void.TYPE);
        } else {
            TAG = VipCalcWindow.class.getSimpleName();
        }
    }

    /**
     * 键盘
     */
    private ViewGroup keypadPanel;

    /**
     * Receives cancel and commit; while null, both buttons are ignored and cancel does not even
     * clear the input.
     */
    private VerifyListener verifyListener;
    /**
     * 取消按钮
     */
    private TextView cancelView;
    /**
     * 确定按钮
     */
    private TextView commitView;
    /**
     * 会员卡号码输入框
     */
    private EditText inputView;
    /**
     * 输入到字符串
     */
    private StringBuilder digits;
    /**
     * 显示的字符串
     */
    private StringBuilder displayText;


    /**
     * Buffers are created before initView wires the keypad listeners that write to them.
     */
    public VipCalcWindow(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupportConstructor(new Object[]{context, attrs}, this, patchRedirect, false, "996d36ae25b196f4568e0fb01608db93", new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "996d36ae25b196f4568e0fb01608db93", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        digits = new StringBuilder();
        displayText = new StringBuilder();
        initView(context);
    }

    public void setOnVerifyListener(VerifyListener listener) {
        verifyListener = listener;
    }

    private void initView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "91ca0fbe002430e5f8fcb3dcfc15e162", new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "91ca0fbe002430e5f8fcb3dcfc15e162", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Inflates into this view itself, so the ids below are looked up inside the inflated
        // layout.
        LayoutInflater.from(context).inflate(R.layout.w_vip_layout, this);
        keypadPanel = (ViewGroup) findViewById(R.id.number_input_panel);
        cancelView = (TextView) findViewById(R.id.tv_vip_dialog_cancel);
        commitView = (TextView) findViewById(R.id.tv_vip_dialog_commit);
        inputView = (EditText) findViewById(R.id.et_num_result);
        setHintText();
        // Every direct child of keypadPanel gets this as click listener; the order does not matter
        // since onClick reads each key from its tag.
        int no = keypadPanel.getChildCount();
        for (int i = no - 1; i >= 0; i--) {
            keypadPanel.getChildAt(i).setOnClickListener(this);
        }
    }

    private void setHintText() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e837a5fca851589b76c43d28f62d79d2", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e837a5fca851589b76c43d28f62d79d2", new Class[0], Void.TYPE);
            return;
        }
        // The hint is wrapped in an AbsoluteSizeSpan of 16sp converted to pixels (false means the
        // size is in pixels) over the whole string, so the hint keeps that size whatever text size
        // the EditText uses.
        SpannableString spannableString = new SpannableString(ResourceUtils.getText(R.string.vipnums_desc));
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(DisplayUtils.sp2px(getContext(), 16f), false);
        spannableString.setSpan(span, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        inputView.setHint(new SpannedString(spannableString));
    }

    private String getVipNumResult() {
        // Returns the raw digits without display spaces, e.g. "12345" rather than "1234 5".
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0eeea711ae2f60dc0c2fd25133e749e9", new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0eeea711ae2f60dc0c2fd25133e749e9", new Class[0], String.class) : digits.toString();
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "30c4a92d07972f9a773ab0d73e814a27", new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "30c4a92d07972f9a773ab0d73e814a27", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Buttons are matched by identity; any other view is treated as a keypad key.
        if (v == cancelView) {
            if (verifyListener != null) {
                clearInput();
                verifyListener.onCancel();
            }
        } else if (v == commitView) {
            if (verifyListener != null) {
                verifyListener.onCommit(getVipNumResult());
            }
        } else {
            // Keys without a tag, or with an empty one, return before updateCommitButton; only the
            // first character of the tag is used.
            Object tag = v.getTag();
            if (tag == null) {
                return;
            }
            String value = tag.toString();

            if (TextUtils.isEmpty(value)) {
                return;
            }
            char c = value.charAt(0);

            if (c >= '0' && c <= '9') {
                // At 16 digits further digits are dropped and the commit state is not refreshed.
                if (digits.length() >= MAX_DIGITS) {
                    return;
                }

                digits.append(c);
                displayText.append(c);
                // A space follows every fourth digit: typing 1,2,3,4,5 leaves digits "12345" and
                // displayText "1234 5".
                if ((digits.length() > 0) && (digits.length() % 4 == 0)) {
                    displayText.append(" ");
                }
                inputView.setText(displayText);
            } else if (c == 'B') { // 退格键
                // Backspace on empty input returns without touching the commit button.
                if (digits.length() == 0) {
                    return;
                }

                // When the last digit completed a group, the trailing space goes first:
                // displayText "1234 " becomes "123" while digits "1234" becomes "123".
                if (displayText.toString().endsWith(" ")) {
                    displayText.deleteCharAt(displayText.length() - 1);
                }
                digits.deleteCharAt(digits.length() - 1);
                displayText.deleteCharAt(displayText.length() - 1);

                inputView.setText(displayText.toString());
            }
        }
        // Also reached for tags that are neither a digit nor 'B', which change nothing else.
        updateCommitButton();
    }

    /**
     * Empties both buffers and the text field together so they stay in step.
     */
    public void clearInput() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "8ef87c6113b5939ef3134a40658186f9", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "8ef87c6113b5939ef3134a40658186f9", new Class[0], Void.TYPE);
            return;
        }
        clearBuilders(digits, displayText);
        inputView.setText(null);
    }

    private void updateCommitButton() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "75c83d537c0571c7db5a56615e278732", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "75c83d537c0571c7db5a56615e278732", new Class[0], Void.TYPE);
            return;
        }
        // Enabled exactly when at least one raw digit is held.
        commitView.setEnabled(digits.length() != 0);
    }

    /**
     * Empties each given builder in place rather than replacing it, so the fields keep pointing at
     * the same objects.
     */
    private void clearBuilders(StringBuilder... builders) {
        if (PatchProxy.isSupport(new Object[]{builders}, this, patchRedirect, false, "f5eabaec939f823424b53c459c6cab60", new Class[]{StringBuilder[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{builders}, this, patchRedirect, false, "f5eabaec939f823424b53c459c6cab60", new Class[]{StringBuilder[].class}, Void.TYPE);
            return;
        }
        for (StringBuilder builder : builders) {
            builder.delete(0, builder.length());
        }
    }

    /**
     * onCommit receives the raw digits, never the spaced display text; onCancel fires after the
     * input has been cleared.
     */
    public interface VerifyListener {
        /**
         * 取消回调，会员卡取消
         */
        void onCancel();

        /**
         * 提交回调，会员卡提交
         *
         * @param value 卡号
         */
        void onCommit(String value);
    }
}
