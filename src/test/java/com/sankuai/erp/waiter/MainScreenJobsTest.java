package com.sankuai.erp.waiter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.LocalBroadcastManager;
import android.graphics.drawable.GradientDrawable;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.sankuai.erp.platform.util.ClickThrottle;
import com.sankuai.erp.waiter.action.bean.DishTO;
import com.sankuai.erp.waiter.action.bean.PlaceOrderTO;
import com.sankuai.erp.waiter.action.bean.Table;
import com.sankuai.erp.domain.bean.to.action.LSOpenTableTO;
import com.sankuai.erp.waiter.dao.RequestAction;
import com.sankuai.erp.waiter.dish.confirm.bean.OrderDishBuilder;
import com.sankuai.erp.waiter.dish.menu.view.CommentPopupWindowFragment;
import com.sankuai.erp.waiter.log.OperationLogUploader;
import com.sankuai.erp.waiter.net.NetModule;
import com.sankuai.erp.waiter.net.service.OrderApi;
import com.sankuai.erp.waiter.ordernew.CancelDishPopupWindowFragment;
import com.sankuai.erp.waiter.ordernew.OrderActivity;
import com.sankuai.erp.waiter.ordernew.OrderFragment;
import com.sankuai.erp.waiter.bean.ordernew.OrderTO;
import com.sankuai.erp.waiter.bean.table.TableStatusTO;
import com.sankuai.erp.waiter.scanorder.MessageDetailActivity;
import com.sankuai.erp.waiter.scanorder.MessagesActivity;
import com.sankuai.erp.waiter.scanorder.bean.BuffetMessage;
import com.sankuai.erp.waiter.scanorder.bean.DcDish;
import com.sankuai.erp.waiter.scanorder.bean.DcOrder;
import com.sankuai.erp.waiter.scanorder.constant.DishKindEnum;
import com.sankuai.erp.waiter.table.TableAdapter2;
import com.sankuai.erp.waiter.table.change.SelectTablePopupWindowFragment;
import com.sankuai.erp.waiter.table.TableFragment;
import com.sankuai.erp.waiter.table.TableItem;
import com.sankuai.erp.waiter.widget.WaiterNumberInputPopupWindowFragment;

import com.sankuai.erp.waiter.bean.WaiterUser;
import com.sankuai.erp.waiter.dao.OperationLog;
import com.sankuai.erp.waiter.dao.OperationLogDao;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.login.LoginActivity;
import com.sankuai.erp.waiter.navigate.NavigateMainActivity;
import com.sankuai.erp.waiter.navigate.about.AboutActivity;
import com.sankuai.erp.waiter.net.interceptor.TokenExpiredInterceptor;
import com.sankuai.erp.waiter.net.socketio.BroadcastBusinessOperationTO;
import com.sankuai.erp.waiter.printer.CurrentPrinter;
import com.sankuai.erp.waiter.printer.PrinterService;
import com.sankuai.erp.waiter.printer.api.helper.RetrofitHelper;
import com.sankuai.erp.waiter.printer.api.impl.PrinterClientAddApi;
import com.sankuai.erp.waiter.printer.bean.parameter.PrinterClientAddParameter;
import com.sankuai.erp.waiter.printer.push.PrintTaskManager;
import com.sankuai.erp.waiter.printer.ui.PrinterSettingsActivity;
import com.sankuai.erp.waiter.splash.SplashActivity;
import com.sankuai.erp.waiter.splash.WelComeActivity;
import com.sankuai.erp.waiter.system.SystemActivity;
import com.sankuai.erp.waiter.util.JsonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import devices.printer.NetworkPrinter;
import io.socket.client.IO;
import io.socket.client.Socket;
import rx.plugins.RxJavaHooks;
import sankuai.erp.actions.pay.PayManager;
import rx.schedulers.TestScheduler;
import server.StubServer;

import static com.sankuai.erp.waiter.StartupJobsTest.bindByTypedIp;
import static com.sankuai.erp.waiter.StartupJobsTest.signIn;
import static com.sankuai.erp.waiter.StartupJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen of a bound, signed-in waiter against the replacement servers: the drawer, live POS events,
 * token expiry, keep-alive and the operation-log upload of the splash.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartupJobsTest.App.class)
public class MainScreenJobsTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = StartupJobsTest.startServer();
    }

    @After
    public void stop() throws Exception {
        RxJavaHooks.reset();
        StartupJobsTest.stopServer(server);
    }

    private static NavigateMainActivity signedInMainScreen() throws Exception {
        signIn(bindByTypedIp());
        NavigateMainActivity main = Robolectric.buildActivity(NavigateMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Taps a drawer row as the waiter does and returns the screen it starts. */
    private static Intent tapDrawerRow(NavigateMainActivity main, int row) {
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // taps closer together than the click throttle are dropped
        RecyclerView list = main.mMenuList.getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 1920);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.menu_item).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(main).getNextStartedActivity();
    }

    /** After the splash (it loads the POS's config, the waiter's role with it), table tableId opened for 4 guests and ordered at the POS (the dishes given), then tapped on the table map: its order screen. */
    private static OrderActivity orderScreenFromTheMap(int tableId, DishTO... dishes) throws Exception {
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, signIn(bindByTypedIp())).setup().get();
        waitFor(() -> shadowOf(splash).getNextStartedActivity());
        OrderApi pos = ComponentHolder.getComponent().getOrderApi();
        LSOpenTableTO open = new LSOpenTableTO();
        open.setTableId(tableId);
        open.setCustomer(4);
        Table table = pos.openTable(open, null).toBlocking().first().getData();
        PlaceOrderTO place = new PlaceOrderTO();
        place.orderId = table.orderId;
        place.orderVersion = table.orderVersion;
        place.orderDishes = new ArrayList<>(Arrays.asList(dishes));
        pos.placeDinnerOrder(place, null).toBlocking().first();
        final NavigateMainActivity main = Robolectric.buildActivity(NavigateMainActivity.class).setup().get();
        TableFragment map = (TableFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_content_container);
        final RecyclerView list = (RecyclerView) map.mTableRecyclerView.getChildAt(0);
        List<TableItem> items = waitFor(() -> list.getAdapter() == null ? null : ((TableAdapter2) list.getAdapter()).getItems());
        int row = 0;
        while (items.get(row).isHeader() || items.get(row).getTableId() != tableId) row++;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        ClickThrottle.clearClickRecord("TablePresenterclickTable"); // a tap of an earlier test's clock
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        Intent toOrder = waitFor(() -> shadowOf(main).getNextStartedActivity());
        return Robolectric.buildActivity(OrderActivity.class, toOrder).setup().get();
    }

    /**
     * The order screen lists its table's scan-order messages; a tap on its title ("A2(4人)") changes the guest count at
     * the POS and on screen, and the operation history of the drawer lists the change.
     */
    @Test
    public void theOrderScreenChangesTheGuestCountAndListsTheTableMessages() throws Exception {
        final OrderActivity order = orderScreenFromTheMap(102);
        final OrderFragment screen = (OrderFragment) order.getSupportFragmentManager().findFragmentById(R.id.frameLayout_container);
        waitFor(() -> screen.mMessageRecyclerView.getAdapter());
        assertTrue(screen.mMessageRecyclerView.isShown());
        assertEquals(1, screen.mMessageRecyclerView.getAdapter().getItemCount());

        final TextView title = order.findViewById(R.id.tv_toolbar_title);
        assertEquals("A2(4人)", title.getText().toString());
        title.performClick();
        ShadowLooper.idleMainLooper();
        View keys = ((WaiterNumberInputPopupWindowFragment) screen.getChildFragmentManager()
                .findFragmentByTag("tag_order_merge_table_fragment")).getWindowRootView();
        keys.findViewWithTag("6").performClick();
        keys.findViewById(R.id.commit).performClick();
        waitFor(() -> "A2(6人)".contentEquals(title.getText()) ? title : null);
        assertEquals(6, ComponentHolder.getComponent().getTableApi().getTableStatus(102, 0).execute().body().getData().getCustomersCount());

        final ListView history = Robolectric.buildActivity(SystemActivity.class).setup().get().findViewById(R.id.lv_system);
        RequestAction change = waitFor(() -> history.getAdapter() == null ? null : (RequestAction) history.getAdapter().getItem(0));
        assertEquals("A2", change.getTableName());
        assertTrue(change.getHasResponse());
    }

    /** 合单 in the order screen's menu: the waiter's role allows it, and the order goes into the one of the table picked. */
    @Test
    public void theOrderScreenMergesItsOrderIntoAnotherTables() throws Exception {
        OrderActivity order = orderScreenFromTheMap(102);
        OrderApi pos = ComponentHolder.getComponent().getOrderApi();
        LSOpenTableTO open = new LSOpenTableTO();
        open.setTableId(101);
        open.setCustomer(2);
        Table other = pos.openTable(open, null).toBlocking().first().getData();
        PlaceOrderTO place = new PlaceOrderTO();
        place.orderId = other.orderId;
        place.orderVersion = other.orderVersion;
        place.orderDishes = Collections.singletonList(DishTO.builder().skuId(1111).count(1).price(3800).build());
        pos.placeDinnerOrder(place, null).toBlocking().first();

        order.findViewById(R.id.iv_toolbar_right_text).performClick();
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        int mergeOrder = menu.getAdapter().getCount() - 1; // 合单, the menu's last item
        menu.performItemClick(menu.getAdapter().getView(mergeOrder, null, menu), mergeOrder, mergeOrder);
        final OrderFragment screen = (OrderFragment) order.getSupportFragmentManager().findFragmentById(R.id.frameLayout_container);
        final View pick = waitFor(() -> {
            SelectTablePopupWindowFragment p = (SelectTablePopupWindowFragment) screen.getChildFragmentManager().findFragmentByTag("tag_order_change_table_fragment");
            return p == null ? null : p.getWindowRootView();
        });
        GridView tables = pick.findViewById(R.id.gv_table);
        tables.performItemClick(tables.getAdapter().getView(0, null, tables), 0, 0);
        TextView confirm = pick.findViewById(R.id.bt_confirm);
        assertEquals("确定", confirm.getText().toString()); // the picker serves 换桌 and 合单, not only 转菜
        confirm.performClick();
        waitFor(() -> {
            android.widget.Toast toast = ShadowToast.getLatestToast();
            return toast != null && toast.getView() != null && "合单成功".contentEquals(((TextView) toast.getView().findViewById(R.id.snackbar_text)).getText()) ? toast : null;
        });
        assertEquals(6, ComponentHolder.getComponent().getTableApi().getTableStatus(101, 0).execute().body().getData().getCustomersCount());
        assertEquals(1, ComponentHolder.getComponent().getTableApi().getTableStatus(102, 0).execute().body().getData().getStatus());
    }

    /** A printer stand-in registered as this device's own printer (type 2), as the printer settings register one. */
    private static NetworkPrinter ownPrinter() throws Exception {
        NetworkPrinter printer = new NetworkPrinter(0);
        PrinterClientAddParameter own = new PrinterClientAddParameter();
        own.puid = "127.0.0.1:" + printer.getPort();
        own.deviceID = CurrentPrinter.getPrinterName();
        RetrofitHelper.createService(PrinterClientAddApi.class).registerClientPrinter(own).execute();
        return printer;
    }

    /** Waits for the app's toast that reads text. */
    private static void waitForToast(final String text) throws Exception {
        waitFor(() -> {
            android.widget.Toast toast = ShadowToast.getLatestToast();
            return toast != null && toast.getView() != null && text.contentEquals(((TextView) toast.getView().findViewById(R.id.snackbar_text)).getText()) ? toast : null;
        });
    }

    /**
     * The order screen names who opened the table (开台人) and who ordered each round; 退菜 of a dish with a reason gives
     * this device's own printer the return ticket with the dish and the reason.
     */
    @Test
    public void theOrderScreenNamesItsStaffAndAReturnTicketCarriesTheReason() throws Exception {
        OrderActivity order = orderScreenFromTheMap(101, new OrderDishBuilder().setSkuId(1111).setName("Braised pork").setCount(2).setPrice(3800).build());
        final NetworkPrinter printer = ownPrinter();
        PrinterService.getInstance().startPushes(); // as the main screen does on a device with a printer
        try {
            OrderFragment screen = (OrderFragment) order.getSupportFragmentManager().findFragmentById(R.id.frameLayout_container);
            RecyclerView lines = screen.mRecyclerView;
            lines.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            lines.layout(0, 0, 1080, 1920);
            String shown = StartupJobsTest.texts(order);
            assertTrue(shown, shown.contains("开台人：Waiter One") && shown.contains("\nWaiter One\n")); // and over the round's dishes

            lines.getChildAt(1).findViewById(R.id.main_content).performClick(); // the dish: its operations open under it
            lines.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            lines.layout(0, 0, 1080, 1920);
            ArrayList<View> remove = new ArrayList<>();
            lines.findViewsWithText(remove, "退菜", View.FIND_VIEWS_WITH_TEXT);
            remove.get(0).performClick();
            ShadowLooper.idleMainLooper();
            CancelDishPopupWindowFragment cancel = (CancelDishPopupWindowFragment) screen.getChildFragmentManager().findFragmentByTag("tag_cancel_dish_window");
            View window = cancel.getWindowRootView();
            window.findViewById(R.id.plus).performClick(); // one of the two
            window.findViewById(R.id.tv_add_comment).performClick();
            ShadowLooper.idleMainLooper();
            View reason = ((CommentPopupWindowFragment) cancel.getChildFragmentManager().findFragmentByTag("tag_reason_window")).getWindowRootView();
            ((TextView) reason.findViewById(R.id.et_input)).setText("Too salty");
            reason.findViewById(R.id.bt_confirm).performClick();
            window.findViewById(R.id.confirm).performClick();
            waitForToast("退菜成功");
            String ticket = waitFor(() -> {
                String received = new String(printer.received(), "GBK");
                return received.contains("Too salty") ? received : null;
            });
            assertTrue(ticket, ticket.contains("Return") && ticket.contains("Braised pork × 1"));
        } finally {
            PrinterService.getInstance().stopPushes();
            synchronized (PrintTaskManager.getDoneQueue()) {
                PrintTaskManager.getDoneQueue().notifyAll(); // its stopped status loop waits here: let it end
            }
            printer.close();
        }
    }

    /** 打印测试页 in the printer settings prints on this device's own printer and says so from its print thread. */
    @Test
    public void theTestPageOnThisDevicesOwnPrinterPrintsAndSaysSo() throws Exception {
        NavigateMainActivity main = signedInMainScreen();
        NetworkPrinter printer = ownPrinter();
        try {
            final PrinterSettingsActivity settings = Robolectric.buildActivity(PrinterSettingsActivity.class, tapDrawerRow(main, 2)).setup().get();
            waitFor(() -> settings.findViewById(R.id.print_test).isShown() ? settings : null); // the printer list, this device's printer bound
            settings.findViewById(R.id.print_test).performClick();
            waitForToast("已发送测试页");
            assertTrue(new String(printer.received(), "GBK").contains("打印测试页"));
        } finally {
            printer.close();
        }
    }

    /** With the POS's socket down, a tap on the order screen's checkout is held back by the connection-lost dialog. */
    @Test
    public void aPosActionWithTheSocketDownShowsTheConnectionLostDialog() throws Exception {
        OrderActivity order = orderScreenFromTheMap(101);
        server.stop(); // the POS goes away, and with it the app's socket
        NetModule.socketConnected = false;
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // past the click throttle
        order.findViewById(R.id.tv_order_checkout_or_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(order).getNextStartedActivity()); // no checkout
        assertTrue(((DialogFragment) order.getSupportFragmentManager().findFragmentByTag("CONNECT_LOST")).getDialog().isShowing());
    }

    /** The 消息 badge of the table map opens the message centre: its tabs name their lists and a call's button reads. */
    @Test
    public void theMessageCentreTabsAndButtonsRead() throws Exception {
        NavigateMainActivity main = signedInMainScreen();
        main.findViewById(R.id.message_view).performClick();
        final MessagesActivity centre = Robolectric.buildActivity(MessagesActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(centre.tabLayout.getTitleView(0).getText().toString().startsWith("未处理"));
        assertTrue(centre.tabLayout.getTitleView(1).getText().toString().startsWith("已处理"));
        TextView deal = waitFor(() -> {
            View root = centre.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            return root.findViewById(R.id.tv_deal);
        });
        assertEquals("标记为已处理", deal.getText().toString());
        assertNotEquals(((GradientDrawable) ((View) deal.getParent()).getBackground()).getColor().getDefaultColor(), deal.getCurrentTextColor());
    }

    /** The message centre opened from the signed-in main screen, its list of the two shipped messages laid out. */
    private static MessagesActivity messageCentre() throws Exception {
        NavigateMainActivity main = signedInMainScreen();
        main.findViewById(R.id.message_view).performClick();
        MessagesActivity centre = Robolectric.buildActivity(MessagesActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        final RecyclerView list = centre.findViewById(R.id.rv_message_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 ? list : null);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return centre;
    }

    /** 接单 on the shipped scan order (502, A3) of the message centre puts its dishes on its table at the POS for its 3 guests. */
    @Test
    public void theMessageCentreAcceptsAScanOrderForItsGuests() throws Exception {
        MessagesActivity centre = messageCentre();
        RecyclerView list = centre.findViewById(R.id.rv_message_list);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(row.findViewById(R.id.tv_title).getLeft(), row.findViewById(R.id.tv_description).getLeft()); // under the title
        row.findViewById(R.id.rl_content_layout).performClick(); // the order, after the call
        final MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, shadowOf(centre).getNextStartedActivity()).setup().get();
        View accept = waitFor(() -> detail.<View>findViewById(R.id.tv_accept_order));
        RecyclerView dishes = detail.findViewById(R.id.rv_dish_list);
        View dish = dishes.getChildAt(0);
        assertEquals(dishes.getWidth(), dish.getWidth()); // the row spans the list, showing the dish's name, count and price
        for (int shown : new int[]{R.id.tv_dish_name, R.id.tv_dish_count, R.id.tv_price}) assertTrue(dish.findViewById(shown).getWidth() > 0);
        accept.performClick();
        waitFor(() -> detail.isFinishing() ? detail : null); // accepted: the detail closes

        TableStatusTO a3 = ComponentHolder.getComponent().getTableApi().getTableStatus(103, 0).execute().body().getData();
        assertEquals(3, a3.getCustomersCount());
        OrderTO order = ComponentHolder.getComponent().getTableApi().getCheckoutInfo(a3.getLocalOrderId()).execute().body().getData();
        assertEquals("Braised pork", order.orderDishes.get(0).name);
        assertEquals(2 * 3800 + 2000, order.orderBase.amount); // two braised pork, one spring rolls
    }

    /** The shipped scan order (502) opened from the message centre: its rows are parted by a line beneath each dish. */
    @Test
    public void theScanOrderDetailDrawsALineUnderEachDish() throws Exception {
        MessagesActivity centre = messageCentre();
        RecyclerView list = centre.findViewById(R.id.rv_message_list);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_content_layout).performClick();
        final MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, shadowOf(centre).getNextStartedActivity()).setup().get();
        RecyclerView dishes = waitFor(() -> {
            RecyclerView shown = detail.findViewById(R.id.rv_dish_list);
            return shown != null && shown.getChildCount() == 2 ? shown : null;
        });
        final List<RectF> drawn = new ArrayList<>();
        dishes.draw(new Canvas() {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                drawn.add(new RectF(left, top, right, bottom));
            }
        });
        for (int i = 0; i < 2; i++) {
            View row = dishes.getChildAt(i);
            assertTrue(drawn.toString(), drawn.contains(new RectF(0, row.getBottom(), dishes.getWidth(), row.getBottom() + 1))); // the 1 px gap kept below it
        }
    }

    /** A scan order's detail given a set meal first (its parts shown beneath it): its row, reused for a plain dish, shows no parts. */
    @Test
    public void aReusedScanOrderDishRowShowsNoPartsOfTheDishBefore() throws Exception {
        signedInMainScreen();
        BuffetMessage message = ComponentHolder.getComponent().getMessageApi().getMessageDetail(502).toBlocking().first().getData();
        message.setOrder(JsonUtils.fromJson(message.getContent(), DcOrder.class)); // as the detail screen's model reads it
        DcDish set = new DcDish();
        set.setSpuName("Set meal");
        set.setKind(DishKindEnum.Combo.getValue());
        set.setComboCount(1);
        set.setComboPrice(5000);
        DcDish.Sku part = set.new Sku();
        part.setSkuName("Spring rolls");
        part.setCount(1);
        part.setSpecs("");
        set.setSkues(Collections.singletonList(part));
        message.getOrder().getDishes().add(0, set);
        final MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class).setup().get();
        detail.showMessageDetail(message);
        RecyclerView dishes = waitFor(() -> detail.findViewById(R.id.rv_dish_list));
        RecyclerView.ViewHolder row = waitFor(() -> dishes.findViewHolderForAdapterPosition(0));
        TextView parts = row.itemView.findViewById(R.id.tv_comment);
        assertEquals("Spring rolls*1；", parts.getText().toString());
        assertEquals(View.VISIBLE, parts.getVisibility());
        dishes.getAdapter().bindViewHolder(row, 1); // scrolled off and reused for the braised pork
        assertEquals("Braised pork", ((TextView) row.itemView.findViewById(R.id.tv_dish_name)).getText().toString());
        assertEquals(View.GONE, parts.getVisibility());
    }

    /** Operation history, printer settings and about open from the drawer; log out clears the session and goes to sign-in. */
    @Test
    public void drawerOpensItsScreensAndLogOutReturnsToSignIn() throws Exception {
        NavigateMainActivity main = signedInMainScreen();
        Intent history = tapDrawerRow(main, 0);
        assertEquals(SystemActivity.class.getName(), history.getComponent().getClassName());
        Robolectric.buildActivity(SystemActivity.class, history).setup();
        Intent printers = tapDrawerRow(main, 2);
        assertEquals(PrinterSettingsActivity.class.getName(), printers.getComponent().getClassName());
        Intent about = tapDrawerRow(main, 3);
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        assertTrue(StartupJobsTest.texts(Robolectric.buildActivity(AboutActivity.class, about).setup().get()).contains("v "));

        assertTrue(WaiterUser.getInstance().isLogin());
        assertEquals(null, tapDrawerRow(main, 4)); // asks first
        DialogFragment confirm = (DialogFragment) main.getSupportFragmentManager().getFragments().get(main.getSupportFragmentManager().getFragments().size() - 1);
        confirm.getDialog().findViewById(R.id.dialog_commit).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(WaiterUser.getInstance().isLogin());
        assertEquals(null, ComponentHolder.getComponent().getPreferences().getString("token", null));
        assertTrue(main.isFinishing());
    }

    /** An order change the POS pushes over socket.io reaches the app's local broadcast that the table and order screens listen to. */
    @Test
    public void aPosEventOverSocketIoReachesTheScreens() throws Exception {
        signedInMainScreen();
        final AtomicReference<BroadcastBusinessOperationTO> received = new AtomicReference<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.set((BroadcastBusinessOperationTO) intent.getParcelableExtra("key_broadcast_message"));
            }
        }, new IntentFilter("action.socket.io"));
        final Socket pos = IO.socket("http://127.0.0.1:9092").connect();
        try {
            waitFor(new Callable<BroadcastBusinessOperationTO>() {
                public BroadcastBusinessOperationTO call() {
                    if (received.get() == null) { // until the app's own connection is up
                        pos.emit("message", "{\"targetType\":\"ALL\",\"includeSelf\":false,\"msgType\":\"BUSINESS_OPERATION\","
                                + "\"deviceId\":\"another-device\",\"data\":\"{\\\"type\\\":5,\\\"orderId\\\":\\\"order-7\\\"}\"}");
                    }
                    return received.get();
                }
            });
        } finally {
            pos.close();
        }
        assertEquals("order-7", received.get().getOrderId());
        assertEquals(5, received.get().getType());
    }

    /** A request answered "token invalid" (401) logs the waiter out and restarts at the welcome screen, which leads to sign-in. */
    @Test
    public void anExpiredTokenLogsOutAndRestartsAtWelcome() throws Exception {
        signIn(bindByTypedIp());
        WaiterUser.getInstance().setToken("expired-token"); // the POS has since dropped the sign-in
        final NavigateMainActivity main = Robolectric.buildActivity(NavigateMainActivity.class).setup().get(); // loads the staff
        Intent next = waitFor(new Callable<Intent>() {
            public Intent call() {
                return shadowOf(main).getNextStartedActivity();
            }
        });
        assertEquals(WelComeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra(TokenExpiredInterceptor.TAG, false));
        assertFalse(WaiterUser.getInstance().isLogin());
    }

    /** The main screen pings the POS every three minutes while it is open. */
    @Test
    public void theMainScreenPingsKeepAliveEveryThreeMinutes() throws Exception {
        TestScheduler clock = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        signedInMainScreen();
        clock.advanceTimeBy(179, TimeUnit.SECONDS);
        assertEquals(0, server.received("PUT /api/v1/devices"));
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        assertEquals(1, server.received("PUT /api/v1/devices"));
    }

    /** The main screen fetches the coupon-pay token (TokenConfig) that the coupon check page opens with. */
    @Test
    public void theMainScreenFetchesTheCouponPayToken() throws Exception {
        signedInMainScreen();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return PayManager.getInstance().hasValidTokenConfig() ? Boolean.TRUE : null;
            }
        });
    }

    /** One operation log stored as the table screens store them; the store is returned. */
    private static OperationLogDao storeAnOperationLog() {
        OperationLogDao logs = ComponentHolder.getComponent().getDaoSession().getOperationLogDao();
        OperationLog log = new OperationLog();
        log.setCategory(0);
        log.setType(3);
        log.setData("{\"tableId\":7}");
        logs.insert(log);
        return logs;
    }

    /** The splash uploads the stored operation logs and deletes them once the server took them. */
    @Test
    public void theSplashUploadsStoredOperationLogs() throws Exception {
        Intent toSplash = signIn(bindByTypedIp());
        final OperationLogDao logs = storeAnOperationLog();
        Robolectric.buildActivity(SplashActivity.class, toSplash).setup();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return logs.count() == 0 ? Boolean.TRUE : null;
            }
        });
        assertEquals(1, server.received("/api/v1/device/log"));
    }

    /** With the server unreachable, an upload of the stored operation logs gives up and keeps them for the next call. */
    @Test
    public void aFailedOperationLogUploadEndsAndKeepsTheLogs() throws Exception {
        signIn(bindByTypedIp());
        final OperationLogDao logs = storeAnOperationLog();
        server.stop();
        OperationLogUploader.uploadOperationLogs();
        Thread.sleep(500);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
                    for (StackTraceElement frame : stack) {
                        if (frame.getClassName().startsWith("com.sankuai.erp.waiter.log.OperationLogUploader")) {
                            return null;
                        }
                    }
                }
                return Boolean.TRUE;
            }
        });
        assertEquals(1, logs.count());
    }
}
