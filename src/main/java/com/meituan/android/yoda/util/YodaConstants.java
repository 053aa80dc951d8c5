/*
 * Groups the string keys, limits, base addresses and mode numbers used across the module; as
 * static final primitives and strings they are compile-time constants inlined into callers, so
 * changing one needs every user recompiled.
 */
package com.meituan.android.yoda.util;

public final class YodaConstants {

    public static final String VOICE_CODE = "voicecode";
    public static final String SWITCH_TEXT = "switchText";
    public static final String PURCHASED_DEAL = "purchaseddeal";
    public static final String PROMPT = "prompt";
    public static final String BIRTHDAY = "birthday";
    public static final String GEOLOCATION = "geolocation";
    public static final String PIC_INFO = "Picinfo";
    public static final String MOBILE_INTER_CODE = "mobileInterCode";
    public static final String COUNTRY = "country";
    public static final String CATEGORY = "category";
    public static final String TYPE = "type";

    public static final int MAX_ATTEMPTS = 4;
    public static final int VERSION_CODE = 1210000;
    /**
     * Equals VERSION_CODE divided by ten: 1210000 / 10 = 121000.
     */
    public static final int VERSION_CODE_SHORT = 121000;

    public static final int INVALID_VALUE = -1;
    /**
     * -Integer.MAX_VALUE is -2147483647, one above Integer.MIN_VALUE, so it differs both from
     * INVALID_VALUE (-1) and from MIN_VALUE itself.
     */
    public static final int INT_ERROR_SENTINEL = -Integer.MAX_VALUE;

    public static final int TIMEOUT_MS = 1500;

    public static final String BASE_URL = "https://verify.example/";
    public static final String TEST_BASE_URL = "http://verify-test.example/";
    public static final String DEV_BASE_URL = "http://verify.inf.dev.example/";
    public static final String PPE_BASE_URL = "http://verify.inf.ppe.example/";
    public static final String INF_TEST_BASE_URL = "http://verify.inf.test.example/";

    public static final int MODE_FIRST = 0;
    public static final int MODE_SECOND = 1;
    public static final int MODE_THIRD = 2;

    public static final String FIRST_TYPE_KEY = "first_type";

    public static final String WEBVIEW_URL_KEY = "wenview_url";

    /**
     * Holds the same string as TYPE, so the two constants are interchangeable wherever they are
     * used as keys.
     */
    public static final String TYPE_KEY = "type";

    public static final String REQUEST_CODE_KEY = "request_code";

    public static final String ID_KEY = "id";

    public static final String MOBILE_KEY = "mobile";

    public static final String ACTION_KEY = "action";

    public static final String AUTO_SEND_KEY = "autoSend";

    public static final String THEME_KEY = "theme";

    public static final String RISK_LEVEL_KEY = "riskLevel";

    public static final String RESPONSE_CODE_KEY = "response_code";

    public static final String NEXT_VERIFY_METHOD_ID_KEY = "nextVerifyMethodId";

    public static final String FINGERPRINT_KEY = "fingerprint";

    public static final String LIST_INDEX_KEY = "listIndex";

    public static final String BEHAVIOR_KEY = "behavior";

    public static final String CAPTCHA_CODE_KEY = "captchacode";

    public static final String SOURCE_KEY = "source";

    public static final String FE_VERSION_KEY = "feVersion";
}
