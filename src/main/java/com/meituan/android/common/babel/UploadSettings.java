/*
 * Holds the upload toggle and tag blacklist that UploadBlacklist swaps in together.
 */
package com.meituan.android.common.babel;

import java.util.ArrayList;
import java.util.List;

public class UploadSettings {
    boolean toggle;
    List<String> blacklist = new ArrayList<String>();

    UploadSettings() {
    }
}
