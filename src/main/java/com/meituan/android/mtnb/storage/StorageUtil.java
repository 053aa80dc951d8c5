/*
 * Reads and writes string values in one private SharedPreferences file named by STORAGE_NAME.
 * putAll loops over key/value pairs and sends each through putString, which edits that file and
 * saves it through applyEditor. getString2 reads back from the same file, so the writers and the
 * reader share data only through that file name.
 */
package com.meituan.android.mtnb.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

/**
 * 数据存储工具类
 */
public final class StorageUtil {
    /**
     * 存储名称
     */
    private static final String STORAGE_NAME = "mtnb_storage";


    /**
     * 构造函数
     */
    StorageUtil() {
    }


    /**
     * 存储为string
     * @param context  存放数据的上下文
     * @param keyValuePair 多个键值对
     */
    static final void putAll(Context context, Pair<String, String>... keyValuePair) {
        // A null or empty varargs array stores nothing.
        if (keyValuePair != null && keyValuePair.length > 0) {
            for (Pair<String, String> pair : keyValuePair) {
                // Pairs whose key is empty are skipped, so no entry is written under an empty key.
                if (!TextUtils.isEmpty(pair.first.toString())) {//key不能为空
                    // A null value is stored as the empty string, so ("k", null) saves "" under
                    // "k".
                    String value = "";
                    if (pair.second != null) {
                        value = pair.second.toString();
                    }
                    putString(context, pair.first.toString(), value);
                }
            }
        }
    }

    /**
     * 存储为string
     * @param context 存放数据的context
     * @param key     数据的key
     * @param value   值
     */
    static final void putString(Context context, String key, String value) {
        if (context == null) {
            return;
        }
        // Each pair opens its own editor and saves on its own, so putAll with three pairs performs
        // three separate saves.
        SharedPreferences.Editor editor = context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        applyEditor(editor);
    }


    /**
     * 提交数据
     * @param editor SharedPreferences的Editor
     */
    private static final void applyEditor(SharedPreferences.Editor editor) {
        if (editor != null) {
            // apply() writes in the background and exists from API 9 (GINGERBREAD) on. Older
            // devices fall back to the synchronous commit().
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                editor.apply();
            } else {
                editor.commit();
            }
        }
    }

    /**
     * 通过key得到对应的value,默认为""。
     *
     * @param context null或者没有key对应的数据都会返回默认值:""
     * @param key     数据的key
     * @return value
     */
    static final String getString2(Context context, String key) {
        if (context == null) {
            return "";
        }
        // Both a missing key and a null context return "", so callers cannot tell an absent key
        // from a stored empty value.
        String value = "";
        SharedPreferences sp = context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE);
        value = sp.getString(key, "");
        return value;
    }

}
