package com.meituan.android.walle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The channel id kept in the APK Signing Block: written by PayloadWriter, read back by PayloadReader. */
public class ChannelBlockTest {
    private static final int V2_ID = 1896449818;
    private static final int CHANNEL_ID = 0x71777777;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File zip(String name) throws Exception {
        File f = tmp.newFile(name);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(f))) {
            out.putNextEntry(new ZipEntry("classes.dex"));
            out.write("dex".getBytes("UTF-8"));
            out.closeEntry();
            out.setComment("c");
        }
        return f;
    }

    /** Puts a signing block holding only a v2 signature entry before the central directory. */
    private File signedApk() throws Exception {
        File f = zip("app.apk");
        byte[] all = java.nio.file.Files.readAllBytes(f.toPath());
        ByteBuffer eocd = ByteBuffer.wrap(all).order(ByteOrder.LITTLE_ENDIAN);
        int eocdPos = all.length - 22 - 1;
        int cd = eocd.getInt(eocdPos + 16);
        byte[] sig = {1, 2, 3, 4};
        long size = 8 + 4 + sig.length + 8 + 16;
        ByteBuffer block = ByteBuffer.allocate((int) size + 8).order(ByteOrder.LITTLE_ENDIAN);
        block.putLong(size).putLong(4 + sig.length).putInt(V2_ID).put(sig).putLong(size)
                .putLong(ApkSigningBlockUtils.MAGIC_LO).putLong(ApkSigningBlockUtils.MAGIC_HI);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(all, 0, cd);
        out.write(block.array());
        out.write(all, cd, all.length - cd);
        byte[] result = out.toByteArray();
        ByteBuffer.wrap(result).order(ByteOrder.LITTLE_ENDIAN).putInt(result.length - 22 - 1 + 16, cd + block.capacity());
        java.nio.file.Files.write(f.toPath(), result);
        return f;
    }

    @Test
    public void writtenChannelIsReadBackAndApkStaysValid() throws Exception {
        File apk = signedApk();
        assertNull(PayloadReader.getString(apk, CHANNEL_ID));

        PayloadWriter.put(apk, CHANNEL_ID, "meituan-store");
        assertEquals("meituan-store", PayloadReader.getString(apk, CHANNEL_ID));
        assertArrayEquals(new byte[]{1, 2, 3, 4}, PayloadReader.get(apk, V2_ID));

        PayloadWriter.put(apk, CHANNEL_ID, "second", true);
        assertEquals("second", PayloadReader.getString(apk, CHANNEL_ID));

        PayloadWriter.remove(apk, CHANNEL_ID);
        assertNull(PayloadReader.getString(apk, CHANNEL_ID));
        assertArrayEquals(new byte[]{1, 2, 3, 4}, PayloadReader.get(apk, V2_ID));
        try (ZipFile z = new ZipFile(apk)) {
            Enumeration<? extends ZipEntry> entries = z.entries();
            assertEquals("classes.dex", entries.nextElement().getName());
        }
    }

    @Test
    public void unsignedApkHasNoChannelAndRefusesWrites() throws Exception {
        File apk = zip("plain.apk");
        long before = apk.length();
        assertNull(PayloadReader.getString(apk, CHANNEL_ID));
        try {
            PayloadWriter.put(apk, CHANNEL_ID, "x");
            fail("an unsigned APK must be refused");
        } catch (SignatureNotFoundException expected) {
        }
        assertEquals(before, apk.length());
        try (RandomAccessFile f = new RandomAccessFile(apk, "r")) {
            assertEquals(before, f.length());
        }
    }
}
