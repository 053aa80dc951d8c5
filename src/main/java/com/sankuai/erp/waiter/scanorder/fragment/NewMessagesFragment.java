/*
 * Shows the list of new buffet messages on a waiter screen and removes each entry once it is
 * handled, times out or is reported by a bus event. Loading starts from reportPageDuration, which
 * asks the presenter for messages in the new-message status for the table ids held by
 * BuffetMessageManager; the presenter answers through showMessages, which fills the adapter and
 * starts one timer per timed message type. Every removal path ends in updateMessage and
 * removeMessageAt, which drop the entry from the shared messages list, notify the adapter, cancel
 * its timer and post count and insert events on RxBus. Startup timing is tracked through a
 * SpeedMeter across the lifecycle callbacks.
 */
package com.sankuai.erp.waiter.scanorder.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.metrics.speedmeter.SpeedMeter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.metrics.MetricsWaiterBaseFragment;
import com.sankuai.erp.waiter.scanorder.MessageDetailActivity;
import com.sankuai.erp.waiter.scanorder.adapter.BuffetMessageAdapter;
import com.sankuai.erp.waiter.scanorder.bean.BuffetMNSInstruction;
import com.sankuai.erp.waiter.scanorder.bean.BuffetMessage;
import com.sankuai.erp.waiter.scanorder.bean.BuffetMessageStatusEnum;
import com.sankuai.erp.waiter.scanorder.bean.BuffetMessageTypeEnum;
import com.sankuai.erp.waiter.scanorder.bean.MessageConfirm;
import com.sankuai.erp.waiter.scanorder.bean.MessageCount;
import com.sankuai.erp.waiter.scanorder.bean.MessagesRsp;
import com.sankuai.erp.waiter.scanorder.bean.Page;
import com.sankuai.erp.waiter.scanorder.dispatcher.BuffetSocketMessenger;
import com.sankuai.erp.waiter.scanorder.message.BuffetMessageManager;
import com.sankuai.erp.waiter.scanorder.rxbus.RxBus;
import com.sankuai.erp.waiter.scanorder.rxbus.event.BuffetMessageEvent;
import com.sankuai.erp.waiter.scanorder.rxbus.event.BuffetStatusEvent;
import com.sankuai.erp.waiter.scanorder.rxbus.event.DishAddedEvent;
import com.sankuai.erp.waiter.scanorder.rxbus.event.DishRemovedEvent;
import com.sankuai.erp.waiter.scanorder.rxbus.event.DishStatusEvent;
import com.sankuai.erp.waiter.scanorder.rxbus.event.DishUpdatedEvent;
import com.sankuai.erp.waiter.scanorder.rxbus.event.MessageAddEvent;
import com.sankuai.erp.waiter.scanorder.rxbus.event.MessageCountEvent;
import com.sankuai.erp.waiter.scanorder.rxbus.event.MessageCountEvent2;
import com.sankuai.erp.waiter.scanorder.rxbus.event.MessageInsertEvent;
import com.sankuai.erp.waiter.scanorder.utils.WaitTimeUtils;
import com.sankuai.erp.waiter.scanorder.widget.DividerItemDecoration2;
import com.sankuai.erp.waiter.util.JsonUtils;
import com.sankuai.erp.waiter.util.StartupMetrics;
import com.sankuai.erp.waiter.widget.ToastUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Acts as the confirm view for the presenter built in initView: showMessages, showConfirm,
 * hideLoading and appendMessages are the callbacks it receives.
 */
public class NewMessagesFragment extends MetricsWaiterBaseFragment implements MessageViewContracts.MessageConfirmView {

    /**
     * Static redirect hook read by the PatchProxy test at the top of most methods; when that test
     * reports support, the call goes to accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String logTag = "NewMessagesFragment";

    /**
     * Bound from the layout returned by getLayoutId, so these stay null until binding;
     * reportPageDuration checks mRvMessageList for that reason, and removeMessageAt shows the
     * empty layout without a check.
     */
    @BindView(R.id.ll_empty_message_layout)
    public LinearLayout mLinearEmptyMessageLayout;

    @BindView(R.id.rv_message_list)
    public RecyclerView mRvMessageList;

    @BindView(R.id.tv_empty_msg_title)
    public TextView mTvEmptyMsgTitle;

    @BindView(R.id.tv_empty_msg_des)
    public TextView mTvEmptyMsgDes;

    /**
     * Status code sent with every list request, so the presenter returns only messages still in
     * the new state.
     */
    private static final int newMessageStatus = BuffetMessageStatusEnum.NEW_MESSAGE.getStatus();

    /**
     * Current list as returned by the last showMessages call; updateMessage removes entries from
     * it in place, and the positions passed to the adapter are indexes into it.
     */
    private List<BuffetMessage> messages;
    private BuffetMessageAdapter adapter;
    /**
     * Live timers keyed by message id. cancelTimeouts sets it to null, and scheduleTimeouts builds
     * a fresh map, so it is null whenever the last response had no messages.
     */
    private Map<Long, Subscription> timeoutSubscriptions;
    private Subscription eventSubscription;
    /**
     * Presenter created in initView; any call before initView has run would fail on a null
     * reference.
     */
    private MessageViewContracts.MessageDetailView presenter;
    private Context context;
    private SpeedMeter speedMeter;
    /**
     * Starts true and is passed to each StartupMetrics mark; after the first response it holds
     * whatever markOperable returned.
     */
    private boolean dataLoaded;

    public NewMessagesFragment() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "1a72152dac92f423be1149009ae83148", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1a72152dac92f423be1149009ae83148", new Class[0], Void.TYPE);
        } else {
            // The timing marks made before the first response receive true.
            dataLoaded = true;
        }
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "c40e1197ddd4320c9d82fa18963dc76b", new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "c40e1197ddd4320c9d82fa18963dc76b", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        super.onAttach(context);
        // Kept for the layout manager and adapter, which are built later in initView and
        // initAdapter.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "87b6b21ef03b0b4c4ec3a3282dae120a", new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "87b6b21ef03b0b4c4ec3a3282dae120a", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // The meter name takes the runtime class name, giving NewMessagesFragment_operable for
        // this class.
        this.speedMeter = StartupMetrics.startSpeedMeter(getClass().getSimpleName() + "_operable");
    }

    @Override
    public int getLayoutId() {
        return R.layout.w_fragment_message_list;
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
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d2adbe0c01ecf68edd98cf1bbfc2c36f", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d2adbe0c01ecf68edd98cf1bbfc2c36f", new Class[0], Void.TYPE);
            return;
        }
        // Hides the toolbar, leaving the list and empty-state views as the fragment's only
        // content.
        setToolbarVisible(false);
        this.mRvMessageList.setLayoutManager(new LinearLayoutManager(this.context));
        this.mRvMessageList.addItemDecoration(new DividerItemDecoration2(1));
        this.mTvEmptyMsgTitle.setText("暂无新消息");
        this.mTvEmptyMsgDes.setText(getString(R.string.w_messages_new_empty_text));
        // The presenter must exist before subscribeEvents, since bus handlers can call showStatus
        // on it as soon as an event arrives.
        this.presenter = new MessageFragmentPresenter(this);
        subscribeEvents();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "3b6f8267edb71812ab8d4148fdc0110a", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "3b6f8267edb71812ab8d4148fdc0110a", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        StartupMetrics.markCreateView(this.speedMeter, this.dataLoaded);
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "64473f1a084051c8e2730767b6c5fa9f", new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "64473f1a084051c8e2730767b6c5fa9f", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible the list is reloaded, so a user returning to it sees
        // the current server state.
        if (isVisibleToUser) {
            reportPageDuration();
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "3b0a0945e4924d8df1d7022224ebeb22", new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "3b0a0945e4924d8df1d7022224ebeb22", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(bundle);
        // setUserVisibleHint may run before the views are bound, and then reportPageDuration skips
        // its work; this call covers a page that is already visible when the activity is created.
        if (getUserVisibleHint()) {
            reportPageDuration();
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5446bb040b81bf77de5f05d3f2d63bd2", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5446bb040b81bf77de5f05d3f2d63bd2", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        StartupMetrics.markStart(this.speedMeter, this.dataLoaded);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9a84234e2b7baf7c4ea3874bebb275a9", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9a84234e2b7baf7c4ea3874bebb275a9", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        StartupMetrics.markResume(this.speedMeter, this.dataLoaded, false);
    }

    /**
     * Despite its name, this method sends the list request. It does nothing until mRvMessageList
     * is bound. Otherwise it shows the loading indicator and passes the JSON form of the current
     * table ids to the presenter. The reply arrives later in showMessages, which hides the
     * indicator.
     */
    private void reportPageDuration() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fb6c9ee204a86baba4ae7b93215811a5", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fb6c9ee204a86baba4ae7b93215811a5", new Class[0], Void.TYPE);
        } else if (this.mRvMessageList != null) {
            showLoading();
            Queue<Integer> tableIds = BuffetMessageManager.getInstance().getTableIds();
            this.presenter.showStatus(newMessageStatus, JsonUtils.toJson(tableIds), 1, 100);
        }
    }

    @Override
    public void showMessages(MessagesRsp messagesRsp) {
        if (PatchProxy.isSupport(new Object[]{messagesRsp}, this, changeQuickRedirect, false, "cb0881c4f9c92129dac11e9a7b84b070", new Class[]{MessagesRsp.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{messagesRsp}, this, changeQuickRedirect, false, "cb0881c4f9c92129dac11e9a7b84b070", new Class[]{MessagesRsp.class}, Void.TYPE);
            return;
        }
        // The loading indicator is dismissed first, so every path below leaves it hidden.
        dismissLoading();
        // A null response is treated like an empty list, and startup is still marked operable so
        // the timing does not stay open.
        if (messagesRsp == null) {
            showEmptyView();
            this.dataLoaded = StartupMetrics.markOperable(this.speedMeter, true);
            return;
        }
        this.messages = (List) messagesRsp.getData();
        // Old timers are cancelled before the new list is scheduled; otherwise a timer from the
        // previous list could fire and remove a message by id from the new one.
        cancelTimeouts();
        if (this.messages == null || this.messages.size() <= 0) {
            showEmptyView();
        } else {
            if (this.adapter == null) {
                initAdapter();
            } else if (this.mRvMessageList.getAdapter() != this.adapter) {
                this.mRvMessageList.setAdapter(this.adapter);
            }
            this.adapter.setMessages(this.messages);
            this.mLinearEmptyMessageLayout.setVisibility(View.GONE);
            // Timers are scheduled only for a non-empty list, so timeoutSubscriptions stays null
            // after an empty response.
            scheduleTimeouts(this.messages);
        }
        // The page carries a count that is posted on the bus even when the message list itself is
        // empty.
        Page page = messagesRsp.getPage();
        if (page != null) {
            RxBus.getInstance().post(new MessageCountEvent2(page.getWctMessageCount()));
        }
        this.dataLoaded = StartupMetrics.markOperable(this.speedMeter, true);
    }

    private void initAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "256f4a8db5e897b6df163813561288ff", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "256f4a8db5e897b6df163813561288ff", new Class[0], Void.TYPE);
            return;
        }
        // The adapter reports two actions: a tap on a message id opens MessageDetailActivity with
        // the id in the "messageId" extra; the action button shows loading and asks the presenter
        // to move the message to OPERATED, with its table id and an empty string as the last
        // argument.
        this.adapter = new BuffetMessageAdapter(this.context, new BuffetMessageAdapter.MessageActionListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onMessageIdClick(long messageId) {
                if (PatchProxy.isSupport(new Object[]{new Long(messageId)}, this, patchRedirect, false, "252cb4d100e8a5ab82acd4d8bc2244e9", new Class[]{Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Long(messageId)}, this, patchRedirect, false, "252cb4d100e8a5ab82acd4d8bc2244e9", new Class[]{Long.TYPE}, Void.TYPE);
                    return;
                }
                Intent intent = new Intent(NewMessagesFragment.this.getActivity(), MessageDetailActivity.class);
                intent.putExtra("messageId", messageId);
                NewMessagesFragment.this.startActivity(intent);
            }

            @Override
            public void onMessageAction(BuffetMessage message, int position) {
                if (PatchProxy.isSupport(new Object[]{message, new Integer(position)}, this, patchRedirect, false, "932c5753598f13f36424792ab538bb04", new Class[]{BuffetMessage.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{message, new Integer(position)}, this, patchRedirect, false, "932c5753598f13f36424792ab538bb04", new Class[]{BuffetMessage.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                NewMessagesFragment.this.showLoading();
                NewMessagesFragment.this.presenter.showDetail(message.getId(), BuffetMessageStatusEnum.OPERATED.getStatus(), message.getTableId(), "");
            }
        });
        this.mRvMessageList.setAdapter(this.adapter);
    }

    /**
     * Clears the shared list in place and sets the adapter's list to null, so neither one keeps
     * stale rows while the empty layout is shown. Each step checks for null, so it works before
     * the adapter or views exist.
     */
    private void showEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e585cb5d0de71e942000d00e97185f46", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e585cb5d0de71e942000d00e97185f46", new Class[0], Void.TYPE);
            return;
        }
        if (this.messages != null) {
            this.messages.clear();
        }
        if (this.adapter != null) {
            this.adapter.setMessages((List) null);
        }
        if (this.mLinearEmptyMessageLayout != null) {
            this.mLinearEmptyMessageLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void appendMessages(MessagesRsp messagesRsp) {
    }

    @Override
    public void showConfirm(MessageConfirm messageConfirm, int tableId) {
        if (PatchProxy.isSupport(new Object[]{messageConfirm, new Integer(tableId)}, this, changeQuickRedirect, false, "00f8ecf87cb16cb388fe143937218a3f", new Class[]{MessageConfirm.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{messageConfirm, new Integer(tableId)}, this, changeQuickRedirect, false, "00f8ecf87cb16cb388fe143937218a3f", new Class[]{MessageConfirm.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Reached once the presenter has confirmed a message: it hides the loading indicator,
        // shows a toast, removes the message locally, then sends a confirm instruction over the
        // socket.
        dismissLoading();
        ToastUtils.showToast("该消息已处理");
        // A bare BuffetMessage with only the id and OPERATED status is enough, since updateMessage
        // matches by id and copies only the status onto the listed entry.
        updateMessage(new BuffetMessage(messageConfirm.getMessageId(), BuffetMessageStatusEnum.OPERATED.getStatus()), false);
        BuffetMNSInstruction buffetMNSInstruction = new BuffetMNSInstruction();
        // The instruction carries the message id as a string, OPERATED as its type, and the table
        // id passed in by the presenter.
        buffetMNSInstruction.setMessageId(String.valueOf(messageConfirm.getMessageId()));
        buffetMNSInstruction.setType(BuffetMessageStatusEnum.OPERATED.getStatus());
        buffetMNSInstruction.setTableId(tableId);
        BuffetSocketMessenger.sendCallWaiterConfirm(JsonUtils.toJson(buffetMNSInstruction));
    }

    @Override
    public void hideLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ff219c4790611652389401050748e938", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ff219c4790611652389401050748e938", new Class[0], Void.TYPE);
        } else {
            dismissLoading();
        }
    }

    /**
     * Unsubscribes each timer that is still live, then clears and nulls the map. A null map is
     * skipped, and so is an empty one, which stays non-null.
     */
    private void cancelTimeouts() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "03ea576212f494e139bab27e04dc9e06", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "03ea576212f494e139bab27e04dc9e06", new Class[0], Void.TYPE);
        } else if (this.timeoutSubscriptions != null && this.timeoutSubscriptions.size() > 0) {
            for (Map.Entry<Long, Subscription> value : this.timeoutSubscriptions.entrySet()) {
                Subscription subscription = value.getValue();
                if (subscription != null && !subscription.isUnsubscribed()) {
                    subscription.unsubscribe();
                }
            }
            this.timeoutSubscriptions.clear();
            this.timeoutSubscriptions = null;
        }
    }

    private void scheduleTimeouts(List<BuffetMessage> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "91a53f3fa2dc0e1f6f12bb346a2fec30", new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "91a53f3fa2dc0e1f6f12bb346a2fec30", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Sized for about one and a half entries per message; for 10 messages the initial capacity
        // is 15. The list must be non-null, and scheduleTimeout relies on this map existing.
        this.timeoutSubscriptions = new HashMap<>((list.size() * 3) / 2);
        for (int i = 0; i < list.size(); i++) {
            scheduleTimeout(list.get(i));
        }
    }

    private void scheduleTimeout(BuffetMessage buffetMessage) {
        if (PatchProxy.isSupport(new Object[]{buffetMessage}, this, changeQuickRedirect, false, "53715a66a61153c0fac23c15172728b7", new Class[]{BuffetMessage.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{buffetMessage}, this, changeQuickRedirect, false, "53715a66a61153c0fac23c15172728b7", new Class[]{BuffetMessage.class}, Void.TYPE);
            return;
        }
        long timeout;
        final long id = buffetMessage.getId();
        // Checkout and pay-first messages get no timer, and neither does any type not listed
        // below; they leave the list only through events or confirmation.
        if (BuffetMessageTypeEnum.CHECKOUT.getStatus() == buffetMessage.getType() || BuffetMessageTypeEnum.PAY_FIRST.getStatus() == buffetMessage.getType()) {
            return;
        }
        // Service calls expire 120000 ms (two minutes) after their modify time, and pay-last
        // messages after 300000 ms (five minutes).
        if (BuffetMessageTypeEnum.SERVICE_CALL.getStatus() == buffetMessage.getType()) {
            timeout = 120000;
        } else if (BuffetMessageTypeEnum.PAY_LAST.getStatus() == buffetMessage.getType()) {
            timeout = 300000;
        } else {
            return;
        }
        long getElapsedTime = WaitTimeUtils.getElapsedWithinLimit(buffetMessage.getModifyTime(), timeout);
        // Worked example: a service call with an elapsed value of 30000 gives remainingDelay
        // 120000 - 30000 = 90000, so the timer fires 90 seconds from now. An elapsed value below
        // zero or above the timeout would put remainingDelay outside 0 to timeout; that message is
        // logged and gets no timer.
        long remainingDelay = timeout - getElapsedTime;
        if (remainingDelay < 0 || remainingDelay > timeout) {
            ErpLog.trace(logTag, "phone's time not correct, don't set timeout listener---messageId:" + buffetMessage.getId());
            return;
        }
        // The timer fires on the main thread, so it can change the list and adapter directly. It
        // captures only the id and removes the message with TIME_OUT status; removeMessageAt then
        // drops this map entry.
        this.timeoutSubscriptions.put(buffetMessage.getId(), Observable.timer(remainingDelay, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void call(Long tick) {
                if (PatchProxy.isSupport(new Object[]{tick}, this, patchRedirect, false, "669e334b583e1811a652962711b7e255", new Class[]{Long.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{tick}, this, patchRedirect, false, "669e334b583e1811a652962711b7e255", new Class[]{Long.class}, Void.TYPE);
                } else {
                    NewMessagesFragment.this.updateMessage(new BuffetMessage(id, BuffetMessageStatusEnum.TIME_OUT.getStatus()), true);
                }
            }
        }));
    }

    private void subscribeEvents() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bd001fa300a9f8672abdaeac2bd785c4", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bd001fa300a9f8672abdaeac2bd785c4", new Class[0], Void.TYPE);
        } else {
            // Subscribed in initView and released in onDestroyView; events are delivered on the
            // main thread in the same way as the timers.
            this.eventSubscription = RxBus.getInstance().toObservable(BuffetMessageEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BuffetMessageEvent>() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void call(BuffetMessageEvent buffetMessageEvent) {
                    if (PatchProxy.isSupport(new Object[]{buffetMessageEvent}, this, patchRedirect, false, "6e4c303273359e65fe9ffbae4abae7d0", new Class[]{BuffetMessageEvent.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{buffetMessageEvent}, this, patchRedirect, false, "6e4c303273359e65fe9ffbae4abae7d0", new Class[]{BuffetMessageEvent.class}, Void.TYPE);
                    } else if (buffetMessageEvent instanceof BuffetStatusEvent) {
                        // For status events, action 2 removes the carried message using the status
                        // it brings, and action 1 reloads the whole list from the presenter once
                        // the views are bound. Other action values are ignored.
                        if (buffetMessageEvent.getAction() == 2) {
                            NewMessagesFragment.this.updateMessage(buffetMessageEvent.getMessage(), false);
                        } else if (buffetMessageEvent.getAction() == 1 && NewMessagesFragment.this.mRvMessageList != null) {
                            Queue<Integer> tableIds = BuffetMessageManager.getInstance().getTableIds();
                            NewMessagesFragment.this.presenter.showStatus(newMessageStatus, JsonUtils.toJson(tableIds), 1, 100);
                        }
                    } else if ((buffetMessageEvent instanceof DishAddedEvent) || (buffetMessageEvent instanceof DishStatusEvent) || (buffetMessageEvent instanceof DishRemovedEvent) || (buffetMessageEvent instanceof DishUpdatedEvent) || (buffetMessageEvent instanceof MessageAddEvent)) {
                        NewMessagesFragment.this.updateMessage(buffetMessageEvent.getMessage(), false);
                    }
                }
            }, new Action1<Throwable>() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void call(Throwable throwable) {
                    if (PatchProxy.isSupport(new Object[]{throwable}, this, patchRedirect, false, "64c65e281d7833d9f17b58ab7cbe214a", new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{throwable}, this, patchRedirect, false, "64c65e281d7833d9f17b58ab7cbe214a", new Class[]{Throwable.class}, Void.TYPE);
                        return;
                    }
                    // Errors are only logged. An RxJava error ends the subscription, so no further
                    // bus events reach this fragment after that.
                    ErpLog.error("-NewMessageFragment-", "error = " + throwable.getMessage());
                }
            });
        }
    }

    /**
     * Called from bus events, timer callbacks and confirmations. The timedOut flag is not used in
     * this body.
     */
    private synchronized void updateMessage(BuffetMessage buffetMessage, boolean timedOut) {
        if (PatchProxy.isSupport(new Object[]{buffetMessage, new Byte(timedOut ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "347fd90fa5fe0af8cc068601ea4186e3", new Class[]{BuffetMessage.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{buffetMessage, new Byte(timedOut ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "347fd90fa5fe0af8cc068601ea4186e3", new Class[]{BuffetMessage.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // A null message or a null list does nothing, and so does an id that is not in the list.
        if (buffetMessage != null && this.messages != null) {
            long id = buffetMessage.getId();
            Iterator<BuffetMessage> it = this.messages.iterator();
            // The index starts at -1 and is incremented before each element is read, so it equals
            // the matched element's position. Example: ids [7, 9, 12] with id 9 give index 1,
            // leaving [7, 12].
            int i = -1;
            while (it.hasNext()) {
                i++;
                BuffetMessage listedMessage = it.next();
                if (id == listedMessage.getId()) {
                    // The status goes onto the listed instance rather than the incoming one, so
                    // the full message posted later in MessageInsertEvent carries the new status.
                    listedMessage.setStatus(buffetMessage.getStatus());
                    // Removing through the iterator avoids a ConcurrentModificationException. The
                    // method returns after the first match, so any later entry with the same id
                    // stays in the list.
                    it.remove();
                    removeMessageAt(i, listedMessage, false);
                    return;
                }
            }
        }
    }

    private void removeMessageAt(int position, BuffetMessage buffetMessage, boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), buffetMessage, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "99cd616c0bef737b8652adca521fee90", new Class[]{Integer.TYPE, BuffetMessage.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), buffetMessage, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "99cd616c0bef737b8652adca521fee90", new Class[]{Integer.TYPE, BuffetMessage.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The entry has already been removed from messages, so size() is the count after removal.
        // Example: 5 items with index 1 removed gives size 4, so items 1 to 3 are rebound (a count
        // of 3). Removing the last index, 4, makes position equal to size and skips the range
        // update.
        if (this.messages != null && this.adapter != null) {
            this.adapter.notifyItemRemoved(position);
            if (position != this.messages.size()) {
                this.adapter.notifyItemRangeChanged(position, this.messages.size() - position);
            }
            // Moves one message from the new count to the old count: new -1, old +1.
            MessageCount messageCount = new MessageCount();
            messageCount.setNewCount(-1);
            messageCount.setOldCount(1);
            RxBus.getInstance().post(new MessageCountEvent(messageCount));
            // Hands the removed message, with its updated status, to whoever listens for inserts.
            RxBus.getInstance().post(new MessageInsertEvent(buffetMessage));
            if (this.messages.size() == 0) {
                this.mLinearEmptyMessageLayout.setVisibility(View.VISIBLE);
            }
            // The matching timer is stopped and forgotten, so a message removed by an event or a
            // confirmation does not fire a stale timeout later. When the map is null, no timers
            // are running.
            if (this.timeoutSubscriptions != null) {
                Subscription subscription = this.timeoutSubscriptions.get(buffetMessage.getId());
                if (subscription != null && !subscription.isUnsubscribed()) {
                    subscription.unsubscribe();
                }
                this.timeoutSubscriptions.remove(Long.valueOf(buffetMessage.getId()));
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d5ede1c8294455ef51a82c742b1db025", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d5ede1c8294455ef51a82c742b1db025", new Class[0], Void.TYPE);
            return;
        }
        // Timers and the bus subscription are released before the view goes away, because both
        // callbacks touch the adapter and bound views. The presenter's showError is then called
        // before the base class tears the view down.
        cancelTimeouts();
        RxBus.getInstance().unsubscribe(this.eventSubscription);
        this.presenter.showError();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d0515593f9129cc9208b28406bc9e99b", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d0515593f9129cc9208b28406bc9e99b", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
    }
}
