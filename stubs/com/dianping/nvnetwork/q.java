package com.dianping.nvnetwork;

/**
 * Stand-in for a response of the maker's networking library (obfuscated name; not public, not in
 * the tree): a status code and, for a failed request, its error. Built with q.a.
 */
public class q {
    private final int statusCode;
    private final Object error;

    q(a b) {
        statusCode = b.statusCode;
        error = b.error;
    }

    public int statusCode() {
        return statusCode;
    }

    public Object error() {
        return error;
    }

    public static class a {
        private int statusCode;
        private Object error;

        public a b(int statusCode) {
            this.statusCode = statusCode;
            return this;
        }

        public a a(Object error) {
            this.error = error;
            return this;
        }

        public q a() {
            return new q(this);
        }
    }
}
