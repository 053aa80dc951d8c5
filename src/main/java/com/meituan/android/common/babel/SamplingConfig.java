/*
 * Holds one tag's sampling rule; settings stays null until parsing attaches a rule.
 */
package com.meituan.android.common.babel;

import java.util.ArrayList;
import java.util.List;

public class SamplingConfig {
    static class SamplingRule {
        boolean toggle;
        int samplerateType;
        boolean userSamplerate;
        int countSamplerate;
        List<String> processBlacklist = new ArrayList<String>();
    }

    SamplingRule settings;

    SamplingConfig() {
    }
}
