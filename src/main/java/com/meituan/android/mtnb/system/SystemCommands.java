package com.meituan.android.mtnb.system;

import com.meituan.android.mtnb.BaseCommandHandler;

/**
 * The system module: the permission dialog (alert), sending an SMS and reading the contacts.
 */
public class SystemCommands extends BaseCommandHandler {

    public SystemCommands() throws Exception {
    }

    @Override
    protected void registerCommands() throws Exception {
        registerCommand("alert", ConfigHandler.class);
        registerCommand("sendSMS", SmsHandler.class);
        registerCommand("getContactList", ContactsHandler.class);
    }

    @Override
    protected String getModuleName() {
        return "system";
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
