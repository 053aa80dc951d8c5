/*
 * Integer result codes from the server that decide which verification UI is built:
 * PicCaptchaHelper.buildCaptchaConfig switches on 2001, 2003 and 2004, and
 * YodaHelper.buildYodaConfig switches on those plus 2010, 2017 and 2019.
 */
package com.meituan.epassport.core.error;

public class ErrorCodes {

    /**
     * 需要图片验证码的错误码（验证安全验证）
     */
    public static final int CAPTCHA_ERROR_CODE = 2003;
    public static final int ACCOUNT_SAFETY_ERROR_CODE = 2001;
    public static final int CAPTCHA_ERROR_CODE_ALT = 2004;
    public static final int VERIFY_ERROR_CODE = 2017;
    public static final int VERIFY_ERROR_CODE_ALT = 2019;
    public static final int SMS_ERROR_CODE = 2002;

    /**
     * 重新登录的错误码(token失效)
     */
    public static final int TOKEN_INVALID_CODE = 1001;


    /**
     * 账号停用（锁定）
     */
    public static final int ACCOUNT_LOCKED_CODE = 1006;
    public static final int ACCOUNT_DISABLED_CODE = 1007;
    public static final int PASSWORD_ERROR_CODE = 2015;

    public static final int YODA_ERROR_CODE = 2010;
}
