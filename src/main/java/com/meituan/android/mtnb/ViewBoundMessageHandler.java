/*
 * Message handler base that reads a result's extra object, either cast to a requested type or
 * checked as a ViewIdHolder against the host's WebView.
 */
package com.meituan.android.mtnb;

import android.text.TextUtils;

import com.meituan.android.interfaces.CommandResult;

public abstract class ViewBoundMessageHandler extends BaseMessageHandler {

    public ViewBoundMessageHandler(final JsBridge webView) {
        super(webView);
    }

    protected <T> T getPayload(final CommandResult message, final Class<T> clazz) {
        if (message == null)
            return null;
        return castTo(message.getExtra(), clazz);
    }

    protected boolean isSameView(final CommandResult message) {
        if (message == null || host == null || host.getWebView() == null)
            return false;
        boolean sameView = false;
        Object o = message.getExtra();
        if (o != null && o instanceof WebViewCommand.ViewIdHolder) {
            WebViewCommand.ViewIdHolder holder = (WebViewCommand.ViewIdHolder) o;
            // View ids are the WebView's hashCode as a decimal string, the same form
            // WebViewCommand records in attach.
            sameView = TextUtils.equals("" + host.getWebView().hashCode(), holder.getViewId());
        }
        return sameView;
    }
}
