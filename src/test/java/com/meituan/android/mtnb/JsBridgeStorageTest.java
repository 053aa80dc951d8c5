package com.meituan.android.mtnb;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.meituan.android.mtnb.geo.LocationListener;
import com.meituan.android.mtnb.system.PermissionListener;
import com.meituan.android.mtnb.system.RequestPermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The bridge's job: the screen loads the page named in its data, a script message reaches the
 * storage commands through JsBridge and the dispatcher, and the answer goes back to the page
 * under the script's callback id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JsBridgeStorageTest {

    public static class Engine extends CommandDispatcher {
    }

    @Test
    public void aStoredValueComesBackToThePageUnderItsCallback() {
        MtnbConfig.setEngineClass(Engine.class);
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("bridge://web?url=" + Uri.encode("http://127.0.0.1/page")));
        MTNBActivity activity = Robolectric.buildActivity(MTNBActivity.class, intent).setup().get();
        assertEquals("http://127.0.0.1/page", shadowOf(activity.webView).getLastLoadedUrl());
        ((CommandDispatcher) activity.jsBridge.getEngine()).setEnabled(true);

        activity.jsBridge.dispatchCommand("{\"businessName\":\"basic\",\"moduleName\":\"storage\","
                + "\"methodName\":\"store\",\"callbackId\":\"cb_1\",\"data\":{\"key\":\"table\",\"value\":\"A3\"}}");
        activity.jsBridge.dispatchCommand("{\"businessName\":\"basic\",\"moduleName\":\"storage\","
                + "\"methodName\":\"retrieve\",\"callbackId\":\"cb_2\",\"data\":{\"key\":\"table\"}}");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("javascript:MTNB._handleMessageFromApp({\"callbackId\":\"cb_2\","
                        + "\"data\":{\"code\":0,\"message\":\"ok\",\"value\":\"A3\"}});",
                shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void aPageOpenedByTheBridgeLoadsItsAddress() {
        MtnbConfig.setEngineClass(Engine.class);
        MTNBActivity activity = Robolectric.buildActivity(MTNBActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("bridge://web"))).setup().get();
        activity.onOpen("http://127.0.0.1/next", "");
        Intent next = shadowOf(activity).getNextStartedActivity();
        MTNBActivity opened = Robolectric.buildActivity(MTNBActivity.class, next).setup().get();
        assertEquals("http://127.0.0.1/next", shadowOf(opened.webView).getLastLoadedUrl());
    }

    @Test
    public void contactsAllowedOnThePermissionScreenReachThePage() {
        MtnbConfig.setEngineClass(Engine.class);
        MTNBActivity activity = Robolectric.buildActivity(MTNBActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("bridge://web"))).setup().get();
        ((CommandDispatcher) activity.jsBridge.getEngine()).setEnabled(true);
        activity.jsBridge.dispatchCommand("{\"businessName\":\"basic\",\"moduleName\":\"system\","
                + "\"methodName\":\"getContactList\",\"callbackId\":\"cb_3\"}");
        String id = shadowOf(activity).getNextStartedActivity()
                .getStringExtra(RequestPermissionActivity.REQUEST_CONTACTS);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        ((PermissionListener) MtnbConfig.removeAttribute(id)).onResult(true);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("javascript:MTNB._handleMessageFromApp({\"callbackId\":\"cb_3\",\"data\":"
                        + "{\"code\":0,\"message\":\"ok\",\"result\":{\"success\":true,\"contacts\":[]}}});",
                shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void aLocationListenerSetOnTheBuilderHearsLocationUpdates() {
        final long[] heard = {0};
        LocationListener listener = requestCode -> heard[0] = requestCode;
        new JsBridge.Builder().setLocationListener(listener).build();
        MtnbConfig.updateLocation(7);
        assertEquals(7, heard[0]);
    }
}
