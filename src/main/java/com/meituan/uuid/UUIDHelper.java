package com.meituan.uuid;

import android.content.ContentProvider;
import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stores and finds the device UUID: this app's preferences, its world-readable file, the providers
 * of same-signed apps and an AES-encrypted file on shared storage. A UUID is 32 to 128 hex digits.
 */
public class UUIDHelper {
    private static final String TAG = "UUIDHelper";
    private static final String PREFS = "mtuuid";
    private static final String KEY_UUID = "uuid";
    private static final String GLOBAL_FILE = "mtuuid_global";
    private static final String SDCARD_FILE = ".mtuuid/uuid.dat";
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final UUIDHelper INSTANCE = new UUIDHelper();

    public interface EventLogProvider {
        void throwableReport(Throwable throwable);
    }

    private EventLogProvider eventLogProvider = new EventLogProvider() {
        @Override
        public void throwableReport(Throwable throwable) {
            Log.w(TAG, throwable);
        }
    };

    public static UUIDHelper getInstance() {
        return INSTANCE;
    }

    public EventLogProvider getEventLogProvider() {
        return eventLogProvider;
    }

    public void setEventLogProvider(EventLogProvider provider) {
        if (provider != null) {
            eventLogProvider = provider;
        }
    }

    public static boolean checkUUIDValid(String uuid) {
        return uuid != null && uuid.matches("[0-9a-fA-F]{32,128}");
    }

    public static String getFromPreference(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_UUID, null);
    }

    public static String getUUIDFromLocal(Context context) {
        String uuid = getFromPreference(context);
        if (!checkUUIDValid(uuid)) {
            uuid = readFile(new File(context.getFilesDir(), GLOBAL_FILE));
        }
        if (!checkUUIDValid(uuid)) {
            uuid = getFromSdcardEncrypted(context);
        }
        return checkUUIDValid(uuid) ? uuid : null;
    }

    public static String getFromGlobalReadOnlyFile(String packageName) {
        return readFile(new File("/data/data/" + packageName + "/files/" + GLOBAL_FILE));
    }

    public static String getFromOtherAppByContentProvider(Context context, String packageName) {
        if (!PackageSignatureChecker.checkSign(context, packageName)) {
            return null;
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MTCommonDataProvider.getUri(packageName, 1), null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndex("uuid"));
            }
        } catch (Exception e) {
            getInstance().getEventLogProvider().throwableReport(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public static String getFromSdcardEncrypted(Context context) {
        String text = readFile(new File(Environment.getExternalStorageDirectory(), SDCARD_FILE));
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return new String(cipher(Cipher.DECRYPT_MODE, context).doFinal(Base64.decode(text, Base64.NO_WRAP)), UTF8);
        } catch (Exception e) {
            getInstance().getEventLogProvider().throwableReport(e);
            return null;
        }
    }

    /**
     * The registration service is not part of this build, so a new UUID is made on the device:
     * hex SHA-256 of the Android id, a random UUID and the time.
     */
    public static String registerFromServer(Context context) {
        try {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((androidId + "|" + UUID.randomUUID() + "|" + System.currentTimeMillis()).getBytes(UTF8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            getInstance().getEventLogProvider().throwableReport(e);
            return null;
        }
    }

    public static boolean checkCallingPackageValid(ContentProvider provider) {
        String caller = provider.getCallingPackage();
        return caller != null && (caller.equals(provider.getContext().getPackageName())
                || PackageSignatureChecker.checkSign(provider.getContext(), caller));
    }

    public static void saveToSelf(Context context, String uuid) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_UUID, uuid).apply();
        writeFile(new File(context.getFilesDir(), GLOBAL_FILE), uuid);
    }

    public static void saveToAll(Context context, String uuid) {
        saveToSelf(context, uuid);
        try {
            String text = Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, context).doFinal(uuid.getBytes(UTF8)), Base64.NO_WRAP);
            writeFile(new File(Environment.getExternalStorageDirectory(), SDCARD_FILE), text);
        } catch (Exception e) {
            getInstance().getEventLogProvider().throwableReport(e);
        }
    }

    private static Cipher cipher(int mode, Context context) throws Exception {
        byte[] key = MessageDigest.getInstance("MD5").digest("mtuuid-shared".getBytes(UTF8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"));
        return cipher;
    }

    private static String readFile(File file) {
        if (!file.isFile()) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] buf = new byte[(int) Math.min(file.length(), 4096)];
            int n = in.read(buf);
            return n > 0 ? new String(buf, 0, n, UTF8).trim() : null;
        } catch (Exception e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    private static void writeFile(File file, String text) {
        FileOutputStream out = null;
        try {
            file.getParentFile().mkdirs();
            out = new FileOutputStream(file, false);
            out.write(text.getBytes(UTF8));
        } catch (Exception e) {
            getInstance().getEventLogProvider().throwableReport(e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
