/*
 * Declares the account service's HTTP endpoints for Retrofit, each returning an rx Observable.
 * Form POSTs take their fields through @FieldMap and GETs take their parameters through @Query or
 * @QueryMap. Every call passes through the signing interceptor, so form bodies are rebuilt with a
 * fingerprint field. Query values become part of the signature. Login, signup and refresh paths
 * match the token-exempt list, and the other endpoints carry the stored login token when one
 * exists.
 */
package com.meituan.epassport.network.restfulapi;

import com.meituan.epassport.modules.bindphone.model.BizInfoResult;
import com.meituan.epassport.modules.login.model.LogoutResult;
import com.meituan.epassport.modules.login.model.RefreshToken;
import com.meituan.epassport.modules.login.model.SendSmsResult;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.modules.password.model.AccInfo;
import com.meituan.epassport.modules.password.model.PhoneInfo;
import com.meituan.epassport.modules.password.model.PhoneResult;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.network.model.IntResult;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface PassportApi {

    /**
     * Interface fields are implicitly public static final, so these codes are shared constants for
     * callers comparing response status.
     */
    int STATUS_CODE_1018 = 1018;

    int STATUS_CODE_2001 = 2001;

    int STATUS_CODE_2002 = 2002;

    int STATUS_CODE_2003 = 2003;

    int STATUS_CODE_2004 = 2004;

    int STATUS_CODE_2005 = 2005;

    int STATUS_CODE_2006 = 2006;

    /**
     * Not on the exempt list, so the stored login token is attached and signed.
     */
    @FormUrlEncoded
    @POST("/bizapi/bizmodify")
    Observable<BizApiResponse<IntResult>> modifyBizInfo(@FieldMap Map<String, String> params);

    /**
     * A POST with no body, so the interceptor finds no form body to rebuild and adds no
     * fingerprint.
     */
    @POST("/bizapi/logout")
    Observable<BizApiResponse<LogoutResult>> logout();

    /**
     * Returns the raw body instead of a BizApiResponse, so the caller reads and closes it. When
     * verifyEvent is 0, it stays in the URL but is left out of the signed string.
     */
    @GET("/bizverify/captcha")
    Observable<ResponseBody> fetchCaptcha(@Query("captcha_v_token") String captchaVToken,
                                 @Query("verify_event") int verifyEvent);

    /**
     * Listed in both the exempt and login path lists, so no login token is attached.
     */
    @FormUrlEncoded
    @POST("/bizapi/loginv3")
    Observable<BizApiResponse<User>> loginV3(@FieldMap Map<String, String> params);

    @GET("/bizapi/bizinfo")
    Observable<BizApiResponse<BizInfoResult>> fetchBizInfo();

    /**
     * Exempt, so it is sent without the stored token.
     */
    @FormUrlEncoded
    @POST("/bizapi/loginv5")
    Observable<BizApiResponse<User>> loginV5(@FieldMap Map<String, String> params);

    /**
     * Exempt through the substring "/bizapi/mobilelogin".
     */
    @FormUrlEncoded
    @POST("/bizapi/mobileloginv3")
    Observable<BizApiResponse<User>> mobileLoginV3(@FieldMap Map<String, String> params);

    /**
     * Not exempt, so the stored token is attached if present.
     */
    @FormUrlEncoded
    @POST("/bizverify/sendMobileLoginSms")
    Observable<BizApiResponse<SendSmsResult>> sendMobileLoginSms(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/bizverify/sendMobileLoginSmsV2")
    Observable<BizApiResponse<SendSmsResult>> sendMobileLoginSmsV2(@FieldMap Map<String, String> params);

    /**
     * These query values join the signature and can override fixed signing keys that share their
     * names.
     */
    @GET("/findaccount/maskmobile")
    Observable<BizApiResponse<PhoneInfo>> getMaskedMobile(@QueryMap Map<String, String> params);

    @GET("/findaccount/maskmobileV2")
    Observable<BizApiResponse<PhoneInfo>> getMaskedMobileV2(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/bizverify/sendAccountSmsCode")
    Observable<BizApiResponse<PhoneResult>> sendAccountSmsCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/bizverify/sendAccountSmsV2")
    Observable<BizApiResponse<PhoneResult>> sendAccountSmsV2(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/bizverify/verifyAccountSmsCode")
    Observable<BizApiResponse<PhoneResult>> verifyAccountSmsCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/findaccount/resetpassword")
    Observable<BizApiResponse<PhoneResult>> resetAccountPassword(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/bizverify/sendSmsCode")
    Observable<BizApiResponse<PhoneResult>> sendSmsCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/bizverify/sendSmsCodeV2")
    Observable<BizApiResponse<PhoneResult>> sendSmsCodeV2(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/bizverify/verifySmsCode")
    Observable<BizApiResponse<PhoneResult>> verifySmsCode(@FieldMap Map<String, String> params);

    /**
     * Query values are signed the same way as in the other GET lookups.
     */
    @GET("/findaccount/listbymobile")
    Observable<BizApiResponse<AccInfo>> listAccountsByMobile(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/bizapi/resetlogin")
    Observable<BizApiResponse<IntResult>> resetLogin(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/bizapi/resetpassword")
    Observable<BizApiResponse<IntResult>> resetPassword(@FieldMap Map<String, String> params);

    /**
     * Exempt through the "/bizapi/signup" substring.
     */
    @FormUrlEncoded
    @POST("/bizapi/signupv3")
    Observable<BizApiResponse<User>> signUpV3(@FieldMap Map<String, String> params);

    /**
     * Also exempt through the "/bizapi/signup" prefix.
     */
    @FormUrlEncoded
    @POST("/bizapi/signupv4")
    Observable<BizApiResponse<User>> signUpV4(@FieldMap Map<String, String> params);

    /**
     * Not exempt, so it carries the stored token.
     */
    @FormUrlEncoded
    @POST("/bizverify/sendLoggedInAccountSmsCode")
    Observable<BizApiResponse<PhoneResult>> sendLoggedInSmsCode(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("/bizverify/verifyLoggedInAccountSmsCode")
    Observable<BizApiResponse<PhoneResult>> verifyLoggedInSmsCode(@FieldMap Map<String, String> params);

    /**
     * Not exempt, so the token is attached when one is stored.
     */
    @FormUrlEncoded
    @POST("/bizapi/bindmobile")
    Observable<BizApiResponse<PhoneResult>> bindMobile(@FieldMap Map<String, String> params);

    /**
     * Exempt, so the stored token is not added to the query.
     */
    @FormUrlEncoded
    @POST("/bizapi/refreshtoken")
    Observable<BizApiResponse<RefreshToken>> refreshToken(@FieldMap Map<String, String> params);

    /**
     * Exempt, matching "/bizapi/mobilesignup".
     */
    @FormUrlEncoded
    @POST("/bizapi/mobilesignup")
    Observable<BizApiResponse<User>> mobileSignUp(@FieldMap Map<String, String> params);

    /**
     * Not on the exempt list, so the stored token is attached.
     */
    @FormUrlEncoded
    @POST("/bizverify/sendMobileLoginVoiceCode")
    Observable<BizApiResponse<SendSmsResult>> sendMobileLoginVoiceCode(@FieldMap Map<String, String> params);

    /**
     * 语音验证码登录
     */
    @FormUrlEncoded
    @POST("/bizapi/mobileLoginViaVoiceV2")
    Observable<BizApiResponse<User>> mobileLoginViaVoiceV2(@FieldMap Map<String, String> params);

}
