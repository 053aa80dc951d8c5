/*
 * Keeps the registered Domains and, only in test mode, rewrites a URL's scheme and host to the
 * target of the first Domain whose mapping list mentions them. registerDomain loads any target
 * saved earlier in the default SharedPreferences, and saveDomain stores a new one there and
 * updates the matching Domains in memory.
 */
package com.sankuai.erp.platform.component.dev;

import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.sankuai.erp.platform.BaseApplication;
import com.sankuai.erp.platform.TestEnvironment;
import com.sankuai.erp.platform.util.CollectionUtils;
import com.sankuai.erp.platform.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 域名管理器
 *
 */
public class DomainManager {

    private List<Domain> domains;

    public DomainManager() {
        domains = new ArrayList<>();
    }

    public String mapUrl(String input) {
        // Outside test mode every URL passes through unchanged.
        if (!TestEnvironment.isTestEnabled()) {
            return input;
        }

        String origin = extractOrigin(input);
        if (!TextUtils.isEmpty(origin)) {
            for (int i = 0; i < domains.size(); i++) {
                Domain domain = domains.get(i);

                if (CollectionUtils.isEmpty(domain.getMappingList())) {
                    continue;
                }

                for (int j = 0; j < domain.getMappingList().size(); j++) {
                    String mappingUrl = domain.getMappingList().get(j);
                    // This is a substring test, so a mapping entry that also carries a port or
                    // path still matches the bare scheme and host.
                    if (mappingUrl.contains(origin)) {
                        // 第一次匹配，返回
                        input = input.replace(origin, extractOrigin(domain.getDefaultValue()));
                        return input;
                    }
                }
            }
        }

        return input;
    }

    public synchronized void registerDomain(Domain domain) {
        domains.add(domain);

        SharedPreferences preferences =
                PreferenceManager.getDefaultSharedPreferences(BaseApplication.getInstance().getApplicationContext());
        // A saved value overrides the constructor default, but an empty saved string leaves the
        // default in place.
        String newDomainName = preferences.getString(domain.getSpKey(), domain.getDefaultValue());
        if (!TextUtils.isEmpty(newDomainName)) {
            domain.setDefaultValue(newDomainName);
        }
    }

    public List<Domain> getDomains() {
        return domains;
    }

    private String extractOrigin(String urlValue) {
        String ret = "";
        Uri uri = Uri.parse(urlValue);
        if (uri != null) {
            // Keeps only the scheme and host, so the port, path and query are dropped.
            ret = uri.getScheme() + "://" + uri.getHost();
        }
        return ret;
    }

    public void saveDomain(String spKey, String newDomainName) {
        SharedPreferences preferences =
                PreferenceManager.getDefaultSharedPreferences(BaseApplication.getInstance().getApplicationContext());
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(spKey, newDomainName);
        // apply writes in the background, and the Domains are updated right after so mapUrl uses
        // the new target at once.
        editor.apply();

        for (int i = 0; i < domains.size(); i++) {
            Domain domain = domains.get(i);
            // Every Domain with this key is updated, not only the first.
            if (ObjectUtils.nullSafeEquals(spKey, domain.getSpKey())) {
                domain.setDefaultValue(newDomainName);
            }
        }
    }
}
