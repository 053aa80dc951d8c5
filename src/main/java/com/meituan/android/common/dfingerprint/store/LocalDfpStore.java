/*
 * Persists an encrypted fingerprint string with its expiry time, plus a few long values, in the
 * "mtguard" SharedPreferences file. saveDfp encrypts through MTGuard with the AES algorithm and
 * Base64-encodes the result before writing it. getDfp reverses both steps, and isExpired combines
 * the stored time with a successful read back.
 */
package com.meituan.android.common.dfingerprint.store;

import android.content.Context;
import android.util.Base64;

import com.meituan.android.common.mtguard.MTGuard;

import java.nio.charset.Charset;

public class LocalDfpStore extends SharedPrefsStore {

    private static volatile LocalDfpStore instance;
    private String dfp = "localDfp";
    private String dfpTime = "localDfpTime";

    private String lastB = "lastB";

    private LocalDfpStore(Context context) {
        super(context, "mtguard");
    }

    public static LocalDfpStore getInstance(Context context) {
        if (instance == null) {
            // Locks on SharedPrefsStore.class rather than on this class, so the lock is shared
            // with any code synchronizing on that class.
            synchronized (SharedPrefsStore.class) {
                if (instance == null) {
                    instance = new LocalDfpStore(context);
                }
            }
        }
        return instance;
    }

    public boolean isExpired() {
        long time = getDfpTime();
        // Expired when no time is stored (getLong gives -1), when the stored time is not after
        // now, or when the string cannot be read back. For example, a stored time of 1000 with the
        // clock at 2000 counts as expired.
        return time <= 0 || time <= System.currentTimeMillis() || getDfp() == null;
    }

    /**
     * java层本地加密
     *
     * @param dfp
     * @param time
     * @return
     */
    public synchronized boolean saveDfp(String dfp, long time) {
        // Rejects empty input and non-positive times, so a successful save always leaves a time
        // that isExpired can compare. Writes go through apply(), so they reach disk
        // asynchronously.
        if (context == null || dfp == null || dfp.isEmpty() || time <= 0) {
            return false;
        }
        byte[] encryptd = MTGuard.encrypt(dfp.getBytes(), "aesKey".getBytes(), "AES");

        if (encryptd == null || encryptd.length == 0) {
            return false;
        }
        String str = Base64.encodeToString(encryptd, Base64.DEFAULT);
        putString(this.dfp, str);
        putLong(dfpTime, time);
        return true;
    }

    public synchronized String getDfp() {
        if (context == null) {
            return null;
        }
        String encryptd = getString(this.dfp);
        if (encryptd == null) {
            return null;
        }
        byte[] f = Base64.decode(encryptd, Base64.DEFAULT);
        byte[] decrypt = MTGuard.decrypt(f, "aesKey".getBytes(), "AES");

        if(decrypt == null || decrypt.length == 0){
            return null;
        }

        return new String(decrypt, Charset.forName("UTF-8"));
    }

    public long getDfpTime() {
        long t = -1;
        if (context == null) {
            return -1;
        }
        long l = getLong(dfpTime);
        // Missing values already come back as -1, so this branch returns the stored value
        // unchanged in every case.
        if (l != -1) {
            t = l;
        }
        return t;
    }

    // 获取上一次的b
    public long getLastB() {
        return getLong(lastB);
    }

    // 保存b
    public void setLastB(long b) {
        // Zero and negative values are ignored, so a stored b is always positive, and getLastB
        // returns -1 only until the first valid save.
        if (b > 0) {
            putLong(lastB, b);
        }
    }

    public void setFlt(long b) {
        if (b > 0) {
            putLong("flt", b);
        }
    }

    public long getFlt() {
        return getLong("flt");
    }

    /** When the app's cache facts were first collected; -1 until set. */
    public long getCacheTimestamp() {
        return getLong("cache_ts");
    }

    public void setCacheTimestamp(long ts) {
        putLong("cache_ts", ts);
    }
}
