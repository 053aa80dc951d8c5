package com.meituan.android.uptodate.constant;

/**
 * Update modes set with UpdateManager.setUpdateType.
 */
public class UpdateModeConstants {
    /** Always download the whole APK. */
    public static final int MODE_FULL = 0;
    /** Download the whole APK even when a patch is offered (a prompted, non-silent update). */
    public static final int MODE_PATCH = 1;
}
