/*
 * Process-wide static holders for two optional info records that callers set, read and clear; each
 * getter returns null until its setter runs or after a clear.
 */
package com.meituan.android.common.statistics;

import org.json.JSONObject;

public class StatisticsHolder {
    private static BasicInfo basicInfo = null;
    private static ExtraInfo extraInfo = null;

    /**
     * The BasicInfo accessors lock on the class, while the ExtraInfo accessors below take no lock.
     */
    public synchronized static void setBasicInfo(BasicInfo info) {
        basicInfo = info;
    }

    public synchronized static BasicInfo getBasicInfo() {
        return basicInfo;
    }

    public synchronized static void clearBasicInfo() {
        basicInfo = null;
    }

    public static void setExtraInfo(ExtraInfo info) {
        extraInfo = info;
    }

    public static ExtraInfo getExtraInfo() {
        return extraInfo;
    }

    public static void clearExtraInfo() {
        extraInfo = null;
    }

    /**
     * Plain public fields with no validation; any of them may be null.
     */
    public static class ExtraInfo {
        /**
         * 来源渠道
         */
        public String source;
        /**
         * 渠道介质
         */
        public String medium;
        /**
         * 活动
         */
        public String campaign;
        /**
         * 广告搜索词
         */
        public String term;
        /**
         * 拓展字段
         */
        public JSONObject extras;
    }

    public static class BasicInfo {
        public String key;
        public String value;
    }
}
