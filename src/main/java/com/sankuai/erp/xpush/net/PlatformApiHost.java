package com.sankuai.erp.xpush.net;

/**
 * Base URLs of the push platform API. The on-line host is a setting (system property
 * "xpush.host"), pointing at this machine unless set; XPushProvider.setHost replaces it at run time.
 */
public enum PlatformApiHost {
    OnLine(System.getProperty("xpush.host", "http://127.0.0.1:8080/"));

    private final String host;

    PlatformApiHost(String host) {
        this.host = host;
    }

    public String getHost() {
        return host;
    }
}
