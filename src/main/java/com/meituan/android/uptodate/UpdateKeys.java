/*
 * Holds string key constants built by chaining one shared prefix; the class extends Observable but
 * adds nothing of its own.
 */
package com.meituan.android.uptodate;

import java.util.Observable;

public class UpdateKeys extends Observable {
    public static final String PREFIX = "update_";
    public static final String INFO_KEY = PREFIX + "info";
    public static final String APK_KEY = PREFIX + "apk";
    //apk versionCode
    public static final String APK_VERSION_CODE_KEY = APK_KEY + "_versioncode";
}
