/*
 * Declares five operations, each taking a String key and a String value and returning nothing.
 */
package com.sankuai.erp.campaign;

public interface AttributeStore {

    void putAttribute(String key, String value);

    void removeAttribute(String key, String value);

    void replaceAttribute(String key, String value);

    void appendAttribute(String key, String value);

    void mergeAttribute(String key, String value);
}
