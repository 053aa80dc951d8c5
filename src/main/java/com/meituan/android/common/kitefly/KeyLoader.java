/*
 * Reads an unencrypted PKCS#8 RSA private key from a file and turns it into a PrivateKey.
 * loadReleaseKey reads from a fixed path on device storage, and loadLocalKey reads a file named
 * private.key in the working directory. Both use the same steps, and main loads the local key and
 * prints the length of its encoding.
 */
package com.meituan.android.common.kitefly;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

public class KeyLoader {

    public static PrivateKey loadReleaseKey() throws Exception {
        File privateKeyFile = new File("/storage/emulated/0/BaiduNetdisk/private.key");
        FileInputStream fis = new FileInputStream(privateKeyFile);
        DataInputStream dis = new DataInputStream(fis);
        // The buffer is exactly the file's length, so readFully must fill it completely, and it
        // throws EOFException if the file ends early.
        byte[] keybytes = new byte[(int) privateKeyFile.length()];
        dis.readFully(keybytes);
        dis.close();
        // If the bytes are not a valid PKCS#8 structure, generatePrivate throws
        // InvalidKeySpecException, which propagates to the caller.
        PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(keybytes);
        KeyFactory kf = KeyFactory.getInstance("RSA");
        return kf.generatePrivate(spec);
    }

    public static PrivateKey loadLocalKey() throws Exception {
        File privateKeyFile = new File("private.key");
        FileInputStream fis = new FileInputStream(privateKeyFile);
        DataInputStream dis = new DataInputStream(fis);
        byte[] keybytes = new byte[(int) privateKeyFile.length()];
        dis.readFully(keybytes);
        dis.close();
        PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(keybytes);
        KeyFactory kf = KeyFactory.getInstance("RSA");
        return kf.generatePrivate(spec);
    }

    /**
     * Any failure, including a missing file, is swallowed, so a run that prints nothing means the
     * key did not load.
     */
    public static void main(String[] args) {
        try {
            PrivateKey privateKey = KeyLoader.loadLocalKey();
            System.out.println(privateKey.getEncoded().length);
        } catch (Exception e) {
        }
    }

}
