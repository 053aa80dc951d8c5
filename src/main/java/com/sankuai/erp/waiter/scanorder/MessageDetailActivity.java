/*
 * Shows the detail of one scan-order message identified by a messageId intent extra. init creates
 * a presenter and asks it to load that message. showMessageDetail chooses a fragment by message
 * type, hands it the message and adds it to the container. onNewIntent tears down the current
 * fragment and presenter and then reruns init, so a reused activity shows the newly requested
 * message.
 */
package com.sankuai.erp.waiter.scanorder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.util.StatisticsUtil;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.base.WaiterBaseActivity;
import com.sankuai.erp.waiter.base.WaiterBaseFragment;
import com.sankuai.erp.waiter.scanorder.bean.BuffetMessage;
import com.sankuai.erp.waiter.scanorder.bean.BuffetMessageTypeEnum;
import com.sankuai.erp.waiter.scanorder.fragment.MessageCallDetailFragment;
import com.sankuai.erp.waiter.scanorder.fragment.MessageDishDetailFragment;
import com.sankuai.erp.waiter.scanorder.fragment.MessagePayDetailFragment;
import com.sankuai.erp.waiter.statistics.PageCodes;

public class MessageDetailActivity extends WaiterBaseActivity implements MessageDetailContract.MessageDetailView {
    private static final String TAG = "MessageDetailActivity";

    private MessageDetailContract.MessageDetailPresenter messageDetailPresent;
    private WaiterBaseFragment fragment;

    public MessageDetailActivity(){
    }

    @Override
    public int getLayoutResId() {
        return R.layout.w_activity_message_detail;
    }

    @Override
    public int getTitleResId() {
        // The title is set at runtime in showMessageDetail, based on the message type.
        return 0;
    }

    @Override
    public boolean isShowBack() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatisticsUtil.sendMgeEvent(PageCodes.messagesPageCode, "MESSAGE_DETAIL_ACTIVITY_ON_CREATE", "start");
    }

    @Override
    public void init() {
        // A missing extra yields null. In that case only a toast is shown: no presenter is created
        // and no loading indicator appears.
        Long messageId = (Long) getIntent().getSerializableExtra("messageId");
        if(messageId == null) {
            ErpLog.trace(TAG, "data fetch fail, messageId is null.");
            Toast.makeText(MessageDetailActivity.this, "数据获取失败！", Toast.LENGTH_LONG).show();
            return;
        }
        messageDetailPresent = new MessageDetailPresenterImpl(this);
        // The loading indicator is dismissed by either showMessageDetail or onRequestFail.
        showLoading("加载中...");
        messageDetailPresent.loadMessageDetail(messageId);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        //重写此方法，防止出现Fragment overlap的情况
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent in init would still return the first intent and reload the
        // old messageId.
        setIntent(intent);
        setTitle("");


        // The old fragment must be removed first, because showMessageDetail uses add rather than
        // replace and would otherwise stack a second fragment in the same container.
        if (fragment != null && fragment.isAdded()) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.remove(fragment);
            ft.commitAllowingStateLoss();
            fragment.onDestroy();
            fragment = null;
        }
        // The previous presenter is released before init builds a new one.
        if (messageDetailPresent != null) {
            messageDetailPresent.release();
            messageDetailPresent = null;
        }
        init();

    }

    @Override
    public void showMessageDetail(BuffetMessage message) {
        dismissLoading();

        // For example, PAY_FIRST and PAY_LAST both open the dish fragment, and any unrecognised
        // type falls back to the service-call fragment and title.
        if (message.getType() == BuffetMessageTypeEnum.SERVICE_CALL.getStatus()) {
            fragment = new MessageCallDetailFragment();
            setToolbarTitle(message.getServiceNo() + "-服务铃");
        } else if (message.getType() == BuffetMessageTypeEnum.PAY_FIRST.getStatus() || message.getType() == BuffetMessageTypeEnum.PAY_LAST.getStatus()) {
            fragment = new MessageDishDetailFragment();
            setToolbarTitle(message.getServiceNo() + "-扫码点餐");
        } else if (message.getType() == BuffetMessageTypeEnum.CHECKOUT.getStatus()) {
            fragment = new MessagePayDetailFragment();
            setToolbarTitle(message.getServiceNo() + "-支付消息");
        }  else {
            fragment = new MessageCallDetailFragment();
            setToolbarTitle(message.getServiceNo() + "-服务铃");
        }
        Bundle bundle = new Bundle();
        // Fragments read the message under the key "messageDetail".
        bundle.putSerializable("messageDetail", message);
        fragment.setArguments(bundle);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.frameLayout_container, fragment, "MessageDetailFragment");
        ft.show(fragment);
        // commitAllowingStateLoss avoids the exception a normal commit throws when called after
        // the activity's state has been saved.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onRequestFail() {
        // Only the loading indicator is hidden, so the container stays empty.
        dismissLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is never created when the intent carries no messageId
        if (messageDetailPresent != null) {
            messageDetailPresent.release();
        }
    }
}
