/*
 * Posts system notifications for scan-order messages, where tapping one opens the given screen
 * with the message payload, and later cancels them. showNotification needs a tracked current
 * activity. It builds an intent and PendingIntent from the message, picks the brand color,
 * registers the channel on Android O and up, and posts under an int id derived from the message
 * id. cancelNotification passes the same message id through toNotificationId, so it removes
 * exactly the notification posted for that message.
 */
package com.sankuai.erp.waiter.scanorder.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.sankuai.erp.platform.BaseApplication;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.WaiterApplication;
import com.sankuai.erp.waiter.scanorder.message.ScanOrderMessage;
import com.sankuai.erp.waiter.util.ActivityTracker;

import java.util.UUID;

public class NotificationHelper {
    /**
     * Volatile so that the double-checked lazy creation in getInstance publishes a fully built
     * instance to other threads.
     */
    private static volatile NotificationHelper instance;

    private final static String channelId = "com.sankuai.erp.waiter";
    private final static String channelName = "waiter";
    /**
     * Vibration timing in milliseconds: no delay, buzz 100, pause 150, buzz 100.
     */
    private final static long[] vibratePattern = new long[]{0, 100, 150, 100};

    public NotificationHelper() {
    }

    public static NotificationHelper getInstance() {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper();
                }
            }
        }
        return instance;
    }

    public void showNotification(ScanOrderMessage message, Class notificationClass) {
        // If no activity is tracked as current, nothing is posted and the message is dropped
        // silently.
        ContextWrapper activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }

        Context context;
        if (activity == null) {
            context = WaiterApplication.getInstance();
        } else {
            context = activity;
        }

        Intent notificationIntent = new Intent(context, notificationClass);
        // The payload is stored under the message's own key name, so the target screen must read
        // that same key.
        notificationIntent.putExtra(message.getKeyName(), message.getPayload());
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // A random request code makes each PendingIntent distinct. With a fixed code,
        // FLAG_UPDATE_CURRENT would overwrite the extras of every earlier pending notification, so
        // tapping an old one would open the newest payload.
        final PendingIntent pendingIntent = PendingIntent.getActivity(context,
                UUID.randomUUID().hashCode(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManager notificationManager = (NotificationManager) WaiterApplication.getInstance()
                .getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager == null) {
            return;
        }

        // This color is the fallback when the colorPrimary lookup throws, and that error is only
        // logged.
        int colorId = Color.rgb(0xff, 0x70, 0x49);
        try {
            colorId = WaiterApplication.getInstance().getResources().getColor(R.color.colorPrimary);
        } catch (Exception e) {
            ErpLog.error(e);
        }

        // Channels exist only from Android O on. Creating the same channel id again on each call
        // is harmless, and the builder below always targets this channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(channelId, channelName,
                    NotificationManager.IMPORTANCE_DEFAULT));
        }

        // The defaults add sound and lights but not vibration, so the explicit vibrate pattern
        // stays in effect.
        NotificationCompat.Builder nb = new NotificationCompat.Builder(BaseApplication.getInstance())
                .setTicker(message.getHeader())
                .setSmallIcon(R.mipmap.ic_notification_small)
                .setAutoCancel(true)
                .setColor(colorId)
                .setLargeIcon(BitmapFactory.decodeResource(
                        BaseApplication.getInstance().getResources(), R.mipmap.w_ic_launcher))
                .setContentTitle(message.getTitle())
                .setContentText(message.getContent())
                .setContentIntent(pendingIntent)
                .setVibrate(vibratePattern)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setWhen(System.currentTimeMillis())
                .setChannelId(channelId);

        // Posting again for the same message id replaces that message's existing notification
        // instead of adding another.
        notificationManager.notify(toNotificationId(message.getId()), nb.build());
    }

    /**
     * Takes the raw message id and maps it through toNotificationId, matching the id used when
     * posting.
     */
    public void cancelNotification(long messageId) {
        NotificationManager manager = (NotificationManager) BaseApplication.getInstance()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(toNotificationId(messageId));
        }
    }

    public void cancelAllNotifications() {
        NotificationManager manager = (NotificationManager) BaseApplication.getInstance()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }

    /**
     * Ids above Integer.MAX_VALUE wrap by modulo, e.g. 2147483652 maps to 5, so different message
     * ids can share a notification id. Other values are cast as they are.
     */
    public int toNotificationId(long messageId) {
        if (messageId > Integer.MAX_VALUE) {
            return (int) (messageId % Integer.MAX_VALUE);
        } else {
            return (int) messageId;
        }
    }
}
