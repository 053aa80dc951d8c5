/*
 * Posts a system notification from a NotificationData, styled by the global NotificationConfig
 * held by XPushManager. show() passes the title, content, channelId and url on to
 * showNotification. showNotification uses the channel id both as the sound id given to the
 * configured SoundProvider and as the notification channel id. Tapping the notification starts a
 * service with the push.action.notification intent, which carries the url. Each post takes a new
 * id from a shared static counter, so a new notification does not replace an earlier one.
 */
package com.sankuai.erp.xpush.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.xpush.XPushManager;
import com.sankuai.erp.xpush.util.AppUtils;

/**
 * 通知.
 */
public final class NotificationHelper {
    public static ChangeQuickRedirect patchRedirect;
    public static final String ACTION_NOTIFICATION = "push.action.notification";
    public static final String EXTRA_URL = "url";
    /**
     * Source of notification ids; each post pre-decrements it, so ids run downward from its start
     * value.
     */
    private static int notificationCounter;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "30e0275fb633fdc1258e88291f25fa1f", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "30e0275fb633fdc1258e88291f25fa1f", new Class[0], Void.TYPE);
        } else {
            // Start value for the counter: the first notification is posted with id -1113, the
            // next with -1114.
            notificationCounter = -1112;
        }
    }

    public NotificationHelper() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "834c478d542f8fdc1b2bd27d63223de5", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "834c478d542f8fdc1b2bd27d63223de5", new Class[0], Void.TYPE);
        }
    }

    /**
     * 该消息类型仅用于普通通知显示，所召回的数据不进行写库操作和消息回调，仅进行展示<br>
     *
     * @param data 消息内容
     */
    public static void show(NotificationData data) {
        if (PatchProxy.isSupport(new Object[]{data}, null, patchRedirect, true, "d38bf7839da0057f5933562af4712dac", new Class[]{NotificationData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, null, patchRedirect, true, "d38bf7839da0057f5933562af4712dac", new Class[]{NotificationData.class}, Void.TYPE);
            return;
        }
        // Only these four fields are used; notifyId and summary are not read here.
        showNotification(data.title, data.content, data.channelId, data.url);
    }

    /**
     * 显示系统消息.
     *
     * @param title   标题
     * @param content 内容
     * @param type    类型
     * @param url     链接
     */
    private static void showNotification(String title, String content, String type, String url) {
        if (PatchProxy.isSupport(new Object[]{title, content, type, url}, null, patchRedirect, true, "1f068e7ff500b4187199d19338b3056b", new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title, content, type, url}, null, patchRedirect, true, "1f068e7ff500b4187199d19338b3056b", new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE);
            return;
        }

        NotificationConfig notificationConfig = XPushManager.getInstance().getGlobalConfig().getNotificationConfig();
        Uri sound = null;
        // An empty or null type skips the sound lookup, so the notification gets no custom sound.
        if (!TextUtils.isEmpty(type)) {
            SoundProvider soundProvider = notificationConfig.getSoundProvider();
            sound = soundProvider.getSoundUri(type);
            // A provider that has no sound for the type is told so, and the notification goes out
            // without an explicit sound.
            if (sound == null) {
                soundProvider.onSoundMissing(type);
            }
        }
        Intent intent = new Intent(ACTION_NOTIFICATION);
        intent.putExtra(EXTRA_URL, url);
        // Every post uses the same action, request code 0 and FLAG_UPDATE_CURRENT, so all
        // notifications share one PendingIntent. Each post replaces its url extra, and tapping an
        // older notification opens the latest url.
        PendingIntent pendingIntent = PendingIntent.getService(AppUtils.getApplication(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(AppUtils.getApplication(), type);

        builder.setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(notificationConfig.getSmallIconResId())
                .setLargeIcon(BitmapFactory.decodeResource(AppUtils.getApplication().getResources(), notificationConfig.getLargeIconResId()))
                .setContentIntent(pendingIntent)
                .setChannelId(type)
                .setAutoCancel(true);
        if (sound != null) {
            builder.setSound(sound);
        }
        NotificationManager manager = (NotificationManager) AppUtils.getSystemService2(Context.NOTIFICATION_SERVICE);
        // From Android 8.0 a notification needs a channel. It is created on every post, using the
        // type as id, the package name as visible name, high importance and the looked-up sound; a
        // null sound makes the channel silent. Creating a channel id that already exists does not
        // change its sound, so the first sound set for a type stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String packageName = AppUtils.getApplication().getPackageName();
            NotificationChannel channel = new NotificationChannel(type, packageName, NotificationManager.IMPORTANCE_HIGH);

            AudioAttributes.Builder attrsBuilder = new AudioAttributes.Builder();
            attrsBuilder.setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT);
            attrsBuilder.setContentType(AudioAttributes.CONTENT_TYPE_SPEECH);

            channel.setSound(sound, attrsBuilder.build());
            manager.createNotificationChannel(channel);
        }
        // Pre-decrementing the shared counter gives each call a different id, so posts add
        // notifications rather than update one.
        manager.notify(--notificationCounter, builder.build());
    }
}
