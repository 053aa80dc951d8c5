/*
 * Holds mutable global platform settings: product code and name, root path and a debug flag, plus
 * two fixed limits.
 */
package com.sankuai.erp.platform;

/**
 * 平台组件的部分全局配置
 */
public class PlatformConfig {

    /**
     * 产品标识
     */
    public static String appCode = "pos";

    public static boolean debugMode = false;
    /**
     * 产品名称
     */
    public static String productName = "erp";

    public static String rootPath = "meituan/erp";

    public static final int MAX_ITEMS = 100;

    public static final int TIMEOUT_SECONDS = 30;
}
