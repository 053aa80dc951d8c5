/*
 * Stateless static helpers for views. They convert dp to pixels, decode downsampled bitmaps and
 * find the hosting FragmentActivity. They also apply ThemeConfig colours, backgrounds and theme
 * style, tint the status bar and check an EditText against InputValidator.
 */
package com.meituan.epassport.core.view;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.meituan.epassport.R;
import com.meituan.epassport.theme.ThemeConfig;
import com.meituan.epassport.utils.InputValidator;
import com.readystatesoftware.systembartint.SystemBarTintManager;

public class ViewUtils {
    public static int dipToPx(Context context, float value) {
        float valueInDip = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources()
                .getDisplayMetrics());
        // For example, 16 dp at a density of 2.625 gives 42.0, and rounding instead of truncating
        // keeps a fractional 0.5 px or more.
        return Math.round(valueInDip);
    }

    public static Bitmap decodeSampledBitmap(@NonNull Context context, int maxLength, @DrawableRes int resId) {
        // -1 stands for no resource and returns null without decoding anything.
        if (resId == -1) {
            return null;
        }
        Bitmap bitmap;
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This pass fills only outWidth and outHeight; no pixel memory is allocated.
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        // Calculate inSampleSize
        int maxSide = Math.max(options.outWidth, options.outHeight);
        // maxLength must be positive. For a 1000x600 image with maxLength 300, 1000/300 gives 3.
        // BitmapFactory rounds a sample size down to a power of two, so 3 becomes 2 and the result
        // is 500x300.
        options.inSampleSize = maxSide > maxLength ? maxSide / maxLength : 1;
        options.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeResource(context.getResources(), resId, options);
        return bitmap;
    }

    public static FragmentActivity getActivity(View v) {
        Context context = v.getContext();
        // A view's context can be a wrapper, such as a theme wrapper, around the activity, so the
        // base contexts are unwrapped until a FragmentActivity is found. If none is found, null is
        // returned.
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static void applyThemeBackground(ViewGroup v) {
        int themeColor = ThemeConfig.INSTANCE.getBackgroundColorRes();
        if (themeColor != -1) {
            v.setBackgroundColor(ContextCompat.getColor(v.getContext(), themeColor));
        }
    }

    public static void applyThemeBackgroundResource(View v) {
        int bg = ThemeConfig.INSTANCE.getBackgroundRes();
        v.setBackgroundResource(bg);
    }

    public static void applyTheme(Context ctx) {
        if (ThemeConfig.INSTANCE.getThemeStyle() != -1) {
            ctx.setTheme(ThemeConfig.INSTANCE.getThemeStyle());
        }
    }

    public static void setupStatusBar(@NonNull final FragmentActivity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // From KitKat on, the translucent flag lets content draw under the status bar; on
            // older versions this is skipped and only the tint manager runs.
            attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(attributes);
        }

        SystemBarTintManager tintManager = new SystemBarTintManager(activity);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.status_bar_color);
    }

    public static boolean isValidInput(EditText editText) {
        if (editText == null) {
            return false;
        }
        String text = editText.getText().toString();
        // A null field, empty text and text rejected by InputValidator all give false.
        return !TextUtils.isEmpty(text) && InputValidator.isValid(text);
    }

    public static void setBackgroundCompat(View view, Drawable drawable) {
        // setBackground exists only from API 16, so older versions use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }
}
