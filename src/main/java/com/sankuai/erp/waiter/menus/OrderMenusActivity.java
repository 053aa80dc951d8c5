/*
 * Runs the ordering screen for one table. It shows the menu catalog, keeps the bottom bar in step
 * with that table's cart, and sends each dish tap to the right popup for weighed dishes,
 * multi-spec dishes, fixed combos or group combos. The cart tree comes from the ComboData
 * singleton, keyed by table id. This activity listens to it, so every add, reduce or clear
 * refreshes the bottom total, the menu and search lists, and the cart panel. Catalog-load
 * callbacks go through a main-looper handler that shows and hides a loading dialog. Socket
 * broadcasts about the same order raise a conflict dialog that can send the user back to the main
 * screen.
 */
package com.sankuai.erp.waiter.menus;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.platform.util.EventTracker;
import com.sankuai.erp.platform.util.OrderIdUtils;
import com.sankuai.erp.waiter.NavigateMainActivity;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.bean.table.TableInfo;
import com.sankuai.erp.waiter.menus.confirm.MenuConfirmFragment;
import com.sankuai.erp.waiter.menus.widget.CommentPopupWindowFragment;
import com.sankuai.erp.waiter.menus.widget.FixComboPopupWindowFragment;
import com.sankuai.erp.waiter.menus.widget.GroupComboPopupWindowFragment;
import com.sankuai.erp.waiter.menus.widget.MenuCartFragment;
import com.sankuai.erp.waiter.menus.widget.MultiAttrSkuPopupWindowFragment;
import com.sankuai.erp.waiter.menus.widget.WeightMenuPopupWindowFragment;
import com.sankuai.erp.waiter.net.socketio.BroadcastBusinessOperationTO;
import com.sankuai.erp.waiter.net.socketio.SocketIOBroadcastReceiver;
import com.sankuai.erp.waiter.order.BroadcastRegistry;
import com.sankuai.erp.waiter.statistics.StatisticsConstants;
import com.sankuai.erp.waiter.table.TableNameUtil;
import com.sankuai.erp.waiter.util.DialogUtil;
import com.sankuai.erp.waiter.util.PosConnectionManager;
import com.sankuai.erp.waiter.util.ViewHelper;
import com.sankuai.erp.waiter.widget.ToastUtil;
import com.sankuai.erp.waiter.widget.WaiterDialogFragment;

import core.app.AbsDavidActionBarActivity;
import core.utils.Logger;
import core.utils.NumberUtils;
import core.views.FlowLayout;
import core.views.ParabolaLayout;
import core.views.TipView;
import core.views.VibrationFrameLayout;

import java.util.HashMap;

import sankuai.erp.actions.pay.PayManager;
import sankuai.erp.actions.scan.MonitorPage;
import sankuai.erp.actions.scan.MonitorScope;
import sankuai.erp.actions.views.LoadingDialog;

/**
 * Implements the listener interfaces of the menu list, search, cart panel, popups, catalog loader,
 * cart tree, socket receiver and cart-drop animation. Each fragment reports back through these
 * methods instead of touching the cart or the bottom bar itself.
 */
@MonitorPage(scope = MonitorScope.ACTION)
public class OrderMenusActivity extends AbsDavidActionBarActivity implements View.OnClickListener,
        AbsComboPopupWindowFragment.ComboActionListener, MenuSearchFragment.SearchClearListener, MenuSelectFragment.MenuSelectListener, ComboData.MenuChangeListener, MenuCatalog.MenusDataListener,
        MenuCartFragment.CartActionListener, MultiAttrSkuPopupWindowFragment.CommentCallback, WeightMenuPopupWindowFragment.WeightCommentCallback, SocketIOBroadcastReceiver.SocketIOListener, ParabolaLayout.OnParabolaCallback {

    private static final Logger LOG = new Logger(OrderMenusActivity.class);

    /**
     * The select and search fragments share this container and the CONTENT_TAG tag. The confirm
     * fragment is placed in ORDER_CONTAINER_ID, so it can sit on top without replacing the list.
     */
    private static final int CONTENT_ID = R.id.fragment_container;
    private static final int ORDER_CONTAINER_ID = R.id.order_container;

    /**
     * Each popup type has its own tag, so the fragment manager can find and reuse each one
     * separately. TAG_REFRESH_DIALOG lets a conflict dialog that is already showing be found and
     * dismissed.
     */
    private static final String CONTENT_TAG = "CONTENT_TAG";
    private static final String ORDER_TAG = "ORDER_TAG";
    private static final String TAG_CART = "TAG_CART";
    private static final String TAG_COMMENT = "TAG_COMMENT";
    private static final String TAG_FIX_COMBO = "TAG_FIX_COMBO";
    private static final String TAG_UNFIX_COMBO = "TAG_UNFIX_COMBO";
    private static final String TAG_WEIGHT = "TAG_WEIGHT";
    private static final String TAG_MULTI_SPEC = "TAG_MULTI_SPEC";
    private static final String TAG_REFRESH_DIALOG = "tag_refresh_dialog";
    /**
     * Intent extra that the caller sets. It is copied into mOrderMenuState.isAddDish and defaults
     * to false when absent.
     */
    public static final String EXT_KEY_IS_ADD_DISH = "is_add_dish";

    @BindView(R.id.v_bottom)
    View mViewBottom;
    @BindView(R.id.tv_sum_price)
    TextView mSumPriceTextView;
    @BindView(R.id.cart)
    View mCartButton;
    @BindView(R.id.tip_view)
    TipView mTipView;
    @BindView(R.id.btn_select_over)
    View mSelectOverBtn;
    @BindView(R.id.vibration_frame_layout)
    VibrationFrameLayout mVibrationFrameLayout;
    @BindView(R.id.cart_container)
    FrameLayout mCartContainer;

    /**
     * Created in onCreate and used for the whole life of the activity. The load handler and the
     * cart callbacks dereference it without a null check.
     */
    private MenuSelectFragment mMenuSelectFragment = null;
    /**
     * Stays null until the search bar is first opened. A new instance replaces it each time search
     * opens, and every comparison with the current CONTENT_TAG fragment relies on this reference.
     */
    private MenuSearchFragment mMenuSearchFragment = null;

    /**
     * Shared scratch builder handed out by obtainBuilder. Its contents are wiped on each call, so
     * a caller must use the result before the next call.
     */
    private StringBuilder mTmpStringBuilder = new StringBuilder();

    /**
     * Catalog source for this screen. The activity registers as its listener in onCreate and
     * receives the begin, finish and fail load callbacks.
     */
    private MenuCatalog mMenusData = MenuCatalog.create();
    /**
     * Cart tree for the current table, taken from the ComboData singleton in onCreate. Every dish
     * count, the total price and the cart listeners go through it.
     */
    private ComboData.MenuTree mMenusCart = null;
    private MenuCartFragment mMenuCartFragment = null;

    private MenuConfirmFragment mMenusConfirmFragment = null;

    private TableInfo mTableInfo;

    /**
     * State shared with the fragments that implement OrderMenuStateHolder. onFragmentCreate hands
     * them this same instance, so they all see the same cart, table and add-dish flag.
     */
    private MenuModel mOrderMenuState = new MenuModel();

    private Rect mTempRect = new Rect();

    /**
     * Message codes for mUiHandler. They turn catalog-load callbacks into work done on the main
     * thread.
     */
    private static final int MSG_LOAD_MENUS_BEGIN = 1;
    private static final int MSG_LOAD_MENUS_END = 2;
    private static final int MSG_LOAD_MENUS_FAIL = 3;

    /**
     * The popup fields below are created lazily on first use and then reused. Each later open only
     * swaps in the dish or combo to edit.
     */
    private FixComboPopupWindowFragment mFixComboPopupWindowFragment = null;

    private GroupComboPopupWindowFragment mGroupComboPopupWindowFragment = null;

    private CommentPopupWindowFragment mCommentPopupWindowFragment = null;

    private WeightMenuPopupWindowFragment mWeightMenuPopupWindowFragment = null;

    private MultiAttrSkuPopupWindowFragment mMultiAttrSkuPopupWindowFragment = null;
    // 菜单页面停留时间
    public long mMenusPageTimeGap = 0;

    /**
     * Created on the first showLoading call and reused after that.
     */
    private LoadingDialog mProgressDialog = null;

    private SocketIOBroadcastReceiver mSocketIOBroadcastReceiver;

    /**
     * True between onSaveInstanceState and the next onResume. While it is set, showConflictMessage
     * skips showing its dialog, because a fragment transaction committed after state saving throws
     * IllegalStateException.
     */
    private boolean mIsSaveInstanceState = false;
    /**
     * Bound to the main looper, so load callbacks are always handled on the UI thread, whatever
     * thread sent them.
     */
    private Handler mUiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void dispatchMessage(Message msg) {

            switch (msg.what) {
                case MSG_LOAD_MENUS_BEGIN:
                    showLoading("正在加载菜单...");
                    break;
                // No break here on purpose. After the failure toast, the end branch still runs: it
                // hides the loading dialog and shows whatever catalog is present, or the
                // empty-data dialog.
                case MSG_LOAD_MENUS_FAIL:
                    ToastUtil.showToast(R.string.get_selling_off_fail);
                case MSG_LOAD_MENUS_END:
                    dismissLoading();

                    // An empty catalog, whether the load finished or failed, shows a message
                    // dialog instead of loading an empty list into the select fragment.
                    if (mMenusData.getCatalogSize() <= 0) {
                        DialogUtil.showMessageDialog(getSupportFragmentManager(), "没有菜品数据");
                    } else {
                        mMenuSelectFragment.loadCatalog(mMenusData);

                        // reportDuration is called only when the search fragment is the current
                        // content. The order of the checks makes null never match, because
                        // getFragmentByTag is compared first and the null test guards the call.
                        if (mMenuSearchFragment == getFragmentByTag(CONTENT_TAG) && mMenuSearchFragment != null) {

                            mMenuSearchFragment.reportDuration();
                        }
                    }
                    break;
                default:
                    break;
            }

        }
    };
    /**
     * Left padding of the price text, saved by onCartFragmentShow so that onCartFragmentDimiss can
     * restore it.
     */
    private int mBottomPaddingLeft;

    /**
     * Registered on the cart tree. When the cart asks for the search to be cleared, the key is
     * wiped only if the search fragment is the current content.
     */
    private ComboData.CartMonitor mMonitor = new ComboData.CartMonitor() {
        @Override
        public void onClearSearch() {
            if (isSearchingNow()) {
                onClearSearchKeyNotNotifySearch();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIsSaveInstanceState = false;

        // Multi-click handling for this activity is tied to the PosConnectionManager instance.
        getMultiClickInterapterFactory().setInterapter(PosConnectionManager.getInstance());

        setContentView(R.layout.w_activity_ordermenus);
        ButterKnife.bind(this);

        mCartButton.setOnClickListener(this);
        mSelectOverBtn.setOnClickListener(this);

        // The table comes from the launching intent under the "tans_table_open_order" key. The
        // next line reads its table id at once, so the caller must supply it.
        mTableInfo = getIntent().getParcelableExtra("tans_table_open_order");
        mMenusCart = ComboData.getInstance().getTree(mTableInfo.getTableId());
        // Both registrations are paired with removals in onDestroy. The singleton tree would
        // otherwise keep calling into a destroyed activity.
        mMenusCart.addCartListener(this);
        mMenusCart.addMonitor(mMonitor);

        // 设置一次默认key
        boolean isNeedDefaultKey = (mTableInfo != null) & (mMenusCart != null);
        // A key already stored on the tree, for example from an earlier visit to this table, is
        // kept. Only an empty key is replaced by the table's default key.
        if (isNeedDefaultKey) {
            String treeKey = mMenusCart.getKey();
            mMenusCart.setKey(TextUtils.isEmpty(treeKey) ? mTableInfo.getDefaultKey() : treeKey);
        }

        mMenuSelectFragment = instantiateFragment(CONTENT_TAG, MenuSelectFragment.class);

        // The shared state is filled in before the select fragment is added, so a holder fragment
        // that reads it when created finds the cart and table set.
        mOrderMenuState.cart = mMenusCart;
        mOrderMenuState.tableInfo = mTableInfo;
        mOrderMenuState.isAddDish = getIntent().getBooleanExtra(EXT_KEY_IS_ADD_DISH, false);

        mOrderMenuState.selectFragment = mMenuSelectFragment;
        mOrderMenuState.flowConfig = new FlowLayout.Config(40);
        mOrderMenuState.displayFragment = mMenuSelectFragment;

        mMenuSelectFragment.setMenuState(mOrderMenuState);
        mMenuSelectFragment.setSelectListener(this);

        // The select fragment is added without a back-stack entry. It is the base screen that back
        // presses fall through to.
        addFragment(mMenuSelectFragment, CONTENT_ID, CONTENT_TAG, false, false);

        performUpdateTitle();
        performUpdateBottom();

        // The catalog listener is registered only after mMenuSelectFragment exists, because the
        // load handler calls loadCatalog on it.
        mMenusData.addListener(this);

        // Start of the page-stay timer. uploadPageStayTime reads it and resets it to zero.
        mMenusPageTimeGap = SystemClock.uptimeMillis();
        mSocketIOBroadcastReceiver = new SocketIOBroadcastReceiver(this);

        // Socket broadcasts with this action reach onRefresh through the receiver. The receiver is
        // unregistered in onDestroy.
        BroadcastRegistry.register(mSocketIOBroadcastReceiver, "action.socket.io");
        PayManager.getInstance().prepare();
    }

    /**
     * Redraws the bottom bar from the cart. With zero items the cart and done buttons are disabled
     * and the count badge is hidden. Otherwise both are enabled and the badge shows the count, for
     * example 3 items shows "3". The price turns the disabled red when the total is exactly 0.
     */
    private void performUpdateBottom() {
        int dishCount = mMenusCart.getItemCount();

        if (dishCount == 0) {
            mCartButton.setEnabled(false);
            mTipView.setVisibility(View.GONE);
            mSelectOverBtn.setEnabled(false);
        } else {
            mCartButton.setEnabled(true);

            StringBuilder dishCountSB = obtainBuilder().append(dishCount);
            mTipView.setVisibility(View.VISIBLE);
            mTipView.setTip(dishCountSB.toString(), true);
            mSelectOverBtn.setEnabled(true);
        }

        mSumPriceTextView.setText(NumberUtils.formatPrice(mMenusCart.getTotalPrice()));
        if (mMenusCart.getTotalPrice() == 0) {
            mSumPriceTextView.setTextColor(getResources().getColor(R.color.colorBtRedDisable));
        } else {
            mSumPriceTextView.setTextColor(getResources().getColor(R.color.w_order_number_red));
        }
    }

    /**
     * Sends the time since onCreate as the "duration" extra of a view event. It then zeroes the
     * start time, so later calls within the same activity report nothing.
     */
    private void uploadPageStayTime() {
        if (mMenusPageTimeGap == 0) {
            return;
        }
        HashMap<String, Object> ext = new HashMap<>();
        ext.put("duration", SystemClock.uptimeMillis() - mMenusPageTimeGap);
        EventTracker.trackEventWithExtras(StatisticsConstants.PAGE_NAME, "", "view", ext);
        mMenusPageTimeGap = 0;
    }

    /**
     * Clears and returns the shared builder instead of allocating a new one. Any string a previous
     * caller built in it is lost.
     */
    private StringBuilder obtainBuilder() {
        // 删除全部字符，避免反复new
        mTmpStringBuilder.delete(0, mTmpStringBuilder.length());
        return mTmpStringBuilder;
    }

    /**
     * The title is the formatted table name, then the person count in parentheses, then the
     * ordering label. It is set only when a table is present, while the search hint is set either
     * way.
     */
    private void performUpdateTitle() {
        getDavidActionBar().setSearchHint(getString(R.string.w_order_search_hint));
        if (mTableInfo != null) {
            StringBuilder titleSB = obtainBuilder();
            titleSB.append(TableNameUtil.formatTableName(mTableInfo.getAreaId(), mTableInfo.getTableNo()));
            titleSB.append("(").append(mTableInfo.getPersonCount()).append("人)").append(" ").append("点菜");
            getDavidActionBar().setTitle(titleSB.toString());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mMenusCart.removeCartListener(this);
        mMenusCart.removeMonitor(mMonitor);
        BroadcastRegistry.unregister(mSocketIOBroadcastReceiver);
    }

    @Override
    public void onSearchEditTextShow(EditText searchEditText) {
        super.onSearchEditTextShow(searchEditText);

        mMenuSearchFragment = instantiateFragment(
                CONTENT_TAG, MenuSearchFragment.class);
        mMenuSearchFragment.setSearchListener(this);
        mMenuSearchFragment.reportDuration();
        replaceFragment(
                mMenuSearchFragment, CONTENT_ID, CONTENT_TAG, true, true);

        dismissCart();

        ViewHelper.showKeyboard(searchEditText);
        EventTracker.trackEvent(StatisticsConstants.PAGE_NAME, "b_EXcqu", "click");
    }

    /**
     * True only while the search fragment is the current content. Before search has ever opened,
     * the field is null and this is false.
     */
    private boolean isSearchingNow() {
        return findFragmentByTag(CONTENT_TAG) == mMenuSearchFragment;
    }

    @Override
    protected void onFragmentCreate(Fragment fragment) {
        if (OrderMenuStateHolder.class.isInstance(fragment) && mOrderMenuState != null) {
            OrderMenuStateHolder holder = ((OrderMenuStateHolder) fragment);
            holder.setMenuState(mOrderMenuState);
        }
    }

    @Override
    public void onPlusMenu(View view, boolean needVibrate) {
        ComboModel.Dish dish = (ComboModel.Dish) view.getTag();
        if (dish != null && !dish.isWeighted()) {
            if (needVibrate && isNeedToStartAnimation()) {
                startParabolaAnimation(view);
            }
            mMenusCart.addDish(dish);
        }
    }

    /**
     * Animates only while the activity is resumed and nothing is on the back stack. The search and
     * confirm screens are popped off the back stack when closed, so an empty stack means neither
     * covers the list.
     */
    private boolean isNeedToStartAnimation() {
        return isActivityResume() && getSupportFragmentManager().getBackStackEntryCount() == 0;
    }

    /**
     * A fresh ParabolaLayout carries an inflated tip view from the tapped view to the cart button.
     * When it lands, onParabolaAnimatorEnd shakes the cart.
     */
    private void startParabolaAnimation(View view) {
        ParabolaLayout parabolaLayout = new ParabolaLayout(this);
        parabolaLayout.setOnParabolaCallback(this);
        View tv = getLayoutInflater().inflate(R.layout.w_tip_view, parabolaLayout, false);
        parabolaLayout.setContent(tv);
        parabolaLayout.play(this, view, mCartButton);
    }

    @Override
    public void onReduceMenu(View view, boolean needVibrate) {
        ComboModel.Dish dish = (ComboModel.Dish) view.getTag();
        if (dish != null) {
            mMenusCart.reduceDish(dish);
        }
    }

    @Override
    public void afterEditCountMenu(View view, int newNumber) {
        ComboModel.Dish dish = (ComboModel.Dish) view.getTag();
        if (dish != null) {
            mMenusCart.setDishCount(dish, newNumber);
            if (mMenusCart.getDishCount(dish) != newNumber) {
                EventTracker.trackEvent(StatisticsConstants.PAGE_NAME, "b_lGVjK", "click");
            }
        }
    }

    @Override
    public void onMenuSelectClick(ComboModel.Dish dish) {
        if (dish != null) {
            if (dish.isWeighted()) {
                if (mWeightMenuPopupWindowFragment == null) {
                    mWeightMenuPopupWindowFragment = instantiateFragment(TAG_WEIGHT, WeightMenuPopupWindowFragment.class);
                }

                mWeightMenuPopupWindowFragment.setOrderItem((ComboModel.MenuDish) dish);
                // The weight popup gets its callback on every open. The multi-spec and combo
                // popups get theirs only when first created.
                mWeightMenuPopupWindowFragment.setCommentCallback(this);
                mWeightMenuPopupWindowFragment.show(getSupportFragmentManager());
            } else if (ComboModel.MenuDish.class.isInstance(dish) && !dish.isWeighted()) {
                if (mMultiAttrSkuPopupWindowFragment == null) {
                    mMultiAttrSkuPopupWindowFragment = instantiateFragment(TAG_MULTI_SPEC, MultiAttrSkuPopupWindowFragment.class);
                    mMultiAttrSkuPopupWindowFragment.setCommentCallback(this);
                }

                mMultiAttrSkuPopupWindowFragment.setOrderItem((ComboModel.MenuDish) dish);
                mMultiAttrSkuPopupWindowFragment.show(getSupportFragmentManager());
            } else {

                // Reached only for items that are not MenuDish, so the cast assumes every other
                // Dish is a Combo.
                ComboModel.Combo combo = (ComboModel.Combo) dish;

                if (combo.isFixedCombo()) {
                    if (mFixComboPopupWindowFragment == null) {
                        mFixComboPopupWindowFragment = instantiateFragment(TAG_FIX_COMBO, FixComboPopupWindowFragment.class);
                        mFixComboPopupWindowFragment.setComboListener(this);
                    }
                    mFixComboPopupWindowFragment.setComboItem(combo);

                    mFixComboPopupWindowFragment.show(getSupportFragmentManager());
                } else {
                    if (mGroupComboPopupWindowFragment == null) {
                        mGroupComboPopupWindowFragment = instantiateFragment(TAG_UNFIX_COMBO, GroupComboPopupWindowFragment.class);
                        mGroupComboPopupWindowFragment.setComboListener(this);
                    }
                    mGroupComboPopupWindowFragment.setComboItem(combo);

                    mGroupComboPopupWindowFragment.show(getSupportFragmentManager());
                }
            }
        }
    }

    @Override
    public void onParabolaAnimatorEnd() {
        mVibrationFrameLayout.vibrate();
    }

    @Override
    public void onSearchEditTextHide(EditText searchEditText) {
        super.onSearchEditTextHide(searchEditText);

        if (findFragmentByTag(ORDER_TAG) == null && findFragmentByTag(CONTENT_TAG) == mMenuSearchFragment) {
            getSupportFragmentManager().popBackStack();
            getSupportFragmentManager().executePendingTransactions();
        }
    }

    @Override
    public void onBackPressed() {
        if (findFragmentByTag(ORDER_TAG) != null && findFragmentByTag(ORDER_TAG) == mMenusConfirmFragment) {

            getSupportFragmentManager().popBackStack();
            getSupportFragmentManager().executePendingTransactions();
        } else {
            getDavidActionBar().collapseSearch();
            if (findFragmentByTag(CONTENT_TAG) == mMenuSearchFragment) {
                getSupportFragmentManager().popBackStack();
                getSupportFragmentManager().executePendingTransactions();
            } else {
                LOG.debug("onBackPressed ");
                super.onBackPressed();
            }

        }
    }

    @Override
    public void onStartLoadData() {
        mUiHandler.sendEmptyMessage(MSG_LOAD_MENUS_BEGIN);
    }

    @Override
    public void onFinishLoadData() {
        mUiHandler.sendEmptyMessage(MSG_LOAD_MENUS_END);
    }

    @Override
    public void onFailLoadData(ApiResponse response) {
        mUiHandler.sendEmptyMessage(MSG_LOAD_MENUS_FAIL);
    }

    @Override
    public void onCartCountPriceChange() {
        performUpdateBottom();
    }

    @Override
    public void onCartInfoChange(ComboData.CartInfo node) {
        LOG.debug("onCartInfoChange ");
        mMenuSelectFragment.onNodeChanged(node);
        if (mMenuSearchFragment != null) {
            mMenuSearchFragment.onNodeChanged(node);
        }
    }

    @Override
    public void onMenuRecorderChange(ComboData.MenuDish menu) {
        LOG.debug("onMenuRecorderChange " + menu);
        if (mMenuCartFragment != null) {
            mMenuCartFragment.refreshItem(menu);
        }
        onCartInfoChange(menu.getCartInfo());
    }

    @Override
    public void onMenusCateStackChange() {
        LOG.debug("onMenusCateStackChange ");
        if (mMenuCartFragment != null) {
            mMenuCartFragment.refreshCartItems();
        }
    }

    @Override
    public void onCartClear() {
        performUpdateBottom();
        onMenusCateStackChange();
        mMenuSelectFragment.refreshAll();
        if (mMenuSearchFragment != null) {
            mMenuSearchFragment.notifyDataChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // The cart panel is created once and added to cart_container only if it is not already
        // there. The pending add is run at once so the panel is attached before it is expanded or
        // collapsed.
        if (v == mCartButton) {
            if (mMenuCartFragment == null) {
                mMenuCartFragment = instantiateFragment(TAG_CART, MenuCartFragment.class);
                mMenuCartFragment.setCartListener(this);
            }

            // add once
            if (getFragmentByTag(TAG_CART) == null) {
                addFragment(mMenuCartFragment, R.id.cart_container, TAG_CART, false, false);
                getSupportFragmentManager().executePendingTransactions();
            }

            // expand or collapse
            if (!mMenuCartFragment.reportDuration()) {
                mMenuCartFragment.expandWeightFrame();
            } else {
                mMenuCartFragment.collapseWeightFrame();
            }
            EventTracker.trackEvent(StatisticsConstants.PAGE_NAME, "b_gHQZb", "click");
        }
        // Finishing the selection collapses the cart and pops the search screen before pushing the
        // confirm fragment. It also reports the page stay time, which is sent only once per
        // activity.
        if (v == mSelectOverBtn) {
            dismissCart();
            hideSearchFragment();
            mMenusConfirmFragment = instantiateFragment(ORDER_TAG, MenuConfirmFragment.class);
            addFragment(mMenusConfirmFragment, ORDER_CONTAINER_ID, ORDER_TAG, true, true);
            uploadPageStayTime();
        }
    }

    /**
     * Collapses the cart panel only when it exists and reportDuration() returns true. It is called
     * before search or confirm opens.
     */
    private void dismissCart() {
        if (mMenuCartFragment != null && mMenuCartFragment.reportDuration()) {
            mMenuCartFragment.collapseWeightFrame();
        }
    }

    private void hideSearchFragment() {
        if (findFragmentByTag(CONTENT_TAG) == mMenuSearchFragment) {
            getSupportFragmentManager().popBackStack();
            getSupportFragmentManager().executePendingTransactions();
        }
    }

    @Override
    public void onSearchEditTextChange(EditText searchEditText, String searchKey) {
        if (getFragmentByTag(CONTENT_TAG) == mMenuSearchFragment) {
            mMenuSearchFragment.updateSearchState(searchKey);
        }
    }

    @Override
    public void onRightTitleClick(TextView textView) {
        if (mMenusConfirmFragment != null) {
            mMenusConfirmFragment.onDishTipClick(textView);
        }
    }

    @Override
    public void onComment(final CommentPopupWindowFragment.CommentCallback commentCallback) {

        if (commentCallback != null) {
            if (mCommentPopupWindowFragment == null) {
                mCommentPopupWindowFragment = instantiateFragment(TAG_COMMENT, CommentPopupWindowFragment.class);
            }

            mCommentPopupWindowFragment.setCallback(commentCallback);
            mCommentPopupWindowFragment.show(getSupportFragmentManager());
        }
    }

    @Override
    public void onCreateComboAndPushCart(ComboModel.Combo combo, String comment, ComboData.AttrInfo weightSpecValue, int count, int comboIndex) {
        mMenusCart.addCombo(combo, comment, weightSpecValue, count, comboIndex);
    }

    @Override
    public void onClearCartButtonClick() {
        mMenusCart.clear();
    }

    @Override
    public void onTranslateY(int translateY, int visibleHeight, int screenHeight) {
        int panelHeight = (int) getResources().getDimension(
                R.dimen.w_waiter_menuscart_header_height);
        int maxTranslateY = (screenHeight - panelHeight);
        if (translateY >= maxTranslateY) {
            mVibrationFrameLayout.setTranslationY(0);
        } else {
            mVibrationFrameLayout.setTranslationY(translateY - maxTranslateY);
        }

        float hiddenHeight = screenHeight - translateY;
        int mPaddingLeftMax = -mSumPriceTextView.getPaddingLeft();
        mSumPriceTextView.setTranslationX((hiddenHeight * mPaddingLeftMax)
                / screenHeight);
    }

    /**
     * Saves the price text's left padding and zeroes it. It must alternate with
     * onCartFragmentDimiss, because a second call before a dismiss would save 0 and lose the
     * original padding.
     */
    public void onCartFragmentShow() {
        mBottomPaddingLeft = mSumPriceTextView.getPaddingLeft();
        mSumPriceTextView.setPadding(0, mSumPriceTextView.getPaddingTop(), mSumPriceTextView.getPaddingRight(), mSumPriceTextView.getPaddingBottom());
    }

    public void onCartFragmentDimiss() {
        mSumPriceTextView.setPadding(mBottomPaddingLeft, mSumPriceTextView.getPaddingTop(), mSumPriceTextView.getPaddingRight(), mSumPriceTextView.getPaddingBottom());
    }

    @Override
    public void onUpdateWeightMenuAttrInfos(ComboData.MenuDish menuDish) {
        if (mWeightMenuPopupWindowFragment == null) {
            mWeightMenuPopupWindowFragment = instantiateFragment(TAG_WEIGHT, WeightMenuPopupWindowFragment.class);
        }
        mWeightMenuPopupWindowFragment.setOrderItem(menuDish);
        mWeightMenuPopupWindowFragment.setCommentCallback(this);
        mWeightMenuPopupWindowFragment.show(getSupportFragmentManager());
    }

    @Override
    public void onUpdateMultiSpec(ComboData.MenuDish menuDish) {
        if (mMultiAttrSkuPopupWindowFragment == null) {
            mMultiAttrSkuPopupWindowFragment = instantiateFragment(TAG_MULTI_SPEC, MultiAttrSkuPopupWindowFragment.class);
            mMultiAttrSkuPopupWindowFragment.setCommentCallback(this);
        }
        mMultiAttrSkuPopupWindowFragment.setOrderItem(menuDish);
        mMultiAttrSkuPopupWindowFragment.show(getSupportFragmentManager());
    }

    @Override
    public void onUpdateFixedCombo(ComboData.MenuDish menu) {
        if (mFixComboPopupWindowFragment == null) {
            mFixComboPopupWindowFragment = instantiateFragment(TAG_FIX_COMBO, FixComboPopupWindowFragment.class);
            mFixComboPopupWindowFragment.setComboListener(this);
        }
        mFixComboPopupWindowFragment.setComboItem(menu);
        mFixComboPopupWindowFragment.show(getSupportFragmentManager());
    }

    @Override
    public void onUpdateSelectCombo(ComboData.MenuDish menu) {
        if (mGroupComboPopupWindowFragment == null) {
            mGroupComboPopupWindowFragment = instantiateFragment(TAG_UNFIX_COMBO, GroupComboPopupWindowFragment.class);
            mGroupComboPopupWindowFragment.setComboListener(this);
        }
        mGroupComboPopupWindowFragment.setComboItem(menu);
        mGroupComboPopupWindowFragment.show(getSupportFragmentManager());
    }

    @Override
    public void onRefresh(BroadcastBusinessOperationTO bo) {
        String tableId = mTableInfo.getTableId();
        boolean isForceRefresh = false;
        int showTipsStringId = 0;

        if (bo.getType() == 7) {
            //合并订单，强制刷新
            if (OrderIdUtils.isSameOrderId(tableId, bo.getOrderId())) {
                showConflictMessage(R.string.conflict_error_merge_order, true);
            }
            if (OrderIdUtils.isSameOrderId(tableId, bo.getMergedOrderId())) {
                showConflictMessage(R.string.conflict_error_merged_order, false);
            }
            return;
        }

        if (!OrderIdUtils.isSameOrderId(tableId, bo.getOrderId())) {
            return;
        }

        switch (bo.getType()) {
            case 2:
                showTipsStringId = R.string.conflict_error_charge_back_order;
                break;
            case 8:
                showTipsStringId = R.string.conflict_error_cancel_order;
                break;
            case 11:
                showTipsStringId = R.string.conflict_error_change_order;
                isForceRefresh = true;
                break;
            case 40:
                showTipsStringId = R.string.conflict_error_checkout_ing;
                break;
            case 50:
                showTipsStringId = R.string.conflict_error_transform_table;
                break;
            default:
                return;
        }

        showConflictMessage(showTipsStringId, isForceRefresh);
    }

    /**
     * When the dialog is not forced, any conflict dialog already shown is dismissed first, so only
     * the newest message is left. A forced dialog hides the back-to-table button, so the user can
     * only confirm, which opens NavigateMainActivity.
     */
    public void showConflictMessage(int stringId, boolean isForceRefresh) {

        if (!isForceRefresh) {
            Fragment tagDialog = getSupportFragmentManager().findFragmentByTag(TAG_REFRESH_DIALOG);
            if (tagDialog != null) {
                ((WaiterDialogFragment) tagDialog).dismissAllowingStateLoss();
            }
        }
        final WaiterDialogFragment dialog = WaiterDialogFragment.newInstance();
        dialog.setMessage(getString(stringId));
        dialog.setNegativeText("返回桌台");
        dialog.setPositiveText("确定");
        dialog.setCancelable(false);
        dialog.setShowNegative(!isForceRefresh);
        dialog.setNegativeListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                dialog.dismissAllowingStateLoss();
            }
        });
        dialog.setPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                dialog.dismissAllowingStateLoss();
                startActivity(new Intent(OrderMenusActivity.this, NavigateMainActivity.class));
            }
        });

        // After state has been saved, the dialog is dropped rather than shown. The message is lost
        // if the screen comes back.
        if (!mIsSaveInstanceState) {
            dialog.show(getSupportFragmentManager(), TAG_REFRESH_DIALOG);
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mIsSaveInstanceState = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsSaveInstanceState = false;
    }


    /**
     * Reuses one dialog and updates its message if it is already showing. Exceptions from creating
     * or showing it are swallowed, so a failed show never breaks the load flow.
     */
    public void showLoading(String message) {
        try {
            if (mProgressDialog == null) {
                mProgressDialog = new LoadingDialog(this);
            }

            mProgressDialog.setMessage(message);

            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * Dismisses only a dialog that exists and is showing. Exceptions during dismissal are
     * swallowed, the same as in showLoading.
     */
    public void dismissLoading() {
        try {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        } catch (Exception e) {
            //ignore
        }
    }

    @Override
    public void onClearSearchKeyNotNotifySearch() {
        getDavidActionBar().clearSearchKey(false);
    }
}
