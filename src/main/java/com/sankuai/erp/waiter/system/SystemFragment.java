/*
 * Shows the system message list. initData builds a SystemComponentImpl from a SystemModule that
 * wraps this fragment and a RequestActionModel, and the component injects the presenter. initView
 * then registers on the event bus and asks the presenter to load request actions, and
 * showSystemItems puts the results into the ListView through a new SystemAdapter. Each
 * SystemEventBusEvent, delivered on the main thread, reloads the list until onDestroyView
 * unregisters, and every resume clears WaiterApplication.hasNewMessage.
 */
package com.sankuai.erp.waiter.system;

import android.support.annotation.NonNull;
import android.widget.ListView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.Presenter;
import com.sankuai.erp.platform.component.eventbus.EventBusHelper;
import com.sankuai.erp.platform.dagger.FragmentModule;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.WaiterApplication;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.base.WaiterBaseFragment;
import com.sankuai.erp.waiter.dao.RequestAction;
import com.sankuai.erp.waiter.model.RequestActionModel;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 系统消息页面
 */
public class SystemFragment extends WaiterBaseFragment implements SystemContract.SystemView {
    /**
     * Consulted by each PatchProxy check below; when a check succeeds, the method's own body is
     * skipped.
     */
    public static ChangeQuickRedirect redirect;
    /**
     * Set by SystemFragmentMembersInjector during initData, or by setPresenter and
     * attachPresenter; it is null until then, and both initView and onEvent call it.
     */
    @Inject
    public SystemContract.SystemPresenter presenter;

    /**
     * Filled by SystemFragmentUnbinder when the view is bound and set back to null by its unbind.
     */
    @BindView(R.id.lv_system)
    public ListView mLvSystem;

    public SystemFragment() {
        if (PatchProxy.isSupportConstructor(new Object[]{}, this, redirect, false, "a3dfc67c663760a66067a6966cc7914a", new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, redirect, false, "a3dfc67c663760a66067a6966cc7914a", new Class[]{}, Void.TYPE);
            return;
        }
    }

    /**
     * Delegates to attachPresenter, which overwrites whatever presenter was injected.
     */
    @Override
    public void setPresenter(@NonNull SystemContract.SystemPresenter presenter) {
        attachPresenter(presenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.w_fragment_system;
    }

    @Override
    public void initData() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "3ab06013b29f9b46d5639ad444cfe10f", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "3ab06013b29f9b46d5639ad444cfe10f", new Class[0], Void.TYPE);
            return;
        }

        // Without an attached activity there is no LoaderManager for the RequestActionModel, so
        // injection is skipped and presenter keeps its current value. Each call builds a new
        // component and therefore a new presenter, because DoubleCheck memoizes only within one
        // component.
        if (getActivity() != null) {
            SystemComponentImpl.builder()
                    .appComponent(ComponentHolder.getComponent())
                    .platformModule(new FragmentModule(this))
                    .systemModule(new SystemModule(this, new RequestActionModel(getActivity().getSupportLoaderManager())))
                    .build()
                    .inject(this);
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "f802c7819d09b4c4823d7111e3595382", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "f802c7819d09b4c4823d7111e3595382", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // Clears the global new-message flag every time this page resumes.
        WaiterApplication.hasNewMessage = false;
    }

    @Override
    public boolean isBackVisible() {
        return true;
    }

    @Override
    public int getTitleResId() {
        return R.string.w_system;
    }

    @Override
    public void finishActivity() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "c2e502cda1d23b6e514e2845544a6d99", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "c2e502cda1d23b6e514e2845544a6d99", new Class[0], Void.TYPE);
            return;
        }

        // Does nothing when the fragment is not attached to an activity.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void initView() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "22b39af20940d0d4de5dd430a97facf3", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "22b39af20940d0d4de5dd430a97facf3", new Class[0], Void.TYPE);
            return;
        }

        // Registering before the load means a new-message event that arrives during the load also
        // triggers a reload. This needs presenter to be set by initData first; otherwise the next
        // call throws a NullPointerException.
        EventBusHelper.register(this);
        presenter.loadRequestActions();

    }

    @Override
    public void showSystemItems(List<RequestAction> systemItems) {
        if (PatchProxy.isSupport(new Object[]{systemItems}, this, redirect, false, "1e7f238c43167400e41c7da9c489e60d", new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{systemItems}, this, redirect, false, "1e7f238c43167400e41c7da9c489e60d", new Class[]{List.class}, Void.TYPE);
            return;
        }

        // Replaces the adapter on every call instead of updating it, so each reload rebinds the
        // whole list; mLvSystem must already be bound.
        mLvSystem.setAdapter(new SystemAdapter(systemItems));
    }

    @Override
    public void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "87d29dc172ccda04660f395a56d52d2b", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "87d29dc172ccda04660f395a56d52d2b", new Class[0], Void.TYPE);
            return;
        }

        // Passes the default loading text resource to the base class's text overload.
        showLoading(getString(R.string.w_loading));
    }

    @Override
    public void dismissLoading() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "a0c77f6c41b032bd031278ddb251e13e", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "a0c77f6c41b032bd031278ddb251e13e", new Class[0], Void.TYPE);
            return;
        }

        super.dismissLoading();
    }

    public void attachPresenter(@NonNull SystemContract.SystemPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "46c7f0f44e4e37bac3506a605ecc5daa", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "46c7f0f44e4e37bac3506a605ecc5daa", new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After the view is destroyed, new-message events no longer reach onEvent. This pairs with
        // the register call in initView.
        EventBusHelper.unregister(this);
    }

    /**
     * MAIN thread mode delivers the event on the main thread, so the reload and any later view
     * updates run there whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SystemEventBusEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, redirect, false, "7f2c4aeb6143d647852581f52facc0cb", new Class[]{SystemEventBusEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, redirect, false, "7f2c4aeb6143d647852581f52facc0cb", new Class[]{SystemEventBusEvent.class}, Void.TYPE);
            return;
        }

        // 接收到新消息后，刷新页面
        presenter.loadRequestActions();
    }

    /**
     * Creates the fragment with no arguments bundle.
     */
    public static SystemFragment newInstance() {
        return PatchProxy.isSupport(new Object[]{}, null, redirect, true, "7a0f82b46f91e383e4f67936c22e4a37", new Class[]{}, SystemFragment.class) ? (SystemFragment) PatchProxy.accessDispatch(new Object[]{}, null, redirect, true, "7a0f82b46f91e383e4f67936c22e4a37", new Class[]{}, SystemFragment.class) : new SystemFragment();
    }

    /**
     * Ready while the fragment is attached and its view exists, so results may be shown.
     */
    @Override
    public boolean isReady() {
        return isAdded() && getView() != null;
    }
}
