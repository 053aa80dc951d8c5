/*
 * Runs the waiter's table-list screen as the view half of TableContract. initView creates a
 * TablePresenter over a TableModel, and the presenter then calls the show, append and refresh
 * methods here to draw tables, popups, dialogs and screen changes. Cell taps and long presses go
 * back to the presenter through TableActionListener, and the long-press menu gates its actions
 * behind presenter.checkPermission. One number-input popup serves both opening a table and seating
 * guests; selectedTable and a swapped listener tell the confirm callback which flow is active. Two
 * RxBus subscriptions, taken in onActivityCreated and released in onDestroy, keep the message
 * badge current.
 */
package com.sankuai.erp.waiter.table;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meituan.metrics.speedmeter.SpeedMeter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.permission.Permission;
import com.sankuai.erp.platform.Presenter;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.util.StatisticsUtil;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.action.bean.Table;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.base.FeatureSwitch;
import com.sankuai.erp.waiter.bean.table.TableInfo;
import com.sankuai.erp.waiter.dish.menu.OrderMenusActivity;
import com.sankuai.erp.waiter.localServer.LocalServerUtil;
import com.sankuai.erp.waiter.metrics.MetricsWaiterBaseFragment;
import com.sankuai.erp.waiter.navigate.NavigateMainActivity;
import com.sankuai.erp.waiter.ordernew.OrderActivity;
import com.sankuai.erp.waiter.permission.PermissionChecker2;
import com.sankuai.erp.waiter.scanorder.MessagesActivity;
import com.sankuai.erp.waiter.scanorder.message.BuffetMessageManager;
import com.sankuai.erp.waiter.scanorder.rxbus.RxBus;
import com.sankuai.erp.waiter.scanorder.rxbus.event.BuffetMessageEvent;
import com.sankuai.erp.waiter.scanorder.rxbus.event.BuffetStatusEvent;
import com.sankuai.erp.waiter.scanorder.rxbus.event.DishAddedEvent;
import com.sankuai.erp.waiter.scanorder.rxbus.event.DishRemovedEvent;
import com.sankuai.erp.waiter.scanorder.rxbus.event.DishStatusEvent;
import com.sankuai.erp.waiter.scanorder.rxbus.event.DishUpdatedEvent;
import com.sankuai.erp.waiter.scanorder.rxbus.event.MessageAddEvent;
import com.sankuai.erp.waiter.scanorder.rxbus.RxEvents.MessagesRefreshEvent;
import com.sankuai.erp.waiter.scanorder.rxbus.RxEvents.NoticeEvent;
import com.sankuai.erp.waiter.scanorder.rxbus.RxEvents.NoticeEvent2;
import com.sankuai.erp.waiter.statistics.PageCodes;
import com.sankuai.erp.waiter.table.base.TableActionListener;
import com.sankuai.erp.waiter.table.base.TableRecyclerView;
import com.sankuai.erp.waiter.table.change.SelectTablePopupWindowFragment;
import com.sankuai.erp.waiter.table.manager.TableManagerActivity;
import com.sankuai.erp.waiter.util.StartupMetrics;
import com.sankuai.erp.waiter.util.WaiterDialogUtil;
import com.sankuai.erp.waiter.widget.MenuPopupWindow;
import com.sankuai.erp.waiter.widget.MessageView;
import com.sankuai.erp.waiter.widget.WaiterNumberInputPopupWindowFragment;
import com.sankuai.erp.waiter.widget.WaiterTablePopupWindowFragment;

import core.app.PopupWindowFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import sankuai.erp.actions.views.LoadingDialog;

/**
 * 桌台页面界面。
 */
public class TableFragment extends MetricsWaiterBaseFragment implements TableContract.TableView, TableActionListener {

    /**
     * Static hook that PatchProxy consults in every guard of this class to decide whether a call
     * is forwarded instead of running its body; each anonymous and inner class below declares its
     * own.
     */
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Tag under which the transfer-table popup is obtained from the child fragment manager, used
     * only on the first showTableDetail(TableInfo, List) call.
     */
    private static final String tableChangeFragmentTag = "table_change_fragment";
    /**
     * Log tag for the fragment's ErpLog calls; the two input listeners at the end trace without
     * it.
     */
    private static final String logTag = "TableFragment";
    /**
     * Tag for the popup that hosts tableMenuAdapter's grid, obtained once in setupViews.
     */
    private static final String tablesPopFragmentTag = "tables_pop_fragment";
    /**
     * Tag for the shared number-input popup, obtained once in setupViews.
     */
    private static final String numberInputFragmentTag = "number_input_fragment";
    /**
     * Holds the value of getUser().getId() read in initView, and is passed as the last argument of
     * every checkPermission call in the long-press menu.
     */
    private int shopId;
    //数量输入框，用于开台时的用餐人数输入
    private WaiterNumberInputPopupWindowFragment numberInputFragment;
    /**
     * Obtained on the first transfer request and kept; its table list and listener are replaced on
     * every later request.
     */
    private SelectTablePopupWindowFragment tableChangeFragment;
    /**
     * Popup showing tableMenuAdapter's grid; appendTableItems attaches the adapter the first time
     * and shows the popup on every call.
     */
    private WaiterTablePopupWindowFragment tablesPopFragment;
    //用户选择的当前桌台信息
    private TableInfo selectedTable;
    //主要桌台列表adapter
    private TableAdapter2 tableAdapter;
    //桌台菜单列表adapter
    private TableAdapter tableMenuAdapter;
    /**
     * Created on the first showLoading call and reused; hideLoading does nothing before that.
     */
    private LoadingDialog loadingDialog2;
    /**
     * Filled only through setPresenter and setTablePresenter; onStart, onResume, onStop and the
     * click listeners call it directly, so it has to be set by the time they run.
     */
    private TableContract.TablePresenter presenter;

    /**
     * Builds the two reusable confirm listeners and sets the load flags: firstLoad starts true so
     * the first showTableItems runs the presenter's first-load work, and dataLoaded starts true
     * until StartupMetrics.markOperable replaces it.
     */
    public TableFragment() {
        // When PatchProxy reports a replacement, the call goes through accessDispatch and the else
        // branch is skipped; the same guard opens the methods below.
        if (PatchProxy.isSupportConstructor(new Object[0], this, quickRedirect, false, "bee91b792e57caedde345cda2cdbd1ee", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "bee91b792e57caedde345cda2cdbd1ee", new Class[0], Void.TYPE);
        } else {
            customerCountListener = new CustomerCountInputListener();
            seatCountListener = new SeatNumberInputListener();
            firstLoad = true;
            dataLoaded = true;
        }
    }

    /**
     * Contract callback through which the presenter hands itself to this view; it delegates to
     * setTablePresenter.
     */
    @Override
    public void setPresenter(@NonNull TableContract.TablePresenter presenter) {
        setTablePresenter(presenter);
    }

    /**
     * Shown in place of the table list by toggleEmptyView(true), which hides mTableRecyclerView at
     * the same moment.
     */
    @BindView(R.id.rl_empty_view)
    public RelativeLayout mRlEmptyView;

    //界面元素
    @BindView(R.id.recycler_view_table)
    public TableRecyclerView mTableRecyclerView;

    /**
     * Badge for scan-order messages. updateTableStatus sets its number to 1 or 0, a
     * MessagesRefreshEvent sets it to 0, and onResume hides it when scan ordering is off.
     */
    @BindView(R.id.message_view)
    public MessageView mMessageView;

    //RxBus
    private Subscription orderEventSubscription;
    /**
     * Both subscriptions are created in subscribeEvents and passed to RxBus.unsubscribe in
     * onDestroy.
     */
    private Subscription messageEventSubscription;

    //数据
    private boolean hasOrderMessage;
    /**
     * Together with hasOrderMessage, decides the badge number in updateTableStatus; onStart clears
     * both.
     */
    private boolean hasTableMessage;
    /**
     * Confirm listener for the open-table flow, installed by showTableOpened.
     */
    private CustomerCountInputListener customerCountListener;
    /**
     * Confirm listener for the seating flow, installed by showTableDetail(TableItem); the popup
     * holds one listener at a time, so the most recent show decides which flow a confirm belongs
     * to.
     */
    private SeatNumberInputListener seatCountListener;
    //数据加载参数
    private boolean firstLoad;
    /**
     * Passed to every StartupMetrics mark call and overwritten with markOperable's result each
     * time tables or the empty state are shown.
     */
    private boolean dataLoaded;

    //耗时监控
    private SpeedMeter speedMeter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, quickRedirect, false, "5f03458c68bd1ad8983522fad58a6f76", new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, quickRedirect, false, "5f03458c68bd1ad8983522fad58a6f76", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            // The meter name is built from getClass().getSimpleName() plus "_operable"; it is
            // marked at create-view, start, resume and each time data becomes operable.
            speedMeter = StartupMetrics.startSpeedMeter(this.getClass().getSimpleName() + "_operable");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, quickRedirect, false, "317bfecf6c31ce7ff4bc388eaa999918", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, quickRedirect, false, "317bfecf6c31ce7ff4bc388eaa999918", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Marks the create-view stage with the current dataLoaded value before the base class
        // inflates getLayoutId's layout.
        StartupMetrics.markCreateView(speedMeter, dataLoaded);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, quickRedirect, false, "50639e37522a9132ef40ae58446109c0", new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, quickRedirect, false, "50639e37522a9132ef40ae58446109c0", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onActivityCreated(savedInstanceState);
            // The subscriptions last from here until onDestroy, longer than the resumed state,
            // which is why the handlers check isResumed before acting.
            subscribeEvents();
        }
    }

    /**
     * Keeps the title-bar back icon; setupViews swaps its image for the drawer icon, and
     * finishActivity opens the drawer instead of closing anything.
     */
    @Override
    public boolean isBackVisible() {
        return true;
    }

    /**
     * Reads the id used for permission checks, creates the presenter, builds the views and only
     * then starts the presenter, so the popups made in setupViews exist before any presenter
     * callback can show them.
     */
    @Override
    public void initView() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "812d3a4f83664665532fb69ad7b8b67f", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "812d3a4f83664665532fb69ad7b8b67f", new Class[0], Void.TYPE);
        } else {
            //presenter
            shopId = ComponentHolder.getComponent().getUser().getId();
            // The new TablePresenter is not stored here; the presenter field is filled only
            // through setPresenter, so presenter.start() below depends on that callback having run
            // while the presenter was built.
            new TablePresenter(this, new TableModel(getLoaderManager()));
            setupViews();
            presenter.start();
        }
    }

    //初始化
    private void setupViews() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "39c20fd8f891e39a3ea03375510e44cc", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "39c20fd8f891e39a3ea03375510e44cc", new Class[0], Void.TYPE);
        } else {
            // Replaces the back arrow with the drawer icon, which matches finishActivity opening
            // the drawer.
            setBackIcon(R.mipmap.w_ic_drawer);
            // The right-hand title text opens the table manager with the adapter's selected table
            // ids and records a click event, the same destination as the add-table area in
            // onClick.
            setRightText(R.string.w_table_manager, new View.OnClickListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "915c0346c7ac4b825455dbb35cb7c9d8", new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "915c0346c7ac4b825455dbb35cb7c9d8", new Class[]{View.class}, Void.TYPE);
                    } else {
                        ErpLog.trace(logTag, "onClick 点击右上角桌台管理");
                        jumpToTableManager();
                        StatisticsUtil.sendMgeEvent(PageCodes.tablePageCode, "b_g78g3", "click");
                    }
                }
            });
            // Commit text and title are set once here and shared by both flows; each flow changes
            // only the listener and the initial value before showing the popup.
            numberInputFragment = PopupWindowFragment.obtain(getChildFragmentManager(), numberInputFragmentTag, WaiterNumberInputPopupWindowFragment.class);
            numberInputFragment.setCommitText(getString(R.string.w_text_start_order));
            numberInputFragment.setTitle(getString(R.string.w_text_customer_count));
            //创建桌台详情列表fragment
            tablesPopFragment = PopupWindowFragment.obtain(getChildFragmentManager(), tablesPopFragmentTag, WaiterTablePopupWindowFragment.class);
            // Set once, before any setNumber call; every number given to the badge afterwards is 1
            // or 0.
            mMessageView.setNumberIndeterminate(true);
        }
    }

    /**
     * Subscribes to two RxBus streams. BuffetMessageEvent sets the table-side flag or asks for a
     * message refresh, and NoticeEvent2 sets the order-side flag or clears the badge. Errors on
     * either stream are only logged.
     */
    private void subscribeEvents() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "71f019248cfcacd1066d4fb708edb358", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "71f019248cfcacd1066d4fb708edb358", new Class[0], Void.TYPE);
        } else {
            // observeOn(mainThread) makes the handlers run on the UI thread, which they need
            // because they touch views and the presenter.
            orderEventSubscription = RxBus.getInstance().toObservable(BuffetMessageEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void call(Object o) {
                    handleOrderEvent((BuffetMessageEvent) o);
                }

                public void handleOrderEvent(BuffetMessageEvent event) {
                    if (PatchProxy.isSupport(new Object[]{event}, this, quickRedirect, false, "254939c57f06d3a14c628460085959f4", new Class[]{BuffetMessageEvent.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{event}, this, quickRedirect, false, "254939c57f06d3a14c628460085959f4", new Class[]{BuffetMessageEvent.class}, Void.TYPE);
                    } else if (event instanceof BuffetStatusEvent) {
                        // A status event always passes status 1 with isOrderMsg false, so only the
                        // table-side flag is set; events that arrive while the fragment is not
                        // resumed are dropped, not queued.
                        if (isResumed()) {
                            updateTableStatus(1, false);
                        }
                    } else if (event instanceof DishAddedEvent
                            || event instanceof DishStatusEvent
                            || event instanceof DishRemovedEvent
                            || event instanceof DishUpdatedEvent
                            || event instanceof MessageAddEvent) {
                        // The presenter is set only after initView, so early events are skipped.
                        if (isResumed() && presenter != null) {
                            presenter.refreshMessages();
                        }
                    }
                }
            }, new Action1() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void call(Object o) {
                    handleOrderError((Throwable) o);
                }

                public void handleOrderError(Throwable error) {
                    if (PatchProxy.isSupport(new Object[]{error}, this, quickRedirect, false, "b4de5c54dbb0433c9214e6cf41aa8d5e", new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{error}, this, quickRedirect, false, "b4de5c54dbb0433c9214e6cf41aa8d5e", new Class[]{Throwable.class}, Void.TYPE);
                    } else {
                        // Under the Rx contract an error ends the subscription, so once this is
                        // logged the stream delivers no more events to this fragment.
                        ErpLog.error(logTag, error);
                    }
                }
            });
            // Same main-thread delivery as the first stream; this one carries NoticeEvent2 types
            // instead of dish and buffet events.
            messageEventSubscription = RxBus.getInstance().toObservable(NoticeEvent2.class).
                    observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void call(Object o) {
                    handleMessageEvent((NoticeEvent2) o);
                }

                public void handleMessageEvent(NoticeEvent2 event) {
                    if (PatchProxy.isSupport(new Object[]{event}, this, quickRedirect, false, "c0cfb91bcadcb758aaedc3305d97ee7c", new Class[]{NoticeEvent2.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{event}, this, quickRedirect, false, "c0cfb91bcadcb758aaedc3305d97ee7c", new Class[]{NoticeEvent2.class}, Void.TYPE);
                    } else if (event instanceof NoticeEvent) {
                        if (isResumed()) {
                            // A notice passes status 1 with isOrderMsg true, setting the
                            // order-side flag only; it is likewise dropped while not resumed.
                            updateTableStatus(1, true);
                        }
                    } else if (event instanceof MessagesRefreshEvent) {
                        //清空消息
                        mMessageView.setNumber(0);
                    }
                }
            }, new Action1() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void call(Object o) {
                    handleMessageError((Throwable) o);
                }

                public void handleMessageError(Throwable error) {
                    if (PatchProxy.isSupport(new Object[]{error}, this, quickRedirect, false, "49edb78db3a86507ea069ba54b5d3a96", new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{error}, this, quickRedirect, false, "49edb78db3a86507ea069ba54b5d3a96", new Class[]{Throwable.class}, Void.TYPE);
                    } else {
                        ErpLog.error(logTag, error);
                    }
                }
            });
        }
    }

    //更新消息
    @Override
    public void updateTableStatus(int status, boolean isOrderMsg) {
        // Each call updates only the flag that isOrderMsg selects, then redraws the badge from
        // both flags. Example: a table event with status 1 sets hasTableMessage and the badge
        // shows 1; a later order call with status 0 clears hasOrderMessage, but the badge stays 1
        // because the table flag is still set. Any status of 0 or below clears its flag. Nothing
        // happens while mMessageView is null.
        if (PatchProxy.isSupport(new Object[]{new Integer(status), new Byte(isOrderMsg ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "aa79eeca64d0613609c377cf4f1ace57", new Class[]{int.class, boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(status), new Byte(isOrderMsg ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "aa79eeca64d0613609c377cf4f1ace57", new Class[]{int.class, boolean.class}, Void.TYPE);
        } else if (mMessageView != null) {
            if (isOrderMsg) {
                hasOrderMessage = status > 0;
            } else {
                hasTableMessage = status > 0;
            }
            if (hasTableMessage || hasOrderMessage) {
                mMessageView.setNumber(1);
            } else {
                mMessageView.setNumber(0);
            }
        }
    }

    //fragment overrides
    @Override
    public int getLayoutId() {
        // Layout id handed to the base class; the layout must contain the three bound view ids and
        // the two ids handled in onClick.
        return R.layout.w_fragment_table;
    }

    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getTitleResId() {
        return R.string.w_my_table;
    }

    @Override
    public void finishActivity() {
        // Opens the drawer when the host is NavigateMainActivity; in any other host the call does
        // nothing.
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "4bf4fd549ed5dd99445e24fc14a03af0", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "4bf4fd549ed5dd99445e24fc14a03af0", new Class[0], Void.TYPE);
        } else {
            FragmentActivity activity = getActivity();
            if (activity instanceof NavigateMainActivity) {
                ((NavigateMainActivity) activity).openDrawer();
            }
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "ec4ee1d499ce3eabdb5cfea97cd51cee", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "ec4ee1d499ce3eabdb5cfea97cd51cee", new Class[0], Void.TYPE);
        } else {
            super.onStart();
            // Clears both message flags so the next status events rebuild the badge from scratch;
            // the badge number itself is left unchanged until then.
            hasOrderMessage = false;
            hasTableMessage = false;
            // Paired with presenter.onViewStop in onStop.
            presenter.onViewStart();
            StartupMetrics.markStart(speedMeter, dataLoaded);
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "449caf984b7b0e2fe3c1e85a6add9d48", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "449caf984b7b0e2fe3c1e85a6add9d48", new Class[0], Void.TYPE);
        } else {
            super.onResume();
            presenter.onViewResume();
            //处理自助点单数据更新
            if (BuffetMessageManager.getInstance().isScanOrderEnabled()) {
                mMessageView.setVisibility(View.VISIBLE);
                // The first showTableItems already calls refreshMessages, so refreshes here start
                // only once firstLoad is false; otherwise the first resume would refresh twice.
                if (!firstLoad) {
                    presenter.refreshMessages();
                }
            } else {
                mMessageView.setVisibility(View.GONE);
            }
            // Resume mark with a fixed false third argument, next to the current dataLoaded value.
            StartupMetrics.markResume(speedMeter, dataLoaded, false);
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "c9f2c7dec490af458771b9d77f86702a", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "c9f2c7dec490af458771b9d77f86702a", new Class[0], Void.TYPE);
        } else {
            super.onStop();
            presenter.onViewStop();
        }
    }

    /**
     * Hides the empty view, then either reuses the adapter or, on the first call, builds it along
     * with the sticky header and listener. firstLoad is cleared inside the build branch, so
     * onTablesFirstLoaded runs at most once per fragment, and not at all if showEmpty cleared the
     * flag first.
     */
    @Override
    public void showTableItems(ArrayList<TableItem> models) {
        if (PatchProxy.isSupport(new Object[]{models}, this, quickRedirect, false, "db0ff6bd2ac576fe8062ea7a9dfc82e1", new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{models}, this, quickRedirect, false, "db0ff6bd2ac576fe8062ea7a9dfc82e1", new Class[]{ArrayList.class}, Void.TYPE);
        } else {
            toggleEmptyView(false);

            // Later loads only swap the items and refresh the list; the header, header listener
            // and click listener stay from the first build.
            if (tableAdapter != null) {
                tableAdapter.setItems(models);
                mTableRecyclerView.refresh();
                dataLoaded = StartupMetrics.markOperable(speedMeter, true);
            } else {
                tableAdapter = new TableAdapter2(models);

                mTableRecyclerView.setHeaderView(R.layout.w_inner_table_recyclerview_header);
                // The header shows the area name of the item at the position the list reports;
                // that position indexes tableAdapter.getItems(), so it has to stay within the
                // current item list.
                mTableRecyclerView.setHeaderViewChangeListener(new TableRecyclerView.HeaderViewChangeListener() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public void onHeaderChanged(View header, int position) {
                        if (PatchProxy.isSupport(new Object[]{header, new Integer(position)}, this, quickRedirect, false, "8008dc24a737eba8c7e2b04bdadf5247", new Class[]{View.class, int.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{header, new Integer(position)}, this, quickRedirect, false, "8008dc24a737eba8c7e2b04bdadf5247", new Class[]{View.class, int.class}, Void.TYPE);
                        } else {
                            ((TextView) header).setText(tableAdapter.getItems().get(position).getAreaName());
                        }
                    }
                });
                // The adapter is attached after the header listener is set, and the fragment
                // registers as its click and long-click listener.
                mTableRecyclerView.setAdapter(tableAdapter);
                tableAdapter.setListener(this);
                if (firstLoad) {
                    firstLoad = false;
                    // First-load work: the presenter receives the initial models, then messages
                    // are refreshed once; from then on onResume handles message refreshes.
                    presenter.onTablesFirstLoaded(models);
                    presenter.refreshMessages();
                }
                // Both branches store markOperable's result in dataLoaded, which later mark calls
                // pass along.
                dataLoaded = StartupMetrics.markOperable(speedMeter, true);
            }
        }
    }

    //桌台列表Item Click回调
    @Override
    public void onTableClick(TableItem tableItem) {
        if (PatchProxy.isSupport(new Object[]{tableItem}, this, quickRedirect, false, "41aaf16d698ae066e149d621d3d968c1", new Class[]{TableItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tableItem}, this, quickRedirect, false, "41aaf16d698ae066e149d621d3d968c1", new Class[]{TableItem.class}, Void.TYPE);
        } else {
            ErpLog.trace(logTag, "点击桌台：" + tableItem);
            // Only logs and forwards; the presenter decides what a tap on this table leads to.
            presenter.handleTableClick(tableItem);
        }
    }

    //桌台菜单弹出 & adpater Item Click回调
    @Override
    public void onTableLongClick(View anchorView, final TableItem tableItem) {
        if (PatchProxy.isSupport(new Object[]{anchorView, tableItem}, this, quickRedirect, false, "65497c194ebd51b16d2f436b9e9f8ca2", new Class[]{View.class, TableItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{anchorView, tableItem}, this, quickRedirect, false, "65497c194ebd51b16d2f436b9e9f8ca2", new Class[]{View.class, TableItem.class}, Void.TYPE);
        } else {
            ErpLog.trace(logTag, "长按桌台：" + tableItem);
            // Only items with status 2 get a menu; for any other status a long press only logs.
            if (tableItem.getStatus() == 2) {
                // A new MenuPopupWindow is built for each long press, so entries never carry over
                // from another table.
                final MenuPopupWindow menu = new MenuPopupWindow(getActivity());
                // The merge entry is added when isMergeTableEnabled() returns false.
                if (!FeatureSwitch.getInstance().isMergeTableEnabled()) {
                    menu.addMenuButton(getString(R.string.merge_table), new View.OnClickListener() {
                        public static ChangeQuickRedirect quickRedirect;

                        @Override
                        public void onClick(View v) {
                            if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, "84f94a9292f4ad2c2bd834e57768a83a", new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, "84f94a9292f4ad2c2bd834e57768a83a", new Class[]{View.class}, Void.TYPE);
                            } else {
                                // The merge runs and the menu closes only when notifyIfDenied
                                // returns false; otherwise the menu stays open.
                                if (!PermissionChecker2.notifyIfDenied(presenter.checkPermission(Permission.Table.MERGE_TABLE, "MergeTable", shopId))) {
                                    presenter.mergeTable(tableItem);
                                    menu.dismiss();
                                }
                            }
                        }
                    });
                }
                // The order status read here decides the remaining entries: 100 adds cancel, 200
                // or 400 adds print, and transfer is left out for 600, 500 and 300. Example:
                // status 100 gives transfer and cancel, while status 300 gives at most the merge
                // entry.
                int status = tableItem.getOrderStatus();
                //订单状态为600、500、300时不显示换桌按钮
                if (status != 600 && status != 500 && status != 300) {
                    menu.addMenuButton(getString(R.string.change_table), new View.OnClickListener() {
                        public static ChangeQuickRedirect quickRedirect;

                        @Override
                        public void onClick(View v) {
                            if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, "c3e0b5e0cd862c2550d025cf2e3bc11c", new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, "c3e0b5e0cd862c2550d025cf2e3bc11c", new Class[]{View.class}, Void.TYPE);
                            } else {
                                // The click event is recorded before the permission check, so
                                // denied attempts are counted too.
                                StatisticsUtil.sendMgeEvent(PageCodes.tablePageCode, "b_t7k4y5j0", "click");
                                if (!PermissionChecker2.notifyIfDenied(presenter.checkPermission(Permission.Table.TRANSFER_TABLE, "TransferTable", shopId))) {
                                    presenter.changeTable(tableItem);
                                    menu.dismiss();
                                }
                            }
                        }
                    });
                }

                if (status == 100) {
                    menu.addMenuButton(getString(R.string.cancel_order), new View.OnClickListener() {
                        public static ChangeQuickRedirect quickRedirect;

                        @Override
                        public void onClick(View v) {
                            if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, "04b2dc81bce423b52578437f52823ab2", new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, "04b2dc81bce423b52578437f52823ab2", new Class[]{View.class}, Void.TYPE);
                            } else {
                                StatisticsUtil.sendMgeEvent(PageCodes.tablePageCode, "b_1nIwh", "click");
                                if (!PermissionChecker2.notifyIfDenied(presenter.checkPermission(Permission.Order.CANCEL_ORDER, "CancleOrder", shopId))) {
                                    // TableInfo is converted only after the permission check
                                    // passes; the confirmation dialog that opens then calls
                                    // revokeOrder.
                                    showRevokeOrderDialog(TableInfo.convertBean(tableItem));
                                    menu.dismiss();
                                }
                            }
                        }
                    });
                    // Sent when a menu with the cancel entry is built, not when the entry is
                    // clicked.
                    StatisticsUtil.sendMgeEvent(PageCodes.tablePageCode, "b_VV8Ej", "click");
                }

                if (status == 200 || status == 400) {
                    menu.addMenuButton(getString(R.string.print_prepay), new View.OnClickListener() {
                        public static ChangeQuickRedirect quickRedirect;

                        @Override
                        public void onClick(View view) {
                            if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "903c7014551a1aaef5fd92827daf6e95", new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "903c7014551a1aaef5fd92827daf6e95", new Class[]{View.class}, Void.TYPE);
                            } else {
                                TableInfo tableNormal = TableInfo.convertBean(tableItem);
                                // Printing has no permission check and passes a null order id; the
                                // retry in showOrderInfo passes the presenter's order id instead.
                                presenter.printPrepay(tableNormal, null);
                                menu.dismiss();
                                StatisticsUtil.sendMgeEvent(PageCodes.tablePageCode, "b_CwX5f", "click");
                            }
                        }
                    });
                    // Sent when a menu with the print entry is built, before any click.
                    StatisticsUtil.sendMgeEvent(PageCodes.tablePageCode, "b_kxYuU", "click");
                }

                // Anchored at the long-pressed cell, holding whichever entries the checks above
                // added.
                menu.showAtView(anchorView);
            }
        }
    }

    private void showRevokeOrderDialog(final TableInfo tableInfo) {
        if (PatchProxy.isSupport(new Object[]{tableInfo}, this, quickRedirect, false, "a3e224d28b9a88071af63a6aa1098142", new Class[]{TableInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tableInfo}, this, quickRedirect, false, "a3e224d28b9a88071af63a6aa1098142", new Class[]{TableInfo.class}, Void.TYPE);
        } else {
            // Confirming calls presenter.revokeOrder with the captured tableInfo and then
            // dismisses. The title is formatted with Locale.CHINA, so it comes out the same
            // whatever the device locale.
            WaiterDialogUtil.showSimpleDialog(getChildFragmentManager(),
                    String.format(Locale.CHINA, getString(R.string.w_revoke_order_dialog_title), tableInfo.getTableName()),
                    getString(R.string.w_revoke_order_dialog_msg),
                    getString(R.string.w_common_confirm),
                    new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect quickRedirect;

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, quickRedirect, false, "6db0e854a8c78f93b6141178aa979508", new Class[]{DialogInterface.class, int.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, quickRedirect, false, "6db0e854a8c78f93b6141178aa979508", new Class[]{DialogInterface.class, int.class}, Void.TYPE);
                            } else {
                                presenter.revokeOrder(tableInfo);
                                dialog.dismiss();
                            }

                        }
                    });
        }
    }

    /*
    打开或直接跳到菜单页面
    isOpenTable： true开台；false点菜
    */
    @Override
    public void setTableSelected(TableInfo normalTable, boolean isOpenTable) {
        // Starts OrderMenusActivity with the table under "tans_table_open_order". The
        // "tans_table_open_table" extra is put only when opening, so when ordering it is absent
        // rather than false.
        if (PatchProxy.isSupport(new Object[]{normalTable, new Byte(isOpenTable ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "252baed5358a52c7803c8abd56f251b6", new Class[]{TableInfo.class, boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{normalTable, new Byte(isOpenTable ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "252baed5358a52c7803c8abd56f251b6", new Class[]{TableInfo.class, boolean.class}, Void.TYPE);
        } else {
            try {
                Context context = getContext();
                ErpLog.trace(logTag, "跳转到菜单页面-点菜 tableOpen ===== " + normalTable);
                ErpLog.trace(logTag, "跳转到菜单页面-点菜 isOpenTable === " + isOpenTable);
                ErpLog.trace(logTag, "跳转到菜单页面-点菜 context ======= " + context);
                // Nothing starts when the fragment has no context; any exception while building or
                // starting the intent is logged at trace level and swallowed, so the caller is not
                // told.
                if (context != null) {
                    Intent menuIntent = new Intent();
                    menuIntent.putExtra("tans_table_open_order", normalTable);
                    if (isOpenTable) {
                        menuIntent.putExtra("tans_table_open_table", true);
                    }
                    menuIntent.setClass(context, OrderMenusActivity.class);
                    startActivity(menuIntent);
                }
            } catch (Exception e) {
                ErpLog.trace(logTag, "跳转到菜单页面-点菜 catch exception ======= " + e.toString());
            }

        }
    }

    @Override
    public void showTableInfo(TableInfo table) {
        if (PatchProxy.isSupport(new Object[]{table}, this, quickRedirect, false, "c3df8d44762f05a8ceee065d849397e1", new Class[]{TableInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{table}, this, quickRedirect, false, "c3df8d44762f05a8ceee065d849397e1", new Class[]{TableInfo.class}, Void.TYPE);
        } else {
            Context context = getContext();
            // The detail screen opens only when a context exists and checkWifiAndShowToast returns
            // true; otherwise this call starts nothing.
            if (context != null && LocalServerUtil.checkWifiAndShowToast()) {
                Intent intent = new Intent();
                intent.putExtra("TRANS_TABLE_OPEN_TO_DETAIL", table);
                intent.setClass(context, OrderActivity.class);
                startActivity(intent);
            }
        }
    }

    @Override
    public void showTableOpened(TableInfo table) {
        if (PatchProxy.isSupport(new Object[]{table}, this, quickRedirect, false, "7b9bb1d06fda7bd66631567ca05f56b4", new Class[]{TableInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{table}, this, quickRedirect, false, "7b9bb1d06fda7bd66631567ca05f56b4", new Class[]{TableInfo.class}, Void.TYPE);
        } else {
            ErpLog.trace(logTag, "显示开台Dialog tableInfo is " + table);
            // The table is stored so CustomerCountInputListener can write the guest count onto it.
            // The listener is set before show so a confirm goes to the open-table flow, and the
            // initial value is the seat count: a 4-seat table opens with 4.
            selectedTable = table;
            numberInputFragment.setListener(customerCountListener);
            numberInputFragment.setInitialValue(selectedTable.getTableSeat());
            numberInputFragment.show(getChildFragmentManager());
            numberInputFragment.setFreshInput(true);
        }
    }

    @Override
    public void showTableDetail(TableItem tableItem) {
        if (PatchProxy.isSupport(new Object[]{tableItem}, this, quickRedirect, false, "9eb61184d8a39bd4797601af72315288", new Class[]{TableItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tableItem}, this, quickRedirect, false, "9eb61184d8a39bd4797601af72315288", new Class[]{TableItem.class}, Void.TYPE);
        } else {
            int customerAccount = 0;

            if (tableAdapter != null) {
                List<TableItem> sameTableItems = tableAdapter.getItems();

                // Counts guests already at this table across every adapter entry with the same
                // table id. An entry with sub-items adds each sub-item's count; an entry without
                // sub-items sets the total to its own count, replacing whatever was summed before
                // it.
                for (TableItem tItem : sameTableItems) {
                    if (tableItem.getTableId() == tItem.getTableId()) {

                        if (tItem.getItems() == null) {
                            customerAccount = tItem.getCustomersCount();
                            continue;
                        }

                        for (TableItem content : tItem.getItems()) {
                            customerAccount += content.getCustomersCount();
                        }
                    }
                }
            }

            // selectedTable is replaced here, so SeatNumberInputListener seats guests on this
            // table when the popup is confirmed.
            selectedTable = TableInfo.convertBean(tableItem);
            numberInputFragment.setListener(seatCountListener);
            // The suggested value is the number of free seats, never below 0. Example: 6 seats
            // with sub-items counting 2 and 1 gives 3, and 4 seats with 5 guests gives max(0, -1)
            // = 0.
            int seatCount = Math.max(0, selectedTable.getTableSeat() - customerAccount);
            numberInputFragment.setInitialValue(seatCount);
            numberInputFragment.show(getChildFragmentManager());
            numberInputFragment.setFreshInput(true);
        }
    }

    /**
     * 换桌
     */
    @Override
    public void showTableDetail(final TableInfo tableInfo, final List<Table> tables) {
        if (PatchProxy.isSupport(new Object[]{tableInfo, tables}, this, quickRedirect, false, "3497fa42fd069cc4bf1cb79d8392338c", new Class[]{TableInfo.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tableInfo, tables}, this, quickRedirect, false, "3497fa42fd069cc4bf1cb79d8392338c", new Class[]{TableInfo.class, List.class}, Void.TYPE);
        } else {
            if (tableChangeFragment == null) {
                tableChangeFragment = PopupWindowFragment.obtain(getChildFragmentManager(), tableChangeFragmentTag, SelectTablePopupWindowFragment.class);
            }
            // The list and listener are replaced on every call; the listener captures this call's
            // tableInfo and tables, and pos from the popup indexes that same list, so the popup
            // must list tables in the order given.
            tableChangeFragment.setTables(tables);
            tableChangeFragment.setListener(new SelectTablePopupWindowFragment.OnTableSelectedListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void onTableSelected(View tab, int pos) {
                    if (PatchProxy.isSupport(new Object[]{tab, new Integer(pos)}, this, quickRedirect, false, "fa7fa686be221bfc19ab38e65c52d2fe", new Class[]{View.class, int.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{tab, new Integer(pos)}, this, quickRedirect, false, "fa7fa686be221bfc19ab38e65c52d2fe", new Class[]{View.class, int.class}, Void.TYPE);
                    } else {
                        presenter.transferTable(tableInfo, tables.get(pos));
                    }
                }
            });
            tableChangeFragment.show(getChildFragmentManager());
        }
    }

    @Override
    public void showWarning(final String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, quickRedirect, false, "a330bc4e92c817fe4d8398e3ebd9fdff", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, quickRedirect, false, "a330bc4e92c817fe4d8398e3ebd9fdff", new Class[]{String.class}, Void.TYPE);
        } else {
            // new Handler() binds to the calling thread's Looper, so this has to run on a thread
            // that has one; posting shows the dialog on a later turn of that loop instead of
            // inside the current call.
            new Handler().post(new Runnable() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "a0c15a30909c3b6304bad59f368bdc37", new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "a0c15a30909c3b6304bad59f368bdc37", new Class[0], Void.TYPE);
                    } else {
                        WaiterDialogUtil.showMessage(getChildFragmentManager(), message);
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "5773bef1e8045fe28e96f7ce494d65dd", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "5773bef1e8045fe28e96f7ce494d65dd", new Class[0], Void.TYPE);
        } else {
            super.onDestroy();
            // Subscriptions are released on destroy, not when the view goes, so handlers may run
            // with no view; updateTableStatus checks mMessageView for null for that reason.
            RxBus.getInstance().unsubscribe(orderEventSubscription);
            RxBus.getInstance().unsubscribe(messageEventSubscription);
        }
    }

    @Override
    public void showTableClosed(final TableInfo tableInfo) {
        if (PatchProxy.isSupport(new Object[]{tableInfo}, this, quickRedirect, false, "b807d1c8405e39dbf1490e3c479036b0", new Class[]{TableInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tableInfo}, this, quickRedirect, false, "b807d1c8405e39dbf1490e3c479036b0", new Class[]{TableInfo.class}, Void.TYPE);
        } else {
            // Asks for confirmation first; presenter.clearTable runs only from the confirm button,
            // with the captured tableInfo.
            WaiterDialogUtil.showSimpleDialog(getChildFragmentManager(), getString(R.string.w_common_title), getString(R.string.w_clear_table_msg),
                    getString(R.string.w_common_confirm), new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect quickRedirect;

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, quickRedirect, false, "5bde54d13c460547f1889eb493280899", new Class[]{DialogInterface.class, int.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, quickRedirect, false, "5bde54d13c460547f1889eb493280899", new Class[]{DialogInterface.class, int.class}, Void.TYPE);
                            } else {
                                presenter.clearTable(tableInfo);
                                dialog.dismiss();
                            }
                        }
                    });
        }
    }

    @Override
    public void showLoading(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, quickRedirect, false, "e1e19e72890c13944e8e54395de97992", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, quickRedirect, false, "e1e19e72890c13944e8e54395de97992", new Class[]{String.class}, Void.TYPE);
        } else {
            // The dialog is built from the current context on first use and kept; later calls only
            // change its message and show it again.
            if (loadingDialog2 == null) {
                loadingDialog2 = new LoadingDialog(getContext());
            }
            loadingDialog2.setMessage(message);
            loadingDialog2.show();
        }
    }

    @Override
    public void hideLoading() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "d77edd55296a1bb0c94a4e32b577bef9", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "d77edd55296a1bb0c94a4e32b577bef9", new Class[0], Void.TYPE);
        } else {
            if (loadingDialog2 != null) {
                loadingDialog2.dismiss();
            }
        }
    }

    @Override
    public void notifyTablesChanged() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "534ca878d2c41d9d4a8ab0893d26f4d3", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "534ca878d2c41d9d4a8ab0893d26f4d3", new Class[0], Void.TYPE);
        } else {
            // Before the first showTableItems there is no adapter, and the notification is
            // skipped.
            if (tableAdapter != null) {
                tableAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean isFragmentVisible() {
        // Reports getUserVisibleHint(), which is true unless a host called
        // setUserVisibleHint(false); it says nothing about whether the view is on screen.
        return PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "5306cd992dc11c2b51e6d1e49bc9669e", new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "5306cd992dc11c2b51e6d1e49bc9669e", new Class[0], Boolean.TYPE)).booleanValue() : getUserVisibleHint();
    }

    public void setTablePresenter(@NonNull TableContract.TablePresenter presenter) {
        // The only assignment of the presenter field in this class.
        this.presenter = presenter;
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "c76110f020203f96d577d4876044f57f", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "c76110f020203f96d577d4876044f57f", new Class[0], Void.TYPE);
        } else {
            toggleEmptyView(true);
            // Clearing firstLoad here means a later non-empty showTableItems builds the adapter
            // but skips onTablesFirstLoaded and the first-load message refresh; onResume handles
            // message refreshes from then on.
            firstLoad = false;
            if (tableAdapter != null) {
                // Items are cleared only if the adapter exists; the list is already hidden by
                // toggleEmptyView either way.
                tableAdapter.clearItems();
            }
            dataLoaded = StartupMetrics.markOperable(speedMeter, true);
        }
    }

    @Override
    public void appendTableItems(ArrayList<TableItem> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, quickRedirect, false, "d529772ed55051e5d39fb771de920143", new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, quickRedirect, false, "d529772ed55051e5d39fb771de920143", new Class[]{ArrayList.class}, Void.TYPE);
        } else {
            // The grid adapter is created and attached to the popup on the first call, with the
            // fragment as its listener; later calls only replace its items.
            if (tableMenuAdapter == null) {
                tableMenuAdapter = new TableAdapter(items);
                tableMenuAdapter.setListener(this);
                tablesPopFragment.setGridAdapter(tableMenuAdapter);
            } else {
                tableMenuAdapter.setItems(items);
            }
            tablesPopFragment.show(getChildFragmentManager());
            // Jumps to the first page after every show, so a reopened popup does not keep the page
            // viewed last.
            tablesPopFragment.goToFirstPage();

        }
    }

    @Override
    public void refreshTableItems(ArrayList<TableItem> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, quickRedirect, false, "e3bd0a3366047858c010a583a1998b56", new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, quickRedirect, false, "e3bd0a3366047858c010a583a1998b56", new Class[]{ArrayList.class}, Void.TYPE);
        } else if (tableMenuAdapter != null) {
            tableMenuAdapter.setItems(items);
        }
    }

    @Override
    public void showLoadFailed() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "fa559c650dd363029bb89e0fd58710e1", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "fa559c650dd363029bb89e0fd58710e1", new Class[0], Void.TYPE);
        } else {
            // Null button text and listener are passed, so this dialog has no confirm action.
            WaiterDialogUtil.showSimpleDialog(getChildFragmentManager(),
                    getString(R.string.w_revoke_order_fail_title),
                    getString(R.string.w_revoke_order_fail_dialog_msg), null, null);
        }
    }

    @Override
    public void showOrderInfo(final TableInfo info, final String orderId, String message) {
        if (PatchProxy.isSupport(new Object[]{info, orderId, message}, this, quickRedirect, false, "1a0b051a805e3f4ca13c8dfa426c60d8", new Class[]{TableInfo.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{info, orderId, message}, this, quickRedirect, false, "1a0b051a805e3f4ca13c8dfa426c60d8", new Class[]{TableInfo.class, String.class, String.class}, Void.TYPE);
        } else {
            // The message is the print-failure text, a comma, then the presenter's message. The
            // retry button reprints with the same info and orderId and then dismisses.
            WaiterDialogUtil.showSimpleDialog(getChildFragmentManager(),
                    null,
                    getString(R.string.w_print_fail_msg) + "," + message,
                    getString(R.string.w_retry_button),
                    new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect quickRedirect;

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, quickRedirect, false, "ca9f5eef9f048c424d5117d47aae9e7e", new Class[]{DialogInterface.class, int.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, quickRedirect, false, "ca9f5eef9f048c424d5117d47aae9e7e", new Class[]{DialogInterface.class, int.class}, Void.TYPE);
                            } else {
                                presenter.printPrepay(info, orderId);
                                dialog.dismiss();
                            }
                        }
                    });
        }

    }

    @Override
    public void showEmptyView(boolean empty) {
        if (PatchProxy.isSupport(new Object[]{new Byte(empty ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "f3377355d2f83b3d4d5e45900f77f932", new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(empty ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "f3377355d2f83b3d4d5e45900f77f932", new Class[]{boolean.class}, Void.TYPE);
        } else {
            // Callers pass "the drawer has something to show" (new messages, an update, no
            // printer), which marks the toolbar; the table list itself stays.
            setMessageVisible(empty);
        }
    }

    private void toggleEmptyView(boolean isToggle) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isToggle ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "a5e1754378b80453f8a2d8a3bac553ac", new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isToggle ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "a5e1754378b80453f8a2d8a3bac553ac", new Class[]{boolean.class}, Void.TYPE);
        } else {
            // Keeps the empty view and the list mutually exclusive: true shows the empty view and
            // hides the list, false does the reverse.
            mRlEmptyView.setVisibility(isToggle ? View.VISIBLE : View.GONE);
            mTableRecyclerView.setVisibility(isToggle ? View.GONE : View.VISIBLE);
        }
    }

    @OnClick({R.id.rl_add_table_view, R.id.message_view})
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, "2813ee34909a8486901840ae759b15c2", new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, "2813ee34909a8486901840ae759b15c2", new Class[]{View.class}, Void.TYPE);
        } else {
            // Butter Knife sends both bound ids here; the add-table area opens the table manager
            // like the title-bar text, and the badge opens the message list.
            switch (v.getId()) {
                case R.id.rl_add_table_view:
                    jumpToTableManager();
                    break;
                case R.id.message_view:
                    openMessages();
                    break;
                default:
                    break;
            }
        }
    }

    private void openMessages() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "36a2516f3288070772087a8dbe5fc718", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "36a2516f3288070772087a8dbe5fc718", new Class[0], Void.TYPE);
        } else {
            startActivity(new Intent(getActivity(), MessagesActivity.class));
            // The message-center click is recorded after the activity is started.
            StatisticsUtil.sendMgeEvent(PageCodes.messagesPageCode, "CLICK_MESSAGES_CENTER_ENTRANCE", "click");
        }
    }

    private void jumpToTableManager() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "98a1ad11d73cefb7fb5576a6285d0f2c", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "98a1ad11d73cefb7fb5576a6285d0f2c", new Class[0], Void.TYPE);
        } else {
            ErpLog.trace(logTag, "jumpToTableManager 跳转到 桌台管理 页面");
            Intent intent = new Intent(getActivity(), TableManagerActivity.class);
            // getTableIds returns null before any tables have been shown, and then the extra is
            // put as null.
            intent.putIntegerArrayListExtra("table_ids", getTableIds());
            startActivity(intent);
        }
    }

    private ArrayList<Integer> getTableIds() {
        // Returns the adapter's selected ids, or null while no adapter exists yet.
        return PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "6675585ae896ae95e2096ad61a2c76a9", new Class[0], ArrayList.class) ? (ArrayList) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "6675585ae896ae95e2096ad61a2c76a9", new Class[0], ArrayList.class) : tableAdapter != null ? tableAdapter.getSelectedIds() : null;
    }

    //内部类：开台。
    private class CustomerCountInputListener implements WaiterNumberInputPopupWindowFragment.OnAmountConfirmListener {
        public static ChangeQuickRedirect quickRedirect;

        public CustomerCountInputListener() {
            if (PatchProxy.isSupportConstructor(new Object[]{TableFragment.this}, this, quickRedirect, false, "52ef2d4f0860719446ef5fa3049215e5", new Class[]{TableFragment.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TableFragment.this}, this, quickRedirect, false, "52ef2d4f0860719446ef5fa3049215e5", new Class[]{TableFragment.class}, Void.TYPE);
            }
        }

        @Override
        public void onConfirm(double result, double maxNumber) {
            if (PatchProxy.isSupport(new Object[]{new Double(result), new Double(maxNumber)}, this, quickRedirect, false, "ea254c54023616de7a8a85bdccafe2d5", new Class[]{double.class, double.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Double(result), new Double(maxNumber)}, this, quickRedirect, false, "ea254c54023616de7a8a85bdccafe2d5", new Class[]{double.class, double.class}, Void.TYPE);
            } else {
                ErpLog.trace("开台 用餐人数: " + result + ", " + "maxNumber:" + maxNumber);
                // The count is cast to int, so 3.7 becomes 3. selectedTable must already have been
                // set by showTableOpened, and presenter.openTable receives it with the new count.
                selectedTable.setCustomersCount((int) result);
                presenter.openTable(selectedTable);
                StatisticsUtil.sendMgeEvent(PageCodes.tablePageCode, "b_5uxRb", "click");
                // The second event fires when the chosen count differs from maxNumber. Example:
                // result 4.0 with maxNumber 6.0 sends both events, while 6.0 with 6.0 sends only
                // the first.
                if ((int) result != maxNumber) {
                    StatisticsUtil.sendMgeEvent(PageCodes.tablePageCode, "b_amGRO", "click");
                }
            }
        }
    }

    //内部类：桌台就坐
    private class SeatNumberInputListener implements WaiterNumberInputPopupWindowFragment.OnAmountConfirmListener {
        public static ChangeQuickRedirect quickRedirect;

        public SeatNumberInputListener() {
            if (PatchProxy.isSupportConstructor(new Object[]{TableFragment.this}, this, quickRedirect, false, "08bdc6dc04ad3a3f6dfce22878b97c52", new Class[]{TableFragment.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TableFragment.this}, this, quickRedirect, false, "08bdc6dc04ad3a3f6dfce22878b97c52", new Class[]{TableFragment.class}, Void.TYPE);
            }
        }

        @Override
        public void onConfirm(double result, double maxNumber) {
            if (PatchProxy.isSupport(new Object[]{new Double(result), new Double(maxNumber)}, this, quickRedirect, false, "95fec5b22eafa57402b05bdcb11ac1e8", new Class[]{double.class, double.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Double(result), new Double(maxNumber)}, this, quickRedirect, false, "95fec5b22eafa57402b05bdcb11ac1e8", new Class[]{double.class, double.class}, Void.TYPE);
            } else {
                ErpLog.trace("result:" + result + ", " + "maxNumber:" + maxNumber);
                // Seats the cast count on the table stored by showTableDetail(TableItem), so 2.0
                // seats 2; maxNumber is only logged here.
                presenter.seatCustomers(selectedTable, (int) result);
            }
        }
    }

    /**
     * Ready while the fragment is attached and its view exists, so results may be shown.
     */
    @Override
    public boolean isReady() {
        return isAdded() && getView() != null;
    }
}
