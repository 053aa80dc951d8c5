/*
 * Connects one WebView page to native code: a JSON command string from the page is parsed, handed
 * to a command engine and executed with this bridge attached, and results go back to the page as
 * javascript: URLs loaded on the main thread. The host callback, activity and WebView are held
 * only through weak references, so the bridge never keeps them alive and each of their getters may
 * return null. setWebView must come first: it creates the main-thread handler that postToWebView
 * needs, turns on WebView settings, tags the user agent and dispatches the core webviewInit
 * command. The providers that handlers use come from the Builder, live in a ModuleHolder and are
 * dropped again by clearModules.
 */
package com.meituan.android.mtnb;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.meituan.android.interfaces.IBridgeHost;
import com.meituan.android.interfaces.CommandRequest;
import com.meituan.android.interfaces.CommandResult;
import com.meituan.android.interfaces.Dispatcher;
import com.meituan.android.interfaces.ICommand;
import com.meituan.android.interfaces.ICommandDispatcher;
import com.meituan.android.interfaces.JsBridgeCallback;
import com.meituan.android.mtnb.account.AccountProvider;
import com.meituan.android.mtnb.basicBusiness.webview.BasicModule;
import com.meituan.android.mtnb.basicBusiness.webview.NavigationProvider;
import com.meituan.android.mtnb.basicBusiness.webview.StorageModule;
import com.meituan.android.mtnb.basicBusiness.webview.WebViewProvider;
import com.meituan.android.mtnb.fingerprint.FingerprintProvider;
import com.meituan.android.mtnb.geo.LocationListener;
import com.meituan.android.mtnb.geo.LocationProvider;
import com.meituan.android.mtnb.media.download.DownloadProvider;
import com.meituan.android.mtnb.media.image.ImageProvider;
import com.meituan.android.mtnb.media.upload.UploadProvider;
import com.meituan.android.mtnb.media.provider.MediaProvider;
import com.meituan.android.mtnb.message.MessagePublisher;
import com.meituan.android.mtnb.message.MessageProvider;
import com.meituan.android.mtnb.message.MessageSubscriber;
import com.meituan.android.mtnb.system.AlertDialogHost;
import com.meituan.android.mtnb.system.ConfirmDialogHost;
import com.meituan.android.mtnb.system.DialogHost;

import java.lang.ref.WeakReference;

public class JsBridge implements IBridgeHost {

    /**
     * Turns the raw command string from the page into a CommandRequest; when parse yields null,
     * dispatchCommand stops and returns null.
     */
    private Dispatcher dispatcher = new DefaultDispatcher();

    /**
     * Created once when the bridge is constructed. MtnbConfig.newEngine returns null unless
     * MtnbConfig.setEngineClass ran earlier, and with a null engine dispatchCommand always returns
     * null, so the engine class must be set before any bridge is built.
     */
    private ICommandDispatcher engine = MtnbConfig.newEngine();

    /**
     * Receives each executed command's result and picks the message handler for it; it holds this
     * bridge only through a weak reference.
     */
    private ICommand.Listener callback = new JsCommandDispatcher(this);

    /**
     * Created lazily by getModules, so the public no-argument constructor leaves it null until
     * first read, and every provider getter then returns null.
     */
    private ModuleHolder modules;

    /**
     * Weak, so a bridge that outlives its page does not keep the WebView reachable; getWebView
     * returns null once it is collected.
     */
    private WeakReference<WebView> webViewRef;

    private WeakReference<JsBridgeCallback> hostRef;

    private WeakReference<Activity> activityRef;

    /**
     * Null until the first setWebView with a non-null view, and postToWebView relies on it being
     * set.
     */
    private LoadUrlHandler messageHandler;

    /**
     * Builds a bridge with no providers and no location listener; use Builder to supply them.
     */
    public JsBridge() {
    }

    @Override
    public JsBridgeCallback getHost() {
        // Null when no host was ever set or the host has been garbage-collected.
        return hostRef == null ? null : hostRef.get();
    }

    @Override
    public void setHost(JsBridgeCallback host) {
        // A null host is ignored, so the previous host stays in place; this setter cannot clear
        // it.
        if (host != null) {
            hostRef = new WeakReference<>(host);
        }
    }

    @Override
    public void setActivity(Activity activity) {
        // As with setHost, null leaves the earlier reference untouched.
        if (activity != null) {
            activityRef = new WeakReference<>(activity);
        }
    }

    @Override
    public Activity getActivity() {
        return activityRef == null ? null : activityRef.get();
    }

    @Override
    public WebView getWebView() {
        return webViewRef == null ? null : webViewRef.get();
    }

    @Override
    public void setWebView(WebView webView) {
        // A null view is ignored and none of the setup below runs.
        if (webView != null) {
            webViewRef = new WeakReference<>(webView);
            // Created only once: later calls with another WebView keep this handler.
            // Context.getMainLooper gives the application's main-thread looper, so loadUrl always
            // runs on the UI thread.
            if (messageHandler == null) {
                messageHandler = new LoadUrlHandler(webView.getContext().getMainLooper(), this);
            }
            // Runs after the weak reference is stored because initWebView reads the view back
            // through getWebView.
            initWebView();
        }
    }

    @Override
    public ICommandDispatcher getEngine() {
        return this.engine;
    }

    /**
     * Parses the command, asks the engine for an ICommand, registers the shared listener, attaches
     * this bridge and returns whatever execute returns. Returns null when parsing fails, the
     * engine is missing or the engine has no command for the request. The listener and bridge are
     * wired in before execute so a result the command reports during execution already finds them.
     */
    @Override
    public String dispatchCommand(String command) {
        String result = null;
        CommandRequest commandRequest = dispatcher.parse(command);
        ICommand commandInvoker = null;
        // The checks short-circuit left to right, so engine.dispatch runs only for a parsed
        // request with an engine present, and the assignment keeps the invoker for the body.
        if (commandRequest != null && engine != null
                && (commandInvoker = engine.dispatch(commandRequest)) != null) {
            commandInvoker.addListener(callback);
            commandInvoker.attach(this);
            result = commandInvoker.execute(commandRequest);
        }
        return result;
    }

    @Override
    public void sendToJs(String result) {
        // Null or empty results are dropped, so nothing is posted to the page.
        if(!TextUtils.isEmpty(result)) {
            // The result is inserted raw as the argument, so it must already be a JavaScript
            // expression such as serialized JSON; for a result of {"a":1} the posted URL is
            // javascript:MTNB._handleMessageFromApp({"a":1});.
            String code = String.format("javascript:MTNB._handleMessageFromApp(%s);", result);
            postToWebView(code);
        }
    }

    /**
     * Calls the page's callback (a menu item's, the title's or a subscribed event's) under its id.
     */
    public void invokeCallback(String callbackId) {
        // Only the callback id is set; the id is what selects the page callback on the script
        // side.
        CommandResult result = new CommandResult();
        result.setCallbackId(callbackId);
        sendToJs(BaseMessageHandler.serializeMessage(result));
    }

    /**
     * Tells this page that a login or logout finished in another bridge page: the user id goes
     * to the page's "dispatchError" handler.
     */
    public void dispatchError(String userId) {
        CommandResult result = new CommandResult();
        result.setCallbackId("dispatchError");
        result.setData(userId);
        sendToJs(BaseMessageHandler.serializeMessage(result));
    }

    /**
     * A share that finished for another page hands its link here; this page loads it.
     */
    public void handleShareUrl(String shareUrl) {
        if (!TextUtils.isEmpty(shareUrl)) {
            // Passed through unchanged, unlike sendToJs, so the WebView loads the link itself
            // through the same main-thread handler.
            postToWebView(shareUrl);
        }
    }

    /**
     * Queues a URL or javascript: code for the main-thread LoadUrlHandler, so it may be called
     * from any thread. The bundle key must match LoadUrlHandler.DATA. setWebView must have run
     * first, because messageHandler is created there.
     */
    @Override
    public void postToWebView(String code) {
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("data", code);
        msg.setData(data);
        messageHandler.sendMessage(msg);
    }

    private void initWebView() {
        if(getWebView() != null) {
            WebView webView = getWebView();
            WebSettings webSettings = webView.getSettings();
            if(webSettings != null) {
                // JavaScript has to be on for the javascript: URLs that sendToJs posts to run at
                // all.
                webSettings.setJavaScriptEnabled(true);
                webSettings.setDatabaseEnabled(true);
                webSettings.setDomStorageEnabled(true);
                webSettings.setGeolocationEnabled(true);
            }

            String userAgent = webView.getSettings().getUserAgentString();
            // For Android release R and app tag T the suffix is the two fixed bridge markers
            // followed by Android/R, a space and T; when getAppTag returns an empty string the
            // suffix ends in a trailing space.
            String versionSuffix = " MTNB/1.1.0 KNB/1.1.0 Android/" + Build.VERSION.RELEASE + " " + getAppTag(webView.getContext().getApplicationContext());
            // The contains check keeps repeated setWebView calls on the same view from appending
            // the suffix a second time.
            if (TextUtils.isEmpty(userAgent) || !userAgent.contains(versionSuffix)) {
                String ua = userAgent + versionSuffix;
                webView.getSettings().setUserAgentString(ua);
            }

            // Sent through dispatchCommand like a page command, so it also needs an engine;
            // JsCommandDispatcher hands its result to CookieSyncHandler.
            final String getCookieMethod = "{\"businessName\":\"basic\", \"moduleName\":\"core\", \"methodName\":\"webviewInit\"}";
            this.dispatchCommand(getCookieMethod);
        }
    }

    /**
     * Builds the name/version tag for the user agent: known package names get a fixed short name,
     * any other package uses its own package name, and the version name is padded to three parts.
     * Returns an empty string for a null context, an empty package name, a failed package lookup
     * or an empty or null version.
     */
    private static String getAppTag(Context context) {
        String appTag = "";
        if (context == null) {
            return appTag;
        }
        String packageName = context.getPackageName();
        if (!TextUtils.isEmpty(packageName)) {
            String appName = packageName;
            String shorName;
            // Switching on a String calls its hashCode, so it needs the non-null name that the
            // isEmpty check above ensures; the lower-casing makes the match ignore case.
            switch (packageName.toLowerCase()) {
                case "com.sankuai.meituan":
                    shorName = "ExampleDeals";
                    break;
                case "com.sankuai.meituan.takeoutnew":
                    shorName = "ExampleDelivery";
                    break;
                case "com.sankuai.travel":
                    shorName = "ExampleTrips";
                    break;
                case "com.sankuai.daxiang":
                    shorName = "ExampleWork";
                    break;
                case "com.sankuai.movie":
                    shorName = "ExampleCinema";
                    break;
                case "com.sankuai.hotel":
                    shorName = "ExampleLodging";
                    break;
                default:
                    shorName = appName;
                    break;
            }
            PackageManager packageManager = context.getPackageManager();
            String version = "";
            try {
                // Flag 0 asks only for basic package information, which includes versionName.
                PackageInfo info = packageManager.getPackageInfo(packageName, 0);
                version = info.versionName;
            } catch (Exception e) {
                // Any failed lookup returns the empty tag at once, so the short name is not used
                // either.
                return appTag;
            }
            if (!TextUtils.isEmpty(version)) {
                // Examples: versionName 5 becomes 5.0.0, and 5.2 becomes 5.2.0 through the second
                // pattern; 5.2.1 and 5.2-beta match neither pattern and stay as they are.
                if (version.matches("[0-9]+")) {
                    version += ".0.0";
                } else if (version.matches("[0-9]+\\.[0-9]*")) {
                    version += ".0";
                }
                appTag = shorName + "/" + version;

            }
        }
        return appTag;
    }


    /**
     * Creates the holder on first use; every provider read and write in this class goes through
     * here, so callers never see a null holder.
     */
    ModuleHolder getModules() {
        if (modules == null) {
            modules = new ModuleHolder();
        }
        return this.modules;
    }

    /**
     * Copies each provider from the builder into this bridge's holder. The location listener is
     * not kept per bridge but handed to MtnbConfig, so the last bridge built with a listener
     * replaces the single listener that MtnbConfig.updateLocation calls for all bridges.
     */
    JsBridge(Builder builder) {
        this.getModules().imageProvider = builder.imageProvider;
        this.getModules().uploadProvider = builder.uploadProvider;
        this.getModules().mediaProvider = builder.mediaProvider;
        this.getModules().dialogHost = builder.dialogHost;
        this.getModules().confirmDialogHost = builder.confirmDialogHost;
        this.getModules().alertDialogHost = builder.alertDialogHost;
        this.getModules().fingerprintProvider = builder.fingerprintProvider;
        this.getModules().accountProvider = builder.accountProvider;
        this.getModules().navigationProvider = builder.navigationProvider;
        this.getModules().locationProvider = builder.locationProvider;
        this.getModules().basicProvider = builder.basicProvider;
        this.getModules().webViewProvider = builder.webViewProvider;
        this.getModules().messageProvider = builder.messageProvider;
        this.getModules().messageSubscriber = builder.messageSubscriber;
        this.getModules().messagePublisher = builder.messagePublisher;
        this.getModules().storageProvider = builder.storageProvider;
        this.getModules().downloadProvider = builder.downloadProvider;
        // A builder without a listener leaves any listener already stored in MtnbConfig untouched.
        if (builder.locationListener != null) {
            MtnbConfig.setLocationListener(builder.locationListener);
        }
    }

    /**
     * Each provider getter returns the stored provider, or null when none was supplied or
     * clearModules has run; callers get null in those cases.
     */
    public LocationProvider getLocationProvider() {
        return getModules().locationProvider != null ? getModules().locationProvider : null;
    }

    public BasicModule.Provider getBasicProvider() {
        return getModules().basicProvider != null ? getModules().basicProvider : null;
    }

    public WebViewProvider getWebViewProvider() {
        return getModules().webViewProvider != null ? getModules().webViewProvider : null;
    }

    public DialogHost getDialogHost() {
        return getModules().dialogHost != null ? getModules().dialogHost : null;
    }

    public ConfirmDialogHost getConfirmDialogHost() {
        return getModules().confirmDialogHost != null ? getModules().confirmDialogHost : null;
    }

    public AlertDialogHost getAlertDialogHost() {
        return getModules().alertDialogHost != null ? getModules().alertDialogHost : null;
    }

    public FingerprintProvider getFingerprintProvider(){
        return getModules().fingerprintProvider != null ? getModules().fingerprintProvider : null;
    }

    public MessageProvider getMessageProvider() {
        return getModules().messageProvider != null ? getModules().messageProvider : null;
    }

    public MessageSubscriber getMessageSubscriber() {
        return getModules().messageSubscriber != null ? getModules().messageSubscriber : null;
    }

    public MessagePublisher getMessagePublisher() {
        return getModules().messagePublisher != null ? getModules().messagePublisher : null;
    }

    public AccountProvider getAccountProvider() {
        return getModules().accountProvider != null ? getModules().accountProvider : null;
    }

    public StorageModule.Provider getStorageProvider() {
        return getModules().storageProvider != null ? getModules().storageProvider : null;
    }

    public MediaProvider getMediaProvider() {
        return getModules().mediaProvider != null ? getModules().mediaProvider : null;
    }

    public ImageProvider getImageProvider() {
        return getModules().imageProvider != null ? getModules().imageProvider : null;
    }

    public UploadProvider getUploadProvider() {
        return getModules().uploadProvider != null ? getModules().uploadProvider : null;
    }

    public DownloadProvider getDownloadProvider() {
        return getModules().downloadProvider != null ? getModules().downloadProvider : null;
    }

    public NavigationProvider getNavigationProvider() {
        return getModules().navigationProvider != null ? getModules().navigationProvider : null;
    }

    /**
     * Drops this bridge's reference to every provider so they can be collected; afterwards each
     * provider getter returns null. The location listener in MtnbConfig, the weak references, the
     * handler and the engine are left as they are.
     */
    public void clearModules() {
        if (getModules().imageProvider != null) {
            getModules().imageProvider = null;
        }

        if (getModules().locationProvider != null) {
            getModules().locationProvider = null;
        }

        if (getModules().basicProvider != null) {
            getModules().basicProvider = null;
        }

        if (getModules().webViewProvider != null) {
            getModules().webViewProvider = null;
        }

        if (getModules().dialogHost != null) {
            getModules().dialogHost = null;
        }

        if (getModules().confirmDialogHost != null) {
            getModules().confirmDialogHost = null;
        }

        if (getModules().alertDialogHost != null) {
            getModules().alertDialogHost = null;
        }

        if (getModules().fingerprintProvider != null) {
            getModules().fingerprintProvider = null;
        }

        if (getModules().messageProvider != null) {
            getModules().messageProvider = null;
        }

        if (getModules().messageSubscriber != null) {
            getModules().messageSubscriber = null;
        }

        if (getModules().messagePublisher != null) {
            getModules().messagePublisher = null;
        }

        if (getModules().accountProvider != null) {
            getModules().accountProvider = null;
        }

        if (getModules().storageProvider != null) {
            getModules().storageProvider = null;
        }

        if (getModules().downloadProvider != null) {
            getModules().downloadProvider = null;
        }

        if (getModules().mediaProvider != null) {
            getModules().mediaProvider = null;
        }

        if (getModules().uploadProvider != null) {
            getModules().uploadProvider = null;
        }

        if (getModules().navigationProvider != null) {
            getModules().navigationProvider = null;
        }
    }

    /**
     * Main-thread handler that loads queued URLs and javascript: code into the bridge's WebView.
     * Being static and holding the bridge weakly, queued messages do not keep the bridge
     * reachable; if the bridge or its WebView is gone, or the code is empty, the message is
     * dropped.
     */
    private static class LoadUrlHandler extends Handler {

        /**
         * Bundle key shared with postToWebView, which writes the same literal.
         */
        public static final String DATA = "data";
        WeakReference<JsBridge> bridgeRef;

        public LoadUrlHandler(Looper looper, JsBridge jsBridge) {
            super(looper);
            bridgeRef = new WeakReference<>(jsBridge);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Exceptions from reading the bundle or from loadUrl are caught and ignored, so a
            // failing message does not propagate out of the main-thread handler.
            try {
                JsBridge jsBridge = bridgeRef.get();
                if (jsBridge != null) {
                    String code = msg.getData().getString(DATA);
                    if (!TextUtils.isEmpty(code)) {
                        WebView webView = jsBridge.getWebView();
                        if (webView != null) {
                            webView.loadUrl(code);
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }


    /**
     * Plain container for the providers; its package-private fields are read and written directly
     * by the constructor, the getters and clearModules.
     */
    class ModuleHolder {
        DialogHost dialogHost;
        AlertDialogHost alertDialogHost;
        ConfirmDialogHost confirmDialogHost;
        LocationProvider locationProvider;
        BasicModule.Provider basicProvider;
        WebViewProvider webViewProvider;
        FingerprintProvider fingerprintProvider;
        MessageProvider messageProvider;
        MessageSubscriber messageSubscriber;
        MessagePublisher messagePublisher;
        MediaProvider mediaProvider;
        ImageProvider imageProvider;
        UploadProvider uploadProvider;
        NavigationProvider navigationProvider;
        AccountProvider accountProvider;
        StorageModule.Provider storageProvider;
        DownloadProvider downloadProvider;
    }


    /**
     * Collects providers for one bridge. Every setter accepts null and returns this for chaining,
     * and build may be called more than once, giving separate bridges that share the same provider
     * instances.
     */
    public static class Builder {
        ImageProvider imageProvider;
        MediaProvider mediaProvider;
        DialogHost dialogHost;
        AlertDialogHost alertDialogHost;
        ConfirmDialogHost confirmDialogHost;
        LocationListener locationListener;
        LocationProvider locationProvider;
        BasicModule.Provider basicProvider;
        WebViewProvider webViewProvider;
        FingerprintProvider fingerprintProvider;
        MessageProvider messageProvider;
        MessageSubscriber messageSubscriber;
        MessagePublisher messagePublisher;
        NavigationProvider navigationProvider;
        UploadProvider uploadProvider;
        AccountProvider accountProvider;
        StorageModule.Provider storageProvider;
        DownloadProvider downloadProvider;

        public Builder() {
        }

        /**
         * The listener is not stored in the bridge; the JsBridge(Builder) constructor passes it to
         * MtnbConfig, which keeps only a weak reference, so the caller must keep it reachable.
         */
        public Builder setLocationListener(LocationListener locationListener) {
            this.locationListener = locationListener;
            return this;
        }

        public Builder setLocationProvider(LocationProvider locationProvider) {
            this.locationProvider = locationProvider;
            return this;
        }

        public Builder setBasicProvider(BasicModule.Provider basicProvider) {
            this.basicProvider = basicProvider;
            return this;
        }

        public Builder setWebViewProvider(WebViewProvider webViewProvider) {
            this.webViewProvider = webViewProvider;
            return this;
        }

        public Builder setDialogHost(DialogHost dialogHost) {
            this.dialogHost = dialogHost;
            return this;
        }

        public Builder setConfirmDialogHost(ConfirmDialogHost confirmDialogHost) {
            this.confirmDialogHost = confirmDialogHost;
            return this;
        }

        public Builder setMessageProvider(MessageProvider messageProvider) {
            this.messageProvider = messageProvider;
            return this;
        }

        public Builder setMessagePublisher(MessagePublisher messagePublisher) {
            this.messagePublisher = messagePublisher;
            return this;
        }

        public Builder setAccountProvider(AccountProvider accountProvider) {
            this.accountProvider = accountProvider;
            return this;
        }

        public Builder setStorageProvider(StorageModule.Provider storageProvider) {
            this.storageProvider = storageProvider;
            return this;
        }

        public Builder setDownloadProvider(DownloadProvider downloadProvider) {
          this.downloadProvider = downloadProvider;
          return this;
        }

        public Builder setMediaProvider(MediaProvider mediaProvider) {
            this.mediaProvider = mediaProvider;
            return this;
        }

        public Builder setImageProvider(ImageProvider imageProvider) {
            this.imageProvider = imageProvider;
            return this;
        }

        public Builder setUploadProvider(UploadProvider uploadProvider) {
          this.uploadProvider = uploadProvider;
          return this;
        }

        public Builder setNavigationProvider(NavigationProvider navigationProvider) {
          this.navigationProvider = navigationProvider;
          return this;
        }

        public Builder setMessageSubscriber(MessageSubscriber messageSubscriber) {
            this.messageSubscriber = messageSubscriber;
            return this;
        }

        public Builder setAlertDialogHost(AlertDialogHost alertDialogHost) {
            this.alertDialogHost = alertDialogHost;
            return this;
        }

        public Builder setFingerprintProvider(FingerprintProvider fingerprintProvider) {
            this.fingerprintProvider = fingerprintProvider;
            return this;
        }

        /**
         * The constructor copies the values, so setters called on this builder afterwards do not
         * affect a bridge already built.
         */
        public JsBridge build() {
            return new JsBridge(this);
        }
    }

}
