/*
 * Wraps the platform WebView with a thin loading bar drawn across its top and fixed settings and
 * callbacks for an in-app browser. The constructor builds the bar, a Handler and a delayed hide
 * task, then initSettings installs the client classes declared here. ChromeProgressClient drives
 * the bar from load progress, and onScrollChanged keeps it pinned to the visible area.
 * PageWebViewClient routes each navigation through handleUrl, which hands non-web schemes to other
 * apps, while downloads and the back key get their own listeners. Every method first asks
 * PatchProxy whether patchRedirect supplies a replacement; when it does, the replacement runs and
 * the body below is skipped.
 */
package com.sankuai.erp.waiter.scanorder.widget;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.waiter.widget.ToastUtils;

import java.lang.reflect.Field;
import java.net.URISyntaxException;
import java.util.List;

public class ProgressWebView extends WebView {

    private static final String TAG = "ProgressWebView";
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Full-width bar added as a child of this view; shown and hidden by ChromeProgressClient and
     * moved by onScrollChanged.
     */
    private ProgressView progressView;
    /**
     * Context kept to reach the package manager and start activities from the URL and download
     * handlers.
     */
    private Context context;
    /**
     * Always this same instance, so the inner listeners can load, go back and query history
     * through one field.
     */
    private WebView webView;
    /**
     * Created in the constructor, so it posts to the looper of the thread that builds the view.
     */
    private Handler handler;
    /**
     * Hides the bar; posted when progress reaches 100 and cancelled by any lower progress or by
     * release().
     */
    private Runnable hideRunnable;

    /**
     * Delegates to the two-argument constructor with null attributes, so all setup happens there
     * before the patch check below.
     */
    public ProgressWebView(Context context) {
        this(context, null);
        if (PatchProxy.isSupportConstructor(new Object[]{context}, this, patchRedirect, false, "4a92bb6bf685a13c197df2cc6dabd3f4", new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "4a92bb6bf685a13c197df2cc6dabd3f4", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupportConstructor(new Object[]{context, attrs}, this, patchRedirect, false, "1a5543ad552eb31bcf1155e2c2ef586b", new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "1a5543ad552eb31bcf1155e2c2ef586b", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        // Built before any progress callback can fire, because onProgressChanged and release()
        // both post or cancel this same instance.
        hideRunnable = new Runnable() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "24b7a46d3cdccba726a828a4ce7fdcb5", new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "24b7a46d3cdccba726a828a4ce7fdcb5", new Class[0], Void.TYPE);
                } else {
                    progressView.setVisibility(GONE);
                }
            }
        };
        this.context = context;
        progressView = new ProgressView(context);
        // Bar spans the full width and is 2dp tall, converted to pixels with dpToPx.
        progressView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(context, 2)));
        this.addView(progressView);
        handler = new Handler();
        webView = this;
        // Runs last, since the clients it installs read progressView, handler and context, which
        // must already be set.
        initSettings();
    }

    /**
     * Drops a pending hide of the progress bar, so nothing runs on this view once its page is
     * gone.
     */
    public void release() {
        handler.removeCallbacks(hideRunnable);
    }

    /**
     * Applies fixed WebSettings and installs the four client and listener classes declared below;
     * called once from the constructor.
     */
    private void initSettings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "174cde803dbd6a3f9fb6e7ee8252f88a", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "174cde803dbd6a3f9fb6e7ee8252f88a", new Class[0], Void.TYPE);
            return;
        }
        WebSettings settings = this.getSettings();
        // JavaScript and DOM storage are both switched on so pages that rely on script and web
        // storage work inside this view.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setAllowFileAccess(true);
        // Zoom is turned off entirely: no pinch zoom and no on-screen zoom controls.
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setAppCacheEnabled(true);
        this.setWebViewClient(new PageWebViewClient());
        this.setWebChromeClient(new ChromeProgressClient());
        this.setOnKeyListener(new BackKeyListener());
        setDownloadListener(new DownloadStartListener());
        // File URLs may not read other file URLs or any other origin, even though general file
        // access is enabled above.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
    }

    /**
     * 处理跳转第三方App等做的一些URL拦截处理，如果处理了，返回true。
     */
    private boolean handleUrl(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, patchRedirect, false, "8965b65e45a3e064b5429b018af18f69", new Class[]{String.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{url}, this, patchRedirect, false, "8965b65e45a3e064b5429b018af18f69", new Class[]{String.class}, Boolean.TYPE);
        }
        boolean handled = true;
        //支持intent scheme，用于跳转到第三方App
        if (url.startsWith("intent://")) {
            try {
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                    intent.setSelector(null);
                }
                // The activity is started only if at least one app resolves the intent; with none,
                // nothing happens yet the URL still counts as handled.
                List<ResolveInfo> resolves = context.getPackageManager().queryIntentActivities(intent, 0);
                if (resolves.size() > 0) {
                    context.startActivity(intent);
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        } else if (!url.startsWith("http") && !url.startsWith("ftp")) { //处理自定义scheme
            ErpLog.debug(TAG, "处理自定义scheme-->" + url);
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                    intent.setSelector(null);
                }
                // NEW_TASK lets the start succeed when context is not an Activity; SINGLE_TOP
                // reuses a matching activity already on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showToast("您所打开的第三方App未安装！");
            }
        } else {
            // Plain web URLs are left for the caller to load in this view.
            handled = false;
        }
        return handled;
    }

    /**
     * WebViewClient
     *
     */
    private class PageWebViewClient extends WebViewClient {
        public static ChangeQuickRedirect patchRedirect;

        public PageWebViewClient() {
            if (PatchProxy.isSupportConstructor(new Object[]{ProgressWebView.this}, this, patchRedirect, false, "c824d21ac2adb545d2ee59477a8dab18", new Class[]{ProgressWebView.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{ProgressWebView.this}, this, patchRedirect, false, "c824d21ac2adb545d2ee59477a8dab18", new Class[]{ProgressWebView.class}, Void.TYPE);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (PatchProxy.isSupport(new Object[]{view, url}, this, patchRedirect, false, "08c2b7aacaa92ae654e3bc03a943de51", new Class[]{WebView.class, String.class}, Boolean.TYPE)) {
                return (Boolean) PatchProxy.accessDispatch(new Object[]{view, url}, this, patchRedirect, false, "08c2b7aacaa92ae654e3bc03a943de51", new Class[]{WebView.class, String.class}, Boolean.TYPE);
            }
            boolean handled;
            if (handleUrl(url)) {
                handled = true;
            } else {
                webView.loadUrl(url);
                handled = true;
            }
            return handled;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            if (PatchProxy.isSupport(new Object[]{view, url}, this, patchRedirect, false, "94ac06485f66e48a46263e4612f2b5e4", new Class[]{WebView.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view, url}, this, patchRedirect, false, "94ac06485f66e48a46263e4612f2b5e4", new Class[]{WebView.class, String.class}, Void.TYPE);
            } else {
                super.onLoadResource(view, url);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (PatchProxy.isSupport(new Object[]{view, url}, this, patchRedirect, false, "6791bac2059dddf84f616953b6469089", new Class[]{WebView.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view, url}, this, patchRedirect, false, "6791bac2059dddf84f616953b6469089", new Class[]{WebView.class, String.class}, Void.TYPE);
                return;
            }
            super.onPageFinished(view, url);
            // Lifts the image block set in onPageStarted, so network images fetch only after the
            // page finishes loading.
            view.getSettings().setBlockNetworkImage(false);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (PatchProxy.isSupport(new Object[]{view, url, favicon}, this, patchRedirect, false, "c845d345905783f5223bdc5fab54c437", new Class[]{WebView.class, String.class, Bitmap.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view, url, favicon}, this, patchRedirect, false, "c845d345905783f5223bdc5fab54c437", new Class[]{WebView.class, String.class, Bitmap.class}, Void.TYPE);
                return;
            }
            super.onPageStarted(view, url, favicon);
            // Blocks network images from the start of each page; they stay blocked until
            // onPageFinished clears the flag.
            view.getSettings().setBlockNetworkImage(true);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (PatchProxy.isSupport(new Object[]{view, errorCode, description, failingUrl}, this, patchRedirect, false, "15f032cc0113a88a431a8ef64008b2eb", new Class[]{WebView.class, int.class, String.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view, errorCode, description, failingUrl}, this, patchRedirect, false, "15f032cc0113a88a431a8ef64008b2eb", new Class[]{WebView.class, int.class, String.class, String.class}, Void.TYPE);
            } else {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        }

        @Override
        public void onScaleChanged(WebView view, float oldScale, float newScale) {
            if (PatchProxy.isSupport(new Object[]{view, oldScale, newScale}, this, patchRedirect, false, "db8560921544c3494f31a876a1686f87", new Class[]{WebView.class, float.class, float.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view, oldScale, newScale}, this, patchRedirect, false, "db8560921544c3494f31a876a1686f87", new Class[]{WebView.class, float.class, float.class}, Void.TYPE);
                return;
            }
            super.onScaleChanged(view, oldScale, newScale);
            // After a scale change this view takes focus, both plainly and as if from touch.
            requestFocus();
            requestFocusFromTouch();
        }
    }

    /**
     * Turns the back key into in-page history navigation while the page has somewhere to go back
     * to.
     */
    public class BackKeyListener implements OnKeyListener {
        public static ChangeQuickRedirect patchRedirect;

        public BackKeyListener() {
            if (PatchProxy.isSupportConstructor(new Object[]{ProgressWebView.this}, this, patchRedirect, false, "a872ab40fef16b967c8687f1ff294809", new Class[]{ProgressWebView.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{ProgressWebView.this}, this, patchRedirect, false, "a872ab40fef16b967c8687f1ff294809", new Class[]{ProgressWebView.class}, Void.TYPE);
            }
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            boolean handled;
            if (PatchProxy.isSupport(new Object[]{v, keyCode, event}, this, patchRedirect, false, "a6f4bed3ce6a6e002633970ba230d6f5", new Class[]{View.class, int.class, KeyEvent.class}, Boolean.TYPE)) {
                return (Boolean) PatchProxy.accessDispatch(new Object[]{v, keyCode, event}, this, patchRedirect, false, "a6f4bed3ce6a6e002633970ba230d6f5", new Class[]{View.class, int.class, KeyEvent.class}, Boolean.TYPE);
            }
            // Only the key-down of BACK is consumed, and only with history; the key-up and every
            // other case return false so the host screen can handle them, such as closing itself
            // on the first page.
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                webView.goBack();
                handled = true;
            } else {
                handled = false;
            }
            return handled;
        }
    }


    /**
     * Maps page load progress onto progressView, showing it during a load and hiding it shortly
     * after completion.
     */
    private class ChromeProgressClient extends WebChromeClient {
        public static ChangeQuickRedirect patchRedirect;

        public ChromeProgressClient() {
            if (PatchProxy.isSupportConstructor(new Object[]{ProgressWebView.this}, this, patchRedirect, false, "763e69bb43c5fa17095dbcf67d2f8348", new Class[]{ProgressWebView.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{ProgressWebView.this}, this, patchRedirect, false, "763e69bb43c5fa17095dbcf67d2f8348", new Class[]{ProgressWebView.class}, Void.TYPE);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            if (PatchProxy.isSupport(new Object[]{view, progress}, this, patchRedirect, false, "8a984a3f77962200600142e45c64264a", new Class[]{WebView.class, int.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view, progress}, this, patchRedirect, false, "8a984a3f77962200600142e45c64264a", new Class[]{WebView.class, int.class}, Void.TYPE);
                return;
            }
            // At 100 the bar is filled and hidden 200 ms later; any lower value cancels a pending
            // hide and makes the bar visible again, so a new load that starts within that window
            // keeps the bar.
            if (progress == 100) {
                progressView.setProgress(100);
                handler.postDelayed(hideRunnable, 200);
            } else {
                handler.removeCallbacks(hideRunnable);
                if (progressView.getVisibility() == GONE) {
                    progressView.setVisibility(VISIBLE);
                }
            }
            // Values below 10 are raised to 10 so the bar is visible from the start; for example
            // progress 3 draws as 10, and that raised value is also what reaches the superclass.
            if (progress < 10) {
                progress = 10;
            }
            progressView.setProgress(progress);
            super.onProgressChanged(view, progress);
        }

    }

    /**
     * Hands any download link to another app by opening its URL with ACTION_VIEW instead of
     * downloading inside this view.
     */
    private class DownloadStartListener implements DownloadListener {
        public static ChangeQuickRedirect patchRedirect;

        public DownloadStartListener() {
            if (PatchProxy.isSupportConstructor(new Object[]{ProgressWebView.this}, this, patchRedirect, false, "9983b3eddeea9c6b22d6cc5cb0a6a5d6", new Class[]{ProgressWebView.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{ProgressWebView.this}, this, patchRedirect, false, "9983b3eddeea9c6b22d6cc5cb0a6a5d6", new Class[]{ProgressWebView.class}, Void.TYPE);
            }
        }

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            if (PatchProxy.isSupport(new Object[]{url, userAgent, contentDisposition, mimetype, new Long(contentLength)}, this, patchRedirect, false, "c0419d1cc15fa693598f147f336564d2", new Class[]{String.class, String.class, String.class, String.class, long.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{url, userAgent, contentDisposition, mimetype, new Long(contentLength)}, this, patchRedirect, false, "c0419d1cc15fa693598f147f336564d2", new Class[]{String.class, String.class, String.class, String.class, long.class}, Void.TYPE);
                return;
            }
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // NEW_TASK is set because context may not be an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // When no app handles the URL, the exception is caught and only logged.
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (PatchProxy.isSupport(new Object[]{new Integer(l), new Integer(t), new Integer(oldl), new Integer(oldt)}, this, patchRedirect, false, "c590dd1929bc73b3207a4cdf842719a2", new Class[]{int.class, int.class, int.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(l), new Integer(t), new Integer(oldl), new Integer(oldt)}, this, patchRedirect, false, "c590dd1929bc73b3207a4cdf842719a2", new Class[]{int.class, int.class, int.class, int.class}, Void.TYPE);
            return;
        }
        // The cast relies on the parent AbsoluteLayout having turned the plain params from the
        // constructor into its own type when addView ran.
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) progressView.getLayoutParams();
        // Sets the bar's position to the current scroll offsets; scrolling to y = 300 puts the bar
        // at y = 300, which is the visible top edge.
        lp.x = l;
        lp.y = t;
        progressView.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * 禁止配置回调。
     */
    public void disableConfigCallback() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "15a93eede0ecf6a10ea08a57be1a1a7e", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "15a93eede0ecf6a10ea08a57be1a1a7e", new Class[0], Void.TYPE);
            return;
        }
        // Before Jelly Bean the field is reached by following the declared types
        // WebView.mWebViewCore then mBrowserFrame, and the static field is set to null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            try {
                Field webViewClassic = WebView.class.getDeclaredField("mWebViewCore");
                Field browserFrame = webViewClassic.getType().getDeclaredField("mBrowserFrame");
                Field sConfigCallback = browserFrame.getType().getDeclaredField("sConfigCallback");
                sConfigCallback.setAccessible(true);
                sConfigCallback.set(null, null);
            } catch (NoSuchFieldException | IllegalAccessException ignored) {
            }
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {   //android 9.0 before
            try {
                Class<?> browserFrame = Class.forName("android.webkit.BrowserFrame");
                Field sConfigCallback = browserFrame.getDeclaredField("sConfigCallback");
                if (sConfigCallback != null) {
                    sConfigCallback.setAccessible(true);
                    sConfigCallback.set(null, null);
                }
            } catch (NoSuchFieldException | ClassNotFoundException | IllegalAccessException e) {
            }
        }
    }

    /**
     * Converts dp to whole pixels, rounding to the nearest value: 2dp at density 1.5 gives 3.0 +
     * 0.5 = 3.5, truncated to 3, and at density 3.0 gives 6.5, truncated to 6.
     */
    private int dpToPx(Context context, float dp) {
        if (PatchProxy.isSupport(new Object[]{context, new Float(dp)}, this, patchRedirect, false, "cad49a6e6f7cbdff5aebb3bbb96a2e74", new Class[]{Context.class, float.class}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{context, new Float(dp)}, this, patchRedirect, false, "cad49a6e6f7cbdff5aebb3bbb96a2e74", new Class[]{Context.class, float.class}, Integer.TYPE);
        }
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

}
