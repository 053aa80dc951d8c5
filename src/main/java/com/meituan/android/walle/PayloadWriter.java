package com.meituan.android.walle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class PayloadWriter {
    private PayloadWriter() {
        // No instances
    }

    /**
     * 写入 String 类型的 value.
     *
     * @param id    自定义 id
     * @param value String 类型的 value
     * @throws IOException                   文件读写错误
     * @throws SignatureNotFoundException    apk 签名错误, 非 v2 签名
     */
    public static void put(File apk, int id, String value)
            throws IOException, SignatureNotFoundException {
        put(apk, id, value,false);
    }

    /**
     * 写入 String 类型的 value.
     *
     * @param id    自定义 id
     * @param value String 类型的 value
     * @param useTempFile   使用临时文件以节省内存
     * @throws IOException                      文件读写错误
     * @throws SignatureNotFoundException       apk 签名错误, 非 v2 签名
     */
    public static void put(File apk, int id, String value, boolean useTempFile) throws IOException, SignatureNotFoundException
    {
        // value must not be null. It is stored as UTF-8 bytes.
        byte[] bytes = value.getBytes("UTF-8");
        ByteBuffer buffer = ByteBuffer.allocate(bytes.length);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.put(bytes, 0 ,bytes.length);
        ((Buffer) buffer).flip();
        // After the flip, position is 0 and limit is the byte count, so exactly the string's bytes
        // are stored.
        put(apk, id, buffer ,useTempFile);
    }

    /**
     * 写入字节数组类型的 value.
     *
     * @param id    自定义 id
     * @param buffer   value buffer
     * @throws IOException                      文件读写错误
     * @throws SignatureNotFoundException       apk 签名错误, 非 v2 签名
     */
    public static void put(File apk, int id, ByteBuffer buffer) throws IOException, SignatureNotFoundException {
        put(apk,id,buffer,false);
    }

    /**
     * 写入字节数组类型的 value.
     *
     * @param id    自定义 id
     * @param buffer   value buffer
     * @param useTempFile   使用临时文件以节省内存
     * @throws IOException                      文件读写错误
     * @throws SignatureNotFoundException       apk 签名错误, 非 v2 签名
     */
    public static void put(File apk, int id, ByteBuffer buffer, boolean useTempFile) throws IOException, SignatureNotFoundException {
        Map<Integer, ByteBuffer> bufferMap = new HashMap<>();
        bufferMap.put(id, buffer);
        put(apk, bufferMap, useTempFile);
    }

    /**
     * 写入键值对
     * @param apk 渠道包
     * @param buffers 数据
     */
    public static void put(File apk, final Map<Integer, ByteBuffer> buffers) throws IOException, SignatureNotFoundException
    {
        put(apk, buffers, false);
    }

    /**
     * 写入键值对
     * @param apk 渠道包
     * @param buffers 数据
     * @param useTempFile   使用临时文件以节省内存.
     */
    public static void put(File apk, final Map<Integer, ByteBuffer> buffers, boolean useTempFile) throws IOException, SignatureNotFoundException
    {
        // New values are merged into the existing id map. An id already present is replaced, and
        // all other entries, including the signature block, are written back unchanged.
        rewriteApkSigningBlock(apk, new ApkSigningBlockTransformer() {

            @Override
            public ApkSigningBlock transform(Map<Integer, ByteBuffer> input) {
                if(buffers != null && !buffers.isEmpty()){
                    input.putAll(buffers);
                }
                ApkSigningBlock signingBlock = new ApkSigningBlock();
                for (Map.Entry<Integer, ByteBuffer> entry : input.entrySet()) {
                    signingBlock.addPayload(new ApkSigningPayload(entry.getKey(), entry.getValue()));
                }
                return signingBlock;
            }
        }, useTempFile);
    }

    /**
     * 根据 id 删除 field
     */
    public static void remove(File apk, final int id) throws IOException, SignatureNotFoundException
    {
        remove(apk, id, false);
    }

    /**
     * 根据 id 删除 field
     *
     * @param apk 渠道包
     * @param id  要删除的 id
     * @param useTempFile   使用临时文件以节省内存
     */
    public static void remove(File apk, final int id, boolean useTempFile) throws IOException, SignatureNotFoundException
    {
        rewriteApkSigningBlock(apk, new ApkSigningBlockTransformer() {
            @Override
            public ApkSigningBlock transform(Map<Integer, ByteBuffer> input) {
                ApkSigningBlock signingBlock = new ApkSigningBlock();
                for (Map.Entry<Integer, ByteBuffer> entry : input.entrySet()) {
                    // The key is unboxed, so this compares values, not Integer identity.
                    if(entry.getKey() != id){
                        signingBlock.addPayload(new ApkSigningPayload(entry.getKey(), entry.getValue()));
                    }
                }
                return signingBlock;
            }
        }, useTempFile);
    }

    /**
     * Rewrites the APK in place. The transformer gets every existing id, and the block it returns
     * replaces the old signing block. Throws IOException before any write when id 1896449818 is
     * missing.
     */
    static void rewriteApkSigningBlock(File apkFile, ApkSigningBlockTransformer transformer, boolean useTempFile) throws IOException, SignatureNotFoundException
    {
        RandomAccessFile randomAccessFile = null;
        FileChannel mChannel = null;
        File tempFile = null;
        try {
            randomAccessFile = new RandomAccessFile(apkFile, "rw");
            mChannel = randomAccessFile.getChannel();
            // ZIP 注释长度
            long commentLength = ApkSigningBlockUtils.getCommentLength(mChannel);
            // 寻找 Central Directory 位置
            long centralDirOffset = ApkSigningBlockUtils.findCentralDirOffset(mChannel, commentLength);

            // 寻找 APK Signing Block
            Pair<ByteBuffer, Long> pair = ApkSigningBlockUtils.findApkSigningBlock(mChannel, centralDirOffset);
            ByteBuffer apkSigningBlock = pair.getFirst();
            long sigBlockOffset = pair.getSecond();

            Map<Integer, ByteBuffer> idValues = ApkSigningBlockUtils.findIdValues(apkSigningBlock);
            // 找到 ApkSignatureSchemeV2 Block, 做最基本的数据校验
            ByteBuffer apkSignatureSchemeV2Block = idValues.get(1896449818);
            if (apkSignatureSchemeV2Block == null) {
                throw new IOException("No APK Signature Scheme v2 block in APK Signing Block");
            }

            ApkSigningBlock signingBlock = transformer.transform(idValues);

            // When either offset is 0, returns after the transform without touching the file.
            if (sigBlockOffset == 0 || centralDirOffset == 0) {
                return;
            }

            // 更新 Signing Block
            randomAccessFile.seek(centralDirOffset);  // 移动到 Central Directory
            // Everything from the central directory to the end of file is saved, including the End
            // of Central Directory record and the comment. It is written back after the new block,
            // whose size may differ. The in-memory path casts that length to int.
            byte[] centralDirBytes = null;
            if(useTempFile){
                // The temp file is created next to the APK under a random name and is deleted
                // after its bytes are copied back.
                tempFile = new File(apkFile.getParent(), UUID.randomUUID().toString());
                FileOutputStream fileOutputStream = null;
                try{
                    fileOutputStream = new FileOutputStream(tempFile);
                    byte[] centralCache = new byte[1024];
                    int read = 0;
                    // read returns -1 at end of file, which also ends the loop.
                    while ((read = randomAccessFile.read(centralCache)) > 0){
                        fileOutputStream.write(centralCache,0, read);
                    }
                }finally {
                    if(fileOutputStream != null)
                    fileOutputStream.close();
                }
            }else{
                centralDirBytes = new byte[(int) (mChannel.size() - centralDirOffset)];
                randomAccessFile.read(centralDirBytes);
            }
            // The channel shares its position with randomAccessFile, so the writes below start at
            // the old block's offset.
            mChannel.position(sigBlockOffset);

            // Writing the new block and then the saved tail overwrites the old block and central
            // directory in order.
            long newApkSigningBlockSize = signingBlock.writeApkSigningBlock(randomAccessFile);
            // 在新的 Signing Block 之后写回 Central Directory 数据
            if(!useTempFile){
                randomAccessFile.write(centralDirBytes);
            }else{
                FileInputStream inputStream = null;
                try{
                    inputStream = new FileInputStream(tempFile);
                    int read = 0;
                    byte[] tempCache = new byte[1024];
                    while ((read = inputStream.read(tempCache)) > 0){
                        randomAccessFile.write(tempCache, 0, read);
                    }
                }finally {
                    if(inputStream != null)
                    inputStream.close();
                    tempFile.delete();
                }
            }
            // 重置文件长度
            // 因为更新了内容, 可能导致 APK 变大或者变小..
            randomAccessFile.setLength(randomAccessFile.getFilePointer());

            // 更新 End of Central Directory 中 Central Directory 的 Offset 值
            randomAccessFile.seek(mChannel.size() - commentLength - 6);
            // The seek above relies on the size after setLength. size - commentLength - 6 lands on
            // the 4-byte central directory offset in the End of Central Directory record, just
            // before its 2-byte comment length.
            ByteBuffer offsetValue = ByteBuffer.allocate(4);
            offsetValue.order(ByteOrder.LITTLE_ENDIAN);
            // This reduces to sigBlockOffset + newApkSigningBlockSize + 8, which is where the tail
            // was rewritten. For example, a block at 1000 with returned size 4088 moves the
            // central directory to 5096.
            long newCentralDirOffset = (centralDirOffset + newApkSigningBlockSize + 8) - (centralDirOffset - sigBlockOffset);
            // putInt keeps only the low 32 bits, which is the width of the ZIP field.
            offsetValue.putInt((int) newCentralDirOffset);
            ((Buffer) offsetValue).flip();
            randomAccessFile.write(offsetValue.array());
        } finally {
            if(mChannel != null){
                mChannel.close();
            }
            if(randomAccessFile != null){
                randomAccessFile.close();
            }
            if(tempFile != null){
                tempFile.delete();
            }
        }
    }

    interface ApkSigningBlockTransformer
    {
        /**
         *
         * @param input 已有的键值对
         * @return 新的要写入的签名块
         */
        ApkSigningBlock transform(Map<Integer, ByteBuffer> input);
    }

}
