/*
 * Base dialog fragment that builds a title-less dialog with a transparent window. It inflates the
 * subclass layout from getLayoutId, binds ButterKnife to it, then calls initData and initView. The
 * shown flag guards against adding or dismissing twice. show sets it before committing the add,
 * onViewCreated sets it once the view exists, and dismiss, onCancel and onDestroyView clear it.
 * The listeners and the outside-touch flag come through chained setters. Each override defers to a
 * PatchProxy redirect when one exists.
 */
package com.sankuai.erp.platform.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.util.MoneyUtils;

public abstract class BaseDialogFragment extends DialogFragment {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "BaseDialogFragment";
    /**
     * Created in onCreateView and released in onDestroyView, so the bindings live as long as the
     * fragment's view, not the fragment.
     */
    protected Unbinder unbinder;
    /**
     * 是否显示的简单标记
     */
    protected boolean shown;
    /**
     * Null means no callback; it is read when the cancel happens, so it may be set at any time
     * before that.
     */
    protected CancelListener cancelListener;
    /**
     * Read on each back press, so setting it after the dialog is built still takes effect.
     */
    protected BackPressListener backPressListener;
    /**
     * 能否点击外部消失
     */
    protected boolean cancelableOnTouchOutside;

    public BaseDialogFragment() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "74c0d97c535df934142b896676117b93", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "74c0d97c535df934142b896676117b93", new Class[0], Void.TYPE);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "83989c192111ca791bc06ef2c856b383", new Class[]{Bundle.class}, Dialog.class)) {
            return (Dialog) PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "83989c192111ca791bc06ef2c856b383", new Class[]{Bundle.class}, Dialog.class);
        }

        // The anonymous Dialog subclass exists so back presses can be reported to
        // backPressListener.
        Dialog dialog = new Dialog(getActivity(), getTheme()) {
            // The anonymous class has its own patch hook, separate from the fragment's.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onBackPressed() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e4785aa175d7e1b3eafacf4659902c0d", new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e4785aa175d7e1b3eafacf4659902c0d", new Class[0], Void.TYPE);

                    return;
                }

                // super.onBackPressed cancels the dialog only when it is cancelable; the listener
                // is told about the press either way.
                super.onBackPressed();
                if (backPressListener != null) {
                    backPressListener.onBack();
                }
            }
        };
        //请求无标题栏
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置Dialog的背景透明度
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        //设置点击对话框外部是否消失
        dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);

        // Outside-touch dismissal is fixed when the dialog is built, from the value of
        // cancelableOnTouchOutside at that moment.
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "5d9813fc8dbaf228ec0d56115047d7d0", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "5d9813fc8dbaf228ec0d56115047d7d0", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }

        // The DialogFragment installs the returned view as the dialog's content, which is why it
        // is inflated without attaching it.
        View rootView = inflateView(inflater, container, getLayoutId());
        // Binding happens before onViewCreated, so initData and initView already see bound fields;
        // the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "b72c9c93ede4c870197972321b4cd950", new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "b72c9c93ede4c870197972321b4cd950", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }

        super.onViewCreated(view, savedInstanceState);
        // The view exists, so the dialog is showing, including after the fragment is restored.
        shown = true;
        //此处将注册和初始化等问题放在initData,
        //bufferknife的注册放在onCreateView
        initData();
        // Runs after initData and before initView; getView() here returns the view made in
        // onCreateView.
        MoneyUtils.setupEnterKeyFocus(getView());

        //初始化UI操作
        initView(view);
    }

    /**
     * 显示Dialog, fragment的特殊性, 重写show的时候要注意调用super.show方法
     *
     * @param manager FragmentManager
     * @param tag     对应标签
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        if (PatchProxy.isSupport(new Object[]{manager, tag}, this, changeQuickRedirect, false, "6f31752c7001af3e0ddeb86a96898ef3", new Class[]{FragmentManager.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{manager, tag}, this, changeQuickRedirect, false, "6f31752c7001af3e0ddeb86a96898ef3", new Class[]{FragmentManager.class, String.class}, Void.TYPE);
            return;
        }

        // Exceptions from the transaction are logged rather than thrown to the caller.
        try {
            if (manager == null) {
                return;
            }
            // A show that is still pending, or an already attached fragment, makes this return
            // early, so calling show twice adds the fragment once.
            if (shown || isAdded()) {
                return;
            }

            // Set before the commit because commitAllowingStateLoss runs asynchronously: isAdded
            // stays false until the transaction executes, and without the flag a second show in
            // that gap would add the fragment again.
            shown = true;
            // The state-loss variant lets the add run even after the host has saved its state,
            // accepting that the add may be lost if that saved state is later restored.
            manager.beginTransaction()
                    .add(this, tag)
                    .commitAllowingStateLoss();
            ErpLog.debug(TAG, "show , mIsShow = " + shown);
        } catch (Exception e) {
            ErpLog.error(TAG, e);
        }
    }

    @Override
    public void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7429a4fec901b2acfe69a53bbbb85cec", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7429a4fec901b2acfe69a53bbbb85cec", new Class[0], Void.TYPE);
            return;
        }

        try {
            // Does nothing unless the dialog is marked shown and attached, so repeated dismiss
            // calls are harmless.
            if (!shown || !isAdded()) {
                return;
            }
            shown = false;
            // Unlike plain dismiss, this variant does not throw when the host's state has already
            // been saved.
            dismissAllowingStateLoss();
            ErpLog.debug(TAG, "dismissAllowingStateLoss , mIsShow = " + shown);
        } catch (Exception e) {
            ErpLog.error(TAG, e);
        }
    }

    /**
     * Hook run from onViewCreated with fields already bound and before initView; empty by default.
     */
    public void initData() {

    }

    private View inflateView(LayoutInflater inflater, ViewGroup container, int contentLayoutId) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, new Integer(contentLayoutId)}, this, changeQuickRedirect, false, "fd58fc14c65ae246304bca5673c28e7f", new Class[]{LayoutInflater.class, ViewGroup.class, Integer.TYPE}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, new Integer(contentLayoutId)}, this, changeQuickRedirect, false, "fd58fc14c65ae246304bca5673c28e7f", new Class[]{LayoutInflater.class, ViewGroup.class, Integer.TYPE}, View.class);
        }

        // With attachToRoot false, container only supplies layout parameters and the view comes
        // back unattached.
        return inflater.inflate(contentLayoutId, container, false);
    }


    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7ecc523a30f1cbbd2a8206cf866584c0", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7ecc523a30f1cbbd2a8206cf866584c0", new Class[0], Void.TYPE);
        } else {
            super.onDestroyView();
            // Clearing the flag lets show add the fragment again once it has also been removed.
            shown = false;
            // Releases the ButterKnife references to the destroyed views.
            unbinder.unbind();
        }
    }

    /**
     * 获取当前Dialog的xml所对应的id
     *
     * @return xml对应R的id
     */
    public abstract int getLayoutId();

    /**
     * 初始化UI操作
     *
     * @param view 初始化界面所用的根View
     */
    public abstract void initView(View view);

    /**
     * The setters return this for chaining, e.g.
     * dialog.setCancelListener(l).setCancelableOnTouchOutside(true).show(fm, tag).
     */
    public BaseDialogFragment setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public BaseDialogFragment setBackPressListener(BackPressListener backPressListener) {
        this.backPressListener = backPressListener;
        return this;
    }

    /**
     * Read only in onCreateDialog, so it must be set before show; the default false keeps the
     * dialog open on outside touches.
     */
    public BaseDialogFragment setCancelableOnTouchOutside(boolean cancelableOnTouchOutside) {
        this.cancelableOnTouchOutside = cancelableOnTouchOutside;
        return this;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, "e1850595243e4e542e8eb40d995c2489", new Class[]{DialogInterface.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, changeQuickRedirect, false, "e1850595243e4e542e8eb40d995c2489", new Class[]{DialogInterface.class}, Void.TYPE);
        } else {
            super.onCancel(dialog);
            // Cancelling by back press, outside touch or cancel() arrives here; shown is cleared
            // first so a later show is not blocked, then any cancelListener is notified.
            shown = false;
            if (cancelListener != null) {
                cancelListener.onCancel2();
            }

        }
    }

    /**
     * Its one caller in this class is onCancel.
     */
    public interface CancelListener {
        /**
         * 取消回调
         */
        void onCancel2();
    }
}
