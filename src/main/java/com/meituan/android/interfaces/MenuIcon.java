package com.meituan.android.interfaces;

/**
 * A menu entry a page puts in the screen's action bar: its title and the callback id it calls.
 */
public class MenuIcon {

    private String title;
    private String action;

    public String getTitle() {
        return title;
    }

    public String getAction() {
        return action;
    }
}
