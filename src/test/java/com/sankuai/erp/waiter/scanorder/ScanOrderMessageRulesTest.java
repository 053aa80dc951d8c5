package com.sankuai.erp.waiter.scanorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sankuai.erp.waiter.scanorder.bean.BuffetMessage;
import com.sankuai.erp.waiter.scanorder.bean.BuffetMessageStatusEnum;
import com.sankuai.erp.waiter.scanorder.bean.BuffetMessageTypeEnum;
import com.sankuai.erp.waiter.scanorder.message.BuffetMessageItem;
import com.sankuai.erp.waiter.scanorder.utils.WaitTimeUtils;

import org.junit.Test;

/** What the waiter is told about a scan-order message, and how long it may wait. */
public class ScanOrderMessageRulesTest {

    private static BuffetMessageItem item(BuffetMessageTypeEnum type, BuffetMessageStatusEnum status) {
        BuffetMessage message = new BuffetMessage(42L, 0, 0, type.getStatus(), status.getStatus(),
                "title", null, "12", 0L, 0L);
        return new BuffetMessageItem(message);
    }

    @Test
    public void notificationTextFollowsTypeAndStatus() {
        BuffetMessageItem call = item(BuffetMessageTypeEnum.SERVICE_CALL, BuffetMessageStatusEnum.NEW_MESSAGE);
        assertEquals("桌台-12-" + BuffetMessageTypeEnum.getShowName(BuffetMessageTypeEnum.SERVICE_CALL.getStatus()), call.getTitle());
        assertEquals("您好服务员，麻烦来一下", call.getContent());
        // the notification opens the detail screen with the message id
        assertEquals("messageId", call.getKeyName());
        assertEquals(42L, call.getPayload());

        assertEquals("顾客已下单，等待接单", item(BuffetMessageTypeEnum.PAY_FIRST, BuffetMessageStatusEnum.NEW_MESSAGE).getContent());
        assertEquals("顾客已下单并支付成功", item(BuffetMessageTypeEnum.PAY_LAST, BuffetMessageStatusEnum.AUTO_OPERATION).getContent());
        assertEquals("超时未接单，订单已取消", item(BuffetMessageTypeEnum.PAY_LAST, BuffetMessageStatusEnum.TIME_OUT).getContent());
        assertEquals("", item(BuffetMessageTypeEnum.CHECKOUT, BuffetMessageStatusEnum.NEW_MESSAGE).getContent());
    }

    @Test
    public void aHandledScanOrderNoLongerSaysItWaits() {
        // the same text as the handled row of the message centre's list
        assertEquals("顾客已下单", item(BuffetMessageTypeEnum.PAY_LAST, BuffetMessageStatusEnum.OPERATED).getContent());
    }

    @Test
    public void waitTimeIsClampedToTheLimit() {
        long now = System.currentTimeMillis();
        long inRange = WaitTimeUtils.getElapsedWithinLimit(now - 60000L, 300000L);
        assertTrue(String.valueOf(inRange), inRange >= 60000L && inRange < 65000L);
        // a clock slightly ahead counts as no wait, slightly past the limit as just within it
        assertEquals(0L, WaitTimeUtils.getElapsedWithinLimit(now + 1000L, 300000L));
        assertEquals(298000L, WaitTimeUtils.getElapsedWithinLimit(now - 300500L, 300000L));
        assertEquals(-1L, WaitTimeUtils.getElapsedWithinLimit(now - 400000L, 300000L));
        assertEquals("顾客已等待2分5秒", WaitTimeUtils.formatWaitText(125));
        assertEquals("已等待01:05", WaitTimeUtils.formatWaitClock(65));
    }
}
