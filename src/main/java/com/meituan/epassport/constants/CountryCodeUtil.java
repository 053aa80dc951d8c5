/*
 * Holds the selectable country-code labels and turns a label into its dialing prefix.
 */
package com.meituan.epassport.constants;

import android.text.TextUtils;

public class CountryCodeUtil {
    public static final int TYPE_ONE = 1;
    public static final int TYPE_ZERO = 0;

    public static String[] countryCodes = new String[]{"+86(中国)"
            , "+65(新加坡)"
            , "+852(中国香港)"
            , "+853(中国澳门)"
    };

    public static String interCodeKey = "inter_code";
    public static String phoneNumKey = "phone_num";

    /**
     * Returns the text before the first "(", so "+852(...)" gives "+852". Null, empty, no "(" (pos
     * -1), or "(" at index 0 or 1 all fall back to "+86".
     */
    public static String extractCountryCode(String intercode) {
        String defaultCountryCode;
        if (TextUtils.isEmpty(intercode)) {
            defaultCountryCode = "+86";
        } else {
            int pos = intercode.indexOf("(");
            if (pos <= 1) {
                defaultCountryCode = "+86";
            } else {
                defaultCountryCode = intercode.substring(0, pos);
            }
        }
        return defaultCountryCode;
    }
}
