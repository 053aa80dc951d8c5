/*
 * Abstract dialog fragment shown as a full-screen, frameless, transparent window. It acts as a
 * LoadingView by toggling the inherited errorHelper's loading state. Subclasses report changes of
 * type U through an optional ChangeListener, which is dropped on destroy.
 */
package com.meituan.epassport.core.basis;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.meituan.epassport.base.BaseDialogFragment;
import com.meituan.epassport.theme.ThemeConfig;

public abstract class SimpleDialogFragment<T, U> extends BaseDialogFragment implements LoadingView<T> {

    /**
     * May be null, either never set or cleared in onDestroy, so check it before calling.
     */
    protected ChangeListener<U> listener;

    public void setListener(ChangeListener<U> listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the style and the ThemeConfig theme apply before the dialog is
        // created.
        setStyle(STYLE_NO_FRAME, ThemeConfig.INSTANCE.getDialogTheme());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // requestFeature must come before the content is set, which super.onActivityCreated does
        // for a DialogFragment; calling it afterwards throws.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        super.onActivityCreated(savedInstanceState);
        if (getDialog() != null && getDialog().getWindow() != null) {
            // The window gets a transparent background and fills the screen, and it is not resized
            // when the soft keyboard appears.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
    }

    @Override
    public void addControllerView(View view) {
        //do nothing
    }

    @Override
    public void showLoading() {
        errorHelper.setLoading(true);
    }

    @Override
    public void dismissLoading() {
        errorHelper.setLoading(false);
    }

    @Override
    public FragmentManager getOwnerFragmentManager() {
        // Child manager, so fragments added through it are tied to this dialog's lifecycle.
        return this.getChildFragmentManager();
    }

    @Override
    public void onStop() {
        super.onStop();
        // If the dialog is still showing when stopped, its decor view is forced visible; any
        // exception, such as from a null window, is ignored.
        try {
            if (getDialog() != null && getDialog().isShowing()) {
                getDialog().getWindow().getDecorView().setVisibility(View.VISIBLE);
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so no change reaches the listener after destroy.
        listener = null;
    }

    public interface ChangeListener<U> {
        void onChanged(U u);
    }
}
