/*
 * Reads a server reply into the service method's declared type. readBody parses the body into a
 * JsonElement, using the charset from the Content-Type header. It then either hands that tree to a
 * ConverterData class found in the declared type, through its convertData(JsonElement), or unwraps
 * the standard envelope in readJsonElement. The envelope rules accept data when code is 200 or
 * success is true; otherwise they throw ErpHttpApiException carrying the code and message, which
 * ApiErrorHelper later reads back. Stream and body are closed on each exit from readBody once
 * reading has begun.
 */
package com.sankuai.erp.xpush.net.converter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.$Gson$Types;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.xpush.util.Logger;
import com.sankuai.meituan.retrofit2.Converter;
import com.sankuai.meituan.retrofit2.ResponseBody;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public static ChangeQuickRedirect patchRedirect;
    private static final int retryLimit = 3;
    /**
     * Because this differs from successCode, a reply without a code can succeed only through
     * success:true.
     */
    private static final int errorCodeValue = -200; //服务器端无code默认值
    private static final int successCode = 200;
    private static final String pageKey = "page";
    private static final String itemsKey = "items";
    private static final String codeKey = "code";
    private static final String messageKey = "msg";
    private static final String errorKey = "error";
    private static final String successKey = "success";
    private static final String dataKey = "data";
    /**
     * Token grammar for media types, used to split type/subtype and the name=value parameters of
     * Content-Type.
     */
    private static final String tokenPattern = "([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)";
    private static final String quotedStringPattern = "\"([^\"]*)\"";
    private static Pattern typePattern;
    private static Pattern parameterPattern;
    private static Charset defaultCharset;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "7d12696d19fc948c86e757e58874ef1b", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "7d12696d19fc948c86e757e58874ef1b", new Class[0], Void.TYPE);
        } else {
            typePattern =
                    Pattern.compile(tokenPattern + "/" + tokenPattern);
            // Each parameter match takes a leading ';', optional whitespace and an optional
            // name=value. The value is either a token (group 2) or a quoted string with its quotes
            // dropped (group 3).
            parameterPattern =
                    Pattern.compile(";\\s*(?:" + tokenPattern + "=(?:" + tokenPattern + "|" + quotedStringPattern + "))?");
            defaultCharset = Charset.forName("UTF-8");
        }
    }

    @Override
    public T convert(ResponseBody responseBody) throws IOException {
        return readBody(responseBody);
    }

    private Gson gson;
    private TypeAdapter<T> adapter;
    private Type type;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter, Type type) {
        if (PatchProxy.isSupportConstructor(new Object[]{gson, adapter, type}, this, patchRedirect, false, "1f80f9278d398e670a53b29103ad1d10", new Class[]{Gson.class, TypeAdapter.class, Type.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{gson, adapter, type}, this, patchRedirect, false, "1f80f9278d398e670a53b29103ad1d10", new Class[]{Gson.class, TypeAdapter.class, Type.class}, Void.TYPE);
            return;
        }
        this.gson = gson;
        this.adapter = adapter;
        this.type = type;
    }

    public T readBody(ResponseBody body) throws IOException {
        if (PatchProxy.isSupport(new Object[]{body}, this, patchRedirect, false, "46bfa60d4232559231fbad3e651b26f7", new Class[]{ResponseBody.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{body}, this, patchRedirect, false, "46bfa60d4232559231fbad3e651b26f7", new Class[]{ResponseBody.class}, Object.class);
        }
        // Decided from the declared type before parsing, so the branch below knows whether to use
        // convertData or the envelope rules.
        Class<?> dataClazz = findDataClass(type);
        InputStream inputStream = body.source();
        JsonElement element;
        try {
            InputStreamReader reader = new InputStreamReader(inputStream, parseCharset(body.contentType()));
            // Parse and charset failures are runtime exceptions, so this catch closes stream and
            // body before rethrowing; the success paths close them in the finally blocks below.
            element = new JsonParser().parse(reader);
        } catch (RuntimeException e) {
            closeQuietly(inputStream, body);
            throw e;
        }
        if (dataClazz != null) {
            try {
                final Method createDataMethod = dataClazz.getDeclaredMethod("convertData", JsonElement.class);
                // Needs a no-argument constructor on the ConverterData class, and a
                // convertData(JsonElement) declared on that class itself, since getDeclaredMethod
                // does not see inherited methods. The whole parsed tree is passed in, not just
                // data.
                return (T) createDataMethod.invoke(dataClazz.newInstance(), element);
            } catch (Exception e) {
                // Any reflection failure, or exception thrown inside convertData, becomes one
                // IOException with the reflective exception as its cause.
                IOException invokeException = new IOException("ConvertData invoke exception");
                invokeException.initCause(e);
                throw invokeException;
            } finally {
                closeQuietly(inputStream, body);
            }
        } else {
            try {
                return readJsonElement(element);
            } finally {
                closeQuietly(inputStream, body);
            }
        }
    }

    /**
     * Closes each one separately and swallows errors, so a failing close never hides the result or
     * an exception already on its way out.
     */
    private static void closeQuietly(InputStream inputStream, ResponseBody body) {
        try {
            inputStream.close();
        } catch (IOException ignore) {
        }
        try {
            body.close();
        } catch (Exception ignore) {
        }
    }

    private Charset parseCharset(String contentType) {
        if (PatchProxy.isSupport(new Object[]{contentType}, this, patchRedirect, false, "477796d5d4793f1185f0e83d3c6c631f", new Class[]{String.class}, Charset.class)) {
            return (Charset) PatchProxy.accessDispatch(new Object[]{contentType}, this, patchRedirect, false, "477796d5d4793f1185f0e83d3c6c631f", new Class[]{String.class}, Charset.class);
        }
        // Example: for application/json; charset="utf-16", the type part matches application/json,
        // then one parameter named charset whose quoted value comes from group 3, giving UTF-16. A
        // header that does not start with type/subtype, or a parameter the pattern cannot match,
        // gives UTF-8.
        Matcher typeMatcher = typePattern.matcher(contentType);
        if (!typeMatcher.lookingAt()) {
            return defaultCharset;
        }
        Matcher parameterMatcher = parameterPattern.matcher(contentType);
        String charset = null;
        // Each pass starts where the previous parameter match ended, so parameters are consumed
        // left to right up to the end of the string.
        for (int s = typeMatcher.end(); s < contentType.length(); s = parameterMatcher.end()) {
            parameterMatcher.region(s, contentType.length());
            if (!parameterMatcher.lookingAt()) {
                return defaultCharset;
            }
            String name = parameterMatcher.group(1);
            if (name != null && "charset".equalsIgnoreCase(name)) {
                String charsetParameter;
                if (parameterMatcher.group(2) != null) {
                    charsetParameter = parameterMatcher.group(2);
                } else {
                    charsetParameter = parameterMatcher.group(3);
                }
                // A repeated charset is allowed only when it names the same value, ignoring case.
                // Two different values raise IllegalArgumentException, and readBody's catch closes
                // the body before rethrowing it.
                if (charset != null && !charsetParameter.equalsIgnoreCase(charset)) {
                    throw new IllegalArgumentException("Multiple different charsets: " + contentType);
                }
                charset = charsetParameter;
            }
        }
        // With no charset parameter, or an empty quoted one such as charset="", UTF-8 is used; an
        // unsupported name instead makes Charset.forName throw.
        if (TextUtils.isEmpty(charset)) {
            return defaultCharset;
        }
        return Charset.forName(charset);
    }

    /**
     * 查找data中的泛型
     * data中是否为泛型或者带泛型的父类|接口
     *
     * @param type 原始泛型
     * @return data的类型，null没有匹配的泛型类型
     */
    private Class findDataClass(final Type type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, patchRedirect, false, "18e480ae29951695b4013cecb4c36640", new Class[]{Type.class}, Class.class)) {
            return (Class) PatchProxy.accessDispatch(new Object[]{type}, this, patchRedirect, false, "18e480ae29951695b4013cecb4c36640", new Class[]{Type.class}, Class.class);
        }
        Class dataClass = null;
        // Type arguments are checked first, taking the first whose raw class is assignable to
        // ConverterData; the raw declared type is checked only if none matches. Example: Foo<Bar>,
        // where Bar is a ConverterData, gives Bar; a non-generic type that is not a ConverterData
        // gives null.
        Class genericType = $Gson$Types.getRawType(type);
        if (type instanceof ParameterizedType) {
            Type[] types = ((ParameterizedType) type).getActualTypeArguments();
            if (types.length > 0) {
                for (Type item : types) {
                    Class itemClass = $Gson$Types.getRawType(item);
                    if (ConverterData.class.isAssignableFrom(itemClass)) {
                        dataClass = itemClass;
                        break;
                    }
                }
            }
        }
        if (dataClass == null && ConverterData.class.isAssignableFrom(genericType)) {
            dataClass = genericType;
        }
        return dataClass;
    }

    public T readJsonElement(final JsonElement element) throws IOException {
        if (PatchProxy.isSupport(new Object[]{element}, this, patchRedirect, false, "645057e1976beeb7471f2275e9b0fb9b", new Class[]{JsonElement.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{element}, this, patchRedirect, false, "645057e1976beeb7471f2275e9b0fb9b", new Class[]{JsonElement.class}, Object.class);
        }
        // Only a JSON object root can carry the envelope; arrays, primitives or JSON null fail
        // here as an IOException.
        if (!element.isJsonObject()) {
            IOException ioException = new IOException("Parse exception converting JSON to object");
            ioException.initCause(new JsonParseException("Root is not JsonObject"));
            throw ioException;
        }
        JsonObject jsonObject = element.getAsJsonObject();
        int code = jsonObject.has(codeKey) ?  jsonObject.get(codeKey).getAsInt() : errorCodeValue ;
        if (jsonObject.has(dataKey) && code == successCode) {
            JsonElement dataObject = jsonObject.get(dataKey);
            // With a page field, page and data are repackaged as {page, items} so a paged wrapper
            // type can read both; if that parse fails, data alone is parsed into the same type.
            if (jsonObject.has(pageKey)) {
                JsonObject jsonObject1 = new JsonObject();
                jsonObject1.add(pageKey, jsonObject.get(pageKey));
                jsonObject1.add(itemsKey, dataObject);
                try {
                    return gson.fromJson(jsonObject1, type);
                } catch (Exception e) {
                    //如果解析失败的话，重试dataObject
                    return gson.fromJson(dataObject, type);
                }
            } else {
                return gson.fromJson(dataObject, type);
            }
        } else if (jsonObject.has(dataKey) && jsonObject.has(successKey) && jsonObject.get(successKey).getAsBoolean()) {
            // Reached when code is missing or not 200 but success is true; for example,
            // {"success":true,"data":{...}} with no code arrives here with code -200.
            JsonElement dataObject = jsonObject.get(dataKey);
            return gson.fromJson(dataObject, type);
        } else {
            // Every other reply is a failure, with its message taken from msg, else error, else
            // empty. Example: {"code":401,"msg":"x"} throws ErpHttpApiException(401, "x"). A reply
            // with code 200 but no data also ends up here.
            String messageValue = "";
            if (jsonObject.has(messageKey)) {
                messageValue = jsonObject.get(messageKey).getAsString();
            } else if (jsonObject.has(errorKey)) {
                messageValue = jsonObject.get(errorKey).getAsString();
            }
            Logger.e("code=" + code + "  " + messageKey + "=" + messageValue);
            throw new ErpHttpApiException(code, messageValue);
        }
    }
}
