// Stand-in for the maker's networking fork (com.sankuai.meituan.retrofit2), which cannot be had:
// an URL and a builder for one, on OkHttp 3's HttpUrl.
package com.sankuai.meituan.retrofit2;

import java.net.URI;

public final class HttpUrl {

    private final okhttp3.HttpUrl url;

    private HttpUrl(okhttp3.HttpUrl url) {
        this.url = url;
    }

    public static HttpUrl parse(String url) {
        okhttp3.HttpUrl parsed = okhttp3.HttpUrl.parse(url);
        return parsed == null ? null : new HttpUrl(parsed);
    }

    public URI uri() {
        return url.uri();
    }

    @Override
    public String toString() {
        return url.toString();
    }

    public static final class Builder {
        private final okhttp3.HttpUrl.Builder builder = new okhttp3.HttpUrl.Builder();

        public Builder scheme(String scheme) {
            builder.scheme(scheme);
            return this;
        }

        public Builder host(String host) {
            builder.host(host);
            return this;
        }

        public Builder port(int port) {
            builder.port(port);
            return this;
        }

        public Builder encodedPath(String encodedPath) {
            builder.encodedPath(encodedPath);
            return this;
        }

        public Builder addPathSegments(String pathSegments) {
            builder.addPathSegments(pathSegments);
            return this;
        }

        public Builder query(String query) {
            builder.query(query);
            return this;
        }

        public HttpUrl build() {
            return new HttpUrl(builder.build());
        }
    }
}
