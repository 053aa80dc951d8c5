package com.dianping.nvnetwork;

import java.io.InputStream;
import java.util.HashMap;

/**
 * Stand-in for a request of the maker's networking library (not public, not in the tree), with
 * the obfuscated getters its interceptors call: e() url, g() method, h() headers, j() body,
 * c() a builder that starts from this request.
 */
public class Request {
    private final String url;
    private final String method;
    private final HashMap<String, String> headers;
    private final InputStream input;

    Request(Builder b) {
        url = b.url;
        method = b.method;
        headers = new HashMap<>(b.headers);
        input = b.input;
    }

    public String e() {
        return url;
    }

    public String g() {
        return method;
    }

    public HashMap<String, String> h() {
        return headers;
    }

    public InputStream j() {
        return input;
    }

    public Builder c() {
        Builder b = new Builder().url(url).method(method).input(input);
        b.headers.putAll(headers);
        return b;
    }

    public static class Builder {
        private String url;
        private String method = "GET";
        private final HashMap<String, String> headers = new HashMap<>();
        private InputStream input;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder method(String method) {
            this.method = method;
            return this;
        }

        public Builder input(InputStream input) {
            this.input = input;
            return this;
        }

        public Builder addHeaders(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public Request build() {
            return new Request(this);
        }
    }
}
