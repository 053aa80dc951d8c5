/*
 * Defines the single method a caller implements to supply an identifier string.
 */
package com.meituan.android.common.babel;

/**
 * 由接入方实现，初始化kite-fly sdk时传入
 *
 */
public interface IdProvider {
	public String getId();
}
