/*
 * Sets up a WebView for a payment page and exposes an OnlineBusinessBridge to page scripts under
 * the name Android. JavaScript, DOM storage, database and geolocation are switched on; file access
 * and password saving are switched off. Page scripts pass data into the bridge, and native code
 * later reads it through getResult. The bridge is created in the two-argument constructor before
 * initWebView registers it.
 */
package sankuai.erp.actions.pay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.business.envdata.setting.OnlineBusiness;

public class PayWebView extends WebView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String JAVASCRIPT_INTERFACE_NAME = "Android";
    private OnlineBusinessBridge jsBridge;

    public PayWebView(Context context) {
        // Chains to the two-argument constructor, which creates the bridge and configures the
        // view. The patch check after it only runs once that setup is done.
        this(context, null);
        if (PatchProxy.isSupportConstructor(new Object[]{context}, this, changeQuickRedirect, false, "069e619119eb5f430538bce2aaf59ee5", new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "069e619119eb5f430538bce2aaf59ee5", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public PayWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupportConstructor(new Object[]{context, attrs}, this, changeQuickRedirect, false, "e3ee359d7614e0a5793fdf29e57729de", new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "e3ee359d7614e0a5793fdf29e57729de", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        // Must exist before initWebView runs, because that method registers this same instance
        // with addJavascriptInterface and getResult later reads from it.
        jsBridge = new OnlineBusinessBridge();
        initWebView(context);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "5ff2d5b5a67a066417c1eb340a1faa76", new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "5ff2d5b5a67a066417c1eb340a1faa76", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        WebSettings webSetting = getSettings();
        if (webSetting != null) {
            webSetting.setAllowFileAccess(false);
            webSetting.setSavePassword(false);
            webSetting.setJavaScriptEnabled(true);
            webSetting.setDatabaseEnabled(true);
            webSetting.setDomStorageEnabled(true);
            webSetting.setGeolocationEnabled(true);
        }
        // A default WebViewClient makes links load inside this view rather than being handed to
        // another app.
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient());

        // Page scripts reach the bridge through the global object named Android.
        addJavascriptInterface(jsBridge, JAVASCRIPT_INTERFACE_NAME);
    }

    public OnlineBusiness.OnlineBusinessResult getResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aaf0a5f502f4bd14efc2859a1c50ed83", new Class[0], OnlineBusiness.OnlineBusinessResult.class)) {
            return (OnlineBusiness.OnlineBusinessResult) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aaf0a5f502f4bd14efc2859a1c50ed83", new Class[0], OnlineBusiness.OnlineBusinessResult.class);
        }
        // The result is read from the shared bridge at call time, so it reflects only what page
        // scripts have passed in by then.
        return jsBridge.getResult();
    }
}
