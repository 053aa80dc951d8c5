/*
 * Declares a final class with no members, so it holds no state or behavior.
 */
package com.meituan.android.interfaces;

public final class ModuleInterfaces {
}
