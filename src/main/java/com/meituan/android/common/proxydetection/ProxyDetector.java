/*
 * Checks once, at class load, whether JVM system properties name an HTTP or HTTPS proxy, and
 * caches the answer for getProxyDetected; calling detectProxy again refreshes the cached value.
 */
package com.meituan.android.common.proxydetection;

import com.meituan.android.common.utils.mtguard.MTGLog.MTGLogger;

public class ProxyDetector {
    private static boolean proxyDetected = false;

    static {
        detectProxy();
    }

    public static boolean getProxyDetected() {
        return proxyDetected;
    }

    public static void detectProxy() {
        try {
            // A scheme counts only when both host and port are set; for example, http.proxyHost
            // set without http.proxyPort gives false for HTTP.
            boolean httpProxy = (System.getProperty("http.proxyHost") != null) && (System.getProperty("http.proxyPort") != null);
            boolean httpsProxy = (System.getProperty("https.proxyHost") != null) && (System.getProperty("https.proxyPort") != null);
            proxyDetected = httpProxy || httpsProxy;
        } catch (Throwable e) {
            // On failure, such as a SecurityException from getProperty, proxyDetected keeps its
            // previous value.
            MTGLogger.logThrowable(e);
        }
    }
}
