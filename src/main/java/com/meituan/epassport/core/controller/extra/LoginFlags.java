/*
 * Packs login-screen options into one int. Single bits sit at positions 0–3 and 10–13, a two-bit
 * login-type field at bits 4–5, and a three-bit field at bits 21–23. The build methods read
 * ThemeConfig.INSTANCE to assemble such an int, and the has/is methods each test one bit.
 * getLoginType decodes the two-bit field into an EPassportTheme.LoginType, and applyThemeLoginType
 * writes the theme's login type back into it.
 */
package com.meituan.epassport.core.controller.extra;

import com.meituan.epassport.theme.EPassportTheme;
import com.meituan.epassport.theme.ThemeConfig;

public class LoginFlags {
    public static final String WAIMAI_LOGIN_KEY = "isWaiMaiLogin";
    public static final int FLAG_ACCOUNT_LOGIN = 1 << 0;
    public static final int FLAG_MOBILE_LOGIN = 1 << 1;
    public static final int FLAG_ACCOUNT_MOBILE_SWITCH = 1 << 2;
    public static final int FLAG_BIND_ENABLED = 1 << 3;
    /**
     * Two-bit field at bits 4–5 (value 48); its four values 0, 16, 32 and 48 are the cases read by
     * getLoginType and written by applyThemeLoginType.
     */
    public static final int LOGIN_TYPE_MASK = 3 << 4;
    public static final int FLAG_LOCAL_ONLY = 1 << 10;
    /**
     * Same bit as FLAG_LOCAL_ONLY, so setting either constant sets both and the two cannot be told
     * apart in a flags int.
     */
    public static final int FLAG_SECONDARY_LOCAL = 1 << 10;
    public static final int FLAG_THIRD_PARTY = 1 << 11;
    public static final int FLAG_EXTRA_PAGE = 1 << 12;
    public static final int FLAG_EXTRA_SCREEN = 1 << 13;
    public static final int TYPE_BITS_MASK = 7 << 21;
    public static final int[] SUPPORTED_MODES = {0, 1, 10, 11, 12, 13, 103};


    public static boolean hasFlagAccountLogin(int flags) {
        return (flags & FLAG_ACCOUNT_LOGIN) != 0;
    }

    public static boolean hasFlagBindEnabled(int flags) {
        // Tests the bit of value 4, which is the bit of FLAG_ACCOUNT_MOBILE_SWITCH;
        // buildDefaultFlags and buildWaimaiFlags set it from isShowLogo.
        return (flags & 0x00000004) != 0;
    }

    public static boolean hasFlagLocalOnly(int flags) {
        // Tests the bit of value 8, which is the bit of FLAG_BIND_ENABLED; buildDefaultFlags sets
        // it from isSmsEnabled.
        return (flags & 0x00000008) != 0;
    }

    public static boolean hasFlagExtraScreen(int flags) {
        return (flags & FLAG_EXTRA_SCREEN) != 0;
    }

    public static boolean isNotLocalMode(int flags) {
        // True when bit 10 is clear, so it is false for every int from buildDefaultFlags and true
        // for every int from buildWaimaiFlags.
        return (flags & FLAG_SECONDARY_LOCAL) == 0;
    }

    public static boolean hasFlagThirdParty(int flags) {
        return (flags & FLAG_THIRD_PARTY) != 0;
    }

    public static boolean hasFlagExtraPage(int flags) {
        return (flags & FLAG_EXTRA_PAGE) != 0;
    }

    public static EPassportTheme.LoginType getLoginType(int flags) {
        final EPassportTheme.LoginType type;
        // Masking with 48 leaves only 0, 16, 32 or 48; for example flags 1040 (bits 10 and 4)
        // gives 16, which maps to MOBILE.
        switch (flags & LOGIN_TYPE_MASK) {
            case 0:
                type = EPassportTheme.LoginType.ACCOUNT;
                break;
            case (1 << 4):
                type = EPassportTheme.LoginType.MOBILE;
                break;
            case (1 << 5):
                type = EPassportTheme.LoginType.ACCOUNT_MOBILE;
                break;
            case (1 << 5 | 1 << 4):
                type = EPassportTheme.LoginType.MOBILE_ACCOUNT;
                break;
            default:
                type = EPassportTheme.LoginType.ACCOUNT_MOBILE;
                break;
        }
        return type;
    }

    public static int applyThemeLoginType(int flags) {
        switch (ThemeConfig.INSTANCE.getLoginType()) {
            case ACCOUNT:
                // ACCOUNT clears both field bits to 0, while the other cases only set bits, so the
                // result decodes to the theme's type when the field starts at 0, as it does in
                // buildDefaultFlags.
                flags &= ~LOGIN_TYPE_MASK;
                break;
            case MOBILE:
                flags |= (1 << 4);
                break;
            case ACCOUNT_MOBILE:
                flags |= (1 << 5);
                break;
            case MOBILE_ACCOUNT:
                flags |= (1 << 5 | 1 << 4);
                break;
            default:
                flags |= (1 << 5);
                break;
        }
        return flags;
    }

    // Masks bits 21-23 and shifts them down.
    public static int extractTypeBits(int flags) {
        // The mask leaves bit 31 out, so the signed shift never brings in sign bits and the result
        // is 0–7; for example 0x600000 (bits 21 and 22) gives 3.
        return (flags & TYPE_BITS_MASK) >> 21;
    }

    public static int buildDefaultFlags() {
        int flags = 0;

        if (ThemeConfig.INSTANCE.isAutoDismiss()) {
            flags |= FLAG_ACCOUNT_LOGIN;
        }
        if (ThemeConfig.INSTANCE.isShowLogo()) {
            flags |= 0x00000004;
        }
        if (ThemeConfig.INSTANCE.isDebugEnabled()) {
            flags |= FLAG_MOBILE_LOGIN;
        }
        if (ThemeConfig.INSTANCE.isSmsEnabled()) {
            flags |= 0x00000008;
        }
        // Bit 10 is set unconditionally before applyThemeLoginType fills bits 4–5; with every
        // theme switch off and login type MOBILE the result is 1024 | 16 = 1040.
        flags |= FLAG_SECONDARY_LOCAL;
        flags = applyThemeLoginType(flags);

        return flags;
    }

    public static int buildWaimaiFlags() {
        int flags = 0;

        if (ThemeConfig.INSTANCE.isShowLogo()) {
            flags |= 0x00000004;
        }
        // The login type is fixed at 32 (ACCOUNT_MOBILE) without asking the theme, and bit 10
        // stays clear; without the logo bit the result is 32 + 2048 + 8192 = 10272.
        flags |= (1 << 5);

        flags |= FLAG_THIRD_PARTY;

        flags |= FLAG_EXTRA_SCREEN;

        return flags;
    }
}
