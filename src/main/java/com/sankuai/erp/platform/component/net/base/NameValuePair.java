/*
 * A name and value pair that the signing code uses for query parameters.
 */
package com.sankuai.erp.platform.component.net.base;

public interface NameValuePair {
    String getName();

    String getValue();
}
