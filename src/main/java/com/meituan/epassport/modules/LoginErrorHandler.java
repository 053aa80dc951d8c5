package com.meituan.epassport.modules;

import com.meituan.epassport.R;
import com.meituan.epassport.base.BaseView2;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.network.ResponseTransformer;
import com.meituan.epassport.network.errorhanding.ErrorHandler;
import com.meituan.epassport.network.errorhanding.ErrorInfo;
import com.meituan.epassport.network.errorhanding.ServerException;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.network.restfulapi.PassportApi;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func2;

/**
 * The account login's answer to a failed /bizapi/loginv3: a server error is noted in errorInfo;
 * when it asks for a picture captcha the captcha dialog is shown and the login is sent again with
 * the typed code; any other error goes on down the stream.
 */
public class LoginErrorHandler {

    public static Observable<BizApiResponse<User>> handle(BaseView2 view, Throwable throwable,
                                                          final Map<String, String> loginParams,
                                                          final PassportApi restApi, ErrorInfo errorInfo) {
        if (errorInfo != null && throwable instanceof ServerException) {
            errorInfo.setErrorCode(((ServerException) throwable).code);
            errorInfo.appendErrorMessage(((ServerException) throwable).getErrorMsg());
        }
        return ErrorHandler.retryWithCaptcha(view, throwable, R.color.biz_theme_color,
                new Func2<String, String, Observable<BizApiResponse<User>>>() {
                    @Override
                    public Observable<BizApiResponse<User>> call(String captchaCode, String captchaToken) {
                        Map<String, String> params = new HashMap<>(loginParams);
                        params.put("captcha_code", captchaCode);
                        params.put("captcha_v_token", captchaToken);
                        return restApi.loginV3(params).compose(ResponseTransformer.<User>singletonTransformer());
                    }
                });
    }
}
