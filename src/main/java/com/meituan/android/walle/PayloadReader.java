/*
 * Reads custom id-value entries stored in an APK's signing block, so callers can look them up by
 * numeric id. getAll opens the file read-only, finds the signing block through
 * ApkSigningBlockUtils and parses it into a map from id to buffer. get picks one id's buffer and
 * copies out its bytes, and getString decodes those bytes as UTF-8. A failure to find the block or
 * to read the file gives null rather than an exception, so callers must treat null as absent or
 * unreadable.
 */
package com.meituan.android.walle;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Map;

public final class PayloadReader {
    private PayloadReader() {
        // No instances
    }

    /**
     * 读取 string 类型的 value.
     *
     * @param id channel-id
     * @return string value
     */
    public static String getString(File apk, int id) {
        // Each call reopens and reparses the whole file, so reading several ids parses the file
        // once per id.
        byte[] bytes = PayloadReader.get(apk, id);
        if(bytes != null){
            try {
                return new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 读取字节数组类型的 value.
     *
     * @param id channel-id
     * @return byte[] value
     */
    public static byte[] get(File apk, int id) {

        Map<Integer, ByteBuffer> channelInfoMap = getAll(apk);
        if (channelInfoMap == null) {
            return null;
        } else {
            ByteBuffer byteBuffer = channelInfoMap.get(id);
            return byteBuffer == null ? null : getBytes(byteBuffer);
        }
    }

    /**
     * Copies only the bytes from position to limit, turned into backing-array indices; e.g.
     * arrayOffset 10, position 2 and limit 6 copy array[12..16), four bytes.
     */
    private static byte[] getBytes(ByteBuffer byteBuffer) {
        byte[] array = byteBuffer.array();
        int offset = byteBuffer.arrayOffset();
        int start = byteBuffer.position() + offset; // 起始偏移量
        int limit = offset + byteBuffer.limit(); // 终止偏移量
        return Arrays.copyOfRange(array, start, limit);
    }

    private static Map<Integer, ByteBuffer> getAll(File apkFile) {
        RandomAccessFile randomAccessFile = null;
        FileChannel mChannel = null;
        try {
            randomAccessFile = new RandomAccessFile(apkFile, "r");
            mChannel = randomAccessFile.getChannel();
            Pair<ByteBuffer, Long> pair = ApkSigningBlockUtils.findApkSigningBlock(mChannel);
            ByteBuffer apkSigningBlock = pair.getFirst();
            return ApkSigningBlockUtils.findIdValues(apkSigningBlock);
        } catch (SignatureNotFoundException ignored) {
        } catch (IOException ignored) {
        } finally {
            if(mChannel != null){
                try{
                    mChannel.close();
                }catch (IOException e){ /* ignored */ }
            }
            if(randomAccessFile != null){
                try{
                    randomAccessFile.close();
                }catch (IOException e){ /* ignored */ }
            }
        }
        return null;
    }

}
