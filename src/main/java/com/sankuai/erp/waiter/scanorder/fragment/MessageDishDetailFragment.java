/*
 * Shows one buffet order message in detail: the customer's avatar, name, role and time, the order
 * number and opening time, the dish list, and accept and reject buttons while the message is still
 * pending. initView reads the message from the arguments, subscribes to bus events, fills the
 * header through initToolbar and then picks the status look in updateStatusView. initToolbar must
 * run first because it sets orderBase, whose tips updateStatusView reads. A five-minute countdown
 * from the message's creation time switches a pending message to the timed-out look. Results
 * arrive as bus events filtered by message id, or through the presenter callbacks showMessage and
 * showConfirm.
 */
package com.sankuai.erp.waiter.scanorder.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.util.DateUtils;
import com.sankuai.erp.platform.util.StatisticsUtil;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.base.WaiterBaseFragment;
import com.sankuai.erp.waiter.scanorder.adapter.DishListAdapter;
import com.sankuai.erp.waiter.scanorder.bean.BuffetMNSInstruction;
import com.sankuai.erp.waiter.scanorder.bean.BuffetMessage;
import com.sankuai.erp.waiter.scanorder.bean.BuffetMessageStatusEnum;
import com.sankuai.erp.waiter.scanorder.bean.BuffetMessageTypeEnum;
import com.sankuai.erp.waiter.scanorder.bean.DcOrder;
import com.sankuai.erp.waiter.scanorder.bean.DcOrderBase;
import com.sankuai.erp.waiter.scanorder.bean.DishVO;
import com.sankuai.erp.waiter.scanorder.bean.MessageConfirm;
import com.sankuai.erp.waiter.scanorder.constant.UserTypeEnum;
import com.sankuai.erp.waiter.scanorder.dispatcher.BuffetOrderPlaceProcessor;
import com.sankuai.erp.waiter.scanorder.dispatcher.BuffetSocketMessenger;
import com.sankuai.erp.waiter.scanorder.rxbus.RxBus;
import com.sankuai.erp.waiter.scanorder.rxbus.event.BuffetMessageEvent;
import com.sankuai.erp.waiter.scanorder.rxbus.event.BuffetStatusEvent;
import com.sankuai.erp.waiter.scanorder.rxbus.event.DishAddedEvent;
import com.sankuai.erp.waiter.scanorder.rxbus.event.DishStatusEvent;
import com.sankuai.erp.waiter.scanorder.rxbus.event.DuplicateOrderEvent;
import com.sankuai.erp.waiter.scanorder.rxbus.event.MessageAddEvent;
import com.sankuai.erp.waiter.scanorder.rxbus.event.OrderAcceptedEvent;
import com.sankuai.erp.waiter.scanorder.rxbus.event.OrderFailedEvent;
import com.sankuai.erp.waiter.scanorder.rxbus.event.TableRefreshEvent;
import com.sankuai.erp.waiter.scanorder.utils.WaitTimeUtils;
import com.sankuai.erp.waiter.scanorder.widget.CircleImageView;
import com.sankuai.erp.waiter.scanorder.widget.DividerItemDecoration2;
import com.sankuai.erp.waiter.statistics.PageCodes;
import com.sankuai.erp.waiter.util.JsonUtils;
import com.sankuai.erp.waiter.widget.ToastUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 自助餐消息详情页面
 */

public class MessageDishDetailFragment extends WaiterBaseFragment implements MessageContract.MessageView2 {

    private static final String TAG = "MessageDishDetailFragment";

    @BindView(R.id.iv_head)
    public CircleImageView mIvHead;
    @BindView(R.id.tv_name)
    public TextView mTvName;
    @BindView(R.id.tv_user_type)
    public TextView mTvUserType;
    @BindView(R.id.tv_time)
    public TextView mTvTime;
    @BindView(R.id.tv_order_no)
    public TextView mTvOrderNo;
    @BindView(R.id.tv_order_open_time)
    public TextView mTvOrderOpenTime;
    @BindView(R.id.rv_dish_list)
    public RecyclerView mRcDishList;
    /**
     * Row holding the accept and reject buttons; it is hidden in every handled state and shown
     * only for a pending message that is not pay-first.
     */
    @BindView(R.id.ll_bottom)
    public LinearLayout mLinearBottom;
    @BindView(R.id.tv_accept_order)
    public TextView mTvAcceptOrder;
    @BindView(R.id.tv_reject_order)
    public TextView mTvRejectOrder;
    /**
     * This status line and the divider below are shown only once the message has been handled,
     * timed out, denied or auto-operated.
     */
    @BindView(R.id.tv_message_status)
    public TextView mTvMessageStatus;
    @BindView(R.id.v_status_divider)
    public View mVStatusDivider;

    /**
     * Set from the message in initToolbar; orderBase stays null until then, and updateStatusView
     * then falls back to the processed text.
     */
    private DcOrder order;
    private DcOrderBase orderBase;
    /**
     * The message on screen; showMessage replaces it after a reload, and the accept and reject
     * handlers change its status locally.
     */
    private BuffetMessage message;
    private MessageContract.MessagePresenter presenter;

    /**
     * Stored in onAttach; timeoutTask and the status texts read strings and colors through it.
     */
    private Context context;

    private DishListAdapter dishAdapter;
    private Handler handler;
    /**
     * Switches the page to the timed-out look; the countdown posts it through handler.
     */
    private Runnable timeoutTask;
    private Subscription eventSubscription;
    /**
     * Countdown for a pending message; it is cancelled and replaced on each updateStatusView call
     * and cancelled when a result arrives.
     */
    private Subscription timeoutSubscription;

    public MessageDishDetailFragment() {
        // Bound to the main looper because Observable.timer fires on RxJava's computation
        // scheduler by default, and timeoutTask changes views.
        handler = new Handler(Looper.getMainLooper());
        timeoutTask = new Runnable() {
            @Override
            public void run() {
                mTvMessageStatus.setVisibility(View.VISIBLE);
                mVStatusDivider.setVisibility(View.VISIBLE);
                mTvMessageStatus.setText(context.getString(R.string.w_messages_detail_dish_time_out_status_text));
                mTvMessageStatus.setTextColor(context.getResources().getColor(R.color.msg_text_timeout_status_color));
                mLinearBottom.setVisibility(View.GONE);
                // This task is posted only after the timer has fired, so timeoutSubscription is
                // already assigned here.
                timeoutSubscription.unsubscribe();
            }
        };
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.w_fragment_message_dish_detail;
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
        setToolbarVisible(false);
        presenter = new MessageDetailPresenter(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The "messageDetail" argument must hold a serialized BuffetMessage; without it
            // nothing is subscribed or drawn, and the page only logs and shows a toast.
            message = (BuffetMessage) bundle.getSerializable("messageDetail");
            if (message != null) {
                // Subscribing before drawing lets events for this message be handled as soon as
                // the page is shown.
                subscribeEvents();
                initToolbar();
                updateStatusView();
                return;
            }
        }
        ErpLog.trace(TAG, "data fetch fail, mMessageDetail is null.");
        ToastUtils.showToast("\u6570\u636e\u83b7\u53d6\u5931\u8d25");
    }

    private void initToolbar() {
        Glide.with(context)
                .load(message.getHeadImgUrl())
                .into(mIvHead);

        // 设置用户名称
        mTvName.setText(message.getUserName());
        // 设置用户角色
        mTvUserType.setText(UserTypeEnum.getShowName(message.getUserType()));
        // 设置下单时间
        mTvTime.setText(DateUtils.formatMillis(message.getCreatedTime(), "yyyy.MM.dd HH:mm:ss"));
        // 设置订单编号
        order = message.getOrder();
        // getOrder and getOrderBase are used without checks, so the message must carry an order
        // and its base.
        orderBase = order.getOrderBase();
        mTvOrderNo.setText(String.valueOf(orderBase.getId()));
        // 设置开台时间
        mTvOrderOpenTime.setText(DateUtils.formatMillis(orderBase.getCreatedTime(), "yyyy/MM/dd HH:mm"));

        // The presenter turns the order into the rows the adapter shows.
        List<DishVO> dishVOList = presenter.buildDishList(order);
        // The layout manager and divider are added only once, so redraws from showMessage do not
        // stack extra dividers.
        if (mRcDishList.getLayoutManager() == null) {
            mRcDishList.setLayoutManager(new LinearLayoutManager(context));
            mRcDishList.addItemDecoration(new DividerItemDecoration2(LinearLayoutManager.VERTICAL));
        }
        // A new adapter is built on every call, so the list always reflects the current message's
        // order.
        dishAdapter = new DishListAdapter(context, dishVOList);
        mRcDishList.setAdapter(dishAdapter);
    }

    /**
     * 订阅接收到的消息
     */
    private void subscribeEvents() {
        // Kept in eventSubscription so onDestroyView can release it; events are moved to the main
        // thread because every handler updates views.
        eventSubscription = RxBus.getInstance().toObservable(BuffetMessageEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BuffetMessageEvent>() {
                    @Override
                    public void call(BuffetMessageEvent messageEvent) {
                        BuffetMessage message = messageEvent.getMessage();
                        // Only events for the message shown here are handled; the local message
                        // shadows the field, so the field is reached through
                        // MessageDishDetailFragment.this.
                        if (message != null && message.getId() == MessageDishDetailFragment.this.message.getId()) {
                            handleMessageEvent(message, messageEvent);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ErpLog.error(TAG, "setMessageEventListener---error = " + throwable.getMessage());
                    }
                });
    }

    /**
     * 更新详情页上的提示文字
     */
    private void updateStatusView() {
        // Operated, timed out, denied and auto-operated each show a colored status line and hide
        // the buttons; any other status is treated as pending.
        if (BuffetMessageStatusEnum.OPERATED.getStatus() == message.getStatus()) {
            // 已处理
            mTvMessageStatus.setVisibility(View.VISIBLE);
            mVStatusDivider.setVisibility(View.VISIBLE);

            // 如果有tips，显示tips，否则显示已处理文案
            if (orderBase != null && !TextUtils.isEmpty(orderBase.getTips())) {
                mTvMessageStatus.setText(orderBase.getTips());
            } else {
                mTvMessageStatus.setText(context.getString(R.string.w_messages_detail_processed_status_text));
            }
            mTvMessageStatus.setTextColor(context.getResources().getColor(R.color.msg_text_operator_status_color));
            mLinearBottom.setVisibility(View.GONE);
        } else if (BuffetMessageStatusEnum.TIME_OUT.getStatus() == message.getStatus()) {
            // 超时
            mTvMessageStatus.setVisibility(View.VISIBLE);
            mVStatusDivider.setVisibility(View.VISIBLE);
            mTvMessageStatus.setText(context.getString(R.string.w_messages_detail_dish_time_out_status_text));
            mTvMessageStatus.setTextColor(context.getResources().getColor(R.color.msg_text_timeout_status_color));
            mLinearBottom.setVisibility(View.GONE);
        } else if (BuffetMessageStatusEnum.DENIED.getStatus() == message.getStatus()) {
            mTvMessageStatus.setVisibility(View.VISIBLE);
            mVStatusDivider.setVisibility(View.VISIBLE);
            mTvMessageStatus.setText(context.getString(R.string.w_messages_detail_deny_status_text));
            mTvMessageStatus.setTextColor(context.getResources().getColor(R.color.msg_text_timeout_status_color));
            mLinearBottom.setVisibility(View.GONE);
        } else if (BuffetMessageStatusEnum.AUTO_OPERATION.getStatus() == message.getStatus()) {
            mTvMessageStatus.setVisibility(View.VISIBLE);
            mVStatusDivider.setVisibility(View.VISIBLE);
            mTvMessageStatus.setText(context.getString(R.string.w_messages_detail_auto_accept_status_text));
            mTvMessageStatus.setTextColor(context.getResources().getColor(R.color.msg_text_auto_accept_status_color));
            mLinearBottom.setVisibility(View.GONE);
        } else {
            mTvMessageStatus.setVisibility(View.GONE);
            mVStatusDivider.setVisibility(View.GONE);

            // A pending pay-first message needs no decision here. It is marked operated locally,
            // the buttons stay hidden, and the change is posted with the same code 2 used
            // throughout this class.
            if (BuffetMessageTypeEnum.PAY_FIRST.getStatus() == message.getType()) {
                mLinearBottom.setVisibility(View.GONE);
                message.setStatus(BuffetMessageStatusEnum.OPERATED.getStatus());
                RxBus.getInstance().post(new BuffetStatusEvent(message, 2));
            } else {
                mLinearBottom.setVisibility(View.VISIBLE);
                // 开启五分钟倒计时定时器
                long timeLeft = 300000L - WaitTimeUtils.getElapsedWithinLimit(message.getCreatedTime(), 300000L);
                // A value outside 0 to 300000 is only logged and no timer is set, so the buttons
                // stay until an event or a reload changes the status.
                if (timeLeft >= 0 && timeLeft <= 300000L) {
                    // Cancels a timer from an earlier call, for example when showMessage redraws
                    // the page after a reload.
                    if (timeoutSubscription != null) {
                        timeoutSubscription.unsubscribe();
                    }
                    timeoutSubscription = Observable.timer(timeLeft, TimeUnit.MILLISECONDS)
                            .subscribe(new Action1<Long>() {
                                @Override
                                public void call(Long aLong) {
                                    // Hands the view changes to the main thread, because the timer
                                    // callback runs off it.
                                    handler.post(timeoutTask);
                                    if (timeoutSubscription != null) {
                                        timeoutSubscription.unsubscribe();
                                    }
                                }
                            });
                } else {
                    ErpLog.trace(TAG, "phone's time not correct, don't set timeout listener");
                }
            }
        }
    }

    /**
     * 处理接收到的消息
     */
    private void handleMessageEvent(BuffetMessage message, BuffetMessageEvent messageEvent) {
        // Every branch first calls dismissLoading, clearing the loading shown by onClick or by a
        // reload. The parameter message is the event's copy, and this.message is the field whose
        // status is changed.
        if (messageEvent instanceof DishAddedEvent) {
            dismissLoading();
            // 接单成功
            if (messageEvent.isFromSelf()) {
                ToastUtils.showToast("\u63a5\u5355\u6210\u529f\uff0c\u5df2\u540c\u6b65\u540e\u53a8");
                RxBus.getInstance().post(new TableRefreshEvent(this.message));
            } else {
                ToastUtils.showToast("\u5176\u4ed6\u7aef\u63a5\u5355\u6210\u529f\uff0c\u5df2\u540c\u6b65\u540e\u53a8");
            }
            // The page closes at once. This branch changes no status and posts no
            // BuffetStatusEvent, although the device's own accept posts a TableRefreshEvent.
            getActivity().onBackPressed();
        } else if (messageEvent instanceof DishStatusEvent) { // 拒单
            dismissLoading();
            ToastUtils.showToast("\u5176\u4ed6\u7aef\u5df2\u62d2\u5355\uff0c\u8ba2\u5355\u88ab\u53d6\u6d88");
            this.message.setStatus(BuffetMessageStatusEnum.DENIED.getStatus());
            // updateStatusView then takes the DENIED branch before the page is closed.
            updateStatusView();
            getActivity().onBackPressed();
        } else if (messageEvent instanceof OrderAcceptedEvent) {
            dismissLoading();
            ToastUtils.showToast("\u63a5\u5355\u6210\u529f\uff0c\u5df2\u540c\u6b65\u540e\u53a8");
            this.message.setStatus(BuffetMessageStatusEnum.OPERATED.getStatus());
            mTvMessageStatus.setVisibility(View.VISIBLE);
            mVStatusDivider.setVisibility(View.VISIBLE);
            // These tips come from the event's message, not from the field.
            mTvMessageStatus.setText(message.getTips());
            mTvMessageStatus.setTextColor(context.getResources().getColor(R.color.msg_text_operator_status_color));
            mLinearBottom.setVisibility(View.GONE);
            RxBus.getInstance().post(new BuffetStatusEvent(this.message, 2));
        } else if (messageEvent instanceof DuplicateOrderEvent) { // 重复下单
            dismissLoading();
            // Handled like an accepted order, but with a fixed text in place of tips.
            ToastUtils.showToast("\u91cd\u590d\u4e0b\u5355");
            this.message.setStatus(BuffetMessageStatusEnum.OPERATED.getStatus());
            mTvMessageStatus.setVisibility(View.VISIBLE);
            mVStatusDivider.setVisibility(View.VISIBLE);
            mTvMessageStatus.setText("\u91cd\u590d\u4e0b\u5355");
            mTvMessageStatus.setTextColor(context.getResources().getColor(R.color.msg_text_operator_status_color));
            mLinearBottom.setVisibility(View.GONE);
            RxBus.getInstance().post(new BuffetStatusEvent(this.message, 2));
        } else if (messageEvent instanceof OrderFailedEvent) {
            dismissLoading();
            ToastUtils.showToast("\u63a5\u5355\u5931\u8d25");
            this.message.setStatus(BuffetMessageStatusEnum.OPERATED.getStatus());
            mTvMessageStatus.setVisibility(View.VISIBLE);
            mVStatusDivider.setVisibility(View.VISIBLE);
            // Failure is still recorded as operated, so the buttons stay hidden and the status is
            // posted.
            mTvMessageStatus.setText(message.getTips());
            mTvMessageStatus.setTextColor(context.getResources().getColor(R.color.msg_text_operator_status_color));
            mLinearBottom.setVisibility(View.GONE);
            RxBus.getInstance().post(new BuffetStatusEvent(this.message, 2));
        } else if (messageEvent instanceof MessageAddEvent) {
            dismissLoading();
            if (!messageEvent.isFromSelf()) {
                ToastUtils.showToast("\u6d88\u606f\u72b6\u6001\u6709\u66f4\u65b0");
                showLoading();
                // Another device changed this message, so it is reloaded from the server.
                // Returning here leaves the countdown running, because showMessage decides
                // whether to cancel it.
                presenter.loadMessageDetail(this.message.getId());
                return;
            } else {
                // For this device's own MessageAddEvent only the failed text is shown; the message
                // status itself is not changed.
                ToastUtils.showToast("\u63a5\u5355\u5931\u8d25");
                mTvMessageStatus.setVisibility(View.VISIBLE);
                mVStatusDivider.setVisibility(View.VISIBLE);
                mTvMessageStatus.setText(context.getString(R.string.w_messages_detail_fail_status_text));
                mTvMessageStatus.setTextColor(context.getResources().getColor(R.color.msg_text_operator_status_color));
                mLinearBottom.setVisibility(View.GONE);
            }
        }
        // 取消倒计时定时器任务
        if (timeoutSubscription != null && !timeoutSubscription.isUnsubscribed()) {
            timeoutSubscription.unsubscribe();
        }
    }

    @Override
    public void showMessage(BuffetMessage message) {
        dismissLoading();
        // The field is replaced even with null, and in that case nothing is redrawn.
        this.message = message;
        if (this.message != null) {
            // A reloaded message that is no longer new is posted and its countdown stopped. A
            // message that is still new keeps its countdown, and updateStatusView restarts it from
            // the creation time.
            if (this.message.getStatus() != BuffetMessageStatusEnum.NEW_MESSAGE.getStatus()) {
                RxBus.getInstance().post(new BuffetStatusEvent(this.message, 2));
                // 取消倒计时
                if (timeoutSubscription != null && !timeoutSubscription.isUnsubscribed()) {
                    timeoutSubscription.unsubscribe();
                }
            }
            // The header and list are rebuilt from the reloaded message before the status is
            // chosen again.
            initToolbar();
            updateStatusView();
        }
    }

    @Override
    public void showConfirm(MessageConfirm confirm) {
        // Called by the presenter after a reject confirmation. It marks the message denied, sends
        // the refusal over the socket, posts the status and closes the page.
        dismissLoading();
        ToastUtils.showToast("\u5df2\u62d2\u5355\uff0c\u8ba2\u5355\u88ab\u53d6\u6d88");
        message.setStatus(BuffetMessageStatusEnum.DENIED.getStatus());

        BuffetMNSInstruction instruction = new BuffetMNSInstruction();
        // The message id comes from the confirmation, while the type and table come from the shown
        // message.
        instruction.setMessageId(String.valueOf(confirm.getMessageId()));
        instruction.setType(message.getType());
        instruction.setTableId(message.getTableId());
        BuffetSocketMessenger.sendRefuseOrder(JsonUtils.toJson(instruction));

        RxBus.getInstance().post(new BuffetStatusEvent(message, 2));
        getActivity().onBackPressed();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @OnClick({R.id.tv_reject_order, R.id.tv_accept_order})
    public void onClick(View view) {
        // Without a message there is nothing to accept or reject, so the page is only closed.
        if (message == null) {
            getActivity().onBackPressed();
            return;
        }
        switch (view.getId()) {
            case R.id.tv_reject_order:
                // The loading started here is cleared in showConfirm or in
                // handleMessageEvent.
                showLoading();
                StatisticsUtil.sendMgeEvent(PageCodes.messagesPageCode, "CLICK_MESSAGE_DETAIL_FRAGMENT_REFUSE_ORDER", "click");
                presenter.confirmMessage(message.getId(), BuffetMessageStatusEnum.DENIED.getStatus(), "");
                break;
            case R.id.tv_accept_order:
                // handleMessageEvent dismisses this loading when a matching event for this message
                // arrives.
                showLoading();
                StatisticsUtil.sendMgeEvent(PageCodes.messagesPageCode, "CLICK_MESSAGE_DETAIL_FRAGMENT_ACCEPT_ORDER", "click");
                // 接单
                new BuffetOrderPlaceProcessor(message).start();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Removing a pending timeoutTask keeps it from touching views after they are gone. The
        // timer, the bus subscription and the presenter are then released in turn.
        handler.removeCallbacks(timeoutTask);
        RxBus.getInstance().unsubscribe(timeoutSubscription);
        RxBus.getInstance().unsubscribe(eventSubscription);
        presenter.unsubscribe();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
