/*
 * Routes each command result to a message handler chosen by the request's module and command
 * names, compared without regard to case. The engine calls onInitResult on the listener that
 * JsBridge.dispatchCommand registers; a new handler is built around the bridge, and its handle
 * method receives the result. A null request, a missing module or command name, or a pair with no
 * mapping produces no handler, and the result is dropped without notice.
 */
package com.meituan.android.mtnb;

import android.text.TextUtils;

import com.meituan.android.interfaces.ICommand;
import com.meituan.android.interfaces.CommandRequest;
import com.meituan.android.interfaces.CommandResult;
import com.meituan.android.interfaces.IMessageHandler;
import com.meituan.android.mtnb.account.LoginInfoHandler;
import com.meituan.android.mtnb.account.LoginResultHandler;
import com.meituan.android.mtnb.account.LogoutResultHandler;
import com.meituan.android.mtnb.basicBusiness.core.CookieSyncHandler;
import com.meituan.android.mtnb.basicBusiness.core.ForwardHandler;
import com.meituan.android.mtnb.basicBusiness.core.NonNullRequestHandler;
import com.meituan.android.mtnb.basicBusiness.core.SuccessRequestHandler;
import com.meituan.android.mtnb.basicBusiness.core.ValidatedRequestHandler;
import com.meituan.android.mtnb.basicBusiness.proxy.ProxyHandler;
import com.meituan.android.mtnb.basicBusiness.webview.CloseWebViewHandler;
import com.meituan.android.mtnb.basicBusiness.webview.OpenWebViewHandler;
import com.meituan.android.mtnb.basicBusiness.webview.SetBackgroundColorHandler;
import com.meituan.android.mtnb.basicBusiness.webview.SetBouncesEnabledHandler;
import com.meituan.android.mtnb.basicBusiness.webview.SetHtmlTitleHandler;
import com.meituan.android.mtnb.basicBusiness.webview.SetIconHandler;
import com.meituan.android.mtnb.basicBusiness.webview.SetLlButtonHandler;
import com.meituan.android.mtnb.basicBusiness.webview.SetNavigationBarHiddenHandler;
import com.meituan.android.mtnb.basicBusiness.webview.SetScrollEnabledHandler;
import com.meituan.android.mtnb.basicBusiness.webview.SetSearchBarHandler;
import com.meituan.android.mtnb.basicBusiness.webview.SetStatusBarStyleHandler;
import com.meituan.android.mtnb.basicBusiness.webview.SetTitleHandler;
import com.meituan.android.mtnb.fingerprint.GetFingerprintHandler;
import com.meituan.android.mtnb.geo.GetCityHandler;
import com.meituan.android.mtnb.geo.GetLocationHandler;
import com.meituan.android.mtnb.media.ChooseImageHandler;
import com.meituan.android.mtnb.media.DownloadImageHandler;
import com.meituan.android.mtnb.media.PreviewImageHandler;
import com.meituan.android.mtnb.media.UploadImageHandler;
import com.meituan.android.mtnb.message.PublishHandler;
import com.meituan.android.mtnb.message.SubscribeHandler;
import com.meituan.android.mtnb.message.UnsubscribeHandler;
import com.meituan.android.mtnb.network.NetworkInfoHandler;
import com.meituan.android.mtnb.pay.PayHandler;
import com.meituan.android.mtnb.share.ShareHandler;
import com.meituan.android.mtnb.storage.StorageHandler;
import com.meituan.android.mtnb.system.ActionResultHandler;
import com.meituan.android.mtnb.system.AlertHandler;
import com.meituan.android.mtnb.system.ConfirmDialogHandler;
import com.meituan.android.mtnb.system.GenericSystemHandler;
import com.meituan.android.mtnb.system.PassthroughHandler;
import com.meituan.android.mtnb.system.PermissionDialogHandler;

import java.lang.ref.WeakReference;

/**
 * One instance per bridge, created in the JsBridge field initializer and reused for every command
 * that bridge executes.
 */
public class JsCommandDispatcher implements ICommand.Listener {

    /**
     * Weak, so this listener never keeps its bridge reachable; after the bridge is collected get
     * returns null.
     */
    WeakReference<JsBridge> handlerRef;

    public JsCommandDispatcher(JsBridge handler) {
        handlerRef = new WeakReference<>(handler);
    }


    /**
     * Each test is a separate if rather than an else-if, so every one runs; because module names
     * differ and action names within a module differ even ignoring case, at most one handler is
     * assigned. Example: module WebView with command SETTITLE passes the webview and setTitle
     * tests and ends in SetTitleHandler.
     */
    @Override
    public void onInitResult(CommandResult commandResponse, CommandRequest commandRequest) {
        // Both names are checked first because the equalsIgnoreCase calls below are made on them
        // and would throw on null.
        if (commandRequest != null && !TextUtils.isEmpty(commandRequest.getCommandName()) && !TextUtils.isEmpty(commandRequest.getModuleName())) {
            String actionName = commandRequest.getCommandName();
            String moduleName = commandRequest.getModuleName();
            IMessageHandler invokeHandler = null;
            // May be null once the bridge has been collected; the handlers are still created and
            // receive the null bridge as is.
            JsBridge jsBridge = handlerRef.get();

            // basic核心组件
            if (moduleName.equalsIgnoreCase("core")) {
                // webviewInit is the command JsBridge.initWebView dispatches itself each time a
                // WebView is attached.
                if (actionName.equalsIgnoreCase("webviewInit")) {
                    invokeHandler = new CookieSyncHandler(jsBridge);
                }
                if (actionName.equalsIgnoreCase("init")) {
                    invokeHandler = new ValidatedRequestHandler(jsBridge);
                }
                if (actionName.equalsIgnoreCase("delay")) {
                    invokeHandler = new NonNullRequestHandler(jsBridge);
                }
                // 是否安装app
                if (actionName.equalsIgnoreCase("isInstalledApp")) {
                    invokeHandler = new GenericSystemHandler(jsBridge);
                }
                if (actionName.equalsIgnoreCase("checkVersion")) {
                    invokeHandler = new SuccessRequestHandler(jsBridge);
                }
                if (actionName.equalsIgnoreCase("getUA")) {
                    invokeHandler = new ForwardHandler(jsBridge);
                }
            }
            // Only login, logout and getUserInfo are mapped for account; any other account command
            // gets no handler.
            if (moduleName.equalsIgnoreCase("account")) {
                if (actionName.equalsIgnoreCase("login")) {
                    invokeHandler = new LoginResultHandler(jsBridge);
                }
                if (actionName.equalsIgnoreCase("logout")) {
                    invokeHandler = new LogoutResultHandler(jsBridge);
                }
                if (actionName.equalsIgnoreCase("getUserInfo")) {
                    invokeHandler = new LoginInfoHandler(jsBridge);
                }
            }
            // share, proxy and pay each accept a single command, checked together with the module,
            // so for example share with any command other than invoke matches nothing.
            if (moduleName.equalsIgnoreCase("share") && actionName.equalsIgnoreCase("invoke")) {
                invokeHandler = new ShareHandler(jsBridge);
            }
            if (moduleName.equalsIgnoreCase("proxy") && actionName.equalsIgnoreCase("send")) {
                invokeHandler = new ProxyHandler(jsBridge);
            }
            if (moduleName.equalsIgnoreCase("pay") && actionName.equalsIgnoreCase("go")) {
                invokeHandler = new PayHandler(jsBridge);
            }
            //geo
            if (moduleName.equalsIgnoreCase("geo")) {
                // Only getLocation and getCity are mapped for geo.
                if (actionName.equalsIgnoreCase("getLocation")) {
                    invokeHandler = new GetLocationHandler(jsBridge);
                }
                if (actionName.equalsIgnoreCase("getCity")) {
                    invokeHandler = new GetCityHandler(jsBridge);
                }
            }
            //media
            if (moduleName.equalsIgnoreCase("media")) {
                // Image choosing, previewing, uploading and downloading each get their own
                // handler; JsBridge exposes image, upload, download and media providers through
                // its getters.
                if (actionName.equalsIgnoreCase("chooseImage")) {
                    invokeHandler = new ChooseImageHandler(jsBridge);
                }
                if (actionName.equalsIgnoreCase("previewImage")) {
                    invokeHandler = new PreviewImageHandler(jsBridge);
                }
                if (actionName.equalsIgnoreCase("uploadImage")) {
                    invokeHandler = new UploadImageHandler(jsBridge);
                }
                if (actionName.equalsIgnoreCase("downloadImage")) {
                    invokeHandler = new DownloadImageHandler(jsBridge);
                }
            }

            // basic-webview组件
            if (moduleName.equalsIgnoreCase("webview")) {
                // The largest group, covering opening and closing pages and setting titles, icons,
                // bars, colours and scrolling. Matching ignores case, so a page sending
                // setLlButton or setllbutton reaches the same handler as setLLButton.
                if (actionName.equalsIgnoreCase("open")) {
                    invokeHandler = new OpenWebViewHandler(jsBridge);
                }
                if (actionName.equalsIgnoreCase("close")) {
                    invokeHandler = new CloseWebViewHandler(jsBridge);
                }
                if (actionName.equalsIgnoreCase("setTitle")) {
                    invokeHandler = new SetTitleHandler(jsBridge);
                }
                if (actionName.equalsIgnoreCase("setHtmlTitle")) {
                    invokeHandler = new SetHtmlTitleHandler(jsBridge);
                }
                if (actionName.equalsIgnoreCase("setIcon")) {
                    invokeHandler = new SetIconHandler(jsBridge);
                }
                if (actionName.equalsIgnoreCase("setNavigationBarHidden")) {
                    invokeHandler = new SetNavigationBarHiddenHandler(jsBridge);
                }
                if (actionName.equalsIgnoreCase("setBackgroundColor")) {
                    invokeHandler = new SetBackgroundColorHandler(jsBridge);
                }
                if (actionName.equalsIgnoreCase("setScrollEnabled")) {
                    invokeHandler = new SetScrollEnabledHandler(jsBridge);
                }
                if (actionName.equalsIgnoreCase("setBouncesEnabled")) {
                    invokeHandler = new SetBouncesEnabledHandler(jsBridge);
                }
                if (actionName.equalsIgnoreCase("setStatusBarStyle")) {
                    invokeHandler = new SetStatusBarStyleHandler(jsBridge);
                }
                if (actionName.equalsIgnoreCase("setSearchBar")) {
                    invokeHandler = new SetSearchBarHandler(jsBridge);
                }
                if (actionName.equalsIgnoreCase("setLLButton")) {
                    invokeHandler = new SetLlButtonHandler(jsBridge);
                }
            }
            if (moduleName.equalsIgnoreCase("storage")) {
                // Only retrieve is mapped for storage.
                if (actionName.equalsIgnoreCase("retrieve")) {
                    invokeHandler = new StorageHandler(jsBridge);
                }
            }
            if (moduleName.equalsIgnoreCase("network")) {
                // Only getNetworkType is mapped for network.
                if (actionName.equalsIgnoreCase("getNetworkType")) {
                    invokeHandler = new NetworkInfoHandler(jsBridge);
                }
            }

            // basic-system组件
            if (moduleName.equalsIgnoreCase("system")) {
                // Look up system handlers by this table, not by class name: alert goes to
                // PermissionDialogHandler, confirm to ConfirmDialogHandler and prompt to
                // AlertHandler.
                if (actionName.equalsIgnoreCase("alert")) {
                    invokeHandler = new PermissionDialogHandler(jsBridge);
                }
                if (actionName.equalsIgnoreCase("confirm")) {
                    invokeHandler = new ConfirmDialogHandler(jsBridge);
                }
                if (actionName.equalsIgnoreCase("prompt")) {
                    invokeHandler = new AlertHandler(jsBridge);
                }
                if (actionName.equalsIgnoreCase("sendSMS")) {
                    invokeHandler = new PassthroughHandler(jsBridge);
                }
                if (actionName.equalsIgnoreCase("getContactList")) {
                    invokeHandler = new ActionResultHandler(jsBridge);
                }
            }
            // fingerprint组件
            if (moduleName.equalsIgnoreCase("fingerprint")) {
                // Only getFingerprint is mapped for fingerprint.
                if (actionName.equalsIgnoreCase("getFingerprint")) {
                    invokeHandler = new GetFingerprintHandler(jsBridge);
                }
            }

            // message组件
            if (moduleName.equalsIgnoreCase("message")) {
                // Subscription handlers; JsBridge.invokeCallback is the path that later calls a
                // subscribed event's page callback by its id.
                if (actionName.equalsIgnoreCase("subscribe")) {
                    invokeHandler = new SubscribeHandler(jsBridge);
                }
                if (actionName.equalsIgnoreCase("unsubscribe")) {
                    invokeHandler = new UnsubscribeHandler(jsBridge);
                }
                if (actionName.equalsIgnoreCase("publish")) {
                    invokeHandler = new PublishHandler(jsBridge);
                }
            }

            // Null when no pair matched; the handler receives only the result, having been given
            // the bridge when it was constructed.
            if (invokeHandler != null) {
                invokeHandler.handle(commandResponse);
            }
        }
    }

}
