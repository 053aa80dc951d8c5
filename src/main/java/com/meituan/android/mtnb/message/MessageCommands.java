package com.meituan.android.mtnb.message;

import com.meituan.android.mtnb.BaseCommandHandler;

/**
 * The bridge's message module. This copy of the SDK carries none of the module's commands, so the
 * handler takes no request (CommandDispatcher registers it beside the others).
 */
public class MessageCommands extends BaseCommandHandler {

    public MessageCommands() throws Exception {
    }

    @Override
    protected void registerCommands() throws Exception {
        // no command of this module is in this copy of the SDK
    }

    @Override
    protected String getModuleName() {
        return "message";
    }

    @Override
    protected String getNamespace() {
        return "basic";
    }

    @Override
    protected String getVersion() {
        return "1.0";
    }
}
