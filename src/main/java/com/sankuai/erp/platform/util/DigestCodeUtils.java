/*
 * Turns a source string into a short prefix of its Md5Utils.md5 result, returning an empty string
 * if the hash call throws.
 */
package com.sankuai.erp.platform.util;

import android.text.TextUtils;

import com.sankuai.erp.platform.component.log.ErpLog;

/**
 * 校验码计算工具类
 */
public class DigestCodeUtils {
    public static String getDigestPrefix(String sourceDigest) {
        String digestPrefix = "";
        try {
            digestPrefix = Md5Utils.md5(sourceDigest);
            // 取摘要结果的前缀部分
            if (!TextUtils.isEmpty(digestPrefix)) {
                // A result of 10 or more characters keeps only its first nine, so a 12-character
                // result yields 9 characters; a shorter result is returned whole.
                if (digestPrefix.length() >= 10) {
                    digestPrefix = digestPrefix.substring(0, 9);
                } else {
                    digestPrefix = digestPrefix.substring(0, digestPrefix.length());
                }
            }
        } catch (Exception e) {
            ErpLog.error("validation fail", e);
        }
        return digestPrefix;
    }
}
