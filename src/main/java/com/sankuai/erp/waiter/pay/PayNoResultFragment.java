/*
 * Shows the page used when a payment gave no result back, and passes taps on its retry button to
 * the inherited handleRetry. It holds no data: each createContentView call inflates the fixed
 * layout again and wires the same single listener.
 */
package com.sankuai.erp.waiter.pay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;

/**
 * 【没有返回结果】结果页-提示是否重试
 */
public class PayNoResultFragment extends AbsPayFragment implements View.OnClickListener {
    /**
     * Hot-patch hook: when PatchProxy reports support for a method through it, the call is
     * redirected and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public PayNoResultFragment() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "a1e988415c042dcd9151a014386c82c5", new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a1e988415c042dcd9151a014386c82c5", new Class[]{}, Void.TYPE);
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "2a889d18cd1969a95ad197c07f44948c", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "2a889d18cd1969a95ad197c07f44948c", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        } else {
            // Inflated without a parent, so the layout's root layout parameters are ignored; the
            // only listener set here is on retry_btn.
            View contentView = inflater.inflate(R.layout.w_fragment_payresult_noreturn, null);
            contentView.findViewById(R.id.retry_btn).setOnClickListener(this);
            return contentView;
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "e5735c5a67649c74d3dda6911649e0ea", new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "e5735c5a67649c74d3dda6911649e0ea", new Class[]{View.class}, Void.TYPE);
        } else {
            // Any click reaching this listener comes from retry_btn, the only view registered with
            // it.
            this.handleRetry();
        }
    }
}
