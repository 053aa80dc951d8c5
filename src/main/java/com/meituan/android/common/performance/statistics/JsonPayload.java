/*
 * Base payload whose toJson returns null unless a subclass overrides it.
 */
package com.meituan.android.common.performance.statistics;

import org.json.JSONObject;

public class JsonPayload {

    public JSONObject toJson() {
        return null;
    }

}
