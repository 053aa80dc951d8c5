/*
 * Keeps a filtered view of a source collection and recomputes it when the query or the source
 * changes. setSource and invalidate set the dirty flag and rerun the last query, which forces a
 * full scan. Otherwise, a query that the filter calls a refinement and that starts with the
 * previous query is narrowed in place, and any other query rescans the source. Results pass
 * through the filter's postProcess before size, get and getResults read them.
 */
package core.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 针对List的过滤支持类
 */
public class FilterableList<T> {
    private List<T> results = Collections.emptyList();
    private Collection<T> source = Collections.emptyList();
    private String lastQuery = null;
    private Filter<T> filter = null;

    /**
     * Set by invalidate so the next setQuery skips the same-query shortcut and scans the whole
     * source.
     */
    private boolean dirty = false;

    public FilterableList(Filter<T> filter) {
        setFilter(filter);
    }

    public void setSource(Collection<T> source) {
        this.source = source;
        invalidate();
    }

    public void invalidate() {
        dirty = true;
        setQuery(lastQuery);
    }

    /**
     * 查询入口
     * 支持多次setQuery无意义的调用
     * When this method returns, the results of the query are available via size() and get(int) -- if the result of size() is 0 then the query turned up no matches.
     * Returns true iff the query results have changed since the last invocation.
     */
    public boolean setQuery(String query) {
        query = StringUtils.trimToEmpty(query);
        boolean notify = false;

        // 如果查询结果一样，则不需要改变
        if (!dirty && StringUtils.equalsOrBothEmpty(lastQuery, query)) {
            // Reached only when not dirty and the trimmed input equals lastQuery; lastQuery holds
            // the normalized query, so this compares it with input that is not yet normalized.
            return false;
        }

        // 没有filter，则清空结果
        if (filter == null) {
            // Without a filter, dirty stays set and a change is reported only if the results were
            // non-empty.
            lastQuery = query;

            if (!CollectionUtils.isEmpty(results)) {
                results = Collections.emptyList();
                notify = true;
            }

            return notify;
        }

        // 如果filter存在，进行正常化
        try {
            query = filter.normalize(query);
        } catch (Exception e) {
            // Something went wrong, attempt to get results for the non-normalized query.
        }

        // 数据源为空，则不需要查询了
        if (CollectionUtils.isEmpty(source)) {
            lastQuery = query;
            dirty = false;

            // postProcess still sees the emptied list; the method returns true only when earlier
            // results were discarded.
            if (!CollectionUtils.isEmpty(results)) {
                results = Collections.emptyList();
                results = filter.postProcess(results);

                notify = true;
            }

            return notify;
        }

        // 数据源不为空，则进行查询
        if (dirty) {
            scan(query);
            dirty = false;
        } else {
            // Narrowing is used only when the filter allows it and the new query extends the
            // stored one, for example "ab" after "a".
            if (filter.isRefinement(query) && StringUtils.startsWith(query, lastQuery)) {
                narrow(query);
            } else {
                scan(query);
            }
        }

        lastQuery = query;

        results = filter.postProcess(results);
        // Every path that reaches here returns true, even when the matches are unchanged.
        notify = true;

        return notify;
    }

    /**
     * Removes non-matching items from the current results in place, so the list held in results
     * must support Iterator.remove.
     */
    private void narrow(final String query) {
        if (!CollectionUtils.isEmpty(results) && filter != null) {
            final Iterator<T> it = results.iterator();
            while (it.hasNext()) {
                final T candidate = it.next();

                if (!filter.matches(candidate, query)) {
                    it.remove();
                }
            }
        }
    }

    private void scan(final String query) {
        // An empty query yields no results rather than the whole source.
        if (StringUtils.isEmpty(query)
                || CollectionUtils.isEmpty(source) || filter == null) {
            results = Collections.emptyList();
        } else {
            results = new ArrayList<>();
            for (T t : source) {
                if (filter.matches(t, query)) {
                    results.add(t);
                }
            }
        }
    }

    public int size() {
        return (CollectionUtils.isEmpty(results) ? 0 : results.size());
    }

    public T get(int position) {
        return results.get(position);
    }

    public List<T> getResults() {
        return results;
    }

    public void setFilter(Filter<T> filter) {
        this.filter = filter;
    }

    /**
     * Reset this list clearing input source, active results and any other state.
     */
    public void reset() {
        // Leaves the filter and the dirty flag as they are.
        if (!CollectionUtils.isEmpty(results)) {
            results = Collections.emptyList();
        }

        source = Collections.emptyList();
        lastQuery = null;
    }

    /**
     * 此接口用于过滤查询结果
     */
    public interface Filter<T> {
        /**
         * 用于规范化
         */
        abstract public String normalize(String query);

        /**
         * 判断候选项是否匹配查询
         */
        abstract public boolean matches(T candidate, String query);

        /**
         * 当前查询是否是上次查询的细化
         * 如果是细化且以上次查询开头，则直接在现有结果中筛选
         */
        abstract public boolean isRefinement(String query);

        /**
         * 用于后处理结果集合
         */
        abstract public List<T> postProcess(List<T> results);
    }

}
