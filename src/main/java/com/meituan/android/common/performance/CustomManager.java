package com.meituan.android.common.performance;

import java.util.Map;

/**
 * 自定义日志上报接口
 */
@Deprecated
public class CustomManager {
    private final String tag;

    public CustomManager(){
        tag = "MTPerformance.CustomManager";
    }

    /**
     *
     * @param type 上报日志的类型  counter：计数 timer：计时器数据
     * @param values 值信息 需要记录日志信息
     * @param tags 标签信息
     */
    public void reportEvent(String type, Map<String, Object> values, Map<String, Object> tags) {
        // Forwards the arguments unchanged, the same call WebViewClientAnalyser uses for its timer
        // and counter events.
        PerformanceManager.recordCustomEvent(type, values, tags);
    }
}
