/*
 * Keeps process-wide test-mode state in static fields: a test flag, an override flag, an
 * activation flag and a list of name-value parameters. enableTest must be called before addParam
 * or getParam, which otherwise throw a RuntimeException. isOverrideEnabled and isActivated report
 * true only while test mode is also on.
 */
package com.sankuai.erp.platform;

import android.text.TextUtils;

import com.sankuai.erp.platform.component.net.base.BasicNameValuePair;
import com.sankuai.erp.platform.component.net.base.NameValuePair;
import com.sankuai.erp.platform.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 提供测试环境的API参数支持,只用于测试环境
 *
 */
public class TestEnvironment {
    /**
     * 测试环境标识位
     */
    private static boolean testEnabled = false;

    /**
     * 环境激活标识位
     */
    private static boolean activated = false;

    /**
     * Set on its own by enableOverride, but only counts through isOverrideEnabled once test mode
     * is on.
     */
    private static boolean overrideEnabled = false;

    private static List<NameValuePair> params = new ArrayList<>();

    public static boolean isTestEnabled() {
        return testEnabled;
    }

    /**
     * 测试环境下是否开启了覆盖
     */
    public static boolean isOverrideEnabled() {
        return testEnabled && overrideEnabled;
    }

    public static void enableOverride() {
        overrideEnabled = true;
    }

    public static void enableTest() {
        testEnabled = true;
    }

    public static void addParam(String paramName, String value) {
        checkTestEnv();

        // A null or empty name or value is dropped without error, so getParam can never find it.
        if (!TextUtils.isEmpty(paramName) && !TextUtils.isEmpty(value)) {
            params.add(new BasicNameValuePair(paramName, value));
        }
    }

    private static void checkTestEnv() {
        if (!testEnabled) {
            throw new RuntimeException("正式环境禁止使用测试代码");
        }
    }

    public static String getParam(String paramName) {
        checkTestEnv();

        // Scans in insertion order and returns the first pair with the name, e.g. adding
        // ("env","a") then ("env","b") makes getParam("env") return "a".
        if (!TextUtils.isEmpty(paramName)) {
            for (NameValuePair param : params) {
                if (ObjectUtils.nullSafeEquals(param.getName(), paramName)) {
                    return param.getValue();
                }
            }
        }

        // An empty name or no match gives an empty string rather than null.
        return "";
    }

    public static boolean isActivated() {
        return activated && isTestEnabled();
    }
}
