/*
 * Loads an RSA public key from the app asset "kitefly_rsa_public.key", reading its bytes into one
 * array and parsing them as an X.509 SubjectPublicKeyInfo encoding; any I/O or key error is thrown
 * to the caller.
 */
package com.meituan.android.common.kitefly;

import android.content.Context;

import java.io.DataInputStream;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

public class PublicKeyLoader {

    PublicKeyLoader() {
        super();
    }

    static PublicKey loadPublicKey(Context context) throws Exception {
        InputStream is = context.getAssets().open("kitefly_rsa_public.key");
        DataInputStream dis = new DataInputStream(is);
        byte[] keyBytes = new byte[dis.available()];
        dis.readFully(keyBytes);
        dis.close();

        X509EncodedKeySpec spec = new X509EncodedKeySpec(keyBytes);
        KeyFactory kf = KeyFactory.getInstance("RSA");
        return kf.generatePublic(spec);
    }
}
