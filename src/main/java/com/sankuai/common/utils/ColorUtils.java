package com.sankuai.common.utils;

import android.graphics.Color;
import android.text.TextUtils;

/**
 * 颜色相关的工具类
 */
public final class ColorUtils {
    /**
     * 用{@code Color.parse} 转换 {@code color}, 出错或{@code color} 为空的时候，返回{@code defaultColor}.
     * @return 成功：{@code Color.parse(color)}, 否则：{@code defaultColor}
     */
    public static int parseColorOrDefault(String color, int defaultColor) {
        // A null or empty color and any parse failure both yield defaultColor.
        int result = defaultColor;
        if (!TextUtils.isEmpty(color)) {
            try {
                result = Color.parseColor(color);
            } catch (Exception e) {

            }
        }
        return result;
    }
}
