/*
 * Base fragment that inflates the subclass layout from getLayoutId, binds ButterKnife in
 * onViewCreated and then runs the initData hook. onHiddenChanged stores the hidden flag and turns
 * show and hide transitions into onVisible or onInvisible calls. onDestroyView releases the
 * bindings and dismisses any progress dialog. The plugin component methods have empty defaults.
 * Each override defers to a PatchProxy redirect through changeQuickRedirect3 when one exists.
 */
package com.sankuai.erp.platform.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.ui.base.BasePosFragment;
import com.sankuai.erp.platform.util.ToastUtils;
import com.sankuai.erp.pluginmananger.PluginComponent;
import com.sankuai.erp.pluginmananger.PluginEvent;

/**
 * 业务Fragment的基类
 */
public abstract class BaseFragment extends BasePosFragment implements PluginComponent {

    /**
     * Patch hook checked by every method in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect3;
    /**
     * Fragment是否被隐藏
     */
    protected boolean hidden;
    /**
     * Set in onViewCreated and released in onDestroyView.
     */
    private Unbinder unbinder;
    private ProgressDialog progressDialog;

    public BaseFragment() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect3, false, "5eba1b07cf21012a02192f4e2928d8cb", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect3, false, "5eba1b07cf21012a02192f4e2928d8cb", new Class[0], Void.TYPE);
        }
    }

    private View inflateView(LayoutInflater inflater, ViewGroup container, int contentLayoutId) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, new Integer(contentLayoutId)}, this, changeQuickRedirect3, false, "3634678a0025e65b8bc7a317a9bda99d", new Class[]{LayoutInflater.class, ViewGroup.class, Integer.TYPE}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, new Integer(contentLayoutId)}, this, changeQuickRedirect3, false, "3634678a0025e65b8bc7a317a9bda99d", new Class[]{LayoutInflater.class, ViewGroup.class, Integer.TYPE}, View.class);
        }

        // A failed inflate is rethrown as a RuntimeException whose message names the layout ID,
        // with the original exception kept as its cause.
        try {
            return inflater.inflate(contentLayoutId, container, false);
        } catch (Exception e) {
            throw new RuntimeException("error xml id = " + contentLayoutId, e);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect3, false, "9fda1e9f82ca3ee6942b4e9591b120e2", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect3, false, "9fda1e9f82ca3ee6942b4e9591b120e2", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }

        // Only inflates here; binding waits for onViewCreated.
        return this.inflateView(inflater, container, getLayoutId());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect3, false, "ab4eb9c4955209b1faf1dfbadaf07a3f", new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect3, false, "ab4eb9c4955209b1faf1dfbadaf07a3f", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }

        super.onViewCreated(view, savedInstanceState);
        // Bound before initData, so that hook sees injected fields; fields are not yet bound while
        // onCreateView runs.
        unbinder = ButterKnife.bind(this, view);

        initData();
    }

    /**
     * 获取当前Fragment的xml所对应的id
     *
     * @return xml对应R的id
     */
    public abstract int getLayoutId();

    /**
     * 初始化数据
     */
    public void initData() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (PatchProxy.isSupport(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect3, false, "faa58d1ad35f6b5439216dfb9aa4dbc7", new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect3, false, "faa58d1ad35f6b5439216dfb9aa4dbc7", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }

        super.onHiddenChanged(hidden);
        // Stored before the callbacks so onVisible and onInvisible can read the new value. For
        // example, hide() delivers hidden=true, which leads to onInvisible. The framework calls
        // this only on show or hide changes, not when the fragment is first displayed.
        this.hidden = hidden;
        if (!hidden) {
            this.onVisible();
        } else {
            this.onInvisible();
        }
    }

    public void showToast(@NonNull final String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect3, false, "6ddc8a7a33f5711afcb479156cdbb8b2", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect3, false, "6ddc8a7a33f5711afcb479156cdbb8b2", new Class[]{String.class}, Void.TYPE);
        } else {
            // Passes the message unchanged to ToastUtils.showToast; no fragment state is checked.
            ToastUtils.showToast(message);
        }
    }

    /**
     * 当View被关闭或退出时, 返回true
     *
     * @return 是否被销毁
     */
    public boolean isViewDetached() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect3, false, "bddf6c96bc4ceb7442cec3cd43249682", new Class[0], Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect3, false, "bddf6c96bc4ceb7442cec3cd43249682", new Class[0], Boolean.TYPE);
        }

        // getActivity() is null once the fragment is no longer attached to an activity, and
        // isDetached() is true only after an explicit detach transaction; either one counts as
        // detached.
        return getActivity() == null || isDetached();
    }

    /**
     * 界面可见
     */
    public void onVisible() {

    }

    /**
     * 界面不可见
     */
    public void onInvisible() {

    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect3, false, "c0e9f6ab3560fc27e6874f4cbcbe6309", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect3, false, "c0e9f6ab3560fc27e6874f4cbcbe6309", new Class[0], Void.TYPE);
        } else {
            super.onDestroyView();
            // Drops the ButterKnife references to the destroyed view hierarchy.
            unbinder.unbind();
            // A progress dialog still showing is dismissed before the reference is cleared, so it
            // does not outlive the view.
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }

    @Override
    public void onEvent2(PluginEvent event) {

    }

    @Override
    public int getId2() {
        return -1;
    }
}
