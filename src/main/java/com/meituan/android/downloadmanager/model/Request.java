package com.meituan.android.downloadmanager.model;

import android.app.PendingIntent;

/**
 * One download: where from, where to and how it is shown. The url is its id unless one is set.
 * States: 1 waiting, 2 waiting for Wi-Fi, 3 downloading, 4 paused, 5 done, 6 failed.
 */
public class Request {
    private String id;
    private final String url;
    private final String filePath;
    private String tag;
    private String title;
    private String description;
    private int iconRes;
    private boolean showNotification;
    private PendingIntent contentIntent;
    private volatile int state;
    private int retryCount;
    private long timeout = 30 * 1000;

    public Request(String url, String filePath) {
        this.url = url;
        this.id = url;
        this.filePath = filePath;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getTag() {
        return tag;
    }

    public Request setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public Request setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public Request setDescription(String description) {
        this.description = description;
        return this;
    }

    public int getIconRes() {
        return iconRes;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public Request setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    public PendingIntent getContentIntent() {
        return contentIntent;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public long getTimeout() {
        return timeout;
    }
}
