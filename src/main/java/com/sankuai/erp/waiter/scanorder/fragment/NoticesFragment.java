/*
 * Shows a paged list of notices in a LoadMoreRecyclerView and drives a presenter that fetches
 * them. The presenter is created in initView; onViewCreated then subscribes to RxBus and asks for
 * the first page, whose result arrives in showNotices. Scrolling to the end calls onLoadMore,
 * which passes the id of the last held notice to loadPage, and that page arrives in
 * showMoreNotices. The notices list is the state these share with setNoticeRead and showEmpty, and
 * the adapter is handed that same list. Every method first lets PatchProxy dispatch to a
 * replacement in patchRedirect and skips its own body when one exists.
 */
package com.sankuai.erp.waiter.scanorder.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.platform.util.StatisticsUtil;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.base.WaiterBaseFragment;
import com.sankuai.erp.waiter.scanorder.NoticesActivity;
import com.sankuai.erp.waiter.scanorder.adapter.NoticeListAdapter;
import com.sankuai.erp.waiter.scanorder.bean.Notice;
import com.sankuai.erp.waiter.scanorder.rxbus.RxBus;
import com.sankuai.erp.waiter.scanorder.rxbus.RxEvents;
import com.sankuai.erp.waiter.scanorder.widget.LoadMoreRecyclerView;
import com.sankuai.erp.waiter.statistics.PageCodes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class NoticesFragment extends WaiterBaseFragment implements NoticesContract.NoticesViewContract, LoadMoreRecyclerView.OnLoadMoreListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set in onAttach and passed to the adapter in initAdapter, so the adapter is only built once
     * the fragment is attached.
     */
    private Context context;
    private NoticeListAdapter adapter;
    @BindView(R.id.loadMoreRecyclerView)
    public LoadMoreRecyclerView mLoadMoreRecyclerView;
    private RecyclerView recyclerView;
    /**
     * Loaded notices: null until the first response, replaced by each first-page result and
     * extended in place by later pages.
     */
    private List<Notice> notices;
    private NoticesContract.NoticesPresenterContract presenter;
    @BindView(R.id.ll_empty_notice_layout)
    public LinearLayout mLinearEmptyNoticeLayout;
    @BindView(R.id.ll_load_fail_layout)
    public LinearLayout mLinearLoadFailLayout;
    /**
     * Created in onViewCreated and released in onDestroyView, so it lives as long as the view
     * does.
     */
    private Subscription subscription;

    public NoticesFragment() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "740f93da64cbd26a67a40574ef0e0bca", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "740f93da64cbd26a67a40574ef0e0bca", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onAttach(Context activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, patchRedirect, false, "8f8e3ea7b2bf2c56cc8057f011268b94", new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, patchRedirect, false, "8f8e3ea7b2bf2c56cc8057f011268b94", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        super.onAttach(activity);
        this.context = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, "432c94443b2ab02e4673f227e57d7fb3", new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, "432c94443b2ab02e4673f227e57d7fb3", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Records a creation event under the messages page code for statistics.
        StatisticsUtil.sendMgeEvent(PageCodes.messagesPageCode, "NOTICES_FRAGMENT_ON_CREATE", "start");
    }

    @Override
    public int getLayoutId() {
        return R.layout.w_fragment_notice_list;
    }

    @Override
    public boolean isBackVisible() {
        return false;
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void initView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e44a34abda0d0e00b844fb531941f18f", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e44a34abda0d0e00b844fb531941f18f", new Class[0], Void.TYPE);
            return;
        }
        setToolbarVisible(false);
        // Cached so showNotices and initAdapter can check and set the adapter on the inner list
        // directly.
        this.recyclerView = this.mLoadMoreRecyclerView.getRecyclerView();
        this.mLoadMoreRecyclerView.setFooterViewText("加载中...");
        this.mLoadMoreRecyclerView.setLinearLayout();
        // Scrolling to the bottom now calls onLoadMore on this fragment.
        this.mLoadMoreRecyclerView.setOnLoadMoreListener(this);
        // The presenter has to exist before onViewCreated runs, because reportPageDuration and the
        // RxBus handler both call it.
        this.presenter = new NoticesPresenter(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "f9a8cdeaab4eb349c4e9b8776841943e", new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "f9a8cdeaab4eb349c4e9b8776841943e", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The subscription is made before the first load so that events arriving while that load
        // runs are still handled.
        subscribeRxBus();
        reportPageDuration();
    }

    private void reportPageDuration() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "26c37ed7d7a21a7ac13777de93591052", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "26c37ed7d7a21a7ac13777de93591052", new Class[0], Void.TYPE);
            return;
        }
        Bundle arg = getArguments();
        // A missing argument key counts as true, so the loading indicator shows unless the caller
        // passes false; with no arguments Bundle at all, it is not shown, though the first page is
        // still requested.
        if (arg != null && arg.getBoolean("isShowProgressDialog", true)) {
            showLoading();
        }
        this.presenter.loadFirstPage();
    }

    @Override
    public void showNotices(ApiResponse listApiResponse) {
        if (PatchProxy.isSupport(new Object[]{listApiResponse}, this, patchRedirect, false, "d3bb3d51ac8f16fe11e066af350cce5d", new Class[]{ApiResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listApiResponse}, this, patchRedirect, false, "d3bb3d51ac8f16fe11e066af350cce5d", new Class[]{ApiResponse.class}, Void.TYPE);
            return;
        }
        // Loading is dismissed first so it goes away even when the view is gone or the response is
        // null.
        dismissLoading();
        // A null view field means the view has been torn down; a null response changes nothing,
        // leaving the current list and layouts as they were.
        if (this.mLoadMoreRecyclerView != null && listApiResponse != null) {
            // The response data is cast unchecked to a list of Notice and becomes the shared list
            // that later pages are appended to.
            this.notices = (List<Notice>) listApiResponse.getData();
            if (this.notices != null && this.notices.size() > 0) {
                // The adapter is rebuilt if it was never made or the RecyclerView no longer holds
                // it, for example after the view was recreated.
                if (this.adapter == null || this.recyclerView.getAdapter() == null) {
                    initAdapter();
                }
                this.adapter.setNotices(this.notices);
                this.mLinearEmptyNoticeLayout.setVisibility(View.GONE);
                this.mLinearLoadFailLayout.setVisibility(View.GONE);
                // Ten items is taken as a full page: 10 or more turns load-more on, while a first
                // page of 7 ends paging.
                if (this.notices.size() >= 10) {
                    this.mLoadMoreRecyclerView.setHasMore(true);
                } else {
                    this.mLoadMoreRecyclerView.setHasMore(false);
                }
            } else {
                // An empty or null first page clears any existing adapter contents, turns
                // load-more off and shows the empty layout.
                if (this.adapter != null) {
                    this.adapter.setNotices(new ArrayList<Notice>());
                }
                this.mLoadMoreRecyclerView.setHasMore(false);
                showEmptyView();
            }
        }
    }

    @Override
    public void onLoadMore() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4bad686e2d352fe2bf038ac4f1dea47b", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4bad686e2d352fe2bf038ac4f1dea47b", new Class[0], Void.TYPE);
        } else if (this.notices == null || this.notices.size() <= 0) {
            if (this.mLoadMoreRecyclerView != null) {
                this.mLoadMoreRecyclerView.setPullLoadMoreCompleted();
            }
        } else {
            // The id of the last notice acts as the cursor for the next page; with 20 notices
            // held, the twentieth one's id is sent.
            Notice notice = this.notices.get(this.notices.size() - 1);
            this.presenter.loadPage(notice.getId());
        }
    }

    @Override
    public void showMoreNotices(ApiResponse listApiResponse) {
        if (PatchProxy.isSupport(new Object[]{listApiResponse}, this, patchRedirect, false, "31515ef62e22dd6140ec77f1b2a627f6", new Class[]{ApiResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listApiResponse}, this, patchRedirect, false, "31515ef62e22dd6140ec77f1b2a627f6", new Class[]{ApiResponse.class}, Void.TYPE);
        } else if (this.mLoadMoreRecyclerView != null && listApiResponse != null) {
            // The pull is marked complete before any other step, so the footer stops in every
            // branch, including the early return.
            this.mLoadMoreRecyclerView.setPullLoadMoreCompleted();
            List<Notice> noticeList = (List<Notice>) listApiResponse.getData();
            // An empty page ends paging, and so does an empty current list, because there is then
            // nothing to append to.
            if (noticeList == null || noticeList.size() <= 0 || this.notices == null || this.notices.isEmpty()) {
                this.mLoadMoreRecyclerView.setHasMore(false);
                return;
            }
            // The page is appended to the same list the adapter was given, and setNotices is
            // called again so the adapter sees the new rows.
            notices.addAll(noticeList);
            if (this.adapter != null) {
                this.adapter.setNotices(notices);
            }
            // The size of the new page alone decides: 20 held plus a page of 10 keeps load-more
            // on, while a page of 4 turns it off.
            if (noticeList.size() >= 10) {
                this.mLoadMoreRecyclerView.setHasMore(true);
            } else {
                this.mLoadMoreRecyclerView.setHasMore(false);
            }
        }
    }

    private void initAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "10449074e8db3361125bd783baf08393", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "10449074e8db3361125bd783baf08393", new Class[0], Void.TYPE);
            return;
        }
        // Tapping a row asks the host activity to show that notice's detail fragment.
        this.adapter = new NoticeListAdapter(context, new NoticeListAdapter.NoticeClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onNoticeClick(Notice notice) {
                if (PatchProxy.isSupport(new Object[]{notice}, this, patchRedirect, false, "8e9357aa3e6ae87e36f66bc47a670d72", new Class[]{Notice.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{notice}, this, patchRedirect, false, "8e9357aa3e6ae87e36f66bc47a670d72", new Class[]{Notice.class}, Void.TYPE);
                    return;
                }
                Activity activity = NoticesFragment.this.getActivity();
                // Clicks are ignored once the activity is gone or finishing; the host is cast to
                // NoticesActivity, so this fragment has to be placed in that activity.
                if (activity != null && !activity.isFinishing()) {
                    ((NoticesActivity) activity).showNoticeDetailFragment(notice, true);
                }
            }
        });
        this.recyclerView.setAdapter(this.adapter);
    }

    private void showEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9d961dd8ac9cbb6f6e9c3627bc2e1df3", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9d961dd8ac9cbb6f6e9c3627bc2e1df3", new Class[0], Void.TYPE);
        } else if (this.mLinearEmptyNoticeLayout != null) {
            this.mLinearEmptyNoticeLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "df7e0ab5ae69513162d0fc07a3f30887", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "df7e0ab5ae69513162d0fc07a3f30887", new Class[0], Void.TYPE);
            return;
        }
        // Called when a load fails: loading and any pending pull are ended whether or not rows are
        // already shown.
        dismissLoading();
        if (this.mLoadMoreRecyclerView != null) {
            this.mLoadMoreRecyclerView.setPullLoadMoreCompleted();
        }
        // The failure layout appears only when no notices are held, so a failed later page keeps
        // the existing rows on screen.
        if ((this.notices == null || this.notices.size() == 0) && this.mLinearLoadFailLayout != null) {
            this.mLinearLoadFailLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.ll_load_fail_layout)
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "cd56cd446e18a0042447dd033ffbec59", new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "cd56cd446e18a0042447dd033ffbec59", new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (v.getId()) {
            case R.id.ll_load_fail_layout:
                // Tapping the failure layout retries from the first page, with the loading
                // indicator shown.
                showLoading();
                this.presenter.loadFirstPage();
                return;
            default:
                return;
        }
    }

    private void subscribeRxBus() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ffa400f59862c3a971898b2efcddc467", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ffa400f59862c3a971898b2efcddc467", new Class[0], Void.TYPE);
            return;
        }
        // Events are delivered on the main thread because the handlers touch the adapter and the
        // list.
        this.subscription = RxBus.getInstance().toObservable(RxEvents.NoticeEvent2.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<RxEvents.NoticeEvent2>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void call(RxEvents.NoticeEvent2 noticeEvent) {
                if (PatchProxy.isSupport(new Object[]{noticeEvent}, this, patchRedirect, false, "cd22728929ee4fe727cf829f787da1fc", new Class[]{RxEvents.NoticeEvent2.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{noticeEvent}, this, patchRedirect, false, "cd22728929ee4fe727cf829f787da1fc", new Class[]{RxEvents.NoticeEvent2.class}, Void.TYPE);
                } else if (noticeEvent instanceof RxEvents.NoticeReadEvent) {
                    int messageId = noticeEvent.getMessageId();
                    NoticesFragment.this.setNoticeRead(messageId);
                } else if (noticeEvent instanceof RxEvents.NoticeEvent) {
                    // Any other notice event reloads from the first page, and the result replaces
                    // the list in showNotices.
                    NoticesFragment.this.presenter.loadFirstPage();
                }
            }
        }, new Action1<Throwable>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void call(Throwable throwable) {
                if (PatchProxy.isSupport(new Object[]{throwable}, this, patchRedirect, false, "43dfd64635b0fc434a94dc21654f6a50", new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{throwable}, this, patchRedirect, false, "43dfd64635b0fc434a94dc21654f6a50", new Class[]{Throwable.class}, Void.TYPE);
                } else {
                    // Errors from the bus stream are only logged, and nothing on screen changes.
                    ErpLog.error("-NoticesFragment-", "error = " + throwable.getMessage());
                }
            }
        });
    }

    // Marks the notice with the given message id as read (status 2) and refreshes its row.
    private void setNoticeRead(int messageId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(messageId)}, this, patchRedirect, false, "9616ef089d0dae043b1096235d18f9a5", new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(messageId)}, this, patchRedirect, false, "9616ef089d0dae043b1096235d18f9a5", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.notices != null && this.adapter != null) {
            // The index counts from 0 in list order, the order the adapter was given, so a match
            // on the third notice refreshes position 2.
            int index = -1;
            Iterator<Notice> it = this.notices.iterator();
            while (true) {
                if (it.hasNext()) {
                    index++;
                    Notice notice = it.next();
                    // Only the first notice with this message id is changed; if no notice matches,
                    // nothing happens.
                    if (messageId == notice.getMessageId()) {
                        notice.setStatus(2);
                        this.adapter.updateItem(index);
                        return;
                    }
                } else {
                    return;
                }
            }
        }
    }

    @Override
    public void finishActivity() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c922a6f1f511ba3f9f3728a76ac53f4d", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c922a6f1f511ba3f9f3728a76ac53f4d", new Class[0], Void.TYPE);
            return;
        }
        // Closes the screen by sending a back press to the host activity.
        getActivity().onBackPressed();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "10edb5bcb4c9978c500ffdd30eaa34dd", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "10edb5bcb4c9978c500ffdd30eaa34dd", new Class[0], Void.TYPE);
            return;
        }
        // The bus subscription is dropped before the presenter is destroyed, so no event can reach
        // the presenter after its onDestroy.
        RxBus.getInstance().unsubscribe(this.subscription);
        this.presenter.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c0e05429c0e70f93bb2ce596a05fc91c", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c0e05429c0e70f93bb2ce596a05fc91c", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
    }
}
