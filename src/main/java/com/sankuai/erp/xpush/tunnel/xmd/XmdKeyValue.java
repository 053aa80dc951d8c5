/*
 * Holds a mutable pair of strings. XmdPushTunnel reads either the key alone or the key with its
 * value as vendor credentials.
 */
package com.sankuai.erp.xpush.tunnel.xmd;

public class XmdKeyValue {

    private String key;

    private String value;

    public XmdKeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
