/*
 * Lets callers supply their own rule for whether an old and a new item of type T count as the
 * same.
 */
package com.sankuai.erp.waiter.dish.menu.view.widget;

/**
 * 判断前后两个对象是否相等
 */
public interface EqualityChecker<T> {
    boolean isSame(T oldItem, T newItem);
}
