package com.meituan.android.yoda.interfaces;

/**
 * Told when the user picked a country code ({name, code}).
 */
public interface CountryCodeListener {
    void setCountryCode(String[] isoCode);
}
