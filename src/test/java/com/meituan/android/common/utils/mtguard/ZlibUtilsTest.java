package com.meituan.android.common.utils.mtguard;

import static org.junit.Assert.assertArrayEquals;

import java.util.Arrays;

import org.junit.Test;

public class ZlibUtilsTest {

    /** Zlib data cut short comes back unchanged, as data that is not zlib does, instead of hanging. */
    @Test(timeout = 10000)
    public void cutZlibDataComesBackUnchanged() {
        byte[] packed = ZlibUtils.deflate("fingerprint".getBytes());
        byte[] cut = Arrays.copyOf(packed, packed.length - 4);
        assertArrayEquals(cut, ZlibUtils.inflate(cut));
    }
}
