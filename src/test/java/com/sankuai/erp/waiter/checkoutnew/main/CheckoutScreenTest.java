package com.sankuai.erp.waiter.checkoutnew.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.Result;
import com.sankuai.erp.domain.bean.to.action.LSOpenTableTO;
import com.sankuai.erp.platform.TestEnvironment;

import com.sankuai.erp.business.envdata.payment.PaymentsTO;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.StartupJobsTest;
import com.sankuai.erp.waiter.action.bean.DishTO;
import com.sankuai.erp.waiter.action.bean.PlaceOrderTO;
import com.sankuai.erp.waiter.action.bean.Table;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.cache.WaiterDataCache;
import com.sankuai.erp.waiter.bean.ordernew.OrderBaseTO;
import com.sankuai.erp.waiter.bean.ordernew.OrderTO;
import com.sankuai.erp.waiter.bean.table.TableInfo;
import com.sankuai.erp.waiter.checkoutnew.BaseCheckoutFragment;
import com.sankuai.erp.waiter.checkoutnew.views.AccountingPopupWindowFragment;
import com.sankuai.erp.waiter.checkoutnew.views.CampaignsPopupWindowFragment;
import com.sankuai.erp.waiter.checkoutnew.views.PosPayPopupWindowFragment;
import com.sankuai.erp.waiter.checkoutnew.views.ReducePopupWindowFragment;
import com.sankuai.erp.waiter.dish.confirm.MenuConfirmFragment;
import com.sankuai.erp.waiter.dish.menu.OrderMenusActivity;
import com.sankuai.erp.waiter.dish.menu.data.MenusData;
import com.sankuai.erp.waiter.env.config.PosMenuConfigLoader;
import com.sankuai.erp.waiter.env.config.PosSettingsConfigLoader;
import com.sankuai.erp.waiter.net.NetModule;
import com.sankuai.erp.waiter.net.service.OrderApi;
import com.sankuai.erp.waiter.dish.menu.OrderMenusActivityTest;
import com.sankuai.erp.waiter.ordernew.OrderActivity;
import com.sankuai.erp.waiter.pay.PaidResultActivity;
import com.sankuai.erp.waiter.scan.QrScanPlusActivity;
import com.sankuai.erp.waiter.vip.fragment.VipPayDetailDialog;
import com.sankuai.erp.waiter.vip.fragment.VipStoreValueFragment;
import com.sankuai.erp.waiter.vip.widget.VipVerifyWindow;
import com.sankuai.erp.waiter.vippay.pay.CrmPayApi;
import com.sankuai.erp.waiter.vippay.pay.VipPayManager;
import com.sankuai.poscashier.activity.cashier.ErpCashierHomeActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import core.utils.NumberUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import sankuai.erp.actions.pay.PayNumberInputPopupWindowFragment;
import sankuai.erp.actions.views.ActionDialogFragment;
import server.StubServer;

/**
 * The checkout screen of a table: the bill computed from the order, QR pay through the scanner; from the order
 * screen's 结账 against the replacement server: QR pay of the whole bill, cash taken twice, the member's price and
 * stored value with the member's receipt, leaving the member, a campaign dish ordered on the ordering screen, an
 * any-amount reduction, the card terminal's pay.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartupJobsTest.App.class)
public class CheckoutScreenTest {

    private static DishTO dish(String no, int price, int count) {
        return DishTO.builder().dishNo(no).skuId(no.hashCode()).status(2).count(count).price(price)
                .memberPrice(price).actualPrice(price).type(-1).build();
    }

    private CheckoutActivity openCheckout() {
        TableInfo table = new TableInfo();
        table.setTableName("A01");
        table.setOrderId("o1");
        OrderTO order = new OrderTO();
        order.orderBase = new OrderBaseTO();
        order.orderBase.orderId = "o1";
        order.orderDishes = new ArrayList<>(Arrays.asList(dish("d1", 1250, 2), dish("d2", 880, 1)));
        order.orderPays = new ArrayList<>();
        order.orderCampaigns = new ArrayList<>();
        ActivityController<CheckoutActivity> controller = Robolectric.buildActivity(CheckoutActivity.class,
                new Intent().putExtra(CheckoutActivity.EXTRA_TABLE_INFO, table)).create();
        controller.get().getCheckoutInfo().setOrderTO(order);
        controller.start().resume().visible();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    @Test
    public void billOfTheTableIsComputedWhenCheckoutOpens() {
        CheckoutActivity activity = openCheckout();

        assertEquals(3380, activity.getCheckoutInfo().getOrderCalculateResult().getReceivable());
        assertTrue(((TextView) activity.findViewById(R.id.tv_checkout_receivable)).getText().toString().contains("33.8"));
        assertFalse(activity.findViewById(R.id.btn_checkout).isEnabled());
    }

    @Test
    public void qrPayOpensTheScannerAndTakesItsPayment() {
        CheckoutActivity activity = openCheckout();
        CheckoutFragment fragment = (CheckoutFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.frameLayout_container);
        PaymentsTO weixin = new PaymentsTO();
        weixin.setPayTypeId(7);
        weixin.setPayTypeName("微信");

        fragment.onPayTypeSelected(weixin);
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent()
                .putExtra("from_scan_pay_id", 7).putExtra("from_scan_total_fee", 3380).putExtra("from_scan_trade_no", "t1"));

        assertEquals(QrScanPlusActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(3380, activity.getCheckoutInfo().getOrderCalculateResult().getPayed());
    }

    // ---- from the order screen's 结账, against the replacement server

    private StubServer server;

    @After
    public void stop() throws Exception {
        NetModule.disconnectSocket(); // the ordering screen's socket, closed before the POS goes: the next test starts connected
        NetModule.socketConnected = true;
        if (server != null) {
            server.stop();
        }
        Field enabled = TestEnvironment.class.getDeclaredField("testEnabled"); // StartupJobsTest.App's, off for the tests after
        enabled.setAccessible(true);
        enabled.setBoolean(null, false);
    }

    private static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 300 && !done.call(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(toasts(), done.call());
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static String toasts() {
        StringBuilder out = new StringBuilder();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            collect(toast.getView(), out);
        }
        return out.toString();
    }

    /** Taps the keys (their tags) of a number pad. */
    private static void tapKeys(View pad, String keys) {
        for (char key : keys.toCharArray()) {
            pad.findViewWithTag(String.valueOf(key)).performClick();
        }
        ShadowLooper.idleMainLooper();
    }

    private static <T extends Fragment> T shown(Fragment parent, Class<T> type) {
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** Taps the row of a pay type in the checkout's list. */
    private static void tapPayType(CheckoutActivity activity, String name) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        ArrayList<View> rows = new ArrayList<>();
        root.findViewsWithText(rows, name, View.FIND_VIEWS_WITH_TEXT);
        ((View) rows.get(0).getParent()).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Table A1 ordered Braised pork and two large teas (74.00); its order screen's 结账 opens the checkout, which
     * loads the order. edit changes the restaurant the server starts with.
     */
    private CheckoutActivity checkoutFromOrderScreen(Consumer<JsonObject> edit) throws Exception {
        Table table = openTableA1(edit);
        OrderApi api = ComponentHolder.getComponent().getOrderApi();
        PlaceOrderTO place = new PlaceOrderTO();
        place.orderId = table.orderId;
        place.orderVersion = table.orderVersion;
        place.orderDishes = Arrays.asList(dish("n1", 3800, 1), dish("n2", 1800, 2));
        place.orderDishes.get(0).skuId = 1111; // Braised pork, member price 35.00
        place.orderDishes.get(0).memberPrice = 3500;
        place.orderDishes.get(1).skuId = 1212; // large tea, member price 16.00
        place.orderDishes.get(1).memberPrice = 1600;
        api.placeDinnerOrder(place, null).toBlocking().first();
        CheckoutActivity checkout = checkoutOf(table);
        assertEquals(7400, checkout.getCheckoutInfo().getOrderCalculateResult().getReceivable());
        return checkout;
    }

    /** Starts the server with the restaurant as edit changes it, loads the POS settings as at start and opens table A1 for two. */
    private Table openTableA1(Consumer<JsonObject> edit) throws Exception {
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/server/restaurant.json")), "UTF-8")).getAsJsonObject();
        edit.accept(data);
        File file = File.createTempFile("restaurant", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes("UTF-8"));
        Map<String, String> settings = new HashMap<>();
        settings.put("posPort", "3000");
        settings.put("socketPort", "9092");
        settings.put("cloudPort", "0");
        settings.put("data", file.getPath());
        server = new StubServer(settings).start();
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetModule.setHost("127.0.0.1");
        PosSettingsConfigLoader config = new PosSettingsConfigLoader(); // pay types, campaigns and the CRM setting, as loaded at start
        config.setData(config.fetch().toBlocking().first().getData());
        config.apply();
        OrderApi api = ComponentHolder.getComponent().getOrderApi();
        LSOpenTableTO open = new LSOpenTableTO();
        open.setTableId(101);
        open.setCustomer(2);
        return api.openTable(open, null).toBlocking().first().getData();
    }

    /** The order screen of the table's order; its 结账 opens the checkout, which loads the order and computes the bill. */
    private static CheckoutActivity checkoutOf(Table table) throws Exception {
        TableInfo info = new TableInfo();
        info.setTableId(101);
        info.setTableName("A1");
        info.setOrderId(table.orderId);
        info.setOrderStatus(200);
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, new Intent().putExtra("TRANS_TABLE_OPEN_TO_DETAIL", info)).setup().get();
        ShadowLooper.idleMainLooper();
        order.findViewById(R.id.tv_order_checkout_or_confirm).performClick();
        ShadowLooper.idleMainLooper();
        final CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class, shadowOf(order).getNextStartedActivity())
                .setup().visible().get();
        await(() -> checkout.getCheckoutInfo().getOrderCalculateResult() != null);
        return checkout;
    }

    private static CheckoutFragment host(CheckoutActivity activity) {
        return (CheckoutFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout_container);
    }

    /** Checks that the checkout went through: the paid screen opens and the server's order is checked out. Gives the paid screen's intent. */
    private Intent assertCheckedOut(CheckoutActivity activity) throws Exception {
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent paid = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaidResultActivity.class.getName(), paid.getComponent().getClassName());
        OrderTO order = ComponentHolder.getComponent().getTableApi().getCheckoutInfo(activity.getCheckoutInfo().getTableInfo().getOrderId())
                .execute().body().getData();
        assertEquals(300, order.orderBase.status); // checked out
        return paid;
    }

    /** QR pay of the whole bill: once the customer has paid, the scan screen puts the pay on the order and the checkout goes through on the bill with it. */
    @Test
    public void qrPayOfTheWholeBillChecksOut() throws Exception {
        CheckoutActivity checkout = checkoutFromOrderScreen(data -> { });
        tapPayType(checkout, "扫码");
        ShadowActivity.IntentForResult toScan = shadowOf(checkout).getNextStartedActivityForResult();
        shadowOf(checkout).getNextStartedActivity();
        final QrScanPlusActivity scan = Robolectric.buildActivity(QrScanPlusActivity.class, toScan.intent).setup().get();
        scan.onScanResult(new Result("134567890123456789", null, null, null)); // the customer's pay code
        await(() -> !server.tradeNos().isEmpty());
        server.markPaid(server.tradeNos().get(0));
        await(scan::isFinishing);
        shadowOf(checkout).receiveResult(toScan.intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        assertCheckedOut(checkout);
    }

    /**
     * Cash taken twice, 50.00 (too little), then 150.00 in all: cash keeps one pay, so the second entry is offered the
     * whole bill and replaces the first; the change is 76.00 and the checkout goes through. Every pay type's row is on
     * the screen.
     */
    @Test
    public void cashTakenTwiceGivesTheChangeOfAllTaken() throws Exception {
        CheckoutActivity checkout = checkoutFromOrderScreen(data -> { });
        tapPayType(checkout, "现金");
        RecyclerView list = checkout.findViewById(R.id.rv_checkout_pay_types);
        assertEquals(list.getAdapter().getItemCount(), list.getChildCount()); // the header and a row for each pay type
        AccountingPopupWindowFragment cash = shown(host(checkout), AccountingPopupWindowFragment.class);
        cash.getWindowRootView().findViewById(R.id.rl_input_layout).performClick();
        tapKeys(shown(cash, PayNumberInputPopupWindowFragment.class).getWindowRootView(), "50O");
        assertEquals(5000, checkout.getCheckoutInfo().getOrderCalculateResult().getPayed());
        tapPayType(checkout, "现金");
        cash = shown(host(checkout), AccountingPopupWindowFragment.class);
        assertEquals(NumberUtils.formatMoney(7400), cash.mTvPrice.getText().toString());
        cash.getWindowRootView().findViewById(R.id.rl_input_layout).performClick();
        tapKeys(shown(cash, PayNumberInputPopupWindowFragment.class).getWindowRootView(), "150O");
        assertEquals(7600, checkout.getCheckoutInfo().getOrderCalculateResult().getChangeOddment());
        Intent paid = assertCheckedOut(checkout);
        // the paid screen turned with the device is built again from its result, and stays open
        assertFalse(Robolectric.buildActivity(PaidResultActivity.class, paid).setup().recreate().get().isFinishing());
    }

    /** Takes cash for the amount the keys type (ending in the pad's 确定, "O"). */
    private static void takeCash(CheckoutActivity checkout, String keys) {
        tapPayType(checkout, "现金");
        AccountingPopupWindowFragment cash = shown(host(checkout), AccountingPopupWindowFragment.class);
        cash.getWindowRootView().findViewById(R.id.rl_input_layout).performClick();
        tapKeys(shown(cash, PayNumberInputPopupWindowFragment.class).getWindowRootView(), keys);
    }

    /**
     * 任意金额: the waiter types the amount to take off, 1.50; an amount above the receivable (74.00) is refused. The
     * popup names the type picked as its selected one.
     */
    @Test
    public void anyAmountReductionTakesTheTypedAmountOffTheBill() throws Exception {
        CheckoutActivity checkout = checkoutFromOrderScreen(data -> { });
        checkout.findViewById(R.id.rl_checkout_reduce).performClick();
        ReducePopupWindowFragment reduce = shown(host(checkout), ReducePopupWindowFragment.class);
        ListView types = reduce.getWindowRootView().findViewById(R.id.list_view);
        types.performItemClick(types.getAdapter().getView(3, null, types), 3, 3);
        assertEquals("任意金额", reduce.getSelectedItem().getTitle());
        View pad = shown(host(checkout), PayNumberInputPopupWindowFragment.class).getWindowRootView();
        String toastsBefore = toasts();
        tapKeys(pad, "75");
        assertFalse(pad.findViewWithTag("O").isEnabled());
        tapKeys(pad, "BB1.50");
        assertEquals("the keys show no toast", toastsBefore, toasts());
        tapKeys(pad, "O");
        assertEquals(7250, checkout.getCheckoutInfo().getOrderCalculateResult().getReceivable());
        takeCash(checkout, "72.5O");
        assertCheckedOut(checkout);
    }

    /** Types the member's number and confirms the member's detail (price, discount, balance) as the waiter does. */
    private static void lookUpMember(CheckoutActivity checkout) throws Exception {
        ((EditText) checkout.findViewById(R.id.et_checkout_vip_no)).setText("M0001");
        checkout.findViewById(R.id.tv_checkout_vip_query).performClick();
        await(() -> shown(host(checkout), VipPayDetailDialog.class) != null && shown(host(checkout), VipPayDetailDialog.class).mTvUseConfirm != null);
        shown(host(checkout), VipPayDetailDialog.class).mTvUseConfirm.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * A campaign chosen, then a member with member prices: the header no longer names the campaign that the member
     * price replaced, the member's look-up shows no "会员支付失败", and the bill at the member's price checks out.
     */
    @Test
    public void memberPriceReplacesTheChosenCampaign() throws Exception {
        CheckoutActivity checkout = checkoutFromOrderScreen(data -> {
            data.getAsJsonObject("config").getAsJsonObject("14").add("campaignConfigV2", new JsonParser().parse(
                    "{campaigns: [{id: 901, title: 'Ten off', targetType: 1, preferenceType: 3, preferenceRules: [{preferenceValue: 90}]}]}"));
            data.getAsJsonArray("members").get(0).getAsJsonObject().getAsJsonObject("gather").addProperty("openMemberPrice", true);
        });
        checkout.findViewById(R.id.rl_checkout_campaign).performClick();
        ListView campaigns = shown(host(checkout), CampaignsPopupWindowFragment.class).getWindowRootView().findViewById(R.id.list_view);
        campaigns.performItemClick(campaigns.getAdapter().getView(0, null, campaigns), 0, 0);
        TextView header = checkout.findViewById(R.id.tv_checkout_campaign);
        assertEquals("Ten off", header.getText().toString());
        lookUpMember(checkout);
        assertEquals(6700, checkout.getCheckoutInfo().getOrderCalculateResult().getReceivable());
        assertEquals(checkout.getString(R.string.un_use_campaigns), header.getText().toString());
        assertFalse(toasts().contains(checkout.getString(R.string.w_checkout_vip_pay_failed)));
        payOnTheCard(checkout); // the member's price is the bill's: the checkout goes through
    }

    /** 结账 charges the member's card with the SMS code sent to the member, typed in the code window; the customer pays. */
    private void payOnTheCard(CheckoutActivity checkout) throws Exception {
        checkout.findViewById(R.id.btn_checkout).performClick();
        await(() -> shown(host(checkout), VipStoreValueFragment.class) != null);
        VipVerifyWindow codeWindow = shown(host(checkout), VipStoreValueFragment.class).mVipWindow;
        tapKeys(codeWindow, server.sms("10000000009"));
        codeWindow.findViewById(R.id.tv_vip_dialog_commit).performClick();
        await(() -> !server.tradeNos().isEmpty());
        server.markPaid(server.tradeNos().get(0));
        assertCheckedOut(checkout);
    }

    /**
     * Member stored value: once the member is looked up, the bill goes on the card's balance; 结账 charges the card with
     * the SMS code sent to the member, typed in the code window, and once the card is paid the checkout goes through and
     * the POS prints the member's receipt ("vip", to the waiter's own printer here).
     */
    @Test
    public void storedValuePaidWithTheMembersCodeChecksOutAndPrintsTheMemberReceipt() throws Exception {
        CheckoutActivity checkout = checkoutFromOrderScreen(data -> data.getAsJsonArray("printers").add(new JsonParser().parse(
                "{printerID: P9, puid: '127.0.0.1:9101', deviceID: w1, isBind: true, type: 2, status: true, width: 58}")));
        lookUpMember(checkout);
        assertEquals(7400, checkout.getCheckoutInfo().getOrderCalculateResult().getPayed()); // on the balance (100.00)
        payOnTheCard(checkout);
        try (Scanner jobs = new Scanner(new URL("http://127.0.0.1:3000/print/query/printJob?deviceID=w1").openStream(), "UTF-8")) {
            assertTrue(jobs.useDelimiter("\\A").next().contains("\"tag\":\"vip\""));
        }
    }

    /** Once the card is paid, the confirmation of the member pay names the pay's bill (the bill id the CRM gave it). */
    @Test
    public void confirmationOfTheCardPayNamesItsBill() throws Exception {
        CheckoutActivity checkout = checkoutFromOrderScreen(data -> { });
        lookUpMember(checkout);
        checkout.findViewById(R.id.btn_checkout).performClick();
        await(() -> shown(host(checkout), VipStoreValueFragment.class) != null);
        Field manager = BaseCheckoutFragment.class.getDeclaredField("vipPayManager");
        manager.setAccessible(true);
        VipPayManager pay = (VipPayManager) manager.get(host(checkout));
        CrmPayApi api = pay.api;
        List<Object[]> confirms = new ArrayList<>();
        pay.api = (CrmPayApi) Proxy.newProxyInstance(CrmPayApi.class.getClassLoader(), new Class[]{CrmPayApi.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("confirmPaySuccess")) {
                        confirms.add(args);
                    }
                    return method.invoke(api, args);
                });
        VipVerifyWindow codeWindow = shown(host(checkout), VipStoreValueFragment.class).mVipWindow;
        tapKeys(codeWindow, server.sms("10000000009"));
        codeWindow.findViewById(R.id.tv_vip_dialog_commit).performClick();
        await(() -> !server.tradeNos().isEmpty());
        String tradeNo = server.tradeNos().get(0);
        server.markPaid(tradeNo);
        assertCheckedOut(checkout);
        long billId = api.getPayStatus(Long.parseLong(tradeNo), 0).toBlocking().first().getData().getBillId();
        assertEquals(String.valueOf(billId), confirms.get(0)[3]);
    }

    /** 重新发送 in the code window, once its countdown has run out, sends the member a new code. */
    @Test
    public void resendInTheCodeWindowSendsTheMemberANewCode() throws Exception {
        CheckoutActivity checkout = checkoutFromOrderScreen(data -> { });
        lookUpMember(checkout);
        checkout.findViewById(R.id.btn_checkout).performClick();
        await(() -> shown(host(checkout), VipStoreValueFragment.class) != null && server.sms("10000000009") != null);
        String first = server.sms("10000000009");
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        View resend = shown(host(checkout), VipStoreValueFragment.class).mVipWindow.findViewById(R.id.tv_resend_code);
        assertTrue(resend.isEnabled()); // the countdown has run out
        resend.performClick();
        await(() -> !first.equals(server.sms("10000000009")));
    }

    /** 退出会员 in the member's detail: the screen shows no member and the unpaid bill, and cash then checks out. */
    @Test
    public void leavingTheMemberShowsTheUnpaidBill() throws Exception {
        CheckoutActivity checkout = checkoutFromOrderScreen(data -> { });
        lookUpMember(checkout);
        checkout.findViewById(R.id.tv_checkout_vip_query).performClick();
        await(() -> shown(host(checkout), VipPayDetailDialog.class) != null && shown(host(checkout), VipPayDetailDialog.class).getView() != null);
        VipPayDetailDialog detail = shown(host(checkout), VipPayDetailDialog.class);
        detail.getView().findViewById(R.id.tv_logout).performClick();
        ShadowLooper.idleMainLooper();
        ((ActionDialogFragment) detail.getChildFragmentManager().findFragmentByTag("vip_info")).getDialog()
                .findViewById(sankuai.erp.actions.R.id.dialog_commit).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(checkout.getString(R.string.w_checkout_vip_none), ((TextView) checkout.findViewById(R.id.tv_checkout_vip)).getText().toString());
        assertEquals(NumberUtils.formatMoney(0), ((TextView) checkout.findViewById(R.id.tv_checkout_payed)).getText().toString());
        assertFalse(checkout.findViewById(R.id.btn_checkout).isEnabled());
        takeCash(checkout, "74O");
        assertCheckedOut(checkout);
    }

    /**
     * The shipped campaign, Spring rolls at 80% of 20.00: the ordering screen lists the dish under 折扣 and orders two
     * with the campaign; the checkout from the order screen's 结账 bills 32.00, 8.00 off, and checks out on cash.
     */
    @Test
    public void theCampaignOfADishOrderedOnTheMenuIsBilledAtCheckout() throws Exception {
        WaiterDataCache.getInstance().clear(); // as after a sign-out: no campaigns kept from before
        Table table = openTableA1(data -> { });
        OrderMenusActivity menus = menuListingTheCampaign(table);
        View root = menus.getWindow().getDecorView();
        ((View) OrderMenusActivityTest.findText(root, R.id.title, "Spring rolls").getParent()).performClick();
        ((View) OrderMenusActivityTest.findText(root, R.id.title, "Spring rolls").getParent()).performClick();
        menus.mSelectOverBtn.performClick();
        ShadowLooper.idleMainLooper();
        View confirm = ((MenuConfirmFragment) menus.getSupportFragmentManager().getFragments().stream()
                .filter(MenuConfirmFragment.class::isInstance).findFirst().get()).getWindowRootView();
        assertEquals("￥32", ((TextView) confirm.findViewById(R.id.tv_total_price)).getText().toString());
        confirm.findViewById(R.id.bt_confirm).performClick();
        await(() -> shadowOf(menus).peekNextStartedActivity() != null); // placed: the confirm opens the order screen
        assertEquals(OrderActivity.class.getName(), shadowOf(menus).getNextStartedActivity().getComponent().getClassName());

        CheckoutActivity checkout = checkoutOf(table);
        assertEquals(3200, checkout.getCheckoutInfo().getOrderCalculateResult().getReceivable());
        assertEquals(NumberUtils.formatMoney(800), ((TextView) checkout.findViewById(R.id.tv_checkout_discount)).getText().toString());
        takeCash(checkout, "32O");
        assertCheckedOut(checkout);
    }

    /** The shipped campaign, begun on 2020-01-01 and with no end date, lists Spring rolls under 折扣 on the ordering screen. */
    @Test
    public void aCampaignWithNoEndDateListsItsDishOnTheMenu() throws Exception {
        WaiterDataCache.getInstance().clear(); // as after a sign-out: no campaigns kept from before
        Table table = openTableA1(data -> data.getAsJsonObject("config").getAsJsonObject("14").getAsJsonObject("campaignConfigV2")
                .getAsJsonArray("campaigns").get(0).getAsJsonObject().addProperty("startDate", "20200101"));
        menuListingTheCampaign(table);
    }

    /** The ordering screen of the table, with the menu as loaded at start: it lists Spring rolls under 折扣. */
    private OrderMenusActivity menuListingTheCampaign(Table table) throws Exception {
        PosMenuConfigLoader menu = new PosMenuConfigLoader(); // the menu, as loaded at start
        menu.setData(menu.fetch().toBlocking().first().getData());
        menu.apply();
        MenusData.getInstance().markStale();
        OrderMenusActivity menus = Robolectric.buildActivity(OrderMenusActivity.class,
                new Intent().putExtra("tans_table_open_order", OrderMenusActivityTest.infoOfA1(table))).setup().get();
        View root = menus.getWindow().getDecorView();
        await(() -> NetModule.socketConnected && OrderMenusActivityTest.findText(root, R.id.title, "Spring rolls") != null);
        assertTrue(OrderMenusActivityTest.findText(root, R.id.name, "折扣") != null);
        return menus;
    }

    /**
     * On a card terminal (APOS A8) the checkout offers the card-terminal pay (22): its popup's button opens the cashier
     * app (its stand-in here) for the amount left, and the cashier's "cancelled" leaves the bill unpaid.
     */
    @Test
    public void theCardTerminalPayOpensTheCashierApp() throws Exception {
        ShadowBuild.setModel("APOS A8");
        CheckoutActivity checkout = checkoutFromOrderScreen(data -> { });
        tapPayType(checkout, "银行卡刷卡");
        shown(host(checkout), PosPayPopupWindowFragment.class).getWindowRootView().findViewById(R.id.tv_confirm).performClick();
        ShadowActivity.IntentForResult cashier = shadowOf(checkout).getNextStartedActivityForResult();
        assertEquals(ErpCashierHomeActivity.class.getName(), cashier.intent.getComponent().getClassName());
        assertEquals(7400L, cashier.intent.getLongExtra("amount", 0));
        Activity standIn = Robolectric.buildActivity(ErpCashierHomeActivity.class, cashier.intent).setup().get();
        shadowOf(checkout).receiveResult(cashier.intent, shadowOf(standIn).getResultCode(), shadowOf(standIn).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertTrue(toasts(), toasts().contains(checkout.getString(R.string.cancel_pay)));
        assertEquals(0, checkout.getCheckoutInfo().getOrderCalculateResult().getPayed());
    }
}
