/*
 * Saves one EnvEntity to a private SharedPreferences file and reads it back, using the Context
 * from EnvManager.getContext(). The hosts map is stored under numbered keys, with the entry count
 * under "host_num"; loadEnvEntity uses that count to rebuild the map.
 */
package com.sankuai.erp.platform.component.envconfig;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class EnvConfigStore {
    private static final String sharedPrefsName = "test_configure_sp";
    private static final String featureKey = "feature";
    private static final String authorKey = "author";
    private static final String hostsKey = "hosts";
    private static final String hostNumKey = "host_num";

    public EnvConfigStore() {
    }

    public static void saveEnvEntity(EnvEntity entity) {
        // Nothing is written when hosts is null or empty, so the values from an earlier save stay
        // in place.
        if (null == entity || entity.getHosts() == null || entity.getHosts().isEmpty()) return;
        Context context = EnvManager.getContext();
        SharedPreferences preferences = context.getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(featureKey, entity.getFeature());
        // Appending an empty string stores a null author as the text "null".
        editor.putString(authorKey, entity.getAuthor() + "");
        int i = 0;
        // For a two-entry map this writes hostskey0, hostsvalue0, hostskey1 and hostsvalue1, and
        // then host_num=2. Keys left over from a larger earlier save are not removed, but they are
        // never read because loading stops at the count.
        for (Map.Entry<String, String> hostEntry : entity.getHosts().entrySet()) {
            editor.putString(hostsKey + "key" + i, hostEntry.getKey());
            editor.putString(hostsKey + "value" + i, hostEntry.getValue());
            i++;
        }
        editor.putInt(hostNumKey, i);
        // apply() commits in memory at once and writes to disk in the background.
        editor.apply();
    }

    public static EnvEntity loadEnvEntity() {
        Context context = EnvManager.getContext();
        SharedPreferences preferences = context.getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE);
        String feature = preferences.getString(featureKey, "");
        String author = preferences.getString(authorKey, "");
        Map<String, String> hosts = new HashMap<>();
        int num = preferences.getInt(hostNumKey, 0);
        // A count of 0 means nothing was ever saved, so null is returned and the stored feature
        // and author are ignored.
        if (num == 0) return null;
        for (int i = 0; i < num; ++i) {
            hosts.put(preferences.getString(hostsKey + "key" + i, ""), preferences.getString(hostsKey + "value" + i, ""));
        }
        return new EnvEntity.EnvEntityBuilder().setAuthor(author).setFeature(feature).setHosts(hosts).build();
    }
}
