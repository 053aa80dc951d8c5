/*
 * Plugs Gson into Retrofit: for each request or response type it looks up a Gson TypeAdapter and
 * passes it, with the shared Gson instance, to GsonRequestBodyConverter or
 * GsonResponseBodyConverter. Outgoing bodies are written as UTF-8 JSON. Incoming bodies go through
 * the response converter's envelope unwrapping of the code, success and data fields rather than a
 * plain Gson read. createDefault and create are the entry points, and the factory keeps no state
 * beyond the Gson it is given.
 */
package com.sankuai.erp.xpush.net.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Converter;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class GsonConverterFactory2 extends Converter.Factory {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Uses a Gson with default settings, so no custom type adapters or naming policies apply to
     * request or response bodies.
     */
    public static GsonConverterFactory2 createDefault() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "d6a6c7983b5dfa0ce525d084b3551dc0", new Class[0], GsonConverterFactory2.class)) {
            return (GsonConverterFactory2) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "d6a6c7983b5dfa0ce525d084b3551dc0", new Class[0], GsonConverterFactory2.class);
        }
        return create(new Gson());
    }

    public static GsonConverterFactory2 create(Gson gson) {
        if (PatchProxy.isSupport(new Object[]{gson}, null, patchRedirect, true, "fc26b1b488dc4fd981566b9f61112038", new Class[]{Gson.class}, GsonConverterFactory2.class)) {
            return (GsonConverterFactory2) PatchProxy.accessDispatch(new Object[]{gson}, null, patchRedirect, true, "fc26b1b488dc4fd981566b9f61112038", new Class[]{Gson.class}, GsonConverterFactory2.class);
        }
        return new GsonConverterFactory2(gson);
    }

    private Gson gson;

    public GsonConverterFactory2(Gson gson) {
        if (PatchProxy.isSupportConstructor(new Object[]{gson}, this, patchRedirect, false, "c18b5dc8c12187606adcaae170c90fd6", new Class[]{Gson.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{gson}, this, patchRedirect, false, "c18b5dc8c12187606adcaae170c90fd6", new Class[]{Gson.class}, void.class);
            return;
        }
        // Rejects a null Gson at construction, so the failure shows at setup rather than on the
        // first request.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (PatchProxy.isSupport(new Object[]{type, annotations, retrofit}, this, patchRedirect, false, "7aee3ef8469dfc68126248e26b27b21d", new Class[]{Type.class, Annotation[].class, Retrofit.class}, Converter.class)) {
            return (Converter) PatchProxy.accessDispatch(new Object[]{type, annotations, retrofit}, this, patchRedirect, false, "7aee3ef8469dfc68126248e26b27b21d", new Class[]{Type.class, Annotation[].class, Retrofit.class}, Converter.class);
        }
        // type is the declared return type of the service method, for example a generic wrapper
        // such as Foo<Bar>. The response converter also receives the Type itself, so it can search
        // the type arguments for a ConverterData class.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter, type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(
            Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        if (PatchProxy.isSupport(new Object[]{type, parameterAnnotations, methodAnnotations, retrofit}, this, patchRedirect, false, "d0046e09c3832a4fd486580e00f610ea", new Class[]{Type.class, Annotation[].class, Annotation[].class, Retrofit.class}, Converter.class)) {
            return (Converter) PatchProxy.accessDispatch(new Object[]{type, parameterAnnotations, methodAnnotations, retrofit}, this, patchRedirect, false, "d0046e09c3832a4fd486580e00f610ea", new Class[]{Type.class, Annotation[].class, Annotation[].class, Retrofit.class}, Converter.class);
        }
        // The cast to TypeAdapter<Object> lets the converter accept the request argument as a
        // plain Object, while the adapter still writes it according to the declared parameter
        // type.
        TypeAdapter<Object> adapter = (TypeAdapter<Object>) gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }
}
