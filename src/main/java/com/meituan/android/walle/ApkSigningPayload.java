package com.meituan.android.walle;

import java.nio.ByteBuffer;

/** One id-value pair of the APK Signing Block; the value is the buffer's remaining bytes. */
final class ApkSigningPayload {
    final int id;
    final ByteBuffer value;

    ApkSigningPayload(int id, ByteBuffer value) {
        this.id = id;
        this.value = value;
    }

    int size() {
        return value.remaining();
    }
}
