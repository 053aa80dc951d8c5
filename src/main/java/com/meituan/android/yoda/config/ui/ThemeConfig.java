/*
 * Extends the UI configuration with the colors, texts and drawables the verification screens read,
 * and supplies DefaultThemeConfig as the fallback implementation. Its color getters load a
 * resource color on first use and store it in a protected field, treating UNSET as not yet loaded.
 * Subclasses write the same fields and call these getters as fallbacks. Drawable and text getters
 * mostly return null; the exceptions are the status background, a new ColorDrawable on each call,
 * and the title, an empty string.
 */
package com.meituan.android.yoda.config.ui;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.meituan.android.yoda.R;
import com.meituan.android.yoda.util.YodaUtils;

/**
 * 在UiConfig的基础上，增加了其他主题动态配置项
 */
public interface ThemeConfig extends UiConfig {

    /**
     * Marks a color, resource id or style that has not been set or loaded; every fallback check in
     * these classes compares against it.
     */
    int UNSET = -1;

    /**
     * 主题是否按YodaBase样式解析
     */
    boolean isDefaultTheme();

    /**
     * True once a theme style other than the default has been applied; the default implementation
     * returns false.
     */
    boolean isThemeCustomized();

    int getPrimaryColor();

    int getArrowColor();

    int getTitleColor();

    Drawable getStatusBackground();

    int getFrameColor();

    int getCursorColor();

    int getTextColor();

    int getBtnActiveColor();

    int getBtnNormalColor();

    int getBtnBanColor();

    Drawable getButtonBackground();

    Drawable getContainerBackground();

    Drawable getDialogBackground();

    Drawable getSlideErrorBackground();

    Drawable getSlideProgressDrawable();

    String getSlideDialogTitle();

    Drawable getSlideKeyDrawable();

    Drawable getSlideSuccessDrawable();

    Drawable getSlideFailedDrawable();


    /**
     * Works on its own as the fallback configuration and as the base class whose getters
     * StyledThemeConfig calls for unset values.
     */
    public class DefaultThemeConfig implements ThemeConfig {
        //下面的颜色读取后进行了缓存
        protected int primaryColor = UNSET;
        /**
         * Each field starts at UNSET and is filled either by a subclass from its theme or by the
         * matching getter on its first call.
         */
        protected int arrowColor = UNSET;
        protected int titleColor = UNSET;
        protected int frameColor = UNSET;
        protected int cursorColor = UNSET;
        protected int textColor = UNSET;
        protected int btnActiveColor = UNSET;
        protected int btnNormalColor = UNSET;
        protected int btnBanColor = UNSET;

        @Override
        public int getThemeResId() {
            // The style used when no custom theme applies.
            return R.style.YodaThemeBase;
        }

        @Override
        public boolean isDefaultTheme() {
            return true;
        }

        @Override
        public boolean isThemeCustomized() {
            return false;
        }

        @Override
        public int getPrimaryColor() {
            if (primaryColor != UNSET) {
                return primaryColor;
            }
            // After this assignment, later calls return the stored value without reading resources
            // again.
            primaryColor = YodaUtils.getColorRes(R.color.yoda_colorPrimary);
            return primaryColor;
        }

        @Override
        public int getArrowColor() {
            if (arrowColor != UNSET) {
                return arrowColor;
            }
            arrowColor = YodaUtils.getColorRes(R.color.yoda_default_status_arrow_color);
            return arrowColor;
        }

        @Override
        public int getTitleColor() {
            if (titleColor != UNSET) {
                return titleColor;
            }
            titleColor = YodaUtils.getColorRes(R.color.yoda_default_status_title_color);
            return titleColor;
        }

        @Override
        public Drawable getStatusBackground() {
            // Not cached: each call builds a new ColorDrawable from the default status background
            // color.
            return new ColorDrawable(YodaUtils.getColorRes(R.color.yoda_default_status_background_color));
        }

        @Override
        public int getFrameColor() {
            if (frameColor != UNSET) {
                return frameColor;
            }
            frameColor = YodaUtils.getColorRes(R.color.yoda_default_frame_color);
            return frameColor;
        }

        /**
         * Reads and fills primaryColor instead of cursorColor, so a subclass that sets only
         * cursorColor does not change what this method returns.
         */
        @Override
        public int getCursorColor() {
            if (primaryColor != UNSET) {
                return primaryColor;
            }
            primaryColor = YodaUtils.getColorRes(R.color.yoda_colorPrimary);
            return primaryColor;
        }

        @Override
        public int getTextColor() {
            if (textColor != UNSET) {
                return textColor;
            }
            textColor = YodaUtils.getColorRes(R.color.yoda_default_text_color);
            return textColor;
        }

        @Override
        public int getBtnActiveColor() {
            if (btnActiveColor != UNSET) {
                return btnActiveColor;
            }
            btnActiveColor = YodaUtils.getColorRes(R.color.yoda_default_btn_background_active_color);
            return btnActiveColor;
        }

        @Override
        public int getBtnNormalColor() {
            if (btnNormalColor != UNSET) {
                return btnNormalColor;
            }
            btnNormalColor = YodaUtils.getColorRes(R.color.yoda_default_btn_background_normal_color);
            return btnNormalColor;
        }

        @Override
        public int getBtnBanColor() {
            if (btnBanColor != UNSET) {
                return btnBanColor;
            }
            btnBanColor = YodaUtils.getColorRes(R.color.yoda_default_btn_background_ban_color);
            return btnBanColor;
        }

        /**
         * Returns null because no default button background exists; StyledThemeConfig passes this
         * null on when its own spec yields nothing.
         */
        @Override
        public Drawable getButtonBackground() {
            return null;
        }

        @Override
        public Drawable getContainerBackground() {
            return null;
        }

        @Override
        public Drawable getDialogBackground() {
            return null;
        }

        @Override
        public Drawable getSlideErrorBackground() {
            return null;
        }

        @Override
        public Drawable getSlideProgressDrawable() {
            return null;
        }

        @Override
        public String getSlideDialogTitle() {
            return null;
        }

        @Override
        public Drawable getSlideKeyDrawable() {
            return null;
        }

        @Override
        public Drawable getSlideSuccessDrawable() {
            return null;
        }

        @Override
        public Drawable getSlideFailedDrawable() {
            return null;
        }

        @Override
        public String getTitleText() {
            // Returns an empty string rather than null, unlike the snack bar text below.
            return "";
        }

        @Override
        public String getSnackBarText() {
            return null;
        }

        @Override
        public ViewInfo getViewInfo() {
            return null;
        }

        @Override
        public int getLayoutType() {
            // StyledThemeConfig does not override this, so it also reports 1.
            return 1;
        }
    }
}
