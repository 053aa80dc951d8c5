package com.meituan.epassport.base;

/**
 * A tab's fragment that wants to hear a tap on its tab while that tab is already selected.
 */
public interface TabClickHandler {

    void onCurrentTabClicked();
}
