/*
 * Reads whole streams and app assets into Strings. readAssetString opens an asset and hands the
 * stream to readStreamToString. readStreamToString drains the stream in 4 KB chunks, decodes it
 * with the platform default charset and closes it. Either step yields null instead of throwing
 * when the stream is missing or a read fails.
 */
package com.sankuai.erp.waiter.util;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * IO操作工具类
 */
public class IoUtils {

    public static ChangeQuickRedirect patchRedirect;

    private static final int BUFFER_SIZE = 1024 * 4;

    public IoUtils() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "87ae634faec6cb49db9bf9a9486ff015", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "87ae634faec6cb49db9bf9a9486ff015", new Class[0], void.class);
        }
    }

    public static String readStreamToString(InputStream inputStream) {
        if (PatchProxy.isSupport(new Object[]{inputStream}, null, patchRedirect, true, "3d075435950918dde1a94c02d3384370", new Class[]{InputStream.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{inputStream}, null, patchRedirect, true, "3d075435950918dde1a94c02d3384370", new Class[]{InputStream.class}, String.class);
        } else if (inputStream == null) {
            return null;
        }
        String result;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buf = new byte[BUFFER_SIZE];
        int len;
        try {
            // The loop ends only at the end of the stream; each chunk of up to BUFFER_SIZE bytes
            // is appended in order.
            while ((len = inputStream.read(buf, 0, BUFFER_SIZE)) != -1) {
                baos.write(buf, 0, len);
            }
            result = new String(baos.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
            result = null;
        } finally {
            // The input stream is closed in every case, even after a read failure, so the caller
            // must not use it after this call.
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static String readAssetString(Context context, String fileName) {
        if (PatchProxy.isSupport(new Object[]{context, fileName}, null, patchRedirect, true, "77889da017df746d34e67dbcc648450b", new Class[]{Context.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, fileName}, null, patchRedirect, true, "77889da017df746d34e67dbcc648450b", new Class[]{Context.class, String.class}, String.class);
        }
        InputStream inputStream = null;
        try {
            // If the asset cannot be opened, inputStream stays null and readStreamToString returns
            // null for it, so a missing file gives null rather than an exception.
            inputStream = context.getAssets().open(fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        String json = IoUtils.readStreamToString(inputStream);
        if (json != null) {
            // replaceAll takes a regex, and this pattern matches line feeds only, so carriage
            // returns from CRLF line endings remain in the text.
            json = json.replaceAll("\n", "");
        }
        return json;
    }
}
