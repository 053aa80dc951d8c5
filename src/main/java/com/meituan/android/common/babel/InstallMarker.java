package com.meituan.android.common.babel;

import android.content.Context;

/**
 * Holds the application context the logging SDK was set up with.
 */
class InstallMarker {
    static volatile Context CACHE_SUBDIR;
}
