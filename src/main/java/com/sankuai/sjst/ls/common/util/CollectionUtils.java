/*
 * Static helpers for emptiness checks and small list operations on collections and maps. The
 * is*Empty methods treat null as empty, and many list helpers call them first to guard against
 * null or empty input before touching elements. transform hands its array to transformDistinct,
 * and StringUtils reuses transformDistinct for its comma-split helpers. join3 borrows
 * StringUtils.EMPTY. Callbacks come in through the three nested one-method interfaces, which
 * StringUtils implements with anonymous classes.
 */
package com.sankuai.sjst.ls.common.util;

import com.google.common.base.Joiner;
import com.google.common.base.Predicates;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CollectionUtils {

    private CollectionUtils() {

    }

    public static boolean isEmpty(Collection collect) {
        return collect == null || collect.isEmpty();
    }

    public static boolean isNotEmpty(Collection collect) {
        return !isEmpty(collect);
    }

    public static boolean isEmpty(Map map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNotEmpty(Map map) {
        return !isEmpty(map);
    }

    /**
     * True when validation or any of validations is null or empty; with no varargs it reduces to
     * isEmpty(validation), which is how getFirstOrThrow uses it.
     */
    public static boolean isAnyEmpty(Collection validation, Collection... validations) {
        if (isEmpty(validation)) {
            return true;
        }
        for (Collection item : validations) {
            if (isEmpty(item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only when first and every one of others are null or empty; if first has elements the
     * answer is false without looking at others, and one non-empty other also makes it false.
     */
    public static boolean isOnlyFirstEmpty(Collection first, Collection... others) {
        if (isEmpty(first)) {
            for (Collection item : others) {
                if (!isEmpty(item)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public static <T> T firstOrDefault(List<T> list, T defaultSource) {
        if (!isEmpty(list)) {
            return list.get(0);
        }

        return defaultSource;
    }

    /**
     * A null or empty list yields defaultSource; otherwise the element at size() - 1 is returned,
     * and that element may itself be null.
     */
    public static <T> T lastOrDefault(List<T> list, T defaultSource) {
        if (!isEmpty(list)) {
            return list.get(list.size() - 1);
        }

        return defaultSource;
    }

    /**
     * Builds a new list in input order, skipping null inputs and null or already-present outputs,
     * where presence is an equals scan of the result so far. A null input or transformer gives the
     * immutable Collections.emptyList(). Example: ["1","x","1","2"] with a parser returning null
     * for "x" gives [1, 2].
     */
    public static <Source, Result> List<Result> transformDistinct(List<Source> input, Transformer<Source, Result> transformer) {
        if (isEmpty(input) || transformer == null) {
            return Collections.emptyList();
        }

        List<Result> result = new ArrayList<Result>();
        for (Source item : input) {
            if (item == null) {
                continue;
            }

            Result resultItem = transformer.apply(item);
            if (resultItem != null && !result.contains(resultItem)) {
                result.add(resultItem);
            }
        }

        return result;
    }

    /**
     * Appends value to the list stored under key, creating and storing a new ArrayList on the
     * first value for that key; map must be non-null.
     */
    public static <KEY, T> void addToMultiMap(Map<KEY, List<T>> map, KEY key, T value) {
        List<T> resultItems = map.get(key);
        if (resultItems == null) {
            resultItems = new ArrayList<T>();
            resultItems.add(value);
            map.put(key, resultItems);
        } else {
            resultItems.add(value);
        }

    }

    /**
     * Concatenates both lists, then drops nulls and duplicates through ImmutableSet, which keeps
     * first-occurrence order, and returns its immutable list view: [1,2,null] and [2,3] give
     * [1,2,3].
     */
    public static <T> List<T> union(List<T> listA, List<T> listB) {
        return ImmutableSet.copyOf(
                Iterables.filter(Lists.newArrayList(Iterables.concat(listA, listB)), Predicates.not(Predicates.isNull()))).asList();
    }

    /**
     * This goes through transformDistinct, so null elements, null results and repeated results are
     * dropped as well.
     */
    public static <Source, Result> List<Result> transform(Source[] input, Transformer<Source, Result> transformer) {
        if (input == null || transformer == null) {
            return Collections.emptyList();
        }

        return transformDistinct(Arrays.asList(input), transformer);
    }

    /**
     * Copies items that pass specification into a new list in order; null elements are passed to
     * test as they are.
     */
    public static <T> List<T> filter(List<T> list, Predicate<T> specification) {
        if (isEmpty(list) || specification == null) {
            return Collections.emptyList();
        }

        List<T> result = Lists.newArrayList();
        for (T item : list) {
            if (specification.test(item)) {
                result.add(item);
            }
        }

        return result;
    }

    /**
     * Removes and returns index 0, so the list must support removal.
     */
    public static <T> T removeFirst(List<T> list) {
        if (isEmpty(list)) {
            throw new IllegalArgumentException();
        }

        return list.remove(0);
    }

    /**
     * return list.subList(from, Math.min(list.size(), to)) if and only if
     * 1. list is not empty
     * 2. from < to
     * Collections.emptyList() otherwise.
     *
     * @param from included
     * @param to   excluded
     */
    public static <T> List<T> safeSubList(List<T> list, int from, int to) {
        if (isEmpty(list)) {
            return Collections.emptyList();
        }
        // Only the upper bound is clamped: size 5, from 2, to 10 gives subList(2, 5). A negative
        // from is passed through to subList, which throws. The result is a view sharing storage
        // with list.
        int _to = Math.min(list.size(), to);
        if (from >= _to) {
            return Collections.emptyList();
        }

        return list.subList(from, _to);
    }

    /**
     * Removes duplicates by equals and hashCode through a HashSet, so the surviving order follows
     * HashSet iteration rather than the original order; list must be non-null and mutable.
     */
    public static <T> void distinctInPlace(List<T> list) {
        Set<T> set = new HashSet<>(list);
        list.clear();
        list.addAll(set);
    }

    public static <T> T getFirstOrThrow(List<T> list) throws IllegalArgumentException {
        if (isAnyEmpty(list)) {
            throw new IllegalArgumentException();
        }

        return list.get(0);
    }

    /**
     * The separator goes only between items, never before the first; each item goes through
     * StringBuilder.append(Object), so null prints as "null".
     */
    public static String join2(Iterator iterator, String separator) {
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (first) {
                first = false;
            } else {
                builder.append(separator);
            }
            builder.append(item);
        }
        return builder.toString();
    }


    /**
     * A null iterable gives StringUtils.EMPTY; Guava's Joiner.on without useForNull throws
     * NullPointerException on a null element.
     */
    public static String join3(final Iterable<?> elements, final String separator) {
        return null == elements ? StringUtils.EMPTY : Joiner.on(separator).join(elements);
    }

    /**
     * Unlike the other helpers, null or empty input returns a fresh mutable ArrayList; otherwise
     * each element is mapped in order, nulls included.
     */
    public static <T> List<T> mapEach(List<T> list, UnaryMapper<T> mapperBody) {
        if (isEmpty(list) || mapperBody == null) {
            return new ArrayList<>();
        }
        List<T> result = new ArrayList<>();
        for (T t : list) {
            result.add(mapperBody.apply(t));
        }
        return result;
    }

    /**
     * first may be null or empty and is then skipped; the lists in rest are appended in argument
     * order into a new ArrayList.
     */
    @SafeVarargs
    public static <E> List<E> concatAll(List<E> first, List<E>... rest) {
        List<E> result = Lists.newArrayList();
        if (isNotEmpty(first)){
            result.addAll(first);
        }
        for (List<E> list : rest) {
            if (!list.isEmpty()) {
                result.addAll(list);
            }
        }
        return result;
    }

    public interface Transformer<T, D> {

        public D apply(T item);
    }

    public interface Predicate<T> {

        public boolean test(T value);
    }

    public interface UnaryMapper<T> {

        public T apply(T value);
    }
}
