/*
 * Declares what a caller supplies to customize the verification UI: a theme style, texts, a custom
 * view with its layout parameters, and a layout type.
 */
package com.meituan.android.yoda.config.ui;

import android.view.View;
import android.view.ViewGroup;

/**
 * UI配置，定义的一些UI元素，用来应用到页面上
 */
public interface UiConfig {
    int getThemeResId();

    class ViewInfo {
        public View view;
        public ViewGroup.LayoutParams layoutParams;
        /**
         * Stays -1 unless the caller sets a height.
         */
        public int height = -1;
    }

    /**
     * @return 标题文字
     */
    String getTitleText();

    /**
     * 得到当前的SnackBar样式的文本数据
     */
    String getSnackBarText();

    /**
     * 允许自定义View
     */
    ViewInfo getViewInfo();

    /**
     * 获得布局类型
     */
    int getLayoutType();

}
