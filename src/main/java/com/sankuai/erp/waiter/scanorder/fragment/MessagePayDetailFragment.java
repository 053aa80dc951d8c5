/*
 * Shows the details of one buffet payment message passed in the fragment arguments under
 * "messageDetail" and lets the waiter close it. initView creates the presenter and reads the
 * message; when it is present, initToolbar fills the header views and updateStatusView switches
 * between the processed label and the mark button. showConfirm is the MessageView2 callback for a
 * confirmed message: it sets the status to OPERATED, sends an instruction over
 * BuffetSocketMessenger, posts a BuffetStatusEvent and leaves the screen. The message field is
 * shared by these methods and stays null when the arguments lack it; in that case only a log entry
 * and a toast result.
 */
package com.sankuai.erp.waiter.scanorder.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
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
import com.sankuai.erp.waiter.scanorder.rxbus.event.BuffetStatusEvent;
import com.sankuai.erp.waiter.scanorder.utils.WaitTimeUtils;
import com.sankuai.erp.waiter.scanorder.widget.CircleImageView;
import com.sankuai.erp.waiter.util.JsonUtils;
import com.sankuai.erp.waiter.widget.ToastUtils;

import java.util.Date;

/**
 * 付款消息详情
 */

public class MessagePayDetailFragment extends WaiterBaseFragment implements MessageContract.MessageView2 {
    /**
     * Static hook checked by PatchProxy at the top of each method; when a patch is present for
     * that method, the call is dispatched to it and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "MessagePayDetailFragment";

    /**
     * Stored in onAttach; updateStatusView reads a color and a string resource through it.
     */
    private Context context;
    private MessageContract.MessagePresenter presenter;
    /**
     * Read from the arguments in initView and later updated by showConfirm; it stays null when the
     * arguments carry no message, and then the header views are never filled.
     */
    private BuffetMessage message;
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
    @BindView(R.id.tv_detail_des)
    public TextView mTvDetailDes;
    @BindView(R.id.tv_message_status)
    public TextView mTvMessageStatus;
    @BindView(R.id.tv_marker_processed)
    public TextView mTvMarkerProcessed;
    @BindView(R.id.v_status_divider)
    public View mVStatusDivider;

    public MessagePayDetailFragment() {
        // Apart from an optional patch dispatch, the constructor does nothing.
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "4bbf3f16dd6ae81e19826b8614df9ab9", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4bbf3f16dd6ae81e19826b8614df9ab9", new Class[0], Void.TYPE);
        }
    }

    @Override

    public void onAttach(android.content.Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "f9324994d46a6f0be396c026c2431bc6", new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "f9324994d46a6f0be396c026c2431bc6", new Class[]{Context.class}, Void.TYPE);
        } else {
            super.onAttach(context);
            this.context = context;
        }
    }

    @Override

    public int getLayoutId() {
        return R.layout.w_fragment_message_pay_detail;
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
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5f1fdb2d17c12213ba8c0582e94a05a5", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5f1fdb2d17c12213ba8c0582e94a05a5", new Class[0], Void.TYPE);
            return;
        }
        setToolbarVisible(false);
        // A new presenter is created on each initView; onDestroyView unsubscribes it.
        presenter = new MessageDetailPresenter(this);
        Bundle extral = getArguments();
        if (extral != null) {
            // The "messageDetail" entry must hold a Serializable BuffetMessage. The early return
            // below skips the failure log and toast.
            message = (BuffetMessage) extral.getSerializable("messageDetail");
            if (message != null) {
                initToolbar();
                return;
            }
        }
        // Reached when there are no arguments or no message in them; the views keep their layout
        // defaults.
        ErpLog.trace(TAG, "data fetch fail, mMessageDetail is null.");
        ToastUtils.showToast("数据获取失败");
    }

    @Override

    public void showMessage(BuffetMessage data) {
    }

    @Override

    public void showConfirm(MessageConfirm messageConfirm) {
        if (PatchProxy.isSupport(new Object[]{messageConfirm}, this, changeQuickRedirect, false, "7b2590cad773e1755b3e4951ac469fd4", new Class[]{MessageConfirm.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{messageConfirm}, this, changeQuickRedirect, false, "7b2590cad773e1755b3e4951ac469fd4", new Class[]{MessageConfirm.class}, Void.TYPE);
            return;
        }
        dismissLoading();
        ToastUtils.showToast("该消息已处理");
        // The local copy is marked OPERATED before the event is posted, so subscribers receive the
        // new status.
        message.setStatus(BuffetMessageStatusEnum.OPERATED.getStatus());
        final BuffetMNSInstruction instruction = new BuffetMNSInstruction();
        // The message id comes from the confirm result, while the type and table id come from the
        // message on screen.
        instruction.setMessageId(String.valueOf(messageConfirm.getMessageId()));
        instruction.setType(message.getType());
        instruction.setTableId(message.getTableId());
        BuffetSocketMessenger.sendCallWaiterConfirm(JsonUtils.toJson(instruction));
        // Posts the same event code 2 that updateStatusView and onClick use.
        RxBus.getInstance().post(new BuffetStatusEvent(message, 2));
        // Leaves the detail screen only after the socket send and the event post.
        getActivity().onBackPressed();
    }

    @Override

    public void hideLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e1b4296fc33bc6b14fc590e9b989394e", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e1b4296fc33bc6b14fc590e9b989394e", new Class[0], Void.TYPE);
        } else {
            dismissLoading();
        }
    }

    private void initToolbar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9a8494f4ce21023d3f129f3bce7127ff", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9a8494f4ce21023d3f129f3bce7127ff", new Class[0], Void.TYPE);
            return;
        }
        // Glide loads the head image asynchronously into the circular image view.
        Glide.with(this).load(message.getHeadImgUrl()).into(mIvHead);
        mTvName.setText(message.getUserName());
        mTvUserType.setText(UserTypeEnum.getShowName(message.getUserType()));
        // createdTime is passed to Date as epoch milliseconds and formatted with the shared
        // WaitTimeUtils pattern.
        mTvTime.setText(WaitTimeUtils.dateFormat.format(new Date(message.getCreatedTime())));
        mTvTableNo.setText(message.getServiceNo());
        // The detail line shows the tips text taken from the message's checkout data.
        mTvDetailDes.setText(message.getCheckOut().getTips());

        // The status section is set up last, after all header fields are filled.
        updateStatusView();
    }

    private void updateStatusView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9f3adffd9c83b487a8f763c2c1053560", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9f3adffd9c83b487a8f763c2c1053560", new Class[0], Void.TYPE);
            return;
        }
        // Both OPERATED and AUTO_OPERATION count as processed and show the status text and
        // divider. Any other status hides them and shows the mark button.
        if (BuffetMessageStatusEnum.OPERATED.getStatus() == message.getStatus() || BuffetMessageStatusEnum.AUTO_OPERATION.getStatus() == message.getStatus()) {
            mTvMessageStatus.setVisibility(View.VISIBLE);
            mVStatusDivider.setVisibility(View.VISIBLE);
            mTvMessageStatus.setTextColor(context.getResources().getColor(R.color.msg_text_auto_accept_status_color));
            mTvMessageStatus.setText(context.getString(R.string.w_messages_detail_processed_status_text));
            mTvMarkerProcessed.setVisibility(View.GONE);
        } else {
            mTvMessageStatus.setVisibility(View.GONE);
            mVStatusDivider.setVisibility(View.GONE);
            mTvMarkerProcessed.setVisibility(View.VISIBLE);
        }
        // The status event is posted on every call, including the first display of the message.
        RxBus.getInstance().post(new BuffetStatusEvent(message, 2));
    }

    @OnClick({R.id.tv_marker_processed})
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "11ecb888a315d4a0d7326be50f317ef6", new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "11ecb888a315d4a0d7326be50f317ef6", new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (v.getId()) {
            case R.id.tv_marker_processed:
                // Posts the same status event without changing the message status, then leaves the
                // screen. Without a message the screen is only left.
                if (message != null) {
                    RxBus.getInstance().post(new BuffetStatusEvent(message, 2));
                }
                getActivity().onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override

    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "487c94aa4d4db50e6246cbff30a26c68", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "487c94aa4d4db50e6246cbff30a26c68", new Class[0], Void.TYPE);
            return;
        }
        // The presenter is unsubscribed before the base class tears down the view.
        presenter.unsubscribe();
        super.onDestroyView();
    }

    @Override

    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d099d6a97a9ca9b6e938280fa1277044", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d099d6a97a9ca9b6e938280fa1277044", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
    }
}
