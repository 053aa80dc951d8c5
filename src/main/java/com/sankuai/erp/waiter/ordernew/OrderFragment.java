/*
 * Shows one table's order as a fragment with three parts: the dish list with its total count and
 * price, a strip of buffet messages, and a bottom bar. The bar switches between checkout/add-dish
 * and a multi-select mode for urging or transferring dishes. User actions are checked with
 * PermissionChecker2 against staffId and handed to the OrderContract.OrderView held in presenter.
 * The presenter calls back into methods such as showOrderDetail, loadTableOrders or
 * showRefreshDialog to update the screen. The TableInfo travels in the fragment arguments and is
 * read in initView; the title and both local receivers are set up only when it is present.
 * Lifecycle flags (stopped, needsRefresh, refreshDialogPending, savedStateRestored) decide whether
 * a reload or a refresh dialog happens at once or on the next onStart, and an RxBus subscription
 * keeps this table's buffet messages current.
 */
package com.sankuai.erp.waiter.ordernew;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.permission.Permission;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.util.CollectionUtils;
import com.sankuai.erp.platform.util.StatisticsUtil;
import com.sankuai.erp.platform.util.StringUtil;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.action.bean.OperationDishItemTO;
import com.sankuai.erp.waiter.action.bean.Table;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.base.WaiterBaseFragment;
import com.sankuai.erp.waiter.bean.table.TableInfo;
import com.sankuai.erp.waiter.checkoutnew.main.CheckoutActivity;
import com.sankuai.erp.waiter.dish.menu.OrderMenusActivity;
import com.sankuai.erp.waiter.net.socketio.OrderConflictReceiver;
import com.sankuai.erp.waiter.net.socketio.SocketIOBroadcastReceiver;
import com.sankuai.erp.waiter.ordernew.adapter.DishListAdapter;
import com.sankuai.erp.waiter.ordernew.adapter.DishListCellBaseHolder;
import com.sankuai.erp.waiter.ordernew.adapter.OrderMessageAdapter;
import com.sankuai.erp.waiter.permission.PermissionChecker2;
import com.sankuai.erp.waiter.scanorder.MessageDetailActivity;
import com.sankuai.erp.waiter.scanorder.bean.BuffetMessage;
import com.sankuai.erp.waiter.scanorder.bean.MessagesRsp;
import com.sankuai.erp.waiter.scanorder.message.BuffetMessageManager;
import com.sankuai.erp.waiter.scanorder.net.ResponseSubscriber;
import com.sankuai.erp.waiter.scanorder.rxbus.RxBus;
import com.sankuai.erp.waiter.scanorder.rxbus.event.BuffetMessageEvent;
import com.sankuai.erp.waiter.scanorder.rxbus.event.BuffetStatusEvent;
import com.sankuai.erp.waiter.scanorder.rxbus.event.DishAddedEvent;
import com.sankuai.erp.waiter.scanorder.rxbus.event.DishRemovedEvent;
import com.sankuai.erp.waiter.scanorder.rxbus.event.DishStatusEvent;
import com.sankuai.erp.waiter.scanorder.rxbus.event.DishUpdatedEvent;
import com.sankuai.erp.waiter.scanorder.rxbus.event.MessageAddEvent;
import com.sankuai.erp.waiter.scanorder.rxbus.event.TableRefreshEvent;
import com.sankuai.erp.waiter.statistics.PageCodes;
import com.sankuai.erp.waiter.table.TableNoFormatter;
import com.sankuai.erp.waiter.table.change.SelectTablePopupWindowFragment;
import com.sankuai.erp.waiter.util.LocalBroadcasts;
import com.sankuai.erp.waiter.util.StartupMetrics;
import com.sankuai.erp.waiter.widget.ToastUtils;
import com.sankuai.erp.waiter.widget.TitleMorePopupWindow;
import com.sankuai.erp.waiter.widget.WaiterDialogFragment;
import com.sankuai.erp.waiter.widget.WaiterNumberInputPopupWindowFragment;

import com.meituan.metrics.speedmeter.SpeedMeter;
import core.app.PopupWindowFragment;
import core.utils.NumberUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Acts as the view side of the order screen and as the listener of the title menu popup. User
 * actions are routed to presenter, whose callbacks update the widgets bound below. Most methods
 * open with a PatchProxy guard: when PatchProxy.isSupport accepts the call,
 * PatchProxy.accessDispatch handles it and the body that follows is skipped.
 */
public class OrderFragment extends WaiterBaseFragment implements OrderContract.OrderPresenter,
		TitleMorePopupWindow.OnItemSelectListener {
	/**
	 * Read by the PatchProxy guards of this class's methods; each anonymous listener below
	 * declares its own field of the same name for its own guards.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Tag passed to ErpLog.trace for the checkout and add-dish button clicks in onClick.
	 */
	private static final String LOG_TAG = "TitleMorePopupWindow";
	/**
	 * Bundle key under which newInstance stores the TableInfo and initView reads it back;
	 * openCheckout reuses it as the intent extra key for CheckoutActivity.
	 */
	private static final String TABLE_INFO_KEY = "table_info";
	/**
	 * Menu positions that updateMenuItems disables together when hasPendingDish finds no
	 * qualifying row.
	 */
	private static final int MENU_ITEM_FIRST = 0;
	private static final int MENU_ITEM_SECOND = 1;
	/**
	 * Tags under which each child window is looked up with PopupWindowFragment.findOrCreate.
	 * ORDER_MERGE_TABLE_TAG holds the guest-count input, and ORDER_CHANGE_TABLE_TAG holds the one
	 * table picker shared by three callbacks. REFRESH_DIALOG_TAG is what shouldShowRefreshDialog
	 * searches for.
	 */
	private static final String REFRESH_DIALOG_TAG = "tag_refresh_dialog";
	private static final String CANCEL_DISH_WINDOW_TAG = "tag_cancel_dish_window";
	private static final String ORDER_MERGE_TABLE_TAG = "tag_order_merge_table_fragment";
	private static final String ORDER_CHANGE_TABLE_TAG = "tag_order_change_table_fragment";
	private static final String CANCEL_SIDE_DISH_WINDOW_TAG = "tag_cancel_side_dish_window";

	/**
	 * Views bound by ButterKnife from the layout returned by getLayoutId. setSelectionMode swaps
	 * the select-all area and the total-price area, and mTvDishServeLater carries either the
	 * operation hint or the selected count.
	 */
	@BindView(R.id.tv_total_price)
	public TextView mTvTotalPrice;
	@BindView(R.id.tv_order_checkout_or_confirm)
	public TextView mTvOrderCheckoutOrConfirm;
	@BindView(R.id.tv_order_add_dish_or_cancel)
	public TextView mTvOrderAddDishOrCancel;
	@BindView(R.id.recycler_view)
	public RecyclerView mRecyclerView;
	@BindView(R.id.tv_total_count)
	public TextView mTvTotalCount;
	@BindView(R.id.cb_select_all)
	public CheckBox mCbSelectAll;
	@BindView(R.id.ll_bottom)
	public LinearLayout mLlBottom;
	@BindView(R.id.tv_dish_serve_later)
	public TextView mTvDishServeLater;
	@BindView(R.id.rl_order_total_price)
	public RelativeLayout mRlOrderTotalPrice;
	@BindView(R.id.rl_order_select_all_area)
	public RelativeLayout mRlOrderSelectAllArea;
	/**
	 * The message strip gets its adapter and layout manager only when the first non-empty message
	 * list arrives.
	 */
	@BindView(R.id.recycler_view_msg)
	public RecyclerView mMessageRecyclerView;

	/**
	 * Table whose order is shown. It is assigned only in initView and passed to nearly every
	 * presenter call.
	 */
	private TableInfo tableInfo;
	/**
	 * Set through setPresenter. It must be set before onActivityCreated, which calls showTableInfo
	 * on it, and before any permission check runs.
	 */
	private OrderContract.OrderView presenter;
	private TitleMorePopupWindow menuPopup;
	private DishListAdapter dishListAdapter;
	/**
	 * Local broadcast receivers created in initSocketReceiver and registerCheckoutReceiver and
	 * unregistered in onDestroy.
	 */
	private BroadcastReceiver checkoutReceiver;
	private SocketIOBroadcastReceiver socketIoReceiver;
	/**
	 * Popup windows created on first use and reused afterwards; dismissAllPopups closes whichever
	 * of them exist.
	 */
	private CancelDishPopupWindowFragment cancelDishWindow;
	private SelectTablePopupWindowFragment selectTableWindow;
	private WaiterNumberInputPopupWindowFragment customerCountWindow;
	/**
	 * A refresh dialog built while the fragment was stopped. onStart shows it if
	 * refreshDialogPending is still set and no reload is due.
	 */
	private WaiterDialogFragment pendingRefreshDialog;
	/**
	 * True between onStop and the next onStart. While it is set, showRefreshDialog parks a new
	 * dialog instead of showing it.
	 */
	private boolean stopped;
	private OrderMessageAdapter buffetMessageAdapter;
	/**
	 * The list last given to showBuffetMessages. removeBuffetMessage deletes entries from this
	 * same list object and reports the index to the adapter.
	 */
	private List<BuffetMessage> buffetMessages;
	private boolean refreshDialogPending;
	/**
	 * RxBus subscription created once by subscribeMessageEvents, whose null check prevents a
	 * second subscription on each reload. It is released in onDestroy.
	 */
	private Subscription messageSubscription;
	/**
	 * Set by reportPageDuration. The next onStart then reloads table info and messages, clears
	 * this flag and drops any pending refresh dialog.
	 */
	private boolean needsRefresh;
	/**
	 * True when onActivityCreated found a saved bundle. While it is true and the fragment is not
	 * stopped, showRefreshDialog builds a dialog but does not show it.
	 */
	private boolean savedStateRestored;
	/**
	 * speedMeter is started in onCreate and marked at create-view, start and resume. operable
	 * begins true and is replaced by whatever StartupMetrics.markOperable returns in
	 * releaseResources.
	 */
	private SpeedMeter speedMeter;
	private boolean operable;
	/**
	 * Id of the logged-in user from ComponentHolder, read in initView and passed to every
	 * presenter.checkPermission call in this class.
	 */
	private int staffId;

	/**
	 * Order rows as last passed to setDishes. It starts empty so that hasPendingDish and
	 * onOperationSelected have a list before the first load. It is indexed by the row index from
	 * the adapter's selection callback and from the checkout broadcast.
	 */
	private List<OrderItem> dishes;
	/**
	 * DEFAULT in the normal view, URGE_DISH or TRANSFER_DISH while the list is in multi-select
	 * mode. It picks the button labels in setSelectionMode and the action taken in onClick.
	 * setSelectionMode(false) resets it to DEFAULT.
	 */
	private OperationItem currentOperation;

	/**
	 * Mode of the refresh dialog last built. It starts at 1 and is compared with each new
	 * request's mode in shouldShowRefreshDialog.
	 */
	private int refreshMode;
	/**
	 * Confirm listener installed by deleteItem. changeTab installs its own anonymous listener on
	 * the same window instead.
	 */
	private CustomerCountListener customerCountListener;

	private CancelSideDishPopupWindow cancelSideDishWindow;

	/**
	 * Sets the defaults the rest of the class relies on: an empty dishes list, currentOperation
	 * DEFAULT, refreshMode 1, the shared guest-count listener, and operable true.
	 */
	public OrderFragment() {
		if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false,
				"45719eb85fd734c7f3087ca58d0da454", new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
					"45719eb85fd734c7f3087ca58d0da454", new Class[0], Void.TYPE);
		} else {
			this.dishes = new ArrayList<>();
			this.currentOperation = OperationItem.DEFAULT;
			this.refreshMode = 1;
			this.customerCountListener = new CustomerCountListener();
			this.operable = true;
		}
	}

	/**
	 * Puts tableInfo in the arguments bundle, which Android keeps across fragment recreation, so
	 * initView reads it from getArguments rather than from a field set here.
	 */
	public static OrderFragment newInstance(final TableInfo tableInfo) {
		if (PatchProxy.isSupport(new Object[]{tableInfo}, null, changeQuickRedirect, true, 
				"f227914238efab438e9accae237edaae", new Class[]{TableInfo.class}, OrderFragment.class)) {
			return (OrderFragment) PatchProxy.accessDispatch(new Object[]{tableInfo}, null, changeQuickRedirect, true, 
					"f227914238efab438e9accae237edaae", new Class[]{TableInfo.class}, OrderFragment.class);
		} else {
			Bundle bundle = new Bundle();
			bundle.putParcelable(TABLE_INFO_KEY, tableInfo);
			OrderFragment fragment = new OrderFragment();
			fragment.setArguments(bundle);
			return fragment;
		}
	}

	/**
	 * Order matters here. The menu popup and the two listeners need only the bound views.
	 * initTitle and initSocketReceiver need tableInfo and are skipped when the arguments carry
	 * none, which leaves no title, socket receiver or checkout receiver.
	 */
	@Override
	public void initView() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 
				"86cb17b6724461d1bbfc610e1b98bc40", new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 
					"86cb17b6724461d1bbfc610e1b98bc40", new Class[0], Void.TYPE);
		} else {
			initMenuPopup();
			initScrollListener();
			initSelectAllListener();
			staffId = ComponentHolder.getComponent().getUser().getId();
			this.tableInfo = getArguments().getParcelable(TABLE_INFO_KEY);
			if (this.tableInfo != null) {
				initTitle();
				initSocketReceiver();
			}
		}
	}

	@Override
	public boolean isTransparentToolbar() {
		return true;
	}

	/**
	 * Only flips the checkbox label between select-all and cancel-select-all; the selection itself
	 * changes in onClick. Because setChecked fires this listener but not the click binding,
	 * resetSelection and the row callback can sync the box without reselecting every row.
	 */
	private void initSelectAllListener() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 
				"462a585243ac307db785684c26380d71", new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 
					"462a585243ac307db785684c26380d71", new Class[0], Void.TYPE);
		} else {
			mCbSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				public static ChangeQuickRedirect changeQuickRedirect;

				@Override
				public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
					if (PatchProxy.isSupport(new Object[]{buttonView, 
							new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 
							"7064342037bc3e60deb7e532dc85a3ac", new Class[]{CompoundButton.class, 
							Boolean.TYPE}, Void.TYPE)) {
						PatchProxy.accessDispatch(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte)
										0)}, this, changeQuickRedirect, false, 
								"7064342037bc3e60deb7e532dc85a3ac", new Class[]{CompoundButton.class, Boolean.TYPE},
								Void.TYPE);
					} else {
						int textRes = isChecked ? R.string.cancel_select_all : R.string.select_all;
						mCbSelectAll.setText(textRes);
					}
				}
			});
		}
	}

	/**
	 * The OrderConflictReceiver is bound to this table's order id and to this fragment, and it is
	 * wrapped for the 'action.socket.io' local broadcast. The checkout receiver is registered in
	 * the same step, so both exist only when tableInfo is present.
	 */
	private void initSocketReceiver() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 
				"bbf414118df317f117827152a29eb679", new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 
					"bbf414118df317f117827152a29eb679", new Class[0], Void.TYPE);
		} else {
			socketIoReceiver = new SocketIOBroadcastReceiver(new OrderConflictReceiver(tableInfo.getOrderId(), this));
			LocalBroadcasts.registerReceiver2(socketIoReceiver, "action.socket.io");
			registerCheckoutReceiver();
		}
	}

	/**
	 * The title reads the formatted table name with the guest count in brackets; a formatted name
	 * T with 4 guests gives 'T(4人)'. showOrderDetail calls this again after each reload, and
	 * setOnClickListener replaces the title tap listener rather than adding another.
	 */
	private void initTitle() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 
				"a38ff1d233c54bbd8a80fc4e7c5543a9", new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 
					"a38ff1d233c54bbd8a80fc4e7c5543a9", new Class[0], Void.TYPE);
		} else {
			setTitle(MessageFormat.format("{0}({1}人)", TableNoFormatter.formatWithSuffix(tableInfo.getTableName(), tableInfo.getVirtualNum()), tableInfo.getCustomersCount()));
			// A tap on the title changes the guest count.
			getView().findViewById(R.id.tv_toolbar_title).setOnClickListener(v -> changeTab(tableInfo.getCustomersCount()));
			// The right toolbar button toggles the operations menu under the tapped view and logs
			// a click statistic.
			setRightText(R.string.operation, new View.OnClickListener() {
				public static ChangeQuickRedirect changeQuickRedirect;

				@Override
				public void onClick(final View view) {
					if (PatchProxy.isSupport(new Object[]{view}, this, 
							changeQuickRedirect, false, "99cc387c9b088c56b0a23d9deeacdaf0", new Class[]{View.class}, 
							Void.TYPE)) {
						PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 
								"99cc387c9b088c56b0a23d9deeacdaf0", new Class[]{View.class}, Void.TYPE);
					} else {
						showMoreMenu(view);
						StatisticsUtil.sendMgeEvent(PageCodes.orderPageCode, "b_9xab4", "click");
					}
				}
			});
		}
	}

	/**
	 * Marks the screen for a reload: the next onStart calls showTableInfo and loadMessageList and
	 * clears needsRefresh.
	 */
	public void reportPageDuration() {
		this.needsRefresh = true;
	}

	/**
	 * While the list is collapsed into multi-select mode, a finish request only leaves that mode.
	 * A second request then finishes the activity through the base class.
	 */
	@Override
	public void finishActivity() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 
				"6873c5366a59fc6bfc15715180bab57d", new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 
					"6873c5366a59fc6bfc15715180bab57d", new Class[0], Void.TYPE);
		} else {
			if (dishListAdapter != null && dishListAdapter.isCollapsed()) {
				resetCurrentState();
			} else {
				super.finishActivity();
			}
		}
	}

	/**
	 * Handles a per-row action from the checkout broadcast: appId is the row index into dishes and
	 * type is an OperationItem id. The receiver's -1 defaults, an empty list or an out-of-range
	 * index end the call; appId 5 with 3 rows returns without action. Types matching none of the
	 * four handled ids are ignored.
	 */
	private void onOperationSelected(final int appId, final int type) {
		if (PatchProxy.isSupport(new Object[]{new Integer(appId), new Integer(type)}, 
				this, changeQuickRedirect, false, "133bc5dd22f3faa546be8e31f2b98484", new Class[]{Integer.TYPE, 
						Integer.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{new Integer(appId), new Integer(type)}, this, changeQuickRedirect, 
					false, "133bc5dd22f3faa546be8e31f2b98484", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
		} else {
			if (appId == -1 || type == -1 || CollectionUtils.isEmpty(dishes) || appId < 0 || appId >= dishes.size()) {
				return;
			}
			OrderItem item = dishes.get(appId);
			if (item != null) {
				if (type == OperationItem.URGE_DISH.getId()) {
					onUrgeDish(item);
				} else if (type == OperationItem.REMOVE_DISH.getId()) {
					onRemoveDish(item);
				} else if (type == OperationItem.TRANSFER_DISH.getId()) {
					onTransferDish(item);
				} else if (type == OperationItem.REMOVE_SIDE_DISH.getId()) {
					onRemoveSideDish(item);
				}
			}
		}
	}

	/**
	 * Logs a click, then opens the side-dish window only when PermissionChecker2.notifyIfDenied
	 * returns false for the RETREAT check.
	 */
	private void onRemoveSideDish(final OrderItem item) {
		if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false,
				"9b011943e624307f1175d16e7ea2428b", new Class[]{OrderItem.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, 
					"9b011943e624307f1175d16e7ea2428b", new Class[]{OrderItem.class}, Void.TYPE);
		} else {
			StatisticsUtil.sendMgeEvent(PageCodes.orderPageCode, "b_bt49zwim", "click");
			if (!PermissionChecker2.notifyIfDenied(presenter.checkPermission(Permission.Menu.RETREAT, "Retreat", staffId))) {
				showCancelSideDishWindow(tableInfo, item);
			}
		}
	}

	/**
	 * Dishes with flag 64 are refused with a toast before any permission check. Otherwise, with
	 * TURN_FOOD passing, the single row is wrapped in a one-element list and sent to
	 * presenter.removeDishes, the same call the multi-select transfer makes in onClick.
	 */
	private void onTransferDish(final OrderItem item) {
		if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 
				"694ae3b3026354ae1816bb2dddadbf05", new Class[]{OrderItem.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, 
					"694ae3b3026354ae1816bb2dddadbf05", new Class[]{OrderItem.class}, Void.TYPE);
		} else {
			StatisticsUtil.sendMgeEvent(PageCodes.orderPageCode, "b_pqm8vm5a", "click");
			if (item.dish.hasFlag(64)) {
				ToastUtils.showToast(R.string.warning_unsupport_preferential);
			} else if (!PermissionChecker2.notifyIfDenied(presenter.checkPermission(Permission.Menu.TURN_FOOD, "TrunFood", staffId))) {
				List<OrderItem> waiterItems = new ArrayList<>(1);
				waiterItems.add(item);
				presenter.removeDishes(tableInfo, waiterItems);
			}
		}
	}

	/**
	 * Dishes with flag 128 get a toast. The rest need the RETREAT check to pass, after which the
	 * cancel-dish window asks for a count and a reason.
	 */
	private void onRemoveDish(final OrderItem item) {
		if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 
				"5c5d1771b5f76b37c9a76b3ef9b01b4c", new Class[]{OrderItem.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, 
					"5c5d1771b5f76b37c9a76b3ef9b01b4c", new Class[]{OrderItem.class}, Void.TYPE);
		} else {
			StatisticsUtil.sendMgeEvent(PageCodes.orderPageCode, "b_p3y1mdwv", "click");
			if (item.dish.hasFlag(128)) {
				ToastUtils.showToast(R.string.warning_unsupport_dish);
			} else if (!PermissionChecker2.notifyIfDenied(presenter.checkPermission(Permission.Menu.RETREAT, "Retreat", staffId))) {
				showCancelDishWindow(tableInfo, item);
			}
		}
	}

	/**
	 * When the REMINDER check passes, the row is converted by OrderDishConverter.convertItem and
	 * sent through presenter.addDishes. This matches the multi-select urge path in onClick, which
	 * converts several rows with convertItems.
	 */
	private void onUrgeDish(final OrderItem item) {
		if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 
				"38f8b321ad153de3c3cb264fe5743cac", new Class[]{OrderItem.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, 
					"38f8b321ad153de3c3cb264fe5743cac", new Class[]{OrderItem.class}, Void.TYPE);
		} else {
			StatisticsUtil.sendMgeEvent(PageCodes.orderPageCode, "b_pDf7h", "click");
			if (!PermissionChecker2.notifyIfDenied(presenter.checkPermission(Permission.Menu.REMINDER, "Reminder", staffId))) {
				List<OperationDishItemTO> dishItemTOs = OrderDishConverter.convertItem(item);
				presenter.addDishes(tableInfo, dishItemTOs);
			}
		}
	}

	/**
	 * Works only on combo parent dishes: any other non-null dish returns at once. The window lists
	 * the parent's active children, and an empty list shows a toast instead. On submit, the
	 * per-dish counts become OperationDishItemTO entries passed with the reason to
	 * presenter.addDishesWithRemark.
	 */
	private void showCancelSideDishWindow(final TableInfo tableInfo, final OrderItem item) {
		if (PatchProxy.isSupport(new Object[]{tableInfo, item}, this, 
				changeQuickRedirect, false, "ebed0393f9650baef4bc89302369a708", new Class[]{TableInfo.class, 
				OrderItem.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{tableInfo, item}, this, changeQuickRedirect, false, 
					"ebed0393f9650baef4bc89302369a708", new Class[]{TableInfo.class, OrderItem.class}, Void.TYPE);
		} else {
			OrderDetail.Dish dish = item.dish;
			if (dish != null && !(dish instanceof OrderDetail.ComboParentDish)) {
				return;
			}
			OrderDetail.ComboParentDish parentDish = dish.cast(OrderDetail.ComboParentDish.class);
			if (CollectionUtils.isEmpty(parentDish.getActiveChildren())) {
				ToastUtils.showToast(R.string.w_err_no_cancelable_side_dish);
				return;
			}
			// The window is found or created once and reused. Its dish list and submit listener
			// are replaced on every call, so a submit refers to the row from the latest call.
			if (cancelSideDishWindow == null) {
				cancelSideDishWindow = PopupWindowFragment.findOrCreate(getChildFragmentManager(),
						CANCEL_SIDE_DISH_WINDOW_TAG, CancelSideDishPopupWindow.class);
			}
			cancelSideDishWindow.setDishes(parentDish.getActiveChildren());
			cancelSideDishWindow.setSubmitListener(new CancelSideDishPopupWindow.OnSubmitListener() {
				public static ChangeQuickRedirect changeQuickRedirect;

				@Override
				public void onSubmit(final Map<OrderDetail.Dish, Integer> dishCounts, final String reason) {
					if (PatchProxy.isSupport(new Object[]{dishCounts, reason}, this, 
							changeQuickRedirect, false, "2e49892ed178a78dd4c153860bacc510", new Class[]{Map.class, 
							String.class}, Void.TYPE)) {
						PatchProxy.accessDispatch(new Object[]{dishCounts, reason}, this, changeQuickRedirect, false, 
								"2e49892ed178a78dd4c153860bacc510", new Class[]{Map.class, String.class}, Void.TYPE);
					} else {
						List<OperationDishItemTO> items = OrderDishConverter.convertDishCounts(dishCounts);
						presenter.addDishesWithRemark(tableInfo, reason, items);
					}
				}
			});
			cancelSideDishWindow.show(getChildFragmentManager());
		}
	}

	/**
	 * Reuses one cancel window and replaces its callback each time. The callback captures this
	 * call's item, so onConfirm builds entries for that row with the chosen count and sends them
	 * with the reason to presenter.addDishesWithRemark.
	 */
	private void showCancelDishWindow(final TableInfo tableInfo, final OrderItem item) {
		if (PatchProxy.isSupport(new Object[]{tableInfo, item}, this, changeQuickRedirect
				, false, "5dbb1d6b2f3e1333dcd146912e66b021", new Class[]{TableInfo.class, OrderItem.class}, 
				Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{tableInfo, item}, this, changeQuickRedirect, false, 
					"5dbb1d6b2f3e1333dcd146912e66b021", new Class[]{TableInfo.class, OrderItem.class}, Void.TYPE);
		} else {
			if (cancelDishWindow == null) {
				cancelDishWindow = PopupWindowFragment.findOrCreate(getChildFragmentManager(), CANCEL_DISH_WINDOW_TAG,
						CancelDishPopupWindowFragment.class);
			}
			cancelDishWindow.setDish(item);
			cancelDishWindow.setCallback(new CancelDishPopupWindowFragment.CancelCallback() {
						public static ChangeQuickRedirect changeQuickRedirect;

						@Override
						public void onConfirm(final int count, final String reason) {
							if (PatchProxy.isSupport(new Object[]{new Integer(count), 
									reason}, this, changeQuickRedirect, false, 
									"6f29e692587ab865fd09adb83f2a5e60", new Class[]{Integer.TYPE, String.class},
									Void.TYPE)) {
								PatchProxy.accessDispatch(new Object[]{new Integer(count), reason}, this, 
										changeQuickRedirect, false, "6f29e692587ab865fd09adb83f2a5e60", 
										new Class[]{Integer.TYPE, String.class}, Void.TYPE);
							} else {
								List<OperationDishItemTO> items = OrderDishConverter.convertItemWithCount(item, count);
								presenter.addDishesWithRemark(tableInfo, reason, items);
							}
						}
					});
			cancelDishWindow.show(getChildFragmentManager());
		}
	}

	/**
	 * Steps run in order. A parked refresh dialog is shown first, but only when no reload is due.
	 * stopped is then cleared so later dialogs show directly. A due reload fetches table info and
	 * messages and clears the pending flag, so the parked dialog is not shown later. Startup
	 * metrics are marked last.
	 */
	@Override
	public void onStart() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 
				"179d0bc89138d620f1e08f9c2bce1b5d", new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 
					"179d0bc89138d620f1e08f9c2bce1b5d", new Class[0], Void.TYPE);
		} else {
			super.onStart();
			if (this.refreshDialogPending && this.pendingRefreshDialog != null && !this.needsRefresh) {
				this.pendingRefreshDialog.show(getChildFragmentManager(), REFRESH_DIALOG_TAG);
				this.refreshDialogPending = false;
			}
			stopped = false;
			if (this.needsRefresh) {
				this.presenter.showTableInfo(this.tableInfo);
				this.needsRefresh = false;
				this.refreshDialogPending = false;
				loadMessageList();
			}
			StartupMetrics.markStart(speedMeter, operable);
		}
	}

	@Override
	public void onResume() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 
				"edb68b856d9f39d3036536fbb8a72961", new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 
					"edb68b856d9f39d3036536fbb8a72961", new Class[0], Void.TYPE);
		} else {
			super.onResume();
			StartupMetrics.markResume(speedMeter, operable, false);
		}
	}

	/**
	 * From here until the next onStart, showRefreshDialog parks dialogs in pendingRefreshDialog
	 * instead of showing them.
	 */
	@Override
	public void onStop() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 
				"eb21d38404be8cfe920f4f8f181f9976", new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 
					"eb21d38404be8cfe920f4f8f181f9976", new Class[0], Void.TYPE);
		} else {
			super.onStop();
			stopped = true;
		}
	}

	/**
	 * Unregisters the socket and checkout receivers and the RxBus message subscription, so
	 * broadcasts and message events stop being delivered to this fragment.
	 */
	@Override
	public void onDestroy() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 
				"20f07b249abbeb3da9169aeb69f18926", new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 
					"20f07b249abbeb3da9169aeb69f18926", new Class[0], Void.TYPE);
		} else {
			super.onDestroy();
			LocalBroadcasts.unregisterReceiver2(socketIoReceiver);
			LocalBroadcasts.unregisterReceiver2(checkoutReceiver);
			RxBus.getInstance().unregister(messageSubscription);
		}
	}

	/**
	 * The first load of table info and messages runs only while no multi-select operation is
	 * active. getBoolean defaults to true here, so any non-null saved bundle marks the fragment as
	 * restored, whether or not it holds the 'state' flag written by onSaveInstanceState.
	 */
	@Override
	public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
		boolean restored = false;
		if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, 
				changeQuickRedirect, false, "37019214a2321f98462842b68eb514b5", new Class[]{Bundle.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 
					"37019214a2321f98462842b68eb514b5", new Class[]{Bundle.class}, Void.TYPE);
		} else {
			super.onActivityCreated(savedInstanceState);

			if (this.currentOperation == OperationItem.DEFAULT) {
				this.presenter.showTableInfo(this.tableInfo);
				loadMessageList();
			}
			if (savedInstanceState != null && savedInstanceState.getBoolean("state", true)) {
				restored = true;
			}
			this.savedStateRestored = restored;
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.w_fragment_order_new;
	}

	@Override
	public boolean isBackVisible() {
		return true;
	}

	/**
	 * 0 means no fixed title resource: initToolbar skips setTitle for it, and initTitle sets a
	 * text title instead.
	 */
	@Override
	public int getTitleResId() {
		return 0;
	}

	@Override
	public void setPresenter(@NonNull final OrderContract.OrderView presenter) {
		this.presenter = presenter;
	}

	/**
	 * Menu choices are matched by the string resource of the item. Change table, merge table and
	 * merge order check their permission and then call presenter.showTableDetails, showCheckout
	 * and showDishesServed respectively. Transfer dish and urge dish set toOpen instead; a denied
	 * permission leaves toOpen null, so nothing changes.
	 */
	@Override
	public void onItemSelected(final int stringId) {
		if (PatchProxy.isSupport(new Object[]{new Integer(stringId)}, this, 
				changeQuickRedirect, false, "e624335c5c8485b31ee115f7477cac01", new Class[]{Integer.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{new Integer(stringId)}, this, changeQuickRedirect, false, 
					"e624335c5c8485b31ee115f7477cac01", new Class[]{Integer.TYPE}, Void.TYPE);
		} else {
			OperationItem toOpen = null;
			switch (stringId) {
				case R.string.change_table:
					ErpLog.info("换桌");
					StatisticsUtil.sendMgeEvent(PageCodes.orderPageCode, "b_fympov6j", "click");
					if (!PermissionChecker2.notifyIfDenied(presenter.checkPermission(Permission.Table.TRANSFER_TABLE, "TransferTable", staffId))) {
						presenter.showTableDetails(tableInfo);
					}
					break;
				case R.string.merge_table:
					ErpLog.info("拼桌");
					StatisticsUtil.sendMgeEvent(PageCodes.orderPageCode, "b_839wpzl1", "click");
					if (!PermissionChecker2.notifyIfDenied(presenter.checkPermission(Permission.Table.MERGE_TABLE, "MergeTable", staffId))) {
						presenter.showCheckout(tableInfo);
					}
					break;
				case R.string.transfer_dish:
					ErpLog.info("转菜");
					StatisticsUtil.sendMgeEvent(PageCodes.orderPageCode, "b_ugf4ntl5", "click");
					if (!PermissionChecker2.notifyIfDenied(presenter.checkPermission(Permission.Menu.TURN_FOOD, "TurnFood", staffId))) {
						toOpen = OperationItem.TRANSFER_DISH;
					}
					break;
				case R.string.w_order_more_merge_order:
					ErpLog.info("合单");
					StatisticsUtil.sendMgeEvent(PageCodes.orderPageCode, "b_wcr9dev8", "click");
					if (!PermissionChecker2.notifyIfDenied(presenter.checkPermission(Permission.Order.MERGE_ORDER, "MergeOrder", staffId))) {
						presenter.showDishesServed(this.tableInfo);
					}
					break;
				case R.string.w_order_more_urge_dish:
					ErpLog.info("催菜");
					StatisticsUtil.sendMgeEvent(PageCodes.orderPageCode, "b_j9q7az0e", "click");
					if (!PermissionChecker2.notifyIfDenied(presenter.checkPermission(Permission.Menu.REMINDER, "Reminder", staffId))) {
						toOpen = OperationItem.URGE_DISH;
					}
					break;
			}
			// currentOperation must be set before filtering and resetSelection, because
			// setSelectionMode reads it to choose the confirm label and the hint text.
			if (toOpen != null) {
				this.currentOperation = toOpen;
				this.dishListAdapter.filterByOperation(toOpen);
				resetSelection();
			}
		}
	}

	/**
	 * Reuses the shared table picker and resets its title, rows and listener each time, since
	 * updateTables and loadTableDishes use the same window. The listener reads position as an
	 * index into this call's tables list and sends that row's tableId to
	 * presenter.updateDishCount.
	 */
	@Override
	public void loadTableOrders(final TableInfo tableInfo, final List<Table> tables) {
		if (PatchProxy.isSupport(new Object[]{tableInfo, tables}, this, 
				changeQuickRedirect, false, "df734814c36c8aa72770af6ec540ad31", new Class[]{TableInfo.class, 
				List.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{tableInfo, tables}, this, changeQuickRedirect, false, 
					"df734814c36c8aa72770af6ec540ad31", new Class[]{TableInfo.class, List.class}, Void.TYPE);
		} else {
			if (selectTableWindow == null) {
				selectTableWindow = PopupWindowFragment.findOrCreate(getChildFragmentManager(), ORDER_CHANGE_TABLE_TAG,
						SelectTablePopupWindowFragment.class);
			}
			selectTableWindow.setTitle(getString(R.string.title_merge_table));
			selectTableWindow.setTables(tables);
			selectTableWindow.setListener(new SelectTablePopupWindowFragment.OnTableSelectedListener() {
				public static ChangeQuickRedirect changeQuickRedirect;

				@Override
				public void onTableSelected(final View view, final int position) {
					if (PatchProxy.isSupport(new Object[]{view, new Integer(position)}
							, this, changeQuickRedirect, false, "97adf3693cc2112549ec001c20afc243", new Class[]{View.class
							, Integer.TYPE}, Void.TYPE)) {
						PatchProxy.accessDispatch(new Object[]{view, new Integer(position)}, this, changeQuickRedirect,
								false, "97adf3693cc2112549ec001c20afc243", new Class[]{View.class, Integer.TYPE},
								Void.TYPE);
					} else {
						presenter.updateDishCount(tableInfo, tables.get(position).tableId);
					}
				}
			});
			selectTableWindow.show(getChildFragmentManager());
		}
	}

	/**
	 * Opens the guest-count input with minAmount clamped at 0, so -2 becomes 0 and 3 stays 3.
	 * Title and commit text are set only when the field was still null. The listener is set again
	 * every time because changeTab swaps in its own, and setFreshInput is applied after show.
	 */
	@Override
	public void deleteItem(final int minAmount) {
		if (PatchProxy.isSupport(new Object[]{new Integer(minAmount)}, this, 
				changeQuickRedirect, false, "4f95524489559edd60e160d85223f880", new Class[]{Integer.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{new Integer(minAmount)}, this, changeQuickRedirect, false, 
					"4f95524489559edd60e160d85223f880", new Class[]{Integer.TYPE}, Void.TYPE);
		} else {
			if (customerCountWindow == null) {
				customerCountWindow = PopupWindowFragment.findOrCreate(getChildFragmentManager(), ORDER_MERGE_TABLE_TAG,
						WaiterNumberInputPopupWindowFragment.class);
				customerCountWindow.setTitle(getString(R.string.w_text_start_order));
				customerCountWindow.setCommitText(getString(R.string.w_text_customer_count));
			}
			customerCountWindow.setListener(this.customerCountListener);
			customerCountWindow.setInitialValue(Math.max(0, minAmount));
			customerCountWindow.show(getChildFragmentManager());
			customerCountWindow.setFreshInput(true);
		}
	}

	/**
	 * Shares the guest-count window with deleteItem but installs an anonymous listener. That
	 * listener casts the entered value to int, so 3.0 becomes 3, and sends it to
	 * presenter.showOrderCount. The input starts at the guest count stored in tableInfo.
	 */
	@Override
	public void changeTab(final int minAmount) {
		if (PatchProxy.isSupport(new Object[]{new Integer(minAmount)}, this, 
				changeQuickRedirect, false, "38a979517c64b8b21075822624d4edb9", new Class[]{Integer.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{new Integer(minAmount)}, this, changeQuickRedirect, false, 
					"38a979517c64b8b21075822624d4edb9", new Class[]{Integer.TYPE}, Void.TYPE);
		} else {
			if (customerCountWindow == null) {
				customerCountWindow = PopupWindowFragment.findOrCreate(getChildFragmentManager(), ORDER_MERGE_TABLE_TAG,
						WaiterNumberInputPopupWindowFragment.class);
				customerCountWindow.setTitle(getString(R.string.w_text_start_order));
				customerCountWindow.setCommitText(getString(R.string.w_text_customer_count));
			}
			customerCountWindow.setListener(new WaiterNumberInputPopupWindowFragment.OnAmountConfirmListener() {
				public static ChangeQuickRedirect changeQuickRedirect;

				@Override
				public void onConfirm(final double count, final double min) {
					if (PatchProxy.isSupport(new Object[]{new Double(count), new 
							Double(min)}, this, changeQuickRedirect, false, "f3f3a4a962b2f40be6410f8e5f1a3e38", new 
							Class[]{Double.TYPE, Double.TYPE}, Void.TYPE)) {
						PatchProxy.accessDispatch(new Object[]{new Double(count), new Double(min)}, this, 
								changeQuickRedirect, false, "f3f3a4a962b2f40be6410f8e5f1a3e38", new Class[]{Double
										.TYPE, Double.TYPE}, Void.TYPE);
					} else {
						presenter.showOrderCount(tableInfo, (int) count);
					}
				}
			});
			customerCountWindow.setInitialValue(tableInfo.getCustomersCount());
			customerCountWindow.show(getChildFragmentManager());
			customerCountWindow.setFreshInput(true);
		}
	}

	/**
	 * Uses the same picker as loadTableOrders but with the merge-order title. A pick passes the
	 * chosen row's orderId to presenter.showTableStatus.
	 */
	@Override
	public void updateTables(final TableInfo tableInfo, final List<Table> tables) {
		if (PatchProxy.isSupport(new Object[]{tableInfo, tables}, this, 
				changeQuickRedirect, false, "20bf5c3690c24ae1d1fc1f8f6c531f88", new Class[]{TableInfo.class, 
				List.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{tableInfo, tables}, this, changeQuickRedirect, false, 
					"20bf5c3690c24ae1d1fc1f8f6c531f88", new Class[]{TableInfo.class, List.class}, Void.TYPE);
		} else {
			if (selectTableWindow == null) {
				selectTableWindow = PopupWindowFragment.findOrCreate(getChildFragmentManager(), ORDER_CHANGE_TABLE_TAG,
						SelectTablePopupWindowFragment.class);
			}
			selectTableWindow.setTitle(getString(R.string.title_merge_order_table));
			selectTableWindow.setTables(tables);
			selectTableWindow.setListener(new SelectTablePopupWindowFragment.OnTableSelectedListener() {
				public static ChangeQuickRedirect changeQuickRedirect;

				@Override
				public void onTableSelected(final View view, final int position) {
					if (PatchProxy.isSupport(new Object[]{view, new Integer(position)}
							, this, changeQuickRedirect, false, "fe3ae640fa8ad6821adba339c2358a2c", new Class[]{View.class
							, Integer.TYPE}, Void.TYPE)) {
						PatchProxy.accessDispatch(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, 
								false, "fe3ae640fa8ad6821adba339c2358a2c", new Class[]{View.class, Integer.TYPE},
								Void.TYPE);
					} else {
						String orderId = tables.get(position).orderId;
						presenter.showTableStatus(tableInfo, orderId);
					}
				}
			});
			selectTableWindow.show(getChildFragmentManager());
		}
	}

	/**
	 * Stores the result of StartupMetrics.markOperable in operable, which the later
	 * markCreateView, markStart and markResume calls receive.
	 */
	@Override
	public void releaseResources() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 
				"1c89b9950cb283da7a17becfc516fd92", new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 
					"1c89b9950cb283da7a17becfc516fd92", new Class[0], Void.TYPE);
		} else {
			this.operable = StartupMetrics.markOperable(this.speedMeter, true);
		}
	}

	/**
	 * Third use of the shared picker. A pick sends the chosen destination's tableId and
	 * virtualNum, together with the source table and allDishes, to presenter.showDishes.
	 */
	@Override
	public void loadTableDishes(final TableInfo table, final List<Table> destinations, final List<OrderItem>
			allDishes) {
		if (PatchProxy.isSupport(new Object[]{table, destinations, allDishes}, this, 
				changeQuickRedirect, false, "d5a4b1b30d367e7cf732eaa3a987cc45", new Class[]{TableInfo.class, 
				List.class, List.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{table, destinations, allDishes}, this, changeQuickRedirect, false, 
					"d5a4b1b30d367e7cf732eaa3a987cc45", new Class[]{TableInfo.class, List.class, List.class}, 
					Void.TYPE);
		} else {
			if (selectTableWindow == null) {
				selectTableWindow = PopupWindowFragment.findOrCreate(getChildFragmentManager(), ORDER_CHANGE_TABLE_TAG,
						SelectTablePopupWindowFragment.class);
			}
			selectTableWindow.setTitle(getString(R.string.title_merge_table));
			selectTableWindow.setTables(destinations);
			selectTableWindow.setListener(new SelectTablePopupWindowFragment.OnTableSelectedListener() {
				public static ChangeQuickRedirect changeQuickRedirect;

				@Override
				public void onTableSelected(final View view, final int position) {
					if (PatchProxy.isSupport(new Object[]{view, new Integer(position)}
							, this, changeQuickRedirect, false, "a30d989a9c5c9d082a9becf3568ac137", new Class[]{View.class
							, Integer.TYPE}, Void.TYPE)) {
						PatchProxy.accessDispatch(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, 
								false, "a30d989a9c5c9d082a9becf3568ac137", new Class[]{View.class, Integer.TYPE},
								Void.TYPE);
					} else {
						int table_id = destinations.get(position).tableId;
						int virtual_num = destinations.get(position).virtualNum;
						presenter.showDishes(table, table_id, virtual_num, allDishes);
					}
				}
			});
			selectTableWindow.show(getChildFragmentManager());
		}
	}

	/**
	 * Enters multi-select mode, then syncs the select-all box and the selected-count hint. The box
	 * is checked only when the selected size equals the item count, for example 4 of 4.
	 */
	private void resetSelection() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 
				"f23248659ee9328268a8ed00a5ae945a", new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 
					"f23248659ee9328268a8ed00a5ae945a", new Class[0], Void.TYPE);
		} else {
			enterSelectMode();
			int selectedCount = this.dishListAdapter.getSelectedTotal();
			this.mCbSelectAll.setChecked(this.dishListAdapter.getSelectedSize() == this.dishListAdapter.getItemCount
					());
			updateSelectedCount(selectedCount);
		}
	}

	/**
	 * Swaps the select-all area for the total-price area and relabels the left button. Leaving the
	 * mode resets currentOperation to DEFAULT before the switch, so the right button returns to
	 * the checkout label and is enabled. Inside the mode, the right button is enabled only when at
	 * least one dish is selected.
	 */
	private void setSelectionMode(final boolean enable) {
		if (PatchProxy.isSupport(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}
				, this, changeQuickRedirect, false, "2044f5fa773e2c160c8ab78ab6b51420", new Class[]{Boolean.TYPE}, 
				Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 
					false, "2044f5fa773e2c160c8ab78ab6b51420", new Class[]{Boolean.TYPE}, Void.TYPE);
		} else {
			mRlOrderSelectAllArea.setVisibility(enable ? View.VISIBLE : View.GONE);
			mRlOrderTotalPrice.setVisibility(enable ? View.GONE : View.VISIBLE);
			mTvOrderAddDishOrCancel.setText(enable ? R.string.w_common_cancel : R.string.add_dish);
			if (!enable) {
				currentOperation = OperationItem.DEFAULT;
			}
			int stringId;

			// Only URGE_DISH and TRANSFER_DISH write a hint into mTvDishServeLater;
			// updateSelectedCount replaces it once a selection exists.
			switch (currentOperation) {
				case DEFAULT:
					stringId = R.string.w_checkout;
					break;
				case URGE_DISH:
					stringId = R.string.w_urge_confirm;
					mTvDishServeLater.setText(R.string.w_select_urge_dish);
					break;
				case TRANSFER_DISH:
					stringId = R.string.transfer_confirm;
					mTvDishServeLater.setText(R.string.w_select_transfer_dish);
					break;
				default:
					stringId = R.string.w_checkout;
					break;
			}
			mTvOrderCheckoutOrConfirm.setText(stringId);
			if (enable) {
				mTvOrderCheckoutOrConfirm.setEnabled(this.dishListAdapter.getSelectedTotal() > 0);
			} else {
				mTvOrderCheckoutOrConfirm.setEnabled(true);
			}
		}
	}

	/**
	 * initView already builds the popup; the null check covers a call that arrives before that.
	 */
	private void showMoreMenu(final View anchor) {
		if (PatchProxy.isSupport(new Object[]{anchor}, this, changeQuickRedirect, false,
				"1a49465ae6386f0b8e951c181dda5942", new Class[]{View.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{anchor}, this, changeQuickRedirect, false, 
					"1a49465ae6386f0b8e951c181dda5942", new Class[]{View.class}, Void.TYPE);
		} else {
			if (this.menuPopup == null) {
				initMenuPopup();
			}
			this.menuPopup.toggle(anchor);
		}
	}

	/**
	 * updateMenuItems runs right after creation. If no order has loaded yet, dishes is still the
	 * constructor's empty list, so both guarded positions start disabled until showOrderDetail
	 * recomputes them.
	 */
	private void initMenuPopup() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 
				"c82aee6e96d3112e04f9e4a15b87631e", new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 
					"c82aee6e96d3112e04f9e4a15b87631e", new Class[0], Void.TYPE);
		} else {
			this.menuPopup = new TitleMorePopupWindow(TitleMorePopupWindow.TYPE_TABLE_ACTIONS);
			updateMenuItems();
			this.menuPopup.setListener(this);
		}
	}

	/**
	 * Re-applies the back button and the title, for the host activity to call when it is shown
	 * again.
	 */
	public void initToolbar() {
		setBackVisible(isBackVisible());
		// getTitleResId returns 0 in this class, so this branch is skipped and the text title from
		// initTitle stays.
		if (getTitleResId() > 0) {
			setTitle(getTitleResId());
		}
	}

	/**
	 * A null detail leaves the screen unchanged. setDishes runs before updateMenuItems because the
	 * disabled menu positions are computed from the new dishes list.
	 */
	@Override
	public void showOrderDetail(final OrderDetail detail) {
		if (PatchProxy.isSupport(new Object[]{detail}, this, changeQuickRedirect, false,
				"4c317af61e52d3ba9ee120b6f84e490d", new Class[]{OrderDetail.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{detail}, this, changeQuickRedirect, false, 
					"4c317af61e52d3ba9ee120b6f84e490d", new Class[]{OrderDetail.class}, Void.TYPE);
		} else if (detail != null) {
			setDishes(detail.getRows());
			updateMenuItems();
			// The reload has updated the table's guest count, which the title shows.
			initTitle();
			showTotalCount(detail.getTotalCount());
			updateTotalPrice(detail.getTotalPrice());
		}
	}

	/**
	 * Creates the adapter on first use, hands it the rows and calls resetCurrentState, so any
	 * multi-select operation in progress ends with each call.
	 */
	private void setDishes(final List<OrderItem> dishes) {
		if (PatchProxy.isSupport(new Object[]{dishes}, this, changeQuickRedirect, false,
				"cfd6cd735fcdd8f36cb97582aa5f357d", new Class[]{List.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{dishes}, this, changeQuickRedirect, false, 
					"cfd6cd735fcdd8f36cb97582aa5f357d", new Class[]{List.class}, Void.TYPE);
		} else {
			this.dishes = dishes;
			if (dishListAdapter == null) {
				initDishListAdapter();
			}
			dishListAdapter.setItems(dishes);
			resetCurrentState();
		}
	}

	/**
	 * Formats the long price with NumberUtils.formatMoney using the RMB unit and shows the result
	 * in the total-price view.
	 */
	private void updateTotalPrice(final long price) {
		if (PatchProxy.isSupport(new Object[]{new Long(price)}, this, 
				changeQuickRedirect, false, "7ccfdcdadc82a22f42d532997c1072ab", new Class[]{Long.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{new Long(price)}, this, changeQuickRedirect, false, 
					"7ccfdcdadc82a22f42d532997c1072ab", new Class[]{Long.TYPE}, Void.TYPE);
			return;
		}
		final String formatPrice = NumberUtils.formatMoney(price, NumberUtils.MONEY_UNIT.RMB, (String[]) null);
		mTvTotalPrice.setText(formatPrice);
	}

	private void showTotalCount(final int count) {
		if (PatchProxy.isSupport(new Object[]{new Integer(count)}, this, 
				changeQuickRedirect, false, "0aa594000a6d607231c682d9c1608bfd", new Class[]{Integer.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 
					"0aa594000a6d607231c682d9c1608bfd", new Class[]{Integer.TYPE}, Void.TYPE);
		} else {
			mTvTotalCount.setText(String.valueOf(count));
		}
	}

	/**
	 * The LinearLayoutManager set here is what checkLastItemVisible casts to. The selection
	 * callback does nothing while dishes is empty or the adapter is missing.
	 */
	private void initDishListAdapter() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 
				"95bfca7101d8d1ff6d640ac13f1d08eb", new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 
					"95bfca7101d8d1ff6d640ac13f1d08eb", new Class[0], Void.TYPE);
		} else {
			this.dishListAdapter = new DishListAdapter();
			this.mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
			this.mRecyclerView.setAdapter(dishListAdapter);
			this.dishListAdapter.setOperationListener(new DishListCellBaseHolder.DishSelectListener() {
				public static ChangeQuickRedirect changeQuickRedirect;

				@Override
				public void onSelectChanged(final int index, final boolean selected) {
					if (PatchProxy.isSupport(new Object[]{new Integer(index), new Byte(
							selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 
							"6b44836a3ff28ccf1356e304bda84c1b", new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
						PatchProxy.accessDispatch(new Object[]{new Integer(index), new Byte(selected ? (byte) 1 : (byte)
										0)}, this, changeQuickRedirect, false, 
								"6b44836a3ff28ccf1356e304bda84c1b", new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE);
					} else if (!CollectionUtils.isEmpty(dishes) && dishListAdapter != null) {
						// The count and the select-all state are recomputed from the adapter after
						// each change rather than being tracked in this fragment.
						if (selected) {
							int selectedCount = dishListAdapter.getSelectedTotal();
							mCbSelectAll.setChecked(dishListAdapter.getSelectedSize() == dishListAdapter.getItemCount() - 1);
							updateSelectedCount(selectedCount);
						} else {
							OrderItem item = dishes.get(index);
							if (item != null) {
								OrderDetail.Dish dish = item.dish;
								if (dish != null && !dish.hasFlag(16)) {
									dishListAdapter.selectPosition(index);
									if (index == dishListAdapter.getItemCount() - 1) {
										mRecyclerView.smoothScrollToPosition(index);
									}
								}
							}
						}
					}
				}
			});
		}
	}

	/**
	 * When BuffetMessageManager reports scan ordering off, this only writes a trace. Otherwise it
	 * makes sure the RxBus subscription exists, then asks presenter for this table's messages.
	 * Success replaces the list through showBuffetMessages; failure is only traced here, and
	 * shouldSuppressError answers true.
	 */
	public void loadMessageList() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 
				"5c11ff891839bb01ee76db02691cbb6e", new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 
					"5c11ff891839bb01ee76db02691cbb6e", new Class[0], Void.TYPE);
		} else if (!BuffetMessageManager.getInstance().isScanOrderEnabled()) {
			ErpLog.trace("--OrderFragment--getTableMessageList--", "don't support buffet");
		} else {
			subscribeMessageEvents();
			this.presenter.subscribeTo(this.tableInfo, new ResponseSubscriber<MessagesRsp<List<BuffetMessage>>>() {
				public static ChangeQuickRedirect changeQuickRedirect;

				@Override
				public void onSuccess(final MessagesRsp<List<BuffetMessage>> result) {
					if (PatchProxy.isSupport(new Object[]{result}, this, 
							changeQuickRedirect, false, "f1f88f0bbc0b5a6a9d60e2b110ac2c84", new Class[]{MessagesRsp
							.class}, Void.TYPE)) {
						PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, 
								"f1f88f0bbc0b5a6a9d60e2b110ac2c84", new Class[]{MessagesRsp.class}, Void.TYPE);
					} else {
						List<BuffetMessage> messages = result.getData();
						showBuffetMessages(messages);
					}
				}

				@Override
				public void onFailure(final Throwable throwable) {
					if (PatchProxy.isSupport(new Object[]{throwable}, this, 
							changeQuickRedirect, false, "8894fc151cea8392821888539ee3aa89", new Class[]{Throwable
							.class}, Void.TYPE)) {
						PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, 
								"8894fc151cea8392821888539ee3aa89", new Class[]{Throwable.class}, Void.TYPE);
					} else {
						ErpLog.trace("--OrderFragment--getTableMessageList--", "error = " + throwable.getMessage());
					}
				}

				@Override
				public boolean shouldSuppressError() {
					return true;
				}
			});
		}
	}

	/**
	 * Keeps the given list as buffetMessages. A null or empty list clears an existing adapter and
	 * does not create one; a non-empty list creates the adapter on first use. Later removals edit
	 * this same list object, so the caller's list shrinks too.
	 */
	public void showBuffetMessages(final List<BuffetMessage> messages) {
		if (PatchProxy.isSupport(new Object[]{messages}, this, changeQuickRedirect, 
				false, "06dae3590efedf50aecb3454a3d0f4ab", new Class[]{List.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{messages}, this, changeQuickRedirect, false, 
					"06dae3590efedf50aecb3454a3d0f4ab", new Class[]{List.class}, Void.TYPE);
		} else {
			this.buffetMessages = messages;
			if (this.buffetMessages == null || this.buffetMessages.size() <= 0) {
				if (buffetMessageAdapter != null) {
					buffetMessageAdapter.setMessages((List<BuffetMessage>) null);
				}
			} else {
				if (buffetMessageAdapter == null) {
					initBuffetMessageAdapter();
				}
				buffetMessageAdapter.setMessages(this.buffetMessages);
			}
		}
	}

	/**
	 * A timed-out message is removed the same way as one resolved through an event. A tapped
	 * message opens MessageDetailActivity with its id under 'messageId'.
	 */
	private void initBuffetMessageAdapter() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 
				"780b2116591de68399c1790f08bc2e97", new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 
					"780b2116591de68399c1790f08bc2e97", new Class[0], Void.TYPE);
		} else {
			buffetMessageAdapter = new OrderMessageAdapter(getActivity(), new OrderMessageAdapter.MessageActionListener
					() {
				public static ChangeQuickRedirect changeQuickRedirect;

				@Override
				public void onMessageTimeout(final BuffetMessage message, final int position) {
					if (PatchProxy.isSupport(new Object[]{message, new Integer
							(position)}, this, changeQuickRedirect, false, 
							"29ae3eb5d9776fcf0483633eb942976f", new Class[]{BuffetMessage.class, Integer.TYPE}, 
							Void.TYPE)) {
						PatchProxy.accessDispatch(new Object[]{message, new Integer(position)}, this, 
								changeQuickRedirect, false, "29ae3eb5d9776fcf0483633eb942976f",
								new Class[]{BuffetMessage.class, Integer.TYPE}, Void.TYPE);
					} else {
						removeBuffetMessage(message);
					}
				}

				@Override
				public void onMessageClick(final BuffetMessage message, final int position) {
					if (PatchProxy.isSupport(new Object[]{message, new Integer
							(position)}, this, changeQuickRedirect, false, 
							"eda7305ef046cbd9f085afb0c852c31b", new Class[]{BuffetMessage.class, Integer.TYPE}, 
							Void.TYPE)) {
						PatchProxy.accessDispatch(new Object[]{message, new Integer(position)}, this, 
								changeQuickRedirect, false, "eda7305ef046cbd9f085afb0c852c31b", 
								new Class[]{BuffetMessage.class, Integer.TYPE}, Void.TYPE);
					} else {
						Intent intent = new Intent(OrderFragment.this.getActivity(), MessageDetailActivity.class);
						intent.putExtra("messageId", message.getId());
						startActivity(intent);
					}
				}
			});
			mMessageRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
			mMessageRecyclerView.setAdapter(buffetMessageAdapter);
		}
	}

	/**
	 * Subscribes once to BuffetMessageEvent, with delivery moved to the Android main thread, so
	 * the handlers below can touch views and the message list directly. Errors reaching the
	 * subscriber are only logged.
	 */
	private void subscribeMessageEvents() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 
				"50b5839d9234e86bcf23fa99eb9dbc3e", new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 
					"50b5839d9234e86bcf23fa99eb9dbc3e", new Class[0], Void.TYPE);
		} else if (messageSubscription == null) {
			messageSubscription = RxBus.getInstance().toObservable(BuffetMessageEvent.class)
					.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1() {
				public static ChangeQuickRedirect changeQuickRedirect;

				@Override
				public void call(final Object event) {
					onMessageEvent((BuffetMessageEvent) event);
				}

				public void onMessageEvent(final BuffetMessageEvent event) {
					if (PatchProxy.isSupport(new Object[]{event}, this, 
							changeQuickRedirect, false, "85e2981ec4eac4835f157a3918bcbeac", new Class[]{BuffetMessageEvent.class}, Void.TYPE)) {
						PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 
								"85e2981ec4eac4835f157a3918bcbeac", new Class[]{BuffetMessageEvent.class}, Void.TYPE);
					} else {
						BuffetMessage message = event.getMessage();
						// Only events for the table shown here are handled
						if (message == null || tableInfo == null ||
								message.getTableId() != tableInfo.getTableId()) {
							return;
						}
						// For BuffetStatusEvent, status 1 reloads the whole list and status 2
						// removes the one message; any other status is ignored. TableRefreshEvent
						// reloads table info rather than messages. The dish events and
						// MessageAddEvent each drop the message they carry, and other event types
						// do nothing.
						if (event instanceof BuffetStatusEvent) {
							if (event.getStatus() == 1) {
								loadMessageList();
							} else if (event.getStatus() == 2) {
								removeBuffetMessage(event.getMessage());
							}
						} else if (event instanceof TableRefreshEvent) {
							if (presenter != null) {
								presenter.showTableInfo(tableInfo);
							}
						} else if (event instanceof DishStatusEvent || event instanceof DishAddedEvent || event
								instanceof DishRemovedEvent || event instanceof DishUpdatedEvent || event instanceof
								MessageAddEvent) {
							removeBuffetMessage(event.getMessage());
						}
					}
				}
			}, new Action1() {
				public static ChangeQuickRedirect changeQuickRedirect;

				@Override
				public void call(final Object throwable) {
					onError((Throwable) throwable);
				}

				public void onError(final Throwable throwable) {
					if (PatchProxy.isSupport(new Object[]{throwable}, this, 
							changeQuickRedirect, false, "d485190bcd25c0e1fe07be4c75f4af01", new Class[]{Throwable
							.class}, Void.TYPE)) {
						PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, 
								"d485190bcd25c0e1fe07be4c75f4af01", new Class[]{Throwable.class}, Void.TYPE);
					} else {
						ErpLog.error("--OrderFragment--setMessageListenerTask-", "error = " + throwable.getMessage());
					}
				}
			});
		}
	}

	/**
	 * Finds the stored message whose id matches, copies the incoming status onto it, removes it
	 * and reports its position. index is raised before next(), so the first entry is 0: in a list
	 * with ids 7, 9, 4, a message with id 9 removes index 1. Only the first match is removed, and
	 * an id that is not present changes nothing.
	 */
	private synchronized void removeBuffetMessage(final BuffetMessage message) {
		if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, 
				false, "64114251eb1938cc8b6bb3db228a90f0", new Class[]{BuffetMessage.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, 
					"64114251eb1938cc8b6bb3db228a90f0", new Class[]{BuffetMessage.class}, Void.TYPE);
		} else if (message != null && buffetMessages != null) {
			long messageId = message.getId();
			int index = -1;
			Iterator<BuffetMessage> iterator = buffetMessages.iterator();
			while (iterator.hasNext()) {
				index++;
				BuffetMessage buffetMessage = iterator.next();
				if (messageId == buffetMessage.getId()) {
					buffetMessage.setStatus(message.getStatus());
					iterator.remove();
					notifyBuffetMessageRemoved(index);
					return;
				}
			}
		}
	}

	/**
	 * Called after the removal, so size is already one less. With 5 messages and index 1 removed,
	 * size is 4 and notifyItemRangeChanged(1, 3) rebinds the rows that moved up. Removing the last
	 * row (index 4, size now 4) sends only notifyItemRemoved.
	 */
	private void notifyBuffetMessageRemoved(final int position) {
		if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, 
				changeQuickRedirect, false, "08912888bcea55dab3f2ca4681606f70", new Class[]{Integer.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 
					"08912888bcea55dab3f2ca4681606f70", new Class[]{Integer.TYPE}, Void.TYPE);
		} else if (buffetMessages != null && buffetMessageAdapter != null) {
			buffetMessageAdapter.notifyItemRemoved(position);
			if (position != buffetMessages.size()) {
				int length = buffetMessages.size() - position;
				buffetMessageAdapter.notifyItemRangeChanged(position, length);
			}
		}
	}

	/**
	 * Opens OrderMenusActivity for the given table with 'is_add_dish' set to true and keeps this
	 * screen open, unlike openOrderMenus.
	 */
	@Override
	public void loadTable(final TableInfo table) {
		if (PatchProxy.isSupport(new Object[]{table}, this, changeQuickRedirect, false, 
				"d17d1dd292e76fbcbc362be9a04acf54", new Class[]{TableInfo.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{table}, this, changeQuickRedirect, false, 
					"d17d1dd292e76fbcbc362be9a04acf54", new Class[]{TableInfo.class}, Void.TYPE);
		} else {
			Intent intent = new Intent(getContext(), OrderMenusActivity.class);
			intent.putExtra("tans_table_open_order", table);
			intent.putExtra("is_add_dish", true);
			startActivity(intent);
		}
	}

	/**
	 * Closes the host activity.
	 */
	@Override
	public void submitOrder() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 
				"73b02d768a7421539f3029464a82b5a8", new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 
					"73b02d768a7421539f3029464a82b5a8", new Class[0], Void.TYPE);
		} else {
			getActivity().finish();
		}
	}

	@Override
	public void openCheckout() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
				"138f384557f8e6ac55828b81345679b9", new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
					"138f384557f8e6ac55828b81345679b9", new Class[0], Void.TYPE);
		} else {
			Intent intent = new Intent(getContext(), CheckoutActivity.class);
			intent.putExtra(TABLE_INFO_KEY, tableInfo);
			startActivity(intent);
		}
	}

	/**
	 * Starts OrderMenusActivity for the table without the add-dish flag, then finishes the current
	 * activity, so pressing back in the menus does not return here.
	 */
	@Override
	public void openOrderMenus(final TableInfo table) {
		if (PatchProxy.isSupport(new Object[]{table}, this, changeQuickRedirect, false,
				"2ee8205e4161ac2cfd31c4c8fbdf9005", new Class[]{TableInfo.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{table}, this, changeQuickRedirect, false,
					"2ee8205e4161ac2cfd31c4c8fbdf9005", new Class[]{TableInfo.class}, Void.TYPE);
		} else {
			Intent intent = new Intent();
			intent.putExtra("tans_table_open_order", table);
			intent.setClass(getContext(), OrderMenusActivity.class);
			startActivity(intent);
			getActivity().finish();
		}
	}

	/**
	 * Forwards a confirmed guest count to presenter.updateCustomerCount. The double is cast to
	 * int, so 4.0 becomes 4 and 4.9 also becomes 4.
	 */
	private class CustomerCountListener implements WaiterNumberInputPopupWindowFragment
			.OnAmountConfirmListener {
		public static ChangeQuickRedirect changeQuickRedirect;

		public CustomerCountListener() {
			if (PatchProxy.isSupportConstructor(new Object[]{OrderFragment.this}, this, changeQuickRedirect, false,
					"de03f09b91dec1e83ff872e9cccef469", new Class[]{OrderFragment.class}, Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[]{OrderFragment.this}, this, changeQuickRedirect, false,
						"de03f09b91dec1e83ff872e9cccef469", new Class[]{OrderFragment.class}, Void.TYPE);
			}
		}

		@Override
		public void onConfirm(final double value, final double freeValue) {
			if (PatchProxy.isSupport(new Object[]{new Double(value), new Double
					(freeValue)}, this, changeQuickRedirect, false, "ba23bb84784b06333a4f460f24e03273", 
					new Class[]{Double.TYPE, Double.TYPE}, Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[]{new Double(value), new Double(freeValue)}, this, 
						changeQuickRedirect, false, "ba23bb84784b06333a4f460f24e03273", new Class[]{Double.TYPE,
								Double.TYPE}, Void.TYPE);
			} else {
				presenter.updateCustomerCount(tableInfo, (int) value);
			}
		}
	}

	/**
	 * Rebuilds the disabled positions from scratch: with a pending dish none are disabled,
	 * otherwise positions 0 and 1 are. It uses menuPopup directly, so initMenuPopup must have run
	 * first; initView and showMoreMenu create it.
	 */
	public void updateMenuItems() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 
				"5400732bf0f668953c8e129df024fdef", new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 
					"5400732bf0f668953c8e129df024fdef", new Class[0], Void.TYPE);
		} else {
			ArrayList<Integer> disabledList = new ArrayList<>(1);
			boolean hasPendingDish = hasPendingDish();
			if (!hasPendingDish) {
				disabledList.add(Integer.valueOf(MENU_ITEM_FIRST));
				disabledList.add(Integer.valueOf(MENU_ITEM_SECOND));
			}
			Integer[] disabled = new Integer[disabledList.size()];
			this.menuPopup.setDisabledPositions(disabledList.toArray(disabled));
		}
	}

	/**
	 * Returns true at the first row that has type 1 and a dish without flag 16. Rows of type 2,
	 * then type 1 with flag 16, then type 1 without it give true at the third row. An empty list
	 * or a list of only type-2 rows gives false.
	 */
	private boolean hasPendingDish() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 
				"5b8ef3aafd756cef3557bfef17177e17", new Class[0], Boolean.TYPE)) {
			return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 
					"5b8ef3aafd756cef3557bfef17177e17", new Class[0], Boolean.TYPE);
		} else {
			for (OrderItem waiterItem : this.dishes) {
				if (waiterItem.type == 1 && !waiterItem.dish.hasFlag(16)) {
					return true;
				}
			}
			return false;
		}
	}

	// An attached refresh dialog is kept when the current mode is 2 or the new mode is 1
	private boolean shouldShowRefreshDialog(final int mode) {
		if (PatchProxy.isSupport(new Object[]{new Integer(mode)}, this, 
				changeQuickRedirect, false, "e70a9b0deb16e25dcef272ac84c61326", new Class[]{Integer.TYPE}, 
				Boolean.TYPE)) {
			return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(mode)}, this, changeQuickRedirect, 
					false, "e70a9b0deb16e25dcef272ac84c61326", new Class[]{Integer.TYPE}, Boolean.TYPE);
		} else if (!isAdded()) {
			return false;
		} else {
			Fragment oldDialog = getChildFragmentManager().findFragmentByTag(REFRESH_DIALOG_TAG);
			// With no earlier dialog under the tag, the new one may go ahead.
			if (oldDialog == null || !(oldDialog instanceof WaiterDialogFragment)) {
				return true;
			}
			WaiterDialogFragment oldDialog2 = (WaiterDialogFragment) oldDialog;
			if (!oldDialog2.isDetached() && (this.refreshMode == 2 || mode == 1)) {
				return false;
			}
			// Otherwise the older dialog gives way. With current mode 1 and a new request of mode
			// 2, neither keep condition holds, so the old dialog is dismissed and true is
			// returned. An old dialog that is already detached is replaced the same way.
			oldDialog2.dismissAllowingStateLoss();
			return true;
		}
	}

	/**
	 * Builds a dialog that cannot be cancelled by back or outside taps. Its confirm button closes
	 * every popup, reloads table info, dismisses itself and reloads messages; its cancel button
	 * finishes the activity. needConfirm false gives a single-button dialog. refreshMode is
	 * updated before display so the next request is judged against this one.
	 */
	@Override
	public void showRefreshDialog(final String reason, final boolean needConfirm, final int mode, final boolean
			allowCancel) {
		boolean singleButton = false;
		if (PatchProxy.isSupport(new Object[]{reason, new Byte(needConfirm ? (byte) 1 
				: (byte) 0), new Integer(mode), new Byte(allowCancel ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect
				, false, "601c18b7e77dcac1da944a834318c127", new Class[]{String.class, Boolean.TYPE, Integer
				.TYPE, Boolean.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{reason, new Byte(needConfirm ? (byte) 1 : (byte) 0), new Integer
					(mode), new Byte(allowCancel ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 
					"601c18b7e77dcac1da944a834318c127", new Class[]{String.class, Boolean.TYPE, Integer.TYPE, 
					Boolean.TYPE}, Void.TYPE);
		} else if (shouldShowRefreshDialog(mode)) {
			this.refreshMode = mode;
			final WaiterDialogFragment refreshDialog = WaiterDialogFragment.newInstance();
			refreshDialog.setMessage(reason);
			refreshDialog.setCancelText("返回桌台");
			refreshDialog.setCommitText("刷新数据");
			refreshDialog.setCancelable(false);
			if (!needConfirm) {
				singleButton = true;
			}
			refreshDialog.setSingleButton(singleButton);
			refreshDialog.setCommitListener(new DialogInterface.OnClickListener() {
				public static ChangeQuickRedirect changeQuickRedirect;

				@Override
				public void onClick(final DialogInterface dialog, final int id) {
					if (PatchProxy.isSupport(new Object[]{dialog, new Integer(id)}, 
							this, changeQuickRedirect, false, "9ef9f692f2d4bcad9ca7eefcb7a2badf", new Class[]{
							DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
						PatchProxy.accessDispatch(new Object[]{dialog, new Integer(id)}, this, 
								changeQuickRedirect, false, "9ef9f692f2d4bcad9ca7eefcb7a2badf", new Class[]{
										DialogInterface.class, Integer.TYPE}, Void.TYPE);
					} else {
						dismissAllPopups();
						presenter.showTableInfo(tableInfo);
						refreshDialog.dismissAllowingStateLoss();
						loadMessageList();
					}
				}
			});
			refreshDialog.setCancelListener(new DialogInterface.OnClickListener() {
				public static ChangeQuickRedirect changeQuickRedirect;

				@Override
				public void onClick(final DialogInterface dialog, final int id) {
					if (PatchProxy.isSupport(new Object[]{dialog, new Integer(id)}, 
							this, changeQuickRedirect, false, "6fa7a88869935daac129c77a8d5b36f8", new Class[]{
							DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
						PatchProxy.accessDispatch(new Object[]{dialog, new Integer(id)}, this, 
								changeQuickRedirect, false, "6fa7a88869935daac129c77a8d5b36f8", new Class[]{
										DialogInterface.class, Integer.TYPE}, Void.TYPE);
					} else {
						refreshDialog.dismissAllowingStateLoss();
						getActivity().finish();
					}
				}
			});
			// A stopped fragment parks the dialog for onStart. A fragment restored from saved
			// state builds the dialog but does not show it now or later. A failing show is logged
			// rather than thrown.
			if (this.stopped) {
				this.pendingRefreshDialog = refreshDialog;
				this.refreshDialogPending = true;
			} else if (!this.savedStateRestored) {
				try {
					refreshDialog.show(getChildFragmentManager(), REFRESH_DIALOG_TAG);
				} catch (Exception e) {
					ErpLog.error(getClass().getSimpleName(), e.getMessage(), e);
				}
			}
		}
	}

	/**
	 * Closes each popup window that has been created, skipping those still null, and then the
	 * title menu.
	 */
	private void dismissAllPopups() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 
				"9450c6b65840f2ad9be48f857dbe74e5", new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 
					"9450c6b65840f2ad9be48f857dbe74e5", new Class[0], Void.TYPE);
		} else {
			for (PopupWindowFragment window : Arrays.asList(new PopupWindowFragment[]{cancelDishWindow,
					customerCountWindow, selectTableWindow, cancelSideDishWindow})) {
				if (window != null) {
					window.dismissPopup();
				}
			}
			if (menuPopup != null) {
				menuPopup.dismiss();
			}
		}
	}

	/**
	 * Clears savedStateRestored, which onActivityCreated sets again. It also starts the speed
	 * meter named after the class with an '_operable' suffix, for example
	 * 'OrderFragment_operable'.
	 */
	@Override
	public void onCreate(@Nullable final Bundle savedInstanceState) {
		if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, 
				changeQuickRedirect, false, "c3e32c4a5b609932d68bf2453ed31aee", new Class[]{Bundle.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 
					"c3e32c4a5b609932d68bf2453ed31aee", new Class[]{Bundle.class}, Void.TYPE);
			return;
		}
		super.onCreate(savedInstanceState);
		this.savedStateRestored = false;
		this.speedMeter = StartupMetrics.startSpeedMeter(getClass().getSimpleName() + "_operable");
	}

	/**
	 * Marks the create-view step on the speed meter before delegating view creation to the base
	 * class.
	 */
	@Override
	@Nullable
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState
	) {
		if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, 
				this, changeQuickRedirect, false, "d039128156b6ad327edfac5d8db9bafe", new Class[]{LayoutInflater.class
				, ViewGroup.class, Bundle.class}, View.class)) {
			return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, 
					changeQuickRedirect, false, "d039128156b6ad327edfac5d8db9bafe", new Class[]{LayoutInflater.class
							, ViewGroup.class, Bundle.class}, View.class);
		} else {
			StartupMetrics.markCreateView(this.speedMeter, this.operable);
			return super.onCreateView(inflater, container, savedInstanceState);
		}
	}

	/**
	 * Writes the 'state' flag into the saved bundle; onActivityCreated later sets
	 * savedStateRestored when a saved bundle arrives.
	 */
	@Override
	public void onSaveInstanceState(final Bundle outState) {
		if (PatchProxy.isSupport(new Object[]{outState}, this, changeQuickRedirect, 
				false, "be6625016488734dce1c87a5f6b4a3e0", new Class[]{Bundle.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{outState}, this, changeQuickRedirect, false, 
					"be6625016488734dce1c87a5f6b4a3e0", new Class[]{Bundle.class}, Void.TYPE);
			return;
		}
		super.onSaveInstanceState(outState);
		outState.putBoolean("state", true);
	}

	/**
	 * Right button: in DEFAULT mode it calls presenter.refresh. In a selection mode it refuses an
	 * empty selection with a toast, then either urges (addDishes with converted items) or
	 * transfers (removeDishes with the raw rows). Left button: in DEFAULT mode it calls
	 * presenter.onTableCleared, otherwise it leaves selection mode. The select-all box applies its
	 * new checked state to every row and refreshes the count.
	 */
	@OnClick({R.id.cb_select_all, R.id.tv_order_add_dish_or_cancel, R.id.tv_order_checkout_or_confirm})
	public void onClick(final View view) {
		if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 
				"a6d3bf7647488f830a215645fcbcd1c2", new Class[]{View.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 
					"a6d3bf7647488f830a215645fcbcd1c2", new Class[]{View.class}, Void.TYPE);
		} else {
			switch (view.getId()) {
				case R.id.tv_order_checkout_or_confirm:
					if (this.currentOperation == OperationItem.DEFAULT) {
						ErpLog.trace(LOG_TAG, "点击结账按钮");
						this.presenter.refresh();
						StatisticsUtil.sendMgeEvent(PageCodes.orderPageCode, "b_nqOlW", "click");
					} else if (this.dishListAdapter.getSelectedTotal() == 0) {
						ToastUtils.showToast("没有选择菜品");
					} else {
						switch (this.currentOperation) {
							case URGE_DISH:
								this.presenter.addDishes(this.tableInfo, OrderDishConverter.convertItems(this
										.dishListAdapter.getSelectedItems()));
								break;
							case TRANSFER_DISH:
								this.presenter.removeDishes(this.tableInfo, this.dishListAdapter.getSelectedItems());
								break;
						}
					}
					break;
				case R.id.tv_order_add_dish_or_cancel:
					switch (this.currentOperation) {
						case DEFAULT:
							ErpLog.trace(LOG_TAG, "点击加菜按钮");
							this.presenter.onTableCleared(this.tableInfo);
							StatisticsUtil.sendMgeEvent(PageCodes.orderPageCode, "b_hJqyy", "click");
							break;
						default:
							resetCurrentState();
							break;
					}
					break;
				case R.id.cb_select_all:
					this.dishListAdapter.selectAll(this.mCbSelectAll.isChecked());
					updateSelectedCount(this.dishListAdapter.getSelectedTotal());
					break;
			}
		}
	}

	/**
	 * Expands the list and leaves selection mode. It is used by finishActivity, the cancel button
	 * and each setDishes call, and it requires dishListAdapter to exist.
	 */
	private void resetCurrentState() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 
				"570a1925ac86044e4a5610fbfa9fcbba", new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 
					"570a1925ac86044e4a5610fbfa9fcbba", new Class[0], Void.TYPE);
		} else {
			this.dishListAdapter.setCollapsed(false);
			setSelectionMode(false);
		}
	}

	/**
	 * Collapsing the adapter is what finishActivity checks to tell selection mode apart from the
	 * normal view.
	 */
	private void enterSelectMode() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 
				"aaa17f26106a71514d6c88ada815f232", new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 
					"aaa17f26106a71514d6c88ada815f232", new Class[0], Void.TYPE);
		} else {
			this.dishListAdapter.setCollapsed(true);
			setSelectionMode(true);
		}
	}

	/**
	 * A non-zero count shows '已选 N 个菜品' and passes 3 and length minus 4 as the orange span bounds.
	 * For N = 5 the hint has 8 characters, giving bounds 3 and 4 around the digit; for N = 12 it
	 * has 9 characters, giving 3 and 5. A zero count restores the operation's hint in orange. The
	 * confirm button is enabled only for a positive count.
	 */
	private void updateSelectedCount(final int selectedCount) {
		boolean hasSelection = false;
		if (PatchProxy.isSupport(new Object[]{new Integer(selectedCount)}, this, 
				changeQuickRedirect, false, "ce317bcee009457921aca69624cd1b04", new Class[]{Integer.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{new Integer(selectedCount)}, this, changeQuickRedirect, false, 
					"ce317bcee009457921aca69624cd1b04", new Class[]{Integer.TYPE}, Void.TYPE);
		} else {
			if (selectedCount != 0) {
				String hint = MessageFormat.format("已选 {0} 个菜品", selectedCount);
				this.mTvDishServeLater.setTextColor(getResources().getColor(R.color.w_text_darker));
				this.mTvDishServeLater.setText(StringUtil.buildColorSpan(hint, getResources().getColor(R.color
						.w_text_orange), 3, hint.length() - 4));
			} else {
				this.mTvDishServeLater.setTextColor(getResources().getColor(R.color.w_text_orange));
				this.mTvDishServeLater.setText(getSelectHint());
			}
			TextView textView = this.mTvOrderCheckoutOrConfirm;
			if (selectedCount > 0) {
				hasSelection = true;
			}
			textView.setEnabled(hasSelection);
		}
	}

	/**
	 * Gives the hint text for the active operation, or null in DEFAULT mode.
	 */
	private String getSelectHint() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 
				"92059ac1937fc66e208ad50adbe4391d", new Class[0], String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 
					"92059ac1937fc66e208ad50adbe4391d", new Class[0], String.class);
		} else if (currentOperation == OperationItem.URGE_DISH) {
			return getString(R.string.w_select_urge_dish);
		} else if (currentOperation == OperationItem.TRANSFER_DISH) {
			return getString(R.string.w_select_transfer_dish);
		} else {
			return null;
		}
	}

	/**
	 * Registered on the dish list before its adapter exists; setOnScrollListener replaces any
	 * earlier scroll listener rather than adding one.
	 */
	private void initScrollListener() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 
				"9601f70759cc52fd05a6ae62415ef3ff", new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 
					"9601f70759cc52fd05a6ae62415ef3ff", new Class[0], Void.TYPE);
		} else {
			mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
				public static ChangeQuickRedirect changeQuickRedirect;

				@Override
				public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
					if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer
							(newState)}, this, changeQuickRedirect, false, "62fb0a10dadf25c08cc39a3790e6b137", 
							new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE)) {
						PatchProxy.accessDispatch(new Object[]{recyclerView, new Integer(newState)}, this, 
								changeQuickRedirect, false, "62fb0a10dadf25c08cc39a3790e6b137", new Class[]{
										RecyclerView.class, Integer.TYPE}, Void.TYPE);
					} else {
						// Hide the bottom bar while dragging, show it again once scrolling stops
						if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
							// The bar stays in place when the last row is already on screen.
							if (!checkLastItemVisible(recyclerView)) {
								animateBottomBarOut();
							}
						} else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
							animateBottomBarIn();
						}
						super.onScrollStateChanged(recyclerView, newState);
					}
				}

				@Override
				public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
					if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer(dx)
							, new Integer(dy)}, this, changeQuickRedirect, false, 
							"16a940fdcb3145a5117859ed6204ef99", new Class[]{RecyclerView.class, Integer.TYPE, 
							Integer.TYPE}, Void.TYPE)) {
						PatchProxy.accessDispatch(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, 
								this, changeQuickRedirect, false, "16a940fdcb3145a5117859ed6204ef99", new Class[]{
										RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
					} else {
						super.onScrolled(recyclerView, dx, dy);
					}
				}
			});
		}
	}

	/**
	 * Returns true only when some child is laid out and the last visible position is the final
	 * adapter position; with 10 items and position 9 visible the result is true. An empty list
	 * gives false. It expects the LinearLayoutManager set in initDishListAdapter.
	 */
	private boolean checkLastItemVisible(final RecyclerView recyclerView) {
		boolean lastItemVisible = false;
		if (PatchProxy.isSupport(new Object[]{recyclerView}, this, changeQuickRedirect, false, 
				"cd6fc21beea64ae8fd155e72e5e35bf8", new Class[]{RecyclerView.class}, Boolean.TYPE)) {
			return (Boolean) PatchProxy.accessDispatch(new Object[]{recyclerView}, this, changeQuickRedirect, 
					false, "cd6fc21beea64ae8fd155e72e5e35bf8", new Class[]{RecyclerView.class}, Boolean.TYPE);
		} else {
			LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
			int lastVisiblePosition = manager.findLastVisibleItemPosition();
			int visibleItemCount = manager.getChildCount();
			if (visibleItemCount > 0 && lastVisiblePosition == manager.getItemCount() - 1) {
				lastItemVisible = true;
			}
			return lastItemVisible;
		}
	}

	/**
	 * Cancels any running bar animation first, so a hide and a show do not overlap, then slides
	 * the bar down by its own height over 500 ms.
	 */
	private void animateBottomBarOut() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 
				"711e461bc9ec696b24c83754941bd95b", new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 
					"711e461bc9ec696b24c83754941bd95b", new Class[0], Void.TYPE);
		} else if (mLlBottom != null) {
			this.mLlBottom.animate().cancel();
			this.mLlBottom.animate().translationY(this.mLlBottom.getHeight()).setDuration(500);
		}
	}

	/**
	 * Cancels any running bar animation and returns the bar to translation 0 over 500 ms.
	 */
	private void animateBottomBarIn() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 
				"b1f1f234d1b05e7040fbdda857ad9d25", new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 
					"b1f1f234d1b05e7040fbdda857ad9d25", new Class[0], Void.TYPE);
		} else if (mLlBottom != null) {
			this.mLlBottom.animate().cancel();
			this.mLlBottom.animate().translationY(0.0f).setDuration(500);
		}
	}

	/**
	 * Listens for 'action.click.checkout' and passes the 'key_what' and 'key_integer' extras, both
	 * defaulting to -1, to onOperationSelected. A broadcast is ignored unless this fragment is
	 * resumed, so a hidden order screen does not act on rows.
	 */
	private void registerCheckoutReceiver() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 
				"e3f52b6519cd611bab847c82e0b36a09", new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 
					"e3f52b6519cd611bab847c82e0b36a09", new Class[0], Void.TYPE);
		} else {
			this.checkoutReceiver = new BroadcastReceiver() {
				public static ChangeQuickRedirect changeQuickRedirect;

				@Override
				public void onReceive(final Context context, final Intent intent) {
					if (PatchProxy.isSupport(new Object[]{context, intent}, this, 
							changeQuickRedirect, false, "bed8d9edd560d9411515faa8ece67d25", new Class[]{Context
							.class, Intent.class}, Void.TYPE)) {
						PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, 
								"bed8d9edd560d9411515faa8ece67d25", new Class[]{Context.class, Intent.class}, 
								Void.TYPE);
					} else if (isResumed()) {
						int key_what = intent.getIntExtra("key_what", -1);
						int type = intent.getIntExtra("key_integer", -1);
						onOperationSelected(key_what, type);
					}
				}
			};
			LocalBroadcasts.registerReceiver2(this.checkoutReceiver, "action.click.checkout");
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
