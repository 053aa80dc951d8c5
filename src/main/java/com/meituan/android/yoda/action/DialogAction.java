/*
 * Shows a dialog fragment built by its provider. show first removes any fragment already
 * registered under the provider's tag, then creates a new one and either puts it in a container or
 * adds it with no container. createFragment stores the request code in the fragment's arguments
 * and writes both callbacks straight into the fragment's fields.
 */
package com.meituan.android.yoda.action;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.yoda.fragment.BaseDialogFragment;
import com.meituan.android.yoda.interfaces.Callback2;
import com.meituan.android.yoda.interfaces.DescriptionCallback;
import com.meituan.android.yoda.interfaces.FragmentProvider;

public final class DialogAction implements Action {

    /**
     * Source of new dialog fragments and of the tag used both to find the old instance and to
     * register the new one.
     */
    private FragmentProvider<BaseDialogFragment> provider;

    DialogAction(@NonNull FragmentProvider<BaseDialogFragment> provider) {
        this.provider = provider;
    }

    @Override
    public void show
            (
                    final int type,
                    final String requestCode,
                    FragmentActivity activity,
                    int containerId,
                    DescriptionCallback callback,
                    Callback2<Integer> resultCallback
            ) {
        try {
            // Runs queued transactions first, so that a dialog committed by an earlier show can be
            // found by tag. Without this step a pending add could be missed and a second copy
            // added.
            activity.getSupportFragmentManager().executePendingTransactions();
            Fragment dialogFragment = activity.getSupportFragmentManager().findFragmentByTag(getTag());
            if (dialogFragment != null) {
                activity.getSupportFragmentManager().beginTransaction().remove(dialogFragment).commitAllowingStateLoss();
            }
        } catch (Throwable e) {
            // A failure during the lookup or removal is only printed, so the new dialog is still
            // created and committed.
            e.printStackTrace();
        }
        // Passes null as the result callback, so the dialog built here gets only the description
        // callback, and show's resultCallback argument goes unused.
        Fragment newInstanceDialogFragment = createFragment(requestCode, callback, null);
        if (newInstanceDialogFragment != null) {
            // type 2 replaces the container content, otherwise the dialog is added on its own
            if (type == 2) {
                // commitAllowingStateLoss commits even after the activity has saved its state; the
                // change can then be lost if the activity is restored.
                activity.getSupportFragmentManager().
                        beginTransaction().
                        replace(containerId, newInstanceDialogFragment, getTag()).
                        commitAllowingStateLoss();
            } else {
                activity.getSupportFragmentManager().
                        beginTransaction().
                        add(newInstanceDialogFragment, getTag()).
                        commitAllowingStateLoss();
            }
        }
    }

    @Override
    public Fragment createFragment(String requestCode, DescriptionCallback callback, Callback2<Integer> resultCallback) {
        // The provider returns a new instance on each call, so setArguments runs on a fragment
        // that is not yet attached.
        BaseDialogFragment dialogFragment = provider.getFragment();
        Bundle bundle = new Bundle();
        bundle.putString("request_code", requestCode);
        dialogFragment.setArguments(bundle);
        dialogFragment.callback = callback;
        dialogFragment.resultCallback = resultCallback;
        return dialogFragment;
    }

    @Override
    public String getTag() {
        return provider.getTag();
    }
}
