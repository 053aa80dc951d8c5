package com.meituan.android.common.statistics.Interface;

/**
 * Base class for the app's statistics settings.
 */
public abstract class a implements b {
}
