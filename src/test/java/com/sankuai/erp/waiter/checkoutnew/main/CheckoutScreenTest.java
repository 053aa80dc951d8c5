package com.sankuai.erp.waiter.checkoutnew.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.sankuai.erp.business.envdata.payment.PaymentsTO;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.action.bean.DishTO;
import com.sankuai.erp.waiter.bean.ordernew.OrderBaseTO;
import com.sankuai.erp.waiter.bean.ordernew.OrderTO;
import com.sankuai.erp.waiter.bean.table.TableInfo;
import com.sankuai.erp.waiter.scan.QrScanPlusActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * The checkout screen of a table: the bill computed from the order, a cash payment with change, QR pay
 * through the scanner.
 */
@RunWith(RobolectricTestRunner.class)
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
    public void cashPaymentAboveTheBillGivesChange() {
        CheckoutActivity activity = openCheckout();
        CheckoutFragment fragment = (CheckoutFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.frameLayout_container);
        PaymentsTO cash = new PaymentsTO();
        cash.setPayTypeId(1);
        cash.setPayTypeName("现金");

        fragment.handlePayWithTradeNo(cash, 4000, null, false);

        assertEquals(4000, activity.getCheckoutInfo().getOrderCalculateResult().getPayed());
        assertEquals(620, activity.getCheckoutInfo().getOrderCalculateResult().getChangeOddment());
        assertTrue(activity.findViewById(R.id.btn_checkout).isEnabled());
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
}
