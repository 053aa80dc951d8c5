package com.sankuai.erp.waiter.dish.menu;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sankuai.erp.business.envdata.setting.BusinessSettingTO;
import com.sankuai.erp.domain.bean.to.action.LSOpenTableTO;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.action.bean.DishTO;
import com.sankuai.erp.waiter.action.bean.Table;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.bean.ordernew.OrderTO;
import com.sankuai.erp.waiter.bean.table.TableInfo;
import com.sankuai.erp.waiter.cache.WaiterDataCache;
import com.sankuai.erp.waiter.dish.confirm.MenuConfirmFragment;
import com.sankuai.erp.waiter.dish.menu.data.MenuCartManager;
import com.sankuai.erp.waiter.dish.menu.data.MenusData;
import com.sankuai.erp.waiter.dish.menu.view.AbsComboPopupWindowFragment;
import com.sankuai.erp.waiter.dish.menu.view.AddTempDishFragment;
import com.sankuai.erp.waiter.dish.menu.view.ChangeWeightNumberFragment;
import com.sankuai.erp.waiter.dish.menu.view.CommentPopupWindowFragment;
import com.sankuai.erp.waiter.dish.menu.view.FixComboPopupWindowFragment;
import com.sankuai.erp.waiter.dish.menu.view.MenuCartFragment;
import com.sankuai.erp.waiter.dish.menu.view.MultiAttrSkuPopupWindowFragment;
import com.sankuai.erp.waiter.dish.menu.view.SelectableComboPopupWindowFragment;
import com.sankuai.erp.waiter.dish.menu.view.WeightMenuPopupWindowFragment;
import com.sankuai.erp.waiter.env.config.PosMenuConfigLoader;
import com.sankuai.erp.waiter.env.config.PosSettingsConfigLoader;
import com.sankuai.erp.waiter.net.NetModule;
import com.sankuai.erp.waiter.net.service.TableApi;
import com.sankuai.erp.waiter.widget.WaiterDialogFragment;
import com.sankuai.erp.waiter.widget.WaiterNumberInputPopupWindowFragment;

import core.views.SwipeLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ordering jobs against the replacement servers: the menu screen opens for a table with the menu the app loads
 * from the POS; dishes, combos, weighed and temporary dishes go into the cart through their rows and popups, the cart
 * changes counts, takes a line's comment and clears, a search that finds nothing says so, and confirming places the
 * order at the POS (NetModule's port 3000: no other test may hold it at the same time).
 */
@RunWith(RobolectricTestRunner.class)
public class OrderMenusActivityTest {

    private static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(done.call());
    }

    public static View findText(View view, int id, String text) {
        if (view instanceof TextView && view.getId() == id && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), id, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static <T extends Fragment> T popup(FragmentManager fm, Class<T> type) {
        for (Fragment fragment : fm.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    private StubServer server;
    private Table table;
    private OrderMenusActivity activity;
    private View root;

    @Before
    public void startServers() throws Exception {
        Map<String, String> settings = new HashMap<>();
        settings.put("posPort", String.valueOf(NetModule.API_PORT));
        settings.put("socketPort", String.valueOf(NetModule.LOCAL_SOCKET_PORT));
        settings.put("cloudPort", "0");
        server = new StubServer(settings).start();
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(
                ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ComponentHolder.resetComponent();
        NetModule.setHost("127.0.0.1");
        MenuCartManager.getInstance().clearAll();
    }

    @After
    public void stopServers() {
        server.stop();
    }

    /** The table info the table map hands the menu screen for A1 (101) opened for two on the given order. */
    public static TableInfo infoOfA1(Table table) {
        TableInfo info = new TableInfo();
        info.setTableId(101);
        info.setTableName("A1");
        info.setCustomersCount(2);
        info.setOrderId(table.orderId);
        info.setOrderVersion(table.orderVersion);
        return info;
    }

    /** Opens table 101 for two and its menu screen as TableFragment.setTableSelected starts it. */
    private void openMenu(boolean openTable) throws Exception {
        // no campaigns from settings loaded before (the shipped one would list its dish first, under 折扣, above these)
        WaiterDataCache.getInstance().clear();
        // the menu as the app loads it from the POS at start
        PosMenuConfigLoader menu = new PosMenuConfigLoader();
        menu.setData(menu.fetch().toBlocking().first().getData());
        menu.apply();
        MenusData.getInstance().markStale();
        LSOpenTableTO open = new LSOpenTableTO();
        open.setTableId(101);
        open.setCustomer(2);
        table = ComponentHolder.getComponent().getOrderApi().openTable(open, null).toBlocking().first().getData();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderMenusActivity.class)
                .putExtra("tans_table_open_order", infoOfA1(table));
        if (openTable) {
            intent.putExtra("tans_table_open_table", true);
        }
        activity = Robolectric.buildActivity(OrderMenusActivity.class, intent).setup().get();
        root = activity.getWindow().getDecorView();
        await(() -> findText(root, R.id.title, "Braised pork") != null);
        // the screen takes its orders only while the POS's socket is connected
        await(() -> NetModule.socketConnected);
    }

    /** A tap on a row of the menu list. */
    private void tap(String name) {
        ((View) findText(root, R.id.title, name).getParent()).performClick();
        ShadowLooper.idleMainLooper();
    }

    private MenuCartManager.Cart cart() {
        return MenuCartManager.getInstance().getCart(table.orderId);
    }

    /** Confirms the cart: the confirm screen shows the total, and placing the order gives the order at the POS. */
    private OrderTO place(String total) throws Exception {
        activity.mSelectOverBtn.performClick();
        ShadowLooper.idleMainLooper();
        MenuConfirmFragment confirm = popup(activity.getSupportFragmentManager(), MenuConfirmFragment.class);
        assertTrue(confirm.isShowing());
        View screen = confirm.getWindowRootView();
        View totalView = screen.findViewById(R.id.tv_total_price);
        View order = screen.findViewById(R.id.bt_confirm);
        assertEquals(total, ((TextView) totalView).getText().toString());
        // the bottom bar: the total beside the order button, along the bottom of the screen
        int[] at = new int[2];
        int[] totalAt = new int[2];
        order.getLocationInWindow(at);
        totalView.getLocationInWindow(totalAt);
        assertEquals(screen.getHeight(), at[1] + order.getHeight());
        assertEquals(at[1] + order.getHeight() / 2, totalAt[1] + totalView.getHeight() / 2, 1);
        order.performClick();
        final TableApi tables = ComponentHolder.getComponent().getTableApi();
        await(() -> tables.getTableStatus(101, 0).execute().body().getData().getOrderStatus() == 200);
        return tables.getCheckoutInfo(table.orderId).execute().body().getData();
    }

    @Test
    public void addADishAndConfirmPlacesTheOrder() throws Exception {
        openMenu(false);
        // the dish's row in the menu list: a tap adds one portion
        tap("Braised pork");
        // a weighed dish's row opens the weight popup instead
        tap("Steamed fish");
        assertTrue(popup(activity.getSupportFragmentManager(), WeightMenuPopupWindowFragment.class).isShowing());
        popup(activity.getSupportFragmentManager(), WeightMenuPopupWindowFragment.class).dismiss();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.mSelectOverBtn.isEnabled());

        List<DishTO> lines = place("￥38").orderDishes;
        assertEquals(1, lines.size());
        assertEquals(1111, lines.get(0).skuId);
        assertEquals(1, lines.get(0).count);
        assertEquals(3800, lines.get(0).price);
    }

    @Test
    public void theCartClearsAndChangesCounts() throws Exception {
        openMenu(true);
        // the dishes required at opening: a tea per guest
        await(() -> cart().getTotalCount() == 2);
        activity.mCartButton.performClick();
        ShadowLooper.idleMainLooper();
        MenuCartFragment cartScreen = popup(activity.getSupportFragmentManager(), MenuCartFragment.class);
        RecyclerView lines = cartScreen.mCartList.getRecyclerView();
        // its rows: 清空 above the lines, the total beside 选好了 along the bottom of the screen
        int[] clear = new int[2];
        int[] list = new int[2];
        int[] over = new int[2];
        int[] total = new int[2];
        cartScreen.mClearCart.getLocationInWindow(clear);
        lines.getLocationInWindow(list);
        cartScreen.mTVSelectOver.getLocationInWindow(over);
        cartScreen.mTVSumPrice.getLocationInWindow(total);
        assertTrue(clear[1] + cartScreen.mClearCart.getHeight() <= list[1] && list[1] + lines.getHeight() <= over[1]);
        assertEquals(cartScreen.getWindowRootView().getHeight(), over[1] + cartScreen.mTVSelectOver.getHeight());
        assertEquals(over[1] + cartScreen.mTVSelectOver.getHeight() / 2, total[1] + cartScreen.mTVSumPrice.getHeight() / 2, 1);
        // the category's header, then the dish's line with its stepper
        ((MenuCartFragment.CartHolder) lines.findViewHolderForAdapterPosition(1)).numberPeekLayout.getReduceView().performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, cart().getTotalCount());
        cartScreen.mClearCart.performClick();
        ShadowLooper.idleMainLooper();
        ((WaiterDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("clear_menu_carts"))
                .getDialog().findViewById(R.id.dialog_commit).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, cart().getTotalCount());

        tap("Braised pork");
        activity.mCartButton.performClick();
        ShadowLooper.idleMainLooper();
        ((MenuCartFragment.CartHolder) lines.findViewHolderForAdapterPosition(1)).numberPeekLayout.getPlusView().performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, cart().getTotalCount());

        List<DishTO> placed = place("￥76").orderDishes;
        assertEquals(1, placed.size());
        assertEquals(2, placed.get(0).count);
        assertEquals(3800, placed.get(0).price);
    }

    /** A tap on a category in the list of categories: it scrolls the menu to its dishes. */
    private void category(String name) {
        View row = (View) findText(root, R.id.name, name).getParent();
        ListView categories = (ListView) row.getParent();
        categories.performItemClick(row, categories.getPositionForView(row), 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A tap on an attribute value of a fixed combo's dish chooses it; a second tap takes it back. */
    @Test
    public void aFixedCombosAttributeValueTappedIsChosen() {
        FixComboPopupWindowFragment.FlowAttrAdapter values = new FixComboPopupWindowFragment().new FlowAttrAdapter();
        Map<String, String> chosen = new HashMap<>();
        values.bind(chosen, "Spice", Arrays.asList("mild", "hot"));
        View hot = values.getView(1, null, new FrameLayout(RuntimeEnvironment.getApplication()));
        hot.performClick();
        assertEquals("hot", chosen.get("Spice"));
        hot.performClick();
        assertFalse(chosen.containsKey("Spice"));
    }

    /** A tap on a preset comment puts it into the input, a second tap takes it out again. */
    @Test
    public void aPresetCommentTappedGoesIntoTheInput() throws Exception {
        openMenu(false);
        BusinessSettingTO.OperationCommentsBean presets = new BusinessSettingTO.OperationCommentsBean();
        presets.setType(3005);
        presets.setComments(Arrays.asList("No chili", "Hot"));
        WaiterDataCache.getInstance().setOperationComments(new ArrayList<>(Arrays.asList(presets)));
        category("Drinks");
        tap("Tea");
        popup(activity.getSupportFragmentManager(), MultiAttrSkuPopupWindowFragment.class).mCommentLayout.mTvButton.performClick();
        ShadowLooper.idleMainLooper();
        CommentPopupWindowFragment comment = popup(activity.getSupportFragmentManager(), CommentPopupWindowFragment.class);
        View hot = (View) findText(comment.mFlowLayout, R.id.dinner_order_property_item_text, "Hot").getParent();
        hot.performClick();
        assertEquals("Hot", comment.mInputEditText.getText().toString());
        hot.performClick();
        assertEquals("", comment.mInputEditText.getText().toString());
    }

    /** Adds a combo through its popup's confirm button. */
    private void addCombo(String name, Class<? extends AbsComboPopupWindowFragment> type, String choice) throws Exception {
        category("Sets");
        tap(name);
        AbsComboPopupWindowFragment combo = popup(activity.getSupportFragmentManager(), type);
        assertTrue(combo.isShowing());
        if (choice != null) {
            ListView rows = (ListView) combo.mContentContainer.getChildAt(0);
            rows.setSelection(rows.getCount() - 1);
            shadowOf(Looper.getMainLooper()).idle();
            ((View) findText(combo.getWindowRootView(), R.id.tv_dishName, choice).getParent()).performClick();
        }
        combo.mDishCountRegulateLayout.findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aFixedComboAddsItsDishesAtItsPrice() throws Exception {
        openMenu(false);
        addCombo("Pork set", FixComboPopupWindowFragment.class, null);
        assertEquals("Braised pork×1;\nTea(small)×1;", cart().getItems().get(0).getAttachMessage());

        OrderTO order = place("￥40");
        assertEquals(4000, order.orderBase.amount);
        List<DishTO> lines = order.orderDishes;
        assertEquals(2, lines.size());
        assertEquals(1111, lines.get(0).skuId);
        assertTrue(lines.get(0).combo);
        assertEquals(3200, lines.get(0).actualPrice);
        assertEquals(800, lines.get(1).actualPrice);
    }

    @Test
    public void aSelectableComboCarriesThePriceDifferenceOfTheChoice() throws Exception {
        openMenu(false);
        // the drink group offers a small tea at the combo's price and a large one at 4 more
        addCombo("Lunch set", SelectableComboPopupWindowFragment.class, "large");

        OrderTO order = place("￥42");
        assertEquals(4200, order.orderBase.amount);
        List<DishTO> lines = order.orderDishes;
        assertEquals(2, lines.size());
        assertEquals(3000, lines.get(0).actualPrice);
        assertEquals(1212, lines.get(1).skuId);
        assertEquals(1200, lines.get(1).actualPrice);
    }

    @Test
    public void aWeighedDishIsPricedByItsWeightOnce() throws Exception {
        openMenu(false);
        weighFish("1.5");

        // 1.5 kg at 98 a kg
        List<DishTO> lines = place("￥147").orderDishes;
        assertEquals(1, lines.size());
        assertEquals(1.5, lines.get(0).weightCount, 1e-9);
        assertEquals(9800, lines.get(0).price);
    }

    /** Steamed fish's row opens the weight popup; the weight is typed on its pad (key tags) and confirmed. */
    private void weighFish(String weight) {
        tap("Steamed fish");
        WeightMenuPopupWindowFragment popup = popup(activity.getSupportFragmentManager(), WeightMenuPopupWindowFragment.class);
        enterWeight(popup, popup.mWeightInputText, popup.mConfirmView, weight);
    }

    /** The weight field of a popup opens its pad, where the weight is typed (key tags); then the popup is confirmed. */
    private static void enterWeight(Fragment popup, View field, View confirm, String weight) {
        typeOnPad(popup, field, weight);
        confirm.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The field opens the popup's number pad, where the digits are typed (key tags) and committed. */
    private static void typeOnPad(Fragment popup, View field, String digits) {
        field.performClick();
        ShadowLooper.idleMainLooper();
        View keys = popup(popup.getChildFragmentManager(), WaiterNumberInputPopupWindowFragment.class).getWindowRootView();
        for (char key : digits.toCharArray()) {
            keys.findViewWithTag(String.valueOf(key)).performClick();
        }
        keys.findViewById(R.id.commit).performClick();
    }

    @Test
    public void aTemporaryDishGoesToTheCartAndTheMenuStaysOpen() throws Exception {
        AddTempDishFragment dish = openTempDish();
        save(dish, "Noodles");

        // saving pressed back: it closed the popup (and took its back-stack entry), not the screen
        assertFalse(activity.isFinishing());
        assertFalse(dish.isShowing());
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        MenuCartManager.CartItem line = cart().getItems().get(0);
        assertTrue(line.isTemporary());
        assertEquals("Noodles", line.getMenuInfo().getName());
        assertEquals(1200, line.getTotalAmount());
    }

    /** A temporary dish added after an earlier one left the cart takes an id no line of the cart has. */
    @Test
    public void aNewTemporaryDishTakesAnIdNoCartLineHas() throws Exception {
        save(openTempDish(), "Noodles");
        save(tempDish(), "Rice");
        cart().removeDish(cart().getItems().get(0), 1);
        save(tempDish(), "Soup");
        assertTrue(cart().getItems().get(0).getDish().getGroupId() != cart().getItems().get(1).getDish().getGroupId());
    }

    /** Saves the temporary dish's popup as a bowl of the named dish at 12. */
    private static void save(AddTempDishFragment dish, String name) {
        dish.mEtDishName.setText(name);
        dish.mEtDishUnit.setText("bowl");
        typeOnPad(dish, dish.mTvPrice, "12");
        dish.mTvConfirm.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A temporary dish set to 0 portions on its count pad can't be saved, also once another field is edited. */
    @Test
    public void aTemporaryDishOfNoPortionsCannotBeSaved() throws Exception {
        AddTempDishFragment dish = openTempDish();
        dish.mEtDishName.setText("Noodles");
        typeOnPad(dish, dish.mTvNumberPeek, "0");
        ShadowLooper.idleMainLooper();
        dish.mEtDishUnit.setText("bowl");
        assertFalse(dish.mTvConfirm.isEnabled());
    }

    /** The settings as the app loads them from the POS at start (temporary dishes are on), then 临时菜 on the menu. */
    private AddTempDishFragment openTempDish() throws Exception {
        PosSettingsConfigLoader settings = new PosSettingsConfigLoader();
        settings.setData(settings.fetch().toBlocking().first().getData());
        settings.apply();
        openMenu(false);
        return tempDish();
    }

    /** 临时菜 on the open menu: its popup, once it shows the kitchen printer. */
    private AddTempDishFragment tempDish() throws Exception {
        View temp = (View) findText(root, R.id.name, "临时菜").getParent();
        ListView categories = (ListView) temp.getParent();
        categories.performItemClick(temp, categories.getPositionForView(temp), 0);
        ShadowLooper.idleMainLooper();
        final AddTempDishFragment dish = popup(activity.getSupportFragmentManager(), AddTempDishFragment.class);
        await(() -> "Kitchen".equals(dish.mTvPrinter.getText().toString()));
        return dish;
    }

    /** The row of a list that shows the given view (e.g. a dish's name). */
    private static View row(View view) {
        return view.getParent() instanceof RecyclerView ? view : row((View) view.getParent());
    }

    /** ⋯ → 备注 on the dish's cart line: the comment popup opens with the line's comment and takes the given one. */
    private void comment(MenuCartFragment cartScreen, String dish, String shown, String text) {
        row(findText(cartScreen.mCartList, R.id.menutitle, dish)).findViewById(R.id.ib_more_op).performClick();
        ShadowLooper.idleMainLooper();
        ListView actions = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        int at = actions.getPositionForView(findText(actions, R.id.text, "备注"));
        actions.performItemClick(actions.getChildAt(at - actions.getFirstVisiblePosition()), at, actions.getItemIdAtPosition(at));
        ShadowLooper.idleMainLooper();
        CommentPopupWindowFragment popup = popup(cartScreen.getChildFragmentManager(), CommentPopupWindowFragment.class);
        assertEquals(shown, popup.mInputEditText.getText().toString());
        submitComment(popup, text);
    }

    @Test
    public void eachLineShowsItsOwnCommentAndPlacesIt() throws Exception {
        openMenu(false);
        tap("Braised pork");
        // two large teas with a comment, from the dish's popup
        category("Drinks");
        tap("Tea");
        MultiAttrSkuPopupWindowFragment tea = popup(activity.getSupportFragmentManager(), MultiAttrSkuPopupWindowFragment.class);
        ((View) findText(tea.mSpecFlowLayout, R.id.dinner_order_property_item_text, "large").getParent()).performClick();
        tea.mDishCountRegulateLayout.mNumberpeek.getPlusView().performClick();
        tea.mCommentLayout.mTvButton.performClick();
        ShadowLooper.idleMainLooper();
        CommentPopupWindowFragment teaComment = popup(activity.getSupportFragmentManager(), CommentPopupWindowFragment.class);
        teaComment.mInputEditText.setText("no sugar");
        teaComment.getWindowRootView().findViewById(R.id.bt_confirm).performClick();
        ShadowLooper.idleMainLooper();
        tea.mDishCountRegulateLayout.mTvConfirm.performClick();
        ShadowLooper.idleMainLooper();

        activity.mCartButton.performClick();
        ShadowLooper.idleMainLooper();
        MenuCartFragment cartScreen = popup(activity.getSupportFragmentManager(), MenuCartFragment.class);
        comment(cartScreen, "Braised pork", "", "No chili");
        comment(cartScreen, "Tea", "no sugar", "no sugar, hot");
        comment(cartScreen, "Tea", "no sugar, hot", "warm");
        // each row shows its own line's comment, in the cart and on the confirm screen
        assertTrue(findText(row(findText(cartScreen.mCartList, R.id.menutitle, "Braised pork")), R.id.attachmessage, "No chili") != null);
        assertTrue(findText(row(findText(cartScreen.mCartList, R.id.menutitle, "Tea")), R.id.attachmessage, "warm") != null);
        activity.mSelectOverBtn.performClick();
        ShadowLooper.idleMainLooper();
        View confirm = popup(activity.getSupportFragmentManager(), MenuConfirmFragment.class).getWindowRootView();
        assertTrue(findText(row(findText(confirm, R.id.dish_name, "Braised pork")), R.id.dish_detail, "No chili") != null);
        assertTrue(findText(row(findText(confirm, R.id.dish_name, "Tea")), R.id.dish_detail, "warm") != null);

        List<DishTO> placed = place("￥74").orderDishes;
        assertEquals(2, placed.size());
        assertEquals("No chili", placed.get(0).comment);
        assertEquals("warm", placed.get(1).comment);
    }

    /**
     * Swipe → 备注 on confirm rows: each popup opens with its own line's text and writes to it, also when rows are first
     * laid out while another row's popup is up (they find that popup under its tag).
     */
    @Test
    public void eachConfirmRowCommentsItsOwnLine() throws Exception {
        RecyclerView rows = confirmRowsOfPorkAndFiveFish();
        CommentPopupWindowFragment first = openComment(rows, 0, "");
        // the last rows get their holders while the first row's popup is up
        rows.scrollToPosition(5);
        ShadowLooper.idleMainLooper();
        submitComment(first, "no chili");
        submitComment(openComment(rows, 5, ""), "mild");
        submitComment(openComment(rows, 0, "no chili"), "no chili, lean");

        List<DishTO> placed = place("￥381").orderDishes;
        assertEquals("no chili, lean", placed.get(0).comment);
        assertEquals("mild", placed.get(5).comment);
    }

    /** A confirm row's weight, typed while rows get their holders, goes to its own line. */
    @Test
    public void aConfirmRowsWeightGoesToItsOwnLine() throws Exception {
        RecyclerView rows = confirmRowsOfPorkAndFiveFish();
        rows.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_weight_number).performClick();
        ShadowLooper.idleMainLooper();
        ChangeWeightNumberFragment weight = popup(confirmScreen().getChildFragmentManager(), ChangeWeightNumberFragment.class);
        rows.scrollToPosition(5);
        ShadowLooper.idleMainLooper();
        enterWeight(weight, weight.mWeightInputText, weight.mConfirmView, "1");

        List<DishTO> placed = place("￥430").orderDishes;
        assertEquals(1, placed.get(1).weightCount, 1e-9);
        assertEquals(0.8, placed.get(4).weightCount, 1e-9);
    }

    /** The rows of Braised pork and five weighed fish lines (0.5 to 0.9 kg) on the confirm screen, which shows four. */
    private RecyclerView confirmRowsOfPorkAndFiveFish() throws Exception {
        openMenu(false);
        tap("Braised pork");
        for (String weight : new String[]{".5", ".6", ".7", ".8", ".9"}) {
            weighFish(weight);
        }
        activity.mSelectOverBtn.performClick();
        ShadowLooper.idleMainLooper();
        return (RecyclerView) row(findText(confirmScreen().getWindowRootView(), R.id.dish_name, "Braised pork")).getParent();
    }

    /** A confirm row's swipe opens its actions also after a vertical move over the row (a scroll of the list). */
    @Test
    public void aConfirmRowSwipesOpenAfterAVerticalMove() throws Exception {
        openMenu(false);
        tap("Braised pork");
        activity.mSelectOverBtn.performClick();
        ShadowLooper.idleMainLooper();
        SwipeLayout swipe = (SwipeLayout) row(findText(confirmScreen().getWindowRootView(), R.id.dish_name, "Braised pork"));
        int x = swipe.getWidth() * 3 / 4;
        int y = swipe.getHeight() / 2;
        drag(swipe, x, y, x, y + 100);
        assertFalse(swipe.isOpen());
        drag(swipe, x, y, x - swipe.getWidth() / 2, y);
        assertTrue(swipe.isOpen());
    }

    /** A finger down on the view at (x, y), moved in four steps to (toX, toY) and lifted. */
    private static void drag(View view, int x, int y, int toX, int toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE,
                    x + (toX - x) * i / 4, y + (toY - y) * i / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, toX, toY, 0));
        ShadowLooper.idleMainLooper();
    }

    private MenuConfirmFragment confirmScreen() {
        return popup(activity.getSupportFragmentManager(), MenuConfirmFragment.class);
    }

    /** The 备注 action of the confirm screen's row at the position, whose popup opens with the line's comment. */
    private CommentPopupWindowFragment openComment(RecyclerView rows, int position, String shown) {
        rows.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        rows.getLayoutManager().findViewByPosition(position).findViewById(R.id.tv_comment).performClick();
        ShadowLooper.idleMainLooper();
        CommentPopupWindowFragment popup = popup(confirmScreen().getChildFragmentManager(), CommentPopupWindowFragment.class);
        assertEquals(shown, popup.mInputEditText.getText().toString());
        return popup;
    }

    private static void submitComment(CommentPopupWindowFragment popup, String text) {
        popup.mInputEditText.setText(text);
        popup.getWindowRootView().findViewById(R.id.bt_confirm).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aSearchThatFindsNothingSaysSo() throws Exception {
        openMenu(false);
        root.findViewById(R.id.actionbar_search_icon).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((EditText) root.findViewById(R.id.actionbar_search_input_edit)).setText("9999");
        ShadowLooper.idleMainLooper();
        TextView empty = root.findViewById(R.id.tv_search_empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("没有找到相关菜品", empty.getText().toString());
    }
}
