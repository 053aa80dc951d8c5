/*
 * Times WebView page loads per URL from a client's callbacks and reports them to
 * PerformanceManager as custom events. reportUrls holds the start time of the page in flight.
 * onPageStarted first reports whatever is still pending, then records the new URL unless
 * shouldOverrideUrlLoading put it in skipSets. onPageFinished reports the elapsed time of a
 * matching URL, and onReceivedError reports a timer plus an error counter; both then clear the
 * pending entry. Timings below zero or above 120000 ms are dropped.
 */
package com.meituan.android.common.performance;

import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class WebViewClientAnalyser {
    /**
     * performance tag
     */

    private static final String TAG = "PerformanceWebClient";
    /**
     * timeout 120s
     */
    private static final int MAX_TIME = 120000;
    /**
     * Maps a URL to its start time in uptimeMillis; it holds at most one entry, since
     * onPageStarted clears it before each put.
     */
    Map<String, Long> reportUrls = new HashMap<String, Long>();

    /**
     * Only ever added to, so a URL once overridden is skipped for the life of this analyser.
     */
    Set<String> skipSets = new HashSet<String>();

    WebViewClientAnalyser() {

    }

    /**
     * 重定向的url 跳过统计
     * @param url
     */
    public void shouldOverrideUrlLoading(String url) {
        skipSets.add(url);
    }

    /**
     * 页面开始加载 同时对之前未加载完成的页面进行上报
     * @param url
     */
    public void onPageStarted(String url) {
        long now = SystemClock.uptimeMillis();
        // Reports a page that started but never finished, e.g. A started at 1000 and B starting at
        // 1800 reports A with 800 ms.
        if (!reportUrls.isEmpty()) {
            Set<String> keys = reportUrls.keySet();
            for (String key : keys) {
                // 对之前一些没有来得及显示就再次被加载的进行上报
                reportLoadTime(key, now - reportUrls.get(key));
            }
        }
        reportUrls.clear();
        if (skipSets.contains(url)) {
            Log.d(TAG, "skip url on startLoad");
        } else {
            reportUrls.put(url, now);
        }
    }

    /**
     * 页面加载结束 开始上报
     * @param url
     */
    public void onPageFinished(String url) {
        long now = SystemClock.uptimeMillis();
        if (skipSets.contains(url)) {
            Log.d(TAG, "skip url on loadFinish");
            reportUrls.clear();
        }
        else {
            // A finish for any other URL drops the pending start without reporting it.
            if (reportUrls.containsKey(url)) {
                reportLoadTime(url, now - reportUrls.get(url));
            }
            reportUrls.clear();
        }
    }

    /**
     * webview 报错 上报加载错误
     * @param url
     * @param code
     */
    public void onReceivedError(String url, int code) {
        long now = SystemClock.uptimeMillis();
        if (reportUrls.containsKey(url)) {
            reportLoadError(url, now - reportUrls.get(url), code);
        } else {
            // An error without a recorded start reports a time of 0.
            reportLoadError(url, 0, code);
        }
        // Cleared so that a later onPageFinished for this URL reports nothing more.
        reportUrls.clear();
    }

    /**
     * 耗时上报  计算 url加载耗时
     * @param url
     * @param time
     */
    private void reportLoadTime(String url, long time) {
        try {
            if (isBadCase(time)) {
                return;
            }
            Uri uri = Uri.parse(url);
            Map<String, Object> tags = new HashMap<String, Object>();
            tags.put("name", uri.getHost()+uri.getPath());
            Map<String, Object> values = new HashMap<String, Object>();
            values.put("mobile.webview.load", time);
            PerformanceManager.recordCustomEvent("timer", values, tags);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载异常  上报 记录问题的原因
     * @param url
     * @param time
     * @param code
     */
    private void reportLoadError(String url, long time, int code) {
        try {
            if (isBadCase(time)) {
                return;
            }
            Uri uri = Uri.parse(url);
            Map<String, Object> tags = new HashMap<String, Object>();
            tags.put("name", uri.getHost()+uri.getPath());
            tags.put("code", code);
            Map<String, Object> values1 = new HashMap<String, Object>();
            values1.put("mobile.webview.load", time);
            PerformanceManager.recordCustomEvent("timer", values1, tags);
            Map<String, Object> values2 = new HashMap<String, Object>();
            values2.put("mobile.webview.error", "1");
            // The error also counts once under mobile.webview.error, tagged with the same name and
            // code.
            PerformanceManager.recordCustomEvent("counter", values2, tags);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The bounds are exclusive: 0 and exactly 120000 ms are still reported.
     */
    private boolean isBadCase(long time) {
        return time < 0 || time > MAX_TIME;
    }

}
