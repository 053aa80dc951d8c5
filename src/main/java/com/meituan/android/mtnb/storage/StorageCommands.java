package com.meituan.android.mtnb.storage;

import com.meituan.android.mtnb.BaseCommandHandler;

/**
 * The page's key-value storage: storage.store keeps values, storage.retrieve reads one back.
 */
public class StorageCommands extends BaseCommandHandler {

    public StorageCommands() throws Exception {
    }

    @Override
    protected void registerCommands() throws Exception {
        registerCommand("store", StoreCommand.class);
        registerCommand("retrieve", RetrieveCommand.class);
    }

    @Override
    protected String getModuleName() {
        return "storage";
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
