/*
 * Declares an empty final class with no members or behavior.
 */
package com.meituan.sankuai.com.callfactory.okhttp3;

public final class CallFactoryHelper {
}
