package com.meituan.uuid;

import android.content.Context;

/**
 * Writes a resolved UUID to this app's own stores (preferences and the world-readable file other
 * apps read).
 */
public class UUIDSaveManager {
    private static final UUIDSaveManager INSTANCE = new UUIDSaveManager();

    public static UUIDSaveManager getInstance() {
        return INSTANCE;
    }

    public void saveToCurrentApp(Context context, String uuid) {
        if (UUIDHelper.checkUUIDValid(uuid)) {
            UUIDHelper.saveToSelf(context, uuid);
        }
    }
}
