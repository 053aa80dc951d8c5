/*
 * Holds title, subtitle and theme settings set through chained setters, and exposes them through
 * the config.ui.UiConfig getters. The layout mode starts at MODE_SECONDARY and has no setter, so
 * getLayoutType always returns 1, and getViewInfo always returns null.
 */
package com.meituan.android.yoda;

import android.support.annotation.StyleRes;


/**
 * 简单的 UI 配置实现，支持链式设置标题与副标题.
 */
public final class UiConfig implements com.meituan.android.yoda.config.ui.UiConfig {

    public static final int MODE_PRIMARY = 0;

    public static final int MODE_SECONDARY = 1;

    /**
     * 布局样式
     */
    private int mMode = 1;

    private int mTitleResId = -1;

    private String mTitle = null;

    private String mSubtitle = null;

    private UiConfig() {
    }

    /**
     * 创建实例
     *
     * @return config
     */
    public static UiConfig create() {
        return new UiConfig();
    }

    /**
     * 使用资源 id 进行设置
     *
     * @param resId res-id
     * @return config
     */
    public UiConfig setTitleResId(@StyleRes int resId) {
        mTitleResId = resId;
        return this;
    }

    /**
     * 使用字符串进行设置
     *
     * @param title title
     * @return config
     */
    public UiConfig setTitle(String title) {
        mTitle = title;
        return this;
    }

    public UiConfig setSubtitle(String subTitle) {
        mSubtitle = subTitle;
        return this;
    }

    @Override
    public int getThemeResId() {
        // The theme id reported here is whatever setTitleResId stored, or -1 when it was never
        // called.
        return mTitleResId;
    }

    @Override
    public String getTitleText() {
        return mTitle;
    }

    @Override
    public String getSnackBarText() {
        // The subtitle set through setSubtitle is what the snack bar text getter reports.
        return mSubtitle;
    }

    @Override
    public com.meituan.android.yoda.config.ui.UiConfig.ViewInfo getViewInfo() {
        return null;
    }

    @Override
    public int getLayoutType() {
        return mMode;
    }
}
