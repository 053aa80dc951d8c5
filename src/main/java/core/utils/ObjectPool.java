/*
 * Holds up to capacity recycled objects and hands them back first in, first out, returning null
 * when none are stored.
 */
package core.utils;

import java.util.LinkedList;
import java.util.List;

/**
 * 针对对象大量重用的场合的对象池支持
 */
public class ObjectPool<T> {
    private List<T> items = new LinkedList<T>();
    private int capacity = 0;

    /**
     * 大于等于1，小于等于0则为1
     * */
    public ObjectPool(int capacity) {
        this.capacity = capacity < 1 ? 1 : capacity;
    }

    /**
     * 获取一个，如果没有则为空
     * */
    public T obtain() {
        return items.size() > 0 ? items.remove(0) : null;
    }

    /**
     * 回收一个
     * */
    public void recycle(T object) {
        // A full pool drops the object; a recycled null would later come back from obtain just
        // like an empty pool's result.
        if(items.size() < capacity) {
            items.add(object);
        }
    }

    /**
     * 清空
     * */
    public void clear() {
        items.clear();
    }
}
