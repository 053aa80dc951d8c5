/*
 * Describes one row of the navigation menu: a lookup key, an icon resource id, a title and whether
 * to show a dot marker. Only the dot flag can change after construction. The menu list's adapter
 * reads the icon, title and dot flag each time it binds a row.
 */
package com.sankuai.erp.waiter.navigate;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MenuItem2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String key;
    private int iconRes;
    private String title;
    private boolean showDot;

    public MenuItem2(String key, int iconRes, String title, boolean showDot) {
        // For the patch dispatch the boolean is boxed as a Byte, 1 for true and 0 for false.
        if (PatchProxy.isSupportConstructor(new Object[]{key, new Integer(iconRes), title, new Byte(showDot ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "669a5429757fc9a65b5993d553a04f88", new Class[]{String.class, Integer.TYPE, String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, new Integer(iconRes), title, new Byte(showDot ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "669a5429757fc9a65b5993d553a04f88", new Class[]{String.class, Integer.TYPE, String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.key = key;
        this.iconRes = iconRes;
        this.title = title;
        this.showDot = showDot;
    }

    public String getKey() {
        return this.key;
    }

    public int getIconRes() {
        return this.iconRes;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isShowDot() {
        return this.showDot;
    }

    /**
     * Changing the flag redraws nothing by itself; the row must be bound again, for instance
     * through NavigateMainMenuList.refreshItemDot.
     */
    public void setShowDot(boolean showDot) {
        this.showDot = showDot;
    }
}
