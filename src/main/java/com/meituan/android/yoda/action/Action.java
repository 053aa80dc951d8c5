package com.meituan.android.yoda.action;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.yoda.interfaces.Callback2;
import com.meituan.android.yoda.interfaces.DescriptionCallback;

/**
 * A way to show one kind of verification fragment. In both implementations, createFragment stores
 * requestCode under "request_code" in the fragment's arguments, and getTag returns the tag used in
 * the fragment manager.
 */
public interface Action {

    /**
     * 展示fragment。
     *
     * @param type           请求的类型
     * @param requestCode    当前请求的唯一标识
     * @param fragmentActivity  当前的activity
     * @param containerId    展示fragment的容器id
     * @param buttonCallback 过程中的回调
     * @param resultCallback      结果回调
     */
    void show
    (
            final int type,
            final String requestCode,
            FragmentActivity fragmentActivity,
            int containerId,
            DescriptionCallback buttonCallback,
            Callback2<Integer> resultCallback
    );


    /**
     * 构造一个Fragment
     *
     * @param callback       fragment的回调
     * @param resultCallback fragment的结果回调
     * @param requestCode    fragment的requestCode
     * @return fragment
     */
    Fragment createFragment(String requestCode, DescriptionCallback callback, Callback2<Integer> resultCallback);

    /**
     * 获取当前的fragment的tag标识
     *
     * @return 返回fragment的tag
     */
    String getTag();


}
