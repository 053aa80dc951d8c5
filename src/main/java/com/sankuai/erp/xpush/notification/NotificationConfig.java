package com.sankuai.erp.xpush.notification;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 通知配置信息
 */

public class NotificationConfig {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * This is the only id that DefaultSoundProvider resolves to a sound.
     */
    public static final String DING_TYPE = "ding";

    private String type;
    private String name;
    private int soundResId;
    private int smallIconResId;
    private int largeIconResId;
    private int colorResId;
    /**
     * NotificationHelper calls this provider without a null check whenever a notification has a
     * non-empty channel id, so it must be set in that case.
     */
    private SoundProvider soundProvider;

    /**
     * 构造方法.
     *
     * @param type          类型
     * @param name          名称
     * @param soundResId    声音
     * @param smallIconResId 小图标
     * @param largeIconResId 大图标
     * @param colorResId     颜色
     * @param soundProvider  声音提供者
     */
    public NotificationConfig(String type, String name, int soundResId, int smallIconResId, int largeIconResId, int colorResId, SoundProvider soundProvider) {
        // When patchRedirect takes this constructor, the method returns early and every field
        // stays null or 0.
        if (PatchProxy.isSupportConstructor(new Object[]{type, name, new Integer(soundResId), new Integer(smallIconResId), new Integer(largeIconResId), new Integer(colorResId), soundProvider}, this, patchRedirect, false, "1b0fc6ae03f0061027f797e651920e0f", new Class[]{String.class, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, SoundProvider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{type, name, new Integer(soundResId), new Integer(smallIconResId), new Integer(largeIconResId), new Integer(colorResId), soundProvider}, this, patchRedirect, false, "1b0fc6ae03f0061027f797e651920e0f", new Class[]{String.class, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, SoundProvider.class}, Void.TYPE);
            return;
        }
        this.type = type;
        this.name = name;
        this.soundResId = soundResId;
        this.smallIconResId = smallIconResId;
        this.largeIconResId = largeIconResId;
        this.colorResId = colorResId;
        this.soundProvider = soundProvider;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getSoundResId() {
        return soundResId;
    }

    public int getSmallIconResId() {
        return smallIconResId;
    }

    public int getLargeIconResId() {
        return largeIconResId;
    }

    public int getColorResId() {
        return colorResId;
    }

    public SoundProvider getSoundProvider() {
        return soundProvider;
    }

    // The push SDK's settings (PushConfig, see XPushSettingsHelper) read the notification's
    // values under these names, in the order the waiter's push.PushConfig gives them: the app
    // name, the channel, the large icon, the small icon (twice) and the colour.

    public String getAppSecret() {
        return name;
    }

    public String getChannel() {
        return type;
    }

    public int getMaxRetry() {
        return largeIconResId;
    }

    public int getRetryInterval() {
        return smallIconResId;
    }

    public int getHeartbeatInterval() {
        return smallIconResId;
    }

    public int getConnectTimeout() {
        return colorResId;
    }

    /**
     * Fields that are never set keep Java defaults: null for type, name and soundProvider, and 0
     * for every resource id. build() does not validate any of them.
     */
    public static class Builder {
        public static ChangeQuickRedirect patchRedirect;
        private String type;
        private String name;
        private int soundResId;
        private int smallIconResId;
        private int largeIconResId;
        private int colorResId;
        private SoundProvider soundProvider;

        public Builder() {
            if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "f840ca46504715a6e20d87be5e329583", new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f840ca46504715a6e20d87be5e329583", new Class[0], Void.TYPE);
            }
        }

        /**
         * Set type
         *
         * @param type type.
         * @return this.
         */
        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        /**
         * Set name
         *
         * @param name name.
         * @return this.
         */
        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        /**
         * Set sound resource id
         *
         * @param soundResId sound resource id.
         * @return this.
         */
        public Builder setSoundResId(int soundResId) {
            this.soundResId = soundResId;
            return this;
        }

        /**
         * Set small icon resource id
         *
         * @param smallIconResId small icon resource id.
         * @return this.
         */
        public Builder setSmallIconResId(int smallIconResId) {
            this.smallIconResId = smallIconResId;
            return this;
        }

        /**
         * Set large icon resource id
         *
         * @param largeIconResId large icon resource id.
         * @return this.
         */
        public Builder setLargeIconResId(int largeIconResId) {
            this.largeIconResId = largeIconResId;
            return this;
        }

        /**
         * Set color resource id
         *
         * @param colorResId color resource id.
         * @return this.
         */
        public Builder setColorResId(int colorResId) {
            this.colorResId = colorResId;
            return this;
        }

        /**
         * Set sound provider
         *
         * @param soundProvider sound provider.
         * @return this.
         */
        public Builder setSoundProvider(SoundProvider soundProvider) {
            this.soundProvider = soundProvider;
            return this;
        }

        /**
         * Build Notification config
         */
        public NotificationConfig build() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "66ba3f26c4a11a26c70ee57a4f75a570", new Class[0], NotificationConfig.class)) {
                return (NotificationConfig) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "66ba3f26c4a11a26c70ee57a4f75a570", new Class[0], NotificationConfig.class);
            }
            // Each call builds a new config from the current field values, so the builder can be
            // reused and changed between builds.
            return new NotificationConfig(type, name, soundResId, smallIconResId, largeIconResId, colorResId, soundProvider);
        }
    }
}
