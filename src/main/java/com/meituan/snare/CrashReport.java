package com.meituan.snare;

import android.support.annotation.Nullable;

/**
 * 捕捉了Crash异常以后，传给{@link Reporter}的类型
 */
public class CrashReport {
    private final int type;
    private final String stackTrace;
    private final String guid;
    private final ReportInfo info;
    private final String extra;

    /**
     * Types 1 and 2 have crash counters in ExceptionHandlerManager; type 3 is only rate-limited by
     * DefaultStrategy.
     */
    public static final int TYPE_JAVA = 1;
    public static final int TYPE_JNI = 2;
    @SuppressWarnings("WeakerAccess")
    public static final int TYPE_ANR = 3;

    /**
     * @param type       crash类型，填入默认的三种类型即可
     * @param stackTrace 堆栈
     * @param guid       此次Crash的一个唯一标识：Crash处理单元中即使存在多个Reporter对象，这些Reporter上报的Crash的guid都是一致的。
     * @param info       一些摘要、额外信息可以写入其中，用于Crash的分析。
     */
    public CrashReport(int type, String stackTrace, String guid, ReportInfo info) {
        // extra stays null with this constructor.
        this(type, stackTrace, guid, info, null);
    }

    /**
     * @param type       crash类型，填入默认的三种类型即可
     * @param stackTrace 堆栈
     * @param guid       此次Crash的一个唯一标识：Crash处理单元中即使存在多个Reporter对象，这些Reporter上报的Crash的guid都是一致的。
     * @param info       一些摘要、额外信息可以写入其中，用于Crash的分析。
     * @param extra      由类型{@link CrashHandler#threadTag}提供，主要用于在java层记录一个关于此次异常处理模块的访问轨迹。提供了沟通和诊断的可能性。
     */
    public CrashReport(int type, String stackTrace, String guid, ReportInfo info, String extra) {
        this.type = type;
        this.stackTrace = stackTrace;
        this.guid = guid;
        this.info = info;
        this.extra = extra;
    }

    /**
     * @return 返回crash类型，如{@link CrashReport#TYPE_JAVA}, {@link CrashReport#TYPE_JNI}, {@link CrashReport#TYPE_ANR}
     */
    public int getType() {
        return type;
    }

    public String getStackTrace() {
        return stackTrace;
    }

    /**
     * 获取此次Crash的一个唯一标识：Crash处理单元中即使存在多个Reporter对象，这些Reporter上报的Crash的guid都是一致的。
     */
    public String getGuid() {
        return guid;
    }

    public String getSummary() {
        // Gives an empty string only when info is missing; an info with no summary gives null.
        return info == null ? "" : info.getSummary();
    }

    public String getDetail() {
        // Same rule as getSummary: empty only when info itself is missing.
        return info == null ? "" : info.getDetail();
    }

    /**
     * @return 此次Crash信息上报时，额外参数collection
     */
    @Nullable
    public String getExtra() {
        return extra;
    }
}
