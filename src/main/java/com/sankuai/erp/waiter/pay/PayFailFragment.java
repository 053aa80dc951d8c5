/*
 * Shows a payment-failed page with a message and a retry button, and passes each retry tap to the
 * inherited handleRetry. The message is kept in a field, so setMessage and createContentView can
 * run in either order and the label still ends up with the latest text.
 */
package com.sankuai.erp.waiter.pay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;

/**
 * 【支付失败】结果页-提示是否重试
 */
public class PayFailFragment extends AbsPayFragment implements View.OnClickListener {
    /**
     * Hot-patch hook read by PatchProxy: when PatchProxy reports support for a method through it,
     * the call is dispatched there and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only in createContentView and null before that, which is why setMessage checks for a
     * content view before using it.
     */
    private TextView messageView;
    private String message;

    public PayFailFragment() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "ed440075bec403f027dcd000ed85198b", new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ed440075bec403f027dcd000ed85198b", new Class[]{}, Void.TYPE);
        }
    }

    /**
     * The text is stored in every case, but the label is written at once only if a content view
     * already exists; otherwise createContentView applies it later.
     */
    public void setMessage(final String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "0277a39d5d16927a7950b0a03b9111c8", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "0277a39d5d16927a7950b0a03b9111c8", new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.message = message;

        if (this.getContentView() != null) {
            this.messageView.setText(this.message);
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "5554c88287c8996bad1110e1bab33a9b", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "5554c88287c8996bad1110e1bab33a9b", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        } else {
            View contentView = inflater.inflate(R.layout.w_fragment_payresult_fail, null);
            contentView.findViewById(R.id.retry_btn).setOnClickListener(this);
            this.messageView = (TextView) contentView.findViewById(R.id.message);
            // Applies any message set before the view existed; if none was set the label gets
            // null, which TextView shows as empty text.
            this.messageView.setText(this.message);
            return contentView;
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "8d20f3be261d5a99c45a548657e17794", new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "8d20f3be261d5a99c45a548657e17794", new Class[]{View.class}, Void.TYPE);
        } else {
            // Only retry_btn is registered with this listener, so every click here counts as a
            // retry.
            this.handleRetry();
        }
    }
}
