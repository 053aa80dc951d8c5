package com.meituan.android.common.emulatordetection;

import android.os.Build;

/**
 * Stand-in for the guard's native emulator check (the maker's library, not in the tree): reads the
 * build properties emulators are known by. getIsEmulator is 1 when any matched, else 0;
 * getEmulatorInfo names the properties that matched.
 */
public class EmulatorDetectionProcessor {
    private static final String[] MARKS = {"generic", "goldfish", "ranchu", "vbox", "emulator", "sdk_gphone", "robolectric"};

    public static int getIsEmulator() {
        return getEmulatorInfo().isEmpty() ? 0 : 1;
    }

    public static String getEmulatorInfo() {
        StringBuilder sb = new StringBuilder();
        check(sb, "fingerprint", Build.FINGERPRINT);
        check(sb, "hardware", Build.HARDWARE);
        check(sb, "model", Build.MODEL);
        check(sb, "product", Build.PRODUCT);
        return sb.toString();
    }

    private static void check(StringBuilder sb, String name, String value) {
        if (value == null) {
            return;
        }
        String lower = value.toLowerCase();
        for (String mark : MARKS) {
            if (lower.contains(mark)) {
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(name);
                return;
            }
        }
    }
}
