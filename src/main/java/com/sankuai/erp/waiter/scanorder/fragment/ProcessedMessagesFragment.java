/*
 * Shows the paged list of messages with the operated status for the table ids held by
 * BuffetMessageManager, ten per page, and inserts messages pushed over RxBus. initView must run
 * before any load: it sets up the list, subscribes to insert events and creates the presenter. The
 * first page is requested whenever the fragment becomes visible and arrives in showMessages;
 * onLoadMore asks for further pages, which appendMessages adds. Both paths, and the insert path,
 * share the messages list that feeds the adapter, and onDestroyView drops the event subscription.
 */
package com.sankuai.erp.waiter.scanorder.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.base.WaiterBaseFragment;
import com.sankuai.erp.waiter.scanorder.MessageDetailActivity;
import com.sankuai.erp.waiter.scanorder.adapter.BuffetMessageAdapter;
import com.sankuai.erp.waiter.scanorder.bean.BuffetMessage;
import com.sankuai.erp.waiter.scanorder.bean.BuffetMessageStatusEnum;
import com.sankuai.erp.waiter.scanorder.bean.MessageConfirm;
import com.sankuai.erp.waiter.scanorder.bean.MessagesRsp;
import com.sankuai.erp.waiter.scanorder.bean.Page;
import com.sankuai.erp.waiter.scanorder.message.BuffetMessageManager;
import com.sankuai.erp.waiter.scanorder.rxbus.RxBus;
import com.sankuai.erp.waiter.scanorder.rxbus.event.BuffetMessageEvent;
import com.sankuai.erp.waiter.scanorder.rxbus.event.MessageCountEvent2;
import com.sankuai.erp.waiter.scanorder.rxbus.event.MessageInsertEvent;
import com.sankuai.erp.waiter.scanorder.utils.SignedUrlBuilder;
import com.sankuai.erp.waiter.scanorder.widget.DividerItemDecoration2;
import com.sankuai.erp.waiter.scanorder.widget.LoadMoreRecyclerView;
import com.sankuai.erp.waiter.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 *
 * @Desc 已处理消息
 */
public class ProcessedMessagesFragment extends WaiterBaseFragment implements MessageViewContracts.MessageConfirmView,
        LoadMoreRecyclerView.OnLoadMoreListener {
    private static final String TAG = "ProcessedMessagesFragment";

    @BindView(R.id.loadMoreRecyclerView)
    public LoadMoreRecyclerView mLoadMoreRecyclerView;

    @BindView(R.id.ll_empty_message_layout)
    public LinearLayout mLinearEmptyMessageLayout;

    /**
     * Null until initView runs; reportPageDuration uses it to tell whether the view and presenter
     * are ready.
     */
    private RecyclerView recyclerView;

    /**
     * Status code sent with every request, read once from the enum when the class loads.
     */
    private static final int operatedStatus;

    static {
        operatedStatus = BuffetMessageStatusEnum.OPERATED.getStatus();
    }
    private Subscription subscription;
    private Context context;
    private BuffetMessageAdapter messageAdapter;
    private MessageViewContracts.MessageDetailView presenter;
    private List<BuffetMessage> messages;

    public ProcessedMessagesFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.w_fragment_messages_list;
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
    public boolean isTransparentToolbar() {
        return true;
    }

    @Override
    public void initView() {
        setToolbarVisible(false);
        recyclerView = mLoadMoreRecyclerView.getRecyclerView();
        mLoadMoreRecyclerView.setFooterViewText("加载中...");
        mLoadMoreRecyclerView.setLinearLayout();
        mLoadMoreRecyclerView.setOnLoadMoreListener(this);
        recyclerView.addItemDecoration(new DividerItemDecoration2(1));
        subscribeMessageEvents();
        // Created after recyclerView is set, so a non-null recyclerView implies the presenter
        // exists too.
        presenter = new MessageFragmentPresenter(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on each switch to this page, so the first page is fetched again every time it
        // becomes visible.
        if (isVisibleToUser) {
            reportPageDuration();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers a fragment that is already visible when its activity is created, as no later
        // visibility change would trigger the load.
        if (getUserVisibleHint()) {
            reportPageDuration();
        }
    }

    private void reportPageDuration() {
        if (recyclerView != null){
            showLoading();
            Queue<Integer> queue = BuffetMessageManager.getInstance().getTableIds();
            // Always asks for page 1 with 10 items; the table ids go as a JSON string of the
            // queue.
            presenter.showStatus(operatedStatus , JsonUtils.toJson(queue), 1, 10);
        }
    }

    @Override
    public void showMessages(MessagesRsp response) {
        dismissLoading();
        if (response == null){
            showEmptyState();
            return;
        }else {
            // Replaces the shared list outright, so a reload discards pages appended earlier.
            messages = (List) response.getData();
            if(messages != null && messages.size() > 0){
                if (messageAdapter == null){
                    initAdapter();
                }
                messageAdapter.setMessages(messages);
                mLinearEmptyMessageLayout.setVisibility(View.GONE);
                // A full page means more may follow: 10 items enables load-more, 7 disables it.
                mLoadMoreRecyclerView.setHasMore(messages.size() >= 10);
            }else {
                showEmptyState();
            }
            // The count event is posted whenever a page is present, even when the list came back
            // empty.
            Page page = response.getPage();
            if (page != null){
                RxBus.getInstance().post(new MessageCountEvent2(page.getWctMessageCount()));
            }
        }
    }

    private void initAdapter() {
        messageAdapter = new BuffetMessageAdapter(context, new BuffetMessageAdapter.MessageIdListener() {
            @Override
            public void onMessageIdClick(long messageId) {
                // A row tap opens MessageDetailActivity with the id under the extra key messageId.
                Intent intent = new Intent(getActivity(), MessageDetailActivity.class);
                intent.putExtra("messageId", messageId);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(messageAdapter);
    }

    private void showEmptyState() {
        // Each step is null-guarded because this can run before any list or adapter exists.
        if (messages != null){
            messages.clear();
        }
        if (messageAdapter != null){
            messageAdapter.setMessages((List<BuffetMessage>) null);
        }
        if (mLinearEmptyMessageLayout != null) {
            mLinearEmptyMessageLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void appendMessages(MessagesRsp response) {
        if (mLoadMoreRecyclerView != null){
            // The loading footer is closed first, whatever the response holds.
            mLoadMoreRecyclerView.setPullLoadMoreCompleted();
            if(response != null){
                List<BuffetMessage> list = (List) response.getData();
                if (list != null && list.size() > 0){
                    if (messages == null) messages = new ArrayList<>();
                    messages.addAll(list);
                    if (messageAdapter != null){
                        messageAdapter.setMessages(messages);
                    }
                    // Judged by this page alone: 25 loaded plus 4 new gives 4 < 10, so load-more
                    // stops.
                    mLoadMoreRecyclerView.setHasMore(list.size() >= 10);
                }else {
                    // An empty page stops load-more; a null response leaves the flag unchanged.
                    mLoadMoreRecyclerView.setHasMore(false);
                }
            }
        }
    }

    @Override
    public void showConfirm(MessageConfirm confirm, int messageId) {
    }

    @Override
    public void hideLoading() {
        dismissLoading();
        if (mLoadMoreRecyclerView != null){
            mLoadMoreRecyclerView.setPullLoadMoreCompleted();
        }
    }

    @Override
    public void onLoadMore() {
        // The page index is derived from the current list and page size 10, and goes through
        // showStatusUpdate rather than the first-page showStatus.
        int pageIndex = SignedUrlBuilder.getPageCount(messages, 10);
        Queue<Integer> queue = BuffetMessageManager.getInstance().getTableIds();
        presenter.showStatusUpdate(operatedStatus,JsonUtils.toJson(queue), pageIndex, 10);
    }

    private void subscribeMessageEvents() {
        subscription = RxBus.getInstance()
                .toObservable(BuffetMessageEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BuffetMessageEvent>() {
                    @Override
                    public void call(BuffetMessageEvent event) {
                        if (event instanceof MessageInsertEvent) {
                            addMessageAt(event.getMessage(), event.getPosition());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are only logged; insert events stop after the stream fails.
                        ErpLog.trace(TAG, "---setMessageEventListener---error = " + throwable.getMessage());
                    }
                });
    }

    // Inserts a message at the given position and refreshes the list
    private synchronized void addMessageAt(BuffetMessage message, int position) {
        // position must lie between 0 and the list size, or add throws IndexOutOfBoundsException.
        if (messages == null) messages = new ArrayList<>();
        messages.add(position, message);
        // A fresh adapter gets the whole list at once, so no per-item notifications are needed.
        if (messageAdapter == null) {
            initAdapter();
            messageAdapter.setMessages(messages);
        } else {
            messageAdapter.notifyItemInserted(position);
            if (position != messages.size()) {
                // Rows after the insert point shift down and are rebound: inserting at 2 into 5
                // items gives size 6 and refreshes positions 2 to 5.
                messageAdapter.notifyItemRangeChanged(position, messages.size() - position);
            }
            recyclerView.scrollToPosition(position);
        }
        mLinearEmptyMessageLayout.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        // Stops insert events once the view is gone, since addMessageAt would touch released
        // views.
        RxBus.getInstance().unsubscribe(subscription);
        presenter.showError();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
