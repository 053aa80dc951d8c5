package com.meituan.uuid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The device UUID: made once, kept, and the same on every later call. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GetUUIDTest {

    @Test
    public void uuidIsMadeOnceAndKept() throws Exception {
        // a fresh process: the app's own start in this JVM may have left its instance behind
        Field instance = GetUUID.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Context ctx = RuntimeEnvironment.getApplication();
        String uuid = GetUUID.getInstance().getUUID(ctx);
        assertTrue(uuid, UUIDHelper.checkUUIDValid(uuid));
        assertEquals(uuid, GetUUID.getInstance().getUUID(ctx));
        assertEquals(uuid, UUIDHelper.getUUIDFromLocal(ctx));
    }
}
