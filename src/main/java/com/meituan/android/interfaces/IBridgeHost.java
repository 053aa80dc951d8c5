package com.meituan.android.interfaces;

import android.webkit.WebView;

/**
 * What a command may know of the bridge it runs in: the web view of the page.
 */
public interface IBridgeHost {

    WebView getWebView();
}
