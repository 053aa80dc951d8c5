/*
 * Printer description returned by the printer list queries, with TYPE_* codes for where a printer
 * comes from and SORT_* positions for the list column it belongs in. Equality and hashing use puid
 * alone, so entries for the same puid collapse into one in sets and maps. The constructor marks
 * status true by default, and each method defers to a registered PatchProxy patch before running
 * its own body.
 */
package com.sankuai.erp.waiter.printer.bean.result;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.net.base.NoProGuard;
import com.sankuai.sjst.ls.common.util.ObjectUtils;

/**
 * 打印机信息获取
 */

@NoProGuard
public class PrinterInfoResult {

    // 第一列-pos设备配置的打印机
    public static final int TYPE_POS = 0;
    public static final int SORT_POS = 0;

    // 第二列 本机已绑定的打印机
    public static final int TYPE_SELF = 2;
    /**
     * TYPE and SORT values do not line up: TYPE_SELF is 2 but sorts at 1, and TYPE_NET is 1 but
     * sorts at 2, so a type code cannot be used as its sort position.
     */
    public static final int SORT_SELF = 1;

    // 第三列-本网络存在的打印机
    public static final int TYPE_NET = 1;
    public static final int SORT_NET = 2;

    // 第四列-本地新打印机
    public static final int TYPE_ADD_NET = 100;
    public static final int SORT_ADD_NET = 3;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * #打印机puid[网络类设备是IP, 其他的是打印机编号]
     */
    public String puid;

    /**
     * 设备ID
     */
    public String deviceID;

    /**
     * 是否绑定
     */
    public boolean isBind;

    /**
     * #打印机标示
     */
    public String printerID;

    /**
     * 打印机类型，为常量TYPE_*
     */
    public int type;

    /***
     * 是否异常
     */
    public boolean status;

    /**
     * 装纸宽度（由于打印机宽度与纸张宽度存在差异，
     * 某些打印机实际可打印宽度可能会低于此字段所指定的宽度，建议使用十六进制表示，例如：0x50）
     */
    public int width;

    /**
     * 打印机名称
     */
    public String name;

    /**
     * 打印机品牌名称
     */
    public String brand;

    /**
     * 打印机排序位置
     */
    public int mSort;

    public PrinterInfoResult() {
        // 热修复补丁可替换构造逻辑
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false,
                "8409f2428839a64516b49243b172247c", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "8409f2428839a64516b49243b172247c", new Class[0], void.class);
        } else {
            // Skipped when a patch handles construction, in which case status stays false unless
            // the patch sets it.
            status = true;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false,
                "e81b5ed8a5977fd24910a79ae577c879", new Class[]{Object.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false,
                    "e81b5ed8a5977fd24910a79ae577c879", new Class[]{Object.class}, boolean.class);
        }
        if(o instanceof PrinterInfoResult){
            // Two entries whose puid is "P1" count as equal even when their type, printerID or
            // bind state differ.
            return ObjectUtils.nullSafeEquals((Object) puid, (Object) ((PrinterInfoResult) o).puid);
        } else {
            // Other argument types, null included, reach Object.equals and so return false.
            return super.equals(o);
        }
    }

    @Override
    public int hashCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "19d1b8aa486cb8b2e80db076f9a65dff", new Class[0], int.class)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "19d1b8aa486cb8b2e80db076f9a65dff", new Class[0], int.class)).intValue();
        }
        // Uses the same key as equals; a null puid hashes to 0.
        return puid!=null ? puid.hashCode() : 0;
    }
}
