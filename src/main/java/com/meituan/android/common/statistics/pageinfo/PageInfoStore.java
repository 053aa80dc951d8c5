/*
 * Holds PageInfo objects for page ids that got a name, category or params before PageInfoManager
 * entered them, in a concurrent map. Each setter gets the entry or atomically creates it, then
 * applies its change. PageInfoManager.enterPage later calls removePageInfo to take the object
 * over, after which the store no longer holds it.
 */
package com.meituan.android.common.statistics.pageinfo;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * pageInfo存储类
 */

public class PageInfoStore {

    private ConcurrentHashMap<String, PageInfo> pageInfos = new ConcurrentHashMap<String,
            PageInfo>() {
        // A direct put with an empty key or a null value stores nothing and returns null.
        @Override
        public PageInfo put(@NonNull String key, @NonNull PageInfo value) {
            if (TextUtils.isEmpty(key) || null == value) {
                return null;
            }
            return super.put(key, value);
        }
    };


    public static PageInfoStore getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        static PageInfoStore INSTANCE = new PageInfoStore();
    }

    private PageInfoStore() {
    }

    public void addPageParams(@NonNull String pageId, Map<String, Object> params) {
        if (!TextUtils.isEmpty(pageId)) {
            PageInfo pageInfo = pageInfos.get(pageId);
            if (pageInfo == null) {
                pageInfo = new PageInfo();
                // If another thread inserted first, putIfAbsent returns its object. That object is
                // used instead, so both threads' changes land on one PageInfo. The three setters
                // below follow the same pattern.
                PageInfo existing = pageInfos.putIfAbsent(pageId, pageInfo);
                if (existing != null) {
                    pageInfo = existing;
                }
            }
            pageInfo.addParams(params);
        }
    }

    public void addPageParam(String pageId, String key, String value) {
        if (!TextUtils.isEmpty(pageId)) {
            PageInfo pageInfo = pageInfos.get(pageId);
            if (pageInfo == null) {
                pageInfo = new PageInfo();
                PageInfo existing = pageInfos.putIfAbsent(pageId, pageInfo);
                if (existing != null) {
                    pageInfo = existing;
                }
            }
            pageInfo.addParam(key, value);
        }
    }

    public void setPageName(String pageId, String name) {
        if (!TextUtils.isEmpty(pageId)) {
            PageInfo pageInfo = pageInfos.get(pageId);
            if (pageInfo == null) {
                pageInfo = new PageInfo();
                PageInfo existing = pageInfos.putIfAbsent(pageId, pageInfo);
                if (existing != null) {
                    pageInfo = existing;
                }
            }
            pageInfo.setName(name);

        }
    }

    public void setPageCategory(String pageId, String category) {
        if (!TextUtils.isEmpty(pageId)) {
            PageInfo pageInfo = pageInfos.get(pageId);
            if (pageInfo == null) {
                pageInfo = new PageInfo();
                PageInfo existing = pageInfos.putIfAbsent(pageId, pageInfo);
                if (existing != null) {
                    pageInfo = existing;
                }
            }
            pageInfo.setCategory(category);
        }
    }

    /**
     * Scans the keys for one equal to pageId and removes it, returning the removed object to the
     * caller. A null or unknown pageId matches no key and gives null.
     */
    public PageInfo removePageInfo(String pageId) {
        PageInfo ret = null;
        for (String pageInfoId : pageInfos.keySet()) {
            if (pageInfoId.equals(pageId)) {
                ret = pageInfos.remove(pageId);
                return ret;
            }
        }
        return ret;
    }


}
