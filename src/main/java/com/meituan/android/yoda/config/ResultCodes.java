/*
 * Classifies result codes from the verification flow: a single special code, success as zero, and
 * two tables of known error codes. Codes in FIRST_CODES are known in every case. SECOND_CODES
 * count as known through the one-argument overload, and through the session-aware overload only
 * when the session's stored result data exists and its category is not GROUP.
 */
package com.meituan.android.yoda.config;

import com.meituan.android.yoda.data.VerifyDataStore;
import com.meituan.android.yoda.retrofit.Error;

/**
 * 验证流程中的错误码判断
 */

public final class ResultCodes {

    public final static int SUCCESS = 0;

    /**
     * True only for a non-null error whose code equals 1210000; a null error yields false.
     */
    public static boolean isSpecialError(Error error) {
        return error != null && error.code == 1210000;
    }

    // 始终视为已知的错误码
    private final static int[] FIRST_CODES = {
            121001,
            121002,
            121003,
            121004,
            121005,
            121006,
            121007,
            121018,
            121044,
            121045,
            121049,
            121070,
            121071,
            121099,
            121000,
    };

    // 会话的category不是GROUP时才视为已知的错误码
    private final static int[] SECOND_CODES = {
            121009,
            121010,
            121011,
            121036,
            121040,
            121042,
            121043,
            121046,
            121050,
            121051,
            121052,
            121053,
            121055,
            121056,
            121057,
            121058,
            121061,
            121064,
            121065,
            121066,
            121067,
    };

    /**
     * Scans both tables without looking at any session, so every SECOND_CODES entry counts as
     * known here.
     */
    public static boolean isKnownErrorCode(int errorCode) {

        for (int code : FIRST_CODES) {
            if (code == errorCode) {
                return true;
            }
        }
        for (int code : SECOND_CODES) {
            if (code == errorCode) {
                return true;
            }
        }
        return false;
    }

    public static boolean isKnownErrorCode(int errorCode, String sessionId) {
        for (int code : FIRST_CODES) {
            if (code == errorCode) {
                return true;
            }
        }
        // Without stored session data the category cannot be read, so SECOND_CODES are not
        // consulted and the code is reported as unknown.
        if (VerifyDataStore.get(sessionId) == null || VerifyDataStore.get(sessionId).result.data == null) {
            return false;
        }
        String category = (String) VerifyDataStore.get(sessionId).result.data.get("category");
        // Example: 121009 with category GROUP returns false here; with no category entry,
        // "GROUP".equals(null) is false and the scan below returns true.
        if ("GROUP".equals(category)) {
            return false;
        }

        for (int code : SECOND_CODES) {
            if (code == errorCode) {
                return true;
            }
        }
        return false;
    }

    public static boolean isSuccessCode(int errorCode) {
        return errorCode == SUCCESS;
    }
}
