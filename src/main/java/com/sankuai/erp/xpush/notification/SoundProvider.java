/*
 * Supplies notification sound URIs by type and is told when none exists.
 */
package com.sankuai.erp.xpush.notification;

import android.net.Uri;

public interface SoundProvider {
    Uri getSoundUri(String businessType);

    void onSoundMissing(String businessType);
}
