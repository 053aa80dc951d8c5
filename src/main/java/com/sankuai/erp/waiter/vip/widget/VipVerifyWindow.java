/*
 * Shows a verification panel with a title built from phone numbers, a result field that mirrors
 * the digits typed on an embedded VipKeyboradView, and a resend control held back by a 60-second
 * countdown. The constructor starts the countdown at once. initView then inflates the layout,
 * wires the keyboard back to this window and creates VerifyHandler. Title, result and resend-text
 * updates are posted as messages to that handler and applied in handleMessage, which lets reset
 * drop any that are pending. Keyboard cancel and commit, and resend clicks, are forwarded to a
 * VerifyListener.
 */
package com.sankuai.erp.waiter.vip.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;

import java.lang.ref.WeakReference;

public class VipVerifyWindow extends LinearLayout implements View.OnClickListener, VipKeyboradView.KeyboardListener {
    /**
     * Length of the resend countdown; the timer ticks every 1000 ms within it.
     */
    private static final int COUNTDOWN_MILLIS = 60000;
    /**
     * Message codes read by VerifyHandler.handleMessage; each code chooses which view the String
     * in msg.obj is written to.
     */
    private static final int MSG_SET_RESEND_TEXT = 2;
    private static final int MSG_SET_RESULT = 3;
    private static final int MSG_SET_TITLE = 1;
    public static ChangeQuickRedirect patchRedirect;
    private CountDownTimer countDownTimer;
    private Context context;
    private VerifyHandler handler;
    private VipKeyboradView keyboard;
    private int remainingMillis;
    private EditText resultInput;
    private String resendFormat;
    private TextView resendView;
    private TextView titleView;
    private VerifyListener verifyListener;

    public VipVerifyWindow(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupportConstructor(new Object[]{context, attrs}, this, patchRedirect, false, "7eee97c99705072771432d125a284f2c", new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "7eee97c99705072771432d125a284f2c", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.remainingMillis = COUNTDOWN_MILLIS;
        // The single %s is filled with whole seconds left, e.g. "42S".
        this.resendFormat = "%sS";
        // The timer starts here, before initView; its callbacks arrive later through a Handler,
        // after the constructor has returned and handler exists.
        this.countDownTimer = new CountDownTimer(COUNTDOWN_MILLIS, 1000) {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onTick(long millisUntilFinished) {
                if (PatchProxy.isSupport(new Object[]{new Long(millisUntilFinished)}, this, patchRedirect, false, "4e3ea0e52dbc5ddbfc89e67a21d43c80", new Class[]{Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Long(millisUntilFinished)}, this, patchRedirect, false, "4e3ea0e52dbc5ddbfc89e67a21d43c80", new Class[]{Long.TYPE}, Void.TYPE);
                    return;
                }
                // Seconds are truncated: 59999 ms left gives 59, shown as "59S".
                VipVerifyWindow.this.sendResendText(String.format(VipVerifyWindow.this.resendFormat, Long.valueOf(millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "cdb5f19ede627f348e67e3b5a8bbd39d", new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "cdb5f19ede627f348e67e3b5a8bbd39d", new Class[0], Void.TYPE);
                    return;
                }
                // When the countdown ends, the resend view becomes clickable and its text switches
                // to vip_resend.
                VipVerifyWindow.this.resendView.setEnabled(true);
                VipVerifyWindow.this.sendResendText(VipVerifyWindow.this.getResources().getText(R.string.vip_resend).toString());
            }
        }.start();
        this.context = context;
        initView(context);
    }

    public void setVerifyListener(VerifyListener listener) {
        this.verifyListener = listener;
    }

    private void initView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "c29eea0ab955f5ac9d880eea6ede5ce6", new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "c29eea0ab955f5ac9d880eea6ede5ce6", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.w_vip_store_value_layout, this);
        this.titleView = (TextView) findViewById(R.id.tv_title_name);
        this.resultInput = (EditText) findViewById(R.id.et_num_result);
        this.resendView = (TextView) findViewById(R.id.tv_resend_code);
        this.keyboard = (VipKeyboradView) findViewById(R.id.vkv_view);
        this.resendView.setOnClickListener(this);
        this.titleView.setOnClickListener(this);
        // This window receives every keyboard event and relays it either as result text or to
        // verifyListener.
        this.keyboard.setListener(this);
        // A no-argument Handler binds to the looper of the thread running this constructor, and
        // every posted view update runs there.
        this.handler = new VerifyHandler(context);
    }

    public void setPhoneNums(String phoneNums) {
        if (PatchProxy.isSupport(new Object[]{phoneNums}, this, patchRedirect, false, "34b65d77444069f004e18376e4186a31", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{phoneNums}, this, patchRedirect, false, "34b65d77444069f004e18376e4186a31", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The title text is formatted when the handler processes the message, not here.
        Message message = Message.obtain();
        message.what = MSG_SET_TITLE;
        message.obj = phoneNums;
        // If reset() runs before the handler processes this message, the message is dropped and
        // the title stays unchanged.
        this.handler.sendMessage(message);
    }

    private void sendResendText(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, patchRedirect, false, "3d15da27a63fe88107eea5903dc338d2", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, patchRedirect, false, "3d15da27a63fe88107eea5903dc338d2", new Class[]{String.class}, Void.TYPE);
            return;
        }
        Message message = Message.obtain();
        message.what = MSG_SET_RESEND_TEXT;
        message.obj = text;
        this.handler.sendMessage(message);
    }

    private void setTitle(String phoneNums) {
        if (PatchProxy.isSupport(new Object[]{phoneNums}, this, patchRedirect, false, "c93ae7ca0ba3b080710558045f7051f0", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{phoneNums}, this, patchRedirect, false, "c93ae7ca0ba3b080710558045f7051f0", new Class[]{String.class}, Void.TYPE);
        } else {
            // phoneNums fills the format argument of the vip_phone_verify_desc string.
            this.titleView.setText(String.format(getResources().getString(R.string.vip_phone_verify_desc), phoneNums));
        }
    }

    private void sendResultText(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, patchRedirect, false, "44943be3620c6ad5347a62976a673237", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, patchRedirect, false, "44943be3620c6ad5347a62976a673237", new Class[]{String.class}, Void.TYPE);
            return;
        }
        Message message = Message.obtain();
        message.what = MSG_SET_RESULT;
        message.obj = text;
        this.handler.sendMessage(message);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "4afede4786a9d1572a3ad0076b92b903", new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "4afede4786a9d1572a3ad0076b92b903", new Class[]{View.class}, Void.TYPE);
        } else if (v == this.resendView) {
            this.resendView.setEnabled(false);
            this.countDownTimer.start();
            if (this.verifyListener != null) {
                this.verifyListener.onResend();
            }
        }
    }

    @Override
    public void onDigitEntered(char digit, String text) {
        if (PatchProxy.isSupport(new Object[]{new Character(digit), text}, this, patchRedirect, false, "05a170f80ad27d7f5c300a9af4d0ebe3", new Class[]{Character.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Character(digit), text}, this, patchRedirect, false, "05a170f80ad27d7f5c300a9af4d0ebe3", new Class[]{Character.TYPE, String.class}, Void.TYPE);
        } else {
            // The keyboard passes the whole buffer, so the result field is replaced rather than
            // appended to; typing 4 then 7 shows "4" and then "47".
            sendResultText(text);
        }
    }

    @Override
    public void onBackspace(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, patchRedirect, false, "1f4dd19f5b69f17bd4cd28cd0bcd3f62", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, patchRedirect, false, "1f4dd19f5b69f17bd4cd28cd0bcd3f62", new Class[]{String.class}, Void.TYPE);
        } else {
            // The field is replaced with the full text the same way, so "47" backspaced shows "4".
            sendResultText(text);
        }
    }

    @Override
    public void onCancel() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "adb32382f6c1bdfbabd30c3b20b56bb0", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "adb32382f6c1bdfbabd30c3b20b56bb0", new Class[0], Void.TYPE);
        } else if (this.verifyListener != null) {
            this.verifyListener.onCancel();
        }
    }

    public void reset() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "53e89eeba97b5723344d74093dee64f3", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "53e89eeba97b5723344d74093dee64f3", new Class[0], Void.TYPE);
            return;
        }
        // Passing null removes every queued message, so a pending tick or result text cannot land
        // after the reset values set below.
        this.handler.removeCallbacksAndMessages(null);
        this.resultInput.setText(null);
        // Cancelling stops the countdown, so the resend view is made clickable again and shows the
        // vip_resend text.
        this.countDownTimer.cancel();
        this.resendView.setEnabled(true);
        this.resendView.setText(R.string.vip_resend);
    }

    @Override
    public void onCommit(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, patchRedirect, false, "82b3230ec03d96da63bc206666c52e28", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, patchRedirect, false, "82b3230ec03d96da63bc206666c52e28", new Class[]{String.class}, Void.TYPE);
        } else {
            // Passes the typed digits unchanged to the listener as the submitted code.
            this.verifyListener.onSubmit(text);
        }
    }

    @SuppressLint({"HandlerLeak"})
    class VerifyHandler extends Handler {
        public static ChangeQuickRedirect patchRedirect;
        // Only the context is held weakly; the handler still reaches the window through its
        // implicit outer reference.
        private WeakReference<Context> contextRef;

        public VerifyHandler(Context context) {
            if (PatchProxy.isSupportConstructor(new Object[]{VipVerifyWindow.this, context}, this, patchRedirect, false, "caf1b8d263edd3777595268c5c07b06f", new Class[]{VipVerifyWindow.class, Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{VipVerifyWindow.this, context}, this, patchRedirect, false, "caf1b8d263edd3777595268c5c07b06f", new Class[]{VipVerifyWindow.class, Context.class}, Void.TYPE);
                return;
            }
            this.contextRef = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.isSupport(new Object[]{msg}, this, patchRedirect, false, "78dd764a0a1b3e2abbdb5603fb6ab1ec", new Class[]{Message.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{msg}, this, patchRedirect, false, "78dd764a0a1b3e2abbdb5603fb6ab1ec", new Class[]{Message.class}, Void.TYPE);
                return;
            }
            super.handleMessage(msg);
            // Messages are dropped once the context has been collected, and unknown codes are
            // ignored.
            if (this.contextRef.get() != null) {
                if (msg.what == MSG_SET_TITLE) {
                    VipVerifyWindow.this.setTitle((String) msg.obj);
                } else if (msg.what == MSG_SET_RESEND_TEXT) {
                    VipVerifyWindow.this.resendView.setText((String) msg.obj);
                } else if (msg.what == MSG_SET_RESULT) {
                    VipVerifyWindow.this.resultInput.setText((String) msg.obj);
                }
            }
        }
    }

    /**
     * Callbacks for the host: cancel comes from the keyboard, resend from the resend view, and
     * submit carries the keyboard's text on commit.
     */
    public interface VerifyListener {
        void onCancel();

        void onResend();

        void onSubmit(String str);
    }
}
