/*
 * Static helpers for lists, sets and maps: null-tolerant emptiness checks, first-element access,
 * filtering and mapping through the nested single-method interfaces, set intersection,
 * de-duplication and random sampling. Several helpers run their guards through isEmpty or
 * isAnyEmpty, and extractCommonValues builds on intersect. Every static helper and the constructor
 * first asks PatchProxy whether changeQuickRedirect supplies a replacement. When it does, that
 * result is returned instead of running the body. Helpers differ on empty input: mapNonNull,
 * mapToDistinct and filter return the immutable Collections.emptyList(), map returns a new
 * ArrayList, and getFirst and popFirst throw.
 */
package com.sankuai.erp.platform.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 补充数据结构处理的工具方法
 */
public class CollectionUtils {
    /**
     * Every method and the constructor pass this static field to PatchProxy, and each body below
     * runs only when PatchProxy.isSupport reports no replacement.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Maps each non-null element and drops null results and any result equal to one already kept,
     * so the output keeps first-occurrence order. Example: src [a, null, b, c] with a→1, b→1 and
     * c→2 gives [1, 2]. The duplicate check scans the growing list with equals, so cost grows with
     * the square of the output size.
     */
    public static <Source, Result> List<Result> mapNonNull(List<Source> src, Converter2<Source, Result> mapper) {
        if (PatchProxy.isSupport(new Object[]{src, mapper}, null, changeQuickRedirect, true, "d980435de16cce7b49228473166b2ca8", new Class[]{List.class, Converter2.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{src, mapper}, null, changeQuickRedirect, true, "d980435de16cce7b49228473166b2ca8", new Class[]{List.class, Converter2.class}, List.class);
        }
        // A null or empty src, or a null mapper, gives the shared immutable empty list, so callers
        // must not add to that result.
        if (isEmpty(src) || mapper == null) {
            return Collections.emptyList();
        }
        List<Result> result = new ArrayList<>();
        for (Source s : src) {
            if (s == null) {
                continue;
            }
            Result r = mapper.apply(s);
            if (r == null || result.contains(r)) {
                continue;
            }
            result.add(r);
        }

        return result;
    }

    /**
     * Like mapNonNull but with no null handling: null elements reach the mapper and one null
     * result is kept. The mapper runs once for an element whose result is already present and
     * twice for one that gets added, and the stored value is the second call's result.
     */
    @Deprecated
    public static <T, D> List<D> mapToDistinct(List<T> src, Mapper<T, D> mapper) {
        if (PatchProxy.isSupport(new Object[]{src, mapper}, null, changeQuickRedirect, true, "e96a27b1590b7abf0a2876865705a2ea", new Class[]{List.class, Mapper.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{src, mapper}, null, changeQuickRedirect, true, "e96a27b1590b7abf0a2876865705a2ea", new Class[]{List.class, Mapper.class}, List.class);
        }
        if (isEmpty(src) || mapper == null) {
            return Collections.emptyList();
        }
        List<D> result = new ArrayList<>();
        for (T s : src) {
            if (result.contains(mapper.apply(s))) {
                continue;
            }
            result.add(mapper.apply(s));
        }

        return result;
    }

    /**
     * Has no state to set up, so only the PatchProxy dispatch runs.
     */
    public CollectionUtils() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "54ad58d98f6a5a849a3c4db3e0c47b4a", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "54ad58d98f6a5a849a3c4db3e0c47b4a", new Class[0], Void.TYPE);
        }
    }

    /**
     * True as soon as l1 or any collection in other is null or empty; with no extra arguments only
     * l1 is checked. Example: ([1], [], [2]) returns true at the second argument without looking
     * at the third.
     */
    @Deprecated
    public static boolean isAnyEmpty(Collection l1, Collection... other) {
        if (PatchProxy.isSupport(new Object[]{l1, other}, null, changeQuickRedirect, true, "4410c8c93dce2d8a00e3a24fbda4f4cb", new Class[]{Collection.class, Collection[].class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{l1, other}, null, changeQuickRedirect, true, "4410c8c93dce2d8a00e3a24fbda4f4cb", new Class[]{Collection.class, Collection[].class}, Boolean.TYPE);
        }
        if (l1 == null || l1.isEmpty()) {
            return true;
        }
        for (Collection c : other) {
            if (c == null || c.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only when l1 and every collection in other are null or empty. Example: (null, [], [x])
     * returns false on reaching [x], while (null) alone returns true.
     */
    public static boolean isAllEmpty(Collection l1, Collection... other) {
        if (PatchProxy.isSupport(new Object[]{l1, other}, null, changeQuickRedirect, true, "b688b70bbaa1c632854a121675a7748b", new Class[]{Collection.class, Collection[].class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{l1, other}, null, changeQuickRedirect, true, "b688b70bbaa1c632854a121675a7748b", new Class[]{Collection.class, Collection[].class}, Boolean.TYPE);
        }
        boolean result = false;
        if (l1 == null || l1.isEmpty()) {
            for (Collection c : other) {
                if (c != null && !c.isEmpty()) {
                    return false;
                }
            }
            result = true;
        }
        return result;
    }

    // true when l1 contains at least one element of l2
    public static <T> boolean containsAll(Collection<T> l1, Collection<T> l2) {
        if (PatchProxy.isSupport(new Object[]{l1, l2}, null, changeQuickRedirect, true, "2f5b0a6f43fff024102b5f1387fb8af6", new Class[]{Collection.class, Collection.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{l1, l2}, null, changeQuickRedirect, true, "2f5b0a6f43fff024102b5f1387fb8af6", new Class[]{Collection.class, Collection.class}, Boolean.TYPE);
        }
        // If either side is null or empty there can be no shared element, so the result is false
        // and the loop never touches a null collection.
        if (isAnyEmpty(l1, l2)) {
            return false;
        }
        for (T t : l2) {
            // Membership uses l1's own contains, so cost and equality follow l1's type, for
            // example a hash lookup for a HashSet and a linear scan for a list.
            if (l1.contains(t)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns element 0 without removing it. A null or empty list throws IllegalArgumentException,
     * while a null stored at index 0 is returned as is.
     */
    @Deprecated
    public static <T> T getFirst(List<T> l) throws IllegalArgumentException {
        if (PatchProxy.isSupport(new Object[]{l}, null, changeQuickRedirect, true, "5fac0d97c5d5a29f9c6726f8553157ec", new Class[]{List.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{l}, null, changeQuickRedirect, true, "5fac0d97c5d5a29f9c6726f8553157ec", new Class[]{List.class}, Object.class);
        }
        if (isEmpty(l)) {
            throw new IllegalArgumentException();
        }
        return l.get(0);
    }

    /**
     * Returns def for a null or empty list, otherwise element 0, which may itself be null.
     */
    public static <T> T getFirstOrDefault(List<T> l, T def) {
        if (PatchProxy.isSupport(new Object[]{l, def}, null, changeQuickRedirect, true, "0dcf36f0d53d19a5d16b13f53aab1ffb", new Class[]{List.class, Object.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{l, def}, null, changeQuickRedirect, true, "0dcf36f0d53d19a5d16b13f53aab1ffb", new Class[]{List.class, Object.class}, Object.class);
        }
        if (isEmpty(l)) {
            return def;
        }
        return l.get(0);
    }

    /**
     * Removes and returns element 0, so the list must support removal; null or empty input throws
     * IllegalArgumentException before anything changes.
     */
    public static <T> T popFirst(List<T> l) throws IllegalArgumentException {
        if (PatchProxy.isSupport(new Object[]{l}, null, changeQuickRedirect, true, "37dca49ce22f2e0efd9b6c483cd1277f", new Class[]{List.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{l}, null, changeQuickRedirect, true, "37dca49ce22f2e0efd9b6c483cd1277f", new Class[]{List.class}, Object.class);
        }
        if (isEmpty(l)) {
            throw new IllegalArgumentException();
        }
        return l.remove(0);
    }

    /**
     * Rewrites the list in place with one copy of each equal element, keeping at most one null.
     * Order is lost because survivors come back in HashSet iteration order, so [3, 1, 3] becomes 1
     * and 3 in no fixed order. The list must be non-null and modifiable.
     */
    public static <T> void removeDuplicates(List<T> list) {
        if (PatchProxy.isSupport(new Object[]{list}, null, changeQuickRedirect, true, "76dda459de8f7cbcf34a65a7adb5137f", new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, null, changeQuickRedirect, true, "76dda459de8f7cbcf34a65a7adb5137f", new Class[]{List.class}, Void.TYPE);
        } else {
            // The set must take its copy before clear() empties the list, or there would be
            // nothing to add back.
            Set set = new HashSet(list);
            list.clear();
            list.addAll(set);
        }
    }

    /**
     * Null counts as empty, so callers can pass unchecked references.
     */
    public static boolean isEmpty(Collection c) {
        if (PatchProxy.isSupport(new Object[]{c}, null, changeQuickRedirect, true, "348eaf64da71341ac91336e8543c3e3e", new Class[]{Collection.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{c}, null, changeQuickRedirect, true, "348eaf64da71341ac91336e8543c3e3e", new Class[]{Collection.class}, Boolean.TYPE);
        }
        return c == null || c.isEmpty();
    }

    public static boolean isEmpty(Map m) {
        if (PatchProxy.isSupport(new Object[]{m}, null, changeQuickRedirect, true, "85828b9ddc50d8aa2e5f66542e7e573e", new Class[]{Map.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{m}, null, changeQuickRedirect, true, "85828b9ddc50d8aa2e5f66542e7e573e", new Class[]{Map.class}, Boolean.TYPE);
        }
        return m == null || m.isEmpty();
    }

    /**
     * Builds a new HashSet of the elements of s2 that s1 also contains, leaving both inputs
     * unchanged. Membership follows s1's contains, and both sets must be non-null. Example: s1
     * {1,2,3} and s2 {2,3,4} give {2,3}.
     */
    public static <T> Set<T> intersect(Set<T> s1, Set<T> s2) {
        if (PatchProxy.isSupport(new Object[]{s1, s2}, null, changeQuickRedirect, true, "9a473076f2129ab00d37bdc8caabd2a9", new Class[]{Set.class, Set.class}, Set.class)) {
            return (Set) PatchProxy.accessDispatch(new Object[]{s1, s2}, null, changeQuickRedirect, true, "9a473076f2129ab00d37bdc8caabd2a9", new Class[]{Set.class, Set.class}, Set.class);
        }
        Set<T> set = new HashSet<>();
        for (T e : s2) {
            if (s1.contains(e)) {
                set.add(e);
            }
        }

        return set;
    }

    /**
     * Concatenates, in s2's key order, each value list of s2 whose key is also in s1, and removes
     * those keys from s2. s1's values are never read and s1 is unchanged. Example: s1 {a:[1],
     * b:[2]} and s2 {b:[3,4], c:[5]} return [3,4] and leave s2 as {c:[5]}. Both maps must be
     * non-null, and a null list under a shared key makes addAll throw.
     */
    public static <K, V> List<V> extractCommonValues(Map<K, List<V>> s1, Map<K, List<V>> s2) {
        if (PatchProxy.isSupport(new Object[]{s1, s2}, null, changeQuickRedirect, true, "95eda34612758158b89cc53ebc734a1f", new Class[]{Map.class, Map.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{s1, s2}, null, changeQuickRedirect, true, "95eda34612758158b89cc53ebc734a1f", new Class[]{Map.class, Map.class}, List.class);
        }
        List<V> list = new ArrayList();
        // The shared keys are fixed before the loop starts removing entries from s2.
        Set<K> commonKeys = intersect(s1.keySet(), s2.keySet());
        Iterator<K> iterator = s2.keySet().iterator();
        for (; iterator.hasNext(); ) {
            K key = iterator.next();
            if (commonKeys.contains(key)) {
                list.addAll(s2.get(key));
                // keySet is a view of the map, so removing through the iterator deletes the entry
                // from s2 itself. It also avoids the ConcurrentModificationException that calling
                // s2.remove directly would cause mid-loop.
                iterator.remove();
            }
        }

        return list;
    }

    /**
     * Decides for filter whether an element is kept.
     */
    public interface Predicate<T> {
        boolean test(T v);
    }

    /**
     * Same-type function used by map.
     */
    public interface Transformer<T> {
        T apply(T obj);
    }

    /**
     * Type-changing function used by mapNonNull.
     */
    public interface Converter2<T, D> {
        D apply(T obj);
    }

    /**
     * Type-changing function used by mapToDistinct.
     */
    @Deprecated
    public interface Mapper<T, D> {
        D apply(T obj);
    }

    /**
     * Returns a new ArrayList of the elements that pass the test, in source order. A null or empty
     * src or a null filter gives the immutable empty list.
     */
    public static <T> List<T> filter(List<T> src, Predicate<T> filter) {
        if (PatchProxy.isSupport(new Object[]{src, filter}, null, changeQuickRedirect, true, "268439b6fadf499cd810c24f0f287122", new Class[]{List.class, Predicate.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{src, filter}, null, changeQuickRedirect, true, "268439b6fadf499cd810c24f0f287122", new Class[]{List.class, Predicate.class}, List.class);
        }
        if (isEmpty(src) || filter == null) {
            return Collections.emptyList();
        }

        List<T> result = new ArrayList<>();
        for (T i : src) {
            if (filter.test(i)) {
                result.add(i);
            }
        }

        return result;
    }

    /**
     * Copies src into a LinkedList, shuffles the copy and returns its first min(size, src.size())
     * elements, so src keeps its order. Example: five elements with size 3 give three of them in
     * random order, and size 10 gives all five shuffled. The result is a subList view of that
     * copy, and a null src throws.
     */
    public static <T> List<T> randomSubList(List<T> src, int size) {
        if (PatchProxy.isSupport(new Object[]{src, new Integer(size)}, null, changeQuickRedirect, true, "2e88e4044fbdd3f4312acbd0d70f54b3", new Class[]{List.class, Integer.TYPE}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{src, new Integer(size)}, null, changeQuickRedirect, true, "2e88e4044fbdd3f4312acbd0d70f54b3", new Class[]{List.class, Integer.TYPE}, List.class);
        }
        List<T> shuffled = new LinkedList<>(src);
        Collections.shuffle(shuffled);
        return shuffled.subList(0, Math.min(size, shuffled.size()));
    }

    /**
     * Applies the transformer to every element in order, keeping null results. Unlike filter,
     * empty or null input gives a new mutable ArrayList.
     */
    public static <T> List<T> map(List<T> src, Transformer<T> transformer) {
        if (PatchProxy.isSupport(new Object[]{src, transformer}, null, changeQuickRedirect, true, "6915dd98bad7a4ba3ffd6c80ec6e3496", new Class[]{List.class, Transformer.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{src, transformer}, null, changeQuickRedirect, true, "6915dd98bad7a4ba3ffd6c80ec6e3496", new Class[]{List.class, Transformer.class}, List.class);
        }
        if (isEmpty(src) || transformer == null) {
            return new ArrayList<>();
        }
        List<T> result = new ArrayList<>();
        for (T t : src) {
            result.add(transformer.apply(t));
        }

        return result;
    }
}
