package com.sankuai.erp.waiter.checkoutnew;

import static org.junit.Assert.assertEquals;

import com.sankuai.erp.business.envdata.payment.PaymentsTO;
import com.sankuai.erp.waiter.cache.WaiterDataCache;
import com.sankuai.erp.waiter.checkoutnew.main.PayTypeVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The pay types the checkout lists from the POS configuration.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PayTypeListTest {

    private static PaymentsTO payment(int typeId, String name, int status) {
        PaymentsTO to = new PaymentsTO();
        to.setPayTypeId(typeId);
        to.setPayTypeName(name);
        to.setStatus(status);
        return to;
    }

    @After
    public void tearDown() {
        WaiterDataCache.getInstance().setPayments(null);
    }

    @Test
    public void onlyEnabledKnownTypesAreListedAndTheScannersShareOneEntry() {
        WaiterDataCache.getInstance().setPayments(new ArrayList<>(Arrays.asList(
                payment(1, "现金", 1), payment(7, "微信", 1), payment(3, "美团验券", 2),
                payment(22, "银行卡刷卡", 1), payment(29, "储蓄卡扫码", 1), payment(30, "信用卡扫码", 1),
                payment(27, "储蓄卡", 1), payment(55, "未知", 1))));

        List<PayTypeVO> types = PayTypeHelper.getPayTypes();

        assertEquals(3, types.size());
        assertEquals(1, types.get(0).paymentsTO.getPayTypeId());
        assertEquals("扫码", types.get(1).alias);
        assertEquals(29, types.get(2).paymentsTO.getPayTypeId());
    }
}
