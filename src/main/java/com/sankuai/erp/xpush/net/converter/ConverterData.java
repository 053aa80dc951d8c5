package com.sankuai.erp.xpush.net.converter;

import com.google.gson.JsonElement;

/**
 * A response type that builds itself from the whole response body instead of the data field of
 * the envelope; the implementing class declares convertData itself.
 */
public interface ConverterData<T> {
    T convertData(JsonElement element);
}
