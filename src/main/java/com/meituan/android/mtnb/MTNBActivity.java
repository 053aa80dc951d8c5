/*
 * Hosts a web page in a WebView and connects it to native code through a JsBridge. Page script
 * sends commands with prompt(); JsPromptChromeClient passes each prompt message to the bridge. The
 * bridge answers through the JsBridgeCallback methods here, which set the title and menu, show
 * dialogs, open or close pages, and change scrolling. To survive recreation, onSaveInstanceState
 * registers the live bridge in MtnbConfig under a random id. onCreate takes it back out, and
 * onResume drops it if no recreation happened. Pages subscribe to lifecycle events by callback id
 * in msgMap; the lifecycle methods then invoke those callbacks.
 */
package com.meituan.android.mtnb;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import com.meituan.android.interfaces.JsBridgeCallback;
import com.meituan.android.interfaces.MenuIcon;
import com.meituan.android.mtnb.system.AlertOptions;
import com.meituan.android.mtnb.system.ConfirmOptions;
import com.meituan.android.mtnb.system.PromptOptions;
import com.sankuai.erp.waiter.R;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

@Deprecated
public class MTNBActivity extends AppCompatActivity implements JsBridgeCallback {
    /**
     * Key for the page URL in the saved-state bundle. It shares the value "url" with MTNB_URL,
     * which names the extra and query parameter used in onOpen.
     */
    public static final String STATE_URL = "url";
    public static final String STATE_ID = "id";
    public static final String MTNB_URL = "url";
    /**
     * Set in onCreateOptionsMenu; until then onSetIcon has no menu to fill.
     */
    Menu mymenu;
    protected WebView webView;
    protected JsBridge jsBridge;
    protected ActionBar actionBar;
    /**
     * Non-null only from onSaveInstanceState until the next onResume, while the bridge sits in
     * MtnbConfig under this id.
     */
    String jsBridgeID;
    protected TextView titleText;
    private View promptView;
    private EditText editText;
    /**
     * Starts true so the first onStart sends no "foreground" event. onStop updates it.
     */
    private boolean isCurRunningForeground = true;
    /**
     * Maps an event name to the callback id a page subscribed with. Each event keeps one id, so a
     * later subscription replaces an earlier one.
     */
    private Map<String, String> msgMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.js_activity_main);
        webView = (WebView) findViewById(R.id.mtnbWebview);
        String url = null;
        if (savedInstanceState != null) {
            // 因为屏幕方向改变等原因导致的旧的实例销毁，则重建实例时通过此方式恢复JsBridge实例和WebView加载的url
            String bridgeId = savedInstanceState.getString(STATE_ID);
            url = savedInstanceState.getString(STATE_URL);
            // Takes back the bridge registered before the old instance was destroyed. A null
            // result leads to a new bridge below.
            jsBridge = MtnbConfig.unregisterBridge(bridgeId);
        }
        if (jsBridge == null) {
            // 如果是首次加载，则直接创建JsBridge实例
            jsBridge = new JsBridge();
        }
        // Rebinding on every creation lets a restored bridge work with the new activity and
        // WebView.
        jsBridge.setActivity(this);
        jsBridge.setWebView(webView);
        jsBridge.setHost(this);
        webView.setWebViewClient(new BridgeWebViewClient());
        webView.setWebChromeClient(new JsPromptChromeClient(jsBridge));
        // The page is never loaded from the WebView cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Must run before any title callback, because it creates titleText.
        initActionBar();
        // A URL restored from saved state takes priority over the launching intent.
        if (!TextUtils.isEmpty(url)) {
            //如果存在，则加载此地址
            webView.loadUrl(url);
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                Uri data = intent.getData();
                if (data != null) {
                    // 从data的"url"参数中取要加载的地址
                    webView.loadUrl(buildQueryUrl(data));
                }
            }
        }

    }

    private String buildQueryUrl(Uri uri) {
        String queryUrl = "";
        if (uri != null && !TextUtils.isEmpty(uri.getQueryParameter("url"))) {
            Uri.Builder builder = Uri.parse(uri.getQueryParameter("url")).buildUpon();
            if (!TextUtils.isEmpty(uri.getQueryParameter("ieic")))
                builder.appendQueryParameter("ieic", uri.getQueryParameter("ieic"));
            if (!TextUtils.isEmpty(uri.getQueryParameter("ct_poi")))
                builder.appendQueryParameter("ct_poi", uri.getQueryParameter("ct_poi"));
            if (!TextUtils.isEmpty(uri.getQueryParameter("msid")))
                builder.appendQueryParameter("msid", uri.getQueryParameter("msid"));
            queryUrl = builder.toString();
        }
        return queryUrl;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A saved state followed by a resume without recreation leaves the bridge in MtnbConfig,
        // so it is removed here.
        if (!TextUtils.isEmpty(jsBridgeID)) {
            MtnbConfig.unregisterBridge(jsBridgeID);
            jsBridgeID = null;
        }
        handleSubscribeMessage("appear");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        String url = webView.getUrl();
        // Each save uses a new random id, and the bridge object itself is kept in MtnbConfig, not
        // in the bundle.
        jsBridgeID = UUID.randomUUID().toString();
        MtnbConfig.registerBridge(jsBridgeID, jsBridge);
        outState.putString(STATE_ID, jsBridgeID);
        outState.putString(STATE_URL, url);
    }

    private void initActionBar() {
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Clears ViewConfiguration's private sHasPermanentMenuKey by reflection so the action
            // bar shows its overflow button. A failure is only printed.
            this.setOverflowShowingAlways();
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            // 自定义标题，主要是为了增加响应点击部分
            View titleContainer = getLayoutInflater().inflate(R.layout.js_actionbar_title, null);
            titleText = (TextView) titleContainer.findViewById(R.id.title_text);
            ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
            actionBar.setCustomView(titleContainer, layoutParams);
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView's history first and leaves the activity only when there
        // is none.
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.js_menu_main, menu);
        mymenu = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The settings item is consumed with no action.
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onOpen(String url, String animate) {
        // The URL goes both in the extra and in the data as a "url" query parameter, so the new
        // instance loads it through buildQueryUrl.
        Intent intent = new Intent(this, MTNBActivity.class);
        intent.putExtra(MTNB_URL, url);
        intent.setData(new Uri.Builder().appendQueryParameter(MTNB_URL, url).build());
        startActivity(intent);
        // Names match case-insensitively and pick the enter animation. For example, "slideRight"
        // gives bridge_slide_in_right, and an unknown name keeps slide_in_left. The exit animation
        // is always slide_out_right.
        int enter = android.R.anim.slide_in_left;
        if (animate.equalsIgnoreCase("swipeLeft") || animate.equalsIgnoreCase("slideLeft")) {
            enter = R.anim.bridge_slide_in_left;
        } else if (animate.equalsIgnoreCase("swipeRight") || animate.equalsIgnoreCase("slideRight")) {
            enter = R.anim.bridge_slide_in_right;
        } else if (animate.equalsIgnoreCase("swipeUp") || animate.equalsIgnoreCase("slideUp")) {
            enter = R.anim.bridge_slide_in_up;
        } else if (animate.equalsIgnoreCase("swipeDown") || animate.equalsIgnoreCase("slideDown")) {
            enter = R.anim.bridge_slide_in_down;
        } else if (animate.equalsIgnoreCase("fadeIn")) {
            enter = R.anim.bridge_grow_fade_in;
        } else if (animate.equalsIgnoreCase("fadeOut")) {
            enter = R.anim.bridge_shrink_fade_out;
        }
        overridePendingTransition(enter, android.R.anim.slide_out_right);
    }

    @Override
    public void onClose(String animate) {
        finish();
        // Same name matching as onOpen, but it picks the exit animation of the closing page; the
        // enter animation stays slide_in_left.
        int out = android.R.anim.slide_out_right;
        if (animate.equalsIgnoreCase("swipeLeft") || animate.equalsIgnoreCase("slideLeft")) {
            out = R.anim.bridge_slide_out_left;
        } else if (animate.equalsIgnoreCase("swipeRight") || animate.equalsIgnoreCase("slideRight")) {
            out = R.anim.bridge_slide_out_right;
        } else if (animate.equalsIgnoreCase("swipeUp") || animate.equalsIgnoreCase("slideUp")) {
            out = R.anim.bridge_slide_out_up;
        } else if (animate.equalsIgnoreCase("swipeDown") || animate.equalsIgnoreCase("slideDown")) {
            out = R.anim.bridge_slide_out_down;
        } else if (animate.equalsIgnoreCase("fadeIn")) {
            out = R.anim.bridge_grow_fade_in;
        } else if (animate.equalsIgnoreCase("fadeOut")) {
            out = R.anim.bridge_shrink_fade_out;
        }
        overridePendingTransition(android.R.anim.slide_in_left, out);
    }

    private void setTitleListener(final String action) {
        // An empty action leaves any earlier click listener on the title in place.
        if (!TextUtils.isEmpty(action)) {
            titleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (jsBridge != null) {
                        jsBridge.invokeCallback(action);
                    }
                }
            });
        }
    }

    @Override
    public void onSetHtmlTitle(String s, String action) {
        // An empty title is ignored along with its action.
        if (!TextUtils.isEmpty(s)) {
            setTitleListener(action);
            titleText.setText(Html.fromHtml(s));
        }
    }

    @Override
    public void onSetTitle(String s, String action) {
        if (!TextUtils.isEmpty(s)) {
            setTitleListener(action);
            titleText.setText(s);
        }
    }

    private void setItmListener(final MenuItem item, final String action) {
        item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                jsBridge.invokeCallback(action);
                return true;
            }
        });
    }


    @Override
    public void onSetIcon(List<MenuIcon> menuIcons) {
        // A null or empty list leaves the current menu as it is.
        if (menuIcons == null || menuIcons.size() == 0) {
            return;
        }
        if (mymenu != null) {
            // Replaces all items. Each new item takes its list index as id, and an item without an
            // action gets no click listener.
            mymenu.clear();
            int size = menuIcons.size();
            for (int i = 0; i < size; i++) {
                MenuIcon menuIcon = menuIcons.get(i);
                MenuItem item = mymenu.add(Menu.NONE, i, Menu.NONE, menuIcon.getTitle());
                try {
                    //setShowAsAction 接口为3.0加入，所以只能这么兼容
                    item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
                } catch (Exception e) {
                    // just ignore
                }
                if (TextUtils.isEmpty(menuIcon.getAction())) {
                    continue;
                }
                setItmListener(item, menuIcon.getAction());
            }
        }

    }

    private void setOverflowShowingAlways() {
        try {
            ViewConfiguration config = ViewConfiguration.get(this);
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            menuKeyField.setAccessible(true);
            menuKeyField.setBoolean(config, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNavigationBarHidden(int next) {
        // 0 shows the action bar, and any other value hides it.
        if (next == 0) {
            getSupportActionBar().show();
        } else {
            getSupportActionBar().hide();
        }
    }


    @Override
    public void onStatusBarStyleChanged(int next) {
    }

    @Override
    public int getCurCityId() {
        return -1;
    }

    @Override
    public int getLocCityId() {
        return -1;
    }

    @Override
    public String getCurCityName() {
        return "";
    }

    @Override
    public String getLocCityName() {
        return "";
    }

    @Override
    public void onBackgroundColorChange(int next) {
        webView.setBackgroundColor(next);
    }

    /**
     * One listener is created lazily and reused, and each call only changes its mode.
     */
    @Override
    public void onScrollEnableChanged(int next) {
        if (listener == null) {
            listener = new ScrollTouchListener();
        }
        webView.setOnTouchListener(listener);
        listener.setScrollMode(next);
    }

    @Override
    public void onBouncesEnableChanged(int next) {
        // 暂不实现此接口
    }

    @Override
    public void onAlert(AlertOptions options, DialogInterface.OnClickListener buttonListener) {
        // Skipped while finishing, so no dialog is attached to an activity that is going away.
        if (options == null || isFinishing()) {
            return;
        }
        AlertDialog.Builder dialog = buildDialog(options.title, options.message, options.okText, null, buttonListener, null);
        AlertDialog alert = dialog.create();
        // Neither an outside touch nor, through buildDialog, the back key closes the dialog.
        alert.setCanceledOnTouchOutside(false);
        alert.show();
    }

    @Override
    public void onAlert(AlertOptions options) {
        // Without a listener the button only dismisses the dialog.
        onAlert(options, null);
    }

    @Override
    public void onConfirm(ConfirmOptions options, DialogInterface.OnClickListener okButtonListener, DialogInterface.OnClickListener cancelButtonListener) {
        if (options == null || isFinishing()) {
            return;
        }
        AlertDialog.Builder dialog = buildDialog(options.title, options.message, options.okText, options.cancelText, okButtonListener, cancelButtonListener);
        AlertDialog alert = dialog.create();
        alert.setCanceledOnTouchOutside(false);
        alert.show();
    }

    @Override
    public void onPrompt(PromptOptions options, DialogInterface.OnClickListener okButtonListener, DialogInterface.OnClickListener cancelButtonListener) {
        if (options == null || isFinishing()) {
            return;
        }
        // A new input view per prompt. editText keeps pointing at it so onGetPromptMessage can
        // read the text later.
        promptView = LayoutInflater.from(this).inflate(R.layout.js_webview_prompt_view, null);
        editText = (EditText) promptView.findViewById(R.id.webview_editor);
        editText.setText("");
        editText.setHint(options.hint);
        AlertDialog.Builder dialog = buildDialog(options.title, options.message, options.okText, options.cancelText, okButtonListener, cancelButtonListener);
        dialog.setView(promptView);
        AlertDialog alert = dialog.create();
        alert.setCanceledOnTouchOutside(false);
        alert.show();
    }

    @Override
    public String onGetPromptMessage() {
        // Returns "" before any prompt has been shown.
        if (editText != null) {
            return editText.getText().toString();
        }
        return "";
    }

    private AlertDialog.Builder buildDialog(String title, String msg, String okText, String cancelText, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // An empty title falls back to a fixed default.
        if (TextUtils.isEmpty(title)) {
            title = "提示";
        }
        builder.setTitle(title);
        builder.setMessage(msg);
        // Each button is added only when its text is non-empty.
        if (!TextUtils.isEmpty(okText)) {
            builder.setPositiveButton(okText, okListener);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            builder.setNegativeButton(cancelText, cancelListener);
        }
        builder.setCancelable(false);
        return builder;
    }

    @Override
    public String getMUserId() {
        return "-1";
    }

    @Override
    public void onPublishMessage(String event, Object message) {
        // 暂时不需要实现
    }

    @Override
    public boolean onUnsubscribeMessage(String timerId, String event) {
        // First treats event as a key; removing a non-empty id there counts as success. Otherwise
        // it removes the first entry whose id equals timerId. Example: {appear→"t1"} with ("t1",
        // "x") removes appear and returns true.
        if (msgMap != null && msgMap.size() > 0) {
            if (TextUtils.isEmpty(msgMap.remove(event))) {
                Set<String> keys = msgMap.keySet();
                for (String k : keys) {
                    if (TextUtils.equals(msgMap.get(k), timerId)) {
                        msgMap.remove(k);
                        // Returning right after the removal means the loop never continues over
                        // the changed key set.
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public void onSubscribeMessage(String event, String timerId) {
        if (msgMap == null) {
            // Created on the first subscription.
            msgMap = new HashMap<String, String>();
        }
        msgMap.put(event, timerId);
    }

    @Override
    public String getUuid() {
        return "";
    }

    @Override
    public String onGetFingerprint() {
        return "";
    }

    private static class JsPromptChromeClient extends WebChromeClient {
        private JsBridge bridge;

        public JsPromptChromeClient(JsBridge bridge) {
            this.bridge = bridge;
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            if (bridge != null) {
                bridge.dispatchCommand(message);
                result.confirm();
                return true;
            } else {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }
        }
    }

    /**
     * Having a WebViewClient set keeps link navigation inside this WebView. Each override only
     * calls super.
     */
    private static class BridgeWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    /**
     * Null until onScrollEnableChanged first runs.
     */
    private ScrollTouchListener listener;

    private class ScrollTouchListener implements View.OnTouchListener {
        private int scrollMode;

        void setScrollMode(int mode) {
            this.scrollMode = mode;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            boolean ret = false;
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // Mode 1 lets moves reach the WebView so it scrolls. Any other mode consumes
                    // ACTION_MOVE and blocks scrolling.
                    ret = (1 != scrollMode);
                    break;

            }
            return ret;
        }
    }

    /**
     * Looks up this process in the running list and reports whether its importance is foreground.
     * A null list or a missing entry gives false.
     */
    private boolean isRunningForeground() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == android.os.Process.myPid()) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }

        return false;
    }

    private String getTopActivity()
    {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Only the most recent task is requested. The result is the class name of its top
        // activity, or null if no task is returned.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
        if (runningTaskInfos != null && runningTaskInfos.size()>0){
            return (runningTaskInfos.get(0).topActivity).getClassName();
        }else{
            return null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sends "foreground" only when the last onStop found the process out of the foreground.
        if(!isCurRunningForeground){
            handleSubscribeMessage("foreground");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Checked at every stop. "background" is sent before "disappear" when the whole process
        // has left the foreground.
        isCurRunningForeground = isRunningForeground();
        if(!isCurRunningForeground){
            handleSubscribeMessage("background");
        }
        handleSubscribeMessage("disappear");
    }

    protected void handleSubscribeMessage(String msgType){
        if (msgMap != null && msgMap.size() > 0) {
            String timerID = msgMap.get(msgType);
            // Nothing happens for an event without a stored id. Only the five events below invoke
            // their callback; other subscribed names are ignored here.
            if (!TextUtils.isEmpty(timerID)) {
                switch (msgType) {
                    case "appear":
                    case "disappear":
                    case "switchCity":
                    case "foreground":
                    case "background":
                        jsBridge.invokeCallback(timerID);
                        break;
                    case "scroll":
                    case "resize":
                    case "loginSuccess":
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void onCityChanged(long cityId) {
        // Only positive city ids raise "switchCity".
        if (cityId > 0) {
            handleSubscribeMessage("switchCity");
        }
    }
}
