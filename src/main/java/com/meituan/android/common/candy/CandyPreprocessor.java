/*
 * Computes a signed URI for one CandyRequest. buildSignedUri appends the client key, a timestamp
 * in seconds, an MD5 of material.getContentType(), a random UUID and, after Ver1_0, a version tag.
 * It then asks computeSignature for __skcy. computeSignature makes a canonical string: the method,
 * a base string from buildBaseString and the sorted, re-encoded query parameters, joined by single
 * spaces. Form-urlencoded bodies that are not gzip-encoded join the parameters, and other bodies
 * are appended as raw bytes. The native CandyJni call turns these bytes into the signature.
 */
package com.meituan.android.common.candy;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.common.utils.mtguard.MTGLog.MTGLogger;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URI;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.apache.http.Header;
import org.apache.http.impl.client.RequestWrapper;

public class CandyPreprocessor {
    private static final String TAG = "CandyPreprocessor ";
    private static final String TEST_PREFIX = "mt_test_";
    /**
     * Taken from the material in the constructor; it decides whether the base string carries
     * scheme and host, whether __sksc is signed and whether __skvs is sent.
     */
    private CandyVersion version;

    /**
     * Minimal mutable pair that keeps parameters in a list, so repeated keys such as a=1&a=2 both
     * survive, unlike in a map; it defines no equals or hashCode.
     */
    private class Entry<K, V> implements Map.Entry<K, V> {
        private final K key;
        private V value;
        Entry(K key, V value) {
            this.key = key;
            this.value = value;
        }
        @Override
        public K getKey() {
            return key;
        }

        @Override
        public V getValue() {
            return value;
        }

        @Override
        public V setValue(V object) {
            V oldValue = value;
            value = object;
            return oldValue;
        }
    }

    private CandyRequest material = null;
    private RequestWrapper request = null;

    CandyPreprocessor(CandyRequest material) {
        version = CandyVersion.Ver1_0;
        this.material = material;
        this.version = material.getVersion();
    }

    Header[] getHeaders() {
        return request == null ? null : request.getAllHeaders();
    }

    /**
     * Throws on a null context, a null material or a material without a URI; callers treat any
     * exception as "no signed URI".
     */
    URI buildSignedUri(Context context) throws Exception {
        if (context == null) {
            throw new Exception("CandyPreprocessor context is null");
        }
        if (material == null) {
            throw new Exception("CandyPreprocessor CandyOriginalMaterial is null");
        }
        // The client key is loaded natively the first time and reused after that.
        if (TextUtils.isEmpty(CandyJni.Client_KEY)) {
            CandyJni.ClientKey(context);
        }
        URI finalURI = null;
        if (material.getUri() != null) {
            finalURI = material.getUri();
        } else {
            throw new Exception("CandyPreprocessor finalURI is null");
        }
        Uri.Builder builder;
        builder = Uri.parse(finalURI.toASCIIString()).buildUpon();
        builder.appendQueryParameter("__skck", CandyJni.Client_KEY);
        builder.appendQueryParameter("__skts", System.currentTimeMillis() / 1000 + "");
        if (material.getContentType() != null) {
            builder.appendQueryParameter("__skua", md5(material.getContentType()));
        } else {
            builder.appendQueryParameter("__skua", md5(""));
        }
        builder.appendQueryParameter("__skno", UUID.randomUUID().toString());
        // Ver1_0 sends no __skvs, so the set of signed parameters differs by version.
        if (version != CandyVersion.Ver1_0) {
            builder.appendQueryParameter("__skvs", version.toString());
        }
        // Must run after every other parameter is appended, because computeSignature reads the
        // builder's query; __skcy is appended after, so it never signs itself.
        String signature = computeSignature(builder, context);
        if (!TextUtils.isEmpty(signature)) {
            builder.appendQueryParameter("__skcy", signature);
        } else {
            builder.appendQueryParameter("__skcy", null);
        }

        String builderString = builder.toString();

        return URI.create(builderString);
    }

    /**
     * The canonical input is built in a fixed order: collect the URL parameters, add __sksc for
     * Ver1_0, add the form body parameters, re-encode all of them, sort, join, prefix the method
     * and base string, and append a non-form body.
     */
    private String computeSignature(Uri.Builder builder, Context context) throws Exception {
        if (builder == null) {
            throw new Exception("CandyPreprocessor getParametersSignature builder is null");
        }
        String normalizedURI = null;
        normalizedURI = buildBaseString();
        if (TextUtils.isEmpty(normalizedURI)) {
            throw new Exception("CandyPreprocessor getParametersSignature normalizedURI is null");
        }

        List<Map.Entry<String, String>> encodedParams = new ArrayList<>();
        // Passing false decodes with Uri.decode, which leaves '+' as is; every parameter is
        // decoded here and encoded again below, so differently escaped URLs give the same
        // canonical text.
        collectQueryParams(encodedParams, builder, false);
        if (version == CandyVersion.Ver1_0) {
            final String keySkScheme = "__sksc";
            encodedParams.add(new Entry<String, String>(keySkScheme, material.getScheme()));
        }

        // The body is parsed as a query by prefixing "/?"; passing true decodes with URLDecoder,
        // so "a=1+2" yields the value "1 2", later encoded as "1%202".
        if (isFormEncoded()) {
            Uri.Builder bodyQueryParameterUri =
                    Uri.parse("/?" + new String(material.getBodyBytes())).buildUpon();
            collectQueryParams(encodedParams, bodyQueryParameterUri, true);
        }

        encodedParams = encodeEntries(encodedParams);
        sortEntries(encodedParams);

        String parametersString = buildQueryString(encodedParams);

        // For example, method POST, base "/x" and parameters "a=1&b=2" give "POST /x a=1&b=2";
        // getBytes uses the platform default charset.
        byte[] candyKeyBytes = (material.getMethod() + " " + normalizedURI + " " + parametersString).getBytes();

        // A form body is already part of the parameter string, so only other non-null bodies are
        // appended as raw bytes, directly after the parameters with no separator.
        if (isFormEncoded()) {
            //do nothing
        } else if (material.getBodyBytes() == null) {
            //do nothing
        } else {
            byte[] temp = candyKeyBytes;
            candyKeyBytes = new byte[temp.length + material.getBodyBytes().length];
            System.arraycopy(temp, 0, candyKeyBytes, 0, temp.length);
            System.arraycopy(material.getBodyBytes(), 0, candyKeyBytes, temp.length,
             material.getBodyBytes().length);
        }

        return CandyJni.getCandyDataWithKeyForJava(context, candyKeyBytes, "CandyKey");
    }

    private String buildBaseString() throws Exception {
        String normalizedPath = "";
        String uriScheme = "";
        String shortUri = "";
        if (material == null) {
            throw new Exception("CandyPreprocessor baseString candyOriginalMaterial is null");
        }
        if (version == CandyVersion.Ver1_0) {
            if (!TextUtils.isEmpty(material.getScheme())) {
                uriScheme = material.getScheme();
            } else {
                // Ver1_0 cannot sign without a scheme, since the scheme opens the base string.
                throw new Exception("CandyPreprocessor baseString Scheme is null");
            }
            shortUri = uriScheme;
            if (TextUtils.isEmpty(material.getBody())) {
                shortUri += "://";
            } else {
                shortUri += "://" + material.getBody() + ":" + material.getQuery() + "@";
            }
            if (material.getPort() != -1 && material.getPort() != 80) {
                shortUri += material.getHost() + ":" + material.getPort();
            } else {
                shortUri += material.getHost();
            }
        }
        if (TextUtils.isEmpty(material.getRawPath())) {
            shortUri += "/";
        } else {
            shortUri += material.getRawPath();
        }
        normalizedPath = shortUri;

        return normalizedPath;
    }

    /**
     * Drops pairs with an empty key, such as those from "=v", so they never reach the signature.
     */
    private void addNonEmptyEntry(List<Map.Entry<String, String>> entryList, Map.Entry<String, String> entry) {
        if (!TextUtils.isEmpty(entry.getKey())) {
            entryList.add(entry);
        }
    }

    /**
     * On UnsupportedEncodingException it logs and returns, keeping the pairs already added to
     * outEntries.
     */
    private void collectQueryParams(
        List<Map.Entry <String, String>> outEntries, Uri.Builder builder, boolean withoutDecode) {
        if (outEntries != null && builder != null && builder.build() != null) {
            // The encoded query is split on '&' and '=' before decoding, so an escaped %26 inside
            // a value does not start a new parameter.
            String sortedParameters = builder.build().getEncodedQuery();
            List<Map.Entry<String, String>> parameters = new ArrayList<Map.Entry<String, String>>();
            parseQuery(parameters, sortedParameters);
            for (Map.Entry<String, String> entry : parameters) {
                String key = entry.getKey();
                String value =  entry.getValue();
                String decodedKey = null;
                String decodedValue = null;
                if (withoutDecode) {
                    try {
                        decodedKey = java.net.URLDecoder.decode(key, "utf-8");
                        decodedValue = java.net.URLDecoder.decode(value, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        MTGLogger.logThrowable(e);
                        return;
                    }
                } else {
                    decodedKey = Uri.decode(key);
                    decodedValue = Uri.decode(value);
                }
                addNonEmptyEntry(outEntries, new Entry<String, String>(decodedKey, decodedValue));
            }
        }
    }

    private void parseQuery(List<Map.Entry<String, String>> output, String sortedParameters) {
        if (output == null) {
            return;
        }
        if (TextUtils.isEmpty(sortedParameters)) {
            return;
        }
        String[] parameters = sortedParameters.split("&");
        for (String parameter : parameters) {
            // Limit 2 keeps later '=' in the value: "a=b=c" gives key "a" and value "b=c", while
            // "flag" gives value "".
            String[] keyValue = parameter.split("=", 2);
            if (keyValue.length >= 1) {
                Entry<String, String> entry = (keyValue.length == 1)
                    ? new Entry<String, String>(keyValue[0], "")
                    : new Entry<String, String>(keyValue[0], keyValue[1]);
                addNonEmptyEntry(output, entry);
            }
        }
    }

    /**
     * Uri.encode with "-._~" allowed still leaves !'()* unescaped, so percentEncode escapes them:
     * "a b!" becomes "a%20b!" and then "a%20b%21".
     */
    private String encodeComponent(String content) {
        return percentEncode(Uri.encode(content, "-._~"));
    }

    /**
     * Covers exactly the five characters that Uri.encode leaves unescaped but the canonical form
     * requires escaped.
     */
    private static final Map<Character, String> CHAR_ENCODINGS = new HashMap<Character, String>() {
        {
            put('!', "%21");
            put('\'', "%27");
            put('(', "%28");
            put(')', "%29");
            put('*', "%2A");
        }
    };

    /**
     * Replaces characters one at a time, so multi-character sequences are never matched; null
     * passes through as null.
     */
    private String percentEncode(String s) {
        if (s == null) {
            return null;
        }
        StringBuffer out = new StringBuffer();
        for (char ch : s.toCharArray()) {
            String replace = CHAR_ENCODINGS.get(ch);
            out.append(replace != null ? replace : ch);
        }
        return out.toString();
    }

    /**
     * Returns new entries with both key and value encoded; the input list is not changed.
     */
    private List<Map.Entry<String, String>> encodeEntries(List<Map.Entry<String, String>> entries) {
        List<Map.Entry<String, String>> result = new ArrayList<>();
        for (Map.Entry <String, String> entry : entries) {
            result.add(new Entry<String, String>(encodeComponent(entry.getKey()), encodeComponent(entry.getValue())));
        }
        return result;
    }

    /**
     * Joins pairs as k=v separated by '&' and strips the one trailing '&'; an empty list yields
     * "".
     */
    private String buildQueryString(List<Map.Entry<String, String>> entries) {
        String result = "";
        for (Map.Entry <String, String> entry : entries) {
            result += entry.getKey() + "=" + entry.getValue() + "&";
        }
        if (result.endsWith("&")) {
            result = result.subSequence(0, result.length() -1).toString();
        }
        return result;
    }

    private static final Map<String, String> URL_ENCODINGS = new HashMap<String, String>() {
        {
            put("!" , "%21");
            put("#", "%23");
            put("$", "%24");
            put("&", "%26");
            put("'", "%27");
            put("(", "%28");
            put(")", "%29");
            put("*", "%2A");
            put("+", "%2B");
            put(",", "%2C");
            put("/", "%2F");
            put(":", "%3A");
            put(";", "%3B");
            put("=", "%3D");
            put("?", "%3F");
            put("@", "%40");
            put("[", "%5B");
            put("]", "%5D");
            put("\n", "%0A");
            put("\r", "%0D");
            put("\r\n", "%0D%0A");
            put(" ", "%20");
            put("\"", "%22");
            put("%", "%25");
            put("-", "%2D");
            put(".", "%2E");
            put("<", "%3C");
            put(">", "%3E");
            put("\\", "%5C");
            put("^", "%5E");
            put("_", "%5F");
            put("`", "%60");
            put("{", "%7B");
            put("|", "%7C");
            put("}", "%7D");
            put("~", "%7E");
        }
    };

    /**
     * Header names are matched without regard to case, and a value only needs to contain "gzip",
     * so "x-gzip" counts too.
     */
    private boolean hasGzipEncoding() {
        Map<String, String> headers = material.getHeaders();
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (entry.getKey().equalsIgnoreCase("content-encoding")) {
                    if (entry.getValue().toLowerCase(Locale.getDefault()).contains("gzip")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * A gzip body cannot be parsed as text, so it is never treated as form parameters. Otherwise
     * the encoding only has to contain the form type, so "application/x-www-form-urlencoded;
     * charset=UTF-8" matches.
     */
    private boolean isFormEncoded() {
        if (!hasGzipEncoding()) {
            String encoding = material.getEncoding();
            final String formUrlEncoded = "application/x-www-form-urlencoded";
            return encoding != null && encoding.contains(formUrlEncoded);
        }
        return false;
    }

    /**
     * For example [(b,1),(a,2),(a,1)] becomes [(b,1),(a,1),(a,2)] after the value sort and
     * [(a,1),(a,2),(b,1)] after the key sort.
     */
    private void sortEntries(List<Map.Entry <String, String>> entries) {
        // Both sorts are stable: the result is ordered by key, then by value
        Collections.sort(entries, ValueComparator.getInstance());
        Collections.sort(entries, KeyComparator.getInstance());
    }

    /**
     * Returns the digest as lowercase hex, returns null for null input and "" if hashing fails.
     */
    private String md5(String line) {
        String concatenated = line;
        if (line != null) {
            try {
                MessageDigest messageDigest = java.security.MessageDigest.getInstance("MD5");
                messageDigest.update(line.getBytes());
                concatenated  = new BigInteger(1, messageDigest.digest()).toString(16);
                // BigInteger drops leading zeros, so a digest starting with 0x0f would print only
                // 31 digits; padding restores 32.
                while (concatenated.length() < 32) {
                  concatenated = "0" + concatenated;
                }
            } catch (Exception e) {
                MTGLogger.logThrowable(e);
                concatenated = "";
            }
        }
        return concatenated;
    }

}
