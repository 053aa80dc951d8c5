/*
 * Reduces the signing certificates of an APK or JAR file to a lowercase MD5 hex string, so that a
 * package can be checked against an expected value. There are three ways to read the certificates.
 * PackageManager archive parsing feeds verifyFile. JarFile reading requires every non-META-INF
 * entry to carry the manifest's certificates. Raw ZIP parsing finds each .SF entry and reads a
 * length-prefixed block from its .RSA, .DSA or .EC sibling. The shared helper signaturesToMd5
 * hashes only the first signature it can encode, and the public MD5 methods catch exceptions and
 * return an empty string instead.
 */
package com.meituan.android.uptodate.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Random;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class FileSignatureUtils {
    static String logPrefix = "FileSignatureUtils ";
    /**
     * End-of-stream value returned by InputStream.read, used to stop the drain loop in
     * readCertificates.
     */
    private static final int NO_VALUE = -1;
    /**
     * Scratch buffer for skipBytes, allocated on first use and shared by every call; nothing ever
     * reads its contents.
     */
    private static byte[] skipBuffer;
    private static final int BUFFER_SIZE = 2 * 1024;

    /**
     * 验证指定文件的签名。
     *
     * @param context
     * @param path            文件所在的绝对路径
     * @param targetSignature 用于对比的签名
     * @return 是否匹配
     */
    public static boolean verifyFile(Context context, String path, String targetSignature) {
        // Failures in getPackageSignatureMd5 give "", which can never equal the non-empty target,
        // so an unreadable package yields false. The comparison is case-sensitive and md5Hex emits
        // lowercase hex, so the target must be lowercase too.
        boolean match = false;
        if (context != null && !TextUtils.isEmpty(path) && !TextUtils.isEmpty(targetSignature)) {
            File file = new File(path);
            if (file.exists() && TextUtils.equals(targetSignature, getPackageSignatureMd5(context, file))) {
                match = true;
            }
        }
        return match;
    }

    // 通过PackageManager解析安装包的签名并计算MD5
    public static String getPackageSignatureMd5(Context context, File file) {
        String md5 = "";
        // Throwable is caught here, not just Exception, so any failure inside PackageManager
        // parsing still ends as "".
        try {
            Signature[] signatures = readPackageSignatures(context, file);
            md5 = signaturesToMd5(signatures);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return md5;
    }

    public static String getSignatureMd5(File file) {
        String md5 = "";
        try {
            Signature[] signatures = readSignatures(file);
            md5 = signaturesToMd5(signatures);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return md5;
    }

    public static String getJarSignatureMd5(File file) {
        String md5 = "";
        try {
            Signature[] signatures = readJarSignatures(file);
            md5 = signaturesToMd5(signatures);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return md5;
    }

    /**
     * Only the first signature whose bytes are non-null is hashed, and the rest are ignored. An
     * empty array gives "". A null array throws NullPointerException in the loop, which the catch
     * also turns into "".
     */
    private static String signaturesToMd5(Signature[] signatures) {
        String md5 = "";
        try {
            for (Signature signature : signatures) {
                byte[] rawCert = signature.toByteArray();
                if (rawCert != null) {
                    md5 = Md5Utils.md5Hex(rawCert);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            md5 = "";
        }
        return md5;
    }

    // 读取安装包信息中的证书数组
    public static Signature[] readPackageSignatures(Context context, File file) {
        Signature[] signatures = null;
        PackageManager pm = context.getPackageManager();
        if (file.exists()) {
            try {
                // For an archive it cannot parse, getPackageArchiveInfo returns null; the
                // dereference on the next line then throws, and the catch leaves signatures null.
                PackageInfo packageInfo = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
                packageInfo.applicationInfo.sourceDir = file.getAbsolutePath();
                packageInfo.applicationInfo.publicSourceDir = file.getAbsolutePath();
                signatures = packageInfo.signatures;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return signatures;
    }

    /**
     * 读取APK证书信息
     */
    public static Signature[] readSignatures(File file) {
        // Unlike readJarSignatures, this path only reads the signature block files and does not
        // check any entry against them.
        return parseZipSignatures(file);
    }

    /**
     * 读取Jar文件证书信息
     *
     * @throws IOException
     */
    public static Signature[] readJarSignatures(File file) throws IOException {
        JarFile jarFile = null;
        Signature[] signatures = null;
        try {
            jarFile = new JarFile(file);
            // The manifest's certificates are the reference set. If the entry is absent,
            // readCertificates fails inside and returns null, so no signatures are produced.
            JarEntry jarEntry = jarFile.getJarEntry("AndroidManifest.xml");
            Certificate[] certificates = readCertificates(jarFile, jarEntry);
            // Every non-directory entry outside META-INF must report exactly the same certificates
            // in the same order. A single unsigned or differently signed entry makes the whole
            // result null.
            boolean allEntriesMatch = certificates != null;
            if (allEntriesMatch) {
                Enumeration<JarEntry> entries = jarFile.entries();
                while (entries.hasMoreElements()) {
                    JarEntry entry = entries.nextElement();
                    if (!isSignedEntry(entry)) {
                        continue;
                    }
                    if (!certificatesMatch(certificates, readCertificates(jarFile, entry))) {
                        allEntriesMatch = false;
                        break;
                    }
                }
            }
            jarFile.close();
            if (allEntriesMatch) {
                if (certificates != null && certificates.length > 0) {
                    // Each certificate's encoded form becomes one Signature, keeping the
                    // manifest's certificate order.
                    signatures = new Signature[certificates.length];
                    for (int i = 0; i < certificates.length; i++) {
                        Signature sig = new Signature(certificates[i].getEncoded());
                        signatures[i] = sig;
                    }
                }
            }
        } catch (CertificateEncodingException ignored) {
        }
        return signatures;
    }

    private static boolean isSignedEntry(JarEntry entry) {
        if (entry.isDirectory()) return false;
        // The test matches "META-INF" anywhere in the path, so an entry such as
        // "assets/META-INF/a.txt" is skipped too.
        if (entry.getName().contains("META-INF")) return false;
        return true;
    }

    // 随机选取一个除指定文件以外的包内文件
    private static JarEntry getRandomEntry(JarFile jarFile, String filterName) {
        JarEntry jarEntry = null;
        if (jarFile != null) {
            Enumeration<JarEntry> jarEntries = jarFile.entries();
            int count = 0;
            int filterIndex = 0;

            while (jarEntries.hasMoreElements()) {
                jarEntry = jarEntries.nextElement();
                if (isSignedEntry(jarEntry)) {
                    count++;
                }

                if (jarEntry.getName().equalsIgnoreCase(filterName)) {
                    filterIndex = count;
                }
            }

            int index = 0;
            jarEntries = jarFile.entries();

            int retry = 0;
            Random random = new Random();
            while (retry < 1000) {
                try {
                    index = random.nextInt(count + 1);
                    if (index != filterIndex && index != 0) {
                        break;
                    }
                    retry++;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }

            }

            if (index <= 0) {
                index = filterIndex;
            }

            count = 0;
            while (jarEntries.hasMoreElements()) {
                jarEntry = jarEntries.nextElement();
                if (isSignedEntry(jarEntry)) {
                    count++;
                }

                if (count == index) {
                    break;
                }
            }
        }
        return jarEntry;
    }

    private static boolean certificatesMatch(Certificate[] cert1,
                                             Certificate[] cert2) {
        boolean match = false;
        // Arrays must have equal length and match pairwise by encoded bytes. The same certificates
        // in a different order do not match, and a null on either side gives false.
        if (cert1 != null && cert2 != null && cert1.length == cert2.length) {
            for (int i = 0; i < cert1.length; i++) {
                try {
                    if (!Arrays.equals(cert1[i].getEncoded(), cert2[i].getEncoded())) {
                        return false;
                    }
                } catch (CertificateEncodingException e) {
                    e.printStackTrace();
                    return false;
                }
            }
            match = true;
        }
        return match;
    }


    private static Certificate[] readCertificates(JarFile jarFile, JarEntry jarEntry) {
        byte[] buffer = new byte[1024];
        Certificate[] certs = null;
        try {
            InputStream is = jarFile.getInputStream(jarEntry);
            // JarEntry.getCertificates only reports certificates after the entry's stream has been
            // read to its end, so the bytes are drained and discarded here.
            while (is.read(buffer, 0, buffer.length) != NO_VALUE) {
                //do nothing
            }
            is.close();
            certs = jarEntry.getCertificates();
        } catch (IOException | RuntimeException e) {
            certs = null;
        }
        return certs;
    }


    /**
     * 每个签名文件对应一个*.RSA、*.DSA或*.EC文件，
     * 读取其中的Signature并加入到数组中。
     *
     * @param file
     * @return
     */
    private static Signature[] parseZipSignatures(File file) {
        Signature[] signatures;
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(file);
            List<Signature> list = new ArrayList<Signature>();
            // Base names come from a separate streaming pass over the file. For example,
            // "META-INF/CERT.SF" gives "META-INF/CERT", which is then looked up as
            // "META-INF/CERT.RSA", ".DSA" and ".EC" in that order of preference.
            List<String> sigFileBaseNames = findSignatureFiles(file);
            for (final String signatureFileBaseName : sigFileBaseNames) {
                // The .SF match is case-insensitive, but these lookups use the upper-case
                // extensions exactly as written.
                ZipEntry rsaEntry = zipFile.getEntry(signatureFileBaseName + ".RSA");
                ZipEntry dsaEntry = zipFile.getEntry(signatureFileBaseName + ".DSA");
                ZipEntry ecEntry = zipFile.getEntry(signatureFileBaseName + ".EC");
                InputStream is = null;
                // Header length skipped before the length field; it is larger for the EC block
                // than for RSA or DSA.
                int skipBytes = 0;
                if (rsaEntry != null) {
                    is = zipFile.getInputStream(rsaEntry);
                    skipBytes = 54;
                } else if (dsaEntry != null) {
                    is = zipFile.getInputStream(dsaEntry);
                    skipBytes = 54;
                } else if (ecEntry != null) {
                    is = zipFile.getInputStream(ecEntry);
                    skipBytes = 58;
                }
                if (is != null) {
                    try {
                        // A short or truncated block throws EOFException. That IOException escapes
                        // the loop, so the whole method returns null, not a partial list.
                        byte[] input = readSignatureBlock(is, skipBytes);
                        list.add(new Signature(input));
                    } finally {
                        is.close();
                    }
                }
            }
            zipFile.close();
            // With no .SF entries the list stays empty, giving an empty array rather than null;
            // getSignatureMd5 then returns "".
            signatures =
                    (list.toArray(new Signature[list.size()]));

        } catch (IOException e) {
            e.printStackTrace();
            signatures = null;
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException ignored) {
                }
            }
        }
        return signatures;
    }

    /**
     * Skips by reading into skipBuffer and returns how many bytes were actually consumed, which is
     * less than n when the stream ends first.
     */
    private static long skipBytes(InputStream in, long n) throws IOException {
        if (n < 0) {
            throw new IllegalArgumentException("Skip count must be non-negative, actual: " + n);
        }
        if (skipBuffer == null) {
            skipBuffer = new byte[BUFFER_SIZE];
        }
        long bytesRemaining = n;
        while (bytesRemaining > 0) {
            // The min keeps each request at or below 2048, so the int cast cannot overflow. For
            // example, n = 54 asks for 54 bytes in one read.
            long bytesRead = in.read(skipBuffer, 0, (int) Math.min(bytesRemaining, BUFFER_SIZE));
            if (bytesRead < 0) {
                break;
            }
            bytesRemaining -= bytesRead;
        }
        return n - bytesRemaining;
    }

    /**
     * Turns a short skip into an EOFException, so the length field is never read from the wrong
     * offset.
     */
    private static void skipFully(InputStream input, long bytesToSkip) throws IOException {
        if (bytesToSkip < 0) {
            throw new IllegalArgumentException("Bytes to skip must not be negative: " + bytesToSkip);
        }
        long skipped = skipBytes(input, bytesToSkip);
        if (skipped != bytesToSkip) {
            throw new EOFException("Bytes to skip: " + bytesToSkip + " actual: " + skipped);
        }
    }

    private static int readBytes(InputStream in, byte[] buffer, int offset, int length) throws IOException {
        if (length < 0) {
            throw new IllegalArgumentException("Length must not be negative: " + length);
        }
        int remaining = length;
        while (remaining > 0) {
            int location = length - remaining;
            // A read may return fewer bytes than asked, so the loop keeps writing at offset plus
            // the bytes already filled until the length is reached or -1 arrives.
            int count = in.read(buffer, offset + location, remaining);
            if (-1 == count) {
                break;
            }
            remaining -= count;
        }
        return length - remaining;
    }

    private static void readFully(InputStream in, byte[] b, int offset, int length) throws IOException {
        // Unlike readBytes, a short count is an error here, so the caller gets either a full
        // buffer or an EOFException.
        int actual = readBytes(in, b, offset, length);
        if (actual != length) {
            throw new EOFException("Length to read: " + length + " actual: " + actual);
        }
    }


    private static byte[] readSignatureBlock(InputStream input, int skipBytes) throws IOException {
        int size = 0;
        byte[] signature;
        // 跳过固定长度的头部，随后两个字节以大端序表示证书长度
        // input.read()返回下一个字节,范围是0-255,如果未读到字节则返回-1
        skipFully(input, skipBytes);
        // For example, bytes 0x03 and 0x2A give (3 << 8) | 42 = 810, so the block can be at most
        // 65535 bytes long. If the stream has already ended, read() returns -1 and size comes out
        // negative. The array allocation then throws NegativeArraySizeException, which
        // getSignatureMd5 catches.
        size = (input.read() << 8) | input.read();
        signature = new byte[size];
        readFully(input, signature, 0, size);

        return signature;
    }


    /**
     * Returns the names, without extension, of all entries ending with ".SF".
     */
    private static List<String> findSignatureFiles(File file) throws IOException {
        List<String> shortNames = new ArrayList<String>(1);
        // A streaming pass separate from the ZipFile opened by the caller; it is closed in the
        // finally block even if reading an entry fails.
        ZipInputStream zf = new ZipInputStream(
                new BufferedInputStream(
                        new FileInputStream(file)
                )
        );
        try {
            ZipEntry entry = null;
            while ((entry = zf.getNextEntry()) != null) {
                String entryName = entry.getName();
                if (endsWith(entryName, ".SF")) {
                    // Drops the three characters of ".SF" while keeping the original case of the
                    // base name.
                    shortNames.add(entryName.substring(0, entryName.length() - 3));
                }
            }

            return shortNames;
        } finally {
            zf.close();
        }
    }

    private static boolean endsWith(String source, String suffix) {
        // The comparison ignores case. When source is shorter than suffix, the start offset is
        // negative and regionMatches returns false.
        return source.regionMatches(true, source.length() - suffix.length(), suffix, 0,
                suffix.length());
    }
}
