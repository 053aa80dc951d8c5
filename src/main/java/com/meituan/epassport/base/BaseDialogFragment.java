/*
 * Base dialog fragment that applies the frameless style with the shared dialog theme on creation,
 * builds an ErrorHandler once its view exists and switches that handler off when the fragment is
 * destroyed.
 */
package com.meituan.epassport.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.meituan.epassport.core.error.ErrorHandler;
import com.meituan.epassport.theme.ThemeConfig;

public class BaseDialogFragment extends DialogFragment {
    protected ErrorHandler errorHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, ThemeConfig.INSTANCE.getDialogTheme());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        errorHelper = new ErrorHandler(getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handler exists only after onViewCreated, so a fragment destroyed without a view has
        // nothing to deactivate.
        if (errorHelper != null) {
            errorHelper.setActive(false);
        }
    }
}
