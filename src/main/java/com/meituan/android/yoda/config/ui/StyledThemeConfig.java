/*
 * Resolves the verification UI's colors, texts and drawables from a UiConfig and the theme style
 * it names, and falls back to DefaultThemeConfig for anything left unset. The constructor copies
 * the config's texts and then applies the theme. The theme is read through the YodaBase and
 * AppCompat attributes, or through the business attributes when it sets a status background color.
 * Colors go into the inherited protected fields. Drawables are kept as DrawableSpec entries, built
 * on first request and held through a WeakReference so they can be reused until collected. reset
 * drops the specs, the caches and the UiConfig.
 */
package com.meituan.android.yoda.config.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

import com.meituan.android.yoda.R;
import com.meituan.android.yoda.util.StyledAttributes;
import com.meituan.android.yoda.util.YodaUtils;

import java.lang.ref.WeakReference;

/**
 * 基于Theme的资源访问类
 */
public final class StyledThemeConfig extends ThemeConfig.DefaultThemeConfig {
    private final static String TAG = StyledThemeConfig.class.getSimpleName();

    /**
     * Source of getViewInfo; once reset clears it, getViewInfo falls back to the default.
     */
    private UiConfig customConfig;
    /**
     * Style applied last; it stays UNSET until a theme other than UNSET is applied, which also
     * makes isThemeCustomized true.
     */
    private int themeResId = UNSET;
    private String titleText = null;
    private String snackBarText = null;
    private String slideDialogTitle = null;
    /**
     * Records which attribute set the theme was read with; it stays true when no theme was
     * applied.
     */
    private boolean useDefaultTheme = true;

    // Drawable来源：资源ID优先，否则使用颜色
    private static class DrawableSpec {
        int resId = UNSET;
        int color = UNSET;
    }

    private DrawableSpec statusBackgroundSpec = null;
    private DrawableSpec buttonBackgroundSpec = null;
    private DrawableSpec containerBackgroundSpec = null;
    private DrawableSpec dialogBackgroundSpec = null;
    private DrawableSpec slideErrorBackgroundSpec = null;
    private DrawableSpec slideProgressSpec = null;
    private DrawableSpec slideKeySpec = null;
    private DrawableSpec slideSuccessSpec = null;
    private DrawableSpec slideFailedSpec = null;

    /**
     * Weak caches of built drawables, one per spec; when an entry is null or its drawable was
     * collected, the matching getter rebuilds it from the spec.
     */
    private WeakReference<Drawable> cachedStatusBackground;
    private WeakReference<Drawable> cachedButtonBackground;
    private WeakReference<Drawable> cachedContainerBackground;
    private WeakReference<Drawable> cachedDialogBackground;
    private WeakReference<Drawable> cachedSlideErrorBackground;
    private WeakReference<Drawable> cachedSlideProgress;
    private WeakReference<Drawable> cachedSlideKey;
    private WeakReference<Drawable> cachedSlideSuccess;
    private WeakReference<Drawable> cachedSlideFailed;


    /**
     * Texts are copied before applyTheme runs, so on the YodaBase path the theme's snack bar
     * string replaces the one from the config. A null config leaves every field unset, and every
     * getter then answers from the defaults.
     */
    public StyledThemeConfig(@NonNull Context context, UiConfig config) {
        customConfig = config;
        if (customConfig != null) {
            titleText = customConfig.getTitleText();
            snackBarText = customConfig.getSnackBarText();
            applyTheme(context, config.getThemeResId());
        }
    }

    /**
     * Clears the UiConfig, every spec and every drawable cache. Colors, texts, themeResId and
     * useDefaultTheme keep their values, so later color getters still return the theme's colors
     * while drawable getters fall back to the defaults.
     */
    public void reset() {
        customConfig = null;
        statusBackgroundSpec = null;
        cachedStatusBackground = null;
        buttonBackgroundSpec = null;
        cachedButtonBackground = null;
        containerBackgroundSpec = null;
        cachedContainerBackground = null;
        dialogBackgroundSpec = null;
        slideErrorBackgroundSpec = null;
        cachedDialogBackground = null;
        slideProgressSpec = null;
        cachedSlideProgress = null;
        cachedSlideErrorBackground = null;
        slideKeySpec = null;
        cachedSlideKey = null;
        slideSuccessSpec = null;
        cachedSlideSuccess = null;
        slideFailedSpec = null;
        cachedSlideFailed = null;
    }

    private void applyTheme(@NonNull Context context, int newStyle) {
        // Applying the current style again does nothing; because themeResId starts at UNSET, a
        // config whose theme id is UNSET loads no attributes at all.
        if (newStyle == themeResId) {
            return;
        }
        themeResId = newStyle;
        // A theme that sets yoda_status_background_color is read as a business style; any other
        // theme is read as a YodaBase one.
        useDefaultTheme = hasNoStatusColor(context, newStyle);
        if (useDefaultTheme) {
            loadYodaBaseStyle(context, newStyle);
        } else {
            loadBusinessStyle(context, newStyle);
        }
    }

    /**
     * Returns true for UNSET without touching resources; otherwise it reads only the status
     * background color from the YodaUIBusinessConfig attributes and recycles them before
     * returning.
     */
    private boolean hasNoStatusColor(Context context, int newStyle) {
        if (newStyle == UNSET) {
            return true;
        }
        StyledAttributes attrs = StyledAttributes.create(context, null, R.styleable.YodaUIBusinessConfig, 0, newStyle);
        int color = attrs.getColor(R.styleable.YodaUIBusinessConfig_yoda_status_background_color, UNSET);
        attrs.recycle();
        return color == UNSET;
    }

    /**
     * Sets no title, frame or button colors, so on this path those getters fall back to the
     * defaults.
     */
    private void loadYodaBaseStyle(Context context, int newStyle) {
        StyledAttributes yodaBaseAttrs = StyledAttributes.create(context, null, R.styleable.YodaBase, 0, newStyle);
        arrowColor = yodaBaseAttrs.getColor(R.styleable.YodaBase_yodaToolbarNavigationIconColor, UNSET);
        cursorColor = yodaBaseAttrs.getColor(R.styleable.YodaBase_yodaCursorColor, UNSET);
        slideDialogTitle = yodaBaseAttrs.getString(R.styleable.YodaBase_yodaSlideDialogTitle);
        // Overwrites the snack bar text that the constructor copied from the UiConfig.
        snackBarText = yodaBaseAttrs.getString(R.styleable.YodaBase_yodaSnackBar);
        containerBackgroundSpec = buildSpec(yodaBaseAttrs, R.styleable.YodaBase_yodaContainerBackgroundDrawable);
        dialogBackgroundSpec = buildSpec(yodaBaseAttrs, R.styleable.YodaBase_yodaDialogBackgroundDrawable);
        slideErrorBackgroundSpec = buildSpec(yodaBaseAttrs, R.styleable.YodaBase_yodaDialogSlideErrorBackgroundDrawable);
        slideProgressSpec = buildSpec(yodaBaseAttrs, R.styleable.YodaBase_yodaSlideProgressDrawable);
        slideKeySpec = buildSpec(yodaBaseAttrs, R.styleable.YodaBase_yodaSlideKeyDrawable);
        slideSuccessSpec = buildSpec(yodaBaseAttrs, R.styleable.YodaBase_yodaSlideSuccessDrawable);
        slideFailedSpec = buildSpec(yodaBaseAttrs, R.styleable.YodaBase_yodaSlideFailedDrawable);
        yodaBaseAttrs.recycle();

        StyledAttributes appCompatThemeAttrs = StyledAttributes.create(context, null, R.styleable.AppCompatTheme, 0, newStyle);
        primaryColor = appCompatThemeAttrs.getColor(R.styleable.AppCompatTheme_colorPrimary, UNSET);
        // Text color follows the theme's colorPrimary, so both getters return the same value when
        // it is set.
        textColor = primaryColor;
        appCompatThemeAttrs.recycle();
    }


    private void loadBusinessStyle(Context context, int newStyle) {
        StyledAttributes attrs = StyledAttributes.create(context, null, R.styleable.YodaUIBusinessConfig, 0, newStyle);
        arrowColor = attrs.getColor(R.styleable.YodaUIBusinessConfig_yoda_status_backArrow_color, UNSET);
        titleColor = attrs.getColor(R.styleable.YodaUIBusinessConfig_yoda_status_title_color, UNSET);
        // Goes through buildSpec, so this attribute is tried as a resource id before it is read as
        // a color.
        statusBackgroundSpec = buildSpec(attrs, R.styleable.YodaUIBusinessConfig_yoda_status_background_color);
        frameColor = attrs.getColor(R.styleable.YodaUIBusinessConfig_yoda_frame_color, UNSET);
        textColor = attrs.getColor(R.styleable.YodaUIBusinessConfig_yoda_text_color, UNSET);
        btnActiveColor = attrs.getColor(R.styleable.YodaUIBusinessConfig_yoda_background_active_color, UNSET);
        btnNormalColor = attrs.getColor(R.styleable.YodaUIBusinessConfig_yoda_background_normal_color, UNSET);
        cursorColor = attrs.getColor(R.styleable.YodaUIBusinessConfig_yoda_cursor_color, UNSET);
        // With no cursor color in the theme, the cursor takes the normal button color; if that is
        // also unset, getCursorColor falls back further.
        if (cursorColor == UNSET) {
            cursorColor = btnNormalColor;
        }
        btnBanColor = attrs.getColor(R.styleable.YodaUIBusinessConfig_yoda_background_ban_color, UNSET);
        buttonBackgroundSpec = buildSpec(attrs, R.styleable.YodaUIBusinessConfig_yoda_button_background_drawable);
        attrs.recycle();

        // On this path the primary color mirrors the text color, the reverse of loadYodaBaseStyle.
        primaryColor = textColor;
    }

    @Override
    public int getThemeResId() {
        // Without an applied theme, the default YodaThemeBase style id is returned.
        return themeResId != UNSET ? themeResId : super.getThemeResId();
    }

    @Override
    public boolean isDefaultTheme() {
        return useDefaultTheme;
    }

    @Override
    public boolean isThemeCustomized() {
        return themeResId != UNSET;
    }

    @Override
    public int getPrimaryColor() {
        // Returns the theme's value, or else asks super. Super reads the same inherited field,
        // finds it UNSET, loads the default resource color and stores it there, so later calls
        // return that stored default directly.
        return primaryColor != UNSET ? primaryColor : super.getPrimaryColor();
    }

    @Override
    public int getArrowColor() {
        return arrowColor != UNSET ? arrowColor : super.getArrowColor();
    }

    @Override
    public int getTitleColor() {
        return titleColor != UNSET ? titleColor : super.getTitleColor();
    }

    @Override
    public Drawable getStatusBackground() {
        // Runs before the first build and after the drawable has been collected, in which case the
        // drawable is rebuilt from the spec; while it stays cached, every caller gets the same
        // instance.
        if (cachedStatusBackground != null && cachedStatusBackground.get() != null) {
            return cachedStatusBackground.get();
        }
        Drawable drawable = null;
        if (statusBackgroundSpec != null) {
            drawable = loadDrawable(statusBackgroundSpec);
            if (drawable != null) {
                cachedStatusBackground = new WeakReference<>(drawable);
                return drawable;
            }
        }
        // The default builds a new ColorDrawable on each call, and that drawable is not cached
        // here.
        return super.getStatusBackground();
    }

    @Override
    public int getFrameColor() {
        return frameColor != UNSET ? frameColor : super.getFrameColor();
    }

    @Override
    public int getCursorColor() {
        // Super answers with the primary color, loading it into primaryColor if that is unset,
        // rather than with a separate cursor default.
        return cursorColor != UNSET ? cursorColor : super.getCursorColor();
    }

    @Override
    public int getTextColor() {
        return textColor != UNSET ? textColor : super.getTextColor();
    }

    @Override
    public int getBtnActiveColor() {
        return btnActiveColor != UNSET ? btnActiveColor : super.getBtnActiveColor();
    }

    @Override
    public int getBtnNormalColor() {
        return btnNormalColor != UNSET ? btnNormalColor : super.getBtnNormalColor();
    }

    @Override
    public int getBtnBanColor() {
        return btnBanColor != UNSET ? btnBanColor : super.getBtnBanColor();
    }

    @Override
    public Drawable getButtonBackground() {
        if (cachedButtonBackground != null && cachedButtonBackground.get() != null) {
            return cachedButtonBackground.get();
        }
        Drawable drawable = null;
        if (buttonBackgroundSpec != null) {
            drawable = loadDrawable(buttonBackgroundSpec);
            if (drawable != null) {
                cachedButtonBackground = new WeakReference<>(drawable);
                return drawable;
            }
        }
        // The default provides no button background and returns null.
        return super.getButtonBackground();
    }

    @Override
    public Drawable getContainerBackground() {
        if (cachedContainerBackground != null && cachedContainerBackground.get() != null) {
            return cachedContainerBackground.get();
        }
        Drawable drawable = null;
        if (containerBackgroundSpec != null) {
            drawable = loadDrawable(containerBackgroundSpec);
            if (drawable != null) {
                cachedContainerBackground = new WeakReference<>(drawable);
                return drawable;
            }
        }
        return super.getContainerBackground();
    }

    @Override
    public String getTitleText() {
        // A null title from the UiConfig falls back to the default empty string; a non-null title
        // is kept, even when it is empty.
        return titleText == null ? super.getTitleText() : titleText;
    }

    @Override
    public String getSnackBarText() {
        // Null here means neither the UiConfig nor, on the YodaBase path, the theme supplied a
        // text; the default is null as well.
        return snackBarText == null ? super.getSnackBarText() : snackBarText;
    }

    @Override
    public String getSlideDialogTitle() {
        return slideDialogTitle == null ? super.getSlideDialogTitle() : slideDialogTitle;
    }

    @Override
    public ViewInfo getViewInfo() {
        // Comes from the UiConfig while it is set, so it returns null after reset or when the
        // object was built without one.
        return customConfig != null ? customConfig.getViewInfo() : super.getViewInfo();
    }

    @Override
    public Drawable getDialogBackground() {
        if (cachedDialogBackground != null && cachedDialogBackground.get() != null) {
            return cachedDialogBackground.get();
        }
        Drawable drawable = null;
        if (dialogBackgroundSpec != null) {
            drawable = loadDrawable(dialogBackgroundSpec);
            if (drawable != null) {
                cachedDialogBackground = new WeakReference<>(drawable);
                return drawable;
            }
        }
        return super.getDialogBackground();
    }

    @Override
    public Drawable getSlideErrorBackground() {
        if (cachedSlideErrorBackground != null && cachedSlideErrorBackground.get() != null) {
            return cachedSlideErrorBackground.get();
        }
        Drawable drawable = null;
        if (slideErrorBackgroundSpec != null) {
            drawable = loadDrawable(slideErrorBackgroundSpec);
            if (drawable != null) {
                cachedSlideErrorBackground = new WeakReference<>(drawable);
                return drawable;
            }
        }
        return super.getSlideErrorBackground();
    }

    @Override
    public Drawable getSlideProgressDrawable() {
        if (cachedSlideProgress != null && cachedSlideProgress.get() != null) {
            return cachedSlideProgress.get();
        }
        Drawable drawable = null;
        if (slideProgressSpec != null) {
            drawable = loadDrawable(slideProgressSpec);
            if (drawable != null) {
                cachedSlideProgress = new WeakReference<>(drawable);
                return drawable;
            }
        }
        return super.getSlideProgressDrawable();
    }

    @Override
    public Drawable getSlideKeyDrawable() {
        if (cachedSlideKey != null && cachedSlideKey.get() != null) {
            return cachedSlideKey.get();
        }
        Drawable drawable = null;
        if (slideKeySpec != null) {
            drawable = loadDrawable(slideKeySpec);
            if (drawable != null) {
                cachedSlideKey = new WeakReference<>(drawable);
                return drawable;
            }
        }
        return super.getSlideKeyDrawable();
    }

    @Override
    public Drawable getSlideSuccessDrawable() {
        if (cachedSlideSuccess != null && cachedSlideSuccess.get() != null) {
            return cachedSlideSuccess.get();
        }
        Drawable drawable = null;
        if (slideSuccessSpec != null) {
            drawable = loadDrawable(slideSuccessSpec);
            if (drawable != null) {
                cachedSlideSuccess = new WeakReference<>(drawable);
                return drawable;
            }
        }
        return super.getSlideSuccessDrawable();
    }

    @Override
    public Drawable getSlideFailedDrawable() {
        if (cachedSlideFailed != null && cachedSlideFailed.get() != null) {
            return cachedSlideFailed.get();
        }
        Drawable drawable = null;
        if (slideFailedSpec != null) {
            drawable = loadDrawable(slideFailedSpec);
            if (drawable != null) {
                cachedSlideFailed = new WeakReference<>(drawable);
                return drawable;
            }
        }
        return super.getSlideFailedDrawable();
    }

    /**
     * Example: an index with a drawable resource yields {resId, UNSET}, and one with only a color
     * yields {UNSET, color}. One with neither yields {UNSET, UNSET}, which loadDrawable turns into
     * null so that the getter uses the default.
     */
    private DrawableSpec buildSpec(StyledAttributes attrs, int index) {
        DrawableSpec drawableSpec = new DrawableSpec();
        drawableSpec.resId = attrs.getResourceId(index, UNSET);
        if (drawableSpec.resId == UNSET) {
            drawableSpec.color = attrs.getColor(index, UNSET);
        }
        return drawableSpec;
    }

    /**
     * The resource is tried first; if it is unset or YodaUtils returns null, the color is used
     * when it is set. Any exception from building the ColorDrawable is swallowed and gives null.
     */
    private Drawable loadDrawable(DrawableSpec spec) {
        if (spec == null) {
            return null;
        }
        Drawable drawable = null;
        if (spec.resId != UNSET) {
            drawable = YodaUtils.getDrawableRes(spec.resId);
        }
        if (drawable == null && spec.color != UNSET) {
            try {
                drawable = new ColorDrawable(spec.color);
            } catch (Exception e) {
                // ignore
            }
        }
        return drawable != null ? drawable : null;
    }
}
