/*
 * Routes bridge requests to registered command handlers and gates them behind an enabled flag. The
 * constructor registers handlers from the overridable create hooks, then a fixed list of built-in
 * handlers; because this runs in the superclass constructor, overrides see uninitialized subclass
 * fields. While disabled, only core init and core webviewInit requests are dispatched; an init
 * command gets InitListener, which sets enabled once an init result carries an AuthResult with
 * code 0.
 */
package com.meituan.android.mtnb;

import android.text.TextUtils;

import com.meituan.android.interfaces.CommandRequest;
import com.meituan.android.interfaces.CommandResult;
import com.meituan.android.interfaces.ICommand;
import com.meituan.android.interfaces.ICommandDispatcher;
import com.meituan.android.interfaces.ICommandHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class CommandDispatcher implements ICommandDispatcher {

    /**
     * Starts false; InitListener can set it true, and setEnabled can set either value.
     */
    protected boolean enabled = false;

    /**
     * Order matters, because dispatch keeps the last handler that can handle a request.
     */
    List<ICommandHandler> handlers = new ArrayList<ICommandHandler>();

    InitListener listener;

    public CommandDispatcher() {
        registerDefaultHandlers();
        listener = new InitListener(this);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public List<ICommandHandler.HandlerInfo> getHandlerInfos() {
        List<ICommandHandler.HandlerInfo> infos = new ArrayList<ICommandHandler.HandlerInfo>();
        for (int i = 0, handlerLength = handlers.size(); i < handlerLength; i++) {
            ICommandHandler h = handlers.get(i);
            if (h != null)
                infos.add(h.getInfo());
        }
        return infos;
    }

    @Override
    public ICommand dispatch(final CommandRequest request) {
        // validate request
        if (request == null)
            return null;
        // Requests with no namespace are rejected before any handler is asked.
        String hr = request.getNamespace();
        if (TextUtils.isEmpty(hr))
            return null;

        /* Only init command can be dispatched when "disabled" */
        boolean v1 = isWebViewInitCommand(request);
        boolean v2 = isInitCommand(request);
        if (!v1 && !v2 && !enabled)
            return null;

        ICommand command = null;
        // The loop does not stop at the first match; each matching handler creates a command and
        // the last one wins, so with handlers A and B both matching, B's command is returned.
        for (int i = 0, handlerLength = handlers.size(); i < handlerLength; i++) {
            ICommandHandler h = handlers.get(i);
            if (h != null && h.canHandle(request)) {
                command = h.resolveCommand(request);
            }
        }

        if (command == null)
            return null;
        // Only plain init, not webviewInit, gets the listener, so only an init result can turn
        // dispatching on.
        if (isInitCommand(request))
            command.addListener(listener);
        return command;
    }

    @Override
    public void registerHandler(final ICommandHandler handler) {
        if (handler != null)
            this.handlers.add(handler);
    }

    private boolean isInitCommand(final CommandRequest request) {
        return request.getModuleName().equalsIgnoreCase("core")
                && request.getCommandName().equalsIgnoreCase("init");
    }

    private boolean isWebViewInitCommand(final CommandRequest request) {
        return request.getModuleName().equalsIgnoreCase("core")
                && request.getCommandName().equalsIgnoreCase("webviewInit");
    }

    private void registerDefaultHandlers() {
        ICommandHandler initHandler = createInitHandler();
        if (initHandler != null)
            registerHandler(initHandler);
        ICommandHandler networkHandler = createNetworkHandler();
        if (networkHandler != null)
            registerHandler(networkHandler);
        ICommandHandler uiHandler = createUiHandler();
        if (uiHandler != null)
            registerHandler(uiHandler);
        ICommandHandler extraHandler = createExtraHandler();
        if (extraHandler != null)
            registerHandler(extraHandler);
        ICommandHandler nativeHandler = createNativeHandler();
        if (nativeHandler != null)
            registerHandler(nativeHandler);
        // A constructor that throws stops registration of the handlers after it in this list,
        // while the earlier ones stay registered.
        try {
            registerHandler(new com.meituan.android.mtnb.basicBusiness.webview.WebViewCommands());
            registerHandler(new com.meituan.android.mtnb.basicBusiness.proxy.ProxyCommands());
            registerHandler(new com.meituan.android.mtnb.media.MediaCommands());
            registerHandler(new com.meituan.android.mtnb.storage.StorageCommands());
            registerHandler(new com.meituan.android.mtnb.network.NetworkCommands());
            registerHandler(new com.meituan.android.mtnb.system.SystemCommands());
            registerHandler(new com.meituan.android.mtnb.fingerprint.FingerprintCommands());
            registerHandler(new com.meituan.android.mtnb.message.MessageCommands());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each create hook returns null here, which registerDefaultHandlers skips; a subclass may
     * override one to add a handler.
     */
    @Deprecated
    protected ICommandHandler createInitHandler() {
        return null;
    }

    @Deprecated
    protected ICommandHandler createNetworkHandler() {
        return null;
    }

    @Deprecated
    protected ICommandHandler createUiHandler() {
        return null;
    }

    @Deprecated
    protected ICommandHandler createNativeHandler() {
        return null;
    }

    @Deprecated
    protected ICommandHandler createExtraHandler() {
        return null;
    }

    /**
     * Holds its dispatcher and enables it on a successful init result; commands keep it only
     * through a weak reference, so the dispatcher's own field is what keeps it alive.
     */
    class InitListener implements ICommand.Listener {

        CommandDispatcher owner;

        InitListener(final CommandDispatcher owner) {
            this.owner = owner;
        }

        @Override
        public void onInitResult(final CommandResult response, final CommandRequest request) {
            // Status 12 results are ignored; any other status enables the dispatcher when the data
            // is an AuthResult with code 0, and nothing here ever disables it.
            if (response != null
                    && response.getStatus() != 12) {
                com.meituan.android.mtnb.basicBusiness.core.AuthCheckMethod.AuthResult result = null;
                if (response.getData()
                        instanceof com.meituan.android.mtnb.basicBusiness.core.AuthCheckMethod.AuthResult) {
                    result = (com.meituan.android.mtnb.basicBusiness.core.AuthCheckMethod.AuthResult) response.getData();
                }
                if (result != null && result.getCode() == 0) {
                    owner.enabled = true;
                }
            }
        }
    }
}
