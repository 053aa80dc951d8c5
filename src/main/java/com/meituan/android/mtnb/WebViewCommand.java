/*
 * Command base bound to a bridge host: attach keeps the host weakly and records the WebView's
 * hashCode as a view id, and putResult tags each result with that id in a ViewIdHolder extra
 * before the base class sets data and notifies listeners.
 */
package com.meituan.android.mtnb;

import android.webkit.WebView;

import com.meituan.android.interfaces.CommandResult;
import com.meituan.android.interfaces.IBridgeHost;

import java.lang.ref.WeakReference;

public abstract class WebViewCommand extends BaseCommand {

    protected WeakReference<JsBridge> hostRef;

    protected String viewId;

    @Override
    public void attach(final IBridgeHost context) {
        if (context != null) {
            // The cast requires the host to be a JsBridge; any other IBridgeHost throws
            // ClassCastException.
            hostRef = new WeakReference<JsBridge>((JsBridge) context);

            WebView webView = context.getWebView();
            if (webView != null)
                this.viewId = "" + webView.hashCode();
        }
    }

    protected JsBridge getHost() {
        return hostRef == null ? null : hostRef.get();
    }

    @Override
    protected void putResult(final CommandResult response, final Object result) {
        // Unlike the base version, a null result returns early, so listeners are not notified and
        // no callback id is set.
        if (response == null || result == null)
            return;
        if (response.getExtra() == null)
            response.setExtra(new ViewIdHolder());
        // An existing extra of another type is kept and left untagged.
        if (response.getExtra() instanceof ViewIdHolder)
            ((ViewIdHolder) response.getExtra()).setViewId(viewId);
        super.putResult(response, result);
    }


    public static class ViewIdHolder {

        // the field name is the JSON key
        String a;

        public String getViewId() {
            return a;
        }

        public void setViewId(final String viewId) {
            this.a = viewId;
        }
    }
}
