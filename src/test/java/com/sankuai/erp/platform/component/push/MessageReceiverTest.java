package com.sankuai.erp.platform.component.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.gson.Gson;
import com.sankuai.erp.platform.component.upload.BaseUploadLogFileService;
import com.sankuai.erp.waiter.log.UploadLogFileService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The platform push receiver hands a pass-through message on by its target and type. */
@RunWith(RobolectricTestRunner.class)
public class MessageReceiverTest {

    private final List<String> handed = new ArrayList<>();

    private final MessageReceiver receiver = new MessageReceiver() {
        @Override
        protected Gson getGson() {
            return new Gson();
        }

        @Override
        protected void onPushMessage(PushMessage pushMessage) {
            handed.add(pushMessage.getData().toString());
        }

        @Override
        protected void onInstructionsReceived(String instructions) {
            handed.add("instructions " + instructions);
        }

        @Override
        protected Class<? extends BaseUploadLogFileService> getUploadLogServiceClass() {
            return UploadLogFileService.class;
        }
    };

    private void receive(String target, String data) {
        String message = "{\"targetPackage\":\"" + target + "\",\"data\":" + data + "}";
        receiver.onReceive(RuntimeEnvironment.getApplication(),
                new Intent("com.dianping.dpmtpush.RECEIVE_PASS_THROUGH_MESSAGE").putExtra("message", message));
    }

    /**
     * A business message for this app (or for every app) reaches onPushMessage, one for another
     * app does not; a log instruction whose window holds now goes to onInstructionsReceived, one
     * whose window is over starts the upload service at once.
     */
    @Test
    public void handsMessagesOn() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearStartedServices();
        receive(app.getPackageName(), "{\"type\":1,\"content\":\"a\"}");
        receive("", "{\"type\":1,\"content\":\"b\"}");
        receive("other.app", "{\"type\":1,\"content\":\"c\"}");
        String open = "{\\\"startTime\\\":\\\"2000-01-01 00:00:00\\\",\\\"endTime\\\":\\\"2999-12-31\\\"}";
        receive("", "{\"type\":3,\"content\":\"" + open + "\"}");
        assertEquals(3, handed.size());
        assertEquals("{\"type\":1,\"content\":\"a\"}", handed.get(0));
        assertEquals("{\"type\":1,\"content\":\"b\"}", handed.get(1));
        assertEquals("instructions " + open.replace("\\", ""), handed.get(2));
        assertNull(shadowOf(app).getNextStartedService());

        receive("", "{\"type\":3,\"content\":\"" + open.replace("2999-12-31", "2001-01-01") + "\"}");
        assertEquals(3, handed.size());
        Intent upload = shadowOf(app).getNextStartedService();
        assertEquals(UploadLogFileService.class.getName(), upload.getComponent().getClassName());
        assertEquals(BaseUploadLogFileService.ACTION_UPLOAD, upload.getAction());
    }
}
