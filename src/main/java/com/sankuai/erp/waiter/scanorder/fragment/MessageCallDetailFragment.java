/*
 * Shows one buffet customer call and lets the waiter act on it. initView reads the BuffetMessage
 * from the arguments, subscribes to RxBus message events, then fills the views. initToolbar draws
 * the status area from the message status; for a pending call it runs a 120000 ms countdown whose
 * end sets TIME_OUT and redraws. The mark button either closes the page for a timed-out call or
 * asks the presenter to confirm, and the presenter's showConfirm callback updates the status,
 * notifies RxBus and the socket, then goes back. The shared message field is changed in place by
 * the countdown, the event handler and showConfirm, and each change is followed by a redraw or by
 * leaving the page.
 */
package com.sankuai.erp.waiter.scanorder.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.base.WaiterBaseFragment;
import com.sankuai.erp.waiter.scanorder.bean.BuffetMNSInstruction;
import com.sankuai.erp.waiter.scanorder.bean.BuffetMessage;
import com.sankuai.erp.waiter.scanorder.bean.BuffetMessageStatusEnum;
import com.sankuai.erp.waiter.scanorder.bean.MessageConfirm;
import com.sankuai.erp.waiter.scanorder.constant.UserTypeEnum;
import com.sankuai.erp.waiter.scanorder.dispatcher.BuffetSocketMessenger;
import com.sankuai.erp.waiter.scanorder.rxbus.RxBus;
import com.sankuai.erp.waiter.scanorder.rxbus.event.BuffetMessageEvent;
import com.sankuai.erp.waiter.scanorder.rxbus.event.BuffetStatusEvent;
import com.sankuai.erp.waiter.scanorder.rxbus.event.DishRemovedEvent;
import com.sankuai.erp.waiter.scanorder.utils.WaitTimeUtils;
import com.sankuai.erp.waiter.scanorder.widget.CircleImageView;
import com.sankuai.erp.waiter.scanorder.widget.CountDownTextView;
import com.sankuai.erp.waiter.util.JsonUtils;
import com.sankuai.erp.waiter.widget.ToastUtils;

import java.util.Date;

/**
 * 呼叫详情页面，显示呼叫基本信息及处理状态，标记状态操作
 */
public class MessageCallDetailFragment extends WaiterBaseFragment implements MessageContract.MessageView2 {
    private static final String TAG = "MessageCallDetailFragment";
    /**
     * Every PatchProxy.isSupport check in this class reads this field; when it routes a method,
     * PatchProxy.accessDispatch runs in place of that method's body.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * ButterKnife assigns these fields by view id through the generated ViewBinder, so they must
     * not be private.
     */
    @BindView(R.id.iv_head)
    public CircleImageView mIvHead;
    @BindView(R.id.tv_name)
    public TextView mTvName;
    @BindView(R.id.tv_user_type)
    public TextView mTvUserType;
    @BindView(R.id.tv_time)
    public TextView mTvTime;
    @BindView(R.id.tv_table_no)
    public TextView mTvTableNo;
    @BindView(R.id.tv_message_status)
    public TextView mTvMessageStatus;
    /**
     * Countdown started by initToolbar for a pending call and stopped by onMessageEvent when the
     * call is handled elsewhere.
     */
    @BindView(R.id.tv_time_des)
    public CountDownTextView mTvTimeDes;
    @BindView(R.id.tv_message_des)
    public TextView mTvMessageDes;
    @BindView(R.id.tv_marker_processed)
    public TextView mTvMarkerProcessed;
    /**
     * Row holding the countdown; visible only while the call is pending.
     */
    @BindView(R.id.ll_time)
    public LinearLayout mLinearTime;
    @BindView(R.id.v_status_divider)
    public View mVStatusDivider;

    /**
     * The call shown on this page, read once in initView from the "messageDetail" argument. Its
     * status is changed in place by the countdown, the remote-handled event and showConfirm. It
     * stays null when the argument is missing, and then no subscription is made and no view is
     * filled.
     */
    private BuffetMessage message;
    /**
     * Created in initView with this fragment as its view, so its callbacks arrive in showConfirm
     * and hideLoading; onDestroyView unsubscribes it.
     */
    private MessageContract.MessagePresenter presenter;
    /**
     * Kept from onAttach so that initToolbar can look up strings and colors.
     */
    private Context context;
    /**
     * RxBus subscription from subscribeMessageEvents, released in onDestroyView; stays null if no
     * message was passed in.
     */
    private rx.Subscription subscription;

    public MessageCallDetailFragment() {
        // The constructor body is empty, so no return is needed after the dispatch.
        if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "e35eaaa2e1d1c94db4f7f6394dddb85d", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e35eaaa2e1d1c94db4f7f6394dddb85d", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "de70e65bf0bd542e8834eb8fe978368c", new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "de70e65bf0bd542e8834eb8fe978368c", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        // The view ids in this layout must match the @BindView and @OnClick ids above.
        return R.layout.w_fragment_message_call_detail;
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
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a21059a6179aa3be3c2d048581889df7", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a21059a6179aa3be3c2d048581889df7", new Class[0], Void.TYPE);
            return;
        }
        setToolbarVisible(false);
        // Created before the message is read, so onClick and onDestroyView always have a presenter
        // even when the message is missing.
        presenter = new MessageDetailPresenter(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The key must match the one the caller used to put the Serializable BuffetMessage
            // into the arguments.
            message = (BuffetMessage) bundle.getSerializable("messageDetail");
            if (message != null) {
                // Both steps read fields of message, so they run only when it is present.
                subscribeMessageEvents();
                showMessageInfo();
                return;
            }
        }
        // Reached when there are no arguments or the message is missing. The page stays empty, and
        // onClick treats a null message by going back.
        ErpLog.trace(TAG, "data fetch fail, mMessageDetail is null.");
        ToastUtils.showToast("数据获取失败");
    }

    private void showMessageInfo() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "33dca7408eff0abb8c837e43cc6ddd66", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "33dca7408eff0abb8c837e43cc6ddd66", new Class[0], Void.TYPE);
            return;
        }
        // Glide loads the avatar asynchronously and ties the request to this fragment's lifecycle
        // through with(this).
        com.bumptech.glide.Glide.with(this).load(message.getHeadImgUrl()).into(mIvHead);
        mTvName.setText(message.getUserName());
        mTvUserType.setText(UserTypeEnum.getShowName(message.getUserType()));
        // createdTime is taken as epoch milliseconds, wrapped in a Date and formatted with the
        // shared dateFormat.
        mTvTime.setText(WaitTimeUtils.dateFormat.format(new Date(message.getCreatedTime())));
        mTvTableNo.setText(message.getServiceNo());
        mTvMessageDes.setText(message.getContent());
        // Runs last because the status area depends only on message.getStatus().
        initToolbar();
    }


    /**
     * Redraws the status area from message.getStatus(). It runs on first display and again after
     * each status change. OPERATED shows the processed label and hides the countdown and the
     * button. TIME_OUT shows the timeout label and relabels the button as an acknowledgement. Any
     * other status is drawn as pending.
     */
    public void initToolbar() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2d0aeed98397363b64f9be39cba4791f", new Class[0], Void.TYPE)) {
            // No return is needed here, because the status branches are the else-if arms of this
            // same chain.
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2d0aeed98397363b64f9be39cba4791f", new Class[0], Void.TYPE);
        } else if (BuffetMessageStatusEnum.OPERATED.getStatus() == message.getStatus()) {
            //状态为已处理
            mTvMessageStatus.setVisibility(View.VISIBLE);
            mVStatusDivider.setVisibility(View.VISIBLE);
            mTvMessageStatus.setText(context.getString(R.string.w_messages_detail_processed_status_text));
            mTvMessageStatus.setTextColor(context.getResources().getColor(R.color.msg_text_operator_status_color));
            mLinearTime.setVisibility(View.GONE);
            // With no button, a processed call cannot be confirmed a second time from this page.
            mTvMarkerProcessed.setVisibility(View.GONE);
        } else if (BuffetMessageStatusEnum.TIME_OUT.getStatus() == message.getStatus()) {
            //状态为已超时
            mTvMessageStatus.setVisibility(View.VISIBLE);
            mVStatusDivider.setVisibility(View.VISIBLE);
            mTvMessageStatus.setText(context.getString(R.string.w_messages_detail_call_time_out_status_text));
            mTvMessageStatus.setTextColor(context.getResources().getColor(R.color.msg_text_timeout_status_color));
            mLinearTime.setVisibility(View.GONE);
            // The button stays visible, but onClick only goes back for this status.
            mTvMarkerProcessed.setVisibility(View.VISIBLE);
            mTvMarkerProcessed.setText(context.getString(R.string.w_messages_button_i_know));
        } else {
            //状态为待处理
            mTvMessageStatus.setVisibility(View.GONE);
            mVStatusDivider.setVisibility(View.GONE);
            mTvMarkerProcessed.setVisibility(View.VISIBLE);
            mTvMarkerProcessed.setText(context.getString(R.string.w_messages_button_mark_processed));
            mLinearTime.setVisibility(View.VISIBLE);

            // 设置超时倒计时提示
            long createdTime = message.getCreatedTime();
            // The range check below guards this result. If it returns 30000, the countdown starts
            // with 30000 of the 120000 ms already used. A value below 0 or above 120000 skips the
            // countdown, so the call stays pending with no automatic timeout.
            long elapsed = WaitTimeUtils.getElapsedWithinLimit(createdTime, 120000L);
            if (elapsed >= 0 && elapsed <= 120000L) {
                // onFinish sets TIME_OUT and calls initToolbar again. That call takes the TIME_OUT
                // branch, so no new countdown starts.
                mTvTimeDes.startCountDown(elapsed, 120000L, new CountDownTextView.CountDownListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onFinish() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "45c8d65d3b8a4184ffa8541701c74df6", new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "45c8d65d3b8a4184ffa8541701c74df6", new Class[0], Void.TYPE);
                        } else {
                            message.setStatus(BuffetMessageStatusEnum.TIME_OUT.getStatus()); //设置呼叫超时
                            initToolbar();
                        }
                    }
                });
            } else {
                ErpLog.trace(TAG, "phone's time not correct, don't set timeout listener");
            }
        }
    }

    /**
     * Receives each BuffetMessageEvent posted on RxBus. Delivery is on the Android main thread
     * because the handler changes views.
     */
    private void subscribeMessageEvents() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6fe809d9f3734902c4589b1d1bd9674c", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6fe809d9f3734902c4589b1d1bd9674c", new Class[0], Void.TYPE);
        } else {
            subscription = RxBus.getInstance().toObservable(BuffetMessageEvent.class)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.functions.Action1<BuffetMessageEvent>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void call(BuffetMessageEvent buffetMessageEvent) {
                            if (PatchProxy.isSupport(new Object[]{buffetMessageEvent}, this, changeQuickRedirect, false, "8371f564baf0d150ac1bc5176029b37f", new Class[]{BuffetMessageEvent.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{buffetMessageEvent}, this, changeQuickRedirect, false, "8371f564baf0d150ac1bc5176029b37f", new Class[]{BuffetMessageEvent.class}, Void.TYPE);
                            } else {
                                onMessageEvent(buffetMessageEvent);
                            }
                        }
                    }, new rx.functions.Action1<Throwable>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void call(Throwable throwable) {
                            if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "62e673eddf0708f118fc134cd4737733", new Class[]{Throwable.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "62e673eddf0708f118fc134cd4737733", new Class[]{Throwable.class}, Void.TYPE);
                            } else {
                                // In RxJava an error ends the subscription, so after this log no
                                // more events reach this page.
                                ErpLog.error(TAG, "setMessageEventListener---error = " + throwable.getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * Acts only on a DishRemovedEvent whose message has the same id as the shown message. Events
     * of other types, with other ids or with no message are ignored.
     */
    private void onMessageEvent(BuffetMessageEvent buffetMessageEvent) {
        if (PatchProxy.isSupport(new Object[]{buffetMessageEvent}, this, patchRedirect, false, "093e95895439e0b43c5e9fc7c80ef1d5", new Class[]{BuffetMessageEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{buffetMessageEvent}, this, patchRedirect, false, "093e95895439e0b43c5e9fc7c80ef1d5", new Class[]{BuffetMessageEvent.class}, Void.TYPE);
            return;
        }
        BuffetMessage newMessage = buffetMessageEvent.getMessage();
        if (newMessage != null && newMessage.getId() == message.getId() && buffetMessageEvent instanceof DishRemovedEvent) {
            // 该消息已在其他端处理
            ToastUtils.showToast("该消息在其他端已处理");
            // The status is set before initToolbar so that it takes the OPERATED branch.
            // stopCountDown then keeps onFinish from later overwriting the status with TIME_OUT.
            message.setStatus(BuffetMessageStatusEnum.OPERATED.getStatus());
            initToolbar();
            mTvTimeDes.stopCountDown();
        }
    }

    /**
     * Part of MessageView2. This page takes its message from the arguments, so the callback does
     * nothing.
     */
    @Override
    public void showMessage(BuffetMessage message) {

    }

    /**
     * Presenter callback after the confirm request sent from onClick. It clears the loading state,
     * marks the message OPERATED, posts a BuffetStatusEvent for other screens, sends a confirm
     * instruction over the socket, and then leaves the page.
     */
    @Override
    public void showConfirm(MessageConfirm confirm) {
        if (PatchProxy.isSupport(new Object[]{confirm}, this, patchRedirect, false, "8fb81d564d9e46b9654b552fa78b299e", new Class[]{MessageConfirm.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{confirm}, this, patchRedirect, false, "8fb81d564d9e46b9654b552fa78b299e", new Class[]{MessageConfirm.class}, Void.TYPE);
        } else {
            dismissLoading();
            ToastUtils.showToast("该消息已处理");
            //更新状态
            message.setStatus(BuffetMessageStatusEnum.OPERATED.getStatus());
            RxBus.getInstance().post(new BuffetStatusEvent(message, 2));
            //通知其余端

            BuffetMNSInstruction instruction = new BuffetMNSInstruction();
            // The id comes from the presenter's MessageConfirm, not from the local message, and is
            // sent as a string.
            instruction.setMessageId(String.valueOf(confirm.getMessageId()));
            instruction.setType(message.getType());
            instruction.setTableId(message.getTableId());
            // The instruction is serialized to JSON before it goes to the socket messenger.
            BuffetSocketMessenger.sendCallWaiterConfirm(JsonUtils.toJson(instruction));
            //返回上一页
            getActivity().onBackPressed();
        }
    }

    /**
     * Lets the presenter clear the loading indicator that onClick shows.
     */
    @Override
    public void hideLoading() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "941209df8b27a6a721e62bf4be5d31f3", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "941209df8b27a6a721e62bf4be5d31f3", new Class[0], Void.TYPE);
        } else {
            dismissLoading();
        }
    }

    @OnClick({R.id.tv_marker_processed})
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "c1c36107b890be9941b73806ed98dbc7", new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "c1c36107b890be9941b73806ed98dbc7", new Class[]{View.class}, Void.TYPE);
        } else {
            switch (v.getId()) {
                case R.id.tv_marker_processed:
                    // A timed-out call is only dismissed. Anything else is confirmed as processed,
                    // and the page closes in showConfirm.
                    if (message == null || BuffetMessageStatusEnum.TIME_OUT.getStatus() == message.getStatus()) {
                        getActivity().onBackPressed();
                    } else {
                        showLoading();
                        // Sends the message id and the OPERATED status with empty remark text; the
                        // result arrives in showConfirm.
                        presenter.confirmMessage(message.getId(), BuffetMessageStatusEnum.OPERATED.getStatus(), "");
                    }
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "cf34344ee0478ab3b7a7c3745ac683c4", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "cf34344ee0478ab3b7a7c3745ac683c4", new Class[0], Void.TYPE);
        } else {
            // Released with the view, because the event handler writes to views that go away with
            // it.
            RxBus.getInstance().unsubscribe(subscription);
            presenter.unsubscribe();
            // The base class is called only after this fragment's own subscriptions are released.
            super.onDestroyView();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "3fa2a6935cc727a6751666fa86847828", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "3fa2a6935cc727a6751666fa86847828", new Class[0], Void.TYPE);
        } else {
            super.onDestroy();
        }
    }
}
