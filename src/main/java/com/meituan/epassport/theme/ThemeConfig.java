package com.meituan.epassport.theme;

import com.meituan.epassport.R;

/**
 * The SDK's theme settings for the process: the host's EPassportTheme as given to
 * EPassportSDK.install, whether the host is an ERP app, and whether the SDK may restyle the
 * activities it runs in.
 */
public class ThemeConfig {

    public static final ThemeConfig INSTANCE = new ThemeConfig();

    private EPassportTheme theme = new EPassportTheme.Builder().build();
    private boolean erp;
    private boolean enabled = true;

    public void setTheme(EPassportTheme theme) {
        if (theme != null) {
            this.theme = theme;
        }
    }

    public EPassportTheme getTheme() {
        return theme;
    }

    public void setERP(boolean erp) {
        this.erp = erp;
    }

    public boolean isERP() {
        return erp;
    }

    /**
     * With theming off the SDK leaves the host's own activity theme and style alone.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public EPassportTheme.LoginType getLoginType() {
        return theme.getLoginType();
    }

    public boolean isAutoDismiss() {
        return theme.isAutoDismiss();
    }

    public boolean isShowLogo() {
        return theme.isShowLogo();
    }

    public boolean isDebugEnabled() {
        return theme.isDebugEnabled();
    }

    public boolean isSmsEnabled() {
        return theme.isSmsEnabled();
    }

    /**
     * The tenant ("merchant no.") field is offered to ERP hosts only.
     */
    public boolean isMerchantNoEnabled() {
        return erp;
    }

    public int getThemeColor() {
        return theme.getThemeColor();
    }

    public int getButtonBackground() {
        return theme.getButtonBackground();
    }

    public int getThemeTextColor() {
        return enabled ? theme.getThemeColor() : -1;
    }

    public int getBackgroundColorRes() {
        return theme.getThemeColor();
    }

    public int getBackgroundRes() {
        return theme.getButtonBackground();
    }

    public int getThemeId() {
        return enabled ? R.style.EPassportTheme : -1;
    }

    public int getThemeStyle() {
        return enabled ? R.style.EPassportTheme : -1;
    }

    public int getDialogTheme() {
        return R.style.EPassportDialog;
    }

    public int getToolbarBackground() {
        return theme.getTitleBarColor() != -1 ? theme.getTitleBarColor() : theme.getThemeColor();
    }

    public int getToolbarTitleColor() {
        return theme.getTitleColor() != -1 ? theme.getTitleColor() : 0;
    }

    public int getSelectedIconResource() {
        return theme.getSelectedItemBackground();
    }
}
