/*
 * Signs every outgoing request with an HMAC-SHA1 over its parameters and a shared token, then
 * resends it with "token" and "sign" query parameters added. Subclasses supply the extra
 * parameters, the token request and the secret key. The token is static and shared by all
 * instances, and it is fetched again under a class lock when it stops looking recent. JSON POST
 * and PUT requests are signed over their raw body text plus the token. All other requests are
 * signed over the path and the sorted query string, with the token last.
 */
package com.sankuai.erp.platform.component.net.base;

import android.net.Uri;
import android.text.TextUtils;

import com.sankuai.erp.platform.component.net.TokenInvalidException;
import com.sankuai.erp.platform.util.DateUtils;
import com.sankuai.erp.platform.util.HmacUtils;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public abstract class SignatureInterceptor implements Interceptor {
    /**
     * Comes to 83 seconds: the token is read as a Unix timestamp in seconds and counts as fresh
     * for this long.
     */
    private static final long TOKEN_VALID_SECONDS = 10 * 8 + 3;
    /**
     * Shared by every instance and read without the lock, so volatile makes a token written inside
     * getToken visible to other threads.
     */
    private static volatile String token;

    public SignatureInterceptor() {

    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // May block on a network round trip when the token is stale.
        String token = getToken(request);
        List<NameValuePair> nvps = new ArrayList<>();

        addSignParams(nvps);

        Set<String> names = request.url().queryParameterNames();
        for (String name : names) {
            NameValuePair nvp = new BasicNameValuePair(name, request.url().queryParameter(name));
            // Query parameters that are equal to a pair the subclass already added are skipped, as
            // judged by BasicNameValuePair's equals.
            if (!nvps.contains(nvp)) {
                nvps.add(nvp);
            }
        }

        // Sorts by plain String.compareTo, so "Z" sorts before "a"; the sort is stable, so pairs
        // that share a name keep their order.
        Collections.sort(nvps, new Comparator() {
            @Override
            public int compare(Object lhs, Object rhs) {
                return compareByName((NameValuePair) lhs, (NameValuePair) rhs);
            }

            public int compareByName(NameValuePair nvp1, NameValuePair nvp2) {
                return nvp1.getName().compareTo(nvp2.getName());
            }
        });

        // The token is appended after sorting, so it always comes last in the signed text,
        // whatever its name would sort to.
        nvps.add(new BasicNameValuePair("token", token));

        String signRaw;
        if (isJsonPost(request)) {
            Request mCopyRequest = request.newBuilder().build();
            okio.Buffer buf = new okio.Buffer();
            mCopyRequest.body().writeTo(buf);
            //json无序化string
            signRaw = buf.readUtf8() + token;
            signRaw = HmacUtils.hmacSha1(signRaw, getSecret());
        } else {
            signRaw = buildSignSource(request, nvps);
            signRaw = HmacUtils.hmacSha1(signRaw, getSecret());
        }

        nvps.add(new BasicNameValuePair("sign", signRaw));

        HttpUrl.Builder urlBuilder = chain.request().url().newBuilder();
        // Removing before adding leaves one value per name in the URL; if the list holds a name
        // twice, the later value wins.
        for (NameValuePair nvp : nvps) {
            urlBuilder.removeAllQueryParameters(nvp.getName());
            urlBuilder.addQueryParameter(nvp.getName(), nvp.getValue());
        }
        Request newRequest = chain.request().newBuilder().url(urlBuilder.build()).build();
        Response response;
        try {
            response = chain.proceed(newRequest);
        } catch (SecurityException e) {
            // Only the message is kept here; the original exception is not attached as the cause.
            throw new IOException(e.getMessage());
        }

        return response;

    }

    /**
     * Parameters go through Uri.Builder, so they are percent-encoded; path "/a" with b=1 and
     * token=t gives "/a?b=1&token=t".
     */
    private String buildSignSource(Request request, List<NameValuePair> nvps) {
        String signSource;
        Uri.Builder builder = new Uri.Builder();
        builder.path(request.url().encodedPath());
        for (NameValuePair nvp : nvps) {
            builder.appendQueryParameter(nvp.getName(), nvp.getValue());
        }
        Uri uri = builder.build();
        signSource = uri.getPath() + "?" + uri.getEncodedQuery();
        return signSource;
    }


    /**
     * With a server time of 1000 s, "950" passes (50 ≤ 83), while "900" (100 seconds old) and
     * "1001" (in the future) fail; null, empty or non-digit text fails.
     */
    private boolean isRecentTimestamp(String strData) {
        if (TextUtils.isEmpty(strData) || !TextUtils.isDigitsOnly(strData)) {
            return false;
        }
        long timestamp = Long.valueOf(strData);
        long currentTimestamp = DateUtils.currentServerTimeMillis() / 1000;
        if ((currentTimestamp - timestamp <= TOKEN_VALID_SECONDS) && timestamp <= currentTimestamp && timestamp > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * indexOf must be above 0, so the marker has to appear after the start of the URL string.
     */
    private boolean isTokenUrl(Request request) {
        String strData = request.url().toString();
        if (TextUtils.isEmpty(strData) || strData.indexOf("/signature/token") <= 0) {
            return false;
        } else {
            return true;
        }
    }

    public String getToken(Request request) throws IOException {
        // A request to the token URL gets the current token as it is, so sending the token request
        // does not start another fetch.
        if (isRecentTimestamp(token) || isTokenUrl(request)) {
            return token;
        }
        synchronized (SignatureInterceptor.class) {
            // The check is repeated under the lock, so threads that waited do not fetch again
            // after the first thread has stored a fresh token.
            if (isRecentTimestamp(token) || isTokenUrl(request)) {
                return token;
            }
            retrofit2.Response<ApiResponse<String>> response;
            try {
                response = requestToken();
                ApiResponse<String> apiResponse = response.body();
                onTokenReceived(apiResponse);
                // This runs before the success check, so it also runs for a reply that is later
                // rejected.
                DateUtils.setServerTime(apiResponse.getData());
            } catch (Exception e) {
                // Clearing the token makes isRecentTimestamp fail next time, which forces a new
                // fetch.
                token = "";
                throw new TokenInvalidException(MessageFormat.format("token获取异常, exception:{0}", e.getMessage()));
            }
            // Success needs both an HTTP 2xx and the body's own success flag.
            if (response.isSuccessful() && response.body().isSuccess()) {
                token = response.body().getData();
                return token;
            } else {
                token = "";
                throw new TokenInvalidException(MessageFormat.format("token获取异常, responseCode:{0}", response.code()));
            }
        }
    }

    /**
     * 收到获取的token，默认不进行任何操作，
     * 子类可根据需求处理token
     *
     * @param response ApiResponse<String> token
     */
    public void onTokenReceived(ApiResponse<String> response) {

    }


    /**
     * 添加签名参数
     *
     * @param nvps List<NameValuePair> 需要加签的参数列表，按照name字符序列正序排列
     */
    public abstract void addSignParams(List<NameValuePair> nvps);

    /**
     * Called while holding the class lock, so it blocks every other thread that needs a token.
     */
    public abstract retrofit2.Response<ApiResponse<String>> requestToken() throws IOException;

    public abstract String getSecret();


    /**
     * Matches the media type string exactly, so "application/json; charset=utf-8" is not a match
     * and takes the query-string path.
     */
    private boolean isJsonPost(Request request) {
        String method = request.method();
        RequestBody body = request.body();
        if (body != null && (method.equalsIgnoreCase("POST") || method.equalsIgnoreCase("PUT"))) {
            MediaType mediaType = body.contentType();
            if (mediaType != null && "application/json".equalsIgnoreCase(mediaType.toString())) {
                return true;
            }
        }
        return false;
    }


}
