/*
 * Carries the settings for one upload run: the endpoint URL, a time window and two switches.
 * Values are gathered in UploadConfigBuilder and copied in by build(), and the public setters
 * still allow changes afterwards. FileUploader compares the window bounds with file modification
 * times, so they are epoch milliseconds.
 */
package com.sankuai.erp.platform.component.upload;

/**
 * @ClassName UploadConfig
 * @Description 日志上传配置
 */
public class UploadConfig {
    private String url;
    /**
     * Inclusive bounds of the window; runtime and communication logs outside it are skipped.
     */
    private long startTime;
    private long endTime;

    /**
     * When true, the uploaded file is deleted after the server reports success.
     */
    private boolean deleteOnSuccess;
    /**
     * Chooses between the forwarding logger and the silent logger in FileUploader.
     */
    private boolean logEnabled;

    private UploadConfig(UploadConfigBuilder builder) {
        setUrl(builder.url);
        setStartTime(builder.startTime);
        setEndTime(builder.endTime);
        setDeleteOnSuccess(builder.deleteOnSuccess);
        setLogEnabled(builder.logEnabled);
    }


    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public boolean isDeleteOnSuccess() {
        return deleteOnSuccess;
    }

    public void setDeleteOnSuccess(boolean deleteOnSuccess) {
        this.deleteOnSuccess = deleteOnSuccess;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    /**
     * Unset fields keep Java defaults: a null URL, zero times and false switches.
     */
    public final static class UploadConfigBuilder {

        private String url;
        private long startTime;
        private long endTime;

        private boolean deleteOnSuccess;

        private boolean logEnabled;

        public UploadConfigBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public UploadConfigBuilder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public UploadConfigBuilder setEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        public UploadConfigBuilder setDeleteOnSuccess(boolean deleteOnSuccess) {
            this.deleteOnSuccess = deleteOnSuccess;
            return this;
        }

        public UploadConfigBuilder setLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        public UploadConfig build() {
            return new UploadConfig(this);
        }
    }


}
