/*
 * Decodes an uncompressed 1-bit-per-pixel BMP into a bitmap in which each byte holds eight
 * vertically stacked pixels. fromFile and fromStream build a decoder and call parse once. parse
 * reads the headers, the color table and the bottom-up rows into a row-major buffer padded to
 * multiples of 8, may invert that buffer, and then convertRows regroups it into 8-row bands. Any
 * unsupported header makes parse return early with pixels left null, though width and height may
 * already hold the raw header values.
 */
package com.landicorp.android.eptapi.device;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class BmpDecoder {

    private int    width;
    private int    height;
    private int    bitsPerPixel;
    private InputStream inputStream;
    private byte[] pixels;

    private BmpDecoder(InputStream bmpFileInputStream) {
        inputStream = bmpFileInputStream;
    }

    public static BmpDecoder fromFile(String bmpFile)
            throws FileNotFoundException {
        final BmpDecoder bmpDecoder;
        // A missing path yields null instead of an exception; FileInputStream can still throw
        // FileNotFoundException if the file exists but cannot be opened.
        if (!new File(bmpFile).exists()) {
            bmpDecoder = null;
        } else {
            final InputStream inputStream = new BufferedInputStream(new FileInputStream(bmpFile));
            try {
                bmpDecoder = new BmpDecoder(inputStream);
                bmpDecoder.parse();
            } finally {
                // The stream is closed whether parse succeeded or not; a failure to close is only
                // printed.
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bmpDecoder;
    }

    public static BmpDecoder fromStream(InputStream inputStream) {
        // The caller's stream is wrapped but never closed here, so the caller still owns it.
        if (!(inputStream instanceof BufferedInputStream)) {
            inputStream = new BufferedInputStream(inputStream);
        }
        final BmpDecoder bmpDecoder = new BmpDecoder(inputStream);
        bmpDecoder.parse();
        return bmpDecoder;
    }

    public byte[] getPixels() {
        return pixels;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    private void parse() {
        if (inputStream == null) {
            return;
        }

        try {
            final byte fileHeader[] = new byte[14];
            inputStream.read(fileHeader, 0, 14);
            if (!new String(fileHeader, 0, 2, GBK).equals("BM")) {
                return;
            }
            final byte infoHeader[] = new byte[40];

            inputStream.read(infoHeader, 0, 40);
            final int infoHeaderSize = readInt32(infoHeader, 0x00);
            // Header fields are little-endian. The extra bytes of a larger info header are skipped
            // so the next read starts at the color table.
            if (infoHeaderSize > 40) {
                skipBytes(infoHeaderSize - 40);
            }
            width = readInt32(infoHeader, 0x04);
            height = readInt32(infoHeader, 0x08);
            // These limits keep the rounding and stride arithmetic within int range; a negative
            // height, as in a top-down BMP, is rejected.
            if (width <= 0 || height <= 0 || width > Integer.MAX_VALUE - 31 || height > Integer.MAX_VALUE - 7) {
                return;
            }
            // Rounded up to whole bytes and bands: width 100 gives n=104, and height 50 gives
            // m=56.
            int n = (width + 7) / 8 * 8;
            int m = (height + 7) / 8 * 8;
            int compr = readInt32(infoHeader, 0x10);
            if (compr != 0) {
                return;
            }

            bitsPerPixel = readInt16(infoHeader, 0x0e);

            // only monochrome bitmaps are supported
            if (bitsPerPixel != 1) {
                return;
            }

            // With n=104 each output row is 13 bytes; the long product keeps the array size from
            // overflowing.
            final int destLitStride = n / 8;
            if ((long) destLitStride * m > Integer.MAX_VALUE) {
                return;
            }
            // BMP rows are padded to 4 bytes: width 100 at 1 bpp gives (100+31)/32*4 = 16 bytes,
            // of which only 13 are copied.
            final int lineStride = (getWidth() * bitsPerPixel + 31) / 32 * 4;
            // Only the first height rows receive image data; the rows added to reach m keep the
            // fill value.
            int destStride = destLitStride * getHeight();
            final byte dstBuf[] = new byte[destLitStride * m];
            // the two-entry color table; its first entry decides whether bits must be inverted
            inputStream.read(dstBuf, 0, 8);
            // dstBuf always has at least 8 bytes because n and m are at least 8, so it can hold
            // the palette briefly. Only the first byte of palette entry 0 is tested.
            boolean invert = dstBuf[0] == (byte) 0xff ? false : true;
            final long pixelOffset = readInt32(fileHeader, 0x0a) & 0xffffffffL;
            // Skips whatever lies between the end of the palette and the pixel-data offset stored
            // at 0x0a in the file header.
            skipBytes(pixelOffset - 14 - Math.max(infoHeaderSize, 40) - 8);

            // This overwrites the palette bytes. When the first palette byte is 0x00 or 0xff, the
            // padding bits end up 0 after the optional inversion.
            Arrays.fill(dstBuf, (byte) ~dstBuf[0]);

            final byte[] lineBuf = new byte[lineStride];
            // rows are stored bottom-up
            for (int i = 0; i < getHeight(); ++i) {
                inputStream.read(lineBuf, 0, lineStride);
                // The first stored row is the bottom one, so row i goes to output row height-1-i;
                // with height 50, row 0 lands at offset 49*destLitStride.
                System.arraycopy(lineBuf, 0, dstBuf, destStride - (i + 1) * destLitStride, destLitStride);
            }

            // Afterwards a set bit stands for palette entry 1 when entry 0 starts with 0xff, and
            // for entry 0 otherwise.
            if (invert) {

                for (int i = 0; i < dstBuf.length; ++i) {
                    dstBuf[i] = (byte) ~dstBuf[i];
                }

            }

            // The reported sizes become the padded ones so they match the layout of pixels.
            width = n;
            height = m;
            pixels = convertRows(dstBuf, n, m);
            return;

        } catch (FileNotFoundException fex) {
            fex.printStackTrace();
        } catch (IOException ioex) {
            ioex.printStackTrace();
        }
    }

    // converts row-major bits into bytes holding 8 vertical pixels each
    private byte[] convertRows(byte[] data, int width, int height) {
        int ws = width / 8;
        byte[] dst = new byte[height * ws];

        for (int col = 0; col < width; col++) {
            int offInSrc = col / 8;
            for (int row = 0; row < height; row++) {
                int srcOffset = offInSrc;
                srcOffset = srcOffset + row * ws;
                int bit = data[srcOffset] & ((0x80) >>> (col & 7));
                int dstOffset = row / 8 * width + col;
                dst[dstOffset] |= (bit != 0 ? (1 << (row & 7)) : 0);
            }
        }

        return dst;
    }

    /**
     * Little-endian: the bytes 28 00 00 00 give 40.
     */
    private int readInt32(byte[] bts, int start) {
        return (0xff & bts[0x3 + start]) << 0x18 | (0xff & bts[0x2 + start]) << 0x10 | (0xff & bts[0x1 + start]) << 8
                | (0xff & bts[0 + start]);
    }

    /**
     * Stops early if skip returns 0 or less, for example at end of stream, and leaves the rest
     * unskipped.
     */
    private void skipBytes(long count) throws IOException {
        while (count > 0) {
            long skipped = inputStream.skip(count);
            if (skipped <= 0) {
                return;
            }
            count -= skipped;
        }
    }

    private int readInt16(byte[] bts, int start) {
        return (0xff & bts[1 + start]) << 8 | (0xff & bts[0 + start]);
    }

    /**
     * This charset is used only to decode the two-byte signature.
     */
    private final static String GBK = "GBK";
}
