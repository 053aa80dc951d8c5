/*
 * Describes one host that test builds can redirect: a preference key, a display name, the current
 * target address and the addresses to be redirected to it. DomainManager matches URLs against the
 * mapping list and swaps in the target, which it replaces when a new one is saved under the key.
 */
package com.sankuai.erp.platform.component.dev;

import android.text.TextUtils;

import com.sankuai.erp.platform.component.net.base.NoProGuard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 域名批量映射类
 *
 */
@NoProGuard
public class Domain {

    private String spKey;

    private String domainName;

    private String defaultValue;

    private List<String> mappingList;

    public Domain(String spKey, String domainName, String defaultValue, String... mapping) {
        // Only the name is required; the key, the target and the mappings may be null or empty.
        if (TextUtils.isEmpty(domainName)) {
            throw new IllegalArgumentException("必须指定domainName");
        }

        this.spKey = spKey;
        this.domainName = domainName;
        this.defaultValue = defaultValue;

        this.mappingList = new ArrayList<>();
        // A null varargs array yields an empty list, and the entries are copied into a new
        // ArrayList.
        this.mappingList.addAll(mapping == null ? Collections.<String>emptyList() : Arrays.asList(mapping));
    }

    public String getSpKey() {
        return spKey;
    }

    public String getDomainName() {
        return domainName;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public List<String> getMappingList() {
        return mappingList;
    }

    public String getDefaultValue() {
        return defaultValue;
    }
}
