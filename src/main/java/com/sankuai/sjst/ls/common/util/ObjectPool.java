/*
 * Recycles instances made by a subclass. acquire pops one from a SynchronizedPool of at least one
 * slot or falls back to create. release resets an object and returns it to the pool, ignoring any
 * exception.
 */
package com.sankuai.sjst.ls.common.util;

public abstract class ObjectPool<T> {

    protected abstract T create();

    protected abstract void reset(T t);

    private int mPoolSize = 1;

    private final Pools.SynchronizedPool<T> mPool;

    public ObjectPool(int poolSize) {
        if (poolSize > 1) {
            mPoolSize = poolSize;
        }
        mPool = new Pools.SynchronizedPool<>(mPoolSize);
    }

    public T acquire() {
        T t = mPool.acquire();
        if (t == null) {
            t = create();
        }

        return t;
    }

    public void release(T t) {
        try {
            reset(t);
            mPool.release(t);
        } catch (Exception ignored) {

        }
    }

}
