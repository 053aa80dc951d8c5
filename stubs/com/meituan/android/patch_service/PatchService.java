// Stand-in for the maker's patch service (applies an APK patch in a service of its own). It cannot
// be had here: a started patch answers at once with a failure, and the update falls back to the
// whole APK.
package com.meituan.android.patch_service;

import android.content.Context;
import android.os.Bundle;
import android.os.ResultReceiver;

public class PatchService {
    private static final String KEY_RESULT_PATH = "result_path";

    public static void startPatch(Context context, String oldApk, String outputApk, String patch, String workDir, ResultReceiver receiver) {
        receiver.send(-1, new Bundle());
    }

    /** The patched APK's path from a result; a failed patch has none. */
    public static String getResultPath(Bundle resultData) {
        String path = resultData == null ? null : resultData.getString(KEY_RESULT_PATH);
        if (path == null) {
            throw new IllegalStateException("patch failed");
        }
        return path;
    }
}
