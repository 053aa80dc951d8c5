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

    // The older account login screen asks these statically: it keeps the tenant row for ERP hosts
    // only and offers no saved password, warning or takeaway hints.
    public static boolean isKeepPassword() {
        return false;
    }

    public static boolean isKeepTenantInput() {
        return INSTANCE.isMerchantNoEnabled();
    }

    public static boolean isKeepWarnHint() {
        return false;
    }

    public static boolean isKeepWaimaiHint() {
        return false;
    }

    /**
     * Whether accounts are also kept in the SDK's own account store (AccountRepository); the
     * store is an opt-in plugin and off here.
     */
    public static boolean isDataSourceEnabled() {
        return false;
    }

    public static int getKeepPwdHintColor() {
        return INSTANCE.getThemeColor();
    }

    public static int getLoginButtonBackground() {
        return INSTANCE.getButtonBackground();
    }

    public static int getCheckBoxCheckedBackground() {
        return INSTANCE.theme.getCheckedColor();
    }

    public static int getCheckBoxUncheckedBackground() {
        return INSTANCE.theme.getUncheckedColor();
    }

    public int getSelectedIconResource() {
        return theme.getSelectedItemBackground();
    }
}
