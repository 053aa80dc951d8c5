/*
 * An OkHttp interceptor that adds device and app parameters to each request URL and signs the
 * whole parameter set. It merges fixed fields taken from DeviceInfo2, the app key and a request
 * time in seconds with the URL's own query parameters, then sorts them by name. The secret is
 * followed by each name and value, that string is hashed with SHA-1, and the lowercase hex digest
 * is appended as "sign". The URL is then rebuilt from every pair, and each one replaces any
 * same-named parameter. Subclasses supply getAppKey and getSecret.
 */
package com.sankuai.erp.platform.component.net.base;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.DeviceInfo2;
import com.sankuai.erp.platform.util.DateUtils;
import com.sankuai.erp.platform.util.ObjectUtils;

import java.io.IOException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public abstract class SignInterceptor implements Interceptor {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Sent as appkey and included in the signed string.
     */
    public abstract String getAppKey();

    /**
     * Opens the signed string but is never added to the URL.
     */
    public abstract String getSecret();

    public SignInterceptor() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "33cea1694e04c7a8cceabb5cd9b206a9", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "33cea1694e04c7a8cceabb5cd9b206a9", new Class[0], Void.TYPE);
        }
    }

    @Override // okhttp3.Interceptor
    public Response intercept(Interceptor.Chain chain) throws IOException {
        if (PatchProxy.isSupport(new Object[]{chain}, this, changeQuickRedirect, false, "898969460cab3d49bee92a5a9817980a", new Class[]{Interceptor.Chain.class}, Response.class)) {
            return (Response) PatchProxy.accessDispatch(new Object[]{chain}, this, changeQuickRedirect, false, "898969460cab3d49bee92a5a9817980a", new Class[]{Interceptor.Chain.class}, Response.class);
        }
        HttpUrl httpUrl = chain.request().url();
        List<NameValuePair> nameValuePairList = new ArrayList<>();
        // The fixed pairs come before the URL's own pairs. If the URL already has one of these
        // names, both values are signed, but only the URL's value remains after the rebuild.
        nameValuePairList.add(new BasicNameValuePair("utm_medium", "android"));
        nameValuePairList.add(new BasicNameValuePair("utm_source", DeviceInfo2.channel));
        nameValuePairList.add(new BasicNameValuePair("utm_term", DeviceInfo2.versionName));
        // Device id and model are URL-encoded here, and addQueryParameter encodes them again on
        // rebuild. The signature uses the once-encoded text.
        nameValuePairList.add(new BasicNameValuePair("utm_content", urlEncode(DeviceInfo2.deviceId)));
        nameValuePairList.add(new BasicNameValuePair("c_model", urlEncode(DeviceInfo2.model)));
        nameValuePairList.add(new BasicNameValuePair("c_sdk", String.valueOf(DeviceInfo2.sdkVersion)));
        nameValuePairList.add(new BasicNameValuePair("appkey", getAppKey()));
        // Server time is divided down to whole seconds, for example 12345678 ms becomes 12345.
        nameValuePairList.add(new BasicNameValuePair("reqtime", String.valueOf(DateUtils.currentServerTimeMillis() / 1000)));
        Comparator comparator = new Comparator() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int compare(Object lhs, Object rhs) {
                return compareParams((NameValuePair) lhs, (NameValuePair) rhs);
            }

            public int compareParams(NameValuePair o1, NameValuePair o2) {
                if (PatchProxy.isSupport(new Object[]{o1, o2}, this, changeQuickRedirect, false, "e12b0ee53b472dd3c3992fa147514750", new Class[]{NameValuePair.class, NameValuePair.class}, Integer.TYPE)) {
                    return ((Integer) PatchProxy.accessDispatch(new Object[]{o1, o2}, this, changeQuickRedirect, false, "e12b0ee53b472dd3c3992fa147514750", new Class[]{NameValuePair.class, NameValuePair.class}, Integer.TYPE)).intValue();
                }
                // Uses plain String.compareTo, which is case-sensitive, so "Zeta" sorts before
                // "appkey". Collections.sort is stable, so equal names keep insertion order.
                return o1.getName().compareTo(o2.getName());
            }
        };
        // Names come back as a set and queryParameter returns the first value. For id=1&id=2 only
        // id=1 is signed, and the rebuild keeps only id=1.
        for (String name : httpUrl.queryParameterNames()) {
            nameValuePairList.add(new BasicNameValuePair(name, httpUrl.queryParameter(name)));
        }
        Collections.sort(nameValuePairList, comparator);
        String strSecret = getSecret();
        int i = 0;
        while (i < nameValuePairList.size()) {
            NameValuePair nameValuePair = nameValuePairList.get(i);
            // Null, empty or "0" values are left out of the signed string but are still sent. For
            // example, secret s with appkey=k and c_sdk=28 gives s, then "appkeyk", then
            // "c_sdk28", with the other pairs in between by name order.
            strSecret = (nameValuePair.getValue() == null || nameValuePair.getValue().length() == 0 || ObjectUtils.nullSafeEquals(nameValuePair.getValue(), "0")) ? strSecret : strSecret + nameValuePair.getName() + nameValuePair.getValue();
            i++;
        }
        try {
            // If SHA1 is unavailable the exception is swallowed, and sign carries the unhashed
            // concatenation that starts with the secret.
            MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
            // getBytes uses the platform default charset.
            messageDigest.update(strSecret.getBytes());
            strSecret = toHex(messageDigest.digest());
        } catch (NoSuchAlgorithmException e) {
        }
        // sign is added after hashing, so it is never part of its own input.
        nameValuePairList.add(new BasicNameValuePair("sign", strSecret));
        HttpUrl.Builder builderNewBuilder = chain.request().url().newBuilder();
        for (NameValuePair nameValuePair : nameValuePairList) {
            // Removing first leaves one value per name. A later pair with the same name overwrites
            // an earlier one.
            builderNewBuilder.removeAllQueryParameters(nameValuePair.getName());
            builderNewBuilder.addQueryParameter(nameValuePair.getName(), nameValuePair.getValue());
        }
        Request requestBuild = chain.request().newBuilder().url(builderNewBuilder.build()).build();
        try {
            return chain.proceed(requestBuild);
        } catch (SecurityException e2) {
            throw new IOException(e2.getMessage());
        }
    }

    public static String toHex(byte[] data) {
        if (PatchProxy.isSupport(new Object[]{data}, null, changeQuickRedirect, true, "30a5b074de64f6792bc8fe116f615bfa", new Class[]{byte[].class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{data}, null, changeQuickRedirect, true, "30a5b074de64f6792bc8fe116f615bfa", new Class[]{byte[].class}, String.class);
        }
        // Each byte yields two characters, high nibble first, with 0-9 mapped to '0'-'9' and 10-15
        // mapped to 'a'-'f'. Byte 0x3C gives "3c", and a 20-byte SHA-1 digest gives 40 characters.
        StringBuilder stringBuilder = new StringBuilder();
        for (byte b : data) {
            // The mask keeps the nibble within 0-15 for negative bytes: (byte)0xF0 shifts to
            // 0x0FFFFFFF, and & 15 leaves 15.
            int highNibble = (b >>> 4) & 15;
            int nibble = highNibble;
            for (byte nibbleIndex = 0; nibbleIndex < 2; nibbleIndex = (byte) (nibbleIndex + 1)) {
                if (nibble < 0 || nibble > 9) {
                    stringBuilder.append((char) ((nibble - 10) + 97));
                } else {
                    stringBuilder.append((char) ((nibble - 0) + 48));
                }
                // After the first character, the low nibble replaces the high one for the second.
                nibble = b & 15;
            }
        }
        return stringBuilder.toString().toLowerCase(Locale.getDefault());
    }

    public static String urlEncode(String val) {
        if (PatchProxy.isSupport(new Object[]{val}, null, changeQuickRedirect, true, "d516581f5e4eb2e72bac8f2e25f292a7", new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{val}, null, changeQuickRedirect, true, "d516581f5e4eb2e72bac8f2e25f292a7", new Class[]{String.class}, String.class);
        }
        try {
            // Spaces become "+", so "a b" encodes to "a+b". Any failure, including a null val,
            // returns val unchanged.
            return URLEncoder.encode(val, "UTF-8");
        } catch (Exception e) {
            return val;
        }
    }
}
