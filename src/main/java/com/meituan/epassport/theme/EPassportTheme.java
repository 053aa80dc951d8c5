/*
 * Stores display and behaviour settings (colour and drawable resource ids, a title string, two
 * click listeners, a LoginType and a set of flags) that other code reads through getters. A caller
 * fills the nested Builder, whose field initializers supply the defaults, and build() hands that
 * builder to the constructor, which copies every builder field into the new theme. After
 * construction, only the sms, debug and auto-dismiss flags can change, through their setters. All
 * other values stay fixed for the life of the theme instance.
 */
package com.meituan.epassport.theme;

import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.view.View;

import com.meituan.epassport.R;

public class EPassportTheme {

    private int themeColor;
    private int buttonBackground;
    private int titleColor;
    private LoginType loginType;
    private boolean showLogo;
    private boolean autoDismiss;
    private boolean showFooter;
    private boolean smsEnabled;
    private int titleSize;
    private int backIcon;
    private int selectedItemBackground;
    private int logoRes;
    private View.OnClickListener rightClickListener;
    private View.OnClickListener leftClickListener;
    private String title;
    /**
     * This initializer never survives construction, because the constructor always overwrites it
     * with the builder's value, whose own default is also -1.
     */
    private int titleBarColor = -1;
    @DrawableRes
    private int checkedColor;
    @DrawableRes
    private int uncheckedColor;
    private int tabNormalColor;
    private int tabTextColor;
    private int tabStyle;
    private boolean passwordVisible;
    /**
     * No builder field feeds this flag, so every new theme starts with it false, and only
     * setDebugEnabled can turn it on.
     */
    private boolean debugEnabled;
    /**
     * The constructor always overwrites this initializer with the builder's value, which also
     * defaults to true, so it reads true unless setShowForgotPassword(false) was called.
     */
    private boolean showForgotPassword = true;
    // Settings the older login screens read; this SDK version sets none of them, so their
    // defaults (no country code, no right-hand toolbar text, no "another way" link) hold.
    private boolean showCountryCode = false;
    @StringRes
    private int rightViewText = -1;
    @ColorRes
    private int rightViewTextColor = R.color.biz_theme_color;
    private String anotherWayText;
    private View.OnClickListener anotherWayListener;

    /**
     * Copies each of the builder's 23 fields by plain assignment. The listeners and the title are
     * shared references, not copies. A null builder fails with a NullPointerException on the first
     * field read.
     */
    public EPassportTheme(Builder builder) {
        this.themeColor = builder.themeColor;
        this.buttonBackground = builder.buttonBackground;
        this.titleColor = builder.titleColor;
        this.loginType = builder.loginType;
        this.showLogo = builder.showLogo;
        this.titleSize = builder.titleSize;
        this.backIcon = builder.backIcon;
        this.selectedItemBackground = builder.selectedItemBackground;
        this.rightClickListener = builder.rightClickListener;
        this.leftClickListener = builder.leftClickListener;
        this.logoRes = builder.logoRes;
        this.showFooter = builder.showFooter;
        this.title = builder.title;
        this.titleBarColor = builder.titleBarColor;
        this.uncheckedColor = builder.uncheckedColor;
        this.checkedColor = builder.checkedColor;
        this.tabNormalColor = builder.tabNormalColor;
        this.tabTextColor = builder.tabTextColor;
        this.tabStyle = builder.tabStyle;
        this.smsEnabled = builder.smsEnabled;
        this.passwordVisible = builder.passwordVisible;
        this.showForgotPassword = builder.showForgotPassword;
        this.autoDismiss = builder.autoDismiss;
    }

    public boolean isPasswordVisible() {
        return passwordVisible;
    }

    public boolean isSmsEnabled() {
        return smsEnabled;
    }

    /**
     * One of three settings still writable after build. The theme is passed around by reference,
     * so a change here is seen by every holder of this instance.
     */
    public void setSmsEnabled(boolean smsEnabled) {
        this.smsEnabled = smsEnabled;
    }

    public int getTabStyle() {
        return tabStyle;
    }

    public int getTabTextColor() {
        return tabTextColor;
    }

    public int getTabNormalColor() {
        return tabNormalColor;
    }

    public int getCheckedColor() {
        return checkedColor;
    }

    public int getUncheckedColor() {
        return uncheckedColor;
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    /**
     * Like setSmsEnabled, this changes shared state, and code that already read isDebugEnabled
     * keeps the value it got.
     */
    public void setDebugEnabled(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
    }

    /**
     * Returns -1 when setTitleBarColor was never called or was passed -1. The same -1 default
     * applies to getTitleColor, getTitleSize and getLogoRes.
     */
    public int getTitleBarColor() {
        return titleBarColor;
    }

    public boolean isAutoDismiss() {
        return autoDismiss;
    }

    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    public boolean isShowFooter() {
        return showFooter;
    }

    public boolean isShowLogo() {
        return showLogo;
    }

    public int getThemeColor() {
        return themeColor;
    }

    public int getSelectedItemBackground() {
        return selectedItemBackground;
    }

    public int getButtonBackground() {
        return buttonBackground;
    }

    public int getTitleColor() {
        return titleColor;
    }

    /**
     * Gives ACCOUNT_MOBILE unless the builder chose another value. It gives null if
     * setLoginType(null) was called, since the builder does not check its argument.
     */
    public LoginType getLoginType() {
        return loginType;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public int getBackIcon() {
        return backIcon;
    }

    public int getLogoRes() {
        return logoRes;
    }

    public boolean isShowForgotPassword() {
        return showForgotPassword;
    }

    /**
     * Null unless setTitle was called, and the same holds for the left and right click listeners.
     */
    public String getTitle() {
        return title;
    }

    public View.OnClickListener getRightClickListener() {
        return rightClickListener;
    }

    public View.OnClickListener getLeftClickListener() {
        return leftClickListener;
    }

    public boolean isShowCountryCode() {
        return showCountryCode;
    }

    public int getRightViewText() {
        return rightViewText;
    }

    public int getRightViewTextColor() {
        return rightViewTextColor;
    }

    public String getAnotherWayText() {
        return anotherWayText;
    }

    public View.OnClickListener getAnotherWayListener() {
        return anotherWayListener;
    }

    /**
     * A plain enum with no fields; the builder starts at ACCOUNT_MOBILE, and a reader of
     * getLoginType can receive any of the four constants or null.
     */
    public enum LoginType {
        ACCOUNT,
        MOBILE,
        ACCOUNT_MOBILE,
        MOBILE_ACCOUNT,
    }

    /**
     * Fluent builder: each setter stores its argument unchecked and returns this, so calls chain
     * and the last call to a given setter wins.
     */
    public static class Builder {

        /**
         * The defaults below are resource ids from the SDK's R class; themeColor starts at the
         * same colour resource the theme uses for rightViewTextColor.
         */
        private int themeColor = R.color.biz_theme_color;
        private int buttonBackground = R.drawable.biz_default_btn_bg;
        /**
         * titleColor, titleSize, logoRes and titleBarColor start at -1, and tabStyle starts at 0,
         * instead of at a resource id.
         */
        private int titleColor = -1;
        private LoginType loginType = LoginType.ACCOUNT_MOBILE;
        private boolean showLogo = false;
        private boolean autoDismiss = false;
        /**
         * showFooter and showForgotPassword are the only flags that default to true; showLogo,
         * autoDismiss, smsEnabled and passwordVisible default to false.
         */
        private boolean showFooter = true;
        private boolean smsEnabled = false;
        private int titleSize = -1;
        private int backIcon = R.drawable.biz_back;
        private int selectedItemBackground = R.drawable.biz_list_item_selected;
        private int logoRes = -1;
        private View.OnClickListener rightClickListener;
        private View.OnClickListener leftClickListener;
        private String title;
        private int titleBarColor = -1;
        private int checkedColor = R.color.biz_checked;
        private int uncheckedColor = R.color.biz_unchecked;
        private int tabNormalColor = R.color.biz_login_tab_normal;
        private int tabTextColor = R.color.biz_white;
        private int tabStyle = 0;
        private boolean passwordVisible = false;
        private boolean showForgotPassword = true;

        public Builder setTabTextColor(@ColorRes int tabTextColor) {
            this.tabTextColor = tabTextColor;
            return this;
        }

        public Builder setTabStyle(@ColorRes int tabStyle) {
            this.tabStyle = tabStyle;
            return this;
        }

        public Builder setTitleBarColor(@ColorRes int titleBarColor) {
            this.titleBarColor = titleBarColor;
            return this;
        }

        public Builder setTabNormalColor(@ColorRes int tabNormalColor) {
            this.tabNormalColor = tabNormalColor;
            return this;
        }

        public Builder setThemeColor(@ColorRes int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public Builder setShowFooter(boolean showFooter) {
            this.showFooter = showFooter;
            return this;
        }

        public Builder setSmsEnabled(boolean smsEnabled) {
            this.smsEnabled = smsEnabled;
            return this;
        }

        public Builder setButtonBackground(@DrawableRes int buttonBackground) {
            this.buttonBackground = buttonBackground;
            return this;
        }

        public Builder setTitleColor(@DrawableRes int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        /**
         * Accepts null, which build() passes straight into the theme.
         */
        public Builder setLoginType(LoginType loginType) {
            this.loginType = loginType;
            return this;
        }

        public Builder setShowLogo(boolean showLogo) {
            this.showLogo = showLogo;
            return this;
        }

        public Builder setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public Builder setTitleSize(@StringRes int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        public Builder setSelectedItemBackground(@DrawableRes int selectedItemBackground) {
            this.selectedItemBackground = selectedItemBackground;
            return this;
        }

        public Builder setLogoRes(@StyleRes int logoRes) {
            this.logoRes = logoRes;
            return this;
        }

        public Builder setLeftClickListener(View.OnClickListener leftClickListener) {
            this.leftClickListener = leftClickListener;
            return this;
        }

        public Builder setBackIcon(@DrawableRes int backIcon) {
            this.backIcon = backIcon;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setRightClickListener(View.OnClickListener rightClickListener) {
            this.rightClickListener = rightClickListener;
            return this;
        }

        public Builder setCheckedColor(@DrawableRes int checkedColor) {
            this.checkedColor = checkedColor;
            return this;
        }

        public Builder setUncheckedColor(@DrawableRes int uncheckedColor) {
            this.uncheckedColor = uncheckedColor;
            return this;
        }

        public Builder setPasswordVisible(boolean passwordVisible) {
            this.passwordVisible = passwordVisible;
            return this;
        }

        public Builder setShowForgotPassword(boolean showForgotPassword) {
            this.showForgotPassword = showForgotPassword;
            return this;
        }

        /**
         * Each call makes a fresh theme from the values held at that moment. The builder stays
         * usable, and later setter calls affect only themes built afterwards.
         */
        public EPassportTheme build() {
            return new EPassportTheme(this);
        }
    }
}
