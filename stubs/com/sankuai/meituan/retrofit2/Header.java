// Stand-in for the maker's networking fork (com.sankuai.meituan.retrofit2), which cannot be had:
// one HTTP header as the fork's requests and responses carry it.
package com.sankuai.meituan.retrofit2;

public final class Header {
    private final String name;
    private final String value;

    public Header(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
