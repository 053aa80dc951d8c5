/*
 * Default SoundProvider. It maps the sound id "ding" to the device's default notification sound
 * and returns null for every other id. A missing sound is ignored.
 */
package com.sankuai.erp.xpush.notification;

import android.media.RingtoneManager;
import android.net.Uri;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DefaultSoundProvider implements SoundProvider {
    public static ChangeQuickRedirect patchRedirect;
    public DefaultSoundProvider() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "b45b3c165d6a3140c1c5c2960891d25d", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b45b3c165d6a3140c1c5c2960891d25d", new Class[0], Void.TYPE);
        }
    }

    @Override
    public Uri getSoundUri(String soundId) {
        // When PatchProxy reports a redirect for this method, accessDispatch supplies the result
        // and the lookup below is skipped.
        if (PatchProxy.isSupport(new Object[]{soundId}, this, patchRedirect, false, "ca8cde4fd55535e4ae2a563320c1fdee", new Class[]{String.class}, Uri.class)) {
            return (Uri) PatchProxy.accessDispatch(new Object[]{soundId}, this, patchRedirect, false, "ca8cde4fd55535e4ae2a563320c1fdee", new Class[]{String.class}, Uri.class);
        }
        Uri soundUri = null;
        // soundId must not be null, because switching on a null String throws
        // NullPointerException; showNotification calls this only with non-empty types. Unknown ids
        // leave soundUri null.
        switch (soundId) {
            case "ding":
                soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                break;
            default:
                break;
        }
        return soundUri;
    }

    @Override
    public void onSoundMissing(String soundId) {
        // do nothing.
    }
}
