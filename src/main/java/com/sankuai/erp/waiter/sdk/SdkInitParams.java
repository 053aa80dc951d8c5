/*
 * Holds the debug switches for the statistics, performance, metrics, push and cat SDKs, plus
 * whether the epassport test environment is used. Lombok generates the accessors, an all-args
 * constructor and a builder; every flag is false unless it is set.
 */
package com.sankuai.erp.waiter.sdk;

import com.meituan.robust.ChangeQuickRedirect;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

/**
 * 初始化SDK参数
 */
@Data
@AllArgsConstructor
@Builder
public class SdkInitParams {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 是否开启埋点DEBUG
     */
    private boolean statDebug = false;
    /**
     * 监控DEBUG模式
     */
    private boolean perfDebug = false;
    /**
     * metrics DEBUG 模式
     */
    private boolean metricsDebug = false;
    /**
     * 推送DEBUG模式
     */
    private boolean pushDebug = false;
    /**
     * cat DEBUG模式
     */
    private boolean catDebug = false;
    /**
     * 是否使用epassport测试环境
     */
    private boolean epassPortBeta = false;
}
