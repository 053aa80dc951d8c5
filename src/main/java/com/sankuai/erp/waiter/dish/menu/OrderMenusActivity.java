/*
 * Runs the order-taking screen for one table: it reads the TableInfo from the launching intent,
 * binds to that order's cart in MenuCartManager, and shows MenuSelectFragment as the content,
 * swapping MenuSearchFragment into the same CONTENT_TAG slot while the action-bar search is open.
 * Dish taps call back here, which either changes cart counts directly or opens a popup fragment
 * for multi-spec dishes, weight items, fixed or selectable combos, comments, side dishes or
 * temporary dishes. Cart changes come back through the CartListener callbacks, which repaint the
 * bottom bar, the cart popup and the list fragments. Menu loading is asynchronous and is reported
 * through mUiHandler on the main thread. After loading, an order opened from table opening pulls
 * its mandatory dishes from the server into the cart once, and socket broadcasts about this order
 * raise a blocking conflict dialog.
 */
package com.sankuai.erp.waiter.dish.menu;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.erp.business.envdata.dish.DishCateTO;
import com.sankuai.erp.business.envdata.dish.DishSkuTO;
import com.sankuai.erp.business.envdata.dish.DishSpuTO;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.platform.util.ObjectUtils;
import com.sankuai.erp.platform.util.StatisticsUtil;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.bean.table.TableInfo;
import com.sankuai.erp.waiter.dish.confirm.MenuConfirmFragment;
import com.sankuai.erp.waiter.dish.menu.data.BaseMenuInfo;
import com.sankuai.erp.waiter.dish.menu.data.ComboDish;
import com.sankuai.erp.waiter.dish.menu.data.DishGroup;
import com.sankuai.erp.waiter.dish.menu.data.DishMenuItem;
import com.sankuai.erp.waiter.dish.menu.data.DishOrderCounter;
import com.sankuai.erp.waiter.dish.menu.data.DishViewModel;
import com.sankuai.erp.waiter.dish.menu.data.MandatoryDto;
import com.sankuai.erp.waiter.dish.menu.data.MandatoryItemDto;
import com.sankuai.erp.waiter.dish.menu.data.MenuCartManager;
import com.sankuai.erp.waiter.dish.menu.data.MenuCateModel;
import com.sankuai.erp.waiter.dish.menu.data.MenuItem2;
import com.sankuai.erp.waiter.dish.menu.data.MenusData;
import com.sankuai.erp.waiter.dish.menu.data.PrinterItemData;
import com.sankuai.erp.waiter.dish.menu.view.AbsComboPopupWindowFragment;
import com.sankuai.erp.waiter.dish.menu.view.AddTempDishFragment;
import com.sankuai.erp.waiter.dish.menu.view.CommentPopupWindowFragment;
import com.sankuai.erp.waiter.dish.menu.view.FixComboPopupWindowFragment;
import com.sankuai.erp.waiter.dish.menu.view.MenuCartFragment;
import com.sankuai.erp.waiter.dish.menu.view.MenuSearchFragment;
import com.sankuai.erp.waiter.dish.menu.view.MenuSelectFragment;
import com.sankuai.erp.waiter.dish.menu.view.MultiAttrSkuPopupWindowFragment;
import com.sankuai.erp.waiter.dish.menu.view.DishSelectCallback;
import com.sankuai.erp.waiter.dish.menu.view.SelectableComboPopupWindowFragment;
import com.sankuai.erp.waiter.dish.menu.view.SideDishFragment;
import com.sankuai.erp.waiter.dish.menu.view.WeightMenuPopupWindowFragment;
import com.sankuai.erp.waiter.dish.menu.view.widget.MenuCommentLayout;
import com.sankuai.erp.waiter.dish.menu.view.widget.SideDishLayout;
import com.sankuai.erp.waiter.navigate.NavigateMainActivity;
import com.sankuai.erp.waiter.net.socketio.BroadcastBusinessOperationTO;
import com.sankuai.erp.waiter.net.socketio.SocketIOBroadcastReceiver;
import com.sankuai.erp.waiter.printer.bean.result.PrinterInfoResult;
import com.sankuai.erp.waiter.scanorder.net.RequestHelper;
import com.sankuai.erp.waiter.scanorder.net.ResponseSubscriber;
import com.sankuai.erp.waiter.statistics.PageCodes;
import com.sankuai.erp.waiter.table.TableNoFormatter;
import com.sankuai.erp.waiter.util.NetStatusMonitor;
import com.sankuai.erp.waiter.util.LocalBroadcasts;
import com.sankuai.erp.waiter.util.WaiterDialogUtil;
import com.sankuai.erp.waiter.widget.ToastUtils;

import com.sankuai.erp.waiter.widget.WaiterDialogFragment;

import core.app.AbsDavidActionBarActivity;
import core.app.SearchActionBar;
import core.utils.CollectionUtils;
import com.sankuai.erp.platform.util.DisplayUtils;
import core.utils.NumberUtils;
import core.utils.StringUtils;
import core.utils.TagLogger;
import core.views.FlowLayout;
import core.views.ParabolaLayout;
import core.views.TipView;
import core.views.VibrationFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscription;

import sankuai.erp.actions.pay.PayManager;
import sankuai.erp.actions.scan.MonitorScope;
import sankuai.erp.actions.scan.Monitored;
import sankuai.erp.actions.views.LoadingDialog;

/**
 * The activity implements many listener interfaces so that the cart, the list fragments and every
 * popup can call straight back into it; most setters below pass `this` to a fragment, and the
 * callback methods further down answer those calls.
 */
@Monitored(scope = MonitorScope.ACTION)
public class OrderMenusActivity extends AbsDavidActionBarActivity implements View.OnClickListener,
        MenuConfirmFragment.SellingOffListener,
        MenusData.LoadListener,
        MenuCartManager.CartListener,
        AbsComboPopupWindowFragment.ComboActionListener,
        AddTempDishFragment.DishCartCallback,
        MenuCartFragment.CartActionListener,
        MenuSearchFragment.OnClearSearchListener,
        MenuSelectFragment.SearchBarListener, MenuSelectFragment.MenuEventListener, MenuCommentLayout.OnCommentAddClickListener,
        SideDishLayout.OnSideDishListener, SocketIOBroadcastReceiver.RefreshListener, ParabolaLayout.ParabolaCallback {

    //************static
    private static final TagLogger LOG = new TagLogger(OrderMenusActivity.class);
    /**
     * showConflictMessage looks up the dialog under this tag and dismisses it before a new
     * conflict dialog is shown, unless the new one keeps the activity.
     */
    private static final String TAG_REFRESH_DIALOG = "tag_refresh_dialog";
    /**
     * The confirm fragment is shown under this tag; onSearchEditTextHide pops the search page only
     * when no fragment with this tag is found.
     */
    private static final String ORDER_TAG = "ORDER_TAG";
    /**
     * Both MenuSelectFragment and MenuSearchFragment are placed under this one tag, so code
     * decides which page is showing by comparing the fragment found under it with
     * mMenuSearchFragment by identity.
     */
    private static final String CONTENT_TAG = "CONTENT_TAG";
    private static final int CONTENT_ID = R.id.fragment_container;

    static final private String TAG = "OrderMenusActivity";

    /**
     * Tags for the reusable popups; each is passed to instantiateFragment when the matching field
     * is still null.
     */
    private static final String TAG_FIX_COMBO = "TAG_FIX_COMBO";
    private static final String TAG_UNFIX_COMBO = "TAG_UNFIX_COMBO";
    private static final String TAG_WEIGHT = "TAG_WEIGHT";
    private static final String TAG_COMMENT = "TAG_COMMENT";
    private static final String TAG_MULTI_SPEC = "TAG_MULTI_SPEC";
    /**
     * Message codes for mUiHandler; END and FAIL share one path, and FAIL only adds a failure
     * toast.
     */
    private static final int MSG_LOAD_MENUS_BEGIN = 1;
    private static final int MSG_LOAD_MENUS_END = 2;
    private static final int MSG_LOAD_MENUS_FAIL = 3;
    /**
     * Read in onCreate into mOrderMenuState.selected, defaulting to false when the extra is
     * absent.
     */
    public static final String EXT_KEY_IS_ADD_DISH = "is_add_dish";
    /**
     * onFragmentTransactionStart matches this tag to give the temp-dish popup its slide
     * animations.
     */
    public static final String TAG_ADD_TEMP_DISH = "tag_add_temp_dish";
    public static final String TAG_ADD_SIDE_DISH = "tag_add_side_dish";

    /**
     * Filled by ButterKnife.bind in onCreate; these views are null before that call, so nothing
     * may touch them earlier.
     */
    @BindView(R.id.cart_image)
    public View mCartButton;
    @BindView(R.id.cart_tip)
    public TipView mTipView;
    @BindView(R.id.sum_price)
    public TextView mSumPriceTextView;
    @BindView(R.id.original_sum_price)
    public TextView mOriginalSumPriceTextView;
    @BindView(R.id.view_bottom)
    public View mViewBottom;
    @BindView(R.id.select_over_btn)
    public View mSelectOverBtn;

    /**
     * Shaken in onParabolaAnimatorEnd, so the cart area reacts when the flying dot arrives.
     */
    @BindView(R.id.vibration_layout)
    public VibrationFrameLayout mVibrationFrameLayout;

    @BindView(R.id.cart_container)
    public FrameLayout mCartContainer;

    /**
     * Registered near the end of onCreate and unregistered in onDestroy; it delivers socket events
     * to onRefresh.
     */
    private SocketIOBroadcastReceiver mSocketIOBroadcastReceiver;

    //整个点餐中，由桌台的信息开启点餐页面的之后，不能改变了
    private TableInfo mTableInfo;

    /*control fragments*/
    private MenuSelectFragment mMenuSelectFragment = null;
    /**
     * Replaced by a new instance each time search opens, and left non-null after search closes, so
     * callbacks such as onCartInfoChange keep calling the last instance.
     */
    private MenuSearchFragment mMenuSearchFragment = null;

    /**
     * Shared scratch builder; obtainBuilder empties it, so callers must call toString before the
     * next obtainBuilder call wipes the contents.
     */
    private StringBuilder mTmpStringBuilder = new StringBuilder();

    /**
     * Process-wide menu data; loadDataAsync reports progress to this activity through the
     * LoadListener methods.
     */
    private MenusData mMenusData = MenusData.getInstance();
    /**
     * The cart for this table's order id; it stays null when onCreate returns early for missing
     * table data, which onDestroy checks.
     */
    private MenuCartManager.Cart mMenusCart = null;
    private MenuCartFragment mMenuCartFragment = null;

    /**
     * Set each time the confirm popup is shown and removed as a cart listener in onDestroy.
     */
    private MenuConfirmFragment mMenusConfirmFragment = null;
    /**
     * Shared state object filled in onCreate and handed through onDishSelected to the select, cart
     * and confirm fragments and to any DishSelectCallback passed to onFragmentCreate.
     */
    private DishViewModel mOrderMenuState = new DishViewModel();
    private FixComboPopupWindowFragment mFixComboPopupWindowFragment = null;
    private SelectableComboPopupWindowFragment mSelectableComboPopupWindowFragment = null;
    private CommentPopupWindowFragment mCommentPopupWindowFragment = null;
    private WeightMenuPopupWindowFragment mWeightMenuPopupWindowFragment = null;
    private MultiAttrSkuPopupWindowFragment mMultiAttrSkuPopupWindowFragment = null;
    private AddTempDishFragment mAddTempDishFragment;
    /**
     * Holds the mandatory-dish request so onDestroy can unsubscribe it if it is still running.
     */
    private Subscription mSubscription;
    /**
     * Cache of every dish across all categories, built on the first getAllDish call and returned
     * as is afterwards.
     */
    private List<DishMenuItem> mSkuInfos;

    /**
     * Uptime in milliseconds when ordering began; uploadPageStayTime reports the elapsed time once
     * and then sets this to zero.
     */
    public long mMenusPageTimeGap = 0;

    /**
     * Created on the first showLoading call and reused for later messages.
     */
    private LoadingDialog mProgressDialog = null;
    private SideDishFragment mSideDishFragment = null;

    /**
     * Bound to the main looper, so the load callbacks below may call sendEmptyMessage from any
     * thread while the dialog and fragment work here runs on the UI thread.
     */
    private Handler mUiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_MENUS_BEGIN:
                    showLoading("正在加载菜单...");
                    break;
                case MSG_LOAD_MENUS_END:
                case MSG_LOAD_MENUS_FAIL:
                    // FAIL falls through into the END handling, so a failed load still dismisses
                    // the dialog and shows whatever categories mMenusData already holds.
                    if (msg.what == MSG_LOAD_MENUS_FAIL) {
                        ToastUtils.showFailToast(R.string.get_selling_off_fail);
                    }
                    dismissLoading();
                    // With zero categories the waiter gets a message dialog instead of an empty
                    // list; otherwise the select list receives the categories.
                    if (mMenusData.getCategoryCount() <= 0) {
                        WaiterDialogUtil.showMessage(getSupportFragmentManager(), "没有菜品数据，请退出应用后重试");
                    } else {
                        mMenuSelectFragment.setGroupData(mMenusData.getCategories());
                        // 处于搜索状态刷新搜索结果
                        if (mMenuSearchFragment == getFragmentByTag(CONTENT_TAG) && mMenuSearchFragment != null) {
                            mMenuSearchFragment.onHeaderUpdated();
                        }
                    }
                    if (mMenuSelectFragment != null) {
                        mMenuSelectFragment.loadOperableState();
                    }
                    // This runs after every END or FAIL, but getMandatory returns early once the
                    // cart is marked as having its mandatory dishes, so they are added at most
                    // once per cart.
                    if (mIsFromOpenTable) {
                        getMandatory();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Set from the "tans_table_open_table" intent extra; when true, finishing the menu load
     * triggers getMandatory.
     */
    private boolean mIsFromOpenTable = false;

    public OrderMenusActivity() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Setup follows a fixed order: views and listeners first, then table and cart, then
        // fragments, then title and bottom bar, and only then the async menu load and the socket
        // receiver.
        super.onCreate(savedInstanceState);
        //step1: 设置界面
        getMultiClickInterapterFactory().setFilter(NetStatusMonitor.getInstance());
        setContentView(R.layout.w_activity_ordermenus);
        setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        ButterKnife.bind(this);

        //step2：绑定监听器
        mCartButton.setOnClickListener(this);
        mSelectOverBtn.setOnClickListener(this);

        //step3: 设定全局数据
        mTableInfo = getIntent().getParcelableExtra("tans_table_open_order");
        // Without table data there is no order id and no cart, so the error dialog is shown and
        // the rest of setup is skipped; its button finishes the activity.
        if (mTableInfo == null) {
            ErpLog.error(getClass().getSimpleName(), "[onCreate] mTableInfo == null");
            showDataInitErrorDialog();
            return;
        }
        mIsFromOpenTable = getIntent().getBooleanExtra("tans_table_open_table", false);
        // The cart is looked up by order id and may already hold items from earlier visits; both
        // this activity and mMonitor listen to it.
        mMenusCart = MenuCartManager.getInstance().getCart(mTableInfo.getOrderId());
        mMenusCart.addListener(this);
        mMenusCart.addListener(mMonitor);

        // The cart's own order comment wins; only when it is empty does the table's comment fill
        // in. For example, cart "" and table "no spice" leaves "no spice" in the cart.
        if (mTableInfo != null && mMenusCart != null) {
            String comment = mMenusCart.getOrderComment();
            if (TextUtils.isEmpty(comment)) {
                //看order的数据有没有comment
                comment = mTableInfo.getOrderComment();
            }
            mMenusCart.setOrderComment(comment);
        }

        //step4: 填充内容数据
        mMenuSelectFragment = instantiateFragment(CONTENT_TAG, MenuSelectFragment.class);
        mOrderMenuState.title = mMenusCart;
        mOrderMenuState.tableInfo = mTableInfo;
        mOrderMenuState.selected = getIntent().getBooleanExtra(EXT_KEY_IS_ADD_DISH, false);
        mOrderMenuState.numberPeek = mMenuSelectFragment;
        mOrderMenuState.flowListener = new FlowLayout.RecycleBin(40);
        mOrderMenuState.clickListener = mMenuSelectFragment;
        // The state is handed over before addFragment, so the fragment has it by the time it
        // builds its views.
        mMenuSelectFragment.onDishSelected(mOrderMenuState);
        mMenuSelectFragment.setMenuListener(this);
        addFragment(mMenuSelectFragment, R.id.fragment_container, CONTENT_TAG, false, false);

        //step5: 填充标题和底部栏
        performUpdateTitle();
        performUpdateBottom();

        //step6: 加载菜品
        mMenusData.loadDataAsync(this);
        //设定开始点菜的时间点
        mMenusPageTimeGap = SystemClock.uptimeMillis();
        mSocketIOBroadcastReceiver = new SocketIOBroadcastReceiver(this);
        LocalBroadcasts.registerReceiver2(mSocketIOBroadcastReceiver, "action.socket.io");
        PayManager.getInstance().startPay();
    }

    /**
     * Redraws the badge, the done button and the price labels from the cart. A count of 0 disables
     * the cart button and the done button and hides the badge; a count of 1200 shows "999+", a
     * count of 5 shows "5".
     */
    private void performUpdateBottom() {
        int count = mMenusCart.getTotalCount();
        if (count == 0) {
            mCartButton.setEnabled(false);
            mTipView.setVisibility(View.GONE);
            mSelectOverBtn.setEnabled(false);
        } else {
            mCartButton.setEnabled(true);
            StringBuilder builder = obtainBuilder()
                    .append((count > 999) ? "999+" : count);
            mTipView.setVisibility(View.VISIBLE);
            mTipView.setTip(builder.toString(), true);
            mSelectOverBtn.setEnabled(true);
        }
        // When a discount applies, the discounted total is the main price and the original total
        // is shown struck through beside it; otherwise only the original total is shown.
        boolean hasDiscount = mMenusCart.hasDiscount();
        long originalTotal = mMenusCart.getOriginalTotalPrice();
        long discountTotal = mMenusCart.getDiscountTotalPrice();
        if (hasDiscount) {
            mSumPriceTextView.setText(NumberUtils.formatMoney(discountTotal, NumberUtils.MONEY_UNIT.RMB, (String[]) null));
            mOriginalSumPriceTextView.setText(NumberUtils.formatMoney(originalTotal, NumberUtils.MONEY_UNIT.RMB, (String[]) null));
            mOriginalSumPriceTextView.setVisibility(View.VISIBLE);
            // setFlags replaces all paint flags, so anti-aliasing is set again together with the
            // strike-through.
            mOriginalSumPriceTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            mSumPriceTextView.setText(NumberUtils.formatMoney(originalTotal, NumberUtils.MONEY_UNIT.RMB, (String[]) null));
            //保留占位，不影响布局
            mOriginalSumPriceTextView.setVisibility(View.INVISIBLE);
        }
        // The main price colour depends on the original total only: zero uses the disabled red,
        // anything else the normal red.
        if (originalTotal == 0) {
            mSumPriceTextView.setTextColor(getResources().getColor(R.color.colorBtRedDisable));
        } else {
            mSumPriceTextView.setTextColor(getResources().getColor(R.color.w_order_number_red));
        }

    }

    /**
     * Sends the time on the menu page once. For example, a start at uptime 10000 and a call at
     * 52000 reports 42000 ms and sets the start to zero, so later calls send nothing.
     */
    private void uploadPageStayTime() {
        //上报停留时间
        if (mMenusPageTimeGap != 0) {
            HashMap<String, Object> val = new HashMap<>();
            val.put("duration", SystemClock.uptimeMillis() - mMenusPageTimeGap);
            StatisticsUtil.sendMgeEvent(PageCodes.orderMenusPageCode, "b_51I4e", "view", val);
            mMenusPageTimeGap = 0;
        }
    }

    /**
     * Clears the shared builder by deleting its whole range and returns the same instance.
     */
    private StringBuilder obtainBuilder() {
        mTmpStringBuilder.delete(0, mTmpStringBuilder.length());
        return mTmpStringBuilder;
    }

    /**
     * The title is the formatted table name with its virtual number suffix, then the guest count
     * and "点菜"; for four guests the text after the name is "(4人) 点菜".
     */
    private void performUpdateTitle() {
        //设定搜索文字
        getDavidActionBar().setHint(getString(R.string.w_order_search_hint));
        if (mTableInfo != null) {
            StringBuilder builder = obtainBuilder();
            builder.append(TableNoFormatter.formatWithSuffix(mTableInfo.getTableName(), mTableInfo.getVirtualNum()));
            builder.append("(")
                    .append(mTableInfo.getCustomersCount())
                    .append("人)")
                    .append(" ")
                    .append("点菜");
            getDavidActionBar().setTitle(builder.toString());
        }
    }

    @Override
    public void onDestroy() {
        // The loading dialog is dismissed before super.onDestroy so its window does not outlive
        // the activity.
        if (null != mProgressDialog) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
        // Every listener registered on the shared cart is removed, because the cart comes from
        // MenuCartManager and can outlive this activity.
        if (mMenusCart != null) {
            mMenusCart.removeListener(this);
            mMenusCart.removeListener(mMonitor);
            mMenusCart.removeListener(mMenusConfirmFragment);
        } else {
            ErpLog.error(OrderMenusActivity.class.getSimpleName(), "[onDestroy] mMenusCart is null");
        }
        LocalBroadcasts.unregisterReceiver2(mSocketIOBroadcastReceiver);
        // An unfinished mandatory-dish request is unsubscribed so its callbacks do not touch this
        // destroyed activity.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    /**
     * Any cart change while the search page is showing switches the action bar out of search mode.
     */
    private MenuCartManager.CartCallback mMonitor = new MenuCartManager.CartCallback() {
        @Override
        public void onCartChanged() {
            if (isSearchingNow()) {
                onClearSearchKeyNotNotifySearch();
            }
        }
    };

    @Override
    public void onSearchEditTextShow(final EditText editText) {
        // The action bar can fire this after the activity is closing, when fragment transactions
        // are no longer allowed.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // Sets single-line text input, puts the cursor at the end of any existing text and makes
        // the keyboard action "done".
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        editText.setSelection(StringUtils.length(editText.getText()));
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        super.onSearchEditTextShow(editText);

        //step1: 展示搜索的fragment
        mMenuSearchFragment = instantiateFragment(CONTENT_TAG, MenuSearchFragment.class);
        mMenuSearchFragment.setClearSearchListener(this);
        mMenuSearchFragment.onHeaderUpdated();
        replaceFragment(mMenuSearchFragment, CONTENT_ID, CONTENT_TAG, true, true);

        // step2: dismiss cart
        dismissCart();

        //step3: MGEVENT
        StatisticsUtil.sendMgeEvent(PageCodes.orderMenusPageCode, "b_EXcqu", "click");
    }

    @Override
    public void onBackWithOutAnimation() {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // On the search page back pops to the select list; executePendingTransactions applies the
        // pop at once so later tag lookups see the select list.
        if (findFragmentByTag(CONTENT_TAG) == mMenuSearchFragment && !isFinishing()) {
            try {
                getSupportFragmentManager().popBackStack();
                getSupportFragmentManager().executePendingTransactions();
                return;
            } catch (Exception e) {

            }
        }
        // Only when the select list is the content does this back action finish the activity.
        if (findFragmentByTag(CONTENT_TAG) == mMenuSelectFragment) {
            finish();
        }
    }

    /**
     * True only while the fragment under CONTENT_TAG is the current mMenuSearchFragment instance.
     */
    private boolean isSearchingNow() {
        boolean isSearching = false;
        if (findFragmentByTag(CONTENT_TAG) == mMenuSearchFragment) {
            isSearching = true;
        }
        return isSearching;
    }

    @Override
    public void onFragmentCreate(Fragment fragment) {
        // Any fragment that takes the shared dish state gets it as soon as it is created.
        if (fragment instanceof DishSelectCallback && mOrderMenuState != null) {
            ((DishSelectCallback) fragment).onDishSelected(mOrderMenuState);
        }
    }

    @Override
    public void onGetRecyclerView(RecyclerView rv) {
        // The scroll distance is twice the action bar height once it has been laid out, e.g. 112
        // px for a 56 px bar; a height of 0 falls back to 96 dp converted to pixels.
        int height = getDavidActionBar().getActionBarView().getHeight();
        if (height > 0) {
            height *= 2;
        } else {
            height = DisplayUtils.dp2px(this, 96.0F);
        }
        getDavidActionBar().attachScrollListener(rv, height);
    }

    @Override
    public void onPlusMenu(View view, boolean showAnimation) {
        // The tapped view carries its dish as its tag; untagged views are ignored.
        BaseMenuInfo info = (BaseMenuInfo) view.getTag();
        if (null != info) {
            ErpLog.trace(TAG, "点击菜品 加菜 菜品名称: " + info.getName());
            ErpLog.trace(TAG, "点击菜品 加菜 菜品 id: " + info.getGroupId());
            // Items whose isPromotion() is true are not added by a plus tap; onMenuSelectClick
            // opens the weight popup for them.
            if (!info.isPromotion()) {
                // The flying-dot animation runs only when asked for and when the page is in front
                // with nothing on the back stack.
                if (showAnimation && isNeedToStartAnimation()) {
                    startParabolaAnimation(view);
                }
                mMenusCart.plus(info);
            }
            ErpLog.trace(TAG, "购物车总价: " + mMenusCart.getOriginalTotalPrice());
            ErpLog.trace(TAG, "购物车优惠价: " + mMenusCart.getDiscountTotalPrice());
        }
    }

    /**
     * Adds a temporary dish built in the temp-dish popup; a null dish is only logged, and the
     * animation starts from the anchor view without the foreground check used by onPlusMenu.
     */
    public void addTempDishToCart(DishMenuItem menuInfo, String comment, MenuItem2 printerInfo,
                                  int count, int price, View anchor) {
        //这里可以播放动画
        if (menuInfo != null) {
            startParabolaAnimation(anchor);
            mMenusCart.addTempDish(menuInfo, comment, printerInfo, count, price);
        } else {
            ErpLog.error("invalid data");
        }
    }

    /**
     * Removes the whole cart line by passing its full count; a null item does nothing.
     */
    public void removeTempDishFromCart(MenuCartManager.CartItem cartItem) {
        if (cartItem != null) {
            mMenusCart.removeDish(cartItem, cartItem.getCount());
        }
    }

    /**
     * 判断当前界面是否在前台显示
     */
    private boolean isNeedToStartAnimation() {
        // True only when the activity is resumed and the back stack is empty, so no search page or
        // back-stacked popup covers the list.
        boolean isNeedShowAnim = false;
        if (isActivityResume() && getSupportFragmentManager().getBackStackEntryCount() == 0) {
            isNeedShowAnim = true;
        }
        return isNeedShowAnim;
    }

    private void startParabolaAnimation(View view) {
        // Each call builds its own ParabolaLayout that moves a tip view from the tapped view to
        // the cart button, and reports back through onParabolaAnimatorEnd.
        ParabolaLayout parabolaLayout = new ParabolaLayout(this);
        parabolaLayout.setOnParabolaCallback(this);
        View content = getLayoutInflater()
                .inflate(R.layout.w_tip_view, parabolaLayout, false);
        parabolaLayout.setContent(content);
        parabolaLayout.startParabola(this, view, mCartButton);
    }

    @Override
    public void onReduceMenu(View view, boolean showAnimation) {
        BaseMenuInfo info = (BaseMenuInfo) view.getTag();
        if (null != info) {
            // Decreases the tagged dish by one through the cart; untagged views are ignored.
            mMenusCart.reduce(info);
        }
    }

    @Override
    public void afterEditCountMenu(View view, int count) {
        BaseMenuInfo info = (BaseMenuInfo) view.getTag();
        if (null != info) {
            // The cart may store a different count than asked for; the count is read back and a
            // statistics event is sent when they differ. For example, asking for 50 when the cart
            // keeps 20 sends the event.
            mMenusCart.setCount(info, count);
            int newCount = mMenusCart.getDishCount(info);
            if (newCount != count) {
                StatisticsUtil.sendMgeEvent(PageCodes.orderMenusPageCode, "b_lGVjK", "click");
            }
        }
    }

    @Override
    public void onMenuSelectClick(BaseMenuInfo item) {
        // Branch order matters: isPromotion() items go to the weight popup, other DishGroup items
        // to the multi-spec popup, and every remaining item is cast to ComboDish, so items
        // reaching the last branch must be combos.
        if (item != null) {
            //判断是否是称重商品
            if (item.isPromotion()) {
                // The weight popup is created once and reused; its dish and both listeners are set
                // again on every tap.
                if (mWeightMenuPopupWindowFragment == null) {
                    mWeightMenuPopupWindowFragment = instantiateFragment(TAG_WEIGHT, WeightMenuPopupWindowFragment.class);
                }
                mWeightMenuPopupWindowFragment.setDishGroup((DishGroup) item);
                mWeightMenuPopupWindowFragment.setCommentAddListener((MenuCommentLayout.OnCommentAddClickListener) this);
                mWeightMenuPopupWindowFragment.setSideDishListener((SideDishLayout.OnSideDishListener) this);
                if (!isFinishing()) {
                    mWeightMenuPopupWindowFragment.showPopup(getSupportFragmentManager());
                }
                // 判断是不是多sku商品
            } else if (item instanceof DishGroup && !item.isPromotion()) {
                // The multi-spec popup gets its comment and side-dish callbacks only when it is
                // first created, because the same instance is reused afterwards.
                if (mMultiAttrSkuPopupWindowFragment == null) {
                    mMultiAttrSkuPopupWindowFragment = instantiateFragment(TAG_MULTI_SPEC, MultiAttrSkuPopupWindowFragment.class);
                    mMultiAttrSkuPopupWindowFragment.setCommentCallback((MenuCommentLayout.OnCommentAddClickListener) this);
                    mMultiAttrSkuPopupWindowFragment.setSideDishCallback((SideDishLayout.OnSideDishListener) this);
                }
                mMultiAttrSkuPopupWindowFragment.setSpuInfo((DishGroup) item);
                if (!isFinishing()) {
                    mMultiAttrSkuPopupWindowFragment.showPopup(getSupportFragmentManager());
                }
            } else {
                //这里是套餐
                // 判断是否是固定套餐
                ComboDish comboItem = (ComboDish) item;
                // Fixed combos and selectable combos use different popups, each created once and
                // handed this activity as combo listener.
                if (comboItem.isFixed()) {
                    if (mFixComboPopupWindowFragment == null) {
                        mFixComboPopupWindowFragment = instantiateFragment(TAG_FIX_COMBO, FixComboPopupWindowFragment.class);
                        mFixComboPopupWindowFragment.setComboListener(this);
                    }
                    mFixComboPopupWindowFragment.setMenuItem(comboItem);
                    if (!isFinishing()) {
                        mFixComboPopupWindowFragment.showPopup(getSupportFragmentManager());
                    }
                } else {
                    if (mSelectableComboPopupWindowFragment == null) {
                        mSelectableComboPopupWindowFragment = instantiateFragment(TAG_UNFIX_COMBO, SelectableComboPopupWindowFragment.class);
                        mSelectableComboPopupWindowFragment.setComboListener(this);
                    }
                    mSelectableComboPopupWindowFragment.setMenuItem(comboItem);
                    if (!isFinishing()) {
                        mSelectableComboPopupWindowFragment.showPopup(getSupportFragmentManager());
                    }
                }
            }
        }
    }

    @Override
    public void onParabolaAnimatorEnd() {
        // Called when the flying dot reaches the cart, giving a shake as visual feedback.
        mVibrationFrameLayout.shake();
    }

    @Override
    public void onSearchEditTextHide(EditText editText) {
        super.onSearchEditTextHide(editText);
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // While a confirm fragment is present, hiding the search bar leaves the fragment stack
        // alone; otherwise a showing search page is popped.
        if (findFragmentByTag(ORDER_TAG) == null) {
            if (findFragmentByTag(CONTENT_TAG) == mMenuSearchFragment) {
                if (!isFinishing()) {
                    try {
                        getSupportFragmentManager().popBackStack();
                        getSupportFragmentManager().executePendingTransactions();
                    } catch (Exception e) {

                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {

        // Any exception during back handling is logged instead of crashing the screen.
        try {
            //隐藏虚拟键盘
            getDavidActionBar().hideKeyboard();

            // On the search page back only pops to the select list; otherwise super.onBackPressed
            // handles popups or closes the activity.
            if (findFragmentByTag(CONTENT_TAG) == mMenuSearchFragment && !isFinishing()) {
                //说明是处于搜索的状态
                try {
                    getSupportFragmentManager().popBackStack();
                    getSupportFragmentManager().executePendingTransactions();
                    return;
                } catch (Exception e) {

                }
            }
            LOG.log("onBackPressed ");
            super.onBackPressed();
        } catch (Exception e) {
            ErpLog.error(e);
        }
    }

    @Override
    public void onStartLoadData() {
        // Load callbacks only post messages; all UI work happens in mUiHandler.
        mUiHandler.sendEmptyMessage(MSG_LOAD_MENUS_BEGIN);
    }

    @Override
    public void onFinishLoadData() {
        mUiHandler.sendEmptyMessage(MSG_LOAD_MENUS_END);
    }

    @Override
    public void onFailLoadData(ApiResponse resp) {
        mUiHandler.sendEmptyMessage(MSG_LOAD_MENUS_FAIL);
    }

    @Override
    public void onCartCountPriceChange() {
        // Count and price changes need the bottom bar and, when it exists, the cart popup's prices
        // redrawn.
        performUpdateBottom();
        if (mMenuCartFragment != null) {
            mMenuCartFragment.refreshPrices();
        }
    }

    @Override
    public void onCartInfoChange(MenuCartManager.CartEntry cartInfo) {
        // The select list always updates the dish's count; the search page is updated too if one
        // was ever created.
        mMenuSelectFragment.onDishCountChanged(cartInfo);
        if (mMenuSearchFragment != null) {
            mMenuSearchFragment.onMenuItemChanged(cartInfo);
        }
    }

    @Override
    public void onMenuRecorderChange(MenuCartManager.CartItem recorder) {
        // A changed cart line refreshes that row and the prices in the cart popup, then the list
        // fragments through onCartInfoChange, and finally the bottom bar.
        ErpLog.trace(TAG, "onMenuRecorderChange " + recorder.toString());
        if (null != mMenuCartFragment) {
            mMenuCartFragment.refreshCartItem(recorder);
            mMenuCartFragment.refreshPrices();
        }
        onCartInfoChange(recorder.getCartEntry());
        performUpdateBottom();
    }

    @Override
    public void onMenusCateStackChange() {
        // A change in cart structure redraws the bottom bar and, if present, the whole cart popup
        // list and its prices.
        performUpdateBottom();
        if (mMenuCartFragment != null) {
            mMenuCartFragment.refreshCartItems();
            mMenuCartFragment.refreshPrices();
        }
    }

    @Override
    public void onCartClear() {
        // After clearing, onMenusCateStackChange redraws the bottom bar and cart popup again, and
        // both list fragments reload so every count shows zero.
        performUpdateBottom();
        if (null != mMenuCartFragment) {
            mMenuCartFragment.refreshPrices();
        }
        onMenusCateStackChange();
        mMenuSelectFragment.refreshMenus();
        if (mMenuSearchFragment != null) {
            mMenuSearchFragment.refreshAdapter();
        }
    }

    @Override
    public void onOrderCommentChange(String comment) {
        // Passes the new order comment to the cart popup when it exists.
        if (mMenuCartFragment != null) {
            mMenuCartFragment.setOrderComment(comment);
        }
    }

    /**
     * Reloads the select list, for example after sold-out data changes.
     */
    public void refreshView() {
        if (null != mMenuSelectFragment) {
            mMenuSelectFragment.refreshMenus();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mCartButton) {
            // The cart popup is created on first tap and then reused; further taps toggle it
            // between shown and dismissed.
            if (mMenuCartFragment == null) {
                mMenuCartFragment = new MenuCartFragment();
                mMenuCartFragment.onDishSelected(mOrderMenuState);
                mMenuCartFragment.setListener(this);
            }

            FragmentManager fm = getSupportFragmentManager();
            if (!mMenuCartFragment.isShowing()) {
                // No popup is shown while the activity is finishing, and the statistics event is
                // skipped as well.
                if (isFinishing()) {
                    return;
                }
                mMenuCartFragment.showPopup(fm);
            } else {
                mMenuCartFragment.dismissPopup();
            }

            //MGEVENT
            StatisticsUtil.sendMgeEvent(PageCodes.orderMenusPageCode, "b_gHQZb", "click");
        }

        // Done closes the cart popup and the search page before the confirm popup opens, so the
        // confirm popup sits above the select list.
        if (v == mSelectOverBtn) {

            dismissCart();
            hideSearchFragment();
            showMenuConfirmFragment();
        }
    }

    private void showMenuConfirmFragment() {
        // A confirm fragment is obtained on every call, given the shared state and this activity
        // as sold-out listener, and the stay time is reported once it is shown.
        mMenusConfirmFragment = instantiateFragment(ORDER_TAG, MenuConfirmFragment.class);
        mMenusConfirmFragment.setSellingOffListener(this);
        mMenusConfirmFragment.onDishSelected(mOrderMenuState);
        if (!isFinishing()) {
            mMenusConfirmFragment.showPopup(getSupportFragmentManager());
            uploadPageStayTime();
        }

    }

    private void dismissCart() {
        // dismiss cart
        if (mMenuCartFragment != null) {
            // Dismisses the cart popup only if it exists and is showing.
            if (mMenuCartFragment.isShowing()) {
                mMenuCartFragment.dismissPopup();
            }
        }
    }

    private void hideSearchFragment() {
        // hide search fragment
        if (findFragmentByTag(CONTENT_TAG) == mMenuSearchFragment) {
            try {
                getDavidActionBar().hideKeyboard();
                getSupportFragmentManager().popBackStack();
                getSupportFragmentManager().executePendingTransactions();
            } catch (Exception ex) {
                ToastUtils.showToast("页面状态异常");
                ErpLog.error(ex);
            }
        }
    }

    /**
     * A null dish opens the temp-dish popup for a new dish in the given category; a cart item
     * opens it for editing that item.
     */
    private void showAddTempDishFragment(MenuCateModel cate, MenuCartManager.CartItem dish) {
        mAddTempDishFragment = instantiateFragment(TAG_ADD_TEMP_DISH, AddTempDishFragment.class);
        mAddTempDishFragment.bindData(cate, mMenusCart, dish);
        mAddTempDishFragment.setCallback(this);
        if (!isFinishing()) {
            mAddTempDishFragment.showPopup(getSupportFragmentManager());
        }
    }

    @Override
    public void onFragmentTransactionStart(FragmentTransaction transaction, String tag) {
        // Only the temp-dish popup gets the slide-in and slide-out animations; other transactions
        // keep their defaults.
        if (TAG_ADD_TEMP_DISH.equals(tag)) {
            transaction.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out, R.anim.slide_right_in, R.anim.slide_right_out);
        }
    }

    private void showSideDishFragment(DishOrderCounter counter, SideDishFragment.OnSelectionFinishedListener listener) {
        // The side-dish popup is bound to the dish's counter and reports back through the given
        // listener instead of this activity.
        mSideDishFragment = instantiateFragment(TAG_ADD_SIDE_DISH, SideDishFragment.class);
        mSideDishFragment.setDishSelection(counter);
        mSideDishFragment.setListener(listener);
        if (!isFinishing()) {
            mSideDishFragment.showPopup(getSupportFragmentManager());
        }
    }


    @Override
    public void onSearchEditTextChange(EditText editText, String key) {
        // Keywords reach the search page only while it is the content.
        if (getFragmentByTag(CONTENT_TAG) == mMenuSearchFragment) {
            mMenuSearchFragment.applySearchKeyword(key);
        }
    }

    @Override
    public void onCommentAddClick(CommentPopupWindowFragment.CommentListener l) {
        // A null listener opens nothing; otherwise the single comment popup is reused and its
        // listener replaced on each call.
        if (l != null) {
            if (mCommentPopupWindowFragment == null) {
                mCommentPopupWindowFragment = instantiateFragment(TAG_COMMENT, CommentPopupWindowFragment.class);
            }
            mCommentPopupWindowFragment.setCommentListener(l);
            if (!isFinishing()) {
                mCommentPopupWindowFragment.showPopup(getSupportFragmentManager());
            }
        }
    }

    @Override
    public void onSideDish(DishOrderCounter menuInfo, SideDishFragment.OnSelectionFinishedListener l) {
        showSideDishFragment(menuInfo, l);
    }

    @Override
    public void onCreateComboAndPushCart(ComboDish dish, String comment, MenuItem2 menuInfo, int count, int price) {
        // Passes a built combo with its comment, printing data, count and price straight to the
        // cart.
        mMenusCart.addCombo(dish, comment, menuInfo, count, price);
    }

    @Override
    public void onClearCartButtonClick() {

        // Clearing needs confirmation; the confirm button clears the cart, which then reports
        // through onCartClear, and cancel only closes the dialog.
        WaiterDialogUtil.showDialogWithButtons(getSupportFragmentManager(), getString(R.string.w_ordermenus_clear_cart),
                getString(R.string.w_ordermenus_clear_cart_detail),
                getString(R.string.w_ordermenus_confirm_delete),
                getString(R.string.w_ordermenus_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mMenusCart.clear();
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, "clear_menu_carts");
    }

    @Override
    public void onTempDishItemClick(MenuCartManager.CartItem cartItem) {
        // Editing a temp dish reopens the temp-dish popup for the item's own category.
        showAddTempDishFragment(cartItem.getCategory(), cartItem);
    }

    @Override
    public void onSelectOver() {
        showMenuConfirmFragment();
    }

    @Override
    public void onUpdateWeightMenuAttrInfos(MenuCartManager.CartItem item) {
        // The weight popup is reused for an existing cart item and given both listeners again
        // before it is shown.
        if (mWeightMenuPopupWindowFragment == null) {
            mWeightMenuPopupWindowFragment = instantiateFragment(TAG_WEIGHT, WeightMenuPopupWindowFragment.class);
        }
        mWeightMenuPopupWindowFragment.setCartItem(item);
        mWeightMenuPopupWindowFragment.setCommentAddListener((MenuCommentLayout.OnCommentAddClickListener) this);
        mWeightMenuPopupWindowFragment.setSideDishListener((SideDishLayout.OnSideDishListener) this);
        if (!isFinishing()) {
            mWeightMenuPopupWindowFragment.showPopup(getSupportFragmentManager());
        }
    }

    @Override
    public void onUpdateMultiSpec(MenuCartManager.CartItem item) {
        // The multi-spec popup is bound to a cart item; its callbacks are set only when it is
        // first created.
        if (mMultiAttrSkuPopupWindowFragment == null) {
            mMultiAttrSkuPopupWindowFragment = instantiateFragment(TAG_MULTI_SPEC, MultiAttrSkuPopupWindowFragment.class);
            mMultiAttrSkuPopupWindowFragment.setCommentCallback((MenuCommentLayout.OnCommentAddClickListener) this);
            mMultiAttrSkuPopupWindowFragment.setSideDishCallback((SideDishLayout.OnSideDishListener) this);
        }
        mMultiAttrSkuPopupWindowFragment.setCartItem(item);
        if (!isFinishing()) {
            mMultiAttrSkuPopupWindowFragment.showPopup(getSupportFragmentManager());
        }
    }

    @Override
    public void onUpdateFixedCombo(MenuCartManager.CartItem item) {
        // The fixed-combo popup is bound to an existing cart item so the combo can be changed.
        if (mFixComboPopupWindowFragment == null) {
            mFixComboPopupWindowFragment = instantiateFragment(TAG_FIX_COMBO, FixComboPopupWindowFragment.class);
            mFixComboPopupWindowFragment.setComboListener(this);
        }
        mFixComboPopupWindowFragment.setDishItem(item);
        if (!isFinishing()) {
            mFixComboPopupWindowFragment.showPopup(getSupportFragmentManager());
        }
    }

    @Override
    public void onUpdateSelectCombo(MenuCartManager.CartItem item) {
        // The selectable-combo popup is bound to an existing cart item in the same way.
        if (mSelectableComboPopupWindowFragment == null) {
            mSelectableComboPopupWindowFragment = instantiateFragment(TAG_UNFIX_COMBO, SelectableComboPopupWindowFragment.class);
            mSelectableComboPopupWindowFragment.setComboListener(this);
        }
        mSelectableComboPopupWindowFragment.setDishItem(item);
        if (!isFinishing()) {
            mSelectableComboPopupWindowFragment.showPopup(getSupportFragmentManager());
        }
    }


    @Override
    public void onRefresh(BroadcastBusinessOperationTO socketData) {
        // Type 7 is a merge: a matching order id keeps the activity and a matching merged order id
        // does not. Other types act only when the event's order id matches this order.
        String orderId = mTableInfo.getOrderId();
        // 7: 并台
        if (socketData.getType() == 7) {
            if (ObjectUtils.nullSafeEquals(orderId, socketData.getOrderId())) {
                showConflictMessage(R.string.conflict_error_merge_order, true);
            }
            if (ObjectUtils.nullSafeEquals(orderId, socketData.getMergedOrderId())) {
                showConflictMessage(R.string.conflict_error_merged_order, false);
            }
        } else {
            if (ObjectUtils.nullSafeEquals(orderId, socketData.getOrderId())) {
                int tipId = 0;
                boolean keepActivity = false;
                // Each recognised type picks its message resource; only type 11 keeps the
                // activity, and unknown types leave tipId at 0 and show nothing.
                switch (socketData.getType()) {
                    case 8:
                        tipId = R.string.conflict_error_cancel_order;
                        break;
                    case 11:
                        tipId = R.string.conflict_error_change_order;
                        keepActivity = true;
                        break;
                    case 2:
                        tipId = R.string.conflict_error_charge_back_order;
                        break;
                    case 40:
                        tipId = R.string.conflict_error_checkout_ing;
                        break;
                    case 50:
                        tipId = R.string.conflict_error_transform_table;
                        break;
                }
                if (tipId == 0) {
                    return;
                }
                showConflictMessage(tipId, keepActivity);
            }
        }
    }

    public void showConflictMessage(@StringRes int tipId, boolean keepActivity) {
        // When the activity is not kept, an earlier conflict dialog is dismissed first so the new
        // blocking dialog replaces it.
        if (!keepActivity) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_REFRESH_DIALOG);
            if (fragment != null) {
                WaiterDialogFragment dialog = ((WaiterDialogFragment) fragment);
                dialog.dismissAllowingStateLoss();
            }
        }
        // The dialog cannot be cancelled; the commit button only closes it, while "返回桌台" opens
        // NavigateMainActivity. When the activity is not kept, the dialog is set to single-button
        // mode.
        final WaiterDialogFragment waiterDialogFragment = WaiterDialogFragment.newInstance();
        waiterDialogFragment.setMessage(getString(tipId));
        waiterDialogFragment.setCancelText("返回桌台");
        waiterDialogFragment.setCommitText("确定");
        waiterDialogFragment.setCancelable(false);
        waiterDialogFragment.setSingleButton(!keepActivity);
        waiterDialogFragment.setCommitListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                waiterDialogFragment.dismissAllowingStateLoss();
            }
        });
        waiterDialogFragment.setCancelListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                waiterDialogFragment.dismissAllowingStateLoss();
                OrderMenusActivity.this.startActivity(new Intent(OrderMenusActivity.this, NavigateMainActivity.class));
            }
        });
        // The dialog is shown only while the activity is not finishing.
        if (!isFinishing()) {
            waiterDialogFragment.show(getSupportFragmentManager(), TAG_REFRESH_DIALOG);
        }
    }


    /**
     * 显示加载框
     *
     */
    public void showLoading(String message) {
        try {
            // The message is updated even when the dialog is already showing, so a second call
            // just changes the text.
            if (null == mProgressDialog) {
                mProgressDialog = new LoadingDialog(this);
            }

            mProgressDialog.setMessage(message);

            // 已经在显示
            if (mProgressDialog.isShowing()) {
                return;
            }

            if (!isFinishing()) {
                mProgressDialog.show();
            }
        } catch (Exception ex) {
            ErpLog.error(TAG, "showLoading " + ex.toString());
        }
    }

    /**
     * 关闭加载框
     */
    public void dismissLoading() {
        try {
            // Dismisses only a dialog that exists and is showing; errors are logged.
            if ((null != mProgressDialog) && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        } catch (Exception e) {
            ErpLog.error(TAG, "dismissLoading " + e.toString());
        }
    }

    @Override
    public void onClearSearchKeyNotNotifySearch() {
        // Turning off search mode in the action bar leads to onSearchEditTextHide, which pops the
        // search page.
        getDavidActionBar().setSearchMode(false);
    }

    @Override
    public void onTempDishTabSelected(MenuCateModel tab) {
        // A tap on the temp-dish tab opens the temp-dish popup with no existing item.
        showAddTempDishFragment(tab, null);
    }

    @Override
    public void showSearchInActionBar() {
        // The select list asks for the search feature in the action bar to be shown or removed as
        // its state changes.
        getDavidActionBar().addFeature(SearchActionBar.FEATURE_SEARCH);
    }

    @Override
    public void hideSearchInActionBar() {
        getDavidActionBar().removeFeature(SearchActionBar.FEATURE_SEARCH);
    }

    @Override
    public void onFistGroupItemClick() {
        // Puts the action bar back into title mode.
        getDavidActionBar().showTitleMode();
    }

    @Override
    public void onRefreshSellingOff() {
        // Sold-out changes from the confirm page reload the select list.
        refreshView();
    }

    @Override
    public void onRemoveTempDishFromCart(MenuCartManager.CartItem cartItem) {
        removeTempDishFromCart(cartItem);
    }

    @Override
    public void onAddTempDishToCart(DishMenuItem menuInfo, String comment, PrinterItemData printerInfo, int count, int price, View plusView) {
        // PrinterItemData is passed as the MenuItem2 argument of addTempDishToCart.
        addTempDishToCart(menuInfo, comment, printerInfo, count, price, plusView);
    }

    @Override
    public void onSaveToCartSuccess(String msg) {
        ToastUtils.showToast(msg);
        // After saving, back is pressed. This pops the topmost back stack entry: the temp dish
        // popup, which show() put on the back stack.
        onBackPressed();
    }

    // region ***MandatoryMenuToShoppingCart***

    /**
     * 获取开台类必点商品
     */
    private void getMandatory() {
        //已经设置为已必点的不应该再去设置
        if (mMenusCart.isMandatoryAdded()) {
            return;
        } else {
            // The cart is marked before the request is sent, so a failed or empty response is not
            // requested again for this cart.
            mMenusCart.setMandatoryAdded(true);
        }
        // An empty-message loading dialog covers the screen while the request runs.
        showLoading("");
        // Errors are suppressed, so a failure only closes the loading dialog without any message.
        mSubscription = RequestHelper.subscribeWith(ComponentHolder.getComponent().getOrderApi().getMandatoryDishConfig(), new ResponseSubscriber<ApiResponse<MandatoryDto>>() {
            @Override
            public void onSuccess(ApiResponse<MandatoryDto> apiResponse) {
                dismissLoading();
                // A missing body or an empty item list adds nothing.
                if (apiResponse.getData() == null || CollectionUtils.isEmpty(apiResponse.getData().getItems())) {
                    return;
                }
                for (MandatoryItemDto dto : apiResponse.getData().getItems()) {
                    pushMandatoryToCart(dto);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                dismissLoading();
            }

            @Override
            public boolean shouldSuppressError() {
                return true;
            }
        });
    }

    /**
     * 将开台必点商品放入购物车
     *
     * @param dto 开台必点商品信息
     */
    private void pushMandatoryToCart(MandatoryItemDto dto) {
        // Items whose computed count is zero or less are only logged and skipped.
        int count = getCount(dto);
        if (count > 0) {
            ErpLog.trace("OrderMenusActivity", "开台必点商品数量不为0，加入购物车:" + dto.toString());
            // "BINDING_DISH" items must match a loaded menu dish by sku and spu id; other types
            // become custom temporary dishes built from the item's name and price.
            if (TextUtils.equals(dto.getType(), "BINDING_DISH")) {
                //寻找已有的商品，如果已有商品不在菜品数据中则跳过
                DishMenuItem item = findDishById(dto, getAllDish());
                if (item != null) {
                    // The matched dish is added with a fresh DishOrderCounter holding an empty
                    // SparseIntArray and with the dish's own max count.
                    mMenusCart.addDish(item, null, null, count, item.getMaxCount(), new DishOrderCounter(item.config, new SparseIntArray()));
                }
            } else {
                //自定义商品随便生成
                DishSpuTO dishSpuTO = new DishSpuTO();
                // Name, price and member price come from the mandatory item, and the sku gets the
                // next negative id from skuId.
                DishSkuTO dishSkuTO = new DishSkuTO();
                DishMenuItem new_item = new DishMenuItem(dishSpuTO, dishSkuTO);
                new_item.config = new DishGroup(new_item);
                new_item.status = 1;
                new_item.rule = new MenuCateModel(new DishCateTO());
                new_item.temporary = true;
                new_item.custom = true;
                dishSpuTO.setName(dto.getName());
                dishSkuTO.setPrice(dto.getPrice());
                dishSkuTO.setMemberPrice(dto.getPrice());
                // 自定义商品使用递减的负数 id，避免与真实 sku 冲突
                dishSkuTO.setId(--skuId);
                new_item.setSku(dishSkuTO);
                new_item.displayName = dto.getName();
                // The custom dish gets printing data holding an empty PrinterInfoResult.
                PrinterItemData printerItemData = new PrinterItemData();
                printerItemData.setPrinterInfo(new PrinterInfoResult());
                mMenusCart.addTempDish(new_item, null, printerItemData, count, dto.getPrice());
            }
        } else {
            ErpLog.trace("OrderMenusActivity", "开台必点商品数量为0，无需加入购物车:" + dto.toString());
        }
    }

    /**
     * Starts below every generated id, since ids are pre-decremented: the first custom dish gets
     * -10001 and the next -10002.
     */
    private int skuId = -10000;

    /**
     * 在菜品列表中根据必点信息寻找菜品
     *
     * @param dto 必点信息
     * @param all 所有菜品
     * @return 存在的菜品
     */
    private DishMenuItem findDishById(MandatoryItemDto dto, List<DishMenuItem> all) {
        // Ids are compared as strings, so a dto sku id "123" matches a sku id of 123. On a match
        // the dto's name and price are overwritten with the menu's values.
        if (all != null && all.size() != 0) {
            for (DishMenuItem item : all) {
                if (item.sku != null && item.spu != null) {
                    if (TextUtils.equals(dto.getSkuId(), item.sku.getId() + "")
                            && TextUtils.equals(dto.getSpuId(), item.spu.getId() + "")) {
                        dto.setName(item.spu.getName());
                        dto.setPrice(item.sku.getPrice());
                        return item;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Flattens every category's sku list into one list on the first call; categories with null or
     * empty lists are skipped.
     */
    private List<DishMenuItem> getAllDish() {
        if (mSkuInfos != null) {
            return mSkuInfos;
        }
        mSkuInfos = new ArrayList<>();
        List<MenuCateModel> list = mMenusData.getCategories();
        if (list != null && list.size() > 0) {
            for (MenuCateModel group : list) {
                if (group.getSkuInfos() != null && group.getSkuInfos().size() > 0) {
                    mSkuInfos.addAll(group.getSkuInfos());
                }
            }
        }
        return mSkuInfos;
    }

    private int getCount(MandatoryItemDto dto) {
        // "PER_PERSON" multiplies by guest count: amount 2 with 4 guests gives 8; any other value
        // keeps 2.
        return TextUtils.equals(dto.getCalculatedBy(), "PER_PERSON")
                ? dto.getAmount() * mTableInfo.getCustomersCount() : dto.getAmount();
    }
    // endregion

    /**
     * 初始化错误对话框
     */
    private void showDataInitErrorDialog() {
        // Shown when the intent carries no table data; the only button dismisses the dialog and
        // finishes the activity.
        WaiterDialogUtil.showDialogIfAbsent(getSupportFragmentManager(), "温馨提示",
                "数据初始化错误，请返回重试", "返回", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }, "TAG_ERROR_DIALOG");
    }

}
