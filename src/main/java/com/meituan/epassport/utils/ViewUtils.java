/*
 * Static helpers for views: a network check, a reflective cursor-drawable setter, soft-keyboard
 * show, hide, toggle and visibility checks, and parsing of a country-code label. Each method works
 * only on the Context, Activity or view passed in and keeps no state between calls.
 */
package com.meituan.epassport.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;

/**
 * Description:View工具类,为方便调用,所有方法都为static
 */
public class ViewUtils {

    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;
    public static final int MODE_FOUR = 4;
    public static final int MODE_FIVE = 5;
    public static final int MODE_NONE = -1;
    private static final int FIRST_CODE = 16;
    private static final int SECOND_CODE = 17;
    private static final int THIRD_CODE = 18;

    /**
     * 判断网络连接是否可用
     *
     * @param context context
     * @return 结果
     */
    public static boolean isNetworkConnected(Context context) {
        // getActiveNetworkInfo yields null when no network is active, which makes this method
        // return false rather than throw.
        NetworkInfo ni = getActiveNetworkInfo2(context);
        return ni != null && ni.isConnected();
    }

    /**
     * Get Current network info
     *
     * @param context context
     * @return NetworkInfo
     */
    private static NetworkInfo getActiveNetworkInfo2(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    public static void setCursorDrawable(EditText editText, int resId) {
        try {
            // Writes TextView's private mCursorDrawableRes field through reflection. If the field
            // is missing or cannot be set, the exception is swallowed and the cursor stays as it
            // was.
            Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
            f.set(editText, resId);
        } catch (Exception ignore) {
        }
    }

    public static void hideKeyboard(Activity activity) {
        // peekDecorView returns null while the window has no decor view yet, and in that case no
        // hide call is made.
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context
                    .INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboardForView(View view) {
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) view.getContext()
                    .getSystemService(Context
                            .INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public static void clearFocusAndHideKeyboard(Context context, EditText editText) {
        editText.clearFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(),
                0);
    }

    public static void showKeyboard(Context context, EditText editText) {
        // The field is made focusable, also in touch mode, before requestFocus, which does nothing
        // on a view that cannot take focus; showSoftInput then targets the focused field.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(editText, 0);
    }

    public static void toggleKeyboard(Context context, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public static boolean isKeyboardShown(final Activity activity) {
        final View rootView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        final Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        final DisplayMetrics metrics = rootView.getResources().getDisplayMetrics();
        // A gap of more than 128 dp between the root height and the visible frame counts as a
        // keyboard. For example, at density 3.0 the limit is 384 px, so a 2400 px root with a 1400
        // px frame gives 1000 and returns true, while a 72 px gap returns false.
        final int heightDiff = rootView.getRootView().getHeight() - (r.bottom - r.top);
        return heightDiff > 128 * metrics.density;
    }

    public static int getCountryCode(String countryCode) {
        if (!TextUtils.isEmpty(countryCode)) {
            // Reads the digits between the first character and the first '(', so "+852(HK)" gives
            // substring(1, 4) = "852". A label without '(' throws StringIndexOutOfBoundsException,
            // and non-digits throw NumberFormatException.
            return Integer.parseInt(countryCode.substring(1, countryCode.indexOf('(')));
        } else {
            // Null or empty input falls back to 86.
            return 86;
        }
    }
}
