/*
 * An empty final class with no fields or methods to use.
 */
package com.meituan.looper_logging;

public final class LooperLogging {
}
