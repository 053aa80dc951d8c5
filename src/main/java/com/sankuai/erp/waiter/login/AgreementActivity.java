/*
 * Shows the service agreement screen. init builds a WebView through LeakFreeWebView, fills the
 * layout's container with it, and loads a packaged HTML asset with JavaScript off. onDestroy
 * destroys that WebView before the base teardown runs. Every method with a body first asks
 * PatchProxy whether a replacement is registered on changeQuickRedirect; if one is, it runs that
 * instead and skips its own body.
 */
package com.sankuai.erp.waiter.login;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.WaiterApplication;
import com.sankuai.erp.waiter.base.WaiterBaseActivity;

import core.views.LeakFreeWebView;

/**
 * 服务协议页面
 */
public class AgreementActivity extends WaiterBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public WebView mWebView;

    public AgreementActivity() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "1a0a0f29d58d03cd03745267c488afbb", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1a0a0f29d58d03cd03745267c488afbb", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9d28e2b1b59d58415fa15408ac41693c", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9d28e2b1b59d58415fa15408ac41693c", new Class[0], Void.TYPE);
            return;
        }
        // The factory receives the application instance, not this activity, as its context
        // argument.
        mWebView = LeakFreeWebView.newInstance(WaiterApplication.getInstance());
        ((FrameLayout) findViewById(R.id.container)).addView(mWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        WebSettings webSettings = mWebView.getSettings();
        // JavaScript stays off because the only page loaded here is a file packaged under
        // android_asset.
        webSettings.setJavaScriptEnabled(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        mWebView.loadUrl("file:///android_asset/agreement.html");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.w_activity_agreement;
    }

    @Override
    public boolean isShowBack() {
        return true;
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "355ee690a125077df7598b17cc993cb0", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "355ee690a125077df7598b17cc993cb0", new Class[0], Void.TYPE);
            return;
        }
        // mWebView stays null until init runs, so this guard covers destruction before init or
        // after a patched init. The view is destroyed before super.onDestroy, while the activity's
        // own teardown is still ahead.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
