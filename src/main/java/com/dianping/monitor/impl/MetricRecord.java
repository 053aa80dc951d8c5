/*
 * Holds the fields of one metric record and turns them into a JSON string with single-letter keys
 * "a" to "r", in the order the fields are declared. The fields and the constructor are
 * package-private, so code in this package fills a record by direct assignment.
 */
package com.dianping.monitor.impl;

import java.util.HashMap;

import org.json.JSONObject;

public class MetricRecord {
    String projectName;
    String metricName;
    String unit;
    String pageName;
    HashMap<String, String> tagMap;
    int count;
    int max;
    int min;
    int avg;
    HashMap<String, String> valueMap;
    int samples;
    int sum;
    int level;
    String deviceId;
    String sessionId;
    String extra1;
    String extra2;
    String extra3;

    MetricRecord() {
    }

    /**
     * Null string fields are left out, because JSONObject.put with null removes the key; int
     * fields always appear, with 0 when unset. Any exception, such as a null record, is printed
     * and yields "" from the empty builder.
     */
    public static String toJson(MetricRecord mr) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            JSONObject object = new JSONObject();
            object.put("a", mr.projectName);
            object.put("b", mr.metricName);
            object.put("c", mr.unit);
            object.put("d", mr.pageName);
            // The map is stored as its toString text, e.g. "{page=home}", not as a nested JSON
            // object; a null map leaves out "e".
            if (mr.tagMap != null)
                object.put("e", mr.tagMap.toString());
            object.put("f", mr.count);
            object.put("g", mr.max);
            object.put("h", mr.min);
            object.put("i", mr.avg);
            if (mr.valueMap != null)
                object.put("j", mr.valueMap.toString());
            object.put("k", mr.samples);
            object.put("l", mr.sum);
            object.put("m", mr.level);
            object.put("n", mr.deviceId);
            object.put("o", mr.sessionId);
            object.put("p", mr.extra1);
            object.put("q", mr.extra2);
            object.put("r", mr.extra3);
            stringBuilder.append(object.toString());
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
