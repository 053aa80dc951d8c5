/*
 * Static helpers shared across the module: phone number checks, toasts, Error factories, lenient
 * number parsing, dp and sp conversion, resource lookups, URL encoding, an XML switch flag and a
 * view of the task stack. The resource and unit helpers read the application context stored by
 * init, so init must run first; until then dp and sp conversions give 0 and resource lookups fall
 * back to 0, null or an empty string. Many helpers catch their own failures and return a default
 * instead of throwing.
 */
package com.meituan.android.yoda.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meituan.android.yoda.R;
import com.meituan.android.yoda.retrofit.Error;
import com.sankuai.meituan.android.ui.widget.CustomToast;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class YodaUtils {

    /**
     * Volatile so a context set by init on one thread is visible to readers on others; it stores
     * the application context, so no Activity is kept by this static field.
     */
    private static volatile Context appContext;
    private static final String charsetName = "UTF-8";
    private static final Pattern digitPattern = Pattern.compile("\\d+");

    public static void init(Context context) {
        YodaUtils.appContext = context.getApplicationContext();
    }


    /**
     * String.matches must cover the whole input: with code 86 "13812345678" passes and
     * "23812345678" fails, any other non-empty code needs four or more digits only, and an empty
     * code accepts any non-empty phone.
     */
    public static boolean isValidPhone(String countryCode, String phone) {
        // 验证手机号码有效性
        if (phone == null || phone.length() == 0)
            return false;
        // 若是国际手机
        if (TextUtils.isEmpty(countryCode)) {
            return true;
        }
        // 若是国内
        if ("86".equals(countryCode)) {
            return phone.matches("^1\\d{10}");
        }
        return phone.matches("^\\d{4,}");
    }

    @UiThread
    public static void showToast(@NonNull Activity activity, @StringRes int content) {
        if (activity == null || ViewUtils.isActivityDead(activity)) return;
        showToast(activity.findViewById(android.R.id.content), content);
    }

    @UiThread
    public static void showToast(@NonNull Activity activity, @NonNull String content) {
        if (activity == null || ViewUtils.isActivityDead(activity)) return;
        showToast(activity.findViewById(android.R.id.content), content);
    }

    @UiThread
    public static void showToast(@NonNull View anchor, @StringRes int content) {
        // An unresolvable id becomes an empty string, which the overload below then skips.
        showToast(anchor, getStringRes(content));
    }

    @UiThread
    public static void showToast(@NonNull View anchor, @NonNull String content) {
        if (TextUtils.isEmpty(content) || anchor == null || anchor.getContext() == null) return;
        // Anchors whose context is a finished or destroyed activity show nothing.
        if (anchor.getContext() instanceof Activity && ViewUtils.isActivityDead((Activity) anchor.getContext())) {
            return;
        }

        try {
            new CustomToast(anchor, content, 1500)
                    .setBackgroundColor(Color.parseColor("#333333"))
                    .setTextColor(Color.WHITE)
                    .setTextSize(12f)
                    .show();
        } catch (Throwable ignored) {

        }
    }

    /**
     * All the Error factories here share one code and differ only in message.
     */
    public static Error createDataParseError() {
        Error error = new Error();
        error.code = 1210000;
        error.message = "数据解析异常";
        return error;
    }

    public static Error createNetworkError(Throwable throwable) {
        Error error = new Error();
        error.code = 1210000;
        // The throwable's localized message can itself be null.
        error.message = throwable == null ? "网络异常" : throwable.getLocalizedMessage();
        return error;
    }

    public static Error createContextError() {
        Error error = new Error();
        error.code = 1210000;
        error.message = "上下文异常";
        return error;
    }

    public static Error createNetworkErrorFromObject(final Object message) {
        Error error = new Error();
        error.code = 1210000;
        error.message = message == null ? "网络异常" : message.toString();
        return error;
    }

    public static Error createImageError() {
        Error error = new Error();
        error.code = 1210000;
        error.message = "图片获取失败";
        return error;
    }

    public static int parseInt(String str) {
        // Parses as double then truncates toward zero: " 3.9 " gives 3, null gives -1, and
        // unparsable text gives -2147483647 from the fallback below.
        return str == null ? -1 : (int) parseDouble(str.trim());
    }

    public static int parseInt(String str, int defaultValue) {
        // Same truncation, but unparsable text and null both give defaultValue.
        return str == null ? defaultValue : (int) parseDouble(str.trim(), defaultValue);
    }

    public static double parseDouble(String str) {
        double value = -2147483647.0d;
        try {
            value = Double.parseDouble(str);
        } catch (Throwable ignored) {

        }

        return value;
    }

    public static double parseDouble(String str, double defaultValue) {
        try {
            return Double.parseDouble(str);
        } catch (Throwable ignored) {
        }

        return defaultValue;
    }

    public static float dpToPx(float dp) {
        if (appContext == null) {
            return 0;
        }

        // With display density 3, 16 dp becomes 48 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, appContext.getResources().getDisplayMetrics());
    }

    public static int dpToPxCeil(float dp) {
        // Rounds up, so 10.5 px becomes 11.
        return (int) Math.ceil(dpToPx(dp));
    }

    public static float spToPx(float sp) {
        if (appContext == null) {
            return 0;
        }

        // Unlike dp, the sp conversion also applies the user's font scale.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, appContext.getResources().getDisplayMetrics());
    }


    public static boolean isAllDigits(CharSequence cs) {
        boolean allDigits = false;

        final Matcher fit = digitPattern.matcher(cs);
        int dits = 0;
        while (fit.find()) {
            final String group = fit.group();
            dits += group == null ? 0 : group.length();
        }

        // The lengths of all digit runs add up to the whole length only if nothing else is
        // present: "12a3" gives 3 against 4, so false; an empty sequence gives 0 against 0, so
        // true.
        if (dits == cs.length()) {
            allDigits = true;
        }

        return allDigits;
    }

    public static String bytesToUtf8String(final byte[] buf) {
        String str = "";
        try {
            // Any failure, including a null buffer, leaves the empty string.
            str = new String(buf, YodaUtils.charsetName);
        } catch (Exception ignore) {

        }

        return str;
    }

    public static String toPrettyJson(final List list) {
        // Built per call with pretty printing and HTML escaping off, so characters such as < and &
        // appear literally.
        final Gson gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
        return gson.toJson(list);
    }

    public static String getVersion() {
        return "1.7.3";
    }

    public static String getStringRes(@StringRes int id) {
        String res = null;

        try {
            res = appContext.getResources().getString(id);
        } catch (Throwable ignored) {

        }

        // Missing resources, or a call before init, yield an empty string rather than null.
        return res == null ? "" : res;
    }

    public static float getDimensionRes(@DimenRes int id) {
        float dimension = 0;

        try {
            dimension = appContext.getResources().getDimension(id);
        } catch (Throwable ignored) {

        }

        return dimension;
    }

    public static int getDimensionPixelOffsetRes(@DimenRes int id) {
        int size = 0;

        try {
            size = appContext.getResources().getDimensionPixelOffset(id);
        } catch (Throwable ignored) {

        }

        return size;
    }

    public static int getColorRes(@ColorRes int id) {
        int color = 0;

        try {
            color = ContextCompat.getColor(appContext, id);
        } catch (Throwable ignored) {

        }

        // 0 is returned when lookup fails, which is indistinguishable from a fully transparent
        // colour.
        return color;
    }

    public static Drawable getDrawableRes(@DrawableRes int id) {
        Drawable drawable = null;

        try {
            drawable = ContextCompat.getDrawable(appContext, id);
        } catch (Throwable ignored) {

        }

        return drawable;
    }

    /**
     * URL 解码
     */
    public static String urlDecode(String str) {
        if (str == null) {
            return "";
        }

        try {
            // URLDecoder turns '+' into a space and %XX sequences into UTF-8 characters.
            str = URLDecoder.decode(str, YodaUtils.charsetName);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace(); // 正常不可能出现该错误
            str = "";
        }

        if (str == null) {
            str = "";
        }

        return str;
    }

    /**
     * URL 编码
     */
    public static String urlEncode(String str) {
        if (str == null) {
            return "";
        }

        try {
            // URLEncoder writes spaces as '+'.
            str = URLEncoder.encode(str, YodaUtils.charsetName);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace(); // 正常不可能出现该错误
            str = "";
        }

        if (str == null) {
            str = "";
        }

        return str;
    }

    /**
     * 根据XML里的attributeSet来判断开关
     */
    public static boolean readSwitchConfig(Context context, AttributeSet attrs) {
        StyledAttributes styledAttributes = StyledAttributes.create(context, attrs, R.styleable.YodaXmlConfig);
        // A missing or unreadable yoda_switch attribute defaults to false; the array is recycled
        // before returning.
        boolean enable = styledAttributes.getBoolean(R.styleable.YodaXmlConfig_yoda_switch, false);
        styledAttributes.recycle();
        return enable;
    }

    public static List<String> getActivityStack(Activity currentActivity) {
        List<String> activityList = new ArrayList<>();
        if (!ViewUtils.isActivityDead(currentActivity)) {
            try {
                ActivityManager activityManager = (ActivityManager) currentActivity.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
                // Collects the base activity class name of each running task the platform reports;
                // a failure stops the loop and keeps whatever was already collected.
                List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(Integer.MAX_VALUE);
                for (ActivityManager.RunningTaskInfo runningTaskInfo :
                        runningTaskInfos) {
                    if (runningTaskInfo != null)
                        activityList.add(runningTaskInfo.baseActivity.getClassName());
                }
            } catch (Throwable ignored) {

            }
            String topActivity = currentActivity.getClass().getName();
            // Puts the current activity first unless it already is: with tasks [A, B] and current
            // C the result is [C, A, B]; a finishing or dead activity yields an empty list.
            if (activityList.size() == 0 || !topActivity.equals(activityList.get(0))) {
                activityList.add(0, currentActivity.getClass().getName());
            }
        }

        return activityList;
    }

    public static String urlEncodeIfNonAscii(String str) {
        String returnStr = "";
        if (!TextUtils.isEmpty(str)) {
            // Line feeds are removed first and never trigger encoding; the stripped string is
            // returned as is when every character lies in 32 to 126.
            str = str.replace("\n", "");
            for (int i = 0; i < str.length(); i++) {
                char c = str.charAt(i);
                // 输入非ascii码可见字符用UTF-8编码即可
                if (!((c > 31) && (c < 127))) {
                    // The first character outside printable ASCII encodes the whole string and
                    // ends the scan; for example, a tab becomes %09 and any space becomes '+'.
                    try {
                        returnStr = URLEncoder.encode(str, "UTF-8");
                    } catch (Throwable ignored) {
                        returnStr = "";
                    }
                    break;
                }
                returnStr = str;
            }
        }

        return returnStr;
    }
}
