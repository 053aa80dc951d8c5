/*
 * Declares a final class with no fields, methods or constructors.
 */
package com.meituan.android.turbo.library;

public final class TurboLibrary {
}
