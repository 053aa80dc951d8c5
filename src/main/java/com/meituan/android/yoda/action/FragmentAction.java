/*
 * Shows a full-screen fragment by giving FragmentStackManager a wrapping provider. The wrapper
 * passes on the inner provider's type and tag, and it builds each fragment through createFragment,
 * so every instance gets its arguments and both callbacks. An optional Bundle given to the
 * constructor is copied into the arguments of each fragment.
 */
package com.meituan.android.yoda.action;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.yoda.fragment.BaseFragment;
import com.meituan.android.yoda.interfaces.Callback2;
import com.meituan.android.yoda.interfaces.DescriptionCallback;
import com.meituan.android.yoda.interfaces.FragmentProvider;
import com.meituan.android.yoda.util.FragmentStackManager;

public class FragmentAction implements Action {

    private FragmentProvider<BaseFragment> provider;
    /**
     * Optional extra arguments, set only through the two-argument constructor. createFragment
     * copies them rather than handing over this object.
     */
    private Bundle                         args;

    FragmentAction(@NonNull FragmentProvider<BaseFragment> provider) {
        this(provider, null);
    }

    FragmentAction(@NonNull FragmentProvider<BaseFragment> provider, @Nullable Bundle args) {
        this.provider = provider;
        this.args = args;
    }

    @Override
    public void show
            (
                    final int type,
                    final String requestCode,
                    FragmentActivity activity,
                    int containerId,
                    final DescriptionCallback callback,
                    final Callback2<Integer> resultCallback
            ) {
        // The type argument is not used here; the stack manager receives provider.getType()
        // through the wrapper instead.
        FragmentStackManager.getInstance().showFragment(activity, containerId, new FragmentProvider<Fragment>() {
            @Override
            public int getType() {
                return provider.getType();
            }

            @Override
            public Fragment getFragment() {
                // The fragment is built only when the wrapper's getFragment is called, using the
                // requestCode and callbacks captured from show, which is why those parameters are
                // declared final.
                return createFragment(requestCode, callback, resultCallback);
            }

            @Override
            public String getTag() {
                return provider.getTag();
            }
        });

    }

    @Override
    public Fragment createFragment(String requestCode, DescriptionCallback callback, Callback2<Integer> resultCallback) {
        BaseFragment baseFragment = provider.getFragment();
        // Each fragment gets its own Bundle, copied from the caller's Bundle when one was given.
        Bundle bundle = args == null ? new Bundle() : new Bundle(args);
        // Overwrites any request_code from the caller in this fragment's copy.
        bundle.putString("request_code", requestCode);
        // The fragment receives its own copy, so adding or removing keys in its arguments does not
        // change args or another fragment's Bundle.
        baseFragment.setArguments(bundle);
        baseFragment.callback = callback;
        baseFragment.resultCallback = resultCallback;
        return baseFragment;
    }

    @Override
    public String getTag() {
        return provider.getTag();
    }
}
