package com.meituan.android.mtnb.basicBusiness.webview;

/**
 * Opens and closes bridge pages; set through JsBridge.Builder.
 */
public interface WebViewProvider {
}
