/*
 * Loads the self-test print template text from the app's assets, choosing one of two files by
 * paper width. getSelfTestTemplate picks the asset name and passes it to readAssetFile, which
 * reads the file line by line into one string. A failed open comes back as null; like an empty
 * file, it is replaced by a fixed placeholder message, so callers always get non-empty text. Each
 * method first asks PatchProxy whether a redirect is registered in changeQuickRedirect and, if so,
 * returns that result instead of running its own body.
 */
package com.sankuai.erp.printlib.test;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.MessageFormat;

public class SelfTestTemplate {
    /**
     * Static redirect handle that PatchProxy consults at the entry of each method below; all
     * instances share it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public SelfTestTemplate() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "93dbb7c070c107ea59586b6593e53fd5", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "93dbb7c070c107ea59586b6593e53fd5", new Class[0], Void.TYPE);
        }

    }

    /**
     * Returns non-empty template text for the given width and never null, since missing or empty
     * content falls back to the placeholder.
     */
    public static String getSelfTestTemplate(Context context, int paperWidth) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(paperWidth)}, null, changeQuickRedirect, true, "5a6098582a5c16f13134c71ce735f3de", new Class[]{Context.class, Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, new Integer(paperWidth)}, null, changeQuickRedirect, true, "5a6098582a5c16f13134c71ce735f3de", new Class[]{Context.class, Integer.TYPE}, String.class);
        } else {
            String template = "";
            // Only exactly 58 selects the 58 mm asset; any other width, such as 80, 76 or 0, falls
            // through to the 80 mm asset.
            if (paperWidth == 58) {
                template = readAssetFile(context, "p_self_test_58mm.xml");
            } else {
                template = readAssetFile(context, "p_self_test_80mm.xml");
            }
            // Covers both the null returned when the asset cannot be opened and an asset that
            // exists but is empty.
            if (TextUtils.isEmpty(template)) {
                template = "测试数据,未获得模板数据";
            }

            return template;
        }
    }

    /**
     * Reads a whole asset as one string, returning null only when the file cannot be opened.
     */
    private static String readAssetFile(Context context, String fileName) {
        if (PatchProxy.isSupport(new Object[]{context, fileName}, null, changeQuickRedirect, true, "70e731ce0f55f85a669500cd27b718d9", new Class[]{Context.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, fileName}, null, changeQuickRedirect, true, "70e731ce0f55f85a669500cd27b718d9", new Class[]{Context.class, String.class}, String.class);
        } else {
            BufferedReader reader = null;
            String content;
            try {
                InputStream stream = context.getResources().getAssets().open(fileName);
                StringBuilder builder = new StringBuilder();

                try {
                    reader = new BufferedReader(new InputStreamReader(stream));

                    String line;
                    // readLine drops line terminators, so lines are joined with no separator: a
                    // file holding "<a>" and "<b>" on two lines yields "<a><b>".
                    while ((line = reader.readLine()) != null) {
                        builder.append(line);
                    }
                } catch (IOException readException) {
                    // A read error partway through is logged, and the lines read before it are
                    // still returned as the content.
                    ErpLog.error("", MessageFormat.format("读取assert文件{0}出现异常,{1}", fileName, readException.getMessage()));
                } finally {
                    // reader stays null if building it failed, so close is only attempted on a
                    // reader that exists.
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException closeException) {
                            ErpLog.error("", MessageFormat.format("关闭assert文件{0}出现异常,{1}", fileName, closeException.getMessage()));
                        }
                    }

                }

                content = builder.toString();
            } catch (IOException openException) {
                ErpLog.error(MessageFormat.format("打开assert文件{0}出现异常,{1}", fileName, openException.getMessage()));
                // The caller turns this null into the placeholder text.
                return null;
            }

            return content;
        }
    }
}
