/*
 * Shows a fresh dialog of the given SimpleDialogFragment subclass under the class's simple name as
 * its tag, replacing any earlier fragment with that tag, and returns whether show succeeded.
 */
package com.meituan.epassport.core.error;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;

import com.meituan.epassport.EpassportException;
import com.meituan.epassport.core.basis.SimpleDialogFragment;

public class SimpleDialogHelper {

    public static <U> boolean showDialogSafely(FragmentManager fractory, Class<? extends SimpleDialogFragment> clazz,
                                               @NonNull SimpleDialogFragment.ChangeListener<U> listener, Bundle bundle)
            throws EpassportException {
        boolean succeed = false;
        if (!fractory.isDestroyed()) {
            try {
                // Pending transactions are flushed first so a dialog added moments ago is visible
                // to findFragmentByTag and gets removed.
                fractory.executePendingTransactions();
                SimpleDialogFragment smsDialog = (SimpleDialogFragment) fractory.findFragmentByTag(clazz.getSimpleName());
                if (smsDialog != null) {
                    // Removal allows state loss so it does not throw after the activity has saved
                    // its state.
                    fractory.beginTransaction().remove(smsDialog).commitAllowingStateLoss();
                }
                // Created by reflection, so the subclass needs an accessible no-argument
                // constructor; a failure here surfaces as EpassportException.
                SimpleDialogFragment smsVerifyDialog = clazz.newInstance();
                smsVerifyDialog.setArguments(bundle);
                smsVerifyDialog.setListener(listener);
                try {
                    // A failing show is swallowed and only makes the method return false, as a
                    // destroyed manager also does without throwing.
                    smsVerifyDialog.show(fractory, clazz.getSimpleName());
                    succeed = true;
                } catch (Exception e) {
                }
            } catch (Throwable e) {
                throw new EpassportException("cannot show SMS verification fragment");
            }
        }
        return succeed;
    }
}
