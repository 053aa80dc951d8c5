package com.meituan.android.uptodate.retrofit;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.android.uptodate.model.VersionInfo;
import com.sankuai.meituan.retrofit2.Converter;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Reads the update host's answer into a VersionInfo: the object under "versioninfo", or the whole body.
 */
public class VersionInfoConverterFactory extends Converter.Factory {

    public static VersionInfoConverterFactory create() {
        return new VersionInfoConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type != VersionInfo.class) {
            return null;
        }
        return new Converter<ResponseBody, VersionInfo>() {
            @Override
            public VersionInfo convert(ResponseBody value) throws IOException {
                try {
                    JsonObject body = new JsonParser().parse(value.string()).getAsJsonObject();
                    return new Gson().fromJson(body.has("versioninfo") ? body.getAsJsonObject("versioninfo") : body, VersionInfo.class);
                } finally {
                    value.close();
                }
            }
        };
    }
}
