package com.meituan.uuid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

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
    public void uuidIsMadeOnceAndKept() {
        Context ctx = RuntimeEnvironment.getApplication();
        String uuid = GetUUID.getInstance().getUUID(ctx);
        assertTrue(uuid, UUIDHelper.checkUUIDValid(uuid));
        assertEquals(uuid, GetUUID.getInstance().getUUID(ctx));
        assertEquals(uuid, UUIDHelper.getUUIDFromLocal(ctx));
    }

    @Test
    public void sharedCopyOnStorageIsEncryptedAndFound() {
        Context ctx = RuntimeEnvironment.getApplication();
        String uuid = "0123456789abcdef0123456789abcdef";
        UUIDHelper.saveToAll(ctx, uuid);
        assertEquals(uuid, UUIDHelper.getFromSdcardEncrypted(ctx));
        assertFalse(UUIDHelper.checkUUIDValid("not-a-uuid"));
        assertFalse(UUIDHelper.checkUUIDValid("abc"));
    }
}
