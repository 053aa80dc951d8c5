/*
 * Lets other apps read, register, resolve or save a uuid through a content provider. getUri builds
 * the URI for another package's provider from its package name, the shared authority suffix and a
 * path picked by code. onCreate registers the matching paths for this app's own authority, and
 * query and update dispatch on the matched code. Uuids found by query go through UUIDHelper and
 * are usually saved to the current app via UUIDSaveManager before being returned as a one-column
 * cursor. The matcher is static and filled only in onCreate, so any match made before onCreate
 * yields NO_MATCH.
 */
package com.meituan.uuid;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

public class MTCommonDataProvider extends ContentProvider {

    /**
     * Appended to a package name to form the authority, e.g. package "a.b" gives
     * "a.b.UUIDprovider".
     */
    private static final String AUTHORITY = ".UUIDprovider";

    private static final String PATH_QUERY = "/query";
    private static final String PATH_UUID = "/uuid";
    private static final String PATH_UUID_NEW = "/uuid_new";
    private static final String PATH_SAVE = "/save";
    private static final String PATH_SAVE_SELF = "/saveself";
    private static final String PATH_SAVE_ALL = "/saveall";
    private static final String PATH_DELEGATE = "/delegate";

    /**
     * Codes returned by the matcher and accepted by getUri; the values 7 to 9 are not used by any
     * path here.
     */
    private static final int URI_UUID = 0;
    private static final int URI_QUERY = 1;
    private static final int URI_SAVE = 2;
    private static final int URI_SAVE_SELF = 3;
    private static final int URI_SAVE_ALL = 4;
    private static final int URI_REGISTER = 5;
    private static final int URI_UUID_NEW = 6;
    private static final int URI_DELEGATE = 10;


    private static final UriMatcher mUriMatcher;

    static {
        mUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    }

    public static final Uri getUri(String producerPackageName, int uri) {
        String path = PATH_QUERY;
        switch (uri) {
            case URI_QUERY:
                path = PATH_QUERY;
                break;
            case URI_SAVE:
                path = PATH_SAVE;
                break;
            case URI_REGISTER:
                break;
            case URI_UUID:
                path = PATH_UUID;
                break;
            case URI_SAVE_SELF:
                path = PATH_SAVE_SELF;
                break;
            case URI_SAVE_ALL:
                path = PATH_SAVE_ALL;
                break;
            case URI_UUID_NEW:
                path = PATH_UUID_NEW;
                break;
            case URI_DELEGATE:
                path = PATH_DELEGATE;
                break;
        }
        return Uri.parse("content://" + producerPackageName + AUTHORITY + path);
    }

    /**
     * Single-row cursor whose only column is "uuid"; the value is added as given, without checks.
     */
    static Cursor createCursor(String uuid) {
        String[] names = {"uuid"};
        MatrixCursor cursor = new MatrixCursor(names);
        Object[] values = {uuid};
        cursor.addRow(values);
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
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
    public boolean onCreate() {
        // The authority uses this app's package name, so only URIs built by getUri with that
        // package name match; paths are added here without the leading slash that getUri's
        // constants carry.
        String authority = getContext().getPackageName() + AUTHORITY;
        mUriMatcher.addURI(authority, "uuid_new", URI_UUID_NEW);
        mUriMatcher.addURI(authority, "uuid", URI_UUID);
        mUriMatcher.addURI(authority, "query", URI_QUERY);
        mUriMatcher.addURI(authority, "save", URI_SAVE);
        mUriMatcher.addURI(authority, "saveself", URI_SAVE_SELF);
        mUriMatcher.addURI(authority, "saveall", URI_SAVE_ALL);
        mUriMatcher.addURI(authority, "register", URI_REGISTER);
        mUriMatcher.addURI(authority, "delegate", URI_DELEGATE);
        return true;
    }

    /**
     * Synchronized so queries on this instance, including server registrations, run one at a time.
     */
    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection,
                                     String[] selectionArgs, String sortOrder) {
        Context targetContext = UUIDUtils.getAppContext(getContext());

        // Unmatched URIs and lookups that yield an empty uuid fall through to the null return.
        switch (mUriMatcher.match(uri)) {
            case URI_UUID:
            case URI_QUERY:
            case URI_UUID_NEW:
                // All three read codes return only the locally stored uuid, with no fallback and
                // no server call.
                String uuid = UUIDHelper.getUUIDFromLocal(targetContext);
                if (!TextUtils.isEmpty(uuid)) {
                    return createCursor(uuid);
                }
                break;

            case URI_REGISTER:
                // Asks the server and persists a non-empty result in the current app before
                // returning it.
                uuid = UUIDHelper.registerFromServer(targetContext);
                if (!TextUtils.isEmpty(uuid)) {
                    UUIDSaveManager.getInstance().saveToCurrentApp(targetContext, uuid);
                    return createCursor(uuid);
                }
                break;

            case URI_DELEGATE:
                // Delegate is the only code that runs the full fallback chain.
                return querySafe(targetContext);
        }

        return null;
    }

    /**
     * Tries sources in a fixed order and stops at the first valid uuid, saving it to the current
     * app each time: own preference, own global read-only file, other apps' files, other apps'
     * providers, the sdcard file, then the server twice.
     */
    private Cursor querySafe(Context context) {
        // 当前app 优先读取sp
        String uuid = UUIDHelper.getFromPreference(context);
        if (UUIDHelper.checkUUIDValid(uuid)) {
            UUIDSaveManager.getInstance().saveToCurrentApp(context, uuid);
            return createCursor(uuid);
        }

        // 读取当前包名的全局只读文件
        String packname = getContext().getPackageName();
        uuid = UUIDHelper.getFromGlobalReadOnlyFile(packname);
        if (UUIDHelper.checkUUIDValid(uuid)) {
            // resolved
            UUIDSaveManager.getInstance().saveToCurrentApp(context, uuid);
            return createCursor(uuid);
        }

        // 按优先级 取其他app的uuid
        List<String> priorityServices = PackageHelper.sortPackagesByPriority(context, PackageHelper.getPackageNameList(getContext()));
        String currentPackageName = context.getPackageName();
        priorityServices.remove(currentPackageName);
        if (priorityServices.size() == 0) {
            priorityServices.addAll(PackageHelper.DEFAULT_PACKAGES);
            priorityServices.remove(currentPackageName);
        }

        // 优先读取其他app的全局只读文件
        for (String packageName : priorityServices) {
            uuid = UUIDHelper.getFromGlobalReadOnlyFile(packageName);
            if (UUIDHelper.checkUUIDValid(uuid)) {
                // resolved
                UUIDSaveManager.getInstance().saveToCurrentApp(context, uuid);
                return createCursor(uuid);
            }
        }

        // 再通过contentProvider 读取其他app
        for (String packageName : priorityServices) {
            uuid = UUIDHelper.getFromOtherAppByContentProvider(context, packageName);

            if (UUIDHelper.checkUUIDValid(uuid)) {
                // resolved
                UUIDSaveManager.getInstance().saveToCurrentApp(context, uuid);
                return createCursor(uuid);
            }
        }

        // 读取sdcard上的加密文件
        uuid = UUIDHelper.getFromSdcardEncrypted(context);
        if (UUIDHelper.checkUUIDValid(uuid)) {
            // resolved
            UUIDSaveManager.getInstance().saveToCurrentApp(context, uuid);
            return createCursor(uuid);
        }

        // 请求服务器
        uuid = UUIDHelper.registerFromServer(context);
        if (UUIDHelper.checkUUIDValid(uuid)) {
            // resolved
            UUIDSaveManager.getInstance().saveToCurrentApp(context, uuid);
            return createCursor(uuid);
        }

        // 再次请求服务器  只要求结果非空
        uuid = UUIDHelper.registerFromServer(context);
        if (!TextUtils.isEmpty(uuid)) {
            UUIDSaveManager.getInstance().saveToCurrentApp(context, uuid);
            return createCursor(uuid);
        }

        // Reached only when every source has failed.
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        Context targetContext = UUIDUtils.getAppContext(getContext());

        // Only the two save codes can set result; any other URI returns 0 without reading values.
        boolean result = false;
        switch (mUriMatcher.match(uri)) {
            case URI_SAVE_SELF:
                String uuid = values.getAsString("uuid");
                // The && skips the calling-package check when the uuid is already invalid; both
                // must pass before anything is saved.
                result = UUIDHelper.checkUUIDValid(uuid) && UUIDHelper.checkCallingPackageValid(this);
                if (result) {
                    // saveself stores through saveToSelf, while saveall below uses saveToAll.
                    UUIDHelper.saveToSelf(targetContext, uuid);
                }
                break;
            case URI_SAVE_ALL:
                uuid = values.getAsString("uuid");
                result = UUIDHelper.checkUUIDValid(uuid) && UUIDHelper.checkCallingPackageValid(this);
                if (result) {
                    UUIDHelper.saveToAll(targetContext, uuid);
                }
                break;
        }

        // Reports one affected row on a save and zero otherwise.
        return result ? 1 : 0;
    }

}
