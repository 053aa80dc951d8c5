/*
 * Turns a request argument into a JSON request body. Its Gson TypeAdapter writes the value as
 * UTF-8 text into an in-memory okio buffer, which is then copied into a byte array labelled
 * application/json; charset=UTF-8. convert only delegates to toRequestBody, and the charset is
 * resolved once in the static initializer.
 */
package com.sankuai.erp.xpush.net.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Converter;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.RequestBodyBuilder;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

public class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    public static ChangeQuickRedirect patchRedirect;

    private static final String contentType = "application/json; charset=UTF-8";
    private static Charset utf8Charset;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "31b7337de7ad3b0ffa06864bb144105e", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "31b7337de7ad3b0ffa06864bb144105e", new Class[0], Void.TYPE);
        } else {
            // Resolved once here and shared by every instance's writer.
            utf8Charset = Charset.forName("UTF-8");
        }
    }

    @Override
    public RequestBody convert(T t) throws IOException {
        return toRequestBody(t);
    }

    private Gson gson;
    private TypeAdapter<T> adapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        if (PatchProxy.isSupportConstructor(new Object[]{gson, adapter}, this, patchRedirect, false, "25ca4ae83ee5b370f4fed2f03415bdca", new Class[]{Gson.class, TypeAdapter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{gson, adapter}, this, patchRedirect, false, "25ca4ae83ee5b370f4fed2f03415bdca", new Class[]{Gson.class, TypeAdapter.class}, Void.TYPE);
            return;
        }
        this.gson = gson;
        this.adapter = adapter;
    }

    public RequestBody toRequestBody(T value) throws IOException {
        if (PatchProxy.isSupport(new Object[]{value}, this, patchRedirect, false, "886b28b412d0579d59f35266ce1b7c0c", new Class[]{Object.class}, RequestBody.class)) {
            return (RequestBody) PatchProxy.accessDispatch(new Object[]{value}, this, patchRedirect, false, "886b28b412d0579d59f35266ce1b7c0c", new Class[]{Object.class}, RequestBody.class);
        }
        okio.Buffer buffer = new okio.Buffer();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), utf8Charset);
        // newJsonWriter applies this Gson instance's settings, such as null serialization, HTML
        // escaping and pretty printing, to the output.
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing the JsonWriter also flushes and closes the OutputStreamWriter. Without it,
        // characters still held in the writer would never reach the okio buffer, and the body
        // could come out truncated or empty.
        jsonWriter.close();

        // The whole buffer is drained into a byte array, so the body sits fully in memory before
        // it is sent.
        return RequestBodyBuilder.build(buffer.readByteString().toByteArray(), contentType);
    }
}
