/*
 * Helpers for HTTP handling: classifying a JSON response body into one int status code, turning a
 * possibly gzip-compressed body into text, and small values for headers, schemes and error codes.
 * parseResponseCode parses the body with Gson and reads its "code" field through readIntField,
 * getPrimitiveField and normalizeCode. When there is no usable code, it derives a status from the
 * "data" field instead. decodeBody either builds a String with the given charset or goes through
 * gunzipToString, copyInt and copyChars. Parse and decode failures come back as error codes or
 * null, not as exceptions.
 */
package com.sankuai.erp.waiter.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.zip.GZIPInputStream;

public final class HttpUtils {

    public static ChangeQuickRedirect patchRedirect;

    public static final int FLAG_ONE = 1;
    public static final int FLAG_TWO = 2;
    public static final int FLAG_THREE = 3;

    /**
     * 默认请求返回数据格式
     */
    public static final String HEADER_ACCEPT = "Accept";

    /**
     * Thrift Mime
     */
    public static final String MIME_THRIFT = "application/x-thrift";

    /**
     * HTML格式
     */
    public static final String FORMAT_HTML = "html";

    /**
     * 请求头字段内容
     */
    public static final String HEADER_CONTENT_TYPE = "Content-Type";

    /**
     * 默认编码
     */
    public static final String CHARSET_UTF8 = "UTF-8";

    /**
     * gzip
     */
    public static final String HEADER_CONTENT_ENCODING = "Content-Encoding";

    /**
     * 最小返回code
     */
    public static final int CODE_MIN = -1000;
    /**
     * 最大返回code
     */
    public static final int CODE_MAX = 600;

    private static final String KEY_CODE = "code";
    private static final String KEY_DATA = "data";
    /**
     * Size of the char buffer that copyChars fills on each read.
     */
    private static final int BUFFER_SIZE = 1024 * 4;
    private static final int HTTPS_PORT = 8;
    private static final int STATUS_LIMIT = 25000;
    /*
     * Error Code
     */
    private static final int ERROR_DEFAULT = -700; // 默认错误码
    /**
     * These negative codes can only come from this class: a server code of -999 to -997 lies
     * inside [CODE_MIN, CODE_MAX] and is shifted by 10000 before it is returned.
     */
    private static final int ERROR_CONNECTION = -999;
    private static final int ERROR_NULL_INPUT = -998;
    private static final int ERROR_PARSE = -997;
    /*
     * Special Code
     */
    private static final int ERROR_NO_CODE = 8999;
    private static final int STATUS_DATA_NON_EMPTY = 8997;
    private static final int STATUS_DATA_EMPTY = 8996;
    private static final int STATUS_ARRAY_RESPONSE = 8995;
    /*
     * Code Offset
     */
    private static final int CODE_OFFSET = 10000; // 将原"code"字段+10000
    /**
     * Sentinel meaning the "code" field is absent or unreadable. A field holding exactly
     * Integer.MAX_VALUE is read the same way.
     */
    private static final int NO_VALUE = Integer.MAX_VALUE;
    private static final int ZERO_VALUE = 0;

    public HttpUtils() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "c41bfb018b57b583026708dd1a3521c1", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c41bfb018b57b583026708dd1a3521c1", new Class[0], void.class);
        }
    }

    /**
     * Appends each key and value with no separator and returns the byte length of the whole
     * string. Example: "Accept" + "html" counts 10. Returns 0 for null headers or when headers.size()
     * is 0.
     */
    public static int headerByteCount(com.squareup.okhttp.Headers headers) {
        if (PatchProxy.isSupport(new Object[]{headers}, null, patchRedirect, true, "105fb803f68b6f276f15acac47084f95", new Class[]{com.squareup.okhttp.Headers.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{headers}, null, patchRedirect, true, "105fb803f68b6f276f15acac47084f95", new Class[]{com.squareup.okhttp.Headers.class}, Integer.TYPE)).intValue();
        } else if (headers == null || headers.size() == ZERO_VALUE) {
            return ZERO_VALUE;
        } else {
            StringBuilder builder = new StringBuilder();
            int length = headers.size();
            for (int i = ZERO_VALUE; i < length; i++) {
                String key = headers.name(i);
                String value = headers.value(i);
                builder.append(key).append(value);
            }
            // getBytes() uses the platform default charset, so non-ASCII header text counts as
            // that charset's byte length.
            return builder.toString().getBytes().length;
        }
    }

    /**
     * Returns -700, the code for a failure with no more specific cause.
     */
    public static int defaultErrorCode() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "a8bcab3113f7d4120f506e4cafe3f011", new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "a8bcab3113f7d4120f506e4cafe3f011", new Class[0], Integer.TYPE)).intValue();
        }
        return ERROR_DEFAULT;
    }

    /**
     * Reports the connection error code, -999.
     */
    public static int timeoutErrorCode() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "01b67b2e77a882aafe6c351487afe835", new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "01b67b2e77a882aafe6c351487afe835", new Class[0], Integer.TYPE)).intValue();
        }
        return ERROR_CONNECTION;
    }

    public static boolean isAboveThreshold(int code) {
        if (PatchProxy.isSupport(new Object[]{new Integer(code)}, null, patchRedirect, true, "fd6238e64e46c97ff3d0b39c117f5f03", new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(code)}, null, patchRedirect, true, "fd6238e64e46c97ff3d0b39c117f5f03", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // Strictly greater: 25000 itself gives false, and 25001 gives true.
        return code > STATUS_LIMIT ? true : false;
    }

    public static int parseResponseCode(String responseString) {
        if (PatchProxy.isSupport(new Object[]{responseString}, null, patchRedirect, true, "1624af39fcc5cb4b788c7eb22dfa1f0d", new Class[]{String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{responseString}, null, patchRedirect, true, "1624af39fcc5cb4b788c7eb22dfa1f0d", new Class[]{String.class}, Integer.TYPE)).intValue();
        } else if (responseString == null) {
            return ERROR_NULL_INPUT;
        } else {
            JsonElement rootElement = null;
            // Any parse failure is swallowed and leaves rootElement null, which maps to
            // ERROR_PARSE (-997).
            try {
                rootElement = (new JsonParser()).parse(responseString);
            } catch (Exception ignored) {
            }
            if (rootElement == null) {
                return ERROR_PARSE;
            }
            // Only an object can carry a code. A bare number, a string or a JSON null at the root
            // is a parse error, and a top-level array gets its own status, 8995.
            if (rootElement.isJsonPrimitive()) {
                return ERROR_PARSE;
            } else if (rootElement.isJsonNull()) {
                return ERROR_PARSE;
            } else if (rootElement.isJsonArray()) {
                return STATUS_ARRAY_RESPONSE;
            } else {
                JsonObject rootObject = null;
                try {
                    rootObject = rootElement.getAsJsonObject();
                } catch (Exception ignored) {
                }

                if (rootObject == null) {
                    return ERROR_PARSE;
                }
                // Example: {"code":200} reads as 10200 and is returned at once. {"code":"abc"} or
                // {"code":{}} reads as NO_VALUE and falls through to the data checks.
                int responseCode = readIntField(rootObject, KEY_CODE);
                if (NO_VALUE == responseCode) {
                    try {
                        // Without a code, the data field decides. {"data":{}}, {"data":[]} or
                        // {"data":null} give 8996; a non-empty object or array, or any primitive,
                        // gives 8997; a missing data field gives ERROR_NO_CODE (8999).
                        JsonElement dataElement = rootObject.get(KEY_DATA);
                        if (dataElement != null) {
                            if (dataElement.isJsonObject()) {
                                return dataElement.getAsJsonObject().size() > 0 ? STATUS_DATA_NON_EMPTY : STATUS_DATA_EMPTY;
                            } else if (dataElement.isJsonArray()) {
                                return dataElement.getAsJsonArray().size() > 0 ? STATUS_DATA_NON_EMPTY : STATUS_DATA_EMPTY;
                            } else if (dataElement.isJsonPrimitive()) {
                                return STATUS_DATA_NON_EMPTY;
                            } else if (dataElement.isJsonNull()) {
                                return STATUS_DATA_EMPTY;
                            }
                        }
                    } catch (Exception ignored) {
                    }
                    return ERROR_NO_CODE;
                } else {
                    return responseCode;
                }
            }
        }
    }

    private static int readIntField(JsonObject rootObject, String key) {
        if (PatchProxy.isSupport(new Object[]{rootObject, key}, null, patchRedirect, true, "8d24d6a415c945509486d78147239ff9", new Class[]{JsonObject.class, String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{rootObject, key}, null, patchRedirect, true, "8d24d6a415c945509486d78147239ff9", new Class[]{JsonObject.class, String.class}, Integer.TYPE)).intValue();
        }
        int targetValue = NO_VALUE;
        try {
            // getPrimitiveField throws for an object or array value, and getAsInt throws for a
            // non-numeric string. Both are caught here, so the result stays NO_VALUE.
            JsonPrimitive primitive = getPrimitiveField(rootObject, key);
            if (primitive == null) {
                return NO_VALUE;
            }
            targetValue = primitive.getAsInt();
        } catch (Exception ignored) {
        }
        return NO_VALUE == targetValue ? NO_VALUE : normalizeCode(targetValue);
    }

    private static JsonPrimitive getPrimitiveField(JsonObject rootObject, String key) throws IllegalStateException {
        if (PatchProxy.isSupport(new Object[]{rootObject, key}, null, patchRedirect, true, "2539d7e6b9eb78eb50c1c2e2e0e6bf12", new Class[]{JsonObject.class, String.class}, JsonPrimitive.class)) {
            return (JsonPrimitive) PatchProxy.accessDispatch(new Object[]{rootObject, key}, null, patchRedirect, true, "2539d7e6b9eb78eb50c1c2e2e0e6bf12", new Class[]{JsonObject.class, String.class}, JsonPrimitive.class);
        }
        JsonElement element = rootObject.get(key);
        return element == null ? null : element.getAsJsonPrimitive();
    }

    public static int schemeToPort(String scheme) {
        if (PatchProxy.isSupport(new Object[]{scheme}, null, patchRedirect, true, "f81a314b334cd434b0974ab32b9bdbf3", new Class[]{String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{scheme}, null, patchRedirect, true, "f81a314b334cd434b0974ab32b9bdbf3", new Class[]{String.class}, Integer.TYPE)).intValue();
        }
        // The match ignores case. http, null and any unknown scheme all give 0; only https gives
        // HTTPS_PORT.
        return "http".equalsIgnoreCase(scheme) ? 0 :
                ("https".equalsIgnoreCase(scheme) ? HTTPS_PORT : 0);
    }

    /**
     * [CODE_MIN, CODE_MAX]范围内的返回码加上10000
     */
    private static int normalizeCode(int code) {
        if (PatchProxy.isSupport(new Object[]{new Integer(code)}, null, patchRedirect, true, "344d51bd15caf79b863a7d42a5871fc6", new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(code)}, null, patchRedirect, true, "344d51bd15caf79b863a7d42a5871fc6", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        // Both bounds are inclusive: -1000 becomes 9000, 200 becomes 10200 and 600 becomes 10600,
        // while 601 or -1001 is returned unchanged.
        return code >= CODE_MIN && code <= CODE_MAX ? (code + CODE_OFFSET) : code;
    }

    /**
     * Returns null instead of throwing: a body that is not valid gzip, a null body, or a read
     * failure wrapped by copyChars all end in the catch below.
     */
    public static String decodeBody(byte[] body, Charset charset, String encoding) {
        if (PatchProxy.isSupport(new Object[]{body, charset, encoding}, null, patchRedirect, true, "06ba8a7c2c21ac17f8ec26464a5572c2", new Class[]{byte[].class, Charset.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{body, charset, encoding}, null, patchRedirect, true, "06ba8a7c2c21ac17f8ec26464a5572c2", new Class[]{byte[].class, Charset.class, String.class}, String.class);
        }
        String result = null;
        try {
            // Only a gzip encoding, in any letter case, triggers decompression. Any other value,
            // or null, decodes the bytes directly with charset.
            if (encoding != null && "gzip".equalsIgnoreCase(encoding)) {
                result = gunzipToString(body);
            } else {
                result = new String(body, charset);
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    private static int copyInt(Reader input, Writer output) {
        if (PatchProxy.isSupport(new Object[]{input, output}, null, patchRedirect, true, "51312868be27a81d18d27a11d08ba490", new Class[]{Reader.class, Writer.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{input, output}, null, patchRedirect, true, "51312868be27a81d18d27a11d08ba490", new Class[]{Reader.class, Writer.class}, Integer.TYPE)).intValue();
        }
        long count = copyChars(input, output);
        // Clamps to -1 when more than Integer.MAX_VALUE chars were copied; gunzipToString ignores
        // the count.
        return count > 2147483647L ? -1 : (int) count;
    }

    private static String gunzipToString(byte[] data) throws IOException {
        if (PatchProxy.isSupport(new Object[]{data}, null, patchRedirect, true, "d22e1d0d526eff491aabcef9fc74b99a", new Class[]{byte[].class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{data}, null, patchRedirect, true, "d22e1d0d526eff491aabcef9fc74b99a", new Class[]{byte[].class}, String.class);
        }
        GZIPInputStream gis = null;
        try {
            gis = new GZIPInputStream(new ByteArrayInputStream(data));
            StringWriter writer = new StringWriter();
            // The reader is given no charset, so the decompressed bytes are decoded with the
            // platform default, not with the charset passed to decodeBody.
            InputStreamReader reader = new InputStreamReader(gis);
            copyInt(reader, writer);
            return writer.toString();
        } finally {
            // If the GZIPInputStream constructor fails on a bad header, gis is still null and
            // nothing needs closing. The IOException then reaches decodeBody, which turns it into
            // null.
            if (gis != null) {
                gis.close();
            }
        }
    }

    private static long copyChars(Reader input, Writer output) throws RuntimeException {
        if (PatchProxy.isSupport(new Object[]{input, output}, null, patchRedirect, true, "53ec3ba8d22812f62fa79ba7c3fe69c7", new Class[]{Reader.class, Writer.class}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{input, output}, null, patchRedirect, true, "53ec3ba8d22812f62fa79ba7c3fe69c7", new Class[]{Reader.class, Writer.class}, Long.TYPE)).longValue();
        }
        try {
            long totalBytes = ZERO_VALUE;
            char[] buffer = new char[BUFFER_SIZE];
            // read returns -1 only at the end of the stream. Each chunk of up to 4096 chars is
            // written before the next read, and the total counts chars, not bytes.
            for (int count = input.read(buffer); -1 != count; count = input.read(buffer)) {
                output.write(buffer, ZERO_VALUE, count);
                totalBytes += count;
            }
            return totalBytes;
        } catch (IOException e) {
            // Wrapping the IOException in an unchecked exception lets copyInt call this without a
            // throws clause; decodeBody's catch turns it into a null result.
            throw new RuntimeException(e);
        }
    }
}
