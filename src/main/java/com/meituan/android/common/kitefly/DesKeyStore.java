package com.meituan.android.common.kitefly;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * The log file's DES key as shipped with the app: RSA-encrypted, in the asset kitefly_des.key.
 * A missing asset throws.
 */
class DesKeyStore {
    static final String ASSET = "kitefly_des.key";

    static byte[] loadEncryptedKey(Context context) throws Exception {
        InputStream in = context.getAssets().open(ASSET);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
