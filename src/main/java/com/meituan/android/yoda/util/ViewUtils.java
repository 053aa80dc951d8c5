/*
 * Static view helpers: assigning and reading view ids, tinting progress bars, colouring the status
 * bar, showing and hiding the keyboard, measuring text and shrinking it to fit its parent, and
 * reading screen and status bar sizes. Three static fields cache sizes across calls and are never
 * reset, so the first successful lookup decides what every later call returns. Several platform
 * calls that can fail are wrapped so failures are swallowed and the view is left as it was.
 */
package com.meituan.android.yoda.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.UiThread;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.lang.reflect.Field;

public class ViewUtils {

    /**
     * Filled by the first getScreenSize call from that context's display metrics and then returned
     * as the same array instance, so callers must not write into it.
     */
    private static int[] screenSize = null;
    /**
     * Zero means not yet found; only a positive height is cached.
     */
    private static int statusBarHeight = 0;
    private static int[] screenSizeWithoutStatusBar = null;

    public static void ensureViewId(View view) {
        // Ids are generated only on API 17 and above; on older versions the view keeps NO_ID.
        if (view != null && view.getId() == View.NO_ID && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            view.setId(View.generateViewId());
        }
    }

    public static int getViewId(View view) {
        int id = -1;
        if (view != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && view.getId() == View.NO_ID) {
                view.setId(View.generateViewId());
            }

            // On API 16 and below a view without an id falls back to its hash code; a null view
            // gives -1, the same value as View.NO_ID.
            id = view.getId() != View.NO_ID ? view.getId() : view.hashCode();
        }

        return id;
    }

    public static void tintProgressBar(ProgressBar progressBar, int color) {
        // API 21 and 22 tint the existing drawable in place; older and newer versions instead
        // install the drawable returned by ImageUtils with SRC_IN, keeping the current one when
        // that returns null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            progressBar.getIndeterminateDrawable().setTint(color);
        } else {
            final Drawable tintedDrawable = ImageUtils.tintDrawableWithMode(progressBar.getIndeterminateDrawable(), color, PorterDuff.Mode.SRC_IN);
            if (tintedDrawable != null) {
                progressBar.setIndeterminateDrawable(tintedDrawable);
            }
        }
    }


    @UiThread
    public static void setStatusBarColor(Window window, int color) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //设置状态栏颜色
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                View decor = window.getDecorView();
                // The layout flags let content extend under the status bar, while
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS makes the window paint the bar in the given
                // colour.
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(color);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                //设置全透明状态栏
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // a coloured view of status bar height stands in for the status bar background
                ViewGroup decor = (ViewGroup) window.getDecorView();
                View statusBarView = new View(window.getContext());
                // Read with the uncached lookup, and the local name hides the static cache field.
                int statusBarHeight = getStatusBarHeight(window.getContext());
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
                lp.gravity = Gravity.TOP;
                statusBarView.setLayoutParams(lp);
                statusBarView.setBackgroundColor(color);
                decor.addView(statusBarView);
            }
        } catch (Throwable ignored) {

        }
    }

    private static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        // Looks the height up by the system dimen name; 0 when the platform has no such resource.
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    public static float getFontHeight(Paint paint) {
        // Ascent is negative and descent positive, so ascent -28 and descent 7 give 21.
        return -(paint.descent() + paint.ascent());
    }

    /**
     * 测量文字高度
     */
    public static int getTextHeight(TextPaint paint, String text) {
        Rect rect = new Rect();
        return getTextHeight(paint, text, rect);
    }

    public static int getTextHeight(TextPaint paint, String text, Rect rect) {
        // Bounds cover the glyphs actually drawn, so the height depends on the characters; passing
        // a reused Rect avoids an allocation and overwrites its contents.
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect.height();
    }

    /**
     * 为 EditText 设置光标颜色
     */
    @UiThread
    public static void setCursorColor(EditText editText, int cursorColor) {
        // Reads private TextView and Editor fields by reflection; if any field is missing on a
        // platform version, the catch leaves the cursor unchanged.
        try {
            // Get the cursor resource id
            Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
            int resId = f.getInt(editText);

            // Get the editor
            f = TextView.class.getDeclaredField("mEditor");
            f.setAccessible(true);
            Object editor = f.get(editText);

            // Get the drawable and set a color filter
            f = editor.getClass().getDeclaredField("mCursorDrawable");
            f.setAccessible(true);
            Drawable drawable;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawable = editText.getContext().getDrawable(resId);
            } else {
                drawable = editText.getContext().getResources().getDrawable(resId);
            }
            drawable.setColorFilter(cursorColor, PorterDuff.Mode.SRC_IN);

            Drawable[] drawables = new Drawable[2];
            for (int i = 0; i < drawables.length; i++) {
                drawables[i] = drawable;
            }
            f.set(editor, drawables);

        } catch (Throwable ignored) {

        }
    }

    public static void showKeyboard(View view) {
        try {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, 0);
        } catch (Throwable ignored) {
        }
    }

    public static void hideKeyboard(View view) {
        try {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
            }
        } catch (Throwable ignored) {
        }
    }

    public static boolean isActivityDead(Activity activity) {
        return activity == null || activity.isFinishing()
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
    }

    public static void autoSizeText(TextView textView) {
        if (textView == null || textView.getParent() == null || textView.getPaint() == null
                || TextUtils.isEmpty(textView.getText())) {
            return;
        }

        // The text is captured now; posting runs the shrink on a later UI-thread pass.
        textView.post(ShrinkTextTask.create(
                (ViewGroup) textView.getParent(),
                textView,
                textView.getText().toString()));
    }

    static void shrinkTextToFit(ViewGroup viewGroup, TextView textView, String text) {
        // Uses the parent's inner width, not the text view's own padding; while the parent is
        // unmeasured this is not positive and nothing changes.
        int availableTextWidth = viewGroup.getWidth() - viewGroup.getPaddingLeft() - viewGroup.getPaddingRight();
        if (availableTextWidth > 0) {
            Paint textPaint = textView.getPaint();
            while (textPaint.measureText(text) > availableTextWidth) {
                // Each pass lowers the size by one pixel and re-measures with the view's paint;
                // for example, text measuring 320 px against 300 px of room shrinks step by step
                // until it measures at most 300.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() - 1);
            }
        }
    }

    public static int[] getScreenSize(Context context) {
        if (screenSize != null) return screenSize;

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        screenSize = new int[]{displayMetrics.widthPixels, displayMetrics.heightPixels};
        return screenSize;
    }

    public static int getStatusBarHeightCached(Context context) {
        if (statusBarHeight > 0) return statusBarHeight;
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen",
                "android");
        if (resourceId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    public static int[] getScreenSizeWithoutStatusBar(Context context) {
        if (screenSizeWithoutStatusBar != null) return screenSizeWithoutStatusBar;

        int[] size = getScreenSize(context);
        // For example, 1080 by 1920 with a 63 px status bar gives {1080, 1857}; a status bar
        // height of 0 at that moment is kept in this cache.
        screenSizeWithoutStatusBar = new int[]{size[0], size[1] - getStatusBarHeightCached(context)};
        return screenSizeWithoutStatusBar;
    }

    public static int getColorDepth(Activity activity) {
        if (activity.getWindow().getAttributes().format == PixelFormat.OPAQUE) {
        }
        return 24;
    }

}
