/*
 * Hosts the scan-order message screen: a ViewPager with two fragment tabs for unprocessed and
 * processed messages, driven by a sliding tab layout, plus a notice banner above them. init builds
 * both fragments, registers two RxBus subscriptions, wires the pager adapter and then posts a
 * refresh event. Count events either replace the stored MessageCount or add to it, and that shared
 * count drives the badge on the first tab and the suffix on the second. Notice events and
 * presenter callbacks fill the banner, and tapping it opens NoticesActivity. onDestroy releases
 * both subscriptions.
 */
package com.sankuai.erp.waiter.scanorder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.util.DateUtils;
import com.sankuai.erp.platform.util.StatisticsUtil;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.base.WaiterBaseActivity;
import com.sankuai.erp.waiter.base.WaiterBaseFragment;
import com.sankuai.erp.waiter.net.NetChannelUtil;
import com.sankuai.erp.waiter.scanorder.adapter.MessageFragmentPagerAdapter;
import com.sankuai.erp.waiter.scanorder.bean.MessageCount;
import com.sankuai.erp.waiter.scanorder.bean.Notice;
import com.sankuai.erp.waiter.scanorder.fragment.NewMessagesFragment;
import com.sankuai.erp.waiter.scanorder.fragment.ProcessedMessagesFragment;
import com.sankuai.erp.waiter.scanorder.rxbus.RxBus;
import com.sankuai.erp.waiter.scanorder.rxbus.RxEvents;
import com.sankuai.erp.waiter.scanorder.rxbus.event.BuffetMessageEvent;
import com.sankuai.erp.waiter.scanorder.rxbus.event.MessageCountEvent;
import com.sankuai.erp.waiter.scanorder.rxbus.event.MessageCountEvent2;
import com.sankuai.erp.waiter.scanorder.tablayout.SlidingTabLayout;
import com.sankuai.erp.waiter.statistics.PageCodes;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MessagesActivity extends WaiterBaseActivity implements NoticeContract.NoticeListener {
    private static final String TAG = "MessagesActivity";
    /**
     * Index 0 is the unprocessed tab and index 1 the processed tab; the title provider and both
     * count methods index into this array by tab position.
     */
    private static final String[] TAB_TITLES = new String[]{
           "未处理","已处理" };
    @BindView(R.id.tab_layout)
    public SlidingTabLayout tabLayout;
    @BindView(R.id.vp_fragments)
    public ViewPager mViewPager;
    @BindView(R.id.v_notice_dot)
    public View mNoticeDot;
    @BindView(R.id.tv_notice_time)
    public TextView mTvNoticeTime;
    @BindView(R.id.tv_notice_content)
    public TextView mTvNoticeContent;
    @BindView(R.id.rl_notice_layout)
    public RelativeLayout mRelativeNoticeLayout;
    private MessageFragmentPagerAdapter mAdapter;
    private List<WaiterBaseFragment> messageFragments;
    private WaiterBaseFragment newMessageFragment;
    private WaiterBaseFragment processMessageFragment;
    private Subscription mRxTitleSubscription, mRxNoticeSubscription;
    /**
     * Running totals behind the tab labels; it stays null until the first count event arrives, and
     * the additive path treats that as a zero base.
     */
    private MessageCount mMessageCount;
    private NoticeContract.NoticeView messagesPresent;

    public MessagesActivity() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.w_activity_messages;
    }

    @Override
    public int getTitleResId() {
        return R.string.w_messages_activity_message_title;
    }

    @Override
    public boolean isShowBack() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatisticsUtil.sendMgeEvent(PageCodes.messagesPageCode, "MESSAGES_ACTIVITY_ON_CREATE", "start");
        // The notice banner is hidden outside the waiter app, but its listener and click binding
        // are still set up.
        if (NetChannelUtil.isNotWaiterApp()) {
            mRelativeNoticeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void init() {
        messagesPresent = new ScanOrderPresenter(this);
        mViewPager = (ViewPager) findViewById(R.id.vp_fragments);
        mViewPager.removeAllViews();
        // With a limit equal to the tab count (2), neither fragment is destroyed when the other
        // tab is shown.
        mViewPager.setOffscreenPageLimit(TAB_TITLES.length);
        newMessageFragment = new NewMessagesFragment();
        processMessageFragment = new ProcessedMessagesFragment();
        messageFragments = new ArrayList<>();
        messageFragments.add(newMessageFragment);
        messageFragments.add(processMessageFragment);
        setTabRefreshListener();
        setNoticeRefreshListener();
        refreshData();
        // Posted last, once both subscriptions and the adapter exist.
        RxBus.getInstance().post(new RxEvents.MessagesRefreshEvent());

    }


    @Override
    public void onResume() {
        // The presenter's progress indicator is dismissed every time the screen returns to the
        // foreground.
        messagesPresent.dismissProgress();
        super.onResume();
    }



    /**
     * 设置刷新Tab标题监听事件
     */
    public void setTabRefreshListener() {
        mRxTitleSubscription = RxBus.getInstance()
                .toObservable(BuffetMessageEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onTabEvent((BuffetMessageEvent) o);
                    }

                    public void onTabEvent(BuffetMessageEvent event) {
                        // MessageCountEvent2 is tested first, so an event that is an instance of
                        // both types is handled as a reset rather than an increment. Other
                        // BuffetMessageEvent types are ignored.
                        if (event instanceof MessageCountEvent2) {
                            //清零处理
                            refreshTabTitle(event.getMessageCount());
                        } else if (event instanceof MessageCountEvent) {
                            //累计处理
                            refreshTabTitleCount(event.getMessageCount());
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        onTabError((Throwable) o);
                    }

                    public void onTabError(Throwable throwable) {
                        ErpLog.trace(TAG, "setTabRefreshListener---error = " + throwable.getMessage());
                    }
                });
    }

    /**
     * 设置ViewPager,Adapter,tabLayout数据
     */
    private void refreshData() {
        mAdapter = new MessageFragmentPagerAdapter(getSupportFragmentManager(), messageFragments, new MessageFragmentPagerAdapter.PageTitleProvider() {
            @Override
            public String getTitle(int position) {
                // Positions other than 0 and 1 get an empty title.
                String pageTitle = "";
                switch (position) {
                    case 0:
                        pageTitle = TAB_TITLES[position];
                        break;
                    case 1:
                        pageTitle = TAB_TITLES[position];
                        break;
                    default:
                        break;
                }
                return pageTitle;
            }
        });
        mViewPager.setAdapter(mAdapter);
        tabLayout.setViewPager(mViewPager);
    }

    /**
     * 设置Tab标题
     */
    public synchronized void refreshTabTitle(MessageCount messageCount) {
        // The incoming count replaces mMessageCount outright, which sets the base that later
        // additive events build on.
        ErpLog.debug(TAG, "--refreshTabTitle--" + messageCount.toString());
        mMessageCount = messageCount;
        if (tabLayout != null) {
            int newMessageCount = messageCount.getNewCount();
            int oldMessageCount = messageCount.getOldCount();
            //未处理
            if (newMessageCount >= 0) {
                tabLayout.showMessageCount(0, newMessageCount);
            }
            //已处理
            if (oldMessageCount >= 0) {
                String title = TAB_TITLES[1];
                // Example: an old count of 5 gives "已处理(5)", 150 gives "已处理(99+)", and 0 gives the
                // bare title.
                if (oldMessageCount > 0 && oldMessageCount < 100) {
                    title += "(" + oldMessageCount + ")";
                } else if (oldMessageCount >= 100) {
                    title += "(99+)";
                }
                tabLayout.getTitleView(1).setText(title);
            }

        }
    }

    /**
     * Adds the event's counts to the stored totals and redraws both tabs. For example, stored
     * new=3/old=2 plus an event of new=1/old=4 gives new=4/old=6. Unlike refreshTabTitle, it
     * returns before touching mMessageCount when the tab layout is absent.
     */
    public synchronized void refreshTabTitleCount(MessageCount messageCount) {
        ErpLog.debug(TAG, "--refreshTabTitleCount--" + messageCount.toString());
        if (tabLayout == null) {
            return;
        }
        int newMessageCount = messageCount.getNewCount();
        int oldMessageCount = messageCount.getOldCount();
        if (mMessageCount != null) {
            newMessageCount += mMessageCount.getNewCount();
            oldMessageCount += mMessageCount.getOldCount();
        }
        // On the first additive event the totals are just the event's own counts, held in a fresh
        // MessageCount.
        if (mMessageCount == null) {
            mMessageCount = new MessageCount();
        }
        mMessageCount.setNewCount(newMessageCount);
        mMessageCount.setOldCount(oldMessageCount);

        //未处理
        if (newMessageCount >= 0) {
            tabLayout.showMessageCount(0, newMessageCount);
        }
        //已处理
        if (oldMessageCount >= 0) {
            // The same formatting as refreshTabTitle: a count of 1–99 is shown in parentheses, 100
            // or more as "99+", and 0 as the plain title.
            String title = TAB_TITLES[1];
            if (oldMessageCount > 0 && oldMessageCount < 100) {
                title += "(" + oldMessageCount + ")";
            } else if (oldMessageCount >= 100) {
                title += "(99+)";
            }
            tabLayout.getTitleView(1).setText(title);
        }

    }

    @Override
    public void showNotice(Notice notice) {
        // Returns without changes unless all three banner views are bound.
        if (mNoticeDot == null || mTvNoticeTime == null || mTvNoticeContent == null) {
            return;
        }
        if (notice == null) {
            // With no notice, the banner shows the current time, a placeholder text and no dot.
            mTvNoticeTime.setText(DateUtils.formatMillis(System.currentTimeMillis(), ""));
            mTvNoticeContent.setText("暂无公告消息");
            mNoticeDot.setVisibility(View.GONE);
        } else {
            // The unread dot appears only when the notice status is exactly 1.
            mNoticeDot.setVisibility(notice.getStatus() == 1 ? View.VISIBLE : View.GONE);
            mTvNoticeTime.setText(DateUtils.formatMillis(notice.getCreatedTime(), ""));
            mTvNoticeContent.setText(notice.getTitle());
        }
    }

    /**
     * 注册刷新公告监听
     */
    private void setNoticeRefreshListener() {
        mRxNoticeSubscription = RxBus.getInstance()
                .toObservable(RxEvents.NoticeEvent2.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onNoticeEvent((RxEvents.NoticeEvent2) o);
                    }

                    public void onNoticeEvent(RxEvents.NoticeEvent2 notice) {
                        // The subscription is typed to NoticeEvent2, but only NoticeEvent
                        // instances update the banner.
                        if (notice instanceof RxEvents.NoticeEvent) {
                            //最新的公告消息
                            showNotice(notice.getNotice());
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        onNoticeError((Throwable) o);
                    }

                    public void onNoticeError(Throwable throwable) {
                        ErpLog.error("-MessagesActivity-", "error = " + throwable.getMessage());
                    }
                });
    }

    @Override
    public void onRequestFail() {
        // Only the content text is replaced; the time and dot keep whatever they last showed.
        mTvNoticeContent.setText("获取公告消息失败");
    }

    @OnClick({R.id.rl_notice_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_notice_layout:
                startActivity(new Intent(MessagesActivity.this, NoticesActivity.class));
                break;
        }
    }

    /**
     * The empty body with no super call means nothing is written to outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onDestroy() {
        // Both RxBus subscriptions are released before the base teardown, so later events do not
        // reach this activity's views.
        RxBus.getInstance().unsubscribe(mRxTitleSubscription);
        RxBus.getInstance().unsubscribe(mRxNoticeSubscription);
        super.onDestroy();
    }
}
