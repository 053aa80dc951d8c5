package com.meituan.android.mtnb.basicBusiness.webview;

/**
 * Navigation of the page's screen; set through JsBridge.Builder.
 */
public interface NavigationProvider {
}
