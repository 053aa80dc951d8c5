package com.sankuai.erp.waiter.scanorder.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.waiter.scanorder.bean.BuffetMNSInstruction;
import com.sankuai.erp.waiter.scanorder.rxbus.RxBus;
import com.sankuai.erp.waiter.scanorder.rxbus.event.BuffetMessageEvent;
import com.sankuai.erp.waiter.scanorder.rxbus.event.DishStatusEvent;
import com.sankuai.erp.waiter.util.DeviceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;
import sankuai.erp.actions.scan.DeviceInfo;

/** A scan-order socket message reaches the waiter once, and only for the tables the waiter serves. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BuffetMessageManagerTest {

    private static BuffetMNSInstruction instruction(String messageId, int tableId) {
        BuffetMNSInstruction instruction = new BuffetMNSInstruction();
        instruction.setMessageId(messageId);
        instruction.setTableId(tableId);
        instruction.setType(2);
        return instruction;
    }

    @Test
    public void socketMessageIsPassedOnOnceForServedTables() {
        ErpLog.addPrinter(new ErpLog.Printer2() {
            @Override
            public void println(int level, String tag, String msg, Throwable throwable) {
            }
        });
        final List<BuffetMessageEvent> seen = new ArrayList<>();
        Subscription subscription = RxBus.getInstance().toObservable(BuffetMessageEvent.class).subscribe(new Action1<BuffetMessageEvent>() {
            @Override
            public void call(BuffetMessageEvent event) {
                seen.add(event);
            }
        });
        BuffetMessageManager manager = BuffetMessageManager.getInstance();
        manager.setTableIds(Arrays.asList(102));

        // a POS too old for scan order passes nothing on
        DeviceInfo old = new DeviceInfo();
        old.masterPosVersion = "2020000";
        DeviceManager.getInstance().setDeviceInfo(old);
        manager.notifyMessageAck(instruction("501", 102), "WCT_REFUSE_ORDER");
        assertEquals(0, seen.size());

        DeviceInfo info = new DeviceInfo();
        info.masterPosVersion = "2070000";
        DeviceManager.getInstance().setDeviceInfo(info);
        manager.notifyMessageAck(instruction("502", 102), "WCT_REFUSE_ORDER");
        manager.notifyMessageAck(instruction("502", 102), "WCT_REFUSE_ORDER");
        manager.notifyMessageAck(instruction("503", 103), "WCT_REFUSE_ORDER");
        subscription.unsubscribe();

        assertEquals(1, seen.size());
        assertTrue(seen.get(0) instanceof DishStatusEvent);
        assertEquals(502L, seen.get(0).getMessage().getId());
        assertEquals(102, seen.get(0).getMessage().getTableId());
    }
}
