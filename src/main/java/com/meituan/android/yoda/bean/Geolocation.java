package com.meituan.android.yoda.bean;

import java.util.List;

/**
 * Places the user was before: pick up to selectcnt of them.
 */
public class Geolocation {
    public String hint;
    public int selectcnt;
    public List<Item> items;
}
