/*
 * Exposes a locally stored app id to other processes through a content provider whose authority is
 * the package name plus ".AppIdProvider". query reads the id from shared preferences first and
 * falls back to the copy on the SD card. Whichever value is non-empty comes back in a one-column
 * cursor. The insert, delete, update and getType methods do nothing and return null or zero.
 */
package com.meituan.android.common.unionid.oneid.appid;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.common.unionid.oneid.cache.OneIdSharePref;
import com.meituan.android.common.unionid.oneid.cache.OneIdStorage;
import com.meituan.android.common.unionid.oneid.util.AppUtil;

public final class AppIdProvider extends ContentProvider {

    private static final String SCHEME = "content://";

    private static final String AUTHORITY_POSTFIX = ".AppIdProvider";

    public static String APPID_COLUMN_NAME = "appid";

    public static Uri getUri(String packageName) {
        return Uri.parse(SCHEME + packageName + AUTHORITY_POSTFIX);
    }

    /**
     * Returns a one-row cursor holding value under columnName; query passes only non-empty values.
     */
    static Cursor createCursor(String value, String columnName) {
        String[] columns = {columnName};
        MatrixCursor cursor = new MatrixCursor(columns);
        cursor.addRow(new Object[]{value});
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] strings, String s, String[] strings1, String s1) {
        Log.d("appid", "start query content provider:uri=" + uri + ",cur process=" + android.os.Process.myPid());
        String appId = OneIdSharePref.getInstance(AppUtil.getAppContext(getContext())).getLocalAppid();
        Log.d("appid", "content provider => get from share Preference:" + appId);
        // A null or empty preference value falls through to the SD card copy; when both are empty,
        // query returns null instead of an empty cursor.
        if (!TextUtils.isEmpty(appId)) {
            return createCursor(appId, APPID_COLUMN_NAME);
        } else {
            appId = OneIdStorage.getAppIdBySdcard();
            Log.d("appid", "content provider => get from sdcard:" + appId);
            if (!TextUtils.isEmpty(appId)) {
                //sdcard get
                return createCursor(appId, APPID_COLUMN_NAME);
            }
        }
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public int delete(Uri uri, String s, String[] strings) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String s, String[] strings) {
        return 0;
    }
}
