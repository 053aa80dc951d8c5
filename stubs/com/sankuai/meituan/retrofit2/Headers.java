// Stand-in for the maker's networking fork (com.sankuai.meituan.retrofit2), which cannot be had:
// an ordered header list with a builder.
package com.sankuai.meituan.retrofit2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class Headers {
    private final List<Header> headers;

    private Headers(List<Header> headers) {
        this.headers = headers;
    }

    public static Headers of(List<Header> headers) {
        return new Headers(new ArrayList<>(headers));
    }

    public List<Header> get() {
        return new ArrayList<>(headers);
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.headers.addAll(headers);
        return builder;
    }

    public static final class Builder {
        private final List<Header> headers = new ArrayList<>();

        public Builder add(String name, String value) {
            headers.add(new Header(name, value));
            return this;
        }

        public Builder set(String name, String value) {
            removeAll(name);
            return add(name, value);
        }

        public Builder removeAll(String name) {
            for (Iterator<Header> it = headers.iterator(); it.hasNext(); ) {
                if (it.next().getName().equalsIgnoreCase(name)) {
                    it.remove();
                }
            }
            return this;
        }

        public Headers build() {
            return new Headers(new ArrayList<>(headers));
        }
    }
}
