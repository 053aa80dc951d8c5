package com.meituan.snare;

/**
 * 供给上报Crash信息的容器。
 */
public class ReportInfo {

    /**
     * Both fields may stay null; CrashReport returns them unchanged when info is present.
     */
    private String summary;
    private String detail;

    @SuppressWarnings("unused")
    public void setSummary(String summary) {
        this.summary = summary;
    }

    @SuppressWarnings("unused")
    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getSummary() {
        return summary;
    }

    public String getDetail() {
        return detail;
    }
}
