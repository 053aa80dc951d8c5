/*
 * Null-tolerant helpers for collections and Android sparse arrays: emptiness and size checks,
 * counters kept in sparse arrays, removal by predicate and duplicate-free adds. The counter
 * updates log through a TagLogger whose output is switched off.
 */
package core.utils;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.util.SparseLongArray;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CollectionUtils {

	private static final TagLogger logger = new TagLogger(CollectionUtils.class);

	public static boolean isEmpty(Collection collection) {
		if (collection == null || collection.size() == 0)
			return true;
		return false;
	}

	public static boolean isEmpty(Map map) {
		if (map == null || map.size() == 0)
			return true;
		return false;
	}

	public static boolean isEmpty(SparseArray sparseArray) {
		if (sparseArray == null || sparseArray.size() == 0)
			return true;
		return false;
	}

	public static boolean isEmpty(Object[] array) {
		if (array == null || array.length == 0)
			return true;
		return false;
	}

	public static int sizeOf(Collection collection) {
		return sizeOf(collection, 0);
	}

	public static int sizeOf(Collection collection, int defaultValue) {
		if (collection == null) {
			return defaultValue;
		}
		return isEmpty(collection) ? 0 : collection.size();
	}

	public static int sizeOf(SparseIntArray array) {
		return array == null ? 0 : array.size();
	}

	@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
	public static int sizeOf(SparseLongArray array) {
		return array == null ? 0 : array.size();
	}

	public static int sizeOf(SparseDoubleArray array) {
		return array == null ? 0 : array.size();
	}

	public static int sizeOf(SparseBooleanArray array) {
		return array == null ? 0 : array.size();
	}

	public static <E> int sizeOf(SparseArray<E> array) {
		return array == null ? 0 : array.size();
	}

	public static void increment(SparseIntArray array, int key) {
		increment(array, key, 1);
	}

	public static void increment(SparseIntArray array, int key, int incValue) {
		// The array must not be null. A missing key starts from 0, so incrementing key 5 twice
		// stores 2.
		if (incValue == 0) return;
		array.put(key, array.get(key, 0) + incValue);
	}

	public static void incrementDouble(SparseDoubleArray array, int itemId, double unitPrice, int num) {
		if (Double.compare(unitPrice, 0d) == 0) return;
		// Adds unitPrice times num to the entry, starting from 0. A zero unitPrice leaves the
		// array untouched, so no entry is created.
		array.put(itemId, array.getOrDefault(itemId, 0d) + unitPrice * num);
		logger.log("incSparseDoubleArray " + itemId);
		logger.log("array = " + array);
	}

	public static void replaceDouble(SparseDoubleArray array, int itemId, double unitPrice) {
		array.put(itemId, unitPrice);
		logger.log("replaceSparseDoubleArray");
		logger.log("array = " + array);
	}

	public static void decrement(SparseIntArray array, int key, boolean autoRemove) {
		decrementBy(array, key, autoRemove, 1);
	}

	/**
	 * Returns -1 when the key is missing or the entry was removed, and otherwise the amount taken
	 * off. With 3 stored, decrementing by 2 stores 1 and returns 2. Decrementing by 5 without
	 * autoRemove stores 0 and returns 3, and with autoRemove it removes the entry and returns -1.
	 * Reaching exactly 0 also removes the entry when autoRemove is set.
	 */
	public static int decrementBy(SparseIntArray array, int key, boolean autoRemove, int decValue) {
		int index = array.indexOfKey(key);
		if (index < 0) {
			return -1;
		}
		int current = array.valueAt(index);
		int origin = current - decValue;
		// amount actually taken off when the value is kept
		int decreased = origin >= 0 ? decValue : current;
		if (origin <= 0 && autoRemove) {
			array.removeAt(index);
			logger.log("descSparseIntArray");
			logger.log("array = " + array);
			return -1;
		} else {
			origin = origin < 0 ? 0 : origin;
			array.put(key, origin);
			logger.log("descSparseIntArray");
			logger.log("array = " + array);
			return decreased;
		}
	}

	public static void decrementDouble(SparseDoubleArray array, int itemId, boolean autoRemove, double delta, int num) {
		// A missing key is ignored. The value drops by delta times num and is clamped at 0, unless
		// autoRemove removes it.
		int index = array.indexOfKey(itemId);
		if (index >= 0) {
			double origin = array.valueAt(index);
			origin -= delta * num;
			if (origin <= 0 && autoRemove) {
				array.removeAt(index);
			} else {
				origin = origin < 0 ? 0 : origin;
				array.put(itemId, origin);
			}
		}
	}

	public interface Predicate<T> {
		boolean test(T t);
	}

	public static <T> T removeFirstMatch(List<T> list, Predicate<T> predicate) {
		if (CollectionUtils.isEmpty(list) || predicate == null)
			return null;
		// Iterator.remove is used, so the list must support removal. Only the first match is
		// removed, and null means no match or a null list or predicate.
		Iterator<T> iterator = list.iterator();
		T tempItem = null;
		while (iterator.hasNext()) {
			tempItem = iterator.next();
			if (predicate.test(tempItem)) {
				iterator.remove();
				return tempItem;
			}
		}
		return null;
	}

	static class EmptyArrays {
		static int[] emptyInts = new int[0];
		static double[] emptyDoubles = new double[0];
	}

	public static boolean isIndexValid(List list, int index) {
		int size = sizeOf(list);
		// A null or empty list is never valid; otherwise the index must satisfy 0 <= index < size.
		return size > 0 && index >= 0 && index < size;
	}

	public static <E> boolean addIfAbsent(List<E> list, E item) {
		// contains compares with equals, so an equal but distinct item counts as present. A null
		// list adds nothing and returns false.
		if (list == null || list.contains(item)) {
			return false;
		}
		list.add(item);
		return true;
	}
}
