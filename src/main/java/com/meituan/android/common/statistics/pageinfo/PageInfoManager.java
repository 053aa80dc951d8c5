/*
 * Keeps an ordered, bounded record of visited pages keyed by page id, plus the ids of the current
 * and previous page, all behind one read-write lock. enterPage moves a revisited page to the tail
 * of the insertion-ordered map, or inserts a new one after evicting the oldest entries past
 * maxPages. It then links the entered page to the page being left through its previous name and
 * category. Setters for pages not yet entered park their data in PageInfoStore, and enterPage
 * takes that stored PageInfo over the first time the id is entered. findPageInfo scans from the
 * newest page backwards for a PageInfo matching a view query.
 */
package com.meituan.android.common.statistics.pageinfo;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.common.statistics.downgrading.DowngradingManager;
import com.meituan.android.common.statistics.utils.StatisticsUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 管理页面PageInfo的生命周期
 */
public class PageInfoManager {
    public static final String UNKNOWN_PAGE = "unknown_string_0123456";

    /**
     * setMaxPages raises any smaller request to this floor, so a call with 3 stores 10.
     */
    private final static int MIN_MAX_PAGES = 10;//最大的界面个数下限是10个
    private int maxPages = 30;//默认的最大界面个数是30个

    private String currentPage = null; //当前界面
    private String previousPage = null; //上一个界面

    /**
     * Guards pageInfos, currentPage, previousPage and maxPages. Insertion order of pageInfos is
     * the visit order: enterPage removes and re-puts a revisited page so it moves to the tail,
     * eviction drops from the head, and searchPageInfo scans from the tail.
     */
    private ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    //利用有序的LinkedHashMap
    private LinkedHashMap<String, PageInfo> pageInfos = new LinkedHashMap<>(64);


    /**
     * The holder class is loaded on the first call here, so the single instance is created lazily
     * by class initialization.
     */
    public static PageInfoManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        static PageInfoManager INSTANCE = new PageInfoManager();
    }

    private PageInfoManager() {
    }

    /**
     * 设置页面管理的最大值
     *
     * @param max 设置的界面限制数
     */
    public void setMaxPages(int max) {
        try {
            max = max < MIN_MAX_PAGES ? MIN_MAX_PAGES : max;
            lock.writeLock().lock();
            maxPages = max;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * 进入某个页面，没有则创建，有则直接返回
     */
    public PageInfo enterPage(@NonNull String pageId, @NonNull String pageName) {
        PageInfo pageInfo = null;
        // An empty id returns null without touching any state or taking the lock.
        if (TextUtils.isEmpty(pageId)) {
            return pageInfo;
        }

        try {
            lock.writeLock().lock();

            if (this.pageInfos.containsKey(pageId)) {
                //证明该界面已经存在,即进入过，做如下处理：
                pageInfo = this.pageInfos.get(pageId);
                // Re-entering the page that is already current makes its own name and category its
                // previous ones, and keeps its position in the map.
                if (null != pageInfo && pageId.equals(currentPage)) {
                    //1如果是已经进入过该界面，则更新previous
                    pageInfo.setPreviousName(pageInfo.getName());
                    pageInfo.setPreviousCategory(pageInfo.getCategory());
                } else {
                    //2如果不是进入过该界面，则刷新该界面,并更新当前界面和该界面的previous_name
                    this.pageInfos.remove(pageId);// 从序列输入去掉
                    // The remove above and the put below move the entry to the tail, because
                    // putting to an existing key keeps its old position. The page being left
                    // supplies this page's previous name and category.
                    if (null != currentPage) {
                        PageInfo currentPageInfo = this.pageInfos.get(currentPage);
                        if (null != pageInfo && null != currentPageInfo) {
                            pageInfo.setPreviousName(currentPageInfo.getName());
                            pageInfo.setPreviousCategory(currentPageInfo.getCategory());
                        }
                    }
                    this.pageInfos.put(pageId, pageInfo);
                }
            } else {
                //该页面之前未进入过，需要新创建，达到上限时先移除最早的页面
                int size = pageInfos.size() - maxPages + 1;
                // size is how many entries must go so the map holds at most maxPages after the
                // put. With 30 entries and maxPages 30 it is 30-30+1 = 1, and if maxPages was
                // lowered to 10 it is 21.
                if (size > 0) {
                    //生命周期处理策略
                    Iterator<String> iterator = pageInfos.keySet().iterator();
                    // The key iterator runs from the oldest entry, so removing through it evicts
                    // the earliest-entered pages first.
                    while (size > 0 && iterator.hasNext()) {
                        iterator.next();
                        iterator.remove();
                        size--;
                    }
                }
                //查看是否有添加过的pageId，如果有，则获取，否则直接新建
                pageInfo = PageInfoStore.getInstance().removePageInfo(pageId);
                // A PageInfo parked in PageInfoStore before the page was entered is taken out of
                // the store and reused, keeping its name, category and params. Otherwise a fresh
                // one is made.
                if (pageInfo == null) {
                    pageInfo = new PageInfo();
                }
                pageInfos.put(pageId, pageInfo);

                // currentPage still holds the page being left, since it changes only at the end.
                // If that page was just evicted, get returns null and the previous fields stay
                // unset.
                if (null != currentPage) {
                    PageInfo currentPageInfo = this.pageInfos.get(currentPage);
                    if (null != currentPageInfo) {
                        pageInfo.setPreviousName(currentPageInfo.getName());
                        pageInfo.setPreviousCategory(currentPageInfo.getCategory());
                    }
                }
            }

            //设置当前界面的参数
            if (null != pageInfo) {
                // A name set earlier through setPageName or the store wins over the pageName
                // argument.
                if (TextUtils.isEmpty(pageInfo.getName())) {
                    pageInfo.setName(pageName);
                }
                // Enter time is refreshed on every entry, re-entry included.
                pageInfo.setEnterTime(StatisticsUtils.getCurrentTime());
            }

            // previousPage must be taken from currentPage before currentPage is overwritten.
            previousPage = currentPage;
            currentPage = pageId;
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception makes the result null, but map changes made before the failure remain.
            pageInfo = null;
        } finally {
            lock.writeLock().unlock();
        }

        return pageInfo;
    }

    /**
     * 获取对应页面
     */
    public PageInfo getPageInfo(String pageId) {
        PageInfo pageInfo = null;
        if (TextUtils.isEmpty(pageId)) {
            return pageInfo;
        }

        try {
            lock.readLock().lock();
            return pageInfos.get(pageId);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            lock.readLock().unlock();
        }

        return pageInfo;
    }

    /**
     * 通过viewid尝试去找到这个page
     */
    public PageInfo findPageInfo(Context context, PageQuery query) {
        PageInfo pageInfo = null;
        if (query == null || TextUtils.isEmpty(query.viewId)) {
            return pageInfo;
        }

        try {
            lock.readLock().lock();

            //确定搜索的数量：没有cid_poi时1个，否则8个
            int searchCount = TextUtils.isEmpty(query.cidPoi) ? 1 : 8;
            //第一次尝试严格的方式，匹配所有的字段
            query.level = 2;
            // The strict pass sets query.level to 2 and checks the newest searchCount pages: only
            // the newest one when cidPoi is empty, up to 8 otherwise. query itself is changed, so
            // the caller sees the level of the last pass.
            pageInfo = searchPageInfo(query, searchCount);
            // The looser level-1 pass checks only the newest page. It runs only when cidPoi is
            // present and isMatchCidPoiidExclusively returns false.
            if (pageInfo == null && !TextUtils.isEmpty(query.cidPoi) && !DowngradingManager.getInstance(context).isMatchCidPoiidExclusively()) {
                //第二次:如果以cid_poi开头的搜索，不考虑之后的参数，只搜索1个
                query.level = 1;
                pageInfo = searchPageInfo(query, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            pageInfo = null;
        } finally {
            lock.readLock().unlock();
        }

        return pageInfo;
    }

    /**
     * Called only under findPageInfo's read lock. It copies the entries to a list and walks it
     * from the tail, returning the first PageInfo whose matches accepts the query, or null.
     */
    private PageInfo searchPageInfo(PageQuery query, int searchCount) {
        PageInfo pageInfo = null;
        if (searchCount > 0) {
            ArrayList<Map.Entry<String, PageInfo>> list = new ArrayList<>(pageInfos.entrySet());
            // Starting the iterator at size puts it past the last element, so previous() yields
            // the newest entry first.
            ListIterator<Map.Entry<String, PageInfo>> iterable = list.listIterator(pageInfos.size());
            //从后面向前面遍历，最近的界面匹配度更高
            while (searchCount > 0 && iterable.hasPrevious()) {
                Map.Entry<String, PageInfo> next = iterable.previous();
                PageInfo tempPageInfo = next.getValue();
                if (tempPageInfo != null && tempPageInfo.matches(query)) {
                    pageInfo = tempPageInfo;
                    break;
                }
                // Null values and non-matching entries both use up one of the searchCount checks.
                searchCount--;
            }
        }
        return pageInfo;
    }

    /**
     * 判断是否包含某个页面
     *
     * @param pageId pageId
     * @return true or false
     */
    public boolean containsPage(String pageId) {
        if (TextUtils.isEmpty(pageId)) {
            return false;
        }

        try {
            lock.readLock().lock();
            return pageInfos.containsKey(pageId);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            lock.readLock().unlock();
        }

        return false;
    }

    /**
     * 获取当前进入的页面名称
     *
     * @return 页面名称
     */
    public String getCurrentPageName() {
        try {
            lock.readLock().lock();
            // This is the page id passed to enterPage, not the PageInfo name. It is null before
            // any page is entered.
            return currentPage;
        } catch (Exception exp) {
            exp.printStackTrace();
        } finally {
            lock.readLock().unlock();
        }

        return "";
    }

    /**
     * 获取先前的界面信息
     */
    public PageInfo getPreviousPageInfo() {
        try {
            lock.readLock().lock();

            // previousPage is still null after the first enterPage.
            if (currentPage == null || previousPage == null) {
                //第一次进入页面前current和previous都是空
                return null;
            }

            // Null if the previous page has since been evicted.
            return pageInfos.get(previousPage);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            lock.readLock().unlock();
        }

        return null;
    }

    /**
     * 获取当前界面
     */
    public PageInfo getCurrentPageInfo() {
        try {
            lock.readLock().lock();

            if (currentPage == null) {
                //第一次进入页面前current是空
                return null;
            }

            return pageInfos.get(currentPage);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            lock.readLock().unlock();
        }

        return null;
    }

    /**
     * 向界面里添加viewId
     *
     * @param pageId  页面Id
     * @param viewKey viewKey
     * @param viewId  viewId
     */
    public void addPageParam(String pageId, String viewKey, String viewId) {
        // getPageInfo takes and releases the read lock, so addParam runs on the PageInfo outside
        // the lock.
        PageInfo info = getPageInfo(pageId);
        if (info != null) {
            info.addParam(viewKey, viewId);
        } else {
            //页面尚未进入时先存到PageInfoStore，进入页面时再取出
            PageInfoStore.getInstance().addPageParam(pageId, viewKey, viewId);
        }
    }

    /**
     * 添加参数
     */
    public void addPageParams(String pageId, Map<String, Object> params) {
        PageInfo info = getPageInfo(pageId);
        if (info != null) {
            info.addParams(params);
        } else {
            //页面尚未进入时先存到PageInfoStore，进入页面时再取出
            PageInfoStore.getInstance().addPageParams(pageId, params);
        }
    }

    /**
     * 页面退出时间
     *
     * @param pageId pageId
     */
    public void endPage(String pageId) {
        // Only pages still held in the map are ended. Unknown or evicted ids are ignored.
        PageInfo info = getPageInfo(pageId);
        if (null != info) {
            info.end();
        }
    }

    /**
     * 设置界面名称
     */
    public void setPageName(String pageId, String pageName) {
        PageInfo info = getPageInfo(pageId);
        if (info != null) {
            info.setName(pageName);
        } else {
            //页面尚未进入时先存到PageInfoStore，进入页面时再取出
            PageInfoStore.getInstance().setPageName(pageId, pageName);
        }
    }

    /**
     * 设置界面的category
     *
     * @param pageId   pageId
     * @param category category
     */
    public PageInfo setPageCategory(String pageId, String category) {
        // Returns null when the category was parked in the store because the page is not entered
        // yet.
        PageInfo info = PageInfoManager.getInstance().getPageInfo(pageId);
        if (info != null) {
            info.setCategory(category);
        } else {
            //页面尚未进入时先存到PageInfoStore，进入页面时再取出
            PageInfoStore.getInstance().setPageCategory(pageId, category);
        }
        return info;
    }

}
