/*
 * Exposes a stored union id through a content provider whose authority is the app package plus
 * ".UnionIdProvider". Querying the "query" path reads the id from UnionIdStore and returns it as a
 * one-row cursor. Updating the "save" path writes a new id into UnionIdStore. onCreate registers
 * both paths in the shared UriMatcher, so matching works only after the provider is created;
 * buildUri builds the same URIs for callers. Insert, delete and getType do nothing.
 */
package com.meituan.android.common.unionid;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

public class UnionIdProvider extends ContentProvider {
    // URI 类型常量
    private static final int URI_QUERY = 0;
    private static final int URI_SAVE = 1;

    /**
     * Starts with no paths. onCreate adds the package's paths, and any URI it does not know yields
     * NO_MATCH, which query and update reject with an exception.
     */
    private static final UriMatcher uriMatcher;

    static {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    }

    private final String logTag = UnionIdProvider.class.getSimpleName();
    private String packageName = null;
    private Context appContext = null;

    public static final Uri buildUri(String packageName, int uriType) {
        String uri = "";
        switch (uriType) {
            case URI_QUERY:// 查询接口
                uri += "/query";
                break;

            case URI_SAVE:// 保存接口
                uri += "/save";
                break;
        }

        return Uri.parse("content://" + packageName + ".UnionIdProvider" + uri);
    }

    @Override
    public boolean onCreate() {
        appContext = this.getContext().getApplicationContext();// 获取全局上下文
        packageName = this.getContext().getPackageName();// 获取内容提供器所在应用的包名

        // 添加 URI，如果 URI 与指定访问的 URI 一致，则返回相应的标识
        uriMatcher.addURI(packageName + ".UnionIdProvider", "query", URI_QUERY);
        uriMatcher.addURI(packageName + ".UnionIdProvider", "save", URI_SAVE);

        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        Cursor cursor = null;
        // Only the query path is accepted. The result is null when the stored id is empty or
        // reading it throws, so callers must handle a null cursor.
        switch (uriMatcher.match(uri)) {
            case URI_QUERY:
                try {
                    String unionId = UnionIdStore.getInstance(appContext).getUnionId();
                    if (!TextUtils.isEmpty(unionId))
                        cursor = buildCursor(unionId);
                } catch (Exception e) {
                    Log.e(logTag, "query is error:" + e.getMessage(), e);
                }
                break;

            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Returns 1 only when a non-empty "unionid" value was saved without an exception,
        // otherwise 0. Selection and its arguments are ignored.
        int update = 0;
        switch (uriMatcher.match(uri)) {
            case URI_SAVE: {
                String unionId = values.getAsString("unionid");
                if (!TextUtils.isEmpty(unionId)) {
                    try {
                        UnionIdStore.getInstance(appContext).saveUnionId(unionId);
                        update = 1;
                    } catch (Exception e) {
                        Log.e(logTag, "update is error" + e.getMessage(), e);
                    }
                }
                break;
            }

            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        return update;
    }

    /**
     * A single column named "unionid" with one row, the same key that update reads from
     * ContentValues.
     */
    private Cursor buildCursor(String unionId) {
        String[] columns = new String[]{"unionid"};
        MatrixCursor cursor = new MatrixCursor(columns);
        cursor.addRow(new Object[]{unionId});
        return cursor;
    }
}
