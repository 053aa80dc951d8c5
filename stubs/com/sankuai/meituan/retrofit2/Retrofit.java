// Stand-in for the maker's networking fork (com.sankuai.meituan.retrofit2), which cannot be had:
// builds typed service objects from annotated interfaces; each call goes through the interceptors
// to the raw call factory (OkHttp 3 underneath), and bodies through the converter factories.
package com.sankuai.meituan.retrofit2;

import com.sankuai.meituan.retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import com.sankuai.meituan.retrofit2.callfactory.urlconnection.UrlConnectionCallFactory;
import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.DELETE;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.HTTP;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Path;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.meituan.retrofit2.http.QueryMap;
import com.sankuai.meituan.retrofit2.http.Url;
import com.sankuai.meituan.retrofit2.raw.RawCall;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Retrofit {

    private final String baseUrl;
    private final RawCall.Factory callFactory;
    private final List<Converter.Factory> converterFactories;
    private final List<Interceptor> interceptors;
    private final RxJavaCallAdapterFactory rxFactory;

    private Retrofit(Builder builder) {
        this.baseUrl = builder.baseUrl;
        this.callFactory = builder.callFactory != null ? builder.callFactory : UrlConnectionCallFactory.create();
        this.converterFactories = new ArrayList<>(builder.converterFactories);
        this.interceptors = new ArrayList<>(builder.interceptors);
        this.rxFactory = builder.rxFactory != null ? builder.rxFactory : RxJavaCallAdapterFactory.create();
    }

    public String baseUrl() {
        return baseUrl;
    }

    public RawCall.Factory callFactory() {
        return callFactory;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(final Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                Type returnType = method.getGenericReturnType();
                Type bodyType = returnType instanceof ParameterizedType
                        ? ((ParameterizedType) returnType).getActualTypeArguments()[0] : Object.class;
                ServiceCall<Object> call = new ServiceCall<>(buildRequest(method, args), bodyType, method.getAnnotations());
                if (method.getReturnType() == rx.Observable.class) {
                    return rxFactory.adapt(call);
                }
                return call;
            }
        });
    }

    Request buildRequest(Method method, Object[] args) throws IOException {
        String httpMethod = null;
        String path = "";
        boolean hasBody = false;
        Request.Builder builder = new Request.Builder();
        for (Annotation annotation : method.getAnnotations()) {
            if (annotation instanceof GET) {
                httpMethod = "GET";
                path = ((GET) annotation).value();
            } else if (annotation instanceof POST) {
                httpMethod = "POST";
                path = ((POST) annotation).value();
                hasBody = true;
            } else if (annotation instanceof DELETE) {
                httpMethod = "DELETE";
                path = ((DELETE) annotation).value();
            } else if (annotation instanceof HTTP) {
                httpMethod = ((HTTP) annotation).method();
                path = ((HTTP) annotation).path();
                hasBody = ((HTTP) annotation).hasBody();
            } else if (annotation instanceof com.sankuai.meituan.retrofit2.http.Headers) {
                for (String header : ((com.sankuai.meituan.retrofit2.http.Headers) annotation).value()) {
                    int colon = header.indexOf(':');
                    builder.addHeader(header.substring(0, colon).trim(), header.substring(colon + 1).trim());
                }
            }
        }
        if (httpMethod == null) {
            throw new IllegalArgumentException("No HTTP method annotation on " + method);
        }
        String url = null;
        RequestBody body = null;
        StringBuilder query = new StringBuilder();
        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        Type[] parameterTypes = method.getGenericParameterTypes();
        for (int i = 0; args != null && i < args.length; i++) {
            for (Annotation annotation : parameterAnnotations[i]) {
                Object value = args[i];
                if (annotation instanceof Url) {
                    url = String.valueOf(value);
                } else if (annotation instanceof Path) {
                    path = path.replace("{" + ((Path) annotation).value() + "}",
                            okhttp3.HttpUrl.parse("http://h/").newBuilder().addPathSegment(String.valueOf(value)).build().encodedPath().substring(1));
                } else if (annotation instanceof Query) {
                    appendQuery(query, ((Query) annotation).value(), value);
                } else if (annotation instanceof QueryMap) {
                    if (value != null) {
                        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                            appendQuery(query, String.valueOf(entry.getKey()), entry.getValue());
                        }
                    }
                } else if (annotation instanceof Body) {
                    body = value instanceof RequestBody ? (RequestBody) value
                            : this.<Object>requestBodyConverter(parameterTypes[i], parameterAnnotations[i], method.getAnnotations()).convert(value);
                }
            }
        }
        okhttp3.HttpUrl base = okhttp3.HttpUrl.parse(baseUrl);
        String target = url != null ? url : path;
        okhttp3.HttpUrl resolved = base == null ? okhttp3.HttpUrl.parse(target) : base.resolve(target);
        if (resolved == null) {
            throw new IllegalArgumentException("Bad url " + baseUrl + " + " + target);
        }
        String full = resolved.toString();
        if (query.length() > 0) {
            full += (resolved.encodedQuery() == null ? "?" : "&") + query;
        }
        if (hasBody && body == null) {
            body = RequestBodyBuilder.build(new byte[0], null);
        }
        return builder.url(full).method(httpMethod, body).build();
    }

    private static void appendQuery(StringBuilder query, String name, Object value) {
        if (value == null) {
            return;
        }
        okhttp3.HttpUrl encoded = okhttp3.HttpUrl.parse("http://h/").newBuilder()
                .addQueryParameter(name, String.valueOf(value)).build();
        if (query.length() > 0) {
            query.append('&');
        }
        query.append(encoded.encodedQuery());
    }

    @SuppressWarnings("unchecked")
    <T> Converter<T, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations) {
        for (Converter.Factory factory : converterFactories) {
            Converter<?, RequestBody> converter = factory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, this);
            if (converter != null) {
                return (Converter<T, RequestBody>) converter;
            }
        }
        throw new IllegalArgumentException("No request body converter for " + type);
    }

    @SuppressWarnings("unchecked")
    <T> Converter<ResponseBody, T> responseBodyConverter(Type type, Annotation[] annotations) {
        for (Converter.Factory factory : converterFactories) {
            Converter<ResponseBody, ?> converter = factory.responseBodyConverter(type, annotations, this);
            if (converter != null) {
                return (Converter<ResponseBody, T>) converter;
            }
        }
        throw new IllegalArgumentException("No response body converter for " + type);
    }

    RawResponse proceed(final Request request, final int index) throws IOException {
        if (index == interceptors.size()) {
            return callFactory.get(request).execute();
        }
        return interceptors.get(index).intercept(new Interceptor.Chain() {
            @Override
            public Request request() {
                return request;
            }

            @Override
            public RawResponse proceed(Request next) throws IOException {
                return Retrofit.this.proceed(next, index + 1);
            }
        });
    }

    private final class ServiceCall<T> implements Call<T> {
        private final Request request;
        private final Type bodyType;
        private final Annotation[] annotations;
        private volatile boolean canceled;

        ServiceCall(Request request, Type bodyType, Annotation[] annotations) {
            this.request = request;
            this.bodyType = bodyType;
            this.annotations = annotations;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Response<T> execute() throws IOException {
            if (canceled) {
                throw new IOException("Canceled");
            }
            RawResponse raw = proceed(request, 0);
            boolean ok = raw.code() >= 200 && raw.code() < 300;
            if (!ok) {
                return new Response<>(raw, null, raw.body());
            }
            if (bodyType == ResponseBody.class) {
                return new Response<>(raw, (T) raw.body(), null);
            }
            T body = raw.body() == null ? null : Retrofit.this.<T>responseBodyConverter(bodyType, annotations).convert(raw.body());
            return new Response<>(raw, body, null);
        }

        @Override
        public void enqueue(final Callback<T> callback) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Response<T> response;
                    try {
                        response = execute();
                    } catch (Throwable t) {
                        callback.onFailure(ServiceCall.this, t);
                        return;
                    }
                    callback.onResponse(ServiceCall.this, response);
                }
            }, "retrofit-call").start();
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public void cancel() {
            canceled = true;
        }

        @Override
        public Call<T> clone() {
            return new ServiceCall<>(request, bodyType, annotations);
        }

        @Override
        public Request request() {
            return request;
        }
    }

    public static final class Builder {
        private String baseUrl;
        private RawCall.Factory callFactory;
        private final List<Converter.Factory> converterFactories = new ArrayList<>();
        private final List<Interceptor> interceptors = new ArrayList<>();
        private RxJavaCallAdapterFactory rxFactory;

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder callFactory(RawCall.Factory callFactory) {
            this.callFactory = callFactory;
            return this;
        }

        public Builder addConverterFactory(Converter.Factory factory) {
            converterFactories.add(factory);
            return this;
        }

        public Builder addCallAdapterFactory(RxJavaCallAdapterFactory factory) {
            this.rxFactory = factory;
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public Retrofit build() {
            return new Retrofit(this);
        }
    }
}
