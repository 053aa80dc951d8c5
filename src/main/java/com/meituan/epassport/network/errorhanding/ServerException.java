/*
 * Unchecked exception for a request that reached the server but came back with a business error
 * code and message. ResponseTransformer creates it and fills in the captcha token, masked mobile
 * and request code. ApiExceptionMapper and ErrorHandler read code and getErrorMsg to choose UI
 * text and captcha retries. code and message are public and mutable, so any holder can change what
 * later readers see.
 */
package com.meituan.epassport.network.errorhanding;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.epassport.R;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.theme.ThemeConfig;
import com.meituan.epassport.utils.ToastUtils;

/**
 * 调用成功，而业务异常
 *
 */
public class ServerException extends RuntimeException {

    public int code;
    /**
     * The text is stored only in this field. The implicit super() call leaves Throwable's detail
     * message null, so getMessage() returns null while getErrorMsg and toString show this text.
     */
    public String message;
    private String mCaptchaToken;
    private String maskMobile;
    private String requestCode;

    public ServerException(int code, String errorMsg) {
        this.code = code;
        this.message = errorMsg;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * 获得请求code
     * @return 请求code
     */
    public String getRequestCode() {
        return requestCode;
    }

    /**
     * 设置请求code
     * @param requestCode 请求code
     */
    public void setRequestCode(String requestCode) {
        this.requestCode = requestCode;
    }

    public String getMaskMobile() {
        return maskMobile;
    }

    public void setMaskMobile(String maskMobile) {
        this.maskMobile = maskMobile;
    }

    public String getCaptchaToken() {
        return mCaptchaToken;
    }

    public void setCaptchaToken(String captchaToken) {
        mCaptchaToken = captchaToken;
    }

    /**
     * 获取错误信息，ERP 账号错误（code 1001）时使用自己转换的Message
     */
    public String getErrorMsg() {
        // A message containing a dot is returned unchanged, even for code 1001. Otherwise ERP
        // accounts with merchant numbers enabled get a fixed merchant-number, account-or-password
        // error. Example: code 1001 with "wrong password" gives the fixed text, but "wrong
        // password." is returned as is.
        if (!TextUtils.isEmpty(message) && message.contains(".")) {
            return message;
        }
        if (code == 1001 && AccountGlobal.INSTANCE.isERP() && ThemeConfig.INSTANCE.isMerchantNoEnabled()) {
            return "商户编号、账号或密码错误";
        }
        return message;
    }

    public int getErrorCode() {
        return code;
    }

    /**
     * Shows a toast only when context is non-null and returns the text it showed; a null context
     * returns "" and shows nothing. For code 1001 on ERP the resource string replaces the server
     * message, without the merchant-number check used in getErrorMsg.
     */
    public String toastError(Context context) {
        String errorMsg = "";
        if (context != null) {
            errorMsg = message;
            if (code == 1001 && AccountGlobal.INSTANCE.isERP()) {
                errorMsg = context.getString(R.string.biz_account_error_erp);
            }
            ToastUtils.showToast(context, errorMsg);
        }
        return errorMsg;
    }

    @Override
    public String toString() {
        return "ServerException{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", mCaptchaToken='" + mCaptchaToken + '\'' +
                ", maskMobile='" + maskMobile + '\'' +
                ", requestCode='" + requestCode + '\'' +
                '}';
    }
}
