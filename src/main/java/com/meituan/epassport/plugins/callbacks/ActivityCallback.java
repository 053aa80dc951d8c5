/*
 * Default hook for when an activity is ready; the empty body lets subclasses override it only if
 * needed.
 */
package com.meituan.epassport.plugins.callbacks;

import android.support.v4.app.FragmentActivity;

public class ActivityCallback {
    /**
     * activity准备完毕时的回调
     */
    public void onActivityReady(FragmentActivity customActivity) {

    }

}
