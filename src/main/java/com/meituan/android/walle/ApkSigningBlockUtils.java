package com.meituan.android.walle;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Finds the APK Signing Block of a ZIP file: the End of Central Directory record gives the central
 * directory offset, and the block ends right before it with its size and the magic
 * "APK Sig Block 42".
 */
final class ApkSigningBlockUtils {
    static final long MAGIC_LO = 0x20676953204b5041L;
    static final long MAGIC_HI = 0x3234206b636f6c42L;
    private static final int EOCD_SIG = 0x06054b50;
    private static final int EOCD_MIN = 22;

    private ApkSigningBlockUtils() {
    }

    /** Length of the ZIP comment, found by scanning back for the EOCD record whose length fits. */
    static long getCommentLength(FileChannel channel) throws IOException {
        long fileSize = channel.size();
        if (fileSize < EOCD_MIN) {
            throw new IOException("APK too small for ZIP End of Central Directory (EOCD) record");
        }
        int maxComment = (int) Math.min(fileSize - EOCD_MIN, 0xffff);
        ByteBuffer tail = ByteBuffer.allocate(maxComment + EOCD_MIN).order(ByteOrder.LITTLE_ENDIAN);
        channel.read(tail, fileSize - tail.capacity());
        for (int comment = 0; comment <= maxComment; comment++) {
            int pos = tail.capacity() - EOCD_MIN - comment;
            if (tail.getInt(pos) == EOCD_SIG && (tail.getShort(pos + 20) & 0xffff) == comment) {
                return comment;
            }
        }
        throw new IOException("ZIP End of Central Directory (EOCD) record not found");
    }

    /** Central directory offset, read from the EOCD record. */
    static long findCentralDirOffset(FileChannel channel, long commentLength) throws IOException {
        ByteBuffer buf = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN);
        channel.read(buf, channel.size() - commentLength - 6);
        long offset = buf.getInt(0) & 0xffffffffL;
        if (offset >= channel.size() - commentLength - EOCD_MIN + 1) {
            throw new IOException("ZIP Central Directory offset out of range: " + offset);
        }
        return offset;
    }

    /** The whole signing block (with its leading size field) and its offset in the file. */
    static Pair<ByteBuffer, Long> findApkSigningBlock(FileChannel channel, long centralDirOffset) throws IOException, SignatureNotFoundException {
        if (centralDirOffset < 32) {
            throw new SignatureNotFoundException("APK too small for APK Signing Block");
        }
        ByteBuffer footer = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN);
        channel.read(footer, centralDirOffset - 24);
        if (footer.getLong(8) != MAGIC_LO || footer.getLong(16) != MAGIC_HI) {
            throw new SignatureNotFoundException("No APK Signing Block before ZIP Central Directory");
        }
        long size = footer.getLong(0);
        if (size < 24 || size > Integer.MAX_VALUE - 8) {
            throw new SignatureNotFoundException("APK Signing Block size out of range: " + size);
        }
        long total = size + 8;
        long offset = centralDirOffset - total;
        if (offset < 0) {
            throw new SignatureNotFoundException("APK Signing Block offset out of range: " + offset);
        }
        ByteBuffer block = ByteBuffer.allocate((int) total).order(ByteOrder.LITTLE_ENDIAN);
        channel.read(block, offset);
        if (block.getLong(0) != size) {
            throw new SignatureNotFoundException("APK Signing Block sizes in header and footer do not match");
        }
        block.clear();
        return new Pair<ByteBuffer, Long>(block, offset);
    }

    static Pair<ByteBuffer, Long> findApkSigningBlock(FileChannel channel) throws IOException, SignatureNotFoundException {
        return findApkSigningBlock(channel, findCentralDirOffset(channel, getCommentLength(channel)));
    }

    /** The id-value pairs of a block, in file order; each value is a slice of the block. */
    static Map<Integer, ByteBuffer> findIdValues(ByteBuffer block) throws SignatureNotFoundException {
        ByteBuffer pairs = block.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        int end = pairs.capacity() - 24;
        pairs.position(8);
        Map<Integer, ByteBuffer> result = new LinkedHashMap<Integer, ByteBuffer>();
        while (pairs.position() < end) {
            if (end - pairs.position() < 8) {
                throw new SignatureNotFoundException("Insufficient data to read size of APK Signing Block entry");
            }
            long len = pairs.getLong();
            if (len < 4 || len > end - pairs.position()) {
                throw new SignatureNotFoundException("APK Signing Block entry size out of range: " + len);
            }
            int id = pairs.getInt();
            int valueLen = (int) (len - 4);
            ByteBuffer value = pairs.slice();
            value.limit(valueLen);
            result.put(id, value);
            pairs.position(pairs.position() + valueLen);
        }
        return result;
    }
}
