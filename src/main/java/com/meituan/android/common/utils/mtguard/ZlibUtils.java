/*
 * Compresses and restores whole byte arrays in zlib format, draining the Deflater or Inflater 1 KB
 * at a time into a ByteArrayOutputStream sized like the input. Null input yields an empty array,
 * and a failure returns the input array unchanged, so callers get bytes back either way.
 */
package com.meituan.android.common.utils.mtguard;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public class ZlibUtils {

    public static byte[] deflate(byte[] inputByteArray) {
        byte[] outputByte = new byte[0];

        if (inputByteArray == null) {
            return outputByte;
        }
        Deflater compresser = new Deflater();
        compresser.reset();
        compresser.setInput(inputByteArray);
        // finish() marks the input complete, so the loop below runs until the whole compressed
        // stream is produced, end marker included.
        compresser.finish();
        ByteArrayOutputStream bos = new ByteArrayOutputStream(inputByteArray.length);
        try {
            byte[] buf = new byte[1024];
            while (!compresser.finished()) {
                int i = compresser.deflate(buf);
                bos.write(buf, 0, i);
            }
            outputByte = bos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            outputByte = inputByteArray;
        } finally {
            try {
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // end() frees the Deflater's native memory, and the instance is not used afterwards.
        compresser.end();
        return outputByte;
    }

    public static byte[] inflate(byte[] inputByteArray) {
        byte[] outputByte = new byte[0];
        if (inputByteArray == null) {
            return outputByte;
        }
        Inflater decompresser = new Inflater();
        decompresser.reset();
        decompresser.setInput(inputByteArray);

        ByteArrayOutputStream bos = new ByteArrayOutputStream(inputByteArray.length);
        try {
            byte[] buf = new byte[1024];
            while (!decompresser.finished()) {
                int i = decompresser.inflate(buf);
                // A zero-byte step that still needs input means the data stopped before the zlib
                // end marker, as with a truncated array, or that it needs a preset dictionary.
                // Without this check the loop would spin forever.
                if (i == 0 && (decompresser.needsInput() || decompresser.needsDictionary())) {
                    throw new IOException("incomplete zlib data");
                }
                bos.write(buf, 0, i);
            }
            outputByte = bos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            // Malformed data, reported as DataFormatException, also lands here and returns the
            // input unchanged.
            outputByte = inputByteArray;
        } finally {
            try {
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        decompresser.end();
        return outputByte;
    }
}
