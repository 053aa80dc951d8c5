/*
 * Builds a value once, on the first get, using double-checked locking on a volatile field; if
 * create returns null, the next get calls it again.
 */
package com.meituan.android.singleton;

public abstract class LazyHolder<T> {

    private volatile T instance;

    public T get() {
        if (instance == null) {
            synchronized (this) {
                if (instance == null) {
                    instance = create();
                }
            }
        }
        return instance;
    }

    protected abstract T create();
}
