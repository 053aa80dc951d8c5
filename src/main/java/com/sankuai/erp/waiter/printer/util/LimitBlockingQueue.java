/*
 * Extends ArrayBlockingQueue with add(E, boolean), which can evict the oldest element to make
 * room. The queue capacity and mLimitSize both equal limitSize, so a size equal to mLimitSize
 * means the queue is full. Without dropOldest the method is a plain offer: it returns false when
 * the queue is full and never blocks. With dropOldest, the size check, eviction and offer run
 * under mLock, which serializes callers of this method only; inherited methods such as put or poll
 * do not take mLock.
 */
package com.sankuai.erp.waiter.printer.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collection;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.locks.ReentrantLock;

public class LimitBlockingQueue<E> extends ArrayBlockingQueue<E> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Separate from the parent's internal lock. It is created with the default non-fair setting
     * whatever fair value the constructor receives.
     */
    private ReentrantLock mLock;
    /**
     * Kept equal to the capacity passed to super, because the capacity of ArrayBlockingQueue
     * cannot be read back directly.
     */
    private int mLimitSize;

    /**
     * The super call must come first in Java, so the parent queue is built before the patch check
     * runs.
     */
    public LimitBlockingQueue(int limitSize) {
        super(limitSize);
        if (PatchProxy.isSupportConstructor(new Object[]{new Integer(limitSize)}, this, changeQuickRedirect, false, "d122878182c9ecf88f797d7d531754a7", new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(limitSize)}, this, changeQuickRedirect, false, "d122878182c9ecf88f797d7d531754a7", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.mLock = new ReentrantLock();
        this.mLimitSize = limitSize;
    }

    /**
     * fair is passed only to ArrayBlockingQueue's own lock and has no effect on mLock.
     */
    public LimitBlockingQueue(int limitSize, boolean fair) {
        super(limitSize, fair);
        if (PatchProxy.isSupportConstructor(new Object[]{new Integer(limitSize), new Byte(fair ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c2d671c29e8fa1343fe6490982eca885", new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(limitSize), new Byte(fair ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c2d671c29e8fa1343fe6490982eca885", new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.mLock = new ReentrantLock();
        this.mLimitSize = limitSize;
    }

    /**
     * The parent constructor copies the collection into the queue; a collection with more elements
     * than limitSize is rejected by ArrayBlockingQueue.
     */
    public LimitBlockingQueue(int limitSize, boolean fair, Collection<? extends E> collection) {
        super(limitSize, fair, collection);
        if (PatchProxy.isSupportConstructor(new Object[]{new Integer(limitSize), new Byte(fair ? (byte) 1 : (byte) 0), collection}, this, changeQuickRedirect, false, "68db48f33da697e90e60f0fbe43655a6", new Class[]{Integer.TYPE, Boolean.TYPE, Collection.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(limitSize), new Byte(fair ? (byte) 1 : (byte) 0), collection}, this, changeQuickRedirect, false, "68db48f33da697e90e60f0fbe43655a6", new Class[]{Integer.TYPE, Boolean.TYPE, Collection.class}, Void.TYPE);
            return;
        }
        this.mLock = new ReentrantLock();
        this.mLimitSize = limitSize;
    }

    /**
     * Offers the element; when dropOldest is set and the queue is full, the head is removed first.
     */
    public boolean add(E e, boolean dropOldest) {
        if (PatchProxy.isSupport(new Object[]{e, new Byte(dropOldest ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "dd2f4bda123f73cf40b7bac89de135af", new Class[]{Object.class, Boolean.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{e, new Byte(dropOldest ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "dd2f4bda123f73cf40b7bac89de135af", new Class[]{Object.class, Boolean.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // Non-evicting path: ArrayBlockingQueue.offer returns false on a full queue and throws
        // NullPointerException for a null element.
        if (!dropOldest) {
            return super.offer(e);
        }
        this.mLock.lock();
        try {
            // Example: with limitSize 3 and the queue holding [a, b, c], add(d, true) polls a and
            // then offers d, giving [b, c, d] and true; add(d, false) returns false and leaves [a,
            // b, c].
            if (this.mLimitSize == size()) {
                // poll returns null harmlessly if a consumer emptied the slot between the size
                // check and this call.
                poll();
            }
            return super.offer(e);
        } finally {
            // Released in finally, so an exception from offer does not leave mLock held.
            this.mLock.unlock();
        }
    }
}
