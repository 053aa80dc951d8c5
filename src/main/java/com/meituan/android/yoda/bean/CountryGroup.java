package com.meituan.android.yoda.bean;

import java.util.List;

/**
 * Countries under one title (an initial letter or "common").
 */
public class CountryGroup {
    private String title;
    private List<CountryCode> countries;

    public String getTitle() {
        return title;
    }

    public List<CountryCode> getCountries() {
        return countries;
    }

    public static class CountryCode {
        private String zhName;
        private String belongNum;

        public String getZhName() {
            return zhName;
        }

        public String getBelongNum() {
            return belongNum;
        }
    }
}
