/*
 * Fixed-capacity object pools behind the Pool interface. SimplePool keeps released objects in an
 * array used as a stack, so acquire returns the most recently released one, or null when empty.
 * Its release rejects an instance already held and returns false when full. SynchronizedPool wraps
 * both calls in one private lock, while SimplePool does no locking of its own.
 */
package com.sankuai.sjst.ls.common.util;

/**
 * 对象池实现
 */
public final class Pools {
    private Pools() {
    }

    /**
     * 对象池接口
     * 
     * @param <T> 承载数据的实体模型
     */
    public interface Pool<T> {
        T acquire();

        boolean release(T instance);
    }

    /**
     * 简单对象池
     * 
     * @param <T> 承载数据的实体模型
     */
    public static class SimplePool<T> implements Pool<T> {
        private final Object[] items;

        private int size;

        public SimplePool(final int maxPoolSize) {
            // A capacity of zero or less throws IllegalArgumentException; otherwise the array
            // length fixes the capacity for good.
            if (maxPoolSize <= 0) {
                throw new IllegalArgumentException("The max pool size must be > 0");
            } else {
                this.items = new Object[maxPoolSize];
            }
        }

        @Override
        public T acquire() {
            T instance = null;
            if (this.size > 0) {
                final int lastPooledIndex = this.size - 1;
                instance = (T) this.items[lastPooledIndex];
                // Clearing the slot drops the pool's reference to the object being handed out.
                this.items[lastPooledIndex] = null;
                --this.size;
            }
            return instance;
        }

        @Override
        public boolean release(final T instance) {
            // The duplicate check is a linear scan by reference (==), not equals. When the pool is
            // full, release returns false and the caller keeps the instance.
            if (this.contains(instance)) {
                throw new IllegalStateException("Already in the pool!");
            } else {
                boolean added = false;
                if (this.size < this.items.length) {
                    this.items[this.size] = instance;
                    ++this.size;
                    added = true;
                }
                return added;
            }
        }

        private boolean contains(final T instance) {
            boolean contains = false;
            for (int i = 0; i < this.size; ++i) {
                if (this.items[i] == instance) {
                    contains = true;
                    break;
                }
            }
            return contains;
        }
    }

    /**
     * 同步对象池
     * 
     * @param <T> 承载数据的实体模型
     */
    public static class SynchronizedPool<T> extends SimplePool<T> {
        private final Object lock = new Object();

        public SynchronizedPool(final int maxPoolSize) {
            super(maxPoolSize);
        }

        @Override
        public T acquire() {
            synchronized (this.lock) {
                return super.acquire();
            }
        }

        @Override
        public boolean release(final T element) {
            synchronized (this.lock) {
                return super.release(element);
            }
        }
    }
}
