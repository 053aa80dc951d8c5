/*
 * Assembles crash report data in two steps. buildReport fills a JSONObject with the category name,
 * a random uuid, app and device fields, the thread message and the short reason. buildContent
 * turns that object into a text report of key=value lines, the stack trace and the URL schema
 * history. It also writes the text back into the object under crashContent, so callers must call
 * it before saving or sending the object.
 */
package com.dianping.crashreport;

import android.os.Build;

import com.dianping.codelog.CodeLogger;
import com.dianping.crashreport.init.CrashInitConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONObject;

public class ReportBuilder {

    public static final String tag = ReportBuilder.class.getSimpleName();
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    public static JSONObject buildReport(int category, CrashInitConfig initConfig, String message, String reason) {

        JSONObject reportField;
        if (initConfig.getCustomInfo() == null) {
            // 未提供自定义字段时新建
            reportField = new JSONObject();
        } else {
            // The config's own object is filled and returned, so keys put here stay on it across
            // reports and each call overwrites them.
            reportField = initConfig.getCustomInfo();
        }
        try {
            reportField.put("category", categoryName(category));
            reportField.put("uuid", UUID.randomUUID().toString());
            // app相关信息
            reportField.put("appId", initConfig.getAppId());
            reportField.put("debug", initConfig.isDebug());
            reportField.put("crashTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(System.currentTimeMillis())));

            //设备相关信息
            reportField.put("platVersion", Build.VERSION.RELEASE);
            reportField.put("os-build", Build.ID);
            reportField.put("deviceBrand", Build.BRAND);
            reportField.put("deviceModel", Build.MODEL);
            reportField.put("device-fingerprint", Build.FINGERPRINT);
            reportField.put("platform", "android");
            // 线程
            reportField.put("thread", message);
            // 原因摘要
            reportField.put("reason", reason);
        } catch (Exception e) {
            // A failed put is only logged; the object is returned with the fields set so far.
            e.printStackTrace();
            CodeLogger.error(ReportBuilder.class, "------>"+e.getMessage());
        }
        return reportField;
    }

    /**
     * Maps 3 to ANR, 2 to JNI and every other value, including 1, to THROWABLE.
     */
    private static String categoryName(int category) {
        String name = "THROWABLE";
        if (category == 3) {
            name = "ANR";
        } else if (category == 2) {
            name = "JNI";
        }
        return name;
    }

    /**
     * Header lines follow the object's key order, e.g. category=THROWABLE then uuid=..., followed
     * by three blank lines, the stack trace, two newlines and the history section; if building
     * fails, the empty string is returned.
     */
    public static String buildContent(CrashInitConfig initConfig, JSONObject reportField, String stackInfo) {
        Iterator<String> keys;
        String content = "";
        StringBuilder builder = new StringBuilder("");
        try {
            keys = reportField.keys();
            String key;
            // 头部
            while (keys.hasNext()) {
                key = keys.next();
                builder.append(key + "=" + reportField.getString(key) + "\n");
            }
            // append
            builder.append("\n")
                    .append("\n")
                    .append("\n")
                    // 错误详情日志信息
                    .append(stackInfo)
                    .append("\n")
                    .append("\n")
                    // Uri History
                    .append("Url Schema history full:\n")
                    .append(initConfig.getUrlSchemaHistory() + "\n");

            content = builder.toString();
            putContent(reportField, content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * Errors are printed and swallowed, leaving the object without the key.
     */
    public static void putContent(JSONObject object, String content) {
        try {
            object.put("crashContent", content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
