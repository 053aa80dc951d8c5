/*
 * Tracks, per key, a total count split between an unassigned base level and other levels set
 * through adjust. Counters live in a map for lookup and a newest-first list that fixes snapshot
 * order, and the two must change together.
 */
package core.utils;

import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class CountTracker<T> {

	private Map<T, Counter> counters = new HashMap<T, Counter>();
	private List<Counter> order = new LinkedList<>();
	private int baseValue = 0;

	public CountTracker(int minValue) {
		baseValue = minValue;
	}

	/**
	 * Sets, not adds: an existing key's total is replaced by count, and a new key starts at the
	 * tracker's base level.
	 */
	public void increment(T key, int count) {
		Counter counter = counters.get(key);
		if (counter != null) {
			counter.setTotal(count);
		} else {
			counter = new Counter(baseValue, count);
			counter.key = key;
			counters.put(key, counter);
			order.add(0, counter);
		}
	}

	public void decrement(T key, int count) {
		Counter counter = counters.get(key);
		if (counter != null) {
			// A zero count drops the key from both map and list; unknown keys are ignored.
			if (count == 0) {
				counters.remove(key);
				order.remove(counter);
			} else {
				counter.setTotal(count);
			}
		}
	}

	public boolean adjust(T key, int level, int value) {
		boolean result = false;
		Counter counter = counters.get(key);
		if (counter != null) {
			result = counter.adjustLevel(level, value);
		}
		return result;
	}

	public List<Entry<T>> snapshot() {
		List<Entry<T>> result = new ArrayList<Entry<T>>();
		for (Counter counter: order) {
			counter.collect(result);
		}
		return Collections.unmodifiableList(result);
	}

	/**
	 * Appends to the caller's list without clearing it.
	 */
	public void snapshotInto(List<Entry<T>> result) {
		for (Counter counter: order) {
			counter.collect(result);
		}
	}

	public int size() {
		return order.size();
	}


	private static class Counter<T> {
		private SparseIntArray counts = new SparseIntArray();
		public T key;
		public int total = 0;
		private int released = 0;
		private int baseCount = 0;

		public Counter(int level, int count) {
			baseCount = level;
			setTotal(count);
		}

		/**
		 * Emits the base level first, only if something is still unassigned, then one entry per
		 * other level in SparseIntArray key order.
		 */
		public void collect(List<Entry<T>> result) {
			if (getAvailable() > 0) {
				Entry<T> entry = new Entry<T>();
				entry.key = key;
				entry.level = baseCount;
				entry.count = getAvailable();
				result.add(entry);
			}

			if (counts.size() > 0) {
				for (int i = 0; i < counts.size(); i++) {
					Entry<T> entry = new Entry<T>();
					entry.key = key;
					entry.level = counts.keyAt(i);
					entry.count = counts.valueAt(i);
					result.add(entry);
				}
			}
		}

		public int getAvailable() {
			return total - released;
		}

		/**
		 * Clamps value to zero, refuses the base level, then takes the difference from the
		 * unassigned amount, raising total when short: total 2, released 0, setting level 3 to 5
		 * gives total 5, released 5, available 0.
		 */
		public boolean adjustLevel(int level, int value) {
			boolean result = false;
			if (value < 0) value = 0;

			if (level != baseCount) {
				int delta = value - counts.get(level, 0);
				if (delta != 0) {
					if (getAvailable() < delta) {
						this.total = released + delta;
					}
					released += delta;

					if (delta < 0) {
						CollectionUtils.decrementBy(counts, level, true, -delta);
					} else {
						CollectionUtils.increment(counts, level, delta);
					}
					result = true;
				}
			}
			return result;
		}

		public void setTotal(int total) {
			this.total = total;
		}
	}

	public static class Entry<T> {
		T key;
		int level;
		int count;

		@Override
		public String toString() {
			return "["
					+ key + ":"
					+ level + ":"
					+ count
					+ "]";
		}
	}
}
