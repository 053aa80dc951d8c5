package com.sankuai.poscashier.activity.cashier;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the card terminal's cashier app (outside code: the device vendor's cashier), which
 * the checkout starts for bank card and Apple Pay payments. It takes no payment: it answers at
 * once with the cashier's "cancelled" result (-3), so a payment is never marked paid here; only a
 * test's own result can mark one paid.
 */
public class ErpCashierHomeActivity extends Activity {
    public static final int RESULT_PAY_CANCELLED = -3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_PAY_CANCELLED, getIntent());
        finish();
    }
}
