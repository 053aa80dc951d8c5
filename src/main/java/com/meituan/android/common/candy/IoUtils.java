/*
 * Holds small stream and file helpers. closeQuietly releases resources and swallows IOException.
 * readAll copies a stream into memory in 4 KiB chunks through copyStreamCapped, which counts the
 * bytes. writeToFile replaces a file's content with a string's bytes in the platform default
 * charset and closes the stream even when writing fails.
 */
package com.meituan.android.common.candy;

import android.database.Cursor;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IoUtils {
    private static final int BUFFER_SIZE = 4 * 1024;
    IoUtils() {
    }

    /**
     * Cursor.close declares no IOException, so this overload needs no catch.
     */
    public static void closeQuietly(Cursor closeable) {
        if (closeable != null) {
            closeable.close();
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Totals above Integer.MAX_VALUE are reported as -1; readAll ignores the count, so this only
     * affects the return value.
     */
    private static int copyStreamCapped(final InputStream inputStream, final OutputStream outputStream) throws IOException {
        long bytesCopied = copyStream(inputStream, outputStream);
        return bytesCopied > Integer.MAX_VALUE ? -1 : (int) bytesCopied;
    }

    private static long copyStream(InputStream in, OutputStream out) throws IOException
    {
      byte[] buffer = new byte[BUFFER_SIZE];
      long total = 0;
      int read;
      // Copying stops at end of stream (-1); a read of 0 also ends the loop, which can only happen
      // with a zero-length buffer.
      while ((read = in.read(buffer)) > 0)
      {
        out.write(buffer, 0, read);
        total += read;
      }
      return total;
    }

    static byte[] readAll(InputStream inputStream) throws IOException {
        ByteArrayOutputStream bytesReceived = new ByteArrayOutputStream();
        copyStreamCapped(inputStream, bytesReceived);
        return bytesReceived.toByteArray();
    }

    /**
     * FileOutputStream truncates an existing file before the bytes are written.
     */
    public static void writeToFile(String content, String file) throws IOException {
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            outputStream.write(content.getBytes());
        } finally {
            closeQuietly(outputStream);
        }
    }
}
