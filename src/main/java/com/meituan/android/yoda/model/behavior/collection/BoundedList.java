/*
 * Thread-safe list that holds at most maxSize items and drops the oldest when full. An optional
 * combine mode merges a new item into an equal existing one instead of appending it. A read-write
 * lock guards add, clear2 and snapshot, and snapshot renders the items with toString and can empty
 * the list under the same lock. Items that implement LoadingAnimation are released when they are
 * evicted or cleared.
 */
package com.meituan.android.yoda.model.behavior.collection;

import com.meituan.android.yoda.interfaces.LoadingAnimation;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class BoundedList<T> {

    private LinkedList<T> items;
    private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * -1 means unbounded; the constructor stores any argument that is zero or negative as -1.
     */
    private int maxSize = -1;
    private boolean combineMode = false;

    public BoundedList() {
        this(-1, false);
    }

    public BoundedList(boolean combineMode) {
        this(-1, combineMode);
    }

    public BoundedList(int maxSize) {
        this(maxSize, false);
    }

    public BoundedList(int maxSize, boolean combineMode) {
        this.combineMode = combineMode;
        if (maxSize <= 0) {
            this.maxSize = -1;
        } else {
            this.maxSize = maxSize;
        }

        this.items = new LinkedList<T>() {
            // Only addLast enforces the bound, so add has to append through it.
            public void addLast(T t) {
                this.ensureSize();
                super.addLast(t);
            }

            private void ensureSize() {
                if (BoundedList.this.maxSize != -1) {
                    // Evicts until there is room for one more item. For example, with a max of 15
                    // and 15 items held, one item is removed before the 16th is appended.
                    while (this.size() >= BoundedList.this.maxSize) {
                        this.removeFirst();
                    }
                }

            }

            public T removeFirst() {
                T removed = super.removeFirst();
                // Evicted items that implement LoadingAnimation are released before being
                // returned.
                if (removed instanceof LoadingAnimation) {
                    ((LoadingAnimation) removed).release();
                }

                return removed;
            }

            public void clear() {
                if (this.size() > 0) {
                    // Only the first element's type is checked; if it is a LoadingAnimation, every
                    // element is cast and released.
                    T t = this.get(0);
                    if (t instanceof LoadingAnimation) {//release cache
                        Iterator iterator = this.iterator();

                        while (iterator.hasNext()) {
                            T t1 = (T) iterator.next();
                            ((LoadingAnimation) t1).release();
                        }
                    }
                }

                super.clear();
            }
        };
    }

    public void add(T t) {
        try {
            this.lock.writeLock().lock();
            if (!this.combineMode) {
                this.items.addLast(t);
            } else {
                // Combine mode requires items to implement both Combine and Comparable, otherwise
                // a RuntimeException is thrown. The finally block still releases the lock.
                if (!(t instanceof Comparable) || !(t instanceof Combine)) {
                    throw new RuntimeException("you must implement interface:Combine and Comparable");
                }

                Iterator iterator = this.items.iterator();

                while (iterator.hasNext()) {
                    T exist = (T) iterator.next();
                    // The first existing item that compares equal is given the new item through
                    // combine, and the new item is then recycled, so size and order stay
                    // unchanged.
                    if (((Comparable) t).compareTo(exist) == 0) {
                        ((Combine) exist).combine(t);
                        LoadingAnimation.Recycler.recycle(t);
                        return;
                    }
                }

                this.items.addLast(t);
            }
        } finally {
            this.lock.writeLock().unlock();
        }

    }

    /**
     * The caller must hold the lock; a null item would throw NullPointerException at toString.
     */
    private String[] toStringArray() {
        String[] itemString = new String[this.items.size()];
        int i = 0;

        T t;
        // The update clause runs after the body, so each item is read into t first and then stored
        // at index i.
        for (Iterator iterator = this.items.iterator(); iterator.hasNext();
             itemString[i++] = t.toString()) {
            t = (T) iterator.next();
        }

        return itemString;
    }

    public void clear2() {
        try {
            this.lock.writeLock().lock();
            this.items.clear();
        } finally {
            this.lock.writeLock().unlock();
        }

    }

    public String[] snapshot(boolean clear) {
        if (!clear) {
            String[] snapshot;
            try {
                this.lock.readLock().lock();
                snapshot = this.toStringArray();
            } finally {
                this.lock.readLock().unlock();
            }

            return snapshot;
        } else {
            try {
                // The write lock makes the read and the clear one step, so an add cannot land
                // between them and be lost.
                this.lock.writeLock().lock();
                String[] snapshot = this.toStringArray();
                this.items.clear();
                return snapshot;
            } finally {
                this.lock.writeLock().unlock();
            }
        }
    }

    public int size2() {
        return this.items.size();
    }

    /**
     * In combine mode, the existing item's combine is called with the item being added.
     */
    public interface Combine<T> {
        void combine(T old);
    }
}
