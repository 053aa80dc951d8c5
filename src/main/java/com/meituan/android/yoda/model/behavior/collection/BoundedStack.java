/*
 * Fixed-capacity stack of distinct references that rejects pushes when full instead of growing,
 * and that can be released to drop its array. After release, the next push, pop or contains
 * rebuilds an empty array, so a released stack can be used again.
 */
package com.meituan.android.yoda.model.behavior.collection;

import com.meituan.android.yoda.interfaces.LoadingAnimation;

public class BoundedStack<T> implements LoadingAnimation {

    private Object[] items;
    /**
     * Index of the top element; -1 when the stack is empty.
     */
    private int top = -1;
    private int capacity = 4;

    /**
     * A negative capacity becomes 0, which gives a stack that rejects every push.
     */
    public BoundedStack(int capacity) {
        if (capacity <= 0) {
            capacity = 0;
        }
        this.capacity = capacity;
        items = new Object[capacity];
    }

    public T pop() {
        this.ensureArray();
        T result = null;
        if (this.top >= 0) {
            result = (T) this.items[this.top];
            // Clears the popped slot so the array no longer holds a reference to the object.
            this.items[this.top--] = null;
        }
        return result;
    }

    public boolean push(T item) {
        if (item != null) {
            // Duplicates are found by reference identity, not equals. A duplicate or null push
            // returns false and leaves the stack unchanged.
            if (this.contains(item)) {
                return false;
            } else {
                boolean pushResult = false;
                this.ensureArray();
                // With capacity 4, pushes succeed while top is -1 through 2, so the fifth distinct
                // push returns false.
                if (this.top < this.items.length - 1) {
                    this.items[++this.top] = item;
                    pushResult = true;
                }
                return pushResult;
            }
        } else {
            return false;
        }
    }

    private boolean contains(T item) {
        boolean result = false;
        this.ensureArray();

        for (int i = 0; i <= this.top; ++i) {
            if (this.items[i] == item) {
                result = true;
                break;
            }
        }
        return result;
    }

    private void ensureArray() {
        if (this.items == null) {
            this.items = new Object[this.capacity];
            this.top = -1;
        }

    }

    @Override
    public void release() {
        this.items = null;
        this.top = -1;
    }
}
