/*
 * Turns a host name into the text form of each address the system resolver returns, IPv4 and IPv6
 * alike.
 */
package com.sankuai.erp.waiter.util;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public final class HostResolver {
    public static ChangeQuickRedirect patchRedirect;

    public HostResolver() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "8df24e756bc2388f1d9e21c8ba9b3f8c", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "8df24e756bc2388f1d9e21c8ba9b3f8c", new Class[0], Void.TYPE);
        }
    }

    /**
     * 解析域名，返回所有的IP(若解析失败返回NUll)
     */
    public static List<String> resolveHost(String host) {
        if (PatchProxy.isSupport(new Object[]{host}, null, patchRedirect, true, "f252f6be403a73905473b128a5ba3c72", new Class[]{String.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{host}, null, patchRedirect, true, "f252f6be403a73905473b128a5ba3c72", new Class[]{String.class}, List.class);
        }
        // Null or empty input also returns null, with no lookup, so a null result cannot tell bad
        // input apart from a failed lookup.
        if (TextUtils.isEmpty(host)) {
            return null;
        }
        try {
            ArrayList addresses = new ArrayList();
            for (InetAddress inetAddress : InetAddress.getAllByName(host)) {
                String hostAddress = inetAddress.getHostAddress();
                if (!TextUtils.isEmpty(hostAddress)) {
                    addresses.add(hostAddress);
                }
            }
            return addresses;
        } catch (UnknownHostException unused) {
            return null;
        }
    }
}
