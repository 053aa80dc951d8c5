/*
 * A loading dialog whose showing is postponed: dismissAfter posts a callback to the main looper
 * that, after the given delay, calls the superclass show only if neither dismiss nor cancel has
 * run on this instance. The dismissed flag is the only state shared between that callback and the
 * two overrides, and nothing in this class resets it to false after construction, so once closed
 * the dialog is never shown by a later dismissAfter. Constructors and methods first ask PatchProxy
 * whether a patch handles the call, and if so dispatch to it instead of running the body below.
 */
package com.sankuai.erp.waiter.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import sankuai.erp.actions.views.LoadingDialog;

/**
 * 描述:
 * 延迟显示的对话框，若在延时内已dismiss或cancel则不再显示.
 */
public class DelayDismissDialog extends LoadingDialog {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Written by dismiss and cancel and read by the delayed callback; both constructors start it
     * at false.
     */
    private boolean dismissed;
    /**
     * Bound to the main looper, so the delayed show runs on the UI thread whichever thread called
     * dismissAfter.
     */
    private Handler handler;

    public DelayDismissDialog(Context context) {
        super(context);
        // When a patch handles this constructor the call is dispatched and returns before the
        // fields below are assigned.
        if (PatchProxy.isSupportConstructor(new Object[]{context}, this, patchRedirect, false, "94d172402ade0890fd87e70aeeca21f0", new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "94d172402ade0890fd87e70aeeca21f0", new Class[]{Context.class}, void.class);
            return;
        }
        this.dismissed = false;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public DelayDismissDialog(Context context, int theme) {
        super(context, theme);
        if (PatchProxy.isSupportConstructor(new Object[]{context, new Integer(theme)}, this, patchRedirect, false, "47e95ff8e7ad05d6a7423ba9aee715d2", new Class[]{Context.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(theme)}, this, patchRedirect, false, "47e95ff8e7ad05d6a7423ba9aee715d2", new Class[]{Context.class, int.class}, void.class);
            return;
        }
        this.dismissed = false;
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * 若{@code delay}后没有dismiss，则显示该对话框. <br>
     * 不影响正常的{@link DelayDismissDialog#show}行为，若要使{@link DelayDismissDialog#dismissAfter(long)}
     * 起到预期效果，最好在初始化dialog后调用
     *
     * @param delay 延时毫秒数
     */
    public void dismissAfter(long delay) {
        if (PatchProxy.isSupport(new Object[]{new Long(delay)}, this, patchRedirect, false, "9e51b436ec4ee49f1382cf73d68f385e", new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(delay)}, this, patchRedirect, false, "9e51b436ec4ee49f1382cf73d68f385e", new Class[]{long.class}, void.class);
        } else {
            // The posted runnable is never removed from the handler, so the dismissed check inside
            // it is what suppresses a late show. Example: dismissAfter(500) followed by dismiss()
            // at 200 ms leaves dismissed true, and at 500 ms nothing is shown.
            handler.postDelayed(new Runnable() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "0b4438ea897d3c7eeb1092f964a86ea3", new Class[0], void.class)) {
                        PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "0b4438ea897d3c7eeb1092f964a86ea3", new Class[0], void.class);
                    } else {
                        if (!dismissed) {
                            // Calls LoadingDialog's show directly, so a show override in a
                            // subclass is not used by the delayed path.
                            DelayDismissDialog.super.show();
                        }
                    }
                }
            }, delay);
        }
    }

    @Override
    public void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6c265475413df1affdad162c94ec1a19", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6c265475413df1affdad162c94ec1a19", new Class[0], void.class);
        } else {
            // The flag is set before the superclass closes the dialog, so a callback still pending
            // sees it when it runs later; cancel follows the same order.
            this.dismissed = true;
            super.dismiss();
        }
    }

    @Override
    public void cancel() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "90764b2db00b1fa375b1ab6d2fd6db21", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "90764b2db00b1fa375b1ab6d2fd6db21", new Class[0], void.class);
        } else {
            this.dismissed = true;
            super.cancel();
        }
    }
}
