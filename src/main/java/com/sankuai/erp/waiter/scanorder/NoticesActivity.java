/*
 * Shows the notice list and, on demand, notice details stacked in one container. init adds the
 * list fragment, reads an optional "notice" extra and, when present, pushes a detail fragment onto
 * the back stack, then posts a MessagesRefreshEvent. A later intent that carries a notice pushes
 * another detail with a slide animation. Back pops one detail at a time and restores the list
 * title when the last one is removed. Fragment state is not written to the saved instance state.
 */
package com.sankuai.erp.waiter.scanorder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.base.WaiterBaseActivity;
import com.sankuai.erp.waiter.scanorder.bean.Notice;
import com.sankuai.erp.waiter.scanorder.fragment.NoticeDetailFragment;
import com.sankuai.erp.waiter.scanorder.fragment.NoticesFragment;
import com.sankuai.erp.waiter.scanorder.rxbus.RxBus;
import com.sankuai.erp.waiter.scanorder.rxbus.RxEvents;

/**
 * 消息、公告列表页
 */
public class NoticesActivity extends WaiterBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set in addNoticesFragment; showNoticeDetailFragment and onBackPressed use it, so they rely
     * on init having run.
     */
    private FragmentManager mFragmentManager;
    private NoticesFragment noticesFragment;    // 公告列表
    /**
     * Only the notice from the launching intent; notices from onNewIntent are not stored here.
     */
    private Notice mNotice;                     // 公告详情

    /**
     * A PatchProxy replacement, if present, runs here; the constructor has no body of its own to
     * skip.
     */
    public NoticesActivity() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "08ed7f5b72a0b31ddbda3f10c4a9e95b", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "08ed7f5b72a0b31ddbda3f10c4a9e95b", new Class[0], Void.TYPE);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.w_activity_container;
    }

    @Override
    public boolean isShowBack() {
        return true;
    }

    @Override
    public int getTitleResId() {
        return R.string.w_messages_activity_notice_title;
    }

    @Override
    public void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f8f48c62b4e75401f7aa927a48d7d768", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f8f48c62b4e75401f7aa927a48d7d768", new Class[0], Void.TYPE);
            return;
        }
        addNoticesFragment();
        // Must follow addNoticesFragment, which sets both mNotice and mFragmentManager; without a
        // launching notice this call does nothing.
        showNoticeDetailFragment(mNotice, false);
        // 发送消息刷新事件
        RxBus.getInstance().post(new RxEvents.MessagesRefreshEvent());
    }

    /**
     * 显示公告列表
     */
    private void addNoticesFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9940d4f69e263baa4c243a0ee4644fbe", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9940d4f69e263baa4c243a0ee4644fbe", new Class[0], Void.TYPE);
            return;
        }
        // Reads the notice the activity was started with; it is null when the screen is opened
        // just to show the list.
        mNotice = (Notice) getIntent().getSerializableExtra("notice");
        noticesFragment = new NoticesFragment();
        Bundle bundle = new Bundle();
        // The list shows its progress dialog only when no notice was passed, e.g. null gives true,
        // while a given notice gives false because its detail covers the list straight away.
        bundle.putBoolean("isShowProgressDialog", mNotice == null ? true : false);
        noticesFragment.setArguments(bundle);
        mFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // The list is added without addToBackStack, so it stays as the base layer that back
        // presses never pop.
        transaction.add(R.id.frameLayout_container, noticesFragment, "NoticesFragment");
        // Committing with state loss allowed avoids an exception when the state has already been
        // saved.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "dbe2c7dcc77f8f0d088a33f9cded3f2c", new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "dbe2c7dcc77f8f0d088a33f9cded3f2c", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newer intent instead of the launching
        // one.
        setIntent(intent);
        Notice notice = (Notice) intent.getSerializableExtra("notice");
        // An intent without a notice leaves the current screen unchanged.
        if (notice != null) {
            showNoticeDetailFragment(notice, true);
        }
    }

    /**
     * 显示公告详情
     */
    public void showNoticeDetailFragment(Notice notice, boolean showAnim) {
        if (PatchProxy.isSupport(new Object[]{notice, new Byte(showAnim ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0b1aa22267f069fc9f47bf80aad7296a", new Class[]{Notice.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{notice, new Byte(showAnim ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0b1aa22267f069fc9f47bf80aad7296a", new Class[]{Notice.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // A null notice means nothing to show, so no fragment is added and the title stays the
        // same.
        if (notice != null) {
            NoticeDetailFragment fragment = new NoticeDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("notice", notice);
            fragment.setArguments(bundle);
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            // 是否显示切换动画
            if (showAnim) {
                // The same slide pair is used for enter, exit, pop enter and pop exit, so going
                // back mirrors the opening animation.
                transaction.setCustomAnimations(R.anim.fragment_slide_enter, R.anim.fragment_slide_exit, R.anim.fragment_slide_enter, R.anim.fragment_slide_exit);
            }
            // Each detail goes onto the back stack on top of the list; repeated calls stack
            // several details that back presses remove one by one.
            transaction.add(R.id.frameLayout_container, fragment, "NoticeDetailFragment")
                    .addToBackStack(NoticeDetailFragment.class.getName())
                    .commitAllowingStateLoss();
            // 设置标题
            setToolbarTitle(R.string.w_messages_activity_notice_detail_title);
        }
    }

    /**
     * Without the super call the fragment manager's state is not written to outState, so fragments
     * are not restored by the framework after recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // 不调用父类, 不保存状态
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2616e5cd2857f054329e0409076f1948", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2616e5cd2857f054329e0409076f1948", new Class[0], Void.TYPE);
            return;
        }
        // Example: one detail open gives a count of 1, so the title switches back to the list
        // title and the detail pops; with two details the count is 2 and only a pop happens,
        // keeping the detail title; a count of 0 finishes as usual.
        int entryCount = mFragmentManager.getBackStackEntryCount();
        if (entryCount > 0) {
            if (entryCount == 1) {
                setToolbarTitle(R.string.w_messages_activity_notice_title);
            }
            // The pop runs synchronously, so the back stack is already updated when this method
            // returns.
            mFragmentManager.popBackStackImmediate();
        } else {
            super.onBackPressed();
        }
    }
}
