package com.meituan.android.interfaces;

import android.app.Activity;
import android.webkit.WebView;

/**
 * What a command may know of the bridge it runs in: the web view of the page, the activity that
 * shows it and the screen callback; and how the bridge runs a script's call and answers it.
 */
public interface IBridgeHost {

    WebView getWebView();

    void setWebView(WebView webView);

    Activity getActivity();

    void setActivity(Activity activity);

    JsBridgeCallback getHost();

    void setHost(JsBridgeCallback host);

    ICommandDispatcher getEngine();

    String dispatchCommand(String command);

    void sendToJs(String result);

    void postToWebView(String code);
}
