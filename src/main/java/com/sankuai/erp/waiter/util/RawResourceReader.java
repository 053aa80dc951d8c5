/*
 * Reads a raw resource as UTF-8 text, using the context from ComponentHolder, and returns it as
 * one String. Line breaks are dropped as lines are joined, so a file with "a" and "b" on two lines
 * yields "ab".
 */
package com.sankuai.erp.waiter.util;

import android.support.annotation.RawRes;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.base.ComponentHolder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 文件读取工具类
 */

public class RawResourceReader {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RawResourceReader() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "402d3320c9d2b3b6ef0ee36b2d132f77", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "402d3320c9d2b3b6ef0ee36b2d132f77", new Class[0], void.class);
        }
    }

    /**
     * On an IOException during reading, the trace is printed and the text read so far is returned.
     * Callers can therefore get partial or empty text instead of an exception.
     */
    public static final String readRawResource(@RawRes int id) {
        //判断PatchProxy.isSupport
        if (PatchProxy.isSupport(new Object[]{id}, null, changeQuickRedirect, true, "5c14dc3cf5661949958118d2dcf42ebc", new Class[]{int.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{id}, null, changeQuickRedirect, true, "5c14dc3cf5661949958118d2dcf42ebc", new Class[]{int.class}, String.class);
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            // openRawResource throws Resources.NotFoundException for an unknown id, and nothing
            // here catches it.
            InputStream inputStream = ComponentHolder.getComponent().getContext().getResources().openRawResource(id);
            BufferedReader bufferedReader = null;
            try {
                bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                String line = "";
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuilder.append(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The reader is null only if building it failed. Closing it also closes the
                // wrapped InputStreamReader and the resource stream.
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return stringBuilder.toString();
        }

    }
}
