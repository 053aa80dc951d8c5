/*
 * Signs every outgoing request with a SHA1 digest. The digest is taken over the app secret
 * followed by key-sorted query parameters and fixed client values. For each request, intercept
 * first decides whether to attach the stored login token, skipping paths in the exempt list. It
 * then calls buildSignedRequest, which rewrites form bodies, builds the parameter map and writes
 * the parameters plus "sign" into the URL. Failures while signing surface as IOException.
 */
package com.meituan.epassport.network.interceptor;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.constants.AccountParams;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Signature Interceptor that is for different biz party
 */
public class SignatureInterceptor implements Interceptor {

    /**
     * Matched as substrings of the full URL, so "/bizapi/mobilelogin" also covers
     * "/bizapi/mobileloginv2" and any URL that merely contains it.
     */
    private List<String> tokenExemptPaths;

    private List<String> loginPaths;

    private Context context;

    private boolean enabled;

    public SignatureInterceptor(Context context) {
        this.context = context;
        this.tokenExemptPaths = new ArrayList<String>();
        this.tokenExemptPaths.add("/bizapi/loginv3");
        this.tokenExemptPaths.add("/bizapi/loginv4");
        this.tokenExemptPaths.add("/bizapi/loginv5");
        this.tokenExemptPaths.add("/bizapi/mobilelogin");
        this.tokenExemptPaths.add("/bizapi/mobileloginv2");
        this.tokenExemptPaths.add("/bizapi/mobileloginv3");
        this.tokenExemptPaths.add("/bizapi/signup");
        this.tokenExemptPaths.add("/bizapi/signupv2");
        this.tokenExemptPaths.add("/bizapi/signupv3");
        this.tokenExemptPaths.add("/bizapi/signupv4");
        this.tokenExemptPaths.add("/bizapi/captcha");
        this.tokenExemptPaths.add("/bizapi/sendsmssignup");
        this.tokenExemptPaths.add("/bizapi/refreshtoken");
        this.tokenExemptPaths.add("/bizapi/mobilesignup");
        this.tokenExemptPaths.add("/bizapi/mobileLoginViaVoice");
        this.tokenExemptPaths.add("/bizapi/mobileLoginViaVoiceV2");
        loadLoginPaths();
    }

    private void loadLoginPaths() {
        loginPaths = new ArrayList<String>();
        loginPaths.add("/bizapi/loginv3");
        loginPaths.add("/bizapi/mobileloginv2");
        loginPaths.add("/bizverify/sendMobileLoginSms");
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        String bizLoginToken = null;
        // Exempt requests never carry bizlogintoken, even when a token is stored.
        if (!isTokenExempt(chain.request())) {
            String authToken = EPassportSDK.getInstance().getToken(context);
            if (!TextUtils.isEmpty(authToken)) {
                bizLoginToken = authToken;
            }
        }
        Request request = null;
        // Any signing failure is rethrown as IOException, so callers see it through OkHttp's
        // normal failure path.
        try {
            request = buildSignedRequest(chain, bizLoginToken);
        } catch (Exception e) {
            throw new IOException(e);
        }
        try {
            return chain.proceed(request);
        } catch (SecurityException e) {
            throw new IOException(e);
        }
    }

    @NonNull
    private Request buildSignedRequest(Chain chain, String bizLoginToken) {

        boolean isWaiMaiLogin = false;
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        AccountParams accountParams = AccountGlobal.INSTANCE.getAccountParams();
        RequestBody body = chain.request().body();
        // Only form bodies are rebuilt. Other bodies, or no body at all, keep their content and
        // receive no fingerprint field.
        if (body instanceof FormBody) {
            FormBody.Builder newFormBuilder = new FormBody.Builder();
            FormBody formBody = (FormBody) body;
            for (int i = 0; i < formBody.size(); i++) {
                // The isWaiMaiLogin field is removed from the forwarded body. Its presence alone,
                // whatever its value, switches to the sub-brand app key and secret below.
                if (!TextUtils.isEmpty(formBody.encodedName(i))
                        && TextUtils.equals("isWaiMaiLogin", formBody.encodedName(i))) {
                    isWaiMaiLogin = true;
                    continue;
                }
                // addEncoded copies the already-encoded name and value, so they are not encoded a
                // second time.
                newFormBuilder.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
            }
            // The fingerprint field is always added, with an empty value when bizExtra is empty.
            newFormBuilder.addEncoded("fingerprint",
                    TextUtils.isEmpty(accountParams.getBizExtra()) ? "" : accountParams.getBizExtra());
            builder.method(request.method(), newFormBuilder.build());
            request = builder.build();
        }
        // Body fields are not signed; only these fixed values and the URL's query parameters enter
        // the signature.
        Map<String, String> signMap = new HashMap<>();
        // 生成 Sign
        signMap.put("utm_medium", "android");
        signMap.put("uuid", TextUtils.isEmpty(accountParams.getBizTag()) ? "" : accountParams.getBizTag());
        signMap.put("utm_campaign", "uisdk1.0");
        if(isWaiMaiLogin && !TextUtils.isEmpty(accountParams.getSubBrandWaimaiAppKey())){
            signMap.put("appkey",  accountParams.getSubBrandWaimaiAppKey());
        }else {
            signMap.put("appkey", accountParams.getAppKey());
        }
        signMap.put("utm_term", accountParams.getAppVersion());
        // Request time in whole seconds, not milliseconds.
        signMap.put("reqtime", String.valueOf(System.currentTimeMillis() / 1000));
        signMap.put("bg_source", String.valueOf(accountParams.getBgSource()));
        if (!TextUtils.isEmpty(bizLoginToken)) {
            signMap.put("bizlogintoken", bizLoginToken);
        }
        HttpUrl httpUrl = request.url();
        Set<String> paramSet = httpUrl.queryParameterNames();
        // Query parameters are added after the fixed values, so a query key such as "appkey"
        // overrides the fixed one. For a repeated name, queryParameter returns only its first
        // value.
        for (String key : paramSet) {
            signMap.put(key, httpUrl.queryParameter(key));
        }

        // TreeMap iteration yields the keys in sorted order. sortParams returns null only for an
        // empty map, and this map always holds several entries.
        signMap = sortParams(signMap); //按字母数排序
        String appSecret = accountParams.getAppSecret();
        if (isWaiMaiLogin && !TextUtils.isEmpty(accountParams.getSubBrandWaimaiAppSecret())) {
            appSecret = accountParams.getSubBrandWaimaiAppSecret();
        }
        String originSign = appSecret;

        // The signed string is the secret followed by each key and value in key order. Entries
        // whose value is null, empty or "0" are skipped. Example: secret "s" with appkey=a,
        // bg_source=0, reqtime=100 gives "sappkeyareqtime100".
        for (Entry<String, String> entry : signMap.entrySet()) {
            if (entry.getValue() != null && entry.getValue().length() != 0
                    && !entry.getValue().equals("0")) {
                originSign += entry.getKey() + entry.getValue();
            }
        }

        String sign;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
            // getBytes uses the platform default charset, so non-ASCII values hash according to
            // that charset.
            messageDigest.update(originSign.getBytes());
            sign = toHex(messageDigest.digest());
        } catch (NoSuchAlgorithmException ex) {
            sign = originSign;
        }
        // 重新配置 URL
        signMap.put("sign", sign);
        HttpUrl.Builder httpUrlBuilder = request.url().newBuilder();

        // Removing before adding leaves each key exactly once in the URL, holding the signed
        // value. Entries skipped from the signed string, such as "0" values, are still written.
        for (Entry<String, String> entry : signMap.entrySet()) {
            httpUrlBuilder.removeAllQueryParameters(entry.getKey());
            httpUrlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }

        return request.newBuilder().url(httpUrlBuilder.build()).build();
    }

    /**
     * Hex-encodes the bytes, high nibble first.
     */
    private String toHex(byte[] bytes) {
        // The inner loop runs twice per byte: first with the high nibble, then with the low one.
        // Example: byte 0x3C yields "3" then "c".
        StringBuilder hexStringBuilder = new StringBuilder();
        for (byte b : bytes) {
            int slidingByte = (b >>> 4) & 0x0f;
            int i = 0;
            while (true) {
                if (slidingByte >= 0 && slidingByte <= 9) {
                    hexStringBuilder.append((char) ('0' + slidingByte));
                } else {
                    hexStringBuilder.append((char) ('a' + (slidingByte - 10)));
                }
                slidingByte = b & 0x0f;
                if (i < 1) {
                    i++;
                } else {
                    break;
                }
            }
        }
        return hexStringBuilder.toString().toLowerCase(Locale.getDefault());
    }


    /**
     * Checks the whole URL string, including the query, against each exempt path and returns on
     * the first match.
     */
    private boolean isTokenExempt(Request request) {
        String url = request.url().toString();
        if (!TextUtils.isEmpty(url)) {
            for (String path : tokenExemptPaths) {
                if (url.contains(path)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isLoginPath(Request request) {
        String url = request.url().toString();
        if (!TextUtils.isEmpty(url)) {
            for (String path : loginPaths) {
                if (url.contains(path)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The argument is the whole parameter map despite its name. A null or empty map yields null;
     * otherwise the result is a key-sorted copy.
     */
    private Map<String, String> sortParams(Map<String, String> reqtime) {
        Map<String, String> sPara = null;
        if (reqtime != null && !reqtime.isEmpty()) {
            sPara = new TreeMap<>(new ParamKeyComparator());
            sPara.putAll(reqtime);
        }
        return sPara;
    }

    /**
     * Keys are compared in natural String order, which is case-sensitive, so "Zeta" sorts before
     * "appkey".
     */
    private class ParamKeyComparator implements Comparator {

        @Override
        public int compare(Object lhs, Object rhs) {
            String lhsKey = (String) lhs;
            String rhsKey = (String) rhs;
            return compareKeys(lhsKey, rhsKey);
        }

        public int compareKeys(String lhs, String rhs) {
            return lhs.compareTo(rhs);
        }
    }

}
