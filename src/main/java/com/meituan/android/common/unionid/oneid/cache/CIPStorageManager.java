/*
 * Opens the "oneid_shared_oneid" storage through StorageCenter, passing 1, and wraps it in a
 * StorageAdapter for callers.
 */
package com.meituan.android.common.unionid.oneid.cache;

import android.content.Context;

import com.meituan.android.cipstorage.StorageAdapter;
import com.meituan.android.cipstorage.StorageCenter;

public class CIPStorageManager {


    public static StorageAdapter getApdater(Context context) {

        return StorageAdapter.wrap(StorageCenter.getInstance(context, "oneid_shared_oneid", 1));
    }
}
