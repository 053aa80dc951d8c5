package com.meituan.android.walle;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * An APK Signing Block to write: uint64 size, then per pair uint64 length (id + value), uint32 id
 * and the value, then uint64 size again and the 16-byte magic. The size counts everything after
 * the first size field.
 */
final class ApkSigningBlock {
    private final List<ApkSigningPayload> payloads = new ArrayList<ApkSigningPayload>();

    void addPayload(ApkSigningPayload payload) {
        payloads.add(payload);
    }

    /** Writes the block at the file's current position; returns the size field's value. */
    long writeApkSigningBlock(RandomAccessFile file) throws IOException {
        long pairsLength = 0;
        for (ApkSigningPayload payload : payloads) {
            pairsLength += 8 + 4 + payload.size();
        }
        long size = pairsLength + 8 + 16;
        ByteBuffer out = ByteBuffer.allocate((int) (size + 8)).order(ByteOrder.LITTLE_ENDIAN);
        out.putLong(size);
        for (ApkSigningPayload payload : payloads) {
            out.putLong(4 + payload.size());
            out.putInt(payload.id);
            out.put(payload.value.duplicate());
        }
        out.putLong(size);
        out.putLong(ApkSigningBlockUtils.MAGIC_LO);
        out.putLong(ApkSigningBlockUtils.MAGIC_HI);
        file.write(out.array(), 0, out.position());
        return size;
    }
}
