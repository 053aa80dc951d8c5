package com.meituan.android.walle;

/** An immutable pair: a() is the first value, b() the second. */
final class g<A, B> {
    private final A first;
    private final B second;

    g(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public A a() {
        return first;
    }

    public B b() {
        return second;
    }
}
