/*
 * Writes logs whose status is 2 to a per-day file under the app's kitefly_pickup directory, and
 * passes every other log to a DelegateLogProcessor through the base class. Each written log has
 * its text encrypted with a DES key. That key is decrypted once and kept in static fields. The log
 * is then turned into JSON, deflated, Base64-encoded and appended as one or more writeUTF records.
 * After each write the file is checked against an 8 MB cap. When it is over the cap, the oldest
 * records are dropped by copying the rest into a backup file that replaces it.
 */
package com.meituan.android.common.kitefly;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Base64;

import com.meituan.android.common.kitefly.utils.CompressUtils;
import com.meituan.android.common.kitefly.utils.DebugLogger;
import com.meituan.android.common.kitefly.utils.Encryptor;
import com.meituan.android.common.kitefly.utils.LimitFileCache;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileLogProcessor extends LogProcessor {

    /**
     * Used twice: free space on the data partition must exceed it before any write, and the day's
     * file is trimmed once it grows past it.
     */
    private static final int MAX_FILE_SIZE = 8 * 1024 * 1024;
    /**
     * Shared by all instances and created only by the first successful initFileCache call.
     */
    private static LimitFileCache limitFileCache;
    private final File cacheFile;
    /**
     * The decrypted key text and the two inputs to its decryption are static, so after a
     * successful load the loaders and the decryption are skipped for the rest of the process.
     */
    private static String desKey;
    private static byte[] encryptedKey;
    private static byte[] keyBytes;

    FileLogProcessor(Context context, LogStore logStore, LogUploader logUploader) {
        super(context, logStore, logUploader);
        // Logs that are not written to file go through LogProcessor.processLog, which forwards
        // them to this delegate.
        delegate = new DelegateLogProcessor(context, logStore, logUploader);
        initFileCache();
        // The file name is the current day in year_month_day form followed by v2.txt, so each day
        // gets its own file; the day is fixed when this processor is built.
        SimpleDateFormat day = new SimpleDateFormat("yyyy_MM_dd", Locale.CHINA);
        String prefix = day.format(new Date());
        DebugLogger.info("FLY_DEBUG", "current time " + prefix);
        cacheFile = limitFileCache.getFile("" + prefix + "v2.txt");
        DebugLogger.info("FLY_DEBUG", "init file::" + cacheFile.length());
        // A file not yet on disk is registered in the cache under the date prefix; the file itself
        // is only created by the first write.
        if (!cacheFile.exists()) {
            limitFileCache.put(prefix, cacheFile);
        }
    }

    private void initFileCache() {
        try {
            // The static cache is built only once; a failure here is only printed.
            if (limitFileCache == null) {
                File dir = new File(context.getFilesDir() + "/kitefly_pickup");
                limitFileCache = new LimitFileCache(dir);
                DebugLogger.debug("FLY_DEBUG", "limitFileCaches is null, file exist::" + dir.exists());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    boolean processLog(final Log log) {
        // Only status 2 is kept on disk; every other status takes the base forwarding path.
        if (log.status == 2) {
            return writeLogToFile(log);
        }
        return super.processLog(log);
    }

    private boolean writeLogToFile(Log log) {
        boolean insertSuccess = true;
        DataOutputStream os = null;
        try {
            // The key is decrypted only while desKey is empty; each cached input is loaded only
            // while it is still null.
            if (TextUtils.isEmpty(desKey)) {
                if (keyBytes == null) {
                    keyBytes = PublicKeyLoader.loadPublicKey(context).getEncoded();
                }
                if (encryptedKey == null) {
                    encryptedKey = DesKeyStore.loadEncryptedKey(context);
                }
                byte[] desBytes = DesCipher.decrypt(encryptedKey, keyBytes);
                desKey = new String(desBytes, "UTF-8");
                DebugLogger.debug("FLY_DEBUG", "DES_KEY loaded");
            }
            StatFs sf = new StatFs(Environment.getDataDirectory().getPath());
            // Available bytes are block size times free blocks, computed in long so the product
            // cannot overflow int.
            long storageSize = (long) sf.getBlockSize() * (long) sf.getAvailableBlocks();
            // With 8 MB or less free, nothing is written and false is returned; the finally block
            // runs with os still null and the size check below is skipped.
            if (storageSize <= MAX_FILE_SIZE) {
                return false;
            }
            // The file or its directory may be gone since construction, so both are recreated
            // before the file is opened in append mode.
            if (!cacheFile.exists()) {
                File dir = new File(context.getFilesDir() + "/kitefly_pickup");
                dir.mkdirs();
                cacheFile.createNewFile();
            }
            FileOutputStream fileOutputStream = new FileOutputStream(cacheFile, true);
            os = new DataOutputStream(fileOutputStream);
            // Only the message text is encrypted, and the passed Log is changed in place before it
            // is serialized.
            log.log = Encryptor.encrypt(log.log, desKey);
            String logJson = LogFormatter.toJson(context, log);
            byte[] data = logJson.getBytes("UTF-8");
            int length = data.length;
            int maxL = 49000;
            // Payloads of at least 49000 bytes are cut into chunks, each compressed and
            // Base64-encoded as its own writeUTF record after a split:j header. For 100000 bytes j
            // is 2, so chunks of 49000, 49000 and 2000 bytes are written; a length that is an
            // exact multiple of 49000 gives an empty last chunk.
            if (length >= maxL) {
                int j = length / maxL;
                os.writeUTF("split:" + j);
                for (int i = 0; i <= j; i++) {
                    if (i == j) {
                        byte[] datai = new byte[length - maxL * i];
                        System.arraycopy(data, i * maxL, datai, 0, datai.length);
                        os.writeUTF(Base64.encodeToString(CompressUtils.deflate(datai, 9), Base64.DEFAULT));
                        os.flush();
                    } else {
                        byte[] datai = new byte[maxL];
                        System.arraycopy(data, i * maxL, datai, 0, maxL);
                        os.writeUTF(Base64.encodeToString(CompressUtils.deflate(datai, 9), Base64.DEFAULT));
                        os.flush();
                    }
                }
            } else {
                // Shorter payloads are written as a single record with no header.
                data = CompressUtils.deflate(data, 9);
                os.writeUTF(Base64.encodeToString(data, Base64.DEFAULT));
                os.flush();
            }

        } catch (Throwable t) {
            // Any failure, including key loading, is saved as a crash log and reported as false;
            // records already appended stay in the file.
            reportException(t);
            insertSuccess = false;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        // The size check runs after the stream is closed, so a trim reads everything written so
        // far.
        if (cacheFile != null && cacheFile.exists() && cacheFile.length() > MAX_FILE_SIZE) {
            trimToSize(cacheFile);
        }
        return insertSuccess;
    }

    /**
     * Drops the first 31 writeUTF records, counting each split header and chunk as one, by copying
     * the remaining records into a .backup file. That file is then renamed over the original, and
     * the rename runs whatever the copy's outcome.
     */
    private void trimToSize(File cacheFile) {
        DebugLogger.debug("FLY_DEBUG", "trimToSize::" + cacheFile.length());
        DataInputStream oldStream = null;
        DataOutputStream newStream = null;
        File newFile = new File(cacheFile.getAbsolutePath() + ".backup");
        try {
            // An old backup is deleted first, so the copy, opened in append mode, starts empty.
            if (newFile.exists()) {
                newFile.delete();
            }
            newFile.createNewFile();
            oldStream = new DataInputStream(new FileInputStream(cacheFile));
            newStream = new DataOutputStream(new FileOutputStream(newFile, true));

            DebugLogger.debug("FLY_DEBUG", "trimToSize available::" + oldStream.available());
            int i = 0;
            // available is the number of unread bytes, so the loop stops at end of file. While i
            // climbs from 0 to 31, records 0 through 30 are skipped, and every later record is
            // copied.
            while (oldStream.available() > 0) {
                if (i > 30) {
                    String line = oldStream.readUTF();
                    if (line != null) {
                        newStream.writeUTF(line);
                        newStream.flush();
                    }
                } else {
                    oldStream.readUTF();
                    i++;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (oldStream != null) {
                try {
                    oldStream.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            if (newStream != null) {
                try {
                    newStream.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        try {
            newFile.renameTo(cacheFile);
        } catch (Throwable e) {
            //ignore
        }
    }
}
